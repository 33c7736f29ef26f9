/*
 * Stand-in for PictureSelector v3's com.luck.picture.lib.entity.LocalMedia (library not served):
 * one picked picture, with the members the app reads.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here, while PictureSelector's own LocalMedia implements Parcelable.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String cutPath;
    private boolean cut;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
        this.realPath = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }
}
