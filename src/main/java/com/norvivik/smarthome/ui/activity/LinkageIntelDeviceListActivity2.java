/*
 * Lets the user pick one device to add as an action of a linkage scene and returns it to the
 * caller as the activity result. initData reads the scene from the launch intent and collects the
 * MACs already used by its trigger and actions. It then turns the home's stored device records
 * into selectable action devices with default endpoint properties and shows them in the list. It
 * also sends a scene/sync request over TCP, and over MQTT when Config.isWifiConnected allows; the
 * reply arrives through EventBus, fills scene_list and stops the roughly 15-second countdown run
 * by MyHandler. Tapping a device either opens a config screen, whose result comes back through
 * onActivityResult, or shows a dialog; both paths end in AddDevice, which finishes with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DeviceListGetBean;
import com.norvivik.smarthome.model.bean.DeviceListGetWnoBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.SceneIntelListAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDialog;
import com.norvivik.smarthome.ui.fragment.HomePageFragment2;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Expects the scene under the "sceneListGetBean" extra and the gateway string under "udpGwon";
 * start puts both in place.
 */
public class LinkageIntelDeviceListActivity2 extends BaseActivity {

    /**
     * ListView that shows devicelistBeanList through sceneOnekeyListAddAdapter.
     */
    public ListView rv_device_list;
    /**
     * Adapter behind rv_device_list; the click listener set on it in initListener decides where
     * each tapped device goes.
     */
    public SceneIntelListAddAdapter sceneOnekeyListAddAdapter;
    /**
     * udp 的网关号以及网关标识
     */
    public String udpGwon;

    /**
     * Scene being edited, read from the "sceneListGetBean" extra. Its trigger and action devices
     * feed the exclusion list, and its gateway number and type address the scene/sync request.
     */
    public SceneSmartListGetBean.SceneLinkListBean scenelistBean;

    /**
     * 可选设备列表
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> devicelistBeanList = new ArrayList<>();
    /**
     * 要排除的设备
     */
    public List<String> list = new ArrayList<>();

    /**
     * The one handler that runs the request countdown; onDestroy clears its queue.
     */
    public MyHandler mH = new MyHandler(this);
    /**
     * 场景列表
     */
    public List<SceneListGetBean.ScenelistBean> scene_list;

    /**
     * Set by requestData and cleared by the scene/sync reply or by the timeout, so only one scene/sync request
     * is in flight at a time.
     */
    public boolean isLoading = false;

    /**
     * Message code for one countdown tick; each tick reposts itself one second later until the
     * count runs out.
     */
    public static final int REQUEST_TIMEOUT = 0;
    /**
     * Message code that resets the countdown and drops any pending tick.
     */
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    /**
     * Ticks allowed before a timeout; at one tick per second a request times out about 15 seconds
     * after it is sent.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    /**
     * Back arrow in the title bar; it finishes the screen without setting a result.
     */
    public ImageView title_img_left;

