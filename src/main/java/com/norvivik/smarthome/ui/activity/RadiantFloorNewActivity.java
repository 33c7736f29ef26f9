/*
 * Shows and controls one radiant floor heating sub-device on a gateway. initData sends a
 * device-info request to the gateway over TCP, and over MQTT when Config.isWifiConnected allows
 * it. The EventBus replies and reports update endpointsBean, and showControlWindow turns its
 * properties into the fields on_off, temp, humidity and radiant_off, then redraws the views. User
 * actions go through controlDevice or the edit dialogs, which send commands the same way.
 * controlDevice saves the sent state under "deviceBean" so the property_set reply handler can
 * apply it. showControlWindow touches the views bound in initView, so those views must be bound
 * before it first runs.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RadiantFloorNewActivity extends BaseActivity {
    /**
     * Device passed in through the "bean" extra. Replies are matched against it by comparing its
     * mac with a reply's mac joined to the device id by "&", so its mac holds that combined form.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public ImageView left_img;
    /**
     * Edit mode of the last edit_subset_dev request: 1 from the dialog's right button, 2 from a
     * rename. The edit reply uses it to decide between finishing and reloading.
     */
    public int cfgType = 0;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    public ImageView iv_floor_1;
    public ImageView iv_floor_2;
    public ImageView iv_floor_setting;
    public TextView tv_floor_1;
    public TextView tv_floor_2;
    /**
     * Endpoint whose properties drive the screen; showControlWindow replaces it on every call, and
     * the reply and report handlers update its properties in place.
     */
    public DevicePropertyBean.EndpointsBean endpointsBean;
    public TemperatureControlView controlView;
    public TextView temperatureText;
    /**
     * Low-byte values decoded by showControlWindow: on_off from property 0, temp from 6, humidity
     * from 0x0f. humidity is the value shown in temperatureText and the one the dial sends back as
     * property 0x0f.
     */
    public int on_off;
    public int temp;
    public int humidity;

    public ImageView iv_floor_3;
    /**
     * Starts at 0xFF so iv_floor_3 stays hidden until a 0x40 property decodes to 0 or 1.
     */
    public int radiant_off=0xFF;


    /**
     * Puts the bean under "bean", the key initData reads back with getSerializableExtra.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent starter = new Intent(context, RadiantFloorNewActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_radiant_floor;
    }

    @Override
    public void initData() {
        // Without a bean the activity shows a toast and finishes before any request is sent.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }

        // Gateway key is gwno followed by gwtype; it addresses the TCP send and the Wi-Fi check.
        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.SubsetDevInfoGet(req, "get_subset_dev_info", devicelistBean.getMac(), devicelistBean.getDevid(), devicelistBean.getDev_type());
        byte[] setConversion = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "dev_typelist/get");
        TaskCenter.sharedCenter().send(setConversion, gatewayKey);
        // Swaps the key's two parts back apart, so the topic takes the same
        // "/cloud/<gwtype>/<gwno>/" shape the other sends build directly. For example, key
        // "ABCDEFGH12" gives "/cloud/12/ABCDEFGH/". This relies on gwno being 8 characters, and
        // the key must be at least 8 long for substring to succeed.
        String topic = "/cloud/" + gatewayKey.substring(8) + "/" + gatewayKey.substring(0, 8) + "/";
        String stringMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
        // The last MQTT message is kept under "mqttmsg"; every send path in this class overwrites
        // the same key.
        SharedPreUtil.saveString(this, "mqttmsg", stringMqtt);
        // TCP send is always attempted, but MQTT publish happens only when Config.isWifiConnected
        // returns true for this gateway.
        if (Config.isWifiConnected(this, gatewayKey)) {
            MqttUtil.getInstance().publish(stringMqtt, true, 0);
        }
        // Draws the endpoint carried in the intent right away, so the screen shows known values
        // before the info reply arrives. This also sets endpointsBean, which the report handler
        // needs.
        showControlWindow(devicelistBean.getEndpoints().get(0));
    }

    @Override
    public void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Settings dialog: the left button opens a rename dialog, the right sends an edit with
        // cfgType 1 and the current name, and device info opens DeviceInfoActivity.
        iv_floor_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog tipDialog = new TipDialog(RadiantFloorNewActivity.this, devicelistBean
                        .getDev_type());
                tipDialog.show();
                Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipDialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                        TipEditDialog tipEditDialog = new TipEditDialog(RadiantFloorNewActivity.this);
                        tipEditDialog.show();
                        tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                        tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(String newName) {

                                // Mode 2 makes the edit reply reload with initData instead of
                                // closing the screen.
                                cfgType = 2;
                                int req = Utils.getReq();
                                String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                                // The new name is stored locally before the gateway answers, so it
                                // stays even if the reply reports failure.
                                devicelistBean.setName(newName);
                                JSONObject jsonObject = ActionUtil.editSubsetDev(req, "edit_subset_dev", devicelistBean.getMac(), cfgType, devicelistBean.getDev_type(), devicelistBean.getDevid(), newName, devicelistBean.getRoomid(), devicelistBean.getRoomname());
                                byte[] setConversion = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "edit_subset_dev");
                                TaskCenter.sharedCenter().send(setConversion, gatewayKey);
                                String topic = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                                String stringMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                                SharedPreUtil.saveString(RadiantFloorNewActivity.this, "mqttmsg", stringMqtt);
                                if (Config.isWifiConnected(RadiantFloorNewActivity.this, gatewayKey)) {
                                    MqttUtil.getInstance().publish(stringMqtt, true, 0);
                                }


                            }
                        });

                    }

                    @Override
                    public void clickRight() {
                        // Mode 1 makes a successful edit reply finish this activity.
                        cfgType = 1;
                        int req = Utils.getReq();
                        JSONObject jsonObject = ActionUtil.editSubsetDev(req, "edit_subset_dev", devicelistBean.getMac(), cfgType, devicelistBean.getDev_type(), devicelistBean.getDevid(), devicelistBean.getName(), devicelistBean.getRoomid(), devicelistBean.getRoomname());
                        byte[] setConversion = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "edit_subset_dev");
                        TaskCenter.sharedCenter().send(setConversion, devicelistBean.getGwno() + devicelistBean.getGwtype());
                        String topic = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                        String stringMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                        SharedPreUtil.saveString(RadiantFloorNewActivity.this, "mqttmsg", stringMqtt);
                        if (Config.isWifiConnected(RadiantFloorNewActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(stringMqtt, true, 0);

                        }
                    }

                    @Override
                    public void clickMin() {

                    }

                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), devicelistBean);
                    }
                });
            }
        });

        // Power toggle: property 0 on index 1, sending 0 when the button is selected, meaning it
        // is currently shown on, and 1 otherwise.
        iv_floor_1.setOnClickListener(view -> {
            controlDevice(0, iv_floor_1.isSelected()?0:1, 1);

        });

    }

    @Override
    public void initView() {
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // Pull to refresh re-sends the info request. After a one-second delay on a worker thread
        // it also posts event 10105, which stops the spinner even if no reply comes.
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
                        // Posted from the worker thread; the receiving handler is ThreadMode.MAIN,
                        // so the spinner is touched on the main thread.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AnyEventTypeSecond(10105, null));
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

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventType event) {
        // Events without a payload are dropped before the switch, so they never stop the spinner
        // here.
        if (event.getObj() == null) {
            return;
        }
        switch (event.getCmd()) {
            case "device/property_set_reply":
                if (event.getCode() == 0) {
                    // The reply payload is not read; the applied value comes from the state
                    // controlDevice saved before sending.
                    String jsonString = SharedPreUtil.getString(this, "deviceBean", "");
                    DevicePropertyBean.DevicelistBean bean = new Gson().fromJson(jsonString, DevicePropertyBean.DevicelistBean.class);
                    // Applies the saved state only when the last command targeted this device,
                    // matched by gateway number and mac.
                    if (devicelistBean.getGwno().equals(bean.getGwno()) && devicelistBean.getMac().equals(bean.getMac())) {
                        if (endpointsBean.getProperties() != null) {
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property : endpointsBean.getProperties()) {
                                // Copies the saved value into every property of the same type. A
                                // saved value of 24 for type 0x0f becomes that property's value.
                                if (property.getProperty_type() == bean.getProperty_type()) {
                                    property.setValue(bean.getValue());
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
            case "edit_subset_dev_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "操作成功");
                    // A mode 1 edit closes the screen; a rename reloads the device info instead.
                    if (cfgType == 1) {
                        finish();
                    } else {
                        initData();
                    }
                } else {
                    ToaskUtil.show(getContext(), "操作失败");
                }
                break;
            case "get_subset_dev_info_reply":
                //子设备详情
                if (event.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) event.getObj();
                    String gjson = reportBean.getGjson();
                    DevicePropertyBean bean = new Gson().fromJson(gjson, DevicePropertyBean.class);
                    if (bean != null) {
                        if (bean.getDevicelist().size() > 0) {
                            // Only type 45 replies whose first device matches this device's mac
                            // plus "&" plus devid replace the endpoint.
                            if (bean.getDevicelist().get(0).getDev_type() == 45) {
                                if (devicelistBean.getMac().equals(bean.getDevicelist().get(0).getMac() + "&" + bean.getDevicelist().get(0).getDevid())) {
                                    endpointsBean = bean.getDevicelist().get(0).getEndpoints().get(0);
                                    showControlWindow(endpointsBean);
                                }
                            }
                        }
                    }
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // Unsolicited report pushed by the gateway when a property changes.
            case "device/property_report":
                ReportBean reportBean = (ReportBean) event.getObj();
                setDeviceChange(reportBean);
                break;
        }
    }

    /**
     * Applies one reported property to endpointsBean when the report belongs to this device. The
     * reported value carries the device id in its high bits and the property value in its low
     * byte, the same encoding controlDevice sends.
     */
    private void setDeviceChange(ReportBean reportBean) {
        String gjson = reportBean.getGjson();

        DevicePropertyBean.DevicelistBean bean = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
        if (bean != null) {
            // Value is parsed as a double first, since it may arrive as text such as "792.0", then
            // truncated to an int string.
            String macNum = Double.valueOf(Double.parseDouble(bean.getValue().toString())).intValue() + "";
            if (bean.getDev_type() == 45) {
                // Shifting right by 8 recovers the device id. For example, 792 >> 8 = 3, so the
                // mac must equal the report's mac plus "&3".
                if (devicelistBean.getMac().equals(bean.getMac() + "&" + (Double.valueOf(Double.parseDouble(macNum)).intValue() >> 8))) {

                    // Every property with the reported type gets the raw value; showControlWindow
                    // strips the device id when it decodes it.
                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                        if (endpointsBean.getProperties().get(i).getProperty_type() == bean.getProperty_type()) {
                            endpointsBean.getProperties().get(i).setValue(bean.getValue());
                        }

                    }
                    showControlWindow(endpointsBean);
                }
            }
        }
    }

    /**
     * Decodes each property's low byte into the state fields, then redraws power, room
     * temperature, dial and radiant icon. Property types not present in the list keep their
     * previous field values.
     */
    private void showControlWindow(DevicePropertyBean.EndpointsBean endpointsBean) {

        this.endpointsBean = endpointsBean;
        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
            double rawValue = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
            // Subtracts the value with its low byte cleared, leaving the low byte. For example,
            // 792 >> 8 << 8 = 768, and 792 - 768 = 24.
            int value = Double.valueOf(rawValue).intValue() - (Double.valueOf(rawValue).intValue() >> 8 << 8);
            if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                on_off = value;
            } else if (endpointsBean.getProperties().get(i).getProperty_type() == 0x0f) {
                humidity = value;
            } else if (endpointsBean.getProperties().get(i).getProperty_type() == 6) {
                temp = value;
            } else if (endpointsBean.getProperties().get(i).getProperty_type() == 0x40) {
                // Like the other properties, this one keeps only the low byte. Only an exact 0 or
                // 1 makes iv_floor_3 visible.
                radiant_off=value;
            }

        }
        // Only an exact 1 counts as on; any other value draws the off state.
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

        tv_floor_2.setText("室内温度: " + temp + "℃");

        // Values of 5 and above map onto the dial as (value - 5) * 3.33. For example, 20 gives
        // 49.95, cast to 49. Lower values show "--" and leave the dial where it was.
        if (humidity >= 5) {
            temperatureText.setText(humidity + "");
            controlView.updateProgress((int) ((humidity - 5) * 3.33));
        } else {
            temperatureText.setText("--");
        }

        // Inverse of the mapping above. For example, progress 50 gives 50 / 3.33 + 5 = 20.01, cast
        // to 20, which is sent as property 0x0f. Nothing is sent while the device is off.
        controlView.setOnProgressListener(progress -> {
            if (on_off == 1) {
                double targetTemp = (progress / 3.33 + 5.0);
                temperatureText.setText(((int) targetTemp) + "");
                controlDevice(0x0f, (int) targetTemp, 1);
            }
        });

        // 0 shows the icon unselected, 1 shows it selected, and any other value hides it.
        if (radiant_off==0){
            iv_floor_3.setSelected(false);
            iv_floor_3.setVisibility(View.VISIBLE);
        }else if (radiant_off==1){
            iv_floor_3.setSelected(true);
            iv_floor_3.setVisibility(View.VISIBLE);
        }else {
            iv_floor_3.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a device/property_set command for one property and sends it over TCP, and over MQTT
     * when the Wi-Fi check passes. It also records the sent state for the reply handler.
     */
    private void controlDevice(int propertyType, int value, int index) {
        String userType = SharedPreUtil.getString(RadiantFloorNewActivity.this, "userType", "");
        String isModify = SharedPreUtil.getString(this, "ismodify", "");
        // A userType of "2" together with ismodify "0" makes this a no-op.
        if (userType.equals("2") && isModify.equals("0")) {
            // restricted users may not control the device
        } else {
            // Sends only when Config.notRgbwDoubleChick returns true.
            if (Config.notRgbwDoubleChick()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
                int reqCode = Utils.getReq();
                List<DevicePropertyBean.EndpointsBean> sendbean = new ArrayList<>(1);
                DevicePropertyBean.EndpointsBean bean = new DevicePropertyBean.EndpointsBean();
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeans = new ArrayList<>();
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                // Packs the device id into the high bits. For example, devid 3 and value 24 give 3
                // * 256 + 24 = 792, which the report handler decodes back.
                propertiesBean.setValue((devicelistBean.getDevid() * 256) + value);
                propertiesBean.setProperty_type(propertyType);
                propertiesBeans.add(propertiesBean);
                bean.setProperties(propertiesBeans);
                bean.setIndex(index);
                bean.setCurtain(value);
                sendbean.add(bean);
                // The plain value, type and index saved here under "deviceBean" are what the
                // property_set reply handler applies to endpointsBean.
                devicelistBean.setProperty_type(propertyType);
                devicelistBean.setIndex(index);
                devicelistBean.setValue(value);
                SharedPreUtil.saveString(RadiantFloorNewActivity.this, "deviceBean", new Gson().toJson(devicelistBean));
                JSONObject json_send = ActionUtil.controlDevice(devicelistBean, sendbean, reqCode, "device/property_set");
                byte[] setConversion = SocketSendMessageUtils.setConversion(json_send.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
                TaskCenter.sharedCenter().send(setConversion, devicelistBean.getGwno() + devicelistBean.getGwtype());
                String topic = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                String stringMqtt = SocketSendMessageUtils.setConversionMqtt(json_send, reqCode, topic);
                if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(stringMqtt, true, 0);
                }
                // Unlike the other send paths, here "mqttmsg" is written after the publish.
                SharedPreUtil.saveString(this, "mqttmsg", stringMqtt);
            }
        }

    }

    /**
     * Handles the delayed 10105 event posted by pull to refresh, stopping the spinner; other codes
     * are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventTypeSecond event) {
        switch (event.getCmd()) {
            case 10105:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }
}
