/*
 * Lets the user bind a scene to each of the four buttons of a scene panel device and pushes that
 * binding to the gateway. initView parses the device JSON from the "Bean" extra, derives the
 * gateway key udpGwon and labels each button from the local scene table. Tapping a row records its
 * slot in position and opens ScenePanelManageActivity through cfgScene. The chosen uuid comes back
 * in onActivityResult, which sends a scenepanel/cfg command over TCP and, when Config allows, over
 * MQTT. The scenepanel/cfg_reply event then writes the uuid into the device copy and relabels that
 * slot, and leaving posts the updated device through callback.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ScenePanelSettingActivity extends BaseActivity {
    public RelativeLayout title_right_bg,title_left_bg,rl_scene_one,rl_scene_two,rl_scene_three,rl_scene_four;
    /**
     * Parsed from the "Bean" extra in initView. Each endpoint's first property value holds its
     * bound scene uuid; a successful reply updates it in place, and callback posts it back.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;
    public TextView tv_panel_one,tv_scene_ed_two,tv_scene_ed_three,tv_scene_ed_four;


    /**
     * Gateway number followed by gateway type. It is the TCP send target and is split at character
     * 8 to build the MQTT topic, so it needs at least 8 characters.
     */
    public String udpGwon;
    /**
     * Zero-based endpoint list slot of the last tapped row, 0 to 3. onActivityResult and the reply
     * handler both read it after the round trip, so they act on whichever slot was tapped last.
     */
    public int position = 0;
    /**
     * Scene uuid returned by the picker and kept for the reply handler. An empty string means the
     * slot is being cleared.
     */
    public String uuid;

    /**
     * Posts the current device copy under "scene_change_new" so a subscriber can pick up bindings
     * changed here. It runs from both title buttons and from the back key.
     */
    private void callback() {
        AnyEventType anyEventType = new AnyEventType("scene_change_new", 0, devlistBean);
        EventBus.getDefault().post(anyEventType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


        // Both title buttons publish the device before closing, so listeners receive any bindings
        // updated by replies before the screen goes away.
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
        // Each row stores its zero-based slot and then passes that endpoint's current uuid to the
        // picker. Slots follow endpoint list order, e.g. rl_scene_three reads
        // getEndpoints().get(2).
        rl_scene_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 0;
                cfgScene(devlistBean.getEndpoints().get(position)
                        .getProperties().get(0).getValue().toString());
            }
        });
        rl_scene_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 1;
                cfgScene(devlistBean.getEndpoints().get(position)
                        .getProperties().get(0).getValue().toString());
            }
        });
        rl_scene_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 2;
                cfgScene(devlistBean.getEndpoints().get(position)
                        .getProperties().get(0).getValue().toString());
            }
        });
        rl_scene_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 3;
                cfgScene(devlistBean.getEndpoints().get(position)
                        .getProperties().get(0).getValue().toString());
            }
        });

    }


    @Override
    public void initView() {
        // trim() needs the extra to be present, so callers must pass the device JSON under "Bean".
        String beanStr = getIntent().getStringExtra("Bean");
        Gson gson = new Gson();
        devlistBean = gson.fromJson(beanStr.trim(), DevicePropertyBean.DevicelistBean.class);
        title_right_bg = findView(R.id.title_right_bg);
        title_left_bg = findView(R.id.title_left_bg);
         rl_scene_one = findView(R.id.rl_scene_one);
         rl_scene_two = findView(R.id.rl_scene_two);
         rl_scene_three = findView(R.id.rl_scene_three);
         rl_scene_four = findView(R.id.rl_scene_four);
        tv_panel_one = findView(R.id.tv_panel_one);
        tv_scene_ed_two = findView(R.id.tv_scene_ed_two);
        tv_scene_ed_three = findView(R.id.tv_scene_ed_three);
        tv_scene_ed_four = findView(R.id.tv_scene_ed_four);

        TextView tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.intelligence_scene_panel));
        tv_right.setText("确定");
        // The right title button is hidden, so closing goes through the left button or the back
        // key.
        title_right_bg.setVisibility(View.GONE);
  // Labels are chosen by each endpoint's getIndex() value (1 to 4), not by list order. For
  // example, an endpoint at list slot 0 with index 2 labels tv_scene_ed_two. An index outside 1 to
  // 4, or a uuid with no local scene, leaves that label as laid out.
  if (devlistBean != null && devlistBean.getEndpoints() != null) {
            udpGwon = devlistBean.getGwno() + devlistBean.getGwtype();
            for (int i=0;i<devlistBean.getEndpoints().size();i++){
                // A failure on one endpoint, such as an empty property list, is swallowed so the
                // remaining labels still load.
                try {
                    SceneListGetBean.ScenelistBean intelSceneListBean = MyDbHelper.qureySceneByuuid(devlistBean.getEndpoints().get(i)
                            .getProperties().get(0).getValue().toString());
                   if (intelSceneListBean != null) {
                       if (devlistBean.getEndpoints().get(i).getIndex() == 1) {
                           tv_panel_one.setText(intelSceneListBean.getScene_name());
                       } else if (devlistBean.getEndpoints().get(i).getIndex() == 2) {
                           tv_scene_ed_two.setText(intelSceneListBean.getScene_name());
                       } else if (devlistBean.getEndpoints().get(i).getIndex() == 3) {
                           tv_scene_ed_three.setText(intelSceneListBean.getScene_name());
                       } else if (devlistBean.getEndpoints().get(i).getIndex() == 4) {
                           tv_scene_ed_four.setText(intelSceneListBean.getScene_name());
                       }
                   }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SCENE_DATA_CHANGE_PANEL_CFG is the request code used by cfgScene.
        if (resultCode == RESULT_OK && requestCode == Const.SCENE_DATA_CHANGE_PANEL_CFG) {
            // Stored in the field because the reply handler needs it later to update the device
            // copy.
            uuid = data.getStringExtra("intelSceneListBean");

            // The same sequence number goes into both the TCP frame and the MQTT message.
            int seq = Utils.getReq();

            // position tells scenePanelCfg which endpoint to bind.
            JSONObject jsonObject = ActionUtil.scenePanelCfg(uuid, seq, "scenepanel/cfg", devlistBean, position);
            byte[] datas = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "scenepanel/cfg");
            TaskCenter.sharedCenter().send(datas, udpGwon);

            // The gateway key is split at character 8: characters after it come first, then the
            // first 8. For a key of "ABCDEFGH01" the topic is "/cloud/01/ABCDEFGH/".
            String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
            String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, seq, topic);
            // The MQTT payload is saved under "mqttmsg" before the check below, so it is stored
            // even when publishing is skipped.
            SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
            // MQTT goes out only when Config.isWifiConnected returns true for this gateway; the
            // TCP send above is unconditional.
            if (Config.isWifiConnected(ScenePanelSettingActivity.this, udpGwon)) {
                MqttUtil.getInstance().publish(mqttMsg, true, 0);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        String cmd = anyEventType.getCmd();
        int code = anyEventType.getCode();
        switch (cmd) {
            case "scenepanel/cfg_reply": {
                // Code 0 is success. Any other code only shows a failure toast and leaves the
                // device copy and the labels unchanged.
                if (code == 0) {
                    Toast.makeText(this, "配置成功", Toast.LENGTH_LONG).show();
                    try {
                        String sceneName;
                        // An empty uuid clears the binding and blanks the label. Otherwise the
                        // uuid is stored and its name is looked up, with a blank label when the
                        // local table has no such scene.
                        if ("".equals(uuid)) {
                            devlistBean.getEndpoints()
                                    .get(position)
                                    .getProperties()
                                    .get(0)
                                    .setValue("");
                            sceneName = "";
                        } else {
                            devlistBean.getEndpoints()
                                    .get(position)
                                    .getProperties()
                                    .get(0)
                                    .setValue(uuid);
                            SceneListGetBean.ScenelistBean intelSceneListBean = MyDbHelper.qureySceneByuuid(uuid);
                            if (intelSceneListBean != null) {
                                sceneName = intelSceneListBean.getScene_name();
                            } else {
                                sceneName = "";
                            }
                        }

                        // Here the label follows position (list slot), not getIndex(). For
                        // example, position 2 updates tv_scene_ed_three.
                        if (position == 0) {
                            tv_panel_one.setText(sceneName);
                        } else if (position == 1) {
                            tv_scene_ed_two.setText(sceneName);
                        } else if (position == 2) {
                            tv_scene_ed_three.setText(sceneName);
                        } else if (position == 3) {
                            tv_scene_ed_four.setText(sceneName);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(this, "配置失败", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_panel_setting;
    }

    @Override
    public void onHttpSuccess(int reqSeq, Message msg) {
        super.onHttpSuccess(reqSeq, msg);
    }

    @Override
    public void onClick(View view, int action) {
    }

    /**
     * Passes the gateway key and the slot's current uuid; the result comes back to
     * onActivityResult under SCENE_DATA_CHANGE_PANEL_CFG.
     */
    public void cfgScene(String uuid) {
        Intent intent = new Intent(this, ScenePanelManageActivity.class);
        intent.putExtra("udpGwon", udpGwon);
        intent.putExtra("uuid", uuid);
        startActivityForResult(intent, Const.SCENE_DATA_CHANGE_PANEL_CFG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back publishes the device and then still falls through to the default key handling,
            // so the key is not consumed here.
            case KeyEvent.KEYCODE_BACK:
                callback();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
