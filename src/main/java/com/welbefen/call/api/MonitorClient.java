/*
 * Shows a remote video stream inside the RelativeLayout supplied by IMonitorView, with a 15-second
 * on-screen countdown. startPlayback starts a VideoStreamClient thread and FFmpeg decoding.
 * Decoded frames come back as messages to yuvRcvHandlerSet, which feeds YuvRenderer. The stream's
 * onConnect, onGetVideo and onClose callbacks drive the wait icon and two timers; both timers end
 * by calling monitorView.onRemoteCancel. StopVideo tears down the stream, decoder messages and
 * timers. mediaThread, timer, countdownTask and elapsedSeconds are shared between these paths.
 */
package com.welbefen.call.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.video.render.YuvRenderer;
import app.video.stream.VideoStreamClient;

import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.ffmpeg.FfmpegTest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MonitorClient implements VideoStreamClient.StreamListener {

    public Activity activity;
    public IMonitorView monitorView;

    public OnTimeListener onTimeListener;
    public VideoStreamClient mediaThread;
    public TimerTask countdownTask;
    public YuvRenderer renderer;
    public TextView timeText;
    public ImageView waitImageView;

    /**
     * Counts countdown ticks since video arrived; reset to 0 by StopVideo and startPlayback, and
     * playback stops once it reaches 16.
     */
    public int elapsedSeconds;
    /**
     * The %1$s slot always receives a two-character string, so the text reads like a
     * minutes:seconds clock with trailing spaces.
     */
    public String timeFormat = "00:%1$s  ";
    public boolean showTime = true;
    public MonitorClient(Activity context, IMonitorView monitorView) {
        activity = context;
        this.monitorView = monitorView;
        // Builds the views here, so timeText and waitImageView exist before setShowTime or any
        // stream callback touches them.
        initLayout(monitorView.getVideoLayout());
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        if (this.showTime) {
            timeText.setVisibility(View.VISIBLE);
        } else {
            // Uses INVISIBLE rather than GONE, so the text keeps its place in the layout while
            // hidden.
            timeText.setVisibility(View.INVISIBLE);
        }
    }

    public void StopVideo() {
        // Only pending messages with what == 1 (YUV frames) are dropped from both handlers; what
        // == 0 messages already queued are still delivered.
        if (yuvRcvHandlerSet != null) {
            yuvRcvHandlerSet.removeMessages(1);
        }
        Handler handler = FfmpegTest.handler;
        if (handler != null) {
            handler.removeMessages(1);
        }
        FfmpegTest.setDecoding(false);
        if (mediaThread != null) {
                mediaThread.stopStream();
                mediaThread = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Resetting the count lets a later playback start its countdown from 15 again.
        elapsedSeconds = 0;
    }

    public void startMedia(String sid) {
        startMedia(CommonUtils.getDebugServer(activity), sid);
    }

    public void startMedia(String host, String sid) {
        // A null or empty device id shows a toast and starts nothing.
        if (sid == null || "".equals(sid)) {
            Toast.makeText(activity,"未指定监视设备",Toast.LENGTH_LONG).show();
            return;
        }
        // Appends the proxy servlet path only when it is absent, so a host that already ends in
        // "/proxyserver/ProxyServlet" is used as is.
        if (!host.endsWith("/proxyserver/ProxyServlet")) {
            host += "/proxyserver/ProxyServlet";
        }
        // Passes the full URL with a null host and port 0; the host/port overload below does the
        // reverse.
        startPlayback(host, null, 0, sid);
    }
    @Override
    public void onClose(int code) {
        // Stream callbacks may arrive off the UI thread, so view changes and the cancel notice are
        // posted with runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StopVideo();
                waitImageView.setVisibility(View.INVISIBLE);
                monitorView.onRemoteCancel();
            }
        });

    }

    @Override
    public void onConnect() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitImageView.setVisibility(View.VISIBLE);
            }
        });
        // Starts a one-shot 10-second watchdog: if onGetVideo does not replace this timer in time,
        // the view is told the remote side cancelled.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        monitorView.onRemoteCancel();
                    }
                });
            }
        }, 10000);
    }
    /**
     * Holds either the 10-second connect watchdog or the 1-second countdown; each new schedule
     * cancels the previous one first.
     */
    public Timer timer;
    @Override
    public void onGetVideo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showTime) {
                    // String.format(timeFormat, 15) gives "00:15  ", the first value shown before
                    // any tick.
                    timeText.setText(String.format(timeFormat, 15));
                }
                if (onTimeListener != null) {
                    onTimeListener.onTimeTick(String.format(timeFormat, 15));
                }
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(true);
                // Replaces the connect watchdog with the countdownTask built in startPlayback; it
                // fires every second, starting one second from now.
                timer.schedule(countdownTask, 1000, 1000);
            }
        });
    }

    public void startMedia(String host, int port, String serial) {
        startPlayback(null, host, port, serial);
    }

    @SuppressLint("ResourceType")
    private void initLayout(RelativeLayout parent) {
        // 根据屏幕分辨率调整显示
        int windowWidth;
        // Reads the display's width in pixels; it later sets the size of the video area.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;

        // 清空父布局
        parent.removeAllViews();

        // 三维图形区域
        GLSurfaceView gLView = new GLSurfaceView(activity);
        // Requests an OpenGL ES 2 context. The fixed id 1 lets timeText align to the bottom-right
        // corner of this view.
        gLView.setEGLContextClientVersion(2);
        gLView.setId(1);
        parent.addView(gLView);

        // 等待播放图标
        waitImageView = new ImageView(activity);
        // Converts 100 dp to pixels for a square wait icon centered in the parent.
        int waitSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
        loadAssetImage(waitImageView, "call_wait.png");
        RelativeLayout.LayoutParams waitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        waitParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        waitParams.width = waitParams.height = waitSize;
        waitImageView.setVisibility(View.INVISIBLE);
        parent.addView(waitImageView, waitParams);

        // 倒计时提示位置信息
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.ALIGN_BOTTOM, gLView.getId());
        timeParams.addRule(RelativeLayout.ALIGN_RIGHT, gLView.getId());

        // 倒计时提示
        timeText = new TextView(activity);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        parent.addView(timeText, timeParams);

        // 设置Video布局
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(windowWidth,
                windowWidth * 288 / 352);
        videoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The renderer and the video layout params are set only when no renderer exists yet.
        if (renderer == null) {
            renderer = new YuvRenderer(null, gLView, windowWidth, windowWidth * 288 / 352);
            gLView.setRenderer(renderer);
            gLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            gLView.setLayoutParams(videoParams);
        }
    }
    private void loadAssetImage(ImageView imageView, String fileName) {
        InputStream in = null;
        try {
            in = imageView.getContext().getAssets().open(fileName);
            Drawable drawable = Drawable.createFromStream(in, null);
            imageView.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream in finally, so it is released whether decoding succeeded or threw.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Handler yuvRcvHandlerSet = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A what == 0 message hides the wait icon on the first frame. When arg1 is non-zero it
            // calls updateFrame with arg1 and arg2.
            if (msg.what == 0) {
                if (waitImageView.getVisibility() == View.VISIBLE) {
                    waitImageView.setVisibility(View.GONE);
                }
                if (msg.arg1 != 0) {
                    renderer.updateFrame(msg.arg1, msg.arg2);
                }
            } else if (msg.what == 1) {
                // A what == 1 message renders FfmpegTest's static Y, U and V buffers, passing arg1
                // and arg2, when arg1 is non-zero.
                if (msg.arg1 != 0) {
                    renderer.updateYuv(FfmpegTest.yData, FfmpegTest.uData, FfmpegTest.vData, msg.arg1, msg.arg2);
                }
            }
            // Returning true marks every message as handled, whatever its what value.
            return true;
        }
    });

    private void startPlayback(String fullUrl, String host, int port, String serial) {
        // Sets up the decoder and routes its output to yuvRcvHandlerSet before any stream data can
        // arrive.
        FfmpegTest.h264DecodeInit();
        FfmpegTest.setHandler(yuvRcvHandlerSet);
        FfmpegTest.setDecoding(true);
        // Stops any earlier stream and countdown, so only one playback runs at a time.
        if (mediaThread != null) {
            mediaThread.stopStream();
            mediaThread = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        elapsedSeconds = 0;
        mediaThread = new VideoStreamClient(fullUrl, serial);
        mediaThread.setDaemon(true);
        mediaThread.setListener(this);
        mediaThread.setServer(host, port);
        mediaThread.start();
        // Created here but only scheduled in onGetVideo, once video actually arrives.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick increments the count first, so the 16th tick stops playback
                        // after "00:00" was shown on the 15th.
                        if (++elapsedSeconds >= 16) {
                            StopVideo();
                            monitorView.onRemoteCancel();
                            return;
                        }
                        if (onTimeListener != null) {
                            // 115 - elapsedSeconds always has three digits, and dropping the first
                            // one yields a zero-padded two-digit value. For example, tick 1 gives
                            // "114" → "14", tick 9 gives "106" → "06", and tick 15 gives "100" →
                            // "00".
                            onTimeListener.onTimeTick(String.format(timeFormat, String.valueOf(115 - elapsedSeconds).substring(1)));
                        }
                        if (showTime) {
                            timeText.setText(String.format(timeFormat, String.valueOf(115 - elapsedSeconds).substring(1)));
                        }
                    }
                });
            }
        };
    }
}
