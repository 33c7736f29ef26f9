/*
 * Shows a remote-control layout for one infrared device and lets the user learn, relearn or delete
 * the code behind each button. initData decodes the device record from the "Bean" extra and copies
 * the key ids of its key list into stringList. initViewState reads that list to colour learned
 * buttons and grey the rest. Each button click passes a fixed key id to initVm, which either sends
 * a key_set command or opens a dialog whose choice deletes the key, opens AddInfraredStuActivity,
 * or both. Delete and set replies arrive through EventBus and a successful learning result arrives
 * in onActivityResult; each updates stringList and redraws.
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

public class AddInfraredTvActivity extends BaseActivity {

    public TextView title_tv_right,tv_infrared_tv_top;
    public   ImageView iv_infrared_tv_1,iv_infrared_tv_2,iv_infrared_tv_3;
    public   ImageView iv_infrared_tv_left,iv_infrared_tv_top,iv_infrared_tv_right,iv_infrared_tv_bom;
    public   ImageView iv_infrared_tv_5_up,iv_infrared_tv_5_down;
    public   ImageView iv_infrared_tv_6_up,iv_infrared_tv_6_down;
    public      RelativeLayout   rl_infrared_tv_1,rl_infrared_tv_2,rl_infrared_tv_3;
    public    ImageView iv_infrared_tv_7,iv_infrared_tv_8;
    public    RelativeLayout   rl_infrared_tv_5,rl_infrared_tv_7,rl_infrared_tv_8;
    public    TextView tv_infrared_tv_1,tv_infrared_tv_2,tv_infrared_tv_3;
    public      TextView tv_ipc_config_center;
    /**
     * When this is 1, tapping a key that is already learned sends key_set directly instead of
     * opening the dialog, and tv_infrared_tv_top is hidden. It is read from the infraredType extra
     * with a default of 0.
     */
    public  int infraredType;

    public RelativeLayout title_left_bg, title_right_bg;

    /**
     * Device record decoded in initData. Its key_id is overwritten with the tapped key before a
     * delete or a learning screen, so the later reply and result apply to that key.
     */
    public InfraredGetBean.InfraredListBean infraredGetBean;

    /**
     * Key ids that count as learned. Created in initView, filled in initData, shrunk on a
     * successful delete reply and grown on a successful learning result; initViewState reads it
     * only through contains.
     */
    public List<Integer>  stringList;

    /**
     * Closes the screen with RESULT_OK and an empty intent, so the caller gets the same result
     * whether the user leaves by either title button or the back key.
     */
    private void back() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Repaints every button from stringList. All icons and labels are first set to darker_gray,
     * then each key id found in the list recolours its control: key 0 uses text_blue_0, key 1 uses
     * room_light_pag and the others use text_main. Because it always starts from the grey state,
     * it can be called again after any change to the list. For example, removing 4 turns
     * iv_infrared_tv_left back to grey on the next call.
     */
    private void initViewState() {
        int lightGrayColor = getResources().getColor(R.color.darker_gray);
        iv_infrared_tv_1.setColorFilter(lightGrayColor);
        tv_infrared_tv_1.setTextColor(lightGrayColor);
        iv_infrared_tv_2.setColorFilter(lightGrayColor);
        tv_infrared_tv_2.setTextColor(lightGrayColor);
        iv_infrared_tv_3.setColorFilter(lightGrayColor);
        tv_infrared_tv_3.setTextColor(lightGrayColor);
        iv_infrared_tv_left.setColorFilter(lightGrayColor);
        iv_infrared_tv_right.setColorFilter(lightGrayColor);
        iv_infrared_tv_top.setColorFilter(lightGrayColor);
        iv_infrared_tv_bom.setColorFilter(lightGrayColor);
        tv_ipc_config_center.setTextColor(lightGrayColor);
        iv_infrared_tv_5_up.setColorFilter(lightGrayColor);
        iv_infrared_tv_5_down.setColorFilter(lightGrayColor);
        iv_infrared_tv_6_up.setColorFilter(lightGrayColor);
        iv_infrared_tv_6_down.setColorFilter(lightGrayColor);
        iv_infrared_tv_7.setColorFilter(lightGrayColor);
        iv_infrared_tv_8.setColorFilter(lightGrayColor);

        int darkGrayColor = getResources().getColor(R.color.text_main);
        if(stringList.contains(0)) {
            int blueColor = getResources().getColor(R.color.text_blue_0);
            iv_infrared_tv_1.setColorFilter(blueColor);
            tv_infrared_tv_1.setTextColor(blueColor);
        }

        if(stringList.contains(1)) {
            int greenColor = getResources().getColor(R.color.room_light_pag);
            iv_infrared_tv_2.setColorFilter(greenColor);
            tv_infrared_tv_2.setTextColor(greenColor);
        }

        if(stringList.contains(11)) {
            iv_infrared_tv_3.setColorFilter(darkGrayColor);
            tv_infrared_tv_3.setTextColor(darkGrayColor);
        }

        if(stringList.contains(9)) {
            iv_infrared_tv_7.setColorFilter(darkGrayColor);
        }
        if(stringList.contains(10)) {
            iv_infrared_tv_8.setColorFilter(darkGrayColor);
        }

        if(stringList.contains(4)) {
            iv_infrared_tv_left.setColorFilter(darkGrayColor);
        }
        if(stringList.contains(5)) {
            iv_infrared_tv_right.setColorFilter(darkGrayColor);
        }
        if(stringList.contains(6)) {
            iv_infrared_tv_top.setColorFilter(darkGrayColor);
        }
        if(stringList.contains(7)) {
            iv_infrared_tv_bom.setColorFilter(darkGrayColor);
        }

        if(stringList.contains(8)) {
            tv_ipc_config_center.setTextColor(darkGrayColor);
        }

        if(stringList.contains(2)) {
            iv_infrared_tv_5_up.setColorFilter(darkGrayColor);
        }

        if(stringList.contains(3)) {
            iv_infrared_tv_5_down.setColorFilter(darkGrayColor);
        }

        if(stringList.contains(12)) {
            iv_infrared_tv_6_up.setColorFilter(darkGrayColor);
        }

        if(stringList.contains(13)) {
            iv_infrared_tv_6_down.setColorFilter(darkGrayColor);
        }

        // This check is separate from the key list, and nothing in this class makes the label
        // visible again once it is hidden.
        if(infraredType==1){
            tv_infrared_tv_top.setVisibility(View.GONE);
        }

    }


    /**
     * Maps the reply command to a case index, so any other command leaves i at -1 and passes
     * through both switches untouched. A delete reply changes state only with code 0. A set reply
     * always closes the progress dialog that initStuType opened, but redraws only with code 0.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        int i = -1;
        switch (event.getCmd()) {
            case "infrared/key_del_reply":
                i = 0;
                break;
            case "infrared/key_set_reply":
                i = 1;
                break;
        }
        switch (i) {
            case 0:
                if(event.getCode()!=0) {
                    break;
                }
                // Removes, by position, the first entry equal to the key id stored in
                // infraredGetBean, which clickRight set to the tapped key. The loop breaks right
                // after the removal, so the shifted indices are never visited.
                for (int j = 0; j < stringList.size(); j++) {
                    if(stringList.get(j).equals(infraredGetBean.getKey_id())){
                        stringList.remove(j);
                        break;
                    }
                }

                // The entry is dropped, the progress dialog closes and the view refreshes only
                // when the code is 0.
                if(event.getCode()==0) {
                    dismissProgressDialog();
                    initViewState();
                }
                break;
            case 1:
                dismissProgressDialog();
                if(event.getCode()==0){
                    initViewState();
                }
                break;
        }

    }

    /**
     * Sends a key_del for key vm, passed as a string, over two channels with the same sequence
     * number. Raw bytes go through TaskCenter to the address formed by gwno followed by gtype, and
     * an MQTT message is built for the path "/cloud/<gtype>/<gwno>/". The MQTT text is always
     * saved under "mqttmsg" but published only when Config.isWifiConnected returns true for that
     * address. No progress dialog is opened here; the reply is handled in EventBus.
     */
    public void delInfrared(int vm) {
        int seq = Utils.getReq();
        JSONObject jsonObject = ActionUtil.infraredDelete(seq, "infrared/key_del", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(),vm+"");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, seq, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_tv;
    }

    /**
     * Binds the title bar and every button view, then creates stringList. initData and
     * initViewState dereference these fields, so they must run after this method.
     */
    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);

        TextView title_tv_name = findView(R.id.title_tv);
        title_tv_name.setText(getResources().getString(R.string.lan_infrared_repeater_5));
        title_tv_right.setText(getResources().getString(R.string.lan_infrared_repeater_14));
        title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);


        tv_infrared_tv_top = findView(R.id.tv_infrared_tv_top);
        rl_infrared_tv_1 = findView(R.id.rl_infrared_tv_1);
        rl_infrared_tv_2 = findView(R.id.rl_infrared_tv_2);
        rl_infrared_tv_3 = findView(R.id.rl_infrared_tv_3);
        rl_infrared_tv_5 = findView(R.id.rl_infrared_tv_5);
        rl_infrared_tv_7 = findView(R.id.rl_infrared_tv_7);
        rl_infrared_tv_8 = findView(R.id.rl_infrared_tv_8);
        iv_infrared_tv_1 = findView(R.id.iv_infrared_tv_1);
        iv_infrared_tv_2 = findView(R.id.iv_infrared_tv_2);
        iv_infrared_tv_3 = findView(R.id.iv_infrared_tv_3);
        iv_infrared_tv_left = findView(R.id.iv_infrared_tv_left);
        iv_infrared_tv_top = findView(R.id.iv_infrared_tv_top);
        iv_infrared_tv_right = findView(R.id.iv_infrared_tv_right);
        iv_infrared_tv_bom = findView(R.id.iv_infrared_tv_bom);
        iv_infrared_tv_5_up = findView(R.id.iv_infrared_tv_5_up);
        iv_infrared_tv_5_down = findView(R.id.iv_infrared_tv_5_down);
        iv_infrared_tv_6_up = findView(R.id.iv_infrared_tv_6_up);
        iv_infrared_tv_6_down = findView(R.id.iv_infrared_tv_6_down);
        iv_infrared_tv_7 = findView(R.id.iv_infrared_tv_7);
        iv_infrared_tv_8 = findView(R.id.iv_infrared_tv_8);
        tv_infrared_tv_1 = findView(R.id.tv_infrared_tv_1);
        tv_infrared_tv_2 = findView(R.id.tv_infrared_tv_2);
        tv_infrared_tv_3 = findView(R.id.tv_infrared_tv_3);
        tv_ipc_config_center = findView(R.id.tv_ipc_config_center);

        stringList=new ArrayList<>();


    }

    /**
     * Reads the "Bean" extra, which must be present because trim is called on it directly, and the
     * infraredType extra. When the decoded record or its key list is null, stringList stays empty
     * and every button is drawn grey.
     */
    @Override
    public void initData() {

        Gson  gson=new Gson();
        String beanJson = getIntent().getStringExtra("Bean");
        infraredType=getIntent().getIntExtra("infraredType",0);
        infraredGetBean=  gson.fromJson(beanJson.trim(), InfraredGetBean.InfraredListBean.class);
        if(infraredGetBean!=null&&infraredGetBean.getKey_list()!=null) {
            stringList.clear();
            for (int i = 0; i < infraredGetBean.getKey_list().size(); i++) {
                stringList.add(infraredGetBean.getKey_list().get(i).getKey_id());
            }
        }

        initViewState();

    }


   /**
    * Chooses the action for key vm. With infraredType 1 and a learned key, it sends key_set with
    * keyType 22 and shows no dialog. Otherwise the dialog gets mode 1 when vm is learned and 0
    * when it is not; for example, tapping key 4 with the list [0, 4] opens mode 1. The window is
    * adjusted after show, which docks it at the bottom on a transparent background.
    */
   private void initVm(final int vm){

       if (infraredType == 1&&stringList.contains(vm)) {
           initStuType(22, vm);
       }else {
           TipInfraredStuDialog dialog = new TipInfraredStuDialog(this,stringList.contains(vm)?1:0);
           dialog.show();
           Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
           dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           dialog.setListener(new TipInfraredStuDialog.ITipDialogListener() {


               @Override
               public void clickRight(int type) {
                   // Stores the tapped key so that the delete reply in EventBus and the result in
                   // onActivityResult act on it, and so that the learning screen receives it
                   // inside the Bean JSON.
                   infraredGetBean.setKey_id(vm);
                   // Type 1 deletes and then opens the learning screen, type 2 only deletes, and
                   // type 3 only opens it. The request code must match onActivityResult.
                   if(type==1){
                       delInfrared(vm);
                       // The learning screen opens straight after the delete is sent, without
                       // waiting for key_del_reply.
                       Intent intent = new Intent(AddInfraredTvActivity.this, AddInfraredStuActivity.class);
                       intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                       AddInfraredTvActivity.this.startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                   }else if(type==2){
                       delInfrared(vm);
                   }else if(type==3){
                       Intent intent = new Intent(AddInfraredTvActivity.this, AddInfraredStuActivity.class);
                       intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                       AddInfraredTvActivity.this.startActivityForResult(intent, Const.INFRAREDE_DATA_CHANGE_ID);
                   }
               }
           });
       }


    }


    /**
     * Wires both title buttons to back and each key control to initVm with its fixed key id. These
     * ids match the ones checked in initViewState; for example, rl_infrared_tv_3 uses 11 and
     * iv_infrared_tv_5_up uses 2.
     */
    @Override
    public void initListener() {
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

        rl_infrared_tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });
        rl_infrared_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });
        rl_infrared_tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(11);
            }
        });

    rl_infrared_tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(9);
            }
        });

        rl_infrared_tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(10);
            }
        });

        iv_infrared_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });

        iv_infrared_tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });

        iv_infrared_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });

        iv_infrared_tv_bom.setOnClickListener(new View.OnClickListener() {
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

        iv_infrared_tv_5_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });

        iv_infrared_tv_5_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });

        iv_infrared_tv_6_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(12);
            }
        });

        iv_infrared_tv_6_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(13);
            }
        });



    }

    /**
     * Shows a progress dialog that the key_set reply dismisses. It sends over TCP
     * and MQTT in the same way as delInfrared. keyType and vm are passed as given.
     */
    public void initStuType(int keyType, int vm) {
        showProgressDialog("");
        int seq = Utils.getReq();
        JSONObject jsonObject = ActionUtil.infraredKeySet(seq, "infrared/key_set", infraredGetBean.getMac(), infraredGetBean.getDev_type(), infraredGetBean.getInfrared_id(),keyType,vm);
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, seq, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }



    /**
     * Only RESULT_OK with the learning request code changes anything. The key id set in clickRight
     * is appended without a duplicate check, then the buttons are redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Const.INFRAREDE_DATA_CHANGE_ID:
                    stringList.add(infraredGetBean.getKey_id());
                    initViewState();
                    break;
            }
        }
    }

    /**
     * back() finishes the activity before the event is passed on, and the superclass supplies the
     * return value for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v, int postion) {

    }


}
