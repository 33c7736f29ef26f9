package com.welbefen.call.api;

import android.widget.RelativeLayout;

/**
 * 监视界面：MonitorClient 通过它通知界面。
 */
public interface IMonitorView {

    /** 监视结束（对方关闭、无视频或计时到） */
    void onRemoteCancel();

    /** 显示视频的区域 */
    RelativeLayout getVideoLayout();
}
