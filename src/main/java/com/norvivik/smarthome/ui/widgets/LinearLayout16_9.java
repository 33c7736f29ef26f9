/*
 * Layout whose height is width times 9/16, truncated to whole pixels; its children are measured
 * against that fixed height.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LinearLayout16_9 extends LinearLayout {

    public LinearLayout16_9(Context context) {
        super(context);
    }

    public LinearLayout16_9(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout16_9(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 720 gives 405; a width of 100 gives 56, because 56.25 is truncated.
        int height = (int) (width*9.0f/16);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Overrides super's measured size, so the ratio holds however much height the children
        // would need.
        setMeasuredDimension(width, height);
    }
}
