/*
 * Shows a projector remote layout in which each of twelve controls stands for an infrared key id
 * from 0 to 11, and lets the user send, learn or delete the key behind each control. initData
 * parses the JSON "Bean" extra into infraredGetBean and copies its key ids into stringList.
 * initViewState then greys every control and colours those whose id is in the list. A click goes
 * through initVm, which either sends a key_set command or opens a dialog that deletes the key,
 * opens AddInfraredStuActivity to learn it, or both. Replies arrive through EventBus and
 * onActivityResult, which update stringList and repaint, so stringList is the single state every
 * path reads and writes.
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
 * 添加投影仪
 */
public class AddInfraredProjectorActivity extends BaseActivity {

    public RelativeLayout title_left_bg;

    public RelativeLayout title_right_bg;
    public TextView title_tv_right;

    /**
     * Clickable cells for the button-style keys. The numeric suffix is not the key id: cell _4
     * sends key 3 and cell _5 sends key 2, as wired in initListener.
     */
    public RelativeLayout rl_infrared_net_1, rl_infrared_net_2, rl_infrared_net_4, rl_infrared_net_5, rl_infrared_net_6, rl_infrared_net_7, rl_infrared_net_8;

    /**
     * Icons tinted by initViewState. The four direction icons are themselves the click targets for
     * keys 4 to 7.
     */
    public ImageView iv_infrared_net_1, iv_infrared_net_2, iv_infrared_net_4, iv_infrared_net_5,
            iv_infrared_net_6, iv_infrared_net_7, iv_infrared_net_8, iv_infrared_net_left, iv_infrared_net_top,
            iv_infrared_net_right, iv_infrared_net_bom;

    /**
     * Labels tinted with their icons. tv_ipc_config_center has no icon, is the click target for
     * key 8, and only its text colour marks it.
     */
    public TextView tv_infrared_net_1, tv_infrared_net_2, tv_infrared_net_4, tv_infrared_net_5, tv_infrared_net_6,
            tv_infrared_net_7, tv_infrared_net_8, tv_ipc_config_center;

    /**
     * Device parsed from the "Bean" extra. Its key_id is overwritten on each dialog choice and
     * serves as the "current key" read back by the key_del_reply handler and onActivityResult.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;

    /**
     * Key ids the device currently has, filled from the bean's key_list. It may hold duplicates,
     * and contains() is all the painting code checks.
     */
    public List<Integer> stringList = new ArrayList<>();

    /**
     * Both title buttons and the hardware back key end here, so the caller always gets RESULT_OK
     * with an empty Intent.
     */
    private void back() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Read from the "infraredType" extra, defaulting to 0. Only the value 1 changes click
     * behaviour in initVm.
     */
    public int infraredType;

    /**
     * Repaints from scratch: every control is first set to darker_gray, then each id found in
     * stringList recolours its control. This makes the method safe to call after any change to the
     * list.
     */
    private void initViewState() {
        int darkgray = getResources().getColor(R.color.darker_gray);

        iv_infrared_net_1.setColorFilter(darkgray);
        tv_infrared_net_1.setTextColor(darkgray);

        iv_infrared_net_2.setColorFilter(darkgray);
        tv_infrared_net_2.setTextColor(darkgray);

        iv_infrared_net_4.setColorFilter(darkgray);
        tv_infrared_net_4.setTextColor(darkgray);

        iv_infrared_net_5.setColorFilter(darkgray);
        tv_infrared_net_5.setTextColor(darkgray);

        iv_infrared_net_6.setColorFilter(darkgray);
        tv_infrared_net_6.setTextColor(darkgray);

        iv_infrared_net_7.setColorFilter(darkgray);
        tv_infrared_net_7.setTextColor(darkgray);

        iv_infrared_net_8.setColorFilter(darkgray);
        tv_infrared_net_8.setTextColor(darkgray);


        iv_infrared_net_top.setColorFilter(darkgray);
        iv_infrared_net_bom.setColorFilter(darkgray);
        iv_infrared_net_left.setColorFilter(darkgray);
        iv_infrared_net_right.setColorFilter(darkgray);

        tv_ipc_config_center.setTextColor(darkgray);

        // Shared colour for every key except 0 and 1, which get their own colours below.
        int tgreen = getResources().getColor(R.color.text_main);


        if (stringList.contains(0)) {
            int tblue = getResources().getColor(R.color.text_blue_0);
            iv_infrared_net_1.setColorFilter(tblue);
            tv_infrared_net_1.setTextColor(tblue);
        }

        if (stringList.contains(1)) {
            int yellow = getResources().getColor(R.color.room_light_pag);
            iv_infrared_net_2.setColorFilter(yellow);
            tv_infrared_net_2.setTextColor(yellow);
        }

        // Id 3 belongs to cell _4 and id 2 to cell _5, matching the listeners in initListener.
        if (stringList.contains(3)) {
            iv_infrared_net_4.setColorFilter(tgreen);
            tv_infrared_net_4.setTextColor(tgreen);
        }

        if (stringList.contains(2)) {
            iv_infrared_net_5.setColorFilter(tgreen);
            tv_infrared_net_5.setTextColor(tgreen);
        }

        if (stringList.contains(9)) {
            iv_infrared_net_6.setColorFilter(tgreen);
            tv_infrared_net_6.setTextColor(tgreen);
        }

        if (stringList.contains(10)) {
            iv_infrared_net_7.setColorFilter(tgreen);
            tv_infrared_net_7.setTextColor(tgreen);
        }

        if (stringList.contains(11)) {
            iv_infrared_net_8.setColorFilter(tgreen);
            tv_infrared_net_8.setTextColor(tgreen);
        }

        // The direction icons have no label, so only the filter is changed for ids 4 to 7.
        if (stringList.contains(4)) {
            iv_infrared_net_left.setColorFilter(tgreen);
        }

        if (stringList.contains(5)) {
            iv_infrared_net_right.setColorFilter(tgreen);
        }

        if (stringList.contains(6)) {
            iv_infrared_net_top.setColorFilter(tgreen);
        }

        if (stringList.contains(7)) {
            iv_infrared_net_bom.setColorFilter(tgreen);
        }

        // Id 8 is shown by text colour only.
        if (stringList.contains(8)) {
            tv_ipc_config_center.setTextColor(tgreen);
        }
    }

