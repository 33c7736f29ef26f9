/*
 * Recycler adapter built on BaseAdapterRV. It creates a MultipleChildHolder for each view type and
 * hands every holder the adapter itself plus the single device record given at construction.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.holder.MultipleChildHolder;

import java.util.List;

public class MultipleChildAdapter extends BaseAdapterRV {
    /**
     * Shared by all holders this adapter creates. Replacing it affects only holders created
     * afterwards.
     */
    public DevicePropertyBean.DevicelistBean bean;

    public MultipleChildAdapter(Context mContext, List list,DevicePropertyBean.DevicelistBean data) {
        super(mContext, list);
        bean = data;
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup mParent, int viewType) {
        return new MultipleChildHolder(mContext, mParent, this,viewType,bean);
    }
}
