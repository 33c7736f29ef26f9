/*
 * Shows up to four named channel rows of one panel or relay device, parsed from the JSON "Bean"
 * extra, and lets the user rename each channel. Tapping a row stores its slot in position and
 * opens SetSceneNameActivity. The returned name is written into the matching endpoint, and the
 * whole device is sent as a device/cfg request over TCP and, when Config.isWifiConnected allows,
 * over MQTT. The row text changes only once a device/cfg_reply with code 0 arrives on the main
 * thread. Leaving by either title button or the back key posts the updated device as a
 * scene_change_new event.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @describe 情景面板设置、继电器设置
 */
public class DevicePanelSettingActivity extends BaseActivity {
    public RelativeLayout title_right_bg;
    public RelativeLayout title_left_bg,rl_scene_one,rl_scene_two,rl_scene_three,rl_scene_four;
    public TextView tv_scene_ed_one,tv_scene_ed_two,tv_scene_ed_three,tv_scene_ed_four;
    public TextView tv_panel_one,tv_panel_two,tv_panel_three,tv_panel_four;
    public ImageView iv_panel_set;
    /**
     * Parsed once in initView and changed in place by onActivityResult, so the scene_change_new
     * event and later config requests carry every rename made so far.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;
    /**
     * Last name returned by SetSceneNameActivity; the cfg reply handler copies it into the row
     * chosen by position.
     */
    public String nickname;
    /**
     * Zero-based row slot, 0 to 3, set by the row click listeners; slot n maps to the endpoint
     * whose index is n + 1.
     */
    public int position = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_panel_setting;
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("Bean");
        Gson gson = new Gson();
        // The extra must be present; it is trimmed before Gson parses it.
        devlistBean = gson.fromJson(stringExtra.trim(), DevicePropertyBean.DevicelistBean.class);
        title_right_bg = findView(R.id.title_right_bg);
        title_left_bg = findView(R.id.title_left_bg);
        rl_scene_one = findView(R.id.rl_scene_one);
        rl_scene_two = findView(R.id.rl_scene_two);
        rl_scene_three = findView(R.id.rl_scene_three);
        rl_scene_four = findView(R.id.rl_scene_four);
        tv_scene_ed_one = findView(R.id.tv_scene_ed_one);
        tv_scene_ed_two = findView(R.id.tv_scene_ed_two);
        tv_scene_ed_three = findView(R.id.tv_scene_ed_three);
        tv_scene_ed_four = findView(R.id.tv_scene_ed_four);
        tv_panel_one = findView(R.id.tv_panel_one);
        tv_panel_two = findView(R.id.tv_panel_two);
        tv_panel_three = findView(R.id.tv_panel_three);
        tv_panel_four = findView(R.id.tv_panel_four);
        iv_panel_set = findView(R.id.iv_panel_set);

