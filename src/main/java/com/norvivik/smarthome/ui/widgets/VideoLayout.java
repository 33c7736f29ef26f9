package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoLayout extends RelativeLayout {
    public VideoLayout(Context context) {
        super(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width at 16:9, truncated, so a width of 1080 gives 607. The children are
        // measured by super against this height.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        //给View指定一个比例为  16/9 的大小
        int targetSize = (int)(sizeWidth * (9f/16));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(targetSize, MeasureSpec.EXACTLY));
        setMeasuredDimension(sizeWidth, targetSize);
    }
}
