/*
 * Renders a door-sensor row with stop and open buttons that send a service/call command to the
 * device's gateway. onOwnRefreshView stores the bean, finds the views in the item_alarm_cfg layout
 * and wires the two buttons to controlDevice with states 0 and 1. controlDevice sends the request
 * through TaskCenter, publishes it over MQTT when Config reports Wi-Fi to the gateway, and saves
 * the message and the updated bean in SharedPreUtil. Sticky AnyEventType events reach the handler
 * only while the row is attached.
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
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:门磁个界面
 */
public class AllMagneticDoorHolder extends BaseDeviceHolder {
    public String roomType;
    public LinearLayout mViewContent;
    public ImageView mIvOpen, mIvStop;
    public ImageView arrow_two;
    public View line;
    /**
     * Set on each bind and read by controlDevice for the gateway address and for the saved last
     * command.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    public AllMagneticDoorHolder(Context context, ViewGroup viewGroup, BaseAdapterRV mAdapter, int position, String roomType) {
        super(context, viewGroup, mAdapter, position, R.layout.item_alarm_cfg);
        this.roomType = roomType;
    }


    @Override
    public void onFindViews(View viewRoot) {
        super.onFindViews(viewRoot);
        // Subscribes only while the row is attached to a window; the isRegistered checks prevent
        // double registration or unregistering twice.
        viewRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(AllMagneticDoorHolder.this)) {
                    EventBus.getDefault().register(AllMagneticDoorHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(AllMagneticDoorHolder.this)) {
                    EventBus.getDefault().unregister(AllMagneticDoorHolder.this);
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null) {
            return;
        }
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean bean) {
        this.devicelistBean = bean;
        // With no endpoints the method returns before looking up views or binding click listeners.
        if (bean.getEndpoints().size() < 1) {
            return;
        }
        // Room type "0" adds a start padding of the dp_35 dimension.
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        }
        arrow_two = itemView.findViewById(R.id.arrow_two);
        line = itemView.findViewById(R.id.line);
        mIvStop = itemView.findViewById(R.id.iv_stop_1);
        mIvOpen = itemView.findViewById(R.id.iv_open_1);
        mViewContent = itemView.findViewById(R.id.ll_content);
        mIvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons address index 1; stop sends 0 and open sends 1.
                controlDevice(0, 1);
            }
        });
        mIvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlDevice(1, 1);
            }
        });
    }


    @Override
    public void showMore(boolean state, List<DevicePropertyBean.EndpointsBean> endpoints) {

    }


    /**
     * @param state     0停止1开
     */
    private void controlDevice(final int state, int index) {
        String userType2 = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        // Users with type "2" and ismodify "0" return here, and nothing is sent or saved.
        if(userType2.equals("2")&&ismodify.equals("0")){
            return;
        }
        int req;
        byte[] bufferCmd ;
        req = Utils.getReq();
        JSONObject msccase = ActionUtil.controlDoor(devicelistBean, index, req, "service/call", state);
        // Gateway number plus gateway type selects the connection for both the conversion and
        // TaskCenter.
        bufferCmd = SocketSendMessageUtils.setConversion(msccase.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "service/call");
        TaskCenter.sharedCenter().send(bufferCmd, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(msccase, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // Publishing depends on this check, but mqttmsg is stored afterwards either way.
        if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true,0);
        }
        SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);
        // The sent index and value are written into the bound bean and saved as JSON under
        // "deviceBean" after the send.
        devicelistBean.setIndex(index);
        devicelistBean.setValue(state);
        SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(devicelistBean));
    }
}
