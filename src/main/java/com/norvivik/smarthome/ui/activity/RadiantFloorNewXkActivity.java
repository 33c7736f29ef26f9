/*
 * Shows and controls one floor-heating sub-device (type 107) behind a gateway: it reads the device
 * from the launching intent, asks the gateway for fresh properties, and renders switch, room
 * temperature, setpoint and an extra flag from them. Every command is sent twice, over the TCP
 * channel keyed by gateway number plus type and over MQTT when Config.isWifiConnected says so.
 * Replies and reports arrive as EventBus events on the main thread and are merged into the shared
 * endpointsBean before showControlWindow redraws. Property writes and their replies are linked
 * through the "deviceBean" preference: controlDevice saves the sent value there, and the set reply
 * reads it back.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.widgets.TemperatureControlView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The int fields hold the last decoded property values and survive between redraws, so a report
 * that lacks a property keeps the old value on screen.
 */
public class RadiantFloorNewXkActivity extends BaseActivity {
    public ImageView left_img, iv_floor_setting, iv_floor_1, iv_floor_2, iv_floor_3;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public DevicePropertyBean.EndpointsBean endpointsBean;
    public TemperatureControlView controlView;
    /**
     * Remembers which edit_subset_dev request was sent last (1 or 2) so the reply handler knows
     * whether to close the screen or reload.
     */
    public int cfgType = 0;
    public int on_off, temp, humidity;
    public TextView tv_floor_1, tv_floor_2, temperatureText;
    /**
     * 255 is a start value that matches neither 0 nor 1, so iv_floor_3 stays hidden until property
     * 64 arrives with one of those values.
     */
    public int radiant_off = 255;

    /**
     * Sends one property write (propertyType, value) for this device. It does nothing when the
     * user check below matches or when Config.notRgbwDoubleChick() returns false.
     */
    private void controlDevice(int propertyType, int index, int value) {

        String userType = SharedPreUtil.getString(this, "userType", "");
        String ismodify = SharedPreUtil.getString(this, "ismodify", "");
        // When the user type is "2" and ismodify is "0", the write is dropped without any message
        // to the user.
        if (userType.equals("2") && ismodify.equals("0")) {
            //开关无权限
        } else {
            if (!Config.notRgbwDoubleChick()) {
                return;
            }
            // Posted before the send; this screen's own AnyEventTypeSecond handler only reacts to
            // 10105, so 10106 is for other subscribers.
            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));

            int req = Utils.getReq();

            // The request carries a single endpoint, indexed by devid, with a single property
            // holding the new value.
            List<DevicePropertyBean.EndpointsBean> endpointsBeans = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsPropertiesBeans = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            endpointsPropertiesBean.setValue(value);

            endpointsBean.setIndex(devicelistBean.getDevid());
            endpointsPropertiesBean.setProperty_type(propertyType);
            endpointsPropertiesBeans.add(endpointsPropertiesBean);
            endpointsBean.setProperties(endpointsPropertiesBeans);
            endpointsBean.setCurtain(value);
            endpointsBeans.add(endpointsBean);
            // The write is also copied onto devicelistBean so the snapshot saved below records
            // which property and value were sent.
            devicelistBean.setProperty_type(propertyType);
            devicelistBean.setIndex(index);
            devicelistBean.setValue(value);

