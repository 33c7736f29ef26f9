/*
 * Shows and edits three minute settings of a laundry-type electric device, one for each property
 * type 50, 51 and 49. The device bean arrives as the "bean" intent extra. upValue walks its
 * endpoints, and upValue2 decodes each property into s1, s2 or s3 and the matching label. Tapping
 * a row opens TipElectricSetDialog preloaded with the stored minutes, and a confirmed value is
 * packed and sent as a device/property_set command over TCP, and also over MQTT when
 * Config.isWifiConnected returns true. Property reports for the same device type and MAC arriving
 * on the EventBus refresh the matching row.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norvivik.smarthome.ui.dialog.TipElectricSetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *
 * Function: 电能洗烘类的配置（洗衣机和烘干机）
 */

public class AddElectricLaundryCfgActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public RelativeLayout title_right_bg;
    public RelativeLayout rl_add_electric_1;
    public RelativeLayout rl_add_electric_2;
    public RelativeLayout rl_add_electric_3;
    public TextView tv_electric_1;
    public TextView tv_electric_2;
    public TextView tv_electric_3;
    /**
     * Last decoded minutes for property type 50, shown in tv_electric_1; s2 and s3 hold types 51
     * and 49. They change only through upValue2, so after a send they keep the old value until a
     * report arrives.
     */
    public int s1=0;
    public int s2=0;
    public int s3=0;
    /**
     * Device passed in through the "bean" extra; its gateway number and type address every
     * command, and its dev_type and MAC filter incoming reports.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_electric_laundry_cfg;
    }

    @Override
    public void initData() {
        // upValue2 writes to the TextViews found in initView, so those views must already be bound
        // when this runs.
        devicelistBean =(DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        upValue(devicelistBean);
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Back reports RESULT_OK with an empty intent whether or not a value was sent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Row 1 edits property type 50, row 2 type 51 and row 3 type 49; initShowDialog uses the
        // same numbers to pick the stored minutes.
        rl_add_electric_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.notDoubleChick()){
                   initShowDialog(50);
                }
            }
        });
        rl_add_electric_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.notDoubleChick()){
                   initShowDialog(51);
                }
            }
        });
        rl_add_electric_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.notDoubleChick()){
                   initShowDialog(49);
                }
            }
        });
    }


    private void initShowDialog(final int  showType) {
        int minutes = 0;
        // Picks the dialog's starting minutes from the field paired with showType; any other type
        // would leave 0.
        switch (showType){
            case 49:
                minutes = s3;
               break;
            case 50:
               minutes = s1;
               break;
            case 51:
                minutes = s2;
               break;
        }
        final TipElectricSetDialog selectElectricSetDialog = new TipElectricSetDialog(this, minutes, showType);
        selectElectricSetDialog.show();
        selectElectricSetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        selectElectricSetDialog.getWindow().setGravity(Gravity.BOTTOM);
        selectElectricSetDialog.setListener(new TipElectricSetDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
            }
            @Override
            public void clickRight(String cont) {
                // Integer.parseInt throws on text that is not a plain integer, so the dialog has
                // to return digits only.
                int minutes = Integer.parseInt(cont);
                int req = Utils.getReq();
                List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
                DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean pBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                // The minutes are packed into both the low and the high byte. For 30 this gives 30
                // + (30 << 8) = 30 + 7680 = 7710, and upValue2 reads back the high byte, so 7710
                // >> 8 = 30.
                int minutesvalue = (minutes + (minutes << 8));
                pBean.setValue(minutesvalue);
                pBean.setProperty_type(showType);
                properties.add(pBean);
                endpointsBean.setProperties(properties);
                // One endpoint at index 1 carries the single property, and the packed value is
                // also stored through setCurtain.
                endpointsBean.setIndex(1);
                endpointsBean.setCurtain(minutesvalue);
                endpoints.add(endpointsBean);
                // tcp-----------------------------
                JSONObject jObject=ActionUtil.controlDevice(devicelistBean,endpoints,req,"device/property_set");
                // The same JSON goes out twice: framed for the TCP connection keyed by gateway
                // number plus gateway type, and wrapped for MQTT on the /cloud/<gwtype>/<gwno>/
                // topic.
                byte[] data = SocketSendMessageUtils.setConversion(jObject.toString(), devicelistBean.getGwno()+devicelistBean.getGwtype(), "device/property_set");
                TaskCenter.sharedCenter().send(data, devicelistBean.getGwno()+devicelistBean.getGwtype());
                // mqtt----------------------------
                String topic="/cloud/"+devicelistBean.getGwtype()+"/"+devicelistBean.getGwno()+"/";
                String result  = SocketSendMessageUtils.setConversionMqtt(jObject, req, topic);
                // The MQTT payload is saved under "mqttmsg" before the connectivity check, so it
                // is stored even when nothing is published.
                SharedPreUtil.saveString(AddElectricLaundryCfgActivity.this, "mqttmsg", result);
                if (Config.isWifiConnected(AddElectricLaundryCfgActivity.this, devicelistBean.getGwno()+devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(result, true, 0);
                }

            }
        });

    }

    @Override
    public void initView() {
        TextView textView = findView(R.id.title_tv);
        textView.setText(getResources().getString(R.string.lan_air_38));

        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg = findView(R.id.title_right_bg);

        rl_add_electric_1 = findView(R.id.rl_add_electric_1);
        rl_add_electric_2 = findView(R.id.rl_add_electric_2);
        rl_add_electric_3 = findView(R.id.rl_add_electric_3);

        tv_electric_1 = findView(R.id.tv_electric_1);
        tv_electric_2 = findView(R.id.tv_electric_2);
        tv_electric_3 = findView(R.id.tv_electric_3);

        title_right_bg.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void upValue(DevicePropertyBean.DevicelistBean devicelistBean){
        // Visits every property of every endpoint and skips null endpoints and endpoints without
        // properties. A later property of the same type overwrites an earlier one.
        for(int i=0;i<devicelistBean.getEndpoints().size();i++) {
            DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(i);
            if (endpointsBean != null && endpointsBean.getProperties() !=null && endpointsBean.getProperties().size()>0){
                for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                    int property_type = endpointsBean.getProperties().get(j).getProperty_type();
                    String value = endpointsBean.getProperties().get(j).getValue().toString();
                    upValue2(property_type,value);
                }
            }
        }
    }

    public void upValue2(int property_type,String value){
        int minutes = 0;
         String minutesStr ="0";
         // Text such as "7710.0" is cut at the last dot to "7710" so Integer.parseInt accepts it;
         // text without a dot is parsed as it is.
         if(value.lastIndexOf(".")>0){//有小数点
            minutesStr =value.substring(0,value.lastIndexOf("."));
         }else{
            minutesStr =value;
        }
        int minutesvalue = Integer.parseInt(minutesStr);
        // Keeps only the high byte of the packed value, for example 7710 >> 8 = 30, which matches
        // the packing in initShowDialog.
        minutes =  (minutesvalue>>8);
        // Types other than 49, 50 and 51 are parsed but change nothing.
        switch (property_type){
            case 49:
                s3 = minutes;
                tv_electric_3.setText(String.format("执行%d分钟", minutes));
                break;
            case 50:
                s1 = minutes;
                tv_electric_1.setText(String.format("执行%d分钟", minutes));
                break;
            case 51:
                s2 = minutes;
                tv_electric_2.setText(String.format("执行%d分钟", minutes));
                break;
        }

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "device/property_report":
                ReportBean reportBean = (ReportBean) event.getObj();
                String json = reportBean.getGjson();
                DevicePropertyBean.DevicelistBean devicelistBean = new Gson().fromJson(json, DevicePropertyBean.DevicelistBean.class);
                // Only reports whose dev_type and MAC match the device this screen was opened with
                // are applied. Each report carries one property type and value at its top level
                // rather than an endpoint list.
                if (this.devicelistBean.getDev_type() == devicelistBean.getDev_type() && this.devicelistBean.getMac().equals(devicelistBean.getMac())) {
                    upValue2(devicelistBean.getProperty_type(), devicelistBean.getValue().toString());
                }
                break;
            default:
                break;
        }

    }

}
