/*
 * Runs one incoming intercom call inside an Activity: it reads the host address, ports and ssrc
 * from the launching intent, builds the video area, and, if the call-in flag is set, rings,
 * decodes incoming H.264 video and starts a ring timeout. answer() sends the answer packet, starts
 * a 60 second talk countdown and configures the CallController for two-way audio. Every hang-up
 * path (local cancel, remote cancel broadcast, ring or talk timeout) stops streaming and releases
 * the controller, then posts message 500. Message 500 stops the keep-alive service and tells the
 * view the call is over. Timers post their ticks to signalHandler, and the "isSetup" and
 * "isCallIn" preference flags record answered and ringing state.
 */
package com.welbefen.call.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.app.common.util.LogUtil;
import app.config3.PacketTemplates;
import app.config3.PrefsStore;
import core.app.video.VideoRenderer;
import core.app.video.net.VideoReceiver;

import com.an.common.utils.AppBaseUtils;
import com.welbefen.call.control.CallController;
import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.ffmpeg.FfmpegTest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class TalkClient {
    public Activity activity;
    public String hostIp;
    public int port;
    public int udpPort;
    public int ssrc;
    public boolean callIn;
    public PrefsStore preferences;
    public CallController callController;
    public VideoReceiver receiveThread = null;
    public TimerTask answerTimerTask = null;
    public Timer answerTimer = null;
    /**
     * Seconds counted by the talk countdown, incremented only on signalHandler's thread; the call
     * ends when it reaches 60.
     */
    public long answerElapsed = 0;
    public TimerTask callInTimerTask = null;
    public Timer callInTimer = null;
    /**
     * Seconds counted while ringing unanswered, incremented on signalHandler's thread; the call
     * ends when it reaches 61.
     */
    public long callInElapsed = 0;
    public ICallView callView;
    /**
     * True once the remote side hung up or a timeout ended the call, so dispose() skips
     * broadcasting its own hang-up packet.
     */
    public boolean ended;
    public MediaPlayer mediaPlayer;
    public VideoRenderer renderer = null;
    public ImageView waitImage;
    public TextView timerText;
    public CallReceiver callReceiver;
    /**
     * Used by the talk countdown with a two-digit seconds value, e.g. 59 gives "00:59  ".
     */
    public String timerFormat = "00:%1$s  ";
    /**
     * Receives decoded-frame messages from FfmpegTest, which startStreaming registers frameHandler
     * with; what 0 and 1 carry frame data in arg1 and arg2.
     */
    public Handler.Callback frameCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //视频数据帧
                case 0:
                    // A zero arg1 skips the renderer update, but the wait image is still hidden
                    // below.
                    if (msg.arg1 != 0) {
                        renderer.updateFrame(msg.arg1, msg.arg2);
                    }
                    // The first what-0 message hides the placeholder image so the video surface
                    // shows through.
                    if (waitImage.getVisibility() == View.VISIBLE) {
                        waitImage.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (msg.arg1 != 0) {
                        // Passes FfmpegTest's static Y, U and V planes together with arg1 and
                        // arg2; this case never hides the wait image.
                        renderer.updateYuvFrame(FfmpegTest.yPlane, FfmpegTest.uPlane, FfmpegTest.vPlane, msg.arg1, msg.arg2);
                    }

                default:
                    break;
            }
            return true;
        }
    };
    public Handler frameHandler = new Handler(frameCallback);
    /**
     * Handles call-ending signals: 200 and 300 tear the call down, and 500 finishes it after a 500
     * ms delay.
     */
    public Handler.Callback signalCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //挂机超时信息
                case 200:
                    // Clears isCallIn, drops other pending 200 messages and stops the ringtone,
                    // then stops video and audio; ended stays false here.
                    resetCallState();
                    stopStreaming();
                    releaseController();
                    //终端挂断，延时500毫秒
                    signalHandler.sendEmptyMessageDelayed(500, 500);
                    System.out.println("超时自动挂机信号");
                    break;
                //主机挂断信息
                case 300:
                    // Set first so dispose() does not send a hang-up packet back to a host that
                    // already hung up.
                    ended = true;
                    resetCallState();
                    stopStreaming();
                    releaseController();
                    //终端挂断，延时500毫秒
                    signalHandler.sendEmptyMessageDelayed(500, 500);
                    System.out.println("主机挂断信号");
                    break;
                //延时执行服务
                case 500:
                    System.out.println(KeepAliveService.isServiceRunning(activity,KeepAliveService.NAME));
                    // The service is flagged as disabled through CommonUtils before it is stopped,
                    // and only when it is found running.
                    if(KeepAliveService.isServiceRunning(activity,KeepAliveService.NAME)){
                        CommonUtils.setDisableService(activity,true);
                        KeepAliveService.actionStopRequestServer(activity);
                    }
                    System.out.println(KeepAliveService.isServiceRunning(activity,KeepAliveService.NAME));
                    callView.onRemoteCancel();
                    break;
            }
            return true;
        }
    };
    public Handler signalHandler = new Handler(signalCallback);

    /**
     * Construction order matters: callController and the views (waitImage, timerText, renderer)
     * must exist before checkCallIn, because startStreaming can call answer() at once in auto-test
     * mode.
     */
    public TalkClient(Activity activity, ICallView iCallView) {
        this.activity = activity;
        this.callView = iCallView;
        Intent intent = activity.getIntent();
        // Without extras hostIp stays null and the ports and ssrc stay 0; startStreaming then
        // skips the video receiver.
        if (intent.getExtras() != null) {
            hostIp = intent.getExtras().getString("HOST_IP");
            port = intent.getExtras().getInt("PORT");
            udpPort = intent.getExtras().getInt("UDP_PORT");
            ssrc = intent.getExtras().getInt("ssrc");
        }
        callReceiver = new CallReceiver();
        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction("called.unlock");
        callFilter.addAction("called.in");
        callFilter.addAction("called.cancel");
        AppBaseUtils.registerAppReceiver(activity, callReceiver, callFilter);
        callController = new CallController(activity);
        initVideoView(iCallView.getVideoLayout());
        checkCallIn();
    }

    public void answer() {
        // isSetup is set by startAnswerCountdown, so a second answer or an answer from unlock() is
        // ignored.
        if (preferences.loadBoolean("isSetup")) {
            LogUtil.logWarn("TalkClient", "had answer");
            return;
        }
        LogUtil.logWarn("TalkClient", "answer...");
        // Sends the answer packet, waits 500 ms and switches the timer to the talk countdown
        // before audio is configured.
        startAnswerCountdown();
        callController.setSpeakerOn(false);
        callController.reset();
        callController.setHostIp(hostIp);
        callController.setSendEnabled(true);
        callController.setHostIp(callController.getLocalIp());
        // The same UDP port is used as both remote and local port.
        callController.setRemotePort(udpPort);
        callController.setLocalPort(udpPort);
        callController.setMuted(false);
        callController.setSsrc(ssrc);
        callController.setReceiveEnabled(true);
        callController.setEchoCancel(true);
        callController.setAudioEnabled(true);
        callController.start();
        callController.setSpeakerOn(true);
    }

    /**
     * Local hang-up: clears both flags, broadcasts the hang-up packet, stops media and the talk
     * timer, then posts 500 to finish like the remote paths do. ended is not set, so a later
     * dispose() broadcasts the hang-up packet as well.
     */
    public void cancel() {
        signalHandler.removeMessages(200);
        preferences.saveBoolean("isCallIn", false);
        preferences.saveBoolean("isSetup", false);
        Intent hangUpIntent = new Intent();
        hangUpIntent.setAction("com.welbefen.call.SENDCMD");
        hangUpIntent.putExtra("cmd", PacketTemplates.hangUpPacket);
        activity.sendBroadcast(hangUpIntent);
        stopRingtone();
        stopStreaming();
        if (answerTimer != null) {
            answerTimer.cancel();
            answerTimer = null;
        }
        if (answerTimerTask != null) {
            answerTimerTask.cancel();
            answerTimerTask = null;
        }
        releaseController();
        signalHandler.sendEmptyMessageDelayed(500, 500);
    }

    /**
     * Final teardown. It removes pending 200 and 300 messages so a late signal cannot touch
     * released objects, unregisters the receiver, destroys the controller and cancels both timers.
     */
    public void dispose() {
        signalHandler.removeMessages(200);
        signalHandler.removeMessages(300);
        callIn = false;
        activity.unregisterReceiver(callReceiver);
        CommonUtils.setCallIn(activity, false);
        callController.destroy();
        // ended is true only after a remote cancel or a timeout; in every other case the host is
        // told the call is ending.
        if (!ended) {
            Intent intent = new Intent();
            intent.setAction("com.welbefen.call.SENDCMD");
            intent.putExtra("cmd", PacketTemplates.hangUpPacket);
            activity.sendBroadcast(intent);
        }
        // preferences is normally already set by checkCallIn during construction; the null check
        // only guards against that not having happened.
        if (preferences == null) {
            preferences = new PrefsStore(activity);
        }
        preferences.saveBoolean("isSetup", false);
        preferences.saveBoolean("isCallIn", false);
        setSpeaker(false);
        if (callInTimerTask != null) {
            callInTimerTask.cancel();
            callInTimerTask = null;
        }
        if (callInTimer != null) {
            callInTimer.cancel();
            callInTimer = null;
        }
        stopStreaming();
        stopRingtone();

        if (answerTimer != null) {
            answerTimer.cancel();
            answerTimer = null;
        }
        if (answerTimerTask != null) {
            answerTimerTask.cancel();
            answerTimerTask = null;
        }
    }

    public boolean isSpeaker() {
        return callController.isSpeakerOn();
    }

    public void setSpeaker(boolean on) {
        callController.setSpeakerOn(on);
    }

    /**
     * Answers first if the call is not yet set up, so the door unlocks even from the ringing
     * state; the result comes back later as a "called.unlock" broadcast.
     */
    public void unlock() {
        if (!preferences.loadBoolean("isSetup")) {
            callView.onAnswer();
            answer();
            // Blocks the calling thread for 500 ms after answering, before the unlock packet goes
            // out.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.welbefen.call.SENDCMD");
        intent.putExtra("cmd", PacketTemplates.unlockPacket);
        activity.sendBroadcast(intent);
    }

    /**
     * Reads the call-in flag from CommonUtils and guarantees preferences is non-null for all later
     * methods.
     */
    private void checkCallIn() {
        callIn = CommonUtils.getCallIn(activity);
        if (preferences == null) {
            preferences = new PrefsStore(activity);
        }
        // An incoming call starts ringing and video right away; without one the view is told
        // immediately that the call is cancelled.
        if (callIn) {
            startStreaming();
            if (callInTimerTask != null) {
                callInTimerTask.cancel();
                callInTimerTask = null;
            }
            if (callInTimer != null) {
                callInTimer.cancel();
                callInTimer = null;
            }
            // The task runs on the Timer's thread and posts its work, so the counter and
            // controller are only touched on signalHandler's thread.
            callInTimerTask = new TimerTask() {
                @Override
                public void run() {
                    signalHandler.post(new Runnable() {
                        public void run() {
                            callInElapsed++;
                            // The first tick runs 1 s after scheduling, so the 61st tick, about 61
                            // s in, ends an unanswered call.
                            if (callInElapsed >= 61) {
                                ended = true;
                                releaseController();
                                //延时500毫秒
                                signalHandler.sendEmptyMessageDelayed(500, 500);
                            }
                        }
                    });
                }
            };
            // A daemon timer so it never keeps the process alive on its own.
            callInTimer = new Timer(true);
            callInTimer.schedule(callInTimerTask, 1000, 1000);
        } else {
            callView.onRemoteCancel();
        }
    }


    /**
     * Synchronized with stopRingtone so the two never act on mediaPlayer at the same time; any
     * player left from an earlier call is released first.
     */
    private synchronized void playRingtone() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        AssetFileDescriptor fd = null;
        try {
            fd = activity.getAssets().openFd("call_in.ogg");
            mediaPlayer = new MediaPlayer();
            // The asset is stored inside the APK, so the descriptor's start offset and length
            // select the file's bytes.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Restarting the player on completion loops the ringtone until stopRingtone releases
            // it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The descriptor is closed once prepare() has run, including when loading fails with
            // an IOException.
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops the ring timeout first, so it cannot end a call that is now being answered.
     */
    private void startAnswerCountdown() {
        if (callInTimerTask != null) {
            callInTimerTask.cancel();
            callInTimerTask = null;
        }
        if (callInTimer != null) {
            callInTimer.cancel();
            callInTimer = null;
        }

        Intent answer_device_intent = new Intent();
        answer_device_intent.setAction("com.welbefen.call.SENDCMD");
        answer_device_intent.putExtra("cmd", PacketTemplates.answerPacket);
        activity.sendBroadcast(answer_device_intent);
        // Gives the answer packet 500 ms before local call state changes; this sleeps the calling
        // thread.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Runs before isSetup is set because resetCallState keeps isSetup when preferences already
        // exists, clearing only isCallIn.
        resetCallState();
        preferences.saveBoolean("isSetup", true);
        if (answerTimerTask != null) {
            answerTimerTask.cancel();
            answerTimerTask = null;
        }
        if (answerTimer != null) {
            answerTimer.cancel();
            answerTimer = null;
        }
        // Shows "00:59  " at once, before the first tick arrives 1 s later.
        timerText.setText(String.format(timerFormat, 59));

        answerTimerTask = new TimerTask() {
            @Override
            public void run() {
                signalHandler.post(new Runnable() {
                    public void run() {
                        // At 60 ticks the call ends like a remote timeout, with ended set so
                        // dispose() sends no hang-up packet.
                        answerElapsed++;
                        if (answerElapsed >= 60) {
                            ended = true;
                            releaseController();
                            //延时500毫秒
                            signalHandler.sendEmptyMessageDelayed(500, 500);
                        } else {
                            // Adding 100 gives a three-digit number so substring(1) yields two
                            // zero-padded digits: answerElapsed 1 gives 158 and shows "58",
                            // answerElapsed 55 gives 104 and shows "04".
                            timerText.setText(String.format(timerFormat, String.valueOf(159 - answerElapsed).substring(1)));
                        }
                    }
                });
            }
        };
        answerTimer = new Timer(true);
        answerTimer.schedule(answerTimerTask, 1000, 1000);
    }

    /**
     * Order: ringtone, then decoder set-up with frameHandler as its callback, then a fresh
     * receiver thread. An empty hostIp returns after the ringtone and decoder have started, with
     * no video receiver.
     */
    private void startStreaming() {
        if (preferences == null) {
            preferences = new PrefsStore(activity);
        }
        playRingtone();
        // The decoder must be initialised and given its callback handler before the receiver
        // thread can start delivering data.
        FfmpegTest.h264DecodeInit();
        FfmpegTest.setCallbackHandler(frameHandler);
        FfmpegTest.setDecoding(true);
        if (receiveThread != null) {
            receiveThread.close();
            receiveThread = null;
        }
        // Any previous receiver is closed first, so at most one VideoReceiver runs.
        if (TextUtils.isEmpty(hostIp)) {
            return;
        }
        receiveThread = new VideoReceiver(hostIp, port, activity);
        receiveThread.setDaemon(true);
        receiveThread.start();

        // Auto-test mode answers immediately, which relies on timerText and callController already
        // existing.
        if (CommonUtils.getAutoTestMode(activity)) {
            answer();
            CommonUtils.setAutoTestHistory(activity);
        }
    }

    /**
     * Synchronized on the client like playRingtone; a second call does nothing because mediaPlayer
     * is already null.
     */
    private synchronized void stopRingtone() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Clears the ringing flag, drops pending 200 timeout messages and stops the ringtone.
     */
    private void resetCallState() {
        // Both flags are cleared only when preferences has to be created here; the usual branch
        // below keeps isSetup.
        if (preferences == null && activity != null) {
            preferences = new PrefsStore(activity);
            preferences.saveBoolean("isCallIn", false);
            preferences.saveBoolean("isSetup", false);
        } else if (preferences != null) {
            preferences.saveBoolean("isCallIn", false);
        }
        if (signalHandler != null) {
            signalHandler.removeMessages(200);
        }
        stopRingtone();
    }

    /**
     * Stops and releases the CallController; dispose() still calls destroy() on it later.
     */
    private void releaseController() {
        callController.stop();
        callController.release();
    }

    /**
     * Rebuilds the layout contents: a GL surface, a centred wait image and a countdown label
     * anchored to the surface.
     */
    private void initVideoView(RelativeLayout layout) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layout.removeAllViews();
        GLSurfaceView surfaceView = new GLSurfaceView(activity);
        surfaceView.setEGLContextClientVersion(2);
        // Id 1 lets the timer label's ALIGN_BOTTOM and ALIGN_RIGHT rules place it at the surface's
        // bottom-right corner.
        surfaceView.setId(1);
        layout.addView(surfaceView);
        waitImage = new ImageView(activity);
        // Converts 100 dp to pixels for the square wait image.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
        loadAssetImage(waitImage, "call_wait.png");
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageParams.height = imageParams.width = (int) size;
        layout.addView(waitImage, imageParams);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        textParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);
        textParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);
        timerText = new TextView(activity);
        timerText.setTextColor(Color.WHITE);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        layout.addView(timerText, textParams);
        int width = dm.widthPixels;
        // Keeps a 352:288 aspect at full screen width; a 1080 px wide screen gives 1080 * 288 /
        // 352 = 883 px of height after integer division.
        int height = width * 288 / 352;
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(width, height);
        videoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The renderer is created only once, and the surface gets its size and renderer only in
        // that branch.
        if (renderer == null) {
            renderer = new VideoRenderer(null, surfaceView, width, height);
            surfaceView.setRenderer(renderer);
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            surfaceView.setLayoutParams(videoParams);
        }
    }

    /**
     * Loads a drawable from the assets through the view's own context; if the asset can't be read
     * the image stays empty and the stream is still closed.
     */
    private void loadAssetImage(ImageView view, String fileName) {
        InputStream picStream = null;
        try {
            picStream = view.getContext().getAssets().open(fileName);
            view.setImageDrawable(Drawable.createFromStream(picStream, null));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (picStream != null) {
                try {
                    picStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops video: drops queued YUV frame messages, turns off decoding and closes the receiver
     * thread; pending what-0 messages are not removed.
     */
    private void stopStreaming() {
        if (frameHandler != null) {
            frameHandler.removeMessages(1);
        }
        if (FfmpegTest.callbackHandler != null) {
            FfmpegTest.callbackHandler.removeMessages(1);
        }
        // Turning off decoding stops FfmpegTest from producing frames; the receiver is closed
        // after that.
        FfmpegTest.setDecoding(false);
        if (receiveThread != null) {
            receiveThread.close();
            receiveThread = null;
        }
    }

    /**
     * Inner class so it can reach signalHandler and callView; the constructor registers it for the
     * call actions.
     */
    public class CallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears isCallIn through a PrefsStore built on the receiver's context, then lets
            // handler message 300 do the teardown on signalHandler's thread.
            if ("called.cancel".equals(intent.getAction())) {
                PrefsStore preferences = new PrefsStore(context);
                preferences.saveBoolean("isCallIn", false);
                if (activity != null) {
                    signalHandler.sendEmptyMessage(300);
                }
            } else if ("called.unlock".equals(intent.getAction())) {
                // A missing "status" extra counts as 0, so only an explicit 1 reports a successful
                // unlock.
                int code = intent.getIntExtra("status", 0);
                if (code == 1) {
                    callView.onUnlockCallback(true);
                } else {
                    callView.onUnlockCallback(false);
                }
            }
        }
    }
}
