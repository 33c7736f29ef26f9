/*
 * Wraps another drawable and, when enabled, paints a red circle over the top-right corner of its
 * bounds, holding either nothing, a count up to 99, or "..." for larger counts. The setters store
 * state and the two show methods invalidate, and draw then reads these fields to place and size
 * the badge.
 */
package com.an.base.view;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

/**
 * 描述:带红点的drawable
 */
@SuppressLint("RestrictedApi")
public class PlusReadRoundView extends DrawableWrapper {

    /**
     * Returns an existing wrapper unchanged, so wrapping twice never stacks two badges.
     */
    public static PlusReadRoundView wrap(Drawable drawable) {
        if (drawable instanceof PlusReadRoundView) {
            return (PlusReadRoundView) drawable;
        }
        return new PlusReadRoundView(drawable);
    }

    public static final int mRadiusDot = 5;
    /**
     * Radii are in dp: density 3 gives 15 px for a plain dot and 27 px for a counted badge.
     */
    public static final int mRadiusText = 9;
    public TextPaint textPaint;
    public Paint mPaint;
    public Drawable mDrawable;
    public float density;
    public boolean mShowRedPoint;
    public int mGravity = Gravity.CENTER;
    public int mRadius;
    public int num = 0;

    public PlusReadRoundView(@NonNull Drawable drawable) {
        super(drawable);
        this.mDrawable = drawable;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        density = Resources.getSystem().getDisplayMetrics().density;
        mRadius = (int) (density * mRadiusDot);
        textPaint.setTextSize(Resources.getSystem().getDisplayMetrics().scaledDensity * 12);
        textPaint.setTypeface(Typeface.DEFAULT);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // Attached lazily so redraw requests from the wrapped drawable reach this wrapper; an
        // existing callback is kept.
        if (mDrawable != null && mDrawable.getCallback() == null) {
            mDrawable.setCallback(this);
        }
        if (mShowRedPoint) {
            int x = getBounds().right;
            int y = getBounds().top;
            // With the default CENTER none of these tests match, so the circle centers exactly on
            // the corner; LEFT|TOP moves it one radius left and up.
            if ((mGravity & Gravity.START) == Gravity.LEFT) {
                x = x - mRadius;
            } else if ((mGravity & Gravity.END) == Gravity.RIGHT) {
                x = x + mRadius;
            }
            if ((mGravity & Gravity.TOP) == Gravity.TOP) {
                y = y - mRadius;
            } else if ((mGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                y = y + mRadius;
            }
            canvas.drawCircle(x, y, mRadius, mPaint);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Ascent is negative, so this centers the glyphs vertically on y, offset by the font's
            // bottom metric.
            int baseline = (int) (y + ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.bottom));
            if (num > 99) {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                float textWidth = textPaint.measureText("...");
                int textX = (int) (x - textWidth / 2);
                // Raised by a fifth of the text height so the dots sit near the circle's middle
                // rather than on its lower edge.
                canvas.drawText("...", textX, (int) (baseline - (fontMetrics.descent - fontMetrics.ascent) / 5), textPaint);
            } else if (num > 0) {
                textPaint.setTypeface(Typeface.DEFAULT);
                float textWidth = textPaint.measureText(String.valueOf(num));
                int textX = (int) (x - textWidth / 2);
                canvas.drawText(String.valueOf(num), textX, baseline, textPaint);
            }
        }
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Not redrawn immediately, and either show method resets the radius afterwards.
     */
    public void setRadius(int radius) {
        mRadius = radius;
    }

    /**
     * Clears any count and returns to the small dot radius.
     */
    public void setShowRedPoint(boolean show) {
        mShowRedPoint = show;
        num = 0;
        mRadius = (int) (density * mRadiusDot);
        invalidateSelf();
    }

    public void setShowText(int num) {
        this.num = num;
        if (num != 0) {
            mShowRedPoint = true;
        } else {
            mShowRedPoint = false;
        }
        mRadius = (int) (density * mRadiusText);
        invalidateSelf();
    }

    @Override
    public void setWrappedDrawable(Drawable drawable) {
        // Keeps mDrawable in step so draw checks the callback of the new drawable.
        this.mDrawable = drawable;
        super.setWrappedDrawable(drawable);
    }
}
