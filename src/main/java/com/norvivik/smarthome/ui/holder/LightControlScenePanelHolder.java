/*
 * Shows a device panel row with two light toggles and four scene slots, and keeps it in step with
 * the gateway. onOwnRefreshView stores the device bean, asks the gateway for its scene list over
 * TCP and MQTT, and draws the lights. setUI labels slots 3 to 6 from the scene list later, once
 * scene/sync_reply arrives. A light tap copies the bean into preBean and sends a
 * device/property_set toggle; the matching property_set_reply either redraws the bean as sent or
 * puts the copy back. EventBus registration follows the view's attach and detach, and MyHandler
 * runs a countdown of about fifteen seconds that frees isLoading if no scene reply comes.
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
 * 智灯控制面板holder
 */
public class LightControlScenePanelHolder extends BaseDeviceHolder implements View.OnClickListener {
    public LinearLayout mViewContent;
    /**
     * Device bean from the last onOwnRefreshView call; every lookup here reads it, and
     * controlDevice also writes its index and value.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Clone of devicelistBean with deep-copied endpoints, taken just before a toggle is sent; a
     * non-zero property_set_reply feeds it back through onOwnRefreshView, so the panel shows the
     * state from before the tap.
     */
    public DevicePropertyBean.DevicelistBean preBean;
    /**
     * Scene list from the latest successful scene/sync_reply; null until then, and setUI skips the
     * scene slots while it is null.
     */
    public SceneListGetBean sceneListGetBean;
    public ImageView iv_open_1;
    public ImageView iv_open_2;
    /**
     * The four scene slot views are named stop 1 to 4; slots 3 and 4 bind to the iv_close_1 and
     * iv_close_2 ids in onFindViews.
     */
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
     * 请求超时与限时阈值
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    /**
     * Number of one-second ticks MyHandler counts down before giving up on a scene/sync reply;
     * REQUEST_TIMEOUT and REQUEST_TIMEOUT_CLOSE are its message codes.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    /**
     * Holds the holder only through a weak reference, so queued countdown messages do not keep it
     * reachable; one handler and one count serve every request this holder makes.
     */
    public MyHandler mH = new MyHandler(this);

    /**
     * True from sending scene/sync until a reply or the end of the countdown; while it is true
     * requestAllSceneData sends nothing, so repeated refreshes do not stack requests.
     */
    public boolean isLoading = false;
    /**
     * Every property_set_reply posted on the bus reaches this subscriber, so this flag marks that
     * the pending reply belongs to a command this holder sent.
     */
    public boolean isOneself = false;

