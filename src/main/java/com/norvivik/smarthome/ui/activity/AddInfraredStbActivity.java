/*
 * Shows an infrared set-top-box remote in which each button stands for a fixed integer key id, and
 * lets the user send, learn, relearn or delete those keys. initData parses the device bean from
 * the "Bean" intent extra into stringList, the list of learned key ids, and initViewState grays
 * every button before recolouring the learned ones. Each click goes through initVm, which either
 * sends the key at once (infraredType 1 and key learned) or opens TipInfraredStuDialog, whose
 * choice leads to delInfrared and/or AddInfraredStuActivity. Commands go to the gateway over
 * TaskCenter and also over MQTT when Config.isWifiConnected is true; replies come back as EventBus
 * events that update stringList and redraw. The key id that initVm last wrote to the bean is the
 * shared state read by onActivityResult and by the delete-reply handler.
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
 * Views are bound with findView in initView; each key view is paired with one key id, used both
 * for its colour and for its click.
 */
public class AddInfraredStbActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public RelativeLayout title_right_bg;
    public TextView title_tv_right;

    public RelativeLayout rl_infrared_stb_1;
    public RelativeLayout rl_infrared_stb_2;
    public RelativeLayout rl_infrared_stb_3;

    public RelativeLayout rl_infrared_stb_7;
    public RelativeLayout rl_infrared_stb_8;
    public RelativeLayout rl_infrared_stb_9;

    public ImageView iv_infrared_stb_1;
    public ImageView iv_infrared_stb_2;
    public ImageView iv_infrared_stb_3;
    public ImageView iv_infrared_stb_left;
    public ImageView iv_infrared_stb_top;
    public ImageView iv_infrared_stb_right;
    public ImageView iv_infrared_stb_bom;
    public ImageView iv_infrared_stb_5_up;
    public ImageView iv_infrared_stb_5_down;
    public ImageView iv_infrared_stb_6_up;
    public ImageView iv_infrared_stb_6_down;
    public ImageView iv_infrared_stb_7;
    public ImageView iv_infrared_stb_8;
    public ImageView iv_infrared_stb_9;
    public TextView tv_infrared_stb_top;
    public TextView tv_infrared_stb_1;
    public TextView tv_infrared_stb_2;
    public TextView tv_infrared_stb_3;
    public TextView tv_ipc_config_center;
    public TextView tv_infrared_stb_7;
    public TextView tv_infrared_stb_8;
    public TextView tv_infrared_stb_9;

    /**
     * Key ids the device has learned, one Integer per id. It is filled from the bean's key_list in
     * initData, appended after a successful learn and trimmed on a delete reply; contains() on it
     * decides both each button's colour and which branch initVm takes.
     */
    public List<Integer> stringList=new ArrayList<>();
    /**
     * Device description parsed from the intent. Its mac, dev_type, infrared_id, gwno and gtype
     * address every command, and initVm overwrites its key_id to mark the key being worked on.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;
    /**
     * Read from the "infraredType" extra, default 0; value 1 makes a click on a learned key send
     * that key at once and hides tv_infrared_stb_top.
     */
    public int infraredType;


    /**
     * Returns RESULT_OK with an empty Intent, so the caller gets a result whenever the screen is
     * left through either title button or the back key.
     */
    private void back() {
        Intent intent = new Intent();
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_stb;
    }

    /*
     * 先将所有按键置灰，再高亮已配置的按键
     * */
    private void initViewState() {
        // Resetting everything to gray first is needed because this runs again after each change;
        // without it a key removed from stringList would keep its old colour.
        int tip_gray = getResources().getColor(R.color.darker_gray);
        iv_infrared_stb_1.setColorFilter(tip_gray);
        tv_infrared_stb_1.setTextColor(tip_gray);
        iv_infrared_stb_2.setColorFilter(tip_gray);
        tv_infrared_stb_2.setTextColor(tip_gray);
        iv_infrared_stb_3.setColorFilter(tip_gray);
        tv_infrared_stb_3.setTextColor(tip_gray);
        iv_infrared_stb_left.setColorFilter(tip_gray);
        iv_infrared_stb_right.setColorFilter(tip_gray);
        iv_infrared_stb_top.setColorFilter(tip_gray);
        iv_infrared_stb_bom.setColorFilter(tip_gray);
        tv_ipc_config_center.setTextColor(tip_gray);
        iv_infrared_stb_5_up.setColorFilter(tip_gray);
        iv_infrared_stb_5_down.setColorFilter(tip_gray);
        iv_infrared_stb_6_up.setColorFilter(tip_gray);
        iv_infrared_stb_6_down.setColorFilter(tip_gray);
        iv_infrared_stb_7.setColorFilter(tip_gray);
        tv_infrared_stb_7.setTextColor(tip_gray);
        iv_infrared_stb_8.setColorFilter(tip_gray);
        tv_infrared_stb_8.setTextColor(tip_gray);
        iv_infrared_stb_9.setColorFilter(tip_gray);
        tv_infrared_stb_9.setTextColor(tip_gray);
        // Keys 0 and 1 get their own colours below, and every other learned key uses text_main.
        // tv_infrared_stb_top is never recoloured.
        int learnedColor = getResources().getColor(R.color.text_main);
        // Example: stringList [0, 9] gives a blue icon and label for button 1 and a text_main
        // centre label, with everything else left gray.
        if (stringList.contains(0)) {
            int tip_blue = getResources().getColor(R.color.text_blue_0);
            iv_infrared_stb_1.setColorFilter(tip_blue);
            tv_infrared_stb_1.setTextColor(tip_blue);
        }
        if (stringList.contains(1)) {
            int tip_green = getResources().getColor(R.color.room_light_pag);
            iv_infrared_stb_2.setColorFilter(tip_green);
            tv_infrared_stb_2.setTextColor(tip_green);
        }
        if (stringList.contains(11)) {
            iv_infrared_stb_3.setColorFilter(learnedColor);
            tv_infrared_stb_3.setTextColor(learnedColor);
        }
        if (stringList.contains(4)) {
            iv_infrared_stb_7.setColorFilter(learnedColor);
            tv_infrared_stb_7.setTextColor(learnedColor);
        }
        if (stringList.contains(10)) {
            iv_infrared_stb_8.setColorFilter(learnedColor);
            tv_infrared_stb_8.setTextColor(learnedColor);
        }
        if (stringList.contains(14)) {
            iv_infrared_stb_9.setColorFilter(learnedColor);
            tv_infrared_stb_9.setTextColor(learnedColor);
        }
        if (stringList.contains(5)) {
            iv_infrared_stb_left.setColorFilter(learnedColor);
        }
        if (stringList.contains(6)) {
            iv_infrared_stb_right.setColorFilter(learnedColor);
        }
        if (stringList.contains(7)) {
            iv_infrared_stb_top.setColorFilter(learnedColor);
        }
        if (stringList.contains(8)) {
            iv_infrared_stb_bom.setColorFilter(learnedColor);
        }
        if (stringList.contains(2)) {
            iv_infrared_stb_5_up.setColorFilter(learnedColor);
        }
        if (stringList.contains(3)) {
            iv_infrared_stb_5_down.setColorFilter(learnedColor);
        }
        if (stringList.contains(12)) {
            iv_infrared_stb_6_up.setColorFilter(learnedColor);
        }
        if (stringList.contains(13)) {
            iv_infrared_stb_6_down.setColorFilter(learnedColor);
        }
        if (stringList.contains(9)) {
            tv_ipc_config_center.setTextColor(learnedColor);
        }
    }

    /*
     * 判断是按下还是学习，更新界面
     *
     * */
    private void initVm(int vm) {
       // Example with infraredType 1 and stringList [0, 5]: tapping the left arrow (5) calls
       // initStuType(22, 5) with no dialog, while tapping the right arrow (6) opens the dialog
       // with flag 0 because 6 is not learned.
       if(infraredType==1&&stringList.contains(vm)){
           initStuType(22,vm);
       }else {
           // The second argument tells the dialog whether the key is already learned (1) or not
           // (0); the user's choice comes back as type through clickRight.
           TipInfraredStuDialog statusDialog = new TipInfraredStuDialog(AddInfraredStbActivity.this,stringList.contains(vm)?1:0);
           statusDialog.show();
           Objects.requireNonNull(statusDialog.getWindow()).setGravity(Gravity.BOTTOM);
           statusDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           statusDialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {
               @Override
               public void clickRight(int type) {
                   // Set before any branch, so the learning screen receives this key id in the
                   // serialized bean and onActivityResult and the key_del_reply handler later read
                   // the same id.
                   infraredGetBean.setKey_id(vm);
                   if(type==1){    //删除并重新学习
                       // The delete is sent before the learning screen opens; stringList is not
                       // changed here, only when key_del_reply arrives with code 0.
                       delInfrared(vm);
                       Intent intent = new Intent(AddInfraredStbActivity.this, AddInfraredStuActivity.class);
                       intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                       // The outcome is handled in onActivityResult, which adds the bean's key id
                       // to stringList on RESULT_OK.
                       startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                   }else if(type==2){ //删除
                       delInfrared(vm);
                   }else if(type==3){  //学习
                       Intent intent = new Intent(AddInfraredStbActivity.this, AddInfraredStuActivity.class);
                       intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                       startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                   }
               }
           });
       }

    }

    /*
     * 下发按键设置，通过网关和云端发送
     * */
    public void initStuType(int stuType, int infraredId) {
        // The progress dialog stays up until an "infrared/key_set_reply" event arrives and
        // EventBus dismisses it.
        showProgressDialog("");
        // One req value is used for both the socket frame and the MQTT message, so both carry the
        // same request number.
        int req = Utils.getReq();
        String kName = "infrared/key_set";
        JSONObject object = ActionUtil.infraredKeySet(req, kName, infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), stuType, infraredId);
        // The gateway key is gwno followed by gtype, joined as strings; the same key selects the
        // TaskCenter connection and the Wi-Fi check below.
        byte[] mByte = SocketSendMessageUtils.setConversion(object.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(mByte, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        // The topic path is built as /cloud/<gtype>/<gwno>/, which puts the two parts in the
        // reverse order from the gateway key.
        String mqtt_msg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        // The MQTT message is stored under "mqttmsg" even when it is not published.
        SharedPreUtil.saveString(this, "mqttmsg", mqtt_msg);
        // MQTT publishing happens only when Config.isWifiConnected returns true for this gateway
        // key, while the socket send above happens in every case.
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqtt_msg, true, 0);
        }
    }


    /*
     * 下发红外删除
     * */
    public void delInfrared(int key_id) {
        // Uses the same two-channel send as initStuType, but shows no progress dialog; the key id
        // is sent as a decimal string, so 5 becomes "5".
        int req = Utils.getReq();
        String kName = "infrared/key_del";
        JSONObject object = ActionUtil.infraredDelete(req, kName, infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(), key_id+"");
        byte[] mByte = SocketSendMessageUtils.setConversion(object.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(mByte, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqtt_msg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqtt_msg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqtt_msg, true, 0);
        }
    }

    @Override
    public void initData() {
        // The "Bean" extra must be present, since trim() is called on it before Gson parses it.
        String infraredGetBeanJson = getIntent().getStringExtra("Bean");
        infraredType= getIntent().getIntExtra("infraredType",0);
        infraredGetBean = new Gson().fromJson(infraredGetBeanJson.trim(), InfraredGetBean.InfraredListBean.class);
        // With no bean or no key_list, stringList stays empty and every button is drawn gray.
        if (infraredGetBean != null&&infraredGetBean.getKey_list()!=null) {
            stringList.clear();
            for (int i=0;i<infraredGetBean.getKey_list().size();i++){
                stringList.add(infraredGetBean.getKey_list().get(i).getKey_id());
            }        }
        // initViewState uses the bound views, so this must run after initView.
        initViewState();
    }

    @Override
    public void onClick(View v, int tag) {

    }

    @Override
    public void initListener() {
        // Both title buttons only leave the screen with RESULT_OK; nothing is sent or saved here.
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

        // Each id passed to initVm must match the id initViewState checks for the same view; the
        // left arrow, for example, uses 5 in both places. Changing one without the other makes a
        // button look like one key and act as another.
        rl_infrared_stb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });
        rl_infrared_stb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });
        rl_infrared_stb_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(11);
            }
        });
        rl_infrared_stb_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });
        rl_infrared_stb_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(10);
            }
        });

        rl_infrared_stb_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(14);
            }
        });
        iv_infrared_stb_left.setOnClickListener(new View.OnClickListener() { //左移
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });
        iv_infrared_stb_right.setOnClickListener(new View.OnClickListener() { //右移
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });
        iv_infrared_stb_top.setOnClickListener(new View.OnClickListener() { //上移
            @Override
            public void onClick(View v) {
                initVm(7);
            }
        });
        iv_infrared_stb_bom.setOnClickListener(new View.OnClickListener() { //下移
            @Override
            public void onClick(View v) {
                initVm(8);
            }
        });
        iv_infrared_stb_5_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });
        iv_infrared_stb_5_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });
        iv_infrared_stb_6_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(12);
            }
        });
        iv_infrared_stb_6_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(13);
            }
        });
        tv_ipc_config_center.setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                initVm(9);
            }
        });
        // In mode 1 the top label is hidden; this relies on initView having already bound it.
        if(infraredType==1){
            tv_infrared_stb_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // title_right_bg is made visible below and, like the left one, is wired to back() in
        // initListener.
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_6));
        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));
        title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);

        rl_infrared_stb_1 = findView(R.id.rl_infrared_stb_1);
        rl_infrared_stb_2 = findView(R.id.rl_infrared_stb_2);
        rl_infrared_stb_3 = findView(R.id.rl_infrared_stb_3);
        rl_infrared_stb_7 = findView(R.id.rl_infrared_stb_7);
        rl_infrared_stb_8 = findView(R.id.rl_infrared_stb_8);
        rl_infrared_stb_9 = findView(R.id.rl_infrared_stb_9);
        iv_infrared_stb_1 = findView(R.id.iv_infrared_stb_1);
        iv_infrared_stb_2 = findView(R.id.iv_infrared_stb_2);
        iv_infrared_stb_3 = findView(R.id.iv_infrared_stb_3);
        iv_infrared_stb_left = findView(R.id.iv_infrared_stb_left);
        iv_infrared_stb_top = findView(R.id.iv_infrared_stb_top);
        iv_infrared_stb_right = findView(R.id.iv_infrared_stb_right);
        iv_infrared_stb_bom = findView(R.id.iv_infrared_stb_bom);
        iv_infrared_stb_5_up = findView(R.id.iv_infrared_stb_5_up);
        iv_infrared_stb_5_down = findView(R.id.iv_infrared_stb_5_down);
        iv_infrared_stb_6_up = findView(R.id.iv_infrared_stb_6_up);
        iv_infrared_stb_6_down = findView(R.id.iv_infrared_stb_6_down);
        iv_infrared_stb_7 = findView(R.id.iv_infrared_stb_7);
        iv_infrared_stb_8 = findView(R.id.iv_infrared_stb_8);
        iv_infrared_stb_9 = findView(R.id.iv_infrared_stb_9);

        tv_infrared_stb_top = findView(R.id.tv_infrared_stb_top);

        tv_infrared_stb_1 = findView(R.id.tv_infrared_stb_1);
        tv_infrared_stb_2 = findView(R.id.tv_infrared_stb_2);
        tv_infrared_stb_3 = findView(R.id.tv_infrared_stb_3);
        tv_ipc_config_center = findView(R.id.tv_ipc_config_center);
        tv_infrared_stb_7 = findView(R.id.tv_infrared_stb_7);
        tv_infrared_stb_8 = findView(R.id.tv_infrared_stb_8);
        tv_infrared_stb_9 = findView(R.id.tv_infrared_stb_9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // It must match the request code used in initVm. The key id saved on the bean is appended
        // without a check, so the list can hold the same id more than once; contains() gives the
        // same result either way.
        if (resultCode == RESULT_OK && Const.INFRAREDE_DATA_CHANGE_ID == requestCode) {
            stringList.add(infraredGetBean.getKey_id());
            initViewState();
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly.
        // Events with any other command pass through the switch with no effect.
        switch (event.getCmd()) {
            case "infrared/key_set_reply":
                // The progress dialog opened in initStuType is dismissed on any reply. The view is
                // redrawn only on code 0.
                dismissProgressDialog();
                if (event.getCode() == 0) { //成功
                    initViewState();
                }
                break;
            case "infrared/key_del_reply":
                // A failed delete leaves stringList and the view unchanged.
                if (event.getCode() != 0) {
                    break;
                }
                // Removes by index the first entry equal to the key id that initVm last set on the
                // bean, then redraws and returns; if the id is not in the list, nothing is
                // redrawn.
                for (int i=0;i<stringList.size();i++){
                    if(stringList.get(i).equals(infraredGetBean.getKey_id())){
                        stringList.remove(i);
                        initViewState();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // back() finishes the activity with RESULT_OK before the event is passed on to the
                // superclass.
                back();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
