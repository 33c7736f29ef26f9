/*
 * Shows the control panels of one thermostat device as cards in a two-column grid, and sends
 * control commands to that device's gateway. The device bean arrives in the launching intent.
 * initData builds the cards from its endpoints, and tapping a card opens one of three dialogs
 * depending on its item type: air conditioning, fresh-air levels, or floor heating. Each command
 * is sent twice: as a TCP frame through TaskCenter, and as an MQTT message that is stored and,
 * when Config.isWifiConnected allows, published. Replies and property reports arrive through the
 * EventBus subscriber on the main thread. They refresh the card list, or update the shared state
 * fields and redraw whichever dialog has been created.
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
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * BaseActivity drives this class through getLayoutRes, initView, initListener and initData, and it
 * delivers AnyEventType events to the overridden EventBus method.
 */
public class TempearatureControllerActivityNew21 extends BaseActivity {

    /**
     * The card whose air-conditioning dialog was opened most recently. initChange and the
     * wind-speed listener read its item type to choose between the type-44 and the other label and
     * step rules.
     */
    public TemperatureControllerBean panelBean;
    public CommonTitleView commonBar;
    /**
     * These three dialog fields stay null until their dialog is first built. setDeviceChange
     * redraws a dialog only when its field is non-null.
     */
    public CommonDialog commonDialog;
    public CommonDialog commonDialog2;
    public CommonDialog commonDialog3;
    public RecyclerView recyclerView;
    /**
     * The adapter has no data until initData or the "dev_typelist/get_reply" handler calls
     * refreshData with a freshly built list.
     */
    public RVBaseAdapter<TemperatureControllerBean> adapter;
    public TemperatureControlView controlView;
    public TemperatureControlView controlView3;
    /**
     * Read from the intent's "bean" extra. Its mac, dev_type, gwno and gwtype address every
     * command sent here. controlDevice changes its index and value, and the rename dialog changes
     * its name.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    public TextView temperatureText, temperatureText3, temperatureText4, controlName, controlName2, controlName3;
    public TextView controlRoomName, controlRoomName2, controlRoomName3;
    public ImageView swithImage, swithImage2, swithImage3;
    public TextView tv_conditioner_1, tv_conditioner_2, tv_conditioner_3, tv_conditioner_4;
    public ImageView conditionerImage1, conditionerImage2, conditionerImage3, conditionerImage4;
    /**
     * These hold the state of the index-1 endpoint (air conditioning), copied from the card when
     * its dialog opens and from each type-33 report. changeType is only written. The listeners set
     * it to 1 for the switch, 2 for mode, 3 for wind direction, 4 for wind speed, 5 for humidity,
     * or to the slider's computed temperature.
     */
    public int on_off, mode, temp, wind_speed, wind_dir, humidity, changeType;
    /**
     * on_off2 and value2 come from properties 36 and 17 of the index-2 endpoint. on_off3, value3
     * and value4 come from properties 0, 15 and 6 of the floor-heating endpoint. radiant_off keeps
     * 255 until a property of type 64 is read. Any value other than 0 or 1 hides iv_floor_3.
     */
    public int on_off2, value2, on_off3, value3, value4, changeType3, radiant_off = 255;
    /**
     * These are the three level indicators in the fresh-air dialog. initChange2 selects them
     * cumulatively.
     */
    public View level1, level2, level3;

