/*
 * Lets the user pick one device on a given gateway as a linkage trigger condition, and returns
 * that device as the activity result. start() passes the scene being edited and the gateway string
 * in the intent. initData() loads the home's stored devices and drops those on other gateways,
 * those of excluded types and those the scene already uses. It turns each remaining device into a
 * condition bean with per-type default properties and events, and hands the list to the adapter. A
 * tap either opens the air-box editor (type 58) or a confirm dialog, and the chosen bean reaches
 * the caller through MyFinish under the "devicelistBean" key.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.SceneIntelDeviceAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDeviceDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LinkageIntelDeviceConditionActivity extends BaseActivity {
    public static final String TAG = "LinkageIntelDeviceCondition";
    /**
     * List view that shows the candidate devices through sceneOnekeyListAddAdapter.
     */
    public ListView rv_device_list;
    /**
     * Gateway string from the launching intent; initData splits it to decide which stored devices
     * belong to this gateway, and it is forwarded to the air-box editor.
     */
    public String udpGwon;
    /**
     * Candidate condition devices rebuilt by each initData run; cleared first so a rerun from
     * onActivityResult does not duplicate rows.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> devicelistBeanList=new ArrayList<>();
    /**
     * The scene being edited; its condition and action devices are excluded from the candidates.
     * May be null, in which case nothing is excluded by MAC.
     */
    public SceneSmartListGetBean.SceneLinkListBean scenelistBean;
    /**
     * Created in initView with no data; initData and initListener both dereference it, so initView
     * must have run before either.
     */
    public SceneIntelDeviceAddAdapter sceneOnekeyListAddAdapter;
    public ImageView title_img_left;

    /**
     * Raw list of MACs already used by the scene, filled at the start of initData and checked with
     * contains(). Inside the endpoint loop a local named list hides this field.
     */
    public List list = new ArrayList();
    public List<Integer> devTypes = new LinkedList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_device_list;
    }

    /**
     * Builds devicelistBeanList in three passes: collect used MACs, filter the stored devices,
     * then convert each kept device endpoint by endpoint into a condition bean with defaults
     * chosen by dev_type. The finished list replaces the adapter's data. It also runs again for
     * request codes 14 and 15, so every collection it fills is cleared first.
     */
    @Override
    public void initData() {
        SharedPreUtil.getString(this, "tocket", "");
        udpGwon = getIntent().getStringExtra("udpGwon");
        scenelistBean = (SceneSmartListGetBean.SceneLinkListBean) getIntent().getSerializableExtra("sceneListGetBean");
        // Cleared because initData can run more than once on the same instance.
        list.clear();
        // 对list进行赋值
        if (scenelistBean != null) {
            // MACs from both the trigger conditions and the actions go into the same list, so a
            // device already used on either side of the scene cannot be picked again.
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> conditionDevices = scenelistBean.getTrg_condition().getDevices();
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> actionDevices = scenelistBean.getTrg_action().getDevices();
            if (conditionDevices != null) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devices : conditionDevices) {
                    list.add(devices.getMac());
                }
            }
            if (actionDevices != null) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devices : actionDevices) {
                    list.add(devices.getMac());
                }
            }
        }
        // Stored devices for the home id from Config.getRealHomeId(). If the query returns null,
        // devicelistBeanList and the adapter keep whatever they held before.
        final ArrayList<DevicePropertyBean.DevicelistBean> devicePropertyBean = MyDbHelper.qureyAllDevicebyHomeid(Config.getRealHomeId());
        if (devicePropertyBean != null) {
            devicelistBeanList.clear();
            for (int i = 0; i < devicePropertyBean.size(); i++) {
                // A device is kept only if its gateway type equals the integer after the first
                // eight characters of udpGwon, its gateway number equals those eight characters,
                // its MAC is not in the used list, and its dev_type is not one of the listed
                // exclusions. For example, eight gateway characters followed by "2" keeps only
                // devices with that gwno and gwtype 2. udpGwon therefore needs at least eight
                // characters, and its remainder must parse as an int, or substring/parseInt
                // throws.
                DevicePropertyBean.DevicelistBean devicelistBean = devicePropertyBean.get(i);
                // udpGwon: gateway number (first 8 chars) followed by gateway type
                if (devicelistBean.getGwtype() == Integer.parseInt(udpGwon.substring(8)) && devicelistBean.getGwno().equals(udpGwon.substring(0, 8))
                        && !list.contains(devicelistBean.getMac())
                        && devicelistBean.getDev_type() != 3
                        && devicelistBean.getDev_type() != 10
                        && devicelistBean.getDev_type() != 31 && devicelistBean.getDev_type() != 28
                        && devicelistBean.getDev_type() != 94
                        && devicelistBean.getDev_type() != 40 && devicelistBean.getDev_type() != 43
                        && devicelistBean.getDev_type() != 92 && devicelistBean.getDev_type() != 97 && devicelistBean.getDev_type() != 44
                        && devicelistBean.getDev_type() != 102
                        && devicelistBean.getDev_type() != 55 && devicelistBean.getDev_type() != 45 && devicelistBean.getDev_type() != 107
                        && devicelistBean.getDev_type() != 106 && devicelistBean.getDev_type() != 109 && devicelistBean.getDev_type() != 110) {

                    // Fresh condition bean that copies only type, name and MAC from the stored
                    // device; endpoints are rebuilt below.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicelistBean_bean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean();
                    devicelistBean_bean.setDev_type(devicelistBean.getDev_type());
                    devicelistBean_bean.setDev_name(devicelistBean.getName());
                    devicelistBean_bean.setMac(devicelistBean.getMac());
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean> endpointsBeanList = new ArrayList<>();
                    // A device with no endpoints still becomes a row, just with an empty endpoint
                    // list.
                    int count = devicelistBean.getEndpoints().size();
                    for (int j = 0; j < count; j++) {
                        DevicePropertyBean.EndpointsBean endpointsBean_ = devicelistBean.getEndpoints().get(j);
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean();
                        // The copied check flag and index are the starting point; several cases
                        // below override the check, and the index must be set before the switch
                        // because some cases read it back from endpointsBean.
                        endpointsBean.setCheck(endpointsBean_.isCheck());
                        endpointsBean.setName(endpointsBean_.getDevname());
                        endpointsBean.setIndex(endpointsBean_.getIndex());
                        // Per-endpoint property list; this local hides the MAC field of the same
                        // name for the rest of the loop body.
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> list = new ArrayList<>();
                        // Each case fills properties and events for one endpoint; types not listed
                        // fall to default, which adds a single on/off property.
                        switch (devicelistBean.getDev_type()) {
                            case 46:
                            case 101:
                                endpointsBean.setCheck(true);
                                // Every stored property is copied with value 0, method 1 and
                                // checked, except property type 17, which stays unchecked.
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(true);
                                    if (endpointsPropertiesBean.getProperty_type() == 17) {
                                        //不勾选功率
                                        propertiesBean.setCheck(false);
                                    }
                                    list.add(propertiesBean);
                                }
                                break;
                            case 37://情景开关
                                // Only property types 17 and 36 are kept; any other type is
                                // dropped, so an endpoint with neither ends up with an empty
                                // property list. Type 17 gets value 1 with its check flag left
                                // unset, type 36 gets value 0 and is checked.
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    propertiesBean.setMethod(1);
                                    if (endpointsPropertiesBean.getProperty_type() == 17) {
                                        //触发  17 电池量   36:低电池
                                        propertiesBean.setValue(1);
                                        list.add(propertiesBean);
                                    } else if (endpointsPropertiesBean.getProperty_type() == 36){
                                        propertiesBean.setValue(0);
                                        propertiesBean.setCheck(true);
                                        list.add(propertiesBean);
                                    }
                                }
                                break;
                            case 58://空气盒子
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    // The current stored value becomes the starting threshold. An
                                    // empty string counts as "0". For "23.7", value becomes 23
                                    // (truncated by intValue) and value_2 keeps 23.7. A
                                    // non-numeric string makes parseDouble throw
                                    // NumberFormatException.
                                    String valueStr = endpointsPropertiesBean.getValue().toString();
                                    if (TextUtils.isEmpty(valueStr)) {
                                        valueStr = "0";
                                    }
                                    Double aDouble = Double.parseDouble(valueStr);
                                    int value = aDouble.intValue();
                                    propertiesBean.setValue(value);
                                    propertiesBean.setValue_2(aDouble);
                                    propertiesBean.setMethod(0);
                                    list.add(propertiesBean);
                                }
                                // Tests the stored endpoint's events, not the new bean. Only
                                // endpoint index 1 without stored events gets the default event
                                // (type 3, value 1).
                                if (endpointsBean_.getEvents() == null && endpointsBean_.getIndex() == 1) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    // singletonList is immutable, so anything that later wants to
                                    // add to this endpoint's events must replace the list rather
                                    // than append to it.
                                    endpointsBean.setEvents(Collections.singletonList(eventsBean));
                                }
                                break;
                            case 51: {
                                endpointsBean.setCheck(true);
                                // The stored properties are ignored; each endpoint gets exactly
                                // one checked property of type 4 with value 100.
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(4);
                                propertiesBean.setValue(100);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(true);
                                list.add(propertiesBean);
                                break;
                            }
                            case 82://双开关
                            case 86://双控
                                // The index was copied from the stored endpoint at the top of the
                                // loop. Endpoints 1 and 2 are forced unchecked while their
                                // properties are all marked checked. Any other index keeps the
                                // copied endpoint check and leaves its properties' check unset.
                                if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                                    endpointsBean.setCheck(false);
                                }
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                                        propertiesBean.setCheck(true);
                                    }
                                    list.add(propertiesBean);
                                }
                                break;
                            case 84:
                                // Same pattern as the two-gang case, applied to every endpoint
                                // whose index is below 5.
                                if (endpointsBean.getIndex() < 5) {
                                    endpointsBean.setCheck(false);
                                }
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    if (endpointsBean.getIndex() < 5) {
                                        propertiesBean.setCheck(true);
                                    }
                                    list.add(propertiesBean);
                                }
                                break;
                            case 83://3路开关
                            case 87://3路面板
                                // Same pattern again, with the cut-off at indexes below 4.
                                if (endpointsBean.getIndex() < 4) {
                                    endpointsBean.setCheck(false);
                                }
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    if (endpointsBean.getIndex() < 4) {
                                        propertiesBean.setCheck(true);
                                    }
                                    list.add(propertiesBean);
                                }
                                break;
                            case 85:
                                // Only endpoint 1 is forced checked, together with its properties;
                                // the others keep the copied endpoint check and unset property
                                // checks.
                                if (endpointsBean.getIndex() == 1) {
                                    endpointsBean.setCheck(true);
                                }
                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean : endpointsBean_.getProperties()) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(endpointsPropertiesBean.getProperty_type());
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    if (endpointsBean.getIndex() == 1) {
                                        propertiesBean.setCheck(true);
                                    }
                                    list.add(propertiesBean);
                                }
                                break;
                            case 20: {
                                endpointsBean.setCheck(true);
                                // The endpoint is checked and always gets one checked property of
                                // type 0 with value 0. Stored events are then mirrored with value
                                // 1 each. When the stored events are null, no events are set on
                                // the new endpoint.
                                List<DevicePropertyBean.EndpointsBean.EventsBean> devEvents = endpointsBean_.getEvents();
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(true);
                                list.add(propertiesBean);
                                if (devEvents != null) {
                                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsList = new ArrayList<>();
                                    for (DevicePropertyBean.EndpointsBean.EventsBean events_ : devEvents) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean events = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        events.setEvent_type(events_.getEvent_type());
                                        events.setValue(1);
                                        eventsList.add(events);
                                    }
                                    endpointsBean.setEvents(eventsList);
                                }
                                break;
                            }
                            case 95:
                                // One property of type 3 with value 0 plus a single event of type
                                // 135 with value 0.
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean PropertiesBean_delta_time = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                PropertiesBean_delta_time.setProperty_type(3);
                                PropertiesBean_delta_time.setMethod(1);
                                PropertiesBean_delta_time.setValue(0);
                                list.add(PropertiesBean_delta_time);

                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans = new ArrayList<>();
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                eventsBean.setEvent_type(135);
                                eventsBean.setValue(0);
                                eventsBeans.add(eventsBean);
                                endpointsBean.setEvents(eventsBeans);
                                break;
                            case 18:
                                // Types 18, 17 and 38 get no properties, only two events: type 3
                                // plus one type-specific event (10, 9 or 15), each with value 1.
                                // Their property list therefore stays empty.
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans1 = new ArrayList<>();
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean delta_event = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                delta_event.setEvent_type(3);
                                delta_event.setValue(1);

                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean alarm_event = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                alarm_event.setEvent_type(10);
                                alarm_event.setValue(1);
                                eventsBeans1.add(delta_event);
                                eventsBeans1.add(alarm_event);
                                endpointsBean.setEvents(eventsBeans1);
                                break;
                            case 17:
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans2 = new ArrayList<>();
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean delta_event1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                delta_event1.setEvent_type(3);
                                delta_event1.setValue(1);

                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean alarm_event1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                alarm_event1.setEvent_type(9);
                                alarm_event1.setValue(1);
                                eventsBeans2.add(delta_event1);
                                eventsBeans2.add(alarm_event1);
                                endpointsBean.setEvents(eventsBeans2);
                                break;
                            case 38:
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans3 = new ArrayList<>();
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean delta_event3 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                delta_event3.setEvent_type(3);
                                delta_event3.setValue(1);

                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean alarm_event3 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                alarm_event3.setEvent_type(15);
                                alarm_event3.setValue(1);
                                eventsBeans3.add(delta_event3);
                                eventsBeans3.add(alarm_event3);
                                endpointsBean.setEvents(eventsBeans3);
                                break;
                            case 26:
                                // 属性
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                // A single property of type 1 with value 0; stored properties and
                                // events are not copied.
                                propertiesBean1.setProperty_type(1);
                                propertiesBean1.setMethod(1);
                                propertiesBean1.setValue(0);
                                list.add(propertiesBean1);
                                break;
                            default:
                                // The value is the stored endpoint's current on/off state rather
                                // than a fixed 0.
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean1_default = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean1_default.setProperty_type(0);
                                propertiesBean1_default.setValue(endpointsBean_.getOnoff());
                                propertiesBean1_default.setMethod(1);
                                list.add(propertiesBean1_default);
                        }
                        // Set even when empty, so every endpoint carries a non-null property list.
                        endpointsBean.setProperties(list);
                        endpointsBeanList.add(endpointsBean);
                    }
                    devicelistBean_bean.setEndpoints(endpointsBeanList);
                    devicelistBeanList.add(devicelistBean_bean);
                }
            }
            // Replaces the adapter's data with the rebuilt list; reached only when the database
            // query returned non-null.
            sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
        }
    }


    @Override
    public void initListener() {
        // Closing with the title back icon sets no result, so the caller receives
        // Activity.RESULT_CANCELED and no device.
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneIntelDeviceAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean trgDevice,int position) {
                // The air-box type gets its own editor with request code 156; its result comes
                // back through onActivityResult, which forwards the device with MyFinish.
                if (trgDevice.getDev_type() == 58) {
                    AddAirBoxConfigActivity.start(getActivity(), udpGwon, trgDevice, 156);
                } else {
                    // Other types are confirmed in a dialog built around the tapped bean.
                    TipIntelSceneDeviceDialog dialog = new TipIntelSceneDeviceDialog(getContext(), trgDevice);
                    dialog.show();
                    // The window is styled after show(): a transparent background, anchored to the
                    // bottom of the screen.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setListener(new TipIntelSceneDeviceDialog.ITipDialogListener() {
                        // The left button adds no handling here, so this picker stays open.
                        @Override
                        public void clickLeft() {
                        }

                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean confirmedDevice) {
                            // Returns the bean the dialog hands back, which is not necessarily the
                            // same object as trgDevice.
                            MyFinish(confirmedDevice);
                        }
                    });
                }
            }
        });
    }
    /**
     * Single exit for a successful pick: the bean is stored under "devicelistBean" with RESULT_OK,
     * and the caller must read that same key. It is used both for the dialog and for the air-box
     * path.
     */
    private void MyFinish(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean) {
        Intent intent=new Intent();
        intent.putExtra("devicelistBean",devicesBean);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void initView() {
        // Builds the views and an adapter with no data; initData later fills the adapter and
        // initListener attaches its click listener.
        rv_device_list = findView(R.id.rv_device_list);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(R.string.scene_linkage_device);
        title_img_left = findView(R.id.title_img_left);
        sceneOnekeyListAddAdapter = new SceneIntelDeviceAddAdapter(this, null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    /**
     * Click callback from BaseActivity; this activity handles taps through the adapter listener
     * instead.
     */
    @Override
    public void onClick(View view, int position) {
    }

    /**
     * Delegates unchanged to BaseActivity; no request results are handled here.
     */
    @Override
    public void onHttpSuccess(int url, Message msg) {
        super.onHttpSuccess(url, msg);
    }

    @Override
    public void onHttpError(int url, String msg) {
        // Errors likewise get only the base-class handling.
        super.onHttpError(url, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * The extras written here use the same keys initData reads ("sceneListGetBean", "udpGwon").
     * The caller's requestCode identifies the returned device in its own onActivityResult.
     */
    public static void start(Activity activity, String udpGwon,SceneSmartListGetBean.SceneLinkListBean scenelistBean, int requestCode) {
        Intent intent = new Intent(activity, LinkageIntelDeviceConditionActivity.class);
        intent.putExtra("sceneListGetBean",scenelistBean);
        intent.putExtra("udpGwon",udpGwon);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only RESULT_OK results are acted on; cancelled results leave the picker as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Codes 14 and 15 both rebuild the candidate list from the database; this is safe
            // because initData clears its collections first.
            if (requestCode == 14) {  //更新设备页面
                initData();
            } else if (requestCode == 15) {  //更新设备页面
                initData();
            } else if (requestCode == 156) {
                // The air-box editor returns its bean under the same "devicelistBean" key, and it
                // is passed straight up, so the caller sees one result shape whichever path was
                // taken.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean deviceBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean)data.getSerializableExtra("devicelistBean");
                MyFinish(deviceBean);
            }
        }
    }
}
