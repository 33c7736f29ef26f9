/*
 * A tap calls toggle, which goes through setChecked; setChecked ignores a call that doesn't change
 * the state and otherwise redraws and notifies the listener. onMeasure asks for a 22 dp square,
 * and onDraw sizes the ring, disc and tick from the view's smaller side.
 */
package com.norvivik.smarthome.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: an empty grey ring when unchecked, a filled blue disc with a white tick when
 * checked. A tap toggles it; the listener hears every change of state.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public boolean mChecked;
    public OnCheckedChangeListener mListener;
    public int mCheckedColor = Color.parseColor("#268CFF");
    public int mUnCheckedColor = Color.parseColor("#DFDFDF");
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path mTickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The click listener is set inside the view, so a later outside setOnClickListener call
        // replaces it and taps stop toggling.
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early keeps the listener silent for a repeated value, including a setChecked
        // call with the new state made from inside the listener.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2.0 this is 44 px; resolveSize lets an EXACTLY spec override it and caps it
        // under an AT_MOST spec.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is a twelfth of the smaller side, and the ring radius leaves one stroke of
        // margin: for 44 px the stroke is about 3.67 and the radius about 18.33.
        float stroke = size / 12f;
        float radius = size / 2f - stroke;
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCheckedColor);
            // The disc is grown by half a stroke so it reaches the outer edge of the ring drawn
            // when unchecked.
            canvas.drawCircle(cx, cy, radius + stroke / 2f, mPaint);
            mTickPath.reset();
            // The tick points are fractions of the radius measured from the centre, so the mark
            // scales with the view.
            mTickPath.moveTo(cx - radius * 0.5f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTickPath, mPaint);
        } else {
            // Style and width are set again in this branch because mPaint is shared, and the
            // checked branch leaves it stroking white at 1.5 strokes wide.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(mUnCheckedColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
