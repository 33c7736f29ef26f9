/*
 * Lists the linkage scenes passed in the "sceneListGetBean" extra and deletes them after the user
 * confirms in a dialog. A confirmed delete queues the scene's uuid and sends a "smartlink/delete"
 * message to gateway udpGwon over TCP, and also over MQTT when the Wi‑Fi check passes. Each
 * "smartlink/delete_reply" takes the oldest queued uuid and, on code 0, removes that scene from
 * the database and the shown list. The left title button, "完成" and the back key all finish with
 * RESULT_OK and an empty intent.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.SceneIntelManageAdapter;

import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 管理智能场景
 */
public class SceneIntelManageActivity extends BaseActivity {
    public RelativeLayout title_left_bg;
    public RelativeLayout title_right_bg;
    public ImageView title_img_right;
    public TextView title_tv_right;
    public ListView recyclerView;
    public TextView title_tv;
    public SceneIntelManageAdapter sceneManageAdapter;
    public SceneSmartListGetBean sceneSmartListGetBean;
    /**
     * Gateway id from the intent: the TCP target, split at 8 characters into the MQTT topic.
     */
    public String udpGwon;
    /**
     * The same list object as the bean's linklist, so removals also change the bean; null when no
     * scenes were passed.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> scenelistBeans;
    /**
     * Last uuid clicked, replaced by the queued uuid when a delete reply arrives.
     */
    public String deluuid;
    /**
     * Confirmed deletes in send order, consumed first-in first-out by the reply handler.
     */
    private final List<String> pendingDelUuids = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_manage;
    }

    @Override
    public void initView() {
        udpGwon = getIntent().getStringExtra("udpGwon");
        title_right_bg = findView(R.id.title_right_bg);
        title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_right = findView(R.id.title_img_right);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("完成");

        recyclerView = findView(R.id.rv_scene_manage);
        sceneManageAdapter = new SceneIntelManageAdapter(this, null);
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        sceneManageAdapter.setListener(new SceneIntelManageAdapter.OnSceneDelteClickListener() {
            @Override
            public void onSceneDelteClick(String uuid) {
                // The uuid is kept in a field. Each confirmed delete is also queued, and the delete
                // reply handler takes the queued uuids in order.
                deluuid = uuid;
                // Two buttons: the first cancels, the second confirms the delete.
                NormalDialog dialog = new NormalDialog(SceneIntelManageActivity.this);
                dialog.content(getString(R.string.intelligence_delete))
                        .contentGravity(Gravity.BOTTOM)
                        .cornerRadius(8f)
                        .contentTextSize(14f)
                        .style(1)
                        .titleTextSize(1f)
                        .titleLineHeight(0.1f)
                        .titleLineColor(getResources().getColor(R.color.white))
                        .dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.white))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.history_clear_one_history_text)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)})
                        .show();
                dialog.setOnBtnClickL(() -> {
                    dialog.dismiss();
                    dialog.dismissAnim(new ZoomInExit());

                }, () -> {
                    dialog.dismiss();
                    // Each delete gets its own sequence number.
                    int seq = Utils.getReq();
                    // Queued before sending so a reply can never arrive before its uuid is
                    // waiting.
                    pendingDelUuids.add(uuid);
                    JSONObject jsonObject = ActionUtil.delScene(uuid, seq, "smartlink/delete");
                    byte[] buf = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "smartlink/delete");
                    // 发送数据
                    TaskCenter.sharedCenter().send(buf, udpGwon);
                    // First 8 characters and the rest swapped into the topic; udpGwon must be at
                    // least 8 characters long.
                    String subTopic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                    String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, seq, subTopic);
                    if (Config.isWifiConnected(SceneIntelManageActivity.this, udpGwon)) {
                        MqttUtil.getInstance().publish(msg, true, 0);
                    }
                    // 存储发送内容
                    SharedPreUtil.saveString(SceneIntelManageActivity.this, "mqttmsg", msg);
                });
            }
        });
    }

    @Override
    public void onClick(View v, int type_item_view) {

    }

    public String getHomeId() {
        return null;
    }

    @Override
    public void initData() {
        title_tv.setText(getResources().getString(R.string.intelligence_two));
        sceneSmartListGetBean = (SceneSmartListGetBean) getIntent().getSerializableExtra("sceneListGetBean");
        // A missing extra or linklist shows an empty list and leaves scenelistBeans null.
        if (sceneSmartListGetBean != null && sceneSmartListGetBean.getLinklist() != null) {
            scenelistBeans = sceneSmartListGetBean.getLinklist();
            sceneManageAdapter.setDatas(scenelistBeans);
        } else {
            sceneManageAdapter.setDatas(new ArrayList<>());
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        String cmd = event.getCmd();
        switch (cmd) {
            case "smartlink/delete_reply":
                // Example: confirming A then B queues [A, B]; the first reply handles A, the
                // second B. With an empty queue the last clicked uuid is used.
                if (!pendingDelUuids.isEmpty()) {
                    deluuid = pendingDelUuids.remove(0);
                }
                if (event.getCode() == 0) {
                    MyDbHelper.delIntelSceneByid(deluuid);
                    // Removes every entry with that link_event_id; i-- keeps the element that
                    // shifts into slot i from being skipped.
                    for (int i = 0; i < scenelistBeans.size(); i++) {
                        if (scenelistBeans.get(i).getLink_event_id().equals(deluuid)) {
                            scenelistBeans.remove(i);
                            i--;
                        }
                    }
                    sceneManageAdapter.setDatas(scenelistBeans);
                } else {
                    Toast.makeText(this, "操作失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result is set before finishing; super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHttpSuccess(int tag, Message msg) {
        super.onHttpSuccess(tag, msg);
    }

    @Override
    public void onHttpError(int tag, String desc) {
        super.onHttpError(tag, desc);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
