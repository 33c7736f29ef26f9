/*
 * Drives a list row for a wall panel with three on/off switch channels (endpoints 1 to 3) and
 * three scene keys (endpoints 4 to 6). Each refresh stores the device bean and asks the gateway
 * for its scene list over TCP and, when Config.isWifiConnected allows, over MQTT. It then draws
 * switch states and names. Scene labels and icons are drawn only after a scene/sync_reply has
 * stored sceneListGetBean. A tap on a switch snapshots the bean into preBean, sets isOneself and
 * sends a device/property_set toggle, and the matching reply either keeps the bean or restores the
 * snapshot before redrawing. MyHandler runs a one-second countdown that blocks overlapping scene
 * syncs through the shared isLoading flag.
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
 * 三个开关、三个场景按键的面板
 */
public class Panel33Holder extends BaseDeviceHolder implements View.OnClickListener {
    public LinearLayout mViewContent; //整体内容

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates the holder. It keeps the holder only through a WeakReference, so queued delayed
     * ticks do not keep a dropped row reachable.
     */
    public MyHandler mH = new MyHandler(this);

    /**
     * Message codes for MyHandler: REQUEST_TIMEOUT is one countdown tick, and
     * REQUEST_TIMEOUT_CLOSE ends the countdown after a successful reply. REQUEST_TIMEOUT_COUNT is
     * the number of one-second ticks before isLoading is cleared.
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT_COUNT = 15;

    /**
     * True from a sync request until the countdown expires or a reply arrives.
     */
    public boolean isLoading = false;

    public static class MyHandler extends Handler {
        public WeakReference<Panel33Holder> weakReference;
        /**
         * Remaining ticks, shared across messages. It is restored to 15 when the countdown
         * expires, on REQUEST_TIMEOUT_CLOSE, and directly by a failed scene/sync_reply.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(Panel33Holder holder) {
            this.weakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Panel33Holder holder = weakReference.get();
            if (holder == null) {
                return;
            }
            switch (msg.what) {
                // The first tick arrives at once with count 15. Each tick logs, decrements and
                // reschedules itself one second later, so at 0 s count goes from 15 to 14 and at
                // 14 s from 1 to 0. The tick at 15 s sees 0, restores 15 and clears isLoading
                // without rescheduling, which ends the chain.
                case REQUEST_TIMEOUT:
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        holder.isLoading = false;
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                // Sent on a successful sync reply. It resets the count, drops any pending tick and
                // clears isLoading, so the next countdown starts from 15.
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    holder.isLoading = false;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }

    /**
     * Views are named by layout id, not by role. iv_open_1, iv_stop_1 and iv_stop_3 show switch
     * endpoints 1, 2 and 3. iv_open_2, iv_stop_2 and iv_stop_4 show the scene icons of endpoints
     * 4, 5 and 6. The text views below follow the same split.
     */
    public ImageView iv_open_1;
    public ImageView iv_open_2;
    public ImageView iv_stop_1;
    public ImageView iv_stop_2;
    public ImageView iv_stop_3;
    public ImageView iv_stop_4;

    public TextView tv_open_1;
    public TextView tv_open_2;
    public TextView tv_stop1;
    public TextView tv_stop2;
    public TextView tv_stop3;
    public TextView tv_stop4;

    /**
     * Inflates item_group_panel33_holder through the base holder, which then calls onFindViews.
     */
    public Panel33Holder(final Context context, ViewGroup parentView, BaseAdapterRV adapter, int position) {
        super(context, parentView, adapter, position, R.layout.item_group_panel33_holder);
    }

