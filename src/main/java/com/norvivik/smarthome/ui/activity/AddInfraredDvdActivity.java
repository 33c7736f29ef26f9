/*
 * Shows a remote-control keypad for one infrared device and tracks which of its keys have been
 * learned. initData parses the device record from the "Bean" extra and copies its key ids into
 * stringList, and initViewState tints each button from that list. A tap passes a fixed key id to
 * initVm. That either sends a key_set command straight away (infraredType 1 with a learned key) or
 * opens a dialog whose choices send key_del and/or start AddInfraredStuActivity. The chosen id is
 * stored in infraredGetBean.key_id, and onActivityResult and the key_del_reply handler read it
 * back to update stringList and redraw.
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

public class AddInfraredDvdActivity extends BaseActivity {

    /**
     * Button labels. initViewState greys them, then recolors those whose key id is learned;
     * tv_ipc_config_center is itself the centre button (key id 9), not just a label.
     */
    public TextView title_tv_right, tv_ipc_config_center, tv_infrared_dvd_1, tv_infrared_dvd_2,
            tv_infrared_dvd_3, tv_infrared_dvd_5, tv_infrared_dvd_6, tv_infrared_dvd_8, tv_infrared_dvd_9, tv_infrared_dvd_10;
    /**
     * Button icons tinted by initViewState. The arrows and the seven 7_* icons have no label, so
     * their tint alone shows learned state.
     */
    public ImageView iv_infrared_dvd_1, iv_infrared_dvd_2, iv_infrared_dvd_3, iv_infrared_dvd_5, iv_infrared_dvd_6,
            iv_infrared_dvd_left, iv_infrared_dvd_right, iv_infrared_dvd_top, iv_infrared_dvd_bom,
            iv_infrared_dvd_8, iv_infrared_dvd_9, iv_infrared_dvd_10,
            iv_infrared_dvd_7_1, iv_infrared_dvd_7_2, iv_infrared_dvd_7_3, iv_infrared_dvd_7_4,
            iv_infrared_dvd_7_5, iv_infrared_dvd_7_6, iv_infrared_dvd_7_7;
    /**
     * Clickable rows for the labelled buttons, plus the two title-bar areas, both of which call
     * back().
     */
    public RelativeLayout rl_infrared_dvd_1, rl_infrared_dvd_2, rl_infrared_dvd_3, rl_infrared_dvd_5,
            rl_infrared_dvd_6, rl_infrared_dvd_8, rl_infrared_dvd_9, rl_infrared_dvd_10, title_right_bg, title_left_bg;

    /**
     * Device record parsed in initData. clickRight overwrites its key_id with the last chosen key
     * before serializing it to the learning screen, and onActivityResult and key_del_reply read
     * that key_id back later.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;
    /**
     * Learned key ids. Entries can repeat, since onActivityResult appends without a check;
     * coloring uses contains, so repeats do not change the display, while key_del_reply removes
     * one occurrence per reply.
     */
    public List<Integer> stringList = new ArrayList<>();

    /**
     * Read from the "infraredType" extra, default 0. Only the value 1 makes taps on learned keys
     * send key_set instead of opening the dialog.
     */
    public int infraredType;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_dvd;
    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        ((TextView) findView(R.id.title_tv)).setText(getResources().getString(R.string.lan_infrared_repeater_10));
        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));
        title_right_bg = findView(R.id.title_right_bg);
        // The right title area is made visible here and, like the left one, only calls back().
        title_right_bg.setVisibility(View.VISIBLE);
        rl_infrared_dvd_1 = findView(R.id.rl_infrared_dvd_1);
        rl_infrared_dvd_2 = findView(R.id.rl_infrared_dvd_2);
        rl_infrared_dvd_3 = findView(R.id.rl_infrared_dvd_3);
        rl_infrared_dvd_5 = findView(R.id.rl_infrared_dvd_5);
        rl_infrared_dvd_6 = findView(R.id.rl_infrared_dvd_6);
        rl_infrared_dvd_8 = findView(R.id.rl_infrared_dvd_8);
        rl_infrared_dvd_9 = findView(R.id.rl_infrared_dvd_9);
        rl_infrared_dvd_10 = findView(R.id.rl_infrared_dvd_10);

        iv_infrared_dvd_1 = findView(R.id.iv_infrared_dvd_1);
        iv_infrared_dvd_2 = findView(R.id.iv_infrared_dvd_2);
        iv_infrared_dvd_3 = findView(R.id.iv_infrared_dvd_3);
        iv_infrared_dvd_5 = findView(R.id.iv_infrared_dvd_5);
        iv_infrared_dvd_6 = findView(R.id.iv_infrared_dvd_6);
        iv_infrared_dvd_8 = findView(R.id.iv_infrared_dvd_8);
        iv_infrared_dvd_9 = findView(R.id.iv_infrared_dvd_9);
        iv_infrared_dvd_10 = findView(R.id.iv_infrared_dvd_10);
        iv_infrared_dvd_left = findView(R.id.iv_infrared_dvd_left);
        iv_infrared_dvd_top = findView(R.id.iv_infrared_dvd_top);
        iv_infrared_dvd_right = findView(R.id.iv_infrared_dvd_right);
        iv_infrared_dvd_bom = findView(R.id.iv_infrared_dvd_bom);
        iv_infrared_dvd_7_1 = findView(R.id.iv_infrared_dvd_7_1);
        iv_infrared_dvd_7_2 = findView(R.id.iv_infrared_dvd_7_2);
        iv_infrared_dvd_7_3 = findView(R.id.iv_infrared_dvd_7_3);
        iv_infrared_dvd_7_4 = findView(R.id.iv_infrared_dvd_7_4);
        iv_infrared_dvd_7_5 = findView(R.id.iv_infrared_dvd_7_5);
        iv_infrared_dvd_7_6 = findView(R.id.iv_infrared_dvd_7_6);
        iv_infrared_dvd_7_7 = findView(R.id.iv_infrared_dvd_7_7);
        tv_ipc_config_center = findView(R.id.tv_ipc_config_center);
        tv_infrared_dvd_1 = findView(R.id.tv_infrared_dvd_1);
        tv_infrared_dvd_2 = findView(R.id.tv_infrared_dvd_2);
        tv_infrared_dvd_3 = findView(R.id.tv_infrared_dvd_3);
        tv_infrared_dvd_5 = findView(R.id.tv_infrared_dvd_5);
        tv_infrared_dvd_6 = findView(R.id.tv_infrared_dvd_6);
        tv_infrared_dvd_8 = findView(R.id.tv_infrared_dvd_8);
        tv_infrared_dvd_9 = findView(R.id.tv_infrared_dvd_9);
        tv_infrared_dvd_10 = findView(R.id.tv_infrared_dvd_10);
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // Both title areas finish with RESULT_OK, the same as the hardware back key.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        rl_infrared_dvd_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });
        rl_infrared_dvd_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });
        rl_infrared_dvd_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });
        rl_infrared_dvd_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });
        rl_infrared_dvd_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });
        rl_infrared_dvd_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(17);
            }
        });
        rl_infrared_dvd_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(18);
            }
        });
        rl_infrared_dvd_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(19);
            }
        });
        // The direction pad uses centre 9, left 8, right 7, top 5 and bottom 6.
        tv_ipc_config_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(9);
            }
        });
        iv_infrared_dvd_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(8);
            }
        });
        iv_infrared_dvd_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(7);
            }
        });
        iv_infrared_dvd_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });
        iv_infrared_dvd_bom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });
        // The seven 7_* icons map to ids 10 to 16 out of order (7_2 is 12, 7_3 is 11, 7_5 is 16,
        // 7_7 is 14); keep this in step with initViewState.
        iv_infrared_dvd_7_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(10);
            }
        });
        iv_infrared_dvd_7_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(12);
            }
        });
        iv_infrared_dvd_7_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(11);
            }
        });
        iv_infrared_dvd_7_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(13);
            }
        });
        iv_infrared_dvd_7_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(16);
            }
        });
        iv_infrared_dvd_7_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(15);
            }
        });
        iv_infrared_dvd_7_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(14);
            }
        });


    }

    /**
     * Two passes: every button is first reset to darker_gray, then buttons whose id is in
     * stringList are recolored. The reset matters because this runs again after deletes; without
     * it a removed key would keep its old color.
     */
    private void initViewState() {
        int grey = getResources().getColor(R.color.darker_gray);

        iv_infrared_dvd_1.setColorFilter(grey);
        tv_infrared_dvd_1.setTextColor(grey);
        iv_infrared_dvd_2.setColorFilter(grey);
        tv_infrared_dvd_2.setTextColor(grey);
        iv_infrared_dvd_3.setColorFilter(grey);
        tv_infrared_dvd_3.setTextColor(grey);
        iv_infrared_dvd_5.setColorFilter(grey);
        tv_infrared_dvd_5.setTextColor(grey);
        iv_infrared_dvd_6.setColorFilter(grey);
        tv_infrared_dvd_6.setTextColor(grey);
        tv_ipc_config_center.setTextColor(grey);
        iv_infrared_dvd_left.setColorFilter(grey);
        iv_infrared_dvd_right.setColorFilter(grey);
        iv_infrared_dvd_top.setColorFilter(grey);
        iv_infrared_dvd_bom.setColorFilter(grey);
        iv_infrared_dvd_7_1.setColorFilter(grey);
        iv_infrared_dvd_7_2.setColorFilter(grey);
        iv_infrared_dvd_7_3.setColorFilter(grey);
        iv_infrared_dvd_7_4.setColorFilter(grey);
        iv_infrared_dvd_7_5.setColorFilter(grey);
        iv_infrared_dvd_7_6.setColorFilter(grey);
        iv_infrared_dvd_7_7.setColorFilter(grey);
        iv_infrared_dvd_8.setColorFilter(grey);
        tv_infrared_dvd_8.setTextColor(grey);
        iv_infrared_dvd_9.setColorFilter(grey);
        tv_infrared_dvd_9.setTextColor(grey);
        iv_infrared_dvd_10.setColorFilter(grey);
        tv_infrared_dvd_10.setTextColor(grey);


        // Color for every learned key except ids 0 and 1, which each get their own highlight color
        // below.
        int learnedColor = getResources().getColor(R.color.text_main);

        // Example: with stringList [0, 9], button 1's icon and label turn text_blue_0, the centre
        // text turns text_main, and every other button stays grey.
        if (stringList.contains(0)) {
            int highlight = getResources().getColor(R.color.text_blue_0);
            iv_infrared_dvd_1.setColorFilter(highlight);
            tv_infrared_dvd_1.setTextColor(highlight);
        }
        if (stringList.contains(1)) {
            int highlight = getResources().getColor(R.color.room_light_pag);
            iv_infrared_dvd_2.setColorFilter(highlight);
            tv_infrared_dvd_2.setTextColor(highlight);
        }
        if (stringList.contains(4)) {
            iv_infrared_dvd_3.setColorFilter(learnedColor);
            tv_infrared_dvd_3.setTextColor(learnedColor);

        }
        if (stringList.contains(3)) {
            iv_infrared_dvd_5.setColorFilter(learnedColor);
            tv_infrared_dvd_5.setTextColor(learnedColor);

        }

        if (stringList.contains(2)) {
            iv_infrared_dvd_6.setColorFilter(learnedColor);
            tv_infrared_dvd_6.setTextColor(learnedColor);

        }
        if (stringList.contains(17)) {
            iv_infrared_dvd_8.setColorFilter(learnedColor);
            tv_infrared_dvd_8.setTextColor(learnedColor);

        }
        if (stringList.contains(18)) {
            iv_infrared_dvd_9.setColorFilter(learnedColor);
            tv_infrared_dvd_9.setTextColor(learnedColor);

        }
        if (stringList.contains(19)) {
            iv_infrared_dvd_10.setColorFilter(learnedColor);
            tv_infrared_dvd_10.setTextColor(learnedColor);

        }
        // The centre button has no icon, so only its text changes; the arrow and 7_* checks below
        // likewise change only the icon.
        if (stringList.contains(9)) {
            tv_ipc_config_center.setTextColor(learnedColor);

        }
        if (stringList.contains(8)) {
            iv_infrared_dvd_left.setColorFilter(learnedColor);

        }
        if (stringList.contains(7)) {
            iv_infrared_dvd_right.setColorFilter(learnedColor);

        }
        if (stringList.contains(5)) {
            iv_infrared_dvd_top.setColorFilter(learnedColor);

        }
        if (stringList.contains(6)) {
            iv_infrared_dvd_bom.setColorFilter(learnedColor);

        }
        if (stringList.contains(10)) {
            iv_infrared_dvd_7_1.setColorFilter(learnedColor);

        }
        if (stringList.contains(12)) {
            iv_infrared_dvd_7_2.setColorFilter(learnedColor);

        }
        if (stringList.contains(11)) {
            iv_infrared_dvd_7_3.setColorFilter(learnedColor);

        }
        if (stringList.contains(13)) {
            iv_infrared_dvd_7_4.setColorFilter(learnedColor);

        }
        if (stringList.contains(16)) {
            iv_infrared_dvd_7_5.setColorFilter(learnedColor);

        }
        if (stringList.contains(15)) {
            iv_infrared_dvd_7_6.setColorFilter(learnedColor);

        }
        if (stringList.contains(14)) {
            iv_infrared_dvd_7_7.setColorFilter(learnedColor);

        }
    }

    @Override
    public void initData() {
        // The caller must supply the "Bean" extra, because trim is called on it without a null
        // check.
        String beanJson = getIntent().getStringExtra("Bean");
        infraredType = getIntent().getIntExtra("infraredType",0);
        infraredGetBean = new Gson().fromJson(beanJson.trim(), InfraredGetBean.InfraredListBean.class);
        // If parsing yields null or no key list, stringList keeps its previous contents (empty on
        // first run), and initViewState then draws every button grey.
        if (infraredGetBean != null && infraredGetBean.getKey_list() != null) {
            // Cleared first so a repeated initData does not add the same ids twice.
            stringList.clear();
            for (int i = 0; i < infraredGetBean.getKey_list().size(); i++) {


                stringList.add(infraredGetBean.getKey_list().get(i).getKey_id());

            }
        }
        // Drawn only after the list is filled, so the first frame already shows learned keys.
        initViewState();
    }

    /**
     * The direct key_set path needs both infraredType 1 and a learned key. Otherwise the dialog is
     * shown in mode 1 for a learned key or 0 for an unlearned one. Example: infraredType 0,
     * learned left arrow (8) and choice 1: key_del is sent for "8", then AddInfraredStuActivity
     * starts with a bean whose key_id is 8.
     */
    private void initVm(final int vm) {
        if (infraredType == 1 && stringList.contains(vm)){

            // 22 is passed through to infraredKeySet as the type argument.
            initStuType(22,vm);
        }else {
            TipInfraredStuDialog tipDialog = new TipInfraredStuDialog(AddInfraredDvdActivity.this, stringList.contains(vm) ? 1 : 0);
            tipDialog.show();
            // The window is read after show(); requireNonNull makes a missing window fail here,
            // and the dialog is then pinned to the bottom with a transparent background.
            Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
            tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tipDialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {
                @Override
                public void clickRight(int choice) {
                    // Set before any branch, so onActivityResult and key_del_reply later see this
                    // key id. Choices other than 1, 2 and 3 only change key_id.
                    infraredGetBean.setKey_id(vm);
                    if (choice == 1) {
                        // The delete is sent and the learning screen opened at once, without
                        // waiting for key_del_reply, so the reply and the screen's result are not
                        // ordered.
                        delInfrared(vm);
                        Intent intent = new Intent(AddInfraredDvdActivity.this, AddInfraredStuActivity.class);
                        intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                        startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                    } else if (choice == 2) {
                        delInfrared(vm);
                    } else if (choice == 3) {
                        Intent intent = new Intent(AddInfraredDvdActivity.this, AddInfraredStuActivity.class);
                        intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                        startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                    }
                }
            });
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This is the learning screen started from initVm. Only a RESULT_OK return marks the
            // key as learned.
            if (requestCode == Const.INFRAREDE_DATA_CHANGE_ID) {

                // The id comes from key_id as set in clickRight. It is appended without checking
                // whether it is already present.
                stringList.add(infraredGetBean.getKey_id());
                initViewState();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "infrared/key_del_reply":
                // Only the first matching entry is removed, and only when the reply code is 0,
                // when the keys are also redrawn.
                if (anyEventType.getCode() != 0) {
                    break;
                }
                // Compares each entry with equals against the current key_id and stops after the
                // first removal.
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).equals(infraredGetBean.getKey_id())) {
                        stringList.remove(i);
                        break;
                    }
                }
                // Reached only with code 0, because a non-zero code breaks out above. The progress
                // dialog is dismissed and the remaining keys are redrawn.
                if (anyEventType.getCode() == 0) {
                    dismissProgressDialog();
                    initViewState();

                }

                break;
            case "infrared/key_set_reply":

                // Any reply closes the progress dialog opened by initStuType.
                dismissProgressDialog();
                // key_set does not change stringList, so this only redraws the current state.
                if (anyEventType.getCode() == 0) {
                    initViewState();

                }
                break;
        }
    }

    /**
     * Builds the key_del JSON with the key id as a string and sends it two ways. It hands the
     * bytes to TaskCenter under the key gwno + gtype, and it wraps the JSON for MQTT with topic
     * prefix "/cloud/" + gtype + "/" + gwno + "/". Example: gtype "A" and gwno "12" give the
     * TaskCenter key "12A" and the prefix "/cloud/A/12/".
     */
    public void delInfrared(int vm) {
        // The same req value goes into both the JSON body and the MQTT wrapper.
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.infraredDelete(req, "infrared/key_del", infraredGetBean.getMac(),
                infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), vm + "");
        byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(send, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" +
                infraredGetBean.getGtype() + "/" +
                infraredGetBean.getGwno() + "/");
        // Saved under "mqttmsg" before the connection check, so it is stored whether or not it is
        // published.
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        // Published over MQTT only when Config.isWifiConnected returns true for this gateway key;
        // the TaskCenter send above runs either way.
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }

    }

    @Override
    public void onClick(View view, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() sets RESULT_OK and calls finish before super.onKeyDown runs, so the back key
        // still reports RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns an empty Intent with RESULT_OK whether or not any key changed. Every path shown here
     * leaves this screen through back().
     */
    private void back() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * type is passed through unchanged, and the only caller here uses 22. The progress dialog
     * shown here is closed by any key_set_reply.
     */
    public void initStuType(int type, int vm) {
        // Shown before sending; the key_set_reply handler dismisses it for any reply code.
        showProgressDialog("");
        int req = Utils.getReq();

        // Unlike delInfrared, the key id is passed as an int, together with the type.
        JSONObject jsonObject = ActionUtil.infraredKeySet(req, "infrared/key_set", infraredGetBean.getMac(),
                infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(),type, vm);
        // Same transport as delInfrared: TaskCenter under gwno + gtype, and the MQTT message saved
        // under "mqttmsg", then published only when Config.isWifiConnected is true.
        byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(send, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" +
                infraredGetBean.getGtype() + "/" +
                infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }

    }
}
