/*
 * Shows device event records as rows with a device name, the event time and a short message chosen
 * from the event type and value. The name comes from the locally stored device with the same MAC
 * when one exists, otherwise from the record itself. setDatas replaces the list and redraws. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

import java.util.List;

public class MessageEventUpdateAdapter extends BaseAdapter {
    public Context mContext;
    public List<DeviceAlarmRecoderBean.DevicelistBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;

    public class ViewHolder {
        public TextView tv_event_update_name;
        public TextView tv_event_update_show;
        public TextView tv_event_time;
    }

    public MessageEventUpdateAdapter(Context mContext,
                                     List<DeviceAlarmRecoderBean.DevicelistBean> mRecordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = mRecordInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public DeviceAlarmRecoderBean.DevicelistBean getItem(int position) {
        return null;
    }

    /**
     * Stores the given reference and redraws. A null list shows nothing.
     */
    public void setDatas(List<DeviceAlarmRecoderBean.DevicelistBean> mRecordInfos) {
        this.mRecordInfos = mRecordInfos;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates once per new row. Recycled rows reuse the cached child views from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_message_event_update, null);
            holder = new ViewHolder();
            holder.tv_event_update_name = convertView.findViewById(R.id.tv_event_update_name);
            holder.tv_event_update_show = convertView.findViewById(R.id.tv_event_update_show);
            holder.tv_event_time = convertView.findViewById(R.id.tv_event_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeviceAlarmRecoderBean.DevicelistBean recodeInfo = mRecordInfos.get(position);
        // Runs a database lookup by MAC on every bind, including each time a row scrolls back into
        // view. A stored device's name is preferred over the name carried in the record.
        DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(recodeInfo.getMac());
        String name;
        if (storedDevice == null)
            name = recodeInfo.getName();
        else {
            name = storedDevice.getName();
        }

        holder.tv_event_update_name.setText(name);
        holder.tv_event_time.setText(recodeInfo.getTime());
        String str_msg_body;
        // Type 128 gets one fixed label. Types 129 and 130 each pick one of two labels, the first
        // when the value is 0 and the second for any other value. Every other type falls back to a
        // single label. For example, type 129 with value 1 gets the second label.
        if (recodeInfo.getEvent_type() == 128) {
            str_msg_body = "触发";
        } else if (recodeInfo.getEvent_type() == 129) {
            str_msg_body = recodeInfo.getValue() == 0 ? "关门" : "开门";
        } else if (recodeInfo.getEvent_type() == 130) {
            str_msg_body = recodeInfo.getValue() == 0 ? "离线" : "上线";
        } else {
            str_msg_body = "控制失败";
        }

        holder.tv_event_update_show.setText(str_msg_body);
        return convertView;
    }


}
