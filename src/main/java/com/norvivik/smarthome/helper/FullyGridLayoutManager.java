/*
 * A grid layout manager for a RecyclerView nested inside another scrolling container.
 */
package com.norvivik.smarthome.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动容器里的网格布局：不自己滚动，高度随内容完全展开。
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With vertical scrolling off, touch scrolling goes to the outer container.
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets the RecyclerView measure its children under wrap_content, so its height covers
        // every row.
        return true;
    }
}
