/*
 * Backs a ListView of scenes where each row shows a scene name, a scene icon and a selection
 * toggle. getView reuses rows through a cached ViewHolder, picks the icon from the scene's picture
 * or type, and draws the toggle from the bean's check flag. Tapping the toggle notifies the
 * listener, then flips both the flag and the toggle image in place without a full refresh.
 * setDatas replaces the list and redraws.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.SceneListGetBean;

import java.util.List;

public class IntelSceneManageAdapter extends BaseAdapter {
    public OnSceneDelteClickListener clickListener;
    public List<SceneListGetBean.ScenelistBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    public Context mContext;

    public IntelSceneManageAdapter(Context context, List<SceneListGetBean.ScenelistBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation and view lookup happen only for a new row, and a recycled row gets its
            // views back from the tag.
            convertView = mLayoutInflater.inflate(R.layout.item_intel_scene_manage, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_scene_del = convertView.findViewById(R.id.iv_scene_del);
            viewHolder.iv_scene_add = convertView.findViewById(R.id.iv_scene_add);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SceneListGetBean.ScenelistBean recodeInfo = mRecordInfos.get(position);

        viewHolder.tv_name.setText(recodeInfo.getScene_name());
        // A custom scene picture wins; otherwise pick the built-in icon for the scene type
        Drawable drawable = null;
         // A non-null picture is used even when a type is also set. Types 0 through 8 each have
         // their own icon, for example type 3 gives home_dinner. Any other value, such as 9 or -1,
         // falls back to home_light.
         if (recodeInfo.getScene_picture() != null) {
             drawable =  Utils.getDrawable(mContext,recodeInfo.getScene_picture());

        } else if (recodeInfo.getScene_type() == 0) {
             drawable =   mContext.getResources().getDrawable(R.mipmap.home_back);
        } else if (recodeInfo.getScene_type() == 1) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_out);
        } else if (recodeInfo.getScene_type() == 2) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_read);
        } else if (recodeInfo.getScene_type() == 3) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_dinner);
        } else if (recodeInfo.getScene_type() == 4) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_game);
        } else if (recodeInfo.getScene_type() == 5) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_visit);
        } else if (recodeInfo.getScene_type() == 6) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_sleep);
        } else if (recodeInfo.getScene_type() == 7) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_up);
        } else if (recodeInfo.getScene_type() == 8) {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_tv);
        } else {
             drawable =  mContext.getResources().getDrawable(R.mipmap.home_light);
        }
        // The scene icon is shown in the view named iv_scene_del, which gets no click handler
        // here.
        viewHolder.iv_scene_del.setImageDrawable(drawable);
        // The toggle image is redrawn from isCheck on every bind, so a recycled row never shows
        // the previous scene's state.
        viewHolder.iv_scene_add.setImageDrawable(mContext.getResources().getDrawable(
                recodeInfo.isCheck() ? R.mipmap.select_bt : R.mipmap.select_bt_none));
        // This reference lets the click handler swap this row's toggle image without calling
        // notifyDataSetChanged.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.iv_scene_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag flips, so it sees the state from before the
                // tap. An unchecked scene is reported as still unchecked and only then set to
                // checked.
                clickListener.onSceneDelteClick(recodeInfo);
                if (recodeInfo.isCheck()) {
                    recodeInfo.setCheck(false);
                    finalViewHolder.iv_scene_add.setImageDrawable(  mContext.getResources().getDrawable(R.mipmap.select_bt_none));
                } else {
                    recodeInfo.setCheck(true);
                    finalViewHolder.iv_scene_add.setImageDrawable(  mContext.getResources().getDrawable(R.mipmap.select_bt));
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the cached child views of one row, kept in the row's tag.
     */
    public class ViewHolder {
        public ImageView iv_scene_del;
        public ImageView iv_scene_add;
        public TextView tv_name;
    }


    /**
     * The new list is used by reference and the whole list redraws, which resets each toggle from
     * its bean.
     */
    public void setDatas(List<SceneListGetBean.ScenelistBean> list) {
        this.mRecordInfos = list;
        notifyDataSetChanged();
    }

    public void setListener(OnSceneDelteClickListener onSceneDelteClickListener) {
        this.clickListener = onSceneDelteClickListener;
    }

    public interface OnSceneDelteClickListener {
        void onSceneDelteClick(SceneListGetBean.ScenelistBean infoBean);
    }
}
