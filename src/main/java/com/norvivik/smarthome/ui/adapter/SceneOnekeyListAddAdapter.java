/*
 * Lists the devices of a scene, each row showing the device name and an icon chosen by device
 * type. A tap anywhere on the row's rl_select_all layout goes to the listener with that device.
 * Rows are recycled through a ViewHolder tag. setDatas replaces the list but ignores null.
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
import com.norvivik.smarthome.model.bean.SceneListGetBean;

import java.util.List;

public class SceneOnekeyListAddAdapter extends BaseAdapter {

    public List<SceneListGetBean.ScenelistBean.DevicelistBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public SceneOnekeyListAddAdapter(Context context, List<SceneListGetBean.ScenelistBean.DevicelistBean> mRecordInfos) {
        this.mContext = context;
        this.mRecordInfos = mRecordInfos;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }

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
        // A row is inflated and its views cached only when convertView is null; otherwise the
        // holder from the tag is reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.scene_listview_onekey_add, null);
            holder = new ViewHolder();

            holder.iv_scene_show = convertView.findViewById(R.id.iv_scene_show);
            holder.tv_one_key_name = convertView.findViewById(R.id.tv_one_key_name);
            holder.iv_scene_show_right = convertView.findViewById(R.id.iv_scene_show_right);
            holder.rl_select_all = convertView.findViewById(R.id.rl_select_all);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listener can capture the device at this position.
        final SceneListGetBean.ScenelistBean.DevicelistBean recodeInfo = mRecordInfos.get(position);

        holder.tv_one_key_name.setText(recodeInfo.getName());
        // The whole rl_select_all layout is the tap target; onBinClickListener is called without a
        // null check, so setListener must run before rows can be tapped.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo);
            }
        });

        // MatchUtil.getTypeResourceAll maps dev_type to a drawable resource id; it is set on every
        // bind so that a recycled row gets its new device's icon.
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));

        return convertView;
    }

    public void setDatas(List<SceneListGetBean.ScenelistBean.DevicelistBean> recordInfos) {
        // A null list is ignored, leaving the current rows on screen and skipping the redraw.
        if (recordInfos == null) {
            return;
        }
        mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the tapped device record.
         */
        public void onClick(SceneListGetBean.ScenelistBean.DevicelistBean bean);
    }

    public class ViewHolder {
        public RelativeLayout rl_select_all;
        public ImageView iv_scene_show;
        public ImageView iv_scene_show_right;
        public TextView tv_one_key_name;
    }
}
