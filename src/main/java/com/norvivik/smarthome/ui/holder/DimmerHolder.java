/*
 * Binds one dimmable light device to a list row with an on/off image, a percent label and a seek
 * bar, and sends the user's changes to the gateway. onOwnRefreshView reads the first endpoint's
 * property type 0 (on/off) and type 2 (level) into mProgress and the views. Taps and finished
 * drags call controlDevice, which builds a property_set request, saves the sent device as JSON
 * under "deviceBean" in shared preferences, and sends it over TCP, and also over MQTT when
 * Config.isWifiConnected returns true. When a successful property_set reply arrives, the EventBus
 * handler reads that saved JSON back and re-renders if the on/off value changed. Registration on
 * the bus follows the row's attach and detach.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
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

public class DimmerHolder extends BaseDeviceHolder {


    /**
     * 开关
     */
    public ImageView mIvSwitch;
    /**
     * 光源状态
     */
    public TextView mTvStatusLight;
    /**
     * 滑动
     */
    public SeekBar mSeekBar;
    /**
     * 控制开关状态
     */
    public int mStatus;
    /**
     * Brightness level, kept between 1 and 100 by setProgress. It is sent as property type 2 and
     * as the endpoint level, and the label shows it even while the light is off.
     */
    public int mProgress;
    public ImageView arrow_two;
    public View mViewContent;
    public View line;
    /**
     * Device last passed to onOwnRefreshView. The seek bar listener, controlDevice and the reply
     * handler all read it, so a refresh must have run before they fire.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    /**
     * Compared with "0" in onOwnRefreshView to decide whether the row gets extra start padding.
     */
    public String roomType;

    /**
     * Inflates item_dimmer_holder through the base holder. roomType must be non-null, because
     * onOwnRefreshView calls equals on it.
     */
    public DimmerHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int type,String roomType) {
        super(context, parent, adapterRV, type, R.layout.item_dimmer_holder);
        this.roomType =roomType;
    }

    @Override
    public void onFindViews(View itemView) {
        super.onFindViews(itemView);
        mIvSwitch = itemView.findViewById(R.id.iv_switch);
        //光源的状态
        mTvStatusLight =  itemView.findViewById(R.id.tv_progress);
        mTvStatusLight.setVisibility(View.VISIBLE);
        //滑动进度条
        mSeekBar = itemView.findViewById(R.id.id_seek_bar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires when the code sets the seek bar. Only user changes update
                // mProgress, so setting the bar to 0 for a closed light keeps the stored level.
                if (fromUser) {
                    setProgress(seekBar.getProgress());
                }
                // This runs for code-driven changes too, including the seek bar update in
                // onOwnRefreshView, so mDeviceBean must already be set by then. A room id of
                // "000000" drops the "|   " prefix, so level 45 shows "45%" instead of "|   45%".
                mTvStatusLight.setText((mDeviceBean.getRoomid().equals("000000") ? "" : "|   ") + mProgress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Takes the final position, clamped by setProgress, and sends it with status -1,
                // which tells controlDevice to keep the on/off value and change only the level.
                setProgress(seekBar.getProgress());
                controlDevice(-1);
            }
        });
        mIvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mStatus; unless that field holds -1, controlDevice takes its toggle path
                // and flips the on/off value read from the device.
                controlDevice(mStatus);
            }
        });
        // 显示内容区域，隐藏箭头
        mViewContent = itemView.findViewById(R.id.rl_content);
        arrow_two =  itemView.findViewById(R.id.arrow_two);
        line = itemView.findViewById(R.id.line);
        mViewContent.setVisibility(View.VISIBLE);
        arrow_two.setVisibility(View.GONE);
        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unregistering on detach stops off-screen rows from handling replies, and attaching
        // registers them again. Because the subscription is sticky, each registration also
        // delivers the last sticky AnyEventType, if one was posted.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(DimmerHolder.this)) {
                    EventBus.getDefault().register(DimmerHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(DimmerHolder.this)) {
                    EventBus.getDefault().unregister(DimmerHolder.this);
                }
            }
        });
    }

    @Override
    public void showMore(boolean isShow, List<DevicePropertyBean.EndpointsBean> mmEndpoints) {

    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean device) {
        mDeviceBean = device;
        if (null == device) return;
        List<DevicePropertyBean.EndpointsBean> endpoints = device.getEndpoints();
        // Only the first endpoint is read; with no endpoints the views keep their previous state.
        // Otherwise the seek bar shows mProgress while the light is on but shows 0 and is disabled
        // while it is off, and the label always shows mProgress.
        if (null != endpoints && endpoints.size() > 0) {
            DevicePropertyBean.EndpointsBean endpointsBean = endpoints.get(0);
            //切换图片
            boolean lightIsOpen = false;
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = endpointsBean.getProperties();
            if (null != properties) {
                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean : properties) {
                    // Type 0 is the on/off value; if several type 0 entries exist, the last one
                    // decides.
                    if (bean.getProperty_type() == 0) {
                        lightIsOpen = isResultLightOpen(bean);
                    }
                    //设置进度
                    if (bean.getProperty_type() == 2) {
                        // The value is either an Integer or a decimal whose text holds a dot. For
                        // a decimal, the digits before the dot are parsed, so 45.0 becomes 45,
                        // which is then clamped to 1..100.
                        if (bean.getValue().toString().contains(".")){
                            int index = bean.getValue().toString().indexOf(".");
                            setProgress(Integer.parseInt(bean.getValue().toString().substring(0, index)));
                        }else {
                            setProgress((Integer) bean.getValue());
                        }
                    }
                }
            }

            //切换图片
            mIvSwitch.setImageResource(lightIsOpen?R.mipmap.light_on: R.mipmap.light_close);
            //设置进度
            mSeekBar.setProgress(lightIsOpen ? mProgress : 0);
            //设置光亮的状态
            mTvStatusLight.setText((mDeviceBean.getRoomid().equals("000000") ? "" : "|   ") + mProgress + "%");
            //关闭时，无法进行拉动
            mSeekBar.setEnabled(lightIsOpen);
        }
        // Rows whose roomType is "0" get a start padding of dp_35; for other values the padding is
        // left as it was and not reset.
        if (roomType.equals("0")){
            itemView.setPaddingRelative(((int) context.getResources().getDimension(R.dimen.dp_35)),0,0,0);
        }
    }

    /**
     * 设置进度
     */
    private void setProgress(int progress) {
        // Clamps to 1..100: 0 or -5 become 1 and 150 becomes 100, so a level of 0 is never stored
        // or sent; "off" is carried by the on/off property instead.
        mProgress = progress;
        if (mProgress <= 0) {
            mProgress = 1;
        } else if (mProgress > 100) {
            mProgress = 100;
        }
    }

    /**
     * 返回结果是否是打开
     */
    private boolean isResultLightOpen(DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean bean) {
        // A decimal value is judged by its first character only, so 1.0 counts as on and 0.0 as
        // off; an integer value is on only when it is exactly 1.
        if (bean.getValue().toString().contains(".")){
            return bean.getValue().toString().substring(0,1).equals("1");
        }
        return ((Integer) bean.getValue()) == 1;
    }



    /**
     * 设置设备的指令对应开关,进度值
     */
    private void controlDevice(int status) {
        // Both flags are read from shared preferences with "" as the default. Only userType "2"
        // together with ismodify "0" suppresses sending, and in that case nothing changes, not
        // even mStatus.
        String  userType = SharedPreUtil.getString(context,"userType","");
        String ismodify = SharedPreUtil.getString(context,"ismodify","");
        if(userType.equals("2") && ismodify.equals("0")){
            //不发送控制指令
        }else{
            // Returns early when Config.notDoubleChick() is false, before any event is posted or
            // any state is changed.
            if (!Config.notDoubleChick()) return;
            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
            // The same request id goes into both the JSON request and the MQTT payload.
            int req = Utils.getReq();
            List<DevicePropertyBean.EndpointsBean> endPoints = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean bean = new DevicePropertyBean.EndpointsBean();
            List<DevicePropertyBean.EndpointsBean> endpoints = mDeviceBean.getEndpoints();
            // With no endpoints, the request still goes out with index 1 and the current
            // mProgress, but with no on/off value or properties, and mStatus stays unchanged.
            if (null != endpoints && endpoints.size() > 0) {
                //获取对应的值
                DevicePropertyBean.EndpointsBean endpointsBean = endpoints.get(0);
                // For status -1 the endpoint's onoff field is copied. Otherwise it is inverted, so
                // onoff 1 sends 0 and any other value sends 1.
                if (-1 == status) {
                    bean.setOnoff(endpointsBean.getOnoff());
                } else {
                    mStatus = endpointsBean.getOnoff() == 1 ? 0 : 1;
                    bean.setOnoff(mStatus);
                }
                //读取开关状态
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = endpointsBean.getProperties();
                if (null != properties) {
                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : properties) {
                        // The type 0 property then overrides the mStatus set from onoff: it is
                        // copied for -1 and inverted otherwise. Decimal values use the digits
                        // before the dot, so a tap on a light whose value is 1.0 gives 0.
                        if (propertiesBean.getProperty_type() == 0) {
                            if (-1 == status) {
                                if (propertiesBean.getValue().toString().contains(".")){
                                    int index = propertiesBean.getValue().toString().indexOf(".");
                                    mStatus =  Integer.parseInt(propertiesBean.getValue().toString().substring(0,index));
                                }else {
                                    mStatus = (Integer) propertiesBean.getValue();
                                }
                            } else {
                                if (propertiesBean.getValue().toString().contains(".")){
                                    int index = propertiesBean.getValue().toString().indexOf(".");
                                    mStatus =  Integer.parseInt(propertiesBean.getValue().toString().substring(0,index)) == 1 ? 0 : 1;
                                }else {
                                    mStatus = (Integer) propertiesBean.getValue() == 1 ? 0 : 1;
                                }
                            }
                        }
                    }
                }
                // The outgoing endpoint carries exactly two properties, built from mStatus and
                // mProgress: on/off as type 0 and level as type 2.
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeans = new ArrayList<>();
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                propertiesBean.setValue(mStatus);
                propertiesBean.setProperty_type(0);
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean progressProperty = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                progressProperty.setValue(mProgress);
                progressProperty.setProperty_type(2);
                propertiesBeans.add(propertiesBean);
                propertiesBeans.add(progressProperty);
                bean.setProperties(propertiesBeans);
            }
            bean.setIndex(1);
            bean.setLevel(mProgress);
            endPoints.add(bean);
            // Index 1 and value mStatus are written onto the bound device before it is serialized.
            // The reply handler uses this index to find the endpoint and takes the new on/off
            // state from this value.
            mDeviceBean.setIndex(1);
            mDeviceBean.setValue(mStatus);

            // Only the most recent send is kept under "deviceBean", so a reply is checked against
            // whichever device was sent last.
            SharedPreUtil.saveString(context, "deviceBean", new Gson().toJson(mDeviceBean));
            JSONObject jsonObject = ActionUtil.controlDevice(mDeviceBean, endPoints, req, "device/property_set");
            byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/property_set");
            // The TCP send and the connection check are both keyed by the gateway number joined
            // with the gateway type.
            TaskCenter.sharedCenter().send(bytes, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
            String mqttPayload = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
            // MQTT publishing happens only when the check passes for that key, but the payload is
            // saved under "mqttmsg" either way.
            if (Config.isWifiConnected(context, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                MqttUtil.getInstance().publish(mqttPayload, true, 0);
            }
            SharedPreUtil.saveString(context, "mqttmsg", mqttPayload);
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType baseInfo) {

        // Each registered holder receives every AnyEventType on the main thread and filters by
        // command. Events with a null object are ignored, even for the reply command.
        if (null == baseInfo.getObj()) return;

        switch (baseInfo.getCmd()) {
            case "device/property_set_reply":
                // Only a zero code counts as success. The sent device is rebuilt from the saved
                // JSON and must match this row's gateway number and MAC, so holders for other rows
                // ignore the reply.
                if (baseInfo.getCode() == 0) {
                    String sentDeviceJson = SharedPreUtil.getString(context, "deviceBean", "");
                    DevicePropertyBean.DevicelistBean sentDevice = new Gson().fromJson(sentDeviceJson, DevicePropertyBean.DevicelistBean.class);
                    if (null != sentDevice && null != sentDevice.getGwno() && null != sentDevice.getMac()) {
                        if (mDeviceBean.getGwno().equals(sentDevice.getGwno()) && mDeviceBean.getMac().equals(sentDevice.getMac())) {
                            for (int i = 0; i < mDeviceBean.getEndpoints().size(); i++) {
                                DevicePropertyBean.EndpointsBean endpointsBean = mDeviceBean.getEndpoints().get(i);
                                // The endpoint is chosen by the index saved at send time, which
                                // controlDevice sets to 1.
                                if (endpointsBean.getIndex() == sentDevice.getIndex()) {
                                    List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = endpointsBean.getProperties();
                                    if (null != properties) {
                                        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : properties) {
                                            if (propertiesBean.getProperty_type() == 0) {
                                                int oldValue, newValue;
                                                // Here only the first character of a decimal value
                                                // is parsed, so 1.0 and 0.0 compare as 1 and 0.
                                                if (propertiesBean.getValue().toString().contains(".")){
                                                    oldValue = Integer.parseInt(propertiesBean.getValue().toString().substring(0,1));
                                                }else {
                                                    oldValue = (int)propertiesBean.getValue();
                                                }
                                                if (sentDevice.getValue().toString().contains(".")){
                                                    newValue = Integer.parseInt(sentDevice.getValue().toString().substring(0,1));
                                                }else {
                                                    newValue = (int)sentDevice.getValue();
                                                }
                                                // Only when the on/off value differs is the stored
                                                // value replaced with the sent one and the row
                                                // redrawn by onOwnRefreshView; the level is not
                                                // updated from the saved device.
                                                if (oldValue != newValue) {
                                                    propertiesBean.setValue(sentDevice.getValue());
                                                    mDeviceBean.getEndpoints().set(i, endpointsBean);
                                                    onOwnRefreshView(mDeviceBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
