/*
 * Binds one gateway row in a device list: it shows the gateway's name and connection label,
 * expands a nested list of its devices, and for gateway types 72 and 73, which the code marks as
 * IPC devices, runs a live video preview with snapshot, recording, sound and stream-quality
 * controls. onFindViews wires the views once and registers the holder on EventBus. onRefreshView
 * rebinds everything each time a DatasBean is shown. Starting a preview sends a StartPreview
 * request over the TaskCenter TCP link and, when Config.isWifiConnected holds, over MQTT. The
 * reply comes back as a StartPreview_reply event, which leads to play and then MediaSDK.Play.
 * Holders coordinate through broadcast events that each one filters by gateway number and type,
 * while MyHanlder drives the recording clock and a 10-second start timeout.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.base.MediaSDK;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.AppUtils;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.media.GLPlayView;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.IpcDataBean;
import com.norvivik.smarthome.model.bean.MqttRespBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.GatewaystatusActivity;
import com.norvivik.smarthome.ui.activity.IpcDetailsActivity;
import com.norvivik.smarthome.ui.activity.IpcPropertySettingActivity;
import com.norvivik.smarthome.ui.activity.LanPropertySettingActivity;
import com.norvivik.smarthome.ui.adapter.WanItemAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * context, adapter and the inflated item view come from BaseDeviceHolder. Each instance may be
 * rebound to different gateways as the list recycles it, so all per-gateway state lives in the
 * fields below and is reread from datasBean when a listener or event runs.
 */
public class AllWanHolder extends BaseDeviceHolder {


    /**
     * True while the nested device list is collapsed. The row click flips it together with
     * rv_equit's visibility, and a device_select_wan event from another row forces it back to
     * true.
     */
    public boolean type = true;
    public RelativeLayout rl_g;
    public RelativeLayout rl_all_wan;
    public WanItemAdapter wanItemAdapter;
    public ImageView iv_arrow;
    public ImageView iv_setting;
    public ImageView iv_find;
    public ImageView iv_ic;
    public TextView tv_picture;
    public RecyclerView rv_equit;
    /**
     * Reread from SharedPreferences on every refresh. When userType is "2" and ismodify is "0",
     * the settings and status icons lose their click listeners.
     */
    public String userType;
    public String ismodify;
    /**
     * The gateway currently bound to this holder. It is replaced on each onRefreshView, and every
     * listener and event filter reads it at the moment it runs, so a recycled holder acts on its
     * newest row.
     */
    public QuryWanofHomeBean.DatasBean datasBean;
    public TextView tv_is_state;
    public TextView tv_name;


