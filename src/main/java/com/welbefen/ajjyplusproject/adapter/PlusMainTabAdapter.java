/*
 * Provides the main screen's four tab fragments to a ViewPager2. Position 0 is an
 * AjjyPlusHomeFragment built with the arguments "1" and "11", and positions 1–3 are the home page,
 * intelligence and mine fragments.
 */
package com.welbefen.ajjyplusproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.norvivik.smarthome.ui.fragment.IntelligenceFragment;
import com.norvivik.smarthome.ui.fragment.MineFragment;

public class PlusMainTabAdapter extends FragmentStateAdapter {


    /**
     * 参数说明: activity 当前的界面
     */
    public PlusMainTabAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * 功能描述: 根据位置创建对应的Fragment界面
     *
     * 参数说明: position 当前界面
     *
     * 返回参数: Fragment界面
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // FragmentStateAdapter calls this only when a tab's fragment is needed, and it
                // expects a new instance each time, not a cached one.
                return AjjyPlusHomeFragment.newInstance("1", "11");
            case 1:
                return new HomePageFragment();
            case 2:
                return new IntelligenceFragment();
            case 3:
                return new MineFragment();
            default:
                // Reached only for positions outside 0–3, which a count of 4 never produces.
                return AjjyPlusHomeFragment.newInstance("2", "22");

        }
    }

    /**
     * 功能描述: 总共的数量
     *
     * 返回参数: int 数量
     */
    @Override
    public int getItemCount() {
        return 4;
    }
}
