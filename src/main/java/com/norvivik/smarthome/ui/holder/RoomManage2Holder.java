/*
 * Shows one room entry in a list: the base holder inflates the item layout, onFindViews looks up
 * an arrow, a name label and a delete icon once, and each onRefreshView casts the row's data to a
 * room result bean and puts its room name in the label.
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
import com.norvivik.smarthome.model.bean.GetRoomBean;

public class RoomManage2Holder extends BaseHolderRV {

    public ImageView iv_arrow;
    public TextView tv_name;
    public ImageView iv_dele;


    public RoomManage2Holder(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType) {
        super(context, parent, adapter, itemViewType, R.layout.item_roommanage02);
    }


    @Override
    public void onFindViews(View mItemView) {
        iv_arrow = mItemView.findViewById(R.id.iv_arrow);
        tv_name = mItemView.findViewById(R.id.tv_name);
        iv_dele =mItemView.findViewById(R.id.iv_dele);

    }


    @Override
    public void onRefreshView(Object data, int position) {
        // The cast throws ClassCastException if the adapter binds any other type to this holder.
        GetRoomBean.DatasBean.ResultListBean bean = (GetRoomBean.DatasBean.ResultListBean) data;
        tv_name.setText(bean.getRoomname());

    }


}
