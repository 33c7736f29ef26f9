/*
 * Binds one device row in a list. onFindViews finds the row's views once and wires the settings
 * button to a bottom dialog for device info, renaming, deleting or a per-type settings screen.
 * onRefreshView binds each DevicelistBean, choosing icon, opacity and tap behaviour, and attaches
 * a row click that opens a per-type activity. Rename and delete both send a JSON action to the
 * gateway through TaskCenter, store its MQTT form under "mqttmsg" and publish it only when
 * Config.isWifiConnected is true. Every listener reads devlistBean when clicked, so it acts on the
 * item bound last, and subclasses add their own binding through onOwnRefreshView.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.AddAirBoxActivity;
import com.norvivik.smarthome.ui.activity.AddCurtainMotorActivity;
import com.norvivik.smarthome.ui.activity.AddElectricLaundryActivity;
import com.norvivik.smarthome.ui.activity.AddHumitureActivity;
import com.norvivik.smarthome.ui.activity.AddInfraredRepeaterActivity;
import com.norvivik.smarthome.ui.activity.AddRgbwCfgActivity;
import com.norvivik.smarthome.ui.activity.BothwayLinkageYActivity;
import com.norvivik.smarthome.ui.activity.CentralAirChildNewActivity;
import com.norvivik.smarthome.ui.activity.CentralAirConditioningChildActivity;
import com.norvivik.smarthome.ui.activity.CentralAirControlNewActivity;
import com.norvivik.smarthome.ui.activity.CentralAirconditioningConrolActivity;
import com.norvivik.smarthome.ui.activity.DeviceInfoActivity;
import com.norvivik.smarthome.ui.activity.DevicePanelSettingActivity;
import com.norvivik.smarthome.ui.activity.NewWindSystemActivity;
import com.norvivik.smarthome.ui.activity.RadiantFloorActivity;
import com.norvivik.smarthome.ui.activity.RadiantFloorControlNewActivity;
import com.norvivik.smarthome.ui.activity.RadiantFloorControlNewXkActivity;
import com.norvivik.smarthome.ui.activity.RadiantFloorNewActivity;
import com.norvivik.smarthome.ui.activity.RadiantFloorNewXkActivity;
import com.norvivik.smarthome.ui.activity.ScenePanelSettingActivity;
import com.norvivik.smarthome.ui.activity.SmartMeasureSocketActivity;
import com.norvivik.smarthome.ui.activity.SuperPanelActivity;
import com.norvivik.smarthome.ui.activity.TempearatureControllerActivity;
import com.norvivik.smarthome.ui.activity.TempearatureControllerActivityNew;
import com.norvivik.smarthome.ui.activity.TempearatureControllerActivityNew21;
import com.norvivik.smarthome.ui.activity.TempearatureControllerActivityNewX;
import com.norvivik.smarthome.ui.activity.ThreeSceneActivity;
import com.norvivik.smarthome.ui.activity.WirelessLockActivity;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Abstract base for device rows: subclasses inherit the shared views, the permission fields and
 * the click routing, and can override onOwnRefreshView or showMore for their own layout.
 */
public abstract class BaseDeviceHolder extends BaseHolderRV {
    /**
     * rl_wan is the row container; its background alpha shows the online state and its click
     * listener opens the device screen.
     */
    public RelativeLayout rl_wan;
    public ImageView iv_ic, iv_setting, arrow_two;
    public TextView tv_name;
    public TextView tv_state, tv_home, tv_progress, tv_sensor;
    public View line;
    /**
     * The item bound by the most recent onRefreshView call; the dialog callbacks and the row
     * listener read this field at click time instead of capturing a value, so a reused holder
     * always acts on its current device.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;
    /**
     * Flipped on every row tap before any type check or early return; this class never reads it.
     */
    public boolean isShow = false;
    /**
     * Copied from shared preferences once in onFindViews; the pair userType "2" with ismodify "0"
     * blocks the settings dialog and every row-click screen.
     */
    public String userType, ismodify;

