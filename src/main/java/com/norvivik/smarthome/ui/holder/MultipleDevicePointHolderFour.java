/*
 * Renders a device with up to four switchable endpoints as a row of light slots and keeps the row
 * in step with control replies. onOwnRefreshView shows one slot per endpoint, names each slot by
 * the endpoint's index field and sets on or off icons from the type-0 property. A tap calls
 * controlDevice with a zero-based slot number. controlDevice re-reads the state, saves the device
 * with the target index and new value under "deviceBean", and sends the inverted value over TCP,
 * and over MQTT when Wi-Fi is reported connected. The EventBus handler applies a successful
 * "device/property_set_reply" from that saved device and redraws.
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

/**
 * 四个或四个以下点位
 */

public class MultipleDevicePointHolderFour extends BaseDeviceHolder {

    /**
     * Slot views are numbered 1 to 4 and are matched to endpoints by their index field, not by
     * list position.
     */
    public LinearLayout ll_led;
    public RelativeLayout rl_d_1;
    public RelativeLayout rl_d_2;
    public RelativeLayout rl_d_3;
    public RelativeLayout rl_d_4;
    public ImageView iv_led_1;
    public ImageView iv_led_2;
    public ImageView iv_led_3;
    public ImageView iv_led_4;
    public TextView tv_name_1;
    public TextView tv_name_2;
    public TextView tv_name_3;
    public TextView tv_name_4;

