/*
 * Supplies family-management rows to a RecyclerView through the BaseAdapterRV base. Each view it
 * creates is an AddFamilyManageHolder, given the context, the parent, this adapter and the view
 * type.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.holder.AddFamilyManageHolder;

import java.util.List;

public class AddFamilymanageAdapter extends BaseAdapterRV {

    public AddFamilymanageAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context parent, ViewGroup v, int viewType) {
        return new AddFamilyManageHolder(parent, v, AddFamilymanageAdapter.this, viewType);
    }
}
