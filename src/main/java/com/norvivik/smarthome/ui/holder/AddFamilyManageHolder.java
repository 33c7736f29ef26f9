/*
 * Shows one selectable family type row with a name and a SmoothCheckBox. The checkbox state is
 * kept in that row's AddFamilyTypeBean in the adapter's list. onRefreshView draws the stored flag,
 * and the checkbox listener writes user changes back to the bean, so a rebound row shows the same
 * state.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.AddFamilyTypeBean;
import com.norvivik.smarthome.ui.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class AddFamilyManageHolder extends BaseHolderRV {
    public TextView tv_item_name;
    public SmoothCheckBox cb_item;
    /**
     * Per-holder check flags, seeded true for every item the adapter held when this holder was
     * built.
     */
    public List<Boolean> booleanlist = new ArrayList<>();

    public AddFamilyManageHolder(Context context, ViewGroup viewGroup, BaseAdapterRV mAdapter, int position) {
        super(context, viewGroup, mAdapter, position, R.layout.item_addfamilymanage);
        int count = mAdapter.getItemCount();
        for (int i = 0 ; i < count ; i++){
            booleanlist.add(true);
        }

    }

    @Override
    public void onFindViews(View viewRoot) {
        tv_item_name = viewRoot.findViewById(R.id.tv_item_name);
        cb_item = viewRoot.findViewById(R.id.cb_item);

        cb_item.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Pads with true until the list covers the position, so set() stays in range when
                // items were added after construction; e.g. size 3 and position 4 adds two
                // entries.
                while (booleanlist.size() <= position) {
                    booleanlist.add(true);
                }
                booleanlist.set(position, isChecked);
                ((AddFamilyTypeBean) adapter.listData.get(position)).setCheck(isChecked);
            }
        });
    }

    @Override
    public void onRefreshView(Object data, int position) {
        AddFamilyTypeBean addFamilyTypeBean = (AddFamilyTypeBean) data;
        tv_item_name.setText(addFamilyTypeBean.getName());
        cb_item.setChecked(addFamilyTypeBean.getCheck());
    }
}
