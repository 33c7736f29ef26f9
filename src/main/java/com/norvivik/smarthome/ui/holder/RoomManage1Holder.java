/*
 * Lists one room as a row with its name and device count. Tapping the row opens
 * RoomSettingActivity for that room and waits for its result in the hosting RoomManageActivity.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.ui.activity.RoomManageActivity;
import com.norvivik.smarthome.ui.activity.RoomSettingActivity;

public class RoomManage1Holder extends BaseHolderRV {
    public TextView tv_name;
    public RelativeLayout rl_family;
    public TextView tvCount;

    public RoomManage1Holder(Context context, ViewGroup group, BaseAdapterRV rv, int itemType) {
        super(context, group, rv, itemType, R.layout.item_roommanage01);
    }

    @Override
    public void onFindViews(View view) {
        tv_name = view.findViewById(R.id.tv_name);
        rl_family = view.findViewById(R.id.rl_family);
        tvCount = view.findViewById(R.id.tv_count);
    }

    @Override //点击进入房间设置选项
    public void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        GetRoomBean.DatasBean.ResultListBean rsb= (GetRoomBean.DatasBean.ResultListBean) data;
        // The row's data is passed as the "room" extra. The context must be the RoomManageActivity
        // itself, since it is cast to start the settings screen, and the result comes back to that
        // activity under request code 102.
        Intent inte_rsb=new Intent(context, RoomSettingActivity.class);
        inte_rsb.putExtra("room",rsb);
        ((RoomManageActivity)context).startActivityForResult(inte_rsb,102);
    }

    @Override
    public void onRefreshView(Object data, int position) {
        GetRoomBean.DatasBean.ResultListBean resultListBean = (GetRoomBean.DatasBean.ResultListBean) data;
        tv_name.setText(resultListBean.getRoomname());

        // A count of 0 hides the label instead of showing zero. Any other count is shown in the
        // form "3个设备" for 3.
        final int devSize = resultListBean.getCountDevice();
        if (devSize == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(devSize+"个设备");
        }

    }

}
