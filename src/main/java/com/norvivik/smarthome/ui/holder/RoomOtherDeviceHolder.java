/*
 * Shows one device with an add icon: each refresh sets the device name and a type icon that
 * MatchUtil picks from the device type. A tap on the add icon posts an AnyEventTypeSecond with
 * code 10101 and the row's bean on the default EventBus, then removes that bean from the adapter.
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
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

import org.greenrobot.eventbus.EventBus;

public class RoomOtherDeviceHolder extends BaseHolderRV {

    public ImageView mIvAdd;
    public ImageView mIvType;
    public TextView mTvName;

    public RoomOtherDeviceHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType) {
        super(context, parent, adapter, itemViewType, R.layout.item_other_room_device);
    }


    @Override
    public void onFindViews(View mItemView) {
        mIvAdd = mItemView.findViewById(R.id.iv_add);
        mIvType = mItemView.findViewById(R.id.iv_type);
        mTvName = mItemView.findViewById(R.id.tv_name);
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post comes before the removal, so subscribers get the bean while it is still
                // in the adapter; RoomOwnDeviceHolder posts 10102 instead, so subscribers tell the
                // two icons apart by code.
                EventBus.getDefault().post(new AnyEventTypeSecond(10101, bean));
                // bean is an inherited field, not the local declared in onRefreshView, which is
                // out of scope here.
                adapter.remove(bean);
            }
        });
    }


    @Override
    public void onRefreshView(Object data, int position) {
        DevicePropertyBean.DevicelistBean bean = (DevicePropertyBean.DevicelistBean) data;
        mTvName.setText(bean.getName());
        mIvType.setImageResource(MatchUtil.getTypeResourceAll(bean.getDev_type()));
    }

}
