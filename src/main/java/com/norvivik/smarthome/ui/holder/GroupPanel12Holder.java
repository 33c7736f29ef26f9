/*
 * Renders one list row for a panel device whose endpoint 1 is a switchable light and whose
 * endpoints 2 and 3 hold bound scene ids, and sends its commands to the gateway. onOwnRefreshView
 * stores the device bean, asks the gateway for the scene list with scene/sync and redraws. The
 * EventBus subscriber takes the sync reply, which stores the scene list and redraws, and the
 * property_set reply, which restores the snapshot on failure and redraws. A tap on the light
 * snapshots the bean into preBean and sends a toggle over TaskCenter and, when
 * Config.isWifiConnected reports true for the gateway key, MQTT. MyHandler runs a one-second
 * countdown that clears isLoading if no sync reply arrives.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Receives replies through EventBus only while its item view is attached to a window, and shares
 * isLoading and isOneself with its handler and subscriber.
 */
public class GroupPanel12Holder extends BaseDeviceHolder implements View.OnClickListener {

    /**
     * Current device bean; controlDevice writes index and value into it before the reply comes
     * back, and a failed reply replaces it with preBean.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public LinearLayout mViewContent;

    public ImageView iv_open_1;
    public ImageView iv_stop_1;
    public ImageView iv_stop_3;
    public TextView tv_open_1;
    public TextView tv_stop1;
    public TextView tv_stop3;

    /**
     * Stays null until the first successful scene/sync reply, and setUI draws no scene labels or
     * icons until then.
     */
    public SceneListGetBean sceneListGetBean;
    /**
     * Snapshot taken before each light command, with the endpoints deep-copied so later changes to
     * devicelistBean leave it untouched.
     */
    public DevicePropertyBean.DevicelistBean preBean;

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eType) {
        switch (eType.getCmd()) {
            case "device/property_set_reply":
                // Every attached holder gets the same reply; only the instance that sent a command
                // handles it, and clearing the flag drops any further reply.
                if (!isOneself) return;
                isOneself = false;

                ReportBean reportBean = (ReportBean) eType.obj;

                Logger.d("Logger", "LightControlScenePanelHolder_data:EventBus:"
                        + new Gson().toJson(reportBean));
                // A non-zero code rolls back to the snapshot, while on success the current bean is
                // redrawn as it stands.
                if (eType.getCode() != 0) {
                    devicelistBean = preBean;
                }
                // This also calls requestAllSceneData, so a reply can start a scene sync unless
                // one is already in flight.
                onOwnRefreshView(devicelistBean);
                break;
            case "scene/sync_reply":
                // The countdown stops as soon as any sync reply arrives, whatever its code.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                if (eType.getCode() == 0) {
                    // REQUEST_TIMEOUT_CLOSE resets the handler count to 15 and removes any tick
                    // still queued.
                    mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                    isLoading = false;
                    sceneListGetBean = (SceneListGetBean) eType.getObj();
                    setUI();
                } else {
                    // On an error code the count is reset directly and isLoading cleared, so the
                    // next refresh can send a new sync.
                    mH.count = REQUEST_TIMEOUT_COUNT;
                    isLoading = false;
                }

                break;
        }
    }

    /**
     * One handler per holder, holding the holder only weakly.
     */
    public MyHandler mH = new MyHandler(this);
    public boolean isLoading = false;

    private void setScene(String sceneId) {
    }

    @Override
    public void onClick(View v) {
        // The light button toggles the endpoint at list position 0, and scene1 and scene3 check
        // the binding of endpoint indexes 2 and 3.
        int viewId = v.getId();
        if (viewId == R.id.light1) {
                controlDevice(0);
        } else if (viewId == R.id.scene1) {
                if (isBinding(2)) {
                    setScene(getSceneId(2));
                }
        } else if (viewId == R.id.scene3) {
                if (isBinding(3)) {
                    setScene(getSceneId(3));
                }
        }
    }

    public GroupPanel12Holder(Context mContext, ViewGroup parent, BaseAdapterRV
            mAdapter, int viewType) {
        // The base class inflates the row layout and then calls onFindViews.
        super(mContext, parent, mAdapter, viewType, R.layout.item_group_panel12_holder);
    }

    /**
     * Set by controlDevice just before sending and read and cleared by the property_set reply.
     */
    public boolean isOneself = false;

    /**
     * Builds a one-endpoint property_set command that flips the light and sends the same JSON over
     * the socket and, when Wi-Fi to the gateway is reported, over MQTT.
     */
    private void controlDevice(int index) {
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        boolean isProjectInstaller = false;
        // A user of type "2" whose ismodify is "0" gets no command at all.
        if (userType.equals("2")) {
            if (ismodify.equals("0")) {
                isProjectInstaller = true;
            }
        }
        if (isProjectInstaller) return;
        // When Config.notDoubleChick returns false the tap is ignored.
        if (!Config.notDoubleChick()) return;
        List<DevicePropertyBean.EndpointsBean> mList = devicelistBean.getEndpoints();
        if (mList == null) return;
        try {
            // If cloning throws, the trace is printed and the command is still sent.
            preBean = devicelistBean.clone();
            preBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
            Logger.d("Logger", "LightControlScenePanelHolder_clone:onClick:" + new Gson().toJson(preBean));
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // current on/off state of the light, toggled below
        int pos = 0;
        try {
            String valueText = mList.get(index)
                    .getProperties()
                    .get(pos)
                    .getValue()
                    .toString();
            // The value is parsed as a double and then truncated, so "1.0" gives 1. An empty value
            // gives 0, and a null or a missing endpoint or property leaves pos at 0, so the command
            // switches the light on.
            pos = (int) Double.parseDouble(TextUtils.isEmpty(valueText) ? "0" : valueText);
        } catch (NullPointerException | IndexOutOfBoundsException e) {

        }
        // Marked before sending so the reply handler in this instance accepts the answer.
        isOneself = true;
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req = Utils.getReq();
        // Only a current value of 1 switches off; 0, 2 or anything else sends 1, so "1.0" gives
        // pos 1 and value 0.
        int value = pos == 1 ? 0 : 1;
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);

        DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
        // List position 0 becomes endpoint index 1, the index setUI reads the light state from.
        endpointsBean.setIndex(index + 1);
        endpointsBean.setOnoff(value);

        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        propertiesBean.setValue(value);
        propertiesBean.setProperty_type(0);
        properties.add(propertiesBean);
        endpointsBean.setProperties(properties);
        endpoints.add(endpointsBean);
        devicelistBean.setIndex(index + 1);
        devicelistBean.setValue(value);
        JSONObject action = ActionUtil.controlDevice(devicelistBean, endpoints, req, "device/property_set");
        byte[] bytes = SocketSendMessageUtils.setConversion(action.toString(), devicelistBean
                .getGwno() + devicelistBean.getGwtype(), "device/property_set");
        // The socket target key is gwno followed by gwtype, the same key used for the Wi-Fi check
        // below.
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(action, req, "/cloud/" +
                devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // Overwritten on every command, so only the latest message is kept under "mqttmsg".
        SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);

        if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    @Override
    public void onFindViews(View itemView) {
        super.onFindViews(itemView);
        // Recycled rows stop getting events while off screen, and the isRegistered checks avoid
        // EventBus rejecting a second register or an unregister of an unknown subscriber.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(GroupPanel12Holder.this)) {
                    EventBus.getDefault().register(GroupPanel12Holder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(GroupPanel12Holder.this)) {
                    EventBus.getDefault().unregister(GroupPanel12Holder.this);
                }
            }
        });
        mViewContent = itemView.findViewById(R.id.ll_content);
        itemView.findViewById(R.id.light1).setOnClickListener(this);
        itemView.findViewById(R.id.scene1).setOnClickListener(this);
        itemView.findViewById(R.id.scene3).setOnClickListener(this);
        iv_open_1 = itemView.findViewById(R.id.iv_open_1);
        iv_stop_1 = itemView.findViewById(R.id.iv_stop_1);
        iv_stop_3 = itemView.findViewById(R.id.iv_close_1);
        tv_open_1 = itemView.findViewById(R.id.tv_open);
        tv_stop1 = itemView.findViewById(R.id.tv_stop);
        tv_stop3 = itemView.findViewById(R.id.tv_stop3);

        mViewContent.setVisibility(View.VISIBLE);
        // arrow_two comes from the base class and is hidden for this panel.
        arrow_two.setVisibility(View.GONE);
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        this.devicelistBean = devicelistBean;
        requestAllSceneData();

        Logger.d("Logger", "LightControlScenePanelHolder_log:onOwnRefreshView:" + new Gson().toJson(devicelistBean));
        // Indents the row by the dp_35 dimension at the start side.
        itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        setUI();
    }

    private void requestAllSceneData() {
        // onOwnRefreshView calls this on every refresh, and the flag allows only one scene/sync to
        // be in flight. It is cleared by a reply or at the end of the timeout countdown.
        if (isLoading) return;
        isLoading = true;
        // Removes a queued tick first so only one countdown chain runs.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        // Starting at count 15, ticks fire at 0 to 14 seconds, and the tick at about 15 seconds
        // resets count and clears isLoading.
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int reqId = Utils.getReq();
        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
        JSONObject action = ActionUtil.normalAction(reqId, "scene/sync");
        byte[] bytes = SocketSendMessageUtils.setConversion(action.toString(), gatewayKey, "scene/sync");
        TaskCenter.sharedCenter().send(bytes, gatewayKey);
        String msg = SocketSendMessageUtils.setConversionMqtt(action, reqId, "/cloud/"
                + gatewayKey.substring(8) + "/" + gatewayKey.substring(0, 8) + "/");
        if (Config.isWifiConnected(context, gatewayKey)) {
            MqttUtil.getInstance().publish(msg, true, 0);
        }
    }

    /**
     * The light state and name are drawn on every call; scene names and icons also need the scene
     * list and a non-empty endpoint list.
     */
    private void setUI() {
        // endpoint 1 is the light, endpoints 2 and 3 hold the ids of the bound scenes
        boolean open = getCurValue(1, 0) == 1;
        iv_open_1.setSelected(open);
        tv_open_1.setText(getDevName(1));
        if (sceneListGetBean == null) return;
        if (devicelistBean == null) return;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return;
        }
        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            // Each endpoint must carry at least one property, or get(0) throws.
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = endpoint.getProperties().get(0);
            if (endpoint.getIndex() == 2) {
                tv_stop1.setText(getName(property.getValue().toString()));
            } else if (endpoint.getIndex() == 3) {
                tv_stop3.setText(getName(property.getValue().toString()));
            }
        }

        // A second pass over the same endpoints sets the icons from each scene's type.
        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = endpoint.getProperties().get(0);
            if (endpoint.getIndex() == 2) {
                iv_stop_1.setImageDrawable(getDrawable(getSceneType(property.getValue().toString())));
            } else if (endpoint.getIndex() == 3) {
                iv_stop_3.setImageDrawable(getDrawable(getSceneType(property.getValue().toString())));
            }
        }

    }

    /**
     * @param index 端点序号
     * @param type  属性类型
     */
    private int getCurValue(int index, int type) {
        // Returns -1 with no bean or endpoints, the truncated number of the first matching
        // endpoint whose first property has the given type, and 0 otherwise; "1.0" gives 1 and an
        // empty value gives 0.
        if (devicelistBean == null) return -1;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return -1;
        }
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean in = bean.getProperties().get(0);
                if (in.getProperty_type() == type) {
                    String value = in.getValue().toString();
                    return (int) Double.parseDouble(TextUtils.isEmpty(value) ? "0" : value);
                }
            }
        }
        return 0;
    }

    /**
     * Returns the devname of the first endpoint with the index, else a label built from the index.
     */
    private String getDevName(int index) {
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "灯" + index;
        }
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                return bean.getDevname();
            }
        }
        return "灯" + index;
    }


    /**
     * Matches the scene uuid linearly; no match or an empty name gives the fixed unbound label.
     */
    private String getName(String id) {
        String name = "";
        for (SceneListGetBean.ScenelistBean scenelistBean : sceneListGetBean.getScene_list()) {
            if (scenelistBean.getScene_uuid().equals(id)) {
                name = scenelistBean.getScene_name();
                break;
            }
        }
        return TextUtils.isEmpty(name) ? "未绑定" : name;
    }

    /**
     * Scene types 0 to 9 each pick their own icon; any other value, including -1 from
     * getSceneType, gives the generic scene icon.
     */
    private Drawable getDrawable(int id) {
        return id == 0 ? context.getResources().getDrawable(R.mipmap.home_back2)
                : id == 1 ? context.getResources().getDrawable(R.mipmap.home_out2)
                : id == 2 ? context.getResources().getDrawable(R.mipmap.home_read2)
                : id == 3 ? context.getResources().getDrawable(R.mipmap.home_dinner2)
                : id == 4 ? context.getResources().getDrawable(R.mipmap.home_game2)
                : id == 5 ? context.getResources().getDrawable(R.mipmap.home_visit2)
                : id == 6 ? context.getResources().getDrawable(R.mipmap.home_sleep2)
                : id == 7 ? context.getResources().getDrawable(R.mipmap.home_up2)
                : id == 8 ? context.getResources().getDrawable(R.mipmap.home_tv2)
                : id == 9 ? context.getResources().getDrawable(R.mipmap.home_light3)
                : context.getResources().getDrawable(R.mipmap.ic_scene_state2);
    }

    /**
     * Returns the type of the first scene whose uuid equals the id, or -1 when none does.
     */
    private int getSceneType(String id) {
        int sceneType = -1;
        for (SceneListGetBean.ScenelistBean scenelistBean : sceneListGetBean.getScene_list()) {
            if (scenelistBean.getScene_uuid().equals(id)) {
                sceneType = scenelistBean.getScene_type();
                break;
            }
        }
        return sceneType;
    }

    /**
     * Returns the raw value of the first property of the first endpoint with that index, or ""
     * when the bean, the endpoints or the index are missing.
     */
    private String getSceneId(int index) {
        if (devicelistBean == null) return "";
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "";
        }
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean in = bean.getProperties().get(0);
                return in.getValue().toString();
            }
        }
        return "";
    }

    /**
     * 是否绑定情景
     */
    private boolean isBinding(int index) {
        if (devicelistBean == null) return false;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return false;
        }
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean in = bean.getProperties().get(0);
                if (in.getProperty_type() == 18) {
                    return !TextUtils.isEmpty(in.getValue().toString());
                }
            }
        }
        return false;
    }

    /**
     * Message codes for the countdown tick and for stopping it, and the number of one-second ticks
     * before a sync counts as timed out.
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT_COUNT = 15;


    /**
     * Static and holding only a WeakReference, so queued delayed messages do not keep the holder
     * reachable.
     */
    public static class MyHandler extends Handler {

        public int count = REQUEST_TIMEOUT_COUNT;
        public WeakReference<GroupPanel12Holder> weakReference;

        public MyHandler(GroupPanel12Holder holder) {
            weakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            GroupPanel12Holder holder = weakReference.get();
            // Once the holder is collected the message is dropped and the countdown chain ends.
            if (holder == null) return;
            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    if (count > 0) {
                        Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                        count--;
                        sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    } else {
                        // The last step resets the count so the next request starts from 15 again.
                        count = REQUEST_TIMEOUT_COUNT;
                        holder.isLoading = false;
                    }
                    break;
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }
}
