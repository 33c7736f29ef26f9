/*
 * Callbacks raised for connection success, failure and shutdown and for received text, where
 * action carries a fixed string such as "action_connection_shutdown".
 */
package com.norvivik.smarthome.tcp;

import com.norvivik.smarthome.tcp.config.ConnectionInfo;

public interface ISocketActionListener {
    void onSocketConnectionSuccess(ConnectionInfo info, String action);

    void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e);

    void onSocketConnectionShutdown(ConnectionInfo info, String action, Exception e);

    /**
     * Called on the main thread by MessageCallThread with one trimmed, non-heartbeat message.
     */
    void onSocketReadResponse(String data);

    /**
     * @param data   可以是指令数据，也可以是心跳数据
     */
    void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data);
    /**
     * 心跳发送回调
     */
    void onPulseSend(ConnectionInfo info, IPulseSendable data);

    void onSocketAlready();
}
