/*
 * Manages the eight keys of one infrared device, which arrives as JSON in the "Bean" extra.
 * initData decodes that bean, collects the ids of keys the device already has into stringList, and
 * colours the tiles. Tapping a tile calls initVm with a fixed key id. That either sends a key_set
 * command directly or opens TipInfraredStuDialog, whose choice deletes the key, starts
 * AddInfraredStuActivity to learn it, or does both. Commands go out over TCP through TaskCenter,
 * and over MQTT when Config.isWifiConnected is true. Replies arrive through EventBus on the main
 * thread and, like a learning result in onActivityResult, update stringList before initViewState
 * repaints; stringList and the bean's key_id are the state these paths share.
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

public class AddInfraredAmplifierActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public RelativeLayout title_right_bg;
    public RelativeLayout rl_infrared_amp_2;
    public RelativeLayout rl_infrared_amp_3;
    public RelativeLayout rl_infrared_amp_4;
    public RelativeLayout rl_infrared_amp_5;
    public RelativeLayout rl_infrared_amp_6;
    public RelativeLayout rl_infrared_amp_7;
    public RelativeLayout rl_infrared_amp_8;
    public RelativeLayout rl_infrared_amp_9;
    public ImageView iv_infrared_amp_2;
    public ImageView iv_infrared_amp_3;
    public ImageView iv_infrared_amp_4;
    public ImageView iv_infrared_amp_5;
    public ImageView iv_infrared_amp_6;
    public ImageView iv_infrared_amp_7;
    public ImageView iv_infrared_amp_8;
    public ImageView iv_infrared_amp_9;
    public TextView tv_infrared_amp_2;
    public TextView tv_infrared_amp_3;
    public TextView tv_infrared_amp_4;
    public TextView tv_infrared_amp_5;
    public TextView tv_infrared_amp_6;
    public TextView tv_infrared_amp_7;
    public TextView tv_infrared_amp_8;
    public TextView tv_infrared_amp_9;
    /**
     * Device decoded from the "Bean" extra. Its key_id is overwritten with the tapped key before
     * each delete or learn, and the delete reply and the learn result both read it back, so it
     * also records which key an action in progress refers to.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;
    /**
     * Key ids the device already has; the tiles check ids 0 to 7 and a tile is coloured when its
     * id is present. It is filled in initData, grown in onActivityResult and shrunk by a
     * key_del_reply with code 0.
     */
    public List<Integer> stringList;
    /**
     * Read from the "infraredType" extra, 0 when absent. When it is 1, tapping a key that is
     * already present sends key_set instead of opening the dialog.
     */
    public int infraredType;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_amplifier;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so a cancelled learn leaves stringList and the tiles as they
        // were.
        if (resultCode == RESULT_OK) {
            // This is the request code used when AddInfraredStuActivity is started from the dialog.
            // The key added is the bean's key_id, which was set to the tapped key just before
            // launch.
            if (requestCode == Const.INFRAREDE_DATA_CHANGE_ID) {
                stringList.add(infraredGetBean.getKey_id());
                initViewState();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() finishes with RESULT_OK, and the key event is still passed on to super
            // afterwards.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both title buttons and the back key come here, so every exit returns RESULT_OK with an empty
     * Intent, whether or not anything changed.
     */
    private void back() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_11));

        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));
        title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        rl_infrared_amp_2 = findView(R.id.rl_infrared_amp_2);
        rl_infrared_amp_3 = findView(R.id.rl_infrared_amp_3);
        rl_infrared_amp_4 = findView(R.id.rl_infrared_amp_4);
        rl_infrared_amp_5 = findView(R.id.rl_infrared_amp_5);
        rl_infrared_amp_6 = findView(R.id.rl_infrared_amp_6);
        rl_infrared_amp_7 = findView(R.id.rl_infrared_amp_7);
        rl_infrared_amp_8 = findView(R.id.rl_infrared_amp_8);
        rl_infrared_amp_9 = findView(R.id.rl_infrared_amp_9);
        iv_infrared_amp_2 = findView(R.id.iv_infrared_amp_2);
        iv_infrared_amp_3 = findView(R.id.iv_infrared_amp_3);
        iv_infrared_amp_4 = findView(R.id.iv_infrared_amp_4);
        iv_infrared_amp_5 = findView(R.id.iv_infrared_amp_5);
        iv_infrared_amp_6 = findView(R.id.iv_infrared_amp_6);
        iv_infrared_amp_7 = findView(R.id.iv_infrared_amp_7);
        iv_infrared_amp_8 = findView(R.id.iv_infrared_amp_8);
        iv_infrared_amp_9 = findView(R.id.iv_infrared_amp_9);
        tv_infrared_amp_2 = findView(R.id.tv_infrared_amp_2);
        tv_infrared_amp_3 = findView(R.id.tv_infrared_amp_3);
        tv_infrared_amp_4 = findView(R.id.tv_infrared_amp_4);
        tv_infrared_amp_5 = findView(R.id.tv_infrared_amp_5);
        tv_infrared_amp_6 = findView(R.id.tv_infrared_amp_6);
        tv_infrared_amp_7 = findView(R.id.tv_infrared_amp_7);
        tv_infrared_amp_8 = findView(R.id.tv_infrared_amp_8);
        tv_infrared_amp_9 = findView(R.id.tv_infrared_amp_9);
        // initData clears and fills this list, so initView has to run before it.
        stringList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // The caller must supply a Bean extra: getStringExtra returns null when it is missing, and
        // the trim call below would then throw.
        String bean = getIntent().getStringExtra("Bean");
        Intent intent = getIntent();
        infraredType = intent.getIntExtra("infraredType",0);
        Gson gson = new Gson();
        infraredGetBean = gson.fromJson(bean.trim(), InfraredGetBean.InfraredListBean.class);
        // If the JSON decodes to null or has no key_list, stringList stays empty and every tile is
        // drawn grey.
        if(infraredGetBean != null && infraredGetBean.getKey_list() != null){
            stringList.clear();
            for (int i = 0; i < infraredGetBean.getKey_list().size(); i++) {
                stringList.add(infraredGetBean.getKey_list().get(i).getKey_id());
            }
        }
        initViewState();
    }

    @Override
    public void initListener() {
        // Both title buttons leave the screen the same way the back key does.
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

        // Tiles are numbered 2 to 9 in the layout but pass key ids out of that order: amp_2 to 0,
        // amp_3 to 1, amp_4 to 3, amp_5 to 2, amp_6 to 5, amp_7 to 7, amp_8 to 6, amp_9 to 4.
        // initViewState uses the same mapping, so both must change together.
        rl_infrared_amp_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });

        rl_infrared_amp_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });

        rl_infrared_amp_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });

        rl_infrared_amp_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });

        rl_infrared_amp_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });

        rl_infrared_amp_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(7);
            }
        });

        rl_infrared_amp_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });

        rl_infrared_amp_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });


    }

    /**
     * Chooses the action for a tapped key. Example: with infraredType 1 and stringList [0, 3],
     * tapping amp_4 (id 3) sends key_set with sta_type 22 and shows no dialog, while tapping amp_5
     * (id 2) opens the dialog with type 0 because 2 is absent.
     */
    private void initVm(int keyId) {

        if (infraredType == 1 && stringList.contains(keyId)) {
            initStuType(22, keyId);
        } else {
            int type = 0;
            if (stringList.contains(keyId)) {
                type = 1;
            } else {
                type = 0;
            }
            // The dialog gets type 1 for a present key and 0 otherwise; the value it hands back to
            // clickRight (1, 2 or 3) is decided by the dialog.
            TipInfraredStuDialog dialog = new TipInfraredStuDialog(this, type);
            dialog.show();
            // Pins the dialog to the bottom edge over a transparent background; requireNonNull
            // makes a missing window fail here rather than on the next line.
            Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {
                @Override
                public void clickRight(int type) {
                    // Type 1 deletes the key and opens the learning screen at once. The delete
                    // reply removes the entry equal to the bean's key_id and the learn result adds
                    // that id back, so each branch sets key_id to keyId inside this callback.
                    if (type == 1) {
                        delInfrared(keyId);
                        infraredGetBean.setKey_id(keyId);
                        Intent intent = new Intent(AddInfraredAmplifierActivity.this, AddInfraredStuActivity.class);
                        Gson gson = new Gson();
                        // The learning screen receives the whole bean as JSON, with key_id already
                        // set to the tapped key.
                        intent.putExtra("Bean", gson.toJson(infraredGetBean));
                        startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                    } else if (type == 2) {
                        infraredGetBean.setKey_id(keyId);
                        delInfrared(keyId);
                    } else if (type == 3) {
                        infraredGetBean.setKey_id(keyId);
                        Intent intent = new Intent(AddInfraredAmplifierActivity.this, AddInfraredStuActivity.class);
                        Gson gson = new Gson();
                        intent.putExtra("Bean", gson.toJson(infraredGetBean));
                        startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                    }
                }
            });
        }

    }


    /**
     * Sends key_del for keyId on two channels: as bytes over the TCP connection keyed by
     * gwno+gtype, and as an MQTT message for the topic /cloud/<gtype>/<gwno>/. Local state is not
     * touched here; stringList is updated only by the reply.
     */
    public void delInfrared(int keyId) {
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.infraredDelete(req, "infrared/key_del", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), keyId + "");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req,
                "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        // The latest MQTT payload is stored under "mqttmsg" whether or not it is published, and
        // each later command overwrites it.
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        // The MQTT copy is published only when Config.isWifiConnected returns true for this
        // gateway key; the TCP send above happens in either case.
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }

    }

    /**
     * The progress dialog shown here is dismissed by the key_set reply.
     */
    public void initStuType(int sta_type, int keyId) {
        showProgressDialog("");
        int req = Utils.getReq();
        // Builds the key_set request from sta_type and keyId; the TCP send, the stored payload and
        // the publish rule then match delInfrared.
        JSONObject jsonObject = ActionUtil.infraredKeySet(req, "infrared/key_set", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), sta_type, keyId);
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req,
                "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    /**
     * Repaints all eight tiles from stringList alone. Every icon and label is first reset to
     * darker_gray, then each present id recolours its tile: key 0 uses text_blue_0, key 1 uses
     * room_light_pag, and keys 2 to 7 share text_main. Example: stringList [1, 6] leaves amp_3 in
     * room_light_pag, amp_8 in text_main and the rest grey. Because it starts from a full reset,
     * repeated calls give the same result.
     */
    private void initViewState() {
        int colorNo = getResources().getColor(R.color.darker_gray);
        iv_infrared_amp_2.setColorFilter(colorNo);
        tv_infrared_amp_2.setTextColor(colorNo);
        iv_infrared_amp_3.setColorFilter(colorNo);
        tv_infrared_amp_3.setTextColor(colorNo);
        iv_infrared_amp_4.setColorFilter(colorNo);
        tv_infrared_amp_4.setTextColor(colorNo);
        iv_infrared_amp_5.setColorFilter(colorNo);
        tv_infrared_amp_5.setTextColor(colorNo);
        iv_infrared_amp_6.setColorFilter(colorNo);
        tv_infrared_amp_6.setTextColor(colorNo);
        iv_infrared_amp_7.setColorFilter(colorNo);
        tv_infrared_amp_7.setTextColor(colorNo);
        iv_infrared_amp_8.setColorFilter(colorNo);
        tv_infrared_amp_8.setTextColor(colorNo);
        iv_infrared_amp_9.setColorFilter(colorNo);
        tv_infrared_amp_9.setTextColor(colorNo);
        int learnedColor =  getResources().getColor(R.color.text_main);

        if (stringList.contains(0)) {
            int highlight = getResources().getColor(R.color.text_blue_0);
            iv_infrared_amp_2.setColorFilter(highlight);
            tv_infrared_amp_2.setTextColor(highlight);
        }
        if (stringList.contains(1)) {
            int highlight = getResources().getColor(R.color.room_light_pag);
            iv_infrared_amp_3.setColorFilter(highlight);
            tv_infrared_amp_3.setTextColor(highlight);
        }
        if (stringList.contains(2)) {
            iv_infrared_amp_5.setColorFilter(learnedColor);
            tv_infrared_amp_5.setTextColor(learnedColor);
        }
        if (stringList.contains(3)) {
            iv_infrared_amp_4.setColorFilter(learnedColor);
            tv_infrared_amp_4.setTextColor(learnedColor);
        }
        if (stringList.contains(4)) {
            iv_infrared_amp_9.setColorFilter(learnedColor);
            tv_infrared_amp_9.setTextColor(learnedColor);
        }
        if (stringList.contains(5)) {
            iv_infrared_amp_6.setColorFilter(learnedColor);
            tv_infrared_amp_6.setTextColor(learnedColor);
        }
        if (stringList.contains(6)) {
            iv_infrared_amp_8.setColorFilter(learnedColor);
            tv_infrared_amp_8.setTextColor(learnedColor);
        }
        if (stringList.contains(7)) {
            iv_infrared_amp_7.setColorFilter(learnedColor);
            tv_infrared_amp_7.setTextColor(learnedColor);
        }
    }

    /**
     * Left empty; every click handler is attached directly in initListener.
     */
    @Override
    public void onClick(View view, int id) {

    }

    /**
     * Runs on the main thread, so it can touch views and stringList directly. Commands other than
     * the two replies below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        String cmd = event.getCmd();
        switch (cmd) {
            case "infrared/key_del_reply":
                // Only the first entry equal to the bean's current key_id is removed. The loop
                // removes by index because remove(int) on a List<Integer> removes by position, not
                // by value. Only a zero code removes it, dismisses the progress dialog and
                // redraws.
                if (event.getCode() != 0) {
                    break;
                }
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).equals(infraredGetBean.getKey_id())) {
                        stringList.remove(i);
                        break;
                    }
                }
                if (event.getCode() == 0) {
                    dismissProgressDialog();
                    initViewState();
                }
                break;
            case "infrared/key_set_reply":
                // The progress dialog from initStuType is dismissed for any reply code. The tiles
                // are redrawn only on code 0, and key_set leaves stringList unchanged.
                dismissProgressDialog();
                if (event.getCode() == 0) {
                    initViewState();
                }
                break;
        }

    }
}
