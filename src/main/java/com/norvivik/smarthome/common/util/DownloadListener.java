/*
 * Download callbacks: onStart, then progress percentages, then onFinish with the saved path or
 * onFailure.
 */
package com.norvivik.smarthome.common.util;

/**
 * 文件下载进度回调。
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFailure(String error);
}