    /**
     * Builds a single-endpoint property_set for index 2 (fresh air) or any other index (floor
     * heating uses 3). key 0 turns the endpoint off, key 1 turns it on at value, and any other key
     * is sent as the new level or setpoint itself. Because of this, 0 and 1 can never be sent as a
     * setpoint.
     */
    private void controlDevice(int index, int value, int key) {
        String userType = SharedPreUtil.getString(this, "userType", "");
        String ismodify = SharedPreUtil.getString(this, "ismodify", "");
        // With the "" defaults, missing preference values never match, so only a stored userType
        // "2" with ismodify "0" blocks the command.
        if (userType.equals("2") && ismodify.equals("0")) return;
        // The command is dropped whenever Config.notDoubleChick() returns false, and nothing at
        // all is sent or posted.
        if (!Config.notDoubleChick()) return;
        // When the device bean has no endpoints list, the method sends nothing and posts no event.
        if (devicelistBean.getEndpoints() != null) {
            // This event is posted before the frame is built, so it goes out even if a later step
            // throws.
            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
            int req = Utils.getReq();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean beans = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean beans1 = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            int on_off;
            // For index 2, property 36 carries on/off and property 17 carries the level. For
            // example, key 0 sends only {36: 0} with onoff 0, and key 242 sends only {17: 242}
            // with onoff 1.
            if (index == 2) {
                if (key == 0) {
                    beans1.setValue(0);
                    beans1.setProperty_type(36);
                    on_off = 0;
                } else if (key == 1) {//状态变为开
                    // Levels below 241 are moved into the 241+ range before sending. For example,
                    // a stored value2 of 2 gives 242, while 242 stays 242. The level property is
                    // added first, and the on property is appended later.
                    beans.setValue(value < 241 ? value + 240 : value);
                    beans.setProperty_type(17);
                    beans1.setValue(1);
                    beans1.setProperty_type(36);
                    properties.add(beans);
                    on_off = 1;
                } else {
                    // Here the key is the new level itself, as setLevel passes 241 to 243. The
                    // endpoint is marked on even if it was off.
                    beans1.setValue(key);
                    beans1.setProperty_type(17);
                    on_off = 1;
                }
            } else {
                // For other indexes, property 0 carries on/off and property 15 carries the
                // setpoint. For example, the floor-heating slider passing 25 sends {15: 25} with
                // onoff 1.
                if (key == 0) {
                    beans1.setValue(0);
                    beans1.setProperty_type(0);
                    on_off = 0;
                } else if (key == 1) {//状态变为开
                    beans.setValue(value);
                    beans.setProperty_type(15);
                    beans1.setValue(1);
                    beans1.setProperty_type(0);
                    properties.add(beans);
                    on_off = 1;
                } else {
                    beans1.setValue(key);
                    beans1.setProperty_type(15);
                    on_off = 1;
                }
            }
            // beans1 is always appended last. The list therefore holds two properties when key is
            // 1 ([setpoint, on]) and one property otherwise.
            List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean endpoint = new DevicePropertyBean.EndpointsBean();
            endpoint.setIndex(index);
            endpoint.setOnoff(on_off);
            properties.add(beans1);
            endpoint.setProperties(properties);
            endpoints.add(endpoint);
            // The shared device bean is stamped with this endpoint and state before it is
            // serialised to the "deviceBean" preference and used by ActionUtil. Later commands see
            // these values.
            devicelistBean.setIndex(index);
            devicelistBean.setValue(on_off);
            SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));
            JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, endpoints, req, "device/property_set");
            // The TCP frame and the send are both keyed by gwno concatenated with gwtype, which
            // picks the gateway connection in TaskCenter.
            byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
            TaskCenter.sharedCenter().send(data, devicelistBean.getGwno() + devicelistBean.getGwtype());
            // The MQTT form is built against "/cloud/<gwtype>/<gwno>/" and saved under "mqttmsg"
            // before the Wi-Fi check, so it is stored even when it is not published.
            String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
            SharedPreUtil.saveString(this, "mqttmsg", msg);
            // The TCP send above happens unconditionally. Publishing over MQTT happens only when
            // Config.isWifiConnected returns true for this gateway key.
            if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                MqttUtil.getInstance().publish(msg, true, 0);
            }
        }
    }

    /**
     * Sends "device/delete" for this mac and dev_type over the same TCP and MQTT path as
     * controlDevice. The outcome arrives later as "device/delete_reply", which closes the activity
     * when the code is 0.
     */
    private void deleteDevices() {
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
        byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(data, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", msg);
        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }

    /**
     * Sends one air-conditioning configuration holding all six values plus panel_id, so every call
     * restates the whole state, not just the changed field. Every listener here passes on_dev_type
     * 33, the same property type that setDeviceChange looks for in reports.
     */
    private void initCfg(int on_dev_type, int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity, int panel_id) {
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.acPanelsPropertySet21(req, "device/property_set", devicelistBean.getMac(), devicelistBean.getDev_type(), on_dev_type, on_off, mode, temp, wind_speed, wind_dir, humidity, panel_id);
        byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(data, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", msg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }


    /**
     * Redraws the air-conditioning dialog from the given values, without sending anything. Its
     * callers are the dialog opening and setDeviceChange, so the dialog follows device reports
     * rather than its own clicks.
     */
    private void initChange(int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity) {
        int progress = 0;
        // A temp of 0 is treated as "unset" and draws progress 0. The formula would otherwise give
        // (0 - 16) × 7.14 = -114.
        if (temp == 0) {
            progress = temp;
        } else {
            // This maps 16 degrees to 0, with about 7.14 per degree. For example, temp 26 gives
            // (26 - 16) × 7.14 = 71.4, which truncates to 71.
            progress = (int) ((temp - 16) * 7.14);
        }
        controlView.updateProgress(progress);
        temperatureText.setText(temp + "");
        if (on_off == 1) {
            swithImage.setSelected(true);
            // setIsChange follows the power state. The slider listener also sends only while
            // on_off is 1.
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }

        // Mode 0 to 3 each get their own icon and label. Any other value, including 4 from the
        // mode cycle, falls to the last branch.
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

        // Only item type 44 counts as panel 44, so a card of type 102 uses the other wording for
        // speeds 1 and 5 and steps one speed at a time.
        boolean isPanel44 = panelBean != null && panelBean.getItem_type() == 44;
        // For type 44, speed 1 is labelled like speed 2 and speed 5 like speed 4, matching the
        // 0→1→3→5 step in the speed listener. Other types get distinct labels for all six speeds.
        if (wind_speed == 0) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_0);
            tv_conditioner_3.setText("自动");
        } else if (wind_speed == 1) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_1);
            if (isPanel44) {
                tv_conditioner_3.setText("低风");
            } else {
                tv_conditioner_3.setText("超低");
            }
        } else if (wind_speed == 2) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_2);
            tv_conditioner_3.setText("低风");
        } else if (wind_speed == 3) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_3);
            tv_conditioner_3.setText("中风");
        } else if (wind_speed == 4) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_4);
            tv_conditioner_3.setText("高风");
        } else {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_5);

            if (isPanel44) {
                tv_conditioner_3.setText("高风");
            } else {
                tv_conditioner_3.setText("超高");
            }
        }

        // Wind direction 0 to 2 have their own labels. Any other value, such as 3 from the
        // direction cycle, shows the last label.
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

        // Humidity 0 and 1 have their own labels. Any other value, including 2, shows the last
        // label.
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
     * Levels light up cumulatively. For example, value 242 selects level1 and level2, and leaves
     * level3 unselected. Any value below 241, such as 0, selects none of them.
     */
    private void initChange2(int on_off, int value) {
        swithImage2.setSelected(on_off == 1);
        level1.setSelected(value >= 241);
        level2.setSelected(value >= 242);
        level3.setSelected(value >= 243);
    }

    public ImageView iv_floor_3;

    /**
     * Setpoints below 5 show "--" and leave the slider where it was. Otherwise the slider is set
     * at 3.33 per degree above 5: for example, value 25 gives (25 - 5) × 3.33 = 66.6, which
     * becomes 66.
     */
    private void initChange3(int on_off, int value3, int value4) {
        swithImage3.setSelected(on_off == 1);
        if (value3 >= 5) {
            temperatureText3.setText(value3 + "");
            controlView3.updateProgress((int) ((value3 - 5) * 3.33));
        } else {
            temperatureText3.setText("--");
        }
        // value4 is always shown, even when it was never reported and is still 0.
        temperatureText4.setText("室内温度: " + value4 + "℃");
    }

    /**
     * Asks for confirmation in a bottom sheet. Only the delete button goes on to deleteDevices,
     * after dismissing the sheet. Cancel just dismisses it.
     */
    private void showDeleteWindow(String title) {
        CommonDialog dialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView content = dialog.findViewById(R.id.content);
        TextUtil.setText(content, title);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.deleteBtn).setOnClickListener(v -> {
            dialog.dismiss();
            deleteDevices();
        });
    }

    /**
     * Opened by the title bar's right image. It offers rename, delete and device info for the
     * whole device, not for a single card.
     */
    private void openSetting(View view) {
        TipDialog dialog = new TipDialog(this, 44);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                // Renaming goes through a second bottom dialog whose right button returns the
                // entered name.
                TipEditDialog tipeditDialog = new TipEditDialog(getContext());
                tipeditDialog.show();
                tipeditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with this dialog's
                // edit field.
                tipeditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipeditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipeditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {
                    }

                    @Override
                    public void clickRight(String name) {
                        int req = Utils.getReq();
                        String gwNo = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // The name is written into the shared device bean first, because
                        // roomConfigAction serialises that bean as the single entry of a
                        // "device/simplecfg" list. Nothing on screen is redrawn here.
                        devicelistBean.setName(name);
                        JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(), gwNo, "device/simplecfg");
                        TaskCenter.sharedCenter().send(data, gwNo);
                        String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(getContext(), "mqttmsg", msg);
                        if (Config.isWifiConnected(getContext(), gwNo)) {
                            MqttUtil.getInstance().publish(msg, true, 0);
                        }
                    }
                });
            }

            @Override
            public void clickRight() {
                // The delete only goes out after the confirmation sheet.
                showDeleteWindow("确定要删除设备“智能温控面板”？");
            }

            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }

            @Override
            public void clickMin() {
            }
        });
    }

    /**
     * Skips requests that would not change anything: turning off while already off, or choosing
     * the level already in effect while on. For example, with on_off2 = 1 and value2 = 242,
     * tapping level2 sends nothing, while tapping level3 sends key 243. Any other request becomes
     * a controlDevice call for index 2, passing the current level as value.
     */
    private void setLevel(int level) {
        if (on_off2 == 0 && level == 0) return;
        if (on_off2 == 1 && level == value2) return;
        controlDevice(2, value2, level);
    }

    /**
     * Builds the air-conditioning dialog, binds its views to the fields, and wires each control to
     * send a full initCfg with one value changed. The dialog only shows the change when a report
     * comes back through setDeviceChange.
     */
    private void showControlWindow(TemperatureControllerBean panelBean) {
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
        // The card's values are copied into the shared fields, which the listeners below read when
        // they fire. Later reports overwrite these same fields, so a listener always uses the
        // latest state.
        this.panelBean = panelBean;
        on_off = panelBean.getOn_off();
        mode = panelBean.getMode();
        temp = panelBean.getTemp();
        wind_speed = panelBean.getWind_speed();
        wind_dir = panelBean.getWind_dir();
        humidity = panelBean.getHumidity();

        // When the card has no panel name, a default air-conditioning title is shown.
        controlName.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "中央空调" : panelBean.getPanel_name());
        controlRoomName.setText(panelBean.getRoom_name());
        initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
        controlView.setOnProgressListener(s -> {
            // The on_off, mode, temp, wind_speed, wind_dir and humidity read in these listeners
            // are the activity fields, set when the dialog opens and by each air report.
            if (on_off == 1) {
                // This is the inverse of initChange's mapping. For example, s = 100 gives 100 /
                // 7.14 + 16 = 30.005, which is sent as 30.
                changeType = (int) (s / 7.14 + 16);
                initCfg(33, on_off, mode, changeType, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });
        // Toggles power by sending the opposite of on_off. If the device is off with temp 0, the
        // temp field itself is set to 16 first, so the "on" command carries a real setpoint.
        swithImage.setOnClickListener(v -> {
            changeType = 1;
            if (on_off == 0 && temp == 0) temp = 16;
            initCfg(33, on_off == 0 ? 1 : 0, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
        });

        conditionerImage1.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 2;
                // While on, mode steps 0→1→2→3→4 and then wraps to 0.
                initCfg(33, on_off, mode == 4 ? 0 : (mode + 1), temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        conditionerImage2.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 3;
                // While on, wind direction steps 0→1→2→3 and then wraps to 0.
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir == 3 ? 0 : (wind_dir + 1), humidity, panelBean.getPanel_id());
            }
        });
        // Unlike the other controls, this one writes the wind_speed field before sending. For type
        // 44 the steps are 0→1→3→5→0. For other types they are 0→1→2→3→4→5→0.
        conditionerImage3.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 4;
                if (this.panelBean != null && this.panelBean.getItem_type() == 44) {
                    if (wind_speed == 0) {
                        wind_speed = wind_speed + 1;
                    } else {
                        wind_speed = wind_speed < 5 ? wind_speed + 2 : 0;
                    }
                } else {
                    wind_speed = wind_speed < 5 ? wind_speed + 1 : 0;
                }
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });
        conditionerImage4.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 5;
                // While on, humidity steps 0→1→2 and then wraps to 0.
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir, humidity == 2 ? 0 : (humidity + 1), panelBean.getPanel_id());
            }
        });
    }

    /**
     * Builds the fresh-air dialog. It reads power and level from the card's properties, then
     * routes the switch and the three level views through setLevel.
     */
    private void showControlWindow2(TemperatureControllerBean panelBean) {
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
        // Only properties 36 and 17 are used. Each value is read through toString and Double so
        // that both "1" and "1.0" give 1. When a property is missing, the previous field value
        // stays in place.
        for (int i = 0; i < panelBean.getProperties().size(); i++) {
            Double value = Double.valueOf(panelBean.getProperties().get(i).getValue().toString());
            if (panelBean.getProperties().get(i).getProperty_type() == 36) {
                on_off2 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 17) {
                value2 = value.intValue();
            }
        }
        controlName2.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "新风面板" : panelBean.getPanel_name());
        controlRoomName2.setText(panelBean.getRoom_name());
        initChange2(on_off2, value2);
        // When the dialog shows on, a tap asks for off (setLevel(0)). Otherwise it asks for on
        // (setLevel(1)), which controlDevice turns into "on at the last level".
        swithImage2.setOnClickListener(v -> {
            if (swithImage2.isSelected() && on_off2 == 1) setLevel(0);
            else setLevel(1);
        });
        // Each level view sends its own level code: 241, 242 or 243.
        level1.setOnClickListener(v -> setLevel(241));
        level2.setOnClickListener(v -> setLevel(242));
        level3.setOnClickListener(v -> setLevel(243));
    }

    /**
     * Builds the floor-heating dialog. It reads power (0), setpoint (15), room temperature (6) and
     * the optional type-64 flag from the card's properties, then draws them and wires the slider
     * and switch to controlDevice for index 3.
     */
    private void showControlWindow3(TemperatureControllerBean panelBean) {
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
        // Properties of any other type are ignored, and a field whose property is absent keeps its
        // previous value.
        for (int i = 0; i < panelBean.getProperties().size(); i++) {
            Double value = Double.valueOf(panelBean.getProperties().get(i).getValue().toString());
            if (panelBean.getProperties().get(i).getProperty_type() == 0) {
                on_off3 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 15) {
                value3 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 6) {
                value4 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 64) {
                radiant_off = value.intValue();
            }
        }
        controlName3.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "地暖" : panelBean.getPanel_name());
        controlRoomName3.setText(panelBean.getRoom_name());
        initChange3(on_off3, value3, value4);

        // While on, the slider position is turned back into a setpoint. For example, s = 100 gives
        // 100 / 3.33 + 5 = 35.03, which is sent as 35.
        controlView3.setOnProgressListener(s -> {
            if (on_off3 == 1) {
                changeType3 = (int) (s / 3.33 + 5);
                controlDevice(3, value3, changeType3);
            }
        });
        // The switch sends key 0 (off) only when on_off3 is 1 and the switch is drawn selected.
        // Every other state sends key 1, which turns the heating on at value3.
        swithImage3.setOnClickListener(v -> {
            changeType3 = 1;
            if (on_off3 == 1 && swithImage3.isSelected()) {
                changeType3 = 0;
            }
            controlDevice(3, value3, changeType3);
        });
        // Value 0 shows iv_floor_3 unselected, value 1 shows it selected, and anything else,
        // including the initial 255, hides it.
        if (radiant_off == 0) {
            iv_floor_3.setSelected(false);
            iv_floor_3.setVisibility(View.VISIBLE);
        } else if (radiant_off == 1) {
            iv_floor_3.setSelected(true);
            iv_floor_3.setVisibility(View.VISIBLE);
        }else {
            iv_floor_3.setVisibility(View.GONE);
        }
    }

    /**
     * The bean goes in as the "bean" extra, which initData reads back with getSerializableExtra.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent intent = new Intent(context, TempearatureControllerActivityNew21.class);
        intent.putExtra("bean", devicelistBean);
        context.startActivity(intent);
    }

    /**
     * Applies one "device/property_report" to the shared state fields, then redraws the matching
     * dialog if it has been created. A local bean parsed from the report shadows the field of the
     * same name, and this.devicelistBean is used for the mac comparison.
     */
    private void setDeviceChange(ReportBean reportBean) {
        String json = reportBean.getGjson();
        DevicePropertyBean.DevicelistBean devicelistBean = new Gson().fromJson(json, DevicePropertyBean.DevicelistBean.class);
        if (devicelistBean != null) {
            // Reports must have dev_type 110 and exactly this mac. The list reply, by contrast,
            // accepts macs contained in this one.
            if (devicelistBean.getDev_type() == 110 && this.devicelistBean.getMac().equals(devicelistBean.getMac())) {
                if (devicelistBean.getIndex() == 2) {//新风
                    // Index 2 reports update either on/off (36) or the level (17), one property
                    // per report.
                    Double value = Double.parseDouble(devicelistBean.getValue().toString());
                    if (devicelistBean.getProperty_type() == 36) {
                        on_off2 = value.intValue();
                    } else if (devicelistBean.getProperty_type() == 17) {
                        value2 = value.intValue();
                    }
                    if (commonDialog2 != null) initChange2(on_off2, value2);
                } else if (devicelistBean.getIndex() == 3) {//地暖
                    // Index 3 reports update on/off (0), setpoint (15) or room temperature (6).
                    // Type 64 is not read here, so iv_floor_3 only changes when the dialog is
                    // rebuilt.
                    Double value = Double.parseDouble(devicelistBean.getValue().toString());
                    if (devicelistBean.getProperty_type() == 0) {
                        on_off3 = value.intValue();
                    } else if (devicelistBean.getProperty_type() == 15) {
                        value3 = value.intValue();
                    } else if (devicelistBean.getProperty_type() == 6) {
                        value4 = value.intValue();
                    }
                    if (commonDialog3 != null) initChange3(on_off3, value3, value4);
                } else if (devicelistBean.getIndex() == 1 && devicelistBean.getProperty_type() == 33) {//中央空调
                    TemperatureControllerBean item = new TemperatureControllerBean();
                    if (StringUtils.isEmpty(devicelistBean.getName())) {
                        item.setPanel_name("中央空调");
                        devicelistBean.setName("中央空调");
                    } else {
                        item.setPanel_name(devicelistBean.getName());
                    }
                    item.setRoom_name("");
                    // If the value is not a CfgListBean, the cast throws ClassCastException and
                    // the catch reads it as a map instead.
                    try {
                        AcPanelBean.CfgListBean beans = (AcPanelBean.CfgListBean) devicelistBean.getValue();
                        item.setHumidity(beans.getHumidity());
                        item.setMode(beans.getMode());
                        item.setOn_off(beans.getOn_off());
                        item.setPanel_id(beans.getPanel_id());
                        item.setTemp(beans.getTemp());
                        item.setWind_dir(beans.getWind_dir());
                        item.setWind_speed(beans.getWind_speed());
                        item.setItem_type(beans.getDev_type() == 102 ? 102 : 44);
                    } catch (Exception e) {
                        Map<String, Object> beans = (Map<String, Object>) devicelistBean.getValue();
                        if (beans.get("panel_id") != null)
                            item.setPanel_id(Integer.parseInt(beans.get("panel_id").toString().substring(0, beans.get("panel_id").toString().indexOf("."))));
                        if (beans.get("wind_speed") != null)
                            item.setWind_speed(Double.valueOf(Double.parseDouble(beans.get("wind_speed").toString())).intValue());
                        if (beans.get("humidity") != null)
                            item.setHumidity(Double.valueOf(Double.parseDouble(beans.get("humidity").toString())).intValue());
                        if (beans.get("temp") != null)
                            item.setTemp(Double.valueOf(Double.parseDouble(beans.get("temp").toString())).intValue());
                        if (beans.get("mode") != null)
                            item.setMode(Double.valueOf(Double.parseDouble(beans.get("mode").toString())).intValue());
                        if (beans.get("wind_dir") != null)
                            item.setWind_dir(Double.valueOf(Double.parseDouble(beans.get("wind_dir").toString())).intValue());
                        if (beans.get("on_off") != null)
                            item.setOn_off(Double.valueOf(Double.parseDouble(beans.get("on_off").toString())).intValue());
                        // The item type defaults to 44 and becomes 102 only when a dev_type of
                        // exactly 102 is present.
                        item.setItem_type(44);
                        if (beans.get("dev_type") != null) {
                            item.setItem_type(Double.valueOf(Double.parseDouble(beans.get("dev_type").toString())).intValue() == 102 ? 102 : 44);
                        }
                    }
                    // The fields are updated even when no dialog is open, so a dialog opened later
                    // from an old card still starts from the card's values, not these.
                    on_off = item.getOn_off();
                    mode = item.getMode();
                    temp = item.getTemp();
                    wind_speed = item.getWind_speed();
                    wind_dir = item.getWind_dir();
                    humidity = item.getHumidity();
                    if (commonDialog != null) initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
                }
            }
        }
    }

    /**
     * Handles four gateway commands on the main thread. Any event without a payload object is
     * ignored before the command is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType mAnyEventType) {
        if (mAnyEventType.getObj() == null) return;
        switch (mAnyEventType.getCmd()) {
            case "dev_typelist/get_reply":
                // Builds a fresh card list from every device in the reply whose mac is contained
                // in this device's mac. It then replaces the adapter data, hides the progress
                // dialog and stops the pull-to-refresh spinner.
                ReportBean reportBean = (ReportBean) mAnyEventType.getObj();
                Gson gson = new Gson();
                DevicePropertyBean devicePropertyBean = gson.fromJson(reportBean.getGjson(), DevicePropertyBean.class);
                if (devicePropertyBean != null && devicePropertyBean.getDevicelist() != null) {
                    List<TemperatureControllerBean> tcbList = new LinkedList<>();
                    tcbList.clear();
                    for (int i = 0; i < devicePropertyBean.getDevicelist().size(); i++) {
                        DevicePropertyBean.DevicelistBean devicelistBean = devicePropertyBean.getDevicelist().get(i);
                        // Entries without a mac are skipped. contains means a reply mac that is a
                        // substring of this device's mac also matches.
                        if (devicelistBean.getMac() != null && this.devicelistBean.getMac().contains(devicelistBean.getMac())) {
                            for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
                                // An index-1 endpoint can produce several cards, one for each of
                                // its type-33 properties.
                                if (devicelistBean.getEndpoints().get(j).getIndex() == 1) {//找到中央空调
                                    for (int k = 0; k < devicelistBean.getEndpoints().get(j).getProperties().size(); k++) {
                                        if (devicelistBean.getEndpoints().get(j).getProperties().get(k).getProperty_type() == 33) {
                                            TemperatureControllerBean item = new TemperatureControllerBean();
                                            if (StringUtils.isEmpty(devicelistBean.getEndpoints().get(j).getDevname())) {
                                                item.setPanel_name("中央空调");
                                                devicelistBean.getEndpoints().get(j).setDevname("中央空调");
                                            } else {
                                                item.setPanel_name(devicelistBean.getEndpoints().get(j).getDevname());
                                            }
                                            item.setRoom_name("");
                                            try {
                                                // If the cast fails, the catch reads the same value
                                                // as a map. For example, a panel_id of "3.0" gives
                                                // 3, and a dev_type other than 102 keeps item type
                                                // 44.
                                                AcPanelBean.CfgListBean beans = (AcPanelBean.CfgListBean) devicelistBean.getEndpoints().get(j).getProperties().get(k).getValue();
                                                item.setHumidity(beans.getHumidity());
                                                item.setMode(beans.getMode());
                                                item.setOn_off(beans.getOn_off());
                                                item.setPanel_id(beans.getPanel_id());
                                                item.setTemp(beans.getTemp());
                                                item.setWind_dir(beans.getWind_dir());
                                                item.setWind_speed(beans.getWind_speed());
                                                item.setItem_type(beans.getDev_type() == 102 ? 102 : 44);
                                                tcbList.add(item);
                                            } catch (Exception e) {
                                                Map<String, Object> beans = (Map<String, Object>) devicelistBean.getEndpoints().get(j).getProperties().get(k).getValue();
                                                if (beans.get("panel_id") != null)
                                                    item.setPanel_id(Integer.parseInt(beans.get("panel_id").toString().substring(0, beans.get("panel_id").toString().indexOf("."))));

                                                if (beans.get("wind_speed") != null)
                                                    item.setWind_speed(Double.valueOf(Double.parseDouble(beans.get("wind_speed").toString())).intValue());
                                                if (beans.get("humidity") != null)
                                                    item.setHumidity(Double.valueOf(Double.parseDouble(beans.get("humidity").toString())).intValue());
                                                if (beans.get("temp") != null)
                                                    item.setTemp(Double.valueOf(Double.parseDouble(beans.get("temp").toString())).intValue());
                                                if (beans.get("mode") != null)
                                                    item.setMode(Double.valueOf(Double.parseDouble(beans.get("mode").toString())).intValue());
                                                if (beans.get("wind_dir") != null)
                                                    item.setWind_dir(Double.valueOf(Double.parseDouble(beans.get("wind_dir").toString())).intValue());
                                                if (beans.get("on_off") != null)
                                                    item.setOn_off(Double.valueOf(Double.parseDouble(beans.get("on_off").toString())).intValue());
                                                item.setItem_type(44);
                                                if (beans.get("dev_type") != null) {
                                                    item.setItem_type(Double.valueOf(Double.parseDouble(beans.get("dev_type").toString())).intValue() == 102 ? 102 : 44);
                                                }
                                                tcbList.add(item);
                                            }
                                        }
                                    }
                                } else if (devicelistBean.getEndpoints().get(j).getIndex() == 2) {
                                    TemperatureControllerBean item = new TemperatureControllerBean();
                                    item.setProperties(devicelistBean.getEndpoints().get(j).getProperties());
                                    item.setItem_type(37);
                                    item.setRoom_name("");
                                    if (StringUtils.isEmpty(devicelistBean.getEndpoints().get(j).getDevname())) {
                                        item.setPanel_name("新风面板");
                                        devicelistBean.getEndpoints().get(j).setDevname("新风面板");
                                    } else {
                                        item.setPanel_name(devicelistBean.getEndpoints().get(j).getDevname());
                                    }
                                    tcbList.add(item);
                                } else {
                                    TemperatureControllerBean item = new TemperatureControllerBean();
                                    item.setProperties(devicelistBean.getEndpoints().get(j).getProperties());
                                    item.setItem_type(45);
                                    item.setRoom_name("");
                                    if (StringUtils.isEmpty(devicelistBean.getEndpoints().get(j).getDevname())) {
                                        item.setPanel_name("地暖");
                                        devicelistBean.getEndpoints().get(j).setDevname("地暖");
                                    } else {
                                        item.setPanel_name(devicelistBean.getEndpoints().get(j).getDevname());
                                    }
                                    tcbList.add(item);
                                }
                            }
                        }
                    }
                    adapter.refreshData(tcbList);
                }
                // The progress dialog is dismissed and the spinner stopped even when the reply
                // held no usable device list.
                dismissProgressDialog();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case "device/property_set_reply":
                // A successful property_set reply rebuilds the cards from the intent's bean
                // through initData, so the list reflects that bean, not the values just sent.
                if (mAnyEventType.getCode() == 0) {
                    initData();
                }
                break;
            case "device/property_report":
                setDeviceChange((ReportBean) mAnyEventType.getObj());
                break;
            case "device/delete_reply":
                // A successful delete closes the activity after a toast. Any non-zero code only
                // shows the failure toast.
                if (mAnyEventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;

        }
    }

    /**
     * Builds the cards from the intent's device bean and replaces the adapter data. The adapter
     * must already exist, because refreshData is called on it directly. It also runs on
     * pull-to-refresh and after each successful property_set reply.
     */
    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        // Without the "bean" extra, the activity shows a toast and finishes instead of building a
        // list.
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
        } else {
            List<TemperatureControllerBean> tcbList = new LinkedList<>();
            tcbList.clear();
            // Only index-1 and index-3 endpoints become cards here. Endpoints with any other index
            // are skipped.
            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                if (devicelistBean.getEndpoints().get(i).getIndex() == 1) {
                    // The air-conditioner endpoint's first property (a JSON object) is converted
                    // to CfgListBean.
                    AcPanelBean.CfgListBean beans = new Gson().fromJson(new Gson().toJson(devicelistBean.getEndpoints().get(i).getProperties().get(0).getValue()), AcPanelBean.CfgListBean.class);
                    // Cards built here are always type 44. Type 102 only appears from the list
                    // reply or from reports.
                    TemperatureControllerBean item = new TemperatureControllerBean();
                    item.setHumidity(beans.getHumidity());
                    item.setMode(beans.getMode());
                    item.setOn_off(beans.getOn_off());
                    item.setPanel_id(beans.getPanel_id());
                    item.setPanel_name(StringUtils.isEmpty(beans.getPanel_name()) ? "中央空调" : beans.getPanel_name());
                    item.setRoom_name(beans.getRoom_name());
                    item.setRoomid(beans.getRoomid());
                    item.setTemp(beans.getTemp());
                    item.setWind_dir(beans.getWind_dir());
                    item.setWind_speed(beans.getWind_speed());
                    item.setItem_type(44);
                    tcbList.add(item);
                } else if (devicelistBean.getEndpoints().get(i).getIndex() == 3) {
                    // The floor-heating card keeps the endpoint's raw properties, which
                    // showControlWindow3 parses when the card is tapped.
                    TemperatureControllerBean item = new TemperatureControllerBean();
                    item.setProperties(devicelistBean.getEndpoints().get(i).getProperties());
                    item.setItem_type(45);
                    item.setPanel_name(StringUtils.isEmpty(devicelistBean.getEndpoints().get(i).getDevname()) ? "地暖" : devicelistBean.getEndpoints().get(i).getDevname());
                    // The room name comes from the device, not the endpoint, so every
                    // floor-heating card shows the same room.
                    item.setRoom_name(devicelistBean.getRoomname());
                    tcbList.add(item);
                }
            }
            adapter.refreshData(tcbList);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tempearature_controller;
    }


    @Override
    public void onClick(View view, int id) {

    }

    /**
     * Builds the grid and adapter, then hooks up the title bar's settings button and
     * pull-to-refresh. initListener and initData both call into the adapter created here.
     */
    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new RVBaseAdapter<TemperatureControllerBean>() {
            @Override
            public void onViewHolderBound(TemperatureControllerBean item, final RVBaseViewHolder holder, int position) {
                // Each card's settings image opens CentralControlTempeartureActivity with the
                // device bean and that card's name, item type, room name and room id.
                holder.setOnClickListener(R.id.settingImage, view -> CentralControlTempeartureActivity.start(getContext(), devicelistBean, item.getPanel_name(), item.getItem_type(), item.getRoom_name(), item.getRoomid()));
            }
        };
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added only when none is present, so running this again does not stack
        // the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {//尺寸
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(adapter);
        // The right image of the title bar opens openSetting, which lets the user rename or delete
        // the whole device.
        commonBar.leftImg().title("智能温控面板").rightImg(R.mipmap.setting, this::openSetting);
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // Pulling to refresh calls initData, which rebuilds the cards from the intent bean. The
        // spinner is only stopped in the "dev_typelist/get_reply" handler.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Routes card taps by item type: 44 or 102 open the air-conditioning dialog, 37 opens fresh
     * air, and 45 opens floor heating. Any other type does nothing.
     */
    @Override
    public void initListener() {
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<TemperatureControllerBean>() {
            @Override
            public void onItemClick(TemperatureControllerBean item, RVBaseViewHolder holder, int position) {
                // Types 44 and 102 share one dialog, where panelBean's type only changes the
                // wind-speed labels and steps.
                if (item.getItem_type() == 44 || item.getItem_type() == 102) {
                    showControlWindow(item);
                } else if (item.getItem_type() == 37) {
                    showControlWindow2(item);
                } else if (item.getItem_type() == 45) {
                    showControlWindow3(item);
                }
            }
        });
    }

}