    public LightControlScenePanelHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int type) {
        super(context, parent, adapter, type, R.layout.item_light_control_scene_mix_panel_holder);
    }

    /**
     * 控制
     */
    private void controlDevice(int index) {
        // Control is skipped only when userType is "2" and ismodify is "0"; any other pair,
        // including missing values read as "", goes ahead.
        final String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        if (!userType.equals("2") || !ismodify.equals("0")) {
            // When Config.notDoubleChick returns false the tap is dropped and nothing is sent.
            if (Config.notDoubleChick()) {
                // Without endpoints no toggle can be built, so the tap ends here before any state
                // changes.
                if (devicelistBean.getEndpoints() == null) return;
                try {
                    // The clone is a separate bean with its own copy of the endpoints, so later
                    // changes to devicelistBean or its endpoints do not reach it. If cloning
                    // throws, preBean keeps whatever it held before.
                    preBean = devicelistBean.clone();
                    preBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
                    Logger.d("Logger", "LightControlScenePanelHolder_clone:onClick:" + new Gson().toJson(preBean));
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Stays 0 when the read below fails, which makes the tap send 1.
                int curValue = 0;
                try {
                    // Reads by list position, not by endpoint index as getCurValue does. A null
                    // or a missing endpoint or property is caught; a non-numeric value still
                    // throws.
                    DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(index);
                    DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = endpointsBean.getProperties().get(0);
                    String valueStr = epb.getValue().toString();
                    if (TextUtils.isEmpty(valueStr)) {
                        valueStr = "0";
                    }
                    // Parsed as a double and then truncated, so "1", "1.0" and "1.7" all give 1.
                    curValue = (int) Double.parseDouble(valueStr);
                } catch (NullPointerException | IndexOutOfBoundsException ignored) {
                }

                // Set only when a command is sent, so the next property_set_reply is handled.
                isOneself = true;
                EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
                // The same request number goes into the JSON body and the MQTT envelope.
                final int req = Utils.getReq();
                // Toggle rule: a current 1 sends 0; any other value, such as 0, 2 or -1, sends 1.
                final int targetValue = (curValue == 1 ? 0 : 1);
                List<DevicePropertyBean.EndpointsBean> epbList = new ArrayList<>(1);
                DevicePropertyBean.EndpointsBean epb = new DevicePropertyBean.EndpointsBean();
                // Endpoint indexes start at 1 and button positions at 0: light1 passes 0 and
                // targets endpoint 1, light2 passes 1 and targets endpoint 2.
                epb.setIndex(index + 1);
                epb.setOnoff(targetValue);
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                property.setValue(targetValue);
                // Property type 0 is the one setUI reads back through getCurValue(index, 0) to
                // decide whether a light is shown as on.
                property.setProperty_type(0);
                properties.add(property);
                epb.setProperties(properties);
                epbList.add(epb);
                // The shared bean itself is stamped with the target index and value before
                // ActionUtil builds the command from it; on a failed reply preBean replaces it.
                devicelistBean.setIndex(index + 1);
                devicelistBean.setValue(targetValue);
                JSONObject json = ActionUtil.controlDevice(devicelistBean, epbList, req, "device/property_set");
                //Tcp局域网
                byte[] msg = SocketSendMessageUtils.setConversion(json.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
                TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());
                //Mqtt
                String message = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                SharedPreUtil.saveString(context, "mqttmsg", message);
                // Published only when Config.isWifiConnected returns true for this gateway key;
                // the TCP send above has no such check.
                if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(message, true, 0);
                }
            }
        }
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean bean) {
        this.devicelistBean = bean;
        // Every refresh, including those made from property_set_reply, asks for the scene list
        // again unless a request is still loading.
        requestAllSceneData();
        Logger.d("Logger", "LightControlScenePanelHolder_log:onOwnRefreshView:" + new Gson().toJson(bean));
        itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        // On the first pass sceneListGetBean is still null, so only the two lights are drawn; the
        // scene slots wait for scene/sync_reply.
        setUI();
    }


    @Override
    public void onFindViews(View itemView) {
        super.onFindViews(itemView);
        //注册
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(LightControlScenePanelHolder.this)) {
                    EventBus.getDefault().register(LightControlScenePanelHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(LightControlScenePanelHolder.this)) {
                    EventBus.getDefault().unregister(LightControlScenePanelHolder.this);
                }
            }
        });

        mViewContent = itemView.findViewById(R.id.ll_content);
        // light1 and light2 toggle endpoints 1 and 2; scene1 to scene4 act on endpoints 3 to 6, as
        // onClick maps them.
        itemView.findViewById(R.id.light1).setOnClickListener(this);
        itemView.findViewById(R.id.light2).setOnClickListener(this);

        itemView.findViewById(R.id.scene1).setOnClickListener(this);
        itemView.findViewById(R.id.scene2).setOnClickListener(this);
        itemView.findViewById(R.id.scene3).setOnClickListener(this);
        itemView.findViewById(R.id.scene4).setOnClickListener(this);


        iv_open_1 = itemView.findViewById(R.id.iv_open_1);
        iv_open_2 = itemView.findViewById(R.id.iv_open_2);
        iv_stop_1 = itemView.findViewById(R.id.iv_stop_1);
        iv_stop_2 = itemView.findViewById(R.id.iv_stop_2);
        iv_stop_3 = itemView.findViewById(R.id.iv_close_1);
        iv_stop_4 = itemView.findViewById(R.id.iv_close_2);
        tv_open_1 = itemView.findViewById(R.id.tv_open);
        tv_open_2 = itemView.findViewById(R.id.tv_open_2);
        tv_stop1 = itemView.findViewById(R.id.tv_stop);
        tv_stop2 = itemView.findViewById(R.id.tv_stop_2);
        tv_stop3 = itemView.findViewById(R.id.tv_stop3);
        tv_stop4 = itemView.findViewById(R.id.tv_stop4);
        mViewContent.setVisibility(View.VISIBLE);

        arrow_two.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A scene button acts only when isBinding finds a scene bound to its endpoint; getSceneId
        // then reads the bound id from the same endpoint.
        if (id == R.id.light1) {
            controlDevice(0);
        } else if (id == R.id.light2) {
            controlDevice(1);
        } else if (id == R.id.scene1) {
            if (isBinding(3)) {
                setScene(getSceneId(3));
            }
        } else if (id == R.id.scene2) {
            if (isBinding(4)) {
                setScene(getSceneId(4));
            }
        } else if (id == R.id.scene3) {
            if (isBinding(5)) {
                setScene(getSceneId(5));
            }
        } else if (id == R.id.scene4) {
            if (isBinding(6)) {
                setScene(getSceneId(6));
            }
        }
    }

    /**
     * Finds the endpoint with this index and tests its first property: bound means property type
     * 18 with a non-empty value. A null bean, empty endpoints, no match or another type all give
     * false; an endpoint with an empty property list throws.
     */
    private boolean isBinding(int index) {
        if (devicelistBean == null) return false;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return false;
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
                if (epb.getProperty_type() == 18) {
                    return !TextUtils.isEmpty(epb.getValue().toString());
                }
            }
        }
        return false;
    }

    /**
     * Returns the first property value of the endpoint with this index as a string, without
     * checking its type; "" when the bean, the endpoints or a match is missing.
     */
    private String getSceneId(int index) {
        if (devicelistBean == null) return "";
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return "";
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
                return epb.getValue().toString();
            }
        }
        return "";
    }

    private void setScene(String sceneId) {

    }

    /**
     * Delivered on the main thread, so setUI can change views directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "device/property_set_reply": {
                if (!isOneself) {
                    return;
                }
                // Cleared before redrawing, so only the first reply after a tap is handled.
                isOneself = false;
                Logger.d("Logger", "LightControlScenePanelHolder_data:EventBus:" + new Gson().toJson((ReportBean) anyEventType.obj));
                // Code 0 keeps the bean as sent and redraws it; any other code redraws preBean,
                // and onOwnRefreshView then makes that copy the current devicelistBean.
                if (anyEventType.getCode() == 0) {
                    onOwnRefreshView(devicelistBean);
                } else {
                    onOwnRefreshView(preBean);
                }
                break;
            }
            case "scene/sync_reply": {
                // Any reply, successful or not, stops the timeout countdown and releases
                // isLoading here.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                if (anyEventType.getCode() == 0) {
                    // The close message also resets the handler's count to 15 for the next
                    // request.
                    mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                    isLoading = false;
                    sceneListGetBean = (SceneListGetBean) anyEventType.getObj();
                    setUI();
                } else {
                    // On failure only the count is reset; sceneListGetBean keeps its last value,
                    // so the slots keep showing the previous scene list.
                    mH.count = REQUEST_TIMEOUT_COUNT;
                    isLoading = false;
                }
                break;
            }
        }
    }

    /**
     * 获取灯的名字
     */
    private String getDevName(int index) {
        // Returns the devname of the endpoint with this index, or "灯" plus the index when there
        // are no endpoints or no match, so index 2 gives 灯2. devicelistBean must already be set.
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return "灯" + index;
        for (DevicePropertyBean.EndpointsBean endpointsBean : endpoints) {
            if (endpointsBean.getIndex() == index) {
                return endpointsBean.getDevname();
            }
        }
        return "灯" + index;
    }

    /**
     * Returns -1 with no bean or no endpoints, 0 when no endpoint has this index or its first
     * property has another type, and otherwise the value truncated to int. An empty value reads as
     * 0; setUI treats only 1 as on.
     */
    private int getCurValue(int index, int propertyType) {
        if (devicelistBean == null) return -1;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return -1;
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
                if (epb.getProperty_type() == propertyType) {
                    String str = epb.getValue().toString();
                    if (TextUtils.isEmpty(str)) {
                        str = "0";
                    }
                    return (int) Double.parseDouble(str);
                }
            }
        }
        return 0;
    }

    /**
     * Looks up the scene name by uuid in sceneListGetBean, which must be non-null; no match or an
     * empty name gives 未绑定.
     */
    private String getName(String sceneId) {
        String sceneName = "";
        for (SceneListGetBean.ScenelistBean bean : sceneListGetBean.getScene_list()) {
            if (bean.getScene_uuid().equals(sceneId)) {
                sceneName = bean.getScene_name();
                break;
            }
        }
        if (TextUtils.isEmpty(sceneName)) sceneName = "未绑定";
        return sceneName;
    }

    /**
     * 更新UI
     */
    private void setUI() {
        // The lights come first because they need no scene list; both are read as property type 0
        // on endpoints 1 and 2.
        boolean open1 = getCurValue(1, 0) == 1;
        boolean open2 = getCurValue(2, 0) == 1;
        iv_open_1.setSelected(open1);
        iv_open_2.setSelected(open2);
        tv_open_1.setText(getDevName(1));
        tv_open_2.setText(getDevName(2));
        // Without the scene list or the endpoints, the scene slots keep whatever text and image
        // they showed last.
        if (sceneListGetBean == null || devicelistBean == null) return;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return;


        // Endpoints 3 to 6 keep a scene uuid in their first property; each slot label shows the
        // matching scene's name.
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
            if (bean.getIndex() == 3) {
                tv_stop1.setText(getName(epb.getValue().toString()));
            } else if (bean.getIndex() == 4) {
                tv_stop2.setText(getName(epb.getValue().toString()));
            } else if (bean.getIndex() == 5) {
                tv_stop3.setText(getName(epb.getValue().toString()));
            } else if (bean.getIndex() == 6) {
                tv_stop4.setText(getName(epb.getValue().toString()));
            }
        }
        // Second pass for the icons: the scene's scene_type picks the image, and a uuid that is
        // not in the list gives -1 and the default icon.
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
            if (bean.getIndex() == 3) {
                iv_stop_1.setImageDrawable(getDrawable(getSceneType(epb.getValue().toString())));
            } else if (bean.getIndex() == 4) {
                iv_stop_2.setImageDrawable(getDrawable(getSceneType(epb.getValue().toString())));
            } else if (bean.getIndex() == 5) {
                iv_stop_3.setImageDrawable(getDrawable(getSceneType(epb.getValue().toString())));
            } else if (bean.getIndex() == 6) {
                iv_stop_4.setImageDrawable(getDrawable(getSceneType(epb.getValue().toString())));
            }
        }
    }

    /**
     * 发送请求
     */
    private void requestAllSceneData() {
        // Only one scene/sync is in flight at a time; the reply or the end of MyHandler's
        // countdown clears the flag again.
        if (isLoading) return;
        isLoading = true;
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        // Starts the countdown at once; MyHandler then ticks once a second.
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int req = Utils.getReq();
        String gwtCode = devicelistBean.getGwno() + devicelistBean.getGwtype();
        JSONObject json = ActionUtil.normalAction(req, "scene/sync");
        //Tcp局域网
        byte[] msg = SocketSendMessageUtils.setConversion(json.toString(), gwtCode, "scene/sync");
        TaskCenter.sharedCenter().send(msg, gwtCode);
        //Mqtt
        String message = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + gwtCode.substring(8) + "/" + gwtCode.substring(0, 8) + "/");
        if (Config.isWifiConnected(context, gwtCode)) {
            MqttUtil.getInstance().publish(message, true, 0);
        }
    }

    /**
     * Returns the scene_type of the scene with this uuid, or -1 when none matches;
     * sceneListGetBean must be non-null.
     */
    private int getSceneType(String sceneId) {
        int type = -1;
        for (SceneListGetBean.ScenelistBean bean : sceneListGetBean.getScene_list()) {
            if (bean.getScene_uuid().equals(sceneId)) {
                type = bean.getScene_type();
                break;
            }
        }
        return type;
    }

    /**
     * Scene types 0 to 9 each get their own icon; any other value, including the -1 for an unknown
     * scene, gets ic_scene_state2.
     */
    private Drawable getDrawable(int type) {
        Drawable logo = null;
        if (type == 0) {
            logo = context.getResources().getDrawable(R.mipmap.home_back2);
        } else if (type == 1) {
            logo = context.getResources().getDrawable(R.mipmap.home_out2);
        } else if (type == 2) {
            logo = context.getResources().getDrawable(R.mipmap.home_read2);
        } else if (type == 3) {
            logo = context.getResources().getDrawable(R.mipmap.home_dinner2);
        } else if (type == 4) {
            logo = context.getResources().getDrawable(R.mipmap.home_game2);
        } else if (type == 5) {
            logo = context.getResources().getDrawable(R.mipmap.home_visit2);
        } else if (type == 6) {
            logo = context.getResources().getDrawable(R.mipmap.home_sleep2);
        } else if (type == 7) {
            logo = context.getResources().getDrawable(R.mipmap.home_up2);
        } else if (type == 8) {
            logo = context.getResources().getDrawable(R.mipmap.home_tv2);
        } else if (type == 9) {
            logo = context.getResources().getDrawable(R.mipmap.home_light3);
        } else {
            logo = context.getResources().getDrawable(R.mipmap.ic_scene_state2);
        }
        return logo;
    }

    /**
     * Each REQUEST_TIMEOUT message lowers count and posts itself again one second later; once
     * count reaches 0 it resets count to 15 and clears isLoading. Starting from 15 that takes 15
     * ticks, so isLoading is freed about 15 seconds after the request unless a reply stopped the
     * countdown.
     */
    public static class MyHandler extends Handler {
        public WeakReference<LightControlScenePanelHolder> weakReference;
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(LightControlScenePanelHolder holder) {
            weakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LightControlScenePanelHolder holder = weakReference.get();
            // Once the holder has been collected, the chain of messages ends here without another
            // post.
            if (holder == null) return;
            switch (msg.what) {
                case REQUEST_TIMEOUT: {
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        holder.isLoading = false;
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                }
                // Stops the countdown and sets count back to 15 for the next request.
                case REQUEST_TIMEOUT_CLOSE: {
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
                }
            }
        }
    }
}
