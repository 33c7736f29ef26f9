/*
 * Reads the current display height in pixels from the context's resources.
 */
package com.an.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class DisplayUtil {

    /**
     * 屏幕高度(像素)
     */
    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
