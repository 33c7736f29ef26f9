/*
 * Shows two readings of a gateway-attached device and offers rename, delete and device-info
 * actions through a bottom settings dialog. initData turns the JSON "Bean" extra into mDeviceBean
 * and asks the gateway for the device's property list. Every outgoing command (query, rename,
 * delete) follows the same pattern: it is sent over TCP through TaskCenter under the key gwno +
 * gwtype, its MQTT form is stored in shared preferences under "mqttmsg", and it is also published
 * over MQTT when Config.isWifiConnected reports true for that key. Replies come back through
 * EventBus, and the handler writes property values into the two TextViews that initView binds.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.MyListview;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Holds the selected device in mDeviceBean; every click handler reads that same instance, and the
 * rename handler changes it.
 */
public class AddMeteringSocketActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public ImageView title_img_right;
    public RelativeLayout title_right_bg;
    public LinearLayout ll_add_air_device;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_metering_socket;
    }

    /**
     * Filled once in initData from the intent extra; the dialog handlers below assume it is
     * non-null when they run.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    public MyListview humiture_device_list;

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);
        TextView tv = findView(R.id.title_tv);
        tv.setText(getResources().getString(R.string.lan_air_19));
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setVisibility(View.GONE);
        // The right title slot shows only the settings icon; the text variant is hidden so the two
        // never overlap.
        title_img_right.setImageDrawable(getResources().getDrawable(R.mipmap.setting));
        title_img_right.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);

        ll_add_air_device=findView(R.id.ll_add_air_device);
        humiture_device_list = findView(R.id.humiture_device_list);
        iv_air_num_5=findView(R.id.iv_air_num_5);
        iv_air_num_6=findView(R.id.iv_air_num_6);
    }
    /**
     * These display the values of property types 6 and 7 from the dev_typelist/get reply; they
     * keep their layout text until a matching property arrives.
     */
    public TextView iv_air_num_5,iv_air_num_6;
    @Override
    public void initData() {
        // The extra must hold a JSON serialization of a DevicelistBean, which the caller is
        // expected to put under the key "Bean".
        String beanMsg = getIntent().getStringExtra("Bean");
        mDeviceBean = new Gson().fromJson(beanMsg.trim(), DevicePropertyBean.DevicelistBean.class);
        // Gson gives null for input with no JSON content; in that case no query is sent and the
        // screen keeps its layout defaults.
        if (mDeviceBean != null) {
            int req = Utils.getReq();
            //dev_typelist/get
            JSONObject json = ActionUtil.devTypeListGet(req, "dev_typelist/get", 58, mDeviceBean.getMac());
            // The second argument is the gateway key, built as gwno followed by gwtype; for
            // example gwno "A1" and gwtype "3" give "A13".
            byte[] data = SocketSendMessageUtils.setConversion(json.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "dev_typelist/get");
            TaskCenter.sharedCenter().send(data, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
            String mac_id = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
            // The topic puts gwtype before gwno, so the same example device would use
            // "/cloud/3/A1/", the reverse of the TCP key order.
            String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
            // The latest MQTT payload is kept under one fixed key, so each new command overwrites
            // the previous one.
            SharedPreUtil.saveString(AddMeteringSocketActivity.this, "mqttmsg", mqttMsg);
            // The TCP send above always happens; MQTT is sent in addition only when this check
            // passes for the gateway key.
            if(Config.isWifiConnected(AddMeteringSocketActivity.this, mac_id)){
                MqttUtil.getInstance().publish(mqttMsg,true,0);
            }
        }
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the settings dialog, whose callbacks map to device info, rename (clickLeft) and
        // delete (clickRight); clickMin does nothing here.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog tipDialog = new TipDialog(AddMeteringSocketActivity.this, mDeviceBean.getDev_type());
                tipDialog.show();
                // Gravity and a transparent background are applied after show(), so the dialog
                // appears as a bottom sheet.
                Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipDialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), mDeviceBean);
                    }

                    @Override
                    public void clickLeft() {
                        TipEditDialog tipEditDialog = new TipEditDialog(AddMeteringSocketActivity.this);
                        tipEditDialog.show();
                        tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the name
                        // field in this dialog window.
                        tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                        tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickRight(String name) {
                                int req = Utils.getReq();
                                String mac_id = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
                                // The bean is renamed before the request is built, because
                                // roomConfigAction reads the name from it. The change stays in
                                // memory, so a later device-info click passes the new name even if
                                // the gateway never confirms it.
                                mDeviceBean.setName(name);
                                // The device/simplecfg action takes a list, and here it is a
                                // one-element list holding the current device.
                                JSONObject json = ActionUtil.roomConfigAction(req,
                                        Collections.singletonList(mDeviceBean), "device/simplecfg");
                                byte[] data = SocketSendMessageUtils.setConversion(json.toString(), mac_id, "device/simplecfg");
                                TaskCenter.sharedCenter().send(data, mac_id);
                                String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, req,
                                        "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                                SharedPreUtil.saveString(AddMeteringSocketActivity.this, "mqttmsg", mqttMsg);
                                if (Config.isWifiConnected(AddMeteringSocketActivity.this, mac_id)) {
                                    MqttUtil.getInstance().publish(mqttMsg, true, 0);
                                }
                            }

                            @Override
                            public void clickLeft() {

                            }
                        });
                    }

                    @Override
                    public void clickRight() {
                        int req = Utils.getReq();
                        // Delete is identified by MAC and device type; the screen stays open after
                        // sending it, and nothing here reacts to the result.
                        JSONObject json = ActionUtil.deleteDevice(mDeviceBean.getMac(), mDeviceBean.getDev_type(), req, "device/delete");
                        byte[] data = SocketSendMessageUtils.setConversion(json.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(data, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                        SharedPreUtil.saveString(AddMeteringSocketActivity.this, "mqttmsg", mqttMsg);
                        if (Config.isWifiConnected(AddMeteringSocketActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttMsg, true, 0);
                        }
                    }

                    @Override
                    public void clickMin() {

                    }
                });
            }
        });

        // This row has an empty click handler, so tapping it does nothing.
        ll_add_air_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void onHttpSuccess(int action, Message msgObj) {
        super.onHttpSuccess(action, msgObj);
    }

    @Override
    public void onHttpError(int action, String errMsg) {
        super.onHttpError(action, errMsg);
    }

    /**
     * Because the subscription is sticky, a matching event that was posted before this screen
     * registered is also delivered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType any) {
        String cmd = any.getCmd();
        switch (cmd) {
            // Only the property-list reply is handled; every other command falls through the
            // switch unchanged.
            case "dev_typelist/get_reply":
                ReportBean reportBean = (ReportBean) any.getObj();
                DevicePropertyBean devicePropertyBean = new Gson().fromJson(reportBean.getGjson(), DevicePropertyBean.class);
                if (devicePropertyBean != null) {
                    // Every device, endpoint and property in the reply is scanned, not just the
                    // device this screen was opened for.
                    if(devicePropertyBean.getDevicelist() != null) {
                        for (int i = 0; i < devicePropertyBean.getDevicelist().size(); i++) {
                            DevicePropertyBean.DevicelistBean devicelistBean = devicePropertyBean.getDevicelist().get(i);
                            for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
                                DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(j);
                                for (int k = 0; k < endpointsBean.getProperties().size(); k++) {
                                    // A later match overwrites an earlier one. If two devices in
                                    // the reply both carry type 6 with values 10 and 25, in that
                                    // order, the view ends up showing 25.
                                    if (endpointsBean.getProperties().get(k).getProperty_type() == 6) {
                                        iv_air_num_5.setText(endpointsBean.getProperties().get(k).getValue().toString());
                                    }
                                    if (endpointsBean.getProperties().get(k).getProperty_type() == 7) {
                                        iv_air_num_6.setText(endpointsBean.getProperties().get(k).getValue().toString());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty implementation of the BaseActivity click callback; this screen has no list-item clicks
     * to handle.
     */
    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
