/*
 * Renders an alarm device row and sends an alarm command through the device's gateway when its
 * button is tapped. onOwnRefreshView stores the device bean, looks up the row's views and wires
 * the button to controlDevice. controlDevice builds a service/call request, sends it through
 * TaskCenter, and publishes it over MQTT when Config reports a Wi-Fi link to the gateway. It also
 * caches the message and the updated bean in SharedPreUtil. The holder subscribes to sticky
 * AnyEventType events.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AllAlarmHolder extends BaseDeviceHolder {
    public String roomType;
    public LinearLayout mViewContent;
    public ImageView mIvOpen;
    public ImageView arrow_two;
    public View line;
    /**
     * Set by onOwnRefreshView and read by controlDevice to address the gateway and to record the
     * last command.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    public AllAlarmHolder(Context context, ViewGroup viewGroup, BaseAdapterRV mAdapter, int position, String roomType) {
        super(context, viewGroup, mAdapter, position, R.layout.item_alarm_cfg);
        this.roomType = roomType;
    }


    @Override
    public void onFindViews(View viewRoot) {
        super.onFindViews(viewRoot);
        // Registers as soon as views are found, not only on attach; the isRegistered checks keep
        // the attach listener from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(AllAlarmHolder.this)) {
                    EventBus.getDefault().register(AllAlarmHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregistering on detach stops a scrolled-off row from receiving events; a sticky
                // event is delivered again on the next register.
                if (EventBus.getDefault().isRegistered(AllAlarmHolder.this)) {
                    EventBus.getDefault().unregister(AllAlarmHolder.this);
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
        // Room type "0" indents the row by the dp_35 dimension; other values leave the padding as
        // it is.
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        }
        arrow_two = itemView.findViewById(R.id.arrow_two);
        line = itemView.findViewById(R.id.line);
        mIvOpen = itemView.findViewById(R.id.iv_open_1);
        mViewContent = itemView.findViewById(R.id.ll_content);
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
        mIvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends state 0 for index 1.
                controlDevice(0, 1);
            }
        });
    }



    @Override
    public void showMore(boolean state, List<DevicePropertyBean.EndpointsBean> endpoints) {

    }


    private void controlDevice(final int state, int index) {
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        // Users with type "2" and ismodify "0" cannot send commands; the method returns before
        // anything is posted or sent.
        if(userType.equals("2")&&ismodify.equals("0")){
            return;
        }
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req;
        byte[] bufferCmd ;
        req = Utils.getReq();
        JSONObject msccase = ActionUtil.controlAlarm(devicelistBean, index, req, "service/call", state);
        // Gateway number plus gateway type forms the connection key used for both the socket
        // conversion and TaskCenter.
        bufferCmd = SocketSendMessageUtils.setConversion(msccase.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "service/call");
        TaskCenter.sharedCenter().send(bufferCmd, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(msccase, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);
        // MQTT publish is attempted only when this check passes; the timestamp is stored just in
        // that case, while mqttmsg is saved either way.
        if (Config.isWifiConnected(context, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            SharedPreUtil.saveString(context, "mqttMsgTime", System.currentTimeMillis() + "");
            MqttUtil.getInstance().publish(mqttmsg, true,0);
        }
        devicelistBean.setIndex(index);
        devicelistBean.setValue(state);
        // The bean is saved with the sent index and value under "deviceBean".
        SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(devicelistBean));
    }
}
