/*
 * Shows LinkageDeviceBean items in a RecyclerView under a title bar and toggles each item's
 * selected state on tap. initView builds the bar, layout manager and adapter and registers the
 * click listener; initData then fills the adapter with seven default-constructed beans. Selection
 * lives only in each bean's isSelected flag and the row image's selected state.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.listbean.LinkageDeviceBean;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.util.LinkedList;
import java.util.List;

public class LinkageDeviceSelectedActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public RVBaseAdapter<LinkageDeviceBean> adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, LinkageDeviceSelectedActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_device_selected;
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);

        // The title bar gets a left image, a title and a blue right-hand text whose click lambda
        // has an empty body.
        commonBar.leftImg().title("选择设备").rightText("确定", Color.parseColor("#268CFF"), v -> {

        });

        adapter = new RVBaseAdapter<>();

        FullyGridLayoutManager layoutManager  = new FullyGridLayoutManager(this, 1, 1,false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.getItemDecorationCount();

        recyclerView.setAdapter(adapter);

        // Each clicked cell is cast to LinkageDeviceBean, so every cell in the adapter must be
        // one, or the cast throws ClassCastException.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Cell cell, RVBaseViewHolder holder, int position) {
                onItemClick((LinkageDeviceBean) cell, holder, position);
            }

            public void onItemClick(LinkageDeviceBean data, RVBaseViewHolder holder, int position) {
                // Flips the flag and sets the row image's selected state to match directly,
                // without notifying the adapter.
                data.isSelected = !data.isSelected;
                ImageView image = holder.getImageView(R.id.iamge);
                image.setSelected(data.isSelected);
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        List<LinkageDeviceBean> list = new LinkedList<>();
        // Seven beans with default field values fill the list, which refreshData hands to the
        // adapter.
        for (int i = 0; i < 7; i++) {
            LinkageDeviceBean bean = new LinkageDeviceBean();
            list.add(bean);
        }
        adapter.refreshData(list);
    }

    @Override
    public void onClick(View v, int id) {

    }
}
