/*
 * Shows one gateway camera with live preview, pan and tilt, mirroring, arming with a countdown,
 * presets, voice talk, snapshots and recording. Commands are built by ActionUtil and sent through
 * TaskCenter.sharedCenter() under the key gwno+gwtype. They are also published over MQTT when
 * Config.isWifiConnected is true for that key, and each MQTT payload built is saved under
 * "mqttmsg". Replies arrive as AnyEventType events in EventBus() on the main thread, which updates
 * datasBean and the views, while HTTP talk replies arrive in onHttpSuccess. Video plays through
 * MediaSDK under the handle nHandle, whose callbacks come back into EventBus() as
 * "ipc_update_bitrate" events, and MyHanlder runs the recording timer and a five-second preview
 * watchdog. The flags isPlay, isOther, canPlay, isRecord and mIsRecord are shared by all these
 * paths and decide which actions may run.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.base.MediaSDK;
import com.norvivik.base.VoiceControllerJni;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.AppUtils;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreenUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.media.GLPlayView;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.IPCPointBean;
import com.norvivik.smarthome.model.bean.IpcDataBean;
import com.norvivik.smarthome.model.bean.IpcVoiceBean;
import com.norvivik.smarthome.model.bean.LogResultListBean;
import com.norvivik.smarthome.model.bean.MqttRespBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.IpcManagePresenter;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;
import com.norvivik.smarthome.ui.dialog.TipIpcDefenceDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class IpcDetailsActivity extends BaseActivity {

    /**
     * These are the what codes handled by MyHanlder. START_RECORD_VIDEO shows the timer and starts
     * ticking, END_RECORD_VIDEO stops it, and TIMER_RECORDING is the tick that reposts itself
     * every second. In this class TCP_SPEED is only removed in onDestroy. The literal 1000 is a
     * separate what code used for the preview watchdog.
     */
    public static final int END_RECORD_VIDEO = 1;
    public static final int START_RECORD_VIDEO = 0;
    public static final int TCP_SPEED = 3;
    public static final int TIMER_RECORDING = 2;

    /**
     * Carries the HTTP talk start and stop calls. onHttpSuccess handles request types 59 and 60 as
     * the matching start and stop results.
     */
    public IpcManagePresenter ipcManagePresenter;
    public RelativeLayout title_left_bg, title_right_bg, rl_tv_back, tv_ipc_1, tv_ipc_2, tv_ipc_3, tv_ipc_4, rl_ipc_full_round, rl_voice_3;
    /**
     * tocken is read from shared preferences under the key "tocket". It is passed to both
     * presenters and, Base64-encoded, into the RTSP URL. defence holds one of the two arm labels
     * and means armed only when it equals R.string.ipc_detail_fang_up by string comparison.
     * rotateType holds the current mirror label that is handed to the mirror dialog.
     */
    public String tocken, defence = "", rotateType = "";
    public TextView title_tv, timer_text, tv_time_del, tv_time_del_3, title_speed, tv_picture, tv_ipc_call_1, tv_tittle_3, tv_tittle_4, tv_ipc_full_4;
    public ImageView iv_cat, iv_video, iv_start, iv_full, iv_voice, iv_ipc_top, iv_ipc_bom,
            iv_ipc_left, iv_ipc_right, iv_ipc_call, title_img_min, iv_ipc_call_1, iv_ipc_1,
            iv_ipc_3, iv_ipc_4, iv_ipc_left_full, iv_ipc_right_full, iv_ipc_bom_full, iv_ipc_top_full;
    public RelativeLayout nodePlayerLayout, rl_video_show;
    public LinearLayout ll_ipc_point, ll_ipc_rotate, timer_layout, ll_ipc_fang, ll_ipc_tf, ipc_tittle,
            ll_voice_2, ll_ipc_call_1, ll_ipc_rotate_1, ll_ipc_fang_1, ll_ipc_tf_1;
    public View statusView2;
    public FrameLayout fl_ipc_bottom, fl_ipc_bottom_1;
    public GLPlayView mVideoView;
    /**
     * isPlay becomes true in startPlay once MediaSDK returns a handle other than -1, or straight
     * from the "isPlay" extra. It becomes false on a StopPreview reply with code 0, or 500 ms
     * after stopWatchVideo. isFull tracks the landscape layout. isFullForm is the "isFull" extra
     * and is consumed once in initData.
     */
    public boolean isPlay, isFull, isFullForm;

    /**
     * ipcDataBean is the last StartPreview reply, and stopWatchVideo does nothing until it exists.
     * voiceBean holds the talk endpoint (ip, port, ssrc) taken from VoiceTalkReq_reply or from the
     * HTTP talk reply.
     */
    public IpcDataBean ipcDataBean, voiceBean;
    public int screenHeight, screenWidth;
    public QuryWanofHomeBean.DatasBean datasBean;
    /**
     * voiceType 0 means sound on and 1 means muted, as initVoiceType sets them. nHandle is the
     * MediaSDK player handle. It holds Java's default 0 until the first Play, and -1 is the value
     * the code treats as no player.
     */
    public int voiceType = 0, nHandle;

    /**
     * Refreshed from Utils.getReq before most sends and passed to setConversionMqtt with the
     * payload. Each send overwrites it, so it only reflects the latest request.
     */
    public int mSeq = Utils.getReq();
    /**
     * Set in initData to gwno followed by gwtype and used as the TaskCenter key. MQTT topics are
     * rebuilt from it by splitting at index 8. For example, gwno "AB12CD34" with gwtype 72 gives
     * "AB12CD3472", and the topic is "/cloud/72/AB12CD34/". That is the same form initMsg builds
     * straight from datasBean.
     */
    public String udpGwon = "";
    /**
     * These are the pan and tilt steps. The arrow buttons send them with a sign for direction, and
     * a gateway/scan reply replaces them with x_angle and y_angle.
     */
    public int horizontal = 35;
    public int vertical = 24;
    /**
     * True while a voice talk session is active; video recording uses isRecord instead. It chooses
     * between stop and start in initVoiceCallType. It also makes back, onStop and stopWatchVideo
     * end the talk first.
     */
    public boolean mIsRecord = false;
    public VoiceControllerJni voiceControllerJni;
    /**
     * In this class it only posts the arm and disarm operation log after a successful SetDefence
     * reply.
     */
    public MessageInfoPresenter presenter;
    public int tvType = 0; //0高清，1是标清
    /**
     * Holds the arming-delay countdown. startmCountdownTimer and colseCountdownTimer cancel any
     * running instance before replacing or clearing it, so at most one runs at a time.
     */
    public CountDownTimer mCountdownTimer;
    /**
     * The watchdog event checks this when it fires while the loader is still visible. The first
     * time, it retries initTvType and clears the flag. The second time, it shows the poor-network
     * toast, hides the loader and sets the flag back to true.
     */
    public Boolean startFirst = true;//重复发起预览的开关
    /**
     * Its visibility also serves as the "preview still pending" signal that the watchdog event
     * checks.
     */
    public ProgressBar videoLoadView;
    /**
     * Becomes true only when MediaSDK.RecordStart returns 0, and is cleared by the next
     * initRecordType call. startPlay and stopWatchVideo make that call to end a recording before
     * the player changes.
     */
    public Boolean isRecord = false;//录屏的开关
    public MediaSDK mediaSDK;

    /**
     * Every event here is delivered on the main thread. Any event whose obj is null is dropped
     * before the switch, which is why the internal events always carry a non-null obj such as
     * "ss", a handle or a rate. Most replies use code 0 for success and code 30 for an offline
     * gateway, which is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType eventType) {
        if (eventType.getObj() == null)
            return;
        switch (eventType.getCmd()) {
            // A scan reply carries the gateway state as a JSON string in gjson. It is parsed into
            // UdpReceiveBean and copied field by field into datasBean, which is later passed as
            // JSON to the settings and TF list screens.
            case "gateway/scan_reply":
                if (eventType.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) eventType.getObj();
                    Logger.d("Logger", "IpcDetailsActivity_log:EventBus:" + new Gson().toJson(reportBean));
                    String datas = reportBean.getGjson();
                    UdpReceiveBean udpReceiveBean = new Gson().fromJson(datas, UdpReceiveBean.class);
                    datasBean.setGwversion(udpReceiveBean.getVersion());
                    datasBean.setModel(udpReceiveBean.getModel());
                    datasBean.setDevicefactory(udpReceiveBean.getManufacturers() != null ? udpReceiveBean.getManufacturers() : "");
                    datasBean.setDefenceswitch(udpReceiveBean.getDefenceswitch());
                    datasBean.setAlarmvoiceswitch(udpReceiveBean.getAlarmvoiceswitch());
                    datasBean.setAntiflickswtich(udpReceiveBean.getAntiflickswtich());
                    datasBean.setZoneoffset(udpReceiveBean.getZoneoffset());
                    datasBean.setIpcrecording(udpReceiveBean.getIpcrecording());
                    datasBean.setIpcvideoswitch(udpReceiveBean.getIpcvideoswitch());
                    datasBean.setMotionswitch(udpReceiveBean.getMotionswitch());
                    datasBean.setOsd(udpReceiveBean.getOsd());
                    datasBean.setDefencedelaytime(udpReceiveBean.getDefencedelaytime());
                    datasBean.setMotionswitch(udpReceiveBean.getMotionswitch());
                    datasBean.setX_angle(udpReceiveBean.getX_angle());
                    datasBean.setY_angle(udpReceiveBean.getY_angle());
                    datasBean.setTimezone(udpReceiveBean.getTimezone());
                    datasBean.setZonename(udpReceiveBean.getZonename());
                    datasBean.setDefencetime(udpReceiveBean.getDefencetime());
                    datasBean.setIpc_name(udpReceiveBean.getIpc_name());
                    datasBean.setMirror(udpReceiveBean.getMirror());

                    // A positive defencetime means an arming delay is still running, so the
                    // countdown resumes from that many seconds and marks the gateway armed when it
                    // ends.
                    if (datasBean.getDefencetime() > 0) {//加载倒计时
                        startmCountdownTimer(datasBean.getDefencetime());
                    }

                    // Only switch 0 with no pending time reads as disarmed. A pending countdown
                    // such as switch 0 with time 20 already shows the armed label and the green
                    // tint.
                    if (datasBean.getDefenceswitch() == 0 && datasBean.getDefencetime() == 0) {
                        defence = getResources().getString(R.string.ipc_detail_fang_down);
                        title_img_min.setColorFilter(getResources().getColor(R.color.title_bar_bg));
                    } else {
                        defence = getResources().getString(R.string.ipc_detail_fang_up);
                        title_img_min.setColorFilter(getResources().getColor(R.color.scene_green_tint));
                    }

                    // Mirror code 1 maps to the vertical-flip label, 2 to horizontal, 3 to both,
                    // and any other value to normal. initShowReverseType maps these labels back to
                    // transfer and mirror values.
                    if (datasBean.getMirror() == 1) {
                        rotateType = getResources().getString(R.string.ipc_detail_flip_vertical);
                    } else if (datasBean.getMirror() == 2) {
                        rotateType = getResources().getString(R.string.ipc_detail_flip_horizontal);
                    } else if (datasBean.getMirror() == 3) {
                        rotateType = getResources().getString(R.string.ipc_detail_flip);
                    } else {
                        rotateType = getResources().getString(R.string.ipc_detail_normal);
                    }

                    // The new steps apply to every later pan or tilt click. For example, x_angle
                    // 20 makes the left arrow send -20 instead of the default -35.
                    vertical = datasBean.getY_angle();
                    horizontal = datasBean.getX_angle();
                } else if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                }
                break;
            // The property settings screen posts the new arming delay in msg_id. It is only stored
            // here and becomes the countdown length the next time a SetDefence reply confirms
            // arming.
            case "ipcpropertysettingactivity_setting_defense_time"://设置布防
                int defenceTime = eventType.getMsg_id();
                datasBean.setDefencedelaytime(defenceTime);
                break;
            case "StartPreview_reply":
                Logger.d("Logger", "IpcDetailsActivity_log:EventBus: 开始播放时视频");
                // The reply is stored even when it failed, so stopWatchVideo's null check passes
                // after any StartPreview reply. Playback starts only when the code is 0 and
                // isOther is true. onStop clears isOther, so a reply that arrives after the screen
                // stops does not start video.
                ipcDataBean = (IpcDataBean) eventType.getObj();
                if (ipcDataBean.getCode() == 0 && isOther) {//播放视频
                    Logger.d("Logger", "IpcDetailsActivity_log:EventBus: EventBus播放视频");
                    play(ipcDataBean);
                } else {
                    // The failure branches read the code from two places: 50008 and 99999/999999
                    // come from the bean, while 30 and 21 come from the event. Every failure hides
                    // the loader, so the pending watchdog event finds it hidden and does nothing.
                    if (ipcDataBean.getCode() == 50008) {
                        ToaskUtil.show(getContext(), "音频已关闭，请打开");
                        videoLoadView.setVisibility(View.GONE);
                    } else if (eventType.getCode() == 30) {
                        ToaskUtil.show(getContext(), "网关不在线");
                        videoLoadView.setVisibility(View.GONE);
                    } else if (eventType.getCode() == 21) {
                        ToaskUtil.show(getContext(), "推流异常");
                        videoLoadView.setVisibility(View.GONE);
                    } else if (ipcDataBean.getCode() == 99999 || ipcDataBean.getCode() == 999999) {
                        ToaskUtil.show(getContext(), "homeid不匹配");
                        videoLoadView.setVisibility(View.GONE);
                    } else {
                        videoLoadView.setVisibility(View.GONE);
                    }
                }
                break;
            case "SwitchPreview_reply":
                MqttRespBean respBean = (MqttRespBean) eventType.getObj();
                // In full screen, every switch reply hides the system bars again and reapplies the
                // full-screen controls.
                if (isFull) {//全屏其他按钮的影藏
                    hideSystemNavigationBar();
                    initShowView(true);
                }
                // Java precedence reads this as (isPlay && code == 0) || code == 204 || code ==
                // 201, so codes 204 and 201 relabel even when not playing. The label follows
                // tvType, which initPictureType already toggled before sending.
                if (isPlay && respBean.getCode() == 0 || respBean.getCode() == 204 || respBean.getCode() == 201) {
                    if (tvType == 0) {
                        tv_picture.setText(getResources().getString(R.string.ipc_detail_picture_high));
                        tv_tittle_3.setText(getResources().getString(R.string.ipc_detail_picture_high));
                    } else {
                        tv_picture.setText(getResources().getString(R.string.ipc_detail_picture));
                        tv_tittle_3.setText(getResources().getString(R.string.ipc_detail_picture));
                    }
                }
                Logger.d("Logger", "AllWanHolder_log:EventBus: 切换成功:" + tv_picture.getText().toString());
                break;
            // A preset sync reply opens the preset popup anchored at iv_start. It lists the
            // presets parsed from gjson.
            case "SynPresetInfo_reply":
                ReportBean reportBean = (ReportBean) eventType.getObj();
                LogUtil.d("IpcDetailsActivity_log", "EventBus: " + new Gson().toJson(reportBean));
                if (eventType.getCode() == 0) {
                    String datas = reportBean.getGjson();
                    UdpReceiveBean udpReceiveBean = new Gson().fromJson(datas, UdpReceiveBean.class);
                    showPointWindow(iv_start, udpReceiveBean);
                } else if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                }
                break;
            case "StopPreview_reply":
                MqttRespBean stopPreviewResp = (MqttRespBean) eventType.getObj();
                // On code 0 both flags are cleared at once, ahead of the 500 ms delayed reset
                // inside stopWatchVideo.
                if (stopPreviewResp.getCode() == 0) {
                    Logger.d("Logger", "IpcDetailsActivity_log:EventBus: 视频停止预览111111111：" + new Gson().toJson(stopPreviewResp));
                    canPlay = true;
                    isPlay = false;
                }
                break;
            // Success is silent. Only the offline code, the try-another-direction codes and the
            // preset-coordinate code produce toasts.
            case "PtzControl_reply":
                if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                } else if (eventType.getCode() == 5001 || eventType.getCode() == 50021 || eventType.getCode() == 50022) {
                    ToaskUtil.show(getContext(), "请换一个方向转动");
                } else if (eventType.getCode() == 50023) {
                    ToaskUtil.show(getContext(), "获取预制点坐标失败");
                }
                break;
            case "GotoPreset_reply":
                // A GotoPreset reply of any code dismisses the progress dialog opened by tapping a
                // preset name.
                if (eventType.getCode() == 0) {
                    ToaskUtil.show(getContext(), "设置成功");
                } else if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                } else {
                    ToaskUtil.show(getContext(), "设置失败");
                }
                dismissProgressDialog();
                break;
            case "AddPreset_reply":
            case "ModifyPreset_reply":
                // Both add and modify replies request the preset list again, which reopens the
                // popup when SynPresetInfo_reply arrives. The request passes through the same
                // Config.notDoubleChick gate as a click.
                initPointType();
                break;
            case "SetDefence_reply":
                ReportBean defenceReport = (ReportBean) eventType.getObj();
                Logger.d("Logger", "IpcDetailsActivity_log:EventBus:" + new Gson().toJson(defenceReport));
                // The requested state is read back from defence, which the dialog set before
                // sending. Arming starts the countdown from defencedelaytime, so a delay of 0
                // finishes at once and marks armed. Disarming cancels the countdown and hides its
                // labels.
                if (eventType.getCode() == 0) {
                    if (defence.equals(getResources().getString(R.string.ipc_detail_fang_up))) {
                        datasBean.setDefenceswitch(1);
                        title_img_min.setColorFilter(getResources().getColor(R.color.scene_green_tint));
                        startmCountdownTimer(datasBean.getDefencedelaytime());
                    } else {
                        datasBean.setDefenceswitch(0);
                        title_img_min.setColorFilter(getResources().getColor(R.color.title_bar_bg));
                        colseCountdownTimer();
                    }
                    // After success, an operation log entry is sent through presenter. It carries
                    // the gateway name, number and type, the arm or disarm label, and log type
                    // "1". Code 50015 shows nothing.
                    LogResultListBean bean = new LogResultListBean();
                    LogResultListBean.ResultListBean resultListBean = new LogResultListBean.ResultListBean();
                    resultListBean.setGwname(datasBean.getGwname());
                    resultListBean.setGwno(datasBean.getGwno());
                    resultListBean.setGwtype(datasBean.getGwtype() + "");
                    resultListBean.setLogcontent(defence.equals(getResources().getString(R.string.ipc_detail_fang_up)) ? getResources().getString(R.string.ipc_detail_fang_up) : getResources().getString(R.string.ipc_detail_fang_down));
                    resultListBean.setLogtype("1");
                    bean.setResultList(Collections.singletonList(resultListBean));
                    presenter.operateLog(tocken, bean);
                } else if (eventType.getCode() == 50015) {
                } else if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                } else {
                    ToaskUtil.show(getContext(), "设置失败");
                }
                break;
            case "SetImageReverse_reply":
                // Success shows nothing. rotateType already holds the label chosen in the dialog,
                // whatever code comes back.
                if (eventType.getCode() == 0) {
                } else if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                } else {
                    ToaskUtil.show(getContext(), "设置失败");
                }
                break;
            case "ipc_update_bitrate":
                // Code 10 comes from onBitrateChanged. The rate is divided by 8 and by 1024, so
                // 819200 shows "100.00 KB/s" in both the portrait and full-screen speed labels.
                // Locale.US keeps a dot as the decimal separator.
                if (eventType.getCode() == 10) {
                    int rate = (int) eventType.getObj();
                    String text = String.format(Locale.US, "%.2f KB/s", rate / 8.0 / 1024.0);
                    title_speed.setText(text);//横屏下的显示
                    tv_tittle_4.setText(text);
                } else if (eventType.getCode() == 12) {
                    ToaskUtil.show(getContext(), "预览失败");
                    videoLoadView.setVisibility(View.GONE);
                    stopWatchVideo(true);
                } else if (eventType.getCode() == 13) {
                    if (videoLoadView.getVisibility() == View.VISIBLE) {
                        if (startFirst) {
                            startFirst = false;
                            initTvType();
                        } else {
                            startFirst = true;
                            ToaskUtil.show(getContext(), "网络不好,请稍候再试");
                            videoLoadView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case "VoiceTalkReq_reply":
                // voiceBean is replaced even when the code is not 0. On success the talk icons
                // switch to their active look and native talk starts. Integer.parseInt throws
                // NumberFormatException if port or ssrc is not a decimal integer.
                voiceBean = (IpcDataBean) eventType.getObj();
                if (eventType.getCode() == 0) {
                    //对讲
                    iv_ipc_call.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_call_off));
                    iv_ipc_4.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone));
                    tv_ipc_full_4.setBackground(getResources().getDrawable(R.drawable.bg_scene_red_add));
                    iv_ipc_call_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone));
                    tv_ipc_call_1.setText(getResources().getString(R.string.ipc_detail_voice_on));
                    ll_ipc_call_1.setBackground(getResources().getDrawable(R.drawable.bg_scene_red));
                    mIsRecord = true;
                    voiceControllerJni.startVoiceTalkJni(voiceBean.getIp(), Integer.parseInt(voiceBean.getPort()), Integer.parseInt(voiceBean.getSsrc()));
                } else if (eventType.getCode() == 30) {
                    ToaskUtil.show(getContext(), "网关不在线");
                } else if (eventType.getCode() == 24) {
                    ToaskUtil.show(getContext(), "对讲请求中，请稍后再试");
                }
                // Every code closes the progress dialog opened by initVoiceCallType.
                dismissProgressDialog();
                break;
            case "VoiceTalkStop_reply":
                // On success the talk flag and native talk stop and the icons return to idle.
                // initVoiceCallType may already have set the same icons, and setting them again
                // leaves them unchanged.
                if (eventType.getCode() == 0) {
                    mIsRecord = false;
                    voiceControllerJni.stopVoiceTalkJni();
                    iv_ipc_call.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_call));
                    iv_ipc_4.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_on));
                    tv_ipc_full_4.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
                    iv_ipc_call_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_big));
                    tv_ipc_call_1.setText(getResources().getString(R.string.ipc_detail_voice));
                    ll_ipc_call_1.setBackground(getResources().getDrawable(R.drawable.bg_scene_white));
                }
                dismissProgressDialog();
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_ipc_details;
    }

    @Override
    public void initData() {
        title_tv.setText("摄像机");

        tocken = SharedPreUtil.getString(getContext(), "tocket", "");
        // The extras read here match the keys written by start(). Gson returns null for a missing
        // JSON extra, and then none of the scan, preview or surface setup below runs.
        String json = getIntent().getStringExtra("qurywanofhomebean");
        isPlay = getIntent().getBooleanExtra("isPlay", false);
        isFullForm = getIntent().getBooleanExtra("isFull", false);
        datasBean = new Gson().fromJson(json, QuryWanofHomeBean.DatasBean.class);
        tvType = getIntent().getIntExtra("tvType", 0);

        Logger.d("Logger", "IpcDetailsActivity_log:initData:" + new Gson().toJson(datasBean));

        // The title icon starts with the armed tint until the scan reply sets the real state.
        title_img_min.setColorFilter(getResources().getColor(R.color.scene_green_tint));
        if (datasBean != null) {
            udpGwon = datasBean.getGwno() + datasBean.getGwtype();
            // The scan request runs on a plain worker thread after an 800 ms sleep, so initMsg and
            // its socket and MQTT sends run off the main thread. An interrupt only cuts the wait
            // short; the request is still sent.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    initMsg();
                }
            }).start();
            isFull = false;
            // The portrait controls are applied first; the full-screen branch below may switch
            // them.
            initShowView(false);
            LogUtil.d("IpcDetailsActivity_log", "initData: " + tvType);
            if (tvType == 0) {
                tv_picture.setText(getResources().getString(R.string.ipc_detail_picture_high));
                tv_tittle_3.setText(getResources().getString(R.string.ipc_detail_picture_high));
            } else {
                tv_picture.setText(getResources().getString(R.string.ipc_detail_picture));
                tv_tittle_3.setText(getResources().getString(R.string.ipc_detail_picture));
            }
            // With the "isPlay" extra, isPlay is already true and the loader shows during the 2 s
            // before the preview request. Buttons that check isPlay therefore act during that
            // wait.
            if (isPlay) {
                Logger.d("Logger", "IpcDetailsActivity_log:initData: 进入就播放");
                videoLoadView.setVisibility(View.VISIBLE);
                myHanlder.postDelayed(() -> {
                    initTvType();//开启预览请求
                }, 2000);
            }
            getStopPreFrame();//获取停止后显示的封面
            // The callback draws the gateway's stored cover through MediaSDK.SetBackgroundImage.
            // It does so whenever the surface changes while not playing and the surface height is
            // under 1000 pixels.
            mVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    if (!isPlay && height < 1000) {
                        mediaSDK.SetBackgroundImage(datasBean.getGwno(), mVideoView, false, true, true, false);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
        }
        // The screen size is read once here and reused by the full-screen and half-screen layouts.
        screenHeight = ScreenUtil.getScreenHeight(this);
        screenWidth = ScreenUtil.getScreenWidth(this);
        // When the caller was already in full screen, the activity rotates to landscape. The
        // player box becomes 0.85 of screenHeight wide and full height, centred. For example, a
        // screenHeight of 2000 px gives a width of 1700 px.
        if (isFullForm) {//判断是全屏情况
            isFullForm = false;
            Configuration configuration = getResources().getConfiguration();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (screenHeight * 0.85), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            nodePlayerLayout.setLayoutParams(layoutParams);
            hideSystemNavigationBar();
            isFull = true;
            initShowView(true);
        } else {
            // The post waits for layout so getWidth returns the measured width. The height is 9/16
            // of the width, so a width of 1080 gives 607 after the int cast.
            mVideoView.post(new Runnable() {
                @Override
                public void run() {
                    int width = mVideoView.getWidth();
                    int height = (int) ((9.0f / 16.0f) * width);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    nodePlayerLayout.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void initListener() {
        // Leaving ends an active talk. While playing, it sends the stop and finishes 200 ms later.
        // The 500 ms MediaSDK stop posted by stopWatchVideo still runs afterwards.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsRecord) {
                    initVoiceCallType();
                }
                if (isPlay) {
                    stopWatchVideo(false);//离开活动
                    myHanlder.postDelayed(() -> {
                        finish();
                    }, 200);
                } else {
                    finish();
                }
            }
        });

        // The settings screen receives the current datasBean as JSON under request code 0xab.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiState()) {
                    Intent intent = new Intent(getContext(), IpcPropertySettingActivity.class);
                    intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                    startActivityForResult(intent, 0xab);
                }
            }
        });

        // The play button toggles. While playing it stops the preview. Otherwise it needs canPlay,
        // and it sets isOther so the coming StartPreview reply is allowed to start playback.
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("Logger", "IpcDetailsActivity_log:onClick: canPlay=" + canPlay);
                if (Config.notDoubleChick()) {
                    if (isPlay) {
                        stopWatchVideo(false);//暂停播放
                    } else {
                        if (canPlay) {
                            isOther = true;
                            initTvType();//开启预览请求
                        } else {
                            ToaskUtil.show(getContext(), "数据请求中，请稍等...");
                        }
                    }
                }
            }
        });

        // Both arm buttons open the same dialog, and only when wifiState passes.
        ll_ipc_fang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiState()) {
                    initIpcFang();
                }
            }
        });
        ll_ipc_fang_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiState()) {
                    initIpcFang();
                }
            }
        });
        iv_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initIpcCat();
            }
        });
        tv_ipc_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initIpcCat();
            }
        });

        // The recording buttons use Config.notRecoredDoubleChick with 1, while the quality toggle
        // uses 2.
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notRecoredDoubleChick(1)) {
                    initRecordType();
                }
            }
        });
        tv_ipc_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notRecoredDoubleChick(1)) {
                    initRecordType();
                }
            }
        });

        iv_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScreen(true);//全屏
            }
        });
        rl_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScreen(false);//切换回半屏
            }
        });
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPictureType();
            }
        });
        tv_tittle_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPictureType();
            }
        });

        ll_ipc_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShowReverseType();
            }
        });
        ll_ipc_rotate_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShowReverseType();
            }
        });
        // Left and right send the negative and positive pan step with no tilt. Top and bottom send
        // the positive and negative tilt step. The full-screen arrows below send the same values.
        iv_ipc_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(-horizontal, 0);
            }
        });
        iv_ipc_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(0, vertical);
            }
        });
        iv_ipc_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(horizontal, 0);
            }
        });
        iv_ipc_bom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(0, -vertical);
            }
        });

        iv_ipc_left_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(-horizontal, 0);
            }
        });
        iv_ipc_top_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(0, vertical);
            }
        });
        iv_ipc_right_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(horizontal, 0);
            }
        });
        iv_ipc_bom_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRotateType(0, -vertical);
            }
        });


        // All three talk buttons toggle talk through initVoiceCallType behind the same click gate.
        iv_ipc_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initVoiceCallType();
                }
            }
        });
        ll_ipc_call_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initVoiceCallType();
                }
            }
        });
        tv_ipc_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initVoiceCallType();
                }
            }
        });

        // Both TF buttons open the record list with datasBean as JSON under "datasBean".
        ll_ipc_tf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiState()) {
                    Intent intent = new Intent(getContext(), TfRecordListActivity.class);
                    intent.putExtra("datasBean", new Gson().toJson(datasBean));
                    startActivity(intent);
                }
            }
        });
        ll_ipc_tf_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiState()) {
                    Intent intent = new Intent(getContext(), TfRecordListActivity.class);
                    intent.putExtra("datasBean", new Gson().toJson(datasBean));
                    startActivity(intent);
                }
            }
        });


        // Both mute buttons go through initVoiceType, which acts only while playing.
        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVoiceType();
            }
        });
        tv_ipc_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVoiceType();
            }
        });

        // The preset button only requests the list; the popup opens when the reply arrives.
        ll_ipc_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPointType();
            }
        });

        // A tap on the video in full screen reapplies the hidden bars and the full-screen controls
        // after 300 ms.
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlay && isFull) {
                    myHanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSystemNavigationBar();
                            initShowView(true);
                        }
                    }, 300);
                }
            }
        });


    }

    /**
     * Sends gateway/scan over the socket, and also over MQTT to "/cloud/<gwtype>/<gwno>/" when
     * connected. The reply lands in the "gateway/scan_reply" case. The MQTT payload is saved under
     * "mqttmsg" even when it is not published.
     */
    public void initMsg() {
        mSeq = Utils.getReq();
        String reportCmd = "gateway/scan";
        JSONObject object = ActionUtil.messageLanMsg(mSeq, reportCmd);
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), reportCmd);
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());

        String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
        String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", json);
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(json, true, 0);
        }
    }

    /**
     * Binds every view field, creates both presenters and sizes the status-bar spacer. It also
     * hides the timer and loader and creates the voice JNI with codec "aac" plus the MediaSDK
     * instance. initData and the listeners use these objects.
     */
    @Override
    public void initView() {
        Logger.d("Logger", "IpcDetailsActivity_log:initView: ");
        mVideoView = findViewById(R.id.nodePlayer);
        iv_start = findView(R.id.iv_start);
        iv_voice = findView(R.id.iv_voice);
        iv_cat = findView(R.id.iv_cat);
        iv_video = findView(R.id.iv_video);
        iv_full = findView(R.id.iv_full);
        tv_picture = findView(R.id.tv_picture);
        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv = findView(R.id.title_tv);
        title_speed = findView(R.id.title_speed);

        iv_ipc_top = findView(R.id.iv_ipc_top);
        iv_ipc_right = findView(R.id.iv_ipc_right);
        iv_ipc_bom = findView(R.id.iv_ipc_bom);
        iv_ipc_left = findView(R.id.iv_ipc_left);
        iv_ipc_call = findView(R.id.iv_ipc_call);
        ll_ipc_point = findView(R.id.ll_ipc_point);
        timer_layout = findView(R.id.timer_layout);
        nodePlayerLayout = findView(R.id.nodePlayerLayout);
        ll_ipc_rotate = findView(R.id.ll_ipc_rotate);
        timer_text = findView(R.id.timer_text);
        ll_ipc_fang = findView(R.id.ll_ipc_fang);
        ll_ipc_tf = findView(R.id.ll_ipc_tf);
        ll_voice_2 = findView(R.id.ll_voice_2);
        rl_voice_3 = findView(R.id.rl_voice_3);
        title_img_min = findView(R.id.title_img_min);
        fl_ipc_bottom = findView(R.id.fl_ipc_bottom);
        fl_ipc_bottom_1 = findView(R.id.fl_ipc_bottom_1);
        tv_time_del = findView(R.id.tv_time_del);
        tv_time_del_3 = findView(R.id.tv_time_del_3);
        tv_ipc_call_1 = findView(R.id.tv_ipc_call_1);
        ll_ipc_call_1 = findView(R.id.ll_ipc_call_1);
        ll_ipc_rotate_1 = findView(R.id.ll_ipc_rotate_1);
        ll_ipc_fang_1 = findView(R.id.ll_ipc_fang_1);
        ll_ipc_tf_1 = findView(R.id.ll_ipc_tf_1);
        iv_ipc_call_1 = findView(R.id.iv_ipc_call_1);
        statusView2 = findView(R.id.statusView2);
        ipc_tittle = findView(R.id.ipc_tittle);
        videoLoadView = findView(R.id.videoLoadView);//加载条

        rl_video_show = findView(R.id.rl_video_show); //全屏布局
        rl_tv_back = findView(R.id.rl_tv_back);
        tv_ipc_1 = findView(R.id.tv_ipc_1);
        tv_ipc_2 = findView(R.id.tv_ipc_2);
        tv_ipc_3 = findView(R.id.tv_ipc_3);
        tv_ipc_4 = findView(R.id.tv_ipc_4);
        rl_ipc_full_round = findView(R.id.rl_ipc_full_round);
        iv_ipc_1 = findView(R.id.iv_ipc_1);
        iv_ipc_3 = findView(R.id.iv_ipc_3);
        iv_ipc_4 = findView(R.id.iv_ipc_4);
        tv_tittle_3 = findView(R.id.tv_tittle_3);
        tv_tittle_4 = findView(R.id.tv_tittle_4);
        tv_ipc_full_4 = findView(R.id.tv_ipc_full_4);
        iv_ipc_left_full = findView(R.id.iv_ipc_left_full);
        iv_ipc_right_full = findView(R.id.iv_ipc_right_full);
        iv_ipc_bom_full = findView(R.id.iv_ipc_bom_full);
        iv_ipc_top_full = findView(R.id.iv_ipc_top_full);

        ipcManagePresenter = new IpcManagePresenter(this);
        presenter = new MessageInfoPresenter(this);

        // The spacer takes the status-bar height, or 0 when the reflective lookup fails.
        int statusBarheight = getSystemStatusHeight();
        ViewGroup.LayoutParams statusBarParams = statusView2.getLayoutParams();
        statusBarParams.height = statusBarheight;
        statusView2.setLayoutParams(statusBarParams);
        timer_layout.setVisibility(View.GONE);//隐藏计时
        videoLoadView.setVisibility(View.GONE);//隐藏加载条

        voiceControllerJni = new VoiceControllerJni();
        voiceControllerJni.setCodecInfoPlnameJni("aac");
        mediaSDK = new MediaSDK(this);//实例化SDK
        setNeedCheck(true);
    }

    // 通过反射读取系统状态栏高度，失败时返回0
    private int getSystemStatusHeight() {
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
            return getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onClick(View view, int pos) {

    }

/////////////////////////////////////////////////////////底部功能按钮操作 start///////////////////////////////////////////////////////////////
    public boolean isOther = true;

    /**
     * isOther, declared just above, gates playback in the StartPreview reply. The play button and
     * swichFrame set it, and onStop clears it. canPlay must be true for the play button to start a
     * preview; stopWatchVideo and the StopPreview reply set it.
     */
    public boolean canPlay = true;
    /**
     * When wifiState fails, it only posts the offline event. Otherwise it shows the loader and
     * sends StartPreview over the socket with the current quality and a 1/0 connection flag. It
     * sends the same over MQTT when connected, then times the request with the watchdog.
     */
    private void initTvType() {
        if (wifiState()) {
            mSeq = Utils.getReq();
            videoLoadView.setVisibility(View.VISIBLE);//圈圈
            String reportCmd = "StartPreview";
            int wifiConnect = Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype()) ? 1 : 0;
            JSONObject object = ActionUtil.ClientPreviewReq(mSeq, tvType, reportCmd, datasBean.getGwtype(), datasBean.getGwno(), wifiConnect);
            byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), udpGwon, reportCmd);
            TaskCenter.sharedCenter().send(bytes, udpGwon);
            if (Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype())) {
                Logger.d("Logger", "IpcDetailsActivity_log:initTvType: wifiConnected");
                String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq,topic);
                SharedPreUtil.saveString(this, "mqttmsg", json);
                MqttUtil.getInstance().publish(json, true, 0);
            }
            // Removing the old watchdog before sending a new one keeps at most one pending.
            // Repeated starts push the timeout 5 s past the latest request rather than stacking
            // events.
            myHanlder.removeMessages(1000);
            myHanlder.sendEmptyMessageDelayed(1000,5000);
        }
    }

    /**
     * Toggles sound only while playing. State 0 closes sound on nHandle and becomes 1; state 1
     * opens it and becomes 0. Both mute icons follow.
     */
    private void initVoiceType() {
        if (isPlay) {
            if (voiceType == 0) {
                mediaSDK.CloseSound(nHandle);
                voiceType = 1;
                iv_voice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_voice));
                iv_ipc_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_voice));
            } else {
                mediaSDK.OpenSound(nHandle);
                voiceType = 0;
                iv_voice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_voice_on));
                iv_ipc_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_voice_on));
            }
        }
    }

    //退出切换播放频道 暂停操作 关闭音频
    private void closeVoice() {
        // Only the flag and icons go back to sound-on; no MediaSDK sound call happens here.
        if (voiceType == 1) {
            voiceType = 0;
            iv_voice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_voice_on));
            iv_ipc_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_voice_on));
        }
    }

    /**
     * Acts only while playing, and a progress dialog stays up until a talk reply closes it. During
     * a talk, VoiceTalkStop goes over the socket with voiceBean's ssrc, or the preview session id
     * when ssrc is null. The icons return to idle at once and native talk stops 500 ms later.
     * Otherwise a VoiceTalkReq for aac goes out. Any exception while building or sending is only
     * printed.
     */
    private void initVoiceCallType() {
        if (isPlay) {
            try {
                showProgressDialog("");
                mSeq = Utils.getReq();
                String requestCmd = "VoiceTalkReq";
                JSONObject object;
                if (mIsRecord) {
                    object = ActionUtil.voiceTalkStop(mSeq, voiceBean.getSsrc() == null ? ipcDataBean.getSessionid() : voiceBean
                            .getSsrc(), "VoiceTalkStop");
                    iv_ipc_call.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_call));
                    iv_ipc_4.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_on));
                    tv_ipc_full_4.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
                    iv_ipc_call_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_big));
                    tv_ipc_call_1.setText(getResources().getString(R.string.ipc_detail_voice));
                    ll_ipc_call_1.setBackground(getResources().getDrawable(R.drawable.bg_scene_white));
                    myHanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            voiceControllerJni.stopVoiceTalkJni();
                        }
                    }, 500);
                } else {
                    object = ActionUtil.voiceTalkReq(mSeq, "aac", "0", requestCmd);
                }
                byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), udpGwon, requestCmd);
                TaskCenter.sharedCenter().send(bytes, udpGwon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When connected, the same action also goes through HTTP. A stop clears mIsRecord
            // right away, while a start waits for request type 59 in onHttpSuccess to set it. On
            // the socket-only path, mIsRecord changes only in the talk reply cases.
            if (Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype())) {
                if (mIsRecord) {
                    ipcManagePresenter.stopTalkVoice(tocken, datasBean.getGwtype() + "", datasBean.getGwno(), ipcDataBean.getSessionid(), Config.getRealHomeId());
                    iv_ipc_call.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_call));
                    iv_ipc_4.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_on));
                    tv_ipc_full_4.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
                    iv_ipc_call_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_big));
                    tv_ipc_call_1.setText(getResources().getString(R.string.ipc_detail_voice));
                    ll_ipc_call_1.setBackground(getResources().getDrawable(R.drawable.bg_scene_white));
                    mIsRecord = false;
                } else {
                    ipcManagePresenter.startTalkVoice(tocken, datasBean.getGwtype() + "", datasBean.getGwno(), "aac", Config.getRealHomeId());
                }
            }
        }
    }

    /**
     * Opens the bottom dialog in type "2" with the current mirror label. The chosen label becomes
     * rotateType and maps to transfer and mirror: horizontal gives (1,0), vertical (0,1), both
     * (1,1), and anything else (0,0).
     */
    private void initShowReverseType() {
        if (isPlay && Config.notDoubleChick()) {
            TipIpcDefenceDialog dialog = new TipIpcDefenceDialog(getContext(), rotateType, "2");
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialog.setListener(new TipIpcDefenceDialog.ITipDialogListener() {
                @Override
                public void clickRight(String str) {
                    rotateType = str;
                    int mirror = 0;
                    int transfer = 0;
                    if (rotateType.equals(getResources().getString(R.string.ipc_detail_flip_horizontal))) {
                        transfer = 1;
                        mirror = 0;
                    } else if (rotateType.equals(getResources().getString(R.string.ipc_detail_flip_vertical))) {
                        transfer = 0;
                        mirror = 1;
                    } else if (rotateType.equals(getResources().getString(R.string.ipc_detail_flip))) {
                        transfer = 1;
                        mirror = 1;
                    }
                    initReverseType(transfer, mirror);
                }

                @Override
                public void clickLeft() {
                }
            });
        }
    }

    /**
     * ActionUtil.SetImageReverse takes mirror before transfer, the reverse of this method's
     * parameter order. The command goes over the socket, and over MQTT when connected.
     */
    private void initReverseType(int transfer, int mirror) {
        int req = Utils.getReq();
        String reportCmd = "SetImageReverse";
        JSONObject object = ActionUtil.SetImageReverse(req, reportCmd, mirror, transfer);
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), udpGwon, reportCmd);
        TaskCenter.sharedCenter().send(bytes, udpGwon);
        String json = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        SharedPreUtil.saveString(this, "mqttmsg", json);
        if (Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(json, true, 0);
        }
    }

    /**
     * The parameters shadow the step fields, and callers pass signed steps. Nothing is sent unless
     * playing.
     */
    private void initRotateType(int horizontal, int vertical) {
        if (isPlay) {
            int req = Utils.getReq();
            String reportCmd = "PtzControl";
            JSONObject object = ActionUtil.PtzControl(req, reportCmd, horizontal, vertical);
            byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), udpGwon, reportCmd);
            String json = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
            SharedPreUtil.saveString(this, "mqttmsg", json);
            TaskCenter.sharedCenter().send(bytes, udpGwon);
            if (Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype())) {
                MqttUtil.getInstance().publish(json, true, 0);
            }
        }

    }

    /**
     * Requests the preset list behind the click gate. The SynPresetInfo reply opens the popup.
     */
    private void initPointType() {
        if (Config.notDoubleChick()) {
            mSeq = Utils.getReq();
            String reportCmd = "SynPresetInfo";
            JSONObject object = ActionUtil.normalAction(mSeq, reportCmd);
            byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), reportCmd);
            TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
            String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq,"/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
            SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", json);
            if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                MqttUtil.getInstance().publish(json, true, 0);
            }
        }
    }

    /**
     * Flips tvType between 0 and 1 before sending, so the labels set by the switch reply show the
     * new quality.
     */
    private void initPictureType() {
        if (Config.notRecoredDoubleChick(2) && isPlay) {
            if (tvType == 0) {
                tvType = 1;
            } else {
                tvType = 0;
            }
            swichFrame(tvType);
        }
    }

    /**
     * Always sends StartPreview over the socket. When connected, it also publishes a SwitchPreview
     * with the same sequence and flag 1, on a topic built from datasBean rather than udpGwon.
     * isOther is set so the resulting StartPreview reply plays.
     */
    private void swichFrame(int type) {//切换高清标清
        isOther = true;
        int req = Utils.getReq();
        int connectType = Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype()) ? 1 : 0;
        String reportCmd = "StartPreview";
        JSONObject jsonObject = ActionUtil.ClientPreviewReq(req, type, reportCmd, datasBean.getGwtype(), datasBean.getGwno(), connectType);
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, reportCmd);
        TaskCenter.sharedCenter().send(bytes, udpGwon);
        if (connectType != 0) {
            reportCmd = "SwitchPreview";
            JSONObject switchPreviewObject = ActionUtil.ClientPreviewReq(req, type, reportCmd, datasBean.getGwtype(), datasBean.getGwno(), 1);
            String topic = "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/";
            String json = SocketSendMessageUtils.setConversionMqtt(switchPreviewObject, req, topic);
            SharedPreUtil.saveString(this, "mqttmsg", json);
            MqttUtil.getInstance().publish(json, true, 0);
        }
    }

