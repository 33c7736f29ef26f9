/*
 * Callbacks for a UDP start event and for an error at an address and port.
 */
package com.norvivik.smarthome.tcp;

public interface OnUDPListener {
    void onError(String addr, int port);

    void onStart();
}
