/*
 * Recycler adapter built on BaseAdapterRV. It passes the list to the base class and builds a
 * PopupWindowHolder for every view type, giving it the context, the parent, this adapter and the
 * type.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.holder.PopupWindowHolder;

import java.util.List;

public class PopupWindowAdapter extends BaseAdapterRV {

    public PopupWindowAdapter(Context mContext, List list) {
        super(mContext, list);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup mParent, int viewType) {
        return new PopupWindowHolder(mContext, mParent, this, viewType);
    }
}
