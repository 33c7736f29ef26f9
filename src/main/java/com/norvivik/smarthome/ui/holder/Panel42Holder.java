/*
 * Draws and drives a panel row with four on/off endpoints (indices 1 to 4) and two scene slots
 * (indices 5 and 6). onOwnRefreshView stores the device bean, asks the gateway for the scene list
 * and redraws. The scene/sync_reply event then stores that list and redraws, so slots 5 and 6 get
 * scene names and icons. Tapping one of the first four controls snapshots the bean into preBean
 * and sends a toggled property_set over TCP, and over MQTT when Config.isWifiConnected allows; the
 * matching reply puts the snapshot back on a non-zero code. MyHandler's one-second countdown keeps
 * isLoading set for about fifteen seconds, which throttles scene requests.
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
 * Registers itself on the default EventBus in onFindViews and while its row is attached, because
 * both gateway replies reach it as AnyEventType events.
 */
public class Panel42Holder extends BaseDeviceHolder implements View.OnClickListener {
    /**
     * Last scene list from a successful scene/sync_reply. It is null until one arrives, and setUI
     * leaves the scene slots untouched while it is null.
     */
    public SceneListGetBean sceneListGetBean;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public LinearLayout mViewContent;
    public ImageView iv_open_1, iv_open_2, iv_stop_1, iv_stop_2, iv_stop_3, iv_stop_4;
    public TextView tv_open_1, tv_open_2, tv_stop1, tv_stop2, tv_stop3, tv_stop4;
    /**
     * Copy of devicelistBean taken before a control send, with its endpoint list deep-copied so
     * later changes to the live bean don't reach it. It is restored when the reply carries a
     * non-zero code.
     */
    public DevicePropertyBean.DevicelistBean preBean;
    /**
     * True from a control send in controlDevice until the next device/property_set_reply. This
     * holder only handles that reply while the flag is set.
     */
    public boolean isOneself = false;

