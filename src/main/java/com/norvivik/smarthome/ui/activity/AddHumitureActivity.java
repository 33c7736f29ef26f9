/*
 * Shows the current property readings of one device, passed in as JSON, and offers settings
 * actions for it. initData parses the "Bean" intent extra into mDeviceBean and sends a
 * "dev_typelist/get" request for that device's MAC. The request goes to the gateway keyed by gwno
 * plus gwtype over TaskCenter, and also as an MQTT message. EventBus receives events with cmd
 * "dev_typelist/get_reply" and copies property values into two text views. The settings icon opens
 * TipDialog, whose handlers rename the device, delete it or open its info screen. Each handler
 * builds its action with ActionUtil and sends it over the same two paths.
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
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 配置温湿度
 */
public class AddHumitureActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public ImageView title_img_right;
    public RelativeLayout title_right_bg;
    public LinearLayout ll_add_air_device;
    public MyListview humiture_device_list;
    /**
     * Receives the value of every property whose property_type is 6 in a reply; iv_air_num_6 does
     * the same for type 7.
     */
    public TextView iv_air_num_5;
    public TextView iv_air_num_6;
    /**
     * Device parsed from the "Bean" extra in initData; every dialog handler reads it to build the
     * gateway key and topic, and a rename updates its name in place.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_humiture;
    }

    /**
     * Sticky subscription, so a "dev_typelist/get_reply" event posted before this screen
     * registered is still delivered when it registers, on the main thread. Other cmd values fall
     * through the switch untouched.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void  EventBus(AnyEventType event) {
        switch (event.getCmd()){
            case "dev_typelist/get_reply":
                ReportBean reportBean = (ReportBean) event.getObj();
                // The reply's gjson string is parsed as a DevicePropertyBean; a parse that yields
                // null, or a result with no device list, ends the handler without touching the
                // views.
                DevicePropertyBean devicePropertyBean = new Gson().fromJson(reportBean.getGjson(), DevicePropertyBean.class);
                if (null == devicePropertyBean  || null == devicePropertyBean.getDevicelist()) {
                    return;
                } else {
                     List<DevicePropertyBean.DevicelistBean> devicelist = devicePropertyBean.getDevicelist();
                    for (int i = 0; i < devicelist.size(); i++) {

                        DevicePropertyBean.DevicelistBean devicelistBean = devicelist.get(i);
                        // Walks every endpoint of every device and every property of each
                        // endpoint, with no early exit. If several properties share type 6 (or 7),
                        // each overwrites the text and the last one in list order stays shown. For
                        // example, endpoint values 21 then 23 for type 6 leave "23".
                        for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {

                            DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(j);
                            for (int k = 0; k < endpointsBean.getProperties().size(); k++) {
                                if (endpointsBean.getProperties().get(k).getProperty_type() == 6) {
                                    // The value is shown through toString(), so its text is
                                    // whatever form Gson parsed it into.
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
    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);


        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_air_19));
        title_right_bg = findView(R.id.title_right_bg);
        // The right side of the title bar shows the setting icon instead of text; its container
        // title_right_bg is made visible so it can receive the click wired in initListener.
        title_tv_right.setVisibility(View.GONE);
        title_img_right.setImageDrawable(getResources().getDrawable(R.mipmap.setting));
        title_img_right.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);
        ll_add_air_device = findView(R.id.ll_add_air_device);
        humiture_device_list = findView(R.id.humiture_device_list);
        iv_air_num_5 = findView(R.id.iv_air_num_5);
        iv_air_num_6 = findView(R.id.iv_air_num_6);


    }


    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the bottom action dialog. Its left button opens a name editor, its right button
        // deletes the device, and the device info button opens DeviceInfoActivity. All of these
        // read mDeviceBean, which initData sets.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog.ITipDialogListener listener = new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                        // The name editor is shown first, and its window is then styled and given
                        // its listener, matching the order used for the outer dialog.
                        TipEditDialog editDialog = new TipEditDialog(AddHumitureActivity.this);
                        editDialog.show();
                        editDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's edit field interact
                        // with the soft keyboard.
                        editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(editDialog.getWindow()).setGravity(Gravity.BOTTOM);

                        TipEditDialog.ITipEditDialogListener listener = new TipEditDialog.ITipEditDialogListener() {

                            //点击取消
                            @Override
                            public void clickLeft() {
                            }

                            //点击确定
                            @Override
                            public void clickRight(String name) {
                                // A fresh request number from Utils.getReq() is passed to both the
                                // action and the MQTT wrapper, so both copies of the message carry
                                // the same number.
                                int req = Utils.getReq();
                                String mqttmsg;
                                String gatewayKey = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
                                // The name is set on the shared bean before the action is built,
                                // so the "device/simplecfg" payload carries it. The local bean
                                // keeps the new name even if the gateway never answers.
                                mDeviceBean.setName(name);
                                JSONObject action = ActionUtil.roomConfigAction(req,
                                        Collections.singletonList(mDeviceBean),
                                        "device/simplecfg");
                                // Local path: the JSON action is converted to bytes for the
                                // gateway key and handed to TaskCenter, keyed by the same gwno
                                // plus gwtype string.
                                byte[] bytes = SocketSendMessageUtils.setConversion(action.toString(), gatewayKey, "device/simplecfg");
                                TaskCenter.sharedCenter().send(bytes, gatewayKey);
                                // Remote path: the topic is "/cloud/" + gwtype + "/" + gwno + "/".
                                // For gwtype "A" and gwno "7" that gives "/cloud/A/7/".
                                mqttmsg = SocketSendMessageUtils.setConversionMqtt(action, req, "/cloud/" + mDeviceBean.getGwtype()
                                        + "/" + mDeviceBean.getGwno() + "/");
                                // The MQTT message is stored under "mqttmsg" before any publish,
                                // replacing whatever the last request stored there.
                                SharedPreUtil.saveString(AddHumitureActivity.this, "mqttmsg", mqttmsg);
                                // Publishing happens only when Config.isWifiConnected returns true
                                // for this gateway key; the TCP send above runs either way.
                                if (Config.isWifiConnected(AddHumitureActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                                }
                            }
                        };
                        editDialog.setListener(listener);
                    }

                    @Override
                    public void clickRight() {
                        // Delete follows the same send sequence as rename, but its action is
                        // "device/delete" built from the device's MAC and dev_type.
                        int req = Utils.getReq();
                        String mqttmsg;
                        JSONObject action = ActionUtil.deleteDevice(mDeviceBean.getMac(),
                                mDeviceBean.getDev_type(),
                                req, "device/delete");
                        byte[] bytes = SocketSendMessageUtils.setConversion(action.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(bytes, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                        mqttmsg = SocketSendMessageUtils.setConversionMqtt(action, req, "/cloud/" + mDeviceBean.getGwtype()
                                + "/" + mDeviceBean.getGwno() + "/");
                        SharedPreUtil.saveString(AddHumitureActivity.this, "mqttmsg", mqttmsg);
                        if (Config.isWifiConnected(AddHumitureActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttmsg, true, 0);
                        }
                    }

                    @Override
                    public void clickMin() {
                    }

                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), mDeviceBean);

                    }

                };
                // The dialog is given dev_type, shown, then moved to the bottom with a transparent
                // background. The listener is attached last, after show().
                TipDialog tipDialog = new TipDialog(AddHumitureActivity.this, mDeviceBean.getDev_type());
                tipDialog.show();
                Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipDialog.setListener(listener);
            }
        });
        ll_add_air_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public void initData() {
        // Reads the device JSON from the "Bean" extra and trims it before parsing.
        String json = getIntent().getStringExtra("Bean");
        mDeviceBean = new Gson().fromJson(json.trim(), DevicePropertyBean.DevicelistBean.class);
        // When the JSON parses to null, no request is sent, mDeviceBean stays null and the
        // readings never get filled.
        if (null == mDeviceBean) {
            return;
        }
        int req = Utils.getReq();
        // Builds the "dev_typelist/get" action for this device's MAC with the fixed argument 58.
        // The reply to this request name is what EventBus handles.
        JSONObject action = ActionUtil.devTypeListGet(req, "dev_typelist/get",
                58, mDeviceBean.getMac());
        byte[] bytes = SocketSendMessageUtils.setConversion(action.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "dev_typelist/get");
        TaskCenter.sharedCenter().send(bytes, mDeviceBean.getGwno() + mDeviceBean.getGwtype());

        // The same action is wrapped for MQTT under topic "/cloud/<gwtype>/<gwno>/" and saved
        // under "mqttmsg" first, as in the dialog handlers.
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(action, req, "/cloud/" + mDeviceBean.getGwtype()
                + "/" + mDeviceBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }


    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
    }

    @Override
    public void onHttpError(int what, String json) {
        super.onHttpError(what, json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view, int position) {

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
