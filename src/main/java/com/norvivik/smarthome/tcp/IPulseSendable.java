/*
 * Heartbeat payload whose isPulse recognises received replies and whose other methods set resend
 * limits and timing.
 */
package com.norvivik.smarthome.tcp;

public interface IPulseSendable extends ISendable {
    boolean isPulse(String content);

    int getCount();

    int resendDelay();

    int delay();
}
