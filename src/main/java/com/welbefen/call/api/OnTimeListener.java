/*
 * Receives one countdown tick per second as ready-to-show time text.
 */
package com.welbefen.call.api;

/**
 * 监视倒计时，每秒一次，参数为显示的时间文字（如 "00:15  "）。
 */
public interface OnTimeListener {
    void onTimeTick(String time);
}
