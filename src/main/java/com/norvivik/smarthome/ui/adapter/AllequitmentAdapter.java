/*
 * Backs a RecyclerView with the given list through BaseAdapterRV. It creates an AllequitmentHolder
 * for every view and passes it the context, the parent view, this adapter and the requested view
 * type.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.holder.AllequitmentHolder;

import java.util.List;

public class AllequitmentAdapter extends BaseAdapterRV {
    public AllequitmentAdapter(Context context, List listData) {
        super(context, listData);

    }

    @Override
    public BaseHolderRV createViewHolder(Context parent, ViewGroup v, int viewType) {
        return new AllequitmentHolder(parent, v, AllequitmentAdapter.this, viewType);
    }

}
