/*
 * List cell for one home, carrying its display name and id. Binding writes the name into the
 * homeName view, while homeId is held for callers to read through getHomeId.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

/**
 * 家庭信息
 */

public class MyHomeBean extends Cell {
    public String name;
    public String homeId;

    public MyHomeBean(String name, String homeId) {
        this.name = name;
        this.homeId = homeId;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns view type 0, as every cell in this package does.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        holder.setText(R.id.homeName, name);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_my_home_bean_layout, parent);
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
