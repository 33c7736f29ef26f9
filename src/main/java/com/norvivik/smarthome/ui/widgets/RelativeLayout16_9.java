/*
 * Keeps a RelativeLayout at a 16:9 shape by deriving its height from the width it is offered.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class RelativeLayout16_9 extends RelativeLayout {
    public RelativeLayout16_9(Context context) {
        super(context);
    }

    public RelativeLayout16_9(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout16_9(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 0.5625 is 9/16, so a width of 1280 gives a height of 720. The incoming height spec is
        // ignored, and both sizes go to the children as EXACTLY.
        int height = (int) (width * 0.5625f);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }
}
