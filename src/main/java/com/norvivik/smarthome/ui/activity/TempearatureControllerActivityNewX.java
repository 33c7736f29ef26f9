/*
 * Lists the sub-panels of one temperature-control device in a two-column grid and opens a control
 * dialog for the tapped panel: air conditioner, fresh air or floor heating. start() puts the
 * device bean in the intent. initData turns its endpoints into list items, and a tap dispatches on
 * the item type to one of three dialog builders. Dialog controls send commands through initCfg for
 * the air conditioner or controlDevice for the other two; each command goes out over the gateway
 * socket and, when Config.isWifiConnected allows, over MQTT. Replies and reports arrive in the
 * EventBus handler, which rebuilds the list or updates the per-panel state fields that the click
 * listeners read and the dialogs redraw from.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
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
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 新版智能温控面板：中央空调、新风面板、地暖
 */
public class TempearatureControllerActivityNewX extends BaseActivity {
    public static final String TAG = "TempearatureControllerX";
    public RecyclerView recyclerView;
    public RVBaseAdapter<TemperatureControllerBean> adapter;
    public CommonTitleView commonBar;
    /**
     * Device passed in the "bean" extra. Every command reads its mac, dev_type, gwno and gwtype,
     * the socket key is gwno followed by gwtype, and renaming and controlDevice both write into
     * this object.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    /**
     * 开关 0关，1开
     */
    public int on_off;

    /**
     * 模式 0自动,1制冷,2除湿,3制热,4送风,（5不选）
     */
    public int mode;

    /**
     * 温度
     */
    public int temp;

    /**
     * 风速 0自动,1低风,2中低风,3中风,4中高风,5高风,6静音,7(不选)
     */
    public int wind_speed;

    /**
     * 风向 0上下扫风,1上下左右,2左右扫风,3不扫风,4不选
     */
    public int wind_dir;

    /**
     * 湿度 0-2
     */
    public int humidity;
    /**
     * The air-conditioner dialog views below are looked up again each time showControlWindow runs,
     * so they always point at the views of the most recently created dialog.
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
     * Written by every air-conditioner control; the slider stores its computed target temperature
     * here and passes that value to initCfg.
     */
    public int changeType;
    /**
     * Air-conditioner item whose dialog was opened last. Its panel_id decides whether the cached
     * state is reseeded, and its item type picks the wind-speed cycle and whether the speed row is
     * drawn.
     */
    public TemperatureControllerBean panelBean;

    /**
     * Fresh-air dialog views, bound in showControlWindow2.
     */
    public ImageView swithImage2;
    public View level1;
    public View level2;
    public View level3;
    public TextView controlName2;
    public TextView controlRoomName2;

    /**
     * Floor-heating dialog views, bound in showControlWindow3; temperatureText4 shows the indoor
     * temperature.
     */
    public TemperatureControlView controlView3;
    public TextView temperatureText3;
    public TextView temperatureText4;
    public ImageView swithImage3;
    public ImageView iv_floor_3;
    public TextView controlName3;
    public TextView controlRoomName3;

    /**
     * Each field is set on the first open of its dialog and never set back to null here, so a
     * non-null value also means "opened at least once" to the seed checks and to setDeviceChange.
     */
    public CommonDialog commonDialog;
    public CommonDialog commonDialog2;
    public CommonDialog commonDialog3;
    /**
     * Change value sent by the floor-heating controls: 0 turns off, 1 turns on, and any other
     * value is a new set temperature from the slider.
     */
    public int changeType3;

    /**
     * 地暖，开关 0关1开
     */
    public int on_off3;
    /**
     * 设定温度
     */
    public int value3;
    /**
     * 室内温度
     */
    public int value4;

    /**
     * 新风，设备开关 0关1开
     */
    public int on_off2;
    /**
     * 新风，风速档位 0xF1低、0xF2中、0xF3高
     */
    public int value2;

