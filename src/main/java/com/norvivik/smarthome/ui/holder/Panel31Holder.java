/*
 * Drives one list row for a panel device whose endpoints 1 to 3 are on/off switches and whose
 * endpoint 4 holds a bound scene id. Binding stores the device bean, asks the gateway for its
 * scene list, and draws switch states, names and the scene's label and icon from the bean and the
 * last scene list received. Tapping a switch snapshots the bean into preBean and sends a toggled
 * value over TCP, and over MQTT when Config.isWifiConnected allows it. The matching property reply
 * restores the snapshot on a non-zero code and redraws the row. Replies arrive through EventBus
 * only while the row is attached, and MyHandler's one-second ticks clear isLoading if no scene
 * reply comes within about 15 seconds.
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
 * Several calls share state here: devicelistBean is the last bound bean, preBean is the snapshot
 * used for rollback, isOneself marks a command this holder sent, and isLoading with mH guards the
 * scene request.
 */
public class Panel31Holder extends BaseDeviceHolder implements View.OnClickListener {

    public DevicePropertyBean.DevicelistBean devicelistBean;
    public LinearLayout mViewContent;
    /**
     * Set just before controlDevice sends and cleared by the first property_set_reply handled, so
     * this holder ignores replies to commands it did not send.
     */
    public boolean isOneself = false;
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    /**
     * Number of one-second ticks before a scene request is given up. The first tick is sent at
     * once and count runs 15, 14 ... 0, so the tick that finds 0 arrives about 15 s later.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    public MyHandler mH = new MyHandler(this);

    /**
     * Holds the holder weakly, so queued delayed ticks do not keep a discarded row reachable.
     * Ticks for a holder that has already been collected are dropped.
     */
    public static class MyHandler extends Handler {
        public WeakReference<Panel31Holder> weakReference;
        /**
         * Both message kinds and the reply handler share count, and each path that ends a request
         * puts it back to REQUEST_TIMEOUT_COUNT.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(Panel31Holder holder) {
            weakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Panel31Holder holder = weakReference.get();
            if (holder == null) {
                return;
            }

            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    // The countdown ended with no reply: reset count for the next request and let
                    // requestAllSceneData send again.
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        holder.isLoading = false;
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    // Otherwise count one second and re-post, so only one tick is pending at a
                    // time.
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                case REQUEST_TIMEOUT_CLOSE:
                    // Sent after a successful scene reply; it resets count and drops any tick
                    // still queued, which ends the countdown.
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) removeMessages(REQUEST_TIMEOUT);
                    break;
            }
        }
    }

    public Panel31Holder(Context context, ViewGroup parent,
                         BaseAdapterRV adapterRV, final int actionType) {
        super(context, parent, adapterRV, actionType, R.layout.item_group_panel31_holder);
    }

    @Override
    public void onFindViews(View itemView) {
        super.onFindViews(itemView);

        // EventBus registration follows window attachment, so only rows on screen receive replies.
        // The isRegistered checks stop a repeated attach from registering twice, which EventBus
        // rejects with an exception.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Panel31Holder.this)) {
                    EventBus.getDefault().register(Panel31Holder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(Panel31Holder.this)) {
                    EventBus.getDefault().unregister(Panel31Holder.this);
                }
            }
        });

        mViewContent = itemView.findViewById(R.id.ll_content);
        itemView.findViewById(R.id.light1).setOnClickListener(this);
        itemView.findViewById(R.id.scene1).setOnClickListener(this);
        itemView.findViewById(R.id.scene3).setOnClickListener(this);
        itemView.findViewById(R.id.scene4).setOnClickListener(this);

        // Field names do not follow the view ids: iv_stop_3 and iv_stop_4 are the views iv_close_1
        // and iv_close_2. setUI uses iv_stop_3 for endpoint 3 and iv_stop_4 for the scene icon.
        iv_open_1 = itemView.findViewById(R.id.iv_open_1);
        iv_stop_1 = itemView.findViewById(R.id.iv_stop_1);
        iv_stop_3 = itemView.findViewById(R.id.iv_close_1);
        iv_stop_4 = itemView.findViewById(R.id.iv_close_2);

        tv_open_1 = itemView.findViewById(R.id.tv_open);
        tv_stop1 = itemView.findViewById(R.id.tv_stop);
        tv_stop3 = itemView.findViewById(R.id.tv_stop3);
        tv_stop4 = itemView.findViewById(R.id.tv_stop4);

        // The content area is always shown here, and arrow_two from the base holder is always
        // hidden.
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
    }

    public ImageView iv_open_1;
    public ImageView iv_stop_1;
    public ImageView iv_stop_3;
    public ImageView iv_stop_4;

    public TextView tv_open_1;
    public TextView tv_stop1;
    public TextView tv_stop3;
    public TextView tv_stop4;

    /**
     * 端点[1,2,3] 开、关
     * 端点[4] 场景
     */
    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean bean) {
        // Kept for setUI, the click handlers and the scene request, which all read endpoints from
        // this bean.
        devicelistBean = bean;

        // Runs before setUI, which still draws the scene endpoint from any scene list kept from an
        // earlier reply. The new list triggers a redraw when scene/sync_reply arrives.
        requestAllSceneData();

        Logger.d("Logger", "LightControlScenePanelHolder_log:onOwnRefreshView:" + new Gson().toJson(bean));
        // Indents the row at its start edge only, by the dp_35 dimension.
        itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);

