/*
 * Lists the devices passed in the intent under "udpReceiveBeanList" for the gateway passed under
 * "qurywanofhomebean", and lets the user check some of them. On confirm it sends a "device_select"
 * request for the checked devices over TCP through TaskCenter. It also publishes an MQTT message
 * when Config.isWifiConnected returns true for the gateway key. A "device_select_reply" event with
 * code 0 makes it register each checked device through AddDevicePresenter, post follow-up events
 * and finish with RESULT_OK. deviceNewSelectBeanList is the state shared by the adapter callback,
 * the confirm button and the reply handler.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DeviceNewBean;
import com.norvivik.smarthome.model.bean.DeviceNewSelectBean;
import com.norvivik.smarthome.model.bean.DeviceSelcetBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AddDevicePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.SelectManageAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SelectManageActivity extends BaseActivity {

    public SelectManageAdapter selectManageAdapter;
    /**
     * MQTT payload built on confirm; also persisted under "mqttmsg".
     */
    public String meg;
    public TextView title_tv_right;
    public View mViewBack;
    /**
     * Replaced by whatever list the adapter reports; it starts empty, so confirming before any
     * selection sends an empty sel_devlist.
     */
    public List<DeviceNewSelectBean> deviceNewSelectBeanList = new ArrayList<>();
    /**
     * Gateway record; gwno + gwtype concatenated is the key used for the TCP send and the Wi-Fi
     * check.
     */
    public QuryWanofHomeBean.DatasBean datasBean;

    @Override
    public int getLayoutRes() {

        return R.layout.activity_selectmanage;
    }

    @Override
    public void onClick(android.view.View v, int resId) {
        // Only the back area's id is handled here; any other id does nothing.
        int viewId = v.getId();
        if (viewId == R.id.title_left_bg) {
                finish();
        }
    }

    @Override
    public void initView() {
        List<DeviceNewBean> udpReceiveBeanList = (ArrayList<DeviceNewBean>) getIntent().getSerializableExtra("udpReceiveBeanList");
        datasBean = (QuryWanofHomeBean.DatasBean) getIntent().getSerializableExtra("qurywanofhomebean");

        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("全部设备");
        RelativeLayout title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setVisibility(View.VISIBLE);
        title_tv_right.setText("确定");

        mViewBack = findView(R.id.title_left_bg);
        mViewBack.setOnClickListener(this);

        List<DeviceNewSelectBean> newBeanList = new ArrayList<>();
        // initListener dereferences selectManageAdapter, so the intent must carry this list. When
        // it does, datasBean must also be present, because every entry copies its gateway number
        // and type.
        if (udpReceiveBeanList != null) {
            for (int i = 0; i < udpReceiveBeanList.size(); i++) {
                DeviceNewSelectBean bean = new DeviceNewSelectBean();
                bean.setCheck(false);
                bean.setDev_type(udpReceiveBeanList.get(i).getDev_type());
                bean.setMac(udpReceiveBeanList.get(i).getMac());
                bean.setMsg_id(udpReceiveBeanList.get(i).getMsg_id());
                bean.setName(udpReceiveBeanList.get(i).getName());
                bean.setGwno(datasBean.getGwno());
                bean.setGwtype(datasBean.getGwtype());
                // Endpoints are copied with index and name only.
                List<DeviceNewSelectBean.EndpointsBean> list = new ArrayList<>();
                for (int j = 0; j < udpReceiveBeanList.get(i).getEndpoints().size(); j++) {
                    DeviceNewSelectBean.EndpointsBean endpointsBean = new DeviceNewSelectBean.EndpointsBean();
                    endpointsBean.setIndex(udpReceiveBeanList.get(i).getEndpoints().get(j).getIndex());
                    endpointsBean.setName(udpReceiveBeanList.get(i).getEndpoints().get(j).getName());
                    list.add(endpointsBean);
                }
                bean.setEndpoints(list);
                newBeanList.add(bean);
            }
            RecyclerView recyclerView = findView(R.id.rv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            selectManageAdapter = new SelectManageAdapter(this, newBeanList);
            recyclerView.setAdapter(selectManageAdapter);
        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

        selectManageAdapter.setListener(new SelectManageAdapter.OnSelectClickListener() {

            @Override
            public void onSelectClick(List<DeviceNewSelectBean> deviceNewSelectBeans) {
                // The label reads "完成" only when the reported list has more than one entry. A list
                // of one entry, no entries or null shows "确定".
                deviceNewSelectBeanList = deviceNewSelectBeans;
                if (deviceNewSelectBeans != null && deviceNewSelectBeans.size() > 1) {
                    title_tv_right.setText("完成");
                } else {
                    title_tv_right.setText("确定");
                }
            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceNewSelectBeanList != null) {
                    // The same req number is the msg_id of the TCP payload and is passed to the
                    // MQTT message, tying both sends to one request.
                    int req = Utils.getReq();
                    DeviceSelcetBean deviceSelcetBean = new DeviceSelcetBean();
                    deviceSelcetBean.setMsg_id(req);
                    List<DeviceSelcetBean.SelDevlistBean> list = new ArrayList<>();
                    // Only checked entries go into sel_devlist, with type and MAC. Example: three
                    // reported entries with two checked give two list items.
                    for (int i = 0; i < deviceNewSelectBeanList.size(); i++) {
                        DeviceSelcetBean.SelDevlistBean selDevlistBean = new DeviceSelcetBean.SelDevlistBean();
                        if (deviceNewSelectBeanList.get(i).getCheck()) {
                            selDevlistBean.setDevtype(deviceNewSelectBeanList.get(i).getDev_type());
                            selDevlistBean.setMac(deviceNewSelectBeanList.get(i).getMac());
                            list.add(selDevlistBean);
                        }
                    }
                    deviceSelcetBean.setSel_devlist(list);
                    deviceSelcetBean.setSubject("device_select");

                    if (datasBean != null) {
                        String result = new Gson().toJson(deviceSelcetBean);
                        byte[] resultByte = SocketSendMessageUtils.setConversion(result,
                                datasBean.getGwno() + datasBean.getGwtype(), "device_select");
                        // Unlike the TCP payload, the whole reported list is passed here, not just
                        // the checked entries.
                        JSONObject jsonObject = ActionUtil.addDevice(deviceNewSelectBeanList, req, "device_select");
                        // Example: gwtype "A" and gwno "123" give the topic "/cloud/A/123/".
                        String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
                        meg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", meg);
                        // The TCP send happens whenever datasBean is set; the MQTT publish below
                        // is added only when the Wi-Fi check for the same gateway key returns
                        // true.
                        TaskCenter.sharedCenter().send(resultByte, datasBean.getGwno() + datasBean.getGwtype());
                        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                            MqttUtil.getInstance().publish(meg, true, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventType anyEventType) {
        // Any command other than "device_select_reply" is ignored.
        switch (anyEventType.getCmd()) {
            case "device_select_reply": {
                if (anyEventType.getCode() == 0) {
                    Toast.makeText(this, "操作成功!", Toast.LENGTH_SHORT).show();
                    String toket = SharedPreUtil.getString(SelectManageActivity.this, "tocket", "");
                    AddDevicePresenter addDevicePresenter = new AddDevicePresenter(this);
                    // Registers every checked entry in the last reported list with the token stored under
                    // "tocket". gwid is set only when StringUtils.isEmpty returns false for the gateway id.
                    for (int i = 0; i < deviceNewSelectBeanList.size(); i++) {
                        if (!deviceNewSelectBeanList.get(i).getCheck()) {
                            continue;
                        }
                        if (!StringUtils.isEmpty(datasBean.getId())) {
                            deviceNewSelectBeanList.get(i).setGwid(datasBean.getId());
                        }
                        deviceNewSelectBeanList.get(i).setType(deviceNewSelectBeanList.get(i).getDev_type());
                        deviceNewSelectBeanList.get(i).setState(1);
                        addDevicePresenter.addDevice(toket, deviceNewSelectBeanList.get(i));
                        // Each checked device of type 58 posts its own "air_change_new" event, so
                        // two such devices post two events.
                        if (deviceNewSelectBeanList.get(i).getDev_type() == 58) {
                            EventBus.getDefault().post(new AnyEventType("air_change_new", 0, "321"));
                        }
                    }
                    // The "udp_change" event is posted from the executor thread about 200 ms
                    // later. toMain does not wait for it and finishes right away.
                    ExecutorManager.getInstance().request(() -> {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new AnyEventType("udp_change", 0, "1"));
                    });
                    toMain();

                } else {
                    // On a nonzero code nothing is registered and the screen stays open, so the
                    // user can confirm again.
                    Toast.makeText(this, "添加失败!", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Returns RESULT_OK with an empty intent; the caller gets no data, only the result code.
     */
    private void toMain() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHttpError(int service, String info) {
        super.onHttpError(service, info);

    }

    @Override
    public void onHttpSuccess(int service, Message msg) {
        super.onHttpSuccess(service, msg);
        Object object = msg.getData();
    }
}