    /**
     * 返回选中的设备
     *
     * @param devicelistBean
     */
    private void AddDevice(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
        // The caller reads the chosen device from the "devicelistBean" extra; finishing at once
        // closes this screen so the caller's onActivityResult runs with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("devicelistBean", devicelistBean);
        // 返回数据
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Static, and holding the activity only through a WeakReference, so queued ticks do not keep a
     * destroyed activity alive; a message that arrives after the activity is gone is dropped.
     */
    public static class MyHandler extends Handler {
        /**
         * Ticks left before the timeout. Trace: the first tick sees 15 and reposts; after the
         * ticks at 15 down to 1 the count is 0, so the sixteenth tick, about 15 seconds after
         * sending, reports the timeout and resets the count to 15.
         */
        public int count = REQUEST_TIMEOUT_COUNT;
        public WeakReference<LinkageIntelDeviceListActivity2> weakReference;

        public MyHandler(LinkageIntelDeviceListActivity2 context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LinkageIntelDeviceListActivity2 context = weakReference.get();
            if (context == null) {
                return;
            }
            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    // Reaching zero ends the wait: isLoading is cleared so requestData can send
                    // again, and no further tick is posted.
                    if (count <= 0) {
                        // 超时
                        count = REQUEST_TIMEOUT_COUNT;
                        context.isLoading = false;
                        // The toast is the only feedback on timeout; the list built from the
                        // database stays as it is.
                        ToaskUtil.show(context, "请求超时");
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                case REQUEST_TIMEOUT_CLOSE:
                    // Resetting here means the next requestData starts with a full 15-second wait.
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen leaves this list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 14 and 15 both rerun initData, which rebuilds the list and sends scene/sync
            // again.
            if( requestCode == 14){
                // 重新请求列表
                initData();
            } else if( requestCode == 15){
                initData();
            } else if( requestCode == 153){
                // Code 153 is the request code used for the config screens opened from the list
                // click; the configured device they return is passed straight back to this
                // screen's caller.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) data.getSerializableExtra("devicelistBean");
                AddDevice(devicelistBean);
            }
        }
    }

    @Override
    public void onHttpError(int tag, String msg) {
        super.onHttpError(tag, msg);
    }

    @Override
    public void onHttpSuccess(int tag, Message m) {
        super.onHttpSuccess(tag, m);

    }

    /**
     * Opens this screen for a result; the requestCode comes back to the caller's onActivityResult
     * together with the chosen device under "devicelistBean".
     */
    public static void start(Activity context, String udpGwon, SceneSmartListGetBean.SceneLinkListBean scenelistBean, int requestCode) {
        Intent intent = new Intent(context, LinkageIntelDeviceListActivity2.class);
        intent.putExtra("sceneListGetBean", scenelistBean);
        intent.putExtra("udpGwon", udpGwon);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * sticky = true makes EventBus hand over the last sticky AnyEventType when the subscriber
     * registers, and ThreadMode.MAIN runs this on the UI thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void EventBus(AnyEventType eventType) {
        switch (eventType.getCmd()) {
            case "event_account_reload":
                // 账户重置
                break;
            case "devicelist/get_reply":
                // 获取设备列表
                DeviceListGetWnoBean deviceListGetWnoBean = (DeviceListGetWnoBean) eventType.getObj();
                Logger.d("Logger", "LinkageIntelDeviceListActivity_log:EventBus:" + new Gson().toJson(deviceListGetWnoBean));
                List<DeviceListGetBean.DevlistBean> devlist = deviceListGetWnoBean.getDeviceListGetBean().getDevlist();
                // A null devlist leaves the current list untouched; otherwise the list is cleared
                // and refilled.
                if (devlist != null) {
                    devicelistBeanList.clear();
                    for (int i = 0; i < devlist.size(); i++) {
                        if (list.contains(devlist.get(i).getMac())) {
                            continue;
                        }
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                        devicelistBean.setDev_type(devlist.get(i).getDev_type());
                        devicelistBean.setDev_name(devlist.get(i).getName());
                        devicelistBean.setMac(devlist.get(i).getMac());
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean> endpointsBeanList = new ArrayList<>();
                        // Endpoints are copied one for one, keeping their check state, name, index
                        // and on/off value.
                        int j = devlist.get(i).getEndpoints().size();
                        for (int k = 0; k < j; k++) {
                            DeviceListGetBean.DevlistBean.EndpointsBean endpointsBean = devlist.get(i).getEndpoints().get(k);
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                            endpointsBean2.setCheck(endpointsBean.isCheck());
                            endpointsBean2.setName(endpointsBean.getDevname());
                            endpointsBean2.setIndex(endpointsBean.getIndex());
                            endpointsBean2.setOnoff(endpointsBean.getOnoff());
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = new ArrayList<>();
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(0);
                            propertiesBean.setValue(endpointsBean.getOnoff());
                            propertiesBean.setMethod(1);
                            propertiesBeans.add(propertiesBean);
                            endpointsBean2.setProperties(propertiesBeans);
                            endpointsBeanList.add(endpointsBean2);
                        }

                        devicelistBean.setEndpoints(endpointsBeanList);
                        devicelistBeanList.add(devicelistBean);
                    }
                    // The new list replaces whatever initData showed.
                    sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
                }
                break;
            case "scene/sync_reply":
                // A reply ends the wait: pending ticks are removed and REQUEST_TIMEOUT_CLOSE
                // resets the count, so a late tick cannot raise the timeout toast.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                isLoading = false;
                // Only code 0 updates scene_list; other codes keep the earlier list, which may
                // still be null.
                if (eventType.getCode() == 0) {
                    SceneListGetBean sceneListGetBean = (SceneListGetBean) eventType.getObj();
                    Logger.d("Logger", "LinkageIntelDeviceListActivity_log:EventBus 响应信息:" + new Gson().toJson(sceneListGetBean));
                    dealData(sceneListGetBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理场景列表
     *
     * @param sceneListGetBean
     */
    private void dealData(SceneListGetBean sceneListGetBean) {
        // Stores the scenes that the click handler passes to TipIntelSceneDialog for types 82, 83,
        // 84, 85, 86 and 87.
        isLoading = false;
        scene_list = sceneListGetBean.getScene_list();
    }

    /**
     * 请求场景列表
     */
    private void requestData() {
        // While a request is pending, a second call does nothing; isLoading is cleared either by
        // the reply or by the timeout.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Dropping any pending tick before posting a new one keeps a single countdown chain
        // running.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        // The same request number goes into both the TCP payload and the MQTT message.
        int req = Utils.getReq();
        // The gateway key is the number followed by the type. The MQTT topic below splits it at
        // character 8, so the key must be at least 8 characters long. Example: "ABCDEFGH" + "X"
        // gives the topic "/cloud/X/ABCDEFGH/".
        String serviceGw = scenelistBean.getGwno() + scenelistBean.getGwtype();
        JSONObject json = ActionUtil.normalAction(req,"scene/sync");
        // 再发送
        byte[] data = SocketSendMessageUtils.setConversion(json.toString(), serviceGw, "scene/sync");
        // The TCP send always happens; the MQTT publish below is added only when
        // Config.isWifiConnected returns true for this gateway.
        TaskCenter.sharedCenter().send(data, serviceGw);
        String mqtt = SocketSendMessageUtils.setConversionMqtt(json, req,
                "/cloud/" + serviceGw.substring(8) +
                        "/" + serviceGw.substring(0, 8) + "/");
        if (Config.isWifiConnected(getActivity(), serviceGw)) {
            MqttUtil.getInstance().publish(mqtt, true, 0);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_device_list;
    }

    @Override
    public void initData() {
        SharedPreUtil.getString(this, "tocket", "");
        // Both extras come from start; initData can run again after results 14 and 15, and then
        // rereads the same intent.
        udpGwon = getIntent().getStringExtra("udpGwon");
        scenelistBean = (SceneSmartListGetBean.SceneLinkListBean) getIntent().getSerializableExtra("sceneListGetBean");
        Logger.d("Logger", "LinkageIntelDeviceListActivity_log:initData:" + new Gson().toJson(scenelistBean));
        /**
         * 先组织好要排除的设备id
         */
        list.clear();
        if (scenelistBean != null) {
            // getTrg_condition and getTrg_action are dereferenced directly, so a scene passed in
            // must carry both objects; their device lists may be null.
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> devices = scenelistBean.getTrg_condition().getDevices();
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> actionDevices = scenelistBean.getTrg_action().getDevices();
            if (devices != null) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean deviceBean : devices) {
                    list.add(deviceBean.getMac());
                }
            }
            if (actionDevices != null) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean deviceBean : actionDevices) {
                    // Types 44 and 102 add "mac&panel_id", read from the CfgListBean stored as the
                    // first property value of the first endpoint, as the entries this screen
                    // builds below carry. Types 45 and 107 add "mac&devid" only when devid is
                    // above 0. Every action device also adds its plain MAC.
                    if (deviceBean.getDev_type() == 44 || deviceBean.getDev_type() == 102) {
                        AcPanelBean.CfgListBean cfgListBean = (AcPanelBean.CfgListBean) deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                        list.add(deviceBean.getMac() + "&" + cfgListBean.getPanel_id());
                    } else if (deviceBean.getDev_type() == 45 || deviceBean.getDev_type() == 107) {
                        if (deviceBean.getDevid() > 0) {
                            list.add(deviceBean.getMac() + "&" + deviceBean.getDevid());
                        }
                    }
                    list.add(deviceBean.getMac());
                }
            }
        }
        Logger.d("Logger", "LinkageIntelDeviceListActivity_log:initData:" + new Gson().toJson(list));
        // Any exception from the database query leaves dbDatas null. That skips the rebuild, keeps
        // the list already shown, and still sends scene/sync.
        List<DevicePropertyBean.DevicelistBean> dbDatas = null;
        try {
            dbDatas = MyDbHelper.qureyAllDevicebyHomeid(HomePageFragment2.getHomeId());
        } catch (Exception e) {
        }
        if (dbDatas != null) {
            devicelistBeanList.clear();
            for (int i = 0; i < dbDatas.size(); i++) {
                DevicePropertyBean.DevicelistBean bean = dbDatas.get(i);
                // For types 44 and 102, only rows whose MAC contains '&' after its first character
                // can be shown; the plain row is excluded. Example: an action on M1 with panel 2
                // puts "M1" and "M1&2" in the list, so rows "M1" and "M1&2" are skipped and "M1&3"
                // is offered.
                if (bean.getDev_type() == 44 || bean.getDev_type() == 102) {
                    if (bean.getMac().indexOf("&") > 0) {

                    } else {
                        list.add(bean.getMac());
                    }
                } else  if (bean.getDev_type() == 45 || bean.getDev_type() == 107) {
                    if (bean.getDevid() == 0) {
                        list.add(bean.getMac());
                    }
                }
                // 子设备组合排除
                if (list.contains(bean.getMac())) {
                    // The MACs added just above make the rows marked for hiding drop out here,
                    // along with devices already used in the scene.
                    continue;
                }
                // 可在智能联动中选择的设备类型
                if (bean.getDev_type() == 3 || bean.getDev_type() == 7 ||
                        bean.getDev_type() == 10 || bean.getDev_type() == 11 ||
                        bean.getDev_type() == 15 || bean.getDev_type() == 31 ||
                        bean.getDev_type() == 46 || bean.getDev_type() == 37 ||
                        bean.getDev_type() == 51 || bean.getDev_type() == 34 ||
                        bean.getDev_type() == 16 || bean.getDev_type() == 20 ||
                        bean.getDev_type() == 82 || bean.getDev_type() == 85 ||
                        bean.getDev_type() == 84 || bean.getDev_type() == 86 ||
                        bean.getDev_type() == 87 || bean.getDev_type() == 83 ||
                        bean.getDev_type() == 44 || bean.getDev_type() == 48 ||
                        bean.getDev_type() == 93 || bean.getDev_type() == 92 ||
                        bean.getDev_type() == 97 || bean.getDev_type() == 55 ||
                        bean.getDev_type() == 101 || bean.getDev_type() == 102 ||
                        bean.getDev_type() == 45 || bean.getDev_type() == 107 ||
                        bean.getDev_type() == 106 || bean.getDev_type() == 109 ||
                        bean.getDev_type() == 110) {
                    // Only the types listed in the condition reach this point; all others are left
                    // out. Gateway number, gateway type and devid are copied so the chosen device
                    // keeps its address.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                    devicelistBean.setDev_type(bean.getDev_type());
                    devicelistBean.setDev_name(bean.getName());
                    devicelistBean.setMac(bean.getMac());
                    devicelistBean.setGwno(bean.getGwno());
                    devicelistBean.setGwtype(bean.getGwtype());
                    devicelistBean.setDevid(bean.getDevid());
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean> endpointsBeanList = new ArrayList<>();
                    // Each stored endpoint becomes one entry whose properties depend on the device
                    // type and, for 106, 109 and 110, on the endpoint index. The branches are
                    // tested in order and the first match wins.
                    int j = bean.getEndpoints().size();
                    for (int k = 0; k < j; k++) {
                        DevicePropertyBean.EndpointsBean endpointsBean = bean.getEndpoints().get(k);
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                        endpointsBean2.setCheck(endpointsBean.isCheck());
                        endpointsBean2.setName(endpointsBean.getDevname());
                        endpointsBean2.setIndex(endpointsBean.getIndex());
                        endpointsBean2.setOnoff(endpointsBean.getOnoff());
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = new ArrayList<>();
                        // Types 44 and 102 on any endpoint, and 109 and 110 on endpoint 1, get one
                        // property of type 33 holding a CfgListBean with defaults: off, mode 0,
                        // temperature 26, wind speed 0 and state 1, plus humidity 0 and wind
                        // direction 0 for type 44 only.
                        if (bean.getDev_type() == 44 || bean.getDev_type() == 102 ||
                                (bean.getDev_type() == 109 && endpointsBean.getIndex() == 1) ||
                                (bean.getDev_type() == 110 && endpointsBean.getIndex() == 1)) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(33);
                            propertiesBean.setMethod(1);
                            AcPanelBean.CfgListBean deviceModel = new AcPanelBean.CfgListBean();
                            // The first stored property's value must be a Map; panel name, room
                            // name and room id are copied as text when they are present.
                            Map<String, Object> map = (Map) endpointsBean.getProperties().get(0).getValue();
                            deviceModel.setOn_off(0);
                            deviceModel.setMode(0);
                            deviceModel.setTemp(26);
                            // panel_id is parsed from the text before the first '.', so a value
                            // printed as 3.0 gives 3; text with no '.' makes substring throw.
                            if (map.get("panel_id") != null)
                                deviceModel.setPanel_id(Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."))));
                            if (map.get("panel_name") != null)
                                deviceModel.setPanel_name(map.get("panel_name").toString());
                            if (map.get("room_name") != null)
                                deviceModel.setRoom_name(map.get("room_name").toString());
                            if (map.get("roomid") != null)
                                deviceModel.setRoomid(map.get("roomid").toString());
                            deviceModel.setState(1);
                            deviceModel.setWind_speed(0);
                            if (bean.getDev_type() == 44) {
                                deviceModel.setHumidity(0);
                                deviceModel.setWind_dir(0);
                            }
                            propertiesBean.setValue(deviceModel);
                            propertiesBeans.add(propertiesBean);
                            // 判断是分户还是中央空调
                            if (bean.getDev_type() == 109 || bean.getDev_type() == 110) {
                                endpointsBean2.setIndex(1);
                            } else {
                                endpointsBean2.setCheck(true);
                                endpointsBean2.setIndex(1);
                            }
                        } else if ((bean.getDev_type() == 46 || bean.getDev_type() == 101)) {
                            // Types 46 and 101: the endpoint is checked and gets one property per
                            // stored property, with value 1 for property type 17 and 0 for all
                            // others.
                            endpointsBean2.setCheck(true);
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                if (propertiesBean2.getProperty_type() == 17) {
                                    propertiesBean.setValue(1);
                                } else {
                                    propertiesBean.setValue(0);
                                }
                                propertiesBean.setMethod(1);
                                propertiesBeans.add(propertiesBean);
                            }
                        } else if ((bean.getDev_type() == 37 ||
                                bean.getDev_type() == 106 && endpointsBean.getIndex() == 2) ||
                                (bean.getDev_type() == 109 && endpointsBean.getIndex() == 2)) {
                            // Because && binds tighter than ||, the condition matches type 37 on
                            // every endpoint but 106 and 109 only on endpoint 2. Only property
                            // types 17 (value 1) and 36 (value 0, checked) are kept; others are
                            // dropped. Only type 37 forces the endpoint to checked.
                            if( bean.getDev_type() == 37 ){
                                endpointsBean2.setCheck(true);
                            }
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setMethod(1);
                                if (propertiesBean2.getProperty_type() == 17) {
                                    propertiesBean.setValue(1);
                                    propertiesBeans.add(propertiesBean);
                                } else if (propertiesBean2.getProperty_type() == 36) {
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(true);
                                    propertiesBeans.add(propertiesBean);
                                }
                            }
                        } else if (bean.getDev_type() == 51) {
                            // Type 51 gets a single property of type 4 with value 0.
                            endpointsBean2.setCheck(true);
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(4);
                            propertiesBean.setValue(0);
                            propertiesBean.setMethod(1);
                            propertiesBeans.add(propertiesBean);
                        } else if (bean.getDev_type() == 82 || bean.getDev_type() == 86) {
                            // Types 82 and 86 uncheck endpoints 1 and 2. Every stored property is
                            // copied, and its value ends up as the text of the stored value,
                            // replacing the 0 set first.
                            if (endpointsBean2.getIndex() == 1 || endpointsBean2.getIndex() == 2) {
                                endpointsBean2.setCheck(false);
                            }
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                propertiesBean.setValue(propertiesBean2.getValue().toString());
                                propertiesBeans.add(propertiesBean);
                            }
                        } else if (bean.getDev_type() == 84) {
                            // Type 84 unchecks endpoints with an index below 5 and copies the
                            // properties the same way as 82 and 86.
                            if (endpointsBean2.getIndex() < 5) {
                                endpointsBean2.setCheck(false);
                            }
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                propertiesBean.setValue(propertiesBean2.getValue().toString());
                                propertiesBeans.add(propertiesBean);
                            }
                        } else if (bean.getDev_type() == 87 || bean.getDev_type() == 83) {
                            // Types 83 and 87 use the same copy with a bound of 4, so endpoints 1
                            // to 3 are unchecked.
                            if (endpointsBean2.getIndex() < 4) {
                                endpointsBean2.setCheck(false);
                            }
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                propertiesBean.setValue(propertiesBean2.getValue().toString());
                                propertiesBeans.add(propertiesBean);
                            }
                        } else if (bean.getDev_type() == 85) {
                            // Type 85 checks endpoint 1 and leaves the other endpoints' check
                            // state as stored.
                            if (endpointsBean2.getIndex() == 1) {
                                endpointsBean2.setCheck(true);
                            }
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                propertiesBean.setValue(propertiesBean2.getValue().toString());
                                propertiesBeans.add(propertiesBean);
                            }
                        } else if (bean.getDev_type() == 20) {
                            // Type 20 gets a single property of type 0 with value 0.
                            endpointsBean2.setCheck(true);
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(0);
                            propertiesBean.setValue(0);
                            propertiesBean.setMethod(1);
                            propertiesBeans.add(propertiesBean);
                        } else if (bean.getDev_type() == 92 || bean.getDev_type() == 97) {
                            // Types 92 and 97: the endpoint is checked and every stored property
                            // is copied with value 0.
                            endpointsBean2.setCheck(true);
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setMethod(1);
                                propertiesBean.setValue(0);
                                propertiesBeans.add(propertiesBean);
                            }
                        } else if (bean.getDev_type() == 55 || bean.getDev_type() == 45 || bean.getDev_type() == 107
                                || (bean.getDev_type() == 106 && endpointsBean.getIndex() == 3)
                                || (bean.getDev_type() == 109 && endpointsBean.getIndex() == 3)
                                || (bean.getDev_type() == 110 && endpointsBean.getIndex() == 3)) {
                            // Types 55, 45 and 107 on any endpoint, and 106, 109 and 110 on
                            // endpoint 3: property type 15 gets value 16, type 0 gets 0, and other
                            // types are added without a value being set.
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean2 : endpointsBean.getProperties()) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(propertiesBean2.getProperty_type());
                                propertiesBean.setMethod(1);
                                if (propertiesBean2.getProperty_type() == 15) {
                                    propertiesBean.setValue(16);
                                } else {
                                    if (propertiesBean2.getProperty_type() == 0) {
                                        propertiesBean.setValue(0);
                                    }
                                }
                                propertiesBeans.add(propertiesBean);
                            }
                        } else {
                            // Every remaining case lands here, including the other listed types
                            // and 106, 109 and 110 on endpoints not matched above; each gets one
                            // property of type 0 holding the endpoint's on/off value.
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(0);
                            propertiesBean.setValue(endpointsBean.getOnoff());
                            propertiesBean.setMethod(1);
                            propertiesBeans.add(propertiesBean);
                        }
                        endpointsBean2.setProperties(propertiesBeans);
                        endpointsBeanList.add(endpointsBean2);
                    }
                    // 没有终端时补一个默认终端
                    if (endpointsBeanList.size() == 0 && bean.getDev_type() == 3) {
                        // Only type 3 gets a filler when it has no endpoints: index 1 with one
                        // service of type 0 and value 0. Collections.singletonList makes that
                        // services list fixed-size.
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean newbean
                                = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean service
                                = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean();
                        service.setValue(0);
                        service.setService_type(0);
                        newbean.setServices(Collections.singletonList(service));
                        newbean.setIndex(1);
                        endpointsBeanList.add(newbean);
                    }

                    devicelistBean.setEndpoints(endpointsBeanList);
                    devicelistBeanList.add(devicelistBean);
                }
            }
            Logger.d("Logger", "LinkageIntelDeviceListActivity_log:initData:" + new Gson().toJson(devicelistBeanList));
            // The adapter gets new data only when the database query returned a list.
            sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
        }
        // scene/sync is sent on every initData run, even when the query failed; requestData reads
        // scenelistBean, so it relies on the scene extra.
        requestData();
    }

    @Override
    public void initListener() {
        // Finishing without setResult leaves the result as RESULT_CANCELED for the caller.
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneIntelListAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
                // Types 44 and 102 open AddCenterAirCfgActivity, and 106, 109 and 110 open
                // AddTempearatureCfgActivity. Both use request code 153, so onActivityResult
                // relays the device they return.
                if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) {
                    AddCenterAirCfgActivity.start(getActivity(), udpGwon, devicelistBean, 153);
                } else if( devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type() == 109 || devicelistBean.getDev_type() == 110 ){
                    AddTempearatureCfgActivity.start(getActivity(), udpGwon, devicelistBean, 153);
                } else {
                    TipIntelSceneDialog tipIntelSceneDialog;
                    if (devicelistBean.getDev_type() == 82 ||
                            devicelistBean.getDev_type() == 85 ||
                            devicelistBean.getDev_type() == 86 ||
                            devicelistBean.getDev_type() == 87 ||
                            devicelistBean.getDev_type() == 83 ||
                            devicelistBean.getDev_type() == 84) {
                        // These types need the scene list from scene/sync. Until a reply with code
                        // 0 has filled it, a toast asks the user to wait and no dialog opens.
                        if (ListUtil.isEmpty(scene_list)) {
                            ToaskUtil.show(getContext(), "数据请求中，请稍等");
                            return;
                        }
                        tipIntelSceneDialog = new TipIntelSceneDialog(getContext(), devicelistBean, scene_list);
                    } else {
                        tipIntelSceneDialog = new TipIntelSceneDialog(getContext(), devicelistBean);
                    }
                    tipIntelSceneDialog.show();
                    // The window is set up after show: the background is made transparent and the
                    // dialog is docked at the bottom of the screen.
                    tipIntelSceneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipIntelSceneDialog.getWindow().setGravity(Gravity.BOTTOM);
                    tipIntelSceneDialog.setListener(new TipIntelSceneDialog.ITipDialogListener() {
                        @Override
                        public void clickLeft() {
                        }

                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
                            // The right button hands the device the dialog passes back to
                            // AddDevice, which returns it to the caller and closes this screen.
                            AddDevice(devicelistBean);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initView() {
        rv_device_list = (ListView) findView(R.id.rv_device_list);
        TextView titleTv = (TextView) findView(R.id.title_tv);
        titleTv.setText(R.string.scene_linkage_device);
        title_img_left = (ImageView) findView(R.id.title_img_left);
        // Created with null data; the list stays empty until initData or a device list reply
        // supplies data.
        sceneOnekeyListAddAdapter = new SceneIntelListAddAdapter(this, null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    @Override
    public void onClick(View v, int tag) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every queued message stops the countdown, so no tick runs against a finished
        // screen.
        mH.removeCallbacksAndMessages(null);
    }
}