    /**
     * All arguments go straight to BaseHolderRV; this class adds no setup of its own in the
     * constructor.
     */
    public BaseDeviceHolder(Context context, ViewGroup root, BaseAdapterRV adapter, int viewType, int itemResId) {
        super(context, root, adapter, viewType, itemResId);

    }

    @Override
    public void onFindViews(View itemView) {
        // Read once per holder, so a later change to these preferences is not seen by holders
        // already created; the empty-string defaults mean a missing key never matches the
        // restricted pair.
        userType = SharedPreUtil.getString(context, "userType", "");
        ismodify = SharedPreUtil.getString(context, "ismodify", "");
        // The item layout must contain these ids, because onRefreshView and hideMore call methods
        // on the views without null checks and findViewById returns null for an id that is absent.
        rl_wan = itemView.findViewById(R.id.rl_wan);
        iv_ic = itemView.findViewById(R.id.iv_ic);
        tv_name = itemView.findViewById(R.id.tv_name);
        arrow_two = itemView.findViewById(R.id.arrow_two);
        iv_setting = itemView.findViewById(R.id.iv_setting);
        tv_state = itemView.findViewById(R.id.tv_state);
        tv_progress = itemView.findViewById(R.id.tv_progress);
        tv_home = itemView.findViewById(R.id.tv_home);
        line = itemView.findViewById(R.id.line);
        tv_sensor = itemView.findViewById(R.id.tv_sensor);
        // For the restricted pair no listener is attached at all; onRefreshView later marks
        // iv_setting clickable again, but with no listener a tap does nothing.
        if (userType.equals("2") && ismodify.equals("0")) {
            iv_setting.setClickable(false);
        } else {
            iv_setting.setClickable(true);
            iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the public fields at click time, so if they were set to the
                    // restricted pair after setup the tap returns before any dialog opens.
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    // The dialog receives the device type along with the context; its four
                    // callbacks below lead to device info, rename, delete and the per-type
                    // settings screen.
                    TipDialog tipDialog = new TipDialog(itemView.getContext(), devlistBean.getDev_type());
                    tipDialog.show();
                    // Gravity and background are applied after show(); requireNonNull throws at
                    // once if the dialog has no window, and the next line reuses the same window
                    // without a check.
                    Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                    tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipDialog.setListener(new TipDialog.ITipDialogListener() {
                        @Override
                        public void clickDeviceInfo() {
                            // Hands the bound bean straight to the info screen; no gateway message
                            // is sent on this path.
                            DeviceInfoActivity.start(context, devlistBean);
                        }

                        @Override
                        public void clickLeft() {
                            // Rename opens a second bottom dialog; only its right button acts, and
                            // the left callback is empty, so cancelling changes nothing.
                            TipEditDialog tipEditDialog = new TipEditDialog(itemView.getContext());
                            tipEditDialog.show();
                            tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the
                            // input method, so the soft keyboard can appear for the name field.
                            tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                            tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                                @Override
                                public void clickLeft() {
                                }

                                @Override
                                public void clickRight(String result) {
                                    // Each request gets a fresh number from Utils.getReq(), which
                                    // goes both into the JSON body and into the MQTT wrapper, so
                                    // the two forms carry the same id.
                                    int req = Utils.getReq();
                                    // Computed once and reused for the socket send and the Wi-Fi
                                    // check; the delete path below rebuilds the same expression at
                                    // each use instead.
                                    String gatewayKey = devlistBean.getGwno() + devlistBean.getGwtype();
                                    // The new name is written into the bound bean before sending,
                                    // so roomConfigAction receives the renamed bean in a
                                    // one-element list, and the row shows the new name on its next
                                    // bind whether or not the gateway answers.
                                    devlistBean.setName(result);
                                    JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devlistBean), "device/simplecfg");
                                    // The same JSON leaves two ways: as bytes through TaskCenter
                                    // to the gateway key, and as an MQTT message addressed to
                                    // "/cloud/<gwtype>/<gwno>/".
                                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "device/simplecfg");
                                    TaskCenter.sharedCenter().send(bytes, gatewayKey);
                                    String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/");
                                    // The MQTT text is saved under "mqttmsg" whether or not it is
                                    // published; each rename or delete overwrites the previous
                                    // value.
                                    SharedPreUtil.saveString(context, "mqttmsg", msg);
                                    // Publishing happens only when isWifiConnected returns true
                                    // for this gateway key; otherwise only the TaskCenter send and
                                    // the saved string remain.
                                    if (Config.isWifiConnected(context, gatewayKey)) {
                                        MqttUtil.getInstance().publish(msg, true, 0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void clickRight() {
                            // Delete runs as soon as the dialog's right button fires and follows
                            // the rename sequence, but builds its JSON with
                            // ActionUtil.deleteDevice from mac, device type and request number.
                            int req = Utils.getReq();
                            JSONObject jsonObject = ActionUtil.deleteDevice(devlistBean.getMac(), devlistBean.getDev_type(), req, "device/delete");
                            byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), devlistBean.getGwno() + devlistBean.getGwtype(), "device/delete");
                            TaskCenter.sharedCenter().send(bytes, devlistBean.getGwno() + devlistBean.getGwtype());
                            String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/");
                            SharedPreUtil.saveString(context, "mqttmsg", msg);
                            if (Config.isWifiConnected(context, devlistBean.getGwno() + devlistBean.getGwtype())) {
                                MqttUtil.getInstance().publish(msg, true, 0);
                            }
                        }

                        @Override
                        public void clickMin() {
                            Intent intent;
                            // Only the listed types open a settings screen; any other type falls
                            // to default and the button does nothing. Panel and scene-panel types
                            // receive the bean as Gson JSON under the "Bean" extra, while the rest
                            // use the target activity's start helper with the bean itself.
                            switch (devlistBean.getDev_type()) {
                                case 11:
                                case 15:
                                case 31:
                                case 48:
                                case 93:
                                    intent = new Intent(context, DevicePanelSettingActivity.class);
                                    intent.putExtra("Bean", new Gson().toJson(devlistBean));
                                    context.startActivity(intent);
                                    break;
                                case 28:
                                case 94:
                                    intent = new Intent(context, ScenePanelSettingActivity.class);
                                    intent.putExtra("Bean", new Gson().toJson(devlistBean));
                                    context.startActivity(intent);
                                    break;
                                case 46:
                                    NewWindSystemActivity.start(context, devlistBean);
                                    break;
                                case 88:
                                case 89:
                                case 90:
                                case 91:
                                    BothwayLinkageYActivity.start(context, devlistBean);
                                    break;
                                case 79:
                                case 82:
                                case 83:
                                case 84:
                                case 85:
                                case 86:
                                case 87:
                                    ThreeSceneActivity.start(context, devlistBean);
                                    break;
                                default:
                                    break;
                            }
                        }

                    });
                }
            });
        }
    }


    @Override
    public void onRefreshView(Object item, int position) {
        // The cast assumes the adapter hands this holder only DevicelistBean items; anything else
        // throws ClassCastException here.
        devlistBean = (DevicePropertyBean.DevicelistBean) item;
        // Null is tested first so equals never runs on null; a null room id or "000000" clears the
        // room label, which also stops a reused row from keeping the previous device's room.
        if (devlistBean.getRoomid() != null && !devlistBean.getRoomid().equals("000000")) {
            tv_home.setText(devlistBean.getRoomname());
        } else {
            tv_home.setText("");
        }
        // State 1 hides tv_state with INVISIBLE, which keeps its space in the layout, and draws
        // the background at full alpha 255; any other value shows tv_state and dims the background
        // to 50 of 255, about 20 percent.
        if (devlistBean.getState() == 1) {
            tv_state.setVisibility(View.INVISIBLE);
            rl_wan.getBackground().setAlpha(255);
        } else {
            tv_state.setVisibility(View.VISIBLE);
            rl_wan.getBackground().setAlpha(50);
        }
        // Reset before the type switch because holders are reused: the settings icon, its
        // clickability and the sensor line go back to defaults, and only the cases below change
        // them again.
        iv_setting.setImageResource(R.mipmap.setting);
        iv_setting.setClickable(true);
        tv_sensor.setVisibility(View.GONE);

        // 根据类型设置图标
        switch (devlistBean.getDev_type()) {
            // Types not listed fall to default and leave iv_ic as the reused view last had it;
            // cases that call hideMore hide the divider and second arrow and clear rl_wan's
            // clickable flag.
            case 3:     //声光警报器
                iv_ic.setImageResource(R.mipmap.ic_alarm);
                break;
            case 4:// 门磁
                iv_ic.setImageResource(R.mipmap.ic_magnetism);
                hideMore();
                break;
            case 6:
                iv_ic.setImageResource(R.mipmap.ic_emergency);
                hideMore();
                break;
            case 7:
                iv_ic.setImageResource(R.mipmap.lan_icon_led_one);
                break;
            case 8:
                iv_ic.setImageResource(R.mipmap.ic_ajb_temperature);
                // In this pattern the settings icon becomes arrow2 and the button stops taking
                // taps, so the dialog from onFindViews cannot open; type 8 is instead opened by
                // the row click through AddHumitureActivity.
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 34:
                iv_ic.setImageResource(R.mipmap.lan_icon_led_dimmer);
                break;
            case 15:
                iv_ic.setImageResource(R.mipmap.lan_icon_led_three);
                break;
            case 11:
                iv_ic.setImageResource(R.mipmap.lan_icon_led_two);
                break;
            case 48:
            case 93:
            case 111:
                iv_ic.setImageResource(R.mipmap.lan_icon_led_four);
                break;
            case 10: // 窗帘电机
            case 31:
                iv_ic.setImageResource(R.mipmap.lan_icon_curtain);
                break;
            case 21:// 空气盒子
                iv_ic.setImageResource(R.mipmap.ic_device_air);
                hideMore();
                break;
            case 95:// 存在传感器
                iv_ic.setImageResource(R.mipmap.ic_exist_sensor);
                // 光照度是第一个端点的属性 3
                tv_sensor.setText("当前光照度：" + illuminance(devlistBean) + "Lux");
                tv_sensor.setVisibility(View.VISIBLE);
                hideMore();
                break;
            case 16:
                iv_ic.setImageResource(R.mipmap.socket_one); //单路插座
                break;
            case 39:
                iv_ic.setImageResource(R.mipmap.socket);
                break;
            case 20:
                iv_ic.setImageResource(R.mipmap.socket); // 普通插座
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 100:
            case 106:
            case 109:
            case 110:
                iv_ic.setImageResource(R.mipmap.ic_temprarture_controller); // 温控开关
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 30:
                iv_ic.setImageResource(R.mipmap.ic_elextric_main); // 电量计
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 45:
            case 55:
            case 107:
                iv_ic.setImageResource(R.mipmap.ic_add_radiant_floor); // 地暖开关
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 18:// 烟雾探测器
                iv_ic.setImageResource(R.mipmap.ic_smoke);
                hideMore();
                break;
            case 17:// 可燃气体传感器
                iv_ic.setImageResource(R.mipmap.ic_gas);
                hideMore();
                break;
            case 78:
                iv_ic.setImageResource(R.mipmap.ic_ajb_onekey_interrupt);
                break;
            case 80:
                iv_ic.setImageResource(R.mipmap.ic_ajb_onekey_valwe);
                break;
            case 33:// 红外转发器
                iv_ic.setImageResource(R.mipmap.ic_infrared);
                hideMore();
                break;
            case 38://水浸传感器
                iv_ic.setImageResource(R.mipmap.ic_water_sensor);
                hideMore();
                break;
            case 74:
                iv_ic.setImageResource(R.mipmap.ic_wifi_repeater);
                hideMore();
                break;
            case 40:
            case 43:
                iv_ic.setImageResource(R.mipmap.ic_lan_omnidirectional);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 44:
            case 102:
                iv_ic.setImageResource(R.mipmap.ic_aircondtion_flag);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 26: // 无线锁
                iv_ic.setImageResource(R.mipmap.ic_wireless_lock);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 77:// 超能面板
                iv_ic.setImageResource(R.mipmap.ic_super_panel);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;

            case 46:// 新风
                iv_ic.setImageResource(R.mipmap.ic_newwind_system);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 37:// 新风面板
            case 101:
                iv_ic.setImageResource(R.mipmap.ic_newwind_panel);
                break;

            case 79:// 3路场景
                // hideMore runs before the icon is set here; the order has no effect, since
                // hideMore touches only line, arrow_two and rl_wan.
                hideMore();
                iv_ic.setImageResource(R.mipmap.ic_ajb_three_scene);
                break;

            case 51:// 窗帘
                iv_ic.setImageResource(R.mipmap.ic_ajb_curtain_motor);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;

            case 58:// 空气盒子

                iv_ic.setImageResource(R.mipmap.ic_air_box);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 28:// 场景面板
            case 94:
                iv_ic.setImageResource(R.mipmap.ic_scene_panel);
                hideMore();
                break;
            case 82:
                iv_ic.setImageResource(R.mipmap.light_scene_panel);
                break;
            case 87:
                iv_ic.setImageResource(R.mipmap.ic_group_panel31);
                break;
            case 83: // 3路多功能面板
                iv_ic.setImageResource(R.mipmap.ic_group_panel33);
                break;
            case 84: //4路多功能面板
                iv_ic.setImageResource(R.mipmap.ic_group_panel42);
                break;
            case 85: // 1路多功能面板
                iv_ic.setImageResource(R.mipmap.ic_group_panel12);
                break;
            case 86: // 2路多功能面板
                iv_ic.setImageResource(R.mipmap.ic_group_panel22);
                break;
            case 88:
            case 90:
            case 91:
            case 89:
                iv_ic.setImageResource(R.mipmap.ic_duplex_panel);
                break;
            case 92: // 灯组
                iv_ic.setImageResource(R.mipmap.ic_add_lamp_group);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
                break;
            case 97: // 灯组
                iv_ic.setImageResource(R.mipmap.ic_add_lamp_group_s);
                iv_setting.setImageResource(R.mipmap.arrow2);
                iv_setting.setClickable(false);
                hideMore();
            // Case 97 has no break and reaches default, which only breaks, so it ends the same way
            // as the other cases.
            default:
                break;
        }
        // The name is set after the switch because no case touches tv_name.
        tv_name.setText(devlistBean.getName());
        // A new listener replaces the previous one on every bind, so it always routes by the type
        // of the device just bound.
        rl_wan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equivalent to isShow = !isShow, and done before the restricted check, so the
                // flag changes even when nothing opens.
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                // Every branch repeats the restricted-pair check and returns before launching; a
                // type matched by no branch does nothing beyond the isShow toggle. Air box,
                // curtain, humiture and infrared screens get a "Bean" JSON extra, the super panel
                // and socket screens take the JSON string through start, and the rest take the
                // bean itself.
                if (devlistBean.getDev_type() == 58) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    Intent intent = new Intent(context, AddAirBoxActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(devlistBean));
                    context.startActivity(intent);
                } else if (devlistBean.getDev_type() == 51) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    Intent intent = new Intent(context, AddCurtainMotorActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(devlistBean));
                    context.startActivity(intent);
                } else if (devlistBean.getDev_type() == 8) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    Intent intent = new Intent(context, AddHumitureActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(devlistBean));
                    context.startActivity(intent);
                } else if (devlistBean.getDev_type() == 77) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    SuperPanelActivity.start(context, new Gson().toJson(devlistBean));
                } else if (devlistBean.getDev_type() == 20) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    SmartMeasureSocketActivity.start(context, new Gson().toJson(devlistBean));
                } else if (devlistBean.getDev_type() == 46) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    NewWindSystemActivity.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 44) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    // indexOf > 0 means an "&" after the first character: "A1&2" gives 2 and opens
                    // the child screen, while no "&" (-1) or a leading "&" (0) opens the
                    // controller screen; a null mac would throw here.
                    if (devlistBean.getMac().indexOf("&") > 0) {
                        CentralAirConditioningChildActivity.start(context, devlistBean);
                    } else {
                        CentralAirconditioningConrolActivity.start(context, devlistBean);
                    }

                } else if (devlistBean.getDev_type() == 102) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    // Same "&" rule as type 44, choosing between the newer child and controller
                    // screens.
                    if (devlistBean.getMac().indexOf("&") > 0) {
                        CentralAirChildNewActivity.start(context, devlistBean);
                    } else {
                        CentralAirControlNewActivity.start(context, devlistBean);
                    }

                } else if (devlistBean.getDev_type() == 43) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    Intent intent = new Intent(context, AddInfraredRepeaterActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(devlistBean));
                    context.startActivity(intent);
                } else if (devlistBean.getDev_type() == 92 || devlistBean.getDev_type() == 97) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    AddRgbwCfgActivity.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 55) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    RadiantFloorActivity.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 45) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    // The || short-circuits, so a positive devid alone selects
                    // RadiantFloorNewActivity without reading mac; with devid 0 or below, the "&"
                    // rule decides as it does for type 44.
                    if (devlistBean.getDevid() > 0 || devlistBean.getMac().indexOf("&") > 0) {
                        RadiantFloorNewActivity.start(context, devlistBean);
                    } else {
                        RadiantFloorControlNewActivity.start(context, devlistBean);
                    }
                } else if (devlistBean.getDev_type() == 107) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    // Same devid and "&" rule as type 45, choosing between the two Xk screens.
                    if (devlistBean.getDevid() > 0 || devlistBean.getMac().indexOf("&") > 0) {
                        RadiantFloorNewXkActivity.start(context, devlistBean);
                    } else {
                        RadiantFloorControlNewXkActivity.start(context, devlistBean);
                    }
                } else if (devlistBean.getDev_type() == 26) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    WirelessLockActivity.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 100) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    TempearatureControllerActivity.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 30) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    AddElectricLaundryActivity.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 106) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    TempearatureControllerActivityNew.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 109) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    TempearatureControllerActivityNewX.start(context, devlistBean);
                } else if (devlistBean.getDev_type() == 110) {
                    if (userType.equals("2") && ismodify.equals("0")) {
                        return;
                    }
                    TempearatureControllerActivityNew21.start(context, devlistBean);
                }
            }
        });
        // Runs last, after the base icon, state and listeners are set, so a subclass override can
        // change any of them for its own layout.
        onOwnRefreshView(devlistBean);
    }

    /**
     * No-op hook; the bean it receives is the same object now stored in devlistBean.
     */
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean deviceBean) {
    }

    /**
     * Empty in this class, and nothing in this class calls it.
     */
    public void showMore(boolean line_isvisble, List<DevicePropertyBean.EndpointsBean> list) {
    }

    /**
     * Hides the divider and the second arrow and clears rl_wan's clickable flag; nothing in this
     * class makes them visible again.
     */
    public void hideMore() {
        line.setVisibility(View.GONE);
        arrow_two.setVisibility(View.GONE);
        rl_wan.setClickable(false);
    }


    /** 存在传感器的光照度：第一个端点属性 3 的整数值，没有上报时为 "--" */
    private static String illuminance(DevicePropertyBean.DevicelistBean bean) {
        // Each level is checked for null or emptiness before get(0), so a bean with no endpoints,
        // or whose first endpoint has no property list, yields "--".
        if (bean.getEndpoints() != null && !bean.getEndpoints().isEmpty() && bean.getEndpoints().get(0).getProperties() != null) {
            // Only the first endpoint is searched, and the first property of type 3 with a
            // non-null value wins; later matches are ignored.
            for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean p : bean.getEndpoints().get(0).getProperties()) {
                if (p.getProperty_type() == 3 && p.getValue() != null) {
                    // The value is printed with toString, parsed as a double and truncated toward
                    // zero: "123.7" gives "123" and "-0.5" gives "0", values beyond the int range
                    // clamp to Integer.MAX_VALUE or MIN_VALUE, and a non-numeric string throws
                    // NumberFormatException out of onRefreshView.
                    return String.valueOf((int) Double.parseDouble(p.getValue().toString()));
                }
            }
        }
        // Reached when there is no endpoint or property list, or no type-3 property with a value.
        return "--";
    }
}
