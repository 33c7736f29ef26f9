package com.norvivik.smarthome.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with tab titles: page i shows fragments[i] under titles[i] (a TabLayout set up
 * with the pager reads the titles).
 */
public class ViewPagerAdapter extends MyFragmentAdapter {

    public List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
