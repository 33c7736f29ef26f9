/*
 * Draws the ripple from a list of circle start times. While running, the createCircle runnable
 * records a new start time, then re-posts itself every speed ms. onDraw turns each start time's
 * age into a fraction of duration and passes it through the interpolator. That value sets both the
 * circle's radius and its alpha. Drawing removes circles once they expire and redraws every 16 ms
 * while any remain, so circles already on screen finish after stop().
 */
package com.norvivik.smarthome.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple of circles spreading from the centre: a new circle starts every speed ms, grows to the
 * view's edge over duration ms and fades out as it grows. Runs from start() until stop().
 */
public class WaveView extends View {

    /**
     * Radius at fraction 0; the default 0 starts each circle as a point.
     */
    public float initialRadius;
    /**
     * Zero or negative means onDraw uses half the view's smaller side.
     */
    public float maxRadius;
    public long duration = 2000;
    public int speed = 500;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Start times in wall-clock ms, appended by newCircle and removed by onDraw once a circle
     * reaches duration.
     */
    public final List<Long> circleStarts = new ArrayList<>();
    public boolean running;
    /**
     * Time of the last accepted circle; newCircle uses it to space circles at least speed ms
     * apart.
     */
    public long lastCreateTime;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Keeps adding circles only while running is true; stop() clears the flag and removes the
     * pending post, so the chain ends either way.
     */
    public final Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            if (running) {
                newCircle();
                postDelayed(createCircle, speed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setMaxRadius(float radius) {
        maxRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs once at once so the first circle appears without waiting speed ms.
            createCircle.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(createCircle);
    }

    public void newCircle() {
        long now = System.currentTimeMillis();
        // With speed 500 and the last circle at 1000, a call at 1400 adds nothing; a call at 1500
        // adds one.
        if (now - lastCreateTime < speed) {
            return;
        }
        circleStarts.add(now);
        lastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting runnable before the view leaves its window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 300x200 view with maxRadius 0, circles grow to radius 100.
        float max = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        // The loop overwrites the paint's alpha for each circle, so it is saved here and restored
        // after drawing.
        int alpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circleStarts.iterator();
        while (iterator.hasNext()) {
            long start = iterator.next();
            // With duration 2000 and age 500, fraction is 0.25. A linear interpolator then gives
            // alpha 191 and, for initialRadius 0 and max 100, radius 25.
            float fraction = (now - start) / (float) duration;
            if (fraction >= 1f) {
                // Removing through the iterator avoids a concurrent-modification error while
                // walking the list.
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (max - initialRadius) * value, paint);
        }
        paint.setAlpha(alpha);
        // Redraws at roughly 60 frames a second until every circle has expired; then drawing idles
        // until newCircle invalidates again.
        if (!circleStarts.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
