/*
 * Feeds DevicePropertyBean.DevicelistBean items into HomeMessage01Holder rows for a RecyclerView.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.holder.HomeMessage01Holder;

import java.util.List;

public class HomeMessage01Adapter extends BaseAdapterRV<DevicePropertyBean.DevicelistBean> {

    public HomeMessage01Adapter(Context context, List<DevicePropertyBean.DevicelistBean> list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV<DevicePropertyBean.DevicelistBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new HomeMessage01Holder(context, parent, this, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the RecyclerView never reuses a holder from
        // another position, and createViewHolder receives the position as viewType.
        return position;
    }
}
