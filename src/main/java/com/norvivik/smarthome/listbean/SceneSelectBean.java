/*
 * Binds one scene from the scene list as a selectable row with an icon, a name and a selection
 * marker. The icon is the scene's own picture when it has one, turned into a drawable by
 * Utils.getDrawable, and otherwise a built-in image picked by scene_type. isSeleced is set by
 * whoever owns the list and is only read here, so a change shows up on the next bind.
 */
package com.norvivik.smarthome.listbean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.SceneListGetBean;

public class SceneSelectBean extends Cell {
    public boolean isSeleced = false;
    public SceneListGetBean.ScenelistBean data;

    public SceneSelectBean(SceneListGetBean.ScenelistBean data) {
        this.data = data;
    }

    public SceneListGetBean.ScenelistBean getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        Context con = viewHolder.getContext();
        Drawable gvs;
        // Any non-null scene_picture wins over scene_type.
        if (data.getScene_picture() != null) {
            gvs = Utils.getDrawable(con, data.getScene_picture());
        } else if (data.getScene_type() == 0) {
            gvs = con.getResources().getDrawable(R.mipmap.home_back);
        } else if (data.getScene_type() == 1) {
            gvs = con.getResources().getDrawable(R.mipmap.home_out);
        } else if (data.getScene_type() == 2) {
            gvs = con.getResources().getDrawable(R.mipmap.home_read);
        } else if (data.getScene_type() == 3) {
            gvs = con.getResources().getDrawable(R.mipmap.home_dinner);
        } else if (data.getScene_type() == 4) {
            gvs = con.getResources().getDrawable(R.mipmap.home_game);
        } else if (data.getScene_type() == 5) {
            gvs = con.getResources().getDrawable(R.mipmap.home_visit);
        } else if (data.getScene_type() == 6) {
            gvs = con.getResources().getDrawable(R.mipmap.home_sleep);
        } else if (data.getScene_type() == 7) {
            gvs = con.getResources().getDrawable(R.mipmap.home_up);
        } else if (data.getScene_type() == 8) {
            gvs = con.getResources().getDrawable(R.mipmap.home_tv);
        } else if (data.getScene_type() == 9) {
            gvs = con.getResources().getDrawable(R.mipmap.home_light);
        } else {
            gvs = con.getResources().getDrawable(R.mipmap.home_light);
        }
        viewHolder.getImageView(R.id.iv_scene_del).setImageDrawable(gvs);
        // Only the marker's selected state is set here; how a selected marker looks is left to its
        // drawable.
        viewHolder.getImageView(R.id.selected_img).setSelected(isSeleced);
        viewHolder.setText(R.id.sceneName, data.getScene_name());
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_scene_select_layout, parent);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
