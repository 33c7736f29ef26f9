/*
 * Callbacks for scaling around a focus point, drag offsets, and fling velocities from a start
 * point.
 */
package com.norvivik.smarthome.ui.widgets;

public interface OnGestureListener {
    void onScale(float scale, float focusX, float focusY);

    void onDrag(float moveX, float moveY);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);
}
