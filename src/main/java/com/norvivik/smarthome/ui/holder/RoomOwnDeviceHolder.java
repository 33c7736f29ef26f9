/*
 * Shows one device with a delete icon: each refresh sets the device name and a type icon that
 * MatchUtil picks from the device type. A tap on the delete icon posts an AnyEventTypeSecond with
 * code 10102 and the row's bean on the default EventBus, then removes that bean from the adapter.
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

public class RoomOwnDeviceHolder extends BaseHolderRV{

    public ImageView mIvDelete;
    public ImageView mIvType;
    public TextView mTvName;

    public RoomOwnDeviceHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType) {
        super(context, parent, adapter, itemViewType, R.layout.item_own_room_device);
    }


    @Override
    public void onFindViews(View mItemView) {
        mIvDelete = mItemView.findViewById(R.id.iv_delete);
        mIvType = mItemView.findViewById(R.id.iv_type);
        mTvName = mItemView.findViewById(R.id.tv_name);
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 10102 code separates this event from the 10101 that RoomOtherDeviceHolder
                // posts. The post comes before the removal, so subscribers receive the bean while
                // the adapter still holds it.
                EventBus.getDefault().post(new AnyEventTypeSecond(10102, bean));
                adapter.remove(bean);
            }
        });
    }




    @Override
    public void onRefreshView(Object data, int position) {
        // This local is used only for drawing; the click handler above reads the inherited bean
        // field, because this local is out of its scope.
        DevicePropertyBean.DevicelistBean bean = (DevicePropertyBean.DevicelistBean) data;
        mTvName.setText(bean.getName());
        mIvType.setImageResource(MatchUtil.getTypeResourceAll(bean.getDev_type()));
    }
}
