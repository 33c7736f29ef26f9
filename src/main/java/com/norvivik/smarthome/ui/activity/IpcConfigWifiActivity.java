/*
 * Lets the user change the WiFi network a device joins. initData parses the device JSON, shows its
 * current SSID and pre-fills the name field. The select link passes the same JSON to
 * IpcCfgWifiListActivity, and a chosen name comes back through onActivityResult. Saving checks the
 * name and password, then setWifi sends the command and opens a progress dialog. That dialog stays
 * until a SetWifiInfor_reply event arrives on the EventBus.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 设备（摄像机/网关）WiFi 设置：显示当前连接的 WiFi，可从设备扫描到的列表（IpcCfgWifiListActivity）选择或手动输入 WiFi 名，
 * 填密码后发 SetWifiInfor（TCP，局域网外再走 MQTT），SetWifiInfor_reply 的 code 为 0 即成功。
 * extra "qurywanofhomebean" 是 QuryWanofHomeBean.DatasBean 的 JSON。
 */
public class IpcConfigWifiActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the WiFi list's result.
     */
    public static final int REQUEST_WIFI_LIST = 100;

    /**
     * Null when the extra is missing or empty; the select link and the save button then do
     * nothing.
     */
    public QuryWanofHomeBean.DatasBean datasBean;
    public TextView tv_wifi_now;
    public EditText et_wifi_name;
    public EditText et_wifi_pwd;
    public TextView tv_wifi_select;
    public Button bt_wifi_save;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ipc_config_wifi;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("WiFi设置");
        tv_wifi_now = findView(R.id.tv_wifi_now);
        et_wifi_name = findView(R.id.et_wifi_name);
        et_wifi_pwd = findView(R.id.et_wifi_pwd);
        tv_wifi_select = findView(R.id.tv_wifi_select);
        bt_wifi_save = findView(R.id.bt_wifi_save);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
        tv_wifi_select.setOnClickListener(v -> {
            if (datasBean != null && Config.notDoubleChick()) {
                Intent intent = new Intent(getContext(), IpcCfgWifiListActivity.class);
                intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                startActivityForResult(intent, REQUEST_WIFI_LIST);
            }
        });
        bt_wifi_save.setOnClickListener(v -> {
            String name = et_wifi_name.getText().toString().trim();
            // The password is not trimmed. An empty password passes, but a non-empty one needs at
            // least 8 characters, so a 7-character password is rejected.
            String pwd = et_wifi_pwd.getText().toString();
            if (name.isEmpty()) {
                Toast.makeText(getContext(), "请填写wifi名", Toast.LENGTH_SHORT).show();
            } else if (!pwd.isEmpty() && pwd.length() < 8) {
                Toast.makeText(getContext(), "密码不得少于8位数", Toast.LENGTH_SHORT).show();
            } else if (datasBean != null && Config.notDoubleChick()) {
                setWifi(name, pwd);
            }
        });
    }

    @Override
    public void initData() {
        datasBean = new Gson().fromJson(getIntent().getStringExtra("qurywanofhomebean"), QuryWanofHomeBean.DatasBean.class);
        String ssid = datasBean == null ? null : datasBean.getSsid();
        // Shows "未连接" when the SSID is null or empty.
        tv_wifi_now.setText("当前WiFi：" + (ssid == null || ssid.isEmpty() ? "未连接" : ssid));
        // A null SSID leaves the name field empty; an empty one is copied as is.
        if (ssid != null) {
            et_wifi_name.setText(ssid);
        }
    }

    /** 与其他设备命令一样：TCP 发给网关，局域网外再经 MQTT 发到云端 */
    private void setWifi(String essid, String pwd) {
        // Device id made of gwno followed by gwtype; it is both the TCP target and the key passed
        // to Config.isWifiConnected.
        String gwid = datasBean.getGwno() + datasBean.getGwtype();
        // The same req number goes into the TCP message and the MQTT copy.
        int req = Utils.getReq();
        JSONObject msg = ActionUtil.SetWifiInfor(req, "SetWifiInfor", essid, pwd);
        TaskCenter.sharedCenter().send(SocketSendMessageUtils.setConversion(msg.toString(), gwid, "SetWifiInfor"), gwid);
        String msgSendM = SocketSendMessageUtils.setConversionMqtt(msg, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgSendM);
        // The TCP send above is unconditional. The MQTT publish happens only when
        // Config.isWifiConnected returns true for this device id.
        if (Config.isWifiConnected(getApplicationContext(), gwid)) {
            MqttUtil.getInstance().publish(msgSendM, true, 0);
        }
        // In this class only the reply handler below dismisses this dialog.
        showProgressDialog("");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Other commands are ignored. Any nonzero code counts as failure and the screen stays open
        // for another try.
        if ("SetWifiInfor_reply".equals(event.getCmd())) {
            dismissProgressDialog();
            if (event.getCode() == 0) {
                Toast.makeText(getContext(), "设置成功，设备将重新连接网络", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list or missing data leaves the name field unchanged.
        if (requestCode == REQUEST_WIFI_LIST && resultCode == RESULT_OK && data != null) {
            // A missing "wifiName" extra gives null, which the field shows as empty text.
            et_wifi_name.setText(data.getStringExtra("wifiName"));
        }
    }

    @Override
    public void onClick(View v, int action) {
    }
}
