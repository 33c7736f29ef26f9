// Stand-in for FlycoDialog's NormalDialog (not served): an alert with a title (left-aligned with a
// line under it in STYLE_ONE, centred in STYLE_TWO), the content, and buttons split by dividers.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private View mVLineTitle;
    private View mVLineVertical;
    private View mVLineVertical2;
    private View mVLineHorizontal;
    private int mTitleLineColor = Color.parseColor("#61AEDC");
    private float mTitleLineHeight = 1f;
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private int mStyle = STYLE_ONE;

    public NormalDialog(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#61AEDC");
        mTitleTextSize = 22f;
        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17f;
        mLeftBtnTextColor = Color.parseColor("#8a000000");
        mRightBtnTextColor = Color.parseColor("#8a000000");
        mMiddleBtnTextColor = Color.parseColor("#8a000000");
    }

    @Override
    public View onCreateView() {
        mLlContainer.removeAllViews();
        mLlBtns.removeAllViews();
        addRow(mTvTitle);

        mVLineTitle = new View(mContext);
        mLlContainer.addView(mVLineTitle);

        addRow(mTvContent);

        mVLineHorizontal = new View(mContext);
        mVLineHorizontal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mLlContainer.addView(mVLineHorizontal);

        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnLeft);
        mVLineVertical = new View(mContext);
        mVLineVertical.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mVLineVertical);
        mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnMiddle);
        mVLineVertical2 = new View(mContext);
        mVLineVertical2.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mVLineVertical2);
        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnRight);
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        if (mStyle == STYLE_ONE) {
            mTvTitle.setMinHeight(dp2px(48));
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setPadding(dp2px(15), dp2px(5), dp2px(0), dp2px(5));
            mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        } else {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0), dp2px(15), dp2px(0), dp2px(0));
        }
        mVLineTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(mTitleLineHeight)));
        mVLineTitle.setBackgroundColor(mTitleLineColor);
        mVLineTitle.setVisibility(mIsTitleShow && mStyle == STYLE_ONE ? View.VISIBLE : View.GONE);

        mTvContent.setMinHeight(dp2px(68));
        mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        if (mStyle == STYLE_TWO && mContentGravity == Gravity.CENTER_VERTICAL) {
            mTvContent.setGravity(Gravity.CENTER);
        }

        // Only the divider colours are set for the button row here. FlycoDialog's NormalDialog
        // also gives its buttons pressed-state backgrounds, and this stub leaves them out.
        mVLineHorizontal.setBackgroundColor(mDividerColor);
        mVLineVertical.setBackgroundColor(mDividerColor);
        mVLineVertical2.setBackgroundColor(mDividerColor);
        mVLineVertical.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mVLineVertical2.setVisibility(mBtnNum == 3 ? View.VISIBLE : View.GONE);
    }

    /** STYLE_ONE or STYLE_TWO. */
    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        mTitleLineColor = titleLineColor;
        return this;
    }

    public NormalDialog titleLineHeight(float titleLineHeightDp) {
        mTitleLineHeight = titleLineHeightDp;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }
}
