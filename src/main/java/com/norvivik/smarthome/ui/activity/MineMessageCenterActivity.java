/*
 * Message center that pairs a ViewPager of four fragments with a TabLayout. Titles are matched to
 * fragments by position. initView looks up the title bar and pager views, and initData relies on
 * those lookups when it sets the title, hides the right-hand controls and builds the pager
 * adapter. The back area closes the screen. The right settings icon opens the push settings
 * screen, but only once it is made visible.
 */
package com.norvivik.smarthome.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.ui.adapter.ViewPagerAdapter;
import com.norvivik.smarthome.ui.fragment.CRUDRecordFragment;
import com.norvivik.smarthome.ui.fragment.DeviceUpdateFragment;
import com.norvivik.smarthome.ui.fragment.EquipmentAlarmFragment;
import com.norvivik.smarthome.ui.fragment.OtherFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedList;
import java.util.List;

public class MineMessageCenterActivity extends BaseActivity {

    public ImageView titleImgRight;
    public TextView titleTvRight;
    public RelativeLayout titleRightBg;
    public TextView titleTv;
    public TextView titleTvLeft;
    public RelativeLayout titleLeftBg;
    public TabLayout tablayout;
    public ViewPager viewpager;
    public ViewPagerAdapter viewPagerAdapter;
    /**
     * Pages in tab order; must stay aligned index by index with titles.
     */
    public List<Fragment> fragments = new LinkedList<>();
    public List<String> titles = new LinkedList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_message_center;
    }

    @Override
    public void initData() {
        titleTv.setText(getString(R.string.mine_message_center));
        titleRightBg.setVisibility(View.GONE);
        titleTvRight.setVisibility(View.GONE);
        titleImgRight.setVisibility(View.GONE);
        // The icon is set even while hidden, so it is ready if the view is shown.
        titleImgRight.setImageResource(R.mipmap.ic_setting);
        fragments.add(EquipmentAlarmFragment.getInstance());
        fragments.add(CRUDRecordFragment.getInstance());
        fragments.add(DeviceUpdateFragment.getInstance());
        fragments.add(OtherFragment.getInstance());
        // Four titles for the four fragments above, in the same order.
        titles.add("设备报警");
        titles.add("设备事件");
        titles.add("设备更新");
        titles.add("操作记录");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps all four pages alive, since up to three pages besides the current one
        // are retained.
        viewpager.setOffscreenPageLimit(3);
        // Tabs are created from the adapter's page titles, so they follow the titles list.
        tablayout.setupWithViewPager(viewpager);


    }

    @Override
    public void initListener() {
        titleLeftBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Reachable only if titleImgRight is made visible, since initData hides it.
        titleImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessagePushSettingActivity.start(MineMessageCenterActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        titleImgRight = findView(R.id.title_img_right);
        titleTvRight = findView(R.id.title_tv_right);
        titleRightBg = findView(R.id.title_right_bg);
        titleTv = findView(R.id.title_tv);
        titleTvLeft = findView(R.id.title_tv_left);
        titleLeftBg = findView(R.id.title_left_bg);
        tablayout = findView(R.id.tablayout);
        viewpager = findView(R.id.viewpager);

    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
