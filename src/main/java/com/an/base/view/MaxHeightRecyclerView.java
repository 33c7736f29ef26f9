/*
 * A RecyclerView whose measured height can be capped. Whenever mHeight is positive, onMeasure
 * swaps the parent's height spec for an AT_MOST spec of mHeight, so the list grows with its
 * content up to the cap.
 */
package com.an.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    public int mHeight = 0;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (mHeight > 0) {
            // AT_MOST lets shorter content keep its own height. With mHeight 600, a list needing
            // 400 px is 400 tall, and one needing 900 px stops at 600 and scrolls. The parent's
            // height limit is replaced here.
            heightSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * height is in pixels; 0 or a negative value turns the cap off.
     */
    public void setMaxHeight(int height) {
        mHeight = height;
        invalidate();
    }
}
