/*
 * A RelativeLayout whose onMeasure passes both specs unchanged to super, so it and its children
 * measure as in a plain RelativeLayout.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoViewLayout extends RelativeLayout {
    public VideoViewLayout(Context context) {
        super(context);
    }

    public VideoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike VideoLayout, the height here is not derived from the width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
    }
}