/////////////////////////////////////////////////////////底部功能按钮操作 end///////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////布防操作 start///////////////////////////////////////////////////////////////

    private void initIpcFang() {
        // Opens the dialog in type "1" with the current label. The choice is stored in defence
        // before sending, and SetDefence gets switch 1 for the armed label and 0 otherwise. The
        // reply handler reads defence back to update datasBean, the tint and the countdown.
        if (Config.notDoubleChick()) {
            TipIpcDefenceDialog dialog = new TipIpcDefenceDialog(getContext(), defence, "1");
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialog.setListener(new TipIpcDefenceDialog.ITipDialogListener() {
                @Override
                public void clickRight(String str) {
                    defence = str;
                    int switchx = defence.equals(getResources().getString(R.string.ipc_detail_fang_up)) ? 1 : 0;
                    mSeq = Utils.getReq();
                    String reportCmd = "SetDefence";
                    JSONObject object = ActionUtil.SetDefence(mSeq, reportCmd, switchx);
                    byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), reportCmd);
                    TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                    String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                    SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", json);
                    if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                        MqttUtil.getInstance().publish(json, true, 0);
                    }
                }

                @Override
                public void clickLeft() {

                }
            });
        }
    }

    /**
     * time is in seconds and the timer ticks every second, printing whole seconds left; for
     * example, 12400 ms remaining shows 12. On finish the labels hide and both defence and
     * datasBean become armed. A time of 0 or less finishes at once.
     */
    private void startmCountdownTimer(int time) {
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        tv_time_del.setVisibility(View.VISIBLE);
        tv_time_del_3.setVisibility(View.VISIBLE);
        mCountdownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time_del.setText("布防倒计时: " + millisUntilFinished / 1000);
                tv_time_del_3.setText("布防倒计时: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                tv_time_del.setVisibility(View.INVISIBLE);
                tv_time_del_3.setVisibility(View.INVISIBLE);
                defence = getResources().getString(R.string.ipc_detail_fang_up);
                title_img_min.setColorFilter(getResources().getColor(R.color.scene_green_tint));
                datasBean.setDefenceswitch(1);
            }
        }.start();

    }

    /**
     * Cancels and hides the countdown; defence and datasBean are left unchanged.
     */
    private void colseCountdownTimer() {
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        tv_time_del.setVisibility(View.INVISIBLE);
        tv_time_del_3.setVisibility(View.INVISIBLE);
    }

