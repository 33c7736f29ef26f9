/*
 * Shows scene names in a list and lets only scenes of type 9 be deleted. getView recycles rows
 * through a ViewHolder tag and hides the delete icon for other types. A tap on the icon goes to
 * the listener with the scene's uuid. setDatas swaps the list and redraws it.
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
import com.norvivik.smarthome.model.bean.SceneListGetBean;

import java.util.List;

public class SceneManageAdapter extends BaseAdapter {

    public List<SceneListGetBean.ScenelistBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnSceneDelteClickListener clickListener;

    public SceneManageAdapter(Context context, List<SceneListGetBean.ScenelistBean> mRecordInfos) {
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
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its views cached only when convertView is null; otherwise the
        // holder stored in the tag is reused.
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_scene_manage, null);

            holder = new ViewHolder();

            holder.iv_scene_del = convertView.findViewById(R.id.iv_scene_del);
            holder.tv_name = convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SceneListGetBean.ScenelistBean recodeInfo = mRecordInfos.get(position);

        holder.tv_name.setText(recodeInfo.getScene_name());

        // Type 9 rows show the delete icon with no text padding; other rows hide it with GONE, so
        // it takes no space, and indent the name by 100 pixels instead.
        if(recodeInfo.getScene_type()==9){
            holder.iv_scene_del.setVisibility(View.VISIBLE);
            holder.tv_name.setPadding(0,0,0,0);
        }else{
            holder.iv_scene_del.setVisibility(View.GONE);
            holder.tv_name.setPadding(100,0,0,0);
        }
        // The listener is called without a null check, so setListener must be called before any
        // type 9 row can be tapped; the caller receives the row's scene_uuid.
        holder.iv_scene_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSceneDelteClick(recodeInfo.getScene_uuid());
            }
        });


        return convertView;
    }

    /**
     * Takes the new list as it is; a null list shows zero rows.
     */
    public void setDatas(List<SceneListGetBean.ScenelistBean> recordInfos) {
        mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }

    public void setListener(OnSceneDelteClickListener onBinClickListener) {
        this.clickListener = onBinClickListener;

    }

    /**
     * Receives the uuid of the scene whose delete icon was tapped.
     */
    public interface OnSceneDelteClickListener {
        public void onSceneDelteClick(String scene_uuid);
    }

    public class ViewHolder {
        public ImageView iv_scene_del;
        public TextView tv_name;

    }

}
