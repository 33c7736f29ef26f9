/*
 * Drives a control screen for one gateway-attached device passed in through the Intent under the
 * key "bean". Every request goes out twice: as bytes over TCP through TaskCenter, and as an MQTT
 * message that is stored under "mqttmsg" in SharedPreferences and published when
 * Config.isWifiConnected returns true. initData asks for the device's property list, and the
 * swipe-to-refresh gesture and a successful config screen both call it again. Replies and property
 * reports arrive through the EventBus handler and reach upValue2. upValue2 decodes each value into
 * the shared fields s1 to s4, and the click handlers read those fields to build the next set
 * command.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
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
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddElectricLaundryActivity extends BaseActivity {

    public ImageView title_img_right;
    public RelativeLayout title_left_bg;
    public RelativeLayout title_right_bg;
    public TextView title_tv_right;

    public RelativeLayout rl_electric_5;
    public RelativeLayout rl_electric_6;
    public RelativeLayout rl_electric_7;
    public RelativeLayout rl_electric_8;
    public RelativeLayout rl_electric_9;
    public RelativeLayout rl_electric_10;
    public RelativeLayout rl_electric_11;

    public ImageView iv_electric_5;
    public ImageView iv_electric_6;
    public ImageView iv_electric_7;
    public ImageView iv_electric_8;
    public ImageView iv_electric_9;
    public ImageView iv_electric_10;
    public ImageView iv_electric_11;

    public TextView tv_electric_2;
    public TextView tv_electric_3;
    public TextView tv_electric_4;

    /**
     * Gateway id built as gwno followed by gwtype; it is the TCP target key and is split again to
     * form the MQTT topic.
     */
    public String udpGwon;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    //分钟
    public int s1 = 0;
    /**
     * s1, s2 and s3 hold the high byte of the last value seen for properties 51, 50 and 49. The
     * toggle handlers rebuild a full value from them.
     */
    public int s2 = 0;
    public int s3 = 0;
    /**
     * Read from the Intent in initData. The rename and toConfig paths change it in place, so later
     * requests carry the new name, index and value.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    /**
     * Raw last value of property 4. Switching rl_electric_9 on is refused unless this equals 100.
     */
    public int s4 = 0;

    /**
     * 启动晾衣架页面
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        // The extra key "bean" must match the key read back in initData and the one passed on to
        // the config screen.
        Intent starter = new Intent(context, AddElectricLaundryActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_electric_laundry;
    }

    @Override
    public void initData() {
        // A missing extra shows a toast and closes the screen before any field that depends on the
        // bean is set.
        mDeviceBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (mDeviceBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // Recomputed on every call, so a refresh after the bean changes picks up the current
        // gateway.
        udpGwon = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
        int req = Utils.getReq();
        //获取设备属性
        JSONObject dev_typelist_get = ActionUtil.devTypeListGet(req, "dev_typelist/get", mDeviceBean.getDev_type(), mDeviceBean.getMac());
        // The same JSON request is sent over the LAN path here and wrapped for MQTT below, with
        // the same req number in both.
        byte[] bytes = SocketSendMessageUtils.setConversion(dev_typelist_get.toString(), udpGwon, "dev_typelist/get");
        TaskCenter.sharedCenter().send(bytes, udpGwon);

        // The topic assumes gwno is exactly eight characters: substring(8) gives gwtype and
        // substring(0, 8) gives gwno, matching the "/cloud/gwtype/gwno/" topics built elsewhere. A
        // combined id shorter than eight characters makes substring throw.
        String mqtt = SocketSendMessageUtils.setConversionMqtt(dev_typelist_get, req,
                "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        // The message is saved before the connectivity check, so "mqttmsg" holds the latest
        // request even when nothing is published.
        SharedPreUtil.saveString(this, "mqttmsg", mqtt);
        if (Config.isWifiConnected(this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqtt, true, 0);
        }
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings sheet. Its four callbacks open device info, rename, open the
                // config screen for a result, or delete.
                TipDialog dialog = new TipDialog(AddElectricLaundryActivity.this, mDeviceBean.getDev_type());
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), mDeviceBean);
                    }

                    @Override
                    public void clickLeft() {
                        TipEditDialog tipEditDialog = new TipEditDialog(AddElectricLaundryActivity.this);

                        tipEditDialog.show();
                        tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                        tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(String edit) {
                                int req = Utils.getReq();
                                String gwon = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
                                // The new name is written into mDeviceBean before the
                                // device/simplecfg request is sent, so the local bean shows the
                                // new name whether or not the gateway accepts it.
                                mDeviceBean.setName(edit);
                                JSONObject simplecfg = ActionUtil.roomConfigAction(req, Collections.singletonList(mDeviceBean), "device/simplecfg");
                                byte[] lanBytes = SocketSendMessageUtils.setConversion(simplecfg.toString(), gwon, "device/simplecfg");

                                TaskCenter.sharedCenter().send(lanBytes, gwon);
                                final String mqtt = SocketSendMessageUtils.setConversionMqtt(simplecfg, req,
                                        "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                                SharedPreUtil.saveString(AddElectricLaundryActivity.this, "mqttmsg", mqtt);
                                if (Config.isWifiConnected(AddElectricLaundryActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqtt, true, 0);
                                }
                            }
                        });
                    }

                    @Override
                    public void clickMin() {
                        Intent intent = new Intent(AddElectricLaundryActivity.this, AddElectricLaundryCfgActivity.class);
                        intent.putExtra("bean", mDeviceBean);
                        // The request code must match the check in onActivityResult, which reloads
                        // properties on RESULT_OK.
                        startActivityForResult(intent, Const.ADD_ELECTRIC_CFG);
                    }

                    @Override
                    public void clickRight() {
                        int req = Utils.getReq();

                        // The screen stays open here; it closes only when a device/delete_reply
                        // with code 0 arrives in the EventBus handler.
                        JSONObject deleteDevice = ActionUtil.deleteDevice(mDeviceBean.getMac(), mDeviceBean.getDev_type(), req, "device/delete");
                        byte[] bytes = SocketSendMessageUtils.setConversion(deleteDevice.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(bytes, mDeviceBean.getGwno() + mDeviceBean.getGwtype());


                        String mqtt = SocketSendMessageUtils.setConversionMqtt(deleteDevice, req,
                                "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                        SharedPreUtil.saveString(AddElectricLaundryActivity.this, "mqttmsg", mqtt);
                        if (Config.isWifiConnected(AddElectricLaundryActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqtt, true, 0);
                        }
                    }

                });
            }
        });

        rl_electric_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three buttons rl_electric_5, 6 and 7 all set property 48, with values 2, 3
                // and 1 in that order.
                toConfig(48, 2);
            }
        });

        rl_electric_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toConfig(48, 3);
            }
        });

        rl_electric_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toConfig(48, 1);
            }
        });

        rl_electric_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The high byte always carries the stored s2. The low byte carries s2 only when
                // the button is not yet selected, so the tap switches it on. For example, with s2
                // = 30 a tap sends 30*256+30 = 7710 to switch on, and 7680 (low byte 0) to switch
                // off.
                int val = s2 << 8;
                if (!rl_electric_8.isSelected()) {
                    val += s2;
                }
                toConfig(50, val);
            }
        });

        rl_electric_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard applies only when switching on. Switching off goes through whatever
                // s4 is.
                if (!rl_electric_9.isSelected()) {
                    if (s4 != 100) {
                        ToaskUtil.show(getContext(), "请把晾衣架调到最上面!");
                        return;
                    }
                }
                // Same packing as property 50 above, using s1 for property 51.
                int val = s1 << 8;
                if (!rl_electric_9.isSelected()) {
                    val += s1;
                }
                toConfig(51, val);
            }
        });

        rl_electric_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Property 0 is a plain flag: it sends 1 when the button is not selected and 0
                // when it is.
                int val = 0;
                if (!rl_electric_10.isSelected()) {
                    val = 1;
                }
                toConfig(0, val);
            }
        });

        rl_electric_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same packing as property 50, using s3 for property 49.
                int val = s3 << 8;
                if (!rl_electric_11.isSelected()) {
                    val += s3;
                }
                toConfig(49, val);
            }
        });


    }

    @Override
    public void initView() {

        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);

        TextView title = findView(R.id.title_tv);
        title.setText(getResources().getString(R.string.lan_cfg_28));
        title_right_bg = findView(R.id.title_right_bg);

        //右边按钮
        title_tv_right.setVisibility(View.GONE);
        title_img_right.setImageDrawable(getResources().getDrawable(R.mipmap.setting));
        title_img_right.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);

        rl_electric_5 = findView(R.id.rl_electric_5);
        rl_electric_6 = findView(R.id.rl_electric_6);
        rl_electric_7 = findView(R.id.rl_electric_7);
        rl_electric_8 = findView(R.id.rl_electric_8);
        rl_electric_9 = findView(R.id.rl_electric_9);
        rl_electric_10 = findView(R.id.rl_electric_10);
        rl_electric_11 = findView(R.id.rl_electric_11);

        iv_electric_5 = findView(R.id.iv_electric_5);
        iv_electric_6 = findView(R.id.iv_electric_6);
        iv_electric_7 = findView(R.id.iv_electric_7);
        iv_electric_8 = findView(R.id.iv_electric_8);
        iv_electric_9 = findView(R.id.iv_electric_9);
        iv_electric_10 = findView(R.id.iv_electric_10);
        iv_electric_11 = findView(R.id.iv_electric_11);
        tv_electric_2 = findView(R.id.tv_electric_2);
        tv_electric_3 = findView(R.id.tv_electric_3);
        tv_electric_4 = findView(R.id.tv_electric_4);
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.scene_orange_tint,
                R.color.scene_green_tint);
        //设置下拉监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result or any other request code leaves the shown state as it is.
        if (resultCode == RESULT_OK && requestCode == Const.ADD_ELECTRIC_CFG) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
    }

    @Override
    public void onHttpError(int requestCode, String error) {
        super.onHttpError(requestCode, error);
    }

    private void toConfig(int property_type, int value) {
        // Empty defaults mean a missing preference never matches. Only userType "2" combined with
        // ismodify "0" blocks the command, and it does so with no message to the user.
        String userType = SharedPreUtil.getString(AddElectricLaundryActivity.this, "userType", "");
        String ismodify = SharedPreUtil.getString(AddElectricLaundryActivity.this, "ismodify", "");
        if (userType.equals("2") && ismodify.equals("0")) {
            return;
        }
        // Config.notDoubleChick gates rapid repeats. When it returns false, no dialog is shown and
        // nothing is sent.
        if (Config.notDoubleChick()) {
            // The progress dialog stays up until a device/property_set_reply reaches the EventBus
            // handler.
            showProgressDialog("");
            int req = Utils.getReq();

            // The command carries one endpoint with index 1 and a single property. The same value
            // also goes into the endpoint's curtain field.
            List<DevicePropertyBean.EndpointsBean> endpointsBeans = new ArrayList<>(1);

            DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();

            endpointsPropertiesBean.setValue(value);
            endpointsPropertiesBean.setProperty_type(property_type);
            properties.add(endpointsPropertiesBean);
            endpointsBean.setProperties(properties);
            endpointsBean.setIndex(1);
            endpointsBean.setCurtain(value);
            endpointsBeans.add(endpointsBean);

            // The shared bean is updated too, so it keeps the last value sent.
            mDeviceBean.setIndex(1);
            mDeviceBean.setValue(value);

            final JSONObject jsonObject = ActionUtil.controlDevice(mDeviceBean, endpointsBeans, req, "device/property_set");
            byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(),
                    mDeviceBean.getGwno() + mDeviceBean.getGwtype(),
                    "device/property_set");
            TaskCenter.sharedCenter().send(bytes,
                    mDeviceBean.getGwno() + mDeviceBean.getGwtype());

            // As with the other requests, the MQTT copy reuses the JSON object and req number of
            // the TCP send.
            final String mqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, req,
                    "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
            SharedPreUtil.saveString(AddElectricLaundryActivity.this, "mqttmsg", mqtt);
            if (Config.isWifiConnected(AddElectricLaundryActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                MqttUtil.getInstance().publish(mqtt, true, 0);
            }
        }
    }

    /**
     * 实现EventBus通信的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void EventBus(AnyEventType data) {
        // The sticky flag makes EventBus also deliver the last posted AnyEventType when this
        // subscriber registers. The handler runs on the main thread, so it can touch views
        // directly.
        switch (data.getCmd()) {
            case "dev_typelist/get_reply":
                //获取设备属性
                ReportBean rportBean = (ReportBean) data.getObj();
                //此处必须判空
                DevicePropertyBean devicePropertyBean = new Gson().fromJson(rportBean.getGjson(), DevicePropertyBean.class);
                // Only the first entry of the returned device list is checked, and it is applied
                // only if its MAC matches this screen's device.
                if (devicePropertyBean != null && devicePropertyBean.getDevicelist() != null
                        && devicePropertyBean.getDevicelist().size() > 0) {
                    if (mDeviceBean.getMac().equals(devicePropertyBean.getDevicelist().get(0).getMac())) {
                        upValue(devicePropertyBean.getDevicelist().get(0));
                    }
                }
                // Runs whether or not the reply matched, so the refresh spinner always stops.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                break;
            case "device/delete_reply":
                // On success, an "air_change_new" event is posted before the screen finishes. Any
                // non-zero code leaves the screen open.
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new AnyEventType("air_change_new", 0, "321"));

                    finish();
                }
                break;
            case "device/property_set_reply":
                // Any property_set reply closes the dialog; it is not matched against the req of
                // the request.
                dismissProgressDialog();
                break;
            case "device/property_report":
                //属性上报
                ReportBean devReport = (ReportBean) data.getObj();
                DevicePropertyBean.DevicelistBean bean = new Gson().fromJson(devReport.getGjson(), DevicePropertyBean.DevicelistBean.class);
                // A report is applied only when both the device type and the MAC match the current
                // device.
                if (mDeviceBean.getDev_type() == bean.getDev_type()
                        && mDeviceBean.getMac().equals(bean.getMac())) {
                    //匹配到设备后更新对应控件状态
                    upValue2(bean.getProperty_type(), bean.getValue().toString());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Feeds every property of every non-empty endpoint through upValue2, in list order. When
     * several carry the same property_type, the last one wins.
     */
    public void upValue(DevicePropertyBean.DevicelistBean deviceBean) {
        for (int i = 0; i < deviceBean.getEndpoints().size(); i++) {
            DevicePropertyBean.EndpointsBean endPointBean = deviceBean.getEndpoints().get(i);
            if (endPointBean != null
                    && endPointBean.getProperties() != null
                    && endPointBean.getProperties().size() > 0) {
                for (int j = 0; j < endPointBean.getProperties().size(); j++) {
                    upValue2(
                            endPointBean.getProperties().get(j).getProperty_type(),
                            endPointBean.getProperties().get(j).getValue().toString()
                    );
                }
            }
        }
    }


    public void upValue2(int property_type, String valueStr) {
        int value = 0;
        // Values can come back with a fractional part, such as "7690.0", so everything from the
        // last dot onward is dropped before parsing. A string with no dot is parsed as it is, and
        // any non-numeric text makes parseInt throw.
        if (valueStr.lastIndexOf(".") > 0) {
            value = Integer.parseInt(valueStr.substring(0, valueStr.lastIndexOf(".")));
        } else {
            value = Integer.parseInt(valueStr);
        }
        // The value is split into a high byte and a low byte. For example, 7690 gives hi = 7690 >>
        // 8 = 30 and low = 7690 - 7680 = 10.
        int hi = value >> 8;
        int low = value - (hi << 8);
        // Property 0 is selected for any positive value. The timed properties 49, 50 and 51 are
        // selected only when their low byte is non-zero.
        if (property_type == 0) {
            if (value > 0) {
                rl_electric_10.setSelected(true);
                iv_electric_10.setSelected(true);

            } else {
                rl_electric_10.setSelected(false);
                iv_electric_10.setSelected(false);
            }
        } else if (property_type == 49) {
            if (low > 0) {
                rl_electric_11.setSelected(true);
                iv_electric_11.setSelected(true);
            } else {
                rl_electric_11.setSelected(false);
                iv_electric_11.setSelected(false);
            }
            // Shows the low byte as minutes, or the high byte when the low byte is 0. For example,
            // 7690 shows "10分钟" and 7680 shows "30分钟".
            tv_electric_4.setText(String.format("%d分钟", low == 0 ? hi : low));
            // Only the high byte is kept, since the toggle handlers rebuild the low byte from it.
            s3 = hi;
        } else if (property_type == 50) {
            if (low > 0) {
                rl_electric_8.setSelected(true);
                iv_electric_8.setSelected(true);
            } else {
                rl_electric_8.setSelected(false);
                iv_electric_8.setSelected(false);
            }
            tv_electric_3.setText(String.format("%d分钟", low == 0 ? hi : low));
            s2 = hi;
        } else if (property_type == 51) {
            if (low > 0) {
                rl_electric_9.setSelected(true);
                iv_electric_9.setSelected(true);
            } else {
                rl_electric_9.setSelected(false);
                iv_electric_9.setSelected(false);
            }
            tv_electric_2.setText(String.format("%d分钟", low == 0 ? hi : low));
            s1 = hi;
        } else if (property_type == 4) {
            // Stored without splitting into bytes, because the rl_electric_9 check compares the
            // full value with 100.
            s4 = value;
        }
    }

}