    @Override
    public void onFindViews(View rootView) {
        // Registering here as well as on attach lets the holder receive replies as soon as its
        // views are found. The isRegistered checks avoid the exception EventBus throws when a
        // subscriber registers twice.
        super.onFindViews(rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Off the bus while the row is detached, so dropped rows and their context can be freed.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Panel33Holder.this)) {
                    EventBus.getDefault().register(Panel33Holder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(Panel33Holder.this)) {
                    EventBus.getDefault().unregister(Panel33Holder.this);
                }
            }
        });
        mViewContent = rootView.findViewById(R.id.ll_content);

        // All six tap targets share onClick, which maps each view id to an endpoint index.
        rootView.findViewById(R.id.light1).setOnClickListener(this);
        rootView.findViewById(R.id.light2).setOnClickListener(this);
        rootView.findViewById(R.id.scene1).setOnClickListener(this);
        rootView.findViewById(R.id.scene2).setOnClickListener(this);
        rootView.findViewById(R.id.scene3).setOnClickListener(this);
        rootView.findViewById(R.id.scene4).setOnClickListener(this);

        iv_open_1 = rootView.findViewById(R.id.iv_open_1);
        iv_open_2 = rootView.findViewById(R.id.iv_open_2);
        iv_stop_1 = rootView.findViewById(R.id.iv_stop_1);
        iv_stop_2 = rootView.findViewById(R.id.iv_stop_2);
        iv_stop_3 = rootView.findViewById(R.id.iv_close_1);
        iv_stop_4 = rootView.findViewById(R.id.iv_close_2);

        tv_open_1 = rootView.findViewById(R.id.tv_open);
        tv_open_2 = rootView.findViewById(R.id.tv_open_2);
        tv_stop1 = rootView.findViewById(R.id.tv_stop);
        tv_stop2 = rootView.findViewById(R.id.tv_stop_2);
        tv_stop3 = rootView.findViewById(R.id.tv_stop3);
        tv_stop4 = rootView.findViewById(R.id.tv_stop4);


        // Applied on every bind: the content block is forced visible and arrow_two is hidden.
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
    }

    /**
     * isOneself is set by controlDevice and consumed by the next device/property_set_reply, so
     * replies arriving while it is false are ignored. preBean is the deep copy of the bean taken
     * just before that command.
     */
    public boolean isOneself = false;
    public DevicePropertyBean.DevicelistBean preBean;

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean bean) {
        // Stored first because requestAllSceneData and setUI both read devicelistBean.
        this.devicelistBean = bean;

        requestAllSceneData();

        Logger.d("Logger", "LightControlScenePanelHolder_log:onOwnRefreshView:" + new Gson().toJson(bean));
        itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        setUI();
    }

    private void requestAllSceneData() {
        // Only one scene sync may be in flight. Further refreshes return here until the countdown
        // expires or a reply clears isLoading.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Any queued tick is removed before the first tick is sent, so only one countdown chain
        // runs.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);

        int req = Utils.getReq();
        // The gateway id is gwno followed by gwtype. It keys the TCP connection and is split again
        // for the MQTT topic below.
        String id = devicelistBean.getGwno() + devicelistBean.getGwtype();

        JSONObject mObject = ActionUtil.normalAction(req, "scene/sync");
        byte[] bytes = SocketSendMessageUtils.setConversion(mObject.toString(), id, "scene/sync");
        TaskCenter.sharedCenter().send(bytes, id);
        // The topic splits the id at character 8, giving /cloud/ + everything after it + / + the
        // first 8 characters + /. An id shorter than 8 characters makes substring throw.
        String cmd = SocketSendMessageUtils.setConversionMqtt(mObject, req,
                "/cloud/" + id.substring(8) + "/" + id.substring(0, 8) + "/");
        if (Config.isWifiConnected(context, id)) {
            MqttUtil.getInstance().publish(cmd, true, 0);
        }
    }

    public DevicePropertyBean.DevicelistBean devicelistBean;

    private void setUI() {

        // Switch channels are drawn from devicelistBean alone. The scene part below also needs
        // sceneListGetBean, so until the first successful sync only switches and their names
        // update.
        int curLight1 = getCurValue(1, 0);
        int curLight2 = getCurValue(2, 0);
        int curLight3 = getCurValue(3, 0);

        // Only a value of 1 shows as on. A 0, the -1 returned when there is no bean, or any other
        // number shows as off.
        boolean switch1 = curLight1 == 1;
        boolean switch2 = curLight2 == 1;
        boolean switch3 = curLight3 == 1;

        iv_open_1.setSelected(switch1);
        iv_stop_1.setSelected(switch2);
        iv_stop_3.setSelected(switch3);

        tv_open_1.setText(getDevName(1));
        tv_stop1.setText(getDevName(2));
        tv_stop3.setText(getDevName(3));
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
        // There are two passes over the same endpoints: the first sets scene names, the second
        // sets icons. Each pass reads only the first property of an endpoint as a scene uuid, so
        // every endpoint is expected to carry at least one property.
        for (DevicePropertyBean.EndpointsBean endpointsBean : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean mBport
                    = endpointsBean.getProperties().get(0);
            if (endpointsBean.getIndex() == 4) {
                String uuid = mBport.getValue().toString();
                tv_open_2.setText(getName(uuid));
            } else if (endpointsBean.getIndex() == 5) {
                tv_stop2.setText(getName(mBport.getValue().toString()));
            } else if (endpointsBean.getIndex() == 6) {
                tv_stop4.setText(getName(mBport.getValue().toString()));
            }
        }
        for (DevicePropertyBean.EndpointsBean endpointsBean : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean mBport
                    = endpointsBean.getProperties().get(0);
            if (endpointsBean.getIndex() == 4) {
                int type = getSceneType(mBport.getValue().toString());
                Drawable drawable = getDrawable(type);
                iv_open_2.setImageDrawable(drawable);
            } else if (endpointsBean.getIndex() == 5) {
                int type = getSceneType(mBport.getValue().toString());
                Drawable drawable = getDrawable(type);
                iv_stop_2.setImageDrawable(drawable);
            } else if (endpointsBean.getIndex() == 6) {
                int type = getSceneType(mBport.getValue().toString());
                Drawable drawable = getDrawable(type);
                iv_stop_4.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Maps scene_type values 0 to 9 to their own icons. Anything else, including the -1 that
     * getSceneType returns for an unknown uuid, gets ic_scene_state2.
     */
    private Drawable getDrawable(int type) {
        Drawable drawable = null;
        if (type == 0) {
            drawable = context.getResources().getDrawable(R.mipmap.home_back2);
        } else if (type == 1) {
            drawable = context.getResources().getDrawable(R.mipmap.home_out2);
        } else if (type == 2) {
            drawable = context.getResources().getDrawable(R.mipmap.home_read2);
        } else if (type == 3) {
            drawable = context.getResources().getDrawable(R.mipmap.home_dinner2);
        } else if (type == 4) {
            drawable = context.getResources().getDrawable(R.mipmap.home_game2);
        } else if (type == 5) {
            drawable = context.getResources().getDrawable(R.mipmap.home_visit2);
        } else if (type == 6) {
            drawable = context.getResources().getDrawable(R.mipmap.home_sleep2);
        } else if (type == 7) {
            drawable = context.getResources().getDrawable(R.mipmap.home_up2);
        } else if (type == 8) {
            drawable = context.getResources().getDrawable(R.mipmap.home_tv2);
        } else if (type == 9) {
            drawable = context.getResources().getDrawable(R.mipmap.home_light3);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.ic_scene_state2);
        }
        return drawable;
    }

    /**
     * Linear search of the stored scene list by uuid, where the first match wins. A missing uuid
     * and an empty scene name both give the fixed label 未绑定. Callers must have a non-null
     * sceneListGetBean, which setUI checks.
     */
    private String getName(String uuid) {
        String name = "";
        for (SceneListGetBean.ScenelistBean scenelistBean : sceneListGetBean.getScene_list()) {
            if (scenelistBean.getScene_uuid().equals(uuid)) {
                name = scenelistBean.getScene_name();
                break;
            }
        }
        return TextUtils.isEmpty(name) ? "未绑定" : name;
    }

    /**
     * Same search as getName, returning -1 when no scene has this uuid.
     */
    private int getSceneType(String uuid) {
        int type = -1;
        for (SceneListGetBean.ScenelistBean scenelistBean : sceneListGetBean.getScene_list()) {
            if (scenelistBean.getScene_uuid().equals(uuid)) {
                type = scenelistBean.getScene_type();
                break;
            }
        }
        return type;
    }

    /**
     * Returns 灯 plus the index, for example 灯2 for index 2, when no endpoint has that index. On a
     * match the endpoint's devname is returned unchanged. devicelistBean is not checked here;
     * onOwnRefreshView sets it before setUI runs.
     */
    private String getDevName(int index) {
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "灯" + index;
        }
        String name = "灯" + index;
        for (DevicePropertyBean.EndpointsBean epsb : endpoints) {
            if (epsb.getIndex() == index) {
                name = epsb.getDevname();
                break;
            }
        }
        return name;
    }

    /**
     * True only when an endpoint with this index has a first property of type 18 with a non-empty
     * value. An endpoint with the right index but another type is skipped, and the scan goes on to
     * later endpoints.
     */
    private boolean isBinding(int index) {
        if (devicelistBean == null) {
            return false;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return false;
        }
        String value = "";
        for (DevicePropertyBean.EndpointsBean epsb : endpoints) {
            if (epsb.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = epsb.getProperties().get(0);
                if (epb.getProperty_type() == 18) {
                    value = epb.getValue().toString();
                    break;
                }
            }
        }
        return !TextUtils.isEmpty(value);
    }

    /**
     * Unlike isBinding, this does not check the property type. It returns the first property value
     * of the first endpoint with this index, or an empty string when there is none.
     */
    private String getSceneId(int index) {
        if (devicelistBean == null) {
            return "";
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "";
        }
        String value = "";
        for (DevicePropertyBean.EndpointsBean epsb : endpoints) {
            if (epsb.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = epsb.getProperties().get(0);
                value = epb.getValue().toString();
                break;
            }
        }
        return value;
    }

    /**
     * Three kinds of result. It returns -1 when there is no bean or no endpoints, and 0 when no
     * endpoint with this index has a first property of type pro_type. Otherwise it returns the
     * value parsed as a double and truncated, so "1.0" gives 1, "0.9" gives 0 and an empty value
     * gives 0.
     */
    private int getCurValue(int index, int pro_type) {
        if (devicelistBean == null) {
            return -1;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return -1;
        }
        for (DevicePropertyBean.EndpointsBean epsb : endpoints) {
            if (epsb.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = epsb.getProperties().get(0);
                if (epb.getProperty_type() == pro_type) {
                    String value = epb.getValue().toString();
                    return (int) Double.parseDouble(TextUtils.isEmpty(value) ? "0" : value);
                }
            }
        }
        return 0;
    }

    /**
     * Filled only by a successful scene/sync_reply and null until then, which setUI checks before
     * drawing scenes.
     */
    public SceneListGetBean sceneListGetBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "device/property_set_reply": //iot设备设置
                if (!isOneself) {
                    return;
                }
                // Cleared before the redraw, so a later reply is ignored until the next tap.
                isOneself = false;
                Logger.d("Logger", "LightControlScenePanelHolder_data:EventBus:" + new Gson().toJson((ReportBean) event.obj));
                // A nonzero code replaces the bean with the snapshot taken before the command.
                // onOwnRefreshView then redraws and starts another scene sync, which returns early
                // while one is still loading.
                if (event.getCode() != 0) {
                    devicelistBean = preBean;
                }
                onOwnRefreshView(devicelistBean);
                break;
            case "scene/sync_reply":
                // The reply stops the countdown. On success the scene list is stored and the scene
                // labels and icons are redrawn. On failure the count is reset and isLoading is
                // cleared, so the next refresh can retry.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                // On success the list is stored and drawn at once. isLoading is cleared only when
                // the handler processes REQUEST_TIMEOUT_CLOSE.
                if (event.getCode() == 0) {
                    mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                    sceneListGetBean = (SceneListGetBean) event.getObj();
                    setUI();
                } else {
                    mH.count = REQUEST_TIMEOUT_COUNT;
                    isLoading = false;
                }
                break;
        }
    }

    /**
     * Toggles the single switch channel at index. It returns early when the stored userType is "2"
     * with ismodify "0", when Config.notDoubleChick() returns false, or when the bean has no
     * endpoint list.
     */
    private void controlDevice(int index) {

        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");

        if (userType.equals("2") && ismodify.equals("0")) return;
        if (!Config.notDoubleChick()) return;
        List<DevicePropertyBean.EndpointsBean> eps = devicelistBean.getEndpoints();
        if (eps == null) return;
        isOneself = true;
        try {
            // The clone gets a deep-copied endpoint list, so later changes to devicelistBean's
            // endpoints do not reach the snapshot. If cloning throws, preBean keeps its earlier
            // value.
            preBean = devicelistBean.clone();
            preBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
            Logger.d("Logger", "LightControlScenePanelHolder_clone:onClick:" + new Gson().toJson(preBean));
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean =null;

        int curLight = 0;
        try {
            // There is no break, so if several endpoints share the index, the last one's first
            // property wins. A missing endpoint or a null value throws NullPointerException, which
            // is swallowed and leaves curLight at 0.
            for (DevicePropertyBean.EndpointsBean ep : devicelistBean.getEndpoints()) {
                if (ep.getIndex() == index) {
                    endpointsPropertiesBean = ep.getProperties().get(0);
                }
            }
            String value = endpointsPropertiesBean.getValue().toString();
            String curLightStr = TextUtils.isEmpty(value) ? "0" : value;
            curLight = (int) Double.parseDouble(curLightStr);
        } catch (NullPointerException e) {

        }
        int on = 0;
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req = Utils.getReq();
        // Toggle rule: a current value of 1 becomes 0, and anything else becomes 1. For example, 0
        // gives 1, 2 gives 1, and the swallowed exception also gives 1.
        int newvalue = curLight == 1 ? on : (on + 1);

        // The command carries only the target endpoint, with one property of type 0, the same type
        // setUI reads for switch state.
        List<DevicePropertyBean.EndpointsBean> endpointsBeans = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean epb = new DevicePropertyBean.EndpointsBean();
        epb.setIndex(index);
        epb.setOnoff(newvalue);
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epspb = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        epspb.setValue(newvalue);
        epspb.setProperty_type(0);
        properties.add(epspb);
        epb.setProperties(properties);
        endpointsBeans.add(epb);
        JSONObject mObject = ActionUtil.controlDevice(this.devicelistBean, endpointsBeans, req, "device/property_set");
        // The TCP send is always attempted. This MQTT topic is built from gwtype and then gwno.
        // The text is saved under mqttmsg before the Wi-Fi check decides whether it is published.
        byte[] bytes = SocketSendMessageUtils.setConversion(mObject.toString(), (this.devicelistBean.getGwno() + this.devicelistBean.getGwtype()), "device/property_set");
        TaskCenter.sharedCenter().send(bytes, (this.devicelistBean.getGwno() + this.devicelistBean.getGwtype()));
        String cmd = SocketSendMessageUtils.setConversionMqtt(mObject, req, "/cloud/" + this.devicelistBean.getGwtype() + "/" + this.devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(context, "mqttmsg", cmd);
        if (Config.isWifiConnected(context, this.devicelistBean.getGwno() + this.devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(cmd, true, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // light1, scene1 and scene3 toggle switch endpoints 1, 2 and 3. light2, scene2 and scene4
        // act on scene endpoints 4, 5 and 6 only when isBinding finds a type-18 value, which is
        // then passed to setScene.
        int id = v.getId();
        if (id == R.id.light1) {
            controlDevice(1);
        } else if (id == R.id.scene1) {
            controlDevice(2);
        } else if (id == R.id.scene3) {
            controlDevice(3);
        } else if (id == R.id.light2) {
            if (isBinding(4)) {
                setScene(getSceneId(4));
            }
        } else if (id == R.id.scene2) {
            if (isBinding(5)) {
                setScene(getSceneId(5));
            }
        } else if (id == R.id.scene4) {
            if (isBinding(6)) {
                setScene(getSceneId(6));
            }
        }
    }

    private void setScene(String scene) {
    }
}
