/*
 * Renders one scene tile on the home screen from a ScenelistBean: a title, an icon and a
 * background, with one colour both tinting the icon and colouring the title. When the scene has
 * its own picture, the appearance comes from that picture and its colour. Otherwise it comes from
 * a fixed table keyed by the scene type number, with a blue home_light style as the fallback.
 * onFindViews has to run before onRefreshView, because the refresh writes into the views and root
 * view that onFindViews stores.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.SceneListGetBean;

public class HomeMessage02Holder extends BaseHolderRV {


    /**
     * Holds the most recent record passed to onRefreshView and is replaced on every refresh.
     */
    public SceneListGetBean.ScenelistBean recodeInfo;
    /**
     * Root view of the item, stored so that onRefreshView can set the background on the whole
     * tile.
     */
    public View itemView;
    public TextView tv_title2;
    public ImageView iv_home_img;

    public HomeMessage02Holder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapterRV, int position) {
        super(context, viewGroup, baseAdapterRV, position, R.layout.item_home_message02);
    }

    @Override
    public void onFindViews(View v) {
        itemView = v;
        tv_title2 = v.findViewById(R.id.tv_title2);
        iv_home_img = v.findViewById(R.id.iv_home_img);
    }

    @Override
    public void onRefreshView(Object recodeInfo, int position) {
        this.recodeInfo = (SceneListGetBean.ScenelistBean) recodeInfo;
        //场景
        tv_title2.setText(this.recodeInfo.getScene_name() == null ? this.recodeInfo.getSencename() : this.recodeInfo.getScene_name());
        // Defaults are loaded first, so a record with no picture and a type outside 0 to 9 still
        // shows home_light on bg_scene_blue tinted blue_0.
        Drawable icon = context.getResources().getDrawable(R.mipmap.home_light);
        Drawable background = context.getResources().getDrawable(R.drawable.bg_scene_blue);
        int color = context.getResources().getColor(R.color.blue_0);
        // A non-null picture bypasses the type table entirely. The icon comes from the picture
        // value through Utils, and both background and tint come from scene_colour.
        if (this.recodeInfo.getScene_picture() != null) {
            icon = Utils.getDrawable(context, this.recodeInfo.getScene_picture());
            background = Utils.getBgDrawable(context, this.recodeInfo.getScene_colour());
            color = Utils.getSceneColor(context, this.recodeInfo.getScene_colour());
        } else {
            // Each branch sets icon, tint and background together; for example, type 3 gives
            // home_dinner tinted scene_orange_tint on bg_scene_orange. Several types share a
            // palette and differ only in icon, such as 0 and 2, which both use room_light_pag on
            // blackground.
            if (this.recodeInfo.getSencetype() == 0) {//回家
                icon = context.getResources().getDrawable(R.mipmap.home_back);
                color = context.getResources().getColor(R.color.room_light_pag);
                background = context.getResources().getDrawable(R.drawable.blackground);
            } else if (this.recodeInfo.getSencetype() == 1) {//离家
                icon = context.getResources().getDrawable(R.mipmap.home_out);
                color = context.getResources().getColor(R.color.blue_0);
                background = context.getResources().getDrawable(R.drawable.bg_scene_blue);
            } else if (this.recodeInfo.getSencetype() == 2) {//阅读
                icon = context.getResources().getDrawable(R.mipmap.home_read);
                color = context.getResources().getColor(R.color.room_light_pag);
                background = context.getResources().getDrawable(R.drawable.blackground);
            } else if (this.recodeInfo.getSencetype() == 3) {//聚餐
                icon = context.getResources().getDrawable(R.mipmap.home_dinner);
                color = context.getResources().getColor(R.color.scene_orange_tint);
                background = context.getResources().getDrawable(R.drawable.bg_scene_orange);
            } else if (this.recodeInfo.getSencetype() == 4) {//运动
                icon = context.getResources().getDrawable(R.mipmap.home_game);
                color = context.getResources().getColor(R.color.scene_green_tint);
                background = context.getResources().getDrawable(R.drawable.bg_scene_green);
            } else if (this.recodeInfo.getSencetype() == 5) {//会客
                icon = context.getResources().getDrawable(R.mipmap.home_visit);
                color = context.getResources().getColor(R.color.blue_0);
                background = context.getResources().getDrawable(R.drawable.bg_scene_blue);
            } else if (this.recodeInfo.getSencetype() == 6) {//睡眠
                icon = context.getResources().getDrawable(R.mipmap.home_sleep);
                color = context.getResources().getColor(R.color.scene_orange_tint);
                background = context.getResources().getDrawable(R.drawable.bg_scene_orange);
            } else if (this.recodeInfo.getSencetype() == 7) {//起床
                icon = context.getResources().getDrawable(R.mipmap.home_up);
                color = context.getResources().getColor(R.color.scene_green_tint);
                background = context.getResources().getDrawable(R.drawable.bg_scene_green);
            } else if (this.recodeInfo.getSencetype() == 8) {//影音
                icon = context.getResources().getDrawable(R.mipmap.home_tv);
                color = context.getResources().getColor(R.color.scene_coffee_tint);
                background = context.getResources().getDrawable(R.drawable.bg_scene_coffee);
            } else if (this.recodeInfo.getSencetype() == 9) {//自定义
                icon = context.getResources().getDrawable(R.mipmap.home_light);
                color = context.getResources().getColor(R.color.blue_0);
                background = context.getResources().getDrawable(R.drawable.bg_scene_blue);
            }
        }
        iv_home_img.setImageDrawable(icon);
        // setColorFilter with a plain colour tints the whole icon with the same colour as the
        // title, so a multicoloured image shows as a single colour.
        iv_home_img.setColorFilter(color);
        tv_title2.setTextColor(color);
         itemView.setBackground(background);
    }
}
