/*
 * Controls a curtain motor whose device description arrives as JSON in the "Bean" intent extra,
 * and keeps a seek bar in step with its property_type 4 value. Buttons 2 to 5 and releasing the
 * seek bar all go through initCurtainMotor, which picks a command code in the fields value and
 * index and then builds either a stop service call or a property set. Every command, rename and
 * delete is sent as bytes through TaskCenter keyed by gwno+gwtype, and its MQTT form is stored
 * under "mqttmsg" and published when Config.isWifiConnected returns true. EventBus replies dismiss
 * the progress dialog, a successful delete reply closes the screen, and matching property reports
 * move the seek bar.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddCurtainMotorActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public ImageView title_img_right;
    public RelativeLayout title_right_bg;
    public RelativeLayout rl_curtain_motor_2;
    public RelativeLayout rl_curtain_motor_3;
    public RelativeLayout rl_curtain_motor_4;
    public RelativeLayout rl_curtain_motor_5;
    public RelativeLayout rl_curtain_motor_6;
    public RelativeLayout rl_curtain_motor_7;
    public RelativeLayout rl_curtain_motor_8;
    public SeekBar id_seek_bar;
    /**
     * Command code chosen by initCurtainMotor: 100, 0, 3 (stop) or 10 (seek bar). EventBus reads
     * it later to decide whether a report may move the seek bar.
     */
    public int value;
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    /**
     * Endpoint index put into each command. Each handled item sets it to 1, so it is 0 only before
     * the first command.
     */
    public int index;
    /**
     * Seek bar position saved by setCurProgress just before initCurtainMotor(10) reads it as the
     * value to send.
     */
    public int mProgress;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_curtain_motor;
    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_curtain_motor_1));
        title_right_bg = findView(R.id.title_right_bg);
        // The right side of the title bar shows a settings icon instead of text; tapping
        // title_right_bg opens the TipDialog with rename, delete and info actions.
        title_tv_right.setVisibility(View.GONE);
        title_img_right.setImageDrawable(getResources().getDrawable(R.mipmap.setting));
        title_img_right.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);
        rl_curtain_motor_2 = findView(R.id.rl_curtain_motor_2);
        rl_curtain_motor_3 = findView(R.id.rl_curtain_motor_3);
        rl_curtain_motor_4 = findView(R.id.rl_curtain_motor_4);
        rl_curtain_motor_5 = findView(R.id.rl_curtain_motor_5);
        rl_curtain_motor_6 = findView(R.id.rl_curtain_motor_6);
        rl_curtain_motor_7 = findView(R.id.rl_curtain_motor_7);
        rl_curtain_motor_8 = findView(R.id.rl_curtain_motor_8);
        id_seek_bar = findView(R.id.id_seek_bar);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra is trimmed before parsing, so a missing "Bean" extra throws a
        // NullPointerException here rather than yielding a null bean.
        String stringExtra = intent.getStringExtra("Bean");
        Gson mGson = new Gson();
        mDeviceBean = mGson.fromJson(stringExtra.trim(), DevicePropertyBean.DevicelistBean.class);
        if(mDeviceBean != null){
            if(mDeviceBean.getEndpoints() != null){
                for(int i =0;i < mDeviceBean.getEndpoints().size();i++){
                    if(mDeviceBean.getEndpoints().get(i).getProperties()!= null){
                        for(int j = 0;j < mDeviceBean.getEndpoints().get(i).getProperties().size();j++){
                            // Only property_type 4 entries drive the seek bar. If several
                            // endpoints carry one, the last match in loop order sets the progress.
                            if(mDeviceBean.getEndpoints().get(i).getProperties().get(j).getProperty_type()==4){
                               // This local shadows the field value, so seeding the seek bar
                               // leaves the command state untouched.
                               int value =0;
                                // The value may print as a decimal, and only the digits before the
                                // dot are parsed, so "45.0" becomes 45. Otherwise the value object
                                // is cast straight to int.
                                if(mDeviceBean.getEndpoints().get(i).getProperties().get(j).getValue().toString().contains(".")){
                                   int index = mDeviceBean.getEndpoints().get(i).getProperties().get(j).getValue().toString().indexOf(".");
                                    value = Integer.parseInt(mDeviceBean.getEndpoints().get(i).getProperties().get(j).getValue().toString()
                                            .substring(0,index));
                                }else{
                                    value = (int)mDeviceBean.getEndpoints().get(i).getProperties().get(j).getValue();
                                }
                                id_seek_bar.setProgress(value);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the device type, and its window is adjusted only after show().
                final TipDialog tipDialog = new TipDialog(getActivity(),mDeviceBean.getDev_type());
                tipDialog.show();
                Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipDialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(AddCurtainMotorActivity.this.getContext(),mDeviceBean);
                    }

                    @Override
                    public void clickLeft() {   //修改

                        //编辑名称
                        final TipEditDialog tipEditDialog = new TipEditDialog(getActivity());
                        tipEditDialog.show();
                        tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the edit dialog's text field bring
                        // up the soft keyboard.
                        tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                        tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(String mName) {
                                int mReq = Utils.getReq();
                                // gwno and gwtype concatenated form the gateway key used both by
                                // TaskCenter.send and by the Wi-Fi check below.
                                String mSign = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
                                // The new name is written into the shared mDeviceBean before the
                                // JSON is built, so the bean keeps the name even if the gateway
                                // never answers.
                                mDeviceBean.setName(mName);
                                JSONObject json = ActionUtil.roomConfigAction(mReq, Collections.singletonList(mDeviceBean),"device/simplecfg");
                                byte[] out = SocketSendMessageUtils.setConversion(json.toString(), mSign, "device/simplecfg");
                                TaskCenter.sharedCenter().send(out,mSign);
                                // The MQTT topic prefix is "/cloud/<gwtype>/<gwno>/", which is the
                                // reverse order of the socket key.
                                String msg = SocketSendMessageUtils.setConversionMqtt(json, mReq,"/cloud/"+mDeviceBean.getGwtype()+"/"+mDeviceBean.getGwno()+"/");
                                // The MQTT form is stored under "mqttmsg" on every send,
                                // overwriting the previous message.
                                SharedPreUtil.saveString(getActivity(), "mqttmsg", msg);
                                boolean isLan = Config.isWifiConnected(getActivity(), mSign);
                                if (isLan) {
                                    // MQTT publishing happens only when isWifiConnected returns
                                    // true for this gateway key, while the socket send above is
                                    // attempted either way.
                                    MqttUtil.getInstance().publish(msg, true, 0);
                                }
                            }
                        });

                    }

                    @Override
                    public void clickRight() {  //删除
                        // Delete follows the same send path. The screen closes only when a
                        // device/delete_reply with code 0 arrives in EventBus.
                        int mReq = Utils.getReq();
                        JSONObject json = ActionUtil.deleteDevice(mDeviceBean.getMac(), mDeviceBean.getDev_type(), mReq, "device/delete");
                        String mSign = mDeviceBean.getGwno() + mDeviceBean.getGwtype();

                        byte[] out = SocketSendMessageUtils.setConversion(json.toString(), mSign, "device/delete");
                        TaskCenter.sharedCenter().send(out,mSign);
                        String msg = SocketSendMessageUtils.setConversionMqtt(json, mReq, "/cloud/"+mDeviceBean.getGwtype()+"/"+mDeviceBean.getGwno()+"/");
                        SharedPreUtil.saveString(getActivity(), "mqttmsg", msg);
                        boolean isLan = Config.isWifiConnected(getActivity(), mDeviceBean.getGwno()+mDeviceBean.getGwtype());
                        if (isLan) {
                            MqttUtil.getInstance().publish(msg, true, 0);
                        }

                    }

                    @Override
                    public void clickMin() {
                    }
                });
            }
        });
        // Each row passes its number to initCurtainMotor, which maps it to a command code.
        rl_curtain_motor_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCurtainMotor(2);
            }
        });
        rl_curtain_motor_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCurtainMotor(3);
            }
        });
        rl_curtain_motor_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCurtainMotor(4);
            }
        });
        rl_curtain_motor_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCurtainMotor(5);
            }
        });
        rl_curtain_motor_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rl_curtain_motor_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rl_curtain_motor_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only releasing the thumb sends a command. Moving it while dragging changes nothing
        // remote.
        id_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setCurProgress(seekBar.getProgress());
            }
        });
    }
    @Override
    public void  onClick(View v,int position) {
    }
    /**
     * 初始化窗帘
     */
    public void initCurtainMotor(int item){
        // Both keys default to "" when absent, so only userType "2" together with ismodify "0"
        // blocks control.
        String mUserType = SharedPreUtil.getString(AddCurtainMotorActivity.this,"userType","");
        String mModify = SharedPreUtil.getString(AddCurtainMotorActivity.this,"ismodify","");
        if(mUserType.equals("2")){
            if(mModify.equals("0")){
                return;
            }
        }
        // When Config.notDoubleChick() returns false, the tap is dropped before any dialog is
        // shown or command sent.
        if(!Config.notDoubleChick()){
            return;
        }

        // The progress dialog is dismissed only by a service/call_reply or
        // device/property_set_reply event.
        showProgressDialog("");
        // second argument for the stop service call; button 5 sends 2, all others 1
        int stopMode = 1;
        // Item 2 gives value 100 and item 4 gives 0. Items 3 and 5 both give 3, the stop command,
        // with stopMode 1 or 2. Item 10 gives 10, meaning "send mProgress". Any other item would
        // reuse the previous value and index.
        if(item ==2){
            value = 100;
            index = 1;
        }else if(item ==3){
            value = 3;
            index = 1;
        }else if(item ==4){
            value = 0;
            index = 1;
        }else if(item ==5){
            value = 3;
            index = 1;
            stopMode = 2;
        }else if(item ==10){
            index = 1;
            value = 10;
        }
        int mReq = Utils.getReq();
        // These beans are filled in only on the property-set branch. The stop branch builds its
        // request from mDeviceBean alone.
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpoint = new DevicePropertyBean.EndpointsBean();
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean valueProperty = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        JSONObject json = null;
        String msg = null;
        // Code 3 is the only code that becomes a service/call stop request; every other code
        // becomes device/property_set.
        if(value ==3){
            json = ActionUtil.controlDeviceStop(mDeviceBean, index, stopMode, mReq, "service/call");
            byte[] out = SocketSendMessageUtils.setConversion(json.toString(), mDeviceBean.getGwno()+mDeviceBean.getGwtype(), "service/call");
            TaskCenter.sharedCenter().send(out,mDeviceBean.getGwno()+mDeviceBean.getGwtype());
            msg = SocketSendMessageUtils.setConversionMqtt(json,mReq,"/cloud/"+mDeviceBean.getGwtype()+"/"+mDeviceBean.getGwno()+"/");

        }else{
            // For the seek bar the property carries the slider position while curtain stays 10, so
            // a release at 40 sends property value 40 with curtain 10. For button 2 both property
            // and curtain are 100.
            if(value ==10){
                endpointsPropertiesBean.setValue(mProgress);
                endpointsPropertiesBean.setProperty_type(4);
                properties.add(endpointsPropertiesBean);
            }else{
                valueProperty.setValue(value);
                valueProperty.setProperty_type(4);
                properties.add(valueProperty);
            }

            endpoint.setProperties(properties);
            endpoint.setIndex(index);
            endpoint.setCurtain(value);

            endpoints.add(endpoint);
            // mDeviceBean is changed in place with index and value before controlDevice builds the
            // JSON from it, so these values persist on the bean after the call.
            mDeviceBean.setIndex(index);
            mDeviceBean.setValue(value);
            json = ActionUtil.controlDevice(mDeviceBean,endpoints,mReq,"device/property_set");
            byte[] out = SocketSendMessageUtils.setConversion(json.toString(), mDeviceBean.getGwno()+mDeviceBean.getGwtype(), "device/property_set");
            TaskCenter.sharedCenter().send(out,mDeviceBean.getGwno()+mDeviceBean.getGwtype());
            msg = SocketSendMessageUtils.setConversionMqtt(json,mReq,"/cloud/"+mDeviceBean.getGwtype()+"/"+mDeviceBean.getGwno()+"/");

        }
        // Both branches end the same way: store the MQTT text, then publish it only on a matching
        // Wi-Fi connection.
        SharedPreUtil.saveString(AddCurtainMotorActivity.this, "mqttmsg", msg);
        boolean isLan = Config.isWifiConnected(AddCurtainMotorActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
        if (isLan) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
    }

    @Override
    public void onHttpError(int requestCode, String error_msg) {
        super.onHttpError(requestCode, error_msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventType) {
        // Replies are matched only by command name, not by request number or device, so any
        // service/call or property_set reply hides the progress dialog.
        switch (eventType.getCmd()){
            case "service/call_reply":
                dismissProgressDialog();
                break;
            case "device/delete_reply":
                // A non-zero code leaves the screen open with no message shown.
                if(eventType.getCode()==0){
                    finish();
                }
                break;
            case "device/property_set_reply":
                dismissProgressDialog();
                break;
            case "device/property_report":
                // The event object is cast to ReportBean, and its gjson text is parsed into a
                // device bean for comparison.
                ReportBean reportBean = (ReportBean)eventType.getObj();
                String mGjson = reportBean.getGjson();
                Gson mGson = new Gson();
                DevicePropertyBean.DevicelistBean mBean = mGson.fromJson(mGjson, DevicePropertyBean.DevicelistBean.class);
                // A report applies only when both dev_type and mac match the device on this
                // screen.
                if(mDeviceBean.getDev_type()==mBean.getDev_type()){
                    if(mDeviceBean.getMac().equals(mBean.getMac())){
                        if(mBean.getProperty_type()==4) {
                            int value =0;
                            // While the last command came from the seek bar (field value is 10),
                            // reports do not move the thumb. After a button command they do.
                            if(this.value !=10){
                                if(mBean.getValue().toString().contains(".")){
                                    int index = mBean.getValue().toString().indexOf(".");
                                    // Same parsing as in initData: "75.0" becomes 75 before it is
                                    // set as the progress.
                                    value = Integer.parseInt(mBean.getValue().toString().substring(0,index));
                                }else{
                                    value = (int)mBean.getValue();
                                }
                                id_seek_bar.setProgress(value);
                            }
                        }
                    }
                }

                break;

        }
    }
    /**
     * Stores the released position first, because initCurtainMotor(10) reads mProgress to build
     * the property value.
     */
    public void setCurProgress(int progress){
        mProgress = progress;
        initCurtainMotor(10);

    }

}
