/*
 * Lists scenes in a RecyclerView with HomeMessage02Holder rows and forwards a tap anywhere on a
 * row to the listener registered through setListener.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.ui.holder.HomeMessage02Holder;

import java.util.List;

public class HomeMessage02Adapter extends BaseAdapterRV<SceneListGetBean.ScenelistBean> {
    public OnClickListener onClickListener;
    public HomeMessage02Adapter(Context context, List<SceneListGetBean.ScenelistBean> list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV<SceneListGetBean.ScenelistBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        final HomeMessage02Holder homeMessage02Holder = new HomeMessage02Holder(context, parent, this, viewType);
        homeMessage02Holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene is found through getLayoutPosition when the tap happens. setListener
                // must be called before any row can be tapped, since the listener is used
                // directly.
                onClickListener.onClick(listData.get(homeMessage02Holder.getLayoutPosition()));
            }
        });
        return homeMessage02Holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so holders are never shared
        // across positions and each holder is built knowing its position.
        return position;
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(SceneListGetBean.ScenelistBean infoBean);
    }
}
