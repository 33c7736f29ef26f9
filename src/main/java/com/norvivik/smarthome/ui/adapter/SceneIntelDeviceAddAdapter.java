/*
 * Lists the devices of a smart-scene trigger condition so one can be picked. Each row of
 * scene_listview_onekey_add shows a device name and an icon chosen by MatchUtil from the device
 * type. Row views are cached in a ViewHolder tag, and setDatas swaps the backing list and
 * refreshes. Tapping a row's rl_select_all area passes that device and its position to the
 * listener set by setListener.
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
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;

import java.util.List;

public class SceneIntelDeviceAddAdapter extends BaseAdapter {

    /**
     * Backing list of condition devices; a null list reads as zero rows in getCount.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    public Context mContext;

    public SceneIntelDeviceAddAdapter(Context context, List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> list) {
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
    public SceneListGetBean.ScenelistBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and have their views looked up; recycled rows take the holder
        // from their tag.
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

        // The list is indexed directly, so position must lie within mRecordInfos.
        final SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean recodeInfo = mRecordInfos.get(position);

        holder.tv_one_key_name.setText(recodeInfo.getDev_name());

        // A new listener per bind captures this row's device and position, since the recycled row
        // view may have shown another device before.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo, position);
            }
        });
        // The icon's resource id comes from MatchUtil, keyed by the device's dev_type.
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));

        return convertView;
    }

    public class ViewHolder {
        public ImageView iv_scene_show;
        public TextView tv_one_key_name;
        public ImageView iv_scene_show_right;
        public RelativeLayout rl_select_all;

    }

    /**
     * Stores the new list reference and asks the list view to redraw.
     */
    public void setDatas(List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> recordInfos) {
        this.mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }

    /**
     * Must be installed before a row is tapped, since the click handler calls it directly.
     */
    public OnClickListener onBinClickListener;

    public void setListener(OnClickListener listener) {
        this.onBinClickListener = listener;
    }

    public interface OnClickListener {
        /**
         * Receives the tapped condition device and its row index.
         */
        public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean, int possion);
    }
}
