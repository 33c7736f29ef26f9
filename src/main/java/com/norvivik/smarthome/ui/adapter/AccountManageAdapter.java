/*
 * Feeds account rows to a RecyclerView through the BaseAdapterRV base and creates an AccountHolder
 * for every view. A tap on a row's rl_account_item layout becomes a callback that carries that
 * row's ResultListBean. The listener is read at tap time, so setListener may run before or after
 * the views exist.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.ui.holder.AccountHolder;

import java.util.List;

public class AccountManageAdapter extends BaseAdapterRV {

    /**
     * This is overwritten on every createViewHolder call, so it only refers to the most recently
     * created row's layout.
     */
    public RelativeLayout rl_account_item;
    public OnClickListener onClickListener;

    public AccountManageAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context parent, ViewGroup v, int viewType) {
        final AccountHolder accountHolder = new AccountHolder(parent, v, AccountManageAdapter.this, viewType);
        rl_account_item = accountHolder.itemView.findViewById(R.id.rl_account_item);
        rl_account_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // getLayoutPosition is read at tap time, so a recycled holder reports the row
                    // it currently shows. Every element of listData must be a ResultListBean, or
                    // the cast throws.
                    onClickListener.onClick((AccountManageBean.DatasBean.ResultListBean)listData.get(accountHolder.getLayoutPosition()));
                }
            }
        });
        return accountHolder;
    }

    public interface OnClickListener {
        void onClick(AccountManageBean.DatasBean.ResultListBean resultListBean);
    }

    public void setListener(OnClickListener l) {
        onClickListener = l;
    }
}
