/*
 * Supplies ShowFamilyListHolder instances to the BaseAdapterRV base, which binds the given list;
 * the view type passed in is forwarded to each holder unchanged.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.holder.ShowFamilyListHolder;

import java.util.List;

public class ShowFamilyListAdapter extends BaseAdapterRV {
    
    public ShowFamilyListAdapter(Context ctx, List data) {
        super(ctx, data);
    }
    
    @Override
    public BaseHolderRV createViewHolder(Context ctx, ViewGroup parent, int viewType) {
        return new ShowFamilyListHolder(ctx, parent, this, viewType);
    }
}
