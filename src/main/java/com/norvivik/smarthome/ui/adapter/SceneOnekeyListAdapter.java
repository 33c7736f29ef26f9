/*
 * Binds a list of scene devices to list rows, one row per DevicelistBean. Each row shows the
 * device name, a type icon, and either a tag flow of configured endpoint states or a two-column
 * grid of Item51 text cells. getView picks between the two by dev type. Most types get a
 * TagAdapter whose getView parses each checked endpoint's property values and inflates a per-type
 * tag layout, while a fixed set of types turns endpoints into cells for an RVBaseAdapter. Row
 * clicks and long clicks go to the OnClickListener given to setListener, and sceneType picks both
 * the right-hand icon and which click callback runs. Binding an air-conditioner panel endpoint can
 * rewrite that bean's mac and name in place.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean.ScenelistBean.DevicelistBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 场景设备列表adapter
 */

public class SceneOnekeyListAdapter extends BaseAdapter {
    /**
     * Row data, held by reference as passed to the constructor or setDatas; null is accepted and
     * yields zero rows. Beans in it are changed in place when an air-conditioner panel tag is
     * bound.
     */
    public List<DevicelistBean> mRecordInfos; // 场景设备列表bean
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    /**
     * Receives normal clicks, delete-mode clicks and long presses. The click handlers call it
     * without a null check, so setListener has to run before rows can be tapped.
     */
    public OnClickListener onBinClickListener; // 控制监听类

    /**
     * Scratch colour for the grid branch. Each endpoint writes darker_gray or room_light_pag here
     * just before an Item51 is built with it, so between binds it only holds whatever the last
     * handled endpoint wrote.
     */
    public int colorSet;
    /**
     * Row mode. 0 shows R.mipmap.ic_right and any other value shows R.mipmap.dele, while a click
     * reaches onDelClick only when the value is exactly 1. The icon uses the value read at bind
     * time, the click callback the value read at tap time.
     */
    public int sceneType = 0;

