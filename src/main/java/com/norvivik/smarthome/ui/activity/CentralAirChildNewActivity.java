/*
 * Shows and controls one central air-conditioning panel that the caller passes in as a serialized
 * device bean. On entry, initData asks the gateway for all panel configs (ac_panels/get). It sends
 * over TCP and saves an MQTT copy, which it publishes when Config.isWifiConnected allows. Replies
 * come back as EventBus events. The handler picks the panel whose panel_id matches, and
 * showControlWindow binds the views, copies the panel state into fields and wires the controls.
 * Each control calls initCfg, which sends ac_panel/property_set and records the values it sent.
 * The on-screen state changes only when a successful property_set_reply comes back.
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

public class CentralAirChildNewActivity extends BaseActivity {

    public ImageView  conditionerImage1,conditionerImage3;
    public TextView   controlName;
    public TextView   controlRoomName;
    public TemperatureControlView controlView;
    public TextView                   temperatureText;
    public ImageView                  swithImage;

    /**
     * These four fields hold the last state confirmed by the gateway. Click handlers read them to
     * build the next request, but never write them, apart from the switch's temp default.
     */
    public int                   on_off;// 空调开关值 开/关
    public int                   mode;// 空调模式 
    public int                   temp;// 空调温度 
    public int                   wind_speed;// 空调风速 

    /**
     * Holds the temperature last derived from the dial; it is sent, not kept as state.
     */
    public int changeType;
    /**
     * Values from the most recent initCfg call. A successful set reply copies these into the state
     * fields, so with two requests in flight the reply to either one applies the later values.
     */
    private int sentOnOff, sentMode, sentTemp, sentWindSpeed;
    public TextView tv_conditioner_1,tv_conditioner_3;


    /**
     * The bean must be Serializable so it can travel as the "bean" extra that initData reads back.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent starter = new Intent(context, CentralAirChildNewActivity.class);
        starter.putExtra("bean", devicelistBean);
        context.startActivity(starter);
    }

 
    public ImageView left_img;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_central_air_child_new;
    }

    @Override
    public void initView() {
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        // 增加下拉刷新监听
        swipeRefreshLayout.setColorSchemeResources(R.color.red,R.color.scene_orange_tint,R.color.scene_green_tint);
        // A pull waits 2 s on a worker thread and then posts a data_change event. The MAIN-thread
        // handler turns that event into a fresh initData request, and the spinner stops when
        // ac_panels/get_reply arrives.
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
                        // The object is a non-null "0" because the handler drops any event whose
                        // object is null.
                        EventBus.getDefault().post(new AnyEventType("data_change",0,"0"));
                    }
                });
            }
        });
        left_img = findView(R.id.left_img);
    }

    public DevicePropertyBean.DevicelistBean devicelistBean;

    @Override
    public void onClick(View view, int vId) {
    }

    @Override
    public void initData() {
        // With no bean there is nothing to query, so the screen shows a toast and closes before
        // any request is built.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // The first endpoint's first property value is taken as this panel's config. Only its
        // panel_id is needed to pick the matching entry out of the get reply.
        cfgListBean = (AcPanelBean.CfgListBean) devicelistBean.getEndpoints().get(0)
                .getProperties().get(0).getValue();

        int req = Utils.getReq() ;
        String mac=devicelistBean.getMac();
        // The MAC may carry a suffix after '&', which is cut off for the request. For example,
        // "A1B2&3" becomes "A1B2". A '&' at index 0, or no '&' at all, leaves the MAC whole.
        int ampIndex = mac.indexOf("&");
        JSONObject jsonObject = ActionUtil.acPanelsGet(req, "ac_panels/get",ampIndex > 0 ? mac.substring(0, ampIndex) : mac);

        // The gateway key is gwno followed by gwtype, and the same string addresses the TCP send.
        byte[] msg = SocketSendMessageUtils.setConversion(jsonObject.toString(),
                devicelistBean.getGwno() + devicelistBean.getGwtype(),
                "ac_panels/get");
        TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());

        // The MQTT topic prefix is /cloud/<gwtype>/<gwno>/, so the order differs from the TCP key.
        String mqttmsg=SocketSendMessageUtils.setConversionMqtt(jsonObject,req,"/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");

        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance(). publish(mqttmsg, true,0);

        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Runs on the main thread. Any event without an object is ignored, whatever its command.
        if(event.getObj()==null){
            return;
        }
        switch (event.getCmd()) {
            case "ac_panels/get_reply":
                // The spinner stops on every get reply, including failures, so a pull never spins
                // forever.
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (event.getCode() == 0) {

                    final ReportBean reportBean = (ReportBean) event.getObj();
                    String  gjson=reportBean.getGjson();
                    Gson gson = new Gson();
                    AcPanelBean acPanelBean = gson.fromJson(gjson, AcPanelBean.class);
                    // No panel config from initData means there is no panel_id to match, so the
                    // reply is dropped.
                    if (this.cfgListBean == null) {
                        return;
                    }
                    if (acPanelBean == null ||  acPanelBean.getCfg_list().size() <= 0) {
                        return;
                    }

                    // The first config with the same panel_id wins. If none matches, the controls
                    // are never bound.
                    for (int i = 0; i < acPanelBean.getCfg_list().size(); i++) {
                        if (this.cfgListBean.getPanel_id() == acPanelBean.getCfg_list().get(i).getPanel_id()) {
                            AcPanelBean.CfgListBean bean = acPanelBean.getCfg_list().get(i);
                            showControlWindow(bean);
                            return;
                        }
                    }

                }
                break;
            // Posted by pull-to-refresh; it repeats the initial get.
            case "data_change":
                initData();
                break;
            // A successful config change is followed by a full reload rather than a local patch.
            case "ac_panel/cfg_reply":
                if (event.getCode() == 0) {
                    initData();
                }

                break;
            case "ac_panel/property_report":
                if (event.getCode() == 0) {
                    final ReportBean reportBean = (ReportBean) event.getObj();
                    String  gjson=reportBean.getGjson();

                    Gson gson = new Gson();
                    AcPanelBean.CfgListBean acPanelBean = gson.fromJson(gjson, AcPanelBean.CfgListBean.class);
                    if (acPanelBean == null) {
                        return;
                    }


                    // Pushed reports are applied only when both the panel_id matches and the
                    // reported MAC contains this device's MAC. Reports from other panels on the
                    // same gateway are skipped.
                    if (acPanelBean.getPanel_id() != this.cfgListBean.getPanel_id() ||acPanelBean.getMac().contains(this.devicelistBean.getMac())!=true) {
                        return;
                    }

                    showControlWindow(acPanelBean);
                }

                break;
            case "ac_panel/property_set_reply":

                if (event.getCode() == 0) {
                    // Local state changes only when the gateway confirms success, and takes the
                    // full state the last request sent.
                    on_off = sentOnOff;
                    mode = sentMode;
                    temp = sentTemp;
                    wind_speed = sentWindSpeed;
                    initChange(on_off,mode,temp>30?30:temp,wind_speed);
                }else {
                    // Codes 38 and 30 get their own toasts; other failures pass silently.
                    if(event.getCode()==38){
                        ToaskUtil.show(this,"请求超时");
                    }else  if(event.getCode()==30){
                        ToaskUtil.show(this,"网关不在线");
                    }

                }
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }

    }

    /**
     * Redraws every control from the given values without touching the state fields. Callers pass
     * temp capped at 30 so the dial never goes past its top.
     */
    private void initChange(int on_off, int mode, int temp, int wind_speed) {

        // This maps 16..30 °C onto the dial: (temp - 16) * 7.14, truncated. For example, 23 gives
        // 49.98, so 49; 30 gives 99.96, so 99; 16 gives 0. A temp of 0 is sent straight to 0, not
        // to the negative value the formula would give.
        controlView.updateProgress(temp == 0 ? temp : (int) ((temp - 16) * 7.14));
        temperatureText.setText(temp + "");

        // Only on_off == 1 counts as on, and the dial accepts input only in that state.
        if (on_off == 1) {
            swithImage.setSelected(true);
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }
        // Modes 0 to 3 have their own icon and label. Any other value, including 4, shows the
        // fifth icon. The mode button cycles 0 to 4.
        if(mode==0){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_0);
            tv_conditioner_1.setText("自动");
        }else   if(mode==1){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_1);
            tv_conditioner_1.setText("制冷");
        }else   if(mode==2){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_2);
            tv_conditioner_1.setText("除湿");
        }else   if(mode==3){
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_3);
            tv_conditioner_1.setText("制热");
        }else {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_4);

            tv_conditioner_1.setText("送风");

        }


        // Wind speeds 0 to 4 are mapped one by one, and anything else shows the last icon. The
        // wind button cycles 0 to 5.
        if(wind_speed==0){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_0);
            tv_conditioner_3.setText("自动");
        }else   if(wind_speed==1){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_1);
            tv_conditioner_3.setText("超低");
        }else   if(wind_speed==2){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_2);
            tv_conditioner_3.setText("低风");
        }else   if(wind_speed==3){
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_3);
            tv_conditioner_3.setText("中风");
        } else   if(wind_speed==4){

            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_4);
            tv_conditioner_3.setText("高风");
        }else{
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_5);
            tv_conditioner_3.setText("超高");
        }
    }

    public AcPanelBean.CfgListBean cfgListBean;

    /**
     * Views are looked up here rather than in initView, so initChange can run only after the first
     * matching config has arrived. Listeners are bound again on each call and capture the panelCfg
     * passed in.
     */
    private void showControlWindow(final AcPanelBean.CfgListBean panelCfg) {
        controlView  = findViewById(R.id.controlView);
         temperatureText = findViewById(R.id.temperatureText);
         swithImage = findViewById(R.id.swithImage);
         conditionerImage1= findViewById(R.id.conditionerImage1);
         conditionerImage3= findViewById(R.id.conditionerImage3);
         tv_conditioner_1 = findViewById(R.id.tv_conditioner_1);
         tv_conditioner_3 = findViewById(R.id.tv_conditioner_3);
         controlName = findViewById(R.id.controlName);
         controlRoomName = findViewById(R.id.controlRoomName);
        // Replaces the config taken from the intent, so later reports match against this panel's
        // panel_id.
        this.cfgListBean = panelCfg;
        on_off = cfgListBean.getOn_off();
        mode = cfgListBean.getMode();
        temp = cfgListBean.getTemp();
        wind_speed = cfgListBean.getWind_speed();
        controlName.setText(StringUtils.isEmpty(panelCfg.getPanel_name())?
                "中央空调"
                :panelCfg.getPanel_name());
        controlRoomName.setText(panelCfg.getRoom_name());
        // The cap applies only to the display; the temp field keeps the raw value and later
        // requests send it.
        initChange(on_off,mode,temp>30?30:temp,wind_speed);
        controlView.setOnProgressListener(new TemperatureControlView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // The event is dropped when Config.notDoubleChick returns false.
                if (!Config.notDoubleChick()) {
                    return;
                }

                // Dial moves while the panel is off send nothing.
                if(on_off==1) {

                    // This is the inverse of the dial mapping: progress 50 gives 50 / 7.14 + 16 =
                    // 23.
                    changeType= (int) (progress / 7.14 + 16);
                    initCfg(33, on_off,mode,changeType,wind_speed, panelCfg.getPanel_id());
                }
            }
        });



        swithImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A panel that is off and has no temperature yet would be switched on at 0. The
                // field is set to 16 first, so the request carries 16 and the dial maps it to 0.
                if(on_off==0&&temp==0){
                    temp=16;
                }
                // This toggles by sending the opposite of the confirmed on_off. The switch image
                // flips only after the reply.
                initCfg(33, on_off == 0 ? 1 : 0,mode,temp,wind_speed,panelCfg.getPanel_id());
            }
        });

        conditionerImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(on_off==1) {
                    // The on_off check just above means the first argument is always 1 here. The
                    // mode steps 0→1→2→3→4→0.
                    initCfg(33, on_off == 0 ? 1 : on_off, mode >= 4 ? 0 : mode + 1, temp, wind_speed, panelCfg.getPanel_id());
                }
            }
        });

        conditionerImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(on_off==1) {
                    // The wind speed steps 0→1→…→5→0, sending the current mode and temp unchanged.
                    initCfg(33, on_off == 0 ? 1 : on_off, mode, temp, wind_speed >= 5 ? 0 : wind_speed + 1 , panelCfg.getPanel_id());
                }
            }
        });
    }

    /**
     * Every request carries the full state, not just the changed value, so the reply handler can
     * adopt the recorded values whole.
     */
    private void initCfg(int cmd, int on_off, int mode, int temp, int wind_speed, int panel_id) {
        int req = Utils.getReq();
        sentOnOff = on_off;
        sentMode = mode;
        sentTemp = temp;
        sentWindSpeed = wind_speed;

        // The MAC is cut at '&' the same way as in initData, and the same panel_id chosen in
        // showControlWindow identifies the target.
        JSONObject jSONObject = ActionUtil.acPanelsPropertySet(req, "ac_panel/property_set", devicelistBean.getMac().indexOf("&") > 0 ? devicelistBean.getMac().substring(0, devicelistBean.getMac().indexOf("&")) : devicelistBean.getMac(), 102, cmd, on_off, mode, temp, wind_speed, 255, 255, panel_id);

        byte[] msg = SocketSendMessageUtils.setConversion(jSONObject.toString(),
                devicelistBean.getGwno() + devicelistBean.getGwtype(),
                "ac_panel/property_set");
        TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());


        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jSONObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");

        // This overwrites the "mqttmsg" value that initData saved, so only the most recent request
        // is kept.
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance(). publish(mqttmsg, true,0);
        }
    }


    @Override
    public void initListener() {
        // Back closes the screen without sending anything, and any unconfirmed request stays
        // unapplied.
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

}