/////////////////////////////////////////////////////////布防操作 end///////////////////////////////////////////////////////////////


/////////////////////////////////////////////////////////预制点位操作 start///////////////////////////////////////////////////////////////


    private void showPointWindow(View parent, UdpReceiveBean udpReceiveBean) {
        // Inflates the preset popup and shows it at the bottom of the window, anchored to the
        // given view. holderView then wires its buttons and list.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_point_window_layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)//显示的布局
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .size(1f, 0.0f)
                .setAnimationStyle(R.style.CustomPopWindowBottomStyle)//显示隐藏动画
                .setBgDarkAlpha(0.7f)//控制亮度
                .create()
                .showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        holderView(view, popWindow, udpReceiveBean);
    }

    private void holderView(View view, CustomPopWindow popupWindow, UdpReceiveBean udpReceiveBean) {
        // Close only dismisses. Add dismisses and opens the name dialog in mode 12.
        view.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dissmiss());
        view.findViewById(R.id.addPoint).setOnClickListener(v -> {
            popupWindow.dissmiss();
            initShowDialog(12, null);
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Delete removes the row from the adapter before sending DelPreset, so the list shrinks
        // without waiting for a reply. Edit opens mode 13 for that preset. Tapping the name sends
        // GotoPreset, built with ActionUtil.AddPreset from the preset number and name, behind a
        // progress dialog that GotoPreset_reply closes.
        RVBaseAdapter<IPCPointBean> adapter = new RVBaseAdapter<IPCPointBean>() {
            @Override
            public void onViewHolderBound(IPCPointBean data, RVBaseViewHolder holder, int position) {
                holder.setOnClickListener(R.id.item_delete, v -> {
                    remove(data);
                    mSeq = Utils.getReq();
                    String reportCmd = "DelPreset";
                    JSONObject object = ActionUtil.DelPreset(mSeq, reportCmd, data.getNum());
                    byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), reportCmd);
                    TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                    String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                    String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                    SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", json);
                    if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                        MqttUtil.getInstance().publish(json, true, 0);
                    }
                });
                holder.setOnClickListener(R.id.item_change, v -> {
                    popupWindow.dissmiss();
                    initShowDialog(13, data);
                });
                holder.setOnClickListener(R.id.point_name, v -> {
                    showProgressDialog("");
                    mSeq = Utils.getReq();
                    String reportCmd = "GotoPreset";
                    JSONObject object = ActionUtil.AddPreset(mSeq, reportCmd, data.getNum(), data.getName());
                    byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), reportCmd);
                    TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                    String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                    String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                    SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", json);
                    if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                        MqttUtil.getInstance().publish(json, true, 0);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // A null bean or a null preset list gives an empty list.
        List<IPCPointBean> list = new LinkedList<>();
        if (udpReceiveBean != null && udpReceiveBean.getPresetList() != null) {
            for (int i = 0; i < udpReceiveBean.getPresetList().size(); i++) {
                IPCPointBean pointBean = new IPCPointBean();
                pointBean.setName(udpReceiveBean.getPresetList().get(i).getName());
                pointBean.setNum(udpReceiveBean.getPresetList().get(i).getNum());
                pointBean.setX(udpReceiveBean.getPresetList().get(i).getX());
                pointBean.setY(udpReceiveBean.getPresetList().get(i).getY());
                list.add(pointBean);
            }
        }

        adapter.refreshData(list);
    }

    private void initShowDialog(int showType, IPCPointBean pointBean) {
        // pointname is stored on datasBean for the dialog: the preset's name in edit mode, or ""
        // in add mode.
        datasBean.setPointname(pointBean == null ? "" : pointBean.getName());
        TipCommonSetDialog dialog = new TipCommonSetDialog(this, datasBean, showType);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setListener(new TipCommonSetDialog.ITipDialogListener() {
            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean resultBean, String point) {
                JSONObject object = new JSONObject();
                mSeq = Utils.getReq();
                // Add picks a random number from 0 to 99 plus the current sequence, e.g. 42 + 5000
                // = 5042; modify reuses the existing number. Both socket frames are tagged
                // "AddPreset", while the JSON carries "AddPreset" or "ModifyPreset". Any other
                // showType leaves an empty JSONObject.
                if (showType == 12) {
                    Random random = new Random();
                    int number = random.nextInt(100) + mSeq;
                    object = ActionUtil.AddPreset(mSeq, "AddPreset", number, point);
                } else if (showType == 13) {
                    object = ActionUtil.AddPreset(mSeq, "ModifyPreset", pointBean.getNum(), point);
                }
                byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "AddPreset");
                TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
                String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                String json = SocketSendMessageUtils.setConversionMqtt(object, mSeq, topic);
                SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", json);
                if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
                    MqttUtil.getInstance().publish(json, true, 0);
                }

            }

            @Override
            public void clickLeft() {

            }
        });
    }