    public View line;
    public ImageView arrow_two;
    /**
     * Must not be null, because refresh calls equals on it. "0" adds a start padding to the row;
     * any other value leaves the padding alone.
     */
    public String roomType;
    /**
     * Set on every refresh and shared by controlDevice and the reply handler. The handler ignores
     * replies while this is null.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    public MultipleDevicePointHolderFour(Context context, ViewGroup parent, BaseAdapterRV adapter, int type, String roomType) {
        super(context, parent, adapter, type, R.layout.item_led_four);

        this.roomType = roomType;

    }

    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        ll_led = view.findViewById(R.id.ll_led);
        rl_d_1 = view.findViewById(R.id.rl_d_1);
        iv_led_1 = view.findViewById(R.id.iv_led_1);
        tv_name_1 = view.findViewById(R.id.tv_name_1);
        rl_d_2 = view.findViewById(R.id.rl_d_2);
        iv_led_2 = view.findViewById(R.id.iv_led_2);
        tv_name_2 = view.findViewById(R.id.tv_name_2);
        rl_d_3 = view.findViewById(R.id.rl_d_3);
        iv_led_3 = view.findViewById(R.id.iv_led_3);
        tv_name_3 = view.findViewById(R.id.tv_name_3);
        rl_d_4 = view.findViewById(R.id.rl_d_4);
        iv_led_4 = view.findViewById(R.id.iv_led_4);
        tv_name_4 = view.findViewById(R.id.tv_name_4);
        arrow_two = view.findViewById(R.id.arrow_two);
        line = view.findViewById(R.id.line);

        // Registering here as well as on attach covers the first bind. The isRegistered checks
        // keep EventBus from throwing on a second register, or on an unregister when not
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Off the bus while the row is detached, so dropped rows and their context can be freed.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(MultipleDevicePointHolderFour.this)) {
                    EventBus.getDefault().register(MultipleDevicePointHolderFour.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(MultipleDevicePointHolderFour.this)) {
                    EventBus.getDefault().unregister(MultipleDevicePointHolderFour.this);
                }
            }
        });

    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean item) {
        this.devicelistBean = item;

        // Slots 2 to 4 are hidden and the first name is shown on every refresh, so a reused row
        // does not keep slots from a device with more endpoints.
        rl_d_2.setVisibility(View.GONE);
        rl_d_3.setVisibility(View.GONE);
        rl_d_4.setVisibility(View.GONE);
        tv_name_1.setVisibility(View.VISIBLE);


        int size = item.getEndpoints().size();

        // With no endpoints the slot layout is hidden and the method returns before names, icons,
        // listeners and padding are touched.
        if (size < 1) {
            ll_led.setVisibility(View.GONE);
            return;
        }
        // A single endpoint shows only its icon, without a name. More than four endpoints match no
        // case, so slots 2 to 4 stay hidden.
        if (size == 1) {
            tv_name_1.setVisibility(View.GONE);
        } else if (size == 2) {
            rl_d_2.setVisibility(View.VISIBLE);
        } else if (size == 3) {
            rl_d_2.setVisibility(View.VISIBLE);
            rl_d_3.setVisibility(View.VISIBLE);
        } else if (size == 4) {
            rl_d_2.setVisibility(View.VISIBLE);

            rl_d_3.setVisibility(View.VISIBLE);
            rl_d_4.setVisibility(View.VISIBLE);
        }


        for (int i = 0; i < item.getEndpoints().size(); i++) {
            DevicePropertyBean.EndpointsBean endpointsBean = item.getEndpoints().get(i);

            // Indexes 1 to 3 go to their own slots. Any other index, such as 0 or 5, goes to slot
            // 4.
            if (endpointsBean.getIndex() == 1) {
                tv_name_1.setText(endpointsBean.getDevname());
            } else if (endpointsBean.getIndex() == 2) {
                tv_name_2.setText(endpointsBean.getDevname());
            } else if (endpointsBean.getIndex() == 3) {
                tv_name_3.setText(endpointsBean.getDevname());
            } else {
                tv_name_4.setText(endpointsBean.getDevname());
            }

            int onoff = 0;
            if (endpointsBean.getProperties() != null) {
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBean.getProperties()) {
                    if (propertiesBean.getProperty_type() == 0) {

                        // Same parsing as in the handler below: "0.0" becomes 0 by cutting at the
                        // dot; otherwise the value must be an Integer.
                        if (propertiesBean.getValue().toString().contains(".")) {
                            int dotIndex = propertiesBean.getValue().toString().indexOf(".");
                            String strValue = propertiesBean.getValue().toString().substring(0, dotIndex);
                            onoff = Integer.parseInt(strValue);
                        } else {
                            onoff = (Integer) propertiesBean.getValue();
                        }


                        // Only a parsed 1 shows the on image. Icons of endpoints without a type-0
                        // property keep whatever image they already had.
                        if (onoff == 1) {
                            if (endpointsBean.getIndex() == 1) {
                                iv_led_1.setImageResource(R.mipmap.light_on);
                            } else if (endpointsBean.getIndex() == 2) {
                                iv_led_2.setImageResource(R.mipmap.light_on);
                            } else if (endpointsBean.getIndex() == 3) {
                                iv_led_3.setImageResource(R.mipmap.light_on);
                            } else {
                                iv_led_4.setImageResource(R.mipmap.light_on);
                            }
                        } else {
                            if (endpointsBean.getIndex() == 1) {

                                iv_led_1.setImageResource(R.mipmap.light_close);
                            } else if (endpointsBean.getIndex() == 2) {
                                iv_led_2.setImageResource(R.mipmap.light_close);
                            } else if (endpointsBean.getIndex() == 3) {
                                iv_led_3.setImageResource(R.mipmap.light_close);
                            } else {
                                iv_led_4.setImageResource(R.mipmap.light_close);
                            }

                        }
                    }
                }
            }

            // All four listeners are set again on each pass, so after the loop every one of them
            // holds the last endpoint's onoff. controlDevice replaces that value by re-reading, so
            // it only counts when the re-read hits a NullPointerException.
            final int finalOnoff = onoff;
            String json = endpointsBean.getOnoff() + "----";

            // Slots pass 0 to 3, and controlDevice adds one to get the endpoint index, so slot 1
            // targets index 1.
            iv_led_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDevice(0, finalOnoff);
                }
            });
            iv_led_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDevice(1, finalOnoff);
                }
            });
            iv_led_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDevice(2, finalOnoff);
                }
            });
            iv_led_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDevice(3, finalOnoff);
                }
            });
        }

        // Reached only with at least one endpoint, so a layout hidden for an empty device is shown
        // again on the next non-empty bind.
        ll_led.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);

        // The padding is the dp_35 dimension converted to pixels and truncated to an int; the
        // other sides are set to 0.
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);

        }
    }


    @Override
    public void showMore(boolean showMore, List<DevicePropertyBean.EndpointsBean> endpoints) {

    }

    /**
     * 设备控制
     *
     * @param index
     * @param onoff
     */
    private void controlDevice(int index, int onoff) {

        // A tap does nothing when userType is "2" and ismodify is "0", or when
        // Config.notDoubleChick() returns false.
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        if (userType.equals("2") && ismodify.equals("0")) {
        } else if (Config.notDoubleChick()) {

            // Before toggling, the current value is re-read from the first property of the
            // endpoint whose index field is index + 1 (or, if none, the one at list position
            // index), and it replaces the passed onoff. On a
            // NullPointerException the passed value is kept. Other exceptions, such as an
            // out-of-range index, propagate.
            if (devicelistBean.getEndpoints() == null) return;

            try {
                DevicePropertyBean.EndpointsBean target = null;
                // The loop keeps the last endpoint whose index equals index + 1, so slot 0 looks
                // for index 1. Only if none exists does it fall back to list position index.
                for (DevicePropertyBean.EndpointsBean ep : devicelistBean.getEndpoints()) {
                    if (ep.getIndex() == index + 1) target = ep;
                }
                if (target == null) target = devicelistBean.getEndpoints().get(index);

                // Only the first property is read, whatever its type; "1.0" gives 1. A null
                // property list throws the NullPointerException caught below.
                if (target.getProperties().get(0).getValue().toString().contains(".")) {
                    int dotIndex = target.getProperties().get(0).getValue().toString().indexOf(".");
                    String strValue = target.getProperties().get(0).getValue().toString().substring(0, dotIndex);
                    onoff = Integer.parseInt(strValue);
                } else {
                    onoff = (Integer) target.getProperties().get(0).getValue();
                }
            } catch (NullPointerException e) {

            }

            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));


