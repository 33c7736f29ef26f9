/*
 * Shows one multi-endpoint controller device as a two-column grid of panels (air conditioning,
 * fresh air, floor heating) and opens a control dialog for the tapped panel. The device record
 * arrives in the Intent. initData turns each endpoint into a grid item, and EventBus replies from
 * the gateway either rebuild that list or patch it together with the open AC dialog. AC dialogs
 * send ac_panel/property_set through initCfg and change their local fields only when the success
 * reply arrives; fresh-air and floor-heating dialogs send device/property_set through
 * controlDevice. Every outgoing command, including rename and delete from the settings sheet, goes
 * over TCP to the gateway key gwno+gwtype and, when Config.isWifiConnected allows, over MQTT as
 * well.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.TemperatureControllerBean;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.CommonDialog;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.norvivik.smarthome.ui.widgets.TemperatureControlView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 温控面板
 */
public class TempearatureControllerActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public RVBaseAdapter<TemperatureControllerBean> adapter;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;//刷新
    /**
     * The device record taken from the Intent. initData reassigns it, property reports write into
     * its index-1 endpoint, controlDevice sets its index and value, rename sets its name, and
     * every command reads its mac, dev_type, gateway number and gateway type.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    //中控空调Bean
    public CommonDialog commonDialog;
    /**
     * Views of the AC dialog. Each showControlWindow call creates a new dialog and reassigns all
     * of these, so initChange always draws into the most recently opened AC dialog.
     */
    public TemperatureControlView controlView;
    public TextView temperatureText;
    public ImageView swithImage;
    public ImageView conditionerImage1;
    public ImageView conditionerImage2;
    public ImageView conditionerImage3;
    public ImageView conditionerImage4;
    public TextView tv_conditioner_1;
    public TextView tv_conditioner_2;
    public TextView tv_conditioner_3;
    public TextView tv_conditioner_4;
    public TextView controlName;
    public TextView controlRoomName;
    /**
     * The bean tapped to open the AC dialog. Only its panel_id is read afterwards, to decide
     * whether a property report belongs to the open dialog.
     */
    public TemperatureControllerBean panelBean;
    /**
     * Working copy of the open AC panel's state. It is filled from the bean when the dialog opens
     * and later changed by property reports and by successful set replies. Clicks build commands
     * from these values without writing them back, except the power switch, which may raise temp
     * from 0 to 16.
     */
    public int on_off;//是否开启（0:关闭, 1：开启）
    public int mode;//空调模式（0:自动，1：制冷, 2：除湿, 3：制热, 4：送风）
    public int temp;//温度值
    public int wind_speed;//0~6风速（0：自动， 1~6依次增大）
    public int wind_dir;//风向（0:上下扫风， 1：上下左右扫风, 2：左右扫风, 3：不扫风)
    public int humidity;//湿度等级（0:低, 1：中, 2：高）
    /**
     * Values 1 to 5 name the field that was stepped, and 0 means no step waits for a reply. Any
     * other value is the temperature sent from the slider, which is 16 or more for any progress
     * from 0 up, so the uses never overlap.
     */
    public int changeType;//1：开关，2：模式，3：风向，4：风速，5:湿度，其他值为温度
    //新风面板Bean
    public CommonDialog commonDialog2;
    public ImageView swithImage2;
    public TextView controlName2;
    public TextView controlRoomName2;
    public View level1;
    public View level2;
    public View level3;
    /**
     * Fresh-air state, read from the bean's properties when its dialog opens: on_off2 from
     * property type 36 and freshAirLevel from type 17. No other method in this class writes them,
     * so they keep their values until the next dialog opens.
     */
    public int on_off2;
    public int freshAirLevel;

    //地暖
    public CommonDialog commonDialog3;
    public TemperatureControlView controlView3;
    public TextView temperatureText3;
    public TextView temperatureText4;
    public ImageView swithImage3;
    public TextView controlName3;
    public TextView controlRoomName3;
    /**
     * Floor-heating state, read when its dialog opens: on_off3 from property type 0,
     * floorTargetTemp from type 15 and floorRoomTemp from type 6. changeType3 holds the last third
     * argument passed to controlDevice: 0 or 1 from the switch, or 5 and up from the slider.
     */
    public int floorTargetTemp;
    public int floorRoomTemp;
    public int changeType3;
    public int on_off3;

    /**
     * Stores the record under the extra key "bean", the key that initData reads back with
     * getSerializableExtra, so the two keys must stay the same.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean mDataBean) {
        Intent intent = new Intent(context, TempearatureControllerActivity.class);
        intent.putExtra("bean", mDataBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tempearature_controller;
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new RVBaseAdapter<TemperatureControllerBean>() {

            @Override
            public void onViewHolderBound(final TemperatureControllerBean bean, RVBaseViewHolder holder, int position) {
                holder.setOnClickListener(R.id.settingImage,new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        CentralControlPanelActivity.start(TempearatureControllerActivity.this.getContext(),devicelistBean,bean.getPanel_name(),bean.getPanel_id(),bean.getRoom_name(),bean.getRoomid());
                    }
                });
            }

        };
        // Two columns. Spacing of 10 dp comes from the GridSpacingItemDecoration added below.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The count check stops a second run of initView from stacking another spacing decoration
        // on top of the first.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }

        recyclerView.setAdapter(adapter);

        // The right icon of the title bar opens the settings sheet built in openSetting.
        commonBar.leftImg().title("智能面板")
                .rightImg(R.mipmap.setting, view -> {
                    openSetting(view);
                });

        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // A pull only rebuilds the grid from the device record and clears the spinner at once.
        // initData sends nothing to the gateway, so the spinner does not wait for any reply.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<TemperatureControllerBean>() {
            @Override
            public void onItemClick(TemperatureControllerBean data, RVBaseViewHolder holder, int position) {
                // The item type picks the dialog. 44 opens the AC dialog and 37 opens the
                // fresh-air dialog. Any other type, which initData sets to 55, opens the
                // floor-heating dialog.
                if(data.getItem_type()==44){
                    showControlWindow(data);
                }else if(data.getItem_type()==37){
                    showControlWindow2(data);
                }else{
                    showControlWindow3(data);
                }

            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void initData() {
        // devicelistBean is reassigned from the Intent extra on every call, including
        // pull-to-refresh and config replies. When the extra is missing, a toast is shown and the
        // activity finishes, and the return keeps the loop below from reading a null record.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // One item per endpoint, in endpoint order. An endpoint list with no entries leaves the
        // grid empty.
        List<TemperatureControllerBean> list = new LinkedList<>();
        list.clear();
        for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {//中控面板
            // Endpoint index 1 is read as an AC panel, its first property's value (a JSON object)
            // converted to CfgListBean. Index 2 becomes fresh air. Every other index becomes floor
            // heating with item type 55.
            if (devicelistBean.getEndpoints().get(i).getIndex() == 1) {
                // The property value is serialized back to JSON and parsed as CfgListBean. This
                // works whether the value is a generic structure from the first parse or the
                // CfgListBean that a property report stores at this position.
                AcPanelBean.CfgListBean bean = new Gson().fromJson(new Gson().toJson(devicelistBean.getEndpoints().get(i).getProperties().get(0).getValue()), AcPanelBean.CfgListBean.class);
                TemperatureControllerBean bean2 = new TemperatureControllerBean();
                bean2.setHumidity(bean.getHumidity());
                bean2.setMode(bean.getMode());
                bean2.setOn_off(bean.getOn_off());
                bean2.setPanel_id(bean.getPanel_id());
                // StringUtils.isEmpty treats null and "" alike, so either one falls back to the
                // default panel label. The same pattern is used for every panel name in this
                // class.
                bean2.setPanel_name(StringUtils.isEmpty(bean.getPanel_name()) ? "中央空调" : bean.getPanel_name());
                bean2.setRoom_name(bean.getRoom_name());
                bean2.setRoomid(bean.getRoomid());
                bean2.setTemp(bean.getTemp());
                bean2.setWind_dir(bean.getWind_dir());
                bean2.setWind_speed(bean.getWind_speed());
                bean2.setItem_type(44);
                list.add(bean2);
            } else if(devicelistBean.getEndpoints().get(i).getIndex() == 2){ //新风
                TemperatureControllerBean bean2 = new TemperatureControllerBean();
                // Fresh-air and floor items keep the raw property list, and their dialogs pick
                // on/off, level or temperatures out of it by property type. The room name comes
                // from the device, not from the endpoint.
                bean2.setProperties(devicelistBean.getEndpoints().get(i).getProperties());
                bean2.setItem_type(37);
                bean2.setPanel_name(StringUtils.isEmpty(devicelistBean.getEndpoints().get(i).getDevname())?"新风面板":devicelistBean.getEndpoints().get(i).getDevname());
                bean2.setRoom_name(devicelistBean.getRoomname());
                list.add(bean2);
            }else{  //地暖
                TemperatureControllerBean bean2 = new TemperatureControllerBean();
                bean2.setProperties(devicelistBean.getEndpoints().get(i).getProperties());
                bean2.setItem_type(55);
                bean2.setPanel_name(StringUtils.isEmpty(devicelistBean.getEndpoints().get(i).getDevname())?"地暖":devicelistBean.getEndpoints().get(i).getDevname());
                bean2.setRoom_name(devicelistBean.getRoomname());
                list.add(bean2);
            }

        }

        adapter.refreshData(list);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventType type) {
        // Any event without a payload object is dropped before the command is checked, and that
        // includes delete replies.
        if (type.getObj() == null) {
            return;
        }
        switch (type.getCmd()) {
            // A successful reply replaces the whole grid with the panels it lists, each given item
            // type 44. The rebuilt list therefore holds only AC panels. The fresh-air and floor
            // items come back on the next initData.
            case "ac_panels/get_reply":
                if (type.getCode() == 0) {
                    String gjson = ((ReportBean) type.getObj()).getGjson();
                    AcPanelBean bean = new Gson().fromJson(gjson, AcPanelBean.class);
                    // 只接本面板的回复：其他空调的面板列表不属于这里
                    if (bean == null || !devicelistBean.getMac().equals(bean.getMac())) {
                        break;
                    }
                    List<TemperatureControllerBean> list = new LinkedList<>();
                    list.clear();
                    // An empty cfg_list still reaches refreshData, which then receives an empty
                    // list and clears the grid.
                    if (bean != null && bean.getCfg_list().size() > 0) {
                        for (int i = 0; i < bean.getCfg_list().size(); i++) {
                            TemperatureControllerBean bean2 = new TemperatureControllerBean();
                            bean2.setHumidity(bean.getCfg_list().get(i).getHumidity());
                            bean2.setMode(bean.getCfg_list().get(i).getMode());
                            bean2.setOn_off(bean.getCfg_list().get(i).getOn_off());
                            bean2.setPanel_id(bean.getCfg_list().get(i).getPanel_id());
                            bean2.setPanel_name(StringUtils.isEmpty(bean.getCfg_list().get(i).getPanel_name()) ? "中央空调" : bean.getCfg_list().get(i).getPanel_name());
                            bean2.setRoom_name(bean.getCfg_list().get(i).getRoom_name());
                            bean2.setRoomid(bean.getCfg_list().get(i).getRoomid());
                            bean2.setTemp(bean.getCfg_list().get(i).getTemp());
                            bean2.setWind_dir(bean.getCfg_list().get(i).getWind_dir());
                            bean2.setWind_speed(bean.getCfg_list().get(i).getWind_speed());
                            bean2.setItem_type(44);
                            list.add(bean2);
                        }
                    }
                    adapter.refreshData(list);
                }

                // The spinner is cleared for every reply code, except when a successful reply is
                // null or belongs to another mac, because those cases leave through the break
                // above.
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }

                break;
            case "ac_panel/cfg_reply":
                if (type.getCode() == 0) {
                    // A successful config reply reloads the list from the device, which holds the
                    // reported panel state.
                    initData();
                }
                break;
            case "ac_panel/property_report":
                if (type.getCode() == 0) {
                    String gjson = ((ReportBean) type.getObj()).getGjson();
                    // The report is accepted when its mac contains this device's mac. This is a
                    // substring test, not an equality test.
                    AcPanelBean.CfgListBean acPanelsPropertyReportBean = new Gson().fromJson(gjson, AcPanelBean.CfgListBean.class);
                    if (acPanelsPropertyReportBean != null) {
                        String mac = acPanelsPropertyReportBean.getMac();
                        if (mac.contains(devicelistBean.getMac())) {
                            TemperatureControllerBean bean2 = new TemperatureControllerBean();
                            bean2.setPanel_id(acPanelsPropertyReportBean.getPanel_id());
                            bean2.setPanel_name(StringUtils.isEmpty(acPanelsPropertyReportBean.getPanel_name()) ? "中央空调" : acPanelsPropertyReportBean.getPanel_name());
                            bean2.setRoom_name(StringUtils.isEmpty(acPanelsPropertyReportBean.getRoom_name()) ? "" : acPanelsPropertyReportBean.getRoom_name());
                            // A missing room id falls back to "000000" and a missing room name to
                            // "", so the new item never holds null for either of them.
                            bean2.setRoomid(StringUtils.isEmpty(acPanelsPropertyReportBean.getRoomid()) ? "000000" : acPanelsPropertyReportBean.getRoomid());
                            bean2.setOn_off(acPanelsPropertyReportBean.getOn_off());
                            bean2.setMode(acPanelsPropertyReportBean.getMode());
                            bean2.setWind_speed(acPanelsPropertyReportBean.getWind_speed());
                            bean2.setWind_dir(acPanelsPropertyReportBean.getWind_dir());
                            bean2.setHumidity(acPanelsPropertyReportBean.getHumidity());
                            bean2.setTemp(acPanelsPropertyReportBean.getTemp());
                            bean2.setItem_type(44);
                            // The air endpoint keeps the reported panel, so a rebuild from
                            // devicelistBean (config reply, refresh) shows it.
                            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                if (devicelistBean.getEndpoints().get(i).getIndex() == 1) {
                                    devicelistBean.getEndpoints().get(i).getProperties().get(0).setValue(acPanelsPropertyReportBean);
                                }
                            }

                            // Every grid item whose panel_id equals the report's is replaced by
                            // the new bean and redrawn. When nothing matches, the grid stays as it
                            // was.
                            if (adapter != null && adapter.getData().size() > 0) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getPanel_id() == acPanelsPropertyReportBean.getPanel_id()) {
                                        adapter.getData().set(i, bean2);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                            // The open AC dialog is redrawn only when it is showing and belongs to
                            // the reported panel. changeType is not touched here.
                            if (panelBean != null && commonDialog != null) {
                                if (acPanelsPropertyReportBean.getPanel_id() == panelBean.getPanel_id()) {
                                    if (commonDialog.isShowing()) {
                                        on_off = bean2.getOn_off();
                                        mode = bean2.getMode();
                                        temp = bean2.getTemp();
                                        wind_speed = bean2.getWind_speed();
                                        wind_dir = bean2.getWind_dir();
                                        humidity = bean2.getHumidity();
                                        controlName.setText(StringUtils.isEmpty(bean2.getPanel_name()) ? "中央空调" : bean2.getPanel_name());
                                        controlRoomName.setText(bean2.getRoom_name());
                                        initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case "ac_panel/property_set_reply":
                //回复，将页面状态改变
                if (type.getCode() == 0) {
                    // Clicks never change the local AC state. Only this success reply does, by
                    // repeating the same step the click sent. The wrap rules here must match the
                    // ones in showControlWindow, or the dialog drifts from the panel. Replies are
                    // not matched by request number, so only the first reply after a click applies
                    // its step, and changeType is then cleared to 0.
                    if (changeType == 1) {  //1：开关
                        on_off = on_off == 0 ? 1 : 0;
                    } else if (changeType == 2) {//2：模式
                        mode = mode == 4 ? 0 : mode + 1;
                    } else if (changeType == 3) { //3：风向
                        wind_dir = wind_dir == 3 ? 0 : wind_dir + 1;
                    } else if (changeType == 4) {//4：风速
                        // For example, with wind_speed 6 the click sends 0, and the success reply
                        // then sets wind_speed to 0 as well.
                        wind_speed = wind_speed == 6 ? 0 : wind_speed + 1;
                    } else if (changeType == 5) {//5:湿度
                        humidity = humidity == 2 ? 0 : humidity + 1;
                    } else if (changeType != 0) {//其他值为温度
                        // A slider value such as 23 is taken directly as the new temperature.
                        temp = changeType;
                    }
                    changeType = 0;
                    initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);

                } else if (type.getCode() == 38) {
                    ToaskUtil.show(this, "请求超时");
                } else if (type.getCode() == 30) {
                    ToaskUtil.show(this, "网关不在线");
                }
                break;

            case "device/delete_reply":
                // A successful delete shows a toast and closes the screen. A failure shows a toast
                // and keeps the screen open.
                if(type.getCode()==0){
                    ToaskUtil.show(getContext(),"删除成功");
                    finish();
                }else{
                    ToaskUtil.show(getContext(),"删除失败");
                }
                break;
        }


    }


    //中控空调
    private void showControlWindow(TemperatureControllerBean bean) {
        // A fresh dialog is built on every tap. The transparent window background leaves only the
        // layout's own shape visible.
        commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_control_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.CENTER);

        controlView = commonDialog.findViewById(R.id.controlView);
        temperatureText = commonDialog.findViewById(R.id.temperatureText);
        swithImage = commonDialog.findViewById(R.id.swithImage);
        conditionerImage1 = commonDialog.findViewById(R.id.conditionerImage1);
        conditionerImage2= commonDialog.findViewById(R.id.conditionerImage2);
        conditionerImage3= commonDialog.findViewById(R.id.conditionerImage3);
        conditionerImage4= commonDialog.findViewById(R.id.conditionerImage4);
        tv_conditioner_1 = commonDialog.findViewById(R.id.tv_conditioner_1);
        tv_conditioner_2 = commonDialog.findViewById(R.id.tv_conditioner_2);
        tv_conditioner_3 = commonDialog.findViewById(R.id.tv_conditioner_3);
        tv_conditioner_4 = commonDialog.findViewById(R.id.tv_conditioner_4);
        controlName = commonDialog.findViewById(R.id.controlName);
        controlRoomName = commonDialog.findViewById(R.id.controlRoomName);

        // The working fields are copied from the tapped bean, and initChange draws the dialog from
        // them before any listener is attached.
        this.panelBean = bean;
        on_off = bean.getOn_off();    //是否开启（0:关闭, 1：开启）
        mode = bean.getMode();        //空调模式（0:自动，1：制冷, 2：除湿, 3：制热, 4：送风）
        temp = bean.getTemp() ;         //温度值
        wind_speed = bean.getWind_speed();      //0~6风速（0：自动， 1~6依次增大）
        wind_dir = bean.getWind_dir();        //风向（0:上下扫风， 1：上下左右扫风, 2：左右扫风, 3：不扫风)
        humidity = bean.getHumidity();       //湿度等级（0:低, 1：中, 2：高）
        controlName.setText(StringUtils.isEmpty(bean.getPanel_name()) ? "中央空调" : bean.getPanel_name());
        controlRoomName.setText(bean.getRoom_name());
        initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
        //拖动控制温度,拖动释放
        controlView.setOnProgressListener(progress -> {
            if(on_off==1){
                changeType=(int)( 16+ (progress/7.14) );
                initCfg(33, on_off, mode, changeType, wind_speed, wind_dir, humidity, bean.getPanel_id());
            }
        });
        // The command carries the opposite of on_off. A temp of 0 while the unit is off is raised
        // to 16 first, so a power-on never carries temperature 0. That local change to temp stays
        // even if the reply fails.
        swithImage.setOnClickListener(view -> {
            changeType = 1;
            if(on_off==0&&temp==0){
                temp=16;
            }
            initCfg(33, on_off == 0 ? 1 : 0, mode, temp, wind_speed, wind_dir, humidity, bean.getPanel_id());
        });
        //模式 0:自动，1：制冷, 2：除湿, 3：制热, 4：送风
        conditionerImage1.setOnClickListener(view -> {
            if(on_off==1){
                changeType = 2;
                initCfg(33, on_off, mode == 4 ? 0 : mode + 1, temp, wind_speed, wind_dir, humidity, bean.getPanel_id());
            }

        });
        //风向（0:上下扫风， 1：上下左右扫风, 2：左右扫风, 3：不扫风)
        conditionerImage2.setOnClickListener(view -> {
            if(on_off==1){
                changeType = 3;
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir == 3 ? 0 : wind_dir + 1, humidity, bean.getPanel_id());
            }

        });

        //0~6风速（0：自动， 1~6依次增大）
        conditionerImage3.setOnClickListener(view -> {
            if(on_off==1){
                changeType = 4;
                initCfg(33, on_off, mode, temp, wind_speed == 6 ? 0 : wind_speed + 1, wind_dir, humidity, bean.getPanel_id());
            }


        });
        //湿度等级（0:低, 1：中, 2：高）
        conditionerImage4.setOnClickListener(view -> {
            if(on_off==1){
                changeType = 5;
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir, humidity == 2 ? 0 : humidity + 1, bean.getPanel_id());
            }

        });
    }

    /**
     * The parameters are the values to send and hide the fields of the same names, so the fields
     * are not read here. Callers pass index 33. The JSON goes over TCP every time. Its MQTT form,
     * with the topic prefix /cloud/<gwtype>/<gwno>/, is saved through SharedPreUtil under
     * "mqttmsg".
     */
    private void initCfg(int index, int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity, int panel_id) {
        int reqno = Utils.getReq();
        JSONObject jsonObject = ActionUtil.acPanelsPropertySet(reqno, "ac_panel/property_set",
                devicelistBean.getMac(),
                devicelistBean.getDev_type(),
                index,
                on_off,
                mode,
                temp,
                wind_speed,
                wind_dir,
                humidity,
                panel_id
        );
        byte[] sendMsg = SocketSendMessageUtils.setConversion(jsonObject.toString(),
                devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panel/property_set");
        TaskCenter.sharedCenter().send(sendMsg, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqno, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        // The MQTT publish happens only when Config.isWifiConnected returns true for the gateway
        // key. The TCP send above does not depend on this check.
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    /**
     * 根据返回的参数改变界面的显示
     *
     * @param on_off     是否开启（0:关闭, 1：开启）
     * @param mode       空调模式（0:自动，1：制冷, 2：除湿, 3：制热, 4：送风）
     * @param temp       温度值
     * @param windSpeed  0~6风速（0：自动， 1~6依次增大）
     * @param wind_dir   风向（0:上下扫风， 1：上下左右扫风, 2：左右扫风, 3：不扫风)
     * @param humidity   湿度等级（0:低, 1：中, 2：高）
     */
    private void initChange(int on_off, int mode, int temp, int windSpeed, int wind_dir, int humidity) {

        // Temperature becomes a slider position through (temp - 16) * 7.14, truncated, so 26 gives
        // 71.4 and then 71. A temp of 0 keeps progress at 0 instead of going negative.
        int progress=temp==0?temp:(int)(( temp- 16)* 7.14);
        controlView.updateProgress(progress);

        temperatureText.setText(temp+"");
        // The switch's selected state and the slider's setIsChange flag both follow on_off.
        if (on_off == 1) {
            swithImage.setSelected(true);
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }

        //模式 0:自动，1：制冷, 2：除湿, 3：制热, 4：送风
        if (mode==0){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_0);
            tv_conditioner_1.setText("自动");
        }else if(mode==1){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_1);
            tv_conditioner_1.setText("制冷");
        }else if(mode==2){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_2);
            tv_conditioner_1.setText("除湿");
        }else if(mode==3){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_3);
            tv_conditioner_1.setText("制热");
        }else{
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_4);
            tv_conditioner_1.setText("送风");
        }

        //0~6风速（0：自动， 1~6依次增大）
        if (windSpeed==0){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_0);
            tv_conditioner_3.setText("自动");
        }else if(windSpeed==1){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_1);
            tv_conditioner_3.setText("一级");
        }else if(windSpeed==2){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_2);
            tv_conditioner_3.setText("二级");
        }else if(windSpeed==3){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_3);
            tv_conditioner_3.setText("三级");
        }else if(windSpeed==4){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_4);
            tv_conditioner_3.setText("四级");
        }else if(windSpeed==5){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_5);
            tv_conditioner_3.setText("五级");
        }else{
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_6);
            tv_conditioner_3.setText("静音");
        }

        //风向（0:上下扫风， 1：上下左右扫风, 2：左右扫风, 3：不扫风)
        if (wind_dir==0){
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_0);
            tv_conditioner_2.setText("上下扫风");
        }else if(wind_dir==1){
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_1);
            tv_conditioner_2.setText("上下左右扫风");
        }else if(wind_dir==2){
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_2);
            tv_conditioner_2.setText("左右扫风");
        }else{
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_3);
            tv_conditioner_2.setText("不扫风");
        }
        //湿度等级（0:低, 1：中, 2：高）
        if (humidity==0){
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_0);
            tv_conditioner_4.setText("低");
        }else if(humidity==1){
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_1);
            tv_conditioner_4.setText("中");
        }else{
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_2);
            tv_conditioner_4.setText("高");
        }

    }


    //新风
    private void showControlWindow2(TemperatureControllerBean bean) {
        commonDialog2 = new CommonDialog(this, R.layout.dialog_new_wind_control_layout);
        commonDialog2.show();
        commonDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog2.getWindow().setGravity(Gravity.CENTER);

        swithImage2 = commonDialog2.findViewById(R.id.swithImage);
        controlName2 = commonDialog2.findViewById(R.id.controlName);
        controlRoomName2 = commonDialog2.findViewById(R.id.controlRoomName);
        level1=commonDialog2.findViewById(R.id.level1);
        level2=commonDialog2.findViewById(R.id.level2);
        level3=commonDialog2.findViewById(R.id.level3);

        // Properties are picked by type: 36 gives on_off2 and 17 gives freshAirLevel. Values are
        // read through Number.intValue, so any numeric type is accepted and fractions are
        // truncated. If a type is missing, the field keeps the value left by an earlier dialog.
        for(int i = 0; i < bean.getProperties().size(); i++) {
            if (bean.getProperties().get(i).getProperty_type() == 36) {
                on_off2 =((Number) bean.getProperties().get(i).getValue()).intValue();
            }else if(bean.getProperties().get(i).getProperty_type() == 17){
                freshAirLevel =((Number) bean.getProperties().get(i).getValue()).intValue();
            }
        }

        controlName2.setText(StringUtils.isEmpty(bean.getPanel_name()) ? "新风面板" : bean.getPanel_name());
        controlRoomName2.setText(bean.getRoom_name());
        initChange2(on_off2, freshAirLevel);
        // Power-off (setLevel(0)) is sent only when the switch is drawn selected and on_off2 is 1.
        // Every other state sends power-on with value 1.
        swithImage2.setOnClickListener(view -> {
            if(swithImage2.isSelected()&&on_off2==1){
               setLevel(0);
            }else{
               setLevel(1);
            }

        });
        // The level buttons send 241, 242 or 243. controlDevice's last branch writes these values
        // straight into property 17.
        level1.setOnClickListener(view -> {
            setLevel(241);
        });
        level2.setOnClickListener(view -> {
            setLevel(242);
        });
        level3.setOnClickListener(view -> {
            setLevel(243);
        });

    }

    /**
     * Levels light up cumulatively: 242 selects level1 and level2, 243 selects all three, and
     * anything below 241 selects none.
     */
    private void initChange2(int on_off,int value) {
        swithImage2.setSelected(on_off==1);
        level1.setSelected(value>=241);
        level2.setSelected(value>=242);
        level3.setSelected(value>=243);
    }

    /**
     * Does not send a power-off when the unit is already off, or the current level again while it
     * is on. The current level freshAirLevel goes along so a power-on can restore it.
     */
    private void setLevel(int value) {
        if(on_off2==0&&value==0){
            return;
        }
        if(on_off2==1&&value==freshAirLevel){
            return;
        }
        // Arguments reach controlDevice as (2, freshAirLevel, value). The value lands in
        // controlDevice's on_off parameter and picks its branch, and freshAirLevel lands in its
        // value parameter.
        controlDevice(2,freshAirLevel,value);

    }
    //地暖
    private void showControlWindow3(TemperatureControllerBean bean) {
        commonDialog3 = new CommonDialog(this, R.layout.dialog_radiant_floor_control_layout);
        commonDialog3.show();
        commonDialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog3.getWindow().setGravity(Gravity.CENTER);

        controlView3 = commonDialog3.findViewById(R.id.controlView);
        temperatureText3 = commonDialog3.findViewById(R.id.temperatureText);
        // The view with id temperatureText3 is the room temperature line, filled from floorRoomTemp.
        temperatureText4 = commonDialog3.findViewById(R.id.temperatureText3);
        swithImage3 = commonDialog3.findViewById(R.id.swithImage);
        controlName3 = commonDialog3.findViewById(R.id.controlName);
        controlRoomName3 = commonDialog3.findViewById(R.id.controlRoomName);
        // As in the fresh-air dialog, values are read by property type through Number.intValue. A
        // missing type keeps the field's earlier value.
        for(int i = 0; i < bean.getProperties().size(); i++) {
            if (bean.getProperties().get(i).getProperty_type() == 0) {
                on_off3 =((Number) bean.getProperties().get(i).getValue()).intValue();
            }else if(bean.getProperties().get(i).getProperty_type() == 15){
                floorTargetTemp =((Number) bean.getProperties().get(i).getValue()).intValue();
            }else if(bean.getProperties().get(i).getProperty_type() == 6){
                floorRoomTemp =((Number) bean.getProperties().get(i).getValue()).intValue();
            }
        }

        controlName3.setText(StringUtils.isEmpty(bean.getPanel_name()) ? "地暖" : bean.getPanel_name());
        controlRoomName3.setText(bean.getRoom_name());
        initChange3(on_off3, floorTargetTemp,floorRoomTemp);
        //拖动控制温度,拖动释放
        controlView3.setOnProgressListener(progress -> {
            if(on_off3==1){
                changeType3=(int)(5+ (progress/3.33) );
                controlDevice(3,floorTargetTemp,changeType3);
            }
        });
        // Sends 0 (off) only when on_off3 is 1 and the switch is drawn selected. Every other state
        // sends 1 (on), and controlDevice then also sends floorTargetTemp as the target.
        swithImage3.setOnClickListener(view -> {
            changeType3=1;
            if(on_off3==1&&swithImage3.isSelected()){
                changeType3=0;
            }
            controlDevice(3,floorTargetTemp,changeType3);
        });


    }

    /**
     * A target below 5 shows "--" and leaves the slider where it was. A target of 20 gives
     * progress (20 - 5) * 3.33 = 49.95, truncated to 49.
     */
    private void initChange3(int on_off,int value,int roomTemp) {
        swithImage3.setSelected(on_off==1);
        if(value>=5){
            temperatureText3.setText(value+"");
            int progress=(int)((value-5)*3.33);
            controlView3.updateProgress(progress);
        }else{
            temperatureText3.setText("--");
        }

        temperatureText4.setText("室内温度: "+roomTemp+"℃");
    }

    /**
     * The on_off parameter picks the branch. 0 powers off. 1 powers on and also sends value, as
     * the level for index 2 or as the target for any other index. Any other number is itself sent
     * as that level or target. Three checks can drop the call before anything is posted or sent.
     */
    private void controlDevice(int index,int value,int on_off) {
        //userType为2且ismodify为0时不可操作
        String usertype = SharedPreUtil.getString(this, "userType", "");
        String ismodify = SharedPreUtil.getString(this, "ismodify", "");
        if (usertype.equals("2") && ismodify.equals("0")) {
            return;
        }

        // The call is dropped whenever Config.notDoubleChick() returns false.
        if (!Config.notDoubleChick()) {
            return;
        }

        if (devicelistBean.getEndpoints() == null) {
            return;
        }

        // AnyEventTypeSecond(10106, 0) is posted to the default bus before the command is built.
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int reqno = Utils.getReq();

        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> listProperties = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean beanProp2 = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean beanProp = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();

        // currentOnoff is 0 only in the power-off branches. It goes into the endpoint's onoff and
        // into devicelistBean's value.
        int currentOnoff=0;


        if(index ==2){   //新风
            if(on_off==0){
                beanProp.setValue(0);
                beanProp.setProperty_type(36);
                currentOnoff=0;
            }else if(on_off==1){
                // Levels below 241 get 240 added, so a stored level of 2 is sent as 242, while 242
                // is sent unchanged.
                int temp=value<241?value+240:value;
                beanProp2.setValue(temp);
                beanProp2.setProperty_type(17);
                currentOnoff=1;
                beanProp.setValue(1);
                beanProp.setProperty_type(36);
                listProperties.add(beanProp2);
            }else{
                beanProp.setValue(on_off);
                beanProp.setProperty_type(17);
                currentOnoff=1;
            }

        }else{//地暖
            if(on_off==0){
                beanProp.setValue(0);
                currentOnoff=0;
                beanProp.setProperty_type(0);
            }else if(on_off==1){
                beanProp2.setValue(value);
                beanProp2.setProperty_type(15);
                currentOnoff=1;
                beanProp.setValue(1);
                beanProp.setProperty_type(0);
                listProperties.add(beanProp2);
            }else{
                beanProp.setValue(on_off);
                beanProp.setProperty_type(15);
                currentOnoff=1;
            }

        }


        List<DevicePropertyBean.EndpointsBean> listEndPoints = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean beanEndPoint = new DevicePropertyBean.EndpointsBean();
        beanEndPoint.setIndex(index);
        beanEndPoint.setOnoff(currentOnoff);
        // The on/off or direct-value property is always added last. A power-on therefore sends two
        // properties, with the level or target first, and every other branch sends one.
        listProperties.add(beanProp);
        beanEndPoint.setProperties(listProperties);
        listEndPoints.add(beanEndPoint);

        // The record keeps the index and currentOnoff, and its JSON is saved through SharedPreUtil
        // under "deviceBean" before the command is sent.
        devicelistBean.setIndex(index);
        devicelistBean.setValue(currentOnoff);
        Gson gson=new Gson();
        SharedPreUtil.saveString(this,"deviceBean",gson.toJson(devicelistBean));
        // Same transport as initCfg: TCP every time, the MQTT form saved under "mqttmsg", and a
        // publish only when Config.isWifiConnected allows it.
        JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, listEndPoints, reqno, "device/property_set");
        byte[] sendMsg = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(sendMsg, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqno, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    private void openSetting(View view) {
        // Bottom sheet of the settings dialog. Device info opens DeviceInfoActivity, clickLeft
        // opens the rename editor, clickRight asks to confirm deletion, and clickMin does nothing.
        TipDialog settingDialog = new TipDialog(this, 44);
        settingDialog.show();
        Objects.requireNonNull(settingDialog.getWindow()).setGravity(Gravity.BOTTOM);
        settingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        settingDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickMin() {

            }
            @Override
            public void clickDeviceInfo() {
                 DeviceInfoActivity.start(getContext(),devicelistBean);
            }

            @Override
            public void clickLeft() {
                //修改名称
                TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(String val) {
                        // The new name is written into devicelistBean before the device/simplecfg
                        // command is built, so this screen's record holds the name whatever the
                        // gateway answers. The command carries the whole record as a one-element
                        // list.
                        int reqno = Utils.getReq();
                        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        devicelistBean.setName(val);
                        JSONObject jsonObject = ActionUtil.roomConfigAction(reqno, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] sendMsg = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "device/simplecfg");
                        TaskCenter.sharedCenter().send(sendMsg, gatewayKey);
                        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqno, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttmsg);
                        if (Config.isWifiConnected(getContext(), gatewayKey)) {
                            MqttUtil.getInstance().publish(mqttmsg, true, 0);
                        }

                    }
                });
            }

            @Override
            public void clickRight() {
                //删除设备
                showDeleteWindow("确定要删除设备“温控面板”？");
            }
        });
    }

    /**
     * The confirmation dialog sits at the bottom of the screen. Delete dismisses it first and then
     * sends the request. The result comes back as device/delete_reply in the EventBus handler.
     */
    private void showDeleteWindow(String message) {
        CommonDialog dialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView content = dialog.findViewById(R.id.content);
        TextUtil.setText(content, message);

        //取消
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        //删除
        dialog.findViewById(R.id.deleteBtn).setOnClickListener(view -> {
            dialog.dismiss();
            deleteDevices();
        });
    }


    private void deleteDevices() {
        int reqno = Utils.getReq();
        // Identifies the device to delete by its mac and dev_type. It uses the same TCP and
        // conditional MQTT path as the other commands.
        JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(),
                devicelistBean.getDev_type(),
                reqno, "device/delete");
        byte[] sendMsg = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");

        TaskCenter.sharedCenter().send(sendMsg, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqno, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }


}
