/*
 * Shows recording entries in a ListView from an array of strings. Each string is split on '&':
 * index 1 and 2 are the start and end times and index 3 is a size in bytes. getView fills a cached
 * ViewHolder for each row with a fixed name, the start time and a size text. It also wires a row
 * click that passes the raw string and its position to the listener set through setListener.
 * setDatas swaps the array and redraws.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;

public class TfRecordListAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * A null array gives a count of zero, so no rows are shown and getView does not index into it.
     */
    public String[] files ;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public TfRecordListAdapter(Context context, String[] files) {
        mContext = context;
        this.files = files;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    
    @Override
    public int getCount() {
        if (files != null) {
            return files.length;
        } else {
            return 0;
        }
    }
    
    @Override
    public DeviceAlarmRecoderBean.DevicelistBean getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout once and stores its views in the tag; recycled rows reuse
        // that holder and skip the lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_tf_record, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_device_call_show = convertView.findViewById(R.id.iv_device_call_show);
            viewHolder.iv_device_call_down = convertView.findViewById(R.id.iv_device_call_down);
            viewHolder.iv_device_call_type = convertView.findViewById(R.id.iv_device_call_type);
            viewHolder.tv_device_call_name = convertView.findViewById(R.id.tv_device_call_name);
            viewHolder.tv_device_call_show = convertView.findViewById(R.id.tv_device_call_show);
            viewHolder.tv_device_call_what = convertView.findViewById(R.id.tv_device_call_what);
            viewHolder.tv_device_call_time = convertView.findViewById(R.id.tv_device_call_time);
            viewHolder.tv_record_update_show = convertView.findViewById(R.id.tv_record_update_show);
            viewHolder.pb_record_update_show = convertView.findViewById(R.id.pb_record_update_show);
            viewHolder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // If any step fails, for example a missing field or a non-numeric size, the row's texts
        // and click listener are cleared so that nothing from a recycled view remains.
        try {
            final String file = files[position];
            String[] split = file.split("&");
            viewHolder.tv_device_call_name.setText("ipc");
            long startTime = TimeUtil.getTime(split[1], "HH:mm:ss");
            long endTime = TimeUtil.getTime(split[2], "HH:mm:ss");
            
            // When the end time is not later than the start, the span is taken to cross midnight
            // and one day of 24*60*60 = 86400 units is added. For example, start 86340 and end 60
            // give 60 + 86400 - 86340 = 120.
            if (startTime < endTime) {
                long duration = (endTime - startTime) * 1000;
                String targetString = TimeUtil.getTargetString(duration, "HH:mm:ss");
            } else {
                long duration = (endTime + 24 * 60 * 60 - startTime) * 1000;
                String targetString = TimeUtil.getTargetString(duration, "HH:mm:ss");
            }
            viewHolder.tv_device_call_what.setText(split[1]);
            //视频大小单位为 B，按 K、M 取整换算
            int size = Integer.parseInt(split[3]);
            String sizeText = size + "B";
            // Integer division truncates at each step: 1500 gives 1K, 5,242,880 gives 5120K and
            // then 5M, and anything under 1024 keeps the B suffix.
            if (size >= 1024) {
                int sizeKb = size / 1024;
                sizeText = sizeKb + "K";
                if (sizeKb >= 1024) {
                    sizeText = sizeKb / 1024 + "M";
                }
            }
            viewHolder.tv_device_call_time.setText(sizeText);
            //视频带过去，方便点击跳转
            viewHolder.rl_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setListener must have been called before a row is tapped, because the
                    // listener is invoked here without a check.
                    onBinClickListener.onClick(file, position);
                }
            });
        } catch (Exception e) {
            viewHolder.tv_device_call_what.setText("");
            viewHolder.tv_device_call_time.setText("");
            viewHolder.rl_select_all.setOnClickListener(null);
        }
        
        return convertView;
    }
    
    /**
     * 更新数据
     * @param infos
     */
    public void setDatas(String[] infos) {
        // The array reference is kept as given, so later changes to its elements appear on the
        // next redraw.
        files = infos;
        notifyDataSetChanged();//更新数据
    }
    
    public void setListener(OnClickListener listener){
        this.onBinClickListener = listener;
    }
    public interface OnClickListener{
        void onClick(String file,int position);
    }
    /**
     * Holds the views looked up once per inflated row, kept in that row's tag.
     */
    public class ViewHolder {
        public ImageView iv_device_call_show;
        public ImageView iv_device_call_down;
        public ImageView iv_device_call_type;
        public TextView tv_device_call_name;
        public TextView tv_device_call_show;
        public TextView tv_device_call_what;
        public TextView tv_device_call_time;
        public TextView tv_record_update_show;
        public ProgressBar pb_record_update_show;
        public RelativeLayout rl_select_all;
    }
}
