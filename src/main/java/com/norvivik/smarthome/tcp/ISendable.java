/*
 * Serializable payload whose parse() yields the bytes written to the socket.
 */
package com.norvivik.smarthome.tcp;

import java.io.Serializable;

public interface ISendable extends Serializable {
    byte[] parse();
}
