/*
 * Lets the user pick which devices join a new device group and sends that group request to a
 * gateway. The candidates are type-92 devices on the same gateway as the device passed in the
 * "bean" extra, and at most 32 can be picked. initData loads every device of the current home from
 * the local database, filters them and pre-checks the starting device. The adapter's click
 * listener toggles check flags on the shared devicelistBeans list. The add button collects the
 * checked entries into devicelistGroupBeans and sends one JSON request by TCP, and also by MQTT
 * when the connection check passes. The gateway's reply arrives through EventBus; on success the
 * confirmation screen opens for result, and when it returns RESULT_OK this screen finishes with
 * RESULT_OK too.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean.DevicelistBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.RgbwGroupAddAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddRgbwGroupCfgActivity extends BaseActivity {
    public TextView tv_add_group;
    public ListView rv_device_list;
    public RgbwGroupAddAdapter groupAddAdapter;
    public ImageView title_img_left;
    /**
     * Candidate devices shown in the list; after initData it holds only matching devices, and each
     * entry's check flag is the selection state that the adapter, the click listener and the add
     * button all read.
     */
    public List<DevicelistBean> devicelistBeans =new ArrayList<>();
    /**
     * Rebuilt from the checked entries on every send, so its first element supplies the group name
     * and its size the member count.
     */
    public List<DevicelistBean> devicelistGroupBeans =new ArrayList<>();
    /**
     * Device passed in as the "bean" extra; its gateway number and type select the candidates and
     * form the connection key and MQTT topic, and its own entry is pre-checked.
     */
    public DevicelistBean devicelistBean;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_rgbw_group_cfg;
    }

    @Override
    public void initView() {
        ((TextView)findView(R.id.title_tv)).setText("创建灯组");
        title_img_left = findView(R.id.title_img_left);
        rv_device_list = findView(R.id.rv_device_list);
        tv_add_group = findView(R.id.tv_add_group);
        // Created with no data; initData fills it once the device list is filtered.
        groupAddAdapter=new RgbwGroupAddAdapter(this,null);
        rv_device_list.setAdapter(groupAddAdapter);
    }

    @Override
    public void initData() {
        devicelistBean=(DevicelistBean)getIntent().getSerializableExtra("bean");
        devicelistBeans.clear();
        devicelistBeans= MyDbHelper.qureyAllDevicebyHomeid(Config.getRealHomeId());
        // If the query returns null the adapter keeps no data and the list stays empty.
        if (devicelistBeans!=null){
            for (int i=0;i<devicelistBeans.size();i++){
                // Keeps an entry only when gateway type, gateway number and device type 92 all
                // match; the inner MAC test then pre-selects the device that opened this screen.
                if (devicelistBeans.get(i).getGwtype()==devicelistBean.getGwtype()&&devicelistBeans.get(i).getGwno().equals(devicelistBean.getGwno())&&devicelistBeans.get(i).getDev_type()==92){
                    if (devicelistBeans.get(i).getMac().equals(devicelistBean.getMac())){
                        devicelistBeans.get(i).setCheck(true);
                    }
                }else {
                    // Removing shifts the next entry into index i, so i steps back; e.g. in [A
                    // keep, B drop, C keep], B is removed at i=1, i becomes 0, and the loop's i++
                    // reaches C at index 1.
                    devicelistBeans.remove(i);
                    i--;
                }
            }
            groupAddAdapter.setDatas(devicelistBeans);
        }
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is gathered fresh on each tap so every send reflects the current check
                // flags.
                devicelistGroupBeans.clear();
                for (int i=0;i<devicelistBeans.size();i++){
                    if (devicelistBeans.get(i).isCheck()){
                        devicelistGroupBeans.add(devicelistBeans.get(i));
                    }
                }
                // The same req value goes into both the request body and the MQTT wrapper.
                int req =Utils.getReq();
                // The group name is "rgb" plus the first checked device's MAC without its first
                // three characters, e.g. MAC "AB:C1D2" gives "rgbC1D2"; the count argument is the
                // number of checked devices.
                JSONObject object = ActionUtil.dimmerPanelAddDelete(req,"dimmer_panel/add_delete","rgb"+devicelistGroupBeans.get(0).getMac().substring(3),devicelistGroupBeans.size(),2,devicelistGroupBeans);
                //发送短链接
                byte[] data = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno()+devicelistBean.getGwtype(),"dimmer_panel/edit");
                // The TCP send is keyed by gateway number followed by gateway type, e.g. gwno "G7"
                // and type 2 give "G72"; the connection check below uses the same key.
                TaskCenter.sharedCenter().send(data, devicelistBean.getGwno()+devicelistBean.getGwtype());
                //发送mqtt
                String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                // The MQTT text is stored under "mqttmsg" before the connection check, so it is
                // saved even when it is not published.
                SharedPreUtil.saveString(AddRgbwGroupCfgActivity.this, "mqttmsg", mqttmsg);
                // Publishing happens only when this check returns true for the gateway key; the
                // TCP send above is attempted in every case.
                if (Config.isWifiConnected(AddRgbwGroupCfgActivity.this,devicelistBean.getGwno()+devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                }
            }
        });
        groupAddAdapter.setListener(new RgbwGroupAddAdapter.OnClickListener() {
            @Override
            public void onClick(DevicelistBean devicelistBean) {
                // The device that opened the screen cannot be toggled: tapping it only shows a
                // message, so it stays checked.
                if (AddRgbwGroupCfgActivity.this.devicelistBean.getMac().equals(devicelistBean.getMac())){
                    Toast.makeText(AddRgbwGroupCfgActivity.this.getActivity(), R.string.intelligence_three_6, Toast.LENGTH_SHORT).show();
                }else{
                    int num=0;
                    for (int i=0;i<devicelistBeans.size();i++){
                        if (devicelistBeans.get(i).isCheck()){
                            num++;
                        }
                    }
                    // Below 32 checked devices any tap toggles; at exactly 32 a checked device can
                    // still be unchecked, but checking another shows a message and returns before
                    // the list is refreshed.
                    if (num<32) {
                        for (int i = 0; i < devicelistBeans.size(); i++) {
                            if (devicelistBeans.get(i).getMac().equals(devicelistBean.getMac())){
                                if (devicelistBeans.get(i).isCheck()){
                                    devicelistBeans.get(i).setCheck(false);
                                }else{
                                    devicelistBeans.get(i).setCheck(true);
                                }
                            }
                        }
                    }else{
                        for (int i = 0; i < devicelistBeans.size(); i++) {
                            if (devicelistBeans.get(i).getMac().equals(devicelistBean.getMac())){
                                if (devicelistBeans.get(i).isCheck()){
                                    devicelistBeans.get(i).setCheck(false);
                                }else{
                                    if (num==32){
                                        Toast.makeText(AddRgbwGroupCfgActivity.this.getActivity(), R.string.intelligence_three_5, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    devicelistBeans.get(i).setCheck(true);
                                }
                            }
                        }
                    }
                    // Hands the same list back to the adapter so the changed check flags are
                    // redrawn.
                    groupAddAdapter.setDatas(devicelistBeans);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADD_RGBW_GROUP is the request code used to open the success screen. That screen always returns
        // RESULT_OK, so this screen closes too and passes RESULT_OK back.
        if (resultCode==RESULT_OK&&requestCode==Const.ADD_RGBW_GROUP){
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Only the add_delete reply is handled here; code 0 means success and any other code shows
        // a failure toast.
        switch (event.getCmd()) {
            case "dimmer_panel/add_delete_reply":
                if (event.getCode()==0){
                    // Started for result with ADD_RGBW_GROUP so that onActivityResult can
                    // recognise its return.
                    startActivityForResult(new Intent(this,AddRgbwGroupCfgSuccessActivity.class),Const.ADD_RGBW_GROUP);
                    // On an executor thread, waits 200 ms and then posts a "udp_change" event,
                    // keeping the sleep off the main thread that delivered the reply.
                    ExecutorManager.getInstance().request(()->{
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new AnyEventType("udp_change",0,"1"));
                    });
                }else{
                    ToaskUtil.show(this,"创建失败");
                }
                break;
        }
    }
}
