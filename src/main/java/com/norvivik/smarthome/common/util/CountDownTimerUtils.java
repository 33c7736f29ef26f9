/*
 * Drives a verification-code button from CountDownTimer callbacks. Each tick locks the TextView
 * and shows the tip with the seconds left, and onFinish unlocks it. Callers must call start().
 */
package com.norvivik.smarthome.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：倒计时期间按钮不可点并显示提示和剩余秒数，结束后恢复为“重新获取”。
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final String mTip;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String tip) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mTip = tip;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59400 ms left shows "59s".
        mTextView.setText(mTip + "(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
