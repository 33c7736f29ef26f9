/*
 * Builds a list of air-quality sensor conditions and alarm options for one scene trigger device,
 * lets the user edit them, and returns the edited device bean to the calling screen. initData
 * reads the device bean and gateway string from the intent. If the bean is marked as changed, it
 * rebuilds rows straight from the bean. Otherwise it sends a device-type query over UDP and, when
 * on Wi-Fi, over MQTT, then builds the rows when the reply arrives through EventBus. Row edits
 * replace entries in list, and the confirm button copies them back into scenelistBean through
 * saveData before finishing with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.AirBoxConfigBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipIntelAirDialog;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddAirBoxConfigActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public CommonTitleView commonBar;
    public RVBaseAdapter<AirBoxConfigBean> mAdapter;
    /**
     * Backing data for mAdapter and the source saveData reads from; rows are only appended here,
     * and each one is either a property cell or an alarm cell with isEvent set.
     */
    public List<AirBoxConfigBean> list = new LinkedList<>();
    /**
     * The device bean received from the caller; saveData writes the row choices back into it, and
     * it is returned as the result extra "devicelistBean".
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean scenelistBean;
    /**
     * Gateway identifier used as the UDP destination and cut at character 8 to build the MQTT
     * topic, so it must be at least 8 characters long when a request is sent.
     */
    public String udpGwon;

    /**
     * The extra keys "sceneListGetBean" and "udpGwon" must match the ones initData reads. The bean
     * travels as a Serializable extra, so the caller gets back a deserialized object rather than
     * its own instance.
     */
    public static void start(Activity context, String udpGwon, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean, int requestCode) {
        Intent intent = new Intent(context, AddAirBoxConfigActivity.class);
        intent.putExtra("sceneListGetBean", bean);
        intent.putExtra("udpGwon", udpGwon);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Runs on the main thread, so it can fill the adapter directly. Events with a null payload are
     * dropped before the switch, and a null command would throw in the string switch.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null) {
            return;
        }
        String cmd = event.getCmd();
        switch (cmd) {
            case "dev_typelist/get_reply":     //情景配置，获取部件
                ReportBean bean = (ReportBean) event.getObj();
                Logger.d("Logger", "AddAirBoxConfigActivity_log:EventBus:" + new Gson().toJson(bean));
                // The device reply carries its property tree as a JSON string in gjson; a reply
                // without a device list is only logged and adds no rows.
                DevicePropertyBean devicelist = new Gson().fromJson(bean.getGjson(), DevicePropertyBean.class);
                if (devicelist != null && devicelist.getDevicelist() != null) {
                    initAirView(devicelist);
                } else {
                    LogUtil.e("获取失败");
                }
                break;
        }
    }

    /**
     * Turns each endpoint's properties into one row each, then adds at most one alarm row per
     * endpoint. Rows are appended to list, so every handled reply adds more rows. mAdapter must
     * already exist, which is the case once initView has run.
     */
    private void initAirView(DevicePropertyBean devicepropertyBean) {
        for (DevicePropertyBean.DevicelistBean devicelistBeans : devicepropertyBean.getDevicelist()) {
            List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBeans.getEndpoints();
            for (DevicePropertyBean.EndpointsBean endpointsBean : endpoints) {
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeans = endpointsBean.getProperties();
                List<DevicePropertyBean.EndpointsBean.EventsBean> events = endpointsBean.getEvents();
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : propertiesBeans) {
                    // Properties on endpoint index 2 never become rows, but that endpoint's events
                    // are still turned into an alarm row below.
                    if (endpointsBean.getIndex() == 2) {
                        continue;
                    }
                    // A blank value becomes "0". For example, "23.7" gives doubleValue 23.7 and
                    // intValue 23. A non-numeric string throws NumberFormatException, and a null
                    // value throws on toString.
                    String value = propertiesBean.getValue().toString();
                    if (TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    double doubleValue = Double.parseDouble(value);
                    int intValue = (int) doubleValue;
                    AirBoxConfigBean<?> cell;
                    // Types 11, 12 and 13 keep their fractional value because their thresholds,
                    // such as 0.35 or 0.1, are below 1; every other type is truncated to an int.
                    if (propertiesBean.getProperty_type() == 12 || propertiesBean.getProperty_type() == 11 || propertiesBean.getProperty_type() == 13) {
                        cell = new AirBoxConfigBean<>(propertiesBean.getProperty_type(), doubleValue, endpointsBean.getIndex());
                    } else {
                        cell = new AirBoxConfigBean<>(propertiesBean.getProperty_type(), intValue, endpointsBean.getIndex());
                    }
                    cell.setName(getPropertyTypeName(propertiesBean.getProperty_type()));
                    cell.setUnit(getPropertyTypeUnit(propertiesBean.getProperty_type()));
                    cell.isSelectLeft = isLeft(propertiesBean.getProperty_type(), doubleValue);
                    // Rows built from a fresh device query start with method 0, whereas
                    // initChangeData copies the stored method.
                    cell.setMethod(0);
                    list.add(cell);
                }
                // Endpoint 1 with no events gets a single event of type 3 and value 1, which is
                // stored back on the endpoint, so that endpoint always shows an alarm row.
                // singletonList is immutable, but the code only calls setters on its element.
                if (ListUtil.isEmpty(events) && endpointsBean.getIndex() == 1) {
                    DevicePropertyBean.EndpointsBean.EventsBean event = new DevicePropertyBean.EndpointsBean.EventsBean();
                    event.setEvent_type(3);
                    event.setValue(1);
                    events = Collections.singletonList(event);
                    endpointsBean.setEvents(events);
                }
                if (!ListUtil.isEmpty(events)) {
                    AirBoxConfigBean<?> cell = new AirBoxConfigBean<>(3, 0, endpointsBean.getIndex());
                    cell.setName("报警类型");
                    String name = null;
                    // Only the first event is read because the loop breaks after it. If that event
                    // matches none of the type and value pairs, the subtitle is set to null.
                    for (DevicePropertyBean.EndpointsBean.EventsBean evt : events) {
                        if (evt.getEvent_type() == 3 && evt.getValue() == 1) {
                            name = "低电量报警";
                        } else if (evt.getEvent_type() == 4 && evt.getValue() == 1) {
                            name = "高温度报警";
                        } else if (evt.getEvent_type() == 5 && evt.getValue() == 1) {
                            name = "低温度报警";
                        } else if (evt.getEvent_type() == 6 && evt.getValue() == 1) {
                            name = "高湿度报警";
                        } else if (evt.getEvent_type() == 7 && evt.getValue() == 1) {
                            name = "低湿度报警";
                        }
                        cell.setSubtitle(name);
                        cell.isEvent = true;
                        break;
                    }
                    list.add(cell);
                }
            }
        }
        mAdapter.setData(list);
    }

    /**
     * Types outside 6 to 13 get an empty name.
     */
    private String getPropertyTypeName(int type) {
        String name = "";
        switch (type) {
            case 6:
                name = "温度";
                break;
            case 7:
                name = "湿度";
                break;
            case 8:
                name = "PM2.5";
                break;
            case 9:
                name = "PM1";
                break;
            case 10:
                name = "PM10";
                break;
            case 11:
                name = "二氧化碳";
                break;
            case 12:
                name = "VOC";
                break;
            case 13:
                name = "甲醛";
                break;
        }
        return name;
    }

    /**
     * Types 6 and 7 and any type not listed get an empty unit.
     */
    private String getPropertyTypeUnit(int type) {
        String unit = "";
        switch (type) {
            case 11:
                unit = "（ppm）";
                break;
            case 12:
            case 13:
                unit = "（mg/m³）";
                break;
            case 8:
            case 9:
            case 10:
                unit = "（μg/m³）";
                break;
        }
        return unit;
    }

    /**
     * Compares the value with a fixed threshold for each type, with the threshold itself counting
     * as left. For example, type 8 with 115 gives true and with 116 gives false. Types 6, 7 and
     * any unlisted type always give false.
     */
    private boolean isLeft(int type, double value) {
        boolean isLeft = false;
        switch (type) {
            case 11:
                if (value <= 0.35) {
                    isLeft = true;
                }
                break;
            case 12:
                if (value <= 0.6) {
                    isLeft = true;
                }
                break;
            case 13:
                if (value <= 0.1) {
                    isLeft = true;
                }
                break;
            case 8:
                if (value <= 115) {
                    isLeft = true;
                }
                break;
            case 9:
                if (value <= 50) {
                    isLeft = true;
                }
                break;
            case 10:
                if (value <= 100) {
                    isLeft = true;
                }
                break;
        }
        return isLeft;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_air_box_config;
    }

    @Override
    public void initData() {
        // Throws ClassCastException if the extra is of another type, and the isChange check below
        // throws if the extra is missing.
        scenelistBean =
                (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon = getIntent().getStringExtra("udpGwon");
        Logger.d("Logger", "AddAirBoxConfigActivity_log:initData:" + new Gson().toJson(scenelistBean));
        // An existing condition is rebuilt offline from the stored bean. A new one needs the
        // device's live property list, so rows appear only after the reply reaches EventBus.
        if (scenelistBean.isChange) {
            initChangeData();
        } else {
            requestDeviceData();
        }
    }

    /**
     * Rebuilds rows from the stored scene bean instead of a device reply. The stored check flag
     * and method are carried over, so reopening the screen shows what was saved before.
     */
    private void initChangeData() {
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : scenelistBean.getEndpoints()) {
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans =
                    endpointsBean.getProperties();
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> events =
                    endpointsBean.getEvents();
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean :
                    propertiesBeans) {
                if (endpointsBean.getIndex() == 2) {
                    continue;
                }
                AirBoxConfigBean<?> cell;
                if (propertiesBean.getProperty_type() == 12 || propertiesBean.getProperty_type() == 11 || propertiesBean.getProperty_type() == 13) {
                    // Types 11 to 13 read the double field value_2, and the others read the int
                    // field value, which is the same split saveData uses when writing back.
                    cell = new AirBoxConfigBean<>(propertiesBean.getProperty_type(), propertiesBean.getValue_2(), endpointsBean.getIndex());
                    cell.isSelectLeft = isLeft(propertiesBean.getProperty_type(), propertiesBean.getValue_2());
                } else {
                    cell = new AirBoxConfigBean<>(propertiesBean.getProperty_type(), propertiesBean.getValue(), endpointsBean.getIndex());
                    cell.isSelectLeft = isLeft(propertiesBean.getProperty_type(), propertiesBean.getValue());
                }
                cell.setName(getPropertyTypeName(propertiesBean.getProperty_type()));
                cell.setUnit(getPropertyTypeUnit(propertiesBean.getProperty_type()));
                cell.setCheck(propertiesBean.isCheck());
                cell.setMethod(propertiesBean.getMethod());
                list.add(cell);
            }
            // Unlike initAirView, only endpoint 1 gets an alarm row here, and the default event
            // inserted on this bean is returned to the caller with it.
            if (endpointsBean.getIndex() == 1) {
                if (ListUtil.isEmpty(events)) {
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event =
                            new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    event.setEvent_type(3);
                    event.setValue(1);
                    events = Collections.singletonList(event);
                    endpointsBean.setEvents(events);
                }

                // The alarm row is built with type 3. Its check flag comes from the first stored
                // event, because the loop below breaks after one pass.
                AirBoxConfigBean<?> cell = new AirBoxConfigBean<>(3, 0, endpointsBean.getIndex());
                cell.setName("报警类型");
                String name = null;
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean evt : events) {
                    if (evt.getEvent_type() == 3 && evt.getValue() == 1) {
                        name = "低电量报警";
                    } else if (evt.getEvent_type() == 4 && evt.getValue() == 1) {
                        name = "高温度报警";
                    } else if (evt.getEvent_type() == 5 && evt.getValue() == 1) {
                        name = "低温度报警";
                    } else if (evt.getEvent_type() == 6 && evt.getValue() == 1) {
                        name = "高湿度报警";
                    } else if (evt.getEvent_type() == 7 && evt.getValue() == 1) {
                        name = "低湿度报警";
                    }
                    cell.setSubtitle(name);
                    cell.setCheck(evt.isCheck());
                    cell.isEvent = true;
                    break;
                }
                list.add(cell);
            }
        }
        mAdapter.setData(list);
    }

    /**
     * Each call takes a new request number from Utils.getReq, and the same action is reused for
     * both the UDP frame and the MQTT message.
     */
    private void requestDeviceData() {
        int req = Utils.getReq();

        JSONObject action = ActionUtil.devTypeListGet(req, "dev_typelist/get", 58, scenelistBean.getMac());
        // The MQTT topic is split at character 8 of the gateway string. For example, "ABCDEFGHIJ"
        // gives "/cloud/IJ/ABCDEFGH/". A shorter string throws StringIndexOutOfBoundsException.
        byte[] bytes = SocketSendMessageUtils.setConversion(action.toString(), udpGwon, "dev_typelist/get");
        //发送udp
        TaskCenter.sharedCenter().send(bytes, udpGwon);
        //发送mqtt
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(action, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");

        // The MQTT message is stored under "mqttmsg" even when it is not published. Publishing
        // happens only when Config.isWifiConnected returns true, while the UDP send above always
        // happens.
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(getContext(), udpGwon))
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
    }

    @Override
    public void initView() {
        recyclerView = findView(R.id.recyclerView);
        commonBar = findView(R.id.commonBar);
        // The confirm action has to run saveData before putting scenelistBean into the result,
        // because that is the only step that copies the row edits into the bean.
        commonBar.leftImg()
                .title(R.string.lan_airbox_select)
                .rightText("确定", Color.parseColor("#268CFF"), view -> {
                    saveData();
                    Logger.d("Logger", "AddAirBoxConfigActivity_log:initView:" + new Gson().toJson(scenelistBean));
                    Intent data = new Intent();
                    data.putExtra("devicelistBean", scenelistBean);
                    setResult(RESULT_OK, data);
                    finish();
                });

        mAdapter = new RVBaseAdapter<>();
        // A one-column grid, so rows stack vertically, with 10dp spacing added below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The decoration is added only when none exists, so running initView again does not stack
        // extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Copies each row's check flag, method and value into the property of the same type on every
     * endpoint, then marks an endpoint as checked if any of its properties or events is checked.
     */
    private void saveData() {
        // Returns without changes if there are no endpoints or the first endpoint has no
        // properties; in that case the bean is returned exactly as it was received.
        if (scenelistBean == null || ListUtil.isEmpty(scenelistBean.getEndpoints()) || ListUtil.isEmpty(scenelistBean.getEndpoints().get(0).getProperties())) {
            return;
        }
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : scenelistBean.getEndpoints()) {
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans =
                    endpointsBean.getProperties();
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> events =
                    endpointsBean.getEvents();
            boolean has = false;
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean :
                    propertiesBeans) {
                // The first non-alarm row with the same property type wins. A property with no
                // matching row keeps its old values, but its existing check flag still counts
                // toward has.
                for (AirBoxConfigBean cell : list) {
                    if (cell.isEvent) {
                        continue;
                    }
                    if (propertiesBean.getProperty_type() != cell.getProperty_type()) {
                        continue;
                    }
                    propertiesBean.setCheck(cell.isCheck());
                    propertiesBean.setMethod(cell.getMethod());
                    propertiesBean.setProperty_type(cell.getProperty_type());
                    // Values are written back with the same split as when reading: a double into
                    // value_2 for types 11 to 13, and an int into value for the rest.
                    if (propertiesBean.getProperty_type() == 12 || propertiesBean.getProperty_type() == 11 || propertiesBean.getProperty_type() == 13) {
                        propertiesBean.setValue_2((double) cell.getValue());
                    } else {
                        propertiesBean.setValue((int) cell.getValue());
                    }
                    break;
                }
                if (!has) {
                    has = propertiesBean.isCheck();
                }
            }
            if (!ListUtil.isEmpty(events)) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean evt : events) {
                    for (AirBoxConfigBean cell : list) {
                        // An event is matched to an alarm row by comparing its event type with the
                        // row's property type, and it is then stored with value 1.
                        if (cell.isEvent && evt.getEvent_type() == cell.getProperty_type()) {
                            evt.setCheck(cell.isCheck());
                            evt.setEvent_type(cell.getProperty_type());
                            evt.setValue(1);
                            break;
                        }
                    }
                    if (!has) {
                        has = evt.isCheck();
                    }
                }
            }
            // For example, an endpoint whose properties are all unchecked but whose first event is
            // checked ends up with check set to true.
            endpointsBean.setCheck(has);
        }
    }

    @Override
    public void initListener() {
        // The adapter hands back the clicked row together with its position, and that position is
        // used later to replace the row.
        mAdapter.setListener(new RVBaseAdapter.OnItemClickListener<AirBoxConfigBean>() {
            @Override
            public void onItemClick(AirBoxConfigBean cell, RVBaseViewHolder viewHolder, int position) {
                onClickItem(cell, position);
            }
        });
    }

    /**
     * The dialog edits a clone, so cancelling leaves the row unchanged. If cloning fails, the
     * stack trace is printed and the dialog receives null.
     */
    private void onClickItem(AirBoxConfigBean bean, int position) {
        AirBoxConfigBean copy = null;
        try {
            copy = (AirBoxConfigBean) bean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        TipIntelAirDialog tipDialog = new TipIntelAirDialog(getContext(), copy);
        tipDialog.show();
        // The window is styled after show() so that it exists, with a transparent background and
        // the dialog placed at the bottom of the screen.
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);
        tipDialog.setListener(new TipIntelAirDialog.ITipDialogListener() {
            @Override
            public void clickRight(AirBoxConfigBean cell) {
                // Replaces the row in the adapter's data with the edited copy and redraws only
                // that position, and saveData later reads the new values from list.
                mAdapter.getData().set(position, cell);
                mAdapter.notifyItemChanged(position);
                Logger.d("Logger", "AddAirBoxConfigActivity_log:clickRight:" + new Gson().toJson(cell));
            }

            // Cancel does nothing because only the copy was changed.
            @Override
            public void clickLeft() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // No extra cleanup is done beyond the base activity's own.
        super.onDestroy();

    }

    /**
     * Empty override of the base click callback, because row taps go through the adapter listener
     * set in initListener.
     */
    @Override
    public void onClick(View v, int position) {

    }
}
