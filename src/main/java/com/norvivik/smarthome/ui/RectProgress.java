/*
 * Draws a grey rounded background and, over it, a second rounded rect whose top is lowered in
 * proportion to progress over max. Touch events turn the finger's height into a value and pass it
 * through setProgress, which clamps it and redraws.
 */
package com.norvivik.smarthome.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rounded bar whose filled part, from the bottom, shows a level from 0 to max (100). Dragging it
 * up or down sets the level while it is clickable; the listener hears the level and its percent
 * when the finger lifts.
 */
public class RectProgress extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, int percent);
    }

    public int max = 100;
    public int progress;
    public boolean clickAble = true;
    public int bgColor = Color.parseColor("#E8E8E8");
    public int progressColor = Color.parseColor("#FFC940");
    public OnProgressChangedListener changedListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public RectProgress(Context context) {
        this(context, null);
    }

    public RectProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangedListener(OnProgressChangedListener listener) {
        changedListener = listener;
    }

    public void setOnClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to the range 0..max, so a drag above or below the view gives max or 0; if max is
        // negative, the result is always 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a sixth of the width, so a bar 60 px wide has 10 px corners.
        float radius = getWidth() / 6f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Skipping the fill when max or progress is 0 avoids dividing by zero and drawing a rect
        // of zero height.
        if (max > 0 && progress > 0) {
            // For height 300, progress 40 and max 100, the top edge is 300 - 120 = 180, so the
            // bottom 40% is filled.
            rect.top = getHeight() - getHeight() * progress / (float) max;
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickAble || getHeight() == 0) {
            return false;
        }
        // Y is measured from the top, so a touch at y = 75 on a 300 px bar with max 100 gives
        // round(225 / 300 * 100) = 75.
        int value = Math.round((getHeight() - event.getY()) / getHeight() * max);
        setProgress(value);
        if (event.getAction() == MotionEvent.ACTION_UP && changedListener != null) {
            // Integer division truncates the percent: progress 33 with max 200 reports 16.
            changedListener.onProgressChanged(progress, max == 0 ? 0 : progress * 100 / max);
        }
        // Returning true claims the gesture, so the later MOVE and UP events are delivered here.
        return true;
    }
}
