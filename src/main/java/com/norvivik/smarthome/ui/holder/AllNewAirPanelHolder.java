/*
 * Shows a three-level panel row for one device and sends level or on/off commands when one of its
 * three LED images is tapped. onOwnRefreshView stores the device bean, reads each endpoint's level
 * (type 17) and state (type 36 or 0), selects at most one LED and binds the three click listeners.
 * Each listener calls controlDevice, which checks permissions and the double-tap guard, builds a
 * one-endpoint command and stores the device bean under "deviceBean". The same command then goes
 * to the gateway over TCP and, when Config.isWifiConnected passes, over MQTT. The holder is
 * registered on EventBus only while its view is attached to a window.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class AllNewAirPanelHolder extends BaseDeviceHolder {


    public LinearLayout ll_led;
    public ImageView iv_led_1, iv_led_2, iv_led_3;


    public RelativeLayout rl_d_2;

    public View line;

    public String roomType;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public ImageView arrow_two;


    public AllNewAirPanelHolder(Context context, ViewGroup root, BaseAdapterRV baseAdapterRV
            , int position, String roomType) {
        super(context, root, baseAdapterRV, position, R.layout.item_new_air_panel);
        this.roomType = roomType;
    }

    /**
     * 控制的情况
     */
    private void controlDevice(int index, int onoff, int state) {
        // Users with userType "2" and ismodify "0" get no control; the tap is dropped silently,
        // before any other check.
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        if (userType.equals("2") && ismodify.equals("0")) {
            return;
        }
        // Config.notDoubleChick returning false means the tap counts as a repeat, so nothing is
        // sent.
        if (!Config.notDoubleChick())
            return;
        if (devicelistBean.getEndpoints() == null) {
            return;
        }

        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));

        // The same req number goes into both the TCP JSON and the MQTT wrapper, so both transports
        // carry one request id.
        int req = Utils.getReq();
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeanList = new
                ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean levelProperty = new
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();

        // The type check reads devlistBean, not this class's devicelistBean. Type 101 off sends
        // only on/off (type 0) with value 0. Type 101 on sends on/off 1 plus level (type 17) with
        // the tapped index. levelProperty is added first, so tapping LED 2 while off gives [{17,
        // 2}, {0, 1}].
        if (devlistBean.getDev_type() == 101)
        {
            if (onoff == 0)
            {
                endpointsPropertiesBean.setValue(0);
                endpointsPropertiesBean.setProperty_type(0);
            }else{
                endpointsPropertiesBean.setValue(1);
                endpointsPropertiesBean.setProperty_type(0);
                levelProperty.setValue(index);
                levelProperty.setProperty_type(17);
                propertiesBeanList.add(levelProperty);
            }
        }
        else{
            // Other types send only property 17: off carries the raw index, on carries index +
            // 240. For example, turning on LED 3 sends 243, which onOwnRefreshView later reads
            // back as LED 3 selected.
            if (onoff == 0) {

                endpointsPropertiesBean.setValue(index);
                endpointsPropertiesBean.setProperty_type(17);

            } else {
                endpointsPropertiesBean.setValue(index + 240);
                endpointsPropertiesBean.setProperty_type(17);
            }
        }
        List<DevicePropertyBean.EndpointsBean> endpointsBeanList = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
        // The command always targets endpoint 1, whichever LED was tapped.
        endpointsBean.setIndex(1);
        endpointsBean.setOnoff(onoff);
        propertiesBeanList.add(endpointsPropertiesBean);
        endpointsBean.setProperties(propertiesBeanList);
        endpointsBeanList.add(endpointsBean);

        // The bean records the level just sent (index or index + 240) and the on/off direction as
        // its value. The reply handler in AllOnekeyBottonHolder matches replies against this.
        if (onoff == 0) {
            devicelistBean.setIndex(index);
            devicelistBean.setValue(onoff);
        } else {
            devicelistBean.setIndex(index + 240);
            devicelistBean.setValue(onoff);
        }

        // For type 101 the index is reset to the plain level. Turning LED 2 on sets 242 first and
        // then 2.
        if (devlistBean.getDev_type() == 101)
        {
            devicelistBean.setIndex(index);
        }
        // Overwrites the single shared "deviceBean" entry, so only the most recent command from
        // any holder can be matched against a reply.
        SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(devicelistBean));
        JSONObject control = ActionUtil.controlDevice(devicelistBean, endpointsBeanList, req, "device/property_set");
        // The gateway key is gwno and gwtype joined as text, and the TCP send below uses the same
        // key.
        byte[] sendMessage = SocketSendMessageUtils.setConversion(control.toString()
                , devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(sendMessage, devicelistBean.getGwno() + devicelistBean.getGwtype());
        // The MQTT topic is "/cloud/<gwtype>/<gwno>/". The wrapped message is also saved under
        // "mqttmsg".
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(control, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);
        // The TCP send above happens on every call; MQTT publish happens only when this check
        // passes for the gateway key.
        if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype()))
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
    }

    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        // Registration follows window attachment so that recycled rows off screen stop receiving
        // events. The isRegistered checks avoid registering twice, which EventBus rejects.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(AllNewAirPanelHolder.this)) {
                    EventBus.getDefault().register(AllNewAirPanelHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(AllNewAirPanelHolder.this)) {
                    EventBus.getDefault().unregister(AllNewAirPanelHolder.this);
                }
            }
        });
        // Only these views are looked up here; arrow_two and line are looked up on every refresh
        // instead.
        ll_led = view.findViewById(R.id.ll_led);
        iv_led_1 = view.findViewById(R.id.iv_led_1);
        iv_led_2 = view.findViewById(R.id.iv_led_2);
        iv_led_3 = view.findViewById(R.id.iv_led_3);
        rl_d_2 = view.findViewById(R.id.rl_d_2);
    }

    /**
     * Being sticky, this method also gets the last posted sticky AnyEventType as soon as the
     * holder registers, delivered on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null)
            return;
        switch (anyEventType.getCmd()) {
            case "device/property_set_reply":
                if (anyEventType.getCode() == 0) {

                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        this.devicelistBean = devicelistBean;
        // Rows with roomType "0" are indented by dp_35 at the start edge.
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        }
        arrow_two = itemView.findViewById(R.id.arrow_two);
        line = itemView.findViewById(R.id.line);
        // This check reads the bean passed in. The second row is hidden for type 101, which uses
        // on/off plus level instead of offset levels.
        if (devicelistBean.getDev_type() == 101){
            rl_d_2.setVisibility(View.GONE);
        }else {
            rl_d_2.setVisibility(View.VISIBLE);
        }
        // Endpoints must be non-null here. The LED state is recomputed for each endpoint, so the
        // last endpoint with properties decides what stays selected.
        for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
            int level = 0;
            DevicePropertyBean.EndpointsBean endpoints = devicelistBean.getEndpoints().get(j);
            if (endpoints.getProperties() != null) {
                int state = 0;
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean properties : endpoints.getProperties()) {
                    if (properties.getProperty_type() == 17) {
                        // A value whose text has a dot, such as "242.0", is cut to the digits
                        // before it (242). Any other value is cast straight to int.
                        if (properties.getValue().toString().contains(".")) {
                            int i = properties.getValue().toString().indexOf(".");
                            level = Integer.parseInt(properties.getValue().toString().substring(0, i));
                        } else {
                            level = (int) properties.getValue();
                        }
                    }
                    // Types 36 and 0 both write state, so whichever comes later in the property
                    // list wins.
                    if (properties.getProperty_type() == 36)
                    {
                        if (properties.getValue().toString().contains(".")) {
                            int i = properties.getValue().toString().indexOf(".");
                            state = Integer.parseInt(properties.getValue().toString().substring(0, i));
                        } else {
                            state = (int) properties.getValue();
                        }
                    }
                    if (properties.getProperty_type() == 0)
                    {
                        if (properties.getValue().toString().contains(".")) {
                            int i = properties.getValue().toString().indexOf(".");
                            state = Integer.parseInt(properties.getValue().toString().substring(0, i));
                        } else {
                            state = (int) properties.getValue();
                        }
                    }
                }
                iv_led_1.setSelected(false);
                iv_led_2.setSelected(false);
                iv_led_3.setSelected(false);
                // && binds tighter than ||. LED 1 is selected for level 241, or for state 1 with
                // level 1. A type-101 device that is on at level 2 lights LED 2, and so does level
                // 242 with any state.
                if (level == 241 || state==1 && level ==1) {
                        iv_led_1.setSelected(true);
                } else if (level == 242 || state==1 && level ==2) {
                    iv_led_2.setSelected(true);
                } else if (level == 243 || state==1 && level ==3) {
                    iv_led_3.setSelected(true);
                }
            }
            // The listeners are rebound on each loop pass, so after the loop they carry the level
            // of the last endpoint.
            int finalLevel = level;
            iv_led_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a selected LED sends off (0); tapping an unselected one sends on
                    // (1).
                    controlDevice(1, iv_led_1.isSelected() ? 0 : 1, finalLevel);
                }
            });
            iv_led_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDevice(2, iv_led_2.isSelected() ? 0 : 1, finalLevel);

                }
            });
            iv_led_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDevice(3, iv_led_3.isSelected() ? 0 : 1, finalLevel);
                }
            });
        }
        // These are set on every refresh, after the loop, whatever the endpoint data.
        ll_led.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
    }

    @Override
    public void showMore(boolean ismore, List<DevicePropertyBean.EndpointsBean> endpoints) {

    }


}
