/*
 * Shows and controls one central air-conditioning panel behind a gateway. initData takes the
 * device bean from the intent and asks the gateway for the panel list over TCP through TaskCenter,
 * and also over MQTT when Config.isWifiConnected allows. The EventBus handler picks the reply
 * entry whose panel id matches and passes it to showControlWindow, which binds the views, copies
 * the state into fields and wires the controls. Each control sends a full property_set through
 * initCfg, which records the sent values. A successful reply copies those values into the live
 * fields and redraws through initChange.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.widgets.TemperatureControlView;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The six state fields hold the last state confirmed by the gateway. Click handlers read them to
 * build the next request, so they change only when a report or a successful set reply arrives.
 */
public class CentralAirConditioningChildActivity extends BaseActivity {

    public TemperatureControlView controlView;
    public TextView temperatureText;
    public ImageView left_img;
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
    public int on_off;//开关：0关 1开
    public int mode;//模式：0自动 1制冷 2除湿 3制热 4送风
    public int temp;//温度
    public int wind_speed;//风速：0自动 1低 3中 5高
    public int wind_dir;//风向：0上下 1上下+左右 2左右 3不扫风
    public int humidity;//湿度：0低 1中 2高
    /**
     * Starts as the value of the first endpoint property and is replaced by the matched panel in
     * showControlWindow. Its panel id is the key that get replies and property reports must match.
     */
    public AcPanelBean.CfgListBean cfgListBean;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    public int changeType;
    /**
     * The state sent by the latest initCfg call. A later request overwrites them before the
     * earlier reply arrives, and the set reply then applies whatever was sent last.
     */
    private int sentOnOff, sentMode, sentTemp, sentWindSpeed, sentWindDir, sentHumidity;

