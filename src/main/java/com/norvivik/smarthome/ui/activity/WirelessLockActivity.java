/*
 * Shows the control screen for one device and keeps its percentage display in step with what its
 * gateway reports. On start, and again on each pull-to-refresh, it sends a dev_typelist/get
 * request for the device. The request always goes over TCP, and also over MQTT when Config reports
 * a Wi-Fi link to the gateway. EventBus replies on the main thread fill in the device's first
 * endpoint, and later property reports patch that endpoint's values. A settings dialog offers
 * device info, renaming (device/simplecfg) and deletion (device/delete); the screen closes only
 * when a delete reply with code 0 comes back.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WirelessLockActivity extends BaseActivity {
    /**
     * Read from the "bean" intent extra in initData. Its mac selects which replies and reports
     * apply to this screen, and its gwno plus gwtype form the gateway key used for every send.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Stays null until the first dev_typelist reply has been shown. Until then setDeviceChange
     * drops every property report.
     */
    public DevicePropertyBean.EndpointsBean endpointsBean;

    public ImageView left_img;
    public TextView temperatureText;
    public ImageView iv_floor_setting;
    public SeekBar id_seek_bar;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;


    /**
     * A report carries one property_type/value pair for one device. Only dev_type 26 reports whose
     * mac matches this device are applied. Each stored property with that type gets the new value,
     * including duplicates, and then the display is redrawn from the patched endpoint.
     */
    private void setDeviceChange(ReportBean reportBean) {
        String gjson = reportBean.getGjson();
        DevicePropertyBean.DevicelistBean reportedDevice = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
        if (reportedDevice != null) {
            if (reportedDevice.getDev_type() != 26) {
                return;
            }
            if (endpointsBean != null && devicelistBean.getMac().equals(reportedDevice.getMac())) {
                for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                    if (endpointsBean.getProperties().get(j).getProperty_type() == reportedDevice.getProperty_type()) {
                        endpointsBean.getProperties().get(j).setValue(reportedDevice.getValue());
                    }
                }
                showControlWindow(endpointsBean);
            }
        }
    }

    /**
     * Stores the endpoint so later reports can patch it in place. Every property value must parse
     * as a number through its toString. intValue truncates, so a type-5 value of 42.7 shows "42%"
     * and sets the seek bar to 42. If several type-5 properties exist, the last one wins; if there
     * are none, 0 is shown.
     */
    private void showControlWindow(final DevicePropertyBean.EndpointsBean endpointsBean) {
        this.endpointsBean = endpointsBean;
        int humi=0;
        int temp=0;

        for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
            Double value = Double.parseDouble(endpointsBean.getProperties().get(j).getValue().toString());
            if (endpointsBean.getProperties().get(j).getProperty_type() == 0) {
                temp = value.intValue();

            } else if (endpointsBean.getProperties().get(j).getProperty_type() == 5) {
                humi = value.intValue();
            }
        }
        temperatureText.setText(humi + "%");
        id_seek_bar.setProgress(humi);

    }


    /**
     * The "bean" key must match the one initData reads back with getSerializableExtra.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent intent = new Intent(context, WirelessLockActivity.class);
        intent.putExtra("bean", devicelistBean);
        context.startActivity(intent);
    }

    /**
     * Events with a null object are dropped before the switch, so even a delete reply carrying no
     * object leaves the screen open.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventBusEvent) {
        if (eventBusEvent.getObj() == null) {
            return;
        }
        String cmd;
        ReportBean bean;
        cmd = eventBusEvent.getCmd();
        switch (cmd) {
            case "device/property_report":
                // 设备属性上报
                setDeviceChange((ReportBean) eventBusEvent.getObj());
                break;
            case "device/delete_reply":
                // 删除设备返回消息
                if (eventBusEvent.getCode() == 0) {
                    finish();
                }
                break;

            // The reply can list several devices. Each entry whose mac matches this device has its
            // first endpoint shown, so the last match is the one that stays on screen.
            case "dev_typelist/get_reply":
                // 单个设备信息
                bean = (ReportBean) eventBusEvent.getObj();
                DevicePropertyBean devicePropertyBean = new Gson().fromJson(bean.getGjson(), DevicePropertyBean.class);
                if (devicePropertyBean != null) {
                    if (devicePropertyBean.getDevicelist() != null) {
                        for (int i = 0; i < devicePropertyBean.getDevicelist().size(); i++) {
                            if (devicePropertyBean.getDevicelist().get(i).getMac().equals(devicelistBean.getMac())) {
                                showControlWindow(devicePropertyBean.getDevicelist().get(i).getEndpoints().get(0));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wireless_lock;
    }

    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // The MQTT topic splits this concatenated key at index 8, so the key needs at least 8
        // characters. For example, "ABCDEFGHxy" gives "/cloud/xy/ABCDEFGH/". The rename and delete
        // sends build their topics from gwtype and gwno directly.
        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
        int req = Utils.getReq();
        JSONObject singleDeviceGet = ActionUtil.devTypeListGet(req, "dev_typelist/get", devicelistBean.getDev_type(), devicelistBean.getMac());
        byte[] bytes = SocketSendMessageUtils.setConversion(singleDeviceGet.toString(), gatewayKey, "dev_typelist/get");
        // 使用mqtt或者tcp连接
        TaskCenter.sharedCenter().send(bytes, gatewayKey);
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(singleDeviceGet, req, "/cloud/" + gatewayKey.substring(8) + "/" + gatewayKey.substring(0, 8) + "/");
        // The MQTT message is stored under "mqttmsg" whether or not it is published.
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, gatewayKey)) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    @Override
    public void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_floor_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before its window's gravity and background are changed.
                TipDialog dialog = new TipDialog(WirelessLockActivity.this, devicelistBean.getDev_type());
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setListener(new TipDialog.ITipDialogListener() {

                    @Override
                    public void clickMin() {

                    }

                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), devicelistBean);
                    }

                    @Override
                    public void clickLeft() {
                        // The entered name comes back through clickRight. An empty left callback
                        // just lets the dialog close without sending anything.
                        TipEditDialog dialog = new TipEditDialog(WirelessLockActivity.this);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                        dialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickRight(String content) {
                                int req = Utils.getReq();
                                String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                                // The name is set on the in-memory bean before it is sent as a
                                // one-element list. Nothing on this screen redraws the name
                                // afterward.
                                devicelistBean.setName(content);
                                JSONObject simplecfgObj = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                                byte[] bytes = SocketSendMessageUtils.setConversion(simplecfgObj.toString(), gatewayKey, "device/simplecfg");
                                TaskCenter.sharedCenter().send(bytes, gatewayKey);
                                String mqttMsg = SocketSendMessageUtils.setConversionMqtt(simplecfgObj, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                                SharedPreUtil.saveString(WirelessLockActivity.this, "mqttmsg", mqttMsg);
                                if (Config.isWifiConnected(WirelessLockActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqttMsg, true, 0);
                                }
                            }

                            @Override
                            public void clickLeft() {

                            }
                        });
                    }

                    // Sends device/delete over the same TCP and, when the Wi-Fi check passes, MQTT
                    // paths. finish() happens later, in the delete_reply case of the EventBus
                    // handler.
                    @Override
                    public void clickRight() {
                        int req = Utils.getReq();
                        JSONObject delete = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
                        byte[] bytes = SocketSendMessageUtils.setConversion(delete.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());
                        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(delete, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(WirelessLockActivity.this, "mqttmsg", mqttMsg);
                        if (Config.isWifiConnected(WirelessLockActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttMsg, true, 0);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        swipeRefreshLayout = findView(R.id.sr_fresh);
        // The return value of canScrollVertically is discarded.
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-runs initData, which re-reads the intent extra and re-sends the
                // request. The spinner is stopped by a timed event, not by the reply arriving.
                initData();
                ExecutorManager.getInstance().request(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the sleep is interrupted, the stack trace is printed and the stop
                            // event is still posted, just sooner.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // 10105 is the command the AnyEventTypeSecond handler below watches for to
                        // end the refresh animation.
                        EventBus.getDefault().post(new AnyEventTypeSecond(10105, null));
                    }
                });

            }
        });
        left_img = findView(R.id.left_img);
        temperatureText = findViewById(R.id.temperatureText);
        iv_floor_setting = findViewById(R.id.iv_floor_setting);
        id_seek_bar = findView(R.id.id_seek_bar);
    }

    @Override
    public void onClick(View v, int id) {

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond eventBusEvent) {
        // Every other command value is ignored. The null check covers an event that arrives before
        // initView has assigned the layout.
        if (eventBusEvent.getCmd() == 10105) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
