/*
 * Shows and controls one smart metering socket described by a JSON device record passed in the
 * launch intent: its on/off state, voltage, current, power, energy and power-on mode. initData
 * parses the record and setUI draws the first endpoint's properties. User actions change the
 * in-memory record first; settingDevice then builds a device/property_set message with
 * controlDevice and sends it to the gateway over TaskCenter and, when Config.isWifiConnected
 * allows, over MQTT. Only one request may be pending at a time: isLoading guards it and MyHandler
 * times it out after about fifteen seconds. The EventBus subscriber ends the wait on a reply,
 * redraws on success and undoes the local change on failure or timeout, while device property
 * reports patch the record and redraw.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ViewUtils;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.PropertyCallBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the device record as mutable state shared by every handler. The switch and the mode picker
 * change it before sending, and replies, timeouts and reports read or restore it.
 */
public class SmartMeasureSocketActivity extends BaseActivity {

    /**
     * Message codes for MyHandler: REQUEST_TIMEOUT drives the once-a-second countdown and
     * REQUEST_TIMEOUT_CLOSE resets it. REQUEST_TIMEOUT_COUNT is the number of ticks before a
     * request counts as timed out.
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT_COUNT = 15;

    public CommonTitleView commonBar;
    public ImageView currentImage;
    public TextView currentText;
    public RelativeLayout currentItem;
    public ImageView voltageImage;
    public TextView voltageText;
    public RelativeLayout voltageItem;
    public ImageView powerImage;
    public TextView powerText;
    public RelativeLayout powerItem;
    public TextView currentPowerText;
    public ImageView socketStatusImg;
    public TextView swithText;
    public LinearLayout electricStatsLayout;
    public TextView settingText;
    public LinearLayout settingLayout;
    /**
     * Parsed from the intent in initData and changed in place by the switch, the mode picker and
     * property reports, so it always holds the state the screen last drew or optimistically set.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;
    /**
     * Which kind of request is pending: 0 means the on/off toggle and 1 means the type 30 mode.
     * The timeout and failure paths use it to pick changeSwich or restoreSetting as the undo step.
     */
    public int requestType;
    /**
     * The type 30 mode value read when the picker opened, kept so restoreSetting can put it back
     * if the request fails or times out.
     */
    public int mOnOff;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_smart_measure_socket;
    }

    /**
     * Reads the "datasString" extra written by start(). If Gson yields null, it shows a toast and
     * skips setUI, so the views keep their layout defaults.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        String datas = intent.getStringExtra("datasString");
        devlistBean = new Gson().fromJson(datas, DevicePropertyBean.DevicelistBean.class);
        Logger.d("Logger", "SmartMeasureSocketActivity_log:initData: " + datas);
        if (devlistBean == null) {
            ToaskUtil.show(getContext(), "数据异常");
            return;
        }
        setUI();
    }

    /**
     * The three clicks go to onClick(View, int), which BaseActivity is expected to route from this
     * listener.
     */
    @Override
    public void initListener() {
        findViewById(R.id.socketStatusImg).setOnClickListener(this);
        findViewById(R.id.electricStatsLayout).setOnClickListener(this);
        findViewById(R.id.settingLayout).setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Binds every view by id. The title bar's right icon opens the bottom action dialog built
        // in openSetting.
        commonBar = ViewUtils.findRequiredViewAsType(this, R.id.commonBar, "field 'commonBar'", CommonTitleView.class);
        currentImage = ViewUtils.findRequiredViewAsType(this, R.id.currentImage, "field 'currentImage'", ImageView.class);
        currentText = ViewUtils.findRequiredViewAsType(this, R.id.currentText, "field 'currentText'", TextView.class);
        currentItem = ViewUtils.findRequiredViewAsType(this, R.id.currentItem, "field 'currentItem'", RelativeLayout.class);
        voltageImage = ViewUtils.findRequiredViewAsType(this, R.id.voltageImage, "field 'voltageImage'", ImageView.class);
        voltageText = ViewUtils.findRequiredViewAsType(this, R.id.voltageText, "field 'voltageText'", TextView.class);
        voltageItem = ViewUtils.findRequiredViewAsType(this, R.id.voltageItem, "field 'voltageItem'", RelativeLayout.class);
        powerImage = ViewUtils.findRequiredViewAsType(this, R.id.powerImage, "field 'powerImage'", ImageView.class);
        powerText = ViewUtils.findRequiredViewAsType(this, R.id.powerText, "field 'powerText'", TextView.class);
        powerItem = ViewUtils.findRequiredViewAsType(this, R.id.powerItem, "field 'powerItem'", RelativeLayout.class);
        currentPowerText = ViewUtils.findRequiredViewAsType(this, R.id.currentPowerText, "field 'currentPowerText'", TextView.class);
        socketStatusImg = ViewUtils.findRequiredViewAsType(this, R.id.socketStatusImg, "field 'socketStatusImg'", ImageView.class);
        swithText = ViewUtils.findRequiredViewAsType(this, R.id.swithText, "field 'swithText'", TextView.class);
        electricStatsLayout = ViewUtils.findRequiredViewAsType(this, R.id.electricStatsLayout, "field 'electricStatsLayout'", LinearLayout.class);
        settingText = ViewUtils.findRequiredViewAsType(this, R.id.settingText, "field 'settingText'", TextView.class);
        settingLayout = ViewUtils.findRequiredViewAsType(this, R.id.settingLayout, "field 'settingLayout'", LinearLayout.class);
        commonBar.leftImg().title("智能计量插座").rightImg(R.mipmap.setting, view -> openSetting(view));
    }

    /**
     * Handles the three tappable areas: the socket image toggles power, the stats row opens
     * ElectricStatsActivity, and the setting row opens the power-on mode picker.
     */
    @Override
    public void onClick(View v, int position) {
        int viewId = v.getId();
        if (viewId == R.id.socketStatusImg) {
            // Flips the switch value in the record before sending, so the outgoing property_set
            // carries the new state. While a request is pending, changeSwich and settingDevice
            // both return at once, so the tap is ignored. The views are not redrawn here; setUI
            // runs only after a successful reply.
            changeSwich();
            settingDevice(0, 0);
        } else if (viewId == R.id.electricStatsLayout) {
            // Passes the same record, re-serialised with any local changes, to the statistics
            // screen.
            ElectricStatsActivity.start(getContext(), new Gson().toJson(devlistBean));
        } else if (viewId == R.id.settingLayout) {
            showMessageFilterWindow(v);
        }
    }

    /**
     * Opens a bottom dialog with rename, device info and delete actions. Rename and delete each
     * build an action message and send it both to the gateway over TaskCenter and as MQTT JSON
     * under the topic "/cloud/<gwtype>/<gwno>/".
     */
    private void openSetting(View view) {
        TipDialog tipDialog = new TipDialog(this, 20);
        tipDialog.show();
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                // Rename path: a second bottom dialog collects the new name, and its confirm
                // button sends a device/simplecfg request for this device only.
                TipEditDialog tipEditDialog = new TipEditDialog(SmartMeasureSocketActivity.this.getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickRight(String newName) {
                        int reqs = Utils.getReq();
                        // The gateway key is the gateway number joined directly with the gateway
                        // type. The same key is used for the TCP send and for the Wi-Fi check.
                        String gatewayKey = devlistBean.getGwno() + devlistBean.getGwtype();
                        // The new name is written into the record before building the message,
                        // because roomConfigAction reads it from the bean in the list.
                        devlistBean.setName(newName);
                        JSONObject obj = ActionUtil.roomConfigAction(reqs, Collections.singletonList(devlistBean), "device/simplecfg");
                        byte[] setRoom = SocketSendMessageUtils.setConversion(obj.toString(), gatewayKey, "device/simplecfg");
                        TaskCenter.sharedCenter().send(setRoom, gatewayKey);
                        /***  发送 MQTT    ***/
                        String topic = "/cloud/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/";
                        // The MQTT JSON is saved under the "mqttmsg" preference before the check,
                        // so it is stored even when it is not published.
                        String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(obj, reqs, topic);
                        //更新的mqtt信息存入本地
                        SharedPreUtil.saveString(getContext(), "mqttmsg", jsonMqtt);
                        // Publishes over MQTT only when Config.isWifiConnected returns true for
                        // this gateway key; the TCP send above runs either way.
                        if (Config.isWifiConnected(getContext(), gatewayKey))
                            MqttUtil.getInstance().publish(jsonMqtt, true, 0);
                    }

                    @Override
                    public void clickLeft() {
                    }
                });
            }

            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devlistBean);
            }

            // Delete path: sends device/delete for this mac and device type. The screen only
            // closes when the matching device/delete_reply arrives with code 0, in EventBus.
            @Override
            public void clickRight() {
                int reqs = Utils.getReq();
                JSONObject obj = ActionUtil.deleteDevice(devlistBean.getMac(), devlistBean.getDev_type(), reqs, "device/delete");
                byte[] data = SocketSendMessageUtils.setConversion(obj.toString(), devlistBean.getGwno() + devlistBean.getGwtype(), "device/delete");
                TaskCenter.sharedCenter().send(data, devlistBean.getGwno() + devlistBean.getGwtype());
                /***  发送 MQTT    ***/
                String topic = "/cloud/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/";
                String mqttMsg = SocketSendMessageUtils.setConversionMqtt(obj, reqs, topic);
                //更新的mqtt信息存入本地
                SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
                if (Config.isWifiConnected(getContext(), devlistBean.getGwno() + devlistBean.getGwtype()))
                    MqttUtil.getInstance().publish(mqttMsg, true, 0);

            }

            @Override
            public void clickMin() {
                Logger.d("Logger", "NewWindSystemActivity_log:clickMin: ");
            }
        });
    }

    /**
     * One handler per activity. It holds the activity through a weak reference, so a pending
     * countdown message does not keep a finished screen alive.
     */
    public MyHandler mH = new MyHandler(this);
    /**
     * True from settingDevice until a property_set reply or a timeout, so changeSwich,
     * updateSetting and settingDevice all refuse to start a second request.
     */
    public boolean isLoading = false;

    /**
     * Runs the request timeout as a chain of delayed REQUEST_TIMEOUT messages instead of a single
     * long delay.
     */
    public static class MyHandler extends Handler {
        public WeakReference<SmartMeasureSocketActivity> weakReference;
        /**
         * Counts down once per tick. Starting at 15 with the first tick sent at once, the ticks at
         * 0 to 14 seconds bring it to 0, and the tick at about 15 seconds triggers the timeout.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(SmartMeasureSocketActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            // If the activity has already been collected, the tick is dropped and the countdown
            // ends.
            SmartMeasureSocketActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (message.what) {
                case REQUEST_TIMEOUT:
                    // On timeout, the count is reset for the next request and isLoading is cleared
                    // before the undo step. changeSwich returns early while isLoading is true, so
                    // reversing this order would leave the toggled value in place.
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        activity.isLoading = false;
                        activity.dismissProgressDialog();
                        if (activity.requestType == 0) {
                            activity.changeSwich();
                        } else if (activity.requestType == 1) {
                            activity.restoreSetting();
                        }
                        ToaskUtil.show(activity, "请求超时");
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    // Schedules the next tick one second later; this is what keeps the countdown
                    // running until a reply or a timeout.
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                // Sent after a reply: resets the count and drops any queued tick, so the next
                // request starts a fresh fifteen-second wait.
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }

        }
    }

    /**
     * Toggles the type 0 value in the first endpoint: a parsed value of 1 becomes 0, and anything
     * else (0, empty treated as "0", or e.g. 2) becomes 1. For example, "1.0" parses to 1 and is
     * stored as 0. It is also used as the undo step, since a second call flips the value back.
     */
    private void changeSwich() {
        if (isLoading) {
            return;
        }

        // Non-empty values other than type 0 are written back as floats parsed from their string form.
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsBeans = devlistBean.getEndpoints().get(0).getProperties();
        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBeans) {
            int property_type = propertiesBean.getProperty_type();
            String val = propertiesBean.getValue().toString();
            if (property_type == 0) {
                if (TextUtils.isEmpty(val)) {
                    val = "0";
                }
                // Parsed as a double and then truncated, so values stored as "1" or "1.0" both
                // count as on.
                int value = (int) Double.parseDouble(val);
                value = value == 1 ? 0 : 1;
                propertiesBean.setValue(value);
            } else if (!TextUtils.isEmpty(val)) {
                propertiesBean.setValue(Float.parseFloat(val));
            }

        }
    }

    /**
     * Draws only the first endpoint's properties and returns without changes if there are no
     * endpoints or properties. Each property type updates its own view, and unknown types are
     * skipped.
     */
    private void setUI() {
        if (ListUtil.isEmpty(devlistBean.getEndpoints())) {
            return;
        }
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsBeans = devlistBean.getEndpoints().get(0).getProperties();
        if (ListUtil.isEmpty(endpointsBeans)) {
            return;
        }
        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBeans) {
            int property_type = propertiesBean.getProperty_type();
            String val = propertiesBean.getValue().toString();
            switch (property_type) {

                case 0:
                    if (TextUtils.isEmpty(val)) {
                        val = "0";
                    }
                    // Type 0 is the switch: a truncated value of 1 means on and selects the socket
                    // image and the three reading texts; any other value means off.
                    int value = (int) Double.parseDouble(val);
                    if (value == 1) {
                        TextUtil.setText(swithText, "已开启");
                    } else {
                        TextUtil.setText(swithText, "已关闭");
                    }
                    boolean on = value == 1;
                    socketStatusImg.setSelected(on);
                    currentText.setSelected(on);
                    voltageText.setSelected(on);
                    powerText.setSelected(on);
                    // Uses INVISIBLE rather than GONE, so the energy line keeps its space in the
                    // layout while the socket is off.
                    currentPowerText.setVisibility(on ? View.VISIBLE : View.INVISIBLE);

                    break;
                case 25:
                    // Types 25 to 28 are shown as received with a unit suffix: 25 as ~V, 26 as
                    // ~mA, 27 as ~W and 28 as the energy line in ~kw/h.
                    TextUtil.setText(voltageText, val + "~V");
                    break;

                case 26:
                    TextUtil.setText(currentText, val + "~mA");
                    break;
                case 27:
                    TextUtil.setText(powerText, val + "~W");
                    break;
                case 28:
                    TextUtil.setText(currentPowerText, "当前电量：" + val + "~kw/h");
                    break;
                case 30:
                    // Type 30 is the power-on mode: 1, 0 and 2 map to the same three labels the
                    // picker offers. Any other value gives a null label passed to
                    // TextUtil.setText.
                    int mode = (int) Double.parseDouble(val);

                    String str = null;
                    if (mode == 1) {
                        str = "通电开";
                    } else if (mode == 0) {
                        str = "通电关";
                    } else if (mode == 2) {
                        str = "断点记忆";
                    }
                    TextUtil.setText(settingText, str);
                    break;
            }
        }
    }

    /**
     * Sends one property from the record to the device and starts the timeout. type selects the
     * undo path (0 switch, 1 mode) and propertyType picks which property goes into the message.
     * Callers change the record before calling, so the message carries the new value.
     */
    private void settingDevice(int type, int propertyType) {
        if (isLoading) {
            return;
        }
        // requestType and isLoading are set before the reply can arrive, because the EventBus
        // handler and the timeout read both to decide whether to undo.
        this.requestType = type;
        showProgressDialog("");
        isLoading = true;
        // Removes any leftover tick before starting, so only one countdown chain runs at a time.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int reqs = Utils.getReq();
        String gatewayKey = devlistBean.getGwno() + devlistBean.getGwtype();

        List<DevicePropertyBean.EndpointsBean> endpoints = devlistBean.getEndpoints();
        JSONObject obj = controlDevice(devlistBean, endpoints, reqs, "device/property_set", propertyType);
        byte[] dataObj = SocketSendMessageUtils.setConversion(obj.toString(), gatewayKey, "device/property_set");
        TaskCenter.sharedCenter().send(dataObj, gatewayKey);
        /***  发送 MQTT    ***/
        String topic = "/cloud/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/";
        String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(obj, reqs, topic);
        // The MQTT copy goes out only when Config.isWifiConnected returns true for this gateway.
        // Unlike rename and delete, this message is not saved to preferences.
        if (Config.isWifiConnected(this, devlistBean.getGwno() + devlistBean.getGwtype()))
            MqttUtil.getInstance().publish(jsonMqtt, false, 0);
    }

    /**
     * Builds the property_set JSON: subject, msg_id, mac, dev_type and one entry per endpoint with
     * its index. Each entry gets a properties array with at most one item, the first property
     * whose type equals propertyType. For example, propertyType 30 sends only the mode value, and
     * an endpoint without that type gets an empty array.
     */
    public static JSONObject controlDevice(DevicePropertyBean.DevicelistBean devicesBean, List<DevicePropertyBean.EndpointsBean> endpointsBeans, int reqs, String action, int propertyType) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("subject", action);
            obj.put("msg_id", reqs);
            obj.put("mac", devicesBean.getMac());
            obj.put("dev_type", devicesBean.getDev_type());
            JSONArray jsonArray = new JSONArray();
            if (endpointsBeans != null) {
                for (DevicePropertyBean.EndpointsBean bean : endpointsBeans) {
                    JSONObject object = new JSONObject();
                    object.put("index", bean.getIndex());
                    List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeanList = bean.getProperties();
                    // An endpoint with a null or empty property list gets no "properties" key at
                    // all, unlike the empty array written when nothing matches.
                    if (propertiesBeanList != null && propertiesBeanList.size() > 0) {
                        JSONArray propertiesArray = new JSONArray();
                        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean pb : propertiesBeanList) {
                            if (pb.getProperty_type() != propertyType) {
                                continue;
                            }
                            JSONObject property = new JSONObject();
                            property.put("property_type", pb.getProperty_type());
                            property.put("value", pb.getValue());
                            propertiesArray.put(property);
                            // Stops at the first match, so duplicate property types on one
                            // endpoint are never sent twice.
                            break;
                        }

                        object.put("properties", propertiesArray);
                    }
                    jsonArray.put(object);
                }
            }

            obj.put("endpoints", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Launches this screen with the device record as a JSON string under "datasString", the key
     * initData reads.
     */
    public static void start(Context context, String datas) {
        Intent intent = new Intent(context, SmartMeasureSocketActivity.class);
        intent.putExtra("datasString", datas);
        context.startActivity(intent);
    }

    /**
     * Receives gateway and cloud messages on the main thread and switches on the command string.
     * Replies with other commands are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventType) {
        switch (eventType.getCmd()) {
            case "device/property_set_reply":
                // Takes the pending flag before clearing it, so the failure branch only undoes a
                // change when this screen had a request in flight. Clearing isLoading first is
                // also needed because changeSwich returns while it is true.
                boolean pending = isLoading;
                dismissProgressDialog();
                isLoading = false;
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                // Stops the countdown and resets its count, so a late tick cannot report a timeout
                // after the reply has arrived.
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                Logger.d("Logger", "SmartMeasureSocketActivity_log:EventBus:" + Logger.gson.toJson(eventType));
                if (eventType.getCode() == 0) {
                    try {
                        // On success, posts the updated record as a "scene_change_new" event for
                        // other subscribers, then redraws from the changed record.
                        AnyEventType anyEventType = new AnyEventType("scene_change_new", 0, devlistBean);
                        EventBus.getDefault().post(anyEventType);
                        setUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToaskUtil.show(getContext(), "操作失败");
                    if (pending && requestType == 0) {
                        changeSwich();
                    } else if (pending && requestType == 1) {
                        restoreSetting();
                    }
                }
                break;
            case "device/delete_reply":
                if (eventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    // A successful delete closes the screen; a failed delete keeps it open and
                    // only shows a toast.
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;
            case "device/property_report":
                ReportBean reportBean = (ReportBean) eventType.getObj();
                Logger.d("Logger", "SmartMeasureSocketActivity_log22:EventBus:" + reportBean.getGjson());
                // The report body is JSON text inside the event's ReportBean, parsed into one
                // changed property.
                PropertyCallBean callBean = new Gson().fromJson(reportBean.getGjson(), PropertyCallBean.class);
                setChangeUI(callBean);
                break;
        }
    }

    /**
     * Applies one reported property to the record: it must match this device's mac, then an
     * endpoint index, then a property type. Only the first match is updated before redrawing.
     * Reports for other devices, unknown endpoints or unknown types change nothing.
     */
    private void setChangeUI(PropertyCallBean callBean) {
        if (callBean == null) {
            return;
        }
        // Many devices share the event bus, so reports are filtered by mac before the record is
        // touched.
        if (!devlistBean.getMac().equals(callBean.getMac())) {
            return;
        }
        int index = callBean.getIndex();
        List<DevicePropertyBean.EndpointsBean> endpointsBeans = devlistBean.getEndpoints();
        if (endpointsBeans == null) {
            return;
        }
        for (DevicePropertyBean.EndpointsBean bean : endpointsBeans) {
            if (bean.getIndex() == index) {
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = bean.getProperties();
                if (properties == null) {
                    return;
                }
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : properties) {
                    if (propertiesBean.getProperty_type() == callBean.getProperty_type()) {
                        propertiesBean.setValue(callBean.getValue());
                        setUI();
                        return;
                    }
                }

            }
        }
    }

    /**
     * Opens a bottom picker for the type 30 power-on mode with three options. Commit writes the
     * chosen mode into the record and sends it. If the first endpoint has no type 30 property,
     * onOff stays -1 and only a toast is shown.
     */
    private void showMessageFilterWindow(View v) {
        if (devlistBean == null) {
            return;
        }
        int onOff = -1;
        List<DevicePropertyBean.EndpointsBean> endpointsBeans = devlistBean.getEndpoints();
        if (ListUtil.isEmpty(endpointsBeans)) {
            return;
        }
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = endpointsBeans.get(0).getProperties();
        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : properties) {
            if (propertiesBean.getProperty_type() == 30) {
                String val = propertiesBean.getValue().toString();

                if (TextUtils.isEmpty(val)) {
                    val = "0";
                }
                // An empty value is treated as mode 0. The loop stops at the first type 30
                // property it finds.
                onOff = (int) Double.parseDouble(val);
                break;

            }
        }
        if (onOff < 0) {
            ToaskUtil.show(getContext(), "功能暂未实现");
            return;
        }
        // Saves the mode as it is before the user edits it; restoreSetting puts this value back
        // after a failure or timeout.
        mOnOff = onOff;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.smart_setting_window_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(contentView).create();
        Objects.requireNonNull(alertDialog.getWindow()).setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        contentView.findViewById(R.id.cancel).setOnClickListener(v12 -> alertDialog.dismiss());
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        RVBaseAdapter adapter = new RVBaseAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        List<Cell> data = new LinkedList<>();
        // The three rows start with the current mode selected: label one is mode 1, label two is
        // mode 0 and label three is mode 2, the same order commit maps back.
        data.add(new SettingCheck("通电开", onOff == 1));
        data.add(new SettingCheck("通电关", onOff == 0));
        data.add(new SettingCheck("断点记忆", onOff == 2));
        adapter.refreshData(data);
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<SettingCheck>() {
            @Override
            public void onItemClick(SettingCheck check, RVBaseViewHolder h, int p) {
                List<Cell> data = adapter.getData();
                for (Cell cell : data) {
                    ((SettingCheck) cell).isSelected = false;
                }
                check.isSelected = true;
                adapter.notifyDataSetChanged();
            }
        });
        contentView.findViewById(R.id.commit).setOnClickListener(v1 -> {
            String type = null;
            List<Cell> checks = adapter.getData();
            for (Cell cell : checks) {
                if (((SettingCheck) cell).isSelected) {
                    type = ((SettingCheck) cell).name;
                    break;
                }

            }
            if (TextUtils.isEmpty(type)) {
                ToaskUtil.show(getContext(), "请选择状态");
                return;
            }
            // Maps the selected label back to its mode, using the same pairs as setUI. mode starts
            // at 0, so an unmatched label would send mode 0.
            int mode = 0;
            if (type.equals("通电开")) {
                mode = 1;
            } else if (type.equals("通电关")) {
                mode = 0;
            } else if (type.equals("断点记忆")) {
                mode = 2;
            }
            // If a request is still pending, updateSetting and settingDevice both return at once
            // and the dialog just closes without sending.
            updateSetting(mode);
            settingDevice(1, 30);
            alertDialog.dismiss();
        });
    }

    /**
     * Writes the chosen mode into the first type 30 property of the first endpoint. It skips the
     * change while a request is pending, so an in-flight value is not overwritten.
     */
    private void updateSetting(int mode) {
        if (isLoading) {
            return;
        }
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsBeans = devlistBean.getEndpoints().get(0).getProperties();
        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBeans) {
            int property_type = propertiesBean.getProperty_type();
            if (property_type == 30) {
                propertiesBean.setValue(mode);
                break;
            }
        }
    }

    /**
     * Undo step for a failed or timed-out mode change: it puts mOnOff back into the type 30
     * property and redraws, so the setting text shows the old mode again.
     */
    private void restoreSetting() {
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsBeans = devlistBean.getEndpoints().get(0).getProperties();
        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBeans) {
            int property_type = propertiesBean.getProperty_type();
            if (property_type == 30) {
                propertiesBean.setValue(mOnOff);
                break;
            }
        }
        setUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every queued tick, so no timeout toast or undo runs after the screen is
        // destroyed.
        mH.removeCallbacksAndMessages(null);
    }

    /**
     * A row of the mode picker: a label and a selected flag. The flag is changed directly by the
     * picker's click listener and read on commit.
     */
    public static class SettingCheck extends Cell {
        public String name;
        public boolean isSelected = false;

        public SettingCheck(String name) {
            this.name = name;
        }

        public SettingCheck(String name, boolean isSelected) {
            this.name = name;
            this.isSelected = isSelected;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder vh, int position) {
            // The selected state of selectedImg follows isSelected, so it reflects the flag only
            // after notifyDataSetChanged rebinds the row.
            vh.getImageView(R.id.selectedImg).setSelected(isSelected);
            vh.setText(R.id.typeName, name);
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RVBaseViewHolder(R.layout.item_warning_type_layout, parent);
        }
    }
}