            int messageId = Utils.getReq();


            // The sent state is the inverse: 1 becomes 0, and 0 or any other value becomes 1.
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
            // A zero-based slot of 2 becomes endpoint index 3 in the request.
            endpointsBean.setIndex(index + 1);
            endpointsBean.setOnoff(setValue);

            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties =
                    new ArrayList<>();


            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean =
                    new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            propertiesBean.setValue(setValue);
            propertiesBean.setProperty_type(0);
            properties.add(propertiesBean);
            endpointsBean.setProperties(properties);
            endpoints.add(endpointsBean);


            //本地数据保存
            devicelistBean.setIndex(index + 1);
            // Together with the index set just above, the new value goes into the shared device
            // bean and is saved as JSON under "deviceBean" before sending. The reply handler reads
            // both back from there to find the endpoint to update. Only the latest tap's device is
            // kept under that key.
            devicelistBean.setValue(setValue);

            SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(devicelistBean));

            //tcp发送对象封装


            device = ActionUtil.controlDevice(devicelistBean, endpoints, messageId, "device/property_set");


            //tcp发送对象封装
            byte[] msg = SocketSendMessageUtils.setConversion(device.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");


            //指令发送
            TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());

            //mqtt发送方法
            String mqttmsg = SocketSendMessageUtils.setConversionMqtt(device, messageId, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");


            // Saved under "mqttmsg" before the Wi-Fi check, so it is stored even when nothing is
            // published.
            SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);


            if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                // The send time is recorded only when MQTT publishing actually happens.
                SharedPreUtil.saveString(context, "mqttMsgTime", System.currentTimeMillis() + "");
                MqttUtil.getInstance().publish(mqttmsg, true, 0);
            }
        }
    }

    /**
     * Every registered instance receives each AnyEventType on the main thread. The gwno and mac
     * comparison below limits the update to the row showing the saved device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Events without an object are dropped before the command is read.
        if (event.getObj() == null) {
            return;
        }
        String method = event.getCmd();


        switch (method) {
            // 设备控制回复
            case "device/property_set_reply":

                int code = event.getCode();
                // Only code 0 changes anything; other codes leave the row as it is.
                if (code == 0) {

                    if (devicelistBean != null && devicelistBean.getGwno() != null) {


                        String savedDeviceJson = SharedPreUtil.getString(context, "deviceBean", "");

                        DevicePropertyBean.DevicelistBean updateDevice = new Gson().fromJson(savedDeviceJson, DevicePropertyBean.DevicelistBean.class);
                        // The saved device must match this row on both gwno and mac. A null
                        // result, or one missing gwno or mac, means the reply is ignored.
                        if (updateDevice != null && updateDevice.getGwno() != null && updateDevice.getMac() != null && devicelistBean.getGwno().equals(updateDevice.getGwno()) && devicelistBean.getMac().equals(updateDevice.getMac())) {

                            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(i);
                                // The endpoint is chosen by comparing its index field with the
                                // saved index, which controlDevice set to slot + 1.
                                if (endpointsBean.getIndex() == updateDevice.getIndex()) {

                                    List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsPropertiesBeans = endpointsBean.getProperties();

                                    if (endpointsPropertiesBeans != null) {
                                        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsPropertiesBeans) {


                                            // The current value and the saved value are reduced to
                                            // ints the same way, so 1.0 and 1 both give 1. Only a
                                            // real change of state is written.
                                            int srcValue = 0;
                                            int desValue = 0;
                                            if (propertiesBean.getValue().toString().contains(".")) {
                                                int dotIndex = propertiesBean.getValue().toString().indexOf(".");
                                                String strValue = propertiesBean.getValue().toString().substring(0, dotIndex);
                                                srcValue = Integer.parseInt(strValue);
                                            } else {
                                                srcValue = (int) propertiesBean.getValue();
                                            }

                                            if (updateDevice.getValue().toString().contains(".")) {
                                                int dotIndex = updateDevice.getValue().toString().indexOf(".");
                                                String strValue = updateDevice.getValue().toString().substring(0, dotIndex);
                                                desValue = Integer.parseInt(strValue);
                                            } else {
                                                desValue = (int) updateDevice.getValue();
                                            }
                                            // Each differing property, whatever its type, takes
                                            // the saved value as is, and the device is flagged
                                            // with setCheck(true).
                                            if (srcValue != desValue) {
                                                propertiesBean.setValue(updateDevice.getValue());

                                                devicelistBean.getEndpoints().set(i, endpointsBean);
                                                devicelistBean.setCheck(true);
                                            }
                                        }
                                    }
                                }

                            }

                            // The redraw runs for any matching device, even when no value changed.
                            onOwnRefreshView(devicelistBean);
                        }
                    }

                } else {
                }

                break;
        }


    }


}
