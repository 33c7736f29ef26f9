/*
 * Receives a URL's download status code along with its progress and total values.
 */
package com.norvivik.smarthome.download;

public interface OnUrlDownloadCallback {
    public void onCallback(String url, Runnable work, int status, int progress, int total);
}
