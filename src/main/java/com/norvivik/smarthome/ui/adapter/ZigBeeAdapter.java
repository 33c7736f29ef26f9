/*
 * Adapter that passes its context and data list to BaseAdapterRV and builds a ZigBeeHolder for
 * each view type the base class asks for.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.holder.ZigBeeHolder;

import java.util.List;

/**
 * zigbee适配器
 */
public class ZigBeeAdapter extends BaseAdapterRV {

    public ZigBeeAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // The holder receives this adapter as well as the requested view type.
        return new ZigBeeHolder(context, parent, this, viewType);
    }

}
