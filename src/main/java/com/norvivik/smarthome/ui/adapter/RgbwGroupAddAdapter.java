/*
 * Lists devices with a name, a type icon and a check mark taken from each record's isCheck flag. A
 * tap on a row's container passes that record to the listener registered through setListener.
 * setDatas swaps in a new list and redraws, but ignores null so the current rows stay. Rows are
 * recycled through a ViewHolder kept in the view tag.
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

import java.util.List;

public class RgbwGroupAddAdapter extends BaseAdapter {
    public Context mContext;
    public List<DevicePropertyBean.DevicelistBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    /**
     * Called on every tap of a row container, so it is expected to be set through setListener
     * before rows can be tapped.
     */
    public OnClickListener onBinClickListener;

    public class ViewHolder {
        public RelativeLayout rl_select_all;
        public ImageView iv_scene_show;
        public ImageView iv_scene_show_right;
        public TextView tv_one_key_name;
    }

    public RgbwGroupAddAdapter(Context mContext,
                               List<DevicePropertyBean.DevicelistBean> mRecordInfos) {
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
    public SceneListGetBean.ScenelistBean getItem(int position) {
        return null;
    }

    public void setDatas(List<DevicePropertyBean.DevicelistBean> mRecordInfos) {
        // A null argument leaves the current list in place and skips the redraw.
        if (mRecordInfos == null)
            return;
        this.mRecordInfos = mRecordInfos;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only for new rows. Recycled rows reuse the cached child views from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.rgbw_listview_group_cfg, null);
            holder = new ViewHolder();
            holder.iv_scene_show = convertView.findViewById(R.id.iv_scene_show);
            holder.tv_one_key_name = convertView.findViewById(R.id.tv_one_key_name);
            holder.iv_scene_show_right = convertView.findViewById(R.id.iv_scene_show_right);
            holder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture the record bound to this row.
        final DevicePropertyBean.DevicelistBean recodeInfo = mRecordInfos.get(position);
        holder.tv_one_key_name.setText(recodeInfo.getName());
        // A new listener is set on each bind, so a recycled row reports the record it now shows
        // rather than an earlier one.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo);
            }
        });
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));

        // A checked record shows the selected image and makes the container visible. An unchecked
        // one only switches to the unselected image.
        if (recodeInfo.isCheck()) {
            holder.iv_scene_show_right.setImageResource(R.mipmap.select_bt);
            holder.rl_select_all.setVisibility(View.VISIBLE);
        } else {
            holder.iv_scene_show_right.setImageResource(R.mipmap.select_bt_none);
        }
        return convertView;
    }

    /**
     * Callback for a row tap. It receives the device record bound to that row.
     */
    public interface OnClickListener {
        void onClick(DevicePropertyBean.DevicelistBean data);
    }
}
