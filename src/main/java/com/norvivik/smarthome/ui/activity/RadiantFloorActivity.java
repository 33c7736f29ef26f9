/*
 * Shows and controls one floor heating device passed in through the Intent. On load it asks the
 * gateway for the device's type list by TCP through TaskCenter, and also by MQTT when
 * Config.isWifiConnected reports the gateway as reachable. Replies and property reports arrive as
 * EventBus events and update the cached endpointsBean and the on_off, humidity, temp and
 * radiant_off fields, which showControlWindow then draws. The power toggle, the dial, rename and
 * delete build JSON commands that go out the same two ways. Property-set replies are matched
 * against a device snapshot saved in shared preferences before each command is sent.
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RadiantFloorActivity extends BaseActivity {

    /**
     * Device identity read from the Intent; its gwno followed by its gwtype forms the routing key
     * for every send.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Endpoint currently shown. It stays null until the first type-list reply arrives, and the
     * report and set-reply handlers make no change while it is null.
     */
    public DevicePropertyBean.EndpointsBean endpointsBean;
    public ImageView left_img;
    /**
     * Value of property type 0. Only 1 counts as on: it selects the power icons, and dial drags
     * send commands only then.
     */
    public int on_off;
    /**
     * Value of property type 15. It is shown in temperatureText and positions the dial; values
     * below 5 show "--" instead.
     */
    public int humidity;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;


    public TemperatureControlView controlView;
    public ImageView iv_floor_1, iv_floor_2, iv_floor_setting, iv_floor_3;
    public TextView tv_floor_1, tv_floor_2, temperatureText;
    /**
     * Value of property type 6, shown as the indoor temperature line.
     */
    public int temp;
    /**
     * Value of property type 64. Any value other than 0 or 1, including this default, hides
     * iv_floor_3.
     */
    public int radiant_off = 255;//255不支持 0未工作 1工作中

    /**
     * Puts the bean in as a Serializable extra under "bean", which initData reads back.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean deviceName) {
        Intent intent = new Intent(context, RadiantFloorActivity.class);
        intent.putExtra("bean", deviceName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        // Without device info the screen closes at once, because every later step needs the
        // gateway and mac.
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // Routing key handed to TaskCenter to pick the gateway connection.
        String key = devicelistBean.getGwno() + devicelistBean.getGwtype();

        // One request number goes into both the JSON body and the MQTT wrapper, so both copies of
        // the request carry the same id.
        int req = Utils.getReq();

        JSONObject jsonObject = ActionUtil.devTypeListGet(req, "dev_typelist/get", devicelistBean.getDev_type(), devicelistBean.getMac());
        byte[] result = SocketSendMessageUtils.setConversion(jsonObject.toString(), key, "dev_typelist/get");
        TaskCenter.sharedCenter().send(result, key);

        // The key is split at index 8, so it must be at least eight characters long. When gwno is
        // eight characters, this gives the same /cloud/<gwtype>/<gwno>/ topic that the other send
        // paths build.
        String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + key.substring(8) + "/" + key.substring(0, 8) + "/");
        // Each send path overwrites "mqttmsg" with its latest MQTT message.
        SharedPreUtil.saveString(this, "mqttmsg", msg);
        // The TCP send above always happens; the MQTT publish is an extra route taken only when
        // this check passes.
        if (Config.isWifiConnected(RadiantFloorActivity.this, key)) {
            MqttUtil.getInstance().publish(msg, true, 0);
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
        // Settings dialog: its left button opens rename, its right button deletes the device, and
        // its info button opens DeviceInfoActivity.
        iv_floor_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog dialog = new TipDialog(RadiantFloorActivity.this, devicelistBean.getDev_type());
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                        TipEditDialog editDialog = new TipEditDialog(RadiantFloorActivity.this);
                        editDialog.show();
                        editDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the
                        // dialog's text field.
                        editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(editDialog.getWindow()).setGravity(Gravity.BOTTOM);
                        editDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(String newName) {
                                int req = Utils.getReq();
                                String key = devicelistBean.getGwno() + devicelistBean.getGwtype();
                                // The new name is written into the shared devicelistBean before
                                // sending, so this screen's copy holds it from now on.
                                devicelistBean.setName(newName);
                                // Sends a simplecfg list holding only this device.
                                JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                                byte[] result = SocketSendMessageUtils.setConversion(jsonObject.toString(), key, "device/simplecfg");
                                TaskCenter.sharedCenter().send(result, key);
                                String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                                SharedPreUtil.saveString(RadiantFloorActivity.this, "mqttmsg", msg);
                                if (Config.isWifiConnected(RadiantFloorActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(msg, true, 0);
                                }
                            }
                        });
                    }

                    @Override
                    public void clickRight() {
                        int req = Utils.getReq();
                        // The screen is not closed here; it closes only when device/delete_reply
                        // comes back with code 0.
                        JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
                        byte[] result = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(result, devicelistBean.getGwno() + devicelistBean.getGwtype());

                        String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(RadiantFloorActivity.this, "mqttmsg", msg);
                        if (Config.isWifiConnected(RadiantFloorActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(msg, true, 0);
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
        // Sends 0 for property 0 when the icon is selected (on), otherwise 1, at endpoint index 1.
        // The icon's selection changes only later, when showControlWindow draws a reply or report.
        iv_floor_1.setOnClickListener(v -> {
            controlDevice(0, iv_floor_1.isSelected() ? 0 : 1, 1);
        });
    }

    /**
     * Sends one property change: tag is the property type, operationtag its value, index the
     * endpoint index. For example, the dial calls controlDevice(15, 20, 1).
     */
    private void controlDevice(int tag, int operationtag, int index) {
        String userType = SharedPreUtil.getString(this, "userType", "");
        String isModify = SharedPreUtil.getString(this, "ismodify", "");

        // When userType is "2" and ismodify is "0", nothing is sent. Missing preferences read as
        // empty strings and fall to the else branch.
        if (userType.equals("2") && isModify.equals("0")) {//普通用户并且没有授权

        } else {
            // When this check returns false, the command is dropped without a message.
            if (!Config.notRgbwDoubleChick()) {
                return;
            }
            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));

            int req = Utils.getReq();
            List<DevicePropertyBean.EndpointsBean> properties = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean propertyValues = new DevicePropertyBean.EndpointsBean();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpoints_properties = new ArrayList<>();

            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean value = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            value.setValue(operationtag);
            value.setProperty_type(tag);
            endpoints_properties.add(value);
            propertyValues.setProperties(endpoints_properties);
            propertyValues.setIndex(index);
            // The value is also copied into the endpoint's curtain field.
            propertyValues.setCurtain(operationtag);
            properties.add(propertyValues);

            // These three fields are saved in the JSON snapshot below. property_set_reply later
            // reads them back to know which property to update and to what value.
            devicelistBean.setProperty_type(tag);
            devicelistBean.setIndex(index);
            devicelistBean.setValue(operationtag);

            //保存设备信息，用于属性设置返回时处理
            SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));

            JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, properties, req, "device/property_set");

            byte[] result = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
            TaskCenter.sharedCenter().send(result, devicelistBean.getGwno() + devicelistBean.getGwtype());

            String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
            if (Config.isWifiConnected(RadiantFloorActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                MqttUtil.getInstance().publish(msg, true, 0);
            }
            SharedPreUtil.saveString(this, "mqttmsg", msg);
        }
    }

    @Override
    public void initView() {
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        //刷新列表
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh re-sends the type-list request. A background task then posts
                // event 10105 after one second, which stops the spinner even if no reply arrives.
                initData();

                ExecutorManager.getInstance().request(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000L);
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

    @Override
    public int getLayoutRes() {
        return R.layout.activity_radiant_floor;
    }

    @Override
    public void onClick(View v, int position) {

    }


    /**
     * Runs on the main thread. Events whose obj is null are ignored, including a delete reply
     * without one.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null) {
            return;
        }
        switch (anyEventType.getCmd()) {
            case "device/property_report"://设备状态变化
                ReportBean reportBean = (ReportBean) anyEventType.getObj();
                setDeviceChange(reportBean);
                break;
            case "device/delete_reply":
                // Code 0 means the gateway accepted the delete, so the screen closes.
                if (anyEventType.getCode() == 0) {
                    finish();
                }
                break;
            case "device/property_set_reply"://属性设置返回
                if (anyEventType.getCode() == 0) {
                    // Restores the snapshot saved by controlDevice. If nothing was saved, Gson
                    // returns null for the empty string and the update is skipped.
                    String savedDeviceJson = SharedPreUtil.getString(this, "deviceBean", "");
                    DevicePropertyBean.DevicelistBean ownDeviceBean = new Gson().fromJson(savedDeviceJson, DevicePropertyBean.DevicelistBean.class);
                    if (ownDeviceBean != null && ownDeviceBean.getGwno() != null && ownDeviceBean.getMac() != null) {
                        // Applies only when the snapshot is for this screen's device (same gwno
                        // and mac) and an endpoint has already been loaded.
                        if (endpointsBean != null && devicelistBean.getGwno().equals(ownDeviceBean.getGwno()) && devicelistBean.getMac().equals(ownDeviceBean.getMac())) {
                            if (endpointsBean.getProperties() != null) {
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endPro : endpointsBean.getProperties()) {
                                    // Only the property with the snapshot's type changes. After
                                    // the dial is set to 20, the snapshot holds type 15 and value
                                    // 20, so property 15 becomes 20 before the redraw.
                                    if (endPro.getProperty_type() == ownDeviceBean.getProperty_type()) {
                                        endPro.setValue(ownDeviceBean.getValue());
                                    }
                                }
                            }
                            showControlWindow(endpointsBean);
                        }
                    }
                }
                // The spinner stops on every property-set reply, whether it succeeded or not.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case "dev_typelist/get_reply":
                ReportBean reportBeanGet = (ReportBean) anyEventType.getObj();
                // The reply holds a whole device list. The first endpoint of each entry whose mac
                // matches this device is drawn.
                DevicePropertyBean typeList = new Gson().fromJson(reportBeanGet.getGjson(), DevicePropertyBean.class);
                if (typeList == null || typeList.getDevicelist() == null) {
                    return;
                }
                for (int i = 0; i < typeList.getDevicelist().size(); i++) {
                    if (typeList.getDevicelist().get(i).getMac().equals(devicelistBean.getMac())) {
                        showControlWindow(typeList.getDevicelist().get(i).getEndpoints().get(0));
                    }
                }
                break;

        }
    }

    /*设备状态变化*/
    private void setDeviceChange(ReportBean reportBean) {
        // A report carries one device with a single property_type and value pair.
        String gjson = reportBean.getGjson();
        DevicePropertyBean.DevicelistBean deviceBean = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
        if (deviceBean == null) {
            return;
        }
        // Only reports for dev_type 55 are handled; other types are ignored.
        if (deviceBean.getDev_type() == 55) {
            if (endpointsBean != null && devicelistBean.getMac().equals(deviceBean.getMac())) {
                //找到相同mac地址的设备和属性
                for (int i = 0; i < endpointsBean.getProperties().size(); i++) {//找到对应的属性
                    if (endpointsBean.getProperties().get(i).getProperty_type() == deviceBean.getProperty_type()) {
                        endpointsBean.getProperties().get(i).setValue(deviceBean.getValue());
                    }
                }
                showControlWindow(endpointsBean);
            }
        }
    }

    /*设备实体状态控制*/
    private void showControlWindow(DevicePropertyBean.EndpointsBean allManage) {
        // Kept as the current endpoint, so later reports and replies update this same object in
        // place.
        endpointsBean = allManage;
        //刷新子设备状态
        for (int i = 0; i < allManage.getProperties().size(); i++) {//找到对应的属性
            // The value goes through its string form and a Double, so both 20.0 and "20" become
            // 20.
            int value = Double.valueOf(allManage.getProperties().get(i).getValue().toString()).intValue();
            // Other property types are ignored. A field whose type is missing from the list keeps
            // its previous value.
            if (allManage.getProperties().get(i).getProperty_type() == 0) {
                on_off = value;
            }else if (allManage.getProperties().get(i).getProperty_type() == 15) {
                humidity = value;
            }else if (allManage.getProperties().get(i).getProperty_type() == 6) {
                temp = value;
            }else if (allManage.getProperties().get(i).getProperty_type() == 64) {
                radiant_off = value;
            }
        }
        // Any on_off value other than 1 is drawn as off.
        if (on_off == 1){
            controlView.setIsChange(true);
            iv_floor_1.setSelected(true);
            iv_floor_2.setSelected(true);
            tv_floor_1.setText("打开");
        }else {
            controlView.setIsChange(false);
            iv_floor_1.setSelected(false);
            iv_floor_2.setSelected(false);
            tv_floor_1.setText("关闭");
        }
        tv_floor_2.setText("室内温度: "+temp+"℃");

        if (humidity>=5){
            temperatureText.setText(humidity+"");
            // Maps values 5 to 35 onto the dial. For example, 20 gives (15*3.33)=49.95, truncated
            // to 49, and 35 gives 99.
            controlView.updateProgress((int)((humidity-5)*3.33));
        }else {
            temperatureText.setText("--");
        }
        // A new listener is set on each redraw. While the device is off, drags send nothing and
        // leave the text unchanged.
        controlView.setOnProgressListener(new TemperatureControlView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (on_off == 1){
                    // The reverse mapping: progress 50 gives 5+15.015, truncated to 20, and
                    // progress 100 gives 35.
                    int targetTemp = (int) (5+progress/3.33);
                    temperatureText.setText(targetTemp+"");
                    controlDevice(15, targetTemp, 1);
                }
            }
        });
        // iv_floor_3 is shown only for 0 or 1, with 1 selecting it.
        if (radiant_off == 0){
            iv_floor_3.setSelected(false);
            iv_floor_3.setVisibility(View.VISIBLE);
        }else if (radiant_off == 1){
            iv_floor_3.setSelected(true);
            iv_floor_3.setVisibility(View.VISIBLE);
        }else {
            iv_floor_3.setVisibility(View.GONE);
        }

    }



    /*停止下拉刷新动画*/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond anyEventType) {
        // 10105 is the event posted one second after a pull-to-refresh.
        if (anyEventType.getCmd() == 10105) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
