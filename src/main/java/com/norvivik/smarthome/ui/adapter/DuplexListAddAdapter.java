/*
 * Lists device endpoints that can be chosen for a duplex binding. Each row shows the endpoint's
 * type icon and a label built from the endpoint and its device record, which is found in the local
 * database by mac. It also shows a check mark taken from the endpoint's check flag. Tapping the
 * selection area passes the endpoint to the listener from setListener, and setDatas swaps the list
 * and redraws.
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
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

import java.util.List;

public class DuplexListAddAdapter extends BaseAdapter {

    public Context mContext;
    public List<DevicePropertyBean.EndpointsBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;

    public DuplexListAddAdapter(Context context, List<DevicePropertyBean.EndpointsBean> recordinfos) {
        this.mContext = context;
        this.mRecordInfos = recordinfos;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        } else
            return 0;
    }

    @Override
    public SceneListGetBean.ScenelistBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_duplex_led_add, null);
            holder = new ViewHolder();
            holder.tv_duplex_led_name = convertView.findViewById(R.id.tv_duplex_led_name);
            holder.iv_duplex_led = convertView.findViewById(R.id.iv_duplex_led);
            holder.rl_select_all =  convertView.findViewById(R.id.rl_select_all);
            holder.iv_scene_show = convertView.findViewById(R.id.iv_scene_show);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DevicePropertyBean.EndpointsBean recodeInfo = mRecordInfos.get(position);
        DevicePropertyBean.DevicelistBean bean = MyDbHelper.qureyDeviceNamebymac(recodeInfo.getMac());
        // The endpoint's own devname is the label whenever no device record or device name is
        // found.
        String devname = recodeInfo.getDevname();
        if (bean != null && bean.getName() != null) {
            // Types 34 and 7 are tested on the endpoint, and types 51 and 106 on the device; these
            // show the device name alone. Types 44 and 102 show the endpoint name alone, and every
            // other type combines both. For example, endpoint "Light 1" on device "Hall" gives
            // "Light 1(Hall)".
            if (recodeInfo.getDev_type() == 34 || recodeInfo.getDev_type() == 7
                    || bean.getDev_type() == 51 || bean.getDev_type() == 106) {
                devname = bean.getName();
            } else if (bean.getDev_type() == 44 || bean.getDev_type() == 102) {
                devname = recodeInfo.getDevname();
            } else {
                devname = recodeInfo.getDevname()+"("+bean.getName()+")";
            }

        }

        holder.tv_duplex_led_name.setText(devname);

        // A choice value of 1 hides the selection area, but the check test below shows it again.
        // So a checked endpoint stays visible and tappable whatever its choice value.
        if (recodeInfo.getChoice() == 1) {
            holder.rl_select_all.setVisibility(View.GONE);
        } else {
            holder.rl_select_all.setVisibility(View.VISIBLE);
        }
        if (recodeInfo.isCheck()) {
            holder.iv_duplex_led.setImageResource(R.mipmap.select_bt);
            holder.rl_select_all.setVisibility(View.VISIBLE);
        } else {
            holder.iv_duplex_led.setImageResource(R.mipmap.select_bt_none);
        }
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBinClickListener is used directly here, so setListener must have been called
                // before any row is tapped.
                onBinClickListener.onClick(recodeInfo);
            }
        });
        return convertView;
    }


    public class ViewHolder {
        public TextView tv_duplex_led_name;
        public ImageView iv_duplex_led;
        public RelativeLayout rl_select_all;
        public ImageView iv_scene_show;
    }

    public OnClickListener onBinClickListener;

    public interface OnClickListener {
        void onClick(DevicePropertyBean.EndpointsBean content);
    }

    public void setListener(OnClickListener l) {
        onBinClickListener = l;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws the ListView.
     */
    public void setDatas(List<DevicePropertyBean.EndpointsBean> recordinfos) {
        this.mRecordInfos = recordinfos;
        notifyDataSetChanged();
    }
}
