/*
 * Builds AllTabequipment10Holder rows over the given list for a RecyclerView. Every holder gets
 * this adapter, the view type and the same device record that was passed to the constructor.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.holder.AllTabequipment10Holder;

import java.util.List;

public class AllTabequipment10Adapter extends BaseAdapterRV {
    public AllTabequipment10Adapter(Context context, List listData,DevicePropertyBean.DevicelistBean devicelistBean) {
        super(context, listData);
        this.devlistBean=devicelistBean;
    }
    /**
     * It is set once in the constructor and passed unchanged to each holder. Reassigning it later
     * only affects holders created afterwards.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;
    @Override
    public BaseHolderRV createViewHolder(Context parent, ViewGroup v, int viewType) {
        return new AllTabequipment10Holder(parent, v, AllTabequipment10Adapter.this, viewType,devlistBean);
    }
}
