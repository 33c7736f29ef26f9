/*
 * Shows the keys of one infrared device, decoded from the "Bean" JSON extra, and tints each key by
 * whether its id is in stringList. initData fills stringList from the bean's key list, and
 * initViewState repaints every key from that list. Tapping a key calls initVm, which either sends
 * key_set at once or opens a TipInfraredStuDialog whose choice sends key_del, opens
 * AddInfraredStuActivity for a result, or does both. Requests go out over TCP and, when
 * Config.isWifiConnected returns true for the gateway, over MQTT. Replies arrive through EventBus
 * and update stringList and the tints.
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

/**
 * @ClassName AddInfraredNetboxActivity
 **/
public class AddInfraredNetboxActivity extends BaseActivity {

    /**
     * Both title areas do the same thing: they call back().
     */
    public RelativeLayout title_left_bg, title_right_bg;

    public TextView title_tv_right;
    public ImageView iv_infrared_net_1, iv_infrared_net_2, iv_infrared_net_4, iv_infrared_net_5, iv_infrared_net_6, iv_infrared_net_7, iv_infrared_net_8, iv_infrared_net_left, iv_infrared_net_top, iv_infrared_net_right, iv_infrared_net_bom;
    public TextView tv_infrared_net_1, tv_infrared_net_2, tv_infrared_net_4, tv_infrared_net_5, tv_infrared_net_6, tv_infrared_net_7, tv_infrared_net_8,tv_ipc_config_center;
    public RelativeLayout rl_infrared_net_1, rl_infrared_net_2, rl_infrared_net_4, rl_infrared_net_5, rl_infrared_net_6, rl_infrared_net_7, rl_infrared_net_8;

    /**
     * Device decoded in initData. Its key_id is overwritten with the key chosen in the dialog, and
     * onActivityResult and the key_del_reply handler both read it back to know which key was
     * affected.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;

    /**
     * Key ids treated as learned, in the order received. Nothing here stops duplicates, because
     * onActivityResult appends without checking.
     */
    public List<Integer> stringList = new ArrayList<>();

    /**
     * Read from the "infraredType" extra, defaulting to 0. Only the value 1 changes what initVm
     * does.
     */
    public int infraredType;


    /**
     * Every exit through the title bar or the back key reports RESULT_OK with an empty Intent.
     */
    private void back() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Resets every key to grey, then recolours those whose id is in stringList. Because it
     * repaints from scratch, an id removed from the list goes grey again. View suffixes don't
     * match ids: id 3 is net_4, id 2 is net_5, ids 9 to 11 are net_6 to net_8, ids 4 to 7 are
     * left, right, top and bom, and id 8 is the centre text.
     */
    private void initViewState() {
        int grey = getResources().getColor(R.color.darker_gray);
        iv_infrared_net_1.setColorFilter(grey);
        tv_infrared_net_1.setTextColor(grey);

        iv_infrared_net_2.setColorFilter(grey);
        tv_infrared_net_2.setTextColor(grey);

        iv_infrared_net_4.setColorFilter(grey);
        tv_infrared_net_4.setTextColor(grey);
        iv_infrared_net_5.setColorFilter(grey);
        tv_infrared_net_5.setTextColor(grey);
        iv_infrared_net_6.setColorFilter(grey);
        tv_infrared_net_6.setTextColor(grey);
        iv_infrared_net_7.setColorFilter(grey);
        tv_infrared_net_7.setTextColor(grey);
        iv_infrared_net_8.setColorFilter(grey);
        tv_infrared_net_8.setTextColor(grey);
        iv_infrared_net_top.setColorFilter(grey);
        iv_infrared_net_left.setColorFilter(grey);
        iv_infrared_net_right.setColorFilter(grey);
        iv_infrared_net_bom.setColorFilter(grey);
        tv_ipc_config_center.setTextColor(grey);

        // Used for ids 2 to 11. Ids 0 and 1 get their own colours.
        int learnedColor = getResources().getColor(R.color.text_main);
        if (stringList.contains(0)) {
            int color = getResources().getColor(R.color.text_blue_0);
            iv_infrared_net_1.setColorFilter(color);
            tv_infrared_net_1.setTextColor(color);
        }
        if (stringList.contains(1)) {
            int color = getResources().getColor(R.color.room_light_pag);
            iv_infrared_net_2.setColorFilter(color);
            tv_infrared_net_2.setTextColor(color);
        }
        if (stringList.contains(3)) {
            iv_infrared_net_4.setColorFilter(learnedColor);
            tv_infrared_net_4.setTextColor(learnedColor);
        }
        if (stringList.contains(2)) {
            iv_infrared_net_5.setColorFilter(learnedColor);
            tv_infrared_net_5.setTextColor(learnedColor);
        }
        if (stringList.contains(9)) {
            iv_infrared_net_6.setColorFilter(learnedColor);
            tv_infrared_net_6.setTextColor(learnedColor);
        }
        if (stringList.contains(10)) {
            iv_infrared_net_7.setColorFilter(learnedColor);
            tv_infrared_net_7.setTextColor(learnedColor);
        }
        if (stringList.contains(11)) {
            iv_infrared_net_8.setColorFilter(learnedColor);
            tv_infrared_net_8.setTextColor(learnedColor);
        }
        // The four arrows have only an image and the centre has only text, so each gets a single
        // tint.
        if (stringList.contains(4)) {
            iv_infrared_net_left.setColorFilter(learnedColor);
        }
        if (stringList.contains(5)) {
            iv_infrared_net_right.setColorFilter(learnedColor);
        }
        if (stringList.contains(6)) {
            iv_infrared_net_top.setColorFilter(learnedColor);
        }
        if (stringList.contains(7)) {
            iv_infrared_net_bom.setColorFilter(learnedColor);
        }
        if (stringList.contains(8)) {
            tv_ipc_config_center.setTextColor(learnedColor);
        }
    }

