/*
 * Plays one recorded video stream in full screen through MediaSDK, drawing into a GLPlayView, with
 * a seek bar, elapsed and total time labels and a play or pause button. initView reads the path,
 * type, mac and file extras and starts playback at once. SDK callbacks arrive off the main thread
 * and are re-posted through EventBus, so the subscriber updates the UI on the main thread. Once
 * the start result arrives, the subscriber loads the duration and starts a one-second tick on
 * MyHandler that moves the seek bar until playback stops. The type extra "0" selects a
 * token-authorized URL and a local second counter; other types read position from the SDK and
 * control it through MediaControl.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvivik.base.MediaSDK;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.media.GLPlayView;
import com.norvivik.smarthome.model.bean.AnyEventType;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayLocalVideoActivity2 extends BaseActivity {
    public ImageView iv_tv_back, iv_start;
    public RelativeLayout rl_tv_back, parentLayout;
    public GLPlayView mVideoView;
    public MediaSDK mediaSDK;
    public SeekBar mSeekBar;
    public LinearLayout ll_record_show;
    /**
     * voiceType, path, mac and file come from the launching intent; voiceType "0" switches on the
     * token URL rewrite and the counter-driven progress everywhere below.
     */
    public String path, voiceType, mac, file;
    public TextView tv_start_time, tv_start_end;
    /**
     * Total length in seconds, as formatted by getEndTime; stays 0 until the code 21 event, and
     * the seek-bar listener ignores changes while it is 0.
     */
    public int mDuration;
    public ProgressBar videoLoadView;

    /**
     * True between a successful Play (handle not -1) or a resume, and a pause or stopPlay; isPlay
     * just returns it, so the tick loop and the buttons follow this flag rather than asking the
     * SDK.
     */
    public boolean isPrepare = false;
    /**
     * nHandle is the session id returned by Play and passed to every later SDK call; -1 means Play
     * failed or has not run.
     */
    public int nHandle = -1, curTime;

    public MyHandler mHandler = new MyHandler(this);

    /**
     * Static handler holding only a weak reference, so pending delayed messages do not keep a
     * finished activity alive; messages arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        public WeakReference<PlayLocalVideoActivity2> weakReference;
        /**
         * Elapsed seconds for type "0" playback, advanced once per tick; stopPlay resets it
         * through setCount.
         */
        public int count = 0;

        public void setCount(int count) {
            this.count = count;
        }

        public MyHandler(PlayLocalVideoActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PlayLocalVideoActivity2 activity = weakReference.get();
            if (activity == null) {
                return;
            }
            int code = msg.what;
            switch (code) {
                // What 0 is sent from the tap handler 3.5 seconds after the controls are shown, so
                // the bottom bar hides itself again.
                case 0:
                    //隐藏底部的view
                    activity.ll_record_show.setVisibility(View.GONE);
                    activity.hideSystemNavigationBar();
                    break;
                case 1:
                    // What 1 is the one-second progress tick; it re-sends itself at the end, so
                    // one message keeps the loop alive until a return skips the re-send or
                    // stopPlay removes it.
                    if (activity.voiceType.equals("0")) {
                        count++;
                        // With mDuration 60 the counter runs 1..60 and on the 61st tick resets and
                        // ends the loop; a pause also ends it because isPlay turns false.
                        if (count > activity.mDuration || !activity.isPlay()) {
                            count = 0;
                            activity.tv_start_time.setText("00:00");
                            return;
                        }
                        activity.setSeekBar(count);
                    } else {
                        activity.setSeekBar();
                    }
                    sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_play_location_video2;
    }

    @Override
    public void initView() {
        mVideoView = findViewById(R.id.nodePlayer);
        iv_start = findViewById(R.id.iv_start);
        rl_tv_back = findViewById(R.id.rl_tv_back);
        iv_tv_back = findViewById(R.id.iv_tv_back);
        parentLayout = findViewById(R.id.parentLayout);

        mSeekBar = findViewById(R.id.id_seek_bar);
        ll_record_show = findViewById(R.id.ll_record_show);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_start_end = findViewById(R.id.tv_start_end);
        videoLoadView = findViewById(R.id.videoLoadView);

        path = getIntent().getStringExtra("path");
        voiceType = getIntent().getStringExtra("type");
        mac = getIntent().getStringExtra("mac");
        file = getIntent().getStringExtra("file");

        // Without a path nothing can be played, so the screen closes right away; the return keeps
        // play from running on a finishing activity.
        if (TextUtils.isEmpty(path)) {
            ToaskUtil.show(this, "播放地址不能为空");
            finish();
            return;
        }
        mediaSDK = new MediaSDK(this);
        play(path);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        rl_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" has no pause: the button fully stops the session or starts a new one
                // from the beginning.
                if (voiceType.equals("0")) {
                    if (isPlay()) {
                        stopPlay();
                    } else {
                        play(path);
                    }
                } else {
                    if (isPlay()) {
                        // The seek-bar progress (0 to 100) is multiplied by 10, giving a 0 to 1000
                        // value passed with control code 0; the button icon flips to the play
                        // image and the flag clears.
                        mediaSDK.MediaControl(nHandle, 0, mSeekBar.getProgress() * 10);
                        iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_play));
                        isPrepare = false;
                    } else {
                        // At progress 0 and not prepared there is no position to resume from, so
                        // the old session is stopped and a fresh Play is started; otherwise
                        // control code 1 is sent with the current scaled position.
                        if (mSeekBar.getProgress() == 0 && !isPrepare) {
                            mediaSDK.Stop(nHandle);
                            play(path);
                        } else {
                            mediaSDK.MediaControl(nHandle, 1, mSeekBar.getProgress() * 10);
                            iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_play_wait));
                            isPrepare = true;
                        }
                    }
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mDuration == 0) {
                    return;
                }
                // Maps progress back to seconds: with mDuration 120 and progress 50, time is 60
                // and the label shows "01:00".
                int time = (int) (mDuration * (progress / 100.0f));
                tv_start_time.setText(getEndTime(time));
                // Reaching the end of the bar stops playback and locks the bar; any lower progress
                // re-enables it.
                if (seekBar.getProgress() == 100) {
                    mSeekBar.setEnabled(false);
                    stopPlay();
                } else {
                    mSeekBar.setEnabled(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Type "0" streams are never positioned by the SDK, so releasing the thumb only
                // sends control code 5 for other types, with the same progress × 10 scaling as the
                // button.
                if (mDuration == 0 && !isPlay()) {
                    return;
                }
                if (voiceType.equals("0")) {
                    return;
                }
                int progress = seekBar.getProgress() * 10;
                mediaSDK.MediaControl(nHandle, 5, progress);
            }
        });
        parentLayout.setOnClickListener(v -> {
            // While playing, a tap toggles the controls, and showing them schedules the auto-hide;
            // hiding them early cancels that pending message. When stopped, the controls are
            // always shown.
            if (isPlay()) {
                if (ll_record_show.getVisibility() == View.GONE) {
                    ll_record_show.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(0, 3500);
                } else {
                    ll_record_show.setVisibility(View.GONE);
                    hideSystemNavigationBar();
                    mHandler.removeMessages(0);
                }
            } else {
                ll_record_show.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view, int flag) {

    }

    public boolean isPlay() {
        return isPrepare;
    }

    public void play(String path) {
        // The loading spinner stays up until the first code 23 event (bitrate or a positive
        // position) hides it, or a code 22 failure closes the screen.
        videoLoadView.setVisibility(View.VISIBLE);
        startPlay(path);
    }

    private void startPlay(String path) {
        if (voiceType.equals("0")) {
            // 将 Base64 编码后的令牌作为 Authorization 参数附加到地址上
            String encodedToken = "";
            // Reads the stored login token under the key "tocket" from shared preferences,
            // defaulting to an empty string.
            String token = SharedPreUtil.getString(getContext(), "tocket", "");
            try {
                encodedToken = Base64.encodeToString(token.getBytes("utf-8"), Base64.DEFAULT);
                // Base64 without line breaks on both branches, so the token stays on one line in
                // the query string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    encodedToken = java.util.Base64.getEncoder().encodeToString(token.getBytes("utf-8"));
                else
                    encodedToken = Base64.encodeToString(token.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Requires the path to contain ".notReplay"; everything from its last occurrence on is
            // replaced, so "host/a.notReplay" becomes "host/a?Authorization=" followed by the
            // encoded token.
            path = path.substring(0, path.lastIndexOf(".notReplay")) + "?Authorization=" + encodedToken;
        }
        // Play returns the session handle synchronously; the callbacks below are later invoked by
        // the SDK.
        nHandle = mediaSDK.Play(path, mVideoView, true, 2, 5000, "", mac, false, false, new MediaSDK.Callback() {
            @Override
            public void onResult(int i, int result) {
                // The result is re-posted from a new thread after a 200 ms pause; result 0 is sent
                // as code 21 and any other value as code 22, both handled in the EventBus
                // subscriber.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (result == 0) {
                            EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 21, result));
                        } else {
                            EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 22, result));
                        }
                    }
                }).start();

                LogUtil.i("qqqqqqqqqqqqqqqq + " + result);
            }

            @Override
            public void onStatusChanged(int i, int status) {
                LogUtil.i("wwwwwwwwwwwwwwwww + " + status);
            }

            @Override
            public void onBitrateChanged(int i, int bitrate) {
                LogUtil.i("kkkkkkkkkkkkkkkkkkkkkkkk + " + bitrate);
                EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 23, bitrate));
            }

            @Override
            public void onNetStatus(int i, int i1) {

            }

            @Override
            public void onResolutionChanged(int i, int i1, int i2) {

            }

            @Override
            public void onDownloadPlayPosChanged(int i, int i1) {

            }

            @Override
            public void onPosChanged(int i, int pos) {
                LogUtil.i("eeeeeeeeeeeeeeeeeeee + " + pos);
                // Only positive positions are forwarded, and with the same code 23 as a bitrate
                // change, so either one can dismiss the loading spinner.
                if (pos > 0) {
                    EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 23, pos));
                }
            }
        });
        // Playing state and keep-screen-on are set only when a handle was obtained; a failed Play
        // leaves the previous state untouched.
        if (nHandle != -1) {
            iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ipc_play_wait));
            isPrepare = true;
            mVideoView.setKeepScreenOn(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing all pending messages stops the tick and auto-hide loops from touching views
        // after the activity is destroyed.
        mHandler.removeMessages(1);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops the session; returning shows a stopped player with the seek bar
        // reset.
        stopPlay();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        // Events carrying no object are ignored.
        if (anyEventType.getObj() == null) {
            return;
        }
        String cmd = anyEventType.getCmd();
        switch (cmd) {
            case "ipc_update_bitrate":
                if (anyEventType.getCode() == 21) {
                    mDuration = (int) mediaSDK.GetFileTotalTime(nHandle);
                    // When the SDK reports no usable length for type "0", the fallback is 30
                    // seconds if no file extra was passed; otherwise the file string is split on
                    // "&" and parts 1 and 2 go to TimeUtil.getSecend2, so it needs at least three
                    // parts.
                    if (voiceType.equals("0") && mDuration <= 0) {
                        if (tv_start_end != null) {
                            if (file == null) mDuration = 30;
                            else {
                                String[] fileSplit = file.split("&");
                                mDuration = (int) TimeUtil.getSecend2(fileSplit[1], fileSplit[2]);
                            }
                            tv_start_end.setText(TimeUtil.GetMinutes(mDuration));
                        }
                    } else {
                        if (tv_start_end != null) {
                            tv_start_end.setText(getEndTime(mDuration));
                        }
                    }
                    // Starts the one-second progress loop only after the duration is known, since
                    // both setSeekBar variants divide by it.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else if (anyEventType.getCode() == 23 && videoLoadView != null && videoLoadView.getVisibility() == View.VISIBLE) {
                    videoLoadView.setVisibility(View.GONE);
                } else {
                    // A failure event closes the screen only while the spinner is still visible,
                    // that is, before any bitrate or position event arrived.
                    if (anyEventType.getCode() == 22 && videoLoadView != null && videoLoadView.getVisibility() == View.VISIBLE) {
                        ToaskUtil.show(this, "播放失败,请重试");
                        finish();
                    }
                }
                return;
            default:
                return;
        }
    }

    public static void start(Context context, String path, String type, String mac) {
        Intent intent = new Intent(context, PlayLocalVideoActivity2.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument start, plus the file extra that the duration fallback reads when
     * the SDK gives no length.
     */
    public static void start(Context context, String path, String type, String mac, String file) {
        Intent intent = new Intent(context, PlayLocalVideoActivity2.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        intent.putExtra("mac", mac);
        intent.putExtra("file", file);
        context.startActivity(intent);
    }

    /**
     * 将秒数格式化为 分:秒 或 时:分:秒
     *
     * @param endTime 单位:秒
     * @return 格式化后的时间
     */
    private String getEndTime(int endTime) {
        // For 3725 seconds: hour 1, minute 2, second 5, giving "01:02:05"; for 65 seconds the hour
        // part is dropped and the result is "01:05".
        int hour = endTime / 3600;
        int minute = endTime / 60 % 60;
        int second = endTime % 60;
        String endHourText = hour + "";
        String endMinuteText = minute + "";
        String endSecondText = second + "";
        if (hour < 10) {
            endHourText = "0" + hour;
        }
        if (minute < 10) {
            endMinuteText = "0" + minute;
        }
        if (second < 10) {
            endSecondText = "0" + second;
        }
        if (hour <= 0) {
            return endMinuteText + ":" + endSecondText;
        }
        return endHourText + ":" + endMinuteText + ":" + endSecondText;
    }

    /**
     * Resets the button, labels, bar and counter before stopping the session, and removes the tick
     * so the loop cannot restart the counter afterwards.
     */
    private void stopPlay() {
        iv_start.setImageResource(R.mipmap.ic_ipc_play);
        tv_start_time.setText("00:00");
        mSeekBar.setProgress(0);
        mHandler.setCount(0);
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mediaSDK.Stop(nHandle);
        isPrepare = false;
        mVideoView.setKeepScreenOn(false);
    }

    private void setSeekBar(int curTime) {
        if (mDuration <= 0) {
            return;
        }
        // With curTime 15 and mDuration 60 the ratio is 0.25 and the bar is set to 25.
        float progress = (curTime) / (float) mDuration;
        float finalProgress = progress * 100;
        Logger.d("Logger", "IpcDetailsFullActivity_log:setSeekBar: " + progress + "," + finalProgress);
        mSeekBar.setProgress((int) finalProgress);
        tv_start_time.setText(TimeUtil.GetMinutes(curTime));
    }

    private void setSeekBar() {
        // Position comes from the SDK here, and the label is capped at mDuration so it never shows
        // more than the total.
        this.curTime = (int) mediaSDK.GetFileCurrentTime(nHandle);
        float progress = ((float) curTime / (float) mDuration) * 100;
        if (mSeekBar == null) {
            return;
        }
        mSeekBar.setProgress((int) progress);
        tv_start_time.setText(getEndTime(curTime > mDuration ? mDuration : curTime));
    }

    /*
        隐藏底部虚拟导航栏
     */
    private void hideSystemNavigationBar() {
        // API levels 12 to 18 only hide the navigation bar; 19 and up use the full immersive flag
        // set and also hide the controls; 11 and below do nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            ll_record_show.setVisibility(View.GONE);
        }
    }
}
