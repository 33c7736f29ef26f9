/*
 * Binds one device row showing its name, its MAC address and an icon looked up from the device
 * type through MatchUtil. The views are found once in onFindViews and all three are set again on
 * every onRefreshView, so a recycled row never keeps an old device's text or icon.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.DeviceNewBean;

public class ZigBeeHolder extends BaseHolderRV {
    public TextView tv_name;
    public TextView tv_num;
    public ImageView iv_type;
    public ZigBeeHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.item_zigbee);
    }

    @Override
    public void onFindViews(View itemView) {
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_num = itemView.findViewById(R.id.tv_num);
        iv_type = itemView.findViewById(R.id.tv_type);
    }

    @Override
    public void onRefreshView(Object data, int position) {
        // The adapter must supply DeviceNewBean items; any other type fails this cast.
        DeviceNewBean deviceNewBean= (DeviceNewBean) data;
        tv_name.setText(deviceNewBean.getName());
        tv_num.setText(deviceNewBean.getMac());

        iv_type.setImageResource(MatchUtil.getTypeResourceAll(deviceNewBean.getDev_type()));
    }
}
