/*
 * Lists the devices that can call an elevator, one per row, showing only each device's position
 * text. Creating the row and handling clicks are left to the shared base, which uses the
 * plus_ele_device_rel area as the click target.
 */
package com.welbefen.ajjyplussecurity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusDeviceOnlineDoorBean;

import java.util.List;

/**
 * 可呼叫电梯的主机列表，每行显示主机位置，点击后选中该主机呼叫电梯
 */
public class PlusEleDeviceListAdapter extends PlusSecurityListAdapter<PlusDeviceOnlineDoorBean, PlusEleDeviceListAdapter.PlusEleDeviceViewHolder> {

    /**
     * Each row comes from the elevator-device row layout.
     */
    public PlusEleDeviceListAdapter(Context context, List<PlusDeviceOnlineDoorBean> devices) {
        super(context, devices, R.layout.adapter_plus_ele_device_list);
    }

    @Override
    protected void bind(@NonNull PlusEleDeviceViewHolder holder, PlusDeviceOnlineDoorBean bean) {
        // Only the position is bound; no other field of the bean appears in the row.
        holder.nameText.setText(bean.getPosition());
    }

    @Override
    protected PlusEleDeviceViewHolder newViewHolder(@NonNull View view) {
        return new PlusEleDeviceViewHolder(view);
    }

    public static class PlusEleDeviceViewHolder extends ItemViewHolder {
        public TextView nameText;

        public PlusEleDeviceViewHolder(@NonNull View itemView) {
            super(itemView, R.id.plus_ele_device_rel);
            nameText = itemView.findViewById(R.id.plus_device_door_name);
        }
    }
}