    /**
     * Endpoints 1 to 4 set the selected state of their icons from property type 0. Only a value of
     * 1 counts as on, so the -1 and 0 that getCurValue can return both show off. Example: a stored
     * value "1.0" parses to 1 and selects the icon.
     */
    private void setUI() {
        int light1 = getCurValue(1, 0);
        int light2 = getCurValue(2, 0);
        int scene1State = getCurValue(3, 0);
        int scene2State = getCurValue(4, 0);

        boolean onLight1 = light1 == 1;//light1 true开 false关
        boolean onLight2 = light2 == 1;//light2 true开 false关
        boolean onScene1 = scene1State == 1;
        boolean onScene2 = scene2State == 1;

        iv_open_1.setSelected(onLight1);
        iv_open_2.setSelected(onLight2);
        iv_stop_1.setSelected(onScene1);
        iv_stop_2.setSelected(onScene2);

        tv_open_1.setText(getDevName(1));
        tv_open_2.setText(getDevName(2));
        tv_stop1.setText(getDevName(3));
        tv_stop2.setText(getDevName(4));

        // Scene slots need both the scene list and the device bean. Before the first
        // scene/sync_reply only the four toggles are refreshed, and the slot labels and icons keep
        // what they showed.
        if (sceneListGetBean == null) {
            return;
        }

        if (devicelistBean == null) {
            return;
        }

        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return;
        }
        //显示场景的名称
        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean =
                    endpoint.getProperties().get(0);
            // Only the first property of endpoints 5 and 6 is used; its value is the scene uuid
            // looked up in the scene list. Each endpoint must hold at least one property, since
            // get(0) is taken before the index test.
            if (endpoint.getIndex() == 5) {
                tv_stop3.setText(getName(propertiesBean.getValue().toString()));
            } else if (endpoint.getIndex() == 6) {
                tv_stop4.setText(getName(propertiesBean.getValue().toString()));
            }
        }
        //显示场景的图标
        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            // A second pass sets the icons. A uuid not in the list gives scene type -1, which
            // getDrawable maps to the generic scene icon.
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean =
                    endpoint.getProperties().get(0);
            if (endpoint.getIndex() == 5) {
                iv_stop_3.setImageDrawable(getDrawable(getSceneType(propertiesBean.getValue().toString())));
            } else if (endpoint.getIndex() == 6) {
                iv_stop_4.setImageDrawable(getDrawable(getSceneType(propertiesBean.getValue().toString())));
            }
        }
    }

    /**
     * Asks the gateway for the scene list over TCP, and also over MQTT when Config.isWifiConnected
     * is true. isLoading blocks further requests. It is cleared when the countdown runs out or a
     * reply arrives.
     */
    private void requestAllSceneData() {

        if (isLoading) {
            return;
        }
        isLoading = true;
        // Clearing any pending tick before posting a fresh one keeps a single countdown chain
        // running instead of two in parallel.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);


        int req = Utils.getReq();
        // Gateway number followed by gateway type; it names the target gateway for
        // TaskCenter.send.
        String devInfo = devicelistBean.getGwno() + devicelistBean.getGwtype();
        JSONObject jsonObject = ActionUtil.normalAction(req, "scene/sync");
        byte[] message = SocketSendMessageUtils.setConversion(jsonObject.toString(), devInfo, "scene/sync");
        TaskCenter.sharedCenter().send(message, devInfo);
        // The topic splits devInfo at character 8 into "/cloud/<type>/<number>/". This is the same
        // topic controlDevice builds from the fields directly when the gateway number is 8
        // characters long. A devInfo shorter than 8 characters throws
        // StringIndexOutOfBoundsException.
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devInfo.substring(8) + "/" + devInfo.substring(0, 8) + "/");
        if (Config.isWifiConnected(context, devInfo)) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    private void setScene(String sceneUuid) {

    }

    /**
     * Returns the first property value of the endpoint with this index as the scene uuid. It
     * returns "" when the bean, its endpoints or that index are missing.
     */
    private String getSceneId(int index) {
        if (devicelistBean == null) {
            return "";
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "";
        }
        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            if (endpoint.getIndex() == index) {
                return endpoint.getProperties().get(0).getValue().toString();
            }
        }
        return "";
    }

    /**
     * A slot counts as bound only when its endpoint's first property has type 18 and a non-empty
     * value. A matching endpoint with another type doesn't stop the loop, and the result is false
     * if nothing else matches.
     */
    private boolean isBinding(int index) {
        if (devicelistBean == null) {
            return false;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return false;
        }

        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            if (endpoint.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean =
                        endpoint.getProperties().get(0);
                if (propertiesBean.getProperty_type() == 18) {
                    return !TextUtils.isEmpty(propertiesBean.getValue().toString());
                }
            }
        }
        return false;
    }

    /**
     * Linear search of the scene list by uuid; returns -1 when no scene matches. Needs
     * sceneListGetBean to be non-null, which setUI checks before calling.
     */
    private int getSceneType(String sceneUuid) {

        int type = -1;
        for (SceneListGetBean.ScenelistBean scenelistBean : sceneListGetBean.getScene_list()) {
            if (scenelistBean.getScene_uuid().equals(sceneUuid)) {
                type = scenelistBean.getScene_type();
                break;
            }
        }
        return type;
    }

    /**
     * Scene types 0 to 9 each map to a fixed icon. Any other value, including -1 from
     * getSceneType, gets the generic scene icon.
     */
    private Drawable getDrawable(int sceneType) {
        if (sceneType == 0) {
            return context.getResources().getDrawable(R.mipmap.home_back2);
        } else if (sceneType == 1) {
            return context.getResources().getDrawable(R.mipmap.home_out2);
        } else if (sceneType == 2) {
            return context.getResources().getDrawable(R.mipmap.home_read2);
        } else if (sceneType == 3) {
            return context.getResources().getDrawable(R.mipmap.home_dinner2);
        } else if (sceneType == 4) {
            return context.getResources().getDrawable(R.mipmap.home_game2);
        } else if (sceneType == 5) {
            return context.getResources().getDrawable(R.mipmap.home_visit2);
        } else if (sceneType == 6) {
            return context.getResources().getDrawable(R.mipmap.home_sleep2);
        } else if (sceneType == 7) {
            return context.getResources().getDrawable(R.mipmap.home_up2);
        } else if (sceneType == 8) {
            return context.getResources().getDrawable(R.mipmap.home_tv2);
        } else if (sceneType == 9) {
            return context.getResources().getDrawable(R.mipmap.home_light3);
        } else {
            return context.getResources().getDrawable(R.mipmap.ic_scene_state2);
        }
    }

    /**
     * An empty name and a uuid missing from the list both yield "未绑定", so such a slot reads the
     * same as one that was never set.
     */
    private String getName(String sceneId) {
        String name = "";
        for (SceneListGetBean.ScenelistBean scenelistBean : sceneListGetBean.getScene_list()) {
            if (scenelistBean.getScene_uuid().equals(sceneId)) {
                name = scenelistBean.getScene_name();
                break;
            }
        }
        return TextUtils.isEmpty(name) ? "未绑定" : name;
    }

    /**
     * Uses the matching endpoint's devname as given. The "灯" plus index fallback, e.g. "灯3" for
     * index 3, applies only when no endpoint has that index.
     */
    private String getDevName(int index) {
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "灯" + index;
        }

        for (DevicePropertyBean.EndpointsBean endpointsBean : endpoints) {
            if (endpointsBean.getIndex() == index) {
                return endpointsBean.getDevname();
            }
        }

        return "灯" + index;
    }

    /**
     * index is zero-based: endpoint index + 1 supplies the current state and is sent. Tapping
     * light2 reads and sets endpoint 2.
     */
    private void controlDevice(int index) {
        String user_type = SharedPreUtil.getString(context, "userType", "");
        String devEdit = SharedPreUtil.getString(context, "ismodify", "");
        // User type "2" with ismodify "0" may not control the device, so the tap is dropped with
        // no send and no snapshot.
        if (user_type.equals("2") && devEdit.equals("0")) {
            return;
        } else {
            // Config.notDoubleChick gates rapid repeat taps; when it returns false nothing is
            // sent.
            if (Config.notDoubleChick()) {
                if (devicelistBean.getEndpoints() != null) {
                    try {
                        // The snapshot is taken before setIndex and setValue below change the live
                        // bean, so a failed reply restores the values from before this tap. If
                        // clone throws, preBean keeps its earlier value.
                        preBean = devicelistBean.clone();
                        preBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
                        Logger.d("Logger", "LightControlScenePanelHolder_clone:onClick:" + new Gson().toJson(preBean));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    int curState = 0;

                    try {
                        // Read as setUI shows it. A NullPointerException while reading leaves
                        // curState at 0, so the command sends 1.
                        curState = getCurValue(index + 1, 0);
                    } catch (NullPointerException e) {
                    }

                    EventBus.getDefault().post(new AnyEventTypeSecond(10106, REQUEST_TIMEOUT));
                    isOneself = true;


                    int req = Utils.getReq();
                    // Only a current value of 1 turns the endpoint off; 0, -1 or a failed read all
                    // send 1. Example: endpoint 3 reading "1.0" sends 0.
                    int nextState = curState == 1 ? 0 : 1;
                    List<DevicePropertyBean.EndpointsBean> endpointsBeans = new ArrayList<>(1);
                    DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
                    endpointsBean.setIndex(index + 1);
                    endpointsBean.setOnoff(nextState);//在这里赋值
                    List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeans = new ArrayList<>();
                    DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpropbean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                    endpropbean.setValue(nextState);
                    // Property type 0 is the type getCurValue reads for these endpoints, so the
                    // sent state lines up with what setUI shows.
                    endpropbean.setProperty_type(0);
                    propertiesBeans.add(endpropbean);
                    endpointsBean.setProperties(propertiesBeans);
                    endpointsBeans.add(endpointsBean);

                    // The live bean itself also carries the target index and value, which
                    // ActionUtil.controlDevice receives alongside the one-endpoint list.
                    devicelistBean.setIndex(index + 1);
                    devicelistBean.setValue(nextState);
                    JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, endpointsBeans, req, "device/property_set");
                    byte[] message = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
                    TaskCenter.sharedCenter().send(message, devicelistBean.getGwno() + devicelistBean.getGwtype());
                    // Here the topic comes from the gateway type and number fields, unlike the
                    // substring split in requestAllSceneData.
                    String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                    // The MQTT payload is saved under "mqttmsg" even when it isn't published.
                    SharedPreUtil.saveString(context, "mqttmsg", mqttMsg);
                    if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                        MqttUtil.getInstance().publish(mqttMsg, true, 0);
                    }
                }
            }
        }
    }

    /**
     * Reads the first property of the endpoint with this index. Returns -1 when the bean or its
     * endpoints are missing, and 0 when no endpoint has the index or its first property isn't of
     * the asked type. Otherwise it parses the value as a double and truncates it. Example: "1.0"
     * gives 1 and "" gives 0, while non-numeric text throws NumberFormatException.
     */
    private int getCurValue(int index, int property_type) {
        if (devicelistBean == null) {
            return -1;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return -1;
        }
        for (DevicePropertyBean.EndpointsBean endpoint : endpoints) {
            if (endpoint.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean =
                        endpoint.getProperties().get(0);
                if (propertiesBean.getProperty_type() == property_type) {
                    String value = propertiesBean.getValue().toString();
                    value = TextUtils.isEmpty(value) ? "0" : value;
                    return (int) Double.parseDouble(value);
                }
            }
        }
        return 0;
    }

    /**
     * One handler per holder, so each row runs its own countdown.
     */
    public MyHandler mH = new MyHandler(this);
    /**
     * Set by requestAllSceneData, and cleared by the countdown's last tick or by any
     * scene/sync_reply.
     */
    public boolean isLoading = false;
    /**
     * REQUEST_TIMEOUT is a countdown tick and REQUEST_TIMEOUT_CLOSE resets the countdown.
     * REQUEST_TIMEOUT_COUNT is the number of one-second ticks before isLoading clears.
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT_COUNT = 15;

    /**
     * Holds the holder only weakly, so a pending delayed tick doesn't keep a dropped row in
     * memory.
     */
    public static class MyHandler extends Handler {
        public WeakReference<Panel42Holder> weakReference;
        /**
         * Ticks left. It is shared by every request of this holder and reset to 15 when the
         * countdown ends or is closed.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(Panel42Holder holder) {
            weakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // If the holder has been collected, the message is ignored and no further tick is
            // posted, which ends the countdown.
            Panel42Holder panelHolder = weakReference.get();
            if (panelHolder == null) {
                return;
            }
            switch (msg.what) {
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
                case REQUEST_TIMEOUT:
                    // Trace: the first tick comes at once and takes count from 15 to 14. Each
                    // later tick, a second apart, lowers it by one until the tick at count 0,
                    // about 15 seconds in, resets it and clears isLoading.
                    if (count > 0) {
                        Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                        count--;
                        sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    } else {
                        count = REQUEST_TIMEOUT_COUNT;
                        panelHolder.isLoading = false;
                    }
                    break;
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so views are updated there and mH is called
     * from there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "device/property_set_reply":
                if (!isOneself) {
                    return;
                }
                isOneself = false;
                Logger.d("Logger", "LightControlScenePanelHolder_data:EventBus:" + new Gson().toJson((ReportBean) event.obj));
                // A non-zero code swaps the pre-send snapshot back in. Either way the row is
                // redrawn through onOwnRefreshView, which also starts a new scene request unless
                // one is loading.
                if (event.getCode() != 0) {
                    this.devicelistBean = this.preBean;
                }
                onOwnRefreshView(this.devicelistBean);
                break;
            // Handled without any ownership check, so every registered holder of this type stores
            // the list, whichever one asked for it.
            case "scene/sync_reply":
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }

                if (event.getCode() == 0) {
                    // handleMessage is called directly rather than posted, so the countdown resets
                    // within this call. The pending tick was removed above, so no stale tick
                    // restarts it.
                    mH.handleMessage(mH.obtainMessage(REQUEST_TIMEOUT_CLOSE));
                    isLoading = false;
                    sceneListGetBean = (SceneListGetBean) event.getObj();
                    setUI();
                } else {
                    // On a non-zero code the previous scene list and slots stay as they were.
                    // isLoading still clears, so the next refresh can ask again.
                    mH.handleMessage(mH.obtainMessage(REQUEST_TIMEOUT_CLOSE));
                    isLoading = false;
                }
                break;
        }

    }

    public Panel42Holder(Context context, ViewGroup group, BaseAdapterRV rv, int itemType) {
        super(context, group, rv, itemType, R.layout.item_group_panel42_holder);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Buttons light1, light2, scene1 and scene2 pass 0 to 3, which controlDevice turns into
        // endpoints 1 to 4.
        if (viewId == R.id.light1) {
                controlDevice(0);
        } else if (viewId == R.id.light2) {
                controlDevice(1);
        } else if (viewId == R.id.scene1) {
                controlDevice(2);
        } else if (viewId == R.id.scene2) {
                controlDevice(3);
        } else if (viewId == R.id.scene3) {
                // Scene slots 3 and 4 use endpoints 5 and 6 and act only when that slot is bound.
                if (isBinding(5)) {
                    setScene(getSceneId(5));
                }
        } else if (viewId == R.id.scene4) {
                if (isBinding(6)) {
                    setScene(getSceneId(6));
                }
        }
    }

    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        // Checked first because EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Off the bus while the row is detached, so dropped rows and their context can be freed.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Panel42Holder.this)) {
                    EventBus.getDefault().register(Panel42Holder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(Panel42Holder.this)) {
                    EventBus.getDefault().unregister(Panel42Holder.this);
                }
            }
        });
        mViewContent = view.findViewById(R.id.ll_content);
        view.findViewById(R.id.light1).setOnClickListener(this);
        view.findViewById(R.id.light2).setOnClickListener(this);
        view.findViewById(R.id.scene1).setOnClickListener(this);
        view.findViewById(R.id.scene2).setOnClickListener(this);
        view.findViewById(R.id.scene3).setOnClickListener(this);
        view.findViewById(R.id.scene4).setOnClickListener(this);

        iv_open_1 = view.findViewById(R.id.iv_open_1);
        iv_open_2 = view.findViewById(R.id.iv_open_2);
        iv_stop_1 = view.findViewById(R.id.iv_stop_1);
        iv_stop_2 = view.findViewById(R.id.iv_stop_2);
        // The iv_close_1 and iv_close_2 views become the scene icons for endpoints 5 and 6.
        iv_stop_3 = view.findViewById(R.id.iv_close_1);
        iv_stop_4 = view.findViewById(R.id.iv_close_2);

        tv_open_1 = view.findViewById(R.id.tv_open);
        tv_open_2 = view.findViewById(R.id.tv_open_2);
        tv_stop1 = view.findViewById(R.id.tv_stop);
        tv_stop2 = view.findViewById(R.id.tv_stop_2);

        tv_stop3 = view.findViewById(R.id.tv_stop3);
        tv_stop4 = view.findViewById(R.id.tv_stop4);

        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        // The bean must be stored first, because requestAllSceneData reads its gateway fields and
        // setUI draws from it. setUI then runs at once with whatever scene list is already held,
        // and the reply redraws later.
        this.devicelistBean = devicelistBean;
        requestAllSceneData();
        Logger.d("Logger", "LightControlScenePanelHolder_log:onOwnRefreshView:" + new Gson().toJson(devicelistBean));
        itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        setUI();
    }
}
