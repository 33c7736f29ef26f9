// Stand-in for FlycoDialog's BaseAlertDialog (not served): the settings shared by the alert dialogs
// (title, content, up to three buttons, corner radius, background) and the button callbacks.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected LinearLayout mLlContainer;
    protected TextView mTvTitle;
    protected String mTitle;
    protected int mTitleTextColor;
    protected float mTitleTextSize;
    protected boolean mIsTitleShow = true;

    protected TextView mTvContent;
    protected String mContent;
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    protected int mContentTextColor;
    protected float mContentTextSize;

    protected int mBtnNum = 2;
    protected LinearLayout mLlBtns;
    protected TextView mTvBtnLeft;
    protected TextView mTvBtnRight;
    protected TextView mTvBtnMiddle;
    protected String mBtnLeftText = "取消";
    protected String mBtnRightText = "确定";
    protected String mBtnMiddleText = "继续";
    protected int mLeftBtnTextColor;
    protected int mRightBtnTextColor;
    protected int mMiddleBtnTextColor;
    protected float mLeftBtnTextSize = 15f;
    protected float mRightBtnTextSize = 15f;
    protected float mMiddleBtnTextSize = 15f;
    protected OnBtnClickL mOnBtnLeftClickL;
    protected OnBtnClickL mOnBtnRightClickL;
    protected OnBtnClickL mOnBtnMiddleClickL;

    protected float mCornerRadius = 3;
    protected int mBgColor = Color.WHITE;

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mTvContent = new TextView(context);
        mLlBtns = new LinearLayout(context);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        mTvBtnLeft = newButton(context);
        mTvBtnMiddle = newButton(context);
        mTvBtnRight = newButton(context);
    }

    private static TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(TextUtils.isEmpty(mTitle) ? "温馨提示" : mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);

        mTvContent.setGravity(mContentGravity);
        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);

        mTvBtnLeft.setText(mBtnLeftText);
        mTvBtnRight.setText(mBtnRightText);
        mTvBtnMiddle.setText(mBtnMiddleText);
        mTvBtnLeft.setTextColor(mLeftBtnTextColor);
        mTvBtnRight.setTextColor(mRightBtnTextColor);
        mTvBtnMiddle.setTextColor(mMiddleBtnTextColor);
        mTvBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, mLeftBtnTextSize);
        mTvBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRightBtnTextSize);
        mTvBtnMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMiddleBtnTextSize);

        mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(mBtnNum == 2 ? View.GONE : View.VISIBLE);

        // A button without a callback just closes the dialog.
        mTvBtnLeft.setOnClickListener(v -> click(mOnBtnLeftClickL));
        mTvBtnRight.setOnClickListener(v -> click(mOnBtnRightClickL));
        mTvBtnMiddle.setOnClickListener(v -> click(mOnBtnMiddleClickL));

        // Only the container gets this rounded background in this stub, and the buttons keep no
        // background. FlycoDialog's alert dialogs also give each button a pressed-state selector
        // in a press colour set by btnPressColor, which has no counterpart here.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBgColor);
        bg.setCornerRadius(dp2px(mCornerRadius));
        mLlContainer.setBackground(bg);
    }

    /** Adds a full-width, wrap-height row to the container. */
    protected void addRow(View row) {
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(row);
    }

    private void click(OnBtnClickL listener) {
        if (listener != null) {
            listener.onBtnClick();
        } else {
            dismiss();
        }
    }

    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    public T titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return (T) this;
    }

    public T titleTextSize(float titleTextSizeSp) {
        mTitleTextSize = titleTextSizeSp;
        return (T) this;
    }

    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return (T) this;
    }

    public T content(String content) {
        mContent = content;
        return (T) this;
    }

    public T contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return (T) this;
    }

    public T contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return (T) this;
    }

    public T contentTextSize(float contentTextSizeSp) {
        mContentTextSize = contentTextSizeSp;
        return (T) this;
    }

    public T btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        mBtnNum = btnNum;
        return (T) this;
    }

    /** One text sets the middle button; two set left and right; three set left, right, middle. */
    public T btnText(String... btnTexts) {
        checkCount(btnTexts.length);
        if (btnTexts.length == 1) {
            mBtnMiddleText = btnTexts[0];
        } else {
            mBtnLeftText = btnTexts[0];
            mBtnRightText = btnTexts[1];
            if (btnTexts.length == 3) mBtnMiddleText = btnTexts[2];
        }
        return (T) this;
    }

    public T btnTextColor(int... btnTextColors) {
        checkCount(btnTextColors.length);
        if (btnTextColors.length == 1) {
            mMiddleBtnTextColor = btnTextColors[0];
        } else {
            mLeftBtnTextColor = btnTextColors[0];
            mRightBtnTextColor = btnTextColors[1];
            if (btnTextColors.length == 3) mMiddleBtnTextColor = btnTextColors[2];
        }
        return (T) this;
    }

    public T btnTextSize(float... btnTextSizes) {
        checkCount(btnTextSizes.length);
        if (btnTextSizes.length == 1) {
            mMiddleBtnTextSize = btnTextSizes[0];
        } else {
            mLeftBtnTextSize = btnTextSizes[0];
            mRightBtnTextSize = btnTextSizes[1];
            if (btnTextSizes.length == 3) mMiddleBtnTextSize = btnTextSizes[2];
        }
        return (T) this;
    }

    public T cornerRadius(float cornerRadiusDp) {
        mCornerRadius = cornerRadiusDp;
        return (T) this;
    }

    public T bgColor(int bgColor) {
        mBgColor = bgColor;
        return (T) this;
    }

    /** One callback for the middle button; two for left and right; three for left, right, middle. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        checkCount(onBtnClickLs.length);
        if (onBtnClickLs.length == 1) {
            mOnBtnMiddleClickL = onBtnClickLs[0];
        } else {
            mOnBtnLeftClickL = onBtnClickLs[0];
            mOnBtnRightClickL = onBtnClickLs[1];
            if (onBtnClickLs.length == 3) mOnBtnMiddleClickL = onBtnClickLs[2];
        }
    }

    private static void checkCount(int count) {
        if (count < 1 || count > 3) {
            throw new IllegalStateException("range of the arguments' count is [1,3]!");
        }
    }
}
