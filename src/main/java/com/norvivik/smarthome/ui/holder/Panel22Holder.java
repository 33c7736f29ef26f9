/*
 * Binds one list row for a four-button panel device: endpoints 1 and 2 are on/off switches toggled
 * by tapping light1 and scene1, and endpoints 3 and 4 show the scene each scene button is bound
 * to. Each refresh stores the device bean and asks the gateway for its scene list over TCP and,
 * when Config.isWifiConnected allows, over MQTT. It then draws the switches at once, and the scene
 * names and icons once the list arrives. Replies arrive as EventBus events on the main thread, and
 * the holder is on the bus only while its row is attached. A switch tap snapshots the bean, sends
 * device/property_set the same two ways, and redraws from the snapshot if the reply fails.
 * MyHandler runs a roughly 15-second timeout so that isLoading cannot block later scene requests
 * for good.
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

public class Panel22Holder extends BaseDeviceHolder implements View.OnClickListener {

    public LinearLayout mViewContent;
    public ImageView iv_open_1;
    public ImageView iv_stop_1;
    public ImageView iv_stop_3;
    public ImageView iv_stop_4;
    public TextView tv_open_1;
    public TextView tv_stop1;
    public TextView tv_stop3;
    public TextView tv_stop4;
    /**
     * The bean last passed to onOwnRefreshView, or the restored snapshot after a failed reply.
     * Every getter below reads from it.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * True from a sent switch command until the next device/property_set_reply. That reply is
     * taken as the answer without comparing its req number.
     */
    public boolean isOneself = false;
    /**
     * Deep snapshot taken just before a command, so a failed reply can roll back to the state
     * shown before the tap.
     */
    public DevicePropertyBean.DevicelistBean preBean;
    /**
     * One handler per holder. It carries the scene-sync timeout ticks and the close message that
     * ends them.
     */
    public MyHandler mH = new MyHandler(this);
    /**
     * Guards requestAllSceneData so only one scene sync is in flight per holder. A reply or the
     * end of the timeout clears it.
     */
    public boolean isLoading = false;
    /**
     * Message what-codes for MyHandler, plus the number of one-second ticks a scene sync may wait
     * before isLoading is cleared.
     */
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    /**
     * Scene list from the last successful scene/sync_reply. It stays null until then, and setUI
     * skips the scene labels and icons while it is null.
     */
    public SceneListGetBean sceneListGetBean;

    public Panel22Holder(Context context, ViewGroup parent, BaseAdapterRV baseAdapter, int position) {
        super(context, parent, baseAdapter, position, R.layout.item_group_panel22_holder);
    }

    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        // Registered here as well as on attach, because a holder can be bound before its view is
        // first attached. The isRegistered checks stop a double registration from throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Off the bus while the row is detached, so dropped rows and their context can be freed.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Panel22Holder.this)) {
                    EventBus.getDefault().register(Panel22Holder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(Panel22Holder.this)) {
                    EventBus.getDefault().unregister(Panel22Holder.this);
                }
            }
        });
        mViewContent = view.findViewById(R.id.ll_content);
        view.findViewById(R.id.light1).setOnClickListener(this);
        view.findViewById(R.id.scene1).setOnClickListener(this);
        view.findViewById(R.id.scene3).setOnClickListener(this);
        view.findViewById(R.id.scene4).setOnClickListener(this);
        iv_open_1 = view.findViewById(R.id.iv_open_1);
        iv_stop_1 = view.findViewById(R.id.iv_stop_1);
        // The scene3 and scene4 icons live in the layout's iv_close_1 and iv_close_2 views.
        iv_stop_3 = view.findViewById(R.id.iv_close_1);
        iv_stop_4 = view.findViewById(R.id.iv_close_2);
        tv_open_1 = view.findViewById(R.id.tv_open);
        tv_stop1 = view.findViewById(R.id.tv_stop);
        tv_stop3 = view.findViewById(R.id.tv_stop3);
        tv_stop4 = view.findViewById(R.id.tv_stop4);
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // light1 and scene1 toggle endpoints 1 and 2. scene3 and scene4 act only when their
        // endpoint holds a bound scene id.
        int id = v.getId();
        if (id == R.id.light1) {
            controlDevice(0);
        } else if (id == R.id.scene1) {
            controlDevice(1);
        } else if (id == R.id.scene3) {
            if (isBinding(3)) {
                String sceneId = getSceneId(3);
                setScene(sceneId);
            }
        } else if (id == R.id.scene4) {
            if (isBinding(4)) {
                String sceneId = getSceneId(4);
                setScene(sceneId);
            }
        }
    }

    private void setScene(String sceneId) {
    }

    /**
     * Returns true when the first endpoint with this index whose first property has type 18 holds
     * a non-empty value. Endpoints whose first property has another type are skipped, and the
     * search goes on. No bean, no endpoints or no match gives false. Each endpoint is expected to
     * have at least one property, because get(0) is called unchecked.
     */
    private boolean isBinding(int index) {
        if (devicelistBean == null) {
            return false;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return false;
        }
        for (DevicePropertyBean.EndpointsBean eb : endpoints) {
            if (eb.getIndex() != index) {
                continue;
            }
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> epbs = eb.getProperties();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = epbs.get(0);
            if (epb.getProperty_type() == 18) {
                String value = epb.getValue().toString();
                return !TextUtils.isEmpty(value);
            }
        }
        return false;
    }

    /**
     * The current state is read from, and the command targets, endpoint number index + 1. For
     * example, light1 reads and sends endpoint 1.
     */
    private void controlDevice(int index) {
        // A stored userType of "2" together with ismodify "0" makes every tap a no-op. So does a
        // false result from Config.notDoubleChick().
        String sharedUserType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        if (sharedUserType.equals("2") && ismodify.equals("0")) {
            return;
        }
        if (!Config.notDoubleChick()) {
            return;
        }
        if (devicelistBean.getEndpoints() == null) {
            return;
        }
        // Set after the early returns. The reply handler acts only while this flag is set.
        isOneself = true;
        try {
            // clone() alone would share the endpoint list, so the endpoints are deep-copied
            // separately. Otherwise a later change to them would also change the snapshot. If
            // cloning throws, only the stack trace is printed and preBean keeps whatever it held
            // before.
            preBean = devicelistBean.clone();
            preBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
            Logger.d("Logger", "LightControlScenePanelHolder_clone:onClick:" + new Gson().toJson(preBean));
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        int curValue = 0;
        try {
            // Read as setUI shows it. A null anywhere on the path leaves 0, which means the
            // command then switches on.
            curValue = getCurValue(index + 1, 0);
        } catch (NullPointerException ignored) {
        }
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req = Utils.getReq();
        // Toggle rule: a shown value of 1 sends 0, and anything else, including 0 or -1, sends 1.
        // For example, if endpoint 2 shows 1, tapping scene1 sends onoff 0 with property type 0
        // for index 2.
        int value = curValue == 1 ? 0 : 1;
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean bean = new DevicePropertyBean.EndpointsBean();
        bean.setIndex(index + 1);
        bean.setOnoff(value);
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeans = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        propertiesBean.setValue(value);
        propertiesBean.setProperty_type(0);
        propertiesBeans.add(propertiesBean);
        bean.setProperties(propertiesBeans);
        endpoints.add(bean);
        // The index and value are also written onto the shared bean itself, before ActionUtil
        // builds the property_set request from it and the one-endpoint list.
        devicelistBean.setIndex(index + 1);
        devicelistBean.setValue(value);
        JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, endpoints, req, "device/property_set");
        // The gateway key is gwno followed by gwtype. It addresses the TCP send, while the MQTT
        // topic is built from the two fields separately.
        String gwno = devicelistBean.getGwno() + devicelistBean.getGwtype();
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), gwno, "device/property_set");
        TaskCenter.sharedCenter().send(bytes, gwno);
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The MQTT message is stored in preferences on every tap, but it is published only when
        // Config.isWifiConnected returns true for this gateway.
        SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);
        if (Config.isWifiConnected(context, gwno)) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        this.devicelistBean = devicelistBean;
        // Starts a scene sync on every rebind unless one is already pending. So the failed-reply
        // path, which rebinds, can also trigger a fresh sync.
        requestAllSceneData();
        Logger.d("Logger", "LightControlScenePanelHolder_log:onOwnRefreshView:" + new Gson().toJson(devicelistBean));
        itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        setUI();
    }

    /**
     * Switch states and names are drawn first and need no scene list. The scene labels and icons
     * for endpoints 3 and 4 are drawn only when both the scene list and endpoints exist. Every
     * endpoint must have at least one property, since get(0) is called on each one in both loops.
     */
    private void setUI() {

        int curValue0 = getCurValue(1, 0);
        int curValue1 = getCurValue(2, 0);
        CharSequence devName0 = getDevName(1);
        CharSequence devName1 = getDevName(2);

        // Only a value of exactly 1 counts as on. So 0, or -1 when the bean has no endpoints,
        // shows the button unselected.
        boolean selected0 = curValue0 == 1;
        boolean selected1 = curValue1 == 1;
        iv_open_1.setSelected(selected0);
        iv_stop_1.setSelected(selected1);
        tv_open_1.setText(devName0);
        tv_stop1.setText(devName1);
        if (sceneListGetBean == null) {
            return;
        }
        if (this.devicelistBean == null) {
            return;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = this.devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return;
        }
        for (DevicePropertyBean.EndpointsBean next : endpoints) {
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = next.getProperties();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = properties.get(0);
            if (next.getIndex() == 3) {
                tv_stop3.setText(getName(property.getValue().toString()));
            } else if (next.getIndex() == 4) {
                tv_stop4.setText(getName(property.getValue().toString()));
            }
        }
        for (DevicePropertyBean.EndpointsBean next : endpoints) {
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = next.getProperties();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = properties.get(0);
            if (next.getIndex() == 3) {
                iv_stop_3.setImageDrawable(getDrawable(getSceneType(property.getValue().toString())));
            } else if (next.getIndex() == 4) {
                iv_stop_4.setImageDrawable(getDrawable(getSceneType(property.getValue().toString())));
            }
        }
    }

    /**
     * Scene types 0 to 9 each have their own icon. Any other value, including the -1 that
     * getSceneType returns for an unknown uuid, gets the generic scene icon.
     */
    private Drawable getDrawable(int scene_type) {
        Drawable scene;
        if (scene_type == 0) {
            scene = context.getResources().getDrawable(R.mipmap.home_back2);
        } else if (scene_type == 1) {
            scene = context.getResources().getDrawable(R.mipmap.home_out2);
        } else if (scene_type == 2) {
            scene = context.getResources().getDrawable(R.mipmap.home_read2);
        } else if (scene_type == 3) {
            scene = context.getResources().getDrawable(R.mipmap.home_dinner2);
        } else if (scene_type == 4) {
            scene = context.getResources().getDrawable(R.mipmap.home_game2);
        } else if (scene_type == 5) {
            scene = context.getResources().getDrawable(R.mipmap.home_visit2);
        } else if (scene_type == 6) {
            scene = context.getResources().getDrawable(R.mipmap.home_sleep2);
        } else if (scene_type == 7) {
            scene = context.getResources().getDrawable(R.mipmap.home_up2);
        } else if (scene_type == 8) {
            scene = context.getResources().getDrawable(R.mipmap.home_tv2);
        } else if (scene_type == 9) {
            scene = context.getResources().getDrawable(R.mipmap.home_light3);
        } else {
            scene = context.getResources().getDrawable(R.mipmap.ic_scene_state2);
        }
        return scene;
    }

    /**
     * Returns the type of the first scene whose uuid equals the endpoint value, or -1 when none
     * matches. It expects sceneListGetBean to be non-null, which setUI checks first.
     */
    private int getSceneType(String uuid) {
        for (SceneListGetBean.ScenelistBean bean : sceneListGetBean.getScene_list()) {
            if (bean.getScene_uuid().equals(uuid)) {
                return bean.getScene_type();
            }
        }
        return -1;
    }

    /**
     * Uses the first scene whose uuid matches. When nothing matches, or the matching name is
     * empty, it falls back to the fixed unbound label.
     */
    private String getName(String uuid) {
        String name = "";
        for (SceneListGetBean.ScenelistBean bean : sceneListGetBean.getScene_list()) {
            if (bean.getScene_uuid().equals(uuid)) {
                name = bean.getScene_name();
                break;
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "未绑定";
        }
        return name;
    }

    /**
     * Returns -1 when there is no bean or no endpoints. It returns 0 when no endpoint with this
     * index has a first property of type p_type. Otherwise it returns the value parsed as a double
     * and truncated, with empty text read as 0. For example, "1.0" gives 1. An endpoint whose
     * first property has another type does not stop the search, so a later endpoint with the same
     * index can still match.
     */
    private int getCurValue(int index, int p_type) {
        if (devicelistBean == null) {
            return -1;
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return -1;
        }
        int curvalue = 0;
        for (DevicePropertyBean.EndpointsBean eb : endpoints) {
            if (eb.getIndex() != index) {
                continue;
            }
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> epbs = eb.getProperties();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = epbs.get(0);
            if (epb.getProperty_type() == p_type) {
                String valueStr = epb.getValue().toString();
                curvalue = (int) Double.parseDouble(TextUtils.isEmpty(valueStr) ? "0" : valueStr);
                break;
            }
        }
        return curvalue;
    }

    /**
     * Returns the devname of the first endpoint with this index, which may itself be null. The
     * fallback label plus the index is used only when there are no endpoints or none matches, so
     * index 2 falls back to the label followed by 2. It expects devicelistBean to be set already.
     */
    private String getDevName(int index) {
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "灯" + index;
        }
        for (DevicePropertyBean.EndpointsBean eb : endpoints) {
            if (eb.getIndex() != index) {
                continue;
            }
            return eb.getDevname();
        }
        return "灯" + index;
    }

    /**
     * Returns the first property value of the first endpoint with this index as text, or an empty
     * string when there is no bean, no endpoints or no match.
     */
    private String getSceneId(int index) {
        if (devicelistBean == null) {
            return "";
        }
        List<DevicePropertyBean.EndpointsBean> endpoints = devicelistBean.getEndpoints();
        if (ListUtil.isEmpty(endpoints)) {
            return "";
        }
        for (DevicePropertyBean.EndpointsBean eb : endpoints) {
            if (eb.getIndex() != index) {
                continue;
            }
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> epbs = eb.getProperties();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean epb = epbs.get(0);
            return epb.getValue().toString();
        }
        return "";
    }

    // 检测更新状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Runs on the main thread for every holder on the bus. So each attached panel row sees
        // every reply posted, not only replies to its own requests.
        switch (event.getCmd()) {
            case "device/property_set_reply":
                if (!isOneself) {
                    return;
                }
                isOneself = false;
                Logger.d("Logger", "LightControlScenePanelHolder_data:EventBus:" + new Gson().toJson((ReportBean) event.getObj()));
                // A non-zero code restores the pre-tap snapshot. On success the current bean is
                // redrawn as it stands.
                if (event.getCode() != 0) {
                    devicelistBean = preBean;
                }
                onOwnRefreshView(devicelistBean);
                break;
            case "scene/sync_reply":
                // The pending timeout tick is removed first, so no further countdown runs once any
                // scene reply arrives.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                // On failure the sync state is reset here directly, and the old scene list and
                // labels stay as they were.
                if (event.getCode() != 0) {
                    isLoading = false;
                    mH.count = REQUEST_TIMEOUT_COUNT;
                    return;
                }
                // Sent before the list is stored. The close message is handled later on the
                // handler's queue, and it clears isLoading and resets the count.
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                sceneListGetBean = (SceneListGetBean) event.getObj();
                setUI();
                break;
        }
    }

    private void requestAllSceneData() {
        // Returns at once while isLoading is set. The timeout and a reply clear it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        // Starts the countdown immediately. Each tick then reschedules itself one second later, as
        // MyHandler describes.
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int req = Utils.getReq();
        String gw = devicelistBean.getGwno() + devicelistBean.getGwtype();
        JSONObject jsonObject = ActionUtil.normalAction(req, "scene/sync");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), gw, "scene/sync");
        TaskCenter.sharedCenter().send(bytes, gw);
        // The gateway key is split at the eighth character into gwno and gwtype. So this topic
        // matches controlDevice's /cloud/gwtype/gwno/ form only when gwno is exactly eight
        // characters long.
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + gw.substring(8) + "/" + gw.substring(0, 8) + "/");
        if (Config.isWifiConnected(context, gw)) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    /**
     * Holds the holder through a weak reference, so queued or delayed messages do not keep a
     * dropped row alive. Messages that arrive after the holder is collected are ignored.
     */
    public static class MyHandler extends Handler {
        public WeakReference<Panel22Holder> weakReference;
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(Panel22Holder refreshLayout) {
            weakReference = new WeakReference<>(refreshLayout);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Panel22Holder refreshLayout = weakReference.get();
            if (refreshLayout == null) {
                return;
            }
            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    // Worked count: the first tick runs at once with count 15 and the later ones
                    // every second, each taking one off. At about 15 seconds a tick sees 0, resets
                    // the count and clears isLoading, so a later refresh can request the scene
                    // list again.
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        refreshLayout.isLoading = false;
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                case REQUEST_TIMEOUT_CLOSE:
                    // A successful reply resets the count so the next request gets the full 15
                    // ticks, and clears isLoading so a later refresh can sync again.
                    count = REQUEST_TIMEOUT_COUNT;
                    refreshLayout.isLoading = false;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }
}
