/*
 * Single-method callback that ConnectionThread hands to each PulseSendTimer it creates.
 */
package com.norvivik.smarthome.tcp;

public interface IPulseCall {
    void run();
}
