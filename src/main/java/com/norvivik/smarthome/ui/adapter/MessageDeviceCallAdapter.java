/*
 * Shows device alarm records, one row per record, with an event label, a device line, an icon and
 * a time. The device name comes from the local database by MAC address when it is found there, and
 * from the record otherwise. Times from the current day are shortened, and the first row can carry
 * a "today" marker. Rows are recycled through a ViewHolder in the view tag, and a tap passes the
 * record and its position to the listener from setListener.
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
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageDeviceCallAdapter extends BaseAdapter {
    public List<DeviceAlarmRecoderBean.DevicelistBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public MessageDeviceCallAdapter(Context mContext, List<DeviceAlarmRecoderBean.DevicelistBean> recordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = recordInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public DeviceAlarmRecoderBean.DevicelistBean getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_message_device_call, null);
            holder = new ViewHolder();
            holder.iv_device_call_show = view.findViewById(R.id.iv_device_call_show);
            holder.iv_device_call_down = view.findViewById(R.id.iv_device_call_down);
            holder.iv_device_call_type = view.findViewById(R.id.iv_device_call_type);
            holder.tv_device_call_name = view.findViewById(R.id.tv_device_call_name);
            holder.tv_device_call_show = view.findViewById(R.id.tv_device_call_show);
            holder.tv_device_call_what = view.findViewById(R.id.tv_device_call_what);
            holder.tv_device_call_time = view.findViewById(R.id.tv_device_call_time);
            holder.tv_home_alarm_today = view.findViewById(R.id.tv_home_alarm_today);
            holder.rl_select_all = view.findViewById(R.id.rl_select_all);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        // Every field is blanked and the click handler removed before binding. If the try block
        // below fails partway, the row shows empty values rather than an earlier record's data.
        holder.iv_device_call_type.setImageDrawable(null);
        holder.tv_device_call_name.setText("");
        holder.tv_device_call_what.setText("");
        holder.tv_device_call_time.setText("");
        holder.tv_home_alarm_today.setVisibility(View.GONE);
        holder.rl_select_all.setOnClickListener(null);
        try {
            final String device_call = "设备: ";

            final DeviceAlarmRecoderBean.DevicelistBean recodeInfo = mRecordInfos.get(i);

            // Prefers the name stored locally for this MAC, so a device renamed in the app shows
            // its new name; when the lookup returns null, the record's own name is used.
            DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(recodeInfo.getMac());
            String name = "";
            if (storedDevice == null) {
                name = recodeInfo.getName();
            } else {
                name = storedDevice.getName();
            }
            String strDevice = device_call + name;
            // Records with gwtype 72 or 73 get an "IPC: " prefix instead of the device prefix.
            if (recodeInfo.getGwtype() == 72 || recodeInfo.getGwtype() == 73) {
                strDevice = "IPC: " + name;
            }

            // Starts from the record's name, which stays when the event type matches none of the
            // branches below. Types 0 to 3 and 8 to 10 use string resources.
            String strMode = recodeInfo.getName();
            if (recodeInfo.getEvent_type() == 0) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_fang);
            } else if (recodeInfo.getEvent_type() == 1) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_button);
            } else if (recodeInfo.getEvent_type() == 2) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_hong);
            } else if (recodeInfo.getEvent_type() == 3) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_low);
            } else if (recodeInfo.getEvent_type() == 8) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_door_bao);
            } else if (recodeInfo.getEvent_type() == 9) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_gas);
            } else if (recodeInfo.getEvent_type() == 10) {
                strMode = mContext.getResources().getString(R.string.intelligence_scene_smoke);
            } else if (recodeInfo.getEvent_type() == 129) {
                // For event type 129, a value of 0 picks one fixed door text and any other value
                // picks the other.
                if (recodeInfo.getValue() == 0) {
                    strMode = "门磁关门";
                } else {
                    strMode = "门磁开门";
                }
            }

            // The icon comes from the event type alone, through MatchUtil.
            int typeEvent = MatchUtil.getTypeResourceAlarm(recodeInfo.getEvent_type());

            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Keeping the first 10 characters of "yyyy-MM-dd HH:mm:ss" leaves only the
            // "yyyy-MM-dd" date part, used below to detect records from today.
            String day = simpleDateFormat.format(date).substring(0, 10);

            holder.iv_device_call_type.setImageResource(typeEvent);
            holder.tv_device_call_name.setText(strMode);
            holder.tv_device_call_what.setText(strDevice);
            // For today's records, substring(10) drops the date and keeps the rest. A time shaped
            // "yyyy-MM-dd HH:mm:ss" then shows as " HH:mm:ss", with a leading space.
            if (recodeInfo.getTime().contains(day)) {
                holder.tv_device_call_time.setText(recodeInfo.getTime().substring(10));
            } else {
                holder.tv_device_call_time.setText(recodeInfo.getTime());
            }


            // The today marker appears only on row 0, and only when that record's time contains
            // today's date. Other rows hide it, so recycled rows lose the marker.
            if (i == 0 && recodeInfo.getTime().contains(day)) {
                holder.tv_home_alarm_today.setVisibility(View.VISIBLE);
            } else {
                holder.tv_home_alarm_today.setVisibility(View.GONE);
            }
            final int position = i;
            // The listener is set again on each bind, so it captures the current record and
            // position.
            holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBinClickListener.onClick(recodeInfo, position);

                }
            });

        } catch (Exception e) {

        }

        return view;
    }


    /**
     * Holds every child view of an alarm row; getView assigns all of them but fills only some.
     */
    public class ViewHolder {//显示item
        public RelativeLayout rl_select_all;
        public ImageView iv_device_call_show;
        public TextView tv_device_call_show;
        public ImageView iv_device_call_down;
        public ImageView iv_device_call_type;
        public TextView tv_device_call_name;
        public TextView tv_device_call_what;
        public TextView tv_device_call_time;
        public TextView tv_home_alarm_today;
    }

    public void setDatas(List<DeviceAlarmRecoderBean.DevicelistBean> mRecordInfo) {
        // The list is replaced by reference and the rows redraw at once.
        this.mRecordInfos = mRecordInfo;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }
    public interface OnClickListener {
        public void onClick(DeviceAlarmRecoderBean.DevicelistBean deviceAlarmBean, int postion);
    }
}
