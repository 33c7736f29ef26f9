package com.norvivik.smarthome.helper;

/**
 * Receives the outcome of FileManager.delete on the FileManager handler's thread.
 */
public interface OnDeleteCallback {
    void onDeleted(boolean success);
}
