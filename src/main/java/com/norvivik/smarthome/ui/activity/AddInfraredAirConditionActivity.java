/*
 * Shows eight key rows of one infrared air-conditioner remote, colors each row by whether its key
 * id has been learned, and lets the user learn, relearn or delete keys. The remote arrives as JSON
 * in the launching intent, and its key ids are copied into stringList, which every redraw reads. A
 * tap either sends a key_set request directly or opens a dialog that leads to a key_del request, a
 * learning screen, or both. Requests go out over the TCP task center and, when the connection
 * check passes, over MQTT. EventBus replies and the learning screen's result update stringList and
 * redraw the rows.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norvivik.smarthome.model.bean.InfraredGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipInfraredStuDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddInfraredAirConditionActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public RelativeLayout title_right_bg;
    public TextView tv_infrared_air_top;
    /**
     * Rows 1 to 6 stand for key ids 2 to 7, row 7 for key id 0 and row 8 for key id 1;
     * initViewState and initListener both rely on this mapping, so they must change together.
     */
    public RelativeLayout rl_infrared_air_1;
    public RelativeLayout rl_infrared_air_2;
    public RelativeLayout rl_infrared_air_3;
    public RelativeLayout rl_infrared_air_4;
    public RelativeLayout rl_infrared_air_5;
    public RelativeLayout rl_infrared_air_6;
    public RelativeLayout rl_infrared_air_7;
    public RelativeLayout rl_infrared_air_8;
    public ImageView iv_infrared_air_1;
    public ImageView iv_infrared_air_2;
    public ImageView iv_infrared_air_3;
    public ImageView iv_infrared_air_4;
    public ImageView iv_infrared_air_5;
    public ImageView iv_infrared_air_6;
    public ImageView iv_infrared_air_7;
    public ImageView iv_infrared_air_8;
    public TextView tv_infrared_air_1;
    public TextView tv_infrared_air_2;
    public TextView tv_infrared_air_3;
    public TextView tv_infrared_air_4;
    public TextView tv_infrared_air_5;
    public TextView tv_infrared_air_6;
    public TextView tv_infrared_air_7;
    public TextView tv_infrared_air_8;

    /**
     * Remote parsed in initData; its key_id is overwritten with the tapped key before a dialog
     * action, and the reply handler and onActivityResult read it back.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;
    /**
     * Key ids currently learned on this remote. It is created in initView, so initView has to run
     * before initData fills it; it can hold an id more than once after repeated learning results.
     */
    public List<Integer> stringList;
    /**
     * Read with default 0; only the value 1 changes behaviour: it hides the top hint and lets a
     * tap on a learned key send key_set directly.
     */
    public int infraredType;//是否匹配过来的 1不是，有学习遥控且可以删除的

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_air_condition;
    }

    @Override
    public void initData() {
        // The "Bean" extra is required: a missing extra makes beanJson null and trim() throws.
        String beanJson = getIntent().getStringExtra("Bean");
        infraredType = getIntent().getIntExtra("infraredType", 0);
        // The JSON is trimmed before parsing; if Gson yields null or the key list is null,
        // stringList stays empty and every row is drawn grey.
        infraredGetBean = new Gson().fromJson(beanJson.trim(), InfraredGetBean.InfraredListBean.class);
        if (infraredGetBean != null && infraredGetBean.getKey_list() != null) {
            // Clearing first keeps a second call from appending the same ids again.
            stringList.clear();
            for (int i = 0; i < infraredGetBean.getKey_list().size(); i++) {
                stringList.add(infraredGetBean.getKey_list().get(i).getKey_id());
            }
        }
        initViewState();
    }

    private void initViewState() {

        // Every row is reset to grey first, so a key removed from stringList loses its highlight
        // on the next redraw instead of keeping the old color.
        int grey = getResources().getColor(R.color.darker_gray);

        iv_infrared_air_1.setColorFilter(grey);
        tv_infrared_air_1.setTextColor(grey);
        iv_infrared_air_2.setColorFilter(grey);
        tv_infrared_air_2.setTextColor(grey);
        iv_infrared_air_3.setColorFilter(grey);
        tv_infrared_air_3.setTextColor(grey);
        iv_infrared_air_4.setColorFilter(grey);
        tv_infrared_air_4.setTextColor(grey);
        iv_infrared_air_5.setColorFilter(grey);
        tv_infrared_air_5.setTextColor(grey);
        iv_infrared_air_6.setColorFilter(grey);
        tv_infrared_air_6.setTextColor(grey);
        iv_infrared_air_7.setColorFilter(grey);
        tv_infrared_air_7.setTextColor(grey);
        iv_infrared_air_8.setColorFilter(grey);
        tv_infrared_air_8.setTextColor(grey);

        // Learned rows 1 to 6 share one color, and lookup by contains() means order and duplicates
        // in stringList do not matter. Example: stringList [2, 0] colors row 1 with text_main and
        // row 7 with text_blue_0, leaving the rest grey.
        int learnedColor = getResources().getColor(R.color.text_main);

        if (stringList.contains(2)) {
            iv_infrared_air_1.setColorFilter(learnedColor);
            tv_infrared_air_1.setTextColor(learnedColor);
        }

        if (stringList.contains(3)) {
            iv_infrared_air_2.setColorFilter(learnedColor);
            tv_infrared_air_2.setTextColor(learnedColor);
        }

        if (stringList.contains(4)) {
            iv_infrared_air_3.setColorFilter(learnedColor);
            tv_infrared_air_3.setTextColor(learnedColor);
        }

        if (stringList.contains(5)) {
            iv_infrared_air_4.setColorFilter(learnedColor);
            tv_infrared_air_4.setTextColor(learnedColor);
        }

        if (stringList.contains(6)) {
            iv_infrared_air_5.setColorFilter(learnedColor);
            tv_infrared_air_5.setTextColor(learnedColor);
        }

        if (stringList.contains(7)) {
            iv_infrared_air_6.setColorFilter(learnedColor);
            tv_infrared_air_6.setTextColor(learnedColor);
        }

        // Rows 7 and 8 (key ids 0 and 1) each get a color of their own instead of the shared
        // learned color.
        if (stringList.contains(0)) {
            int highlight = getResources().getColor(R.color.text_blue_0);
            iv_infrared_air_7.setColorFilter(highlight);
            tv_infrared_air_7.setTextColor(highlight);
        }

        if (stringList.contains(1)) {
            int highlight = getResources().getColor(R.color.room_light_pag);
            iv_infrared_air_8.setColorFilter(highlight);
            tv_infrared_air_8.setTextColor(highlight);
        }

        // The hint is only hidden here, never shown again, since infraredType does not change
        // after initData.
        if (infraredType == 1) {
            tv_infrared_air_top.setVisibility(View.GONE);
        }


    }

    @Override
    public void initListener() {

        // Both title areas end the screen through back(), so the caller gets RESULT_OK either way.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Each row passes its own key id, following the same mapping as initViewState.
        rl_infrared_air_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });

        rl_infrared_air_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });

        rl_infrared_air_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });

        rl_infrared_air_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });

        rl_infrared_air_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });

        rl_infrared_air_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(7);
            }
        });

        rl_infrared_air_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });

        rl_infrared_air_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });

    }

    /**
     * The caller always sees a successful result.
     */
    private void back() {
        // The intent carries no extras; only the result code tells the caller anything.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Decides what a tap on key vm does. Apart from the direct key_set case, it opens a bottom
     * dialog in mode 1 when vm is learned and mode 0 otherwise, and the dialog reports the chosen
     * action through clickRight.
     */
    private void initVm(final int vm) {

        // For a learned key on a 1-type remote, this sends key_set with op 22 and shows no dialog.
        // The progress dialog it opens is dismissed by the key_set_reply.
        if (infraredType == 1 && stringList.contains(vm)) {
            initStuType(22, vm);
            return;
        }

        final TipInfraredStuDialog dialog = new TipInfraredStuDialog(this,stringList.contains(vm)?1:0);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {
            @Override
            public void clickRight(int key) {

                // Stored before any branch, so the later key_del_reply and onActivityResult both
                // work on vm. Example: tapping row 3 sets key_id 4.
                infraredGetBean.setKey_id(vm);

                if (key == 1) {//--覆盖学习
                    // Relearning deletes and opens learning at once without waiting for the reply.
                    // The reply removes 4 from stringList and a RESULT_OK from learning adds 4
                    // back, so in either order one 4 remains and the row ends highlighted.
                    delInfrared(vm);
                    Intent intent = new Intent(AddInfraredAirConditionActivity.this, AddInfraredStuActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                    // It must match the request code checked in onActivityResult.
                    startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                } else if (key == 2) {//--直接删除
                    // Deleting alone only sends the request; the row turns grey once key_del_reply
                    // with code 0 removes the id.
                    delInfrared(vm);
                } else if (key == 3) {//--学习
                    Intent intent = new Intent(AddInfraredAirConditionActivity.this, AddInfraredStuActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                    startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                }
            }
        });

    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        TextView title_tv = findView(R.id.title_tv);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_8));
        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));

        tv_infrared_air_top = findView(R.id.tv_infrared_air_top);
        rl_infrared_air_1 = findView(R.id.rl_infrared_air_1);
        rl_infrared_air_2 = findView(R.id.rl_infrared_air_2);
        rl_infrared_air_3 = findView(R.id.rl_infrared_air_3);
        rl_infrared_air_4 = findView(R.id.rl_infrared_air_4);
        rl_infrared_air_5 = findView(R.id.rl_infrared_air_5);
        rl_infrared_air_6 = findView(R.id.rl_infrared_air_6);
        rl_infrared_air_7 = findView(R.id.rl_infrared_air_7);
        rl_infrared_air_8 = findView(R.id.rl_infrared_air_8);

        iv_infrared_air_1 = findView(R.id.iv_infrared_air_1);
        iv_infrared_air_2 = findView(R.id.iv_infrared_air_2);
        iv_infrared_air_3 = findView(R.id.iv_infrared_air_3);
        iv_infrared_air_4 = findView(R.id.iv_infrared_air_4);
        iv_infrared_air_5 = findView(R.id.iv_infrared_air_5);
        iv_infrared_air_6 = findView(R.id.iv_infrared_air_6);
        iv_infrared_air_7 = findView(R.id.iv_infrared_air_7);
        iv_infrared_air_8 = findView(R.id.iv_infrared_air_8);

        tv_infrared_air_1 = findView(R.id.tv_infrared_air_1);
        tv_infrared_air_2 = findView(R.id.tv_infrared_air_2);
        tv_infrared_air_3 = findView(R.id.tv_infrared_air_3);
        tv_infrared_air_4 = findView(R.id.tv_infrared_air_4);
        tv_infrared_air_5 = findView(R.id.tv_infrared_air_5);
        tv_infrared_air_6 = findView(R.id.tv_infrared_air_6);
        tv_infrared_air_7 = findView(R.id.tv_infrared_air_7);
        tv_infrared_air_8 = findView(R.id.tv_infrared_air_8);

        stringList = new ArrayList<>();

    }

    /**
     * Sends an infrared/key_set request for key_id with operation op and shows a progress dialog
     * that key_set_reply dismisses. The target is gwno followed by gtype; for example gwno "12"
     * and gtype "ab" give target "12ab" and MQTT topic "/cloud/ab/12/".
     */
    public void initStuType(int op, int key_id) {
        showProgressDialog("");
        // The same req number goes into both the JSON body and the MQTT wrapper, so both copies of
        // the request carry one id.
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.infraredKeySet(req, "infrared/key_set", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), op, key_id);

        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");

        // The MQTT message is stored under "mqttmsg" whether or not the connection check then lets
        // it be published.
        SharedPreUtil.saveString(AddInfraredAirConditionActivity.this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(AddInfraredAirConditionActivity.this, infraredGetBean.getGwno() + infraredGetBean.getGtype()))
            MqttUtil.getInstance().publish(mqttMsg, true, 0);

    }

    /**
     * Runs on the main thread, so it may touch views directly; commands other than the two cases
     * below are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "infrared/key_del_reply":
                // Only the first entry equal to the current key id is removed, and only on code 0,
                // when the rows are also redrawn.
                if (event.getCode() == 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        if (stringList.get(i).equals(infraredGetBean.getKey_id())) {
                            stringList.remove(i);
                            break;
                        }
                    }
                    dismissProgressDialog();
                    initViewState();
                }
                break;
            case "infrared/key_set_reply":
                // The dialog closes on any code, but only code 0 redraws; stringList is not
                // changed here, so the redraw repeats the current state.
                dismissProgressDialog();
                if (event.getCode() == 0) {
                    initViewState();
                }
                break;
        }
    }

    /**
     * Uses the same transport as initStuType but for infrared/key_del, with key_id sent as a
     * decimal string. No progress dialog is opened here, though a code 0 reply calls
     * dismissProgressDialog anyway.
     */
    public void delInfrared(int key_id) {
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.infraredDelete(req, "infrared/key_del", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), key_id + "");

        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");

        SharedPreUtil.saveString(AddInfraredAirConditionActivity.this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(AddInfraredAirConditionActivity.this, infraredGetBean.getGwno() + infraredGetBean.getGtype()))
            MqttUtil.getInstance().publish(mqttMsg, true, 0);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() sets RESULT_OK and finishes before the default handling runs, so the back key
        // also reports success.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Empty; taps on this screen are handled by the listeners set in initListener.
     */
    @Override
    public void onClick(View v, int num) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the learning screen's request code with RESULT_OK counts. The id of the last
        // dialog-tapped key is added without a duplicate check, and the rows are redrawn.
        if (resultCode == RESULT_OK && requestCode == Const.INFRAREDE_DATA_CHANGE_ID) {
            stringList.add(infraredGetBean.getKey_id());
            initViewState();
        }
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
