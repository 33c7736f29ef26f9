/*
 * PagerAdapter whose pages are a fixed list of prebuilt Views. Each page's key object is the View
 * itself, which is added to the container on instantiate and removed on destroy.
 */
package com.norvivik.smarthome.common.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以一组 View 为页面的 ViewPager 适配器。
 */
public class CommonPagerAdapter extends PagerAdapter {
    protected final List<View> mViews;

    public CommonPagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Comparing by identity works because instantiateItem returns the View itself as the page
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = mViews.get(position);
        // A View can have only one parent, and addView throws if it is still attached elsewhere,
        // so it is detached first.
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
