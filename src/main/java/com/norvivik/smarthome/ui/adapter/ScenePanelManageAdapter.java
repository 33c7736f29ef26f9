/*
 * Shows scenes as selectable rows, each with a scene picture, a name and a check mark that follows
 * the scene's isCheck flag. getView takes the picture from the scene's own scene_picture when
 * there is one, and otherwise from a fixed icon for each scene_type. A tap on the whole row goes
 * to the listener with the scene record. The adapter never changes isCheck itself, so a changed
 * flag shows only after the list is redrawn, for example through setDatas.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.SceneListGetBean;

import java.util.List;

public class ScenePanelManageAdapter extends BaseAdapter {

    public List<SceneListGetBean.ScenelistBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnSceneDelteClickListener clickListener;

    public ScenePanelManageAdapter(Context context, List<SceneListGetBean.ScenelistBean> mRecordInfos) {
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
        // A row is inflated and its four views cached only when convertView is null; recycled rows
        // reuse the holder from the tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_scene_panel_manage, null);

            holder = new ViewHolder();

            holder.iv_scene_del = convertView.findViewById(R.id.iv_scene_del);
            holder.item_parent = convertView.findViewById(R.id.item_parent);
            holder.iv_scene_add = convertView.findViewById(R.id.iv_scene_add);
            holder.tv_name = convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SceneListGetBean.ScenelistBean recodeInfo = mRecordInfos.get(position);

        holder.tv_name.setText(recodeInfo.getScene_name());

        Drawable drawable;
        // A stored picture takes priority over the type, and Utils.getDrawable turns it into a
        // drawable.
        if (recodeInfo.getScene_picture() != null) {
            drawable = Utils.getDrawable(mContext, recodeInfo.getScene_picture());
        } else {
            // Types 0 to 8 each have their own mipmap icon; any other type falls back to
            // home_light. For example, type 5 gives home_visit, while type 12 or -1 gives
            // home_light.
            if (recodeInfo.getScene_type() == 0) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_back);
            } else if (recodeInfo.getScene_type() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_out);
            } else if (recodeInfo.getScene_type() == 2) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_read);
            } else if (recodeInfo.getScene_type() == 3) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_dinner);
            } else if (recodeInfo.getScene_type() == 4) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_game);
            } else if (recodeInfo.getScene_type() == 5) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_visit);
            } else if (recodeInfo.getScene_type() == 6) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_sleep);
            } else if (recodeInfo.getScene_type() == 7) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_up);
            } else if (recodeInfo.getScene_type() == 8) {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_tv);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.home_light);
            }
        }

        // Set on every bind from isCheck alone, so a recycled row never keeps another scene's
        // check mark.
        if (recodeInfo.isCheck()) {
            holder.iv_scene_add.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.select_bt));
        } else {
            holder.iv_scene_add.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.select_bt_none));
        }

        // iv_scene_del gets the scene picture chosen above, while iv_scene_add carries the check
        // mark.
        holder.iv_scene_del.setImageDrawable(drawable);
        // The whole row is the tap target; clickListener is called without a null check, so
        // setListener must be called before rows are tapped.
        holder.item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSceneDelteClick(recodeInfo);
            }
        });


        return convertView;
    }

    /**
     * Replaces the list reference without copying and redraws; null shows zero rows.
     */
    public void setDatas(List<SceneListGetBean.ScenelistBean> recordInfos) {
        mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }

    public void setListener(OnSceneDelteClickListener onBinClickListener) {
        this.clickListener = onBinClickListener;

    }

    public interface OnSceneDelteClickListener {
        /**
         * Receives the tapped scene record, whose isCheck flag decides the mark drawn on the next
         * redraw.
         */
        public void onSceneDelteClick(SceneListGetBean.ScenelistBean bean);
    }

    public class ViewHolder {
        public ImageView iv_scene_del;
        public ImageView iv_scene_add;
        public TextView tv_name;
        public RelativeLayout item_parent;

    }

}
