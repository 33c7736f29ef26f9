/*
 * Layout that forces its height to nine sixteenths of the width it is offered and measures its
 * children against that exact height.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class FrameLayout16_9 extends LinearLayout {

    public FrameLayout16_9(Context context) {
        super(context);
    }

    public FrameLayout16_9(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout16_9(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width spec's size whatever its mode and truncates, so 1080 gives 607.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec)*9.0f/16);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Replaces the size super just computed with the spec width and the derived height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