        TextView title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.intelligence_scene_panel));
        title_tv_right.setText("确定");
        title_right_bg.setVisibility(View.VISIBLE);

        // Without endpoints, the labels, image and row visibility stay as the layout set them, and
        // all four rows remain visible.
        if (devlistBean !=null && devlistBean.getEndpoints() !=null) {
            // Default labels are set first so the curtain branch below can overwrite only the
            // first two.
            tv_panel_one.setText("灯1");
            tv_panel_two.setText("灯2");
            tv_panel_three.setText("灯3");
            tv_panel_four.setText("灯4");
            // dev_type picks the title, the image and how many rows show: 31 and 11 keep two rows,
            // 15 keeps three, and 48, 93 and 111 keep four; any other type keeps four rows and the
            // layout's image.
            if(devlistBean.getDev_type()==31){
                title_tv.setText("二路窗帘面板");
                tv_panel_one.setText("窗帘1");
                tv_panel_two.setText("窗帘2");
                rl_scene_three.setVisibility(View.GONE);
                rl_scene_four.setVisibility(View.GONE);
                iv_panel_set.setImageDrawable(getResources().getDrawable(R.mipmap.ic_curtain_set));
            }else if(devlistBean.getDev_type()==11){
                title_tv.setText("二路灯光面板");
                rl_scene_three.setVisibility(View.GONE);
                rl_scene_four.setVisibility(View.GONE);
                iv_panel_set.setImageDrawable(getResources().getDrawable(R.mipmap.ic_light_2_set));
            }else if(devlistBean.getDev_type()==15){
                title_tv.setText("三路灯光面板");
                rl_scene_four.setVisibility(View.GONE);
                iv_panel_set.setImageDrawable(getResources().getDrawable(R.mipmap.ic_light_3_set));
            }else if(devlistBean.getDev_type()==48 || devlistBean.getDev_type()==93){
                title_tv.setText("四路灯光面板");
                iv_panel_set.setImageDrawable(getResources().getDrawable(R.mipmap.ic_scene_panel_set));
            }else if(devlistBean.getDev_type()==111){
                title_tv.setText("继电器");
                iv_panel_set.setImageDrawable(getResources().getDrawable(R.mipmap.ic_scene_panel_set));
            }
            // Rows are filled by each endpoint's index, not its list position, so an endpoint with
            // index 3 stored first still lands in the third row; indexes outside 1 to 4 are
            // skipped.
            for (int i = 0; i < devlistBean.getEndpoints().size(); i++) {
                // An exception from one endpoint is swallowed so the remaining rows are still
                // filled.
                try {
                    DevicePropertyBean.EndpointsBean endpointsBean = devlistBean.getEndpoints().get(i);
                    if (endpointsBean.getIndex()==1) {
                        tv_scene_ed_one.setText(devlistBean.getEndpoints().get(i).getDevname());
                    }else if (endpointsBean.getIndex()==2) {
                        tv_scene_ed_two.setText(devlistBean.getEndpoints().get(i).getDevname());
                    }else if (endpointsBean.getIndex()==3) {
                        tv_scene_ed_three.setText(devlistBean.getEndpoints().get(i).getDevname());
                    }else if (endpointsBean.getIndex()==4) {
                        tv_scene_ed_four.setText(devlistBean.getEndpoints().get(i).getDevname());
                    }
                }catch (Exception e){

                }

            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both title buttons post the device before finishing, so the caller gets the renamed
        // endpoints whichever way the user leaves.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback();
                finish();
            }
        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback();
                finish();
            }
        });

        rl_scene_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is stored before the name screen opens because onActivityResult and the
                // cfg reply both read it later.
                position=0;
                cfgScene(tv_scene_ed_one.getText().toString());
            }
        });

        rl_scene_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=1;
                cfgScene(tv_scene_ed_two.getText().toString());
            }
        });

        rl_scene_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=2;
                cfgScene(tv_scene_ed_three.getText().toString());
            }
        });

        rl_scene_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=3;
                cfgScene(tv_scene_ed_four.getText().toString());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Only device/cfg_reply is handled; other commands are ignored.
        switch (event.getCmd()) {
            case "device/cfg_reply": //情景
                // No request id is checked, so code 0 updates whichever row position names when
                // the reply arrives; after tapping the second row (position 1), the second label
                // shows nickname.
                if(event.getCode() ==0){
                    Toast.makeText(this,"配置成功",Toast.LENGTH_LONG).show();
                    try {
                        if (position==0){
                            tv_scene_ed_one.setText(nickname);
                        }else if (position==1){
                            tv_scene_ed_two.setText(nickname);
                        }else if (position==2){
                            tv_scene_ed_three.setText(nickname);
                        }else if (position==3){
                            tv_scene_ed_four.setText(nickname);
                        }
                    }catch (Exception e){

                    }
                }else {
                    Toast.makeText(this,"配置失败",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The request code must match the check in onActivityResult.
     */
    public void cfgScene(String devName){
        Intent intent = new Intent(DevicePanelSettingActivity.this, SetSceneNameActivity.class);
        intent.putExtra("nickname",devName);
        intent.putExtra("setType", "passageway");
        startActivityForResult(intent, Const.SCENE_DATA_CHANGE_NAME);
    }
    /**
     * 通知情景面板配置已变更
     */
    private void callback() {
        // Endpoint names were already changed in onActivityResult before the gateway answered, so
        // the posted bean includes them even after a failed reply.
        EventBus.getDefault().post(new AnyEventType("scene_change_new", 0,devlistBean));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled rename or another request code leaves the device untouched.
        if(resultCode == RESULT_OK && requestCode == Const.SCENE_DATA_CHANGE_NAME) {
            nickname = data.getStringExtra("nickname");
            // One request number is shared by the TCP frame and the MQTT message.
            int req = Utils.getReq();
            // The key joins gwno and gwtype; it selects the TCP connection and the Wi-Fi check.
            String gatewayKey = devlistBean.getGwno() + devlistBean.getGwtype();
            // The row at position maps to the endpoint whose index is position + 1, as in initView.
            // The name is set before the config JSON is built so the request carries it.
            for (DevicePropertyBean.EndpointsBean endpointsBean : devlistBean.getEndpoints()) {
                if (endpointsBean.getIndex() == position + 1) {
                    endpointsBean.setDevname(nickname);
                }
            }
            // The JSON is built from the whole device, so every endpoint name goes out, not just
            // the renamed one.
            JSONObject jsonObject = ActionUtil.deviceConfigAction(req, devlistBean, "device/cfg");
            byte[] buf = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "device/cfg");
            TaskCenter.sharedCenter().send(buf, gatewayKey);

            // The MQTT topic is /cloud/<gwtype>/<gwno>/, the reverse of the key's order.
            String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/");
            // Each new message replaces the one saved earlier under mqttmsg.
            SharedPreUtil.saveString(DevicePanelSettingActivity.this, "mqttmsg", mqttmsg);
            boolean wifiConnected = Config.isWifiConnected(DevicePanelSettingActivity.this, gatewayKey);
            // The TCP send above always runs; the MQTT publish happens only when isWifiConnected
            // returns true for this gateway.
            if (wifiConnected) {
                MqttUtil.getInstance().publish(mqttmsg, true, 0);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The event is posted first, then the key passes to super so the default back handling
            // still runs.
            callback();
        }
        return super.onKeyDown(keyCode, event);
    }
}
