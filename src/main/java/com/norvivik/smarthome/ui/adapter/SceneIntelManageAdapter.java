/*
 * Shows the smart-scene linkages in a manage list, one item_scene_manage row per linkage with its
 * name and a delete icon. Tapping the icon reports only the linkage's link_event_id to the
 * listener from setListener. Nothing here removes the row; the list changes only through setDatas
 * or through the caller's own list.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;

import java.util.List;

public class SceneIntelManageAdapter extends BaseAdapter {

    /**
     * Backing list of linkages; a null list reads as zero rows in getCount.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    public Context mContext;

    public SceneIntelManageAdapter(Context context, List<SceneSmartListGetBean.SceneLinkListBean> list) {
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
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their two views cached in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_scene_manage, null);
            holder = new ViewHolder();
            holder.iv_scene_del = convertView.findViewById(R.id.iv_scene_del);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // The list is indexed directly, so position must lie within mRecordInfos.
        final SceneSmartListGetBean.SceneLinkListBean recodeInfo = mRecordInfos.get(position);

        holder.tv_name.setText(recodeInfo.getLink_name());

        // A listener is attached per bind so the tap reports this row's link_event_id, not that of
        // a linkage shown earlier in the recycled view.
        holder.iv_scene_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSceneDelteClick(recodeInfo.getLink_event_id());
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView iv_scene_del;
        public TextView tv_name;

    }

    /**
     * Stores the new list reference and asks the list view to redraw.
     */
    public void setDatas(List<SceneSmartListGetBean.SceneLinkListBean> recordInfos) {
        this.mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }


    /**
     * Must be set through setListener before a delete icon is tapped, since the click handler
     * calls it directly.
     */
    public OnSceneDelteClickListener clickListener;

    public void setListener(OnSceneDelteClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnSceneDelteClickListener {

        /**
         * Receives the link_event_id of the linkage whose delete icon was tapped.
         */
        public void onSceneDelteClick(String link_event_id);
    }
}
