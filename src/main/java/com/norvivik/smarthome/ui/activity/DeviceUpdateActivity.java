/*
 * Shows a titled device update screen whose vertical list holds twelve default-constructed
 * DeviceUpdateDetailBean items. initView builds the title bar, layout manager, spacing decoration
 * and adapter. initData then hands the list to that adapter, so initView must run first.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.DeviceUpdateDetailBean;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.util.LinkedList;
import java.util.List;

/**
 * @describe 设备更新
 */
public class DeviceUpdateActivity extends BaseActivity {
    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public RVBaseAdapter<DeviceUpdateDetailBean> adapter;

    /**
     * Starts the screen with no extras, since nothing here reads the intent.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, DeviceUpdateActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_update;
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        recyclerView = findView(R.id.recyclerView);
        commonBar.leftImg().title("设备更新");
        adapter = new RVBaseAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Arguments pass straight to GridSpacingItemDecoration for a single-column list.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 15, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        List<DeviceUpdateDetailBean> lst = new LinkedList<>();
        // Always twelve rows, none of them given any data here.
        for(int i = 0; i < 12; i++) {
            lst.add(new DeviceUpdateDetailBean());
        }

        adapter.setData(lst);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int id) {

    }
}
