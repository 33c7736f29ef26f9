/*
 * Backs a ListView of Wi-Fi entries from UdpReceiveBean.PresetBean, reusing the timezone_list
 * layout and its view ids. Each row shows the network name and its signal level. A tap on the row
 * passes only the name to the listener set through setListener.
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
import com.norvivik.smarthome.model.bean.UdpReceiveBean;

import java.util.List;

public class IpcCfgWifiAdapter extends BaseAdapter {
    public OnClickListener onBinClickListener;
    public List<UdpReceiveBean.PresetBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    public Context mContext;

    public IpcCfgWifiAdapter(Context context, List<UdpReceiveBean.PresetBean> list) {
        this.mContext = context;
        this.mRecordInfos = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Because the timezone row layout is reused, its name and value text views show the
            // network name and the signal level.
            convertView = mLayoutInflater.inflate(R.layout.timezone_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_timezone_name = convertView.findViewById(R.id.tv_timezone_name);
            viewHolder.tv_timezone_value = convertView.findViewById(R.id.tv_timezone_value);
            viewHolder.rl_select_all = convertView.findViewById(R.id.rl_select_all);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final UdpReceiveBean.PresetBean recodeInfo = mRecordInfos.get(position);

        viewHolder.tv_timezone_name.setText(recodeInfo.getName());
        // The signal level is appended to a fixed label, so a level of 70 shows 信号强度：70.
        viewHolder.tv_timezone_value.setText("信号强度：" +recodeInfo.getSignal_level());
        // The handler is reset on each bind so that a recycled row reports its current network.
        // setListener must be called before any tap.
        viewHolder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo.getName());
            }
        });
        return convertView;
    }

    /**
     * Holds the cached text views and the clickable row container for one list row.
     */
    public class ViewHolder {
        public TextView tv_timezone_name;
        public TextView tv_timezone_value;
        public RelativeLayout rl_select_all;
    }


    /**
     * Swaps in the new list by reference and redraws every row from it.
     */
    public void setDatas(List<UdpReceiveBean.PresetBean> list) {
        this.mRecordInfos = list;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onClickListener) {
        this.onBinClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onClick(String infoBean);
    }
}
