/*
 * Inflates the selection item layout through the base holder and does nothing else: onFindViews
 * and onRefreshView have empty bodies, so this class fills in neither cb_item nor booleanlist.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.ui.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class SelectManageHolder extends BaseHolderRV {

    public SmoothCheckBox cb_item;
    public List<Boolean> booleanlist = new ArrayList<Boolean>();
    public SelectManageHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType) {
        super(context, parent, adapter, itemViewType, R.layout.item_selectmanage);
    }

    @Override
    public void onFindViews(View mItemView) {
    }


    @Override
    public void onRefreshView(Object data, int position) {
    }
}
