/*
 * A recycler row holder that inflates R.layout.item_devcie_child through the base holder and does
 * nothing more: it finds no views, and refreshing leaves the row unchanged whatever data it gets.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;

public class AllTabequipment2Holder extends BaseHolderRV {
    public AllTabequipment2Holder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutResId) {
        super(context, parent, adapter, layoutResId, R.layout.item_devcie_child);
    }

    @Override
    public void onFindViews(View holderView) {

    }

    @Override
    public void onRefreshView(Object data, int position) {

    }
}
