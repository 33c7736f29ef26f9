/*
 * Lists TimeZoneBean.DatasBean entries in a ListView, showing each zone's name and value in a
 * recycled row. A tapped row's bean and position go to the listener set with setListener. setDatas
 * replaces the list and redraws.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.TimeZoneBean;

import java.util.List;

public class TimeZoneAdapter extends BaseAdapter {
    public Context mContext;
    public List<TimeZoneBean.DatasBean> mRecordInfos ;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public TimeZoneAdapter(Context context, List<TimeZoneBean.DatasBean> timeZones) {
        mContext = context;
        mRecordInfos = timeZones;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    
    @Override
    public int getCount() {
        // A null list counts as zero rows, which keeps getView from calling get on a null list.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        } else {
            return 0;
        }
    }
    
    @Override
    public TimeZoneBean.DatasBean getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are found once per inflated row and kept in its tag; recycled rows read them back
        // and only have their texts and click listener replaced.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.timezone_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_timezone_name = convertView.findViewById(R.id.tv_timezone_name);
            viewHolder.tv_timezone_value = convertView.findViewById(R.id.tv_timezone_value);
            viewHolder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean is final, so the click listener built below reports the entry this row was last
        // bound to; rebinding the row replaces that listener.
        final TimeZoneBean.DatasBean recodeInfo = mRecordInfos.get(position);
        viewHolder.tv_timezone_name.setText(recodeInfo.getZonename());
        viewHolder.tv_timezone_value.setText(recodeInfo.getTimezone());
        //选中的时区带过去
        viewHolder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have run first, because the listener is called without a null
                // check.
                onBinClickListener.onClick(recodeInfo, position);
            }
        });
        
        return convertView;
    }
    
    /**
     * 更新数据
     * @param infos
     */
    public void setDatas(List<TimeZoneBean.DatasBean> infos) {
        // Takes the caller's list reference directly; getCount and getView read from it on the
        // next redraw.
        mRecordInfos = infos;
        notifyDataSetChanged();//更新数据
    }
    
    public void setListener(OnClickListener listener){
        this.onBinClickListener = listener;
    }
    public interface OnClickListener{
        void onClick(TimeZoneBean.DatasBean recodeInfo,int position);
    }
    public class ViewHolder {
        public TextView tv_timezone_name;
        public TextView tv_timezone_value;
        public RelativeLayout rl_select_all;
    }
}
