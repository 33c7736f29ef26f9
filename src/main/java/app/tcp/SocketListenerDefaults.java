/*
 * Offers static no-op fallbacks for two socket-action listener callbacks, one taking a pulse
 * sendable and one taking an action string with a sendable.
 */
package app.tcp;

import com.norvivik.smarthome.tcp.IPulseSendable;
import com.norvivik.smarthome.tcp.ISendable;
import com.norvivik.smarthome.tcp.ISocketActionAdapterListener;
import com.norvivik.smarthome.tcp.config.ConnectionInfo;

public final class SocketListenerDefaults {

    /**
     * The connection info and pulse object are ignored; nothing is sent, logged or recorded.
     */
    public static void onPulseSend(ISocketActionAdapterListener listener,
                                   ConnectionInfo info,
                                   IPulseSendable ipulseSendable) {
        // Default empty implementation
    }

    /**
     * action and iSendable are ignored, so calling this has no effect on the connection or its
     * listener.
     */
    public static void onSocketWriteResponse(ISocketActionAdapterListener listener,
                                             ConnectionInfo info,
                                             String action,
                                             ISendable iSendable) {
        // Default empty implementation
    }
}