    /**
     * The bean must be Serializable because it travels as the "bean" extra that initData reads
     * back.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent intent = new Intent(context, CentralAirConditioningChildActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_central_air_conditioning_child;
    }

    @Override
    public void initData() {
        // A missing bean shows a toast and calls finish.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
        }
        // Only the first endpoint and its first property are read. Its value must already be an
        // AcPanelBean.CfgListBean for the cast to succeed.
        DevicePropertyBean.EndpointsBean connectedBean = devicelistBean.getEndpoints().get(0);
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = connectedBean.getProperties().get(0);
        cfgListBean = (AcPanelBean.CfgListBean) propertiesBean.getValue();
        int req = Utils.getReq();
        // The gateway is queried with the MAC up to the first '&'. For example, "A1B2&3" becomes
        // "A1B2". When no '&' exists, or it sits at index 0, the whole string is used.
        int splitMac = devicelistBean.getMac().indexOf("&");
        String mac = "";
        if (splitMac > 0) {
            mac = devicelistBean.getMac().substring(0, splitMac);
        } else {
            mac = devicelistBean.getMac();
        }
        JSONObject jsonObject = ActionUtil.acPanelsGet(req, "ac_panels/get", mac);
        // The gateway key is gwno followed directly by gwtype. The same key routes the TCP send
        // and the Wi-Fi check.
        byte[] sendByte = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels/get");
        TaskCenter.sharedCenter().send(sendByte, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The MQTT payload is stored under "mqttmsg" before publishing, whether or not the publish
        // then happens.
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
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
    }

    @Override
    public void initView() {
        // Pulling to refresh does not fetch directly. It waits two seconds on an ExecutorManager
        // thread and then posts "data_change", which the handler turns into a fresh initData call.
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ExecutorManager.getInstance().request(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new AnyEventType("data_change", 0, "0"));
                    }
                });
            }
        });
        // initListener dereferences left_img, so it relies on this assignment having already run.
        left_img = findView(R.id.left_img);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Any event with a null object is dropped before the command is examined, whatever its
        // code.
        if (event.getObj() == null) return;
        switch (event.getCmd()) {
            case "ac_panels/get_reply":
                // The refresh spinner stops on every get reply, including failures, so a failed
                // refresh does not leave it spinning.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                if (event.getCode() == 0) {
                    String gjson = ((ReportBean) event.getObj()).getGjson();
                    AcPanelBean bean = new Gson().fromJson(gjson, AcPanelBean.class);
                    // The entries are scanned in order and only the first one with a matching
                    // panel id is shown. If none matches, the screen is left unchanged.
                    if (cfgListBean == null || bean == null) return;
                    if (bean.getCfg_list().size() > 0) {
                        for (int i = 0; i < bean.getCfg_list().size(); i++) {
                            if (cfgListBean.getPanel_id() == bean.getCfg_list().get(i).getPanel_id()) {
                                showControlWindow(bean.getCfg_list().get(i));
                                return;
                            }
                        }
                    }
                }
                break;
            case "ac_panel/cfg_reply":
                if (event.getCode() == 0) {
                    // A successful configuration reply re-runs the full initData query rather than
                    // applying the reply's contents.
                    initData();
                }
                break;
            case "data_change":
                initData();
                break;
            case "ac_panel/property_report":
                if (event.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) event.getObj();
                    String gjson = reportBean.getGjson();
                    AcPanelBean.CfgListBean acPanelBean = new Gson().fromJson(gjson, AcPanelBean.CfgListBean.class);
                    if (acPanelBean == null) {
                        return;
                    }
                    // A report is applied only when the panel id matches and the report's MAC
                    // contains the device's full MAC string, which includes any '&' suffix.
                    if (acPanelBean.getPanel_id() == cfgListBean.getPanel_id() && acPanelBean.getMac().contains(devicelistBean.getMac())) {
                        showControlWindow(acPanelBean);
                    }
                }
                break;
            // The reply does not say which control was pressed, so it applies the full state
            // that the last request sent.
            case "ac_panel/property_set_reply":
                if (event.getCode() == 0) {
                    on_off = sentOnOff;
                    mode = sentMode;
                    temp = sentTemp;
                    wind_speed = sentWindSpeed;
                    wind_dir = sentWindDir;
                    humidity = sentHumidity;
                    initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
                } else if (event.getCode() == 38) {
                    // Code 38 shows a request-timeout toast and code 30 shows a gateway-offline
                    // toast. Any other failure code changes nothing, and the confirmed state stays
                    // as it was.
                    ToaskUtil.show(this, "请求超时");
                } else if (event.getCode() == 30) {
                    ToaskUtil.show(this, "网关不在线");
                }
                break;
        }
    }

    /**
     * 初始化控件视图
     *
     * @param cfgListBean
     */
    private void showControlWindow(AcPanelBean.CfgListBean cfgListBean) {
        // The views are looked up again on every call. initChange uses them, so it can draw only
        // after this method has run at least once.
        controlView = findViewById(R.id.controlView);
        temperatureText = findViewById(R.id.temperatureText);
        swithImage = findViewById(R.id.swithImage);
        conditionerImage1 = findViewById(R.id.conditionerImage1);
        conditionerImage2 = findViewById(R.id.conditionerImage2);
        conditionerImage3 = findViewById(R.id.conditionerImage3);
        conditionerImage4 = findViewById(R.id.conditionerImage4);
        tv_conditioner_1 = findViewById(R.id.tv_conditioner_1);
        tv_conditioner_2 = findViewById(R.id.tv_conditioner_2);
        tv_conditioner_3 = findViewById(R.id.tv_conditioner_3);
        tv_conditioner_4 = findViewById(R.id.tv_conditioner_4);
        controlName = findViewById(R.id.controlName);
        controlRoomName = findViewById(R.id.controlRoomName);


        this.cfgListBean = cfgListBean;
        on_off = cfgListBean.getOn_off();
        mode = cfgListBean.getMode();
        temp = cfgListBean.getTemp();
        wind_speed = cfgListBean.getWind_speed();
        wind_dir = cfgListBean.getWind_dir();
        humidity = cfgListBean.getHumidity();

        controlName.setText(StringUtils.isEmpty(cfgListBean.getPanel_name()) ? "中央空调" : cfgListBean.getPanel_name());
        controlRoomName.setText(cfgListBean.getRoom_name());

        // Temperatures above 30 are capped for display only; the temp field keeps the raw value.
        // For example, 32 shows as 30 with progress 99.
        initChange(on_off, mode, temp > 30 ? 30 : temp, wind_speed, wind_dir, humidity);
        controlView.setOnProgressListener(progress -> {
            // The dial sends only while Config.notDoubleChick returns true and the unit is on.
            // Moving it while off sends nothing.
            if (Config.notDoubleChick()) {
                if (on_off == 1) {
                    // This inverts the mapping in initChange. Progress 50 gives 16 + 7.0028, which
                    // truncates to 23, and progress 100 gives 30.
                    int finalTem = (int) (16 + (progress / 7.14));
                    initCfg(33, on_off, mode, finalTem, wind_speed, wind_dir, humidity, cfgListBean.getPanel_id());
                }
            }
        });

        swithImage.setOnClickListener(view -> {
            // When powering on with no stored temperature, the field is set to 16 locally before
            // sending. This keeps the request from carrying 0.
            if (on_off == 0 && temp == 0) temp = 16;
            // The switch is the only control that works while the unit is off. It sends the
            // toggled power value with every other setting unchanged.
            initCfg(33, on_off == 0 ? 1 : 0, mode, temp, wind_speed, wind_dir, humidity, cfgListBean.getPanel_id());
        });

        conditionerImage1.setOnClickListener(view -> {
            if (on_off == 1) {
                // Mode cycles 0 to 4 and wraps.
                initCfg(33, on_off, mode >= 4 ? 0 : mode + 1, temp, wind_speed, wind_dir, humidity, cfgListBean.getPanel_id());
            }
        });

        conditionerImage2.setOnClickListener(view -> {
            if (on_off == 1) {
                // Wind direction cycles 0 → 1 → 2 → 3 → 0.
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir >= 3 ? 0 : wind_dir + 1, humidity, cfgListBean.getPanel_id());
            }
        });

