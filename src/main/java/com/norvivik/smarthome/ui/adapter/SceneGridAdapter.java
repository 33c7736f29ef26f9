/*
 * Renders the scene grid, a BaseAdapter over a list of scene beans. Each tile is inflated from
 * scene_gridview_item, its child views are cached in a ViewHolder tag, and it is coloured from the
 * scene's own picture and colour or, failing that, from its numeric scene type. setDatas swaps the
 * backing list and redraws. Taps on a tile's right-hand icon pass the scene and its position to
 * the listener installed by setListener.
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

public class SceneGridAdapter extends BaseAdapter {

    /**
     * Backing list, which may be null; in that case getCount reports zero tiles.
     */
    public List<SceneListGetBean.ScenelistBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    public Context context;

    public SceneGridAdapter(Context context, List<SceneListGetBean.ScenelistBean> list) {
        this.context = context;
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

//2阅读模式，3晚餐模式4，游戏模式5来访模式6睡眠模式，7起床模式，8追剧模式，9关灯模式

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled tile is available, so one is inflated, its child
        // views are looked up once and stored as the tag. Recycled tiles reuse that tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.scene_gridview_item, null);
            holder = new ViewHolder();
            holder.iv_picture = convertView.findViewById(R.id.iv_picture);
            holder.iv_scene_right = convertView.findViewById(R.id.iv_scene_right);
            holder.playback_grid_name = convertView.findViewById(R.id.playback_grid_name);
            holder.playback_device_num = convertView.findViewById(R.id.playback_device_num);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position past the end of the current list returns the tile unchanged instead of
        // reading out of bounds.
        if (position >= mRecordInfos.size()) {
            return convertView;
        }
        final SceneListGetBean.ScenelistBean recodeInfo = mRecordInfos.get(position);
        // These defaults stay when neither branch below replaces them. For example, a scene with
        // no picture and scene_type 12 keeps the light icon, blue tint and blue background.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.home_light);
        Drawable bg = context.getResources().getDrawable(R.drawable.bg_scene_blue);
        int color = context.getResources().getColor(R.color.blue_0);

        // A stored picture takes precedence: Utils derives the icon from it and the background and
        // tint from scene_colour, and scene_type is then ignored.
        if (recodeInfo.getScene_picture() != null) {
            drawable = Utils.getDrawable(context, recodeInfo.getScene_picture());
            bg = Utils.getBgDrawable(context, recodeInfo.getScene_colour());
            color=Utils.getSceneColor(context,recodeInfo.getScene_colour());

        } else {
            // Without a picture, the type picks the set. For example, type 3 gives home_dinner,
            // scene_orange_tint and bg_scene_orange, while types 0 and 2 share room_light_pag with
            // the blackground background.
            if (recodeInfo.getScene_type() == 0) {
                drawable = context.getResources().getDrawable(R.mipmap.home_back);
                color = context.getResources().getColor(R.color.room_light_pag);
                bg = context.getResources().getDrawable(R.drawable.blackground);
            } else if (recodeInfo.getScene_type() == 1) {
                drawable = context.getResources().getDrawable(R.mipmap.home_out);
                color = context.getResources().getColor(R.color.blue_0);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_blue);
            } else if (recodeInfo.getScene_type() == 2) {
                drawable = context.getResources().getDrawable(R.mipmap.home_read);
                color = context.getResources().getColor(R.color.room_light_pag);
                bg = context.getResources().getDrawable(R.drawable.blackground);
            } else if (recodeInfo.getScene_type() == 3) {
                drawable = context.getResources().getDrawable(R.mipmap.home_dinner);
                color = context.getResources().getColor(R.color.scene_orange_tint);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_orange);
            } else if (recodeInfo.getScene_type() == 4) {
                drawable = context.getResources().getDrawable(R.mipmap.home_game);
                color = context.getResources().getColor(R.color.scene_green_tint);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_green);
            } else if (recodeInfo.getScene_type() == 5) {
                drawable = context.getResources().getDrawable(R.mipmap.home_visit);
                color = context.getResources().getColor(R.color.blue_0);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_blue);
            } else if (recodeInfo.getScene_type() == 6) {
                drawable = context.getResources().getDrawable(R.mipmap.home_sleep);
                color = context.getResources().getColor(R.color.scene_orange_tint);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_orange);
            } else if (recodeInfo.getScene_type() == 7) {
                drawable = context.getResources().getDrawable(R.mipmap.home_up);
                color = context.getResources().getColor(R.color.scene_green_tint);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_green);
            } else if (recodeInfo.getScene_type() == 8) {
                drawable = context.getResources().getDrawable(R.mipmap.home_tv);
                color = context.getResources().getColor(R.color.scene_coffee_tint);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_coffee);
            } else if (recodeInfo.getScene_type() == 9) {
                // Type 9 produces the same three values as the defaults above.
                drawable = context.getResources().getDrawable(R.mipmap.home_light);
                color = context.getResources().getColor(R.color.blue_0);
                bg = context.getResources().getDrawable(R.drawable.bg_scene_blue);
            }
        }

        // The chosen colour tints both the icon and the scene name, so the two always match.
        holder.iv_picture.setImageDrawable(drawable);
        holder.iv_picture.setColorFilter(color);
        holder.playback_grid_name.setTextColor(color);
        convertView.setBackground(bg);

        holder.playback_grid_name.setText(recodeInfo.getScene_name());

        // A null device list shows zero devices; otherwise the count is the list size, so three
        // devices give "3个设备".
        holder.playback_device_num.setText(recodeInfo.getDevices() == null ? " 0 个设备" : recodeInfo.getDevices().size() + "个设备");
        // A new listener is attached on each bind so it carries this row's scene and position, not
        // those of a scene the recycled tile showed before.
        holder.iv_scene_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo, position);
            }
        });

        return convertView;
    }

    /**
     * Holds the four child views of one tile, kept as that tile's tag.
     */
    public class ViewHolder {
        public ImageView iv_picture;
        public ImageView iv_scene_right;
        public TextView playback_grid_name;
        public TextView playback_device_num;

    }

    /**
     * Stores the given list reference as the backing list and redraws the grid.
     */
    public void setDatas(List<SceneListGetBean.ScenelistBean> recordInfos) {
        this.mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }

    /**
     * Must be set through setListener before a right-hand icon is tapped, since the click handler
     * calls it directly.
     */
    public OnClickListener onBinClickListener;

    public void setListener(OnClickListener listener) {
        this.onBinClickListener = listener;
    }

    public interface OnClickListener {
        public void onClick(SceneListGetBean.ScenelistBean scenelistBean, int position);
    }
}
