/*
 * List cell of item type 0 that inflates item_device_detail_update_layout and binds no data, so
 * each row shows the layout as defined.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

public class DeviceUpdateDetailBean extends Cell {
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Empty body, so nothing in the row changes when it is bound.
     */
    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_device_detail_update_layout, parent);
    }
}
