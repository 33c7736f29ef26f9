package com.norvivik.smarthome.tcp;

import com.norvivik.smarthome.tcp.config.ConnectionInfo;

/**
 * Redeclares two ISocketActionListener callbacks with the same signatures.
 */
public interface ISocketActionAdapterListener extends ISocketActionListener {
    @Override
    void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data);

    @Override
    void onPulseSend(ConnectionInfo info, IPulseSendable data);
}
