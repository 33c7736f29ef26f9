/*
 * Hosts the notice screen: a one-tab pager of call records under a header with back, delete and
 * settings controls. init sets up the header before the tabs, and tabAdapter only exists once
 * setupTabs has run, so delete actions depend on that order. The delete control reaches the call
 * list fragment through tabAdapter.refreshCallList, which asks that fragment to show its own
 * delete dialog. The settings icon opens a dialog in this activity whose confirm button opens the
 * system app-details page. Tab selection and page swipes are mirrored both ways, so the tab strip
 * and the pager stay on the same index.
 */
package com.welbefen.ajjyplusnotice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.alarm.impl.DeviceModelImpl;
import app.alarm.model.DeviceModel;
import app.alarm.presenter.DevicePresenter;
import app.alarm.view.PlusCarView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusnotice.adapter.PlusNoticeTabAdapter;
import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusNoticeBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/**
 * 通知页面
 */
@Route("notice/AjjyPlusNoticeActivity")
public class AjjyPlusNoticeActivity extends BaseMvpActivity<DeviceModel, PlusCarView, DevicePresenter> implements PlusCarView {

    /**
     * Created in setupTabs; deleteAllRecords dereferences it, so nothing may call deleteAllRecords
     * before init has run.
     */
    public PlusNoticeTabAdapter tabAdapter = null;       // Tab列表显示
    public HouseInfoBean houseInfo = null;               // 房屋信息
    public UserInfoBean userInfo = null;                 // 用户信息

    public ActivityAjjyPlusNoticeBinding binding;        // ViewBinding


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // setupToolbar and setupTabs reach the header, tab and pager views only through this
        // binding.
        binding = ActivityAjjyPlusNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public DeviceModel createModel() {
        return new DeviceModelImpl();
    }

    @Override
    public PlusCarView createView() {
        return this;
    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void init() {
        presenter.stop();
        initData();
        // The toolbar is set up before the tabs. Its click handlers only read tabAdapter when
        // tapped, and by then setupTabs has filled it.
        setupToolbar();
        setupTabs();
    }


    private void initData() {
    }


    // 删除通知记录
    public void deleteAllRecords() {

        PlusMyLogUtils.ShowMsg("删除呼叫记录");
        // No record is removed here: the adapter forwards to the call list fragment's
        // showDeleteDialog, so any deletion waits on that fragment's confirmation.
        tabAdapter.refreshCallList();
    }


    // 设置Tab
    private void setupTabs() {

        tabAdapter = new PlusNoticeTabAdapter(this);
        binding.viewPager.setAdapter(tabAdapter);
        // The first colour is for unselected tabs and the second for the selected one. Both share
        // the same RGB and differ only in alpha (0x80 against 0xFF), so unselected labels are
        // drawn half transparent.
        binding.tabLayout.setTabTextColors(Color.parseColor("#800D1B29"), Color.parseColor("#FF0D1B29"));
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);     // 固定TAB模式
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF268CFF"));
        binding.tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // Only one tab is added, matching the adapter's item count of 1, so tab position 0 maps to
        // the single call list page.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("对讲记录"));

        // Tab-to-pager direction: selecting a tab moves the pager to the same index.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab选择时设置ViewPager
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重新选中，防止重复点击
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

        });

        // Pager-to-tab direction: after a swipe the tab indicator moves to the new page. The true
        // flag also updates which tab label is drawn as selected.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tabLayout.setScrollPosition(position, 0f, true);
            }
        });
    }

    // 设置标题
    private void setupToolbar() {

        binding.noticeHead.headTopCenterText.setText("通知");
        binding.noticeHead.headTopLeftImgLay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AjjyPlusNoticeActivity.this.onBackClicked();
            }
        });


        binding.noticeHead.headTopRightText.setText("删除");
        binding.noticeHead.headTopRightText.setVisibility(View.VISIBLE);
        // Tapping 删除 goes straight to deleteAllRecords without this activity's dialog; the
        // confirmation comes from the call list fragment.
        binding.noticeHead.headTopRightText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AjjyPlusNoticeActivity.this.onDeleteClicked();
            }
        });

        // The right icon opens the notification-settings dialog, not the delete flow.
        binding.noticeHead.headTopRightImg.setBackgroundResource(R.drawable.plus_setting);
        binding.noticeHead.headTopRightImg.setVisibility(View.VISIBLE);
        binding.noticeHead.headTopRightImg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AjjyPlusNoticeActivity.this.onSettingsClicked();
            }
        });
    }


    // 点击设置按钮
    public void onSettingsClicked() {

        PlusMyLogUtils.ShowMsg("设置");
        // Any action other than 删除 makes showDeleteDialog fill in the notification-settings texts,
        // so passing 设置 selects that branch.
        showDeleteDialog("设置");

    }

    // 点击删除按钮
    public void onDeleteClicked() {

        PlusMyLogUtils.ShowMsg("一键删除记录");
        deleteAllRecords();

    }

    // 点击返回按钮
    public void onBackClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        // Here showLoading finishes the activity, while refreshView, onLoading and hideLoading do
        // nothing.
        finish();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void showDeleteDialog(String action) {

        // A new dialog is built on every call and is not kept in a field, so each button handler
        // closes over its own instance.
        Dialog mBottomDialog = new Dialog(this, R.style.BottomDialogTheme);
        View content = View.inflate(getApplicationContext(), R.layout.dialog_ajjy_plus_notice_delete, null);
        mBottomDialog.setContentView(content);

        Window dialogWindow = mBottomDialog.getWindow();
        // The window is centred and wrapped to its content size.
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // These views come from the inflated dialog layout; the action string then decides their
        // texts and what the confirm button does.
        TextView mTitle = mBottomDialog.findViewById(R.id.dialog_plus_top_title);
        TextView mMsg = mBottomDialog.findViewById(R.id.dialog_plus_top_msg);
        TextView mSure = mBottomDialog.findViewById(R.id.dialog_plus_top_sure_btn);
        TextView mCancel = mBottomDialog.findViewById(R.id.dialog_plus_top_cancel_btn);

        // Only the exact string 删除 selects the delete texts. Every other value, including 设置, gets
        // the notification-settings texts.
        if (action.equals("删除")) {

            mTitle.setText("删除对讲记录");
            mMsg.setText("您是否立即删除所有的对讲记录?");
            mSure.setText("删除");
            mCancel.setText("取消");

        } else {

            mTitle.setText("云对讲通知设置");
            mMsg.setText("为保障云对讲视频通话的正常运行，请您开启相应的通知权限，包括【云对讲通知】在内的，以及声音、锁屏显示、悬浮通知等相关的权限设置。");
            mSure.setText("设置");
            mCancel.setText("取消");

        }

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This repeats the test above, so confirm either runs deleteAllRecords, which
                // opens the fragment's dialog, or opens the app-details settings. The dialog is
                // dismissed in both cases.
                if (action.equals("删除")) {

                    deleteAllRecords();

                } else {

                    openAppDetailSettings();
                }

                mBottomDialog.dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBottomDialog.dismiss();
            }
        });


        mBottomDialog.show();

    }

    private void openAppDetailSettings() {

        // FLAG_ACTIVITY_NEW_TASK lets the settings page start in its own task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every SDK level. Level 9 and above use the app-details settings
        // action with a package: URI; lower levels target the settings app's InstalledAppDetails
        // component and pass the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));

        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }

        startActivity(intent);
    }
}
