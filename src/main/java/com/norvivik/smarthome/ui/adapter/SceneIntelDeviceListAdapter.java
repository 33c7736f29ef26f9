/*
 * Renders each device of a scene condition as one ListView row showing its name, an icon, a
 * trailing icon and a summary of what is selected on that device. getView reads the device type
 * and picks one of three layouts for the summary: chips in a TagFlowLayout, a one-column grid, or
 * a two-column grid of Cell items drawn by RVBaseAdapter. The nested Cell classes (AirBoxProperty,
 * Scence, Scence81) turn checked endpoints, properties and events into label text. sceneType, the
 * listener and the device list are shared by every row: set the listener before rows can be
 * tapped, and refresh the list after setSceneType so rows are bound again with the new mode.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * ListView adapter with one row per device in mRecordInfos; rows are recycled through the
 * ViewHolder stored as the view tag.
 */
public class SceneIntelDeviceListAdapter extends BaseAdapter {
    public LayoutInflater mLayoutInflater;
    public Context mContext;
    /**
     * Every row's tap and long-press handlers call this directly, so it has to be set through
     * setListener before the list takes input.
     */
    public OnClickListener onBinClickListener;
    /**
     * Held by reference: the constructor and setDatas store the caller's list as given, so changes
     * the caller makes to it show up on the next bind.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> mRecordInfos;
    /**
     * Controls two things: the trailing icon (0 gives the arrow, any other value gives the delete
     * icon) and tap routing (1 goes to onDelClick, any other value goes to onClick).
     */
    public int sceneType = 0;

    /**
     * Stores the context for resources and layout managers, and builds the inflater once instead
     * of on every getView call.
     */
    public SceneIntelDeviceListAdapter(Context context, List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> recordInfos) {
        this.mContext = context;
        this.mRecordInfos = recordInfos;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position in that case.
        return mRecordInfos == null ? 0 : mRecordInfos.size();
    }