    /**
     * Inflates item_alltabeqipment_one through the superclass constructor. The view lookups happen
     * in onFindViews.
     */
    public AllWanHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int viewType) {
        super(context, parent, adapter, viewType,R.layout.item_alltabeqipment_one);
    }

    @Override
    public void onFindViews(View itemView) {
        // All view references are resolved here once per holder, so onRefreshView can rebind them
        // cheaply for each position.
        mVideoView = itemView.findViewById(R.id.sv_show);;
        cover = itemView.findViewById(R.id.cover);
        nodePlayerLayout = itemView.findViewById(R.id.nodePlayerLayout);
        ll_voice_show = itemView.findViewById(R.id.ll_voice_show);
        timer_layout = itemView.findViewById(R.id.timer_layout);
        iv_main_start = itemView.findViewById(R.id.iv_main_start);
        iv_start = itemView.findViewById(R.id.iv_start);
        iv_voice = itemView.findViewById(R.id.iv_voice);
        iv_cat = itemView.findViewById(R.id.iv_cat);
        iv_video = itemView.findViewById(R.id.iv_video);
        iv_full = itemView.findViewById(R.id.iv_full);
        tv_picture = itemView.findViewById(R.id.tv_picture);
        tv_is_state = itemView.findViewById(R.id.tv_is_state);
        rl_all_wan = itemView.findViewById(R.id.rl_all_wan);
        rl_g = itemView.findViewById(R.id.rl_g);
        videoLoadView = itemView.findViewById(R.id.videoLoadView);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_ic = itemView.findViewById(R.id.iv_ic);
        timer_text = itemView.findViewById(R.id.timer_text);
        iv_find = itemView.findViewById(R.id.iv_find);
        iv_setting = itemView.findViewById(R.id.iv_setting);
        iv_arrow = itemView.findViewById(R.id.iv_arrow);
        rv_equit = itemView.findViewById(R.id.rv_equit);
        rv_equit.setLayoutManager(new LinearLayoutManager(context));
        // The nested adapter starts with no data. onRefreshView fills it through setDatas on every
        // bind.
        wanItemAdapter = new WanItemAdapter(context, null,"0");
        rv_equit.setAdapter(wanItemAdapter);
        // The recording clock, the loading spinner and the cover stay hidden until a preview or
        // recording actually starts.
        timer_layout.setVisibility(View.GONE);
        videoLoadView.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
        // The handler keeps the holder only through a weak reference, so messages still queued
        // after the view is dropped are ignored.
        myHanlder = new  MyHanlder(this);
        // EventBus throws if the same subscriber registers twice, so the guard keeps a second call
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mediaSDK = new MediaSDK(context);
        // The session token stored under the key "tocket". startPlay appends it, Base64-encoded,
        // to the stream URL when the reply's msg is "1".
        tocken = SharedPreUtil.getString(context, "tocket", "");



    }




    @Override
    public void onRefreshView(Object bean, int position) {
        datasBean = (QuryWanofHomeBean.DatasBean) bean;
        // Falls back to number and type when the gateway name is null, empty or "gateway". For
        // example, number "AB12" with type 5 is shown as "AB12&5".
        tv_name.setText(datasBean.getGwname()!=null&&!datasBean.getGwname().equals("")&&!datasBean.getGwname().equals("gateway")?datasBean.getGwname():datasBean.getGwno() + "&" + datasBean.getGwtype());
        userType = SharedPreUtil.getString(context, "userType", "");
        ismodify = SharedPreUtil.getString(context, "ismodify", "");

        // State 0 dims the row background to alpha 100 out of 255. Any other state restores full
        // opacity, and the background must be reset both ways because the holder is recycled.
        if (datasBean.getState()==0){
            rl_all_wan.getBackground().setAlpha(100);
        }else {
            rl_all_wan.getBackground().setAlpha(255);

        }
        initState(datasBean.getState());
        // Listeners are cleared explicitly in this branch. Otherwise, a recycled holder would keep
        // the listeners set for an earlier row.
        if (userType.equals("2") && ismodify.equals("0")) {
            iv_setting.setOnClickListener(null);
            iv_find.setOnClickListener(null);
        } else {
            iv_find.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.notDoubleChick()) {
                        Intent intent = new Intent(context, GatewaystatusActivity.class);
                        intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                        context.startActivity(intent);
                    }
                }

            });
            iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.notDoubleChick()) {
                        // IPC types open IpcPropertySettingActivity with the bean as JSON. All
                        // other gateway types go to LanPropertySettingActivity.
                        if (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73) {
                            Intent intent = new Intent(context, IpcPropertySettingActivity.class);
                            intent.putExtra("qurywanofhomebean", new Gson().toJson(datasBean));
                            context.startActivity(intent);
                        } else {
                            LanPropertySettingActivity.start(context, new Gson().toJson(datasBean));
                        }
                    }

                }
            });
        }
        // For IPC rows, a click opens the detail screen. For other gateways, it toggles the nested
        // device list and animates the arrow up or down.
        rl_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73) {
                    if (Config.notDoubleChick()) {
                        String datasBeanJson = new Gson().toJson(datasBean);
                        // Passes the current play state and stream type so the detail screen knows
                        // whether this row is already streaming and at which quality.
                        IpcDetailsActivity.start(context, datasBeanJson, isPlay(),false,tvType);
                    }
                } else {
                    if (type) {
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.tip);//加载动画资源文件);
                        shake.setFillAfter(true);//动画终止时停留在最后一帧~不然会回到没有执行前的状态
                        iv_arrow.startAnimation(shake);//启动动画;
                        rv_equit.setVisibility(View.VISIBLE);
                        type = false;
                    } else {
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.tip_down);//加载动画资源文件);
                        shake.setFillAfter(true);//动画终止时停留在最后一帧~不然会回到没有执行前的状态
                        iv_arrow.startAnimation(shake);//启动动画;
                        rv_equit.setVisibility(View.GONE);
                        type = true;
                    }
                    // Posted after each toggle on non-IPC rows. Every other holder's EventBus
                    // handler compares the id and collapses its own list if it is open. The sender
                    // gets the event too, but its id matches, so its state is kept.
                    ReportBean reportBean = new ReportBean();
                    reportBean.setGtype(datasBean.getGwtype());
                    reportBean.setId(datasBean.getId());
                    reportBean.setGwno(datasBean.getGwno());
                    EventBus.getDefault().post(new AnyEventType("device_select_wan", 11, reportBean));
                }
            }
        });
        // Types 72 and 73 get the video area, play button and camera icon. The else branch hides
        // these again, because a recycled holder may have shown them for an IPC row.
        if (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73) {// IPC 设备
            iv_main_start.setVisibility(View.VISIBLE);
            nodePlayerLayout.setVisibility(View.VISIBLE);
            iv_setting.setVisibility(View.GONE);
            iv_find.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.mipmap.ic_right);
            iv_ic.setImageResource(R.mipmap.ic_ipc_icon);
            // post defers the sizing until layout has run, so getWidth is no longer zero. The
            // factor 0.5625 is 9/16; for example, a width of 1080 gives a height of 607 after the
            // int cast.
            mVideoView.post(()->{
                int mVideoViewheight = (int) (0.5625f * mVideoView.getWidth());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mVideoViewheight);
                nodePlayerLayout.setLayoutParams(params);
            });
            // Concatenates an int and a String in type-then-number order, so type 72 and number
            // "AB12" give "72AB12". The TaskCenter key used elsewhere puts the number first.
            String key = datasBean.getGwtype() + datasBean.getGwno();
            if (!TextUtils.isEmpty(key) && Config.notDoubleChick()) {
                getPrePicture(key);
            }
            // The surface holder survives recycling, so the callback from the previous bind is
            // removed first. Otherwise, old callbacks would stack up and keep reacting for earlier
            // gateways.
            if (surfaceCallback != null) {
                mVideoView.getHolder().removeCallback(surfaceCallback);
            }
            surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    float ratio = (float) width / height;
                    // Only when nothing is playing, and only for a roughly 16:9 surface. For
                    // example, 1920x1080 gives the ratio 1.7777778, whose string contains "1.7".
                    // Config.notShowDoubleChick(key) also has to pass before the background image
                    // is drawn.
                    if (!isPlay() && String.valueOf(ratio).contains("1.7")&&Config.notShowDoubleChick(key)){
                        mediaSDK.SetBackgroundImage(datasBean.getGwno(), mVideoView, false, true, true, false);
                    }
                    Logger.d("width", "wwwwwwwwwwwwwwwwwwwww" + width + "------" + height + "-----"+ratio);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            };
            mVideoView.getHolder().addCallback(surfaceCallback);
            // Tapping the video area shows the control strip and restarts its five-second hide
            // timer.
            nodePlayerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_voice_show.setVisibility(View.VISIBLE);
                    timeRun();
                }
            });
            iv_main_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.notDoubleChick()){
                        // The big play button always requests stream type 0 before sending
                        // StartPreview.
                        tvType = 0;
                        initTvType(tvType);
                    }
                }
            });
            iv_start.setOnClickListener(v -> {

                // Stops the stream if one is playing. Otherwise, it starts a new preview at stream
                // type 0.
                if (Config.notDoubleChick()) {
                    timeRun();
                    if (isPlay()) {
                        stopWatchVideo(tvType);
                    } else {
                        tvType = 0;
                        initTvType(tvType);
                    }
                }
            });
            iv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeRun();
                    initVoiceType();
                }
            });
            iv_cat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeRun();
                    initIpcCat();
                }
            });
            iv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeRun();
                    // Recording and the quality switch use separate Config.notRecoredDoubleChick
                    // ids, 1 and 2, so each button is gated on its own.
                    if (Config.notRecoredDoubleChick(1)) {
                        initRecordType();
                    }
                }
            });
            iv_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.notDoubleChick()) {
                        // Full screen only opens while a stream is playing. The detail screen
                        // receives the current tvType.
                        if (isPlay()) {
                            String datasBeanJson = new Gson().toJson(datasBean);
                            // The flag is set after datasBeanJson has been serialized, so only this in-memory
                            // bean carries it.
                            datasBean.isToFull = true;
                            IpcDetailsActivity.start(context, datasBeanJson, isPlay(),true,tvType);
                        }
                    }
                }
            });
            tv_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.notRecoredDoubleChick(2)) {
                        if (isPlay()) {
                            Logger.d("Logger", "AllWanHolder_log:onClick: 切换高清/标清");
                            // tvType toggles between 0 and 1 right away. The label on tv_picture
                            // only changes when a matching SwitchPreview_reply arrives.
                            if (tvType == 0) {
                                tvType = 1;
                            } else {
                                tvType = 0;
                            }
                            swichFrame(tvType);
                            timeRun();
                        }
                    }
                }
            });
        } else {// IPC 以外 设备
            nodePlayerLayout.setVisibility(View.GONE);
            iv_main_start.setVisibility(View.GONE);
            ll_voice_show.setVisibility(View.GONE);
            iv_setting.setVisibility(View.VISIBLE);
            iv_find.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.mipmap.arrow3);
            iv_ic.setImageResource(R.mipmap.gateway);
        }
        // The nested list is refreshed for IPC rows as well, even though their arrow opens the
        // detail screen instead of expanding it.
        wanItemAdapter.setDatas(datasBean.getAllEquitList());
    }

    /**
     * 显示网关的连接状态：局域网、广域网或离线
     */
    private void initState(int state) {
        // Shows the local-network label when the TaskCenter socket for this gateway is connected,
        // and the wide-area label when it is not but MQTT is. Any other case shows the offline
        // label. The state argument comes from the bean or from events, not from the current
        // socket.
        if (Config.isOneConnected(context)) {
            if (state == 1) {
                // The TaskCenter key is the gateway number followed by its type. The local link is
                // checked first, so it wins over MQTT when both are up.
                if (TaskCenter.sharedCenter().isConnected(datasBean.getGwno() + datasBean.getGwtype())) {
                    tv_is_state.setText("局域网");
                    tv_is_state.setTextColor(context.getResources().getColor(R.color.scene_green_tint));
                    tv_is_state.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_green));
                    return;
                }
                if (MqttUtil.getInstance().isConnected()) {
                    tv_is_state.setText("广域网");
                    tv_is_state.setTextColor(context.getResources().getColor(R.color.blue_0));
                    tv_is_state.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_blue));
                    return;
                }

            }
            // Reached when state is not 1 or when neither link is connected.
            tv_is_state.setText("离线");
            tv_is_state.setTextColor(context.getResources().getColor(R.color.room_light_pag));
            tv_is_state.setBackground(context.getResources().getDrawable(R.drawable.blackground));
        } else {
            tv_is_state.setText("离线");
            tv_is_state.setTextColor(context.getResources().getColor(R.color.room_light_pag));
            tv_is_state.setBackground(context.getResources().getDrawable(R.drawable.blackground));
        }
    }



    /**
     * IPC播放部分
     */
    public TextView timer_text;
    public ImageView iv_start;
    /**
     * What codes MyHanlder handles. START_TV is also reused as the event code for the start
     * timeout in the ipc_update_bitrate case.
     */
    public static final int START_RECORD_VIDEO = 0;
    public static final int END_RECORD_VIDEO = 1;
    public static final int TIMER_RECORDING = 2;
    public static final int TCP_SPEED = 3;
    public static final int START_TV = 4;

    public MyHanlder myHanlder;
    public LinearLayout timer_layout;
    /**
     * Hides the control strip. timeRun replaces it on every control tap.
     */
    public CountDownTimer mCountdownTimer = null;
    public RelativeLayout nodePlayerLayout;
    public ImageView iv_main_start;
    public GLPlayView mVideoView;
    /**
     * Kept as a field so the next onRefreshView can remove it from the surface holder before
     * adding a new one.
     */
    private SurfaceHolder.Callback surfaceCallback;
    public ImageView cover;
    public LinearLayout ll_voice_show;
    public ImageView iv_voice;
    public ImageView iv_cat;
    public ImageView iv_video;
    public ImageView iv_full;
    /**
     * Static, and holds the holder through a WeakReference, so queued messages do not keep a
     * recycled or destroyed holder alive. All messages are dropped once the reference is cleared.
     */
    public static class MyHanlder extends Handler {
        public WeakReference<AllWanHolder> weakReference;
        /**
         * Elapsed recording seconds. START_RECORD_VIDEO and END_RECORD_VIDEO reset it to 0, and
         * each TIMER_RECORDING tick adds one.
         */
        public int count = 0;

        public MyHanlder(AllWanHolder allTabEquFragment) {
            this.weakReference = new WeakReference(allTabEquFragment);

        }

        /**
         * Splits seconds into zero-padded hours, minutes and seconds. For example, 3725 gives
         * 01:02:05. Hours are not capped, so 360000 seconds gives 100:00:00.
         */
        private String formatTime(int time) {
            StringBuilder timeDetail = new StringBuilder();
            int hours = time / (60 * 60);
            int minute = (time / 60) % 60;
            int second = time % 60;

            String hour_str = hours < 10 ? ("0" + hours) : String.valueOf(hours);
            String minute_str = minute < 10 ? ("0" + minute) : String.valueOf(minute);
            String second_str = second < 10 ? ("0" + second) : String.valueOf(second);

            timeDetail.append(hour_str).append(":").append(minute_str).append(":").append(second_str);
            return timeDetail.toString();
        }

        /**
         * Uses decimal units of 1000. For example, 150000 gives "0.15 MB", 1500 gives "1.5 KB" and
         * 99 gives "99 B". Values of 100 to 99999 are shown in KB.
         */
        public static String formatedSize(long size) {
            if (size >= 100 * 1000) {
                return String.format(Locale.US, "%.2f MB", size / 1000.0f / 1000.0f);
            } else if (size >= 100) {
                return String.format(Locale.US, "%.1f KB", size / 1000.0f);
            } else {
                return String.format(Locale.US, "%d B", size);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AllWanHolder fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case START_RECORD_VIDEO:
                    // A pending tick means the clock is already running. Returning here keeps two
                    // one-second chains from running at once and doubling the count.
                    if (hasMessages(TIMER_RECORDING)) {
                        return;
                    }
                    count = 0;
                    fragment.timer_layout.setVisibility(View.VISIBLE);
                    sendEmptyMessage(TIMER_RECORDING);
                    break;
                case END_RECORD_VIDEO:
                    // Removing the pending tick ends the self-rescheduling chain, which stops the
                    // clock.
                    if (hasMessages(TIMER_RECORDING)) {
                        removeMessages(TIMER_RECORDING);
                    }
                    count = 0;
                    fragment.timer_layout.setVisibility(View.GONE);
                    break;
                case TIMER_RECORDING:
                    count++;
                    fragment.timer_text.setText(formatTime(count));
                    // Reschedules itself every second until END_RECORD_VIDEO removes the pending
                    // message.
                    sendEmptyMessageDelayed(TIMER_RECORDING, 1000);
                    break;
                case START_TV:
                    // Fired 10 seconds after initTvType. The event carries a non-null object, so
                    // it passes the null check at the top of the EventBus handler. The handler
                    // treats code START_TV as a timeout if the spinner is still showing.
                    AnyEventType anyEventType = new AnyEventType("ipc_update_bitrate", 0, START_TV, "ss");
                    EventBus.getDefault().post(anyEventType);
                    break;
            }
        }

    }

    /**
     * Set true in startPlay once MediaSDK returns a handle. It is cleared in the delayed teardown
     * of stopWatchVideo and by a matching StopPreview_reply.
     */
    public boolean isPlay = false;

    public boolean isPlay() {
        return  isPlay;
    }

    /**
     * Set when a preview request goes out. A StartPreview_reply is only acted on while it is true,
     * and handling clears it, so a repeated reply for the same request is ignored.
     */
    public boolean canPlay = false;
    public String tocken;
    /**
     * The last StartPreview_reply received, taken from any gateway before the number check.
     * stopWatchVideo only tests it for null.
     */
    public IpcDataBean ipcDataBean;
    /**
     * Stream type sent with each preview request. The code switches between 0 and 1, and 0 maps to
     * the ipc_detail_picture_high label.
     */
    public int tvType = 0;
    /**
     * 0 while sound is on and 1 after CloseSound. stopWatchVideo resets it to 0.
     */
    public int voiceType = 0;
    public MediaSDK mediaSDK;
    /**
     * MediaSDK player handle, or -1 when nothing is playing. Recording, snapshots, sound and Stop
     * all act on this handle.
     */
    public int nHandle = -1;
    public ProgressBar videoLoadView;
    /**
     * True between a successful RecordStart and the matching RecordStop.
     */
    public boolean isRecord = false;


    /**
     * 点击开启
     */
    private void initTvType(int type) {
        // Shows the spinner and sends StartPreview. Playback itself only starts later, in the
        // StartPreview_reply event.
        Logger.d("Logger", "AllWanHolder_log:initTvType: "+adapter.getDatas().size());
        // When neither link is up, wifiState posts wifi_or_lan_online and nothing is sent.
        if (wifiState()) {
            videoLoadView.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            canPlay = true;
            // The same request number goes into both the TCP frame and the MQTT message, so either
            // reply can be matched to this request.
            int req = Utils.getReq();
            int isWifiConnected = Config.isWifiConnected(context, datasBean.getGwno() + datasBean.getGwtype()) ? 1 : 0;
            JSONObject object = ActionUtil.ClientPreviewReq(req, type, "StartPreview", datasBean.getGwtype(), datasBean.getGwno(), isWifiConnected);
            byte[] send = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "StartPreview");
            TaskCenter.sharedCenter().send(send, datasBean.getGwno() + datasBean.getGwtype());
            String sendData = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
            // The latest MQTT message is saved under "mqttmsg" before publishing. The same key is
            // overwritten by the switch and stop requests.
            SharedPreUtil.saveString(context, "mqttmsg", sendData);
            if (isWifiConnected != 0) {
                MqttUtil.getInstance().publish(sendData, true, 0);
            }
            // Clearing any earlier timeout before scheduling a new one means repeated taps keep a
            // single 10-second deadline.
            myHanlder.removeMessages(START_TV);
            myHanlder.sendEmptyMessageDelayed(START_TV, 10000);
        }
    }

    /**
     * 切换码流
     */
    private void swichFrame(int type) {
        // Sends the quality change for an already running stream. The TCP frame is tagged
        // SwitchPreview but carries a StartPreview action, while the MQTT message is rebuilt with
        // the SwitchPreview action and a fixed flag of 1.
        if (wifiState()) {
            canPlay = true;
            int req = Utils.getReq();
            int isWifiConnected = Config.isWifiConnected(context, datasBean.getGwno() + datasBean.getGwtype()) ? 1 : 0;
            JSONObject object = ActionUtil.ClientPreviewReq(req, type, "StartPreview", datasBean.getGwtype(), datasBean.getGwno(), isWifiConnected);
            byte[] send = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "SwitchPreview");
            TaskCenter.sharedCenter().send(send, datasBean.getGwno() + datasBean.getGwtype());
            if (isWifiConnected != 0) {
                object = ActionUtil.ClientPreviewReq(req, type, "SwitchPreview", datasBean.getGwtype(), datasBean.getGwno(), 1);
                String sendData = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
                SharedPreUtil.saveString(context, "mqttmsg", sendData);
                MqttUtil.getInstance().publish(sendData, true, 0);
            }
        }


    }

    /**
     * Hides the cover and spinner right away. The rest of the teardown only happens when a reply
     * has been stored and a stream is playing, so calling this while idle just clears those two
     * views.
     */
    private void stopWatchVideo(int type) {
        cover.setVisibility(View.GONE);
        videoLoadView.setVisibility(View.GONE);
        Logger.d("Logger", "AllWanHolder_log:EventBus----" + nHandle + "---" + isPlay() + datasBean.getGwno());
        if (ipcDataBean != null && mVideoView != null && isPlay()) {
            // The teardown runs 150 ms later on the handler, which clears isPlay together with
            // nHandle.
            myHanlder.postDelayed(() -> {
                // An active recording is finalized before the player handle is stopped. This way,
                // RecordStop still gets a valid handle.
                if (isRecord) {
                    mediaSDK.RecordStop(nHandle);
                    Toast.makeText(context, "录制结束", Toast.LENGTH_SHORT).show();
                    myHanlder.sendEmptyMessage(END_RECORD_VIDEO);
                    timer_layout.setVisibility(View.GONE);
                    iv_video.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_video));
                    isRecord = false;
                }
                if (voiceType == 1) {
                    voiceType = 0;
                    iv_voice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_voice_on));
                }

                mediaSDK.Stop(nHandle);
                nHandle = -1;
                isPlay = false;
                iv_main_start.setVisibility(View.VISIBLE);
                iv_start.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_play));
                mVideoView.setKeepScreenOn(false);
                // After local playback ends, StopPreview goes out over TCP, and over MQTT when
                // Config.isWifiConnected holds, so the gateway stops pushing the stream.
                int req = Utils.getReq();
                int isWifiConnected = Config.isWifiConnected(context, datasBean.getGwno() + datasBean.getGwtype()) ? 1 : 0;
                JSONObject object = ActionUtil.ClientPreviewReq(req, type, "StopPreview", datasBean.getGwtype(), datasBean.getGwno(), isWifiConnected);
                byte[] send = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "StopPreview");
                TaskCenter.sharedCenter().send(send, datasBean.getGwno() + datasBean.getGwtype());
                String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
                SharedPreUtil.saveString(context, "mqttmsg", mqttmsg);
                if (isWifiConnected != 0) {
                    MqttUtil.getInstance().publish(mqttmsg, true, 0);
                }
            }, 150);
        }

    }

    /**
     * 是否在局域网或者广域网
     *
     * @return true表示成功连接一种
     */
    private boolean wifiState() {

        // If the check fails, it posts wifi_or_lan_online so another subscriber can react before
        // the caller aborts its request.
        if (Config.isOneConnected(context)) {
            return true;
        }
        EventBus.getDefault().post(new AnyEventType("wifi_or_lan_online", 0, ""));

        return false;
    }

    public void play(IpcDataBean ipcDataBean) {
        // The quality label is set from tvType before playing, so it matches the stream that was
        // requested.
        if (tvType == 0) {
            tv_picture.setText(context.getResources().getString(R.string.ipc_detail_picture_high));
        } else {
            tv_picture.setText(context.getResources().getString(R.string.ipc_detail_picture));
        }
        startPlay(ipcDataBean);
        // The 16:9 height is recomputed here because the width may have changed since the posted
        // sizing in onRefreshView.
        int mVideoViewheight = (int) (0.5625f * mVideoView.getWidth());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mVideoViewheight);
        nodePlayerLayout.setLayoutParams(params);
        // The screen stays on while streaming. The delayed teardown in stopWatchVideo turns this
        // off again.
        mVideoView.setKeepScreenOn(true);
    }

    /**
     * 拍照
     */
    private void initIpcCat() {
        // Does nothing unless a stream is playing. The image goes to Config.PictureSavePath
        // formatted with the stored user name, named after the current milliseconds with a .png
        // extension.
        if (isPlay()) {
            String useName = SharedPreUtil.getString(context, "useName", "");
            File myCaptureFile = new File(String.format(Config.PictureSavePath, useName));
            if (!myCaptureFile.exists()) {
                myCaptureFile.mkdirs();
            }
            long currentTimeMillis = System.currentTimeMillis();
            File fileName = new File(myCaptureFile, currentTimeMillis + ".png");
            if (!fileName.exists()) {
                try {
                    fileName.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A return value of 0 counts as success. Any other value shows the failure toast.
            int snapshot = mediaSDK.Snapshot(nHandle, fileName.getAbsolutePath());
            if (snapshot == 0) {
                ToaskUtil.show(context, "截图成功");

            } else {
                ToaskUtil.show(context, "截图失败");
            }
        }
    }

    /**
     * 录像
     */
    private void initRecordType() {
        // Acts as a toggle. When not recording, it starts a new file; when recording, it stops and
        // resets the clock and icon.
        if (isPlay()) {
            if (!isRecord) {
                String useName = SharedPreUtil.getString(context, "useName", "");
                File myVideoCapture = new File(String.format(Config.VideoSavePath, useName));
                if (!myVideoCapture.exists()) {
                    myVideoCapture.mkdirs();
                }
                // The file is named after the shown gateway name, or number&type when that text is
                // empty. For example, a name of "Cam" gives "Cam$_$" followed by the current
                // milliseconds and ".mp4".
                String tvName = tv_name.getText().toString();
                if (StringUtils.isEmpty(tvName)) {
                    tvName = datasBean.getGwno() + "&" + datasBean.getGwtype();
                }
                File videoFile = new File(myVideoCapture, tvName + "$_$" + System.currentTimeMillis() + ".mp4");
                if (!videoFile.exists()) {
                    try {

                        videoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Only a 0 result sets isRecord and starts the clock through START_RECORD_VIDEO. A
                // failure leaves everything as it was.
                int i = mediaSDK.RecordStart(nHandle, videoFile.getAbsolutePath());
                if (i == 0) {
                    isRecord = true;
                    timer_layout.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "录制开始", Toast.LENGTH_SHORT).show();
                    iv_video.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_video_on));
                    myHanlder.sendEmptyMessage(START_RECORD_VIDEO);
                } else {
                    Toast.makeText(context, "录制失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                isRecord = false;
                mediaSDK.RecordStop(nHandle);
                Toast.makeText(context, "录制结束", Toast.LENGTH_SHORT).show();
                myHanlder.sendEmptyMessage(END_RECORD_VIDEO);
                timer_layout.setVisibility(View.GONE);
                iv_video.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_video));
            }
        }
    }

    /**
     * 开启音频或关闭
     */
    private void initVoiceType() {
        if (isPlay()) {
            // A voiceType of 0 means sound is on, so the first tap closes the sound and switches
            // the icon to muted.
            if (voiceType == 0) {
                mediaSDK.CloseSound(nHandle);
                voiceType = 1;
                iv_voice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_voice));
            } else {
                mediaSDK.OpenSound(nHandle);
                voiceType = 0;
                iv_voice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_voice_on));
            }
        }
    }

    //5秒钟不动就隐藏
    private void timeRun() {

        // Cancels any running timer before starting a new one. This way, each tap on a control
        // gives the strip a full five seconds again.
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        mCountdownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ll_voice_show.setVisibility(View.GONE);
            }
        };
        mCountdownTimer.start();


    }
    private void getPrePicture(String tvName) {

        // Ensures that a file named after the key exists in the user's thumbnail folder, then
        // passes its path to MediaSDK.SetRootPath.
        String useName = SharedPreUtil.getString(context, "useName", "");
        File myVideoCapture = new File(String.format(Config.VideoThumbnailPath, useName));
        if (!myVideoCapture.exists()) {
            myVideoCapture.mkdirs();
        }
        File videoFile = new File(myVideoCapture, tvName);
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaSDK.SetRootPath(videoFile.getAbsolutePath());
    }

    private void startPlay(IpcDataBean ipcDataBean) {

        // Builds the stream URL in one of three ways: with the token appended, with the plain RTSP
        // URL, or with an MD5 credential inserted after the scheme.
        String str = "";
        if (ipcDataBean.getMsg() != null && ipcDataBean.getMsg().equals("1")) {
            String tocken=this.tocken;
            try {
                tocken = Base64.encodeToString(tocken.getBytes("utf-8"), Base64.DEFAULT);//要进行base64的字符串
                // On API 26 and later, java.util.Base64 encodes the stored token; below that,
                // android Base64 with NO_WRAP does. Either way, the result ends up in the
                // Authorization query parameter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tocken = java.util.Base64.getEncoder().encodeToString(this.tocken.getBytes("utf-8"));
                } else {
                    tocken = Base64.encodeToString(this.tocken.getBytes("utf-8"), Base64.NO_WRAP);//要进行base64的字符串
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            str = ipcDataBean.getRtsp_url() + "?Authorization=" + tocken;
        } else {
            // Without both a MAC address and a time, the RTSP URL is used unchanged.
            if (StringUtils.isEmpty(ipcDataBean.getMac()) || StringUtils.isEmpty(ipcDataBean.getTime())) {
                str = ipcDataBean.getRtsp_url();
            } else {
                try {
                    // The hash input joins id, MAC without colons, IP without dots and time,
                    // separated by colons.
                    str = AppUtils.toMD5(ipcDataBean.getId() + ":" + ipcDataBean.getMac().replace(":", "") + ":" + ipcDataBean.getIp().replace(".", "") + ":" + ipcDataBean.getTime());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                str = ipcDataBean.getRtsp_url().substring(0, 7) + ipcDataBean.getId() + ":" + str + "@" + ipcDataBean.getRtsp_url().substring(7);
            }

        }
        String gwno = ipcDataBean.getGwno();
        // Any running recording is stopped through the toggle before the old handle is replaced.
        // Otherwise, it would be tied to a handle that no longer plays.
        if (isRecord) {
            initRecordType();
        }
        // Stops a previous stream so that only one player handle per holder stays open.
        if (nHandle != -1) {
            mediaSDK.Stop(nHandle);
        }
        nHandle = mediaSDK.Play(str, mVideoView, gwno, false, false, new MediaSDK.Callback() {
            @Override
            public void onResolutionChanged(int i, int i1, int i2) {

            }

            @Override
            public void onStatusChanged(int i, int status) {
                LogUtil.e("sssssssssssssssssssss + " + status);
                // Status 8 is reported with code 2, which the ipc_update_bitrate case turns into a
                // stop of this gateway's stream.
                if (status == 8) {
                    EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", i, 2, ipcDataBean.getGwno()));
                }
            }

            @Override
            public void onPosChanged(int i, int i1) {

            }

            @Override
            public void onResult(int handle, int result) {

                // Only failures for the handle that is still current trigger the stop event.
                // Results from an earlier handle that was already replaced are ignored.
                if (result!=0&&handle==nHandle&&nHandle != -1) {
                    EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", handle, 2, ipcDataBean.getGwno()));
                }
                LogUtil.e("rrrrrrrrrrrrrrrrrrrrrr + " + result);
            }

            @Override
            public void onBitrateChanged(int handle, int bitrate) {
                LogUtil.i("kkkkkkkkkkkkkkkkkkkkkkkk + " + bitrate + "handle +" + handle);
            }

            @Override
            public void onNetStatus(int i, int i1) {

            }

            @Override
            public void onDownloadPlayPosChanged(int i, int i1) {

            }
        });
        // A handle other than -1 means playback started. The play state, spinner and start button
        // are only updated in that case.
        if (nHandle != -1) {
            iv_start.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_play_wait));
            isPlay = true;
            videoLoadView.setVisibility(View.GONE);
            iv_main_start.setVisibility(View.GONE);
            // Broadcasts the gateway number followed by its type. Every other IPC holder that is
            // playing stops its own stream when it receives this.
            EventBus.getDefault().post(new AnyEventType("ipc_update_play", 0, 0, ipcDataBean.getGwno() + ipcDataBean.getType()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType){
        // Every event handled here needs a non-null object. Senders with nothing to carry still
        // pass a placeholder object.
        if (anyEventType.getObj()==null){
            return;
        }
        switch (anyEventType.getCmd()){
            case "device_select_wan": {
                ReportBean reportBean = (ReportBean) anyEventType.obj;
                // Collapses this list only when another row's id was selected and this list is
                // open. A null id leaves every list as it is.
                if (reportBean.getId() != null && !reportBean.getId().equals(datasBean.getId())) {
                    if (!type) {
                        rv_equit.setVisibility(View.GONE);
                        type = true;
                    }
                }
                break;
            }

            // home_change falls through, so it stops IPC streams just like
            // allwanholder_stop_video_recored.
            case "home_change":

            case "allwanholder_stop_video_recored":
                if (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73) {
                    Logger.d("Logger", "AllWanHolder_log:EventBus: 进入其他界面后停止");
                    stopWatchVideo(tvType);
                    // Clearing canPlay makes this holder ignore a StartPreview_reply that arrives
                    // after it has been told to stop.
                    canPlay = false;
                    iv_main_start.setVisibility(View.VISIBLE);
                    iv_start.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_play));
                }
                break;
            case "update_name_wan": {
                QuryWanofHomeBean.DatasBean renamedGateway = (QuryWanofHomeBean.DatasBean) anyEventType.obj;
                // Only the holder whose id matches updates both its bean and its visible name.
                if (renamedGateway.getId().equals(datasBean.getId())) {
                    datasBean.setGwname(renamedGateway.getGwname());
                    tv_name.setText(renamedGateway.getGwname());
                }
                break;
            }
            case "wifi_or_lan_online_update":
                ReportBean reportBean = (ReportBean) anyEventType.getObj();
                // Matches on both gateway number and type. Code 0 marks the gateway online and any
                // other code marks it offline, gated by Config.notShowDoubleChick.
                if (reportBean.getGwno().equals(datasBean.getGwno()) && reportBean.getGtype() == datasBean.getGwtype()) {
                    if (Config.notShowDoubleChick(datasBean.getGwno())) {
                        if (anyEventType.getCode() == 0) {
                            initState(1);
                        } else {
                            initState(0);
                        }
                    }
                }
                break;
            case "gateway/scan_reply":
                ReportBean scanReply = (ReportBean) anyEventType.getObj();
                // Code 0 carries the gateway's JSON in gjson, which is parsed to compare gwid and
                // type. Code 30 carries number and type directly and marks the gateway offline.
                if (anyEventType.getCode() == 0) {
                    String gjson = scanReply.getGjson();
                    UdpReceiveBean udpReceiveBean = new Gson().fromJson(gjson, UdpReceiveBean.class);
                    if (datasBean.getGwno().equals(udpReceiveBean.getGwid()) && datasBean.getGwtype() == udpReceiveBean.getType()) {
                        initState(1);
                    }
                } else if (anyEventType.getCode() == 30) {
                    if (datasBean.getGwno().equals(scanReply.getGwno()) && datasBean.getGwtype() == scanReply.getGtype()) {
                        initState(0);
                    }
                }
                break;
            case "StartPreview_reply":
                ipcDataBean = (IpcDataBean) anyEventType.getObj();
                if (datasBean.getGwno().equals(ipcDataBean.getGwno()) && datasBean.getGwtype() == ipcDataBean.getType()) {
                    // Handled only by the holder for the replying gateway, only while its own
                    // request is pending, and only when Config.notDoubleChick for the number
                    // passes.
                    if (canPlay) {
                        if (Config.notDoubleChick(datasBean.getGwno())) {
                            if (ipcDataBean.getCode() == 0) {
                                play(ipcDataBean);
                            } else if (ipcDataBean.getCode() == 50008) {
                                ToaskUtil.show(context, "音频已关闭，请打开");
                                videoLoadView.setVisibility(View.GONE);
                            } else if (ipcDataBean.getCode() == 30) {
                                ToaskUtil.show(context, "网关不在线");
                                videoLoadView.setVisibility(View.GONE);
                            } else if (ipcDataBean.getCode() == 21) {
                                ToaskUtil.show(context, "推流异常");
                                videoLoadView.setVisibility(View.GONE);
                            } else if (ipcDataBean.getCode() == 99999||ipcDataBean.getCode() == 999999){
                                ToaskUtil.show(context, "homeid不匹配");
                                videoLoadView.setVisibility(View.GONE);
                            } else {
                                videoLoadView.setVisibility(View.GONE);
                            }
                            // Cleared after any outcome, so one request yields at most one play or
                            // error.
                            canPlay = false;
                            // Codes 30, 99999 and 999999 mark the gateway offline. Any other
                            // reply, successful or not, counts as proof that it is online.
                            if (ipcDataBean.getCode() == 30||ipcDataBean.getCode() == 99999||ipcDataBean.getCode() == 999999) {
                                initState(0);
                            } else {
                                initState(1);
                            }

                        }
                    }
                }
                break;
            case "StopPreview_reply":
                MqttRespBean stopReply = (MqttRespBean) anyEventType.getObj();
                if (stopReply.getGwno().equals(datasBean.getGwno()) && stopReply.getGtype() == datasBean.getGwtype()) {
                    // isPlay is also cleared here when the gateway confirms the stop.
                    isPlay = false;
                    if (stopReply.getCode() == 30) {
                        ToaskUtil.show(context, "网关不在线");
                    }

                }
                break;
            case "SwitchPreview_reply":
                MqttRespBean switchReply = (MqttRespBean) anyEventType.getObj();
                // The quality label only follows tvType for codes 0, 201 and 204, and only while
                // playing. Other codes leave the old label in place.
                if (isPlay() && (switchReply.getCode() == 0 || switchReply.getCode() == 204 || switchReply.getCode() == 201)) {
                    if (tvType == 0) {
                        tv_picture.setText(context.getResources().getString(R.string.ipc_detail_picture_high));
                    } else {
                        tv_picture.setText(context.getResources().getString(R.string.ipc_detail_picture));
                    }

                }
                Logger.d("Logger", "AllWanHolder_log:EventBus: 切换成功:" + tv_picture.getText().toString());
                break;
            case "ipc_update_bitrate":
                // Code 2 comes from the player callbacks with the gateway number as its object.
                // Only the matching holder tears down its stream.
                if (anyEventType.getCode() == 2) {
                    if(((String)anyEventType.getObj()).equals(datasBean.getGwno())){
                        stopWatchVideo(tvType);
                        iv_main_start.setVisibility(View.VISIBLE);
                        iv_start.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_play));
                        // canPlay is cleared only for the holder whose gateway number matches.
                        canPlay = false;
                    }
                } else if (anyEventType.getCode() == START_TV) {
                    // Code START_TV is the 10-second timeout. A visible spinner means no playable
                    // reply arrived, so the request is abandoned and the timeout message cleared.
                    if (videoLoadView.getVisibility() == View.VISIBLE) {
                        ToaskUtil.show(context, "网络不好,请稍候再试");
                        myHanlder.removeMessages(START_TV);
                        videoLoadView.setVisibility(View.GONE);
                        stopWatchVideo(tvType);
                        iv_main_start.setVisibility(View.VISIBLE);
                        iv_start.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_play));
                        canPlay = false;
                    }

                }
                break;
            case "ipc_update_play":
                String gatewayKey = (String) anyEventType.getObj();
                // Expects a key of at least eight characters: the first eight are compared to this
                // gateway number and the rest is parsed as the type. For example, "AB12CD3472"
                // matches number "AB12CD34" with type 72, and that holder keeps playing.
                if (gatewayKey != null && datasBean.getGwno().equals(gatewayKey.substring(0, 8)) && datasBean.getGwtype() == Integer.parseInt(gatewayKey.substring(8))) {
                    // this device's own stream keeps playing
                } else if (gatewayKey != null && isPlay() && (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73)) {
                    // A holder with no open handle has nothing to stop, so only one that is
                    // actually streaming tears down and resets its play button.
                    if (nHandle >= 0) {
                        stopWatchVideo(tvType);
                        iv_main_start.setVisibility(View.VISIBLE);
                        iv_start.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_ipc_play));
                    }
                }
                Logger.d("Logger", "AllWanHolder_log:EventBus" + gatewayKey + "----" + nHandle + "---" + isPlay() + datasBean.getGwno());
                break;

        }

    }
}
