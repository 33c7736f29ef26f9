/*
 * Wraps a PopupWindow whose settings the nested builder writes straight into these fields.
 * create() runs build() to make the real window. Showing dims the host Activity window when
 * dimming is on, and the dismiss listener set in build() restores the alpha however the popup
 * closes. Call create() before showAtLocation or findViewById.
 */
package com.norvivik.smarthome.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装：由 PopupWindowBuilder 设置内容、大小（屏幕宽高的比例，0 为自适应）、
 * 焦点、外部点击、动画和背景变暗。
 */
public class CustomPopWindow {
    private final Context mContext;
    private View mContentView;
    private int mLayoutId;
    private float mWidthRatio;
    private float mHeightRatio;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    /**
     * -1 keeps PopupWindow's own animation.
     */
    private int mAnimationStyle = -1;
    private boolean mBackgroundDark;
    /**
     * Window alpha used while the popup shows, applied only when mBackgroundDark is set.
     */
    private float mBgDarkAlpha = 0.7f;
    private PopupWindow mPopupWindow;
    /**
     * Stays null when the context is not an Activity, which makes dimming and restoring no-ops.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        this.mContext = context;
    }

    private CustomPopWindow build() {
        if (mContentView == null) {
            // A view given through setView(View) wins over a layout id.
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        int sw = mContext.getResources().getDisplayMetrics().widthPixels;
        int sh = mContext.getResources().getDisplayMetrics().heightPixels;
        // A ratio above 0 scales the screen size, e.g. 0.8 on a 1080 px wide screen gives 864 px.
        // 0 or less means WRAP_CONTENT.
        int w = mWidthRatio > 0 ? (int) (sw * mWidthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = mHeightRatio > 0 ? (int) (sh * mHeightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopupWindow = new PopupWindow(mContentView, w, h, mFocusable);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // A background drawable is set so that dismissing by an outside touch takes effect. It is
        // transparent so the content shows as drawn.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
        }
        // Covers every way the popup closes, including an outside touch and the back key, so the
        // alpha set in darken() is undone each time.
        mPopupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    private void darken() {
        if (mBackgroundDark && mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = mBgDarkAlpha;
            mWindow.setAttributes(lp);
        }
    }

    private void restoreBackground() {
        if (mBackgroundDark && mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = 1.0f;
            mWindow.setAttributes(lp);
        }
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Does nothing before create() or while already showing, so repeated taps don't stack
        // dimming.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            darken();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public <T extends View> T findViewById(int id) {
        // With a layout id, the content view exists only after create().
        return mContentView.findViewById(id);
    }

    /** 关闭弹窗并恢复背景 */
    public void dissmiss() {
        // Restoring the background is left to the dismiss listener set in build().
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void dismiss() {
        dissmiss();
    }

    /**
     * Each setter writes into the one CustomPopWindow it wraps, and nothing takes effect until
     * create().
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mPop;

        public PopupWindowBuilder(Context context) {
            mPop = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mPop.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setView(int layoutId) {
            mPop.mLayoutId = layoutId;
            return this;
        }

        /** 宽高为屏幕的比例，0 表示自适应 */
        public PopupWindowBuilder size(float width, float height) {
            mPop.mWidthRatio = width;
            mPop.mHeightRatio = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mPop.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mPop.mOutsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int style) {
            mPop.mAnimationStyle = style;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mPop.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mPop.mBgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return mPop.build();
        }
    }
}
