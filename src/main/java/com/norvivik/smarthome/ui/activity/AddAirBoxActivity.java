/*
 * Shows one air-quality sensor's latest readings and lets the user rename or delete that device
 * through its gateway. The device arrives as JSON in the "Bean" intent extra, and initData parses
 * it into mDeviceBean. It then asks the gateway for the device's property list, both over TCP
 * through TaskCenter and, when Config.isWifiConnected allows, over MQTT. Each command built here,
 * whether fetch, rename or delete, follows the same path: an ActionUtil JSON body, a TCP byte
 * frame, then an MQTT message that is also saved under "mqttmsg". Replies come back as
 * AnyEventType events, and EventBus writes the values and their ratings into the TextViews.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.MyListview;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * View fields are filled in initView, and mDeviceBean and udpGwon are filled in initData. The
 * listeners set in initListener read both, so they assume those two methods have already run.
 */
public class AddAirBoxActivity extends BaseActivity {


    public RelativeLayout title_left_bg;
    /**
     * The iv_air_num_* views hold the raw reported values. Four of them have an iv_air_type_*
     * partner that holds a three-step rating: 优 (excellent), 良 (good) or 超标 (over the limit).
     */
    public TextView title_tv_right, iv_air_num_1, iv_air_num_2, iv_air_num_3, iv_air_num_4, iv_air_num_5, iv_air_num_6, iv_air_num_7,
            iv_air_num_9, iv_air_type_1, iv_air_type_2, iv_air_type_3, iv_air_type_4;
    public MyListview air_device_list;
    public ImageView title_img_right;
    public RelativeLayout title_right_bg;
    /**
     * Gateway key built as gwno followed by gwtype. It is passed to TaskCenter.send and
     * Config.isWifiConnected, and it is cut apart to build the MQTT topic.
     */
    public String udpGwon;
    /**
     * Rebuilt from the intent extra on every initData call.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    public LinearLayout ll_add_air_device;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_airbox;
    }


    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);
        TextView tv_title = findView(R.id.title_tv);
        tv_title.setText(getResources().getString(R.string.lan_air_10));
        title_right_bg = findView(R.id.title_right_bg);

        title_tv_right.setVisibility(View.GONE);
        title_img_right.setImageDrawable(getResources().getDrawable(R.mipmap.setting));
        title_img_right.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);
        ll_add_air_device = findView(R.id.ll_add_air_device);
        air_device_list = findView(R.id.air_device_list);
        iv_air_num_1 = findView(R.id.iv_air_num_1);
        iv_air_num_2 = findView(R.id.iv_air_num_2);
        iv_air_num_3 = findView(R.id.iv_air_num_3);
        iv_air_num_4 = findView(R.id.iv_air_num_4);
        iv_air_num_5 = findView(R.id.iv_air_num_5);
        iv_air_num_6 = findView(R.id.iv_air_num_6);
        iv_air_num_7 = findView(R.id.iv_air_num_7);
        iv_air_num_9 = findView(R.id.iv_air_num_9);
        iv_air_type_1 = findView(R.id.iv_air_type_1);
        iv_air_type_2 = findView(R.id.iv_air_type_2);
        iv_air_type_3 = findView(R.id.iv_air_type_3);
        iv_air_type_4 = findView(R.id.iv_air_type_4);
        swipeRefreshLayout= findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint,
                R.color.scene_green_tint);
        // A pull-to-refresh sends the property request again. The spinner keeps running until a
        // "dev_typelist/get_reply" event turns it off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }


    @Override
    public void initData() {
        // The "Bean" extra must be present, since trim() on a null string throws. A
        // pull-to-refresh parses it again and replaces mDeviceBean, so a name set earlier through
        // the rename dialog is lost from the local bean.
        String strBean = getIntent().getStringExtra("Bean");
        mDeviceBean = new Gson().fromJson(strBean.trim(), DevicePropertyBean.DevicelistBean.class);
        udpGwon = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
        int reqNumber = Utils.getReq();
        // The request number from Utils.getReq is passed to both the JSON body and the MQTT
        // wrapper, so the two copies of the request share it.
        JSONObject jsonObject = ActionUtil.devTypeListGet(reqNumber, "dev_typelist/get", 58, mDeviceBean.getMac());
        byte[] request = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "dev_typelist/get");
        TaskCenter.sharedCenter().send(request, udpGwon);
        // The topic takes the first 8 characters of udpGwon as gwno and the rest as gwtype. For
        // example, gwno "12345678" and gwtype "AB" give "/cloud/AB/12345678/". This matches the
        // topic built from the getters in the rename and delete handlers only when gwno has
        // exactly 8 characters, and a key shorter than 8 characters throws.
        String mqttMessage = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqNumber, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        // The MQTT message is saved whether or not it is published on the next line.
        SharedPreUtil.saveString(this, "mqttmsg", mqttMessage);
        if (Config.isWifiConnected(AddAirBoxActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMessage, true, 0);
        }
    }

    @Override
    public void initListener() {
        //返回
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //右侧信息
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom-sheet dialog is given the device type, and its callbacks below act on
                // mDeviceBean.
                TipDialog dialog = new TipDialog(AddAirBoxActivity.this, mDeviceBean.getDev_type());
                dialog.show();
                // The gravity is set after show(). The next line uses getWindow() without a check,
                // relying on this line's non-null check.
                Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM); //显示于底部
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), mDeviceBean);
                    }

                    @Override
                    public void clickMin() {

                    }

                    @Override
                    public void clickLeft() {
                        TipEditDialog dialog = new TipEditDialog(AddAirBoxActivity.this);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the edit dialog take input focus
                        // from the soft keyboard, so the user can type a new name.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                        dialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickRight(String edit) {
                                int reqNumber = Utils.getReq();
                                // This local copy shadows the field and holds the same gwno+gwtype
                                // key.
                                String udpGwon = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
                                // The name is set on the shared bean before the request is built,
                                // so the one-element list sent as "device/simplecfg" carries the
                                // new name.
                                mDeviceBean.setName(edit);
                                JSONObject jsonObject = ActionUtil.roomConfigAction(reqNumber, Collections.singletonList(mDeviceBean), "device/simplecfg");
                                byte[] request = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "device/simplecfg");
                                TaskCenter.sharedCenter().send(request, udpGwon);
                                String mqttMessage = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqNumber, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                                SharedPreUtil.saveString(AddAirBoxActivity.this, "mqttmsg", mqttMessage);
                                if (Config.isWifiConnected(AddAirBoxActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqttMessage, true, 0);
                                }
                            }

                            @Override
                            public void clickLeft() {

                            }

                        });
                    }

                    @Override
                    public void clickRight() {
                        // A delete request for this device's MAC and type. The screen closes only
                        // when a successful "device/delete_reply" comes back through EventBus.
                        int reqNumber = Utils.getReq();
                        JSONObject jsonObject = ActionUtil.deleteDevice(mDeviceBean.getMac(),
                                mDeviceBean.getDev_type(), reqNumber, "device/delete");
                        byte[] request = SocketSendMessageUtils.setConversion(jsonObject.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(request, mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                        String mqttMessage = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqNumber, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                        SharedPreUtil.saveString(AddAirBoxActivity.this, "mqttmsg", mqttMessage);
                        if (Config.isWifiConnected(AddAirBoxActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttMessage, true, 0);
                        }
                    }

                });
            }
        });
        ll_add_air_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Because the subscription is sticky, an AnyEventType posted before this subscriber registers
     * can still be delivered to it. Handlers run on the main thread, so they may update views
     * directly. Commands not listed in the switch are ignored.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventType) {
        switch (eventType.getCmd()) {
            case "scene/cfg_reply":
                // Code 0 closes the progress dialog. Any other code shows a long "操作失败" (operation
                // failed) toast and leaves the dialog as it is.
                if (eventType.getCode() == 0) {
                    dismissProgressDialog();
                } else {
                    Toast.makeText(AddAirBoxActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                }
                break;
            case "device/delete_reply":
                if (eventType.getCode() == 0) {
                    // The "air_change_new" event is posted before finish(), and only on success. A
                    // failed delete keeps the screen open with no message.
                    EventBus.getDefault().post(new AnyEventType("air_change_new", 0, "321"));
                    finish();
                }
                break;
            case "dev_typelist/get_reply":
                // The reply payload must be a ReportBean whose gjson string holds a
                // DevicePropertyBean.
                ReportBean reportBean = (ReportBean) eventType.getObj();
                Gson gson = new Gson();
                DevicePropertyBean devicePropertyBean = gson.fromJson(reportBean.getGjson(), DevicePropertyBean.class);
                // Only the top-level list is null-checked. The loops below assume every device has
                // an endpoints list and every endpoint has a properties list.
                if (devicePropertyBean != null && devicePropertyBean.getDevicelist() != null) {
                    for (int i = 0; i < devicePropertyBean.getDevicelist().size(); i++) {
                        DevicePropertyBean.DevicelistBean devicelistBean = devicePropertyBean.getDevicelist().get(i);
                        for (int j = 0; j < devicelistBean.getEndpoints().size(); j++) {
                            DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(j);
                            for (int z = 0; z < endpointsBean.getProperties().size(); z++) {
                                // Each property is matched by type code against the view it fills.
                                // If a type code appears more than once, the last one in list
                                // order sets the text.
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 6) {
                                    iv_air_num_5.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 7) {
                                    iv_air_num_6.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 8) {
                                    iv_air_num_2.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                    // The rating thresholds here are 75 and 115. A value of 74.9
                                    // shows 优, 75 and 115 show 良, and 116 shows 超标. A value that
                                    // is not numeric makes parseFloat throw NumberFormatException.
                                    if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) <75) {
                                        iv_air_type_2.setText("优");
                                    } else if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) <= 115) {
                                        iv_air_type_2.setText("良");
                                    } else {
                                        iv_air_type_2.setText("超标");
                                    }
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 9) {
                                    iv_air_num_9.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 10) {
                                    iv_air_num_7.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 11) {
                                    // The text shows the raw value's toString, while the rating
                                    // uses the value parsed as a float.
                                    iv_air_num_3.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                    // The float is widened to double before comparing. A reported
                                    // 0.2 becomes 0.2000000030, so it is 良, not 优. The upper
                                    // limit is compared as a float, so a reported 0.6 shows 良.
                                    if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) < 0.2) {
                                        iv_air_type_3.setText("优");
                                    } else if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) <= 0.6f) {
                                        iv_air_type_3.setText("良");
                                    } else {
                                        iv_air_type_3.setText("超标");
                                    }
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 12) {
                                    iv_air_num_1.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                    // With the same widening, 0.03 becomes 0.0299999993 and counts
                                    // as 优, while 0.1 is compared as a float and shows 良.
                                    if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) < 0.03) {
                                        iv_air_type_1.setText("优");
                                    } else if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) <= 0.1f) {
                                        iv_air_type_1.setText("良");
                                    } else {
                                        iv_air_type_1.setText("超标");
                                    }
                                }
                                if (endpointsBean.getProperties().get(z).getProperty_type() == 13) {
                                    iv_air_num_4.setText(endpointsBean.getProperties().get(z).getValue().toString());
                                    // This uses the same float and double comparisons and the same
                                    // 0.03 and 0.1 limits as type 12, so a reported 0.03 rates 优
                                    // and a reported 0.1 rates 良.
                                    if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) < 0.03) {
                                        iv_air_type_4.setText("优");
                                    } else if (Float.parseFloat(endpointsBean.getProperties().get(z).getValue().toString()) <= 0.1f) {
                                        iv_air_type_4.setText("良");
                                    } else {
                                        iv_air_type_4.setText("超标");
                                    }
                                }
                            }
                        }
                    }
                }
                // The spinner is stopped after every reply of this kind, even when devicelist was
                // null and no views changed.
                if (swipeRefreshLayout != null) {
                    // 加载成功
                    swipeRefreshLayout.setRefreshing(false);
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHttpSuccess(int whatValue, Message message) {
        super.onHttpSuccess(whatValue, message);
    }

    @Override
    public void onHttpError(int whatValue, String errorCode) {
        super.onHttpError(whatValue, errorCode);
    }
}
