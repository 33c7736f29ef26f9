/*
 * Lists devices by name, each with an icon picked from its device type code. The data is held in
 * mRecordInfos and swapped by setDatas, which triggers a redraw. Rows are recycled through a
 * ViewHolder stored in the view tag. A tap on a row's rl_select_all area passes the device and its
 * position to the listener from setListener.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

import java.util.List;

public class MessageDeviceRecordAdapter extends BaseAdapter {
    public List<DevicePropertyBean.DevicelistBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public MessageDeviceRecordAdapter(Context mContext, List<DevicePropertyBean.DevicelistBean> recordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = recordInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public DevicePropertyBean.DevicelistBean getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflation and view lookup happen only for new rows; recycled rows take the holder from
        // their tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_message_device_update, null);
            holder = new ViewHolder();
            holder.iv_device_update_show = view.findViewById(R.id.iv_device_update_show);
            holder.tv_device_update_name = view.findViewById(R.id.tv_device_update_name);
            holder.rl_select_all = view.findViewById(R.id.rl_select_all);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        final DevicePropertyBean.DevicelistBean recodeInfo = mRecordInfos.get(i);
        // Shows the name carried in the list entry itself, without looking up another stored name.
        holder.tv_device_update_name.setText(recodeInfo.getName());
        // Copied into a final local so the click handler can capture the index of the row being
        // bound.
        final int position = i;

        // The handler is replaced on every bind, so a recycled row reports its current device and
        // index.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo, position);

            }
        });

        // Several type codes share one icon. Types not listed clear the image, so a reused row
        // does not keep the icon it last showed.
        int deviceType = recodeInfo.getDev_type();
        // The type code alone picks the icon; for example, types 20, 16 and 39 all get the plug
        // icon.
        switch (deviceType) {
            case 48:
            case 93:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_led_four);
                break;
            case 15:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_led_three);
                break;
            case 34:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_led_dimmer);
                break;
            case 7:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_led_one);
                break;
            case 11:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_led_two);
                break;
            case 20:
            case 16:
            case 39:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_plug);
                break;
            case 31:
            case 10:
                holder.iv_device_update_show.setImageResource(R.mipmap.lan_icon_curtain);
                break;
            default:
                holder.iv_device_update_show.setImageDrawable(null);
                break;
        }


        return view;
    }


    public class ViewHolder {//显示item
        public RelativeLayout rl_select_all;
        public ImageView iv_device_update_show;
        public TextView tv_device_update_name;

    }

    public void setDatas(List<DevicePropertyBean.DevicelistBean> mRecordInfo) {
        // The new list is used by reference, and notifyDataSetChanged makes the list call getCount
        // and getView again for the visible rows.
        this.mRecordInfos = mRecordInfo;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }

    public interface OnClickListener {
        public void onClick(DevicePropertyBean.DevicelistBean deviceBean, int postion);
    }
}
