/*
 * Binds one ListView row per device action of a smart scene, showing the device name, its type
 * icon and a summary of every checked endpoint's target state. Device types 82 to 87 and 20 get a
 * two-column nested RecyclerView of Cell items (Scence81 or Scence), rebuilt on each bind. Every
 * other type gets a TagFlowLayout whose TagAdapter inflates a per-type summary view for each
 * checked endpoint. Property values arrive as Objects whose text may carry a decimal part, so most
 * readers cut the text at the dot before parsing. Scene names come from sceneList, and taps and
 * long presses go to the OnClickListener given to setListener, which receives onDelClick or
 * onClick depending on sceneType.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Each row is one device entry in mRecordInfos. getView reads that entry by position and builds
 * the whole row from its endpoints, so the list is the only source of row data.
 */
public class SceneIntelListAdapter extends BaseAdapter {
    /**
     * Rows to show, one per device action. setDatas replaces the whole list and refreshes the
     * ListView; a null list gives zero rows.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> mRecordInfos;
    /**
     * Scenes used to turn a scene uuid stored in a scene-button endpoint into a readable scene
     * name. While it is null or empty, scene entries are left out of the nested grid entirely
     * rather than shown without a name.
     */
    public List<SceneListGetBean.ScenelistBean> sceneList;
    public LayoutInflater mLayoutInflater;
    public Context mContext;
    /**
     * Row mode. 0 shows the right-arrow icon and any other value shows the delete icon. A tap
     * calls onDelClick only when the mode is exactly 1 and onClick for every other value.
     */
    public int sceneType = 0;
    /**
     * Receiver for row taps and long presses. The click handlers call it without a null check, so
     * setListener must be called before any row can be tapped.
     */
    public OnClickListener onBinClickListener;

    /**
     * Keeps a reference to the given list rather than a copy, so changes made to it later show up
     * after the next notifyDataSetChanged. The inflater is created once here and reused for every
     * row.
     */
    public SceneIntelListAdapter(Context mContext, List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> mRecordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = mRecordInfos;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the scene list without notifying the ListView. Call it before setDatas. Otherwise
     * rows bound in the meantime resolve no scene names until they are bound again.
     */
    public void setSceneList(List<SceneListGetBean.ScenelistBean> data) {
        this.sceneList = data;
    }

    @Override
    public SceneListGetBean.ScenelistBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Row count for the ListView. A null list yields 0, so the adapter can be attached before any
     * data has arrived.
     */
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    /**
     * Swaps in a new row list and asks the ListView to rebind. That rebuilds the nested grid or
     * tag layout of every visible row.
     */
    public void setDatas(List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> recordInfos) {
        mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the ListView is not used to resolve the root's
            // layout parameters from the XML.
            convertView = mLayoutInflater.inflate(R.layout.scene_listview_onekey, null);
            holder = new ViewHolder();
            holder.iv_scene_show = convertView.findViewById(R.id.iv_scene_show);
            holder.tv_one_key_name = convertView.findViewById(R.id.tv_one_key_name);
            holder.iv_scene_show_right = convertView.findViewById(R.id.iv_scene_show_right);
            holder.ll_add_scene = convertView.findViewById(R.id.ll_add_scene);
            holder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            holder.recyclerView = convertView.findViewById(R.id.recyclerView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is valid for mRecordInfos because getCount reports that list's size.
        final SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean recodeInfo = mRecordInfos.get(position);
        holder.tv_one_key_name.setText(recodeInfo.getDev_name());
        // Listeners are replaced on every bind, so the captured recodeInfo and position always
        // match the row this recycled view now shows.
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only mode 1 turns a tap into a delete request. Every other mode treats the tap
                // as a normal selection of the device entry.
                if (sceneType == 1) {
                    onBinClickListener.onDelClick(recodeInfo, position);
                } else {
                    onBinClickListener.onClick(recodeInfo, position);
                }

            }
        });

