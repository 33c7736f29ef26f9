/*
 * Runs the screen that teaches one infrared key to a gateway. It reads the key record passed as
 * JSON in the intent and sends key_set commands carrying a learn type. The display moves through
 * three states (20, 21, 22) as key_set_reply events arrive on the main thread. Each command goes
 * out through TaskCenter over TCP and is stored under "mqttmsg". It is also published over MQTT
 * when Config.isWifiConnected is true for the gateway. Leaving the screen sends type 32 while
 * learning, or deletes the key after success.
 */
package com.norvivik.smarthome.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.norvivik.smarthome.model.bean.InfraredGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddInfraredStuActivity extends BaseActivity {
    public ImageView title_img_left;
    public ImageView iv_infrared_stu_4;
    public ImageView iv_infrared_stu_5;
    public RelativeLayout rl_infrared_stu_5;
    public RelativeLayout rl_infrared_stu_9;
    public RelativeLayout rl_infrared_stu_load;
    public TextView tv_infrared_stu_1;
    public TextView tv_infrared_stu_2;
    public TextView tv_infrared_stu_3;
    public TextView tv_infrared_stu_6;
    public TextView tv_infrared_stu_7;
    public TextView tv_infrared_stu_8;
    public TextView tv_infrared_stu_9;
    public TextView tv_infrared_stu_10;

    /**
     * Key record that every command is built from (mac, dev_type, infrared_id, key_id, gwno,
     * gtype). initStuType and delInfrared read it without a null check, so initData must have set
     * it first.
     */
    public InfraredGetBean.InfraredListBean infraredListBean;
    //20:切换学习--短按学习红点显示，21:切换学习--学习中状态，旋转的圈显示，22:切换学习--学习成功，显示绿色的对号
    public int stuType;
    /**
     * Only initShow(21) creates this. It is cancelled in state 22, on a handler message whose what
     * is not 0, and in onDestroy.
     */
    public Timer timer;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 0 redraws the current state; any other value stops and clears the timer.
            if(msg.what == 0){
                initShow(stuType);
            }else if(timer != null){
                timer.cancel();
                timer = null;
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_stu;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_30));
        title_tv.setTextColor(getResources().getColor(R.color.text_blue_0));
        title_img_left = findView(R.id.title_img_left);
        title_img_left.setColorFilter(getResources().getColor(R.color.text_blue_0));
        iv_infrared_stu_4 = findView(R.id.iv_infrared_stu_4);
        iv_infrared_stu_5 = findView(R.id.iv_infrared_stu_5);
        rl_infrared_stu_5 = findView(R.id.rl_infrared_stu_5);
        rl_infrared_stu_9 = findView(R.id.rl_infrared_stu_9);
        rl_infrared_stu_load = findView(R.id.rl_infrared_stu_load);
        tv_infrared_stu_1 = findView(R.id.tv_infrared_stu_1);
        tv_infrared_stu_2 = findView(R.id.tv_infrared_stu_2);
        tv_infrared_stu_3 = findView(R.id.tv_infrared_stu_3);
        tv_infrared_stu_6 = findView(R.id.tv_infrared_stu_6);
        tv_infrared_stu_7 = findView(R.id.tv_infrared_stu_7);
        tv_infrared_stu_8 = findView(R.id.tv_infrared_stu_8);
        tv_infrared_stu_9 = findView(R.id.tv_infrared_stu_9);
        tv_infrared_stu_10 = findView(R.id.tv_infrared_stu_10);
        iv_infrared_stu_5.setColorFilter(getResources().getColor(R.color.text_blue_0));
    }

    @Override
    public void initData() {
        String beanJson = getIntent().getStringExtra("Bean");
        Gson gson = new Gson();
        // The extra is trimmed before Gson parses it into the key record.
        infraredListBean =gson.fromJson(beanJson.trim(), InfraredGetBean.InfraredListBean.class);
        stuType = 20;
        initShow(stuType);
        // When infrared_id is 3, the second prompt shows different text.
        if(infraredListBean != null && infraredListBean.getInfrared_id() == 3){
            tv_infrared_stu_2.setText(getResources().getString(R.string.lan_infrared_repeater_23));
        }
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        rl_infrared_stu_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current state as the learn type, so the first click in state 20 sends
                // type 20. The progress dialog stays up until a key_set_reply event dismisses it.
                initStuType(stuType);
                showProgressDialog("timeout");
            }
        });
    }

    @Override
    public void onClick(View v, int itemPosition) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The exit command is sent before the default back-key handling runs.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void back(){
        // Leaving in state 21 sends type 32 to the gateway. Leaving in state 22 deletes the
        // learned key. Leaving in state 20 sends nothing.
        if(stuType == 21){
            initStuType(32);
        }else if(stuType == 22){
            delInfrared();
        }

        finish();
    }
    //切换学习类型
    public void initStuType(int type){
        // The same request number goes into both the JSON body and the MQTT envelope.
        int req=Utils.getReq();
        JSONObject jobj = ActionUtil.infraredKeySet(req,"infrared/key_set",
                infraredListBean.getMac(),
                infraredListBean.getDev_type(),
                infraredListBean.getInfrared_id(),
                type,
                infraredListBean.getKey_id());
        // The gateway key is gwno followed by gtype. It routes the TCP send and is also passed to
        // the Wi-Fi check.
        byte[] value = SocketSendMessageUtils.setConversion(jobj.toString(),infraredListBean.getGwno()+infraredListBean.getGtype(), "infrared/key_set");
        TaskCenter.sharedCenter().send(value, infraredListBean.getGwno()+infraredListBean.getGtype());
        // The MQTT topic puts gtype before gwno, the reverse of the TCP key.
        String tTopic = "/cloud/"+infraredListBean.getGtype()+"/"+infraredListBean.getGwno()+"/";
        String mqttMsg= SocketSendMessageUtils.setConversionMqtt(jobj, req, tTopic);
        // The message is saved even when the Wi-Fi check below fails and nothing is published.
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, infraredListBean.getGwno()+infraredListBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }
    /**
     * 设置学习情况显示
     *@param type
     */
    public void initShow(int type){
        //20:切换学习--短按学习红点显示，21:切换学习--学习中状态，旋转的圈显示，22:切换学习--学习成功，显示绿色的对号
        if(type == 20){
            tv_infrared_stu_3.setVisibility(View.VISIBLE);
            iv_infrared_stu_4.setVisibility(View.VISIBLE);
            tv_infrared_stu_6.setText(getResources().getString(R.string.open));
            tv_infrared_stu_6.setTextColor(getResources().getColor(R.color.darker_gray));
            tv_infrared_stu_7.setVisibility(View.GONE);
            tv_infrared_stu_8.setVisibility(View.GONE);
            rl_infrared_stu_9.setVisibility(View.GONE);
            rl_infrared_stu_load.setVisibility(View.GONE);
        }else if(type == 21){
            tv_infrared_stu_3.setVisibility(View.GONE);
            iv_infrared_stu_4.setVisibility(View.GONE);
            tv_infrared_stu_6.setText(getResources().getString(R.string.lan_infrared_repeater_25));
            tv_infrared_stu_6.setTextColor(getResources().getColor(R.color.tab_line));
            tv_infrared_stu_7.setVisibility(View.VISIBLE);
            tv_infrared_stu_8.setVisibility(View.GONE);
            rl_infrared_stu_9.setVisibility(View.GONE);
            rl_infrared_stu_load.setVisibility(View.VISIBLE);
            // The loading view spins for as long as state 21 lasts.
            Animation lodingAnimation = AnimationUtils.loadAnimation(this,R.anim.load_animation);
            rl_infrared_stu_load.setAnimation(lodingAnimation);
            // Cancelling the old timer means a second entry into state 21 does not leave two
            // timers running.
            if(timer != null){
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    mHandler.sendMessage(message);
                }
            }, 60000, 60000);
        }else{
            // This branch handles any type other than 20 or 21; in practice that is 22.
            tv_infrared_stu_3.setVisibility(View.GONE);
            iv_infrared_stu_4.setVisibility(View.GONE);
            tv_infrared_stu_6.setVisibility(View.GONE);
            tv_infrared_stu_7.setVisibility(View.GONE);
            tv_infrared_stu_8.setVisibility(View.VISIBLE);
            rl_infrared_stu_9.setVisibility(View.VISIBLE);
            rl_infrared_stu_load.setVisibility(View.GONE);
            rl_infrared_stu_load.clearAnimation();
            // The confirm button is enabled here. A failed reply disables it again right after
            // calling initShow(22).
            tv_infrared_stu_10.setEnabled(true);

            tv_infrared_stu_10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming returns RESULT_OK with an empty intent. The other button deletes
                    // the key and finishes without setting a result.
                    Intent intent=new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
            tv_infrared_stu_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delInfrared();
                    finish();
                }
            });
            // Stopping the timer and clearing queued handler messages keeps a pending tick from
            // redrawing after learning ends.
            if(timer != null){
                timer.cancel();
                timer =null;
            }
            if(mHandler != null){
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
    //删除
    public void delInfrared(){
        int req=Utils.getReq();
        // Same send path as initStuType, but with the key_del command and key_id turned into a
        // string.
        JSONObject jobj = ActionUtil.infraredDelete(req,"infrared/key_del",
                infraredListBean.getMac(),
                infraredListBean.getDev_type(),
                infraredListBean.getInfrared_id(),
                infraredListBean.getKey_id()+"");
        byte[] value = SocketSendMessageUtils.setConversion(jobj.toString(),infraredListBean.getGwno()+infraredListBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(value, infraredListBean.getGwno()+infraredListBean.getGtype());
        String tTopic = "/cloud/"+infraredListBean.getGtype()+"/"+infraredListBean.getGwno()+"/";
        String mqttMsg= SocketSendMessageUtils.setConversionMqtt(jobj, req, tTopic);
        SharedPreUtil.saveString(this, "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(this, infraredListBean.getGwno()+infraredListBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType cEvent) {
        // Only key_set_reply is handled; every other command is ignored.
        switch (cEvent.getCmd()){
            case "infrared/key_set_reply"://切换遥控器学习返回
                // On success, 20 becomes 21 (the gateway entered learn mode) and 21 becomes 22
                // (the key was learned). A reply that arrives in state 22 changes nothing.
                if(cEvent.getCode() == 0){
                    if(stuType == 20){
                        stuType = 21;
                        initShow(stuType);
                    }else if(stuType == 21){
                        stuType = 22;
                        initShow(stuType);
                    }
                }else{
                    // On failure during learning, the screen still moves to state 22 but with
                    // confirm disabled, leaving only delete or back. A failure in state 20 stays
                    // in 20 and shows the toast.
                    if(stuType == 21){
                        stuType = 22;
                        initShow(stuType);
                    }
                    Toast.makeText(this, "学习失败", Toast.LENGTH_SHORT).show();
                    tv_infrared_stu_10.setEnabled(false);
                }
                // The dialog opened by the learn click is closed for every reply, whether it
                // succeeded or failed.
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and drops queued messages so nothing redraws views after the activity is
        // destroyed.
        if(timer != null){
            timer.cancel();
            timer =null;
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
