/*
 * Binds one account row in a RecyclerView list: the base holder gets the item_accountmanage
 * layout, onFindViews caches the nickname and username views, and onRefreshView fills them from
 * the row's data object. Item clicks pass straight through to the base holder's handling.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.AccountManageBean;

public class AccountHolder extends BaseHolderRV {
    public TextView tv_nickname;
    public TextView tv_username;


    public AccountHolder(Context context, ViewGroup viewGroup, BaseAdapterRV mAdapter, int position) {
        super(context, viewGroup, mAdapter, position, R.layout.item_accountmanage);
    }

    @Override
    public void onFindViews(View viewRoot) {
        tv_nickname = viewRoot.findViewById(R.id.tv_nickname);
        tv_username = viewRoot.findViewById(R.id.tv_username);
    }

    @Override
    public void onRefreshView(Object data, int position) {
        // The data must be a ResultListBean; any other object throws ClassCastException here.
        AccountManageBean.DatasBean.ResultListBean bean = (AccountManageBean.DatasBean.ResultListBean) data;
        tv_nickname.setText(bean.getNickname());
        tv_username.setText(bean.getUsername());
    }

    @Override
    public void onItemClick(View itemView, int position, Object data) {
        super.onItemClick(itemView, position, data);
    }
}
