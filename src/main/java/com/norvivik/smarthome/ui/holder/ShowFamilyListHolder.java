/*
 * Shows one home entry with a name and a SmoothCheckBox. Each refresh sets the check from the
 * bean. Each check change is written both to this holder's booleanlist at the row's position and
 * to the matching bean in the adapter's listData, so the bean carries the state when rows are
 * rebound.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.ui.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ShowFamilyListHolder extends BaseHolderRV {

    public TextView tv_item_name;
    public SmoothCheckBox cb_item;
    public List<Boolean> booleanlist = new ArrayList<Boolean>();
    public ShowFamilyListHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType) {
        super(context, parent, adapter, itemViewType, R.layout.item_addfamilymanage);

        // every item starts unchecked
        for (int i = 0; i < adapter.getItemCount(); i++) {
            booleanlist.add(false);
        }
    }

    @Override
    public void onFindViews(View mItemView) {
        tv_item_name = mItemView.findViewById(R.id.tv_item_name);
        cb_item = mItemView.findViewById(R.id.cb_item);
        cb_item.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // position is an inherited field. The list was sized from the item count when this
                // holder was built, so it is padded first to keep set from throwing: with size 3
                // and position 5, indices 3, 4 and 5 are added.
                while (booleanlist.size() <= position) {
                    booleanlist.add(false);
                }
                booleanlist.set(position, isChecked);
                ((HomeResultBean.DatasBean.ResultListBean) adapter.listData.get(position)).setCheck(isChecked);
            }
        });

    }


    @Override
    public void onRefreshView(Object data, int position) {
        HomeResultBean.DatasBean.ResultListBean bean = (HomeResultBean.DatasBean.ResultListBean) data;
        tv_item_name.setText(bean.getHomename());
        // The bean is the source here, not booleanlist, because booleanlist belongs to one
        // recycled holder while the bean belongs to the row.
        cb_item.setChecked(bean.getCheck());
    }
}
