/*
 * Asks a gateway for its list of Wi-Fi presets and lets the user pick one, returning it as
 * "wifiName" with RESULT_OK. initData parses the gateway record from a JSON extra and sends a
 * "ReqAllIpcWifiInfo" request over the TCP task centre, keyed by gateway number plus type. It also
 * builds an MQTT form of the request, saves it in shared preferences under "mqttmsg", and
 * publishes it only when Config reports Wi-Fi connected for that key. The request shows a progress
 * dialog. The reply comes back as an AnyEventType through EventBus, and the event handler fills
 * the adapter and dismisses the dialog.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.IpcCfgWifiAdapter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class IpcCfgWifiListActivity extends BaseActivity {

    public QuryWanofHomeBean.DatasBean datasBean;

    public ListView rv_device_list;
    public IpcCfgWifiAdapter ipcCfgWifiAdapter;

    public ImageView title_img_left;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_timezone_list;
    }

    @Override
    public void initData() {
        String qurywanofhome = getIntent().getStringExtra("qurywanofhomebean");
        Gson gson = new Gson();
        // Gson returns null for a null string, so without the extra nothing is sent and no dialog
        // appears.
        datasBean = gson.fromJson(qurywanofhome, QuryWanofHomeBean.DatasBean.class);
        if (datasBean != null) {
            // The same reqId goes into both the LAN and the MQTT form of the request.
            int reqId = Utils.getReq();
            JSONObject msg = ActionUtil.messageLanMsg(reqId, "ReqAllIpcWifiInfo");
            // The gateway key is the number followed by the type, e.g. gwno "0012" and gwtype "03"
            // give "001203". The same key is used for sending and for the Wi-Fi check.
            byte[] msgSend = SocketSendMessageUtils.setConversion(msg.toString(), datasBean.getGwno() + datasBean.getGwtype(), "ReqAllIpcWifiInfo");
            TaskCenter.sharedCenter().send(msgSend, datasBean.getGwno() + datasBean.getGwtype());

            // The MQTT topic has the form "/cloud/<gwtype>/<gwno>/".
            String msgSendM = SocketSendMessageUtils.setConversionMqtt(msg, reqId, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
            SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgSendM);
            if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                MqttUtil.getInstance().publish(msgSendM, true, 0);
            }
            showProgressDialog("");
        }

    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "ReqAllIpcWifiInfo_reply":  //查询wifilist
                // Only code 0 fills the list from the preset_list of the JSON carried in the
                // report's gjson.
                if (event.getCode() == 0) {
                    ReportBean bean = (ReportBean) event.getObj();
                    String gjson = bean.getGjson();
                    Gson gson = new Gson();
                    UdpReceiveBean udpReceiveBean = gson.fromJson(gjson, UdpReceiveBean.class);
                    ipcCfgWifiAdapter.setDatas(udpReceiveBean.getPreset_list());
                }
                // The dialog is dismissed for every reply code, so a failed reply still ends the
                // spinner.
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Picking an entry returns its name to the caller and closes this screen.
        ipcCfgWifiAdapter.setListener(new IpcCfgWifiAdapter.OnClickListener() {
            @Override
            public void onClick(String wifiName) {
                Intent intent = new Intent();
                intent.putExtra("wifiName", wifiName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        rv_device_list = findView(R.id.rv_device_list);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(R.string.ipc_wifi_config_msg_3);
        title_img_left = findView(R.id.title_img_left);
        // The adapter starts with no data until the reply event fills it.
        ipcCfgWifiAdapter = new IpcCfgWifiAdapter(this, null);  //配置适配器
        rv_device_list.setAdapter(ipcCfgWifiAdapter);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
