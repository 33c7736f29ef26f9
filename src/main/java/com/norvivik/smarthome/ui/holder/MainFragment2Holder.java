/*
 * Fills one row of a country list: onFindViews looks up an image view and a text view, and
 * onRefreshView writes the bean's country name into the text view.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.SelectCountryBean;

public class MainFragment2Holder extends BaseHolderRV<SelectCountryBean> {
    public ImageView iv;
    public TextView tv;

    public MainFragment2Holder(Context context, ViewGroup parent, BaseAdapterRV<SelectCountryBean> adapter, int type) {
        super(context, parent, adapter, type, R.layout.item_contact2);
    }

    @Override
    public void onFindViews(View itemView) {
        iv = itemView.findViewById(R.id.iv);
        tv = itemView.findViewById(R.id.tv);
    }

    @Override
    public void onItemClick(View v, int position, SelectCountryBean bean) {
        // Click handling is left entirely to BaseHolderRV.
        super.onItemClick(v, position, bean);
    }


    @Override
    public void onRefreshView(SelectCountryBean bean, int position) {
        // Appending "" turns a null country name into the text null.
        tv.setText(bean.getCountryName() + "");
    }
}