    /**
     * 地暖辐射制冷模式，默认0xFF
     */
    public int radiant_off = 0xFF;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_tempearature_controller;
    }

    @Override
    public void initListener() {

        // Routes a tap by item type: 44 and 102 open the air-conditioner dialog, 37 the fresh-air
        // dialog and 45 the floor-heating dialog; any other type does nothing. The adapter is
        // created in initView, so that must already have run.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Cell cell, RVBaseViewHolder holder, int p) {
                TemperatureControllerBean temperatureControllerBean = (TemperatureControllerBean) cell;
                if (temperatureControllerBean.getItem_type() == 44 || temperatureControllerBean.getItem_type() == 102){
                    showControlWindow(temperatureControllerBean);
                } else if (temperatureControllerBean.getItem_type() == 37){
                    showControlWindow2(temperatureControllerBean);
                } else if (temperatureControllerBean.getItem_type() == 45){
                    showControlWindow3(temperatureControllerBean);
                }
            }
        });
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);
        // Anonymous adapter whose only customisation is the settings icon of each bound item. The
        // icon opens CentralControlTempeartureActivity with this device and that item's panel
        // name, item type, room name and room id.
        adapter = new RVBaseAdapter<TemperatureControllerBean>() {
            @Override
            public void onViewHolderBound(TemperatureControllerBean data, RVBaseViewHolder holder, int position) {
                holder.setOnClickListener(R.id.settingImage, (view) -> {
                    CentralControlTempeartureActivity.start(TempearatureControllerActivityNewX.this.getContext(),
                            TempearatureControllerActivityNewX.this.devicelistBean,
                            data.getPanel_name(), data.getItem_type(), data.getRoom_name(), data.getRoomid());
                });
            }
        };

        // Two columns with 10 dp of spacing between items.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        int spacing = ScreeUtils.dpToPx(10);//item间的间距
        // Adds the spacing decoration only when none is attached yet, so calling initView again
        // does not stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));

        }
        recyclerView.setAdapter(adapter);
        // The right icon of the title bar opens the device settings sheet (openSetting).
        commonBar.leftImg().title("智能温控面板").rightImg(R.mipmap.setting, (view) -> this.openSetting(view));

        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initData only rebuilds the list from the bean in the intent and sends no
                // request, so the spinner can be stopped straight after it returns.
                initData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData() {

        // Without the device bean no command can be addressed, so the screen shows a toast and
        // closes.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");

        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }

        List<TemperatureControllerBean> mList = new LinkedList<>();

        // Maps endpoints by index. Index 1 becomes an air-conditioner item of type 44 built from
        // the config in its first property. Index 2 becomes a fresh-air item of type 37 and index
        // 3 a floor-heating item of type 45; both keep the raw property list for their dialogs.
        // Any other index is skipped, and items keep endpoint order.
        for (int a = 0; a < devicelistBean.getEndpoints().size(); a++) {
            if (devicelistBean.getEndpoints().get(a).getIndex() == 1) {
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = devicelistBean.getEndpoints().get(a).getProperties();
                // Serialises the first property's value back to JSON and parses it as CfgListBean,
                // which turns whatever object the value holds into the typed config with fields
                // such as on_off, mode, temp and panel_id.
                String cfg = new Gson().toJson(properties.get(0).getValue());
                AcPanelBean.CfgListBean cfgListBean = new Gson().fromJson(cfg, AcPanelBean.CfgListBean.class);
                TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                tempeartureControllerBean.setHumidity(cfgListBean.getHumidity());
                tempeartureControllerBean.setMode(cfgListBean.getMode());
                tempeartureControllerBean.setOn_off(cfgListBean.getOn_off());
                tempeartureControllerBean.setPanel_id(cfgListBean.getPanel_id());
                // An empty panel name falls back to the default label; the same default is applied
                // again when the dialog opens.
                tempeartureControllerBean.setPanel_name(StringUtils.isEmpty(cfgListBean.getPanel_name()) ? "中央空调" : cfgListBean.getPanel_name());
                tempeartureControllerBean.setRoom_name(cfgListBean.getRoom_name());
                tempeartureControllerBean.setRoomid(cfgListBean.getRoomid());
                tempeartureControllerBean.setTemp(cfgListBean.getTemp());
                tempeartureControllerBean.setWind_dir(cfgListBean.getWind_dir());
                tempeartureControllerBean.setWind_speed(cfgListBean.getWind_speed());
                // This path always uses type 44. Only the EventBus refresh can produce 102, from
                // the config's dev_type.
                tempeartureControllerBean.setItem_type(44);
                mList.add(tempeartureControllerBean);
            } else if (devicelistBean.getEndpoints().get(a).getIndex() == 2) {
                TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                tempeartureControllerBean.setProperties(devicelistBean.getEndpoints().get(a).getProperties());
                tempeartureControllerBean.setItem_type(37);
                tempeartureControllerBean.setPanel_name(StringUtils.isEmpty(devicelistBean.getEndpoints().get(a).getDevname()) ? "新风面板" : devicelistBean.getEndpoints().get(a).getDevname());
                // Fresh-air and floor-heating items take the device's room name, while the
                // air-conditioner item takes the room from its own config.
                tempeartureControllerBean.setRoom_name(devicelistBean.getRoomname());

                mList.add(tempeartureControllerBean);

            } else if (devicelistBean.getEndpoints().get(a).getIndex() == 3) {
                TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                tempeartureControllerBean.setProperties(devicelistBean.getEndpoints().get(a).getProperties());
                tempeartureControllerBean.setItem_type(45);
                tempeartureControllerBean.setPanel_name(StringUtils.isEmpty(devicelistBean.getEndpoints().get(a).getDevname()) ? "地暖" : devicelistBean.getEndpoints().get(a).getDevname());
                tempeartureControllerBean.setRoom_name(devicelistBean.getRoomname());

                mList.add(tempeartureControllerBean);

            }
        }

        // Replaces the whole adapter content with the freshly built list.
        adapter.refreshData(mList);
    }

    /**
     * Entry point: the bean must be Serializable because it travels as the "bean" extra that
     * initData reads.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent intent = new Intent(context, TempearatureControllerActivityNewX.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private void openSetting(View view) {
        // Bottom settings sheet offering device info, rename (left button) and delete (right
        // button).
        TipDialog dialog = new TipDialog(this, 44);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setListener(new TipDialog.ITipDialogListener() {
            /**
             * 设备信息
             */
            @Override
            public void clickDeviceInfo() {
                /* 设备信息 */
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }

            @Override
            public void clickMin() {

            }


            /**
             * 点击左边按钮，修改设备名称
             */
            @Override
            public void clickLeft() {

                // The rename dialog clears FLAG_ALT_FOCUSABLE_IM so the soft keyboard can show for
                // its text field.
                TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                tipEditDialog.getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(String edit) {
                        // One request number is shared by the socket frame and the MQTT message,
                        // so both describe the same request.
                        int req = Utils.getReq();
                        String deviceGwKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // 修改设备名称
                        devicelistBean.setName(edit);

                        // The new name is already stored on the bean; roomConfigAction takes a
                        // list, so the single device is wrapped in a one-element list and sent as
                        // device/simplecfg. The list on screen is not rebuilt here.
                        List<DevicePropertyBean.DevicelistBean> devicelistBeanList = Collections.singletonList(devicelistBean);

                        JSONObject obj = ActionUtil.roomConfigAction(req, devicelistBeanList, "device/simplecfg");

                        // The socket frame is addressed by gwno + gwtype, the same key TaskCenter
                        // uses to pick the connection.
                        byte[] message1 = SocketSendMessageUtils.setConversion(obj.toString(), deviceGwKey, "device/simplecfg");
                        TaskCenter.sharedCenter().send(message1, deviceGwKey);

                        String gwtype = devicelistBean.getGwtype() + "";
                        String gwno = devicelistBean.getGwno();

                        // Topic built from the gateway fields; for example gwtype 3 and gwno G1
                        // give "/cloud/3/G1/".
                        String topic = "/cloud/"+gwtype+"/"+gwno+"/";
                        String message2 = SocketSendMessageUtils.setConversionMqtt(obj, req, topic);

                        // The MQTT message is always saved under "mqttmsg", but it is published
                        // only when Config.isWifiConnected returns true for this gateway key.
                        SharedPreUtil.saveString(getContext(), "mqttmsg", message2);
                        if (Config.isWifiConnected(getContext(), deviceGwKey)) {
                            MqttUtil.getInstance().publish(message2, true, 0);
                        }
                    }
                });
            }

            @Override
            public void clickRight() {
                // Asks for confirmation before deleteDevices runs.
                showDeleteWindow("确定要删除设备“智能温控面板”？");
            }
        });
    }

    private void showDeleteWindow(String content) {
        // A local dialog that shadows the field commonDialog, so showing the delete prompt leaves
        // the air-conditioner dialog state untouched.
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView contentTxt = commonDialog.findViewById(R.id.content);
        TextUtil.setText(contentTxt, content);
        commonDialog.findViewById(R.id.cancel).setOnClickListener((view) -> {
            commonDialog.dismiss();
        });

        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener((view) -> {
            // The dialog closes before the request goes out. The result comes back as
            // device/delete_reply, where code 0 closes this screen.
            commonDialog.dismiss();
            deleteDevices();
        });

    }

    private void deleteDevices() {
        // Sends device/delete for this device's mac and dev_type, first over the socket and then,
        // under the same Wi-Fi check as other commands, over MQTT.
        int req = Utils.getReq();
        JSONObject object = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
        byte[] msg = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String gwtype = devicelistBean.getGwtype() + "";
        String gwno = devicelistBean.getGwno();

        String topic = "/cloud/" + gwtype + "/" + gwno + "/";
        String message2 = SocketSendMessageUtils.setConversionMqtt(object, req, topic);

        SharedPreUtil.saveString(getContext(), "mqttmsg", message2);
        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(message2, true, 0);
        }
    }

    private void showControlWindow(TemperatureControllerBean panelBean) {
        // The cached air-conditioner state is seeded from the list item on the first open and when
        // a different panel is tapped. Reopening the same panel reuses whatever setDeviceChange stored.
        if (commonDialog == null || this.panelBean == null || this.panelBean.getPanel_id() != panelBean.getPanel_id()) {
            this.on_off = panelBean.getOn_off();
            this.mode = panelBean.getMode();
            this.temp = panelBean.getTemp();
            this.wind_speed = panelBean.getWind_speed();
            this.wind_dir = panelBean.getWind_dir();
            this.humidity = panelBean.getHumidity();
        }
        // A new dialog is built on every open, and all control views and listeners are bound again
        // to it.
        commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_control_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.CENTER);
        controlView = commonDialog.findViewById(R.id.controlView);
        temperatureText = commonDialog.findViewById(R.id.temperatureText);
        swithImage = commonDialog.findViewById(R.id.swithImage);
        conditionerImage1 = commonDialog.findViewById(R.id.conditionerImage1);
        conditionerImage2 = commonDialog.findViewById(R.id.conditionerImage2);
        conditionerImage3 = commonDialog.findViewById(R.id.conditionerImage3);
        conditionerImage4 = commonDialog.findViewById(R.id.conditionerImage4);

        tv_conditioner_1 = commonDialog.findViewById(R.id.tv_conditioner_1);
        tv_conditioner_2 = commonDialog.findViewById(R.id.tv_conditioner_2);
        tv_conditioner_3 = commonDialog.findViewById(R.id.tv_conditioner_3);
        tv_conditioner_4 = commonDialog.findViewById(R.id.tv_conditioner_4);
        controlName = commonDialog.findViewById(R.id.controlName);
        controlRoomName = commonDialog.findViewById(R.id.controlRoomName);
        // Must be set before initChange, which reads this item's type to decide whether to draw
        // the wind-speed row.
        this.panelBean = panelBean;
        controlName.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "中央空调" : panelBean.getPanel_name());
        controlRoomName.setText(panelBean.getRoom_name());
        // Draws from the cached activity fields rather than from the tapped item, so state from
        // reports survives reopening the same panel.
        initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
        // Slider example: progress 50 gives 50 / 7.14 = 7.0, plus 16 = 23; progress 100 gives 14.0
        // + 16 = 30. It only sends while the cached on_off is 1.
        controlView.setOnProgressListener(progress -> {
            if (on_off == 1) {
                //设备为开启才允许修改
                this.changeType = (int) ((progress / 7.14) + 16);
                initCfg(0x41, on_off, mode, changeType, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        // Sends the opposite of the cached on_off without changing it locally, so the switch image
        // changes only when a report reaches setDeviceChange. A temperature of 0 while off is
        // replaced by 16 before sending.
        swithImage.setOnClickListener(view -> {
            changeType = 1;
            if (on_off == 0 && temp == 0) {
                this.temp = 16;
            }
            initCfg(0x41, on_off == 0 ? 1 : 0, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
        });

        // Mode cycles 0, 1, 2, 3, 4, then back to 0. The cached mode is advanced before sending,
        // so the next tap continues from it even without a report.
        conditionerImage1.setOnClickListener(view -> {
            if (on_off == 1) {
                //设备为开启才允许修改

                changeType = 2;
                if (mode == 4) {
                    mode = 0;
                } else {
                    mode++;
                }
                initCfg(0x41, on_off, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        // Direction cycles 0, 1, 2, 3, then back to 0, skipping 4, the "not selected" entry used
        // only for display.
        conditionerImage2.setOnClickListener(view -> {
            if (on_off == 1) {
                //设备为开启才允许修改

                changeType = 3;
                if (wind_dir == 3) {
                    wind_dir = 0;
                } else {
                    wind_dir++;
                }
                initCfg(0x41, on_off, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        conditionerImage3.setOnClickListener(view -> {
            if (on_off == 1) {
                //设备为开启才允许修改

                changeType = 4;
                //IR_FOR_AC 102  AC 44
                if (this.panelBean != null && this.panelBean.getItem_type() == 44) {
                    if (wind_speed == 0) {
                        //自动
                        wind_speed++;
                    } else if (wind_speed < 5) {
                        wind_speed += 2;
                    } else {
                        //高风
                        wind_speed = 0;
                    }
                } else {
                    if (wind_speed < 5) {
                        wind_speed++;
                    } else {
                        wind_speed = 0;
                    }
                }

                initCfg(0x41, on_off, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        conditionerImage4.setOnClickListener(view -> {
            if (on_off == 1) {
                //设备为开启才允许修改

                changeType = 5;
                // Humidity cycles 0, 1, 2, 0, but the next value is only sent. The cached humidity
                // changes when a report arrives.
                initCfg(0x41, on_off, mode, temp, wind_speed, wind_dir, humidity == 2 ? 0 : humidity + 1, panelBean.getPanel_id());
            }
        });
    }

    /**
     * Sends the complete air-conditioner state for one panel as device/property_set, so every
     * control resends all fields with only its own field changed. deviceType is passed to
     * ActionUtil unchanged; every call here passes 0x41.
     */
    private void initCfg(int deviceType, int cfgOnOff, int mode, int temp, int wind_speed, int wind_dir, int humidity, int panelId) {
        int req = Utils.getReq();
        JSONObject object = ActionUtil.acPanelsPropertySet21(req, "device/property_set", devicelistBean.getMac(), devicelistBean.getDev_type(), deviceType, cfgOnOff, mode, temp, wind_speed, wind_dir, humidity, panelId);
        byte[] msg = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String gwtype = devicelistBean.getGwtype() + "";
        String gwno = devicelistBean.getGwno();

        String topic = "/cloud/" + gwtype + "/" + gwno + "/";
        String message2 = SocketSendMessageUtils.setConversionMqtt(object, req, topic);

        SharedPreUtil.saveString(this, "mqttmsg", message2);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(message2, true, 0);
        }
    }

    private void initChange(int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity) {
        // When the unit is off, the display switches to the last "not selected" entry of each
        // table (mode 5, speed 7, direction 4, humidity 3). Any value outside 0..5, 0..7, 0..4 or
        // 0..3 would index past those tables and throw.
        if (on_off == 0) {
            mode = 5;
            wind_speed = 7;
            wind_dir = 4;
            humidity = 3;
        }

        updateModeUI(mode);
        updateWindSpeedUI(wind_speed, panelBean != null && panelBean.getItem_type() == 44);
        updateWindDirUI(wind_dir);
        updateHumidityUI(humidity);

        // A temperature of 0 leaves the slider at 0; otherwise, for example, 23 gives (23 - 16) *
        // 7.14 = 49.98, truncated to 49, and 16 gives 0.
        controlView.updateProgress(temp == 0 ? temp : (int) ((temp - 16) * 7.14));
        temperatureText.setText("" + temp);

        // The switch is drawn selected and the slider accepts changes only while on_off is 1.
        swithImage.setSelected(on_off == 1 ? true : false);
        controlView.setIsChange(on_off == 1 ? true : false);
    }

    /**
     * Index tables; entry 5 is the blank, unselected look used while the unit is off.
     */
    private void updateModeUI(int mode) {
        /**
         * 模式 0自动,1制冷,2除湿,3制热,4送风,（5不选）
         */
        String[] texts = {"自动", "制冷", "除湿", "制热", "送风", ""};
        int[] images = {R.mipmap.ic_air_conditioner_image1_0, R.mipmap.ic_air_conditioner_image1_1,
                R.mipmap.ic_air_conditioner_image1_2, R.mipmap.ic_air_conditioner_image1_3, R.mipmap.ic_air_conditioner_image1_4, R.mipmap.ic_air_conditioner_image1_normal};
        tv_conditioner_1.setText(texts[mode]);
        conditionerImage1.setImageResource(images[mode]);
    }

    private void updateWindDirUI(int wind_dir) {
        /**
         * 风向 0上下扫风,1上下左右扫风,2左右扫风,3不扫风,4不选
         */
        String[] texts = {"上下扫风", "上下左右扫风", "左右扫风", "不扫风", ""};
        int[] images = {R.mipmap.ic_air_conditioner_image2_0, R.mipmap.ic_air_conditioner_image2_1,
                R.mipmap.ic_air_conditioner_image2_2, R.mipmap.ic_air_conditioner_image2_3, R.mipmap.ic_air_conditioner_image2_normal};
        tv_conditioner_2.setText(texts[wind_dir]);
        conditionerImage2.setImageResource(images[wind_dir]);
    }

    private void updateWindSpeedUI(int wind_speed, boolean isNormalAc) {
        // Only type 44 redraws the wind-speed row; for other types it keeps whatever the dialog
        // layout shows.
        if (!isNormalAc) return;
        /**
         * 风速 0自动,1低风,2中低风,3中风,4中高风,5高风,6静音,7不选
         */
        String[] texts = {"自动", "低风", "中低风", "中风", "中高风", "高风", "静音", ""};
        int[] images = {R.mipmap.ic_air_conditioner_image3_0, R.mipmap.ic_air_conditioner_image3_1,
                R.mipmap.ic_air_conditioner_image3_2, R.mipmap.ic_air_conditioner_image3_3, R.mipmap.ic_air_conditioner_image3_4,
                R.mipmap.ic_air_conditioner_image3_5, R.mipmap.ic_air_conditioner_image3_6, R.mipmap.ic_air_conditioner_image3_normal};
        tv_conditioner_3.setText(texts[wind_speed]);
        conditionerImage3.setImageResource(images[wind_speed]);
    }

    /**
     * Three humidity levels plus a fourth blank entry used when the unit is off.
     */
    private void updateHumidityUI(int humidity) {
        /**
         * 湿度 0-2
         */
        String[] texts = {"低", "中", "高", ""};
        int[] images = {R.mipmap.ic_air_conditioner_image4_0, R.mipmap.ic_air_conditioner_image4_1,
                R.mipmap.ic_air_conditioner_image4_2, R.mipmap.ic_air_conditioner_image4_normal};
        tv_conditioner_4.setText(texts[humidity]);
        conditionerImage4.setImageResource(images[humidity]);
    }

    private void showControlWindow2(TemperatureControllerBean panelBean) {
        // The switch and gear are seeded from the item's properties only on the first open. Later
        // opens reuse on_off2 and value2, which reports keep current, and one pair of fields
        // serves every fresh-air item.
        if (commonDialog2 == null) {
            for (int a = 0; a < panelBean.getProperties().size(); a++) {
                // Parsing the value's text as a Double accepts both "1" and "1.0".
                Double value = Double.valueOf(panelBean.getProperties().get(a).getValue().toString());
                if (panelBean.getProperties().get(a).getProperty_type() == 0x24) {
                    on_off2 = value.intValue();
                } else if (panelBean.getProperties().get(a).getProperty_type() == 0x11) {
                    //风速
                    value2 = value.intValue();
                }
            }

        }
        // A new fresh-air dialog is created on every open and its views are bound again.
        commonDialog2 = new CommonDialog(this, R.layout.dialog_new_wind_control_layout);
        commonDialog2.show();
        commonDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog2.getWindow().setGravity(Gravity.CENTER);
        swithImage2 = commonDialog2.findViewById(R.id.swithImage);
        controlName2 = commonDialog2.findViewById(R.id.controlName);
        controlRoomName2 = commonDialog2.findViewById(R.id.controlRoomName);
        level1 = commonDialog2.findViewById(R.id.level1);
        level2 = commonDialog2.findViewById(R.id.level2);
        level3 = commonDialog2.findViewById(R.id.level3);

        controlName2.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "新风面板" : panelBean.getPanel_name());
        controlRoomName2.setText(panelBean.getRoom_name());
        initChange2(on_off2, value2);

        // Turns off (level 0) when the switch is shown on and the cached state is on; otherwise
        // asks to turn on (level 1).
        swithImage2.setOnClickListener(view -> {
            if (swithImage2.isSelected() && on_off2 == 1) {
                //开启状态
                setLevel(0);
            } else {
                setLevel(1);
            }
        });

        // The three bars request gears 0xF1, 0xF2 and 0xF3 directly.
        level1.setOnClickListener((view) -> {
            setLevel(0xf1);
        });

        level2.setOnClickListener((view) -> {
            setLevel(0xf2);
        });

        level3.setOnClickListener((view) -> {
            setLevel(0xf3);
        });
    }

    /**
     * @param level 0关、1开、0xF1低、0xF2中、0xF3高
     */
    private void setLevel(int level) {
        // Skips requests that change nothing: turning off while already off, or choosing the
        // current gear while on. For example, with on_off2 1 and value2 0xF2, tapping level2 sends
        // nothing.
        if (on_off2 == 0 && level == 0) {
            return;
        } else {
            if (on_off2 == 1 && level == value2) {
                return;
            }
        }
        // Passes the cached gear so that turning on can restore it.
        controlDevice(2, value2, level);
    }

    private void initChange2(int on_off, int level) {
        // The display is derived from on_off and the gear. Off or gear 0 clears all indicators,
        // and the gear bars are cumulative, so 0xF2 lights level1 and level2.
        swithImage2.setSelected(on_off == 1 && level > 0 ? true : false);
        // Each bar is lit when the device is on and the gear is at least that bar's level.
        level1.setSelected(on_off == 1 && level >= 0xF1 ? true : false);
        level2.setSelected(on_off == 1 && level >= 0xF2 ? true : false);
        level3.setSelected(on_off == 1 && level >= 0xF3 ? true : false);
    }

    private void showControlWindow3(TemperatureControllerBean panelBean) {
        // Switch, set temperature, indoor temperature and the 0x40 value are seeded from the
        // properties only on the first open; reports keep the first three current afterwards.
        if (commonDialog3 == null) {
            for (int a = 0; a < panelBean.getProperties().size(); a++) {
                Double value = Double.valueOf(panelBean.getProperties().get(a).getValue().toString());
                if (panelBean.getProperties().get(a).getProperty_type() == 0x00) {
                    on_off3 = value.intValue();
                } else if (panelBean.getProperties().get(a).getProperty_type() == 0x0f) {
                    //设定温度
                    value3 = value.intValue();
                } else if (panelBean.getProperties().get(a).getProperty_type() == 0x06) {
                    //室内温度
                    value4 = value.intValue();
                } else if (panelBean.getProperties().get(a).getProperty_type() == 0x40) {
                    //辐射制冷模式
                    radiant_off = value.intValue();
                }
            }

        }
        // A new floor-heating dialog is created on every open and its views are bound again.
        commonDialog3 = new CommonDialog(this, R.layout.dialog_radiant_floor_control_layout);
        commonDialog3.show();
        commonDialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog3.getWindow().setGravity(Gravity.CENTER);
        controlView3 = commonDialog3.findViewById(R.id.controlView);
        temperatureText3 = commonDialog3.findViewById(R.id.temperatureText);
        temperatureText4 = commonDialog3.findViewById(R.id.temperatureText3);
        swithImage3 = commonDialog3.findViewById(R.id.swithImage);
        controlName3 = commonDialog3.findViewById(R.id.controlName);
        controlRoomName3 = commonDialog3.findViewById(R.id.controlRoomName);
        iv_floor_3 = commonDialog3.findViewById(R.id.iv_floor_3);

        controlName3.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "地暖" : panelBean.getPanel_name());
        controlRoomName3.setText(panelBean.getRoom_name());
        // Draws from the cached fields, including the indoor temperature in value4.
        initChange3(on_off3, value3, value4);
        // Slider example: progress 50 gives 50 / 3.33 = 15.0, plus 5 = 20. It only sends while
        // on_off3 is 1.
        controlView3.setOnProgressListener(progress -> {
            if (on_off3 == 1) {
                //设备为开启才允许修改
                this.changeType3 = (int) ((progress / 3.33) + 5);
                controlDevice(3, value3, changeType3);
            }
        });

        // Sends 0 (off) when the cache and the switch image both show on; otherwise sends 1 (on).
        // The on request resends the cached set temperature.
        swithImage3.setOnClickListener(view -> {
            changeType3 = 1;
            if (on_off3 == 1 && swithImage3.isSelected()) {
                //如果是打开状态
                changeType3 = 0;
            }
            controlDevice(3, value3, changeType3);
        });
    }

    /**
     * @param index        端点 2新风，3地暖
     * @param on_off_value 当前值（新风风速档位或地暖设定温度）
     * @param change_value 0关，1开，其他为新的风速档位或设定温度
     */
    private void controlDevice(int index, int on_off_value, int change_value) {
        // A user whose userType is "2" and whose "ismodify" flag is "0" gets no command sent and
        // no message.
        String userType = SharedPreUtil.getString(this, "userType", "");
        String ismodifyauth = SharedPreUtil.getString(this, "ismodify", "");
        if (userType.equals("2") && ismodifyauth.equals("0")) {
            return;
        }
        // Also returns silently whenever Config.notDoubleChick() reports false.
        if (!Config.notDoubleChick()) {
            return;
        }
        if (devicelistBean.getEndpoints() == null) {
            return;
        }
        // Posted before the command is built, every time the checks above pass.
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req = Utils.getReq();
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> pList = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean pb = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean pb2 = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        // On/off flag stored on the endpoint and on the device bean; 0 only for an off request.
        int off = 0;

        if (index == 2) {
            //处理新风
            if (change_value == 0) {
                // Fresh-air off is sent as gear property 0x11 with value 0, not as the 0x24 switch
                // property.
                off = 0;
                pb.setValue(0);
                pb.setProperty_type(0x11);
            } else {
                off = 1;
                // Turning on restores the cached gear and lifts a plain gear into the 0xF1 range:
                // a gear of 0 becomes 1 and then 0xF1, 2 becomes 0xF2, and 0xF3 stays as it is.
                if (change_value == 1) {
                    //开启
                    if (on_off_value == 0) {
                        on_off_value = 1;
                    }

                    if (on_off_value < 0xf1) {
                        on_off_value += 0xf0;
                    }


                    pb2.setValue(on_off_value);
                    pb2.setProperty_type(0x11);
                    //开关
                    pb.setValue(1);
                    pb.setProperty_type(0x24);

                    // The gear property goes first in the list; the switch property pb is appended
                    // after it below.
                    pList.add(pb2);
                } else {
                    //设置风速档位
                    pb.setValue(change_value);
                    pb.setProperty_type(0x11);
                }
            }
            //处理地暖
        } else {
            // Floor-heating off is sent as property 0x00 with value 0.
            if (change_value == 0) {
                off = 0;
                //开关
                pb.setValue(0);
                pb.setProperty_type(0);
            } else {
                off = 1;
                // Turning on sends the cached set temperature (0x0f) together with switch value 1;
                // any other change value is sent as the new set temperature.
                if (change_value == 1) {
                    //开启
                    //设定温度
                    pb2.setValue(on_off_value);
                    pb2.setProperty_type(0x0f);
                    //开关
                    pb.setValue(1);
                    pb.setProperty_type(0x00);

                    pList.add(pb2);
                } else {
                    //设定温度
                    pb.setValue(change_value);
                    pb.setProperty_type(0x0f);
                }
            }
        }
        // Exactly one endpoint, the one being controlled, goes into the request.
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpoint = new DevicePropertyBean.EndpointsBean();
        endpoint.setIndex(index);
        endpoint.setOnoff(off);
        pList.add(pb);
        endpoint.setProperties(pList);
        endpoints.add(endpoint);
        // Writes the endpoint index and on/off flag into the shared device bean and saves its JSON
        // under "deviceBean" before the request is built from it.
        devicelistBean.setIndex(index);
        devicelistBean.setValue(off);
        SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));
        // Sent over the socket and, under the same Wi-Fi check as the other commands, published
        // over MQTT.
        JSONObject object = ActionUtil.controlDevice(devicelistBean, endpoints, req, "device/property_set");

        byte[] message1 = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(message1, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String gwtype = devicelistBean.getGwtype() + "";
        String gwno = devicelistBean.getGwno();

        String topic = "/cloud/" + gwtype + "/" + gwno + "/";
        String message2 = SocketSendMessageUtils.setConversionMqtt(object, req, topic);
        SharedPreUtil.saveString(this, "mqttmsg", message2);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(message2, true, 0);
        }
    }

    private void initChange3(int on_off, int value, int value4) {
        // The switch follows on_off only; the slider's enabled state is not changed here.
        swithImage3.setSelected(on_off == 1);
        // A set temperature below 5 shows "--" and leaves the slider where it was. For example, 20
        // shows "20" and moves the slider to (20 - 5) * 3.33 = 49.95, truncated to 49.
        if (value >= 5) {
            temperatureText3.setText("" + value);
            controlView3.updateProgress( (int) ((value - 5) * 3.33));
        } else {
            temperatureText3.setText("--");
        }
        temperatureText4.setText("室内温度: " + value4 + "℃");

        //设定温度比室内温度高 并且是开启状态
        if (value > value4) {
            // The floor icon is always visible and is selected only when on and the set
            // temperature is above indoor; for example, set 22 with indoor 18 while on.
            iv_floor_3.setSelected(on_off == 1);
            iv_floor_3.setVisibility(View.VISIBLE);
        }else {
            iv_floor_3.setSelected(false);
            iv_floor_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view, int id) {

    }

    /**
     * Runs on the main thread for every AnyEventType; events without an object are dropped, and
     * that applies to every command below.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {

        if (event.getObj() == null) {
            return;
        }
        switch (event.getCmd()) {
            // Full device list reply: only the device whose mac matches this screen's device is
            // rebuilt, and a device with a null mac is skipped.
            case "dev_typelist/get_reply":
                ReportBean reportBean = (ReportBean) event.getObj();
                DevicePropertyBean devicePropertyBean = new Gson().fromJson(reportBean.getGjson(), DevicePropertyBean.class);
                if (devicePropertyBean != null) {
                    if (devicePropertyBean.getDevicelist() != null) {

                        List<TemperatureControllerBean> mList = new LinkedList<>();
                        mList.clear();

                        for (int a = 0; a < devicePropertyBean.getDevicelist().size(); a++) {
                            DevicePropertyBean.DevicelistBean bean = devicePropertyBean.getDevicelist().get(a);
                            if (bean.getMac() != null) {
                                if (bean.getMac().equals(devicelistBean.getMac())) {
                                    for (int b = 0; b < bean.getEndpoints().size(); b++) {
                                        // Index 1 adds one air-conditioner item for each 0x41
                                        // property, so one endpoint can yield several panels.
                                        if (bean.getEndpoints().get(b).getIndex() == 1) {
                                            for (int c = 0; c < bean.getEndpoints().get(b).getProperties().size(); c++) {
                                                if (bean.getEndpoints().get(b).getProperties().get(c).getProperty_type() == 0x41) {
                                                    TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                                                    if (StringUtils.isEmpty(bean.getEndpoints().get(b).getDevname())) {
                                                        tempeartureControllerBean.setPanel_name("中央空调");
                                                        // Also writes the default name back into the reply's
                                                        // endpoint.
                                                        bean.getEndpoints().get(b).setDevname("中央空调");
                                                    } else {
                                                        tempeartureControllerBean.setPanel_name(bean.getEndpoints().get(b).getDevname());
                                                    }
                                                    tempeartureControllerBean.setRoom_name("");
                                                    // A cast that is not CfgListBean throws
                                                    // ClassCastException, and the value is then read as
                                                    // a Map by parseBeanData instead.
                                                    try {
                                                        AcPanelBean.CfgListBean cfgListBean = (AcPanelBean.CfgListBean) bean.getEndpoints().get(b).getProperties().get(c).getValue();
                                                        tempeartureControllerBean.setHumidity(cfgListBean.getHumidity());
                                                        tempeartureControllerBean.setMode(cfgListBean.getMode());
                                                        tempeartureControllerBean.setOn_off(cfgListBean.getOn_off());
                                                        tempeartureControllerBean.setPanel_id(cfgListBean.getPanel_id());
                                                        tempeartureControllerBean.setTemp(cfgListBean.getTemp());
                                                        tempeartureControllerBean.setWind_dir(cfgListBean.getWind_dir());
                                                        tempeartureControllerBean.setWind_speed(cfgListBean.getWind_speed());

                                                        // Type 102 is kept and every other dev_type becomes
                                                        // 44, which decides the dialog's wind-speed
                                                        // behaviour.
                                                        tempeartureControllerBean.setItem_type(cfgListBean.getDev_type() == 102 ?
                                                                102 : 44);
                                                        mList.add(tempeartureControllerBean);
                                                    } catch (Exception e) {
                                                        Map dataMap = (Map) bean.getEndpoints().get(b).getProperties().get(c).getValue();
                                                        parseBeanData(tempeartureControllerBean, dataMap);
                                                        if (dataMap.get("dev_type") != null) {
                                                            // The map's dev_type is read from its text; for
                                                            // example "102.0" gives 102. A missing key leaves
                                                            // the 44 set by parseBeanData.
                                                            tempeartureControllerBean.setItem_type(Double.valueOf(Double.parseDouble(dataMap.get("dev_type").toString()))
                                                                    .intValue() == 102 ? 102 : 44);
                                                        }
                                                        mList.add(tempeartureControllerBean);
                                                    }

                                                }
                                            }

                                        } else if (bean.getEndpoints().get(b).getIndex() == 2) {

                                            TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                                            tempeartureControllerBean.setProperties(bean.getEndpoints().get(b).getProperties());
                                            tempeartureControllerBean.setItem_type(37);
                                            tempeartureControllerBean.setRoom_name("");
                                            if (StringUtils.isEmpty(bean.getEndpoints().get(b).getDevname())) {
                                                tempeartureControllerBean.setPanel_name("新风面板");
                                                bean.getEndpoints().get(b).setDevname("新风面板");
                                            } else {
                                                tempeartureControllerBean.setPanel_name(bean.getEndpoints().get(b).getDevname());
                                            }
                                            mList.add(tempeartureControllerBean);

                                        } else {

                                            TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                                            tempeartureControllerBean.setProperties(bean.getEndpoints().get(b).getProperties());
                                            tempeartureControllerBean.setItem_type(45);
                                            tempeartureControllerBean.setRoom_name("");
                                            if (StringUtils.isEmpty(bean.getEndpoints().get(b).getDevname())) {
                                                tempeartureControllerBean.setPanel_name("地暖");
                                                bean.getEndpoints().get(b).setDevname("地暖");
                                            } else {
                                                tempeartureControllerBean.setPanel_name(bean.getEndpoints().get(b).getDevname());
                                            }
                                            mList.add(tempeartureControllerBean);

                                        }
                                    }
                                }
                            }


                        }
                        // The list is replaced only when the reply has a device list, even if no
                        // device matched and the new list is empty.
                        adapter.refreshData(mList);
                    }
                }
                // The progress dialog and refresh spinner are cleared for every get_reply, whether
                // parsing succeeded or not.
                dismissProgressDialog();
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case "device/property_set_reply":
                // A successful set reply rebuilds the list from the intent bean; the dialogs'
                // cached state is not touched here.
                if (event.getCode() == 0) {
                    //更新当前窗口设备状态
                    initData();
                }
                break;
            case "device/property_report":   //设备上报接口
                setDeviceChange((ReportBean) event.getObj());

                break;
            // Code 0 shows a success toast and closes the screen; any other code only shows the
            // failure toast.
            case "device/delete_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;
        }
    }

    /**
     * Copies each key that is present from an untyped config map into the item, reading numbers
     * through their text so "1.0" becomes 1. Missing keys keep the item's current values, and the
     * type always ends up as 44.
     */
    private void parseBeanData(TemperatureControllerBean tempeartureControllerBean, Map dataMap) {

        if (dataMap.get("panel_id") != null) {
            // panel_id is cut at the first "." before parsing, so "3.0" gives 3; the text must
            // contain a decimal point.
            tempeartureControllerBean.setPanel_id(Integer.parseInt(dataMap.get("panel_id").toString().substring(0, dataMap.get("panel_id").toString().indexOf("."))));
        }
        if (dataMap.get("wind_speed") != null) {
            tempeartureControllerBean.setWind_speed(Double.valueOf(Double.parseDouble(dataMap.get("wind_speed").toString())).intValue());
        }

        if (dataMap.get("humidity") != null) {
            tempeartureControllerBean.setHumidity(Double.valueOf(Double.parseDouble(dataMap.get("humidity").toString())).intValue());
        }

        if (dataMap.get("temp") != null) {
            tempeartureControllerBean.setTemp(Double.valueOf(Double.parseDouble(dataMap.get("temp").toString())).intValue());
        }

        if (dataMap.get("mode") != null) {
            tempeartureControllerBean.setMode(Double.valueOf(Double.parseDouble(dataMap.get("mode").toString())).intValue());
        }

        if (dataMap.get("wind_dir") != null) {
            tempeartureControllerBean.setWind_dir(Double.valueOf(Double.parseDouble(dataMap.get("wind_dir").toString())).intValue());
        }
        if (dataMap.get("on_off") != null) {
            tempeartureControllerBean.setOn_off(Double.valueOf(Double.parseDouble(dataMap.get("on_off").toString())).intValue());
        }
        tempeartureControllerBean.setItem_type(44);
    }

    /**
     * 处理设备上报，更新弹窗状态
     */
    private void setDeviceChange(ReportBean reportBean) {
        // A single-property report: gjson names the device, endpoint index, property type and
        // value.
        String json = reportBean.getGjson();

        DevicePropertyBean.DevicelistBean newDevicelistBean = new Gson().fromJson(json, DevicePropertyBean.DevicelistBean.class);

        if (newDevicelistBean != null) {
            // Only reports with dev_type 109 for this screen's mac are handled; all others are
            // ignored.
            if (newDevicelistBean.getDev_type() == 109 &&
                    devicelistBean.getMac().equals(newDevicelistBean.getMac())) {
                if (newDevicelistBean.getIndex() == 2) {
                    //处理新风
                    Double value = Double.parseDouble(newDevicelistBean.getValue().toString());

                    // In reports, fresh-air switch state arrives as property 0x24 and the gear as
                    // 0x11.
                    if (newDevicelistBean.getProperty_type() == 0x24) {
                        //开关
                        on_off2 = value.intValue();
                    } else if (newDevicelistBean.getProperty_type() == 0x11) {
                        //风速
                        value2 = value.intValue();
                    }

                    // This redraws the fresh-air dialog from the cached fields once it has been opened.
                    if (commonDialog2 != null) {
                        // commonDialog2 is never cleared, so this also redraws the views of a
                        // dialog that was dismissed.
                        initChange2(on_off2, value2);
                    }
                } else if (newDevicelistBean.getIndex() == 3) {
                    // Floor-heating reports update switch, set temperature or indoor temperature;
                    // other property types, including 0x40, leave the cache unchanged but still
                    // redraw.
                    Double value = Double.parseDouble(newDevicelistBean.getValue().toString());

                    if (newDevicelistBean.getProperty_type() == 0x00) {
                        //开关
                        on_off3 = value.intValue();
                    } else if (newDevicelistBean.getProperty_type() == 0x0f) {
                        //设定温度
                        value3 = value.intValue();
                    } else if (newDevicelistBean.getProperty_type() == 0x06) {
                        //室内温度
                        value4 = value.intValue();
                    }
                    // This redraws the floor-heating dialog from the cached fields once it has been opened.
                    if (commonDialog3 != null) {
                        initChange3(on_off3, value3, value4);
                    }
                } else if (newDevicelistBean.getIndex() == 1 && newDevicelistBean.getProperty_type() == 0x41) {
                    // Builds a temporary item only to read the reported air-conditioner config the
                    // same way as the list reply does, with the Map fallback in the catch.
                    TemperatureControllerBean tempeartureControllerBean = new TemperatureControllerBean();
                    if (StringUtils.isEmpty(newDevicelistBean.getName())) {
                        tempeartureControllerBean.setPanel_name("中央空调");
                        newDevicelistBean.setName("中央空调");
                    } else {
                        tempeartureControllerBean.setPanel_name(newDevicelistBean.getName());
                    }
                    tempeartureControllerBean.setRoom_name("");
                    try {
                        AcPanelBean.CfgListBean cfgListBean = (AcPanelBean.CfgListBean) newDevicelistBean.getValue();
                        tempeartureControllerBean.setHumidity(cfgListBean.getHumidity());
                        tempeartureControllerBean.setMode(cfgListBean.getMode());
                        tempeartureControllerBean.setOn_off(cfgListBean.getOn_off());
                        tempeartureControllerBean.setPanel_id(cfgListBean.getPanel_id());
                        tempeartureControllerBean.setTemp(cfgListBean.getTemp());
                        tempeartureControllerBean.setWind_dir(cfgListBean.getWind_dir());
                        tempeartureControllerBean.setWind_speed(cfgListBean.getWind_speed());

                        tempeartureControllerBean.setItem_type(cfgListBean.getDev_type() == 102 ?
                                102 : 44);

                    } catch (Exception e) {
                        Map dataMap = (Map) newDevicelistBean.getValue();
                        parseBeanData(tempeartureControllerBean, dataMap);
                        if (dataMap.get("dev_type") != null) {
                            tempeartureControllerBean.setItem_type(Double.valueOf(Double.parseDouble(dataMap.get("dev_type").toString()))
                                    .intValue() == 102 ? 102 : 44);
                        }
                    }

                    //更新界面UI
                    on_off = tempeartureControllerBean.getOn_off();
                    // The cache is not keyed by panel_id, so a report for any air-conditioner
                    // panel of this device overwrites it, and the next open of the same panel
                    // shows these values.
                    mode = tempeartureControllerBean.getMode();
                    temp = tempeartureControllerBean.getTemp();
                    wind_speed = tempeartureControllerBean.getWind_speed();
                    wind_dir = tempeartureControllerBean.getWind_dir();
                    humidity = tempeartureControllerBean.getHumidity();
                    // The redraw uses the values just cached and the wind-speed rule of the panel
                    // opened last.
                    if (commonDialog != null) {
                        initChange(tempeartureControllerBean.getOn_off(), tempeartureControllerBean.getMode(), tempeartureControllerBean.getTemp(),
                                tempeartureControllerBean.getWind_speed(), tempeartureControllerBean.getWind_dir(), tempeartureControllerBean.getHumidity());
                    }
                }
            }

        }

    }
}
