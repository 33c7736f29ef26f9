/*
 * Lists the central air-conditioning panels behind one gateway device in a two-column grid, and
 * lets the user switch a panel on or off and set its mode, fan speed and target temperature in a
 * popup dialog. The device arrives in the launching Intent, and initData then asks for the panel
 * list. Every command takes the same route: an ActionUtil JSON body goes as bytes over TaskCenter
 * to the key gwno+gwtype, is saved under "mqttmsg", and is also published over MQTT when
 * Config.isWifiConnected is true for that key. Replies and reports come in on the main thread
 * through the EventBus method, which rebuilds the list, applies confirmed settings, patches single
 * panels or closes the screen after a delete. The dialog fields on_off, mode, temp and wind_speed,
 * together with the sent* copies that initCfg records, are the state shared between clicks and
 * replies.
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
import com.norvivik.smarthome.listbean.AirconditioningPanelBean;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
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

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * initListener uses the adapter that initView creates, so it depends on initView running first.
 */
public class CentralAirControlNewActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds one row per panel. A get_reply replaces the whole list, and a property_report replaces
     * matching rows in place.
     */
    public RVBaseAdapter<AirconditioningPanelBean> adapter;
    /**
     * Read from the Intent in initData. Every outgoing command takes its mac, dev_type, gwno and
     * gwtype from this object.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    /**
     * The dialog views below stay null until showControlWindow first opens a dialog, and each
     * later call points them at the newest dialog.
     */
    public TemperatureControlView controlView;
    public TextView temperatureText;
    public ImageView swithImage, conditionerImage1, conditionerImage3;
    public TextView tv_conditioner_1, tv_conditioner_3;
    public TextView controlName, controlRoomName;
    public CommonDialog commonDialog;
    /**
     * The panel whose control dialog was opened last, matched by panel id against incoming
     * reports.
     */
    public AirconditioningPanelBean panelBean;

    /**
     * State of the panel in the open dialog. It is copied from the bean when the dialog opens and
     * overwritten by a successful property_set_reply or a matching report. The click handlers read
     * it to build the next command.
     */
    public int on_off;
    public int mode;
    public int temp;
    public int wind_speed;
    /**
     * Holds the target temperature last sent from the slider.
     */
    public int changeType; //1：开关  2：模式   4：风速   其他：目标温度
    /**
     * Full state passed to the last initCfg call, copied into the fields above when a success
     * reply arrives. Only the latest send is kept, so a success reply always applies the values of
     * the most recent command.
     */
    private int sentOnOff, sentMode, sentTemp, sentWindSpeed;

    /**
     * Stores the device under the extra key "bean", the same key initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent intent = new Intent(context, CentralAirControlNewActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_central_air_control_new;
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);

        // Each bound row wires its settingImage to open CentralControlPanelActivity for that row's
        // panel name, panel id, room name and room id, together with the current device.
        adapter = new RVBaseAdapter<AirconditioningPanelBean>() {

            @Override
            public void onViewHolderBound(AirconditioningPanelBean bean, RVBaseViewHolder holder, int position) {
                holder.setOnClickListener(R.id.settingImage, v -> CentralControlPanelActivity.start(getContext(), devicelistBean, bean.getPanel_name(), bean.getPanel_id(), bean.getRoom_name(), bean.getRoomid()));
            }
        };
        // Two columns, vertical scrolling.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        // The 10 dp spacing is added only when no decoration exists yet, so running initView again
        // does not stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(adapter);

        commonBar.leftImg().title("中央空调").rightImg(R.mipmap.setting, v -> {
            openSetting(v);
        });

        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // Pulling down re-runs initData, which reads the Intent again and resends the list
        // request. The spinner stops in the get_reply branch of EventBus.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }

    //打开设置
    private void openSetting(View v) {
        // Options dialog pinned to the bottom. Its callbacks open device info, rename the device
        // (clickLeft) or confirm a delete (clickRight); clickMin does nothing.
        TipDialog tipDialog = new TipDialog(this, 102);
        tipDialog.show();
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }

            @Override
            public void clickLeft() {
                // Rename dialog. Its right button sends the new name and its left button does
                // nothing.
                TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickRight(String editText) {
                        //修改设备名称
                        //发送指令
                        int req = Utils.getReq();
                        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // The name is written into devicelistBean before the request is built, so
                        // the name held in memory changes even if the gateway rejects it. The
                        // EventBus switch has no branch for a device/simplecfg reply.
                        devicelistBean.setName(editText);
                        // The single device is wrapped in a one-element list for the room config
                        // request.
                        JSONObject object = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), gatewayKey, "device/simplecfg");
                        TaskCenter.sharedCenter().send(bytes, gatewayKey);
                        String publishMsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(getContext(), "mqttmsg", publishMsg);
                        if (Config.isWifiConnected(getContext(), gatewayKey)) {//连接wifi
                            MqttUtil.getInstance().publish(publishMsg, true, 0);
                        }
                    }

                    @Override
                    public void clickLeft() {

                    }
                });
            }

            @Override
            public void clickMin() {

            }

            @Override
            public void clickRight() {
                //删除设备
                showDeleteWindow("确定要删除设备“中央空调”？");
            }

        });
    }

    //主控面板
    private void showControlWindow(AirconditioningPanelBean panelBean) {
        // A new dialog is created on every call, and all the dialog view fields are rebound to it.
        commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_control_layout_new);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.CENTER);
        controlView = commonDialog.findViewById(R.id.controlView);
        temperatureText = commonDialog.findViewById(R.id.temperatureText);
        swithImage = commonDialog.findViewById(R.id.swithImage);
        conditionerImage1 = commonDialog.findViewById(R.id.conditionerImage1);
        conditionerImage3 = commonDialog.findViewById(R.id.conditionerImage3);
        tv_conditioner_1 = commonDialog.findViewById(R.id.tv_conditioner_1);
        tv_conditioner_3 = commonDialog.findViewById(R.id.tv_conditioner_3);
        controlName = commonDialog.findViewById(R.id.controlName);
        controlRoomName = commonDialog.findViewById(R.id.controlRoomName);

        // Remembers the panel and copies its state into the fields that the handlers below read.
        this.panelBean = panelBean;
        on_off = panelBean.getOn_off();
        mode = panelBean.getMode();
        temp = panelBean.getTemp();
        wind_speed = panelBean.getWind_speed();


        controlName.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "中央空调" : panelBean.getPanel_name());  //获得名称
        controlRoomName.setText(panelBean.getRoom_name()); //获得房间名
        // The temperature is clamped to 30 for display only. A panel reporting 32 shows 30, but
        // the temp field keeps 32, and the next mode or fan change sends 32.
        initChange(on_off, mode, temp > 30 ? 30 : temp, wind_speed);
        controlView.setOnProgressListener(progress -> {
            // Progress events act only when Config.notDoubleChick() returns true, and only while
            // the panel is on.
            if (Config.notDoubleChick()) {
                //调节温度  16-30°   1°=7.14   开机状态才能操作
                if (on_off == 1) {
                    // Maps slider progress to a whole degree from 16 upward, with 7.14 progress
                    // units per degree. For example, progress 50 gives 50 / 7.14 = 7.00, plus 16,
                    // which is 23. The result is kept in changeType.
                    changeType = (int) ((progress / 7.14) + 16);
                    // The slider value goes out in place of temp, and the temp field stays as it
                    // was until a success reply copies sentTemp back.
                    initCfg(0x21, on_off, mode, changeType, wind_speed, panelBean.getPanel_id());
                }
            }
        });
        // Toggles power and leaves the other settings as they are. From off with temp 0, temp is
        // first set to 16, so the command switches the panel on at 16.
        swithImage.setOnClickListener(v -> {
            if (on_off == 0 && temp == 0) {//温度等于0 开空调自动调到16度
                temp = 16;
            }

            initCfg(0x21, on_off == 0 ? 1 : 0, mode, temp, wind_speed, panelBean.getPanel_id());
        });
        // The mode and fan buttons work only while the panel is on. They send the next value but
        // change no local field; the display updates only when the reply arrives.
        conditionerImage1.setOnClickListener(v -> {
            if (on_off == 1) {
                //模式   0自动/1制冷/2除湿/3制热/4送风
                initCfg(0x21, on_off, mode < 4 ? mode + 1 : 0, temp,wind_speed, panelBean.getPanel_id());
            }
        });
        conditionerImage3.setOnClickListener(v -> {
            if (on_off == 1) {
                //风速   0=自动,1=超低,2=低风,3=中风,4=高风,5=超高
                initCfg(0x21, on_off,mode, temp,wind_speed < 5 ? wind_speed + 1 : 0, panelBean.getPanel_id());
            }
        });

    }

    /**
     * 设置内容
     *
     * @param onOff
     * @param mode
     * @param temp
     */
    private void initChange(int onOff, int mode, int temp, int windSpeed) {
        // Converts degrees back to slider progress and truncates. 23 gives (23 - 16) * 7.14 =
        // 49.98, which becomes 49, and 30 gives 99. A temperature of 0 maps straight to progress
        // 0.
        controlView.updateProgress(temp == 0 ? temp : (int) ((temp - 16) * 7.14));
        temperatureText.setText(temp + "");
        // The switch's selected state and controlView.setIsChange both follow onOff: 1 gives true,
        // and any other value gives false.
        if (onOff == 1) {
            swithImage.setSelected(true);
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }
        // Any mode outside 0 to 3, including unexpected values, falls through to the last branch.
        if (mode == 0) {//自动
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_0);
            tv_conditioner_1.setText("自动");
        } else if (mode == 1) {//制冷
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_1);
            tv_conditioner_1.setText("制冷");
        } else if (mode == 2) {//除湿
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_2);
            tv_conditioner_1.setText("除湿");
        } else if (mode == 3) {//制热
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_3);
            tv_conditioner_1.setText("制热");
        } else {//送风
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_4);
            tv_conditioner_1.setText("送风");
        }
        // Any fan speed outside 0 to 4 shows the last entry.
        if (windSpeed == 0) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_0);
            tv_conditioner_3.setText("自动");
        } else if (windSpeed == 1) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_1);
            tv_conditioner_3.setText("超低");
        } else if (windSpeed == 2) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_2);
            tv_conditioner_3.setText("低风");
        } else if (windSpeed == 3) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_3);
            tv_conditioner_3.setText("中风");
        } else if (windSpeed == 4) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_4);
            tv_conditioner_3.setText("高风");
        } else {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_5);
            tv_conditioner_3.setText("超高");
        }

    }

    //打开界面获取主控信息
    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        // Without the device extra, a toast is shown and the activity finishes before any request
        // is sent.
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // The same req number goes into both the JSON body and the MQTT wrapper.
        int req = Utils.getReq();
        //发送指令
        JSONObject object = ActionUtil.acPanelsGet(req, "ac_panels/get", devicelistBean.getMac());
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels/get");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String publishMsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The message is saved whether or not the Wi-Fi check passes.
        SharedPreUtil.saveString(this, "mqttmsg", publishMsg);
        // The TCP send above always happens, and MQTT publishing is added only when this check is
        // true.
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {//连接wifi
            MqttUtil.getInstance().publish(publishMsg, true, 0);
        }

    }

    /**
     * 修改属性
     *
     * @param change
     * @param on_off
     * @param mode
     * @param temp
     * @param windSpeed
     * @param id
     */
    private void initCfg(int change, int on_off, int mode, int temp, int windSpeed, int id) {
        //发送指令
        int req = Utils.getReq();
        // The values are recorded before sending so that the success reply can apply them. The
        // reply carries no state of its own.
        sentOnOff = on_off;
        sentMode = mode;
        sentTemp = temp;
        sentWindSpeed = windSpeed;
        // The change argument and the two fixed 0xff values pass straight to ActionUtil. Every
        // caller here passes 0x21, and each command carries all four settings.
        JSONObject object = ActionUtil.acPanelsPropertySet(req, "ac_panel/property_set", devicelistBean.getMac(), devicelistBean.getDev_type(), change, on_off, mode, temp, windSpeed, 0xff, 0xff, id);
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panel/property_set");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String publishMsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", publishMsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {//连接wifi
            MqttUtil.getInstance().publish(publishMsg, true, 0);
        }
    }

    /**
     * Runs on the main thread. An event without an object is dropped before its command is
     * checked, so no branch runs for it, including the toasts and the refresh spinner reset.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null) {
            return;
        }
        // Any command not listed here is ignored.
        switch (anyEventType.getCmd()) {
            case "ac_panels/get_reply":
                if (anyEventType.getCode() == 0) {
                    String str = ((ReportBean) anyEventType.getObj()).getGjson();
                    AcPanelBean acPanelBean = new Gson().fromJson(str, AcPanelBean.class);
                    // A fresh list is built each time. A null result or an empty cfg_list still
                    // refreshes with an empty list, which clears the grid.
                    List<AirconditioningPanelBean> airList = new LinkedList<>();
                    airList.clear();
                    if (acPanelBean != null && acPanelBean.getCfg_list().size() > 0) {
                        for (int i = 0; i < acPanelBean.getCfg_list().size(); i++) {
                            AirconditioningPanelBean airConditionBean = new AirconditioningPanelBean();
                            airConditionBean.setHumidity(acPanelBean.getCfg_list().get(i).getHumidity());
                            airConditionBean.setMode(acPanelBean.getCfg_list().get(i).getMode());
                            airConditionBean.setOn_off(acPanelBean.getCfg_list().get(i).getOn_off());
                            airConditionBean.setPanel_id(acPanelBean.getCfg_list().get(i).getPanel_id());
                            // An empty panel name is shown as the default name "中央空调".
                            airConditionBean.setPanel_name(StringUtils.isEmpty(acPanelBean.getCfg_list().get(i).getPanel_name()) ? "中央空调" : acPanelBean.getCfg_list().get(i).getPanel_name());
                            airConditionBean.setRoom_name(acPanelBean.getCfg_list().get(i).getRoom_name());
                            airConditionBean.setRoomid(acPanelBean.getCfg_list().get(i).getRoomid());
                            airConditionBean.setTemp(acPanelBean.getCfg_list().get(i).getTemp());
                            airConditionBean.setWind_dir(acPanelBean.getCfg_list().get(i).getWind_dir());
                            airConditionBean.setWind_speed(acPanelBean.getCfg_list().get(i).getWind_speed());
                            airList.add(airConditionBean);
                        }
                    }
                    adapter.refreshData(airList);
                }
                // The refresh spinner stops whatever the reply code was.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;

            case "ac_panel/property_set_reply":
                if (anyEventType.getCode() == 0) {
                    // The reply carries no state to read here. It applies the full state the
                    // last command sent, which is what the panel now holds.
                    on_off = sentOnOff;
                    mode = sentMode;
                    temp = sentTemp;
                    wind_speed = sentWindSpeed;
                    initChange(on_off, mode, temp,wind_speed);

                } else if (anyEventType.getCode() == 38) {
                    ToaskUtil.show(this, "请求超时");
                } else if (anyEventType.getCode() == 30) {
                    ToaskUtil.show(this, "网关不在线");
                }
                break;

            //上报属性
            case "ac_panel/property_report":
                if (anyEventType.getCode() == 0) {
                    String str = ((ReportBean) anyEventType.getObj()).getGjson();
                    AcPanelBean.CfgListBean acPanelBean = new Gson().fromJson(str, AcPanelBean.CfgListBean.class);
                    // The report is accepted only when its mac contains this device's mac as a
                    // substring.
                    if (acPanelBean != null && acPanelBean.getMac().contains(devicelistBean.getMac())) {
                        // Builds a new row with defaults: an empty panel name becomes "中央空调", an
                        // empty room name becomes "", and an empty room id becomes "000000".
                        AirconditioningPanelBean airConditionBean = new AirconditioningPanelBean();
                        airConditionBean.setPanel_id(acPanelBean.getPanel_id());
                        airConditionBean.setPanel_name(StringUtils.isEmpty(acPanelBean.getPanel_name()) ? "中央空调" : acPanelBean.getPanel_name());
                        airConditionBean.setRoom_name(StringUtils.isEmpty(acPanelBean.getRoom_name()) ? "" : acPanelBean.getRoom_name());
                        airConditionBean.setRoomid(StringUtils.isEmpty(acPanelBean.getRoomid()) ? "000000" : acPanelBean.getRoomid());
                        airConditionBean.setOn_off(acPanelBean.getOn_off());
                        airConditionBean.setMode(acPanelBean.getMode());
                        airConditionBean.setWind_speed(acPanelBean.getWind_speed());
                        airConditionBean.setWind_dir(acPanelBean.getWind_dir());
                        airConditionBean.setHumidity(acPanelBean.getHumidity());
                        airConditionBean.setTemp(acPanelBean.getTemp());

                        // Every row with the same panel id is replaced and notified on its own.
                        if (adapter != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getPanel_id() == acPanelBean.getPanel_id()) {
                                    adapter.getData().set(i, airConditionBean);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                        //如果正在操作该面板的控制弹窗
                        if (panelBean != null &&
                                commonDialog != null &&
                                acPanelBean.getPanel_id() == panelBean.getPanel_id() &&
                                commonDialog.isShowing()) {
                            on_off = airConditionBean.getOn_off();
                            mode = airConditionBean.getMode();
                            temp = airConditionBean.getTemp();
                            wind_speed = airConditionBean.getWind_speed();
                            controlName.setText(StringUtils.isEmpty(airConditionBean.getPanel_name()) ? "中央空调" : airConditionBean.getPanel_name());  //获得名称
                            controlRoomName.setText(airConditionBean.getRoom_name()); //获得房间名
                            initChange(on_off, mode, temp > 30 ? 30 : temp, wind_speed);
                        }
                    }

                }
                break;


            case "device/delete_reply":
                // On success the screen closes. Any other code shows a delete-failed toast and the
                // screen stays open.
                if (anyEventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;


            case "ac_panel/cfg_reply":
                // A successful panel config reply reloads the list through initData, and failures
                // are ignored.
                if (anyEventType.getCode() == 0) {
                    initData();
                }
                break;
        }
    }

    //删除设备
    private void deleteDevices() {
        //发送指令
        int req = Utils.getReq();
        // Deletes by mac and dev_type. The result is handled in the device/delete_reply branch.
        JSONObject object = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String publishMsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", publishMsg);
        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {//连接wifi
            MqttUtil.getInstance().publish(publishMsg, true, 0);
        }
    }

    /**
     * Cancel only dismisses the dialog. Delete dismisses it and sends the command, and the
     * activity closes only when the success reply arrives.
     */
    private void showDeleteWindow(String content) {
        CommonDialog deleteDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        deleteDialog.show();
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView contentText = deleteDialog.findViewById(R.id.content);
        TextUtil.setText(contentText, content);

        deleteDialog.findViewById(R.id.cancel).setOnClickListener(v -> deleteDialog.dismiss());
        deleteDialog.findViewById(R.id.deleteBtn).setOnClickListener(v -> {
            deleteDialog.dismiss();
            deleteDevices();
        });
    }

    @Override
    public void initListener() {

        // Tapping a row opens the control dialog for that row's panel.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<AirconditioningPanelBean>() {

            @Override
            public void onItemClick(AirconditioningPanelBean cell, RVBaseViewHolder holder, int position) {
                showControlWindow(cell);
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }
}
