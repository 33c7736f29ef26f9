/*
 * Binds a plain device row through BaseDeviceHolder's default refresh and adds a start indent for
 * rooms of type "0".
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

public class NormalDeviceHolder extends BaseDeviceHolder {
    public String roomType;


    public NormalDeviceHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int type,String roomType) {
        super(context, parent, adapter, type, R.layout.item_normal_device);

        this.roomType = roomType;
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean item) {
        super.onOwnRefreshView(item);


            // roomType must be non-null here. "0" sets a start padding of dp_35 in pixels and sets
            // the other sides to 0.
            if (roomType.equals("0")) {
                itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);

            }


    }
}