            // The property_set_reply handler reads this snapshot back to apply the value locally;
            // a later write, from any screen, overwrites it.
            SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));
            JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, endpointsBeans, req, "device/property_set");
            byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
            TaskCenter.sharedCenter().send(send, devicelistBean.getGwno() + devicelistBean.getGwtype());
            // Topic layout is "/cloud/<gwtype>/<gwno>/", the same as in the other send paths of
            // this class.
            String topic = "/cloud/" + devicelistBean.getGwtype() + "/" +
                    devicelistBean.getGwno() + "/";
            String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
            if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                MqttUtil.getInstance().publish(mqttmsg, true, 0);
            }
            // The MQTT message is stored even when it was not published because Wi-Fi was not
            // reported connected.
            SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        }
    }

    /**
     * Handles a pushed property report. A report matches only if it is type 107 and this device's
     * mac equals the reported mac plus "&" plus its index; for example, a stored mac "AB12&2"
     * matches a report with mac "AB12" and index 2. Each stored property with the reported type
     * takes the new value, then the screen redraws. A JSON that parses to null is ignored.
     */
    private void setDeviceChange(ReportBean reportBean) {
        String deviceString = reportBean.getGjson();
        DevicePropertyBean.DevicelistBean reportedDevice = new Gson().fromJson(deviceString, DevicePropertyBean.DevicelistBean.class);
        if (reportedDevice != null) {
            int index = reportedDevice.getIndex();
            if (reportedDevice.getDev_type() == 107 && devicelistBean.getMac().equals(reportedDevice.getMac() + "&" + index)) {
                for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                    if (endpointsBean.getProperties().get(i).getProperty_type() == reportedDevice.getProperty_type()) {
                        endpointsBean.getProperties().get(i).setValue(reportedDevice.getValue());
                    }
                }
                showControlWindow(endpointsBean);
            }
        }
    }

    /**
     * The bean is read back with getSerializableExtra in initData, so it travels in the intent as
     * a Serializable.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent starter = new Intent(context, RadiantFloorNewXkActivity.class);
        starter.putExtra("bean", devicelistBean);
        context.startActivity(starter);
    }

    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_radiant_floor;
    }

    /**
     * Also runs on pull-to-refresh and after a successful rename. Without a bean the screen closes
     * at once. Otherwise it asks the gateway for the device's properties and draws the intent's
     * cached first endpoint straight away; the reply later replaces it through
     * get_subset_dev_info_reply.
     */
    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            this.finish();
            return;
        }
        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();


        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.SubsetDevInfoGet(req, "get_subset_dev_info", devicelistBean.getMac(), devicelistBean.getDevid(), devicelistBean.getDev_type());
        byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "dev_typelist/get");
        TaskCenter.sharedCenter().send(send, gatewayKey);

        // Assumes the gateway number is exactly 8 characters, so the topic matches
        // "/cloud/<gwtype>/<gwno>/" built elsewhere. A shorter gatewayKey throws
        // StringIndexOutOfBoundsException.
        String topic = "/cloud/" + gatewayKey.substring(8) + "/" +
                gatewayKey.substring(0, 8) + "/";
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(this, gatewayKey)) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }


        showControlWindow(devicelistBean.getEndpoints().get(0));

    }

    /**
     * Makes the given endpoint the shared endpointsBean that later reports and replies update,
     * then redraws. Property types are mapped as 0 to on_off, 15 to humidity, 6 to temp and 64 to
     * radiant_off; any other type is skipped.
     */
    private void showControlWindow(DevicePropertyBean.EndpointsBean curtainSwitchBean) {
        endpointsBean = curtainSwitchBean;
        for (int i = 0; i < curtainSwitchBean.getProperties().size(); i++) {
            // Parsing the value's text accepts both whole and decimal forms, such as "25" or
            // "25.0".
            Double value = Double.parseDouble(curtainSwitchBean.getProperties().get(i).getValue().toString());
            // keep only the low byte of the reported value
            int lowByte = value.intValue() - (value.intValue() >> 8 << 8);
            if (curtainSwitchBean.getProperties().get(i).getProperty_type() == 0) {
                on_off = lowByte;
            } else if (curtainSwitchBean.getProperties().get(i).getProperty_type() == 15) {
                humidity = lowByte;
            } else if (curtainSwitchBean.getProperties().get(i).getProperty_type() == 6) {
                temp = lowByte;
            } else if (curtainSwitchBean.getProperties().get(i).getProperty_type() == 64) {
                radiant_off = value.intValue();
            }
        }
        //开关
        if (on_off == 1) {
            controlView.setIsChange(true);
            iv_floor_1.setSelected(true);
            iv_floor_2.setSelected(true);
            tv_floor_1.setText("打开");
        } else {
            controlView.setIsChange(false);
            iv_floor_1.setSelected(false);
            iv_floor_2.setSelected(false);
            tv_floor_1.setText("关闭");
        }
        //当前温度
        tv_floor_2.setText("室内温度: " + temp + "℃");

        // Property 15 is shown in temperatureText and is the property the slider writes. The value
        // maps to progress as (v - 5) * 3.33; for example, 35 gives 99.9, truncated to 99. Values
        // below 5 show "--" and leave the progress unchanged.
        if (humidity >= 5) {
            temperatureText.setText("" + humidity);
            controlView.updateProgress((int) (((humidity - 5)) * 3.33));
        } else {
            temperatureText.setText("--");
        }

        // The listener is set again on every redraw, replacing the old one. Slider moves are
        // ignored while switched off. Progress maps back as progress / 3.33 + 5, truncated; for
        // example, 100 gives 35.03, sent as 35.
        controlView.setOnProgressListener(progress -> {
            if (on_off == 1) {
                int targetTemp = (int) (progress / 3.33 + 5);
                temperatureText.setText("" + targetTemp);
                controlDevice(15, 1, targetTemp);
            }
        });

        // Any radiant_off value other than 0 or 1, including the start value 255, hides
        // iv_floor_3.
        if (radiant_off == 0) {
            iv_floor_3.setSelected(false);
            iv_floor_3.setVisibility(View.VISIBLE);
        } else if (radiant_off == 1) {
            iv_floor_3.setSelected(true);
            iv_floor_3.setVisibility(View.VISIBLE);
        } else {
            iv_floor_3.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_floor_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings sheet opens at the bottom. Its left button opens a name editor, its
                // right button sends edit_subset_dev with cfgType 1, and the device-info entry
                // opens DeviceInfoActivity.
                TipDialog dialog = new TipDialog(RadiantFloorNewXkActivity.this, devicelistBean.getDev_type());
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), devicelistBean);
                    }

                    @Override
                    public void clickLeft() {
                        TipEditDialog dialog = new TipEditDialog(RadiantFloorNewXkActivity.this);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                        dialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(String content) {
                                // The new name is set on the local bean before the gateway
                                // confirms, so a failed edit still leaves it changed in memory.
                                cfgType = 2;
                                int req = Utils.getReq();
                                String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                                devicelistBean.setName(content);
                                JSONObject jsonObject = ActionUtil.editSubsetDev(req, "edit_subset_dev", devicelistBean.getMac(), cfgType, devicelistBean.getDev_type(), devicelistBean.getDevid(), content, devicelistBean.getRoomid(), devicelistBean.getRoomname());
                                byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "edit_subset_dev");
                                TaskCenter.sharedCenter().send(send, gatewayKey);

                                String topic = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                                String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                                SharedPreUtil.saveString(RadiantFloorNewXkActivity.this, "mqttmsg", mqttmsg);
                                if (Config.isWifiConnected(RadiantFloorNewXkActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                                }
                            }
                        });
                    }

                    @Override
                    public void clickRight() {
                        // Sends the current name unchanged. When the reply succeeds, cfgType 1
                        // makes the reply handler close this screen.
                        cfgType = 1;
                        int req = Utils.getReq();
                        JSONObject jsonObject = ActionUtil.editSubsetDev(req, "edit_subset_dev", devicelistBean.getMac(), cfgType, devicelistBean.getDev_type(), devicelistBean.getDevid(), devicelistBean.getName(), devicelistBean.getRoomid(), devicelistBean.getRoomname());
                        byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "edit_subset_dev");
                        TaskCenter.sharedCenter().send(send, devicelistBean.getGwno() + devicelistBean.getGwtype());

                        String topic = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                        SharedPreUtil.saveString(RadiantFloorNewXkActivity.this, "mqttmsg", mqttmsg);
                        if (Config.isWifiConnected(RadiantFloorNewXkActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttmsg, true, 0);
                        }
                    }

                    @Override
                    public void clickMin() {

                    }

                });
            }
        });

        // The selected state shows the current switch state, so a click sends the opposite: 0 when
        // selected, 1 otherwise.
        iv_floor_1.setOnClickListener(v -> {
            controlDevice(0, 1, iv_floor_1.isSelected() ? 0 : 1);
        });
    }

    @Override
    public void onClick(View v, int flag) {
    }


    @Override
    public void initView() {
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // Refresh re-sends the info request. A background task then waits one second and posts
        // 10105, which stops the spinner even if no reply arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                ExecutorManager.getInstance().request(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new AnyEventTypeSecond(10105, null));
                    }
                });
            }
        });

        left_img = findView(R.id.left_img);
        controlView = findViewById(R.id.controlView);
        temperatureText = findViewById(R.id.temperatureText);
        iv_floor_1 = findViewById(R.id.iv_floor_1);
        iv_floor_2 = findViewById(R.id.iv_floor_2);
        iv_floor_setting = findViewById(R.id.iv_floor_setting);
        tv_floor_1 = findViewById(R.id.tv_floor_1);
        tv_floor_2 = findViewById(R.id.tv_floor_2);
        iv_floor_3 = findViewById(R.id.iv_floor_3);
    }

    /**
     * Events with a null payload are dropped before the command is checked, whatever their code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null) {
            return;
        }
        switch (event.getCmd()) {
            // On success, cfgType 1 closes the screen; any other value re-runs initData to reload
            // the device.
            case "edit_subset_dev_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "操作成功");
                    if (cfgType == 1) {
                        finish();
                    } else {
                        initData();
                    }
                } else {
                    ToaskUtil.show(getContext(), "操作失败");
                }
                break;
            case "device/property_report":
                setDeviceChange((ReportBean) event.getObj());
                break;
            // The saved snapshot is applied only when its gateway number and mac match this
            // device, because the preference holds the last write from any screen. The spinner is
            // stopped whatever the reply code.
            case "device/property_set_reply":
                if (event.getCode() == 0) {
                    String deviceString = SharedPreUtil.getString(this, "deviceBean", "");
                    DevicePropertyBean.DevicelistBean savedDevice = new Gson().fromJson(deviceString, DevicePropertyBean.DevicelistBean.class);
                    if (devicelistBean.getGwno().equals(savedDevice.getGwno()) && devicelistBean.getMac().equals(savedDevice.getMac())) {
                        if (endpointsBean.getProperties() != null) {
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property : endpointsBean.getProperties()) {
                                if (property.getProperty_type() == savedDevice.getProperty_type()) {
                                    property.setValue(savedDevice.getValue());
                                }
                            }
                        }
                        showControlWindow(endpointsBean);
                    }
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // The reply is accepted only for type 107 when this device's mac equals the first
            // entry's mac plus "&" plus its devid. Its first endpoint then replaces endpointsBean
            // entirely, not property by property.
            case "get_subset_dev_info_reply":
                if (event.getCode() == 0) {
                    String deviceString = ((ReportBean) event.getObj()).getGjson();
                    DevicePropertyBean subsetInfo = new Gson().fromJson(deviceString, DevicePropertyBean.class);
                    if (subsetInfo != null) {
                        if (subsetInfo.getDevicelist().size() > 0) {
                            if (subsetInfo.getDevicelist().get(0).getDev_type() == 107 && devicelistBean.getMac().equals(subsetInfo.getDevicelist().get(0).getMac() + "&" + subsetInfo.getDevicelist().get(0).getDevid())) {
                                endpointsBean = subsetInfo.getDevicelist().get(0).getEndpoints().get(0);
                                showControlWindow(endpointsBean);
                            }
                        }
                    }
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    /**
     * Only 10105, the delayed post from the refresh handler, is handled here; it ends the refresh
     * spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventTypeSecond event) {
        if (event.getCmd() == 10105) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
