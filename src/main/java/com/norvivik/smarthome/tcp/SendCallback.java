package com.norvivik.smarthome.tcp;

/**
 * SocketManager reports onFailure(0) when no connection matches the gateway id.
 */
public interface SendCallback {
    /**
     * 数据发送成功
     */
    void onSucceed();

    /**
     * 数据发送失败,不可用 client没有发送数据到网关 网关不可用
     * 没有发送 但是不知道是否已经发送到网关失败
     */
    void onFailure(int code);
}
