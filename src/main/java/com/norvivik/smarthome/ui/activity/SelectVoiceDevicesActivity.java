/*
 * Shows five sample voice-device entries in a one-column vertical grid through a generic
 * RVBaseAdapter; only the first entry carries three child items. The title bar's save action just
 * finishes without returning anything. initData hands the list to mAdapter, which initView
 * creates, so initView must run first.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.listbean.VoiceDevicesBean;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.util.LinkedList;
import java.util.List;

public class SelectVoiceDevicesActivity extends BaseActivity {
    public CommonTitleView commonBar;
    public RecyclerView recyclerView;

    public RVBaseAdapter<VoiceDevicesBean> mAdapter;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectVoiceDevicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_voice_devices;
    }

    @Override
    public void onClick(View v, int resId) {

    }

    /**
     * Filled by initData; a second call would append another five entries, since the list is never
     * cleared.
     */
    public List<VoiceDevicesBean> list = new LinkedList<>();

    @Override
    public void initData() {
        for (int i = 0; i < 5; i++) {
            VoiceDevicesBean bean = new VoiceDevicesBean();
            // Only entry 0 is flagged as having children and given a child list ("灯0" to "灯2").
            // setList is never called for entries 1 to 4.
            bean.hasChild = i == 0;
            bean.setName("客厅吊灯" + i);
            if (i == 0) {
                List<VoiceDevicesBean.ItemDevice> data = new LinkedList<>();
                for (int j = 0; j < 3; j++) {
                    VoiceDevicesBean.ItemDevice itemDevice = new VoiceDevicesBean.ItemDevice();
                    itemDevice.setName("灯" + j);
                    data.add(itemDevice);
                }
                bean.setList(data);
            }
            list.add(bean);
        }
        mAdapter.setData(list);
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        recyclerView = findView(R.id.recyclerView);
        // Save only closes the screen; no selection is read or returned.
        commonBar.leftImg().title("选择设备").rightText("保存", Color.parseColor("#268CFF"), v -> {
            finish();
        });
        mAdapter = new RVBaseAdapter<>();
        // Span count 1 makes the grid a single column.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }
}