/////////////////////////////////////////////////////////预制点位操作 end///////////////////////////////////////////////////////////////


    //全屏切换功能
    private void setScreen(boolean full) {
        // true hands off to fullVideo. false rotates to portrait and sets the player height to
        // 9/16 of screenWidth, so 1080 gives 607. It then calls
        // Global.setAndroidNativeLightStatusBar with true and restores the portrait controls.
        if (full) {
            fullVideo();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int width = screenWidth;
            int height = (int) ((9.0f / 16.0f) * width);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            nodePlayerLayout.setLayoutParams(layoutParams);
            Global.setAndroidNativeLightStatusBar(this, true);
            isFull = false;
            initShowView(false);
        }
    }

    /**
     * 全屏
     */
    private void fullVideo() {
        //设置全屏
        Configuration configuration = getResources().getConfiguration();
        // Full screen is entered only from portrait while playing; otherwise nothing changes.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && isPlay) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (screenHeight * 0.85), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            nodePlayerLayout.setLayoutParams(layoutParams);
            hideSystemNavigationBar();
            isFull = true;
            initShowView(true);
        }
    }

    //全屏与半屏下功能按钮的显示与隐藏
    private void initShowView(boolean isFull) {
        // Gateway type 72 uses the alternate bottom panel fl_ipc_bottom_1 in portrait. It hides
        // rl_ipc_full_round, iv_ipc_call, fl_ipc_bottom and rl_voice_3 in both modes. Other types
        // always hide fl_ipc_bottom_1 and swap between the portrait controls and the full-screen
        // layout with its side buttons. With datasBean null, nothing changes.
        if (datasBean != null) {
            if (datasBean.getGwtype() == 72) {
                rl_ipc_full_round.setVisibility(View.GONE);
                iv_ipc_call.setVisibility(View.GONE);

                fl_ipc_bottom.setVisibility(View.GONE);
                rl_voice_3.setVisibility(View.GONE);

                if (isFull) {
                    fl_ipc_bottom_1.setVisibility(View.GONE);
                    ll_voice_2.setVisibility(View.GONE);
                    ipc_tittle.setVisibility(View.GONE);

                    rl_video_show.setVisibility(View.VISIBLE);//全屏布局
                    rl_tv_back.setVisibility(View.VISIBLE);
                } else {
                    fl_ipc_bottom_1.setVisibility(View.VISIBLE);
                    ll_voice_2.setVisibility(View.VISIBLE);
                    ipc_tittle.setVisibility(View.VISIBLE);

                    rl_video_show.setVisibility(View.GONE);
                    rl_tv_back.setVisibility(View.GONE);
                }


            } else {
                fl_ipc_bottom_1.setVisibility(View.GONE);
                if (isFull) {
                    fl_ipc_bottom.setVisibility(View.GONE);
                    iv_ipc_call.setVisibility(View.GONE);
                    ll_voice_2.setVisibility(View.GONE);
                    rl_voice_3.setVisibility(View.GONE);
                    ipc_tittle.setVisibility(View.GONE);

                    rl_video_show.setVisibility(View.VISIBLE);//全屏布局
                    rl_tv_back.setVisibility(View.VISIBLE);//全屏叉
                    rl_ipc_full_round.setVisibility(View.VISIBLE);//右侧功能按钮
                } else {
                    fl_ipc_bottom.setVisibility(View.VISIBLE);
                    iv_ipc_call.setVisibility(View.VISIBLE);
                    ll_voice_2.setVisibility(View.VISIBLE);
                    rl_voice_3.setVisibility(View.VISIBLE);
                    ipc_tittle.setVisibility(View.VISIBLE);

                    rl_video_show.setVisibility(View.GONE);
                    rl_tv_back.setVisibility(View.GONE);
                    rl_ipc_full_round.setVisibility(View.GONE);
                }
            }
        }
    }

    //隐藏虚拟按键
    private void hideSystemNavigationBar() {
        // API levels 12 to 18 only hide the navigation bar. Level 19 and up adds the low-profile,
        // full-screen, immersive and layout flags. Level 11 and lower are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns to the half-screen layout instead of leaving.
        if (isFull) {
            Logger.d("Logger", "IpcDetailsActivity_log:onBackPressed: 全屏状态");
            setScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the settings screen (request 0xab) closes this screen too.
        if (resultCode == RESULT_OK) {
            // Request 100 with an OK result does nothing.
            if (requestCode == 100) {
            } else if (requestCode == 0xab) {//设置界面删除返回
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        // Only the recording, speed and 1000 messages are removed. Runnables already posted with
        // postDelayed, such as the 500 ms media stop, still run after destroy.
        myHanlder.removeMessages(TIMER_RECORDING);
        myHanlder.removeMessages(TCP_SPEED);
        myHanlder.removeMessages(1000);
        Logger.d("Logger", "IpcDetailsActivity_log:onDestroy: ");
    }

    @Override
    public void onHttpError(int requestType, String error) {
        super.onHttpError(requestType, error);
        Logger.s("Ipc-----------------", "reqType" + requestType + "--" + error);
    }

    @Override
    public void onHttpSuccess(int requestType, Message message) {
        super.onHttpSuccess(requestType, message);
        // Type 59 is the HTTP talk start. Code 200 switches the icons and builds voiceBean if
        // needed, with ip, port and the session id as both session and ssrc. It also copies the
        // session id into ipcDataBean for a later stop, then starts native talk. Other codes show
        // a failure toast. A null body leaves the progress dialog open.
        if (requestType == 59) {
            IpcVoiceBean ipcVoiceBean = (IpcVoiceBean) message.obj;
            if (ipcVoiceBean != null) {
                if (200 == ipcVoiceBean.getCode()) {
                    iv_ipc_call.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_call_off));
                    iv_ipc_4.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone));
                    tv_ipc_full_4.setBackground(getResources().getDrawable(R.drawable.bg_scene_red_add));
                    iv_ipc_call_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone));
                    tv_ipc_call_1.setText(getResources().getString(R.string.ipc_detail_voice_on));
                    ll_ipc_call_1.setBackground(getResources().getDrawable(R.drawable.bg_scene_red));
                    if (voiceBean == null) {
                        voiceBean = new IpcDataBean();
                    }
                    voiceBean.setSessionid(ipcVoiceBean.getDatas().getSessionid());
                    voiceBean.setIp(ipcVoiceBean.getDatas().getIp());
                    voiceBean.setPort(ipcVoiceBean.getDatas().getPort());
                    voiceBean.setSsrc(ipcVoiceBean.getDatas().getSessionid());
                    ipcDataBean.setSessionid(ipcVoiceBean.getDatas().getSessionid());
                    voiceControllerJni.startVoiceTalkJni(voiceBean.getIp(), Integer.parseInt(voiceBean.getPort()), Integer.parseInt(voiceBean.getSsrc()));
                    mIsRecord = true;
                } else {
                    ToaskUtil.show(getContext(), "连接失败");
                }
                dismissProgressDialog();
            }
        } else if (requestType == 60) {
            // Type 60 is the HTTP talk stop. Code 200 resets the icons and stops native talk, and
            // the dialog closes for any result.
            IpcVoiceBean ipcVoiceBean = (IpcVoiceBean) message.obj;
            if (ipcVoiceBean != null && 200 == ipcVoiceBean.getCode()) {
                iv_ipc_call.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_call));
                iv_ipc_4.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_on));
                tv_ipc_full_4.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
                iv_ipc_call_1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_phone_big));
                tv_ipc_call_1.setText(getResources().getString(R.string.ipc_detail_voice));
                ll_ipc_call_1.setBackground(getResources().getDrawable(R.drawable.bg_scene_white));
                mIsRecord = false;
                voiceControllerJni.stopVoiceTalkJni();
            }
            dismissProgressDialog();
        }
    }

    @Override
    public void settingWindows() {
    }

    /**
     * Created together with the activity and holding only a weak reference to it.
     */
    public MyHanlder myHanlder = new MyHanlder(this);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back in full screen after switching to half screen; other keys
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFull) {
            Logger.d("Logger", "IpcDetailsActivity_log:onBackPressed: 全屏状态");
            setScreen(false);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns false when Config.isOneConnected is false, after posting a "wifi_or_lan_online"
     * event. Every caller skips its action in that case.
     */
    private boolean wifiState() {
        if (!Config.isOneConnected(this)) {
            EventBus.getDefault().post(new AnyEventType("wifi_or_lan_online", 0, ""));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hides the loader, ends an active talk, and clears isOther so a late StartPreview reply does
     * not start playback. It then stops the preview, and stops it again 2 s later if isPlay is
     * true by then.
     */
    @Override
    public void onStop() {
        Logger.d("Logger", "IpcDetailsActivity_log:onStop: ");
        videoLoadView.setVisibility(View.GONE);
        if (mIsRecord) {
            initVoiceCallType();
        }//关闭通话
        isOther = false;
        stopWatchVideo(true);
        myHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPlay) {
                    stopWatchVideo(true);
                }
            }
        }, 2000);
        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus in full screen hides the bars again and reapplies the full-screen
        // controls after 500 ms.
        if (hasFocus) {
            Logger.d("Logger", "IpcDetailsActivity_log:onWindowFocusChanged: ");
            if (isPlay && isFull) {
                myHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSystemNavigationBar();
                        initShowView(true);
                    }
                }, 500);
            }
        }
    }

    /**
     * Nothing happens before the first StartPreview reply. While playing, it first ends the
     * recording and the talk and resets the sound flag. StopPreview goes over the socket, and over
     * MQTT when connected, only while isPlay is true, though the payload is always saved.
     */
    private void stopWatchVideo(boolean isStopPlay) {
        if (ipcDataBean == null) {
            return;
        }
        if (isPlay) {
            if (isRecord) {
                initRecordType();
            }//停止播放时停止录制
            if (mIsRecord) {
                initVoiceCallType();
            }
            closeVoice();
        }
        Logger.d("Logger", "IpcDetailsActivity_log:stopWatchVideo: 停止播放");
        iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_play));
        mVideoView.setKeepScreenOn(false);//停止播放
        canPlay = true;
        title_speed.setText("0kb/s");
        tv_tittle_4.setText("0kb/s");
        //停止操作
        int req = Utils.getReq();
        int connectType = Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype()) ? 1 : 0;
        String reportCmd = "StopPreview";
        JSONObject jsonObject = ActionUtil.ClientPreviewReq(req, tvType, reportCmd, datasBean.getGwtype(), datasBean.getGwno(), connectType);
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, reportCmd); //socket发送本地设备
        if (isPlay) {
            TaskCenter.sharedCenter().send(bytes, udpGwon);
        }
        String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
        String json = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
        SharedPreUtil.saveString(this, "mqttmsg", json);
        if (connectType != 0) {
            if (isPlay) {
                MqttUtil.getInstance().publish(json, true, 0);
            }
        }
        // The player stops 500 ms later: MediaSDK.Stop is retried once on a nonzero result, then
        // isPlay becomes false. This runnable is not removed in onDestroy.
        myHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nHandle != -1) {
                    int result = mediaSDK.Stop(nHandle);
                    Logger.d("Logger", "IpcDetailsActivity_log:stopWatchVideo: 停止播放 ----" + result);
                    if (result!=0)
                        mediaSDK.Stop(nHandle);
                }
                isPlay = false;
            }
        }, 500);
    }

    /**
     * Writes the four extras under the keys initData reads.
     */
    public static void start(Context context, String json, boolean isPlay, boolean isFull, int tvType) {
        Intent intent = new Intent(context, IpcDetailsActivity.class);
        intent.putExtra("qurywanofhomebean", json);
        intent.putExtra("isPlay", isPlay);
        intent.putExtra("isFull", isFull);
        intent.putExtra("tvType", tvType);
        context.startActivity(intent);
    }

    /**
     * Holds only a weak reference, so queued messages do not keep a finished activity alive. count
     * is the number of seconds shown by the recording timer.
     */
    public static class MyHanlder extends Handler {
        public WeakReference<IpcDetailsActivity> weakReference;
        public int count = 0;

        public MyHanlder(IpcDetailsActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        /**
         * Formats seconds as hh:mm:ss with two-digit padding. For example, 3725 is 1 h, 2 min and
         * 5 s, giving "01:02:05". Hours above 99 simply get more digits.
         */
        private String formatTime(int num) {
            String result = "";
            StringBuilder stringBuilder = new StringBuilder();
            int hour = num / 3600;
            String hourString = "";
            int minute = (num / 60) % 60;
            String minuteString = "";
            int second = num % 60;
            String secondString = "";
            if (hour < 10) {
                hourString = "0" + hour;
            } else {
                hourString = "" + hour;
            }
            if (minute < 10) {
                minuteString = "0" + minute;
            } else {
                minuteString = "" + minute;
            }
            if (second < 10) {
                secondString = "0" + second;
            } else {
                secondString = "" + second;
            }
            result = stringBuilder.append(hourString).append(":").append(minuteString).append(":").append(secondString).toString();
            return result;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final IpcDetailsActivity activity = weakReference.get();
            // Messages that arrive after the activity has been collected are dropped.
            if (activity == null) {
                return;//主Activity 已经销毁 返回
            }
            switch (msg.what) {
                case START_RECORD_VIDEO:
                    // A pending tick means the timer is already running, so a second start does
                    // not add another tick chain. Otherwise count resets and the first tick fires
                    // at once, showing "00:00:01".
                    if (hasMessages(TIMER_RECORDING)) {
                        return;
                    }
                    count = 0;
                    activity.timer_layout.setVisibility(View.VISIBLE);
                    sendEmptyMessage(TIMER_RECORDING);
                    break;
                case END_RECORD_VIDEO:
                    // Removing the pending tick ends the chain, because each tick only reposts
                    // itself.
                    if (hasMessages(TIMER_RECORDING)) {
                        removeMessages(TIMER_RECORDING);
                    }
                    count = 0;
                    activity.timer_layout.setVisibility(View.GONE);
                    break;
                case TIMER_RECORDING:
                    count++;
                    activity.timer_text.setText(formatTime(count));
                    // Each tick reposts itself 1 s later, so count tracks elapsed seconds.
                    sendEmptyMessageDelayed(TIMER_RECORDING, 1000);
                    break;
                case 1000:
                    // Posts watchdog code 13 with obj "ss". The obj is non-null so the handler's
                    // null check does not drop it.
                    AnyEventType anyEventType = new AnyEventType("ipc_update_bitrate", 0, 13, "ss");
                    EventBus.getDefault().post(anyEventType);
                    break;
            }
        }
    }


    public void play(IpcDataBean ipcDataBean) {
        // Sets the quality labels from tvType, starts the player and keeps the screen on during
        // playback.
        if (tvType == 0) {
            tv_picture.setText(getResources().getString(R.string.ipc_detail_picture_high));
            tv_tittle_3.setText(getResources().getString(R.string.ipc_detail_picture_high));

        } else {
            tv_picture.setText(getResources().getString(R.string.ipc_detail_picture));
            tv_tittle_3.setText(getResources().getString(R.string.ipc_detail_picture));

        }
        startPlay(ipcDataBean);
        mVideoView.setKeepScreenOn(true);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////视频播放的操作，回调过来的状态/////////////////////////////////

    private void initRecordType() {
        // Toggles recording, only while playing; isNeedShow returning true cancels a start. The
        // folder comes from Config.VideoSavePath formatted with the stored "useName" and is
        // created if missing.
        if (!isPlay) return;
        if (!isRecord) {
            if (isNeedShow()) return;
            String savePath = String.format(Config.VideoSavePath, SharedPreUtil.getString(getContext(), "useName", ""));
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is ipc_name, or gwno&gwtype when that is null, followed by "$_$", the epoch
            // milliseconds and ".mp4", for example "Door$_$<millis>.mp4".
            String gwName = null;
            if (datasBean != null)
                gwName = datasBean.getIpc_name();
            if (gwName == null)
                gwName = datasBean.getGwno() + "&" + datasBean.getGwtype();
            File myCaptureFile = new File(file, gwName + "$_$" + System.currentTimeMillis() + ".mp4");
            if (!myCaptureFile.exists()) {
                try {
                    myCaptureFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only a result of 0 sets isRecord and starts the timer. Any other result leaves
            // isRecord false, and the empty file created above stays in place.
            int result = mediaSDK.RecordStart(nHandle, myCaptureFile.getAbsolutePath());
            if (result == 0) {
                ToaskUtil.show(getContext(), "录制开始");
                iv_video.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_video_on));
                iv_ipc_3.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_video_on));
                myHanlder.sendEmptyMessage(START_RECORD_VIDEO);
                isRecord = true;
            } else {
                ToaskUtil.show(getContext(), "录制失败");
            }
        } else {
            // Stopping calls RecordStop and resets the flag, icons and timer without checking its
            // result.
            mediaSDK.RecordStop(nHandle);
            ToaskUtil.show(getContext(), "录制结束");
            myHanlder.sendEmptyMessage(END_RECORD_VIDEO);
            isRecord = false;
            iv_video.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_video));
            iv_ipc_3.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_video));
        }
    }

    /**
     * Runs only while playing and behind the click gate. The PNG is named by epoch milliseconds in
     * the folder from Config.PictureSavePath, and a Snapshot result of 0 counts as success.
     */
    private void initIpcCat() {
        if (isPlay && Config.notDoubleChick()) {
            if (isNeedShow()) return;
            String savePath = String.format(Config.PictureSavePath, SharedPreUtil.getString(getContext(), "useName", ""));
            File file = new File(savePath);
            if (!file.exists()) {//如果目标文件所在的目录不存在，则创建父目录
                file.mkdirs();
            }
            long timeMillis = System.currentTimeMillis();
            File myCaptureFile = new File(file, timeMillis + ".png");
            if (!myCaptureFile.exists()) {
                try {
                    myCaptureFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            int result = mediaSDK.Snapshot(nHandle, myCaptureFile.getAbsolutePath());
            if (result == 0) {
                ToaskUtil.show(getContext(), "截图成功");
            } else {
                ToaskUtil.show(getContext(), "截图失败");
            }
        }
    }

    //设置视频停止时缓存帧的保存路径
    private void getStopPreFrame() {
        String savePath = String.format(Config.VideoThumbnailPath, SharedPreUtil.getString(getContext(), "useName", ""));
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is gwtype followed by gwno, the reverse of udpGwon's order. It is created
        // empty if missing, and its absolute path becomes MediaSDK's root path.
        String gwName = datasBean.getGwtype() + datasBean.getGwno();
        File myCaptureFile = new File(file, gwName);
        if (!myCaptureFile.exists()) {
            try {
                myCaptureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaSDK.SetRootPath(myCaptureFile.getAbsolutePath());
    }

    private void startPlay(IpcDataBean bean) {
        Logger.d("Logger", "IpcDetailsActivity_log:startPlay: ");
        String rtspUrl = "";
        // Three URL forms exist. msg "1" appends the Base64 token as an Authorization query
        // parameter. The second form embeds id and an MD5 password as user info, and is used only
        // when StringUtils.isEmpty returns false for both mac and time. Otherwise rtsp_url is used as given.
        if (bean.getMsg() != null && bean.getMsg().equals("1")) {
            String pwd = tocken;
            try {
                // Both version branches replace this first encoding. Each produces a single-line
                // encoding without the trailing newline that Base64.DEFAULT adds, so only that
                // single-line form reaches the URL.
                pwd = Base64.encodeToString(pwd.getBytes("utf-8"), Base64.DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pwd = java.util.Base64.getEncoder().encodeToString(tocken.getBytes("utf-8"));
                } else {
                    pwd = Base64.encodeToString(tocken.getBytes("utf-8"), Base64.NO_WRAP);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            rtspUrl = bean.getRtsp_url() + "?Authorization=" + pwd;
        } else if (!StringUtils.isEmpty(bean.getMac()) && !StringUtils.isEmpty(bean.getTime())) {
            String pwd = "";
            try {
                pwd = AppUtils.toMD5(bean.getId() + ":" + bean.getMac().replace(":", "") + ":" + bean.getIp().replace(".", "") + ":" + bean.getTime());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            rtspUrl = bean.getRtsp_url().substring(0, 7) + bean.getId() + ":" + pwd + "@" + bean.getRtsp_url().substring(7);
        } else {
            rtspUrl = bean.getRtsp_url();
        }
        // Before the player is replaced, an active recording is ended, the old handle is stopped
        // and the sound flag is reset. The new stream therefore starts with voiceType 0.
        if (isRecord)
            initRecordType();
        if (nHandle != -1) {
            mediaSDK.Stop(nHandle);
        }
        closeVoice();
        // A nonzero result or status 8 posts code 12, and a bitrate change posts code 10. EventBus
        // delivers these to the main-thread handler whatever thread MediaSDK calls from.
        nHandle = mediaSDK.Play(rtspUrl, mVideoView, bean.getGwno(), false, true, new MediaSDK.Callback() {
            @Override
            public void onResult(int handle, int result) {
                if (result != 0)
                    EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 12, handle));
                LogUtil.e("rrrrrrrrrrrrrrrrrrrrrr + " + result + "----" + handle);
            }

            @Override
            public void onDownloadPlayPosChanged(int pos, int handle) {
            }

            @Override
            public void onPosChanged(int handle, int timeout) {

            }

            @Override
            public void onBitrateChanged(int handle, int rate) {
                LogUtil.i("kkkkkkkkkkkkkkkkkkkkkkkk + " + rate + "bitrate" + handle);
                EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 10, rate));
            }

            @Override
            public void onNetStatus(int handle, int iStatus) {
                LogUtil.i("nnnnnnnnnnnnnnnnnnnnnn + " + iStatus + "-----" + handle);
            }

            @Override
            public void onStatusChanged(int handle, int iStatus) {
                //关闭 连接异常
                LogUtil.e("sssssssssssssssssssss + " + iStatus + "----" + handle);
                if (iStatus == 8) {
                    EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 12, handle));
                }
            }

            @Override
            public void onResolutionChanged(int nWidth, int nHeight, int handle) {
            }
        });

        // A handle other than -1 marks the stream as playing and hides the loader, which also
        // makes the pending watchdog event do nothing.
        if (nHandle != -1) {
            iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_play_wait));
            isPlay = true;
            videoLoadView.setVisibility(View.GONE);
        }
    }
}
