/*
 * Shows the scene list handed in through the intent and lets the user delete scenes from it.
 * Confirming a delete records the scene uuid in deluuid, then sends a scene/delete request to each
 * distinct gateway that the scene or its devices belong to, over TCP and, when
 * Config.isWifiConnected allows, over MQTT. The matching scene/delete_reply event arrives on the
 * main thread and removes the scene from the local database. It also reports the removal to the
 * presenter with the stored token and rebuilds the list through initData, which filters out the
 * deluuid entry. Each exit path returns RESULT_OK with an empty intent.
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
import com.norvivik.smarthome.ui.adapter.SceneManageAdapter2;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *场景列表
 */
public class SceneManageActivity2 extends BaseActivity {


    public String udpGwon;
    public RelativeLayout title_right_bg;
    public ImageView title_img_right;
    public ListView recyclerView;
    public SceneManageAdapter2 sceneManageAdapter;
    public SceneListGetBean sceneListGetBean;
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
    public RelativeLayout title_left_bg;
    public SenceManagePresenter senceManagePresenter;
    /**
     * Session token read in initView from the shared preferences key "tocket", or an empty string
     * if that key is absent. It is passed to the presenter once a gateway confirms a deletion.
     */
    public String tocken;
    public TextView title_tv;
    public TextView title_tv_right;
    /**
     * Uuid of the scene last confirmed for deletion. A second confirm before the reply arrives
     * overwrites it, so the reply is applied to the newer uuid.
     */
    public String deluuid;
    /**
     * Distinct gateway keys (gwno followed by gwtype) for the scene being deleted. The list is
     * cleared and refilled on every confirm, so it holds only one scene's gateways at a time.
     */
    public List<String> udpGwonList = new ArrayList<>();

