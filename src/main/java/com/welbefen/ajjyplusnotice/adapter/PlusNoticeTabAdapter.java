/*
 * Supplies the notice pager with exactly one page: a call list fragment created once in the
 * constructor and returned for position 0. Keeping that instance lets refreshCallList reach the
 * same fragment and ask it to show its delete dialog.
 */
package com.welbefen.ajjyplusnotice.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welbefen.ajjyplusnotice.fragment.AjjyPlusCallListFragment;

public class PlusNoticeTabAdapter extends FragmentStateAdapter {

    public AjjyPlusCallListFragment callListFragment = null;  //呼叫列表

    // 构造函数接收Activity
    public PlusNoticeTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        // Created in the constructor so refreshCallList has a target even before the pager asks
        // for the page.
        callListFragment = AjjyPlusCallListFragment.newInstance("1", "11");

    }

    // 刷新呼叫列表
    public void refreshCallList() {

        if (callListFragment != null) {
            callListFragment.showDeleteDialog();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 根据位置返回相应的Fragment
        switch (position) {
            case 0:
                return callListFragment;        // 呼叫记录
            default:
                // Only position 0 is requested while getItemCount returns 1.
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return 1; // 仅有呼叫记录一个页面
    }
}
