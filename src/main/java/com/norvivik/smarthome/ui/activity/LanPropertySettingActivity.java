/*
 * Settings screen for one gateway, whose record arrives as JSON in the launching intent and is
 * kept in datasBean. Each command is built by ActionUtil and sent over TaskCenter, keyed by gwno
 * followed by gwtype. It is also published over MQTT when Config.isWifiConnected returns true for
 * that key. Replies come back as AnyEventType events, handled in EventBus on the main thread. A
 * requested defence mode, time zone or name reaches datasBean or the view only when its reply
 * reports code 0. An upgrade check chains a gateway scan, a coordinator version query and, if
 * needed, a gateway version query, steered by updateType.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DeviceLastVersionBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.LogResultListBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.TimeZoneBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AddDevicePresenter;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.SecurityModelDialog;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;
import com.norvivik.smarthome.ui.dialog.TipLanUpdateDialog;
import com.google.gson.Gson;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * initData and initListener read views and fields bound in initView, so initView has to run before
 * either of them.
 */
public class LanPropertySettingActivity extends BaseActivity {


    public RelativeLayout title_left_bg;
    public RelativeLayout rl_set_lan_up;
    public RelativeLayout rl_set_lan_name;

    public RelativeLayout rl_set_lan_msg;
    public RelativeLayout rl_set_lan_imperative;
    public RelativeLayout rl_set_lan_time;//时间:
    public RelativeLayout rl_set_lan_osd;//osd:
    public RelativeLayout rl_set_lan_time_zone;//时区
    public RelativeLayout rl_set_lan_wifi;//wifi
    public RelativeLayout rl_set_lan_state;//当前状态:
    public RelativeLayout rl_set_lan_config;//状态设置:
    public RelativeLayout rl_set_ipc_lan_reset;//恢复出厂:
    public RelativeLayout rl_set_lan_del;//删除设备
    public RelativeLayout rl_set_lan_onekey_reset;
    public RelativeLayout rl_set_lan_duplex;//双工模式
    public TextView iv_set_lan_name;
    public TextView tv_set_lan_time;
    public TextView iv_set_lan_osd;
    public TextView tv_set_lan_time_zone;
    public TextView tv_set_lan_state;
    public SwitchCompat lan_voice_switch;
    public LinearLayout rl_set_lan_fang;//防
    public TextView model_name;
    public TextView tv_logout;
    /**
     * Gateway record shared by every handler. It is parsed in initData, refreshed by
     * gateway/scan_reply, and serialized back to JSON whenever another screen is opened for it.
     * Its gwno followed by gwtype is the key given to TaskCenter and Config.isWifiConnected.
     */
    public QuryWanofHomeBean.DatasBean datasBean;
    /**
     * Time zone picked in TimezoneListActivity, held until SetTimeZone_reply confirms it; while it
     * is null, that reply changes nothing.
     */
    public TimeZoneBean.DatasBean timebean;
    /**
     * Token read in initView from the shared preference key "tocket", empty if missing; it is
     * passed to every presenter call on this screen.
     */
    public String tocken;
    /**
     * Used only by setModelName to send an operation log after a confirmed mode change.
     */
    public MessageInfoPresenter presenter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lan_property_setting;
    }

    /**
     * Confirmed security mode, 0 to 3 as labelled in setModelName. It is set from datasBean, a
     * scan reply or a successful set/defence reply, never directly by the mode sheet.
     */
    public int defence;

    /**
     * Opens the mode sheet at the bottom with the current mode highlighted. Button numbers do not
     * equal defence values: buttons 1 to 3 stand for defence 1 to 3, and button 4 stands for
     * defence 0. Picking a mode leaves the sheet open; only the settings entry dismisses it.
     */
    private void showSecurityModelDialog() {
        SecurityModelDialog dialog = new SecurityModelDialog(getContext());
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.modelBtn1).setOnClickListener(v -> {
            selectModel(1, dialog);
        });
        dialog.findViewById(R.id.modelBtn2).setOnClickListener(v -> {
            selectModel(2, dialog);
        });
        dialog.findViewById(R.id.modelBtn3).setOnClickListener(v -> {
            selectModel(3, dialog);
        });
        dialog.findViewById(R.id.modelBtn4).setOnClickListener(v -> {
            selectModel(4, dialog);
        });
        // Hands over the record as JSON and the confirmed mode, not a pending one.
        dialog.findViewById(R.id.modelSetting).setOnClickListener(v -> {
            Gson gson = new Gson();
            String json = gson.toJson(datasBean);
            SecurityPatternActivity.start(getContext(), json, defence);
            dialog.dismiss();
        });

        // Example: defence 0 highlights button 4 and defence 2 highlights button 2. A value
        // outside 0 to 3 leaves select at 0, so nothing is highlighted. The call passes action
        // false, so opening the sheet sends no command.
        int select = 0;
        switch (defence) {
            case 0:
                select = 4;
                break;
            case 1:
                select = 1;
                break;
            case 2:
                select = 2;
                break;
            case 3:
                select = 3;
                break;
        }
        selectModel(select, dialog, false);
    }

    /**
     * Overload used by the button handlers; it highlights the row and also sends the command.
     */
    private void selectModel(int select, SecurityModelDialog dialog) {
        selectModel(select, dialog, true);
    }

    /**
     * Marks the image, text and button of the chosen row as selected and clears the other three
     * rows; select 0 clears all four.
     */
    private void selectModel(int select, SecurityModelDialog dialog, boolean action) {
        dialog.findViewById(R.id.modelImage1).setSelected(select == 1);
        dialog.findViewById(R.id.modelImage2).setSelected(select == 2);
        dialog.findViewById(R.id.modelImage3).setSelected(select == 3);
        dialog.findViewById(R.id.modelImage4).setSelected(select == 4);

        dialog.findViewById(R.id.modelText1).setSelected(select == 1);
        dialog.findViewById(R.id.modelText2).setSelected(select == 2);
        dialog.findViewById(R.id.modelText3).setSelected(select == 3);
        dialog.findViewById(R.id.modelText4).setSelected(select == 4);

        dialog.findViewById(R.id.modelBtn1).setSelected(select == 1);
        dialog.findViewById(R.id.modelBtn2).setSelected(select == 2);
        dialog.findViewById(R.id.modelBtn3).setSelected(select == 3);
        dialog.findViewById(R.id.modelBtn4).setSelected(select == 4);

        // The local defence shadows the field, so the field keeps the old mode until
        // set/defence_reply arrives. Button 4 maps back to 0, the reverse of the mapping in
        // showSecurityModelDialog, and an unknown select sends 0.
        if (action) {
            int defence = 0;
            switch (select) {
                case 1:
                    defence = 1;
                    break;
                case 2:
                    defence = 2;
                    break;
                case 3:
                    defence = 3;
                    break;
                case 4:
                    defence = 0;
                    break;
            }
            setDefence(defence);
        }
    }

    /**
     * Sends set/defence with a fresh sequence number, always over TCP and also over MQTT when the
     * gateway counts as Wi-Fi connected.
     */
    private void setDefence(int defence) {
        // the requested mode is applied to the view only when the gateway confirms it
        this.preDefence = defence;
        int seq = Utils.getReq();
        String sn = datasBean.getGwno() + datasBean.getGwtype();
        JSONObject object = ActionUtil.defenceAction(seq, "set/defence", defence);

        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), sn, "set/defence");
        TaskCenter.sharedCenter().send(bytes, sn);
        // Builds /cloud/<gwtype>/<gwno>/ by splitting sn at index 8, so this matches the topic
        // built elsewhere only when gwno is exactly eight characters; an sn shorter than eight
        // throws. Example: gwno ABCD1234 and gwtype 64 give sn ABCD123464 and topic
        // /cloud/64/ABCD1234/.
        String topic = "/cloud/" + sn.substring(8) + "/" + sn.substring(0, 8) + "/";
        String mqttTask = SocketSendMessageUtils.setConversionMqtt(object, seq, topic);
        // The TCP send above is attempted in every case; the MQTT publish is added only when this
        // check passes.
        if (Config.isWifiConnected(getActivity(), sn)) {
            MqttUtil.getInstance().publish(mqttTask, true, 0);
        }
    }

    /**
     * Upgrade step. initData sets 0 for a plain refresh, and the upgrade row sets 1, which makes
     * the scan reply query the coordinator first. onHttpSuccess moves it to 2 to query the gateway
     * itself, and it stays 2 until initMsg is called again.
     */
    public int updateType = 0;

    /**
     * Asks the gateway for its current info; the answer comes back as gateway/scan_reply. type is
     * kept in updateType so that handler knows whether to start an upgrade check.
     */
    public void initMsg(int type) {
        updateType = type;
        // Each command overwrites mSeq, so it holds only the sequence number of the latest
        // request.
        mSeq = Utils.getReq();
        JSONObject object = ActionUtil.messageLanMsg(mSeq, "gateway/scan");
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "gateway/scan");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        // Topic layout shared by the senders in this class: /cloud/<gwtype>/<gwno>/.
        String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
        String mqttTask = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttTask, true, 0);
        }
        // Stores the last MQTT message under "mqttmsg". Every sender here overwrites it, so it
        // holds the most recent command, not this scan in particular.
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttTask);
    }


    /**
     * Launcher. datasBean is the JSON of a QuryWanofHomeBean.DatasBean, read back under the same
     * extra key in initData.
     */
    public static void start(
            Context activity,
            String datasBean) {
        Intent intent = new Intent(activity, LanPropertySettingActivity.class);
        intent.putExtra("qurywanofhomebean", datasBean);
        activity.startActivity(intent);
    }

    /**
     * Parses the record and takes its defence as the starting mode. It sends a scan with
     * updateType 0, so the reply refreshes the screen without a version check, and sets the Wi-Fi
     * row's visibility. The label is drawn from the stored mode at once and drawn again when the
     * scan reply arrives.
     */
    @Override
    public void initData() {
        String qurywanofhomebean = getIntent().getStringExtra("qurywanofhomebean");
        Gson gson = new Gson();
        datasBean = gson.fromJson(qurywanofhomebean, QuryWanofHomeBean.DatasBean.class);
        defence = datasBean.getDefence();
        Logger.d("Logger", "LanPropertySettingActivity_log:initData: "+qurywanofhomebean);
        mSeq = Utils.getReq();
        initMsg(0);
        // Gateway type 0x40 hides the Wi-Fi row; every other type shows it.
        if (datasBean != null && datasBean.getGwtype() == 0x40) {
            rl_set_lan_wifi.setVisibility(View.GONE);
        } else {
            rl_set_lan_wifi.setVisibility(View.VISIBLE);
        }
        setModelName(0);
    }


    /**
     * Wires each row. Rows that only open another screen pass either the record as JSON under
     * "qurywanofhomebean" or the gwno+gwtype key under "udpGwon".
     */
    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanPropertySettingActivity.this.finish();
            }
        });
        rl_set_lan_imperative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LanVoiceCommandActivity.class);
                intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                startActivity(intent);
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation for unbinding: the first button only closes, the second sends the
                // unbind.
                NormalDialog dialog = new NormalDialog(getContext());
                dialog.content(getString(R.string.lan_set_del_this))
                        .contentGravity(Gravity.CENTER).cornerRadius(8f).contentTextSize(16f).style(1).titleTextSize(1f)
                        .titleLineHeight(0.1f).titleLineColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.line_color2)).titleTextColor(getResources().getColor(R.color.white))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)});
                dialog.show();
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        }, () -> {
                    int seq = Utils.getReq();
                    // The unbind carries the home id saved in shared preferences, or an empty
                    // string when none was saved.
                    JSONObject object = ActionUtil.unBindAction(seq, SharedPreUtil.getString(getContext(), "home_id", ""), 0, "unbind");
                    byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), LanPropertySettingActivity.this.datasBean.getGwno() + LanPropertySettingActivity.this.datasBean.getGwtype(), "unbind");
                    TaskCenter.sharedCenter().send(bytes, LanPropertySettingActivity.this.datasBean.getGwno() + LanPropertySettingActivity.this.datasBean.getGwtype());
                    String topic = "/cloud/" + LanPropertySettingActivity.this.datasBean.getGwtype() + "/" + LanPropertySettingActivity.this.datasBean.getGwno() + "/";
                    String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, seq, topic);
                    SharedPreUtil.saveString(getContext(), "mqttmsg", mqttmsg);
                    if (Config.isWifiConnected(getContext(), LanPropertySettingActivity.this.datasBean.getGwno() + LanPropertySettingActivity.this.datasBean.getGwtype())) {
                        MqttUtil.getInstance().publish(mqttmsg, true, 0);
                    }

                    // isShowDel must be set before the post. The unbind_show handler waits two
                    // seconds and reports failure only if the flag is still true, and an arriving
                    // unbind_reply clears it.
                    isShowDel = true;
                    EventBus.getDefault().post(new AnyEventType("unbind_show", 0, 0, "111"));
                    dialog.dismiss();
                }

                });

            }
        });
        lan_voice_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showProgressDialog("");
            }
        });
        rl_set_lan_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until gateway/scan_reply dismisses it. updateType 1
                // makes that reply start the coordinator version query.
                showProgressDialog("");
                initMsg(1);
            }
        });
        rl_set_lan_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SetSceneNameActivity.class);
                intent.putExtra("nickname", datasBean.getGwname());
                // Request code 151 is matched in onActivityResult, which renames the gateway with
                // the returned nickname.
                startActivityForResult(intent, 151);
            }
        });
        rl_set_lan_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentmsg = new Intent(getContext(), LanPropertyDetailActivity.class);
                intentmsg.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                startActivity(intentmsg);
            }
        });
        rl_set_lan_onekey_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TipCommonSetDialog is opened with mode 4 for the one-key reset.
                TipCommonSetDialog dialog = new TipCommonSetDialog(getContext(), LanPropertySettingActivity.this.datasBean, 4);
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                dialog.setListener(new TipCommonSetDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(QuryWanofHomeBean.DatasBean data, String type) {
                        // The progress dialog is left for gateway/reset_reply, which closes it and
                        // finishes the screen on code 0.
                        showProgressDialog("");
                        mSeq = Utils.getReq();
                        // Reset request with argument 1, sent to both channels like the other
                        // commands.
                        JSONObject object = ActionUtil.lanReset(mSeq, 1, "gateway/reset");

                        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), LanPropertySettingActivity.this.datasBean.getGwno() + LanPropertySettingActivity.this.datasBean.getGwtype(), "gateway/reset");
                        TaskCenter.sharedCenter().send(bytes, LanPropertySettingActivity.this.datasBean.getGwno() + LanPropertySettingActivity.this.datasBean.getGwtype());
                        String topic = "/cloud/" + LanPropertySettingActivity.this.datasBean.getGwtype() + "/" + LanPropertySettingActivity.this.datasBean.getGwno() + "/";

                        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttmsg);
                        if (Config.isWifiConnected(getApplicationContext(), LanPropertySettingActivity.this.datasBean.getGwno() + LanPropertySettingActivity.this.datasBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttmsg, true, 0);
                        }
                    }
                });
            }
        });

        rl_set_lan_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), IpcConfigWifiActivity.class);
                intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                startActivity(intent);
            }
        });
        rl_set_lan_time_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent timeAreaIntent = new Intent(getContext(), TimezoneListActivity.class);
                // TIMEZONE is matched in onActivityResult to send the chosen time zone.
                startActivityForResult(timeAreaIntent, Const.TIMEZONE);
            }
        });
        rl_set_lan_duplex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DuplexListActivity.class);
                // The duplex screen gets only the gwno+gwtype key, not the whole record.
                intent.putExtra("udpGwon", datasBean.getGwno() + datasBean.getGwtype());
                startActivity(intent);
            }
        });
        rl_set_lan_fang.setOnClickListener(v -> {
            // Mode changes go through the sheet; the label updates only after set/defence_reply
            // succeeds.
            showSecurityModelDialog();
        });
        rl_set_lan_osd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OSD row opens LanLocalSettingActivity with the same gwno+gwtype key as the
                // duplex row.
                Intent intent = new Intent(getContext(), LanLocalSettingActivity.class);
                intent.putExtra("udpGwon", datasBean.getGwno() + datasBean.getGwtype());
                startActivity(intent);
            }
        });
    }

    /**
     * Single dispatcher for the replies this screen handles, keyed by command name. It runs on the
     * main thread, so it can touch views. Within this method, replies are not compared against
     * mSeq; only SetTimeZone_reply checks that the reply belongs to this gateway.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            // Posted by this screen right after sending an unbind; code 0 starts the timeout.
            case "unbind_show":
                if (anyEventType.getCode() == 0) {
                    // report a failed unbind if no reply arrived within two seconds
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (isShowDel) {
                                ReportBean data = new ReportBean();
                                data.setGtype(datasBean.getGwtype());
                                data.setGwno(datasBean.getGwno());
                                // Code 555 is non-zero, so this lands in the failure branch of
                                // unbind_reply below.
                                EventBus.getDefault().post(new AnyEventType("unbind_reply", 0, 555, data));
                            }
                        }
                    }).start();
                }
                break;
            case "unbind_reply":
                // Clearing the flag cancels any pending timeout report, so a real reply wins over
                // the timer.
                isShowDel = false;
                if (anyEventType.getCode() == 0) {
                    finish();
                } else {
                    // Failure prompt. Cancel keeps the screen open; confirm re-posts unbind_reply
                    // with code 0.
                    NormalDialog dialog = new NormalDialog(getContext());

                    dialog.content(getString(R.string.lan_set_del_this_s))
                            .contentGravity(Gravity.CENTER).cornerRadius(8f).contentTextSize(16f).style(1).titleTextSize(1f)
                            .titleLineHeight(0.1f).titleLineColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.line_color2)).titleTextColor(getResources().getColor(R.color.white))
                            .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                            .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)});
                    dialog.show();
                    dialog.setOnBtnClickL(new OnBtnClickL[]{
                            () -> {
                                dialog.dismiss();
                                dialog.dismissAnim(new ZoomInExit());
                            },
                            () -> {
                                ReportBean data = new ReportBean();
                                data.setGtype(datasBean.getGwtype());
                                data.setGwno(datasBean.getGwno());
                                // Because this posts a success, confirming the prompt closes the
                                // screen even though the gateway did not confirm the unbind.
                                EventBus.getDefault().post(new AnyEventType("unbind_reply", 0, 0, data));
                                dialog.dismiss();
                            }

                    });
                }
                break;
            case "gateway/reset_reply":
                // Closes the progress dialog from the one-key reset. Success finishes the screen;
                // any other code shows a failure toast.
                dismissProgressDialog();
                if (anyEventType.getCode() == 0) {
                    finish();
                } else {
                    Toast.makeText(this, "还原失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "gateway/scan_reply":
                if (anyEventType.getCode() == 0) {
                    // obj is a ReportBean whose gjson holds the gateway's JSON answer, parsed as
                    // UdpReceiveBean.
                    ReportBean reportBean = (ReportBean) anyEventType.getObj();
                    String gjson = reportBean.getGjson();
                    Gson gsonMsg = new Gson();
                    UdpReceiveBean bean = gsonMsg.fromJson(gjson, UdpReceiveBean.class);
                    datasBean.setGwversion(bean.getVersion());
                    datasBean.setModel(bean.getModel());

                    // The coordinator is replaced on every reply. When the answer has none, an
                    // empty CoordinatorBean is stored, so later reads get an empty object rather
                    // than null or the previous values.
                    BindWanBean.CoordinatorBean coordinator = new BindWanBean.CoordinatorBean();
                    if (bean.getCoordinator() != null) {
                        coordinator.setVersion(bean.getCoordinator().getCoorversion());
                        coordinator.setType(bean.getCoordinator().getType());
                        coordinator.setModule(bean.getCoordinator().getModel());
                        coordinator.setMac(bean.getCoordinator().getMac());
                        coordinator.setFactory(bean.getCoordinator().getManufacturers());
                    }
                    datasBean.setCoordinator(coordinator);
                    // A missing manufacturer is stored as an empty string, so later calls never
                    // pass null for the gateway factory.
                    datasBean.setDevicefactory(bean.getManufacturers() != null ? bean.getManufacturers() : "");

                    datasBean.setDefence(bean.getDefence());
                    datasBean.setHomeid(bean.getHome_id());
                    datasBean.setTimezone(bean.getTimezone());
                    datasBean.setZonename(bean.getZonename());
                    datasBean.setMac_wlan0(bean.getMac_wlan0());
                    // IP addresses keep their old values when the answer leaves them empty.
                    // Version, model, defence, home id and zone fields are overwritten even with
                    // null.
                    if (!StringUtils.isEmpty(bean.getIp_wlan0())) {
                        datasBean.setIpwlan0(bean.getIp_wlan0());
                    }
                    if (!StringUtils.isEmpty(bean.getIp_eth0())) {
                        datasBean.setIpeth0(bean.getIp_eth0());
                    }
                    // The gateway's own mode counts as confirmed. setModelName(0) redraws the
                    // label without sending a log.
                    defence = bean.getDefence();
                    setModelName(0);
                    // Falls back to the text GMT + 08:00 when the gateway reports no zone name.
                    tv_set_lan_time_zone.setText(datasBean.getZonename() != null ? datasBean.getZonename() : "GMT + 08:00");
                    // Only a check started from the upgrade row queries the version service, and
                    // the coordinator is queried first. The presenter's answer arrives in
                    // onHttpSuccess.
                    if (updateType == 1) {
                        addDevicePresenter = new AddDevicePresenter(this);
                        addDevicePresenter.upgradeLatestVersion(tocken, String.valueOf(this.datasBean.getCoordinator().getType()), this.datasBean.getCoordinator().getModule(), this.datasBean.getCoordinator().getFactory());
                    }
                } else if (anyEventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                } else {
                    ToaskUtil.show(getContext(), "获取网关信息失败");
                }
                // Dismissed on every outcome, including the refresh from initData that never
                // showed a dialog.
                dismissProgressDialog();
                break;
            case "gateway/set_reply":
                // Only success is handled. datasBean already holds the new name from
                // onActivityResult, so the event and the database update both use it.
                if (anyEventType.getCode() == 0) {
                    Toast.makeText(getContext(), "修改成功 ", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new AnyEventType("update_name_wan", 11, datasBean));
                    MyDbHelper.updateGatewayMsg("gwname", datasBean.getGwname(), datasBean.getGwno(), datasBean.getGwtype() + "", datasBean.getHomeid());
                }
                break;
            // Example: picking button 2 sends 2 and stores it in preDefence. A code 0 reply then
            // shows the in-home message, commits defence 2 and logs it through setModelName(1). A
            // failure leaves defence and the label unchanged.
            case "set/defence_reply":
                String messageText = "";
                if (anyEventType.getCode() == 0) {
                    switch (preDefence) {
                        case 1:
                            messageText = "外出布防成功";
                            break;
                        case 2:
                            messageText = "在家布防成功";
                            break;
                        case 3:
                            messageText = "休息布防成功";
                            break;
                        case 0:
                            messageText = "撤防成功";
                            break;
                    }
                    ToaskUtil.show(getContext(), messageText);
                    defence = preDefence;
                    datasBean.setDefence(defence);
                    setModelName(1);
                } else {
                    Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                dismissProgressDialog();
                break;
            case "SetTimeZone_reply":
                if (anyEventType.getCode() == 0) {
                    ReportBean rep = (ReportBean) anyEventType.getObj();
                    // Ignores replies for other gateways, comparing both gwno and type.
                    if (rep.getGwno().equals(datasBean.getGwno()) && rep.getGtype() == datasBean.getGwtype()) {
                        // timebean is set only in onActivityResult, so a reply with no pick made
                        // here changes nothing.
                        if (timebean != null) {
                            datasBean.setZonename(timebean.getTimezone());
                            datasBean.setZoneoffset(timebean.getZoneoffset());
                            tv_set_lan_time_zone.setText(datasBean.getZonename() != null ? datasBean.getZonename() : "GMT + 08:00");
                            Toast.makeText(getContext(), "设置时区成功 ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mode last sent by setDefence; it is read only by set/defence_reply.
     */
    public int preDefence;
    /**
     * Sequence number of the latest command sent from this screen.
     */
    public int mSeq;
    /**
     * Created in gateway/scan_reply when updateType is 1, and reused by onHttpSuccess for the
     * gateway query.
     */
    public AddDevicePresenter addDevicePresenter;
    /**
     * True from sending an unbind until an unbind_reply arrives; the two-second timeout reads it.
     */
    public boolean isShowDel;

    /**
     * Only RESULT_OK results are handled, and for both request codes a non-null data intent is
     * expected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 151) {
                // Stores the new name locally first, so the gateway/set_reply handler and the
                // database update see it.
                String nickname = data.getStringExtra("nickname");
                datasBean.setGwname(nickname);
                // The name goes both to the cloud through BindWanPresenter and to the gateway
                // through gateway/set; gateway/set_reply reflects only the gateway side.
                new BindWanPresenter(this).updateGetwayName(tocken, datasBean.getId(), nickname, datasBean.getGwtype(), datasBean.getGwno());

                mSeq = Utils.getReq();
                JSONObject object = ActionUtil.lanGatewaySet(mSeq, "gateway/set", "", "0", nickname);

                byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "gateway/set");
                TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";

                String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttmsg);
                if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                }
            } else if (requestCode == Const.TIMEZONE) {
                // The picker returns the chosen zone as JSON under "TimeZone".
                String stringExtra = data.getStringExtra("TimeZone");
                Gson gson = new Gson();
                // Kept in timebean because SetTimeZone_reply applies the zone name and offset from
                // it, not from this intent.
                timebean = gson.fromJson(stringExtra, TimeZoneBean.DatasBean.class);
                mSeq = Utils.getReq();
                JSONObject object = ActionUtil.SetTimeZone(mSeq, "SetTimeZone", timebean.getTimezone(), timebean.getZoneoffset());

                byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "SetTimeZone");
                TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";

                String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttmsg);
                if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds the views, reads the token and creates the log presenter; initData and initListener
     * depend on these fields.
     */
    @Override
    public void initView() {
        TextView view = findView(R.id.title_tv);
        tv_logout = findView(R.id.tv_logout);
        title_left_bg = findView(R.id.title_left_bg);
        view.setText(getResources().getString(R.string.menu_settings));
        rl_set_lan_up = findView(R.id.rl_set_lan_up);
        rl_set_lan_name = findView(R.id.rl_set_lan_name);
        rl_set_lan_msg = findView(R.id.rl_set_lan_msg);

        rl_set_lan_imperative = findView(R.id.rl_set_lan_imperative);
        rl_set_lan_time = findView(R.id.rl_set_lan_time);//时间:
        rl_set_lan_osd = findView(R.id.rl_set_lan_osd);//OSD:
        rl_set_lan_time_zone = findView(R.id.rl_set_lan_time_zone);//时区说明:
        rl_set_lan_wifi = findView(R.id.rl_set_lan_wifi);//WIFI
        rl_set_lan_state = findView(R.id.rl_set_lan_state);//当前状态:
        rl_set_lan_config = findView(R.id.rl_set_lan_config);//状态设置:
        rl_set_ipc_lan_reset = findView(R.id.rl_set_ipc_lan_reset);//恢复出厂:
        rl_set_lan_del = findView(R.id.rl_set_lan_del);//删除设备
        rl_set_lan_onekey_reset = findView(R.id.rl_set_lan_onekey_reset);
        rl_set_lan_duplex = findView(R.id.rl_set_lan_duplex);//双工模式
        iv_set_lan_name = findView(R.id.iv_set_lan_name);
        tv_set_lan_time = findView(R.id.tv_set_lan_time);
        iv_set_lan_osd = findView(R.id.iv_set_lan_osd);
        tv_set_lan_time_zone = findView(R.id.tv_set_lan_time_zone);
        tv_set_lan_state = findView(R.id.tv_set_lan_state);
        lan_voice_switch = findView(R.id.lan_voice_switch);
        rl_set_lan_fang = findView(R.id.rl_set_lan_fang);//防
        model_name = findView(R.id.model_name);
        // The preference key is "tocket"; an empty string is used when it is missing.
        tocken = SharedPreUtil.getString(this, "tocket", "");
        presenter = new MessageInfoPresenter(this);

        // The duplex row is shown only when Config.isAllIntel() is true. The OSD row is shown in
        // every case.
        if (Config.isAllIntel()) {
            rl_set_lan_duplex.setVisibility(View.VISIBLE);
        } else {
            rl_set_lan_duplex.setVisibility(View.GONE);
        }
        rl_set_lan_osd.setVisibility(View.VISIBLE);
        // This prompt is shown each time the view is built. Only its confirm button calls
        // setNeedCheck2 from the base class; cancel just closes it.
        NormalDialog dialog = new NormalDialog(this);
        dialog.content(getString(R.string.about_36))
                .contentGravity(Gravity.CENTER).cornerRadius(8f).contentTextSize(16f).style(1).titleTextSize(1f)
                .titleLineHeight(0.1f).titleLineColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.line_color2)).titleTextColor(getResources().getColor(R.color.white))
                .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)});
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL[]{
                () -> {
                    dialog.dismiss();
                },
                () -> {
                    dialog.dismiss();
                    setNeedCheck2();
                }
        });
    }


    /**
     * Shows the label for defence; values outside 0 to 3 show the prompt to pick a mode. With
     * report == 1 it also reports the label through presenter.operateLog with log type "1".
     */
    private void setModelName(int report) {
        String text = "";
        switch (defence) {
            case 1:
                text = "外出布防";
                break;
            case 2:
                text = "在家布防";
                break;
            case 3:
                text = "休息布防";
                break;
            case 0:
                text = "撤防";
                break;
            default:
                text = "请选择安防模式";
                break;
        }
        model_name.setText(text);
        if (report == 1) {
            LogResultListBean logResultListBean = new LogResultListBean();
            LogResultListBean.ResultListBean logItem = new LogResultListBean.ResultListBean();
            logItem.setGwname(datasBean.getGwname());
            logItem.setGwno(datasBean.getGwno());
            logItem.setGwtype(datasBean.getGwtype() + "");
            logItem.setLogcontent(text);
            logItem.setLogtype("1");
            // The log holds a single entry whose content is the label text, so the logged wording
            // follows the switch above.
            logResultListBean.setResultList(Collections.singletonList(logItem));
            presenter.operateLog(tocken, logResultListBean);
        }
    }


    @Override
    public void onClick(View v, int position) {

    }

    /**
     * Every HTTP error passed to this screen, from any of its presenters, shows the version-check
     * failure toast.
     */
    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        Toast.makeText(this, "获取最新版本失败", Toast.LENGTH_SHORT).show();

    }

    /**
     * Result 34 carries the version service's answer as a DeviceLastVersionBean. With updateType 1
     * the answer is for the coordinator. If it offers nothing new or its code is not 200,
     * updateType becomes 2 and the same query runs for the gateway's type, model and factory.
     * Example: coordinator current and gateway behind means the first answer falls to the else
     * branch and the second opens the update dialog with updateType 2.
     */
    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        if (what == 34) {
            DeviceLastVersionBean lastVersionBean = (DeviceLastVersionBean) msg.obj;
            if (lastVersionBean != null) {
                if (lastVersionBean.getCode() == 200) {
                    // An upgrade is offered only when the latest version differs from both the
                    // gateway and the coordinator version; a match with either counts as up to
                    // date. The gateway version must be non-null here.
                    if (!datasBean.getGwversion().equals(lastVersionBean.getDatas().getVersion()) && !StringUtils.equals(datasBean.getCoordinator().getVersion(), lastVersionBean.getDatas().getVersion())) {


                        // Prepares the dialog: the offered version and notes, with iversion
                        // keeping the installed gateway version.
                        datasBean.setReleasenote(lastVersionBean.getDatas().getReleasenote());
                        datasBean.setVersion(lastVersionBean.getDatas().getVersion());
                        datasBean.setIversion(datasBean.getGwversion());
                        // Copies only crc, name and path of each offered file into new beans
                        // stored on datasBean. An empty file list gives an empty list.
                        List<DeviceLastVersionBean.DatasBean.FilesBean> newList = new ArrayList<>();
                        List<DeviceLastVersionBean.DatasBean.FilesBean> filesBean = lastVersionBean.getDatas().getFiles();
                        for (DeviceLastVersionBean.DatasBean.FilesBean fileBean : filesBean) {
                            DeviceLastVersionBean.DatasBean.FilesBean newBean = new DeviceLastVersionBean.DatasBean.FilesBean();
                            newBean.setFilecrc(fileBean.getFilecrc());
                            newBean.setFilename(fileBean.getFilename());
                            newBean.setFilepath(fileBean.getFilepath());
                            newList.add(newBean);
                        }
                        datasBean.setFiles(newList);

                        // The dialog receives updateType, which also decides in clickRight whether
                        // the gateway or its coordinator is upgraded.
                        TipLanUpdateDialog dialog = new TipLanUpdateDialog(getContext(), datasBean, updateType);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);

                        dialog.setListener(new TipLanUpdateDialog.ITipDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(QuryWanofHomeBean.DatasBean data) {
                                // Builds a device/firmware/upgrade request from the record the
                                // dialog returns, then sends it like the other commands.
                                mSeq = Utils.getReq();
                                DevicePropertyBean.DevicelistBean device = new DevicePropertyBean.DevicelistBean();
                                device.setManufacturers("");

                                // updateType 2 upgrades the gateway itself, otherwise its coordinator
                                if (updateType == 2) {
                                    device.setModel(data.getModel());
                                    device.setDev_type(data.getGwtype());
                                    device.setManufacturers(data.getDevicefactory());
                                    device.setVersion(data.getVersion());
                                } else {
                                    device.setModel(data.getCoordinator().getModule());
                                    // The coordinator type is a string that must parse as an
                                    // integer; parseInt throws otherwise.
                                    device.setDev_type(Integer.parseInt(data.getCoordinator().getType()));
                                    device.setManufacturers(data.getCoordinator().getFactory());
                                    device.setVersion(data.getCoordinator().getVersion());
                                }
                                device.setFiles(data.getFiles());
                                device.setMac("000000");
                                JSONObject object = ActionUtil.messageDeviceUpdate(device, mSeq, "device/firmware/upgrade");
                                byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), data.getGwno() + data.getGwtype(), "device/firmware/upgrade");
                                TaskCenter.sharedCenter().send(bytes, data.getGwno() + data.getGwtype());
                                String topic = "/cloud/" + data.getGwtype() + "/" + data.getGwno() + "/";

                                String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                                if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                                }
                                SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttmsg);
                            }
                        });

                    } else {
                        // addDevicePresenter is non-null here because updateType 1 means
                        // gateway/scan_reply has just created it.
                        if (updateType == 1) {
                            updateType = 2;
                            addDevicePresenter.upgradeLatestVersion(tocken, String.valueOf(datasBean.getGwtype()), datasBean.getModel(), datasBean.getDevicefactory());
                        } else {
                            Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-200 answer during the coordinator step is treated like no upgrade and
                    // moves on to the gateway query.
                    if (updateType == 1) {
                        updateType = 2;
                        addDevicePresenter.upgradeLatestVersion(tocken, String.valueOf(datasBean.getGwtype()), datasBean.getModel(), datasBean.getDevicefactory());
                    } else {
                        Toast.makeText(this, "已是最新版本，无需升级", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null answer is reported as up to date, whatever updateType holds.
                Toast.makeText(this, "已是最新版本，无需升级", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
