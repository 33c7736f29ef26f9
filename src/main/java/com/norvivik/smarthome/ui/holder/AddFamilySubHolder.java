/*
 * Inflates the item_family_sub_add layout as a fixed list row that looks up no views and ignores
 * the bound data and position.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;

public class AddFamilySubHolder extends BaseHolderRV {

    public AddFamilySubHolder(Context context, ViewGroup viewGroup, BaseAdapterRV mAdapter, int position) {
        super(context, viewGroup, mAdapter, position, R.layout.item_family_sub_add);
    }

    /**
     * Left empty because the row shows no per-item content.
     */
    @Override
    public void onFindViews(View viewRoot) {

    }

    @Override
    public void onRefreshView(Object data, int position) {

    }
}
