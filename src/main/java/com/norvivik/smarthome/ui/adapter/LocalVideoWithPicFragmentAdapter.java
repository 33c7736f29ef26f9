package com.norvivik.smarthome.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The local recordings and snapshots pages of LocalVideoPicActivity, in list order.
 */
public class LocalVideoWithPicFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public LocalVideoWithPicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
