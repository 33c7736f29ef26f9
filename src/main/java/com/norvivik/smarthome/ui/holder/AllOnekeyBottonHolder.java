/*
 * Shows a single on/off button for a device, toggles it on tap, and applies the gateway's reply
 * back onto the row. onOwnRefreshView reads the type-0 property to choose the on or off image,
 * then binds a click that calls controlDevice. controlDevice flips the current value, stores the
 * device bean under "deviceBean", and sends the command over TCP and, when Config.isWifiConnected
 * passes, over MQTT. When a successful "device/property_set_reply" arrives, the handler reloads
 * "deviceBean" and checks that it belongs to this holder's device. If it does, it copies the sent
 * value into the matching endpoint and re-renders through onOwnRefreshView.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class AllOnekeyBottonHolder extends BaseDeviceHolder {

    public LinearLayout ll_onekey_botton;
    public RelativeLayout rl_onekey_botton;
    public ImageView iv_onekey_botton;
    public TextView tv_onekey_botton_name;

    public String roomType;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public ImageView arrow_two;
    public View line;


    public AllOnekeyBottonHolder(Context context, ViewGroup root, BaseAdapterRV baseAdapterRV
            , int position, String roomType) {
        super(context, root, baseAdapterRV, position, R.layout.item_onekey_bitton_cfg);
        this.roomType = roomType;
    }



    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        ll_onekey_botton = view.findViewById(R.id.ll_onekey_botton);
        rl_onekey_botton = view.findViewById(R.id.rl_onekey_botton);
        iv_onekey_botton = view.findViewById(R.id.iv_onekey_botton);
        tv_onekey_botton_name = view.findViewById(R.id.tv_onekey_botton_name);
        arrow_two = view.findViewById(R.id.arrow_two);
        line = view.findViewById(R.id.line);
        // Visibility is set once when views are found, not on each refresh.
        ll_onekey_botton.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
        // EventBus registration follows window attachment. The isRegistered guards prevent the
        // double registration that EventBus rejects.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(AllOnekeyBottonHolder.this)) {
                    EventBus.getDefault().register(AllOnekeyBottonHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(AllOnekeyBottonHolder.this)) {
                    EventBus.getDefault().unregister(AllOnekeyBottonHolder.this);
                }
            }
        });
    }
    /**
     * Not sticky, so only replies posted while this holder is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null)
            return;
        switch (anyEventType.getCmd()) {
            case "device/property_set_reply":
                if (anyEventType.getCode() == 0) {
                    // "deviceBean" is written by any holder's controlDevice, so the stored bean
                    // may belong to a different device; the gwno and mac checks below filter those
                    // out.
                    String deviceBeanStr = SharedPreUtil.getString(context, "deviceBean", "");
                    DevicePropertyBean.DevicelistBean listBean = new Gson().fromJson(deviceBeanStr, DevicePropertyBean.DevicelistBean.class);
                    if (listBean!=null) {
                        if (listBean.getGwno() != null && listBean.getMac() != null) {
                            // devicelistBean must already be set by onOwnRefreshView before a
                            // reply arrives.
                            if (devicelistBean.getGwno().equals(listBean.getGwno()) && devicelistBean.getMac().equals(listBean.getMac())) {
                                for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
                                    DevicePropertyBean.EndpointsBean endpoints = devicelistBean.getEndpoints().get(j);
                                    // controlDevice stores list position + 1 as the index, so a
                                    // tap on position 0 matches the endpoint whose index is 1.
                                    if (endpoints.getIndex() == listBean.getIndex()
                                            && endpoints.getProperties() != null) {
                                        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean properties : endpoints.getProperties()) {
                                            // Both sides are compared by integer part, so 1.0 and
                                            // 1 are equal.
                                            int currentValue = 0;
                                            if (properties.getValue().toString().contains(".")) {
                                                int i = properties.getValue().toString().indexOf(".");
                                                currentValue = Integer.parseInt(properties.getValue().toString().substring(0, i));
                                            } else {
                                                currentValue = (int) properties.getValue();
                                            }
                                            int sentValue = 0;
                                            if (listBean.getValue().toString().contains(".")) {
                                                int i = listBean.getValue().toString().indexOf(".");
                                                sentValue = Integer.parseInt(listBean.getValue().toString().substring(0, i));
                                            } else {
                                                sentValue = (int) listBean.getValue();
                                            }
                                            // Every property of the matched endpoint, whatever its
                                            // type, takes the sent value when it differs. For
                                            // example, current 0.0 and sent 1 gives 0 ≠ 1, so the
                                            // value becomes 1.
                                            if (currentValue != sentValue) {
                                                properties.setValue(listBean.getValue());
                                                devicelistBean.getEndpoints().set(j, endpoints);
                                                // Flags the bean as changed by a reply; the flag is
                                                // set only when at least one value differed.
                                                devicelistBean.setCheck(true);
                                            }
                                        }
                                    }
                                }

                                // Re-renders whenever gateway and mac match, even if no value
                                // changed.
                                onOwnRefreshView(devicelistBean);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * lastIndex is a position in the endpoint list. state is the value shown on screen, passed in
     * by the click listener.
     */
    private void controlDevice( int lastIndex,int state){
        String userType= SharedPreUtil.getString(context,"userType","");
        String ismodify=SharedPreUtil.getString(context,"ismodify","");
        if(userType.equals("2")&&ismodify.equals("0"))
        {
            return;
        }
        if(!Config.notDoubleChick())
            return;
        if (devicelistBean.getEndpoints()==null)
            return;
        // falls back to the value shown on screen when the endpoint has no readable property
        int value = state;
        try {
            // Reads the first property of that endpoint, whatever its type, keeping the integer
            // part before any dot. A missing endpoint, property list or value leaves value at
            // state.
            if (devicelistBean.getEndpoints().get(lastIndex).getProperties().get(0).getValue().toString().contains(".")) {
                int i = devicelistBean.getEndpoints().get(lastIndex).getProperties().get(0).getValue().toString().indexOf(".");
                value = Integer.parseInt(devicelistBean.getEndpoints().get(lastIndex).getProperties().get(0).getValue().toString().substring(0, i));
            } else {
                value = (int) devicelistBean.getEndpoints().get(lastIndex).getProperties().get(0).getValue();
            }
        }catch (NullPointerException | IndexOutOfBoundsException e)
        {

        }

        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));

        int req = Utils.getReq();
        // The device bit is toggled: a current 1 sends 0, and any other value (0, 2, …) sends 1.
        int onoff=value==1?0:1;

        List<DevicePropertyBean.EndpointsBean> endpointsBeanList = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
        // The wire index is one-based, so list position 0 goes out as endpoint 1.
        endpointsBean.setIndex(lastIndex+1);
        endpointsBean.setOnoff(onoff);
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeanList = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean =
                new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        endpointsPropertiesBean.setValue(onoff);
        endpointsPropertiesBean.setProperty_type(0);
        propertiesBeanList.add(endpointsPropertiesBean);
        endpointsBean.setProperties(propertiesBeanList);
        endpointsBeanList.add(endpointsBean);


        // Index and value are recorded on the bean so the reply handler can find the endpoint and
        // value to apply.
        devicelistBean.setIndex(lastIndex+1);
        devicelistBean.setValue(onoff);

        SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(devicelistBean));

        JSONObject control = ActionUtil.controlDevice(devicelistBean, endpointsBeanList, req, "device/property_set");
        byte[] sendMessage = SocketSendMessageUtils.setConversion(control.toString()
                , devicelistBean.getGwno()+devicelistBean.getGwtype(), "device/property_set");
        // The TCP send always happens; the gateway key is gwno followed by gwtype.
        TaskCenter.sharedCenter().send(sendMessage, devicelistBean.getGwno()+devicelistBean.getGwtype());
        // The MQTT topic is "/cloud/<gwtype>/<gwno>/", and the message is kept under "mqttmsg".
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(control,req, "/cloud/"+devicelistBean.getGwtype()+"/"+devicelistBean.getGwno()+"/");
        SharedPreUtil.saveString(context,"mqttmsg",mqttmsg);
        // MQTT publish happens only when this check passes for the same gateway key.
        if (Config.isWifiConnected(context,devicelistBean.getGwno()+devicelistBean.getGwtype()))
            MqttUtil.getInstance().publish(mqttmsg,true,0);
    }




    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        this.devicelistBean=devicelistBean;
        // Holds the last type-0 value found across all endpoints; the image is reset for each such
        // property, so the last one wins.
        int shownValue = 0;
        for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
            int value = 0;
            DevicePropertyBean.EndpointsBean endpoints = devicelistBean.getEndpoints().get(j);
            if (endpoints.getProperties() != null) {
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean properties : endpoints.getProperties()) {
                    if (properties.getProperty_type() == 0) {
                        if (properties.getValue().toString().contains(".")) {
                            int i = properties.getValue().toString().indexOf(".");
                            value = Integer.parseInt(properties.getValue().toString().substring(0, i));
                        } else {
                            value = (int) properties.getValue();
                        }
                        shownValue=value;
                        if (value == 1) {
                            iv_onekey_botton.setImageResource(R.mipmap.ic_onekey_botton_on);
                        } else {
                            iv_onekey_botton.setImageResource(R.mipmap.ic_onekey_botton_off);
                        }
                    }
                }
            }
        }
        int finalShownValue = shownValue;
        // The click always targets list position 0, whichever endpoint supplied the shown value.
        iv_onekey_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlDevice(0,finalShownValue);
            }
        });
        // Rows with roomType "0" get a dp_35 start padding.
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35),0,0,0);
        }
    }



    @Override
    public void showMore(boolean ismore, List<DevicePropertyBean.EndpointsBean> endpoints) {

    }


}