    /**
     * Declared sticky, so a scene/delete_reply posted as a sticky event before this activity
     * registered is still delivered on registration. Only that command is handled; any other
     * command passes through the switch with no effect.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "scene/delete_reply":
                // Codes 0 and 29 both take the success path; any other code only shows a failure
                // toast and leaves the list unchanged. The uuid is dropped from the database and
                // the presenter first, then initData rebuilds the adapter from the intent's list
                // while skipping deluuid.
                if (anyEventType.getCode() == 0 || anyEventType.getCode() == 29) {
                    MyDbHelper.delSceneByid(deluuid);
                    senceManagePresenter.deleteScene(tocken, deluuid);
                    initData();
                } else {
                    Toast.makeText(SceneManageActivity2.this, "操作失败", Toast.LENGTH_LONG).show();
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
        // The adapter starts with no data and initData fills it, so the adapter must exist before
        // initData runs.
        sceneManageAdapter = new SceneManageAdapter2(this, null);
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);
        senceManagePresenter = new SenceManagePresenter(this);
        tocken = SharedPreUtil.getString(this, "tocket", "");

    }

    @Override
    public void initData() {

        title_tv.setText(getResources().getString(R.string.intelligence_one));

        // The list is taken from the launching intent rather than the database, so a deleted scene
        // disappears here only because of the deluuid filter below.
        sceneListGetBean = (SceneListGetBean) getIntent()
                .getSerializableExtra("sceneListGetBean");
        if (sceneListGetBean != null && sceneListGetBean.getScene_list() != null) {
            scenelistBeans = sceneListGetBean.getScene_list();
            if (deluuid != null) {
                // Removing at i and then stepping i back keeps the next element from being
                // skipped. With [A, X, X] and deluuid X, i=1 removes the first X, and i drops to 0
                // and is incremented back to 1. Index 1 is then checked again and now holds the
                // second X.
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

    public String getHomeId() {
        return null;
    }

    @Override
    public void initListener() {
        // The back arrow and the 完成 text behave the same: each sets RESULT_OK with an empty intent
        // and closes the screen.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dataIntent = new Intent();
                SceneManageActivity2.this.setResult(RESULT_OK, dataIntent);
                finish();
            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dataIntent = new Intent();
                SceneManageActivity2.this.setResult(RESULT_OK, dataIntent);
                finish();
            }
        });
        sceneManageAdapter
                .setListener(new SceneManageAdapter2.OnSceneDelteClickListener() {
                    @Override
                    public void onSceneDelteClick(final SceneListGetBean.ScenelistBean bean) {
                        // The dialog buttons are ordered cancel, then confirm, and the red colour
                        // goes with the confirm text.
                        final NormalDialog dialog = new NormalDialog(SceneManageActivity2.this);
                        dialog.content(getString(R.string.intelligence_delete)).contentGravity(80)
                                .cornerRadius(8.0f).contentTextSize(14.0f).style(1)
                                .titleTextSize(1f).titleLineHeight(0.1f).titleLineColor(getResources().getColor(R.color.white))
                                .dividerColor(getResources().getColor(R.color.line_color2))
                                .titleTextColor(getResources().getColor(R.color.white))
                                .btnText(new String[]{getString(R.string.cancel), getString(R.string.history_clear_one_history_text)})
                                .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)}).show();

                        dialog.setOnBtnClickL(new OnBtnClickL[]{
                                () -> {
                                    dialog.dismiss();
                                    dialog.dismissAnim(new ZoomInExit());
                                }, () -> {
                            dialog.dismiss();
                            // Stored on confirm so the delete reply handler knows which scene to
                            // drop.
                            deluuid = bean.getScene_uuid();
                            int ret;
                            // Gateways are keyed as gwno + gwtype. The scene's own gateway goes in
                            // first, and each device adds its gateway only if that key is not
                            // already present. A scene spread over two gateways therefore sends
                            // exactly two requests.
                            udpGwonList.clear();
                            udpGwonList.add(bean.getGwno() + bean.getGwtype());
                            if (bean.getDevices().size() > 0) {
                                for (int i = 0; i < bean.getDevices().size(); i++) {
                                    if (!udpGwonList.contains(bean.getDevices().get(i).getGwno() + bean.getDevices().get(i).getGwtype())) {
                                        udpGwonList.add(bean.getDevices().get(i).getGwno() + bean.getDevices().get(i).getGwtype());
                                    }
                                }
                            }
                            for (int i = 0; i < udpGwonList.size(); i++) {
                                // Each gateway gets a fresh request number. The same JSON goes out
                                // twice: as a framed byte packet through the TCP task center and
                                // as an MQTT message.
                                ret = Utils.getReq();
                                JSONObject object = ActionUtil.intoScene(deluuid, ret, "scene/delete");
                                String sss = object.toString();
                                byte[] ccc = SocketSendMessageUtils.setConversion(sss, udpGwonList.get(i), "scene/delete");
                                TaskCenter.sharedCenter()
                                        .send(ccc, udpGwonList.get(i));
                                // The key is split at character 8, so a key "ABCDEFGHxy" gives the
                                // topic "/cloud/xy/ABCDEFGH/". Keys must therefore have at least 8
                                // characters.
                                String mqttMsg = SocketSendMessageUtils.setConversionMqtt(object, ret, "/cloud/" + udpGwonList.get(i).substring(8) + "/" + udpGwonList.get(i).substring(0, 8) + "/");
                                // This value is overwritten on each pass, so after the loop the
                                // preference holds only the last gateway's MQTT message.
                                SharedPreUtil.saveString(SceneManageActivity2.this, "mqttmsg", mqttMsg);

                                // The MQTT publish depends on Config.isWifiConnected for that
                                // gateway, while the TCP send above happens regardless.
                                if (Config.isWifiConnected(SceneManageActivity2.this, udpGwonList.get(i))) {
                                    MqttUtil.getInstance().publish(mqttMsg, true, 0);
                                }
                            }
                        },
                        });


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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back the result is set and finish is called, and super still runs its own key
        // handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent dataIntent = new Intent();
            SceneManageActivity2.this.setResult(RESULT_OK, dataIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
