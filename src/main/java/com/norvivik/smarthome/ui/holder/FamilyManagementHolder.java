/*
 * Shows one family's name in a list row: onFindViews binds the name TextView and onRefreshView
 * fills it from that row's data.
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

public class FamilyManagementHolder  extends BaseHolderRV {
    public TextView tv_name;

    public FamilyManagementHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int type) {
        super(context, parent, adapterRV, type, R.layout.item_familymanagement);
    }


    @Override
    public void onFindViews(View itemView) {
        tv_name  = itemView.findViewById(R.id.tv_name);

    }

    /**
     * The data is cast without a check, so it must be a HomeResultBean.DatasBean.ResultListBean;
     * its getHomename value becomes the text.
     */
    @Override
    public void onRefreshView(Object data, int pos) {
        //家庭的名字
        HomeResultBean.DatasBean.ResultListBean resultListBean = (HomeResultBean.DatasBean.ResultListBean) data;
        tv_name.setText(resultListBean.getHomename());
    }
}
