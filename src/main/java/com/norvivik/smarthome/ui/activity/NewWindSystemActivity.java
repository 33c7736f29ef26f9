/*
 * Drives a control screen for one fresh-air adapter device: it shows power (property type 0) and a
 * three-step wind level (property type 17) from the first endpoint of a device bean passed in the
 * launch Intent. A tap on power or a level changes the value inside the bean, then settingDevice
 * sends all endpoints over TaskCenter and, when Config.isWifiConnected holds for the gateway, over
 * MQTT as well. The screen updates only when the "device/property_set_reply" event arrives on
 * EventBus: on success setUI rebuilds the view from the bean, and on failure or timeout restore
 * puts back the changed value. isLoading lets only one request run at a time, and MyHandler counts
 * down the timeout in one-second ticks.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewWindSystemActivity extends BaseActivity {

    /**
     * View references bound in initView; BaseActivity is expected to call initView before
     * initData, because setUI writes to these views.
     */
    public CommonTitleView commonBar;
    public View level3;
    public View level2;
    public View level1;
    public ImageView swithBgImage;
    public ImageView swithBgImage2;
    public TextView swithText;
    public LinearLayout swithBtn;

    /**
     * Device being controlled. Taps change its property values in place, so until the reply
     * arrives it holds the requested state, not the confirmed one.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    /**
     * Confirmed power state, set only in setUI from the type-0 property; restore and changeSwich
     * read it as "the state before this request".
     */
    public boolean isOpen = false;

    /**
     * Last confirmed wind level, clamped to 0..3 by setUI; setLevel(int) uses it to skip a request
     * for the level already shown, and restore uses it to undo a rejected level change.
     */
    public int preLevel = 0;

    /**
     * The bean travels as a Serializable extra under "bean", which initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent starter = new Intent(context, NewWindSystemActivity.class);
        starter.putExtra("bean", devicelistBean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_wind_system;
    }

    @Override
    public void initData() {
        // With no bean the screen has nothing to control, so it closes at once instead of failing
        // later on devicelistBean.getEndpoints().
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null){
            ToaskUtil.show(getContext(),"请带入设备信息");
            finish();
            return;
        }
        // Any parse or shape error in the bean (for example a non-numeric value string) is caught
        // here and shown as a toast, and the activity stays open with its default UI.
        try {
            setUI();
        } catch (Exception e) {
            ToaskUtil.show(getContext(),"数据异常0");
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        level3 = findView(R.id.level3);
        level2 = findView(R.id.level2);
        level1 = findView(R.id.level1);
        swithBgImage = findView(R.id.swithBgImage);
        swithBgImage2 = findView(R.id.swithBgImage2);
        swithText = findView(R.id.swithText);
        swithBtn = findView(R.id.swithBtn);

        // The right title icon opens the settings sheet (rename, delete, device info).
        commonBar.leftImg()
                .title("新风系统转接器")
                .rightImg(R.mipmap.setting, this::openSetting);
    }

    @Override
    public void initListener() {
        level3.setOnClickListener(v -> setLevel(3));
        level2.setOnClickListener(v -> setLevel(2));
        level1.setOnClickListener(v -> setLevel(1));
        swithBtn.setOnClickListener(v -> changeSwich());
    }

    /**
     * Toggles power in the bean and sends it. The views are not changed here; they change only
     * after a successful reply.
     */
    private void changeSwich() {
        // Ignores taps while a request is in flight, so the bean is not changed again before the
        // pending reply is handled.
        if (isLoading) return;
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = devicelistBean.getEndpoints().get(0).getProperties();

        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean :
                properties) {
            // property type 0: power state
            if (bean.getProperty_type() == 0) {
                // Writes the opposite of the confirmed state: isOpen true gives 0 (off), false
                // gives 1 (on).
                bean.setValue(isOpen ? 0 : 1);
                continue;
            }
            // property type 17: wind level
            if (bean.getProperty_type() == 17) {
                // Empty text counts as level 0. When turning on with a stored level of 0 or below,
                // the level is raised to 1; for example power off with level "0" sends power 1 and
                // level 1, so the device does not come on with no wind.
                double storedLevel = TextUtils.isEmpty(bean.getValue().toString()) ? 0 : Double.parseDouble(bean.getValue().toString());
                if (!isOpen && storedLevel <= 0) bean.setValue(1);
            }
        }
        // Marks the request as a power change so restore knows which property to put back.
        requestType = 1;
        settingDevice();
    }

    /**
     * Rebuilds isOpen, preLevel and all views from the bean. It runs at start and after each
     * successful set reply.
     */
    private void setUI() throws Exception {
        Logger.d("Logger", "NewWindSystemActivity_log:setUI:" + new Gson().toJson(devicelistBean));
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            ToaskUtil.show(getContext(), "数据异常, devicelistBean.getEndpoints() is null");
            finish();
            return;
        }
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = endpoints.get(0).getProperties();
        // Only a property list of exactly two entries is accepted; any other count closes the
        // screen.
        if (properties != null && properties.size() == 2) {
            int tempLevel = 0;
            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean : properties) {

                int propertyType = bean.getProperty_type();
                String valueText = bean.getValue().toString();
                if (TextUtils.isEmpty(valueText)) {
                    valueText = "0";
                }
                // Values may come as "1.0" style text, so they are parsed as double and truncated;
                // "2.7" becomes level 2.
                int parsedValue = (int) Double.parseDouble(valueText);
                if (propertyType == 0) {
                    isOpen = parsedValue == 1;
                } else if (propertyType == 17) {
                    tempLevel = parsedValue;
                }
                Logger.d("Logger", "NewWindSystemActivity_log:setUI: value=" + propertyType);
                Logger.d("Logger", "NewWindSystemActivity_log:setUI: value=" + parsedValue);
                Logger.d("Logger", "NewWindSystemActivity_log:setUI: tempLevel=" + tempLevel);
            }
            // Clamps the level to 0..3: 5 becomes 3 and -1 becomes 0.
            preLevel = tempLevel >= 0 ? (tempLevel > 3 ? 3 : tempLevel) : 0;
            setSwith();
        } else {
            ToaskUtil.show(getContext(), "数据异常,endpointsBean.getProperties() size() unequal to 2");
            finish();
        }
    }

    /**
     * When off, the level buttons are all cleared with tempValue false, so the stored preLevel is
     * kept for the next power-on display.
     */
    private void setSwith() {
        swithBgImage.setSelected(isOpen);
        swithBgImage2.setSelected(isOpen);
        if (isOpen) {
            swithText.setText("打开");
            setLevel(preLevel, true);
        } else {
            swithText.setText("关闭");
            setLevel(0, false);
        }
    }

    /**
     * The parameter shadows the field: tempValue true stores it as the confirmed level, and false
     * only draws it.
     */
    private void setLevel(int preLevel, boolean tempValue) {
        if (tempValue) this.preLevel = preLevel;
        if (isOpen) {
            // While powered on, at least level 1 is shown, even if the device reports 0.
            if (preLevel < 1) preLevel = 1;
        }
        // Selection is cumulative: level 2 highlights buttons 1 and 2, and level 3 highlights all
        // three.
        level1.setSelected(preLevel > 0);
        level2.setSelected(preLevel > 1);
        level3.setSelected(preLevel > 2);
    }

    /**
     * Click handler for a level button. It does nothing when power is off, when the level is
     * already confirmed, or while a request is pending.
     */
    private void setLevel(int level) {
        if (!isOpen) return;
        if (isOpen && level == preLevel) return;
        if (isLoading) return;
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = devicelistBean.getEndpoints().get(0).getProperties();
        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean :
                properties) {
            if (bean.getProperty_type() == 17) {
                bean.setValue(level);
                break;
            }
        }
        // Marks the request as a level change for restore.
        requestType = 2;
        settingDevice();
    }

    @Override
    public void onClick(View v, int type) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        // Replies are matched only by command name, so any property_set reply received while this
        // screen is active ends the pending request.
        switch (anyEventType.getCmd()) {
            case "device/property_set_reply":
                dismissProgressDialog();
                isLoading = false;
                // Stops the countdown, and REQUEST_TIMEOUT_CLOSE resets the handler's tick count
                // so the next request gets a full timeout.
                if (mH.hasMessages(REQUEST_TIMEOUT)) mH.removeMessages(REQUEST_TIMEOUT);
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                Logger.d("Logger", "NewWindSystemActivity_log:EventBus:" + new Gson().toJson(anyEventType));
                if (anyEventType.getCode() == 0) {
                    try {
                        // Tells other listeners that this device changed, then redraws from the
                        // bean, which now holds the accepted values.
                        EventBus.getDefault().post(new AnyEventType("scene_change_new", 0, devicelistBean));//场景更新
                        setUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rejected: the views still show the old state, so only the bean values need
                    // to be put back.
                    restore();
                }
                break;
            case "device/simplecfg_reply"://更新设备名称
                if (anyEventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "修改成功");
                } else {
                    ToaskUtil.show(getContext(), "操作失败");
                }
                break;
            case "device/delete_reply"://删除
                if (anyEventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;
        }
    }

    /**
     * Undoes the bean change made by the last request. It uses the confirmed fields, which setUI
     * has not touched since the request was sent.
     */
    private void restore() {
        if (requestType == 1) {
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = devicelistBean.getEndpoints().get(0).getProperties();

            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean :
                    properties) {
                if (bean.getProperty_type() == 0) {
                    // Restores power from the unchanged isOpen; any level that changeSwich raised
                    // to 1 is not touched here.
                    bean.setValue(isOpen ? 1 : 0);
                    break;
                }
            }
        } else if (requestType == 2) {
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = devicelistBean.getEndpoints().get(0).getProperties();
            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean :
                    properties) {
                if (bean.getProperty_type() == 17) {
                    bean.setValue(preLevel);
                    break;
                }
            }
        }

    }


    /**
     * Opens the bottom settings sheet built by TipDialog with the value 46; its callbacks handle
     * rename, delete and device info.
     */
    private void openSetting(View v) {
        TipDialog tipDialog = new TipDialog(this, 46);
        tipDialog.show();
        // Gravity and background are set after show(), once getWindow() is in use for the shown
        // dialog.
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {//修改设备名称
                TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text field bring up the soft
                // keyboard.
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);

                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickRight(String msg) {
                        int req = Utils.getReq();
                        String topic = devicelistBean.getGwno()
                                + devicelistBean.getGwtype();
                        // The new name is written into the bean before the payload is built,
                        // because roomConfigAction serialises the bean. The outcome comes back as
                        // "device/simplecfg_reply".
                        devicelistBean.setName(msg);

                        JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                        // The same JSON goes two ways: a TaskCenter frame keyed by the gateway
                        // topic (gwno+gwtype), and an MQTT message under
                        // "/cloud/<gwtype>/<gwno>/".
                        byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(), topic, "device/simplecfg");
                        TaskCenter.sharedCenter().send(data, topic);
                        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject,
                                req,
                                "/cloud/"
                                        + devicelistBean.getGwtype()
                                        + "/"
                                        + devicelistBean.getGwno()
                                        + "/");
                        // The last MQTT message is kept in shared preferences under "mqttmsg".
                        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
                        if (Config.isWifiConnected(getContext(), topic))
                            MqttUtil.getInstance()
                                    .publish(mqttMsg, true, 0);
                    }

                    @Override
                    public void clickLeft() {

                    }
                });
            }

            @Override
            public void clickRight() {//删除
                // Delete request built from the device MAC and type. On a successful
                // "device/delete_reply" the screen closes.
                int req = Utils.getReq();
                JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(),
                        req, "device/delete");
                byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(),
                        devicelistBean.getGwno()
                                + devicelistBean.getGwtype(), "device/delete");
                TaskCenter.sharedCenter().send(data, devicelistBean.getGwno()
                        + devicelistBean.getGwtype());
                String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/"
                        + devicelistBean.getGwtype()
                        + "/"
                        + devicelistBean.getGwno()
                        + "/");
                SharedPreUtil.saveString(getContext(), "mqttmsg", msg);
                if (Config.isWifiConnected(getContext(), devicelistBean.getGwno()
                        + devicelistBean.getGwtype()))
                    MqttUtil.getInstance()
                            .publish(msg, true, 0);
            }

            @Override
            public void clickDeviceInfo() {//查看设备信息
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }

            @Override
            public void clickMin() {
                Logger.d("Logger", "NewWindSystemActivity_log:clickMin: ");
            }
        });
    }


    /**
     * Sends the bean's current endpoints as a "device/property_set" request and starts the
     * timeout. Callers must update the bean and requestType first.
     */
    private void settingDevice() {
        if (isLoading) return;
        showProgressDialog("");
        isLoading = true;
        if (mH.hasMessages(REQUEST_TIMEOUT)) mH.removeMessages(REQUEST_TIMEOUT);
        // The first tick runs at once and each later tick comes after 1000 ms: count goes 15→0
        // over 15 delayed ticks, so timeout fires about 15 seconds after sending.
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int req = Utils.getReq();
        String topic = devicelistBean.getGwno() + devicelistBean.getGwtype();
        List<DevicePropertyBean.EndpointsBean> propertyBeans
                = devicelistBean.getEndpoints();
        JSONObject jsonObject = ActionUtil
                .controlDevice(devicelistBean, propertyBeans, req,
                        "device/property_set");
        byte[] data = SocketSendMessageUtils
                .setConversion(jsonObject.toString(), topic, "device/property_set");
        TaskCenter.sharedCenter().send(data, topic);

        String msg = SocketSendMessageUtils
                .setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean
                        .getGwtype() + "/" + devicelistBean.getGwno() + "/");

        // The MQTT copy is sent only when Config.isWifiConnected returns false for this gateway;
        // otherwise the TaskCenter frame alone carries the request.
        if (Config.isWifiConnected(this, devicelistBean.getGwno()
                + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(msg, false, 0);
        }
    }


    /**
     * True from send until reply or timeout, and checked by every control path.
     */
    public boolean isLoading = false;
    /**
     * 1 means power change and 2 means level change; restore reads it.
     */
    public int requestType = 0;

    /**
     * Static with a weak reference, so queued delayed messages do not keep a destroyed activity
     * alive; messages for a collected activity are dropped.
     */
    public static class MyHandler extends Handler {
        public int count = REQUEST_TIMEOUT_COUNT;
        public WeakReference<NewWindSystemActivity> weakReference;

        public MyHandler(NewWindSystemActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            NewWindSystemActivity activity = weakReference.get();
            if (activity == null) return;
            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    if (count > 0) {
                        Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                        count--;
                        sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    } else {
                        // At zero the request is treated as lost: the count is reset for the next
                        // request, the loading state is cleared, and the bean change is undone.
                        count = REQUEST_TIMEOUT_COUNT;
                        activity.isLoading = false;
                        activity.hideLoading();
                        activity.restore();
                        ToaskUtil.show(activity, "请求超时");
                    }
                    break;
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT))
                        removeMessages(REQUEST_TIMEOUT);
                    break;
            }
        }
    }

    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    /**
     * Number of one-second ticks before a property set is treated as timed out.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15;

    /**
     * Created during field initialisation with this activity as its weak referent.
     */
    public MyHandler mH = new MyHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending timeout ticks so none fire after the screen is gone.
        mH.removeCallbacksAndMessages(null);
    }
}