    @Override
    public SceneListGetBean.ScenelistBean getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when the ListView has no recycled one to offer. The holder
        // is stored as the tag so later binds can skip the findViewById lookups.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.scene_listview_onekey, null);
            holder = new ViewHolder();
            holder.iv_scene_show = view.findViewById(R.id.iv_scene_show);
            holder.tv_one_key_name = view.findViewById(R.id.tv_one_key_name);
            holder.iv_scene_show_right = view.findViewById(R.id.iv_scene_show_right);
            holder.ll_add_scene = view.findViewById(R.id.ll_add_scene);
            holder.rl_select_all = view.findViewById(R.id.rl_select_all);
            holder.recyclerView = view.findViewById(R.id.recyclerView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position indexes mRecordInfos directly, so the list must not shrink between
        // notifyDataSetChanged and the redraw.
        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean recodeInfo = mRecordInfos.get(position);


        holder.tv_one_key_name.setText(recodeInfo.getDev_name());
        // The handlers capture this row's recodeInfo and position as effectively final locals, so
        // a recycled view has them replaced on every bind and never reports an old row.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with sceneType 1 a tap reports onDelClick(device, position); with 0, or
                // any other value, it reports onClick.
                if (sceneType == 1) {
                    onBinClickListener.onDelClick(recodeInfo, position);
                } else {
                    onBinClickListener.onClick(recodeInfo, position);
                }
            }
        });
        // The chip area gets the same routing as the row, so taps that land on the chips behave
        // like taps on the row.
        holder.ll_add_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sceneType == 1) {
                    onBinClickListener.onDelClick(recodeInfo, position);
                } else {
                    onBinClickListener.onClick(recodeInfo, position);
                }
            }
        });
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // when the finger lifts.
        holder.rl_select_all.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onBinClickListener.onLongClick();
                return true;
            }
        });
        // The trailing icon follows sceneType and is set on every bind, because a recycled view
        // may still show the other icon.
        if (sceneType == 0) {
            holder.iv_scene_show_right.setImageResource(R.mipmap.ic_right);
        } else {
            holder.iv_scene_show_right.setImageResource(R.mipmap.dele);
        }
        // The leading icon comes from MatchUtil, looked up by the raw device type.
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));

        // The devType read here drives both the branch below and the inner branches of the grid
        // path.
        int devType = recodeInfo.getDev_type();
        // The seven types excluded here (58, 82, 83, 84, 85, 86, 87) all take the two-column grid
        // path further down; every other type stays in this branch.
        if (devType != 58 && devType != 82 && devType != 84 && devType != 86 && devType != 87 && devType != 83
                && devType != 85) {
            if (recodeInfo.getDev_type() == 82) {
                holder.ll_add_scene.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                RVBaseAdapter panelAdapter = new RVBaseAdapter();

                List<Cell> panelCells = new LinkedList<>();

                holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                // One RecyclerView is reused across rows, and each addItemDecoration call would
                // stack more spacing. The decoration stays until another row type replaces it.
                if (holder.recyclerView.getItemDecorationCount() == 0) {
                    holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(3), false));
                }
                holder.recyclerView.setAdapter(panelAdapter);

                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                    if (!endpoint.isCheck()) {
                        continue;
                    }
                    if (!(endpoint.getIndex() == 1 || endpoint.getIndex() == 2)) {
                        continue;
                    }
                    Scence81 lightCell = new Scence81();
                    String name = "灯" + endpoint.getIndex();
                    String endpointName = endpoint.getName();
                    if (!TextUtils.isEmpty(endpointName)) {
                        name = endpointName;
                    }
                    lightCell.setName(name);
                    int switchValue = getSwitchValue(endpoint);
                    if (switchValue == 1) {
                        lightCell.setSubTitle("开");
                    } else {
                        lightCell.setSubTitle("关");
                    }
                    panelCells.add(lightCell);
                }
                Logger.d("Logger", "SceneIntelDeviceListAdapter_log:getView:" + new Gson().toJson(panelCells));
                panelAdapter.refreshData(panelCells);
            } else if (recodeInfo.getDev_type() == 95) {
                holder.ll_add_scene.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                RVBaseAdapter adapterLight = new RVBaseAdapter();

                List<Cell> cellListLight = new LinkedList<>();

                holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
                // Removes every decoration before adding one. A recycled view that last held a
                // two-column row would otherwise keep that spacing, and repeated binds would stack
                // more of it.
                while (holder.recyclerView.getItemDecorationCount() > 0) {
                    holder.recyclerView.removeItemDecorationAt(0);
                }
                holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(3), false));
                holder.recyclerView.setAdapter(adapterLight);

                // For each checked endpoint this adds at most one illuminance cell, then one cell
                // per checked event. For example, an endpoint with a checked type-3 property of
                // value 50 and one checked event of value 0 yields two cells: the illuminance line
                // ending in 50Lux, and the label for a value other than 1.
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                    if (!endpoint.isCheck()) {
                        continue;
                    }
                    Scence lightCell = new Scence();
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : endpoint.getProperties()) {
                        // Only the first property that is both checked and of type 3 is used,
                        // because the loop breaks there. If no property matches, no illuminance
                        // cell is added for the endpoint.
                        if (propertiesBean.isCheck() && propertiesBean.getProperty_type() == 3) {
                            lightCell.setName("当前光照度≤环境光照度("+propertiesBean.getValue()+"Lux)");
                            cellListLight.add(lightCell);
                            break;
                        }
                    }

                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event : endpoint.getEvents()) {
                        if (event.isCheck()) {
                            Scence scenceEvent = new Scence();
                            // Only an event value of exactly 1 picks the first label; 0 or any
                            // other value picks the second.
                            if(event.getValue() == 1) {
                                scenceEvent.setName("探测到人体");
                            } else {
                                scenceEvent.setName("未探测到人体");
                            }
                            cellListLight.add(scenceEvent);
                        }
                    }
                }

                // Hands the collected cells to this row's new adapter; an empty list leaves the
                // grid visible but with no items.
                adapterLight.refreshData(cellListLight);
            } else {
                // The chip path shows the TagFlowLayout and hides the grid, undoing whatever a
                // recycled view last showed.
                holder.ll_add_scene.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                // Gathers the event chips for this row, both the endpoints' own checked events and
                // the events built for type 4 below.
                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> checkedEvents = new ArrayList<>();
                //没有事件
                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean> endpointsWithoutEvents = new ArrayList<>();
                // Only checked endpoints contribute. Each one either adds its checked events (when
                // its event list is not empty by ListUtil.isEmpty) or is collected whole into
                // endpointsWithoutEvents.
                for (int i = 0; i < recodeInfo.getEndpoints().size(); i++) {
                    if (recodeInfo.getEndpoints().get(i).isCheck()) {
                        // For type 4, the first property of the endpoint, if checked, is turned
                        // into an event of type 129 carrying the property's value, so it renders
                        // through the event-chip branch. Example: a checked first property with
                        // value 1 becomes a type-129 chip with the open text. A type 4 endpoint
                        // with no events is then also placed in endpointsWithoutEvents, but the
                        // rule below means only the built event is shown.
                        if (recodeInfo.getDev_type() == 4 && !ListUtil.isEmpty(recodeInfo.getEndpoints().get(i).getProperties())) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = recodeInfo.getEndpoints().get(i).getProperties().get(0);
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            if (propertiesBean.isCheck()) {
                                eventsBeans.setCheck(true);
                                eventsBeans.setValue(propertiesBean.getValue());
                                eventsBeans.setEvent_type(129);
                                checkedEvents.add(eventsBeans);
                            }
                        }
                        if (!ListUtil.isEmpty(recodeInfo.getEndpoints().get(i).getEvents())) {
                            for (int j = 0; j < recodeInfo.getEndpoints().get(i).getEvents().size(); j++) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = recodeInfo.getEndpoints().get(i).getEvents().get(j);
                                if (eventsBean.isCheck()) {
                                    checkedEvents.add(eventsBean);
                                }
                            }
                        } else {
                            endpointsWithoutEvents.add(recodeInfo.getEndpoints().get(i));
                        }
                    }
                }
                // Any checked event wins: once one is collected, only events become chips, and
                // endpoints gathered in endpointsWithoutEvents are not shown for this row.
                if (checkedEvents.size() > 0) {
                    // One chip per collected event. The event type picks the string resource for
                    // the name, and only types 1 and 129 also show a value text chosen by value 0
                    // versus any other value. A type not listed keeps the name text from the
                    // layout.
                    TagAdapter tagAdapter = new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean>(checkedEvents) {
                        @Override
                        public View getView(FlowLayout parent, int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event) {
                            View view = Global.inflate(R.layout.item_add_onekey, parent);
                            TextView textView = view.findViewById(R.id.tv_name);
                            TextView textValue = view.findViewById(R.id.tv_value);
                            // The value view is hidden first because each chip is a new inflation,
                            // and only types 1 and 129 reveal it again.
                            textValue.setVisibility(View.GONE);
                            if (event.getEvent_type() == 0) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_fang));
                            } else if (event.getEvent_type() == 1) {
                                textValue.setVisibility(View.VISIBLE);
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_event));
                                if (event.getValue() == 0) {
                                    textValue.setText(mContext.getResources().getString(R.string.intelligence_scene_no_call)); //未接通
                                } else {
                                    textValue.setText(mContext.getResources().getString(R.string.intelligence_scene_call));
                                }
                            } else if (event.getEvent_type() == 2) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_hong));
                            } else if (event.getEvent_type() == 3) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_low));
                            } else if (event.getEvent_type() == 129) {
                                textValue.setVisibility(View.VISIBLE);
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_door));
                                // Value 0 gives the close text; any other value, including values
                                // from type 4 properties copied above, gives the open text.
                                if (event.getValue() == 0) {
                                    textValue.setText(mContext.getResources().getString(R.string.intelligence_scene_door_close));
                                } else {
                                    textValue.setText(mContext.getResources().getString(R.string.intelligence_scene_door_open));
                                }
                            } else if (event.getEvent_type() == 8) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_door_bao));
                            } else if (event.getEvent_type() == 9) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_gas));
                            } else if (event.getEvent_type() == 10) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_smoke));
                            } else if (event.getEvent_type() == 15) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_water));
                            } else if (event.getEvent_type() == 16) {
                                textView.setText(mContext.getResources().getString(R.string.intelligence_scene_alarm_no));
                            }
                            return view;
                        }
                    };
                    holder.ll_add_scene.setAdapter(tagAdapter);

                } else {
                    // One chip per endpoint that had no events. The device type of the row, not
                    // the endpoint, picks the chip layout and its wording.
                    TagAdapter tagAdapter = new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean>(endpointsWithoutEvents) {
                        @Override
                        public View getView(FlowLayout parent, int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint) {
                            View view;
                            // Type 34 shows the endpoint name, or a switch fallback when the name
                            // is null, and builds its value from every property.
                            if (recodeInfo.getDev_type() == 34) {
                                view = Global.inflate(R.layout.item_add_intel_child, parent);
                                TextView textView = view.findViewById(R.id.tv_name);
                                TextView textValue = view.findViewById(R.id.tv_value);
                                TextView last_tv_name = view.findViewById(R.id.tv_last_name);
                                textView.setText(endpoint.getName() != null ? endpoint.getName() : "开关:");
                                last_tv_name.setVisibility(View.GONE);
                                // Later properties overwrite earlier ones. A type-0 property sets
                                // on or off from value 0 versus nonzero. Any other type shows the
                                // brightness line with an operator from method (0 '>', 1 '=',
                                // anything else '<'). Example: method 2 and value 40 give '<40%'.
                                for (int i = 0; i < endpoint.getProperties().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = endpoint.getProperties().get(i);
                                    if (propertiesBean.getProperty_type() == 0) {
                                        textValue.setText(propertiesBean.getValue() == 0 ? "关" : "开");
                                    } else {
                                        last_tv_name.setVisibility(View.VISIBLE);
                                        String operator = propertiesBean.getMethod() == 0 ? ">" : (propertiesBean.getMethod() == 1 ? "=" : "<");
                                        last_tv_name.setText("亮度： " + operator + propertiesBean.getValue() + "%");
                                    }
                                }

                            } else if (recodeInfo.getDev_type() == 51) {
                                view = Global.inflate(R.layout.item_add_onekey1, parent);
                                TextView textView = view.findViewById(R.id.tv_name);
                                TextView textValue = view.findViewById(R.id.tv_name2);
                                int onOff = endpoint.getProperties().get(0).getValue() > 0 ? 1 : 0;
                                String operator = endpoint.getProperties().get(0).getMethod() == 0 ? "> " : (endpoint.getProperties().get(0).getMethod() == 1 ? "= " : "< ");
                                textView.setText(onOff != 0 ? "开关：开" : "开关：关");

                                textValue.setText("百分比 " + operator + endpoint.getProperties().get(0).getValue() + "%");
                            } else if (recodeInfo.getDev_type() == 46 || recodeInfo.getDev_type() == 101) {
                                Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpoint));
                                view = Global.inflate(R.layout.item_add_onekey, parent);
                                TextView textView = view.findViewById(R.id.tv_name);
                                TextView textValue = view.findViewById(R.id.tv_value);
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeanList = endpoint.getProperties();
                                //0 关闭 1 低速 2 中速 3 高速
                                String gear = "低";
                                String main;
                                int status = 0;
                                // Example: properties [type 0 = 1, type 17 = 2] set status 1 and
                                // gear to the middle label, so the chip shows the speed label with
                                // that gear. The same list with type 0 = 0 shows the switch label
                                // and off, and the gear is ignored.
                                if (propertiesBeanList != null && propertiesBeanList.size() > 1) {
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeanList) {
                                        if (propertiesBean.getProperty_type() == 0) {
                                            status = propertiesBean.getValue() == 1 ? 1 : 0;
                                        } else if (propertiesBean.getProperty_type() == 17) {
                                            int gearValue = propertiesBean.getValue();
                                            // Gear values at or below 1 map to low, exactly 2 to
                                            // middle, and 3 or more to high, so out-of-range
                                            // numbers still land on an end label.
                                            if (gearValue <= 1) {
                                                gear = "低";
                                            } else if (gearValue == 2) {
                                                gear = "中";
                                            } else if (gearValue >= 3) {
                                                gear = "高";
                                            }
                                        }
                                    }
                                }
                                if (status != 0) {
                                    main = "风速：";
                                    textView.setText(main);
                                    textValue.setText(gear);
                                } else {
                                    main = "开关：";
                                    textView.setText(main);
                                    textValue.setText("关");
                                }
                            } else if (recodeInfo.getDev_type() == 37) {
                                Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpoint));
                                view = Global.inflate(R.layout.item_add_onekey, parent);
                                TextView textView = view.findViewById(R.id.tv_name);
                                TextView textValue = view.findViewById(R.id.tv_value);
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeanList = endpoint.getProperties();
                                String gear = "低";
                                String main;
                                int level = 0;
                                if (propertiesBeanList != null && propertiesBeanList.size() > 1) {
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeanList) {
                                        if (propertiesBean.getProperty_type() == 17) {
                                            level = propertiesBean.getValue();
                                            if (level <= 241) {
                                                gear = "低";
                                            } else if (level == 242) {
                                                gear = "中";
                                            } else {
                                                gear = "高";
                                            }
                                        }
                                    }
                                }
                                // The same level decides between showing the speed and showing
                                // off. For example, 241 shows the speed label with low, 243 shows
                                // it with high, and 240 or a missing type-17 property shows the
                                // switch label with off.
                                if (level >= 241) {
                                    main = "风速：";
                                    textView.setText(main);
                                    textValue.setText(gear);
                                } else {
                                    main = "开关：";
                                    textView.setText(main);
                                    textValue.setText("关");
                                }
                            } else if (recodeInfo.getDev_type() == 82) {
                                view = Global.inflate(R.layout.item_add_smart_81, parent);
                            } else {
                                view = Global.inflate(R.layout.item_add_onekey, parent);
                                TextView textView = view.findViewById(R.id.tv_name);
                                TextView textValue = view.findViewById(R.id.tv_value);
                                // If no property has type 0, 1 or 4, both text views keep the text
                                // from the inflated layout.
                                for (int i = 0; i < endpoint.getProperties().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = endpoint.getProperties().get(i);
                                    if (propertiesBean.getProperty_type() == 0 || propertiesBean.getProperty_type() == 1) {
                                        textValue.setText(propertiesBean.getValue() == 0 ? "关" : "开");
                                        textView.setText(endpoint.getName() == null ? "开关:" : endpoint.getName());
                                    }
                                    if (propertiesBean.getProperty_type() == 4) {
                                        textValue.setText(propertiesBean.getValue() + "%");
                                        textView.setText(endpoint.getName() == null ? "百分比:" : endpoint.getName());
                                    }
                                }
                            }
                            return view;
                        }
                    };
                    holder.ll_add_scene.setAdapter(tagAdapter);
                }
            }
        } else {
            // The two-column grid path for the seven excluded types. A new adapter and cell list
            // are made on each bind, and decorations are reset below so spacing does not pile up
            // on recycled views.
            holder.ll_add_scene.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            RVBaseAdapter adapter = new RVBaseAdapter();

            List<Cell> cellList = new LinkedList<>();

            holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
            while (holder.recyclerView.getItemDecorationCount() > 0) {
                holder.recyclerView.removeItemDecorationAt(0);
            }
            holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(3), false));
            holder.recyclerView.setAdapter(adapter);

            // Type 58 ignores the endpoint's own check flag and adds every checked property and
            // then every checked event of each endpoint as AirBoxProperty cells. Properties come
            // before events within an endpoint.
            if (devType == 58) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : recodeInfo.getEndpoints()) {
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans = endpointsBean.getEvents();
                    if (!ListUtil.isEmpty(propertiesBeans)) {
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean bean : propertiesBeans) {
                            if (bean.isCheck()) {
                                cellList.add(new AirBoxProperty(bean));
                            }
                        }
                    }
                    if (!ListUtil.isEmpty(eventsBeans)) {
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean bean : eventsBeans) {
                            if (bean.isCheck()) {
                                cellList.add(new AirBoxProperty(bean));
                            }
                        }
                    }
                }
            } else if (devType != 82) {
                if (devType == 84) {
                    // Type 84 shows checked endpoints with an index below 5 as light cells.
                    // Example: index 2 with no name and a first property value of 1 gives '灯2: 开'.
                    // A value of 2 shows off, because only exactly 1 counts as on.
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                        if (!endpoint.isCheck()) {
                            continue;
                        }
                        if (endpoint.getIndex() >= 5) {
                            continue;
                        }
                        Scence81 lightCell = new Scence81();
                        String name = "灯" + endpoint.getIndex();
                        String endpointName = endpoint.getName();
                        if (!TextUtils.isEmpty(endpointName)) {
                            name = endpointName;
                        }
                        lightCell.setName(name);
                        int switchValue = getSwitchValue(endpoint);
                        if (switchValue == 1) {
                            lightCell.setSubTitle("开");
                        } else {
                            lightCell.setSubTitle("关");
                        }
                        cellList.add(lightCell);
                    }
                } else if (devType != 87 && devType != 83) {
                    if (devType == 85) {
                        // Type 85 shows only the checked endpoint with index 1, named the same way
                        // as the other light cells.
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                            if (!endpoint.isCheck()) {
                                continue;
                            }
                            if (endpoint.getIndex() != 1) {
                                continue;
                            }
                            Scence81 lightCell = new Scence81();
                            String name = "灯" + endpoint.getIndex();
                            String endpointName = endpoint.getName();
                            if (!TextUtils.isEmpty(endpointName)) {
                                name = endpointName;
                            }
                            lightCell.setName(name);
                            int switchValue = getSwitchValue(endpoint);
                            if (switchValue == 1) {
                                lightCell.setSubTitle("开");
                            } else {
                                lightCell.setSubTitle("关");
                            }
                            cellList.add(lightCell);
                        }
                    } else if (devType == 20) {
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                            if (!endpoint.isCheck()) {
                                continue;
                            }
                            Scence scence = new Scence();
                            // value of the first on/off property, 0 when there is none
                            int switchValue = 0;
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : endpoint.getProperties()) {
                                if (propertiesBean.getProperty_type() == 0) {
                                    switchValue = propertiesBean.getValue();
                                    break;
                                }
                            }
                            if (switchValue == 1) {
                                scence.setName("开关:开");
                            } else {
                                scence.setName("开关:关");
                            }
                            cellList.add(scence);
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event : endpoint.getEvents()) {
                                if (event.isCheck()) {
                                    Scence scenceEvent = new Scence();
                                    scenceEvent.setName(getEventName(event.getEvent_type()));
                                    cellList.add(scenceEvent);
                                }
                            }
                        }
                    }
                } else {
                    // Types 87 and 83 show checked endpoints with an index below 4.
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                        if (!endpoint.isCheck()) {
                            continue;
                        }
                        if (endpoint.getIndex() >= 4) {
                            continue;
                        }
                        Scence81 lightCell = new Scence81();
                        String name = "灯" + endpoint.getIndex();
                        String endpointName = endpoint.getName();
                        if (!TextUtils.isEmpty(endpointName)) {
                            name = endpointName;
                        }
                        lightCell.setName(name);
                        int switchValue = getSwitchValue(endpoint);
                        if (switchValue == 1) {
                            lightCell.setSubTitle("开");
                        } else {
                            lightCell.setSubTitle("关");
                        }
                        cellList.add(lightCell);
                    }
                }
            } else {
                // Type 82 shows only checked endpoints with index 1 or 2.
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : recodeInfo.getEndpoints()) {
                    if (!endpoint.isCheck()) {
                        continue;
                    }
                    if (!(endpoint.getIndex() == 1 || endpoint.getIndex() == 2)) {
                        continue;
                    }
                    Scence81 lightCell = new Scence81();
                    String name = "灯" + endpoint.getIndex();
                    String endpointName = endpoint.getName();
                    if (!TextUtils.isEmpty(endpointName)) {
                        name = endpointName;
                    }
                    lightCell.setName(name);
                    int switchValue = getSwitchValue(endpoint);
                    if (switchValue == 1) {
                        lightCell.setSubTitle("开");
                    } else {
                        lightCell.setSubTitle("关");
                    }
                    cellList.add(lightCell);
                }
            }
            // Logs the cells as JSON through Gson on every bind.
            Logger.d("Logger", "SceneIntelDeviceListAdapter_log:getView:" + new Gson().toJson(cellList));
            // refreshData is the only point where the new adapter receives its cells, so it must
            // run after all branches have filled cellList.
            adapter.refreshData(cellList);
        }
        return view;
    }

    /**
     * Replaces the list reference and redraws every row; the caller's list is not copied.
     */
    public void setDatas(List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> datas) {
        mRecordInfos = datas;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener typeListener) {
        this.onBinClickListener = typeListener;
    }

    /**
     * Does not notify the adapter, so icons and tap routing change only when rows are bound again,
     * for example after setDatas.
     */
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Callback for row gestures. onClick and onDelClick receive the tapped device and its row
     * position, chosen by sceneType; onLongClick carries no row information.
     */
    public interface OnClickListener {
        void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean recodeInfo, int position);

        void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean recodeInfo, int position);

        void onLongClick();
    }

    /**
     * Maps event type codes 1 to 14 to overload labels; 0 and any code outside that range give an
     * empty string.
     */
    private String getEventName(int event_type) {
        String name = "";
        switch (event_type) {
            case 0:
                break;
            case 1:
                name = "电压过载";
                break;
            case 2:
                name = "电流过载";
                break;
            case 3:
                name = "电压、电流过载";
                break;
            case 4:
                name = "有功功率过载";
                break;
            case 5:
                name = "有功功率、电压过载";
                break;
            case 6:
                name = "有功功率、电流过载";
                break;
            case 7:
                name = "有功、电压、电流过载";
                break;
            case 8:
                name = "无功功率过载";
                break;
            case 9:
                name = "无功、电压过载";
                break;
            case 10:
                name = "无功、电流过载";
                break;
            case 11:
                name = "无功、电压、电流过载";
                break;
            case 12:
                name = "有功、无功过载";
                break;
            case 13:
                name = "有功、无功、电压过载";
                break;
            case 14:
                name = "有功、无功、电压、电流过载";
                break;
        }
        return name;
    }

    /**
     * Grid cell built from either a property or an event. Each constructor sets only one of the
     * two, and getShowString uses propertiesBean being non-null to choose which text to build.
     */
    public static class AirBoxProperty extends Cell {
        public String name;
        public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean;
        public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean;

        public AirBoxProperty(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean) {
            this.propertiesBean = propertiesBean;
        }

        public AirBoxProperty(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean) {
            this.eventsBean = eventsBean;
        }

        /**
         * Returns a label only for event types 3 to 7 with value exactly 1; any other pair gives
         * an empty string, so the cell shows blank text.
         */
        private String getEventString() {
            int event_type = eventsBean.getEvent_type();
            int value = eventsBean.getValue();
            if (event_type == 3 && value == 1) {
                return "低电量报警";
            } else if (event_type == 4 && value == 1) {
                return "高温度报警";
            } else if (event_type == 5 && value == 1) {
                return "低温度报警";
            } else if (event_type == 6 && value == 1) {
                return "高湿度报警";
            } else if (event_type == 7 && value == 1) {
                return "低湿度报警";
            } else {
                return "";
            }
        }

        /**
         * Label prefix for property types 6 to 13; any other type gives an empty prefix.
         */
        private String getKey(int property_type) {
            String key = "";
            switch (property_type) {
                case 6:
                    key = "温度: ";
                    break;
                case 7:
                    key = "湿度: ";
                    break;
                case 8:
                    key = "PM2.5: ";
                    break;
                case 9:
                    key = "PM1: ";
                    break;
                case 10:
                    key = "PM10: ";
                    break;
                case 11:
                    key = "二氧化碳: ";
                    break;
                case 12:
                    key = "VOC: ";
                    break;
                case 13:
                    key = "甲醛: ";
                    break;
            }
            return key;
        }

        /**
         * Types 11, 12 and 13 read getValue_2 and all other types read getValue. Types 6 and 7
         * print the operator from method with the value cut to an int, for example method 2 and 18
         * give '<18℃'. Types 8 to 13 ignore method and compare with a fixed threshold, for example
         * type 8 value 80 gives '≥75' and type 12 value 0.5 gives '<0.6'.
         */
        private String getSubtitle() {
            int method = propertiesBean.getMethod();
            int property_type = propertiesBean.getProperty_type();
            double value;
            if ((propertiesBean.getProperty_type() == 12) || (propertiesBean.getProperty_type() == 11) || (propertiesBean.getProperty_type() == 13)) {
                value = propertiesBean.getValue_2();
            } else {
                value = propertiesBean.getValue();
            }
            String mathString = method == 0 ? ">" : (method == 1 ? "=" : "<");
            String valueString = "";
            switch (property_type) {
                case 6:
                    valueString = mathString + ((int) value) + "℃";
                    break;
                case 7:
                    valueString = mathString + ((int) value) + "%";
                    break;
                case 8:
                    if (value >= 75) {
                        valueString = "≥75";
                    } else {
                        valueString = "<75";
                    }
                    break;
                case 9:
                    if (value >= 50) {
                        valueString = "≥50";
                    } else {
                        valueString = "<50";
                    }
                    break;
                case 10:
                    if (value >= 100) {
                        valueString = "≥100";
                    } else {
                        valueString = "<100";
                    }
                    break;
                case 11:
                    if (value >= 0.35) {
                        valueString = "≥0.35";
                    } else {
                        valueString = "<0.35";
                    }
                    break;
                case 12:
                    if (value >= 0.6) {
                        valueString = "≥0.6";
                    } else {
                        valueString = "<0.6";
                    }
                    break;
                case 13:
                    if (value >= 0.1) {
                        valueString = "≥0.1";
                    } else {
                        valueString = "<0.1";
                    }
                    break;
            }
            return valueString;
        }

        /**
         * Example: a type 7 property with method 1 and value 40 shows the humidity prefix followed
         * by '=40%'.
         */
        private String getShowString() {
            String info;
            if (propertiesBean != null) {
                info = getKey(propertiesBean.getProperty_type()) + getSubtitle();
            } else {
                info = getEventString();
            }
            return info;
        }

        /**
         * All three cell classes use the same item layout and return item type 0, so RVBaseAdapter
         * treats them as one view type.
         */
        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_add_smart_58_item_layout, parent);
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
            viewHolder.setText(R.id.name, getShowString());
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Single-line cell that shows its name as is. The private constructor limits creation to code
     * inside this adapter.
     */
    public static class Scence extends Cell {

        public String name;

        private Scence() {
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_add_smart_58_item_layout, parent);
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
            viewHolder.setText(R.id.name, this.name);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Two-part cell that shows name, ': ' and subtitle, for example '灯1: 关'. An unset part prints
     * as 'null'.
     */
    public static class Scence81 extends Cell {

        public String name;
        public String subTitle;

        private Scence81() {
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_add_smart_58_item_layout, parent);
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
            viewHolder.setText(R.id.name, getShowString());
        }

        private String getShowString() {
            // Concatenation turns a null name or subtitle into the text 'null'.
            return name + ": " + subTitle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Returns the first property's value whatever its property type, and 0 when the list is empty
     * by ListUtil.isEmpty. Callers treat only a result of exactly 1 as on.
     */
    private int getSwitchValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpoint.getProperties();
        if (ListUtil.isEmpty(propertiesBeans)) {
            return 0;
        }
        return propertiesBeans.get(0).getValue();
    }

    /**
     * Views cached per row. ll_add_scene holds the chip flow and recyclerView holds the grid, and
     * getView leaves exactly one of them visible on each bind.
     */
    public class ViewHolder {
        public ImageView iv_scene_show;
        public ImageView iv_scene_show_right;
        public TextView tv_one_key_name;
        public TagFlowLayout ll_add_scene;
        public RelativeLayout rl_select_all;
        public RecyclerView recyclerView;
    }
}
