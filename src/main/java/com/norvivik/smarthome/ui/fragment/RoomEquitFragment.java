/*
 * Shows the devices of one room in the current home as a list and keeps that list in step with
 * EventBus events. getInstance stores the room id in the arguments, and initView reads it back and
 * builds the RecyclerView and its adapter. initData loads the room's devices from the local
 * database using that room id and the home id kept in SharedPreUtil, and rebuilds some entries'
 * first property into an AcPanelBean.CfgListBean. The EventBus handler reloads the list, patches
 * online state or property values in place, or handles a delete reply. Each change ends by passing
 * mCompanylist back to wanItemAdapter.
 */
package com.norvivik.smarthome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DeviceBean;
import com.norvivik.smarthome.model.bean.DeviceNewBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AddDevicePresenter;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.ui.adapter.WanItemAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 依据房间id来显示对应房间的设备
 */
public class RoomEquitFragment extends BaseFragment {
    /**
     * Room id read from the "roomid" argument in initView, and used as the database filter in
     * initData.
     */
    public String roomid;
    public TextView mStickyView;
    /**
     * Devices shown for this room; it is replaced by the database query in initData and edited in
     * place by the event handlers.
     */
    public List<DevicePropertyBean.DevicelistBean> mCompanylist;
    public WanItemAdapter wanItemAdapter;
    public BindWanPresenter bindWanPresenter;
    /**
     * Home id read from SharedPreUtil in initData; the delete reply uses it to clear that home's
     * cached devices.
     */
    public String home_id;

    /**
     * Stores the room id under "roomid" so that initView can read it back after the fragment is
     * created.
     */
    public static Fragment getInstance(String roomId) {
        Fragment fragment = new RoomEquitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomid", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {

    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null) {
            return;
        }
        // Events whose object is null are dropped above, so a delete reply must also carry a
        // non-null object even though that branch reads only the code.
        switch (event.getCmd()) {
            case "devices/update":
                initData();
                break;
            case "device/onoffline":
                setDeviceOnline((ReportBean) event.getObj());
                break;
            case "device/delete_reply":
                // The last MQTT message saved under "mqttmsg" is the source for the deleted
                // device's mac and type, and it is what gets published again when the code is
                // non-zero.
                String json = SharedPreUtil.getString(getActivity(), "mqttmsg", "");
                if (event.getCode() == 0) {
                    // 清除该家庭的设备缓存
                    MyApp.getDbs().delete("allequit_message", "home_id = ?", new String[]{home_id});
                    // 移除数据
                    //更新删除的设备
                    String token = SharedPreUtil.getString(getActivity(), "tocket", "");
                    DeviceBean deviceBean = new DeviceBean();
                    // The mac is cut out by text offsets rather than JSON parsing. For
                    // …"mac":"A1","dev_type":3,… the start skips the six characters mac":" and
                    // end-1 drops the closing quote, giving A1.
                    int index = json.indexOf("mac");
                    int end = json.substring(index).indexOf(",") + index;
                    String mac = json.substring(index + 6, end - 1);
                    // dev_type is read the same way: skipping the ten characters dev_type": and
                    // stopping at the next comma gives 3, with no quotes around it.
                    int indexType = json.indexOf("dev_type");
                    int endType = json.substring(indexType).indexOf(",") + indexType;
                    String type = json.substring(indexType + 10, endType);
                    deviceBean.setMac(mac);
                    deviceBean.setType(type);
                    List<DeviceBean> deviceBeanList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mac", mac);
                        jsonObject.put("type", type);
                        deviceBeanList.add(deviceBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sends the deletion to the server with the stored token, then removes every
                    // local entry with that mac.
                    new AddDevicePresenter(this).deleteDevice(token, "", deviceBeanList);
                    if (mCompanylist != null) {
                        for (int i = 0; i < mCompanylist.size(); i++) {
                            if (mCompanylist.get(i).getMac().equals(mac)) {
                                mCompanylist.remove(i);
                                // Steps the index back after a removal so that the entry shifted
                                // into slot i is checked too.
                                i--;
                            }
                        }
                        wanItemAdapter.setDatas(mCompanylist);
                    }

                } else {
                    // A non-zero reply code publishes the stored message again over MQTT.
                    MqttUtil.getInstance().publish(json, true, 0);
                }
                break;
            case "device/property_report":
                setDeviceChange((ReportBean) event.getObj());
                break;

            default:
                break;
        }
    }

