/*
 * Lists the scenes passed in the launching Intent and deletes them through a single gateway.
 * initView reads the gateway key from the udpGwon extra and the auth token from shared
 * preferences. Confirming a delete stores the uuid in deluuid and sends a scene/delete command to
 * that gateway over TCP, and also over MQTT when Config.isWifiConnected returns true. A
 * scene/delete_reply event with code 0 or 29 removes the scene from the local database and calls
 * deleteScene on the presenter. initData then rebuilds the list without the entries that match
 * deluuid.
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
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.SenceManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.SceneManageAdapter;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述：情景管理
 */
public class SceneManageActivity extends BaseActivity {

    public RelativeLayout title_right_bg;
    public TextView title_tv;
    public RelativeLayout title_left_bg;
    public ImageView title_img_right;
    public TextView title_tv_right;

    public ListView recyclerView;
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
    /**
     * Read from the tocket preference key, or an empty string when absent; passed to the presenter
     * after a successful delete reply.
     */
    public String tocken;
    public SenceManagePresenter senceManagePresenter;
    /**
     * Key of the one gateway every delete command goes to. It must be non-null and at least eight
     * characters long for the MQTT topic built in the delete handler.
     */
    public String udpGwon;

    public SceneListGetBean sceneListGetBean;

    public SceneManageAdapter sceneManageAdapter;

    /**
     * Uuid of the last confirmed delete. It is set only after the user confirms, then read by the
     * reply handler and by initData.
     */
    public String deluuid;

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventBusModel) {
        switch (eventBusModel.getCmd()) {

            case "scene/delete_reply":
                // Codes 0 and 29 are both treated as success; any other code only shows a failure
                // toast and leaves the list unchanged.
                if (eventBusModel.getCode() == 0||eventBusModel.getCode() == 29) {

                    MyDbHelper.delSceneByid(deluuid);
                    senceManagePresenter.deleteScene(tocken, deluuid);
                    // initData reads the Intent extra again and drops the rows matching deluuid,
                    // which is how the deleted scene leaves the view.
                    initData();
                } else {
                    Toast.makeText(this, "操作失败", Toast.LENGTH_LONG).show();

                }
                break;
        }
    }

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
        sceneManageAdapter = new SceneManageAdapter(this, null);
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);
        senceManagePresenter = new SenceManagePresenter(this);
        tocken = SharedPreUtil.getString(this, "tocket", "");

    }

    @Override
    public void initData() {
        title_tv.setText(getResources().getString(R.string.intelligence_one));

        sceneListGetBean = (SceneListGetBean) getIntent().getSerializableExtra("sceneListGetBean");
        // When the extra or its scene list is missing, the adapter is not updated and keeps the
        // null data from initView.
        if (sceneListGetBean != null && sceneListGetBean.getScene_list() != null) {
            scenelistBeans = sceneListGetBean.getScene_list();
            // deluuid stays null until the first confirmed delete, so the first call shows the
            // list unfiltered.
            if (deluuid!=null){
                // i-- after a removal rechecks the slot the next element moved into, so adjacent
                // matching rows are all removed.
                for (int i = 0; i < scenelistBeans.size(); i++) {
                    if (scenelistBeans.get(i).getScene_uuid().equals(deluuid)) {
                        scenelistBeans.remove(i);
                        i--;
                    }
                }
            }

            sceneManageAdapter.setDatas(scenelistBeans);

        }
    }

    @Override
    public void initListener() {

        // The back arrow, the 完成 text and the back key all finish with RESULT_OK and an empty
        // Intent.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                setResult(RESULT_OK, result);
                finish();
            }
        });

        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                setResult(RESULT_OK, result);
                finish();
            }
        });


        sceneManageAdapter.setListener(new SceneManageAdapter.OnSceneDelteClickListener() {
            @Override
            public void onSceneDelteClick(String uuid) {
                NormalDialog dialog = new NormalDialog(SceneManageActivity.this);

                dialog.content(getString(R.string.intelligence_delete))
                        .contentGravity(Gravity.BOTTOM)
                        .cornerRadius(8.0f)
                        .contentTextSize(14.0f)
                        .style(1)
                        .titleTextSize(1.0f)
                        .titleLineHeight(0.1f)
                        .titleLineColor(getResources().getColor(R.color.white))
                        .dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.white))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.history_clear_one_history_text)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)})
                        .show();
                // The first listener pairs with the cancel text and the second with the delete
                // text.
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        }, () -> {
                    dialog.dismiss();
                    // deluuid is recorded only on confirmation, so cancelling leaves the previous
                    // value in place.
                    deluuid=uuid;
                    // A fresh request number ties the JSON command to its MQTT wrapper.
                    int req = Utils.getReq();
                    JSONObject object = ActionUtil.intoScene(uuid,req,"scene/delete");
                    byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(),udpGwon,"scene/delete");
                    TaskCenter.sharedCenter().send(bytes,udpGwon);
                    // The topic is /cloud/, then udpGwon from index 8, then /, then its first
                    // eight characters, then /. For udpGwon ABCDEFGH01 this gives
                    // /cloud/01/ABCDEFGH/.
                    String mqttMsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                    if (Config.isWifiConnected( SceneManageActivity.this,udpGwon)){
                        MqttUtil.getInstance().publish(mqttMsg,true,0);

                    }
                    // The message is saved under mqttmsg whether or not it was published.
                    SharedPreUtil.saveString( SceneManageActivity.this,"mqttmsg",mqttMsg);


                }});

            }
        });
    }

    /**
     * Delegates to BaseActivity without handling any tag here.
     */
    @Override
    public void onHttpSuccess(int tag, Message msg) {
        super.onHttpSuccess(tag, msg);
    }

    @Override
    public void onHttpError(int tag, String desc) {
        super.onHttpError(tag, desc);
    }

    /**
     * Item clicks need no action on this screen.
     */
    @Override
    public void onClick(View view, int position) {

    }

    public String getHomeId() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() runs before super, so the result is set on every back press; super still gets
        // the key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent result = new Intent();
            setResult(RESULT_OK, result);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
