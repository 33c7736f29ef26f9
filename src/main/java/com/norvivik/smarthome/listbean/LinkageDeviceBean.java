/*
 * A list cell whose only bound state is `isSelected`, applied as the selected state of one image.
 * `name` is stored but not shown by this binding.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

public class LinkageDeviceBean extends Cell {
    public String name = "";
    public boolean isSelected = false;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Sets the selected state on every bind, so reused rows always match this cell's flag.
        holder.getImageView(R.id.iamge).setSelected(isSelected);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RVBaseViewHolder(R.layout.item_linkage_device_bean_layout, parent);
    }
}
