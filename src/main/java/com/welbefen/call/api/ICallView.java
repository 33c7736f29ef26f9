package com.welbefen.call.api;

import android.widget.RelativeLayout;

/**
 * 来电界面：TalkClient 通过它通知界面。
 */
public interface ICallView {

    /** 已接听（开门时若未接听，会先接听） */
    void onAnswer();

    /** 通话结束（对方挂机、超时或本方挂机后） */
    void onRemoteCancel();

    /** 显示视频的区域 */
    RelativeLayout getVideoLayout();

    /** 开门结果 */
    void onUnlockCallback(boolean result);
}
