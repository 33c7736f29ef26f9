/*
 * Lets the user choose which of a home's locally stored devices belong to one room, then pushes
 * the new assignment to each gateway involved. initData reads the room from the intent, and
 * getDevice splits the home's devices into this room's list and the rest; EventBus events with cmd
 * 10101 and 10102 then append devices to one list or the other. saveData groups the room's
 * devices, plus devices dropped from it (room id reset to "000000"), by gateway and sends one
 * "device/cfg" message per gateway over TCP and, when the Wi‑Fi check passes, over MQTT. A
 * successful "device/cfg_reply" whose gateway is in that grouping returns the result through
 * resultActivity.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.RoomDeviceAdapter;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DevicelistGwnoBean;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 房间配置
 */
public class RoomSettingActivity extends BaseActivity {

    public RecyclerView mRecyclerOwn;
    public RecyclerView mRecyclerOther;
    /**
     * Devices of the home outside this room, shown by mOtherAdapter; 10102 events append to it.
     */
    public ArrayList<Object> mDeviceOther;
    /**
     * Devices assigned to this room; saveData sends every entry, changed or not.
     */
    public ArrayList<DevicePropertyBean.DevicelistBean> mDeviceOwn;
    public RoomDeviceAdapter mOtherAdapter;
    public RoomDeviceAdapter mOwnAdapter;
    public GetRoomBean.DatasBean.ResultListBean mRoomBean;
    public TextView mTvLeft;
    public TextView mTvName;
    /**
     * Rebuilt on each save; keys are gateway number + gateway type, and the reply handler looks up
     * its gateway here.
     */
    public Map<String, List<DevicePropertyBean.DevicelistBean>> mGatewayDeviceMap;
    /**
     * One sequence number shared by every gateway message of a single save.
     */
    public int mSeq;
    /**
     * Database snapshot taken in getDevice; saveData compares it with mDeviceOwn to find devices
     * removed from the room.
     */
    public ArrayList<DevicePropertyBean.DevicelistBean> mDevicelistBeans;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_roomsetting;
    }

    @Override
    public void initView() {
        View right = findView(R.id.title_right_bg);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
        View left = findView(R.id.title_left_bg);
        left.setOnClickListener(this);
        ImageView imgLeft = findView(R.id.title_img_left);
        imgLeft.setVisibility(View.GONE);
        mTvLeft = findView(R.id.title_tv_left);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText("取消");
        View rename = findView(R.id.rl_rename);
        rename.setOnClickListener(this);
        mTvName = findView(R.id.tv_name);
        mRecyclerOther = findViewById(R.id.rv_other);
        mRecyclerOwn = findViewById(R.id.rv_own);
        // This manager reports no vertical scrolling, and nested scrolling is also disabled below,
        // so the other-devices list does not scroll by itself; the own list uses a plain manager.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerOther.setLayoutManager(manager);
        mRecyclerOther.setNestedScrollingEnabled(false);
        mRecyclerOther.setHasFixedSize(true);
        mRecyclerOther.setFocusable(false);
        mRecyclerOwn.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data; getDevice supplies the lists.
        mOwnAdapter = new RoomDeviceAdapter(this, null, true);
        mOtherAdapter = new RoomDeviceAdapter(this, null, false);
        mRecyclerOther.setAdapter(mOtherAdapter);
        mRecyclerOwn.setAdapter(mOwnAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The "room" extra must be present, otherwise mRoomBean is null and the next line throws
        // NullPointerException.
        mRoomBean = (GetRoomBean.DatasBean.ResultListBean) getIntent().getSerializableExtra("room");
        mTvName.setText(mRoomBean.getRoomname());
        getDevice(mRoomBean.getId());
    }

    /**
     * 获取设备列表
     */
    private void getDevice(String roomid) {
        //先获取数据库数据
        String userHomeid = mRoomBean.getHomeid();
        // The loop runs from the end, so both lists come out in reverse database order; if the
        // query returns null or the room id is null, both lists stay empty but are still handed to
        // the adapters.
        mDevicelistBeans = MyDbHelper.qureyAllDevicebyHomeid(userHomeid);
        mDeviceOwn = new ArrayList<>();
        mDeviceOther = new ArrayList<>();
        if (mDevicelistBeans != null && roomid != null) {
            for (int i = mDevicelistBeans.size() - 1; i >= 0; i--) {
                DevicePropertyBean.DevicelistBean devicelistBean = mDevicelistBeans.get(i);
                if (roomid.equals(devicelistBean.getRoomid())) {
                    mDeviceOwn.add(devicelistBean);
                } else {
                    mDeviceOther.add(devicelistBean);
                }
            }
        }
        mOwnAdapter.setDatas(mDeviceOwn);
        mOtherAdapter.setDatas(mDeviceOther);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the rename screen launched in onClick; the new name lives only in
        // mRoomBean and the label until saveData copies it onto the devices.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    String name = data.getStringExtra("name");
                    mRoomBean.setRoomname(name);
                    mTvName.setText(name);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v, int type_item_view) {
        int id = v.getId();
        if (id == R.id.title_left_bg) {
            finish();
        } else if (id == R.id.title_right_bg) {
            saveData();
        } else if (id == R.id.rl_rename) {
            Intent intent = new Intent(this, RoomRenameActivity.class);
            intent.putExtra("name", mRoomBean.getRoomname());
            startActivityForResult(intent, 101);
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        if (mGatewayDeviceMap == null) {
            mGatewayDeviceMap = new TreeMap<>();
        }
        // Clearing stops a second save from re-sending the previous save's entries.
        mGatewayDeviceMap.clear();
        mSeq = Utils.getReq();
        for (DevicePropertyBean.DevicelistBean ownDevice : mDeviceOwn) {
            addToMap(ownDevice);
        }
        String roomid = mRoomBean.getId();
        if (mDevicelistBeans != null && roomid != null) {
            // Finds devices stored in this room that no longer appear in mDeviceOwn, matched on
            // dev_type and mac. Example: stored A and B in this room, user keeps only A, so B gets
            // room "000000", an empty name, and is queued under its gateway.
            for (int i = mDevicelistBeans.size() - 1; i >= 0; i--) {
                DevicePropertyBean.DevicelistBean devicelistBean = mDevicelistBeans.get(i);
                if (roomid.equals(devicelistBean.getRoomid())) {
                    boolean isMove = true;
                    for (DevicePropertyBean.DevicelistBean ownDevice : mDeviceOwn) {
                        if (devicelistBean.getDev_type() == ownDevice.getDev_type() && devicelistBean.getMac().equals(ownDevice.getMac())) {
                            isMove = false;
                            break;
                        }
                    }
                    if (isMove) {
                        devicelistBean.setRoomid("000000");
                        devicelistBean.setRoomname("");
                        addToMap(devicelistBean);
                    }
                }
            }
        }
        // Nothing to send: return at once with a null list, so the "size" extra becomes "102".
        if (mGatewayDeviceMap.size() == 0) {
            resultActivity(null);
            return;
        }
        // The dialog stays until the cfg reply handler dismisses it.
        showProgressDialog("");
        for (Map.Entry<String, List<DevicePropertyBean.DevicelistBean>> entry : mGatewayDeviceMap.entrySet()) {
            String key = entry.getKey();
            List<DevicePropertyBean.DevicelistBean> deviceList = entry.getValue();
            for (int i = 0; i < deviceList.size(); i++) {
                DevicePropertyBean.DevicelistBean deviceBean = deviceList.get(i);
                // Devices staying in the room take the label's current name, which picks up a
                // rename; devices being moved out keep the empty name.
                if (!"000000".equals(deviceBean.getRoomid())) {
                    deviceBean.setRoomname(mTvName.getText().toString());
                }
            }
            JSONObject jsonObject = ActionUtil.deviceConfigRoom(mSeq, deviceList, "device/cfg");
            byte[] buf = SocketSendMessageUtils.setConversion(jsonObject.toString(), key, "device/cfg");
            TaskCenter.sharedCenter().send(buf, key);
            // The key is split after its first 8 characters and the parts swapped, e.g.
            // "ABCDEFGH12" gives "/cloud/12/ABCDEFGH/"; a key shorter than 8 characters throws
            // StringIndexOutOfBoundsException.
            String subTopic = "/cloud/" + key.substring(8) + "/" + key.substring(0, 8) + "/";
            String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, mSeq, subTopic);
            // 存储发送内容
            SharedPreUtil.saveString(this, "mqttmsg", msg);
            // The TCP send above happens for every gateway; MQTT publishing only when
            // Config.isWifiConnected is true for this gateway.
            if (Config.isWifiConnected(RoomSettingActivity.this, key)) {
                MqttUtil.getInstance().publish(msg, true, 0);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond event) {
        int cmd = event.getCmd();
        // 10101 puts the device in this room by giving it the room's id and name and appending it
        // to the own list.
        if (cmd == 10101) {
            // 加入本房间
            DevicePropertyBean.DevicelistBean devicelistBean = (DevicePropertyBean.DevicelistBean) event.getObj();
            devicelistBean.setRoomid(mRoomBean.getId());
            devicelistBean.setRoomname(mRoomBean.getRoomname());
            mDeviceOwn.add(devicelistBean);
            mOwnAdapter.notifyDataSetChanged();
        } else if (cmd == 10102) {
            // 放回其他设备列表
            DevicePropertyBean.DevicelistBean devicelistBean = (DevicePropertyBean.DevicelistBean) event.getObj();
            // 10102 re-reads the database to give the device back its stored room id and name,
            // matched on dev_type and mac; with no match the values set earlier remain.
            List<DevicePropertyBean.DevicelistBean> dbDevices = MyDbHelper.qureyAllDevicebyHomeid(mRoomBean.getHomeid());
            if (dbDevices != null) {
                for (DevicePropertyBean.DevicelistBean dbDevice : dbDevices) {
                    if (dbDevice.getDev_type() == devicelistBean.getDev_type() && dbDevice.getMac().equals(devicelistBean.getMac())) {
                        devicelistBean.setRoomid(dbDevice.getRoomid());
                        devicelistBean.setRoomname(dbDevice.getRoomname());
                        break;
                    }
                }
            }
            mDeviceOther.add(devicelistBean);
            mOtherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        String cmd = event.getCmd();
        switch (cmd) {
            case "device/cfg_reply":
                if (event.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) event.getObj();
                    if (mGatewayDeviceMap != null) {
                        // Built from gwno + gtype, this must equal the gwno + gwtype key used by
                        // addToMap; only a matching entry finishes the activity, so with several
                        // gateways the first successful matching reply does.
                        String gatewayId = reportBean.getGwno() + reportBean.getGtype();
                        List<DevicePropertyBean.DevicelistBean> deviceCfgBeans = mGatewayDeviceMap.get(gatewayId);
                        if (deviceCfgBeans != null) {
                            resultActivity(deviceCfgBeans);
                        }
                    }
                } else {
                    Toast.makeText(this, "操作失败！", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every reply, success or failure.
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 返回
     *
     * @param list
     */
    private void resultActivity(List<DevicePropertyBean.DevicelistBean> list) {
        // "102" is returned when there is no list; otherwise "size" carries the JSON of the device
        // list wrapped in DevicelistGwnoBean.
        String devicelistBeans = "102";
        if (list != null) {
            DevicelistGwnoBean gwnoBean = new DevicelistGwnoBean();
            gwnoBean.setDevicelistBeanList(list);
            Gson gson = new Gson();
            devicelistBeans = gson.toJson(gwnoBean);
        }
        Intent intent = new Intent();
        intent.putExtra("size", devicelistBeans);
        intent.putExtra("roomId", mRoomBean.getId());
        intent.putExtra("name", mRoomBean.getRoomname());
        // Number of devices now in the room, 0 if the list was never built.
        intent.putExtra("selSize", mDeviceOwn == null ? 0 : mDeviceOwn.size());
        // 设置返回码和返回携带的数据
        RoomSettingActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    private void addToMap(DevicePropertyBean.DevicelistBean device) {
        // Appends to the gateway's list, creating it on first use; the put is needed only for a
        // new list.
        String gatewayId = device.getGwno() + device.getGwtype();
        List<DevicePropertyBean.DevicelistBean> devices = mGatewayDeviceMap.get(gatewayId);
        if (devices == null) {
            devices = new ArrayList<>();
        }
        devices.add(device);
        mGatewayDeviceMap.put(gatewayId, devices);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
