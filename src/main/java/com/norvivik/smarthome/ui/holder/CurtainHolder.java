/*
 * Row for a curtain device with up to two curtains, each with open, close and stop buttons.
 * Commands go to the gateway through TaskCenter and are also published over MQTT when
 * Config.isWifiConnected is true for the gateway key. controlDevice reads the bean stored by
 * onOwnRefreshView, so a refresh must run before any button acts. The holder registers on the
 * default EventBus while its view is attached and unregisters on detach. Stop goes out as a
 * service call; open and close go out as property sets, and the changed device bean is also saved
 * to preferences.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class CurtainHolder extends BaseDeviceHolder implements View.OnClickListener {

    public ImageView mIvStop;
    public ImageView mIvOpen;
    public ImageView mIvClose;
    public ImageView mIvStop2;
    public ImageView mIvOpen2;
    public ImageView mIvClose2;
    public View mViewCurtain1;
    public View mViewCurtain2;
    public View mViewContent;
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    public ImageView arrow_two;
    public View line;
    public String roomType;

    public CurtainHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int viewType,String roomType) {
        super(context, parent, adapter, viewType, R.layout.item_curtain_holder);
        // A roomType of "0" indents the row on refresh; the value is fixed for the holder's
        // lifetime.
        this.roomType = roomType;
    }

    @Override
    public void onFindViews(View holderView) {
        super.onFindViews(holderView);
        mIvStop = holderView.findViewById(R.id.iv_stop_1);
        mIvOpen = holderView.findViewById(R.id.iv_open_1);
        mIvClose = holderView.findViewById(R.id.iv_close_1);
        mIvStop2 = holderView.findViewById(R.id.iv_stop_2);
        mIvOpen2 = holderView.findViewById(R.id.iv_open_2);
        mIvClose2 = holderView.findViewById(R.id.iv_close_2);
        mViewCurtain1 = holderView.findViewById(R.id.rl_curtain1);
        mViewCurtain2 = holderView.findViewById(R.id.rl_curtain2);
        mViewContent = holderView.findViewById(R.id.ll_content);
        mIvStop.setOnClickListener(this);
        mIvOpen.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvStop2.setOnClickListener(this);
        mIvOpen2.setOnClickListener(this);
        mIvClose2.setOnClickListener(this);
        arrow_two = holderView.findViewById(R.id.arrow_two);
        line = holderView.findViewById(R.id.line);

        // Registration follows attachment to the window, so a detached row gets no events. The
        // isRegistered checks matter because EventBus throws when one subscriber is registered
        // twice.
        holderView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(CurtainHolder.this)){
                    EventBus.getDefault().register(CurtainHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(CurtainHolder.this)){
                    EventBus.getDefault().unregister(CurtainHolder.this);
                }
            }
        });
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType){

        if (anyEventType.getObj()==null){

        }
    }
    @Override
    public void showMore(boolean isShowMore, List<DevicePropertyBean.EndpointsBean> mEndpointList) {

    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean deviceBean) {
        // The bean is stored before the null check, so a null refresh also clears the bean that
        // controlDevice reads.
        mDeviceBean = deviceBean;
        if (deviceBean == null) return;
        int endPointSize = deviceBean.getEndpoints().size();
        // A single endpoint hides the second curtain's controls; any other count, zero included,
        // shows them.
        mViewCurtain2.setVisibility(endPointSize == 1 ? View.GONE : View.VISIBLE);
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);

        }
        // Content is always shown, and the arrow and divider are always hidden.
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        // Maps each button to controlDevice(status, curtain): open sends 1, close 0 and stop 3,
        // and the curtain is 1 or 2.
        int viewId = view.getId();
        if (viewId == R.id.iv_open_1) {
                controlDevice(1, 1);
        } else if (viewId == R.id.iv_close_1) {
                controlDevice(0, 1);
        } else if (viewId == R.id.iv_stop_1) {
                controlDevice(3, 1);
        } else if (viewId == R.id.iv_open_2) {
                controlDevice(1, 2);
        } else if (viewId == R.id.iv_close_2) {
                controlDevice(0, 2);
        } else if (viewId == R.id.iv_stop_2) {
                controlDevice(3, 2);
        }
    }

    private void controlDevice(int status, int num) {
        // Users of type "2" whose ismodify is "0" cannot control the device. Missing keys read as
        // empty strings and pass this check.
        String userType = SharedPreUtil.getString(context, "userType", "");
        String ismodify = SharedPreUtil.getString(context, "ismodify", "");
        if (userType.equals("2") && ismodify.equals("0")) return;
        // When Config.notDoubleChick returns false, the tap is dropped and nothing is posted or
        // sent.
        if (Config.notDoubleChick()) {
            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
            List<DevicePropertyBean.EndpointsBean> requestBeans;
            JSONObject json;
            byte[] bytes;
            String topic;
            // One request id from Utils.getReq is shared by the gateway command and the MQTT copy.
            int reqInt = Utils.getReq();
            int endpoint_num = 1;
            requestBeans = new ArrayList<>(endpoint_num);
            DevicePropertyBean.EndpointsBean requestBean = new DevicePropertyBean.EndpointsBean();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsPropertiesBeans = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();

            if (status == 3) {//停

                // Stop uses ActionUtil.controlDeviceStop with the curtain number instead of a
                // property list.
                json = ActionUtil.controlDeviceStop(mDeviceBean, num, 1, reqInt, "service/call");
                bytes = SocketSendMessageUtils.setConversion(json.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "service/call");

                TaskCenter.sharedCenter().send(bytes, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                // Both branches build the same topic; for gwtype 3 and gwno 12 it is /cloud/3/12/.
                topic = "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/";

            } else {
                // The status is written as a property value of type 0 and also as the endpoint's
                // curtain field, addressed by the curtain number.
                propertiesBean.setValue(status);
                propertiesBean.setProperty_type(0);
                endpointsPropertiesBeans.add(propertiesBean);
                requestBean.setProperties(endpointsPropertiesBeans);//属性
                requestBean.setIndex(num); //继电器序号
                requestBean.setCurtain(status);//值
                requestBeans.add(requestBean); //继电器数组

                // The shared device bean is changed to carry this index and value, and its Gson
                // JSON is saved under the key deviceBean.
                mDeviceBean.setIndex(num);
                mDeviceBean.setValue(status);
                String data = new Gson().toJson(mDeviceBean);
                SharedPreUtil.saveString(context, "deviceBean", data);

                //给设备发送指令
                json = ActionUtil.controlDevice(mDeviceBean, requestBeans, reqInt, "device/property_set");
                bytes = SocketSendMessageUtils.setConversion(json.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/property_set");
                TaskCenter.sharedCenter().send(bytes, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                topic = "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/";

            }

            //给mqtt发送指令
            String topicdata = SocketSendMessageUtils.setConversionMqtt(json, reqInt, topic);
            // The MQTT payload wraps the same JSON, request id and topic. It is published only
            // when the Wi-Fi check passes, but it is saved under mqttmsg in every case.
            if (Config.isWifiConnected(context, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                MqttUtil.getInstance().publish(topicdata, true, 0);
            }
            SharedPreUtil.saveString(context, "mqttmsg", topicdata);

        }
    }
}
