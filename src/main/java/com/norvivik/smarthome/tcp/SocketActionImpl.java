/*
 * Empty implementation of ISocketActionAdapterListener. The connection, read and already-connected
 * events do nothing, while write-response and pulse-send defer to the interface's default methods,
 * so a subclass overrides only the events it needs.
 */
package com.norvivik.smarthome.tcp;

import com.norvivik.smarthome.tcp.config.ConnectionInfo;

public class SocketActionImpl implements ISocketActionAdapterListener {


    @Override
    public void onSocketConnectionSuccess(ConnectionInfo info, String action) {

    }

    @Override
    public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {

    }

    @Override
    public void onSocketConnectionShutdown(ConnectionInfo info, String action, Exception e) {

    }

    @Override
    public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
        ISocketActionAdapterListener.super.onSocketWriteResponse(info, action, data);
    }

    @Override
    public void onSocketReadResponse(String data) {

    }

    @Override
    public void onSocketAlready() {

    }

    @Override
    public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
        ISocketActionAdapterListener.super.onPulseSend(info, data);
    }
}
