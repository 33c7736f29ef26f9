/*
 * Shows one device found on the local network as a list row. When the row is tapped, it saves that
 * device's gateway id, type and wlan0 address through PreferenceUtil. The row's text and icon
 * depend only on the device type.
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
import com.norvivik.smarthome.common.util.PreferenceUtil;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;

public class LanAddHolder extends BaseHolderRV {
    public TextView tv_name, tv_num;
    public ImageView mIvType;

    public LanAddHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapterRV, int position) {
        super(context, viewGroup, baseAdapterRV, position, R.layout.item_zigbee);
    }


    @Override
    public void onFindViews(View v) {
        tv_name = v.findViewById(R.id.tv_name);
        tv_num = v.findViewById(R.id.tv_num);
        // The icon view is looked up under the id tv_type even though it is an ImageView.
        mIvType = v.findViewById(R.id.tv_type);
    }

    @Override
    public void onItemClick(View v, int position, Object recodeInfo) {
        // The base click handling runs first. The tapped device then replaces any previously
        // stored one, written one field at a time.
        super.onItemClick(v, position, recodeInfo);
        UdpReceiveBean bean = (UdpReceiveBean) recodeInfo;
        PreferenceUtil.setUdpGwid(context, bean.getGwid());
        PreferenceUtil.setUdpType(context, bean.getType());
        PreferenceUtil.setUdpWan(context, bean.getIp_wlan0());
    }

    @Override
    public void onRefreshView(Object recodeInfo, int position) {
        UdpReceiveBean bean = (UdpReceiveBean) recodeInfo;
        // Joins gateway id and type with &; for example, a type of 72 shows the gwid followed by
        // &72.
        tv_num.setText(bean.getGwid() + "&" + bean.getType());

        // 72 and 73 are camera device types; anything else is shown as a gateway
        if (bean.getType() == 72) {
            mIvType.setImageResource(R.mipmap.ic_ipc_icon);
            tv_name.setText(R.string.ipc_detail_video);
        } else if (bean.getType() == 73) {
            mIvType.setImageResource(R.mipmap.ic_ipc_icon);
            tv_name.setText(R.string.ipc_detail_video_yun);
        } else {
            mIvType.setImageResource(R.mipmap.gateway);
            tv_name.setText(R.string.lan_get_name);
        }
    }
}
