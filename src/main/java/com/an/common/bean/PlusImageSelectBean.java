/*
 * Pairs a Bitmap with a hasData flag for an image selection. The two are set separately, so
 * setBitmap leaves hasData unchanged and callers must keep them consistent.
 */
package com.an.common.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PlusImageSelectBean implements Serializable {
    public boolean hasData;
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }
}
