/*
 * Plays the incoming-intercom ringtone (R.raw.plus_call_in), driven by start intents with the
 * MUSIC_PLAY or MUSIC_STOP action. One MediaPlayer lives in a field: it is created lazily on play,
 * and it is released and set back to null on stop or when the service is destroyed. On Android O
 * and later, play also puts the service in the foreground with a notification. Tapping that
 * notification opens the main activity with the push's pushType, content and extras.
 */
package com.welbefen.ajjyplusproject.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.activity.AjjyPlusMainActivity;
import com.welbefen.call.utlis.OpenPushNoticeUtils;

@SuppressLint("Registered")
public class PlayMusicService extends Service {
    public String logTag = "播放音乐";
    public static final String ACTION_PLAY_MUSIC = "MUSIC_PLAY";
    public static final String ACTION_STOP_MUSIC = "MUSIC_STOP";
    /**
     * Null means no player exists; every release below is followed by resetting this to null, so
     * the next play builds a fresh one.
     */
    public MediaPlayer mediaPlayer = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cleanup as the stop action, so a service destroyed while ringing does not leave the
        // player holding audio resources.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent or an intent with no action does nothing.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_PLAY_MUSIC)) {
                // 前台服务通知
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent pushIntent = new Intent(getApplicationContext(), AjjyPlusMainActivity.class);
                    pushIntent.putExtra("pushType", intent.getStringExtra("pushType"));
                    pushIntent.putExtra("content", intent.getStringExtra("content"));
                    pushIntent.putExtra("extras", intent.getStringExtra("extras"));
                    // Request code 0x59 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // overwrites its extras, so the notification always opens with the latest
                    // push's data.
                    PendingIntent pendingPushIntent = PendingIntent.getActivity(getApplicationContext(), 0x59, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // From API 26 background services are limited, so the service passes itself to
                    // createForeground to run with a visible notification.
                    OpenPushNoticeUtils.createForeground(getApplicationContext(), "PlusMusic", true, "通知", "新的对讲进入......", 1, pendingPushIntent, this);
                }
                if (mediaPlayer == null) {
                    // MediaPlayer.create returns null if the resource cannot be prepared, which is
                    // why the next check repeats the null test.
                    this.mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.plus_call_in);
                }
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // A play request while already ringing rewinds to the start, so a second
                        // incoming call restarts the tone from the beginning.
                        mediaPlayer.seekTo(0);
                    }
                    mediaPlayer.start();
                }
            } else if (intent.getAction().equals(ACTION_STOP_MUSIC)) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
