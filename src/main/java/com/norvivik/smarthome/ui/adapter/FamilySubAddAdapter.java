/*
 * Binds a checklist of homes into a RecyclerView, where each row shows a home name and a
 * SmoothCheckBox that mirrors the bean's check flag. When a listener is set, toggling a box stores
 * the new state in the bean and passes the whole list to the listener. The caller therefore sees
 * every selection, not only the row that changed.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.ui.SmoothCheckBox;
import com.norvivik.smarthome.ui.holder.AddFamilySubHolder;
import com.google.gson.Gson;

import java.util.List;

public class FamilySubAddAdapter extends BaseAdapterRV {
    public OnSelectClickListener listener;

    public FamilySubAddAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AddFamilySubHolder(context, parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binding runs first, and the name and check state set below are applied
        // after it.
        super.onBindViewHolder(holder, position);
        SmoothCheckBox cb_item = holder.itemView.findViewById(R.id.cb_item);
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        HomeResultBean.DatasBean.ResultListBean infoBean = (HomeResultBean.DatasBean.ResultListBean) listData.get(position);
        tv_item_name.setText(infoBean.getHomename());
        cb_item.setChecked(infoBean.getCheck());
        // A handler is attached on every bind, so a reused row gets a handler for the position it
        // now shows.
        cb_item.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Without a listener the toggle is not written back to the bean, so the list keeps
                // its old check state.
                if (listener != null) {
                    HomeResultBean.DatasBean.ResultListBean infoBean = (HomeResultBean.DatasBean.ResultListBean) listData.get(position);
                    infoBean.setCheck(isChecked);
                    listData.set(position, infoBean);
                    String log = "SelectManageHolder::" + new Gson().toJson(listData);
                    listener.onSelectClick(listData);

                }

            }
        });

    }

    public void setListener(OnSelectClickListener onSelectClickListener) {
        this.listener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelectClick(List<HomeResultBean.DatasBean.ResultListBean> list);
    }
}
