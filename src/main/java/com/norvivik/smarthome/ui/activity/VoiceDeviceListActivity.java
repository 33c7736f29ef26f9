/*
 * Lets the user pick which gateway device, and which endpoint on a multi-endpoint device, a voice
 * command should act on, then saves or deletes that command on the gateway. start passes the voice
 * bean, a category type, dev_type and device_id as extras. initData loads the gateway's devices
 * from the database, filters them by category and pre-checks the device already bound to the
 * command. The adapter's click listener clears the other devices when one is picked, and the save
 * button sends a config or delete message over TCP and MQTT. The EventBus handler closes the
 * screen with RESULT_OK when the gateway replies with code 0.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.LanVoiceCommandBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.VoiceDeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VoiceDeviceListActivity extends BaseActivity {
    public ListView rv_device_list;
    public List list = new ArrayList<>();
    public VoiceDeviceListAdapter voiceDeviceListAdapter;
    /**
     * Voice command being edited; its gateway number and type pick the device list, and together
     * they form the connection key for every message sent.
     */
    public LanVoiceCommandBean.VoiceBean voiceBean;
    /**
     * Category string from the caller, "1" to "9"; initData uses it to decide which dev_type
     * values stay in the list.
     */
    public String showType;
    /**
     * Filtered device list shown by the adapter; the check flags on these beans are the selection
     * the save button reads.
     */
    public ArrayList<DevicePropertyBean.DevicelistBean> devicelistBeans;
    public String udpGwon;
    public ImageView title_img_left;
    public RelativeLayout title_right_bg;
    /**
     * Passed through unchanged into the config and delete payloads; -1 when the caller gave no
     * extra.
     */
    public int dev_type;
    public String device_id;

    /**
     * Extra keys written here must match the keys initData reads; the caller gets the result in
     * onActivityResult under requestCode.
     */
    public static void start(Activity aty, LanVoiceCommandBean.VoiceBean add_image_data, String type, int requestCode, int dev_type, String device_id) {
        Intent intent = new Intent(aty, VoiceDeviceListActivity.class);
        intent.putExtra("add_data_message", add_image_data);
        intent.putExtra("type", type);
        intent.putExtra("dev_type", dev_type);
        intent.putExtra("device_id", device_id);
        aty.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_voice_device_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType bean) {
        // Replies to the config or delete message sent by the save button; the progress dialog
        // opened there is dismissed whatever the code, but the screen only closes on code 0.
        switch (bean.getCmd()) {
            case "voice/config_reply": //语音配置回复
            case "voice/delete_reply": //语音删除回复
                if (bean.getCode() == 0) {
                    Intent intent = new Intent();
                    // RESULT_OK with an empty intent tells the caller the gateway accepted the
                    // change.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                dismissProgressDialog();
                break;

        }
    }

    @Override
    public void initData() {
        // Relies on initView having already created voiceDeviceListAdapter, since the end of this
        // method fills it.
        voiceBean = (LanVoiceCommandBean.VoiceBean) getIntent().getSerializableExtra("add_data_message");
        showType = getIntent().getStringExtra("type");
        dev_type = getIntent().getIntExtra("dev_type", -1);
        device_id = getIntent().getStringExtra("device_id");
        //判断设备
        devicelistBeans = MyDbHelper.qureyALLEquitbyGwno(voiceBean.getGwno());
        if (devicelistBeans != null) {
            // Removing an item and then decrementing i keeps the index on the next element. For
            // example, with types [7, 3, 11] and type "1": index 0 stays, index 1 is removed and i
            // returns to 0, then the loop moves to index 1, which now holds 11.
            for (int i = 0; i < devicelistBeans.size(); i++) {
                DevicePropertyBean.DevicelistBean devicelistBean = devicelistBeans.get(i);
                if (showType.equals("1")) {
                    // For type "1", four fixed voice phrases only keep dev_type 34; any other
                    // phrase keeps types 7, 11, 15, 48, 93 and 34.
                    if (!StringUtils.isEmpty(voiceBean.getVoice_name()) && (voiceBean.getVoice_name().equals("调到最亮")
                            || voiceBean.getVoice_name().equals("调到最暗")
                            || voiceBean.getVoice_name().equals("灯有点暗")
                            || voiceBean.getVoice_name().equals("灯有点亮"))) {
                        if (devicelistBean.getDev_type() != 34) {
                            devicelistBeans.remove(i);
                            i--;
                        }
                    } else {
                        if (devicelistBean.getDev_type() != 7 && devicelistBean.getDev_type() != 11 && devicelistBean.getDev_type() != 15
                                && devicelistBean.getDev_type() != 48 && devicelistBean.getDev_type() != 93 && devicelistBean.getDev_type() != 34) {
                            devicelistBeans.remove(i);
                            i--;
                        }
                    }
                } else if (showType.equals("2")) {
                    if (devicelistBean.getDev_type() != 10 && devicelistBean.getDev_type() != 31 && devicelistBean.getDev_type() != 51) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else if (showType.equals("3")) {
                    if (devicelistBean.getDev_type() != 16 && devicelistBean.getDev_type() != 20 && devicelistBean.getDev_type() != 39) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else if (showType.equals("4")) {
                    if (devicelistBean.getDev_type() != 21 && devicelistBean.getDev_type() != 44) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else if (showType.equals("5")) {
                    if (devicelistBean.getDev_type() != 37) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else if (showType.equals("6")) {
                    if (devicelistBean.getDev_type() != 55) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else if (showType.equals("7")) {
                    if (devicelistBean.getDev_type() != 24) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else if (showType.equals("8")) {
                    // Type "8" and any unknown type empty the list on the first pass, so the loop
                    // ends after that iteration and the adapter gets an empty list.
                    devicelistBeans.clear();
                } else if (showType.equals("9")) {
                    if (devicelistBean.getDev_type() != 3) {
                        devicelistBeans.remove(i);
                        i--;
                    }
                } else {
                    devicelistBeans.clear();
                }
                // Pre-checks the device already bound to the command, matched by the MAC of its
                // first device entry. This also runs for a bean that was just removed, so it only
                // marks that bean object.
                if (voiceBean.getDevices() != null && devicelistBean.getMac().equals(voiceBean.getDevices().get(0).getMac())) {
                    devicelistBean.setCheck(true);
                    // The stored endpoint index is 1-based, hence the -1. For example, index 2
                    // checks the endpoint at list position 1.
                    devicelistBean.getEndpoints().get(voiceBean.getDevices().get(0).getEndpoints().get(0).getIndex() - 1).setCheck(true);
                }
            }
            voiceDeviceListAdapter.setDatas(devicelistBeans);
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
        // Save handler: with any checked device it sends a config message for each checked device,
        // otherwise it sends one delete for the command.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("");
                // One request id is shared by every message sent in this click.
                int req = Utils.getReq();
                boolean hasCheckedDevice = false;
                //判断是否有选中的设备
                for (DevicePropertyBean.DevicelistBean bean : devicelistBeans) {
                    if (bean.isCheck()) {
                        hasCheckedDevice = true;
                    }
                }
                if (hasCheckedDevice) {
                    for (DevicePropertyBean.DevicelistBean bean : devicelistBeans) {
                        //保存语音指令
                        if (bean.isCheck()) {
                            JSONObject configJsoon = ActionUtil.lanVoiceConfig(req, "voice/config", voiceBean.getVoice_name(), bean, dev_type, device_id);
                            byte[] configJsoonbytes = SocketSendMessageUtils.setConversion(configJsoon.toString(), voiceBean.getGwno() + voiceBean.getGwtype(), "voice/config");
                            // Each message goes over TCP keyed by gateway number plus type. It is
                            // also published over MQTT when Config.isWifiConnected returns true
                            // for that key.
                            TaskCenter.sharedCenter().send(configJsoonbytes, voiceBean.getGwno() + voiceBean.getGwtype());
                            String mqttStr = SocketSendMessageUtils.setConversionMqtt(configJsoon, req, "/cloud/" + voiceBean.getGwtype() + "/" + voiceBean.getGwno() + "/");
                            if(Config.isWifiConnected(getApplicationContext(), voiceBean.getGwno() + voiceBean.getGwtype())) {
                                MqttUtil.getInstance().publish(mqttStr, true, 0);
                            }
                            // The last MQTT string is stored under "mqttmsg" whether or not it was
                            // published.
                            SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttStr);
                        }
                    }
                } else {
                    //删除语音指令
                    JSONObject deleteJson = ActionUtil.lanVoiceDelete(req, "voice/delete", voiceBean.getVoice_name(), dev_type, device_id);
                    byte[] deleteJsonbytes = SocketSendMessageUtils.setConversion(deleteJson.toString(), voiceBean.getGwno() + voiceBean.getGwtype(), "voice/delete");
                    TaskCenter.sharedCenter().send(deleteJsonbytes, voiceBean.getGwno() + voiceBean.getGwtype());
                    String mqttStr = SocketSendMessageUtils.setConversionMqtt(deleteJson, req, "/cloud/" + voiceBean.getGwtype() + "/" + voiceBean.getGwno() + "/");
                    if(Config.isWifiConnected(getApplicationContext(), voiceBean.getGwno() + voiceBean.getGwtype())) {
                        MqttUtil.getInstance().publish(mqttStr, true, 0);
                    }
                    SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttStr);
                }

            }
        });
        // The adapter reports a click with the device and a position: 1111 toggles the expanded
        // flag, and any other value is a 1-based endpoint number.
        voiceDeviceListAdapter.setListener(new VoiceDeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(DevicePropertyBean.DevicelistBean bean, int position) {
                for (DevicePropertyBean.DevicelistBean devicelistBean : devicelistBeans) {
                    if (devicelistBean.getMac().equals(bean.getMac())) {
                        //判断多端点
                        if (devicelistBean.getEndpoints().size() > 1) {
                            if (position == 1111) {
                                if (devicelistBean.isShow()) {
                                    devicelistBean.setShow(false);
                                } else {
                                    devicelistBean.setShow(true);
                                }
                            } else {
                                boolean isCheck = false;
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    if (i == position - 1) {
                                        if (!devicelistBean.getEndpoints().get(i).isCheck()) {
                                            devicelistBean.getEndpoints().get(i).setCheck(true);
                                            devicelistBean.setCheck(true);
                                            isCheck = true;
                                        } else {
                                            devicelistBean.getEndpoints().get(i).setCheck(false);
                                        }
                                    } else {
                                        devicelistBean.getEndpoints().get(i).setCheck(false);
                                    }
                                }
                                devicelistBean.setCheck(isCheck);
                            }

                        } else {
                            // A single-endpoint device simply toggles its own check.
                            if (devicelistBean.isCheck()) {
                                devicelistBean.setCheck(false);
                            } else {
                                devicelistBean.setCheck(true);
                            }
                        }
                    } else {
                        //判断多端点
                        if (position == 1111 && bean.getEndpoints().size() > 1) {

                        } else {
                            devicelistBean.setCheck(false);
                            devicelistBean.setShow(false);
                            if (devicelistBean.getEndpoints().size() > 1) {
                                for (DevicePropertyBean.EndpointsBean oEndpoints : devicelistBean.getEndpoints()) {
                                    oEndpoints.setCheck(false);
                                }
                            }
                        }
                    }
                }
                // The beans are changed in place, so a refresh is enough to redraw the list.
                voiceDeviceListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void initView() {
        rv_device_list = findView(R.id.rv_device_list);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(R.string.lan_set_check_device);
        title_img_left = findView(R.id.title_img_left);
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText("保存");
        title_right_bg.setVisibility(View.VISIBLE);
        // Created with no data; initData supplies the list through setDatas.
        voiceDeviceListAdapter = new VoiceDeviceListAdapter(this, null);
        rv_device_list.setAdapter(voiceDeviceListAdapter);
    }

    @Override
    public void onHttpSuccess(int t, Message msg) {
        super.onHttpSuccess(t, msg);
    }

    @Override
    public void onHttpError(int t, String errorMsg) {
        super.onHttpError(t, errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
