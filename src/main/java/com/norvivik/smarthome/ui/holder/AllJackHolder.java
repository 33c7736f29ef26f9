/*
 * Renders a smart-plug row with a single on/off button and keeps it in step with property-set
 * replies. onOwnRefreshView reads the first endpoint's type-0 property to pick the on or off icon.
 * It stores the opposite value in the state field, so a tap calls controlDevice with the toggled
 * value. controlDevice saves the target under "deviceBean" in SharedPreUtil and sends a
 * device/property_set request through TaskCenter, and also over MQTT when Config reports Wi-Fi to
 * the gateway. On a successful reply, the sticky EventBus handler reads that saved bean back and
 * redraws the row if the matching endpoint's value differs.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AllJackHolder extends BaseDeviceHolder {
    /**
     * Value the next tap sends: 1 when the device currently shows off, 0 when it shows on.
     */
    public int state = 0;
    public String roomType;
    public LinearLayout mViewContent;
    public ImageView mIvOpen;
    public ImageView arrow_two;
    public View line;
    public DevicePropertyBean.DevicelistBean devicelistBean;

    public AllJackHolder(Context context, ViewGroup viewGroup, BaseAdapterRV mAdapter, int position, String roomType) {
        super(context, viewGroup, mAdapter, position, R.layout.item_jack_cfg);
        this.roomType = roomType;
    }


    @Override
    public void onFindViews(View viewRoot) {
        super.onFindViews(viewRoot);
        // Registration follows window attachment, so only attached rows receive events; because
        // the subscription is sticky, the most recent AnyEventType is delivered again on each
        // attach.
        viewRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(AllJackHolder.this)) {
                    EventBus.getDefault().register(AllJackHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(AllJackHolder.this)) {
                    EventBus.getDefault().unregister(AllJackHolder.this);
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null) {
            return;
        }
        switch (event.getCmd()) {
            case "device/property_set_reply":
                if (event.getCode() == 0) {
                    // The event payload is not read beyond the null check, so a reply is matched
                    // to this row through the last command saved by controlDevice.
                    String jsonString = SharedPreUtil.getString(context, "deviceBean", "");
                    Gson gson = new Gson();
                    DevicePropertyBean.DevicelistBean bean = gson.fromJson(jsonString, DevicePropertyBean.DevicelistBean.class);
                    // Rows for other devices return here: both beans must exist and share gateway
                    // number and MAC before any value is compared.
                    if (devicelistBean == null || bean == null || bean.getGwno() == null || bean.getMac() == null || !devicelistBean.getGwno().equals(bean.getGwno()) || !devicelistBean.getMac().equals(bean.getMac())) {
                        return;
                    }
                    for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                        DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(i);
                        // Only the endpoint whose index equals the saved command index is
                        // examined; taps in this class always send index 1.
                        if (endpointsBean.getIndex() != bean.getIndex() || endpointsBean.getProperties() == null) {
                            continue;
                        }
                        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertBean : endpointsBean.getProperties()) {
                            if (propertBean.getProperty_type() == 0) {
                                int currentValue = 0;
                                int sentValue = 0;
                                // A value whose text has a decimal point, such as 1.0, is reduced
                                // to its first character, so 1.0 gives 1 and 0.0 gives 0;
                                // otherwise it is cast to Integer.
                                if (propertBean.getValue().toString().contains(".")) {
                                    currentValue = Integer.parseInt(propertBean.getValue().toString().substring(0, 1));
                                } else {
                                    currentValue = (Integer) propertBean.getValue();
                                }
                                if (bean.getValue().toString().contains(".")) {
                                    sentValue = Integer.parseInt(bean.getValue().toString().substring(0, 1));
                                } else {
                                    sentValue = (Integer) bean.getValue();
                                }
                                // The sent value is copied into the property and the row redrawn
                                // only when it differs from the stored one.
                                if (sentValue != currentValue) {
                                    propertBean.setValue(bean.getValue());
                                    devicelistBean.getEndpoints().set(i, endpointsBean);
                                    onOwnRefreshView(devicelistBean);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean bean) {
        this.devicelistBean = bean;
        // Returns before any view lookup when the device has no endpoints, leaving the row as it
        // was.
        if (bean.getEndpoints().size() < 1) {
            return;
        }
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        }
        arrow_two = itemView.findViewById(R.id.arrow_two);
        line = itemView.findViewById(R.id.line);
        mIvOpen = itemView.findViewById(R.id.iv_open_1);
        mViewContent = itemView.findViewById(R.id.ll_content);
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
        List<DevicePropertyBean.EndpointsBean> beans = bean.getEndpoints();
        if (beans != null && beans.size() > 0) {
            boolean state = false;
            // Only the first endpoint is read; if it holds several type-0 properties, the last one
            // decides the state.
            DevicePropertyBean.EndpointsBean endpointsBean = beans.get(0);
            if (endpointsBean.getProperties() != null) {
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertBean : endpointsBean.getProperties()) {
                    if (propertBean.getProperty_type() == 0) {
                        if (propertBean.getValue().toString().contains(".")) {
                            state = propertBean.getValue().toString().substring(0, 1).equals("1");
                        } else {
                            if ((Integer) propertBean.getValue() == 1) {
                                state = true;
                            } else {
                                state = false;
                            }
                        }

                    }
                }
            }
            // Example: a stored value of 1 sets the local flag true, shows ic_lan_jack_on and
            // stores 0, so the next tap switches the plug off; a value of 0 shows the off icon and
            // stores 1.
            this.state = !state ? 1 : 0;
            mIvOpen.setImageResource(state ? R.mipmap.ic_lan_jack_on : R.mipmap.ic_lan_jack_off);
        }

        mIvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here state is the int field, read at tap time, not the boolean local above.
                controlDevice(state, 1);
            }
        });
    }


    @Override
    public void showMore(boolean state, List<DevicePropertyBean.EndpointsBean> endpoints) {

    }

    private void controlDevice(final int state, int index) {
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        // Users with type "2" and ismodify "0" are blocked: nothing is posted, saved or sent.
        if (userType.equals("2") && ismodify.equals("0")) {
            return;
        }
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req;
        byte[] bufferCmd;
        req = Utils.getReq();
        // Builds a one-endpoint payload: a single type-0 property carrying the requested value, at
        // the given index.
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<DevicePropertyBean.EndpointsBean>(1);
        DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertBeans = new ArrayList<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        propertiesBean.setValue(state);
        propertiesBean.setProperty_type(0);
        propertBeans.add(propertiesBean);
        endpointsBean.setProperties(propertBeans);
        endpointsBean.setIndex(index);
        endpointsBean.setCurtain(state);

        endpoints.add(endpointsBean);
        devicelistBean.setIndex(index);
        devicelistBean.setValue(state);
        // Saved before sending so the reply handler can find which device, index and value were
        // requested.
        SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(devicelistBean));
        JSONObject msccase = ActionUtil.controlDevice(devicelistBean, endpoints, req, "device/property_set");
        bufferCmd = SocketSendMessageUtils.setConversion(msccase.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(bufferCmd, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(msccase, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // MQTT is published only when this Wi-Fi check passes; the socket send above runs
        // regardless.
        if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true,0);
        }
        SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);
    }
}
