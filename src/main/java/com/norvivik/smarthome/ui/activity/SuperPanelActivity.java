/*
 * Shows the screen for one super panel device, whose record arrives as JSON in the launching
 * Intent and is parsed once in initData into devicelistBean, which every later action reads. The
 * voice setting row opens the LAN voice command screen for this device's gateway. The title bar's
 * settings icon opens a bottom dialog for renaming the device, deleting it or viewing its info.
 * Rename and delete both send the same command over the TCP task center and, when Config reports
 * the gateway connected, over MQTT as well. A device/delete_reply event with code 0 closes the
 * screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SuperPanelActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public TextView vioceSetting;

    /**
     * Parsed from the Intent extra in initData. The dialog callbacks and the voice setting click
     * read it, and rename changes its name in place.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Runs on the main thread via EventBus and reacts only to device/delete_reply; other commands
     * fall through the switch. Code 0 shows a success toast and finishes the activity. Any other
     * code shows a failure toast and leaves the screen open.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "device/delete_reply":
                if (anyEventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_super_panel;
    }

    @Override
    public void initData() {
        // The extra is keyed qurywanofhomebean but holds a DevicelistBean JSON string, as passed
        // to start; an absent extra leaves stringExtra null.
        String stringExtra = getIntent().getStringExtra("qurywanofhomebean");
        devicelistBean = new Gson().fromJson(stringExtra, DevicePropertyBean.DevicelistBean.class);

    }

    @Override
    public void initListener() {
        vioceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the gateway number and type are copied into the new DatasBean, so the
                // serialized JSON carries just those two fields.
                QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
                datasBean.setGwno(devicelistBean.getGwno());
                datasBean.setGwtype(devicelistBean.getGwtype());
                Gson gson = new Gson();
                String json = gson.toJson(datasBean);
                LanVoiceCommandActivity.start(getContext(), json,devicelistBean.getDev_type(),devicelistBean.getMac());
            }
        });
    }


    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        vioceSetting = findView(R.id.vioceSetting);
        // The right image's lambda is the only way the settings dialog opens.
        commonBar.leftImg().title("超级面板")
                .rightImg(R.mipmap.setting,view -> openSetting(view));
    }
    private void openSetting(View v) {
        // The window is configured after show(): it is placed at the bottom of the screen with a
        // transparent background.
        TipDialog tipDialog = new TipDialog(this,77);
        tipDialog.show();
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickMin() {
                Logger.d("Logger", "NewWindSystemActivity_log:clickMin: ");

            }

            @Override
            public void clickLeft() {
                TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the edit dialog receive the soft keyboard so
                // a new name can be typed.
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(String newName) {
                        int req = Utils.getReq();
                        // Computed before the rename. The gateway number and type are concatenated
                        // with no separator; for example, gwno A1 and gwtype B give A1B, which
                        // selects the TCP connection and the connectivity check.
                        String gwAndType = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // The local bean is renamed before sending, so the outgoing config already
                        // holds the new name even if the gateway never applies it.
                        devicelistBean.setName(newName);
                        // The one-element list holds the renamed bean. The same JSON is framed for
                        // the socket, sent through TaskCenter, and then wrapped for MQTT.
                        JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] conversion = SocketSendMessageUtils.setConversion(jsonObject.toString(), gwAndType, "device/simplecfg");
                        TaskCenter.sharedCenter().send(conversion, gwAndType);
                        // The MQTT body is addressed under /cloud/<gwtype>/<gwno>/ and tied to the
                        // same req number as the TCP frame.
                        String wifiPublishBody = SocketSendMessageUtils.setConversionMqtt(jsonObject, req,
                                "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/"
                        );
                        // The body is stored under mqttmsg before the connectivity check, so it is
                        // saved even when nothing is published.
                        SharedPreUtil.saveString(getContext(), "mqttmsg", wifiPublishBody);
                        if (Config.isWifiConnected(getContext(), gwAndType)) {
                            MqttUtil.getInstance().publish(wifiPublishBody, true, 0);
                        }

                    }
                });
            }

            @Override
            public void clickRight() {

                // Builds a delete command from the device's MAC and type. The screen closes only
                // when the matching reply arrives in EventBus, not here.
                int req = Utils.getReq();
                JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
                byte[] conversion = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
                TaskCenter.sharedCenter().send(conversion, devicelistBean.getGwno() + devicelistBean.getGwtype());
                String wifiPublishBody = SocketSendMessageUtils.setConversionMqtt(jsonObject, req,
                        "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/"
                );
                SharedPreUtil.saveString(getContext(), "mqttmsg", wifiPublishBody);
                if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(wifiPublishBody, true, 0);
                }

            }

            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(),devicelistBean);
            }
        });
    }
    @Override
    public void onClick(View v, int resId) {
    }

    /**
     * Callers pass the device bean as a JSON string, which initData parses back.
     */
    public static void start(Context context, String qurywanofhomebean) {

        Intent intent = new Intent(context, SuperPanelActivity.class);
        intent.putExtra("qurywanofhomebean", qurywanofhomebean);
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
