/*
 * Lists the devices on one gateway whose firmware version differs from the server's latest
 * version, and lets the user start an upgrade and watch its progress. initView creates the lists,
 * adapter, presenter and token, and initData relies on them when it loads the gateway's devices
 * from the local database into messageOldVersion. initData then asks the presenter for the latest
 * version of each device. Each reply arrives in onHttpSuccess under request code 34 and adds
 * matching devices to messageDeviceUpdateList. A tap sends an upgrade command over TCP, and over
 * MQTT when Wi-Fi checks pass. Progress reports come back through the sticky EventBus handler,
 * which updates the row and the onClick gate.
 */
package com.norvivik.smarthome.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.ListView;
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
import com.norvivik.smarthome.model.bean.DeviceLastVersionBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AddDevicePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.MessageDeviceUpdateAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * title:设备更新
 */
public class MessageDeviceUpdateActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout title_left_bg;
    public ListView mDeviceUpdateView;
    /**
     * Rows shown by the adapter; these are the same objects held in messageOldVersion, added only
     * by onHttpSuccess.
     */
    public List<DevicePropertyBean.DevicelistBean> messageDeviceUpdateList;
    public MessageDeviceUpdateAdapter messageDeviceUpdateAdapter;
    /**
     * Every device of the gateway read from the database; replaced by the query result in initData
     * and scanned against each version reply.
     */
    public List<DevicePropertyBean.DevicelistBean> messageOldVersion;
    public TextView activity_mine_message_call;
    public TextView activity_mine_message_record;
    public TextView activity_mine_message_new;
    public TextView activity_mine_message_other;
    public QuryWanofHomeBean.DatasBean datasBean;
    public AddDevicePresenter addDevicePresenter;
    /**
     * Read from shared preferences under "tocket" and passed to every latest-version request.
     */
    public String tocken;
    public int index = 0;
    public JSONObject controlWindowJson;
    public String config;
    /**
     * Sequence number of the latest upgrade command, used in both the TCP JSON and the MQTT
     * message built from it.
     */
    public int mSeq;
    /**
     * Gates row taps: reset to true by every report carrying a percentage, set back to false when
     * that value is not one of the final codes.
     */
    public boolean onClick = true;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType anyEventType) {
        // Only upgrade-progress reports with code 0 are handled; the report's gjson is parsed into
        // a device and matched to listed rows by MAC.
        switch (anyEventType.getCmd()) {
            case "device/firmware/upgrade_progress"://设备更新状态的返回
                if (anyEventType.getCode() == 0) {
                    String gjson = ((ReportBean) anyEventType.getObj()).getGjson();
                    DevicePropertyBean.DevicelistBean devicelistBean = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
                    for (DevicePropertyBean.DevicelistBean listedDevice : messageDeviceUpdateList) {
                        if (listedDevice.getMac().equals(devicelistBean.getMac())) {
                            // A report without a percentage leaves the matching row and the gate
                            // untouched.
                            if (devicelistBean.getPrecent() != null) {
                                onClick = true;
                                // "102"/"103" show the failure message, "104" the no-upgrade
                                // message, and "101" the success message, storing "100" so the row
                                // shows complete. Any other value is taken as progress and blocks
                                // further taps. For example, "45" sets the row to 45 with onClick
                                // false, and a later "101" sets it to "100" with onClick true.
                                if (devicelistBean.getPrecent().equals("102") || devicelistBean.getPrecent().equals("103")) {
                                    Toast.makeText(this, getResources().getString(R.string.mine_message_version_fail), Toast.LENGTH_LONG).show();
                                } else if (devicelistBean.getPrecent().equals("104")) {
                                    Toast.makeText(this, getResources().getString(R.string.mine_message_version_up_none), Toast.LENGTH_LONG).show();

                                } else if (devicelistBean.getPrecent().equals("101")) {
                                    Toast.makeText(this, getResources().getString(R.string.mine_message_version_up_success), Toast.LENGTH_LONG).show();
                                    listedDevice.setPrecent("100");
                                } else {
                                    listedDevice.setPrecent(devicelistBean.getPrecent());
                                    onClick = false;


                                }
                            }
                        }
                    }

                    // Redraws even when no row matched the reported MAC.
                    messageDeviceUpdateAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_device_update;
    }

    @Override
    public void initData() {
        // Without the datasBean extra nothing is queried and the list stays empty.
        datasBean = (QuryWanofHomeBean.DatasBean) getIntent().getSerializableExtra("datasBean");
        if (datasBean != null) {
            // gwtype is turned into a string by concatenating it with "".
            ArrayList<DevicePropertyBean.DevicelistBean> equiptbygwnolist = MyDbHelper.qureyALLEquitbyGwno(datasBean.getGwno(), datasBean.getGwtype() + "");
            if (equiptbygwnolist != null) {
                messageDeviceUpdateList.clear();
                messageOldVersion.clear();
                // From here messageOldVersion is the list returned by the database query, not the
                // one made in initView.
                messageOldVersion = equiptbygwnolist;
                for (DevicePropertyBean.DevicelistBean devicelistBean : messageOldVersion) {

                    // One request per device, so devices sharing type and model produce duplicate
                    // requests whose replies are matched in onHttpSuccess.
                    addDevicePresenter.upgradeLatestVersion(tocken, String.valueOf(devicelistBean.getDev_type()), devicelistBean.getModel(), devicelistBean.getManufacturers());
                }
            }
        }

    }

    @Override
    public void initListener() {
        messageDeviceUpdateAdapter.setListener(new MessageDeviceUpdateAdapter.OnClickListener() {
            @Override
            public void onClick(DevicePropertyBean.DevicelistBean bean, int position) {
                // Requires both the shared double-tap guard and the onClick gate, so no new
                // command is sent while a progress percentage is pending.
                if (Config.notDoubleChick()) {
                    if (onClick) {
                        mSeq = Utils.getReq();
                        controlWindowJson = ActionUtil.messageDeviceUpdate(bean, mSeq, "device/firmware/upgrade");
                        // The gateway key is gwno followed by gwtype; gwno "A1" with gwtype 2
                        // gives "A12", used both for framing and for the TCP connection.
                        byte[] bytes = SocketSendMessageUtils.setConversion(controlWindowJson.toString(), bean.getGwno() + bean.getGwtype(), "device/firmware/upgrade");
                        TaskCenter.sharedCenter().send(bytes, bean.getGwno() + bean.getGwtype());
                        // Topic prefix for this gateway, e.g. "/cloud/2/A1/".
                        config = "/cloud/" + bean.getGwtype() + "/" + bean.getGwno() + "/";
                        String msg = SocketSendMessageUtils.setConversionMqtt(controlWindowJson, mSeq, config);
                        if (Config.isWifiConnected(getApplicationContext(), bean.getGwno() + bean.getGwtype())) {
                            MqttUtil.getInstance().publish(msg, true, 0);
                        }
                        // The last MQTT message is stored under "mqttmsg" even when the Wi-Fi
                        // check skipped publishing.
                        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msg);
                    }
                }
            }
        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                finish();
            }
        });

    }

    @Override
    public void initView() {
        messageDeviceUpdateList = new ArrayList<>();
        messageOldVersion = new ArrayList<>();
        mDeviceUpdateView = findView(R.id.rv_message_device_update);
        mDeviceUpdateView.setDivider(null);
        // Created with no data; rows arrive through setDatas after version replies.
        messageDeviceUpdateAdapter = new MessageDeviceUpdateAdapter(this, null);
        mDeviceUpdateView.setAdapter(messageDeviceUpdateAdapter);
        ((TextView) findView(R.id.title_tv)).setText(getResources().getString(R.string.mine_message_new));
        title_left_bg = findViewById(R.id.title_left_bg);
        addDevicePresenter = new AddDevicePresenter(this);
        tocken = SharedPreUtil.getString(this, "tocket", "");

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        switch (requestCode) {
            // Each reply describes the latest version for one device type and model, and it is
            // compared with every stored device.
            case 34://请求最新版本号
                DeviceLastVersionBean deviceLastVersionBean = (DeviceLastVersionBean) msg.obj;
                if (deviceLastVersionBean == null) {
                    return;
                }
                if (deviceLastVersionBean.getCode() == 200) {
                    for (DevicePropertyBean.DevicelistBean devicelistBean : messageOldVersion) {

                        // A device qualifies when its version string merely differs from the
                        // latest one, its dev_type equals the reply's device type, and its model
                        // equals the reply's module.
                        if (!devicelistBean.getVersion().equals(deviceLastVersionBean.getDatas().getVersion())) {
                            if (devicelistBean.getDev_type() == deviceLastVersionBean.getDatas().getDevicetype()) {
                                if (devicelistBean.getModel().equals(deviceLastVersionBean.getDatas().getDevicemodule())) {
                                    devicelistBean.setNewversion(deviceLastVersionBean.getDatas().getVersion());
                                    // The reply's file entries (crc, name, path) are copied into
                                    // new FilesBean objects before being attached to the device.
                                    List<DeviceLastVersionBean.DatasBean.FilesBean> files = new ArrayList<>();
                                    for (DeviceLastVersionBean.DatasBean.FilesBean latestFile : deviceLastVersionBean.getDatas().getFiles()) {
                                        DeviceLastVersionBean.DatasBean.FilesBean filesBean = new DeviceLastVersionBean.DatasBean.FilesBean();
                                        filesBean.setFilecrc(latestFile.getFilecrc());
                                        filesBean.setFilename(latestFile.getFilename());
                                        filesBean.setFilepath(latestFile.getFilepath());
                                        files.add(filesBean);
                                    }
                                    devicelistBean.setFiles(files);
                                    // Keeps a device from being listed twice when several replies
                                    // match it.
                                    if (!messageDeviceUpdateList.contains(devicelistBean)) {
                                        messageDeviceUpdateList.add(devicelistBean);
                                    }

                                }
                            }
                        }
                    }
                    // The adapter gets the whole accumulated list after every reply, so rows
                    // appear as replies arrive.
                    messageDeviceUpdateAdapter.setDatas(messageDeviceUpdateList);
                }
                break;
        }
    }
}
