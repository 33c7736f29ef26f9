/*
 * Shows one endpoint of a multi-endpoint device as a name and a light icon, and turns a tap on the
 * icon into a toggle command. onRefreshView picks the image from the endpoint's type-0 property
 * and hands that state to the icon's click listener. controlDevice inverts the state and builds a
 * one-endpoint property_set request for the parent device passed to the constructor. It sends that
 * request over TCP, and also over MQTT when Config.isWifiConnected reports the gateway as
 * connected.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class MultipleChildHolder extends BaseHolderRV {

    public ImageView iv;
    public TextView tv_name;

    /**
     * Parent device of the endpoint. Its gwno + gwtype is the gateway key for both TCP and MQTT,
     * so a tap needs it to be non-null.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;


    public MultipleChildHolder(final Context context, ViewGroup parent, BaseAdapterRV adapter, final int type,
                               DevicePropertyBean.DevicelistBean mDeviceBean) {
        super(context, parent, adapter, type, R.layout.item_devcie_child);
        this.mDeviceBean = mDeviceBean;

    }



    @Override
    public void onFindViews(View view) {
        tv_name = view.findViewById(R.id.tv_name);
        iv = view.findViewById(R.id.iv);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onRefreshView(Object item, final int position) {
        // Items must be EndpointsBean; any other item type fails this cast.
        DevicePropertyBean.EndpointsBean endpointsBean = (DevicePropertyBean.EndpointsBean) item;
        tv_name.setText(endpointsBean.getDevname());
        // Stays 0 (off) when properties are null or none has type 0. In that case the icon shows
        // the off image.
        int onoff = 0;
        iv.setImageResource(R.mipmap.light_close);
        if(endpointsBean.getProperties() != null){
            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBean.getProperties()) {
                if (propertiesBean.getProperty_type() == 0) {
                    // Text with a dot is cut before the dot, so 1.0 gives 1. Any other value must
                    // already be an Integer, or the cast throws.
                    if(propertiesBean.getValue().toString().contains(".")){
                        int ef = propertiesBean.getValue().toString().indexOf(".");
                        String strValue = propertiesBean.getValue().toString().substring(0, ef);
                        onoff = Integer.parseInt(strValue);
                    }else {
                        onoff = (Integer)propertiesBean.getValue();
                    }

                    // Only exactly 1 shows the on image. When there are several type-0 properties,
                    // the last one decides both the image and onoff.
                    if (onoff == 1) {
                        iv.setImageResource(R.mipmap.light_on);
                    } else {
                        iv.setImageResource(R.mipmap.light_close);
                    }
                }
            }
        }
        String json = "";
        // The state is fixed at bind time, so a tap before the next rebind toggles from this
        // captured value.
        final int finalOnoff = onoff;
        json = endpointsBean.getOnoff()+"----";

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlDevice(endpointsBean.getIndex(), finalOnoff);
            }
        });

    }

    /**
     * 设备控制
     *
     * @param index
     * @param onoff
     */
    private void controlDevice(int index, int onoff) {
        // A tap is ignored when userType is "2" and ismodify is "0". Otherwise
        // Config.notDoubleChick() must return true before anything is posted or sent.
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        if (userType.equals("2") && ismodify.equals("0")) {

        } else if (Config.notDoubleChick()) {

            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));

            // One request id is shared by the TCP payload and the MQTT conversion of the same
            // command.
            int messageId = Utils.getReq();


            // An onoff of 1 sends 0; 0 or any other value sends 1.
            int setValue = 0;
            //点击时，将设备状态改变呈想设置的状态

            if (onoff == 1) {
                setValue = 0;
            } else {
                setValue = 1;
            }

            JSONObject device = null;

            List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);

            //单点控制



            //发送数据存储对象
            DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
            // The endpoint's own index is sent unchanged.
            endpointsBean.setIndex(index);
            endpointsBean.setOnoff(setValue);

            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties =
                    new ArrayList<>();


            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean =
                    new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            propertiesBean.setValue(setValue);
            propertiesBean.setProperty_type(0);
            properties.add(propertiesBean);
            endpointsBean.setProperties(properties);
            // The request holds one endpoint whose onoff and whose single type-0 property both
            // carry setValue. ActionUtil.controlDevice wraps it with the parent device under
            // "device/property_set".
            endpoints.add(endpointsBean);

            //tcp发送对象封装


            device = ActionUtil.controlDevice(mDeviceBean, endpoints, messageId, "device/property_set");


            //tcp发送对象封装
            byte[] msg = SocketSendMessageUtils.setConversion(device.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/property_set");


            //指令发送
            TaskCenter.sharedCenter().send(msg, mDeviceBean.getGwno() + mDeviceBean.getGwtype());

            //mqtt发送方法
            String publicStr = SocketSendMessageUtils.setConversionMqtt(device, messageId, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");


            // The TCP send above always happens, while MQTT publishing depends on this check.
            if (Config.isWifiConnected(context, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                MqttUtil.getInstance().publish(publicStr, true, 0);
            }

            // The MQTT string is stored under "mqttmsg" even when it was not published, replacing
            // any earlier value.
            SharedPreUtil.saveString(context,"mqttmsg",publicStr);



        }
    }




}
