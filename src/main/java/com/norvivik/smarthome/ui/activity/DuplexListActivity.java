/*
 * Requests the duplex list of one gateway and shows it in a ListView. initData sends
 * duplexlist/get as a TCP frame and, when Config.isWifiConnected allows, as an MQTT message, and a
 * progress dialog stays up until a duplexlist/get_reply event arrives on the main thread. The
 * reply's gjson is parsed and each item is stamped with the replying gateway. Tapping an item
 * opens LinkageDuplexDeviceListActivity, and a RESULT_OK from there reruns initData to reload the
 * list.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.norvivik.smarthome.model.bean.DuplexListGetBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.DuplexListAdapter;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DuplexListActivity extends BaseActivity {

    public ImageView title_img_left;
    /**
     * Gateway key from the udpGwon extra; it selects the TCP connection and is split at character
     * 8 to build the MQTT topic.
     */
    public String udpGwon;
    public DuplexListAdapter duplexListAdapter;
    public List<DuplexListGetBean.DuplexlistBean> duplexListBeans;
    /**
     * Last parsed reply, passed whole to the detail screen; it stays null until a reply with gjson
     * arrives.
     */
    public DuplexListGetBean duplexListGetBean;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_duplex_list;
    }

    @Override
    public void initView() {
        ListView listView = findView(R.id.rv_scene_manage);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(R.string.intelligence_three);
        title_img_left = findView(R.id.title_img_left);
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setVisibility(View.GONE);
        // The adapter starts empty and is filled by initRecycleData.
        duplexListAdapter = new DuplexListAdapter(this,null);
        listView.setAdapter(duplexListAdapter);
    }

    @Override
    public void initData() {
        // Dismissed only in the get_reply handler, so the dialog stays up until a reply comes.
        showProgressDialog("");
        udpGwon = getIntent().getStringExtra("udpGwon");

        int req = Utils.getReq();
        JSONObject jsonobj = ActionUtil.normalAction(req, "duplexlist/get");
        byte[] buf = SocketSendMessageUtils.setConversion(jsonobj.toString(), udpGwon, "duplexlist/get");

        TaskCenter.sharedCenter().send(buf, udpGwon);
        // The key must have at least eight characters; the topic is /cloud/<characters from index
        // 8 on>/<first eight characters>/.
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonobj, req, "/cloud/"+udpGwon.substring(8)+"/"+udpGwon.substring(0,8)+"/");
        SharedPreUtil.saveString(getActivity(),"mqttmsg",mqttmsg);
        boolean wifiConnected = Config.isWifiConnected(getActivity(), udpGwon);
        if(wifiConnected){
            MqttUtil.getInstance().publish(mqttmsg,true,0);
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

        duplexListAdapter.setListener(new DuplexListAdapter.OnClickListener() {
            @Override
            public void onClick(DuplexListGetBean.DuplexlistBean duplexlistBean) {
                Intent intent = new Intent(getActivity(), LinkageDuplexDeviceListActivity.class);
                intent.putExtra("duplexListBean", duplexlistBean);
                intent.putExtra("udpReceiveBeanList", duplexListGetBean);
                intent.putExtra("udpGwon",udpGwon);
                // This request code ties the child's result back to onActivityResult, which
                // reloads the list.
                startActivityForResult(intent,Const.DUPLEX_DATA_CHANGE_GET);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "duplexlist/get_reply": //联动list
                ReportBean reportBean = (ReportBean) event.getObj();
                if(null != reportBean) {
                    if (reportBean.getGjson() != null) {
                        String gjson = reportBean.getGjson();
                        Gson gson = new Gson();
                        duplexListGetBean = gson.fromJson(gjson, DuplexListGetBean.class);
                        initRecycleData(duplexListGetBean, reportBean);
                    }
                }
                // The dialog closes on every get_reply, even one with no report or no gjson.
                dismissProgressDialog();
                break;
        }
    }

    //将数据显示在listview上
    private void initRecycleData(DuplexListGetBean replyBean,ReportBean reportBean) {
        if(replyBean.getDuplex_list()!=null){
            duplexListBeans = replyBean.getDuplex_list();
            for (int i =0; i<duplexListBeans.size(); i++){
                // Items get the report's gwno and gtype, and the stamped list is written back into
                // duplexListGetBean, which the click handler passes on.
                duplexListBeans.get(i).setGwno(reportBean.getGwno());
                duplexListBeans.get(i).setGwtype(reportBean.getGtype());
            }
            duplexListAdapter.setDatas(duplexListBeans);
            duplexListGetBean.setDuplex_list(duplexListBeans);
        }else {
            // A reply without a list clears the previously shown items in place; on a first reply
            // there is nothing to clear.
            if(duplexListBeans!=null){
                duplexListBeans.clear();
            }
            duplexListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading resends the request and shows the dialog again.
        if(resultCode == RESULT_OK && requestCode == Const.DUPLEX_DATA_CHANGE_GET) {
            initData();
        }
    }
}
