/*
 * Adds page titles, taken by position from an array, to the View-list pager adapter.
 */
package com.norvivik.smarthome.common.ui;

import android.view.View;

import java.util.List;

/**
 * 带标题的 View 页面适配器（配合标签栏使用）。
 */
public class CommonTagPagerAdapter extends CommonPagerAdapter {
    private final String[] mTitles;

    public CommonTagPagerAdapter(List<View> views, String[] titles) {
        super(views);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array or a position past its end gives an empty title instead of an exception.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
