/*
 * Mirrors a SeekBar horizontally when isNormal is false, so progress grows from right to left.
 * onDraw flips the canvas about the view's center, and onTouchEvent reflects each touch's x so the
 * base class computes progress from the mirrored position.
 */
package com.norvivik.smarthome.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class ReversedSeekBar extends SeekBar {

    public boolean isNormal = true;

    public ReversedSeekBar(Context context) {
        super(context);
    }

    public ReversedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReversedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isNormal() {
        return isNormal;
    }

    /**
     * invalidate redraws at once in the new direction.
     */
    public void setNormal(boolean mNormal) {
        isNormal = mNormal;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!isNormal) {
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isNormal) {
            // With a width of 200, a touch at x 50 is passed on as 150, which matches where the
            // flipped drawing shows that point.
            event.setLocation(getWidth() - event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

}
