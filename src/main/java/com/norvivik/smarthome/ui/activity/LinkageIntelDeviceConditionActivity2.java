/*
 * Lets the user pick one home device as a trigger condition for a scene linkage and hands the
 * picked device back to the caller as an activity result. A caller opens it through start with a
 * gateway string and the linkage being edited. initData reads those extras and collects every MAC
 * already used by the linkage. It then turns each remaining device from the local database into a
 * condition bean, with default endpoint properties and events chosen by device type. initView has
 * to run before initData and initListener because both use the adapter it creates; tapping a row
 * ends, directly or through another screen, in MyFinish.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.SceneIntelDeviceAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDeviceDialog;
import com.norvivik.smarthome.ui.fragment.HomePageFragment2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 联动选择添加设备
 */
public class LinkageIntelDeviceConditionActivity2 extends BaseActivity{
    public static final String TAG = "LinkageIntelDeviceCondition2";


    public ListView rv_device_list;

    public SceneIntelDeviceAddAdapter sceneOnekeyListAddAdapter;
    public ImageView title_img_left;
    /**
     * Candidate condition beans shown in the list; initData clears and refills this same list on
     * each call, so reloading after a result never stacks duplicates.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> devicelistBeanList = new ArrayList<>();
    /**
     * Raw list of MAC strings taken from the linkage's condition and action devices; any database
     * device whose MAC is in here is left out of the candidates.
     */
    public List list = new ArrayList<>();
    //设备类型
    public List<Integer> devTypes = new LinkedList<>();

    /**
     * Gateway string taken from the launching intent; it is only forwarded to
     * AddAirBoxConfigActivity when a type 58 device is tapped.
     */
    public String udpGwon;
    /**
     * Linkage being edited, read from the intent; when it is null nothing is excluded and every
     * device of an allowed type is offered.
     */
    public SceneSmartListGetBean.SceneLinkListBean scenelistBean;//场景联动

