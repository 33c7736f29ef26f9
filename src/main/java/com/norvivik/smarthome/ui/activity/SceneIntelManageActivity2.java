/*
 * Shows the linkage entries passed in the launching Intent and deletes one when the user asks.
 * Tapping an entry's delete control stores its link_event_id in deluuid and opens a confirm
 * dialog. Confirming gathers the distinct gateway keys the entry touches and sends a
 * smartlink/delete command to each over TCP, and also over MQTT when Config.isWifiConnected
 * returns true for that key. Nothing is removed locally until a smartlink/delete_reply event with
 * code 0 arrives. That reply deletes the row from the database and the list, using the deluuid
 * saved earlier. Every exit path returns RESULT_OK with an empty Intent.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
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
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.SceneIntelManageAdapter2;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SceneIntelManageActivity2 extends BaseActivity {

    public RelativeLayout title_right_bg;
    public TextView title_tv;
    public RelativeLayout title_left_bg;
    public ImageView title_img_right;
    public TextView title_tv_right;
    public ListView recyclerView;
    /**
     * Backing list for the adapter, taken from the Intent extra in initData and edited in place
     * when a delete reply succeeds; it stays null when the extra or its link list is missing.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> scenelistBeans;

    public SceneSmartListGetBean sceneSmartListGetBean;
    public String udpGwon;

    public SceneIntelManageAdapter2 sceneManageAdapter;

    /**
     * Id of the entry last chosen for deletion. It is written as soon as the delete control is
     * tapped, before the user confirms, and read later by the reply handler, so a later tap
     * replaces it even if no command was sent.
     */
    public String deluuid;
    /**
     * Distinct gateway keys, each a gateway number followed by a gateway type, for the entry being
     * deleted; cleared and rebuilt on each confirmed delete.
     */
    public List<String> udpGwonList = new ArrayList<>();

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventBusModel) {
        // A sticky MAIN subscriber, so it runs on the UI thread. Only the smartlink/delete_reply
        // command is handled; any other command falls through and is ignored.
        switch (eventBusModel.getCmd()) {

            case "smartlink/delete_reply":
                // Zero is the only success code. The row is removed from the database first and
                // then from the in-memory list; any other code only shows a failure toast.
                if (eventBusModel.getCode() == 0) {
                    MyDbHelper.delIntelSceneByid(deluuid);
                    // Removes every row whose id equals deluuid, and i-- rechecks the slot the
                    // next element shifted into. Example: ids [a, x, x, b] with deluuid x: at i=1
                    // the first x is removed and i drops to 0, the loop returns to 1, removes the
                    // second x, and leaves [a, b].
                    for (int i = 0; i < scenelistBeans.size(); i++) {
                        if (scenelistBeans.get(i).getLink_event_id().equals(deluuid)) {
                            scenelistBeans.remove(i);
                            i--;
                        }
                    }
                    // The same list object is handed back to the adapter so the view shows the
                    // removal.
                    sceneManageAdapter.setDatas(scenelistBeans);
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
        title_right_bg = (RelativeLayout) findView(R.id.title_right_bg);
        title_tv = (TextView) findView(R.id.title_tv);
        title_left_bg = (RelativeLayout) findView(R.id.title_left_bg);

        title_right_bg.setVisibility(View.VISIBLE);
        title_img_right = (ImageView) findView(R.id.title_img_right);
        title_tv_right = (TextView) findView(R.id.title_tv_right);
        title_tv_right.setText("完成");
        recyclerView = (ListView) findView(R.id.rv_scene_manage);
        // The adapter starts with null data; initData supplies the list after the views are bound.
        sceneManageAdapter = new SceneIntelManageAdapter2(this, null);
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);

    }

    @Override
    public void initData() {
        title_tv.setText(getResources().getString(R.string.intelligence_two));

        sceneSmartListGetBean = (SceneSmartListGetBean) getIntent().getSerializableExtra("sceneListGetBean");
        if (sceneSmartListGetBean != null && sceneSmartListGetBean.getLinklist() != null) {
            scenelistBeans = sceneSmartListGetBean.getLinklist();
            sceneManageAdapter.setDatas(scenelistBeans);

        } else {
            // With no usable extra the adapter gets an empty list, while scenelistBeans itself is
            // left unset.
            sceneManageAdapter.setDatas(new ArrayList<SceneSmartListGetBean.SceneLinkListBean>());
        }
    }

    @Override
    public void initListener() {

        // The back arrow and the right-hand 完成 text both close the screen with result -1, which
        // equals Activity.RESULT_OK.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                setResult(-1, result);
                finish();
            }
        });

        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                setResult(-1, result);
                finish();
            }
        });


        sceneManageAdapter.setListener(new SceneIntelManageAdapter2.OnSceneDelteClickListener() {
            @Override
            public void onSceneDelteClick(SceneSmartListGetBean.SceneLinkListBean bean) {
                // deluuid is set here, before the user has confirmed in the dialog.
                deluuid = bean.getLink_event_id();
                NormalDialog dialog = new NormalDialog(SceneIntelManageActivity2.this);

                ((NormalDialog) ((NormalDialog) ((NormalDialog) ((NormalDialog) dialog.content(getString(R.string.intelligence_delete))
                        .contentGravity(80)
                        .cornerRadius(8.0f)
                        .contentTextSize(14.0f)
                        .style(1)
                        .titleTextSize(1.0f))
                        .titleLineHeight(0.1f)
                        .titleLineColor(getResources().getColor(R.color.white))
                        .dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.white)))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.history_clear_one_history_text)}))
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)}))
                        .show();
                // Listeners are matched to the button texts by position: the first closes the
                // dialog as cancel and the second performs the delete.
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        }, () -> {
                    dialog.dismiss();
                    // The entry's own gateway key goes in first. Trigger action and condition
                    // devices add their keys only if not already present, so each gateway gets one
                    // command. Example: an entry on G1 with action devices on G1 and G2 and a
                    // condition device on G2 gives [G1, G2].
                    udpGwonList.clear();
                    udpGwonList.add(bean.getGwno()+bean.getGwtype());
                    // Either trigger part may be null or have an empty device list, and such parts
                    // add no keys.
                    if (bean.getTrg_action()!=null){

                         SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean trg_action = bean.getTrg_action();
                        if (!ListUtil.isEmpty(trg_action.getDevices())){

                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean sceneLinkTryDeviceBean : trg_action.getDevices()) {
                                if (!udpGwonList.contains(sceneLinkTryDeviceBean.getGwno()+sceneLinkTryDeviceBean.getGwtype())){
                                    udpGwonList.add(sceneLinkTryDeviceBean.getGwno()+sceneLinkTryDeviceBean.getGwtype());
                                }

                            }
                        }
                    }
                    if (bean.getTrg_condition()!=null){
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trg_condition = bean.getTrg_condition();
                        if (!ListUtil.isEmpty(trg_condition.getDevices())){

                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean sceneLinkTryDeviceBean : trg_condition.getDevices()) {
                                if (!udpGwonList.contains(sceneLinkTryDeviceBean.getGwno()+sceneLinkTryDeviceBean.getGwtype())){
                                    udpGwonList.add(sceneLinkTryDeviceBean.getGwno()+sceneLinkTryDeviceBean.getGwtype());
                                }
                            }

                        }
                    }


                    // 向涉及的每个网关（网关号+网关类型）发送删除指令
                    for (int i = 0; i < udpGwonList.size(); i++) {
                        // Each gateway gets its own request number, used both inside the JSON
                        // command and in its MQTT wrapper.
                        int req = Utils.getReq();

                        JSONObject object =
                                ActionUtil.delScene(deluuid,req,"smartlink/delete");
                        byte[] messagebyte = SocketSendMessageUtils.setConversion(object.toString(), udpGwonList.get(i),"smartlink/delete");
                        TaskCenter.sharedCenter().send(messagebyte,udpGwonList.get(i));
                        // The topic places the key from index 8 onward after /cloud/ and its first
                        // eight characters after that, so each key must be at least eight
                        // characters long or substring throws. Example: key ABCDEFGH01 gives
                        // /cloud/01/ABCDEFGH/.
                        String setsendmqttmsg = SocketSendMessageUtils.setConversionMqtt(object, req,"/cloud/" + udpGwonList.get(i).substring(8) + "/" +  udpGwonList.get(i).substring(0, 8) + "/");
                        // This value is overwritten under mqttmsg on every pass, so after the loop
                        // only the last gateway's message is stored.
                        SharedPreUtil.saveString( SceneIntelManageActivity2.this,"mqttmsg",setsendmqttmsg);
                        // Every gateway receives the TCP send; the MQTT publish is added only when
                        // this check passes for that key.
                        if (Config.isWifiConnected( SceneIntelManageActivity2.this,udpGwonList.get(i))){
                            MqttUtil.getInstance().publish(setsendmqttmsg,true,0);
                        }
                    }

                }});

            }
        });
    }

    /**
     * Delegates to BaseActivity; this screen handles no HTTP tag of its own.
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
        // finish() runs before super, so the RESULT_OK result is set whenever back is pressed;
        // super still receives the key event afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent result = new Intent();
            setResult(-1, result);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
