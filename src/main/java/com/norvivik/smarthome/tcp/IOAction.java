/*
 * Declares string constants naming read-complete, write-complete and pulse-request actions.
 */
package com.norvivik.smarthome.tcp;

public interface IOAction {

    String ACTION_READ_COMPLETE = "action_read_complete";
    String ACTION_WRITE_COMPLETE = "action_write_complete";
    String ACTION_PULSE_REQUEST = "action_pulse_request";

}
