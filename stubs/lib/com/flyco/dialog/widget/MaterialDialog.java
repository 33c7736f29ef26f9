// Stand-in for FlycoDialog's MaterialDialog (not served): a Material-style alert with a bold title,
// the content, and text buttons aligned to the right.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#DE000000");
        mTitleTextSize = 22f;
        mContentTextColor = Color.parseColor("#8a000000");
        mContentTextSize = 16f;
        mLeftBtnTextColor = Color.parseColor("#383838");
        mRightBtnTextColor = Color.parseColor("#468ED0");
        mMiddleBtnTextColor = Color.parseColor("#00796B");
    }

    @Override
    public View onCreateView() {
        mLlContainer.removeAllViews();
        mLlBtns.removeAllViews();
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(0));
        addRow(mTvTitle);

        mTvContent.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(20));
        addRow(mTvContent);

        mLlBtns.setGravity(Gravity.END);
        mLlBtns.addView(mTvBtnLeft);
        mLlBtns.addView(mTvBtnMiddle);
        mLlBtns.addView(mTvBtnRight);
        mTvBtnLeft.setPadding(dp2px(15), dp2px(8), dp2px(15), dp2px(8));
        mTvBtnRight.setPadding(dp2px(15), dp2px(8), dp2px(15), dp2px(8));
        mTvBtnMiddle.setPadding(dp2px(15), dp2px(8), dp2px(15), dp2px(8));
        mLlBtns.setPadding(dp2px(20), dp2px(0), dp2px(10), dp2px(10));
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    /**
     * Only the bold title is added to the base setup here. Unlike FlycoDialog's MaterialDialog,
     * the buttons get no pressed-state background.
     */
    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mTvTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
    }
}
