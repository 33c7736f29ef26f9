/*
 * Keeps an integer progress clamped to 0..max. It draws a rounded track, a filled part from the
 * bottom up to the thumb, and a ringed thumb circle whose height follows progress / max. Touches
 * are converted back into a progress value along the same inset span and go through setProgress.
 * setProgress notifies the listener only when the value actually changes, and the start and stop
 * callbacks bracket each drag.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar standing upright: the bottom is 0 and the top is max (100 by default). Dragging the
 * thumb changes the progress; the listener hears the start, each change and the end of a drag.
 */
public class VerticalSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar verticalSeekBar);

        void onStopTrackingTouch(VerticalSeekBar verticalSeekBar);
    }

    public int max = 100;
    public int progress;
    public OnSeekBarChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF track = new RectF();
    public int trackColor = Color.parseColor("#E0E0E0");
    public int progressColor = Color.parseColor("#268CFF");
    public int thumbColor = Color.WHITE;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Keeps max at least 1, since drawing divides by it. It then re-clamps the current
        // progress to the new range, which can fire onProgressChanged with fromUser false.
        this.max = Math.max(1, max);
        setProgress(progress);
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setProgress(int value, boolean fromUser) {
        // Clamps before comparing. With max 100, setting 150 twice stores 100 and notifies only
        // the first time.
        int clamped = Math.max(0, Math.min(max, value));
        if (clamped != progress) {
            progress = clamped;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    public float thumbRadius() {
        // The thumb radius is 12 dp unless the view is narrower than 24 dp, in which case it is
        // half the width.
        return Math.min(getWidth() / 2f, 12 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float cx = getWidth() / 2f;
        float trackWidth = r / 2f;
        // The track ends are inset by the radius so the thumb circle stays inside the view at 0
        // and at max.
        float top = r;
        float bottom = getHeight() - r;
        // With height 200 and r 12, top is 12 and bottom is 188. Progress 25 of 100 puts the thumb
        // at 188 - 176 * 0.25 = 144.
        float thumbY = bottom - (bottom - top) * progress / max;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        track.set(cx - trackWidth / 2f, top, cx + trackWidth / 2f, bottom);
        canvas.drawRoundRect(track, trackWidth / 2f, trackWidth / 2f, paint);
        // The filled part turns gray while disabled; the thumb keeps its colors.
        paint.setColor(isEnabled() ? progressColor : Color.GRAY);
        track.set(cx - trackWidth / 2f, thumbY, cx + trackWidth / 2f, bottom);
        canvas.drawRoundRect(track, trackWidth / 2f, trackWidth / 2f, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, thumbY, r, paint);
        // A second pass draws the thumb outline in the track color over the thumb fill.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        canvas.drawCircle(cx, thumbY, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = thumbRadius();
        float span = getHeight() - 2 * r;
        // Inverse of the drawing formula: height 200, r 12 and y 100 give (188 - 100) / 176 * 100
        // = 50. Touches beyond the ends give values outside 0..max that setProgress clamps, and a
        // view no taller than the thumb yields 0.
        int value = span <= 0 ? 0 : Math.round((getHeight() - r - event.getY()) / span * max);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The start is reported before the first progress change of the drag.
                if (listener != null) listener.onStartTrackingTouch(this);
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied before onStopTrackingTouch, so the listener sees
                // the final value.
                setProgress(value, true);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