    /**
     * vm is a key id, using the same mapping as initViewState. For infraredType 1 and an
     * already-listed key, key_set is sent with key type 22 and no dialog appears. Otherwise the
     * dialog opens in mode 1 for a listed key and mode 0 for an unlisted one. Example: key 9
     * listed with type 0 gives mode 1; choice 2 sends key_del for 9, and a code 0 reply turns
     * net_6 grey.
     */
    private void initVm(final int vm) {
        if (infraredType == 1) {
            if (stringList.contains(vm)) {
                initStuType(22, vm);
                return;
            }
        }
        // The dialog mode is recomputed from stringList at tap time, so it reflects replies
        // already handled.
        TipInfraredStuDialog tipStuDelDialog = new TipInfraredStuDialog(AddInfraredNetboxActivity.this, stringList.contains(vm) ? 1 : 0);
        tipStuDelDialog.show();
        // getWindow is read after show(); requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(tipStuDelDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipStuDelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipStuDelDialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {
            @Override
            public void clickRight(int choice) {
                // Set before any branch so the JSON handed on, the later activity result and the
                // delete reply all refer to this key. A choice other than 1, 2 or 3 only sets the
                // key id.
                infraredGetBean.setKey_id(vm);
                if (choice == 1) {
                    // For choice 1 the learn screen opens right after key_del is sent, without
                    // waiting for key_del_reply.
                    delInfrared(vm);
                    Intent intent = new Intent(AddInfraredNetboxActivity.this, AddInfraredStuActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                    // The result comes back in onActivityResult under
                    // Const.INFRAREDE_DATA_CHANGE_ID.
                    startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                } else if (choice == 2) {
                    delInfrared(vm);
                } else if (choice == 3) {
                    Intent intent = new Intent(AddInfraredNetboxActivity.this, AddInfraredStuActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                    startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The "Bean" extra is required: if it is absent, msg is null and trim() throws.
        String msg = getIntent().getStringExtra("Bean");
        infraredType = getIntent().getIntExtra("infraredType", 0);
        infraredGetBean = new Gson().fromJson(msg.trim(), InfraredGetBean.InfraredListBean.class);
        // A null bean or a null key list leaves stringList empty, so every key is painted grey.
        if (infraredGetBean != null && infraredGetBean.getKey_list() != null) {
            // Cleared before refilling so that calling initData again does not duplicate ids.
            stringList.clear();
            for (int i = 0; i < infraredGetBean.getKey_list().size(); i++) {
                stringList.add(infraredGetBean.getKey_list().get(i).getKey_id());
            }
        }
        initViewState();
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // Each listener passes the id that initViewState maps to the same view.
        rl_infrared_net_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });
        rl_infrared_net_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });
        rl_infrared_net_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });
        rl_infrared_net_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });
        rl_infrared_net_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(9);
            }
        });
        rl_infrared_net_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(10);
            }
        });
        rl_infrared_net_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(11);
            }
        });
        // The arrows and the centre text are clickable themselves, because they have no
        // surrounding layout.
        iv_infrared_net_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });
        iv_infrared_net_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });
        iv_infrared_net_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });
        iv_infrared_net_bom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(7);
            }
        });
        tv_ipc_config_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(8);
            }
        });
    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        // Only the title texts are set here. The key views get their colours later, in initData
        // through initViewState.
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_7));
        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));
        title_right_bg = findView(R.id.title_right_bg);
        // Made visible here because its click listener is one of the two exits through back().
        title_right_bg.setVisibility(View.VISIBLE);

        rl_infrared_net_1 = findView(R.id.rl_infrared_net_1);
        rl_infrared_net_2 = findView(R.id.rl_infrared_net_2);
        rl_infrared_net_4 = findView(R.id.rl_infrared_net_4);
        rl_infrared_net_5 = findView(R.id.rl_infrared_net_5);
        rl_infrared_net_6 = findView(R.id.rl_infrared_net_6);
        rl_infrared_net_7 = findView(R.id.rl_infrared_net_7);
        rl_infrared_net_8 = findView(R.id.rl_infrared_net_8);

        iv_infrared_net_1 = findView(R.id.iv_infrared_net_1);
        iv_infrared_net_2 = findView(R.id.iv_infrared_net_2);
        iv_infrared_net_left = findView(R.id.iv_infrared_net_left);
        iv_infrared_net_top = findView(R.id.iv_infrared_net_top);
        iv_infrared_net_right = findView(R.id.iv_infrared_net_right);
        iv_infrared_net_bom = findView(R.id.iv_infrared_net_bom);
        iv_infrared_net_4 = findView(R.id.iv_infrared_net_4);
        iv_infrared_net_5 = findView(R.id.iv_infrared_net_5);
        iv_infrared_net_6 = findView(R.id.iv_infrared_net_6);
        iv_infrared_net_7 = findView(R.id.iv_infrared_net_7);
        iv_infrared_net_8 = findView(R.id.iv_infrared_net_8);

        tv_infrared_net_1 = findView(R.id.tv_infrared_net_1);
        tv_infrared_net_2 = findView(R.id.tv_infrared_net_2);
        tv_ipc_config_center = findView(R.id.tv_ipc_config_center);
        tv_infrared_net_4 = findView(R.id.tv_infrared_net_4);
        tv_infrared_net_5 = findView(R.id.tv_infrared_net_5);
        tv_infrared_net_6 = findView(R.id.tv_infrared_net_6);
        tv_infrared_net_7 = findView(R.id.tv_infrared_net_7);
        tv_infrared_net_8 = findView(R.id.tv_infrared_net_8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored. On success the key id last set in
        // clickRight is appended and the view is repainted.
        if (resultCode == RESULT_OK && requestCode == Const.INFRAREDE_DATA_CHANGE_ID) {
            stringList.add(infraredGetBean.getKey_id());
            initViewState();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() already calls finish(). The event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_netbox;
    }

    @Override
    public void onClick(View view, int type) {

    }

    /**
     * Builds the key_del JSON with a fresh request number and the key id as a string. It sends it
     * over TCP to the gateway key gwno+gtype, wraps it for the topic "/cloud/<gtype>/<gwno>/", and
     * stores that text under "mqttmsg". stringList is not touched here; removal waits for
     * key_del_reply.
     */
    public void delInfrared(final int keyId) {
        final int req = Utils.getReq();
        JSONObject tcpRobj = ActionUtil.infraredDelete(req, "infrared/key_del", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), keyId + "");
        byte[] bytes = SocketSendMessageUtils.setConversion(tcpRobj.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        // The same request number goes into both the TCP body and the MQTT wrapper.
        String msg = SocketSendMessageUtils.setConversionMqtt(tcpRobj, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        // Saved before the Wi-Fi check, so the message is stored even when it is not published.
        SharedPreUtil.saveString(AddInfraredNetboxActivity.this, "mqttmsg", msg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }

    /**
     * Runs on the main thread. Replies are not matched against the request number, so any
     * key_set_reply or key_del_reply is handled as belonging to the last action.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "infrared/key_set_reply":
                // Dismisses the dialog shown by initStuType, whatever the code.
                dismissProgressDialog();//收到回调
                // A successful key_set_reply repaints but does not change stringList, so the tints
                // stay the same unless the list changed elsewhere.
                if (anyEventType.getCode() == 0) {
                    initViewState();
                }
                break;
            case "infrared/key_del_reply":
                // The entry leaves stringList only on code 0, and only its first occurrence is
                // removed. If the key was listed twice, it stays highlighted.
                if (anyEventType.getCode() != 0) {
                    // On a non-zero code, the progress dialog and stringList are left untouched.
                    break;
                }
                for (int i = 0; i < stringList.size(); i++) {
                    // Compared against infraredGetBean's key_id, which is the key last chosen in
                    // the dialog rather than a value taken from the reply.
                    if (stringList.get(i).equals(infraredGetBean.getKey_id())) {
                        stringList.remove(i);
                        break;
                    }
                }
                if (anyEventType.getCode() == 0) {
                    dismissProgressDialog();//收到回调
                    initViewState();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends key_set with the given key type and key id over TCP and, under the same condition as
     * delInfrared, over MQTT. The progress dialog is dismissed by any key_set_reply.
     */
    public void initStuType(final int key_type, final int keyId) {
        // Shown before anything is sent. Only key_set_reply dismisses it, so it stays up until
        // such a reply arrives.
        showProgressDialog("");
        final int req = Utils.getReq();
        // Unlike delInfrared, key_type and keyId are passed as ints rather than as a string.
        JSONObject tcpRobj = ActionUtil.infraredKeySet(req, "infrared/key_set", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), key_type, keyId);
        byte[] bytes = SocketSendMessageUtils.setConversion(tcpRobj.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String msg = SocketSendMessageUtils.setConversionMqtt(tcpRobj, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        // As in delInfrared, the MQTT text is stored under "mqttmsg" whether or not the Wi-Fi
        // check lets it be published.
        SharedPreUtil.saveString(AddInfraredNetboxActivity.this, "mqttmsg", msg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }
}
