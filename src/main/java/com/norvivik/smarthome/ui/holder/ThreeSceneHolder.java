/*
 * Shows one device row of a scene list and drives its actions. onRefreshView stores the bound
 * device and sets the room, a type icon and a type name from MatchUtil, with an arrow in place of
 * the settings icon for type 46. For type 79 the settings icon opens a TipDialog whose buttons
 * rename, open ThreeSceneActivity, delete, or open DeviceInfoActivity. Rename and delete each
 * build a JSON command, send it over the TCP TaskCenter, save an MQTT copy in shared preferences,
 * and publish it when Config reports Wi-Fi for the gateway. While attached, the holder listens on
 * EventBus for the rename reply and shows a toast with the outcome.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.DeviceInfoActivity;
import com.norvivik.smarthome.ui.activity.NewWindSystemActivity;
import com.norvivik.smarthome.ui.activity.ThreeSceneActivity;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ThreeSceneHolder extends BaseHolderRV<DevicePropertyBean.DevicelistBean> {

    public ImageView ivIc;
    public TextView tvName;
    public TextView tvHome;
    public ImageView ivSetting;
    /**
     * Set only in onRefreshView and null before the first bind; every click path and setUI read
     * it.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public Context mContent;
    private Drawable settingIcon;

    public ThreeSceneHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType) {
        super(context, parent, adapter, itemViewType, R.layout.item_three_scene);
        mContent = context;
    }


    @Override
    public void onFindViews(View view) {
        // Each attached holder subscribes, so every row on screen receives each
        // device/simplecfg_reply and shows its own toast.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // greenrobot EventBus throws if a subscriber registers twice, so repeated attaches
                // are guarded. Detaching unregisters, so rows that are off screen or recycled stop
                // receiving events.
                if (!EventBus.getDefault().isRegistered(ThreeSceneHolder.this)) {
                    EventBus.getDefault().register(ThreeSceneHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(ThreeSceneHolder.this)) {
                    EventBus.getDefault().unregister(ThreeSceneHolder.this);
                }
            }
        });
        ivIc = view.findViewById(R.id.iv_ic);
        tvName = view.findViewById(R.id.tv_name);
        tvHome = view.findViewById(R.id.tv_home);
        ivSetting = view.findViewById(R.id.iv_setting);
        // The layout's original drawable is kept here once. setUI overwrites ivSetting with an
        // arrow for type 46 and must restore this icon when the holder is reused for another type.
        settingIcon = ivSetting.getDrawable();
        setClickListener();
    }

    private void setClickListener() {
        ivSetting.setOnClickListener(view -> {
            // Only type 79 reacts to the settings icon; taps on rows of any other type, including
            // the type 46 arrow, do nothing.
            if (devicelistBean.getDev_type() == 79) {
                openSetting(view);
            }
        });
    }

    private void openSetting(View view) {
        TipDialog tipDialog = new TipDialog(mContent, devicelistBean.getDev_type());
        tipDialog.show();
        // The window is read after show; requireNonNull throws NullPointerException if the dialog
        // has no window.
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                tipDialog.dismiss();
                // The first dialog is dismissed before the edit dialog opens, so only one dialog
                // shows at the bottom at a time.
                openChangeName();
            }

            @Override
            public void clickMin() {
                ThreeSceneActivity.start(context, bean);
                tipDialog.dismiss();
            }

            @Override
            public void clickRight() {
                deleteDevice();
                tipDialog.dismiss();
            }

            @Override
            public void clickDeviceInfo() {
                // Unlike the other three buttons, this one does not dismiss the dialog, so it is
                // still showing when the activity starts.
                DeviceInfoActivity.start(context, devicelistBean);
            }
        });
    }


    /**
     * Each call takes a fresh request id from Utils.getReq and uses it in both the TCP payload and
     * the MQTT message. The TCP send always happens; the MQTT publish depends on the Wi-Fi check.
     */
    private void deleteDevice() {
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
        byte[] msgs = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno()+devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(msgs, devicelistBean.getGwno()+devicelistBean.getGwtype());
        // The MQTT topic puts the gateway type before the number: type 7 and number 12 give
        // /cloud/7/12/. The TCP key above joins the number first, then the type.
        String mqttMessage = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/"+devicelistBean.getGwtype()+"/"+devicelistBean.getGwno()+"/");
        // The message is saved under mqttmsg before the Wi-Fi check, so it is stored even when it
        // is not published.
        SharedPreUtil.saveString(context,"mqttmsg",mqttMessage);
        if(Config.isWifiConnected(context,devicelistBean.getGwno()+devicelistBean.getGwtype()))
        {
            MqttUtil.getInstance().publish(mqttMessage, true, 0);
        }
    }

    private void openChangeName() {
        TipEditDialog tipEditDialog = new TipEditDialog(itemView.getContext());
        tipEditDialog.show();
        tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method work with the dialog's edit field.
        tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
            @Override
            public void clickLeft() {
                tipEditDialog.dismiss();
            }

            @Override
            public void clickRight(String str) {
                setDeviceName(str);
                tipEditDialog.dismiss();
            }
        });
    }

    private void setDeviceName(String text) {
        int req = Utils.getReq();
        String topicPub = devicelistBean.getGwno()+devicelistBean.getGwtype();
        // The name is set on the bound bean before the command is built, so the single-item list
        // passed to roomConfigAction carries the new name. The bean keeps the name even if the
        // reply reports failure, because the reply handler does not touch it.
        devicelistBean.setName(text);
        JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), topicPub, "device/simplecfg");
        // The transport steps are the same as in deleteDevice: TCP always, a saved MQTT copy, then
        // an MQTT publish only when the Wi-Fi check passes.
        TaskCenter.sharedCenter().send(bytes, topicPub);
        String mqttMessage = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/"+devicelistBean.getGwtype()+"/"+devicelistBean.getGwno()+"/");
        SharedPreUtil.saveString(context,"mqttmsg",mqttMessage);
        if(Config.isWifiConnected(context,devicelistBean.getGwno()+devicelistBean.getGwtype()))
        {
            MqttUtil.getInstance().publish(mqttMessage, true, 0);
        }
    }


    @Override
    public void onRefreshView(DevicePropertyBean.DevicelistBean data, int position) {
        // This must be stored first, because setUI and every click handler read devicelistBean
        // rather than the data parameter.
        devicelistBean = data;
        Logger.d("Logger", "ThreeSceneHolder_log:onRefreshView:" + new Gson().toJson(devicelistBean));
        setUI(devicelistBean.getDev_type());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "":
                break;
            case "device/simplecfg_reply":
                // Code 0 shows the success toast; any other code shows the failure toast.
                if (event.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) event.getObj();
                    Logger.d("Logger", "ThreeSceneHolder_log:EventBus:" + new Gson().toJson(event));
                    ToaskUtil.show(mContent, "修改成功");

                } else {
                    ToaskUtil.show(mContent, "修改失败");
                }
                break;
        }
    }

    private void setUI(int deviceType) {
        // The name label shows the MatchUtil resource name for the device type, not the bean's own
        // name, so a rename does not change what this row shows.
        int typeResource = MatchUtil.getTypeResourceAll(deviceType);
        String resource = MatchUtil.getDevResourceName(deviceType);
        TextUtil.setText(tvHome, devicelistBean.getRoomname());
        ivIc.setImageResource(typeResource);
        TextUtil.setText(tvName, resource);
        // Only type 46 swaps the settings icon for an arrow. Other types get the settings icon
        // back.
        if (deviceType == 46){
            //新风系统
            ivSetting.setImageResource(R.mipmap.arrow2);
        } else {
            ivSetting.setImageDrawable(settingIcon);
        }
    }

    @Override
    public void onItemClick(Context context, View view, int position, DevicePropertyBean.DevicelistBean bean) {
        // Taps that come before the first bind return early, because devicelistBean is still null.
        if (devicelistBean == null)
            return;
        // Only type 46 rows open NewWindSystemActivity; other types ignore the tap. The type test
        // reads devicelistBean, but the activity receives the bean passed to onItemClick.
        if (devicelistBean.getDev_type() == 46){
            //新风系统
            NewWindSystemActivity.start(context, bean);
        }
    }
}
