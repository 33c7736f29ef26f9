/*
 * Lets the user pick which local relay switches of one gateway serve as sub-devices. initData asks
 * the gateway for its relays with relays/max_cnt, and the reply fills localList and the list
 * adapter. Row taps toggle each entry's selection, and the save button sends relays/subdev_cnt
 * with the ticked count. Every request goes out over TCP and, when the Wi-Fi check passes, also
 * over MQTT. The progress dialog each request raises is closed by the matching _reply case in
 * EventBus.
 */
package com.norvivik.smarthome.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.LocalListGetBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.LocalListAddAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关本地开关（继电器）设置：打开时用 relays/max_cnt 向网关查询各路本地开关，列表里勾选要作为子设备的路数，
 * 保存时发 relays/subdev_cnt（ActionUtil.LocalListRelays，subdev_cnt 取勾选数）。extra "udpGwon" = gwno + gwtype。
 */
public class LanLocalSettingActivity extends BaseActivity {

    /**
     * Holds the gateway number in its first 8 characters and the gateway type after them; send and
     * gwtype both depend on that split.
     */
    public String udpGwon;
    public ListView rv_device_list;
    public TextView tv_local_tip;
    public LocalListAddAdapter adapter;
    /**
     * The parsed relays/max_cnt reply; it stays null until a successful reply arrives, and until
     * then the save button does nothing.
     */
    public LocalListGetBean localListGetBean;
    /**
     * The one list the adapter shows; after a reply, localListGetBean holds it too, so selection
     * changes reach the bean that is saved.
     */
    public List<LocalListGetBean.LocalListBean> localList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lan_local_setting;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("本地开关设置");
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText(R.string.save);
        tv_local_tip = findView(R.id.tv_local_tip);
        rv_device_list = findView(R.id.rv_device_list);
        adapter = new LocalListAddAdapter(this, localList);
        rv_device_list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
        findView(R.id.title_right_bg).setOnClickListener(v -> {
            // Saving needs a parsed reply and must pass Config.notDoubleChick(); otherwise the tap
            // does nothing.
            if (localListGetBean != null && Config.notDoubleChick()) {
                int count = 0;
                for (LocalListGetBean.LocalListBean bean : localList) {
                    if (bean.isSelect()) count++;
                }
                // The ticked count goes into the bean's code field before LocalListRelays builds
                // the request; ticking 2 of 4 rows sends 2.
                localListGetBean.setCode(count);
                int req = Utils.getReq();
                send(req, ActionUtil.LocalListRelays(req, "relays/subdev_cnt", gwtype(), localListGetBean), "relays/subdev_cnt");
            }
        });
        adapter.setListener(bean -> {
            // Flips the tapped entry in place; it is the same object localListGetBean holds, so no
            // copy needs updating.
            bean.setSelect(!bean.isSelect());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        udpGwon = getIntent().getStringExtra("udpGwon");
        // Only asks when a type follows the 8-character number: for "ABCDEFGH3" the request goes
        // out, but for "ABCDEFGH" nothing is sent and the list stays empty.
        if (udpGwon != null && udpGwon.length() > 8) {
            int req = Utils.getReq();
            send(req, ActionUtil.normalAction(req, "relays/max_cnt"), "relays/max_cnt");
        }
    }

    private int gwtype() {
        try {
            // Takes everything after the first 8 characters as an int; a missing or non-numeric
            // suffix throws a RuntimeException and yields 0.
            return Integer.parseInt(udpGwon.substring(8));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** TCP 发给网关；局域网外再经 MQTT 发到云端 */
    private void send(int req, JSONObject json, String subject) {
        TaskCenter.sharedCenter().send(SocketSendMessageUtils.setConversion(json.toString(), udpGwon, subject), udpGwon);
        // The MQTT topic puts the type before the number: udpGwon "ABCDEFGH3" gives
        // /cloud/3/ABCDEFGH/.
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttMsg);
        // The TCP send above always happens; the MQTT publish happens only when
        // Config.isWifiConnected accepts this gateway.
        if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
        showProgressDialog("");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "relays/max_cnt_reply":
                dismissProgressDialog();
                if (event.getCode() == 0 && event.getObj() instanceof ReportBean) {
                    localListGetBean = new Gson().fromJson(((ReportBean) event.getObj()).getGjson(), LocalListGetBean.class);
                    localList.clear();
                    if (localListGetBean != null && localListGetBean.getSubdev_indexs() != null) {
                        localList.addAll(localListGetBean.getSubdev_indexs());
                        // Points the bean at localList, so the bean sent on save carries the
                        // selections made in the list.
                        localListGetBean.setSubdev_indexs(localList);
                    }
                    adapter.setDatas(localList);
                    tv_local_tip.setText(localList.isEmpty() ? "该网关没有本地开关" : "勾选作为子设备使用的本地开关");
                } else {
                    tv_local_tip.setText("获取本地开关失败");
                }
                break;
            case "relays/subdev_cnt_reply":
                dismissProgressDialog();
                if (event.getCode() == 0) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View v, int action) {
    }
}