        conditionerImage3.setOnClickListener(view -> {
            if (on_off == 1) {
                int newWindSpeed = 0;
                // From 0 the speed steps by one to 1; from there it steps by two.
                if (wind_speed == 0) {
                    newWindSpeed = wind_speed + 1;
                } else {
                    // Wind speed cycles 0 → 1 → 3 → 5 → 0.
                    newWindSpeed = wind_speed >= 5 ? 0 : wind_speed + 2;
                }
                initCfg(33, on_off, mode, temp, newWindSpeed, wind_dir, humidity, cfgListBean.getPanel_id());
            }
        });

        conditionerImage4.setOnClickListener(view -> {
            if (on_off == 1) {
                // Humidity cycles 0 → 1 → 2 → 0.
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir, humidity >= 2 ? 0 : humidity + 1, cfgListBean.getPanel_id());
            }
        });
    }

    /**
     * 修改状态属性
     */
    private void initCfg(int request, int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity, int panelId) {
        // A new request number is taken for each send and is shared by the TCP frame and the MQTT
        // message. The values 44 and request are passed through to ActionUtil unchanged.
        int req = Utils.getReq();
        // The sent values are saved before sending, so the property_set_reply handler can apply
        // them when the gateway confirms.
        sentOnOff = on_off;
        sentMode = mode;
        sentTemp = temp;
        sentWindSpeed = wind_speed;
        sentWindDir = wind_dir;
        sentHumidity = humidity;
        // Unlike initData, this request uses the device MAC as stored, without trimming at '&'.
        JSONObject jsonObject = ActionUtil.acPanelsPropertySet(req, "ac_panel/property_set", devicelistBean.getMac(), 44, request, on_off, mode, temp, wind_speed, wind_dir, humidity, panelId);
        byte[] sendByte = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panel/property_set");
        TaskCenter.sharedCenter().send(sendByte, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    /**
     * initChange only redraws from its arguments; it does not touch the state fields.
     */
    private void initChange(int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity) {
        // A temperature of 0 maps to progress 0 instead of the negative (0 − 16) × 7.14. For 23,
        // (23 − 16) × 7.14 = 49.98, which truncates to 49.
        int progress = temp == 0 ? temp : (int) ((temp - 16) * 7.14);
        controlView.updateProgress(progress);
        temperatureText.setText(temp + "");
        // Power state also decides whether the dial accepts changes through setIsChange.
        if (on_off == 1) {
            swithImage.setSelected(true);
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }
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
        // Any speed other than 0, 1 or 3 is drawn as high, including 5 and unexpected values.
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
        // Any direction value above 2 falls through to the no-swing icon and label.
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
        // Humidity values above 1 are all drawn as high.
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

    @Override
    public void onClick(View v, int id) {

    }
}
