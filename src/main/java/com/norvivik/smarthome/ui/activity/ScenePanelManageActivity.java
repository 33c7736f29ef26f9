/*
 * Lets the user pick at most one scene on a gateway and returns its uuid to the caller. initData
 * first looks for cached scenes in the local database and marks the one matching the incoming uuid
 * as checked. If none are cached, it asks the gateway with scene/sync over TCP and, when
 * Config.isWifiConnected allows, over MQTT. The scene/sync_reply event then fills the adapter.
 * Taps toggle the selection and update uuid, which the 完成 button returns under
 * "intelSceneListBean".
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.ScenePanelManageAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ScenePanelManageActivity extends BaseActivity {
    public String udpGwon;
    public RelativeLayout title_right_bg;
    public ListView recyclerView;
    public ScenePanelManageAdapter sceneManageAdapter;
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
    public RelativeLayout title_left_bg;
    public TextView title_tv;
    public TextView title_tv_right;
    /**
     * The selected scene uuid. It starts as the intent's uuid extra, becomes "" when nothing is
     * selected, and is what the done button returns.
     */
    public String uuid;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        // Only scene/sync_reply is handled. The synced list replaces scenelistBeans, so later taps
        // act on it. Unlike initData's cached path, no item is checked against uuid here.
        switch (anyEventType.getCmd()) {
            case "scene/sync_reply":
                SceneListGetBean sceneListGetBean = (SceneListGetBean) anyEventType.getObj();
                if (sceneListGetBean != null && sceneListGetBean.getScene_list() != null) {
                    scenelistBeans = sceneListGetBean.getScene_list();
                    sceneManageAdapter.setDatas(scenelistBeans);
                }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_panel_manage;
    }

    @Override
    public void initView() {
        // udpGwon must be at least 8 characters long. initData splits it into its first 8
        // characters and the rest, for both the database lookup and the MQTT topic.
        udpGwon = getIntent().getStringExtra("udpGwon");
        uuid = getIntent().getStringExtra("uuid");
        title_right_bg = findView(R.id.title_right_bg);
        title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("完成");
        recyclerView = findView(R.id.rv_scene_manage);
        sceneManageAdapter = new ScenePanelManageAdapter(this, null);
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);
    }

    @Override
    public void initData() {
        title_tv.setText(getResources().getString(R.string.intelligence_scene_select));
        scenelistBeans = MyDbHelper.qureySceneByid(udpGwon.substring(0, 8), udpGwon.substring(8));
        if (scenelistBeans != null && scenelistBeans.size() > 0) {
            for (SceneListGetBean.ScenelistBean bean : scenelistBeans) {
                if (bean.getScene_uuid().equals(uuid)) {
                    bean.setCheck(true);
                }
            }
            sceneManageAdapter.setDatas(scenelistBeans);
        } else {
            // With nothing cached, a sync request goes out with a fresh request number. It is
            // always sent over TCP and over MQTT only if Config.isWifiConnected allows. The answer
            // arrives later through EventBus.
            int req = Utils.getReq();
            JSONObject object = ActionUtil.normalAction(req, "scene/sync");
            byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), udpGwon, "scene/sync");
            TaskCenter.sharedCenter().send(bytes, udpGwon);
            String mqttMsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
            if (Config.isWifiConnected(getActivity(), udpGwon)) {
                MqttUtil.getInstance().publish(mqttMsg, true, 0);
            }
        }
    }

    @Override
    public void initListener() {
        // The back arrow closes without setting a result, so the caller gets Android's default
        // cancelled result and the selection is discarded.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // uuid may be "" here if the user deselected every scene.
                data.putExtra("intelSceneListBean", uuid);// 场景uid
                setResult(RESULT_OK, data);
                finish();
            }
        });
        sceneManageAdapter.setListener(new ScenePanelManageAdapter.OnSceneDelteClickListener() {
            @Override
            public void onSceneDelteClick(SceneListGetBean.ScenelistBean bean) {
                // Single-select toggle: uuid is cleared, then the tapped scene becomes checked
                // only if it was unchecked, and every other row is unchecked. With B checked,
                // tapping A checks A, unchecks B and sets uuid to A's uuid. Tapping A again
                // unchecks every row and leaves uuid as "".
                uuid = "";
                for (int i = 0; i < scenelistBeans.size(); i++) {
                    if (bean.getScene_uuid().equals(scenelistBeans.get(i).getScene_uuid()) && !scenelistBeans.get(i).isCheck()) {
                        scenelistBeans.get(i).setCheck(true);
                        uuid = bean.getScene_uuid();
                    } else {
                        scenelistBeans.get(i).setCheck(false);
                    }
                }
                sceneManageAdapter.setDatas(scenelistBeans);
            }

        });
    }


    @Override
    public void onHttpSuccess(int serviceID, Message msg) {
        super.onHttpSuccess(serviceID, msg);

    }

    @Override
    public void onHttpError(int serviceID, String failureMsg) {
        super.onHttpError(serviceID, failureMsg);
    }

    @Override
    public void onClick(View v, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public String getHomeId() {
        return null;
    }
}