    /**
     * Applies one reported property value to the matching device entry. An entry matches when its
     * gateway number matches the report's, and its dev_type and mac match the decoded report.
     * Inside that entry, every endpoint whose index matches has each property with the reported
     * property_type set to the new value, and the device is marked checked.
     */
    private void setDeviceChange(ReportBean obj) {
        String data = obj.getGjson();

        DevicePropertyBean.DevicelistBean reported = new Gson().fromJson(data, DevicePropertyBean.DevicelistBean.class);

        // Reports for dev_type 44, 45 or 102 are ignored and return before the adapter refresh
        // below.
        if (reported.getDev_type() == 44 || reported.getDev_type() == 45 || reported.getDev_type() == 102) {
            return;
        } else {
            if (mCompanylist != null) {
                // 修改属性值
                for (int i = 0; i < mCompanylist.size(); i++) {
                    if (mCompanylist.get(i).getGwno().equals(obj.getGwno())) {
                        DevicePropertyBean.DevicelistBean devicelistBean = mCompanylist.get(i);
                        if (devicelistBean.getDev_type() == reported.getDev_type() && devicelistBean.getMac().equals(reported.getMac())) {
                            //reported 是更新的数据
                            for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
                                DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(j);
                                if (endpointsBean.getIndex() == reported.getIndex()) {
                                    //index 相等的情况下
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBean.getProperties()) {
                                        if (propertiesBean.getProperty_type() == reported.getProperty_type()) {
                                            propertiesBean.setValue(reported.getValue());
                                            devicelistBean.setCheck(true);
                                        }
                                    }
                                }
                            }
                            // Only the first matching device is updated.
                            break;
                        }

                    }
                }
            }
        }

        if (wanItemAdapter != null) {
            wanItemAdapter.setDatas(mCompanylist);
        }
    }

    /**
     * Copies the reported online state onto every entry whose gateway number, mac and dev_type
     * match the report, then refreshes the adapter. It does nothing if the list has not been
     * created yet.
     */
    private void setDeviceOnline(ReportBean obj) {
        String data = obj.getGjson();
        DeviceNewBean reported = new Gson().fromJson(data, DeviceNewBean.class);
        if (mCompanylist != null) {
            for (int i = 0; i < mCompanylist.size(); i++) {
                if (mCompanylist.get(i).getGwno().equals(obj.getGwno())) {
                    DevicePropertyBean.DevicelistBean devicelistBean = mCompanylist.get(i);
                    if (devicelistBean.getMac().equals(reported.getMac()) && devicelistBean.getDev_type() == reported.getDev_type()) {
                        // 上下线
                        devicelistBean.setState(reported.getState());
                    }
                }
            }
            wanItemAdapter.setDatas(mCompanylist);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text;
    }

    /**
     * Clears the shown list first, then reloads it from the database when a home id is stored.
     * With an empty home id the list stays empty. Any exception ends the load here without being
     * rethrown.
     */
    @Override
    public void initData() {
        try {
            if (mCompanylist != null && mCompanylist.size() > 0) {
                mCompanylist.clear();
                wanItemAdapter.notifyDataSetChanged();
            }
            home_id = SharedPreUtil.getString(getActivity(), "home_id", "");
            if (StringUtils.isNotEmpty(home_id)) {
                // This replaces mCompanylist with a new list, so entries edited by earlier events
                // are dropped.
                mCompanylist = MyDbHelper.qureyAllDevicebyRooid(roomid, home_id);
                if (mCompanylist != null) {
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        DevicePropertyBean.DevicelistBean devicelistBean = mCompanylist.get(i);
                        // Only dev_type 44 or 102 entries that have endpoints and an "&" after the
                        // first character of their mac are converted, and their first property
                        // value is expected to be a Map.
                        if ((devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) && devicelistBean.getEndpoints().size() > 0 && devicelistBean.getMac().indexOf("&") > 0) {
                            String p_name = devicelistBean.getMac();
                            Map cfgMap = (Map) devicelistBean.getEndpoints().get(0).getProperties().get(0).getValue();
                            // The map holds numbers as text such as "26.0". Each integer is the
                            // part before the first dot, so "26.0" gives 26, and a value with no
                            // dot makes substring throw.
                            String paID_type = cfgMap.get("panel_id") == null ? p_name : p_name + "&" + cfgMap.get("panel_id").toString().substring(0, cfgMap.get("panel_id").toString().indexOf("."));
                            AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                            if (cfgMap.get("panel_id") != null) {
                                cfgListBean.setPanel_id(Integer.parseInt(cfgMap.get("panel_id").toString().substring(0, cfgMap.get("panel_id").toString().indexOf("."))));
                            }
                            if (cfgMap.get("panel_name") != null) {
                                cfgListBean.setPanel_name(cfgMap.get("panel_name").toString());
                            }
                            if (cfgMap.get("room_name") != null) {
                                cfgListBean.setRoom_name(cfgMap.get("room_name").toString());
                            }
                            if (cfgMap.get("roomid") != null) {
                                cfgListBean.setRoomid(cfgMap.get("roomid").toString());
                            }
                            if (cfgMap.get("wind_dir") != null) {

                                cfgListBean.setWind_dir(Integer.parseInt(cfgMap.get("wind_dir").toString().substring(0, cfgMap.get("wind_dir").toString().indexOf("."))));
                            }
                            if (cfgMap.get("wind_speed") != null) {
                                cfgListBean.setWind_speed(Integer.parseInt(cfgMap.get("wind_speed").toString().substring(0, cfgMap.get("wind_speed").toString().indexOf("."))));
                            }
                            if (cfgMap.get("humidity") != null) {
                                cfgListBean.setHumidity(Integer.parseInt(cfgMap.get("humidity").toString().substring(0, cfgMap.get("humidity").toString().indexOf("."))));
                            }
                            if (cfgMap.get("on_off") != null) {
                                cfgListBean.setOn_off(Integer.parseInt(cfgMap.get("on_off").toString().substring(0, cfgMap.get("on_off").toString().indexOf("."))));
                            }
                            if (cfgMap.get("mode") != null) {
                                cfgListBean.setMode(Integer.parseInt(cfgMap.get("mode").toString().substring(0, cfgMap.get("mode").toString().indexOf("."))));
                            }
                            if (cfgMap.get("temp") != null) {
                                cfgListBean.setTemp(Integer.parseInt(cfgMap.get("temp").toString().substring(0, cfgMap.get("temp").toString().indexOf("."))));
                            }
                            cfgListBean.setState(1);

                            // The raw map is replaced by the typed bean, with state always set to
                            // 1.
                            devicelistBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                        }

                        devicelistBean.setEndpoints(devicelistBean.getEndpoints());
                    }

                    // wanItemAdapter is created in initView, so a load before initView throws here
                    // and is caught above.
                    wanItemAdapter.setDatas(mCompanylist);
                }
            }


        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initData();
    }

    @Override
    public void initView() {
        // The arguments must hold "roomid", which getInstance always sets.
        roomid = getArguments().getString("roomid");
        RecyclerView rvRoom = findView(R.id.rv_text);
        rvRoom.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with no data; mCompanylist starts empty until initData fills it.
        wanItemAdapter = new WanItemAdapter(getActivity(), null, "1");
        rvRoom.setAdapter(wanItemAdapter);
        mCompanylist = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(int netWorkTag, Message msg) {
        super.onHttpSuccess(netWorkTag, msg);
        Bundle bundle = msg.getData();


    }

    @Override
    public void onHttpError(int error, String errorMsg) {
        super.onHttpError(error, errorMsg);
        errorMsg.toString();
    }

    @Override
    public void onClick(View v, int layoutpostion) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
