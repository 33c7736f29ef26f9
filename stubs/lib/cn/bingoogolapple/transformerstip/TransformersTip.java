// Stand-in for BGATransformersTip's TransformersTip (cn.bingoogolapple:bga-transformerstip, not
// served): a popup holding an inflated layout in an arrow bubble, placed beside an anchor view by a
// tip gravity (vertical bits | horizontal bits) and offsets; subclasses fill the layout in initView.
package cn.bingoogolapple.transformerstip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import static cn.bingoogolapple.transformerstip.ArrowDrawable.*;

public abstract class TransformersTip extends PopupWindow {
    private final View mAnchorView;
    private final View mContentView;
    private final FrameLayout mContainer;
    private final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    private int mTipGravity = TO_BOTTOM | H_CENTER;
    private int mTipOffsetX;
    private int mTipOffsetY;
    private boolean mBackgroundDimEnabled;
    private float mOldDim = -1;

    public TransformersTip(View anchorView, int layoutId) {
        super(anchorView.getContext());
        mAnchorView = anchorView;
        Context context = anchorView.getContext();
        mContainer = new FrameLayout(context);
        mContentView = LayoutInflater.from(context).inflate(layoutId, mContainer, false);
        mContainer.addView(mContentView);
        mContainer.setBackground(mArrowDrawable);
        setContentView(mContainer);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> setDim(false));
        mArrowDrawable.arrowHeight = dp(6);
        mArrowDrawable.radius = dp(4);
        initView(mContentView);
    }

    /** Fills the tip's layout. */
    protected abstract void initView(View contentView);

    private int dp(int value) {
        return (int) (value * mAnchorView.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void refreshPadding() {
        android.graphics.Rect padding = new android.graphics.Rect();
        mArrowDrawable.getPadding(padding);
        mContainer.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        mContainer.invalidate();
    }

    public TransformersTip setArrowGravity(int arrowGravity) {
        mArrowDrawable.arrowGravity = arrowGravity;
        refreshPadding();
        return this;
    }

    public TransformersTip setBgColor(int bgColor) {
        mArrowDrawable.bgColor = bgColor;
        mContainer.invalidate();
        return this;
    }

    public TransformersTip setShadowColor(int shadowColor) {
        mArrowDrawable.shadowColor = shadowColor;
        mContainer.invalidate();
        return this;
    }

    public TransformersTip setArrowHeightDp(int arrowHeightDp) {
        mArrowDrawable.arrowHeight = dp(arrowHeightDp);
        refreshPadding();
        return this;
    }

    public TransformersTip setRadiusDp(int radiusDp) {
        mArrowDrawable.radius = dp(radiusDp);
        mContainer.invalidate();
        return this;
    }

    public TransformersTip setArrowOffsetXDp(int offsetXDp) {
        mArrowDrawable.arrowOffsetX = dp(offsetXDp);
        mContainer.invalidate();
        return this;
    }

    public TransformersTip setArrowOffsetYDp(int offsetYDp) {
        mArrowDrawable.arrowOffsetY = dp(offsetYDp);
        mContainer.invalidate();
        return this;
    }

    public TransformersTip setShadowSizeDp(int shadowSizeDp) {
        mArrowDrawable.shadowSize = dp(shadowSizeDp);
        refreshPadding();
        return this;
    }

    public TransformersTip setTipGravity(int tipGravity) {
        mTipGravity = tipGravity;
        return this;
    }

    public TransformersTip setTipOffsetXDp(int offsetXDp) {
        mTipOffsetX = dp(offsetXDp);
        return this;
    }

    public TransformersTip setTipOffsetYDp(int offsetYDp) {
        mTipOffsetY = dp(offsetYDp);
        return this;
    }

    public TransformersTip setBackgroundDimEnabled(boolean backgroundDimEnabled) {
        mBackgroundDimEnabled = backgroundDimEnabled;
        return this;
    }

    public TransformersTip setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        setOutsideTouchable(dismissOnTouchOutside);
        setFocusable(dismissOnTouchOutside);
        return this;
    }

    public void show() {
        refreshPadding();
        mContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int tipWidth = mContainer.getMeasuredWidth();
        int tipHeight = mContainer.getMeasuredHeight();
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);
        int ax = location[0];
        int ay = location[1];
        int aw = mAnchorView.getWidth();
        int ah = mAnchorView.getHeight();

        int x;
        if ((mTipGravity & TO_START) != 0) x = ax - tipWidth;
        else if ((mTipGravity & ALIGN_START) != 0) x = ax;
        else if ((mTipGravity & ALIGN_END) != 0) x = ax + aw - tipWidth;
        else if ((mTipGravity & TO_END) != 0) x = ax + aw;
        else x = ax + (aw - tipWidth) / 2;

        int y;
        if ((mTipGravity & TO_TOP) != 0) y = ay - tipHeight;
        else if ((mTipGravity & ALIGN_TOP) != 0) y = ay;
        else if ((mTipGravity & ALIGN_BOTTOM) != 0) y = ay + ah - tipHeight;
        else if ((mTipGravity & TO_BOTTOM) != 0) y = ay + ah;
        else y = ay + (ah - tipHeight) / 2;

        setDim(true);
        showAtLocation(mAnchorView, android.view.Gravity.NO_GRAVITY, x + mTipOffsetX, y + mTipOffsetY);
    }

    public void dismissTip() {
        dismiss();
    }

    private void setDim(boolean show) {
        if (!mBackgroundDimEnabled) {
            return;
        }
        Activity activity = activityOf(mAnchorView.getContext());
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (show) {
            mOldDim = lp.alpha;
            lp.alpha = 0.6f;
        } else if (mOldDim >= 0) {
            lp.alpha = mOldDim;
        }
        window.setAttributes(lp);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
