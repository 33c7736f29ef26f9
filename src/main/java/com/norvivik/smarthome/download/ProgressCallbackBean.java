/*
 * Serializable value object for one progress report. It is posted inside an EventBus event so
 * subscribers can read the URL, status, progress and total.
 */
package com.norvivik.smarthome.download;

import java.io.Serializable;

/**
 * 下载进度Bean
 */
public class ProgressCallbackBean implements Serializable {

    public String url;
    public int status;
    /**
     * For HTTP downloads, the bytes received so far, with total holding Content-Length. RTSP
     * reports carry whatever their caller passed.
     */
    public int progress;
    public int total;
    /**
     * Set only by the five-argument constructor or setFile; the four-argument constructor used in
     * this package leaves it null.
     */
    public String file;

    public ProgressCallbackBean() {
    }

    public ProgressCallbackBean(String url, int status, int progress, int total) {
        this.url = url;
        this.status = status;
        this.progress = progress;
        this.total = total;
    }

    public ProgressCallbackBean(String url, int status, int progress, int total, String file) {
        this.url = url;
        this.status = status;
        this.progress = progress;
        this.total = total;
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
