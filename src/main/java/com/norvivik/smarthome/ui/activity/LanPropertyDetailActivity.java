/*
 * Shows a gateway's properties, passed in as JSON through the intent, and asks the gateway for its
 * coordinator radio settings. initView looks up the title and the fourteen value views, initData
 * decodes the gateway bean into datasBean and fills most views from it, and initCoordinateMsg
 * sends a "coordinate/infor_get" request over TCP and, when the Wi-Fi check passes, over MQTT. The
 * reply comes back through the EventBus handler on the main thread, which fills the channel and
 * PAN id views. initData writes into the views that initView looks up, so those lookups must be
 * done first.
 */
package com.norvivik.smarthome.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LanPropertyDetailActivity extends BaseActivity {

    public TextView tv_meg_lan_1;
    public TextView tv_meg_lan_2;
    public TextView tv_meg_lan_3;
    public TextView tv_meg_lan_4;
    public TextView tv_meg_lan_5;
    public TextView tv_meg_lan_6;
    public TextView tv_meg_lan_7;
    public TextView tv_meg_lan_8;
    public TextView tv_meg_lan_9;
    public TextView tv_meg_lan_10;
    public TextView tv_meg_lan_11;
    public TextView tv_meg_lan_12;
    public TextView tv_meg_lan_13;
    public TextView tv_meg_lan_14;
    public RelativeLayout title_left_bg;
    /**
     * Gateway record decoded in initData; initCoordinateMsg reads its gwno and gwtype to build the
     * connection key and the MQTT topic.
     */
    public QuryWanofHomeBean.DatasBean datasBean;

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        title_tv.setText(getResources().getString(R.string.lan_set_detail_video));
        tv_meg_lan_1 = findView(R.id.tv_meg_lan_1);
        tv_meg_lan_2 = findView(R.id.tv_meg_lan_2);
        tv_meg_lan_3 = findView(R.id.tv_meg_lan_3);
        tv_meg_lan_4 = findView(R.id.tv_meg_lan_4);
        tv_meg_lan_5 = findView(R.id.tv_meg_lan_5);
        tv_meg_lan_6 = findView(R.id.tv_meg_lan_6);
        tv_meg_lan_7 = findView(R.id.tv_meg_lan_7);
        tv_meg_lan_8 = findView(R.id.tv_meg_lan_8);
        tv_meg_lan_9 = findView(R.id.tv_meg_lan_9);
        tv_meg_lan_10 = findView(R.id.tv_meg_lan_10);
        tv_meg_lan_11 = findView(R.id.tv_meg_lan_11);
        tv_meg_lan_12 = findView(R.id.tv_meg_lan_12);
        tv_meg_lan_13 = findView(R.id.tv_meg_lan_13);
        tv_meg_lan_14 = findView(R.id.tv_meg_lan_14);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lan_property_detail;
    }

    @Override
    public void initData() {
        String jsonData = getIntent().getStringExtra("qurywanofhomebean");
        datasBean = new Gson().fromJson(jsonData, QuryWanofHomeBean.DatasBean.class);
        // The request is sent only when a gateway number exists, because that number is part of
        // both the TCP key and the topic.
        if (datasBean != null && datasBean.getGwno() != null) {
            initCoordinateMsg();
        }
        tv_meg_lan_1.setText(datasBean.getGwname());
        tv_meg_lan_2.setText(datasBean.getGwno());
        // Firmware version falls back to iversion when gwversion is null.
        tv_meg_lan_3.setText(datasBean.getGwversion() == null ? datasBean.getIversion()
                : datasBean.getGwversion());
        // A defence value of 0 shows the disarmed label, and any other value shows the armed
        // label.
        tv_meg_lan_4.setText(datasBean.getDefence() == 0 ? "撤防" : "布防");
        tv_meg_lan_5.setText(datasBean.getModel());
        tv_meg_lan_9.setText(datasBean.getMac_wlan0() == null ? "" : datasBean.getMac_wlan0());
        Logger.d("Logger", "LanPropertyDetailActivity_log:initData:" + new Gson().toJson(datasBean));
        // The IP address prefers the wlan0 address and falls back to eth0 when that is null.
        tv_meg_lan_7.setText(datasBean.getIpwlan0() == null ? datasBean.getIpeth0() : datasBean.getIpwlan0());
        if (datasBean.getHomeid() != null) {
            // The home name comes from the local database; the view is left unchanged if no home
            // or no name is found.
            HomeResultBean.DatasBean.ResultListBean homeByHomeid = MyDbHelper.getHomeByHomeid(datasBean.getHomeid());
            if (homeByHomeid != null && homeByHomeid.getHomename() != null) {
                tv_meg_lan_8.setText(homeByHomeid.getHomename());
            }
        }
        // Views 10, 11 and 14 come from the stored coordinator, while 12 and 13 are filled only by
        // the reply in EventBus.
        if (datasBean.getCoordinator() != null) {
            tv_meg_lan_10.setText(datasBean.getCoordinator().getVersion());
            tv_meg_lan_11.setText(datasBean.getCoordinator().getModule());
            tv_meg_lan_14.setText(datasBean.getCoordinator().getMac());
        }
    }

    public void initCoordinateMsg() {
        // The same request number and JSON go into both the TCP frame and the MQTT message.
        int req = Utils.getReq();
        JSONObject json = ActionUtil.normalAction(req, "coordinate/infor_get");
        // The connection key is gwno followed directly by gwtype, so gwno "A1" and gwtype "gw"
        // give "A1gw"; the topic becomes "/cloud/gw/A1/".
        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), datasBean.getGwno() + datasBean.getGwtype(), "coordinate/infor_get");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        // The MQTT message is stored under "mqttmsg" whether or not it is published below.
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttMsg);
        // The TCP send above always happens, but the MQTT publish happens only when this check
        // returns true for the same key.
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            // 通过互联网发送MQTT查询  查询信道号和PanId
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }


    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area in the title bar closes the screen.
                LanPropertyDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void onHttpError(int what, String errorMsg) {
        super.onHttpError(what, errorMsg);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Events without an object are dropped before their command is checked.
        if (event.getObj() == null) return;
        switch (event.getCmd()) {
            case "coordinate/infor_get_reply":
                // Only a reply with code 0 updates the views.
                if (event.getCode() == 0) {
                    String gjson = ((ReportBean) event.getObj()).getGjson();
                    BindWanBean.CoordinatorBean coordinatorBean = new Gson().fromJson(gjson, BindWanBean.CoordinatorBean.class);
                    if (coordinatorBean != null) {
                        tv_meg_lan_12.setText(coordinatorBean.getChannel() + "");
                        // %04x prints panid16 as lowercase hex, zero-padded to four digits, so
                        // 4660 shows as "1234" and 26 as "001a".
                        tv_meg_lan_13.setText(String.format("%04x", coordinatorBean.getPanid16()));
                    }
                }
                break;
        }
    }

}
