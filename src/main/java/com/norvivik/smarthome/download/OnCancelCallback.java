/*
 * Receives the cancel result: 1 if a queued task was removed, else 0.
 */
package com.norvivik.smarthome.download;

public interface OnCancelCallback {
    public void onCallback(int result);
}
