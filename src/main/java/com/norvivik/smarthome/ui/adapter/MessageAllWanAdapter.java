/*
 * Supplies MessageAllWanHolder rows to a RecyclerView. The list data and binding are handled by
 * BaseAdapterRV and the holder.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.holder.MessageAllWanHolder;

import java.util.List;

public class MessageAllWanAdapter extends BaseAdapterRV {
    public MessageAllWanAdapter(Context context, List listData) {
        super(context, listData);
    }
    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type gets the same holder class; viewType is passed along so the holder can
        // tell the types apart.
        return new MessageAllWanHolder(context, parent, this, viewType);
    }
}