    /**
     * Stores the caller's list itself rather than a copy, so changes made to it later appear after
     * notifyDataSetChanged.
     */
    public SceneOnekeyListAdapter(Context mContext, List<DevicelistBean> mRecordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = mRecordInfos;
        // Inflater created once from the given context and reused for every new row.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list counts as empty, so the adapter can be attached to a ListView before any data
     * arrives.
     */
    @Override
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public SceneListGetBean.ScenelistBean getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Caches the child views of scene_listview_onekey_change so that a recycled row skips
     * findViewById. A row holds both the tag layout and the RecyclerView. getView shows one and
     * hides the other on every bind, because a recycled row may have last shown the other mode.
     */
    public class ViewHolder {
        public TextView tv_one_key_name; // 场景设备名字
        public RelativeLayout rl_select_all; // 设备详情布局
        public TagFlowLayout ll_add_scene; // tag布局
        public RecyclerView recyclerView;
        public ImageView iv_scene_show_right; // 右边图标
        public ImageView iv_scene_show; // 设备图标
    }

    /**
     * Reuses convertView when one is given, then sets the name, the icons and the listeners, and
     * fills either the tag flow or the grid from the bean at position. Everything is set again on
     * each call because a recycled row still carries the previous bean's texts, adapters and
     * listeners. position must be a valid index into mRecordInfos.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // With no parent given, the root layout's own layout attributes are not turned into
            // layout params at inflation; the list applies its own when it attaches the row.
            convertView = mLayoutInflater.inflate(R.layout.scene_listview_onekey_change, null);
            holder = new ViewHolder();
            holder.iv_scene_show = convertView.findViewById(R.id.iv_scene_show);
            holder.tv_one_key_name = convertView.findViewById(R.id.tv_one_key_name);
            holder.iv_scene_show_right = convertView.findViewById(R.id.iv_scene_show_right);
            holder.ll_add_scene = convertView.findViewById(R.id.ll_add_scene);
            holder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            holder.recyclerView = convertView.findViewById(R.id.recyclerView);

            // The holder travels with the row as its tag. The cast in the else branch relies on
            // every convertView handed back here having been created by this branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so that the click listeners and the TagAdapter below can capture it; they
        // all work on this same bean object from the list, not on a copy.
        final DevicelistBean recodeInfo = mRecordInfos.get(position);
        holder.tv_one_key_name.setText(recodeInfo.getName()); // 设置场景设备名字
        // Listeners are replaced on every bind so that a recycled row reports its current bean and
        // position, not those of the row it was first made for.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sceneType is read when the tap happens, so a setSceneType call changes the
                // callback without a rebind.
                if (sceneType == 1) {
                    onBinClickListener.onDelClick(recodeInfo, position);
                } else {
                    onBinClickListener.onClick(recodeInfo, position);
                }
            }
        });

        holder.rl_select_all.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onBinClickListener.onLongClick();
                // Returning true marks the long press as consumed, so the plain click listener
                // does not also fire when the finger lifts.
                return true;
            }
        });

        // The icon only changes on a bind; setSceneType does not call notifyDataSetChanged, so
        // visible rows keep their old icon until the list is refreshed.
        if (sceneType == 0) {
            holder.iv_scene_show_right.setImageResource(R.mipmap.ic_right);
        } else {
            holder.iv_scene_show_right.setImageResource(R.mipmap.dele);
        }

        // The type icon comes from MatchUtil by dev type; the same type is read again just below
        // to choose the display mode.
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));

        // Every type kept out of the tag mode by the condition below has its own branch in the
        // grid part further down. A type added to the condition without such a branch would get an
        // empty grid, and any type left out of it falls to the tag part.
        int devType = recodeInfo.getDev_type();
        // 以下类型用网格列表显示节点状态，其余类型用标签显示已选节点
        if (devType != 51 && devType != 82 && devType != 20 && devType != 84 && devType != 86 && devType != 83
                && devType != 87 && devType != 64 && devType != 65 && devType != 66 && devType != 67
                && devType != 75 && devType != 35 && devType != 36 && devType != 85 && devType != 108) {
            // Both views are toggled because the holder may have last shown a row in grid mode.
            holder.recyclerView.setVisibility(View.GONE);
            holder.ll_add_scene.setVisibility(View.VISIBLE);
            // Only endpoints whose isCheck is true become tags. getEndpoints must not return null
            // here, since it is dereferenced directly. An empty result gives a TagAdapter with no
            // tags and an empty flow layout.
            List<EndpointsBean> endpoints = new ArrayList<>();
            for (int i = 0; i < recodeInfo.getEndpoints().size(); i++) {
                if (recodeInfo.getEndpoints().get(i).isCheck()) {
                    endpoints.add(recodeInfo.getEndpoints().get(i));
                }
            }
            // Built fresh on each bind. Its getView runs once per checked endpoint and inflates a
            // new tag view each time. The layout and content are chosen by the dev type of
            // recodeInfo, tested in this order: 34; 46 or 101; 37; 92; 44 or 102; 55, 45 or 107;
            // 106; every other type except 109 and 110; and last 109 or 110.
            TagAdapter<EndpointsBean> adapter = new TagAdapter<EndpointsBean>(endpoints) {
                @Override
                public View getView(FlowLayout flowLayout, int pos, EndpointsBean endpointsBean) {
                    View view;
                    // Type 34: a switch line plus an optional brightness line, shown in
                    // tv_last_value only when a non-switch property is present.
                    if (recodeInfo.getDev_type() == 34) {
                        view = Global.inflate(R.layout.item_add_intel_child, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);
                        TextView tv_last_value = view.findViewById(R.id.tv_last_name);
                        TextView tv_state = view.findViewById(R.id.tv_state); // 配置结果
                        tv_name.setText("开关:");
                        tv_last_value.setVisibility(View.GONE);
                        // Every property is read. One of type 0 sets 开 or 关 depending on whether
                        // the value is 0, and any other type reveals tv_last_value as a brightness
                        // percent. With several properties of one kind, the last one wins.
                        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                            EndpointsBean.PropertiesBean propertiesBean = endpointsBean.getProperties().get(i);
                            int light_bright;
                            // Number parsing used throughout this class. If the value's text has a
                            // dot after its first character, only the part before the dot is
                            // parsed, so 75.0 gives 75, -1.0 gives -1 and 0.5 gives 0. Without
                            // such a dot the value must already be an Integer, or the cast throws
                            // ClassCastException.
                            if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                light_bright = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                            } else {
                                light_bright = (Integer) propertiesBean.getValue();
                            }
                            if (propertiesBean.getProperty_type() == 0) {
                                if (light_bright == 0) {
                                    tv_value.setText("关");

                                } else {
                                    tv_value.setText("开");
                                }
                            } else {
                                tv_last_value.setVisibility(View.VISIBLE);
                                tv_last_value.setText("亮度： " + light_bright + "%");
                            }
                        }

                        // A non-zero addResult shows tv_state and tints the texts room_light_pag.
                        // Zero hides tv_state with INVISIBLE, which keeps its space so the tag
                        // keeps the same size, and tints the texts darker_gray.
                        if (endpointsBean.getAddResult() != 0) {
                            tv_state.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                            tv_last_value.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                        } else {
                            tv_state.setVisibility(View.INVISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                            tv_last_value.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                        }
                    } else if (recodeInfo.getDev_type() == 46 || recodeInfo.getDev_type() == 101) {
                        // Logs the whole endpoint as JSON, creating a new Gson for each tag.
                        Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpointsBean));
                        view = Global.inflate(R.layout.item_add_onekey_set, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);
                        TextView tv_state = view.findViewById(R.id.tv_state); // 配置结果
                        List<EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        int on_off = 0; // 开关
                        String speedText = "低";
                        if (properties != null && properties.size() > 1) {
                            for (EndpointsBean.PropertiesBean propertiesBean : properties) {
                                int value;
                                if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                    value = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                } else {
                                    value = (Integer) propertiesBean.getValue();
                                }
                                if (propertiesBean.getProperty_type() == 0) { // 开关
                                    // Only a value of exactly 1 counts as on; 2 or any other
                                    // non-zero value is treated as off.
                                    on_off = value == 1 ? 1 : 0;
                                } else if (propertiesBean.getProperty_type() == 17) { // 风速
                                    if (value <= 1) {
                                        speedText = "低";
                                    } else if (value == 2) {
                                        speedText = "中";
                                    } else {
                                        speedText = "高";
                                    }
                                }
                            }
                        }
                        // When the device is off the speed is not shown, even if a type 17
                        // property was parsed.
                        if (on_off != 0) {
                            // 开
                            tv_name.setText("风速：");
                            tv_value.setText(speedText);
                        } else {
                            // 关
                            tv_name.setText("开关：");
                            tv_value.setText("关");
                        }
                        if (endpointsBean.getAddResult() != 0) {
                            tv_state.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                        } else {
                            tv_state.setVisibility(View.INVISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                        }
                    } else if (recodeInfo.getDev_type() == 37) {
                        Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpointsBean));
                        view = Global.inflate(R.layout.item_add_onekey, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);
                        int speed = 0;
                        String speedText = "低";

                        List<EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        if (properties != null && properties.size() >= 1) {
                            for (EndpointsBean.PropertiesBean propertiesBean : properties) {
                                int p_value;
                                if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                    p_value = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                } else {
                                    p_value = (Integer) propertiesBean.getValue();
                                }
                                // Speed codes here are based at 241: 241 or less is 低, 242 is 中
                                // and anything above is 高. speed keeps the raw code for the test
                                // below.
                                if (propertiesBean.getProperty_type() == 17) {  // 风速
                                    if (p_value <= 241) {
                                        speed = p_value;
                                        speedText = "低";
                                    } else if (p_value == 242) {
                                        speed = p_value;
                                        speedText = "中";
                                    } else {
                                        speed = p_value;
                                        speedText = "高";
                                    }
                                }
                            }
                        }
                        // A code under 241 still sets speedText to 低 but fails this test, so 240
                        // shows 开关：关 while 243 shows 风速：高. With no type 17 property, speed stays 0
                        // and the tag also reads 开关：关.
                        if (speed >= 241) {
                            tv_name.setText("风速：");
                            tv_value.setText(speedText);
                        } else {
                            tv_name.setText("开关：");
                            tv_value.setText("关");
                        }

                    } else if (recodeInfo.getDev_type() == 92) {
                        Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpointsBean));
                        view = Global.inflate(R.layout.item_add_onekey_dimmer, flowLayout);
                        TextView tv_name_01 = view.findViewById(R.id.tv_name);// 开关
                        TextView tv_name_02 = view.findViewById(R.id.tv_name2); // 场景
                        LinearLayout ll_add_color = view.findViewById(R.id.ll_add_color);
                        LinearLayout ll_add_scene = view.findViewById(R.id.ll_add_scene);
                        TextView tv_name_03 = view.findViewById(R.id.tv_name3);
                        TextView tv_name_04 = view.findViewById(R.id.tv_name4);
                        TextView tv_name_05 = view.findViewById(R.id.tv_name5);
                        TextView tv_name_06 = view.findViewById(R.id.tv_name6);
                        List<EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        int on_off = 0;
                        String sceneText = "普通模式";
                        int light = 0;
                        boolean isScene = false;
                        boolean isColor = false;
                        // Empty placeholder. isColor becomes true only in the branch that also
                        // assigns rgb from hsb2rgb, and rgb is only indexed when isColor is true.
                        int[] rgb = new int[0];
                        // Needs at least two properties; with fewer, on_off stays 0 and the tag
                        // shows only 开关：关.
                        if (properties != null && properties.size() > 1) {

                            for (EndpointsBean.PropertiesBean propertiesBean : properties) {
                                int value;
                                if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                    value = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                } else {
                                    value = (Integer) propertiesBean.getValue();
                                }

                                if (propertiesBean.getProperty_type() == 0) { // 开关
                                    on_off = value == 1 ? 1 : 0;
                                } else if (propertiesBean.getProperty_type() == 41) { // 场景
                                    if (value == 0) {
                                        sceneText = "普通模式";
                                    } else if (value == 1) {
                                        sceneText = "白光模式";
                                    } else if (value == 2) {
                                        sceneText = "单色渐变";
                                    } else if (value == 3) {
                                        sceneText = "单色呼吸";
                                    } else if (value == 4) {
                                        sceneText = "单色闪烁";
                                    } else if (value == 5) {
                                        sceneText = "三色渐变";
                                    } else if (value == 6) {
                                        sceneText = "七色渐变";
                                    } else if (value == 7) {
                                        sceneText = "三色跳变";
                                    } else {
                                        sceneText = "七色跳变";
                                    }
                                    isScene = propertiesBean.isCheck();
                                } else if (propertiesBean.getProperty_type() == 42) { // 颜色参数：亮度、饱和度、色度
                                    // As with the scene, the colour is shown only when this
                                    // property itself is checked.
                                    isColor = propertiesBean.isCheck();
                                    // Property 42 packs three fields in one int: brightness in
                                    // bits 16 and up, saturation in bits 8 to 15, hue in bits 0 to
                                    // 7. For example, 3341952 = (50 << 16) + (254 << 8) + 128.
                                    // That gives light 50, saturation 254 and hue 128, so hsb2rgb
                                    // receives hue about 181.4, saturation 1.0 and brightness 0.5.
                                    light = value >> 16;
                                    int saturation = (value - (light << 16)) >> 8;
                                    int hue = value - (light << 16) - (saturation << 8); // 色度

                                    // Hue and saturation are on a 0 to 254 scale and are mapped to
                                    // degrees and to 0..1 by float division; light is treated as a
                                    // percent and divided by 100.
                                    rgb = Utils.hsb2rgb(hue * 360 / 254.0f, saturation / 254.0f, light / 100.0f);
                                }
                            }
                        }

                        // When on, a checked scene puts its name in ll_add_scene. A checked colour
                        // also makes ll_add_scene visible. The colour then goes to ll_add_color
                        // through tv_name_05 and tv_name_06 when a scene is shown as well, or to
                        // tv_name_03 and tv_name_04 when it is not. It is shown as text colour,
                        // and the light as a percent.
                        if (on_off != 0) {
                            tv_name_01.setText("开关：开");

                            if (isScene) {
                                tv_name_02.setText("场景：" + sceneText);
                                ll_add_scene.setVisibility(View.VISIBLE);
                            } else {
                                ll_add_scene.setVisibility(View.GONE);
                            }

                            if (isColor) {
                                ll_add_scene.setVisibility(View.VISIBLE);

                                if (isScene) {
                                    ll_add_color.setVisibility(View.VISIBLE);
                                    tv_name_05.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                                    tv_name_06.setText(light + "%");
                                } else {
                                    ll_add_color.setVisibility(View.GONE);
                                    tv_name_03.setVisibility(View.VISIBLE);
                                    tv_name_04.setVisibility(View.VISIBLE);
                                    tv_name_03.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                                    tv_name_04.setText(light + "%");
                                }

                            } else {
                                ll_add_color.setVisibility(View.GONE);
                            }

                        } else {
                            // When off, both sub-layouts are hidden whatever the scene and colour
                            // flags say.
                            tv_name_01.setText("开关：关");
                            ll_add_scene.setVisibility(View.GONE);
                            ll_add_color.setVisibility(View.GONE);
                        }
                    } else if (recodeInfo.getDev_type() == 44 || recodeInfo.getDev_type() == 102) {
                        view = Global.inflate(R.layout.item_add_air_cfg, flowLayout);
                        TextView tv_name_01 = view.findViewById(R.id.tv_name);// 开关
                        TextView tv_value_01 = view.findViewById(R.id.tv_value); // 温度
                        TextView tv_name_02 = view.findViewById(R.id.tv_name_2); // 模式
                        TextView tv_value_02 = view.findViewById(R.id.tv_value_2); // 风速
                        TextView tv_name_03 = view.findViewById(R.id.tv_name_3); // 扫风
                        TextView tv_value_03 = view.findViewById(R.id.tv_value_3); // 湿度
                        List<EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        if (properties != null) {
                            // With a null first value nothing below runs, and all six texts keep
                            // the inflated layout's content.
                            if (properties.get(0).getValue() != null) {
                                String mac = recodeInfo.getMac();
                                AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                try {
                                    // The try reads the map form of the panel config. Any failure
                                    // drops to the catch, which takes the value when it is an
                                    // already built CfgListBean. Failures include the value not being a
                                    // Map or a number printed without a dot.
                                    Map<?, ?> rhMap = (Map<?, ?>) properties.get(0).getValue();
                                    cfgListBean.setOn_off(Integer.parseInt(rhMap.get("on_off").toString().substring(0, rhMap.get("on_off").toString().indexOf("."))));
                                    cfgListBean.setMode(Integer.parseInt(rhMap.get("mode").toString().substring(0, rhMap.get("mode").toString().indexOf("."))));
                                    cfgListBean.setTemp(Integer.parseInt(rhMap.get("temp").toString().substring(0, rhMap.get("temp").toString().indexOf("."))));
                                    cfgListBean.setWind_speed(Integer.parseInt(rhMap.get("wind_speed").toString().substring(0, rhMap.get("wind_speed").toString().indexOf("."))));
                                    // When panel_id is present and the mac has neither a dot after
                                    // its first character nor an ampersand, the panel id is
                                    // appended and written back to the list's bean; for example,
                                    // abc with panel_id 3.0 becomes abc&3. The ampersand test
                                    // stops later binds of the same bean from appending a second
                                    // time.
                                    if (rhMap.get("panel_id") != null) {
                                        String panelId = rhMap.get("panel_id").toString().substring(0, rhMap.get("panel_id").toString().indexOf("."));
                                        cfgListBean.setPanel_id(Integer.parseInt(panelId));
                                        if (mac.indexOf(".") <= 0 && mac.indexOf("&") < 0) {
                                            mac = mac + "&" + panelId;
                                            recodeInfo.setMac(mac);
                                            // Looks up a stored device by the combined mac and
                                            // renames the bean only when the stored name is not
                                            // empty. The row's name text was set before this tag
                                            // was built, so a new name appears on the row's next
                                            // bind.
                                            final DevicePropertyBean.DevicelistBean deviceListBean = MyDbHelper.qureyDeviceNamebymac(mac);
                                            if (deviceListBean != null && !StringUtils.isEmpty(deviceListBean.getName())) {
                                                recodeInfo.setName(deviceListBean.getName());
                                            }
                                        }
                                    }

                                    if (rhMap.get("panel_name") != null) {
                                        // panel_name, room_name and roomid are optional and are
                                        // copied as their string form only when present.
                                        cfgListBean.setPanel_name(rhMap.get("panel_name").toString());
                                    }

                                    if (rhMap.get("room_name") != null) {
                                        cfgListBean.setRoom_name(rhMap.get("room_name").toString());
                                    }

                                    if (rhMap.get("roomid") != null) {
                                        cfgListBean.setRoomid(rhMap.get("roomid").toString());
                                    }
                                    // State 1 is set only when reading the map gets this far; an
                                    // earlier failure skips it.
                                    cfgListBean.setState(1);
                                    // humidity and wind_dir are optional keys; when they are
                                    // absent, those fields keep whatever a new CfgListBean holds.
                                    if (rhMap.get("humidity") != null) {
                                        cfgListBean.setHumidity(Integer.parseInt(rhMap.get("humidity").toString().substring(0, rhMap.get("humidity").toString().indexOf("."))));
                                    }
                                    if (rhMap.get("wind_dir") != null) {
                                        cfgListBean.setWind_dir(Integer.parseInt(rhMap.get("wind_dir").toString().substring(0, rhMap.get("wind_dir").toString().indexOf("."))));
                                    }
                                } catch (Exception e) {
                                    // This is also reached after some setters above have run. A
                                    // value already built as a CfgListBean replaces the
                                    // half-filled cfgListBean; otherwise the half-filled one is
                                    // kept. Changes already made to recodeInfo are kept.
                                    Object value = properties.get(0).getValue();
                                    if (value instanceof AcPanelBean.CfgListBean) {
                                        cfgListBean = (AcPanelBean.CfgListBean) value;
                                    }
                                }

                                // Display mapping: on_off 0 reads off and anything else on. Modes
                                // 0 to 3 have names, and any other mode shows 送风.
                                if (cfgListBean.getOn_off() == 0) {
                                    tv_name_01.setText("开关: 关");
                                } else {
                                    tv_name_01.setText("开关: 开");
                                }
                                tv_value_01.setText("温度: " + cfgListBean.getTemp() + "℃");
                                if (cfgListBean.getMode() == 0) {
                                    tv_name_02.setText("模式: 自动");
                                } else if (cfgListBean.getMode() == 1) {
                                    tv_name_02.setText("模式: 制冷");
                                } else if (cfgListBean.getMode() == 2) {
                                    tv_name_02.setText("模式: 除湿");
                                } else if (cfgListBean.getMode() == 3) {
                                    tv_name_02.setText("模式: 制热");
                                } else {
                                    tv_name_02.setText("模式: 送风");
                                }
                                // Speeds 1 and 5 read differently for type 44 and type 102, so
                                // speed 1 shows 低风 on 44 and 超低 on 102. A speed outside 0 to 5
                                // sets no text, leaving the layout's own text.
                                if (cfgListBean.getWind_speed() == 0) {
                                    tv_value_02.setText("风速: 自动");
                                } else if (cfgListBean.getWind_speed() == 1) {
                                    tv_value_02.setText(recodeInfo.getDev_type() == 44 ? "风速: 低风" : "风速: 超低");
                                } else if (cfgListBean.getWind_speed() == 2) {
                                    tv_value_02.setText("风速: 低风");
                                } else if (cfgListBean.getWind_speed() == 3) {
                                    tv_value_02.setText("风速: 中风");
                                } else if (cfgListBean.getWind_speed() == 4) {
                                    tv_value_02.setText("风速:  高风");
                                } else if (cfgListBean.getWind_speed() == 5) {
                                    tv_value_02.setText(recodeInfo.getDev_type() == 44 ? "风速: 高风" : "风速: 超高");
                                }

                                // Sweep codes 0 to 2 have names; any other code shows 不扫风.
                                if (cfgListBean.getWind_dir() == 0) {
                                    tv_name_03.setText("扫风: 上下扫风");
                                } else if (cfgListBean.getWind_dir() == 1) {
                                    tv_name_03.setText("扫风: 上下左右扫风");
                                } else if (cfgListBean.getWind_dir() == 2) {
                                    tv_name_03.setText("扫风: 左右扫风");
                                } else {
                                    tv_name_03.setText("扫风: 不扫风");
                                }

                                // Humidity 0 is 低, 1 is 中, and every other value is 高.
                                if (cfgListBean.getHumidity() == 0) {
                                    tv_value_03.setText("湿度: 低");
                                } else if (cfgListBean.getHumidity() == 1) {
                                    tv_value_03.setText("湿度: 中");
                                } else {
                                    tv_value_03.setText("湿度: 高");
                                }
                            }
                        }
                    } else if (recodeInfo.getDev_type() == 55 || recodeInfo.getDev_type() == 45
                            || recodeInfo.getDev_type() == 107) {
                        view = Global.inflate(R.layout.item_add_onekey1, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_name2);
                        TextView tv_state = view.findViewById(R.id.tv_state); // 配置结果
                        // temp starts at 5 and keeps that value when there is no type 15 property,
                        // so an endpoint that is on but has none reads 设定温度:5℃.
                        int temp = 5;
                        int on_off = 0;
                        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                            Double rawValue = Double.valueOf(endpointsBean.getProperties().get(i).getValue().toString());
                            // x - ((x >> 8) << 8) clears everything above the lowest eight bits,
                            // the same result as x & 0xFF; for example, 281 gives 281 - 256 = 25.
                            int value = rawValue.intValue() - ((rawValue.intValue() >> 8) << 8); // 获取10进制值的低字节
                            if (endpointsBean.getProperties().get(i).getProperty_type() == 0) { // 开关
                                on_off = value;
                            } else if (endpointsBean.getProperties().get(i).getProperty_type() == 15) { // 设定温度
                                temp = value;
                            }

                        }
                        // Only a low byte of exactly 1 counts as on, and the temperature text is
                        // cleared when off.
                        if (on_off == 1) {
                            // 开
                            tv_name.setText("开关：开");
                            tv_value.setText("设定温度:" + temp + "℃");
                        } else {
                            // 关
                            tv_name.setText("开关：关");
                            tv_value.setText("");
                        }
                        if (endpointsBean.getAddResult() != 0) {
                            tv_state.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                        } else {
                            tv_state.setVisibility(View.INVISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                        }
                    } else if (recodeInfo.getDev_type() == 106) {
                        view = Global.inflate(R.layout.item_add_onekey1, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_name2);
                        if (endpointsBean.isCheck()) {
                            List<EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                            // Uses the same 241-based speed codes as type 37. The whole result
                            // goes into tv_name and tv_value is hidden.
                            if (endpointsBean.getIndex() == 2) {
                                int speed = 0;
                                String speedText = "低";
                                if (properties != null && properties.size() >= 1) {
                                    for (EndpointsBean.PropertiesBean propertiesBean : properties) {
                                        int value;
                                        if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                            value = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                        } else {
                                            value = (Integer) propertiesBean.getValue();
                                        }
                                        if (propertiesBean.getProperty_type() == 17) {  // 风速
                                            if (value <= 241) {
                                                speed = value;
                                                speedText = "低";
                                            } else if (value == 242) {
                                                speed = value;
                                                speedText = "中";
                                            } else {
                                                speed = value;
                                                speedText = "高";
                                            }
                                        }
                                    }
                                }
                                if (speed >= 241) {
                                    tv_name.setText("风速：" + speedText);
                                } else {
                                    tv_name.setText("开关：关");
                                }
                                tv_value.setVisibility(View.GONE);
                            } else if (endpointsBean.getIndex() == 3) {
                                int on_off = 0;
                                int temp = 5;
                                for (int i = 0; i < endpointsBean.getProperties().size(); i++) {

                                    Double rawValue = Double.valueOf(endpointsBean.getProperties().get(i).getValue().toString());
                                    int value = rawValue.intValue() - ((rawValue.intValue() >> 8) << 8);// 获取10进制值的低字节
                                    if (endpointsBean.getProperties().get(i).getProperty_type() == 0) { // 开关
                                        on_off = value;
                                    } else if (endpointsBean.getProperties().get(i).getProperty_type() == 15) { // 设定温度
                                        temp = value;
                                    }
                                }
                                if (on_off == 1) {
                                    // 开
                                    tv_name.setText("开关：开");
                                    tv_value.setText("设定温度:" + temp + "℃");
                                } else {
                                    // 关
                                    tv_name.setText("开关：关");
                                    tv_value.setText("");
                                }
                            }
                        }

                    } else if (recodeInfo.getDev_type() != 109 && recodeInfo.getDev_type() != 110) {
                        view = Global.inflate(R.layout.item_add_onekey_set, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);
                        TextView tv_state = view.findViewById(R.id.tv_state); // 配置结果
                        // The label is the endpoint's devname unless StringUtils.isEmpty holds for it, in which
                        // case it is 开关.
                        tv_name.setText(StringUtils.isEmpty(endpointsBean.getDevname()) ? "开关" : endpointsBean.getDevname());
                        // 显示节点属性值
                        int p_value;
                        // Each property overwrites tv_value: type 0 gives 开 or 关 and any other
                        // type gives a percent. So with a type 0 property of 1.0 followed by
                        // another type with 60.0, the tag ends with 60%. With no properties, the
                        // layout's text stays.
                        for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                            EndpointsBean.PropertiesBean propertiesBean = endpointsBean.getProperties().get(j);
                            if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                p_value = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                            } else {
                                p_value = (Integer) propertiesBean.getValue();
                            }

                            if (propertiesBean.getProperty_type() == 0) { // 开关
                                tv_value.setText(p_value == 0 ? "关" : "开");
                            } else {
                                tv_value.setText(p_value + "%");
                            }

                        }
                        if (endpointsBean.getAddResult() != 0) {
                            tv_state.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.room_light_pag));
                        } else {
                            tv_state.setVisibility(View.INVISIBLE);
                            tv_name.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                            tv_value.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                        }
                    } else {
                        view = Global.inflate(R.layout.item_add_onekey1, flowLayout);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_name2);
                        if (endpointsBean.isCheck()) {
                            List<EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                            if (endpointsBean.getIndex() == 2) {
                                int speed = 0;
                                String speedText = "低";
                                if (properties != null && properties.size() >= 1) {
                                    for (EndpointsBean.PropertiesBean propertiesBean : properties) {
                                        int value;
                                        if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                            value = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                        } else {
                                            value = (Integer) propertiesBean.getValue();
                                        }
                                        if (propertiesBean.getProperty_type() == 17) {  // 风速
                                            if (value <= 241) {
                                                speed = value;
                                                speedText = "低";
                                            } else if (value == 242) {
                                                speed = value;
                                                speedText = "中";
                                            } else {
                                                speed = value;
                                                speedText = "高";
                                            }
                                        }
                                    }
                                }
                                // As in the 106 branch, codes from 241 up show 风速 with 低, 中 or 高,
                                // while lower codes or no code show 开关：关.
                                if (speed >= 241) {
                                    tv_name.setText("风速：" + speedText);
                                } else {
                                    tv_name.setText("开关：关");
                                }
                                tv_value.setVisibility(View.GONE);
                            } else if (endpointsBean.getIndex() == 3) {
                                int on_off = 0;
                                int temp = 5;
                                // Same low-byte parse as the 55, 45 and 107 branch; temp defaults
                                // to 5.
                                for (int i = 0; i < endpointsBean.getProperties().size(); i++) {

                                    Double rawValue = Double.valueOf(endpointsBean.getProperties().get(i).getValue().toString());
                                    int value = rawValue.intValue() - ((rawValue.intValue() >> 8) << 8);// 获取10进制值的低字节
                                    if (endpointsBean.getProperties().get(i).getProperty_type() == 0) { // 开关
                                        on_off = value;
                                    } else if (endpointsBean.getProperties().get(i).getProperty_type() == 15) { // 设定温度
                                        temp = value;
                                    }
                                }
                                if (on_off == 1) {
                                    // 开
                                    tv_name.setText("开关：开");
                                    tv_value.setText("设定温度:" + temp + "℃");
                                } else {
                                    // 关
                                    tv_name.setText("开关：关");
                                    tv_value.setText("");
                                }
                            } else if (endpointsBean.getIndex() == 1) { // 空调主节点
                                // view is reassigned, so the item_add_onekey1 view inflated at the
                                // start of this branch is replaced by the panel layout, and that
                                // panel layout is what this method returns.
                                view = Global.inflate(R.layout.item_add_air_cfg, flowLayout);
                                TextView tv_name_01 = view.findViewById(R.id.tv_name);// 开关
                                TextView tv_value_01 = view.findViewById(R.id.tv_value); // 温度
                                TextView tv_name_02 = view.findViewById(R.id.tv_name_2); // 模式
                                TextView tv_value_02 = view.findViewById(R.id.tv_value_2); // 风速
                                TextView tv_name_03 = view.findViewById(R.id.tv_name_3); // 扫风
                                TextView tv_value_03 = view.findViewById(R.id.tv_value_3); // 湿度
                                if (properties != null) {
                                    if (properties.get(0).getValue() != null) {
                                        // Same reading as the 44 and 102 branch, including the
                                        // in-place rewrite of recodeInfo's mac and name.
                                        String mac = recodeInfo.getMac();
                                        AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                        try {
                                            Map<?, ?> rhMap = (Map<?, ?>) properties.get(0).getValue();
                                            cfgListBean.setOn_off(Integer.parseInt(rhMap.get("on_off").toString().substring(0, rhMap.get("on_off").toString().indexOf("."))));
                                            cfgListBean.setMode(Integer.parseInt(rhMap.get("mode").toString().substring(0, rhMap.get("mode").toString().indexOf("."))));
                                            cfgListBean.setTemp(Integer.parseInt(rhMap.get("temp").toString().substring(0, rhMap.get("temp").toString().indexOf("."))));
                                            cfgListBean.setWind_speed(Integer.parseInt(rhMap.get("wind_speed").toString().substring(0, rhMap.get("wind_speed").toString().indexOf("."))));
                                            if (rhMap.get("panel_id") != null) {
                                                String panelId = rhMap.get("panel_id").toString().substring(0, rhMap.get("panel_id").toString().indexOf("."));
                                                cfgListBean.setPanel_id(Integer.parseInt(panelId));
                                                // The panel id is appended only once; a mac that
                                                // already contains an ampersand is left as it is.
                                                if (mac.indexOf(".") <= 0 && mac.indexOf("&") < 0) {
                                                    mac = mac + "&" + panelId;
                                                    recodeInfo.setMac(mac);
                                                    final DevicePropertyBean.DevicelistBean deviceListBean = MyDbHelper.qureyDeviceNamebymac(mac);
                                                    if (deviceListBean != null && !StringUtils.isEmpty(deviceListBean.getName())) {
                                                        recodeInfo.setName(deviceListBean.getName());
                                                    }
                                                }
                                            }

                                            if (rhMap.get("panel_name") != null) {
                                                cfgListBean.setPanel_name(rhMap.get("panel_name").toString());
                                            }

                                            if (rhMap.get("room_name") != null) {
                                                cfgListBean.setRoom_name(rhMap.get("room_name").toString());
                                            }

                                            if (rhMap.get("roomid") != null) {
                                                cfgListBean.setRoomid(rhMap.get("roomid").toString());
                                            }
                                            cfgListBean.setState(1);
                                            if (rhMap.get("humidity") != null) {
                                                cfgListBean.setHumidity(Integer.parseInt(rhMap.get("humidity").toString().substring(0, rhMap.get("humidity").toString().indexOf("."))));
                                            }
                                            if (rhMap.get("wind_dir") != null) {
                                                cfgListBean.setWind_dir(Integer.parseInt(rhMap.get("wind_dir").toString().substring(0, rhMap.get("wind_dir").toString().indexOf("."))));
                                            }
                                        } catch (Exception e) {
                                            // This is also reached after some setters above have
                                            // run. A value already built as a CfgListBean replaces
                                            // the half-filled cfgListBean; otherwise the
                                            // half-filled one is kept. Changes already made to
                                            // recodeInfo are kept.
                                            Object value = properties.get(0).getValue();
                                            if (value instanceof AcPanelBean.CfgListBean) {
                                                cfgListBean = (AcPanelBean.CfgListBean) value;
                                            }
                                        }

                                        // Same on/off, temperature and mode mappings as the 44 and
                                        // 102 branch.
                                        if (cfgListBean.getOn_off() == 0) {
                                            tv_name_01.setText("开关: 关");
                                        } else {
                                            tv_name_01.setText("开关: 开");
                                        }
                                        tv_value_01.setText("温度: " + cfgListBean.getTemp() + "℃");
                                        if (cfgListBean.getMode() == 0) {
                                            tv_name_02.setText("模式: 自动");
                                        } else if (cfgListBean.getMode() == 1) {
                                            tv_name_02.setText("模式: 制冷");
                                        } else if (cfgListBean.getMode() == 2) {
                                            tv_name_02.setText("模式: 除湿");
                                        } else if (cfgListBean.getMode() == 3) {
                                            tv_name_02.setText("模式: 制热");
                                        } else {
                                            tv_name_02.setText("模式: 送风");
                                        }
                                        if (cfgListBean.getWind_speed() == 0) {
                                            tv_value_02.setText("风速: 自动");
                                        } else if (cfgListBean.getWind_speed() == 1) {
                                            // Here the dev type is 109 or 110, so this test is
                                            // false and speeds 1 and 5 show 超低 and 超高.
                                            tv_value_02.setText(recodeInfo.getDev_type() == 44 ? "风速: 低风" : "风速: 超低");
                                        } else if (cfgListBean.getWind_speed() == 2) {
                                            tv_value_02.setText("风速: 低风");
                                        } else if (cfgListBean.getWind_speed() == 3) {
                                            tv_value_02.setText("风速: 中风");
                                        } else if (cfgListBean.getWind_speed() == 4) {
                                            tv_value_02.setText("风速:  高风");
                                        } else if (cfgListBean.getWind_speed() == 5) {
                                            tv_value_02.setText(recodeInfo.getDev_type() == 44 ? "风速: 高风" : "风速: 超高");
                                        }

                                        if (cfgListBean.getWind_dir() == 0) {
                                            tv_name_03.setText("扫风: 上下扫风");
                                        } else if (cfgListBean.getWind_dir() == 1) {
                                            tv_name_03.setText("扫风: 上下左右扫风");
                                        } else if (cfgListBean.getWind_dir() == 2) {
                                            tv_name_03.setText("扫风: 左右扫风");
                                        } else {
                                            tv_name_03.setText("扫风: 不扫风");
                                        }

                                        if (cfgListBean.getHumidity() == 0) {
                                            tv_value_03.setText("湿度: 低");
                                        } else if (cfgListBean.getHumidity() == 1) {
                                            tv_value_03.setText("湿度: 中");
                                        } else {
                                            tv_value_03.setText("湿度: 高");
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // view is assigned on every path above. Each call returns a newly inflated
                    // view, so the flow layout gets one fresh child per tag.
                    return view;
                }

            };
            // Replaces the adapter left by this recycled row's previous bind, which drops its old
            // tags.
            holder.ll_add_scene.setAdapter(adapter);
        } else {
            // Grid mode: each bind builds a new RVBaseAdapter, a new cell list and a new
            // two-column layout manager.
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.ll_add_scene.setVisibility(View.GONE);
            RVBaseAdapter adapter = new RVBaseAdapter<>();
            List<Cell> items = new LinkedList<>();
            RecyclerView recyclerView = holder.recyclerView;
            recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 2, 1, false));
            // A recycled row keeps its decorations, so adding one on every bind would stack the
            // spacing; the count check adds it once per RecyclerView.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(3), false));
            }
            recyclerView.setAdapter(adapter);
            // addResult 不为0的节点在文字前加“×”
            try {
                // Type 51: the first property of the first endpoint is shown twice, as a switch
                // that is on for any value above 0 and as a percent; for example, 40.0 gives 开关: 开
                // and 百分比: 40%. An addResult of 0 keeps darker_gray text; any other value adds the
                // × prefix and room_light_pag.
                if (devType == 51) {
                    EndpointsBean.PropertiesBean propertiesBean = recodeInfo.getEndpoints().get(0).getProperties().get(0);
                    boolean added;
                    if (recodeInfo.getEndpoints().get(0).getAddResult() == 0) {
                        colorSet = mContext.getResources().getColor(R.color.darker_gray);
                        added = true;
                    } else {
                        colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                        added = false;
                    }
                    // 只有一个节点处理开关和位置
                    int on_off;
                    if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                        on_off = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                    } else {
                        on_off = (Integer) propertiesBean.getValue();
                    }
                    String switchName = on_off > 0 ? "开" : "关";
                    Item51 switchItem = new Item51(added ? "开关: " + switchName : "× 开关: " + switchName, colorSet);
                    Item51 percentItem = new Item51(added ? "百分比: " + on_off + "%" : "× 百分比: " + on_off + "%", colorSet);

                    items.add(switchItem);
                    items.add(percentItem);
                } else if (devType == 85) {
                    // Type 85: only the first endpoint with index 1 produces a cell, labelled 灯1,
                    // and the loop stops there. Endpoints before it only update colorSet.
                    for (EndpointsBean endpointsBean : recodeInfo.getEndpoints()) {
                        boolean added;
                        if (endpointsBean.getAddResult() == 0) {
                            colorSet = mContext.getResources().getColor(R.color.darker_gray);
                            added = true;
                        } else {
                            colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                            added = false;
                        }

                        if (endpointsBean.getIndex() == 1) {
                            EndpointsBean.PropertiesBean propertiesBean = endpointsBean.getProperties().get(0);

                            int on_off;
                            if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                on_off = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                            } else {
                                on_off = (Integer) propertiesBean.getValue();
                            }
                            String switchName = on_off > 0 ? "开" : "关";
                            Item51 item51 = new Item51(added ? "灯" + endpointsBean.getIndex() + ": " + switchName : "× 灯" + endpointsBean.getIndex() + ": " + switchName, colorSet);
                            items.add(item51);
                            break;
                        }
                    }
                } else if (devType == 84) {
                    // Type 84: one cell per checked endpoint with an index below 5, labelled 灯
                    // followed by its index, in list order.
                    for (EndpointsBean endpointsBean : recodeInfo.getEndpoints()) {
                        boolean added;
                        if (endpointsBean.getAddResult() == 0) {
                            colorSet = mContext.getResources().getColor(R.color.darker_gray);
                            added = true;
                        } else {
                            colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                            added = false;
                        }

                        if (endpointsBean.getIndex() < 5) {
                            EndpointsBean.PropertiesBean propertiesBean = endpointsBean.getProperties().get(0);
                            if (endpointsBean.isCheck()) {
                                int on_off;
                                if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                    on_off = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                } else {
                                    on_off = (Integer) propertiesBean.getValue();
                                }
                                String switchName = on_off > 0 ? "开" : "关";
                                Item51 item51 = new Item51(added ? "灯" + endpointsBean.getIndex() + ": " + switchName : "× 灯" + endpointsBean.getIndex() + ": " + switchName, colorSet);
                                items.add(item51);
                            }
                        }
                    }
                } else if (devType == 83 || devType == 87) {
                    // Types 83 and 87: the same as type 84, but for indexes below 4.
                    for (EndpointsBean endpointsBean : recodeInfo.getEndpoints()) {
                        boolean added;
                        if (endpointsBean.getAddResult() == 0) {
                            colorSet = mContext.getResources().getColor(R.color.darker_gray);
                            added = true;
                        } else {
                            colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                            added = false;
                        }
                        if (endpointsBean.getIndex() < 4) {
                            EndpointsBean.PropertiesBean propertiesBean = endpointsBean.getProperties().get(0);
                            if (endpointsBean.isCheck()) {
                                int on_off;
                                if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                    on_off = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                } else {
                                    on_off = (Integer) propertiesBean.getValue();
                                }
                                String switchName = on_off > 0 ? "开" : "关";
                                Item51 item51 = new Item51(added ? "灯" + endpointsBean.getIndex() + ": " + switchName : "× 灯" + endpointsBean.getIndex() + ": " + switchName, colorSet);
                                items.add(item51);
                            }
                        }
                    }
                } else if (devType == 82 || devType == 86) {
                    // Types 82 and 86: the same as type 84, but only for indexes 1 and 2.
                    for (EndpointsBean endpointsBean : recodeInfo.getEndpoints()) {
                        boolean added;
                        if (endpointsBean.getAddResult() == 0) {
                            colorSet = mContext.getResources().getColor(R.color.darker_gray);
                            added = true;
                        } else {
                            colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                            added = false;
                        }

                        if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                            EndpointsBean.PropertiesBean propertiesBean = endpointsBean.getProperties().get(0);
                            if (endpointsBean.isCheck()) {
                                int on_off;
                                if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                                    on_off = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                                } else {
                                    on_off = (Integer) propertiesBean.getValue();
                                }
                                String switchName = on_off > 0 ? "开" : "关";
                                Item51 item51 = new Item51(added ? "灯" + endpointsBean.getIndex() + ": " + switchName : "× 灯" + endpointsBean.getIndex() + ": " + switchName, colorSet);
                                items.add(item51);
                            }
                        }
                    }
                } else if (devType == 20) {
                    // Type 20: the first type 0 property of the first endpoint gives a single
                    // switch cell; if there is no such property, no cell is added.
                    EndpointsBean endpointsBean = recodeInfo.getEndpoints().get(0);
                    EndpointsBean.PropertiesBean propertiesBean = null;
                    for (EndpointsBean.PropertiesBean property : endpointsBean.getProperties()) {
                        if (property.getProperty_type() == 0) {
                            propertiesBean = property;
                            break;
                        }
                    }
                    boolean added;
                    if (endpointsBean.getAddResult() == 0) {
                        colorSet = mContext.getResources().getColor(R.color.darker_gray);
                        added = true;
                    } else {
                        colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                        added = false;
                    }

                    if (propertiesBean != null) {
                        int on_off;
                        if (propertiesBean.getValue().toString().indexOf(".") > 0) {
                            on_off = Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")));
                        } else {
                            on_off = (Integer) propertiesBean.getValue();
                        }
                        String switchName = on_off > 0 ? "开" : "关";
                        Item51 item51 = new Item51(added ? "开关: " + switchName : "× 开关: " + switchName, colorSet);
                        items.add(item51);
                    }
                } else if (devType == 64 || devType == 65 || devType == 66 || devType == 75
                        || devType == 35 || devType == 36 || devType == 67 || devType == 108) { // 布防模式
                    // Arming types: the first property of the first endpoint holds the mode, and
                    // codes 0 to 3 map to mode names.
                    EndpointsBean endpointsBean = recodeInfo.getEndpoints().get(0);
                    boolean added;
                    if (endpointsBean.getAddResult() == 0) {
                        colorSet = mContext.getResources().getColor(R.color.darker_gray);
                        added = true;
                    } else {
                        colorSet = mContext.getResources().getColor(R.color.room_light_pag);
                        added = false;
                    }

                    int value;
                    if (endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0) {
                        value = Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")));
                    } else {
                        value = (Integer) endpointsBean.getProperties().get(0).getValue();
                    }

                    // A code outside 0 to 3 leaves the name empty, so the cell shows nothing, or
                    // only the × prefix.
                    String modeName = "";
                    if (value == 0) {
                        modeName = "撤防";
                    } else if (value == 1) {
                        modeName = "外出布防";
                    } else if (value == 2) {
                        modeName = "在家布防";
                    } else if (value == 3) {
                        modeName = "休息布防";
                    }
                    Item51 item51 = new Item51(added ? modeName : "× " + modeName, colorSet);
                    items.add(item51);
                }
            } catch (Exception e) {
                // 节点数据不完整时只显示已解析的部分
            }
            // Reached after the try and after the catch alike, so the grid shows whatever cells
            // were built, possibly none.
            adapter.refreshData(items);
        }

        return convertView;
    }

    /**
     * 更新数据
     *
     * @param mRecordInfos
     */
    public void setDatas(List<DevicelistBean> mRecordInfos) {
        // Stores the new list by reference and redraws; null is accepted and empties the list.
        this.mRecordInfos = mRecordInfos;
        notifyDataSetChanged();
    }

    /**
     * Has to be set before any row can be clicked; a later call replaces the earlier listener.
     */
    public void setListener(OnClickListener onClickListener) {
        this.onBinClickListener = onClickListener;
    }

    /**
     * Does not redraw. Row icons follow on the next bind, while clicks use the new value at once.
     */
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    // 设置接口 用于点击事件监听
    public interface OnClickListener {
        void onClick(DevicelistBean recodeInfo, int position);

        void onDelClick(DevicelistBean recodeInfo, int position);

        void onLongClick();
    }

    /**
     * A grid cell holding one line of text and the colour to draw it in; getView builds these for
     * the grid device types.
     */
    public static class Item51 extends Cell{
        public String name;
        public int color;

        public Item51(String name, int color) {
            this.name = name;
            this.color = color;
        }


        /**
         * Every Item51 reports view type 0, so all cells in the grid share one holder layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }


        /**
         * Each holder inflates item_add_smart_58_item_layout into the given parent.
         */
        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_add_smart_58_item_layout,parent);
        }

        /**
         * Hands the text and its colour to the holder for the name view; the viewType argument is
         * not used.
         */
        @Override
        public void onBindViewHolder(RVBaseViewHolder holder, int viewType) {
            holder.setText(R.id.name, name, color);
        }
    }
}