    /**
     * Handles a click on the control for key vm. Example with infraredType 1 and vm 9 already in
     * stringList: key_set is sent at once with keyType 22 and no dialog. In any other case the
     * dialog is shown.
     */
    private void initVm(final int vm) {
        TipInfraredStuDialog infraredStuDialog;
        if (infraredType == 1 && stringList.contains(vm)) {
            initStuType(22, vm);
        } else {
            // The dialog gets 1 when the key is already present and 0 when it is not, so it can
            // offer the right choices.
            infraredStuDialog = new TipInfraredStuDialog(this, stringList.contains(vm) ? 1 : 0);
            infraredStuDialog.show();
            // The window is only looked up after show(); requireNonNull throws at once if there is
            // none. The dialog is then pinned to the bottom over a transparent background.
            Objects.requireNonNull(infraredStuDialog.getWindow()).setGravity(Gravity.BOTTOM);
            infraredStuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            infraredStuDialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {
                @Override
                public void clickRight(int position) {
                    // Set before the branch so that both the delete reply and the learning result
                    // act on this key. A position other than 1 to 3 changes only key_id.
                    infraredGetBean.setKey_id(vm);

                    // Position 1 sends the delete and opens the learning screen immediately,
                    // without waiting for key_del_reply. Position 2 only deletes and position 3
                    // only learns.
                    if (position == 1) {
                        delInfrared(vm);
                        Intent intent = new Intent(AddInfraredProjectorActivity.this, AddInfraredStuActivity.class);
                        intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                        // The result comes back in onActivityResult under the same request code,
                        // where the learned id is added to stringList.
                        startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);

                    } else if (position == 2) {
                        delInfrared(vm);
                    } else if (position == 3) {
                        Intent intent = new Intent(AddInfraredProjectorActivity.this, AddInfraredStuActivity.class);
                        intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                        startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                    }
                }
            });
        }
    }

    /**
     * Binds every field used by initViewState and initListener, so it must run before either of
     * them.
     */
    @Override
    public void initView() {

        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);

        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_9));

        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));
        title_right_bg = findView(R.id.title_right_bg);
        // The right title button is made visible here and, like the left one, only leaves the
        // screen.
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
        iv_infrared_net_4 = findView(R.id.iv_infrared_net_4);
        iv_infrared_net_5 = findView(R.id.iv_infrared_net_5);
        iv_infrared_net_6 = findView(R.id.iv_infrared_net_6);
        iv_infrared_net_7 = findView(R.id.iv_infrared_net_7);
        iv_infrared_net_8 = findView(R.id.iv_infrared_net_8);

        iv_infrared_net_left = findView(R.id.iv_infrared_net_left);
        iv_infrared_net_top = findView(R.id.iv_infrared_net_top);
        iv_infrared_net_right = findView(R.id.iv_infrared_net_right);
        iv_infrared_net_bom = findView(R.id.iv_infrared_net_bom);


        tv_infrared_net_1 = findView(R.id.tv_infrared_net_1);
        tv_infrared_net_2 = findView(R.id.tv_infrared_net_2);
        tv_infrared_net_4 = findView(R.id.tv_infrared_net_4);
        tv_infrared_net_5 = findView(R.id.tv_infrared_net_5);
        tv_infrared_net_6 = findView(R.id.tv_infrared_net_6);
        tv_infrared_net_7 = findView(R.id.tv_infrared_net_7);
        tv_infrared_net_8 = findView(R.id.tv_infrared_net_8);


        tv_ipc_config_center = findView(R.id.tv_ipc_config_center);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_projector;
    }

    /**
     * The bean and stringList are built here, and initViewState dereferences the views, so
     * initView must already have run.
     */
    @Override
    public void initData() {

        String beanJson = getIntent().getStringExtra("Bean");
        // Any value other than 1, including the default 0, routes every click to the dialog.
        infraredType = getIntent().getIntExtra("infraredType", 0);
        Gson gson = new Gson();
        // trim() runs on the raw extra, so the "Bean" extra must be present.
        infraredGetBean = gson.fromJson(beanJson.trim(), InfraredGetBean.InfraredListBean.class);

        // With a null bean or key_list, stringList stays empty and every control is painted grey.
        if (infraredGetBean != null && infraredGetBean.getKey_list() != null) {
            // Clearing first keeps a repeated initData from stacking old ids. Duplicates inside
            // key_list are still copied one for one.
            stringList.clear();

            for (int j = 0; j < infraredGetBean.getKey_list().size(); j++) {
                stringList.add(infraredGetBean.getKey_list().get(j).getKey_id());
            }
        }

        initViewState();


    }

    /**
     * Each listener below hands initVm the key id of its control. The id list 0, 1, 3, 2, 9, 10,
     * 11, 4, 5, 6, 7, 8 covers 0 to 11 once each.
     */
    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddInfraredProjectorActivity.this.back();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddInfraredProjectorActivity.this.back();
            }
        });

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

    /**
     * Required by BaseActivity and left empty; clicks are handled by the listeners set in
     * initListener.
     */
    @Override
    public void onClick(View v, int position) {

    }


    /**
     * Sends the key_set command for the given key to the gateway over TCP and MQTT.
     */
    public void initStuType(int keyType, int keyId) {
        // The progress dialog is closed by the key_set_reply, handled in EventBus.
        showProgressDialog("");
        // The same req goes into both the JSON body and the MQTT wrapper, tying the two copies of
        // one command together.
        int req = Utils.getReq();
        JSONObject jObj = ActionUtil.infraredKeySet(req, "infrared/key_set", infraredGetBean.getMac(), infraredGetBean.getDev_type(),
                infraredGetBean.getInfrared_id(), keyType, keyId);

        // TCP send always happens; the concatenated gwno and gtype is the gateway key passed to
        // both the framing helper and TaskCenter.
        byte[] bytes = SocketSendMessageUtils.setConversion(jObj.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());

        // Topic prefix built by string concatenation: gtype X and gwno Y give "/cloud/X/Y/".
        String msg = SocketSendMessageUtils.setConversionMqtt(jObj, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        // Each send overwrites the single "mqttmsg" preference, so only the latest command is kept
        // there.
        SharedPreUtil.saveString(this, "mqttmsg", msg);
        // The MQTT copy is published only when Config.isWifiConnected returns true for this
        // gateway; otherwise TCP is the only channel.
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }

    /**
     * Runs on the main thread because both cases touch dialogs and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            // key_set does not change stringList, so on code 0 the repaint only redraws the
            // current state. The progress dialog is dismissed for any code.
            case "infrared/key_set_reply":
                dismissProgressDialog();
                if (event.getCode() == 0) {
                    initViewState();
                }
                break;

            case "infrared/key_del_reply":

                // Only the first matching entry is removed, and only on code 0. The loop removes
                // by index, so the Integer is never mistaken for an index by List.remove.
                if (event.getCode() != 0) {
                    break;
                }
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).equals(infraredGetBean.getKey_id())) {
                        stringList.remove(i);
                        break;
                    }
                }

                // The progress dialog and the colour refresh happen only on code 0.
                if (event.getCode() == 0) {
                    dismissProgressDialog();
                    initViewState();
                }
                break;


        }
    }

    /**
     * Sends key_del for key vm over the same two channels as initStuType. The reply is handled in
     * EventBus, which drops infraredGetBean's key_id from stringList.
     */
    public void delInfrared(int vm) {
        int req = Utils.getReq();
        // The key id is sent as a string here, e.g. vm 9 becomes "9", while key_set passes it as
        // an int.
        JSONObject jObj = ActionUtil.infraredDelete(req, "infrared/key_del", infraredGetBean.getMac(), infraredGetBean.getDev_type(),
                infraredGetBean.getInfrared_id(), vm + "");

        byte[] bytes = SocketSendMessageUtils.setConversion(jObj.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String msg = SocketSendMessageUtils.setConversionMqtt(jObj, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", msg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }

    /**
     * Only a RESULT_OK answer to INFRAREDE_DATA_CHANGE_ID is acted on; a cancelled learning screen
     * leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.INFRAREDE_DATA_CHANGE_ID) {
                // Adds the key chosen in the dialog. If the id was already present this makes a
                // second copy, and one key_del_reply then removes only one copy, so the control
                // stays coloured.
                stringList.add(infraredGetBean.getKey_id());
                initViewState();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * back() sets RESULT_OK and finishes before the event is passed on. The superclass result is
     * returned for every key, including back.
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
