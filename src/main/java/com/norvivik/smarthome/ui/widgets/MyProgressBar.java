/*
 * Seek bar that ignores touch input until setTouch(true) is called; touch starts disabled.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MyProgressBar extends AppCompatSeekBar {

    public boolean touch = false;

    public MyProgressBar(Context context) {
        super(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touch) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so the bar's progress does not follow the
        // finger.
        return false;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }
}
