/*
 * Binds one device as a selectable row showing a type icon and the device name. The icon comes
 * from MatchUtil.getTypeResourceAll, keyed by the device's dev_type. isSelected, which callers
 * flip, is copied into the marker's selected state on each bind.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

public class SecurityDevicesBean extends Cell {

    public DevicePropertyBean.DevicelistBean deviceBean;
    public boolean isSelected = false;

    public SecurityDevicesBean(DevicePropertyBean.DevicelistBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public DevicePropertyBean.DevicelistBean getDeviceBean() {
        return deviceBean;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        viewHolder.getImageView(R.id.selectedImg).setSelected(isSelected);

        // deviceBean is read here with no null check, so it must be set before the row is bound.
        viewHolder.getImageView(R.id.image).setImageResource(MatchUtil.getTypeResourceAll(deviceBean.getDev_type()));
        viewHolder.setText(R.id.deviceName, deviceBean.getName());


    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_security_selected_devices_layout, parent);
    }

    @Override
    public int getItemType() {
        return 0;
    }


}
