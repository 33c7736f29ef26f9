/*
 * An expandable-list item that supplies the item_alltabeqipment_one layout and nothing more;
 * binding, view setup and expansion toggling all do nothing.
 */
package com.norvivik.smarthome.ui.holder;

import android.view.View;

import com.norvivik.smarthome.R;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class AllTabequipmentHolderText extends AbstractExpandableAdapterItem {

    @Override
    public int getLayoutResId() {
        return R.layout.item_alltabeqipment_one;
    }

    @Override
    public void onBindViews(View root) {

    }

    @Override
    public void onSetViews() {

    }


    @Override
    public void onExpansionToggled(boolean expanded) {
    }
}
