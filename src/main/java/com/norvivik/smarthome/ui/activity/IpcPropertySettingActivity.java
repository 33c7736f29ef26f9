/*
 * Settings screen for one IPC camera gateway. It reads the gateway record from the launching
 * intent and asks the device for its current state with a gateway/scan command. It then lets the
 * user change the switches, motion sensitivity, defence delay, time zone and name, reset or format
 * the device, view or configure Wi-Fi, upgrade firmware, or unbind it. Each command is sent as
 * bytes through TaskCenter, keyed by gwno+gwtype, and, when Config.isWifiConnected allows, as an
 * MQTT message on /cloud/<gwtype>/<gwno>/; the MQTT text is always saved under "mqttmsg". Replies
 * arrive as AnyEventType objects in the EventBus method, which picks a case by command name.
 * Pending values such as defenceTime, levelType, moveType, nickname and timebean are stored before
 * sending so that the matching reply case can apply them to datasBean and the views.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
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
import com.norvivik.smarthome.model.bean.DeviceLastVersionBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.TimeZoneBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AddDevicePresenter;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;
import com.norvivik.smarthome.ui.dialog.TipIpcUpdateDialog;
import com.norvivik.smarthome.ui.dialog.TipLevelSetDialog;
import com.google.gson.Gson;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class IpcPropertySettingActivity extends BaseActivity {
    /**
     * True from the unbind confirmation until any unbind_reply is handled. The delayed thread
     * started by unbind_show reads it to decide whether to post its own unbind_reply.
     */
    public boolean isShowDel;
    /**
     * Set to "1" by the state row or "2" by the Wi-Fi row just before iniWifi.
     * ReqIpcWifiInfo_reply calls equals on it to choose between the status dialog and
     * IpcConfigWifiActivity, so it must be set before that reply arrives.
     */
    public String isGetWifi;
    public RelativeLayout rl_set_Ipc_up, rl_set_ipcName, rl_set_ipc_config,rl_set_ipcmsg,rl_set_ipc_time,rl_set_ipc_osd,rl_set_ipc_wifi,rl_set_ipc_move,rl_set_ipc_time_zone,rl_set_ipc_sd_reset,rl_set_ipc_wifi_reset,rl_set_ipc_del,rl_set_ipc_state,rl_set_ipc_onekey_reset,rl_set_ipc_move_msg;
    public RelativeLayout title_left_bg;
    public TextView tv_logout, tv_set_ipc_time, tv_set_ipc_time_zone, iv_set_ipcName, iv_set_ipc_osd,iv_set_ipc_move_msg,iv_set_ipc_wifi, iv_set_ipc_state;
    public SwitchCompat ipc_move_switch, ipc_voice_switch, ipc_twinkle_switch,ipc_video_switch,ipc_videotape_switch;
    /**
     * gwno followed by gwtype, for example "12345678" + 3 gives "123456783". It is the key passed
     * to Config.isWifiConnected, and several senders split it at index 8 to rebuild the MQTT
     * topic.
     */
    public String udpGwon;
    //更新请求状态：
    public int updateType = 0;
    /**
     * Name returned by SetSceneNameActivity. It is kept here so that SetNameInfor_reply can write
     * the same name into datasBean once the device accepts it.
     */
    public String nickname;
    /**
     * Time zone picked in TimezoneListActivity. It stays null until the first pick, and while it
     * is null SetTimeZone_reply changes nothing.
     */
    public TimeZoneBean.DatasBean timebean;
    /**
     * Token read from preferences under the key "tocket". It is passed to AddDevicePresenter and
     * BindWanPresenter for server calls.
     */
    public String tocken;
    /**
     * Delay chosen in the type 1 dialog, held until SetDefenceDelayTime_reply. That reply stores
     * it, shows it in seconds and broadcasts it to other subscribers.
     */
    public int defenceTime =0;
    /**
     * Pending motion sensitivity level sent with SetMotionDecLevel. The default 3 falls through to
     * the "高" (high) label if it is ever displayed.
     */
    public int levelType = 3;
    /**
     * The one gateway record this screen works on. It is parsed in initData, updated by reply
     * cases, serialized into child screens and passed to every dialog.
     */
    public QuryWanofHomeBean.DatasBean datasBean;
    /**
     * Created only when a scan reply arrives with updateType 1. It is then used once to ask the
     * server for the latest firmware.
     */
    public AddDevicePresenter addDevicePresenter;
    /**
     * Holds 0 (off) or 1 (on), exactly as the switch listeners pass it to initMoveType or
     * initRecordType.
     */
    public int moveType = 0;
    /**
     * Request number from Utils.getReq(). It is replaced before every send and goes into both the
     * action JSON and the MQTT conversion; no reply case here compares it with the reply.
     */
    public int mSeq;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_ipc_property_setting;
    }

    /**
     * Sticky subscription: EventBus hands over the latest AnyEventType posted before registration
     * as soon as the subscriber registers. ThreadMode.MAIN runs every case on the UI thread, even
     * events posted from the worker threads below. In the reply cases, code 0 is success, code 30
     * shows a "gateway offline" toast, and any other code shows a failure toast.
     */
    @Override
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventType) {
        switch (eventType.getCmd()){
            case "SetDefenceDelayTime_reply":
                if (eventType.getCode() == 0) {
                    // The report is only logged. The value applied is defenceTime, which was
                    // stored when the command was sent.
                    ReportBean reportBean = (ReportBean) eventType.getObj();
                    Logger.d("Logger","IpcPropertySettingActivity_log:EventBus:"+new Gson().toJson(reportBean));
                    datasBean.setDefencedelaytime(defenceTime);
                    // For example, defenceTime 30 shows "30秒" (30 seconds).
                    tv_set_ipc_time.setText(defenceTime + "秒");
                    // Rebroadcasts the accepted delay so that other subscribers can update their
                    // own copy.
                    AnyEventType event = new AnyEventType("ipcpropertysettingactivity_setting_defense_time", defenceTime,"");
                    EventBus.getDefault().post(event);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only shows a toast for success or failure. Neither datasBean nor the views change.
            case "set/defence_reply":
                if (eventType.getCode() == 0) {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetMotionDecLevel_reply":
                if (eventType.getCode() == 0) {
                    // Maps the stored level to a label: 1 shows "低" (low), 2 shows "中" (medium),
                    // and any other value, including 3, shows "高" (high).
                    datasBean.setMotionDecLevel(levelType);
                    String statusName = "高";
                    if (levelType == 1) {
                        statusName = "低";
                    } else if (levelType == 2) {
                        statusName = "中";
                    }
                    iv_set_ipc_move_msg.setText(statusName);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // The precent field carries either a status code or a progress value. "101" means
            // success, "102" and "103" mean failure, "104" gets the no-upgrade message, and
            // anything else is shown as progress, so "45" shows "升级中 45". A null field or a
            // nonzero event code shows nothing.
            case "device/firmware/upgrade_progress":
                if (eventType.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) eventType.getObj();
                    String gjson = reportBean.getGjson();
                    DevicePropertyBean.DevicelistBean deviceBean = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
                    if (deviceBean.getPrecent() != null) {
                        if (deviceBean.getPrecent().equals("102") || deviceBean.getPrecent().equals("103")) {
                            Toast.makeText(this, getResources().getString(R.string.mine_message_version_fail), Toast.LENGTH_LONG).show();
                        } else if (deviceBean.getPrecent().equals("104")) {
                            Toast.makeText(this, getResources().getString(R.string.mine_message_version_up_none), Toast.LENGTH_LONG).show();
                        }else if (deviceBean.getPrecent().equals("101")){
                            Toast.makeText(this, getResources().getString(R.string.mine_message_version_up_success), Toast.LENGTH_LONG).show();
                        }
                        else {
                            Toast.makeText(this, "升级中 " + deviceBean.getPrecent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case "ReqIpcWifiInfo_reply":
                if (eventType.getCode() == 0) {
                    //数据处理
                    ReportBean reportBean = (ReportBean) eventType.getObj();
                    String gjson = reportBean.getGjson();
                    UdpReceiveBean udpReceiveBean = new Gson().fromJson(gjson, UdpReceiveBean.class);
                    // Copies the Wi-Fi fields into datasBean before branching. This way both the
                    // status dialog and IpcConfigWifiActivity see the values just reported.
                    datasBean.setIswifi(udpReceiveBean.getIswifi());
                    datasBean.setSignal(udpReceiveBean.getSignal());
                    datasBean.setSsid(udpReceiveBean.getSsid());
                    // "1" comes from the state row and shows a read-only dialog of type 3, whose
                    // confirm button sends nothing. Any other value opens the Wi-Fi setup screen
                    // with a JSON copy of datasBean.
                    if(isGetWifi.equals("1")){
                        initShowDialog(3);
                    }else {
                        Intent intent = new Intent(IpcPropertySettingActivity.this, IpcConfigWifiActivity.class);
                        intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                        startActivity(intent);
                    }
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Success copies the device's full reported state into datasBean, unlocks and syncs
            // the switches and labels, and, for an upgrade request, starts the firmware version
            // check.
            case "gateway/scan_reply":
                if (eventType.getCode() == 0) {
                    //数据处理
                    ReportBean reportBean = (ReportBean) eventType.getObj();
                    String gjson = reportBean.getGjson();
                    UdpReceiveBean udpReceiveBean = new Gson().fromJson(gjson, UdpReceiveBean.class);
                    datasBean.setGwversion(udpReceiveBean.getVersion());
                    datasBean.setModel(udpReceiveBean.getModel());
                    // A null manufacturer is stored as "". Without this, the later concatenation
                    // passed to upgradeLatestVersion would produce the text "null".
                    if (udpReceiveBean.getManufacturers()==null){
                        datasBean.setDevicefactory("");
                    }else {
                        datasBean.setDevicefactory(udpReceiveBean.getManufacturers());
                    }
                    datasBean.setDefenceswitch(udpReceiveBean.getDefenceswitch());
                    datasBean.setAlarmvoiceswitch(udpReceiveBean.getAlarmvoiceswitch());
                    datasBean.setAntiflickswtich(udpReceiveBean.getAntiflickswtich());
                    datasBean.setZoneoffset(udpReceiveBean.getZoneoffset());
                    datasBean.setIpcrecording(udpReceiveBean.getIpcrecording());
                    datasBean.setIpcvideoswitch(udpReceiveBean.getIpcvideoswitch());
                    datasBean.setMotionswitch(udpReceiveBean.getMotionswitch());
                    datasBean.setOsd(udpReceiveBean.getOsd());
                    datasBean.setDefencedelaytime(udpReceiveBean.getDefencedelaytime());
                    datasBean.setX_angle(udpReceiveBean.getX_angle());
                    datasBean.setY_angle(udpReceiveBean.getY_angle());
                    datasBean.setTimezone(udpReceiveBean.getTimezone());
                    datasBean.setZonename(udpReceiveBean.getZonename());
                    datasBean.setGwname(udpReceiveBean.getIpc_name());
                    datasBean.setMotionDecLevel(udpReceiveBean.getMotionDecLevel());
                    // The switches were disabled in initData so that none could be toggled before
                    // the device state was known. The first successful scan unlocks them.
                    ipc_move_switch.setEnabled(true);
                    ipc_voice_switch.setEnabled(true);
                    ipc_twinkle_switch.setEnabled(true);
                    ipc_video_switch.setEnabled(true);
                    ipc_videotape_switch.setEnabled(true);
                    // These setChecked calls are not presses, so each listener returns at its
                    // isPressed check. Syncing the switches therefore never sends a command back
                    // to the device.
                    if(datasBean.getMotionswitch()==0){
                        ipc_move_switch.setChecked(false);
                    }else {
                        ipc_move_switch.setChecked(true);
                    }
                    if(datasBean.getAlarmvoiceswitch()==0){
                        ipc_voice_switch.setChecked(false);
                    }else {
                        ipc_voice_switch.setChecked(true);
                    }
                    if(datasBean.getAntiflickswtich()==0){
                        ipc_twinkle_switch.setChecked(false);
                    }else {
                        ipc_twinkle_switch.setChecked(true);
                    }
                    if(datasBean.getIpcvideoswitch()==0){
                        ipc_video_switch.setChecked(false);
                    }else {
                        ipc_video_switch.setChecked(true);
                    }
                    if(datasBean.getIpcrecording()==0){
                        ipc_videotape_switch.setChecked(false);
                    }else {
                        ipc_videotape_switch.setChecked(true);
                    }
                    tv_set_ipc_time.setText(datasBean.getDefencedelaytime() + "秒");
                    // A missing zone name only changes the label to "GMT + 08:00". datasBean keeps
                    // the null.
                    tv_set_ipc_time_zone.setText(datasBean.getZonename() != null ?
                            datasBean.getZonename() : "GMT + 08:00");
                    String statusName = "高";
                    if (datasBean.getMotionDecLevel() == 1) {
                        statusName = "低";
                    } else if (datasBean.getMotionDecLevel() == 2) {
                        statusName = "中";
                    }
                    iv_set_ipc_move_msg.setText(statusName);
                    // updateType is 1 only when the scan came from the upgrade row. The server is
                    // asked for the newest firmware for this type, model and manufacturer, and
                    // request code 34 is handled in onHttpSuccess and onHttpError below.
                    if (updateType == 1) {
                        addDevicePresenter = new AddDevicePresenter(this);
                        addDevicePresenter.upgradeLatestVersion(tocken, String.valueOf(datasBean.getGwtype()), datasBean.getModel() + "", datasBean.getDevicefactory() + "");
                    }
                }else if (eventType.getCode() == 30){
                    ToaskUtil.show(getContext(), "网关不在线");
                }
                // Runs for every code, including failures that show no toast, so the progress
                // dialog opened by initMsg always closes when a scan reply arrives.
                dismissProgressDialog();
                break;
            case "SetNameInfor_reply":
                if (eventType.getCode() == 0) {
                    // Applies the name stored in onActivityResult, then broadcasts the updated
                    // record as update_name_wan.
                    datasBean.setGwname(nickname);
                    Toast.makeText(IpcPropertySettingActivity.this, "修改成功 ", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new AnyEventType("update_name_wan", 11, datasBean));
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetTimeZone_reply":
                if (eventType.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) eventType.getObj();
                    // The gateway number and type in the report must both match this record.
                    // Otherwise a time zone reply meant for another gateway would overwrite this
                    // one.
                    if(reportBean.getGwno().equals(datasBean.getGwno()) && reportBean.getGtype() == datasBean.getGwtype()) {
                        if(timebean!=null) {
                            datasBean.setZonename(timebean.getTimezone());
                            datasBean.setZoneoffset(timebean.getZoneoffset());
                            tv_set_ipc_time_zone.setText(datasBean.getZonename() != null ?
                                    datasBean.getZonename() : "GMT + 08:00");
                            Toast.makeText(IpcPropertySettingActivity.this, "设置时区成功 ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetMotionSwitch_reply":
                // moveType holds the value from the most recent initMoveType or initRecordType
                // call, whichever switch that call was for. This case and the next two store that value in their
                // own field.
                if (eventType.getCode() == 0) {
                    datasBean.setMotionswitch(moveType);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetAlarmVoiceSwitch_reply":
                if (eventType.getCode() == 0) {
                    datasBean.setAlarmvoiceswitch(moveType);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetAntiFlickSwtich_reply":
                if (eventType.getCode() == 0) {
                    datasBean.setAntiflickswtich(moveType);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetIPCVideoSwitch_reply":
                if (eventType.getCode() == 0) {
                    datasBean.setIpcvideoswitch(moveType);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "SetIpcRecording_reply":
                if (eventType.getCode() == 0) {
                    datasBean.setIpcrecording(moveType);
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "ReturnFactory_reply":
                if (eventType.getCode() == 0) {
                    // After a successful factory reset, a worker waits 200 ms and then posts
                    // ipc_update_scan. Because of ThreadMode.MAIN, the rescan in the next case
                    // runs on the UI thread.
                    ExecutorManager.getInstance().request(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new AnyEventType
                                    ("ipc_update_scan", 0,""));
                        }
                    });
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "恢复出厂失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "ipc_update_scan":
                // A plain refresh with updateType 0, so no firmware check follows the scan reply.
                initMsg(0);
                break;
            // Only shows a toast for the SD card format result. No stored state changes.
            case "SDRecordFormat_reply":
                if (eventType.getCode() == 0) {
                    Toast.makeText(IpcPropertySettingActivity.this, "格式化SD卡成功", Toast.LENGTH_SHORT).show();
                }else if (eventType.getCode() == 30){
                    Toast.makeText(IpcPropertySettingActivity.this, "网关不在线", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IpcPropertySettingActivity.this, "格式化SD卡失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case "unbind_show":
                if(eventType.getCode() == 0) {
                    // A plain thread waits two seconds after the unbind was sent. If isShowDel is
                    // still true, meaning no unbind_reply has been handled, it posts a locally
                    // built unbind_reply carrying this gateway's number and type. The code carried
                    // by that event then chooses the branch below.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (isShowDel) {
                                ReportBean reportBean = new ReportBean();
                                reportBean.setGtype(datasBean.getGwtype());
                                reportBean.setGwno(datasBean.getGwno());
                                EventBus.getDefault().post(new AnyEventType("unbind_reply",0,555,reportBean));
                            }
                        }
                    }).start();
                }
                break;

            case "unbind_reply":
                // Cleared first so that the delayed thread from unbind_show does not post a second
                // reply once this one is handled.
                isShowDel = false;
                if (eventType.getCode()==0){
                    // On success the caller gets RESULT_OK with extra type 1 and this screen
                    // closes. Any other code opens the second confirmation in ipcDel.
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    ipcDel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // initData and initListener use every view field found here, so each lookup has to happen
        // before either of them runs.
        TextView tv = findView(R.id.title_tv);
        tv_logout = findView(R.id.tv_logout);
        title_left_bg = findView(R.id.title_left_bg);
        tv.setText(getResources().getString(R.string.menu_settings));

        rl_set_Ipc_up = findView(R.id.rl_set_Ipc_up);
        rl_set_ipcName = findView(R.id.rl_set_ipcName);
        rl_set_ipcmsg = findView(R.id.rl_set_ipcmsg);
        rl_set_ipc_time = findView(R.id.rl_set_ipc_time);
        rl_set_ipc_osd = findView(R.id.rl_set_ipc_osd);
        rl_set_ipc_time_zone = findView(R.id.rl_set_ipc_time_zone);
        rl_set_ipc_wifi = findView(R.id.rl_set_ipc_wifi);
        rl_set_ipc_state = findView(R.id.rl_set_ipc_state);
        rl_set_ipc_config = findView(R.id.rl_set_ipc_config);
        rl_set_ipc_move = findView(R.id.rl_set_ipc_move);
        rl_set_ipc_move_msg = findView(R.id.rl_set_ipc_move_msg);
        rl_set_ipc_wifi_reset = findView(R.id.rl_set_ipc_wifi_reset);
        rl_set_ipc_sd_reset = findView(R.id.rl_set_ipc_sd_reset);
        rl_set_ipc_del = findView(R.id.rl_set_ipc_del);
        rl_set_ipc_onekey_reset = findView(R.id.rl_set_ipc_onekey_reset);

        iv_set_ipcName = findView(R.id.iv_set_ipcName);
        tv_set_ipc_time = findView(R.id.tv_set_ipc_time);
        iv_set_ipc_osd = findView(R.id.iv_set_ipc_osd);
        tv_set_ipc_time_zone = findView(R.id.tv_set_ipc_time_zone);
        iv_set_ipc_wifi = findView(R.id.iv_set_ipc_wifi);
        iv_set_ipc_state = findView(R.id.iv_set_ipc_state);
        iv_set_ipc_move_msg = findView(R.id.iv_set_ipc_move_msg);


        ipc_move_switch = findView(R.id.ipc_move_switch);
        ipc_voice_switch = findView(R.id.ipc_voice_switch);
        ipc_twinkle_switch = findView(R.id.ipc_twinkle_switch);
        ipc_video_switch = findView(R.id.ipc_video_switch);
        ipc_videotape_switch = findView(R.id.ipc_videotape_switch);

    }

    @Override
    public void initData() {
        tocken = SharedPreUtil.getString(this, "tocket", "");
        // The gateway record comes from the intent as JSON. Gson returns null for a null string,
        // so this screen needs the qurywanofhomebean extra, or the next line throws.
        String qurywanofhomebean = getIntent().getStringExtra("qurywanofhomebean");
        datasBean = new Gson().fromJson(qurywanofhomebean, QuryWanofHomeBean.DatasBean.class);
        // For example, gwno "12345678" and gwtype 3 give "123456783".
        udpGwon=datasBean.getGwno()+datasBean.getGwtype();
        mSeq = Utils.getReq();
        // Kept disabled until the first successful gateway/scan reply enables them.
        ipc_move_switch.setEnabled(false);
        ipc_voice_switch.setEnabled(false);
        ipc_twinkle_switch.setEnabled(false);
        ipc_video_switch.setEnabled(false);
        ipc_videotape_switch.setEnabled(false);
        // First scan on entry. It shows the progress dialog, which the scan reply closes.
        initMsg(0);
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_set_Ipc_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rescans with updateType 1, so the firmware check uses the device's freshly
                // reported version, model and manufacturer.
                initMsg(1);
            }
        });

        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog dialog = new NormalDialog(IpcPropertySettingActivity.this);
                dialog
                        .content(getString(R.string.ipc_set_del_this))
                        .contentGravity(Gravity.CENTER)
                        .cornerRadius(8f)
                        .contentTextSize(16f)
                        .style(1)
                        .titleTextSize(1f)
                        .titleLineHeight(0.1f)
                        .titleLineColor(getResources().getColor(R.color.white))
                        .dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.white))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray),getResources().getColor(R.color.red)})
                        .show();
                // The first button only closes the dialog. The second sends the unbind and starts
                // the two-second fallback.
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () ->
                        {
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        },() -> {
                    //发送解绑命令
                    int req = Utils.getReq();
                    // The unbind action carries the home id stored in preferences under "home_id".
                    JSONObject jsonObject = ActionUtil.unBindAction(req, SharedPreUtil.getString(IpcPropertySettingActivity.this, "home_id", ""), 0, "unbind");
                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "receive_message");
                    TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                    String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
                    //Mqtt
                    String msgMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                    if (Config.isWifiConnected(IpcPropertySettingActivity.this, udpGwon)) {
                        MqttUtil.getInstance().publish(msgMqtt, true, 0);
                    }
                    SharedPreUtil.saveString(IpcPropertySettingActivity.this, "mqttmsg", msgMqtt);
                    // The flag is set before unbind_show is posted, so the delayed thread started
                    // by that event sees it as true.
                    isShowDel = true;
                    EventBus.getDefault().post(new AnyEventType("unbind_show", 0,0,"111"));
                    dialog.dismiss();

                }
                });
            }
        });

        ipc_move_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Changes not made by a press, such as setChecked in the scan reply, are ignored,
                // so only user taps send commands. The same check guards the other four switches.
                if (!button.isPressed()) {
                    return;
                }
                if(isChecked){
                    // Checked sends 1 and unchecked sends 0. The reply case stores the same value
                    // through moveType.
                    initMoveType("SetMotionSwitch",1);
                }else {
                    initMoveType("SetMotionSwitch",0);
                }
            }
        });

        ipc_voice_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if(isChecked){
                    initMoveType("SetAlarmVoiceSwitch",1);
                }else {
                    initMoveType("SetAlarmVoiceSwitch",0);
                }
            }
        });

        ipc_twinkle_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if(isChecked){
                    initMoveType("SetAntiFlickSwtich",1);
                }else {
                    initMoveType("SetAntiFlickSwtich",0);
                }
            }
        });

        ipc_video_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if(isChecked){
                    initMoveType("SetIPCVideoSwitch",1);
                }else {
                    initMoveType("SetIPCVideoSwitch",0);
                }
            }
        });

        ipc_videotape_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!button.isPressed()) {
                    return;
                }
                if(isChecked){
                    // The recording switch goes through initRecordType rather than initMoveType,
                    // but it shares moveType with the others.
                    initRecordType("SetIpcRecording",1);
                }else {
                    initRecordType("SetIpcRecording",0);
                }
            }
        });

        rl_set_ipcmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    Intent intent = new Intent(IpcPropertySettingActivity.this, IpcPropertyDetailActivity.class);
                    // The detail screen gets a JSON copy, so edits made there do not reach this
                    // datasBean object.
                    intent.putExtra("qurywanofhomebean",new Gson().toJson(datasBean));
                    startActivity(intent);
                }
            }
        });

        rl_set_ipcName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    Intent intent = new Intent(IpcPropertySettingActivity.this, SetSceneNameActivity.class);
                    intent.putExtra("nickname", datasBean.getGwname());
                    // Request code 151 is handled in onActivityResult, which sends the new name to
                    // the device and the server.
                    startActivityForResult(intent, 151);
                }

            }
        });

        rl_set_ipc_onekey_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    // Dialog type 0 is factory reset. Types 1, 2 and 14 below are defence delay,
                    // Wi-Fi reset and SD card format; initShowDialog decides what each one sends.
                    initShowDialog(0);
                }

            }
        });

        rl_set_ipc_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    initShowDialog(1);
                }

            }
        });

        rl_set_ipc_wifi_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    initShowDialog(2);
                }

            }
        });

        rl_set_ipc_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    // "1" makes the Wi-Fi info reply show the read-only type 3 dialog instead of
                    // opening the setup screen.
                    isGetWifi = "1";
                    iniWifi();
                }
            }
        });

        rl_set_ipc_move_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row, unlike the others, is not gated by Config.notDoubleChick().
                initMoveLevelType();

            }
        });

        rl_set_ipc_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    // "2" makes the Wi-Fi info reply open IpcConfigWifiActivity with the updated
                    // record.
                    isGetWifi = "2";
                    iniWifi();
                }

            }
        });

        rl_set_ipc_time_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    Intent intent = new Intent(IpcPropertySettingActivity.this, TimezoneListActivity.class);
                    // The result comes back under Const.TIMEZONE in onActivityResult, which sends
                    // SetTimeZone.
                    startActivityForResult(intent, Const.TIMEZONE);
                }
            }
        });

        rl_set_ipc_sd_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.notDoubleChick()) {
                    initShowDialog(14);
                }

            }
        });
    }

    /**
     * Second confirmation, shown when an unbind_reply is not a success. Cancel only closes the
     * dialog. Confirm posts another unbind_reply with this gateway's number and type, which comes
     * back into the unbind_reply case.
     */
    private void ipcDel() {
        NormalDialog dialog = new NormalDialog(getContext());
        dialog
                .content(getString(R.string.ipc_set_del_this_s))
                .contentGravity(Gravity.CENTER)
                .cornerRadius(8f)
                .contentTextSize(16f)
                .style(1)
                .titleTextSize(1f)
                .titleLineHeight(0.1f)
                .titleLineColor(getResources().getColor(R.color.white))
                .dividerColor(getResources().getColor(R.color.line_color2))
                .titleTextColor(getResources().getColor(R.color.white))
                .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray),getResources().getColor(R.color.red)})
                .show();
        dialog.setOnBtnClickL(() ->
                {
                    dialog.dismiss();
                    dialog.dismissAnim(new ZoomInExit());
                },() -> {
            ReportBean reportBean = new ReportBean();

            reportBean.setGtype(datasBean.getGwtype());
            reportBean.setGwno(datasBean.getGwno());

            EventBus.getDefault().post(new AnyEventType("unbind_reply",0,0,reportBean));
            dialog.dismiss();
        });
    }

    /**
     * Works like initMoveType, but builds the action with ActionUtil.SetRecord. It sets the shared
     * moveType and mSeq before sending, so SetIpcRecording_reply stores the value sent here.
     */
    private void initRecordType(String cmd,int open){
        moveType = open;
        mSeq = Utils.getReq();
        JSONObject manageJsonObject = ActionUtil.SetRecord(mSeq,cmd, open);
        byte[] bytes = SocketSendMessageUtils.setConversion(manageJsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "SetMotionSwitch");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        // Splitting udpGwon at index 8 gives the same /cloud/<gwtype>/<gwno>/ topic only when gwno
        // is exactly eight characters. For "123456783" that is "/cloud/3/12345678/". A string
        // shorter than eight characters throws StringIndexOutOfBoundsException.
        String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0,8) + "/";
        //Mqtt
        String msgMqtt = SocketSendMessageUtils.setConversionMqtt(manageJsonObject, mSeq, topic);
        SharedPreUtil.saveString(IpcPropertySettingActivity.this, "mqttmsg", msgMqtt);
        if (Config.isWifiConnected(IpcPropertySettingActivity.this, udpGwon)) {
            MqttUtil.getInstance().publish(msgMqtt, true, 0);
        }

    }

    /**
     * Sends one on/off command named by cmd. moveType and mSeq are set first so the matching reply
     * case can apply the value.
     */
    private void initMoveType(String cmd,int open){
        moveType = open;
        mSeq = Utils.getReq();
        JSONObject manageJsonObject = ActionUtil.SetMotion(mSeq,cmd, open);
        byte[] bytes = SocketSendMessageUtils.setConversion(manageJsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "SetMotionSwitch");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        // Unlike initRecordType, the topic is built directly from the gwtype and gwno fields.
        String topic = "/cloud/" + datasBean.getGwtype() + "/"+datasBean.getGwno()+"/";
        //Mqtt
        String msgMqtt = SocketSendMessageUtils.setConversionMqtt(manageJsonObject, mSeq, topic);
        SharedPreUtil.saveString(IpcPropertySettingActivity.this, "mqttmsg", msgMqtt);
        if (Config.isWifiConnected(IpcPropertySettingActivity.this, udpGwon)) {
            MqttUtil.getInstance().publish(msgMqtt, true, 0);
        }

    }

    private void initMoveLevelType(){

        // Bottom sheet with the current record. Confirming returns the chosen level, which is sent
        // with SetMotionDecLevel.
        TipLevelSetDialog commomSetDialog = new TipLevelSetDialog(this, datasBean, 5);
        commomSetDialog.show();
        commomSetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commomSetDialog.getWindow().setGravity(Gravity.BOTTOM);

        commomSetDialog.setListener(new TipLevelSetDialog.ITipDialogListener() {

            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean sceneBean, int level) {
                // Stored before sending, because SetMotionDecLevel_reply takes the level from this
                // field and not from the reply.
                levelType = level;
                mSeq = Utils.getReq();
                JSONObject manageJsonObject = ActionUtil.SetMotionLevel(mSeq,"SetMotionDecLevel",level);
                byte[] bytes = SocketSendMessageUtils.setConversion(manageJsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "SetMotionDecLevel");
                TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                // Same split of udpGwon at index 8 as in initRecordType, with the same
                // eight-character requirement on gwno.
                String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                //Mqtt
                String msgMqtt = SocketSendMessageUtils.setConversionMqtt(manageJsonObject, mSeq, topic);
                SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqtt);
                if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
                    MqttUtil.getInstance().publish(msgMqtt, true, 0);
                }

                }

            @Override
            public void clickLeft() {

            }
        });
    }


    //获取wifi连接信息
    public void iniWifi() {
        // Requests the camera's Wi-Fi details. The ReqIpcWifiInfo_reply case branches on
        // isGetWifi, so callers set that field first.
        mSeq = Utils.getReq();
        JSONObject jsonObject = ActionUtil.messageLanMsg(mSeq, "ReqIpcWifiInfo");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "ReqIpcWifiInfo");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
        //Mqtt
        String msgMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, mSeq, topic);
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqtt);
        if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
            MqttUtil.getInstance().publish(msgMqtt, true, 0);
        }
    }

    /**
     * Shows a bottom-sheet dialog whose meaning depends on type. Confirming sends the command for
     * that type, except type 3, which only displays information.
     */
    private void initShowDialog(int type){

        TipCommonSetDialog commomSetDialog = new TipCommonSetDialog
                (this, datasBean, type);
        commomSetDialog.show();
        commomSetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commomSetDialog.getWindow().setGravity(Gravity.BOTTOM);

        commomSetDialog.setListener(new TipCommonSetDialog.ITipDialogListener() {

            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean bean, String name) {
                // Starts as an empty object. Type 2, and any type not listed below, send it as it
                // is.
                JSONObject jsonObject = new JSONObject();
                mSeq = Utils.getReq();
                if (type == 0){
                    jsonObject = ActionUtil.ReturnFactory(mSeq,"ReturnFactory");
                }else if (type == 1){
                    // The dialog's text is parsed as whole seconds, so "30" sends 30. Text that is
                    // not a number throws NumberFormatException before anything is sent.
                    jsonObject = ActionUtil.SetDefenceDelayTime(mSeq,"SetDefenceDelayTime",Integer.parseInt(name));
                    defenceTime = Integer.parseInt(name);
                }else if (type == 2){
                    // sent with an empty command object
                }else if (type == 3){
                    // The Wi-Fi status dialog only displays information, so confirming it sends
                    // nothing.
                    return;
                }else if (type == 14){
                    jsonObject = ActionUtil.normalAction(mSeq,"SDRecordFormat");
                }
                byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "ReturnFactory");
                TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                // Same split of udpGwon at index 8 as elsewhere, which needs an eight-character
                // gwno.
                String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                //Mqtt
                String msgMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, mSeq, topic);
                SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqtt);
                if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
                    MqttUtil.getInstance().publish(msgMqtt, true, 0);
                }
            }

            @Override
            public void clickLeft() {

            }
        });
    }


    /**
     * Refreshes the whole device state. It shows the progress dialog, records the purpose in
     * updateType and sends gateway/scan; the scan reply closes the dialog and, for type 1, starts
     * the firmware check.
     */
    public void initMsg(int type) {
        showProgressDialog("");
        // Must be set before the reply arrives, because the scan reply reads it to decide on the
        // version check.
        updateType = type;
        //发送消息
        mSeq = Utils.getReq();
        JSONObject jsonObject = ActionUtil.messageLanMsg(mSeq, "gateway/scan");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "gateway/scan");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
        //Mqtt
        String msgMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, mSeq, topic);
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqtt);
        if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
            MqttUtil.getInstance().publish(msgMqtt, true, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and in both cases data is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 151://修改名称
                    // Kept in the field so that SetNameInfor_reply can apply it to datasBean.
                    nickname = data.getStringExtra("nickname");
                    mSeq = Utils.getReq();
                    JSONObject jsonObjectName = ActionUtil.SetNameInfor(mSeq,
                            "SetNameInfor", nickname);
                    byte[] bytesName = SocketSendMessageUtils.setConversion(jsonObjectName.toString(), datasBean.getGwno()
                            + datasBean.getGwtype(), "SetNameInfor");
                    TaskCenter.sharedCenter().send(bytesName, datasBean.getGwno() + datasBean.getGwtype());
                    String topicName = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
                    //Mqtt
                    String msgMqttName = SocketSendMessageUtils.setConversionMqtt(jsonObjectName, mSeq, topicName);
                    SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqttName);
                    if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
                        MqttUtil.getInstance().publish(msgMqttName, true, 0);
                    }
                    // The new name is also sent to the server through BindWanPresenter, using the
                    // saved token, whatever the device replies.
                    BindWanPresenter bindWanPresenter = new BindWanPresenter(this);
                    bindWanPresenter.updateGetwayName(tocken, "", nickname,
                            datasBean.getGwtype(),datasBean.getGwno());
                    break;
                case Const.TIMEZONE://时区
                    String TimeZone = data.getStringExtra("TimeZone");
                    // The picked zone is kept in timebean so that SetTimeZone_reply can apply its
                    // name and offset after the device accepts them.
                    timebean = new Gson().fromJson(TimeZone, TimeZoneBean.DatasBean.class);
                    mSeq = Utils.getReq();
                    JSONObject jsonObject = ActionUtil.SetTimeZone(mSeq,
                            "SetTimeZone", timebean.getTimezone(),timebean.getZoneoffset());
                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno()
                            + datasBean.getGwtype(), "SetTimeZone");
                    TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                    String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
                    //Mqtt
                    String msgMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, mSeq, topic);
                    SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqtt);
                    if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
                        MqttUtil.getInstance().publish(msgMqtt, true, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Required by BaseActivity; nothing on this screen uses it.
     */
    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        // An error for request 34, the firmware lookup, is shown as "already the latest version".
        if (requestCode == 34) {
            Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        if (requestCode == 34) {
            DeviceLastVersionBean deviceLastVersionBean = (DeviceLastVersionBean) msg.obj;
            // A null result or any code other than 200 shows "already the latest version, no
            // upgrade needed".
            if (deviceLastVersionBean != null && deviceLastVersionBean.getCode() == 200) {

                // An exact string match between the device version and the server version counts
                // as up to date.
                if (datasBean.getGwversion().equals(deviceLastVersionBean.getDatas().getVersion())) {
                    Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
                } else {
                    // Before the dialog is shown, the record gets the target version and release
                    // note, and iversion keeps the version the device currently runs.
                    datasBean.setReleasenote(deviceLastVersionBean.getDatas().getReleasenote());
                    datasBean.setVersion(deviceLastVersionBean.getDatas().getVersion());
                    datasBean.setIversion(datasBean.getGwversion());
                    // Each file entry is copied into a new FilesBean holding only its CRC, name
                    // and path.
                    ArrayList<DeviceLastVersionBean.DatasBean.FilesBean> files = new ArrayList<>();
                    for (DeviceLastVersionBean.DatasBean.FilesBean file : deviceLastVersionBean.getDatas().getFiles()) {
                        DeviceLastVersionBean.DatasBean.FilesBean filesBean = new DeviceLastVersionBean.DatasBean.FilesBean();
                        filesBean.setFilecrc(file.getFilecrc());
                        filesBean.setFilename(file.getFilename());
                        filesBean.setFilepath(file.getFilepath());
                        files.add(filesBean);
                    }
                    datasBean.setFiles(files);
                    // updateType is passed to the dialog, which here is 1 because this path starts
                    // from the upgrade row's scan.
                    TipIpcUpdateDialog commomSetDialog = new TipIpcUpdateDialog(this, datasBean, updateType);
                    commomSetDialog.show();
                    commomSetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    commomSetDialog.getWindow().setGravity(Gravity.BOTTOM);
                    commomSetDialog.setListener(new TipIpcUpdateDialog.ITipDialogListener() {

                        @Override
                        public void clickRight(QuryWanofHomeBean.DatasBean bean) {
                            mSeq = Utils.getReq();
                            // The upgrade request is built from the record returned by the dialog:
                            // manufacturer, model, type, target version and file list.
                            DevicePropertyBean.DevicelistBean deviceOne = new DevicePropertyBean.DevicelistBean();
                            deviceOne.setManufacturers(bean.getDevicefactory());
                            deviceOne.setModel(bean.getModel());
                            deviceOne.setDev_type(bean.getGwtype());
                            deviceOne.setFiles(bean.getFiles());
                            // A fixed MAC value of "000000" goes with every upgrade request built
                            // here.
                            deviceOne.setMac("000000");
                            deviceOne.setVersion(bean.getVersion());
                            // The device then reports through the device/firmware/upgrade_progress
                            // case of the EventBus method.
                            JSONObject jsonObjectUP = ActionUtil.messageDeviceUpdate(deviceOne, mSeq, "device/firmware/upgrade");
                            byte[] bytesUP = SocketSendMessageUtils.setConversion(jsonObjectUP.toString(), bean.getGwno()
                                    + bean.getGwtype(), "device/firmware/upgrade");
                            TaskCenter.sharedCenter().send(bytesUP, bean.getGwno() + bean.getGwtype());
                            String topicUP = "/cloud/" + bean.getGwtype() + "/" + bean.getGwno() + "/";
                            //Mqtt
                            String msgMqttUP = SocketSendMessageUtils.setConversionMqtt(jsonObjectUP, mSeq, topicUP);
                            // Here the message is published before it is saved, while other
                            // senders save first; either way both steps run.
                            if (Config.isWifiConnected(getApplicationContext(), udpGwon)) {
                                MqttUtil.getInstance().publish(msgMqttUP, true, 0);
                            }
                            SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", msgMqttUP);
                        }

                        @Override
                        public void clickLeft() {

                        }
                    });
                }
            } else {
                Toast.makeText(this, "已是最新版本，无需升级", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
