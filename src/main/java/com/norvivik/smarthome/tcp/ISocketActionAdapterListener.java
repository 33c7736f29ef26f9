/*
 * Listener variant that supplies the write-response and pulse-send callbacks as defaults
 * delegating to SocketListenerDefaults. Implementers then only write the connection, read and
 * ready callbacks.
 */
package com.norvivik.smarthome.tcp;

import app.tcp.SocketListenerDefaults;

import com.norvivik.smarthome.tcp.config.ConnectionInfo;

public interface ISocketActionAdapterListener extends ISocketActionListener {
    @Override
    default void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
        SocketListenerDefaults.onSocketWriteResponse(this, info, action, data);
    }

    @Override
    default void onPulseSend(ConnectionInfo info, IPulseSendable data) {
        SocketListenerDefaults.onPulseSend(this, info, data);
    }
}