        setUI();
    }

    /**
     * True from a scene request until its reply or the handler's timeout; while it is true,
     * requestAllSceneData sends nothing.
     */
    public boolean isLoading = false;

    /**
     * Runs on the main thread because it touches views and mH.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "device/property_set_reply"://设置属性返回
                // With several panels attached, each reply reaches all of them, so only the holder
                // that sent the command reacts, and only once.
                if (!isOneself) return;
                isOneself = false;
                ReportBean reportBean = (ReportBean) event.obj;
                Logger.d("Logger", "LightControlScenePanelHolder_data:" + "EventBus:" + new Gson().toJson(reportBean));
                // A non-zero code restores the snapshot taken in controlDevice, which undoes the
                // index and value written onto devicelistBean before sending. Either way the row
                // is rebound, and that also asks for the scene list again unless a request is in
                // flight.
                if (event.getCode() != 0) devicelistBean = preBean;
                onOwnRefreshView(devicelistBean);
                break;
            case "scene/sync_reply":
                // Any reply ends the pending timeout and clears isLoading at once, so the next
                // refresh can sync again without waiting out the 15 s.
                if (mH.hasMessages(REQUEST_TIMEOUT)) mH.removeMessages(REQUEST_TIMEOUT);

                if (event.getCode() == 0) {
                    // The close message is queued, so count is reset a little later on mH's
                    // looper, while isLoading is cleared here at once.
                    mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                    isLoading = false;
                    sceneListGetBean = (SceneListGetBean) event.getObj();
                    setUI();
                } else {
                    // A failed reply resets count directly, because no close message is sent on
                    // this path.
                    mH.count = REQUEST_TIMEOUT_COUNT;
                    isLoading = false;
                }
                break;
        }
    }

    /**
     * Last scene list received. It is null until the first successful reply, and setUI skips the
     * scene endpoint while it is null.
     */
    public SceneListGetBean sceneListGetBean;

    /**
     * Switch states come from getCurValue with property type 0. A value of 1 selects the view,
     * while 0, -1 for no data, or any other number leaves it unselected. Example: endpoint 2 with
     * value "1.0" parses to 1 and selects iv_stop_1.
     */
    private void setUI() {
        //初始化开关状态
        boolean open1 = getCurValue(1, 0) == 1;
        boolean close1 = getCurValue(2, 0) == 1;
        boolean open3 = getCurValue(3, 0) == 1;

        iv_open_1.setSelected(open1);
        iv_stop_1.setSelected(close1);
        iv_stop_3.setSelected(open3);

        //初始化开关名
        tv_open_1.setText(getDevName(1));
        tv_stop1.setText(getDevName(2));
        tv_stop3.setText(getDevName(3));

        // Names and switch states are drawn without a scene list, but the scene endpoint needs
        // both the list and the bean.
        if (sceneListGetBean == null || devicelistBean == null) return;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return;

        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            // Reads the first property of every endpoint, so each endpoint must carry at least
            // one; only index 4 is used.
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
            if (bean.getIndex() == 4) {
                tv_stop4.setText(getName(epb.getValue().toString()));
            }
        }

        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
            if (bean.getIndex() == 4) {
                String uuid = epb.getValue().toString();
                // An unlisted uuid gives -1 from getSceneType, and getDrawable maps -1 to the
                // default scene icon.
                iv_stop_4.setImageDrawable(getDrawable(getSceneType(uuid)));
            }
        }
    }

    /**
     * Searches the scene list by uuid and returns -1 when no scene matches. It needs
     * sceneListGetBean to be set, which setUI checks before calling.
     */
    private int getSceneType(String uuid) {
        for (SceneListGetBean.ScenelistBean b : sceneListGetBean.getScene_list()) {
            if (b.getScene_uuid().equals(uuid)) return b.getScene_type();
        }
        return -1;
    }

    /**
     * Returns the matching scene's name, or the fixed placeholder text when no scene matches or
     * the name is empty.
     */
    private String getName(String uuid) {
        String name = "";
        for (SceneListGetBean.ScenelistBean b : sceneListGetBean.getScene_list()) {
            if (b.getScene_uuid().equals(uuid)) {
                name = b.getScene_name();
                break;
            }
        }
        return TextUtils.isEmpty(name) ? "未绑定" : name;
    }

    /**
     * Scene types 0 to 9 each pick their own icon; every other value, including -1, falls back to
     * ic_scene_state2.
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
     * Snapshot of devicelistBean taken before each toggle. It is read only when a property reply
     * reports a non-zero code.
     */
    public DevicePropertyBean.DevicelistBean preBean;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.light1) {
                // The argument is zero-based: controlDevice reads and sends endpoint index + 1.
                controlDevice(0);
        } else if (viewId == R.id.scene1) {
                controlDevice(1);
        } else if (viewId == R.id.scene3) {
                controlDevice(2);
        } else if (viewId == R.id.scene4) {
                // A scene tap does nothing unless endpoint 4 holds a non-empty value of property
                // type 18.
                if (!isBinding(4)) return;//场景未绑定
                String sceneId = getSceneId(4);
                setScene(sceneId);
        }
    }

    private void setScene(String sceneId) {
    }

    /**
     * Returns the first property value of the first endpoint with this index, or an empty string
     * when there is no bean, no endpoint list or no match.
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

    /**
     * True only if the matching endpoint's first property has type 18 and a non-empty value; any
     * other case, including no match, gives false. A matching endpoint of another type does not
     * stop the search.
     */
    private boolean isBinding(int index) {
        if (devicelistBean == null) return false;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return false;

        boolean isBinding = false;
        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
                if (epb.getProperty_type() == 18) {
                    return !TextUtils.isEmpty(epb.getValue().toString());
                }
            }
        }
        return isBinding;
    }

    //切换端点开关状态，失败时在 device/property_set_reply 中回退到 preBean
    private void controlDevice(int index) {
        // Drops the tap when the stored userType is "2" and ismodify is "0". Both default to an
        // empty string, which lets the tap through.
        String userType = SharedPreUtil.getString(context, "userType", "");
        String isModify = SharedPreUtil.getString(context, "ismodify", "");
        if (userType.equals("2") && isModify.equals("0")) return;

        // A false result from Config.notDoubleChick drops the tap, and so does a bean with no
        // endpoint list.
        if (!Config.notDoubleChick()) return;
        if (devicelistBean.getEndpoints() == null) return;

        try {
            // The snapshot gets its own endpoints list from ObjCopyUtil.depCopy, so the rollback
            // in EventBus restores this state. If cloning throws, preBean keeps whatever it held
            // before.
            preBean = devicelistBean.clone();
            preBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));

            Logger.d("Logger", "LightControlScenePanelHolder_clone:onClick:" + new Gson().toJson(preBean));
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        //判断按钮开关状态
        String value = "0";//默认状态
        try {
            // The endpoint is found by its index field, index + 1, as setUI shows it.
            DevicePropertyBean.EndpointsBean eb = null;
            // If several endpoints match, the last one wins. If none match, eb stays null and the
            // caught NullPointerException leaves value at "0".
            for (DevicePropertyBean.EndpointsBean e : devicelistBean.getEndpoints()) if (e.getIndex() == index + 1) eb = e;
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = eb.getProperties().get(0);
            value = epb.getValue().toString();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
        }
        // Parsing through double accepts values such as "1.0": cValue 1 gives nValue 0. Anything
        // else, including an empty or missing value, toggles to 1. A null or a missing endpoint or
        // property is caught above.
        int cValue = (int) Double.parseDouble(TextUtils.isEmpty(value) ? "0" : value);
        int nValue = cValue == 1 ? 0 : 1;
        // Set before any send, so the reply, handled later on the main thread, is recognised as
        // this holder's.
        isOneself = true;
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));

        // The TCP frame and the MQTT body use the same request number.
        int req = Utils.getReq();
        //控制主设备
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpoint = new DevicePropertyBean.EndpointsBean();
        int nIndex = index + 1;
        endpoint.setIndex(nIndex);
        endpoint.setOnoff(nValue);

        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> epb = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        property.setValue(nValue);
        property.setProperty_type(0);

        epb.add(property);
        endpoint.setProperties(epb);
        endpoints.add(endpoint);

        // These writes change the bound bean itself. They stay until the next bind, or until a
        // failed reply swaps in preBean.
        devicelistBean.setIndex(nIndex);
        devicelistBean.setValue(nValue);

        JSONObject object = ActionUtil.controlDevice(devicelistBean, endpoints,
                req, "device/property_set");

        // The gateway is keyed by gwno followed by gwtype, both for the TCP frame and for the
        // Wi-Fi check.
        byte[] data = SocketSendMessageUtils.setConversion(object.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(data, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String msgbody = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The MQTT body is stored under mqttmsg even when it is not published.
        SharedPreUtil.saveString(context, "mqttmsg", msgbody);
        if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(msgbody, true, 0);
        }
    }

    /**
     * Falls back to the label plus the index when the endpoint list is empty or no endpoint
     * matches. A matching endpoint's devname is returned as it is.
     */
    private String getDevName(int index) {
        String devName = "灯" + index;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return devName;

        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                return bean.getDevname();
            }
        }
        return devName;
    }

    /**
     * Returns -1 with no bean or no endpoints, and 0 when no endpoint with this index has a first
     * property of the given type. Otherwise the value is parsed as a double and truncated, so
     * "1.0" gives 1 and an empty value gives 0.
     */
    private int getCurValue(int index, int type) {
        if (devicelistBean == null) return -1;
        int curValue = -1;
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) return curValue;

        for (DevicePropertyBean.EndpointsBean bean : endpoints) {
            if (bean.getIndex() == index) {
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = bean.getProperties().get(0);
                if (epb.getProperty_type() == type) {
                    String value = epb.getValue().toString();
                    return (int) Double.parseDouble(TextUtils.isEmpty(value) ? "0" : value);
                }
            }
        }
        return 0;
    }

    /**
     * onOwnRefreshView runs on every bind and every property reply, so isLoading keeps it to one
     * scene/sync in flight until a reply or the 15 s timeout clears it.
     */
    private void requestAllSceneData() {
        if (isLoading) return;
        isLoading = true;

        // Drops any stale tick and starts a fresh countdown at once. count is not reset here; the
        // paths that ended the last request have already reset it.
        if (mH.hasMessages(REQUEST_TIMEOUT)) mH.removeMessages(REQUEST_TIMEOUT);
        mH.sendEmptyMessage(REQUEST_TIMEOUT);

        int req = Utils.getReq();
        String gwInfo = devicelistBean.getGwno() + devicelistBean.getGwtype();
        JSONObject object = ActionUtil.normalAction(req, "scene/sync");
        byte[] data = SocketSendMessageUtils.setConversion(object.toString(), gwInfo, "scene/sync");
        TaskCenter.sharedCenter().send(data, gwInfo);

        // Splits gwInfo at character 8 to rebuild the topic in the same order as controlDevice:
        // /cloud/, then gwtype, then gwno. This matches only when gwno is 8 characters long, and
        // substring throws if gwInfo is shorter. Example: gwno "AB12CD34" and gwtype "T5" give
        // "/cloud/T5/AB12CD34/".
        String msgbody = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + gwInfo.substring(8) + "/" + gwInfo.substring(0, 8) + "/");
        // Unlike in controlDevice, this body is not saved to preferences.
        if (Config.isWifiConnected(context, gwInfo)) {
            MqttUtil.getInstance().publish(msgbody, true, 0);
        }
    }
}
