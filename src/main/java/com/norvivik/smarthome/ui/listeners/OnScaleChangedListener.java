/*
 * Callback that receives a scale factor together with the x and y of the focus point.
 */
package com.norvivik.smarthome.ui.listeners;

public interface OnScaleChangedListener {

    /**
     * @param scaleFactor 本次缩放时的比例因子
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
