/*
 * Adapts a list of home entries for a RecyclerView. Each new holder gets a click handler on its
 * rl_family row, which looks up that holder's entry and reports it, with its position, to the
 * listener set through setListener. Items must be HomeResultBean.DatasBean.ResultListBean, because
 * the handler casts them to that type.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.ui.holder.FamilyManagementHolder;

import java.util.List;

public class FamilyManagementAdapter extends BaseAdapterRV {
    public OnClickListener onRoomDelteClickListener;

    public FamilyManagementAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        final FamilyManagementHolder familyManagementHolder = new FamilyManagementHolder(context, parent, this, viewType);
        // Each new holder overwrites this field, so it holds the row of the most recently created
        // holder.
        rl_family = familyManagementHolder.itemView.findViewById(R.id.rl_family);
        rl_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRoomDelteClickListener != null) {
                    // The position is read through getLayoutPosition when the tap happens, so a
                    // row that has moved reports its current entry and index.
                    onRoomDelteClickListener.onClick((HomeResultBean.DatasBean.ResultListBean) listData.get(familyManagementHolder.getLayoutPosition()), familyManagementHolder.getLayoutPosition());
                }


            }
        });
        return familyManagementHolder;
    }

    public RelativeLayout rl_family;

    public void setListener(OnClickListener onClickListener) {
        this.onRoomDelteClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onClick(HomeResultBean.DatasBean.ResultListBean infoBean, int position);
    }
}
