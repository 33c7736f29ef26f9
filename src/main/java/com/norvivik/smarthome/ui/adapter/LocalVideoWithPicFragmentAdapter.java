package com.norvivik.smarthome.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The local recordings and snapshots pages of LocalVideoPicActivity, in list order.
 */
public class LocalVideoWithPicFragmentAdapter extends MyFragmentAdapter {

    public LocalVideoWithPicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