        holder.rl_select_all.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the row's click listener does not
                // also fire when the finger lifts.
                onBinClickListener.onLongClick();
                return true;
            }
        });
        // The arrow appears only in mode 0. Every other mode shows the delete icon, which matches
        // the delete behaviour of mode 1.
        if (sceneType == 0) {
            holder.iv_scene_show_right.setImageResource(R.mipmap.ic_right);
        } else {
            holder.iv_scene_show_right.setImageResource(R.mipmap.dele);
        }
        
        // The type icon comes from MatchUtil for every device type. It is set before the branch
        // below decides which of the two content views is shown.
        holder.iv_scene_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));
        // Types 82 to 87 and 20 show a two-column RecyclerView of text cells, and all other types
        // show a TagFlowLayout. Exactly one of the two is made visible on each bind, so a recycled
        // row that changes type does not keep the other one on screen.
        if(recodeInfo.getDev_type()==82 || recodeInfo.getDev_type()==85
            || recodeInfo.getDev_type()==84 || recodeInfo.getDev_type()==86
            || recodeInfo.getDev_type()==87 || recodeInfo.getDev_type()==83
            || recodeInfo.getDev_type()==20){
            // Serialises the whole row list to JSON on every bind of these types, so the cost of
            // this log grows with the list size.
            Logger.d("Logger", "SceneIntelListAdapter_log:getView:" + new Gson().toJson(mRecordInfos));
            holder.ll_add_scene.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and cell list are created on every bind, so no cells from a previous
            // row using this recycled RecyclerView carry over.
            RVBaseAdapter adapter = new RVBaseAdapter();
            List<Cell> data = new LinkedList<>();

            RecyclerView mRecyclerView = holder.recyclerView;
            // A fresh FullyGridLayoutManager with two vertical columns is set each time and
            // replaces any manager left from an earlier bind.
            GridLayoutManager layoutMgr = new FullyGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(layoutMgr);

            // The decoration is added only when the RecyclerView has none. Without this check,
            // every rebind of a recycled row would stack another 3 dp spacing decoration and the
            // gaps between cells would keep growing.
            if (0 == mRecyclerView.getItemDecorationCount()) {
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(3), false));
            }
            // The adapter is attached while still empty. refreshData at the end of this branch
            // fills it once all cells have been built.
            mRecyclerView.setAdapter(adapter);

            // Types 82 and 86 treat endpoint indexes 1 and 2 as switch channels and every higher
            // index as a scene button. Only endpoints marked checked produce a cell, and cells are
            // added in endpoint order.
            if (recodeInfo.getDev_type() == 82 || recodeInfo.getDev_type() == 86) {
                for(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean subBean : recodeInfo.getEndpoints()) {
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = subBean.getProperties();
                    // Unchecked endpoints are skipped, so the grid shows only the channels that
                    // take part in the scene.
                    if(subBean.isCheck()){
                        if(subBean.getIndex() == 1){
                            Scence81 oneKeyScene = new Scence81();
                            // The default label is 灯 (light) followed by the index, so index 2
                            // gives 灯2. A non-empty endpoint name replaces it.
                            String defaultName = "灯" + subBean.getIndex();
                            String name = subBean.getName();
                            if (!TextUtils.isEmpty(name)) {
                                defaultName = name;
                            }
                            oneKeyScene.setName(defaultName);

                            // getSwitchValue reads the first property. A value of 1 shows 开 (on),
                            // and any other value shows 关 (off), including an endpoint with no
                            // properties.
                            if (getSwitchValue(subBean) == 1) {
                                oneKeyScene.setSubTitle("开");
                            } else {
                                oneKeyScene.setSubTitle("关");
                            }
                            data.add(oneKeyScene);
                        }else if(subBean.getIndex() == 2){
                            // Index 2 is built exactly like index 1: name or default label, then
                            // on or off from the first property.
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "灯" + subBean.getIndex();
                            String name = subBean.getName();
                            if (!TextUtils.isEmpty(name)) {
                                defaultName = name;
                            }
                            oneKeyScene.setName(defaultName);
                            if (getSwitchValue(subBean) == 1) {
                                oneKeyScene.setSubTitle("开");
                            } else {
                                oneKeyScene.setSubTitle("关");
                            }
                            data.add(oneKeyScene);
                        }
                        else {
                            // With no scene list, the scene entry is skipped altogether, so the
                            // grid can show fewer cells than there are checked endpoints.
                            if(ListUtil.isEmpty(sceneList)){
                                continue;
                            }
                            Scence81 oneKeyScene = new Scence81();
                            // Scene buttons are numbered from index 3 here, so index 3 gives 情景1
                            // (scene 1) and index 5 gives 情景3.
                            String defaultName = "情景" + (subBean.getIndex() - 2);
                            oneKeyScene.setName(defaultName);
                            // The first property holds the scene uuid, which is compared as text
                            // with each scene's scene_uuid.
                            Object valueObj = properties.get(0).getValue();
                            String sceneId = valueObj.toString();
                            String sceneName = null;
                            // The linear search stops at the first scene whose uuid matches. When
                            // no scene matches, the subtitle stays null.
                            Iterator sceneIterator = sceneList.iterator();
                            while(sceneIterator.hasNext()) {
                                SceneListGetBean.ScenelistBean bean = (SceneListGetBean.ScenelistBean)sceneIterator.next();
                                if (bean.getScene_uuid().equals(sceneId)) {
                                    sceneName = bean.getScene_name();
                                    break;
                                }
                            }
                            oneKeyScene.setSubTitle(sceneName);
                            data.add(oneKeyScene);
                        }
                    }

                }
            }
            else if (recodeInfo.getDev_type() == 87 || recodeInfo.getDev_type() == 83) {
                // Types 87 and 83 treat indexes 1 to 3 as switch channels and every higher index
                // as a scene button. The scene number still subtracts 2, so index 4 is labelled
                // 情景2.
                for(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean subBean : recodeInfo.getEndpoints()) {
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = subBean.getProperties();
                    if(subBean.isCheck()){
                        // Any index below 4 takes the switch path, with the same default 灯 label
                        // and on/off reading as the other panel types.
                        if(subBean.getIndex() < 4){
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "灯" + subBean.getIndex();
                            String name = subBean.getName();
                            if (!TextUtils.isEmpty(name)) {
                                defaultName = name;
                            }
                            oneKeyScene.setName(defaultName);
                            if (getSwitchValue(subBean) == 1) {
                                oneKeyScene.setSubTitle("开");
                            } else {
                                oneKeyScene.setSubTitle("关");
                            }
                            data.add(oneKeyScene);
                        }else {
                            // As for types 82 and 86, a missing scene list drops this entry
                            // instead of adding a cell without a name.
                            if(ListUtil.isEmpty(sceneList)){
                                continue;
                            }
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "情景" + (subBean.getIndex() - 2);
                            oneKeyScene.setName(defaultName);
                            Object valueObj = properties.get(0).getValue();
                            String sceneId = valueObj.toString();
                            String sceneName = null;
                            Iterator sceneIterator = sceneList.iterator();
                            while(sceneIterator.hasNext()) {
                                SceneListGetBean.ScenelistBean bean = (SceneListGetBean.ScenelistBean)sceneIterator.next();
                                if (bean.getScene_uuid().equals(sceneId)) {
                                    sceneName = bean.getScene_name();
                                    break;
                                }
                            }
                            oneKeyScene.setSubTitle(sceneName);
                            data.add(oneKeyScene);
                        }
                    }

                }
            }
            else if (recodeInfo.getDev_type() == 84) {
                // Type 84 treats indexes 1 to 4 as switch channels and later indexes as scene
                // buttons labelled with the index minus 2, so index 5 becomes 情景3.
                for(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean subBean : recodeInfo.getEndpoints()) {
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = subBean.getProperties();
                    if(subBean.isCheck()){
                        if(subBean.getIndex() < 5){
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "灯" + subBean.getIndex();
                            String name = subBean.getName();
                            if (!TextUtils.isEmpty(name)) {
                                defaultName = name;
                            }
                            oneKeyScene.setName(defaultName);

                            if (getSwitchValue(subBean) == 1) {
                                oneKeyScene.setSubTitle("开");
                            } else {
                                oneKeyScene.setSubTitle("关");
                            }
                            data.add(oneKeyScene);
                        }else {
                            if(ListUtil.isEmpty(sceneList)){
                                continue;
                            }
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "情景" + (subBean.getIndex() - 2);
                            oneKeyScene.setName(defaultName);
                            Object valueObj = properties.get(0).getValue();
                            String sceneId = valueObj.toString();
                            String sceneName = null;
                            Iterator sceneIterator = sceneList.iterator();
                            while(sceneIterator.hasNext()) {
                                SceneListGetBean.ScenelistBean bean = (SceneListGetBean.ScenelistBean)sceneIterator.next();
                                if (bean.getScene_uuid().equals(sceneId)) {
                                    sceneName = bean.getScene_name();
                                    break;
                                }
                            }
                            oneKeyScene.setSubTitle(sceneName);
                            data.add(oneKeyScene);
                        }
                    }

                }
            }
            else if (recodeInfo.getDev_type() == 85){
                // Type 85 treats only index 1 as a switch channel. Every other checked index is a
                // scene button numbered with the index minus 1, so index 2 becomes 情景1.
                for(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean subBean : recodeInfo.getEndpoints()) {
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = subBean.getProperties();
                    if(subBean.isCheck()){
                        if(subBean.getIndex() == 1){
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "灯" + subBean.getIndex();
                            String name = subBean.getName();
                            if (!TextUtils.isEmpty(name)) {
                                defaultName = name;
                            }
                            oneKeyScene.setName(defaultName);

                            if (getSwitchValue(subBean) == 1) {
                                oneKeyScene.setSubTitle("开");
                            } else {
                                oneKeyScene.setSubTitle("关");
                            }
                            data.add(oneKeyScene);
                        }else {
                            if(ListUtil.isEmpty(sceneList)){
                                continue;
                            }
                            Scence81 oneKeyScene = new Scence81();
                            String defaultName = "情景" + (subBean.getIndex() - 1);
                            oneKeyScene.setName(defaultName);
                            Object valueObj = properties.get(0).getValue();
                            String sceneId = valueObj.toString();
                            String sceneName = null;
                            Iterator sceneIterator = sceneList.iterator();
                            while(sceneIterator.hasNext()) {
                                SceneListGetBean.ScenelistBean bean = (SceneListGetBean.ScenelistBean)sceneIterator.next();
                                if (bean.getScene_uuid().equals(sceneId)) {
                                    sceneName = bean.getScene_name();
                                    break;
                                }
                            }
                            oneKeyScene.setSubTitle(sceneName);
                            data.add(oneKeyScene);
                        }
                    }

                }
            }
            else if (recodeInfo.getDev_type() == 20) {
                // Type 20 uses Scence cells that carry one combined label such as 开关:开 (switch:
                // on), with one cell per checked endpoint.
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean subBean : recodeInfo.getEndpoints()) {
                    if (subBean.isCheck()) {
                        Scence switchScene = new Scence();
                        // the first on/off property decides the shown state
                        int switchValue = 0;
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean property : subBean.getProperties()) {
                            if (property.getProperty_type() == 0) {
                                // A value whose text contains a dot, such as 1.0, is cut at the
                                // dot and parsed, giving 1. Otherwise the value is unboxed as an
                                // int.
                                if (property.getValue().toString().indexOf(".") > 0) {
                                    switchValue = Integer.parseInt(property.getValue().toString().substring(0, property.getValue().toString().indexOf(".")));
                                } else {
                                    switchValue = (int) property.getValue();
                                }
                                break;
                            }
                        }
                        // Only the value 1 counts as on. A value of 0 or 2, or an endpoint without
                        // a type-0 property, all show off.
                        if (switchValue == 1) {
                            switchScene.setName("开关:开");
                        } else {
                            switchScene.setName("开关:关");
                        }
                        data.add(switchScene);
                    }
                }
            }


            // Logs the built cells, then hands them to the adapter in one call, which fills the
            // grid.
            Logger.d("Logger", "SceneIntelDeviceListAdapter_log:getView:" + new Gson().toJson(data));
            adapter.refreshData(data);
        }
        else {
            // TagFlowLayout branch: the grid is hidden and one tag view is built for each checked
            // endpoint.
            holder.ll_add_scene.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            // Checked endpoints are copied into a new list, so the TagAdapter's positions count
            // only checked ones and an unchecked endpoint never gets a tag.
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean> mCheckList = new ArrayList<>();
            for (int i = 0; i < recodeInfo.getEndpoints().size(); i++) {
                if (recodeInfo.getEndpoints().get(i).isCheck()) {
                    mCheckList.add(recodeInfo.getEndpoints().get(i));
                }
            }
            // Each tag's layout and text are chosen by the row's device type, taken from the
            // captured recodeInfo. Every path below assigns view before it is returned.
            TagAdapter adapter = new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean>(mCheckList) {
                @Override
                public View getView(FlowLayout parent, int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
                    View view = null;
                    // Type 34 shows a switch label with 开 or 关 from the type-0 property. Any other
                    // property type reveals the second label as a brightness percentage, so a
                    // value of 60 shows 亮度： 60% (brightness: 60%).
                    if (recodeInfo.getDev_type() == 34) {
                        view = Global.inflate(R.layout.item_add_intel_child, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);
                        TextView tv_last_name = view.findViewById(R.id.tv_last_name);
                        tv_name.setText("开关:");
                        tv_last_name.setVisibility(View.GONE);
                        // Properties are read in order. When several properties of the same kind
                        // are present, the last one decides its label.
                        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean = endpointsBean.getProperties().get(i);
                            if (subBean.getProperty_type() == 0) {
                                int onOffNum = 0;
                                if (subBean.getValue().toString().indexOf(".") > 0) {
                                    onOffNum = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                } else {
                                    Object valueObj = subBean.getValue();
                                    onOffNum = (int) valueObj;
                                }
                                if (onOffNum == 0) {
                                    tv_value.setText("关");
                                } else {
                                    tv_value.setText("开");
                                }

                            } else {
                                tv_last_name.setVisibility(View.VISIBLE);
                                tv_last_name.setText("亮度： " + subBean.getValue() + "%");
                            }
                        }

                    } else if (recodeInfo.getDev_type() == 46 ||
                            recodeInfo.getDev_type() == 101) {
                        // Types 46 and 101 show the fan speed from property type 17 only when the
                        // type-0 on/off property equals 1. Otherwise the tag shows the switch as
                        // off.
                        Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpointsBean));
                        view = Global.inflate(R.layout.item_add_onekey, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);

                        boolean isOpen = false;
                        String value = "低";
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        // At least two properties are needed. With one property or none, isOpen
                        // stays false and the tag shows off, whatever that single property holds.
                        if (properties != null && properties.size() > 1) {
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean : properties) {
                                if (subBean.getProperty_type() == 0) {
                                    int onOffNum = 0;
                                    if (subBean.getValue().toString().indexOf(".") > 0) {
                                        onOffNum = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                    } else {
                                        onOffNum = (int) subBean.getValue();
                                    }
                                    isOpen = onOffNum == 1;
                                } else if (subBean.getProperty_type() == 17) {
                                    int indexVal = 0;
                                    if (subBean.getValue().toString().indexOf(".") > 0) {
                                        indexVal = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                    } else {
                                        indexVal = (int) subBean.getValue();
                                    }
                                    // Speed level 1 or less is 低 (low), 2 is 中 (medium) and
                                    // anything higher is 高 (high). For example, on_off 1.0 and
                                    // speed 3.0 parse to 1 and 3 and show 风速：高 (wind speed: high).
                                    if (indexVal <= 1) {
                                        value = "低";
                                    } else if (indexVal == 2) {
                                        value = "中";
                                    } else {
                                        value = "高";
                                    }
                                }
                            }
                        }
                        if (isOpen) {
                            tv_name.setText("风速：");
                            tv_value.setText(value);
                        } else {
                            tv_name.setText("开关：");
                            tv_value.setText("关");
                        }
                    } else if (recodeInfo.getDev_type() == 37) {
                        // Type 37 uses the same layout as types 46 and 101, but it derives both
                        // the on state and the speed from the type-17 property alone.
                        Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpointsBean));
                        view = Global.inflate(R.layout.item_add_onekey, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);

                        boolean isOpen = false;
                        String value = "低";
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        if (properties != null && properties.size() > 1) {
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean : properties) {
                                // Only property type 17 is read here; type-0 properties are
                                // ignored for this device type.
                                if (subBean.getProperty_type() == 17) {
                                    int indexVal = 0;
                                    if (subBean.getValue().toString().indexOf(".") > 0) {
                                        indexVal = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                    } else {
                                        indexVal = (int) subBean.getValue();
                                    }
                                    // Values of 241 and above mean on. 241 is low, 242 medium and
                                    // 243 or more high, so 242 shows 风速：中, while 240 shows 开关：关
                                    // (switch: off).
                                    if (indexVal >= 241) {
                                        isOpen = true;
                                    }
                                    if (indexVal <= 241) {
                                        value = "低";
                                    } else if (indexVal == 242) {
                                        value = "中";
                                    } else {
                                        value = "高";
                                    }
                                }
                            }
                        }
                        if (isOpen) {
                            tv_name.setText("风速：");
                            tv_value.setText(value);
                        } else {
                            tv_name.setText("开关：");
                            tv_value.setText("关");
                        }
                    } else if (recodeInfo.getDev_type() == 51) {
                        // Type 51 reads only the first property, as a percentage. Any value above
                        // 0 shows as on, and the percent line appears in both cases, so 0 gives
                        // 开关：关 and 百分比：0% (percentage: 0%).
                        view = Global.inflate(R.layout.item_add_onekey1, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_name2 = view.findViewById(R.id.tv_name2);
                        // get(0) reads the first property directly, so every endpoint of this type
                        // must carry at least one property.
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean = endpointsBean.getProperties().get(0);
                        int percent = 0;
                        if (subBean.getValue().toString().indexOf(".") > 0) {
                            percent = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                        } else {
                            percent = (int) subBean.getValue();
                        }
                        if (percent > 0) {
                            tv_name.setText("开关：开");
                        } else {
                            tv_name.setText("开关：关");
                        }
                        tv_name2.setText("百分比：" + percent + "%");
                    } else if (recodeInfo.getDev_type() == 44 || recodeInfo.getDev_type() == 102) {
                        // Types 44 and 102 cast the first property's value directly to a
                        // CfgListBean. Types 109 and 110 instead read their air-conditioner
                        // settings from a map.
                        view = Global.inflate(R.layout.item_add_air_cfg, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);
                        TextView tv_name_2 = view.findViewById(R.id.tv_name_2);
                        TextView tv_value_2 = view.findViewById(R.id.tv_value_2);
                        TextView tv_name_3 = view.findViewById(R.id.tv_name_3);
                        TextView tv_value_3 = view.findViewById(R.id.tv_value_3);
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> mProperties = endpointsBean.getProperties();
                        // When properties is null or the first value is null, nothing is filled in
                        // and the layout's own texts stay.
                        if (mProperties != null && mProperties.get(0).getValue() != null) {
                            AcPanelBean.CfgListBean cfg = (AcPanelBean.CfgListBean) mProperties.get(0).getValue();

                            if (cfg.getOn_off() == 0) {
                                tv_name.setText("开关: 关");
                            } else {
                                tv_name.setText("开关: 开");
                            }
                            tv_value.setText("温度: " + cfg.getTemp() + "℃");
                            // Modes 0 to 3 map to auto, cool, dehumidify and heat. Any other mode
                            // is shown as fan only (送风).
                            if (cfg.getMode() == 0) {
                                tv_name_2.setText("模式: 自动");
                            } else if (cfg.getMode() == 1) {
                                tv_name_2.setText("模式: 制冷");
                            } else if (cfg.getMode() == 2) {
                                tv_name_2.setText("模式: 除湿");
                            } else if (cfg.getMode() == 3) {
                                tv_name_2.setText("模式: 制热");
                            } else {
                                tv_name_2.setText("模式: 送风");
                            }


                            // Speeds 1 and 5 read differently by type: type 44 shows low and high,
                            // and type 102 shows ultra-low and ultra-high. A speed outside 0 to 5
                            // leaves the text unchanged.
                            if (cfg.getWind_speed() == 0) {
                                tv_value_2.setText("风速: 自动");
                            } else if (cfg.getWind_speed() == 1) {
                                if (recodeInfo.getDev_type() == 44) {
                                    tv_value_2.setText("风速: 低风");
                                } else {
                                    tv_value_2.setText("风速: 超低");
                                }

                            } else if (cfg.getWind_speed() == 2) {
                                tv_value_2.setText("风速: 低风");
                            } else if (cfg.getWind_speed() == 3) {
                                tv_value_2.setText("风速: 中风");
                            } else if (cfg.getWind_speed() == 4) {
                                tv_value_2.setText("风速:  高风");
                            } else if (cfg.getWind_speed() == 5) {
                                if (recodeInfo.getDev_type() == 44) {
                                    tv_value_2.setText("风速: 高风");
                                } else {
                                    tv_value_2.setText("风速: 超高");
                                }
                            }

                            // Swing 0 is up-down, 1 is all directions and 2 is left-right. Any
                            // other value shows no swing.
                            if (cfg.getWind_dir() == 0) {
                                tv_name_3.setText("扫风: 上下扫风");
                            } else if (cfg.getWind_dir() == 1) {
                                tv_name_3.setText("扫风: 上下左右扫风");
                            } else if (cfg.getWind_dir() == 2) {
                                tv_name_3.setText("扫风: 左右扫风");
                            } else {
                                tv_name_3.setText("扫风: 不扫风");
                            }

                            // Humidity 0 is low and 1 is medium. Any other value is shown as high.
                            if (cfg.getHumidity() == 0) {
                                tv_value_3.setText("湿度: 低");
                            } else if (cfg.getHumidity() == 1) {
                                tv_value_3.setText("湿度: 中");
                            } else {
                                tv_value_3.setText("湿度: 高");
                            }
                        }
                    } else if (recodeInfo.getDev_type() == 92 || recodeInfo.getDev_type() == 97) {
                        // Types 92 and 97 collect three settings from the properties: on/off (type
                        // 0), lighting mode (type 41) and packed colour (type 42). They then
                        // choose which rows of the dimmer layout to show.
                        Logger.d("Logger", "SceneOnekeyListAdapter_log:getView:" + new Gson().toJson(endpointsBean));
                        view = Global.inflate(R.layout.item_add_onekey_dimmer, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_name2 = view.findViewById(R.id.tv_name2);
                        LinearLayout ll_add_color = view.findViewById(R.id.ll_add_color);
                        LinearLayout ll_add_scene = view.findViewById(R.id.ll_add_scene);
                        TextView tv_name3 = view.findViewById(R.id.tv_name3);
                        TextView tv_name4 = view.findViewById(R.id.tv_name4);
                        TextView tv_name5 = view.findViewById(R.id.tv_name5);
                        TextView tv_name6 = view.findViewById(R.id.tv_name6);

                        int state = 0;
                        boolean isColor = false;
                        boolean isScene = false;
                        String sceneStr = "普通模式";
                        int brightness = 0;
                        int r = 0, g = 0, b = 0;
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                        // Each value is parsed before its property type is checked, so every
                        // property of these types must carry a number.
                        if (properties != null && properties.size() >= 1) {
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean : properties) {
                                int value = 0;
                                if (subBean.getValue().toString().indexOf(".") > 0) {
                                    value = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                } else {
                                    value = (int) subBean.getValue();
                                }
                                if (subBean.getProperty_type() == 0) {
                                    if (value == 1) {
                                        state = 1;
                                    } else {
                                        state = 0;
                                    }
                                } else if (subBean.getProperty_type() == 41) {
                                    // Modes 0 to 7 each have their own name. Any value of 8 or
                                    // above shows 七色跳变 (seven-colour jump).
                                    if (value == 0) {
                                        sceneStr = "普通模式";
                                    } else if (value == 1) {
                                        sceneStr = "白光模式";
                                    } else if (value == 2) {
                                        sceneStr = "单色渐变";
                                    } else if (value == 3) {
                                        sceneStr = "单色呼吸";
                                    } else if (value == 4) {
                                        sceneStr = "单色闪烁";
                                    } else if (value == 5) {
                                        sceneStr = "三色渐变";
                                    } else if (value == 6) {
                                        sceneStr = "七色渐变";
                                    } else if (value == 7) {
                                        sceneStr = "三色跳变";
                                    } else {
                                        sceneStr = "七色跳变";
                                    }
                                    // The mode text is shown only when this property is itself
                                    // checked.
                                    isScene = subBean.isCheck();
                                } else if (subBean.getProperty_type() == 42) {
                                    // value packs brightness << 16 | saturation << 8 | hue
                                    brightness = value >> 16;
                                    // Example: 5294207 = 80<<16 | 200<<8 | 127 gives brightness 80,
                                    // hueAndSaturation 51327 and saturation 200. The hue byte 127
                                    // then scales to 127 * 360 / 254 = 180 degrees, with
                                    // saturation 200/254 and brightness 80/100.
                                    int hueAndSaturation = value - (brightness << 16);
                                    int saturation = hueAndSaturation >> 8;
                                    int[] rgb = Utils.hsb2rgb((hueAndSaturation - (saturation << 8)) * 360 / 254f, saturation / 254f, brightness / 100f);
                                    r = rgb[0];
                                    g = rgb[1];
                                    b = rgb[2];
                                    // The colour swatch and brightness are shown only when this
                                    // property is itself checked.
                                    isColor = subBean.isCheck();
                                }
                            }
                        }
                        // Off hides both the mode row and the colour row. When on, a checked mode
                        // shows its text. A checked colour without a checked mode shows the swatch
                        // and brightness in tv_name3 and tv_name4; with both checked, they go to
                        // ll_add_color instead. ll_add_scene here is the tag layout's own
                        // LinearLayout, not the holder's flow layout.
                        if (state != 0) {
                            tv_name.setText("开关：开");
                            if (isScene) {
                                tv_name2.setText("场景：" + sceneStr);
                                ll_add_scene.setVisibility(View.VISIBLE);
                            } else {
                                ll_add_scene.setVisibility(View.GONE);
                            }
                            if (isColor) {
                                // A checked colour makes ll_add_scene visible even when the mode
                                // itself is not checked.
                                ll_add_scene.setVisibility(View.VISIBLE);
                                if (isScene) {
                                    ll_add_color.setVisibility(View.VISIBLE);
                                    tv_name5.setTextColor(Color.rgb(r, g, b));
                                    tv_name6.setText(brightness + "%");
                                } else {
                                    ll_add_color.setVisibility(View.GONE);
                                    tv_name3.setVisibility(View.VISIBLE);
                                    tv_name4.setVisibility(View.VISIBLE);
                                    tv_name3.setTextColor(Color.rgb(r, g, b));
                                    tv_name4.setText(brightness + "%");
                                }
                            } else {
                                ll_add_color.setVisibility(View.GONE);
                            }

                        } else {
                            tv_name.setText("开关：关");
                            ll_add_scene.setVisibility(View.GONE);
                            ll_add_color.setVisibility(View.GONE);
                        }
                    } else if (recodeInfo.getDev_type() == 55 || recodeInfo.getDev_type() == 45
                            || recodeInfo.getDev_type() == 107) {
                        // Types 55, 45 and 107 take the low 8 bits of each value: on/off from type
                        // 0 and target temperature from type 15.
                        view = Global.inflate(R.layout.item_add_onekey1, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_name2 = view.findViewById(R.id.tv_name2);
                        int state = 0;
                        // The temperature defaults to 5 when no type-15 property is present.
                        int temp = 5;
                        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                            String valueStr = endpointsBean.getProperties().get(i).getValue().toString();
                            // The text is parsed as a double, so both 25 and 25.0 are accepted,
                            // and it is then truncated to an int below.
                            double value = Double.valueOf(valueStr);
                            // Shifting right and then left by 8 clears the low byte, and
                            // subtracting that leaves the low byte. For example, 281 gives 281 -
                            // 256 = 25.
                            int lowByte = (int) value - ((int) value >> 8 << 8);
                            if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                                state = lowByte;
                            } else if (endpointsBean.getProperties().get(i).getProperty_type() == 15) {
                                temp = lowByte;
                            }
                        }
                        // The temperature line is filled only when the low byte of the on/off
                        // value is exactly 1. Otherwise it is cleared.
                        if (state == 1) {
                            tv_name.setText("开关：开");
                            tv_name2.setText("设定温度:" + temp + "℃");
                        } else {
                            tv_name.setText("开关：关");
                            tv_name2.setText("");
                        }
                    } else if (recodeInfo.getDev_type() == 106) {
                        // Type 106 shows a different summary for each endpoint index: index 2 is a
                        // fan speed and index 3 a thermostat. Any other index keeps the layout's
                        // default text.
                        view = Global.inflate(R.layout.item_add_onekey1, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_name2 = view.findViewById(R.id.tv_name2);

                        if (endpointsBean.isCheck()) {
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                            if (endpointsBean.getIndex() == 2) {
                                int state = 0;
                                String value = "低";
                                if (properties != null && properties.size() >= 1) {
                                    for (int i = 0; i < properties.size(); i++) {
                                        int indexVal = 0;
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean = properties.get(i);
                                        if (subBean.getValue().toString().indexOf(".") > 0) {
                                            indexVal = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                        } else {
                                            indexVal = (int) subBean.getValue();
                                        }
                                        // The last type-17 property sets both the state and the
                                        // text. Properties of other types are parsed but otherwise
                                        // ignored.
                                        if (subBean.getProperty_type() == 17) {
                                            if (indexVal <= 241) {
                                                state = indexVal;
                                                value = "低";
                                            } else if (indexVal == 242) {
                                                state = indexVal;
                                                value = "中";
                                            } else {
                                                state = indexVal;
                                                value = "高";
                                            }
                                        }
                                    }
                                }
                                // A state of 241 or more shows the speed, so 243 gives 风速：高. A
                                // state below 241 shows off, including 0 when no type-17 property
                                // was found.
                                if (state >= 241) {
                                    tv_name.setText("风速：" + value);
                                } else {
                                    tv_name.setText("开关：关");
                                }
                                // The second line is hidden because the fan summary needs only one
                                // line.
                                tv_name2.setVisibility(View.GONE);
                            } else if (endpointsBean.getIndex() == 3) {
                                // Same low-byte thermostat reading as types 55, 45 and 107, with 5
                                // as the default temperature.
                                int state = 0;
                                int temp = 5;
                                for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                    String valueStr = endpointsBean.getProperties().get(i).getValue().toString();
                                    double value = Double.valueOf(valueStr);
                                    int lowByte = (int) value - ((int) value >> 8 << 8);
                                    if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                                        state = lowByte;
                                    } else if (endpointsBean.getProperties().get(i).getProperty_type() == 15) {
                                        temp = lowByte;
                                    }
                                }
                                if (state == 1) {
                                    tv_name.setText("开关：开");
                                    tv_name2.setText("设定温度:" + temp + "℃");
                                } else {
                                    tv_name.setText("开关：关");
                                    tv_name2.setText("");
                                }
                            }
                        }
                    } else if (recodeInfo.getDev_type() == 109 || recodeInfo.getDev_type() == 110) {
                        // Types 109 and 110 share the index 2 and index 3 handling of type 106.
                        // They add index 1, an air-conditioner panel whose settings are read from
                        // a map.
                        view = Global.inflate(R.layout.item_add_onekey1, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_name2 = view.findViewById(R.id.tv_name2);

                        if (endpointsBean.isCheck()) {
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
                            if (endpointsBean.getIndex() == 2) {
                                int state = 0;
                                String value = "低";
                                if (properties != null && properties.size() >= 1) {
                                    for (int i = 0; i < properties.size(); i++) {
                                        int indexVal = 0;
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean = properties.get(i);
                                        if (subBean.getValue().toString().indexOf(".") > 0) {
                                            indexVal = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                        } else {
                                            indexVal = (int) subBean.getValue();
                                        }
                                        if (subBean.getProperty_type() == 17) {
                                            if (indexVal <= 241) {
                                                state = indexVal;
                                                value = "低";
                                            } else if (indexVal == 242) {
                                                state = indexVal;
                                                value = "中";
                                            } else {
                                                state = indexVal;
                                                value = "高";
                                            }
                                        }
                                    }
                                }
                                if (state >= 241) {
                                    tv_name.setText("风速：" + value);
                                } else {
                                    tv_name.setText("开关：关");
                                }
                                tv_name2.setVisibility(View.GONE);
                            } else if (endpointsBean.getIndex() == 3) {
                                int state = 0;
                                int temp = 5;
                                for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                    String valueStr = endpointsBean.getProperties().get(i).getValue().toString();
                                    double value = Double.valueOf(valueStr);
                                    int lowByte = (int) value - ((int) value >> 8 << 8);
                                    if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                                        state = lowByte;
                                    } else if (endpointsBean.getProperties().get(i).getProperty_type() == 15) {
                                        temp = lowByte;
                                    }
                                }
                                if (state == 1) {
                                    tv_name.setText("开关：开");
                                    tv_name2.setText("设定温度:" + temp + "℃");
                                } else {
                                    tv_name.setText("开关：关");
                                    tv_name2.setText("");
                                }
                            } else if (endpointsBean.getIndex() == 1) {
                                // Index 1 replaces the view inflated above with the
                                // air-conditioner layout. view must be reassigned here because it is
                                // what this getView returns.
                                view = Global.inflate(R.layout.item_add_air_cfg, parent);
                                TextView tv_name_1 = view.findViewById(R.id.tv_name);
                                TextView tv_value = view.findViewById(R.id.tv_value);
                                TextView tv_name_2 = view.findViewById(R.id.tv_name_2);
                                TextView tv_value_2 = view.findViewById(R.id.tv_value_2);
                                TextView tv_name_3 = view.findViewById(R.id.tv_name_3);
                                TextView tv_value_3 = view.findViewById(R.id.tv_value_3);
                                // properties.get(0) is read directly, so once properties is
                                // non-null its first entry must exist.
                                if (properties != null && properties.get(0).getValue() != null) {
                                    AcPanelBean.CfgListBean cfg = new AcPanelBean.CfgListBean();
                                    // The row's mac is kept for the device-name lookup further
                                    // down.
                                    String mMac = recodeInfo.getMac();
                                    try {
                                        Object valueObj = properties.get(0).getValue();
                                        // The value is treated as a map from string keys to
                                        // number-like objects. Each numeric field is cut at its
                                        // first dot and parsed, so 26.0 becomes 26. A value
                                        // without a dot makes substring throw, which stops the map
                                        // reading at that field.
                                        Map<String, Object> hashMap = (Map<String, Object>) valueObj;
                                        // on_off, mode, temp and wind_speed are read without null
                                        // checks and in this order. A missing key throws and
                                        // leaves the later fields unset.
                                        String on_off = (hashMap.get("on_off").toString()).substring(0, hashMap.get("on_off").toString().indexOf("."));
                                        cfg.setOn_off(Integer.parseInt(on_off));
                                        String mode = (hashMap.get("mode").toString()).substring(0, hashMap.get("mode").toString().indexOf("."));
                                        cfg.setMode(Integer.parseInt(mode));
                                        String temp = (hashMap.get("temp").toString()).substring(0, hashMap.get("temp").toString().indexOf("."));
                                        cfg.setTemp(Integer.parseInt(temp));
                                        String wind_speed = (hashMap.get("wind_speed").toString()).substring(0, hashMap.get("wind_speed").toString().indexOf("."));
                                        cfg.setWind_speed(Integer.parseInt(wind_speed));
                                        // A panel_id also triggers the device-name lookup by the
                                        // row's mac. The name is taken only when bean is non-null
                                        // and StringUtils.isEmpty is false for it.
                                        if (hashMap.get("panel_id") != null) {
                                            String panel_id = (hashMap.get("panel_id").toString()).substring(0, hashMap.get("panel_id").toString().indexOf("."));
                                            cfg.setPanel_id(Integer.parseInt(panel_id));
                                            // The name found replaces dev_name on the row's data.
                                            // The row title was set from dev_name before the tags
                                            // were built, so the new name shows once the row is
                                            // bound again.
                                            DevicePropertyBean.DevicelistBean bean = MyDbHelper.qureyDeviceNamebymac(mMac);
                                            if (bean != null && !StringUtils.isEmpty(bean.getName())) {
                                                recodeInfo.setDev_name(bean.getName());
                                            }
                                        }
                                        // Optional text fields are copied only when the map holds
                                        // them.
                                        if (hashMap.get("panel_name") != null) {
                                            cfg.setPanel_name(hashMap.get("panel_name").toString());
                                        }
                                        if (hashMap.get("room_name") != null) {
                                            cfg.setRoom_name(hashMap.get("room_name").toString());
                                        }
                                        if (hashMap.get("roomid") != null) {
                                            cfg.setRoomid(hashMap.get("roomid").toString());
                                        }
                                        // The state flag is set to 1 whenever parsing gets this
                                        // far.
                                        cfg.setState(1);
                                        // Humidity and swing direction are optional. When absent,
                                        // they keep whatever the new bean already held.
                                        if (hashMap.get("humidity") != null) {
                                            String humidity = (hashMap.get("humidity").toString()).substring(0, hashMap.get("humidity").toString().indexOf("."));
                                            cfg.setHumidity(Integer.parseInt(humidity));
                                        }
                                        if (hashMap.get("wind_dir") != null) {
                                            String wind_dir = (hashMap.get("wind_dir").toString()).substring(0, hashMap.get("wind_dir").toString().indexOf("."));
                                            cfg.setWind_dir(Integer.parseInt(wind_dir));
                                        }
                                    } catch (Exception ex) {
                                        // Any failure above reads the value as a ready
                                        // CfgListBean instead when it is one. Otherwise the
                                        // partly filled cfg is kept.
                                        Object value = properties.get(0).getValue();
                                        if (value instanceof AcPanelBean.CfgListBean) {
                                            cfg = (AcPanelBean.CfgListBean) value;
                                        }
                                    }

                                    // The display mapping below follows the one used for types 44
                                    // and 102.
                                    if (cfg.getOn_off() == 0) {
                                        tv_name_1.setText("开关: 关");
                                    } else {
                                        tv_name_1.setText("开关: 开");
                                    }
                                    tv_value.setText("温度: " + cfg.getTemp() + "℃");
                                    if (cfg.getMode() == 0) {
                                        tv_name_2.setText("模式: 自动");
                                    } else if (cfg.getMode() == 1) {
                                        tv_name_2.setText("模式: 制冷");
                                    } else if (cfg.getMode() == 2) {
                                        tv_name_2.setText("模式: 除湿");
                                    } else if (cfg.getMode() == 3) {
                                        tv_name_2.setText("模式: 制热");
                                    } else {
                                        tv_name_2.setText("模式: 送风");
                                    }


                                    if (cfg.getWind_speed() == 0) {
                                        tv_value_2.setText("风速: 自动");
                                    } else if (cfg.getWind_speed() == 1) {
                                        if (recodeInfo.getDev_type() == 44) {
                                            tv_value_2.setText("风速: 低风");
                                        } else {
                                            tv_value_2.setText("风速: 超低");
                                        }

                                    } else if (cfg.getWind_speed() == 2) {
                                        tv_value_2.setText("风速: 低风");
                                    } else if (cfg.getWind_speed() == 3) {
                                        tv_value_2.setText("风速: 中风");
                                    } else if (cfg.getWind_speed() == 4) {
                                        tv_value_2.setText("风速:  高风");
                                    } else if (cfg.getWind_speed() == 5) {
                                        if (recodeInfo.getDev_type() == 44) {
                                            tv_value_2.setText("风速: 高风");
                                        } else {
                                            tv_value_2.setText("风速: 超高");
                                        }
                                    }

                                    if (cfg.getWind_dir() == 0) {
                                        tv_name_3.setText("扫风: 上下扫风");
                                    } else if (cfg.getWind_dir() == 1) {
                                        tv_name_3.setText("扫风: 上下左右扫风");
                                    } else if (cfg.getWind_dir() == 2) {
                                        tv_name_3.setText("扫风: 左右扫风");
                                    } else {
                                        tv_name_3.setText("扫风: 不扫风");
                                    }

                                    if (cfg.getHumidity() == 0) {
                                        tv_value_3.setText("湿度: 低");
                                    } else if (cfg.getHumidity() == 1) {
                                        tv_value_3.setText("湿度: 中");
                                    } else {
                                        tv_value_3.setText("湿度: 高");
                                    }
                                }
                            }
                        }
                    } else {
                        // All types not listed above use a single name/value tag.
                        view = Global.inflate(R.layout.item_add_onekey, parent);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_value = view.findViewById(R.id.tv_value);

                        // Type 3 reads the first service of the endpoint and shows one of two
                        // string resources, depending on whether that service's value is 0. The
                        // value label is hidden.
                        if (recodeInfo.getDev_type() == 3) {

                            if (((SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean) endpointsBean.getServices().get(0)).getValue() == 0) {
                                tv_name.setText(mContext.getResources().getString(R.string.intelligence_scene_no_call));
                            } else {
                                tv_name.setText(mContext.getResources().getString(R.string.intelligence_scene_call));
                            }
                            tv_value.setVisibility(View.GONE);
                        } else {
                            // The endpoint name becomes the label when it is not null, and an
                            // empty name is kept as it is. Only type-0 properties set the value: 0
                            // shows 关 and any other number shows 开.
                            tv_name.setText(endpointsBean.getName() == null ? "开关:" : endpointsBean.getName());
                            for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean subBean = endpointsBean.getProperties().get(i);
                                if (subBean.getProperty_type() == 0) {
                                    int onOffNum = 0;
                                    if (subBean.getValue().toString().indexOf(".") > 0) {
                                        onOffNum = Integer.parseInt(subBean.getValue().toString().substring(0, subBean.getValue().toString().indexOf(".")));
                                    } else {
                                        Object valueObj = subBean.getValue();
                                        onOffNum = (int) valueObj;
                                    }
                                    if (onOffNum == 0) {
                                        tv_value.setText("关");
                                    } else {
                                        tv_value.setText("开");
                                    }

                                }
                            }
                        }
                    }
                    // Returned as this tag's view.
                    return view;
                }
            };
            // Setting a new TagAdapter makes the flow layout rebuild its tags for this row.
            holder.ll_add_scene.setAdapter(adapter);
        }





        // The same view is returned so the ListView can recycle it for later positions.
        return convertView;
    }

    /**
     * Children are looked up once per inflated row and stored as that view's tag.
     */
    public class ViewHolder {
        public ImageView iv_scene_show, iv_scene_show_right;
        public TextView tv_one_key_name;
        public TagFlowLayout ll_add_scene;
        public RelativeLayout rl_select_all;
        public RecyclerView recyclerView;
    }
    /**
     * Reads a switch endpoint's on/off state from its first property only, not by property type.
     * An empty list gives 0 (off), 1.0 parses to 1, and a value without a dot is unboxed as an
     * int.
     */
    private int getSwitchValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean dataBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = dataBean.getProperties();

        if (ListUtil.isEmpty(properties)) {
            return 0;
        }
        int switchVaue = 0;
        if (properties.get(0).getValue().toString().indexOf(".") > 0) {
            switchVaue = Integer.parseInt(properties.get(0).getValue().toString().substring(0, properties.get(0).getValue().toString().indexOf(".")));
        } else {
            switchVaue = (int) properties.get(0).getValue();
        }
        return switchVaue;
    }


    /**
     * Sets the row mode. Nothing is notified here, so rows already on screen keep their icon and
     * tap behaviour until they are bound again.
     */
    public void setSceneType(int type) {
        this.sceneType = type;
    }

    /**
     * Nested-grid cell with a label and a subtitle, both shown in one text view as name: subTitle.
     * The constructor is private, so only this adapter can create one.
     */
    public static class Scence81 extends Cell {
        public String name;
        public String subTitle;

        private Scence81() {
        }

        /**
         * Joins the two parts with a colon, so name 灯1 and subtitle 开 give 灯1: 开.
         */
        private String getShowString() {
            return name + ": " + subTitle;
        }

        public String getName() {
            return name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * Both cell kinds return item type 0 and the same layout, so the nested adapter treats
         * them as one view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder holder, int position) {
            holder.setText(R.id.name, getShowString());
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_add_smart_58_item_layout, parent);
        }
    }
    /**
     * Single-label cell used for type 20, whose label already carries both the name and the state.
     */
    public static class Scence extends Cell {
        public String name;

        private Scence() {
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

        @Override
        public void onBindViewHolder(RVBaseViewHolder holder, int position) {
            holder.setText(R.id.name,name);
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_add_smart_58_item_layout, parent);
        }
    }

    /**
     * The same listener serves every row.
     */
    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }

    /**
     * Row callbacks: onClick and onDelClick receive the device entry and its row position, and
     * sceneType decides which one is called. onLongClick carries no row data.
     */
    public interface OnClickListener {
        void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean linkTryDeviceBean, int position);

        void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean linkTryDeviceBean, int position);

        void onLongClick();
    }

}
