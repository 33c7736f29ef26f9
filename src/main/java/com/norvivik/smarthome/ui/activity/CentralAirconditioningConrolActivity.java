/*
 * Shows the central air-conditioning device's panels in a two-column list and lets the user
 * control one panel at a time in a dialog. It also lets the user rename or delete the device.
 * Every request is built as JSON by ActionUtil and sent the same way: over TaskCenter to the
 * gateway key gwno+gwtype, and over MQTT when Config.isWifiConnected is true for that key. Replies
 * come back asynchronously through the EventBus method on the main thread. The reply handler
 * refills the list, applies the state of the last panel command once it is confirmed, takes in
 * reported panel state, or closes the screen after a delete.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Screen state lives in public fields: the device bean, the panel list adapter, and the views and
 * values of whichever control dialog was opened last. initData, dialog clicks and EventBus replies
 * all read and write these fields.
 */
public class CentralAirconditioningConrolActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public RVBaseAdapter<AirconditioningPanelBean> adapter;
    public CommonTitleView commonBar;
    public TextView controlName, controlRoomName;

    /**
     * The panel whose control dialog was opened last; a property report only redraws the dialog
     * when its panel_id matches this one.
     */
    public AirconditioningPanelBean panelBean;
    public TemperatureControlView controlView;
    public TextView temperatureText;
    public ImageView conditionerImage1, conditionerImage2, conditionerImage3, conditionerImage4;
    public ImageView swithImage;
    public TextView tv_conditioner_1, tv_conditioner_2, tv_conditioner_3, tv_conditioner_4;
    /**
     * Replaced on every item click, so it always refers to the dialog opened most recently, and
     * the view fields below point into that dialog.
     */
    public CommonDialog commonDialog;
    /**
     * The displayed state of the open panel. It is loaded when the dialog opens, overwritten by a
     * successful property_set reply or a matching property report, and used as the base for the
     * next command.
     */
    public int on_off, mode, temp, wind_speed, wind_dir, humidity;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Temperature derived from the slider's progress; it is sent as the temp of the command but
     * never copied into temp directly.
     */
    public int changeType;
    /**
     * Only the most recent command's values are held, so a success reply applies whichever command
     * initCfg sent last.
     */
    private int sentOnOff, sentMode, sentTemp, sentWindSpeed, sentWindDir, sentHumidity;

    /**
     * The bean travels as a Serializable extra under the key "bean", which initData reads back
     * with getSerializableExtra; both sides must use the same key.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent starter = new Intent(context, CentralAirconditioningConrolActivity.class);
        starter.putExtra("bean", devicelistBean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_central_airconditioning_conrol;
    }

    /**
     * Asks the gateway for this device's panel list by MAC address. The answer arrives later as
     * ac_panels/get_reply. The swipe refresh and a successful ac_panel/cfg_reply run this method
     * again.
     */
    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        // Without a bean there is no MAC or gateway to address, so the screen shows a toast and
        // closes before anything is sent.
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        //获取面板属性
        int req = Utils.getReq();

        // The same req number goes into the JSON here and into the MQTT envelope below, so both
        // copies of the request carry one id.
        JSONObject jsonObject = ActionUtil.acPanelsGet(req, "ac_panels/get", devicelistBean.getMac());

        // The gateway key is gwno concatenated with gwtype, and the MQTT topic is built from the
        // same two values in the opposite order.
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels/get");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The MQTT message is saved under "mqttmsg" whether or not it is published, and each new
        // request overwrites the previous one.
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        // The socket send above always happens; the MQTT publish is added only when this check
        // passes for the gateway key.
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    /**
     * Depends on the adapter that initView creates. A tap on a panel row opens that panel's
     * control dialog.
     */
    @Override
    public void initListener() {
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<AirconditioningPanelBean>() {
            @Override
            public void onItemClick(AirconditioningPanelBean model, RVBaseViewHolder holder, int position) {
                showControlWindow(model);
            }
        });
    }

    /**
     * Builds a two-column grid of panels. The title bar's settings icon opens the device menu, and
     * the swipe refresh re-requests the panel list.
     */
    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new RVBaseAdapter<AirconditioningPanelBean>() {
            @Override
            public void onViewHolderBound(final AirconditioningPanelBean model, final RVBaseViewHolder holder, int position) {
                // The settings icon on each row opens the panel configuration screen. It passes
                // that row's panel name, id, room name and room id together with the device bean.
                holder.setOnClickListener(R.id.settingImage,
                        view -> CentralControlPanelActivity.start(CentralAirconditioningConrolActivity.this.getContext(), devicelistBean, model.getPanel_name(), model.getPanel_id(), model.getRoom_name(), model.getRoomid())
                );
            }
        };
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 2, FullyGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        // Adding the decoration only when none exists keeps the 10dp grid spacing from stacking if
        // this method runs more than once.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }

        recyclerView.setAdapter(adapter);

        commonBar.leftImg().title("中央空调").rightImg(R.mipmap.setting, view -> openSetting(view));
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // The spinner started here is stopped in the ac_panels/get_reply branch of the EventBus
        // method.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void onClick(View view, int clickType) {

    }

    /**
     * Shows a bottom sheet with four actions: rename, delete, device info, and a middle action
     * that does nothing.
     */
    private void openSetting(View view) {
        final TipDialog tipDialog = new TipDialog(CentralAirconditioningConrolActivity.this, 4 | 8 | 32);
        tipDialog.show();
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                // The rename dialog is shown before its window is adjusted; clearing
                // FLAG_ALT_FOCUSABLE_IM lets its text field bring up the keyboard.
                final TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {
                    }

                    @Override
                    public void clickRight(String deviceName) {
                        int req = Utils.getReq();
                        String keyGw = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // The new name is written into the local bean before the request is sent,
                        // and no reply handler here checks the result or undoes it.
                        devicelistBean.setName(deviceName);

                        // roomConfigAction takes a list, so the one device is wrapped in a
                        // single-element list for the device/simplecfg command.
                        JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");

                        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), keyGw, "device/simplecfg");
                        TaskCenter.sharedCenter().send(bytes, keyGw);

                        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
                        if (Config.isWifiConnected(getContext(), keyGw)) {
                            MqttUtil.getInstance().publish(mqttMsg, true, 0);
                        }
                    }
                });

            }

            // Only opens a confirmation dialog; the delete request is sent from that dialog's
            // delete button.
            @Override
            public void clickRight() {
                showDeleteWindow("确定要删除设备“中央空调”？");
            }

            @Override
            public void clickMin() {

            }

            // Opens the device info screen for the same bean.
            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }
        });
    }

    /**
     * Opens the control dialog for one panel. It loads that panel's values into the shared state
     * fields, draws them, and wires each control to send a full-state command through initCfg.
     */
    private void showControlWindow(AirconditioningPanelBean model) {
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

        // panelBean is kept so later property reports can tell whether they concern the panel
        // shown in this dialog.
        panelBean = model;

        on_off = panelBean.getOn_off();
        mode = panelBean.getMode();
        temp = panelBean.getTemp();
        wind_speed = panelBean.getWind_speed();
        wind_dir = panelBean.getWind_dir();
        humidity = panelBean.getHumidity();

        controlName.setText(StringUtils.isEmpty(panelBean.getPanel_name())?"中央空调":panelBean.getPanel_name());
        controlRoomName.setText(panelBean.getRoom_name());

        // Only this first draw and the report path clamp temp to 30 for display; the stored temp
        // is left unchanged.
        initChange(on_off, mode, temp > 30 ? 30 : temp, wind_speed, wind_dir, humidity);

        //拖动进度条
        controlView.setOnProgressListener(new TemperatureControlView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // The progress is sent only when Config.notDoubleChick() returns true and the
                // panel is on; the slider does nothing while the panel is off.
                if (Config.notDoubleChick()) {
                    if (on_off == 1) {

                        // Maps slider progress back to a temperature from 16 upward, the inverse
                        // of the scale in initChange. For example, progress 50 gives 50 / 7.14 =
                        // 7.0, so 23, and progress 100 gives 30. The result is kept in changeType.
                        changeType =
                                (int) (progress / 7.14 + 16);
                        //中央空调属性设置命令
                        initCfg(33, on_off, mode, changeType, wind_speed, wind_dir, humidity, model.getPanel_id());
                    }
                }
            }
        });

        // Sends the opposite of the current on_off. on_off itself only changes when the success
        // reply arrives, so quick repeated taps all send the same value.
        swithImage.setOnClickListener(view -> {
            if (on_off == 0) {
                // When turning on from a temp of 0, the temp field is set to 16 right away so the
                // command asks for 16 rather than 0. Any other temp is sent as it is.
                if (temp == 0) {
                    temp = 16;
                }
            }
            initCfg(33, on_off == 0 ? 1 : 0, mode, temp, wind_speed, wind_dir, humidity, model.getPanel_id());

        });

        conditionerImage1.setOnClickListener(view -> {
            if (on_off == 1) {
                // Mode cycles 0 to 4 (auto, cool, dry, heat, fan) and wraps to 0.
                initCfg(33, on_off, mode >= 4 ? 0 : mode + 1, temp, wind_speed, wind_dir, humidity, model.getPanel_id());
            }

        });

        // Swing direction steps through 0 to 3 and wraps to 0 (0, 1, 2, 3, 0); the four values
        // have their own labels in initChange.
        conditionerImage2.setOnClickListener(view -> {
            if (on_off == 1) {
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir >= 3 ? 0 : wind_dir + 1, humidity, model.getPanel_id());
            }

        });

        // A value outside the usual steps still reaches 0. For example, 2 goes to 4, then to 6,
        // and since 6 is at least 5 it then goes to 0.
        conditionerImage3.setOnClickListener(view -> {
            if (on_off == 1) {
                int change = wind_speed;
                if (wind_speed == 0) {
                    change = change + 1;
                } else {
                    // Wind speed steps 0, 1, 3, 5 and then back to 0. initChange shows 1 as low, 3 as medium
                    // and any other non-zero value as high.
                    change = wind_speed >= 5 ? 0 : change + 2;
                }

                initCfg(33, on_off, mode, temp, change, wind_dir, humidity, model.getPanel_id());
            }
        });

        // Humidity steps through 0 to 2 and wraps (0, 1, 2, 0). Like the other mode buttons, it
        // does nothing while the panel is off.
        conditionerImage4.setOnClickListener(view -> {
            if (on_off == 1) {
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir, humidity >= 2 ? 0 : humidity + 1, model.getPanel_id());
            }

        });
    }

    /**
     * Draws a panel state into the dialog: slider position, temperature text, the on/off switch
     * with the slider enabled only when on, and an icon and label for each of the four settings.
     */
    private void initChange(int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity) {

        // This is the inverse of the slider handler's scale, so temp 16 gives 0, temp 23 gives
        // (int)(7 x 7.14 = 49.98) = 49, and temp 30 gives (int)99.96 = 99.
        int progress = (int) ((temp - 16) * 7.14);
        // A temp of 0 would give (int)(-16 x 7.14) = -114, so the slider is set to 0 instead.
        if (temp == 0) {
            progress = temp;
        }

        controlView.updateProgress(progress);
        temperatureText.setText("" + temp);
        // Any on_off value other than 1 is drawn as off.
        if (on_off == 1) {
            swithImage.setSelected(true);
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }

        // Any mode value above 3 falls into the last branch and is drawn with the last icon and
        // label.
        if (mode == 0) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_0);
            tv_conditioner_1.setText("自动");
        } else if (mode == 1) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_1);
            tv_conditioner_1.setText("制冷");
        } else if (mode == 2) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_2);
            tv_conditioner_1.setText("除湿");
        } else if (mode == 3) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_3);
            tv_conditioner_1.setText("制热");
        } else {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_4);
            tv_conditioner_1.setText("送风");
        }

        // Only 0, 1 and 3 have their own icon; 5 and every other value use the third-level icon
        // and label.
        if (wind_speed == 0) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_0);
            tv_conditioner_3.setText("自动");
        } else if (wind_speed == 1) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_1);
            tv_conditioner_3.setText("低");
        } else if (wind_speed == 3) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_2);
            tv_conditioner_3.setText("中");
        } else {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_3);
            tv_conditioner_3.setText("高");
        }

        // Values 0 to 2 each have an icon; 3 and any other value share the last one.
        if (wind_dir == 0) {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_0);
            tv_conditioner_2.setText("上下扫风");
        } else if (wind_dir == 1) {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_1);
            tv_conditioner_2.setText("上下左右扫风");
        } else if (wind_dir == 2) {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_2);
            tv_conditioner_2.setText("左右扫风");
        } else {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_3);
            tv_conditioner_2.setText("不扫风");
        }

        // Values 0 and 1 each have their own icon; 2 and anything higher share the third one.
        if (humidity == 0) {
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_0);
            tv_conditioner_4.setText("低");
        } else if (humidity == 1) {
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_1);
            tv_conditioner_4.setText("中");
        } else {
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_2);
            tv_conditioner_4.setText("高");
        }

    }

    /**
     * 中央空调属性设置命令
     */
    private void initCfg(int requestID, int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity, int panelid) {
        // Every command carries the panel's full state, not just the setting that changed, so the
        // panel is set to exactly these seven values plus the panel id.
        int req = Utils.getReq();

        // Stored before sending so that the ac_panel/property_set_reply branch can copy them into
        // the displayed state once the panel confirms.
        sentOnOff = on_off;
        sentMode = mode;
        sentTemp = temp;
        sentWindSpeed = wind_speed;
        sentWindDir = wind_dir;
        sentHumidity = humidity;

        // requestID is passed straight through to ActionUtil, and every caller in this class
        // passes 33.
        JSONObject jsonObject = ActionUtil.acPanelsPropertySet(req, "ac_panel/property_set", devicelistBean.getMac(), devicelistBean.getDev_type(),
                requestID, on_off, mode, temp, wind_speed, wind_dir, humidity, panelid);

        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panel/property_set");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }


    /**
     * Confirmation sheet for deleting the device. Cancel only dismisses it, and the delete button
     * dismisses it first and then sends the request.
     */
    private void showDeleteWindow(String tip) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextUtil.setText((TextView) commonDialog.findViewById(R.id.content), tip);
        commonDialog.findViewById(R.id.cancel).setOnClickListener(view -> commonDialog.dismiss());
        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener(view -> {
            commonDialog.dismiss();
            deleteDevices();
        });
    }

    /**
     * Sends device/delete for this MAC and device type. The screen closes only when
     * device/delete_reply comes back with code 0.
     */
    private void deleteDevices() {

        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    /**
     * Routes gateway replies by command name. Events with a null payload are dropped before the
     * switch, and unknown command names fall through without effect.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null) return;
        switch (anyEventType.getCmd()) {
            case "ac_panels/get_reply":
                if (anyEventType.getCode() == 0) {
                    String gjson = ((ReportBean) anyEventType.getObj()).getGjson();
                    // The reply payload is the JSON string inside a ReportBean, parsed into
                    // AcPanelBean; replies that belong to another device's MAC are skipped.
                    AcPanelBean acPanelBean = new Gson().fromJson(gjson, AcPanelBean.class);
                    // 只接本空调的面板列表
                    if (acPanelBean == null || !devicelistBean.getMac().equals(acPanelBean.getMac())) {
                        // Leaving here skips the spinner stop below, so the refresh indicator
                        // keeps running until a reply for this device arrives.
                        break;
                    }
                    // A new list is built each time, so refreshData replaces every row with the
                    // reply's panels. An empty cfg_list gives an empty list.
                    List<AirconditioningPanelBean> panels = new LinkedList<>();
                    panels.clear();
                    if (acPanelBean != null && acPanelBean.getCfg_list().size() > 0) {
                        for (int i = 0; i < acPanelBean.getCfg_list().size(); i++) {
                            AirconditioningPanelBean panelBean = new AirconditioningPanelBean();
                            panelBean.setHumidity(acPanelBean.getCfg_list().get(i).getHumidity());
                            panelBean.setMode(acPanelBean.getCfg_list().get(i).getMode());
                            panelBean.setOn_off(acPanelBean.getCfg_list().get(i).getOn_off());
                            panelBean.setPanel_id(acPanelBean.getCfg_list().get(i).getPanel_id());
                            // A panel with an empty name gets the same default label that the
                            // dialog title uses.
                            panelBean.setPanel_name(StringUtils.isEmpty(acPanelBean.getCfg_list().get(i).getPanel_name())?"中央空调":acPanelBean.getCfg_list().get(i).getPanel_name());
                            panelBean.setRoom_name(acPanelBean.getCfg_list().get(i).getRoom_name());
                            panelBean.setRoomid(acPanelBean.getCfg_list().get(i).getRoomid());
                            panelBean.setTemp(acPanelBean.getCfg_list().get(i).getTemp());
                            panelBean.setWind_dir(acPanelBean.getCfg_list().get(i).getWind_dir());
                            panelBean.setWind_speed(acPanelBean.getCfg_list().get(i).getWind_speed());
                            panels.add(panelBean);
                        }
                    }
                    adapter.refreshData(panels);
                }
                // The spinner stops for any reply for this device, whatever its code;
                // swipeRefreshLayout is null only before initView has run.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // Any device/delete_reply with code 0 closes the screen; a non-zero code only shows a
            // toast.
            case "device/delete_reply":
                if (anyEventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;
            // A successful panel configuration change triggers a full reload of the panel list
            // through initData.
            case "ac_panel/cfg_reply":
                if (anyEventType.getCode() == 0) {
                    initData();
                }
                break;
            // Only the dialog's state fields and views are updated here; the adapter row keeps its
            // old values until a property report or a reload arrives.
            case "ac_panel/property_set_reply":
                if (anyEventType.getCode() == 0) {
                    // Local state only changes here, on a successful reply, and takes the full
                    // state carried by the last command sent, which is what the panel now holds.
                    on_off = sentOnOff;
                    mode = sentMode;
                    temp = sentTemp;
                    wind_speed = sentWindSpeed;
                    wind_dir = sentWindDir;
                    humidity = sentHumidity;
                    initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
                } else {
                    // Only codes 38 and 30 show a message; any other failure code leaves the
                    // screen unchanged.
                    if (anyEventType.getCode() == 38) {
                        ToaskUtil.show(this, "请求超时");
                    }
                    else if (anyEventType.getCode() == 30) {
                        ToaskUtil.show(this, "网关不在线");
                    }
                }
                break;
            // Pushed panel state, which may come from a change made elsewhere. It updates the
            // matching list row and, when the open dialog shows that panel, the dialog too.
            case "ac_panel/property_report":
                if (anyEventType.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) anyEventType.getObj();
                    String gjson = reportBean.getGjson();
                    AcPanelBean.CfgListBean cfgListBean = new Gson().fromJson(gjson, AcPanelBean.CfgListBean.class);
                    if (cfgListBean != null) {

                        // The match is a substring test: the reported MAC only has to contain this
                        // device's MAC.
                        if (cfgListBean.getMac().contains(devicelistBean.getMac())) {

                            AirconditioningPanelBean panelBean = new AirconditioningPanelBean();
                            panelBean.setPanel_id(cfgListBean.getPanel_id());
                            panelBean.setPanel_name(StringUtils.isEmpty(cfgListBean.getPanel_name())?"中央空调":cfgListBean.getPanel_name());
                            panelBean.setRoom_name(StringUtils.isEmpty(cfgListBean.getRoom_name())?"":cfgListBean.getRoom_name());
                            // Empty room fields get fallback values, an empty name and "000000" as
                            // the room id, so the row and the dialog never receive an empty room
                            // id.
                            panelBean.setRoomid(StringUtils.isEmpty(cfgListBean.getRoomid())?"000000":cfgListBean.getRoomid());

                            panelBean.setOn_off(cfgListBean.getOn_off());
                            panelBean.setMode(cfgListBean.getMode());
                            panelBean.setWind_speed(cfgListBean.getWind_speed());
                            panelBean.setWind_dir(cfgListBean.getWind_dir());
                            panelBean.setHumidity(cfgListBean.getHumidity());
                            panelBean.setTemp(cfgListBean.getTemp());


                            // Each row whose panel_id matches is replaced by the new bean and
                            // redrawn by itself; if no row matches, the list stays the same.
                            if (adapter != null && adapter.getData().size() > 0) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getPanel_id() == cfgListBean.getPanel_id()) {
                                        adapter.getData().set(i, panelBean);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                            // only refresh the open control dialog when it shows this panel
                            if (this.panelBean != null) {
                                // The dialog only changes when it is still showing and its
                                // panel_id matches the report; otherwise only the list row
                                // changes.
                                if (commonDialog != null) {
                                    if (cfgListBean.getPanel_id() == this.panelBean.getPanel_id()) {
                                        if (commonDialog.isShowing()) {
                                            // Unlike a property_set reply, a report writes the
                                            // shared state straight from the panel. It does not
                                            // touch the sent values, so a later success reply can
                                            // still overwrite it with them.
                                            on_off = panelBean.getOn_off();
                                            mode = panelBean.getMode();
                                            temp = panelBean.getTemp();
                                            wind_speed = panelBean.getWind_speed();
                                            wind_dir = panelBean.getWind_dir();
                                            humidity = panelBean.getHumidity();

                                            controlName.setText(StringUtils.isEmpty(panelBean.getPanel_name())?"中央空调":panelBean.getPanel_name());
                                            controlRoomName.setText(panelBean.getRoom_name());

                                            // As on first open, a temperature above 30 is shown as
                                            // 30 while temp keeps the reported value.
                                            initChange(on_off, mode, temp > 30 ? 30 : temp, wind_speed, wind_dir, humidity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }

    }

}