    /**
     * Puts the chosen bean under the key "devicelistBean", sets RESULT_OK and closes; the caller
     * reads the bean back under that same key. Both the dialog path and the type 58 config screen
     * path end here.
     */
    private void MyFinish(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicelistBean) {
        Intent intent = new Intent();
        intent.putExtra("devicelistBean", devicelistBean);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * The extra keys "sceneListGetBean" and "udpGwon" must match the keys initData reads.
     * requestCode comes back unchanged to the caller's onActivityResult together with the bean put
     * there by MyFinish.
     */
    public static void start(Activity context, String udpGwons, SceneSmartListGetBean.SceneLinkListBean scenelistBean, int requestCode) {
        Intent starter = new Intent(context, LinkageIntelDeviceConditionActivity2.class);
        starter.putExtra("sceneListGetBean", scenelistBean);
        starter.putExtra("udpGwon", udpGwons);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_device_list;
    }

    @Override
    public void initData() {
        SharedPreUtil.getString(this, "tocket", "");
        udpGwon = getIntent().getStringExtra("udpGwon");
        scenelistBean = (SceneSmartListGetBean.SceneLinkListBean) getIntent().getSerializableExtra("sceneListGetBean");
        // Starts the exclusion set fresh, because onActivityResult calls initData again for
        // request codes 14 and 15.
        list.clear();
        if(scenelistBean != null){
            // getTrg_condition() and getTrg_action() are dereferenced with no null check, so a
            // linkage passed in must carry both objects; only the device lists inside them may be
            // null.
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> devicesBeans2 = scenelistBean.getTrg_condition().getDevices();
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> devicesBeans4 = scenelistBean.getTrg_action().getDevices();
            if(devicesBeans2 != null){
                // MACs from both the condition side and the action side go into one list. A device
                // already used anywhere in the linkage, for example as an action, is therefore not
                // offered again as a condition.
                for(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean2:devicesBeans2){
                    list.add(devicesBean2.getMac());
                }
            }
            if(devicesBeans4 != null){
                for(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean4:devicesBeans4){
                    list.add(devicesBean4.getMac());
                }
            }
        }

        //过滤设备
        ArrayList<DevicePropertyBean.DevicelistBean> devicelist = MyDbHelper.qureyAllDevicebyHomeid(HomePageFragment2.getHomeId());
        String logInfo = "LinkageIntelDeviceConditionActivity_log:initData:" + new Gson().toJson(devicelist);
        // When the database query returns null, neither devicelistBeanList nor the adapter is
        // touched, and the list keeps whatever it showed before.
        if (devicelist != null){
            devicelistBeanList.clear();
            for (int i = 0; i < devicelist.size(); i++) {
                DevicePropertyBean.DevicelistBean devicelistBean = devicelist.get(i);
                // contains uses String equality, so the MAC must match exactly, case included, for
                // the device to be skipped.
                if(list.contains(devicelistBean.getMac())){
                    continue;
                }
                // Devices whose dev_type is in this set are never turned into candidates; any
                // other type goes through the conversion below, including types with no branch of
                // their own.
                if(devicelistBean.getDev_type() != 3
                        && devicelistBean.getDev_type() != 10
                        && devicelistBean.getDev_type() != 31
                        && devicelistBean.getDev_type() != 28
                        && devicelistBean.getDev_type() != 94
                        && devicelistBean.getDev_type() != 40
                        && devicelistBean.getDev_type() != 43
                        && devicelistBean.getDev_type() != 92
                        && devicelistBean.getDev_type() != 97
                        && devicelistBean.getDev_type() != 44
                        && devicelistBean.getDev_type() != 102
                        && devicelistBean.getDev_type() != 55
                        && devicelistBean.getDev_type() != 45
                        && devicelistBean.getDev_type() != 107
                        && devicelistBean.getDev_type() != 106
                        && devicelistBean.getDev_type() != 109
                        && devicelistBean.getDev_type() != 110
                ){


                    // Copies the device's identity fields (type, name, MAC, gateway number and
                    // gateway type) into a fresh condition bean; the database bean itself is not
                    // changed.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean();
                    devicesBean.setDev_type(devicelistBean.getDev_type());
                    devicesBean.setDev_name(devicelistBean.getName());
                    devicesBean.setMac(devicelistBean.getMac());
                    devicesBean.setGwno(devicelistBean.getGwno());
                    devicesBean.setGwtype(devicelistBean.getGwtype());
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean> endpointslist = new ArrayList<>();
                    int dev_type = devicelistBean.getDev_type();
                    // getEndpoints() must not be null here. Each database endpoint becomes exactly
                    // one condition endpoint, added in the same order.
                    int size = devicelistBean.getEndpoints().size();
                    for (int i1 = 0; i1 < size; i1++) {
                        DevicePropertyBean.EndpointsBean bean = devicelistBean.getEndpoints().get(i1);
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean();
                        // The endpoint's check flag starts as the database value; some type
                        // branches below then force it to true or false.
                        endBean.setCheck(bean.isCheck());
                        endBean.setName(bean.getDevname());
                        endBean.setIndex(bean.getIndex());
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = new ArrayList<>();
                        // Exactly one branch runs for each endpoint, chosen by dev_type. Types
                        // with no branch of their own fall through to the final else, which stores
                        // the endpoint's on/off state.
                        if(dev_type == 37){
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean1 : properties1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(bean1.getProperty_type());
                                propertiesBean.setMethod(1);
                                // For type 37 only property types 17 and 36 are kept and all
                                // others are dropped; 17 gets value 1 and stays unchecked, while
                                // 36 gets value 0 and is checked.
                                if(bean1.getProperty_type() == 17){
                                    propertiesBean.setValue(1);
                                    properties.add(propertiesBean);
                                }else if(bean1.getProperty_type() == 36){
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(true);
                                    properties.add(propertiesBean);
                                }
                            }
                        }else if(devicelistBean.getDev_type() == 58){
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (int i2 = 0; i2 < properties1.size(); i2++) {
                                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = properties1.get(i2);
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertie = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertie.setProperty_type(endpointsPropertiesBean.getProperty_type());

                                // getValue() must be non-null, and its text must parse as a number
                                // or parseDouble throws NumberFormatException; only empty text is
                                // replaced, by "0".
                                String strValue = endpointsPropertiesBean.getValue().toString();
                                if (TextUtils.isEmpty(strValue)) {
                                    strValue = "0";
                                }
                                double doubleValue = Double.parseDouble(strValue);

                                // The value is stored twice, truncated to int and as the full
                                // double; for example "23.7" gives value 23 and value_2 23.7, and
                                // "-0.5" gives value 0.
                                propertie.setValue((int) doubleValue);
                                propertie.setValue_2(doubleValue);
                                propertie.setMethod(0);
                                properties.add(propertie);

                            }
                            // Only the endpoint with index 1, and only when the database endpoint
                            // has no events, receives a default single event of type 3 with value
                            // 1; every other endpoint keeps the bean's default events.
                            if (bean.getEvents() == null && bean.getIndex() == 1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean smartEvent = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                smartEvent.setEvent_type(3);
                                smartEvent.setValue(1);
                                endBean.setEvents(Collections.singletonList(smartEvent));
                            }
                        }else if(dev_type == 51){
                            // For type 51 the database properties are ignored. The endpoint is
                            // forced to checked and gets one checked property of type 4 with value
                            // 100.
                            endBean.setCheck(true);
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(4);
                            propertiesBean.setValue(100);
                            propertiesBean.setMethod(1);
                            propertiesBean.setCheck(true);
                            properties.add(propertiesBean);
                        }else if(dev_type == 84){
                            // For type 84, endpoints with index below 5 are unchecked at endpoint
                            // level while each of their properties is checked. Endpoints with
                            // index 5 and up keep the database flag, and their properties are not
                            // checked here. For example, index 3 gives an unchecked endpoint with
                            // checked properties.
                            if(endBean.getIndex() <5){
                                endBean.setCheck(false);
                            }
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean1 : properties1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(bean1.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                if(endBean.getIndex() < 5){
                                    propertiesBean.setCheck(true);
                                }
                                properties.add(propertiesBean);
                            }

                        }else if(dev_type == 87 || dev_type == 83){
                            // Same rule as type 84 with a threshold of 4: index 3 gives an
                            // unchecked endpoint with checked properties, and index 4 keeps the
                            // database flag.
                            if(endBean.getIndex() <4){
                                endBean.setCheck(false);
                            }
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean1 : properties1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(bean1.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                if(endBean.getIndex() <4){
                                    propertiesBean.setCheck(true);
                                }
                                properties.add(propertiesBean);
                            }

                        } else if (dev_type == 46 || dev_type == 101) {
                            // For types 46 and 101 the endpoint is always checked. All properties
                            // are copied with value 0, but only those of property type 17 are
                            // marked checked.
                            endBean.setCheck(true);
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean1 : properties1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(bean1.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                if (bean1.getProperty_type() == 17) {
                                    propertiesBean.setCheck(true);
                                }
                                properties.add(propertiesBean);
                            }
                        }else if (dev_type == 82 || dev_type == 86) {
                            // For types 82 and 86 only endpoints 1 and 2 are singled out: they are
                            // unchecked at endpoint level and have every property checked, while
                            // other indexes keep the database flag.
                            if(endBean.getIndex() ==1||endBean.getIndex() ==2){
                                endBean.setCheck(false);
                            }
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean1 : properties1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(bean1.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                if(endBean.getIndex() ==1||endBean.getIndex() ==2){
                                    propertiesBean.setCheck(true);
                                }
                                properties.add(propertiesBean);
                            }
                        }else if (dev_type == 85) {
                            // For type 85 only endpoint 1 is forced checked, and only its
                            // properties are checked; the other endpoints keep the database flag
                            // and unchecked properties.
                            if(endBean.getIndex() ==1){
                                endBean.setCheck(true);
                            }
                            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties1 = bean.getProperties();
                            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean1 : properties1) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(bean1.getProperty_type());
                                propertiesBean.setValue(0);
                                propertiesBean.setMethod(1);
                                if(endBean.getIndex() ==1){
                                    propertiesBean.setCheck(true);
                                }
                                properties.add(propertiesBean);
                            }
                        }else if (dev_type == 20) {
                            endBean.setCheck(true);//默认选中
                            // Database events are read before the fixed property is built; when
                            // they are null, the condition endpoint's events are left unset rather
                            // than set to an empty list.
                            List<DevicePropertyBean.EndpointsBean.EventsBean> events = bean.getEvents();

                            // A checked property of type 0 with value 0 is always added, whatever
                            // properties the database endpoint has.
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(0);
                            propertiesBean.setValue(0);
                            propertiesBean.setMethod(1);
                            propertiesBean.setCheck(true);//强制选中
                            properties.add(propertiesBean);

                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans;
                            if (events != null) {
                                eventsBeans = new ArrayList<>();
                                // Only the event type is copied from each database event; every
                                // copied event gets value 1 whatever it held before.
                                for (DevicePropertyBean.EndpointsBean.EventsBean eventsBean : events) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    event.setEvent_type(eventsBean.getEvent_type());
                                    event.setValue(1);
                                    eventsBeans.add(event);
                                }
                                endBean.setEvents(eventsBeans);
                            }
                        }else if(dev_type == 95){
                            // For type 95 the database properties and events are ignored. The
                            // endpoint gets one property of type 3 with value 0 and one event of
                            // type 135 with value 0.
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(3);
                            propertiesBean.setMethod(1);
                            propertiesBean.setValue(0);
                            properties.add(propertiesBean);

                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans;
                            eventsBeans = new ArrayList<>();
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            eventsBean.setEvent_type(135);
                            eventsBean.setValue(0);
                            eventsBeans.add(eventsBean);
                            endBean.setEvents(eventsBeans);
                        } else if (dev_type == 18){
                            // For type 18 no properties are added, so the endpoint ends up with an
                            // empty property list and two events, types 3 and 10, both with value
                            // 1.
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> events;
                            events = new ArrayList<>();

                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            event.setEvent_type(3);
                            event.setValue(1);
                            events.add(event);

                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            eventsBean.setEvent_type(10);
                            eventsBean.setValue(1);
                            events.add(eventsBean);
                            endBean.setEvents(events);
                        }else if (dev_type == 17){
                            // Type 17 follows the same pattern as type 18, with events 3 and 9 and
                            // no properties.
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> events;
                            events = new ArrayList<>();

                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            event.setEvent_type(3);
                            event.setValue(1);
                            events.add(event);

                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            eventsBean.setEvent_type(9);
                            eventsBean.setValue(1);
                            events.add(eventsBean);
                            endBean.setEvents(events);
                        }else if (dev_type == 38){
                            // Type 38 follows the same pattern, with events 3 and 15 and no
                            // properties.
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> events;
                            events = new ArrayList<>();

                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            event.setEvent_type(3);
                            event.setValue(1);
                            events.add(event);

                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                            eventsBean.setEvent_type(15);
                            eventsBean.setValue(1);
                            events.add(eventsBean);
                            endBean.setEvents(events);
                        }else {
                            // Fallback for every other allowed type: one property of type 0 whose
                            // value is the endpoint's current on/off state, using method 1.
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                            propertiesBean2.setProperty_type(0);
                            propertiesBean2.setValue(bean.getOnoff());
                            propertiesBean2.setMethod(1);
                            properties.add(propertiesBean2);


                        }
                        // The property list is always set, even when it is empty (types 18, 17 and
                        // 38, or type 37 with no property 17 or 36), so it is never left null by
                        // this loop.
                        endBean.setProperties(properties);
                        endpointslist.add(endBean);
                    }
                    devicesBean.setEndpoints(endpointslist);
                    // A device is added even when it has no endpoints, in which case its endpoint
                    // list is empty.
                    devicelistBeanList.add(devicesBean);
                }

            }
            logInfo = "LinkageIntelDeviceConditionActivity_log:initData:" + new Gson().toJson(devicelistBeanList);
            // Runs after each full rebuild, so the list shows the filtered and converted devices;
            // it is skipped when the database query returned null.
            sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
        }
    }

    @Override
    public void initListener() {
        // The back arrow closes without calling setResult, so the caller receives Android's
        // default cancelled result and no bean.
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneIntelDeviceAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicelistBean, int position) {
                // Type 58 devices open AddAirBoxConfigActivity with request code 156, and their
                // values are edited there. The bean that screen returns is forwarded by
                // onActivityResult rather than by a dialog.
                if(devicelistBean.getDev_type() == 58){
                    AddAirBoxConfigActivity.start(getActivity(),udpGwon,devicelistBean,156);
                }else {
                    String logInfo = "LinkageIntelDeviceConditionActivity_log:onClick:" + new Gson().toJson(devicelistBean);
                    // Every other type opens a bottom dialog built around the tapped bean. The
                    // window is fetched after show() to make its background transparent and pin it
                    // to the bottom.
                    TipIntelSceneDeviceDialog tipSceneOnekeyDialog = new TipIntelSceneDeviceDialog(getContext(),devicelistBean);
                    tipSceneOnekeyDialog.show();
                    tipSceneOnekeyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Window win = tipSceneOnekeyDialog.getWindow();
                    win.setGravity(Gravity.BOTTOM);
                    tipSceneOnekeyDialog.setListener(new TipIntelSceneDeviceDialog.ITipDialogListener() {
                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean) {
                            String logInfo = "LinkageIntelDeviceConditionActivity_log:clickRight:" + new Gson().toJson(devicesBean);
                            // The bean returned by clickRight is what goes back to the caller; it
                            // comes from the dialog and is used as given. clickLeft does nothing
                            // here.
                            MyFinish(devicesBean);
                        }

                        @Override
                        public void clickLeft() {
                        }
                    });
                }
            }

        });
    }

    @Override
    public void initView() {
        rv_device_list = (ListView) findView(R.id.rv_device_list);
        TextView title = (TextView)findView(R.id.title_tv);
        title.setText(R.string.scene_linkage_device);
        title_img_left = (ImageView) findView(R.id.title_img_left);
        // The adapter starts with null data, and initData supplies the list later through
        // setDatas; initData and initListener both depend on this field being set first.
        sceneOnekeyListAddAdapter = new SceneIntelDeviceAddAdapter(LinkageIntelDeviceConditionActivity2.this,null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen leaves this one
        // open and unchanged.
        if(resultCode == RESULT_OK){
            // Request codes 14 and 15 both rebuild the candidate list from the intent and the
            // database, so changes made on the child screen show up.
            if(requestCode == 14){
                initData();
            }else if(requestCode == 15){
                initData();
            }else if(requestCode == 156){
                // For request code 156 the returned intent must be non-null and carry a bean under
                // "devicelistBean"; that bean is passed on to the caller unchanged.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean dtBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean) data.getSerializableExtra("devicelistBean");
                MyFinish(dtBean);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Generic view clicks from the base class are not handled here; the back arrow and list rows
     * use listeners set in initListener.
     */
    @Override
    public void onClick(View v, int viewId) {

    }

    /**
     * Both HTTP callbacks only defer to the base class; this class issues no requests of its own
     * and reads devices from the local database.
     */
    @Override
    public void onHttpError(int flag, String result) {
        super.onHttpError(flag, result);
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
    }
}
