/*
 * Builds and posts Android notifications from settings held in this instance's public fields. On
 * Android O and above, the constructor registers a channel whose id is CHANNEL_ID plus a random
 * suffix stored in value, and the channel's sound comes from the "alarmMusicType" preference.
 * Later builds on the same instance post to that id. The chainable setters fill the fields.
 * getNotification, sendNotification or sendNotificationCompat then turn them into a Notification
 * and OR in any extra flags; the two send methods also post it under the caller's id through the
 * lazily fetched NotificationManager. On O and above, getNotification and sendNotification use the
 * platform builder and ignore progress, while sendNotificationCompat always goes through
 * NotificationCompat.
 */
package com.norvivik.smarthome.common.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.norvivik.smarthome.R;

import java.util.Random;

/**
 * 通知栏工具类
 */
public class NotificationUtils extends ContextWrapper {

    public static final String CHANNEL_ID = "default";
    public static final String CHANNEL_NAME = "Default_Channel";

    /**
     * Filled in by getManager on first use and reused after that, so it stays null until then.
     */
    public NotificationManager mManager;
    /**
     * Extra bits ORed into Notification.flags after the build; null or an empty array adds
     * nothing.
     */
    public int[] flags;
    /**
     * Random suffix from 0 to 99 for the channel id, set in createNotificationChannel. It stays 0
     * below O, where no channel is made.
     */
    public int value = 0;
    public boolean ongoing = false; // 设置通知是否持久（静态布尔值，一旦用户点击”Clear…”操作，通知就会被清除）

    public RemoteViews remoteViews = null;
    public PendingIntent intent = null;
    public String ticker = "";
    public int priority = Notification.PRIORITY_DEFAULT;
    public boolean onlyAlertOnce = false;
    /**
     * 0 means unset: the builders call setWhen only for a nonzero time.
     */
    public long when = 0;
    public Uri sound = null;
    /**
     * Channel-level sound picked from the stored preference; it is separate from sound, which is
     * applied to each notification.
     */
    public Uri sType = null;
    /**
     * 0 leaves the builder defaults untouched; any other value is passed to setDefaults.
     */
    public int defaults = 0;
    public long[] pattern = null;

    /**
     * 创建对象
     *
     * @param context
     * @param type    为 0 时通知渠道不响铃
     */
    public NotificationUtils(Context context, int type) {
        super(context);
        // A channel is built on every construction, so each instance registers its own id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().getNotificationChannels().clear();
            // Must run before any build, because both builders post to CHANNEL_ID + value.
            createNotificationChannel(type);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(int type) {
        int channelSound = SharedPreUtil.getInt(this, "alarmMusicType", 0);
        if (channelSound == 1){
            sType =  Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push1);
        }else if (channelSound == 2) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push2);
        } else if (channelSound == 3) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push3);
        }else if (channelSound == 4) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push4);
        }else if (channelSound == 5) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push5);
        }else if (channelSound == 6) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push6);
        }else if (channelSound == 7) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push7);
        }else if (channelSound == 8) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push8);
        }else if (channelSound == 9) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.push9);
        }else if (channelSound == 10) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.audio_like);
        }else if (channelSound == 11) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.beep);
        }else if (channelSound == 12) {
            sType = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.shake);
        }else {
            sType = null;
        }
        Random r = new Random();
        // nextInt(100) yields 0 to 99, so ids run from "default0" to "default99", and two
        // instances can draw the same suffix and share one channel id.
        value = r.nextInt(100);
        String id = CHANNEL_ID + value;

        NotificationChannel channel = new NotificationChannel(id, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.canBypassDnd();//可否绕过，请勿打扰模式
        channel.enableLights(true);//闪光 屏幕唤醒
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
        channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
        channel.canShowBadge();//桌面长按显示通知
        channel.enableVibration(false);//是否允许震动
        channel.getAudioAttributes();//获取系统通知响铃声音的配置
        channel.getGroup();//获取通知渠道组
        channel.setBypassDnd(true);//设置可绕过 请勿打扰模式
        channel.setVibrationPattern(new long[]{0});  //设置震动模式

        channel.shouldShowLights();//是否会闪光
        // Type 0 makes the channel silent whatever the preference says. Otherwise the custom sound
        // is applied only when sType resolved above; if it did not, setSound is not called at all.
        if (type == 0){
            channel.setSound(null, null);
        }else {
            if (sType != null) {
                //自定义响铃声音
                channel.setSound(sType, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
        }

        getManager().createNotificationChannel(channel);

    }

    /**
     * 清除所有通知栏
     */
    public void clearNotification() {
        getManager().cancelAll();
    }

    /**
     * 获取 NotificationManager
     */
    public NotificationManager getManager() {
        // Lazy lookup; every later call returns the cached manager.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * 创建通知
     *
     * @param chanString 通知栏标题
     * @param content    通知栏内容
     * @param iconId     设置通知的图标
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification.Builder getChannelNotification(String chanString, String content, int iconId) {
        // Posts to the suffixed id registered in the constructor, as getNotificationCompat does.
        Notification.Builder notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID + value)
                .setContentTitle(chanString)//通知栏标题
                .setContentText(content) //通知栏内容
                .setSmallIcon(iconId)//小图标
                .setOngoing(ongoing)//设置通知是否持久
                .setPriority(priority)//优先级
                .setOnlyAlertOnce(onlyAlertOnce)//设置只响一次
                .setAutoCancel(true);

        // A RemoteViews layout takes the place of the standard title and text layout.
        if (remoteViews != null) {
            notification.setContent(remoteViews);
        }
        if (intent != null) {
            notification.setContentIntent(intent);
        }
        // A null or empty ticker is skipped.
        if (ticker != null && ticker.length() > 0) {
            notification.setTicker(ticker);
        }
        if (when != 0) {
            notification.setWhen(when);
        }
        // sound, defaults and pattern are applied to each notification, but on O and above the
        // channel's own sound and vibration settings take precedence over them.
        if (sound != null) {
            notification.setSound(sound);
        }

        if (defaults != 0) {
            notification.setDefaults(defaults);
        }

        if (pattern != null) {
            notification.setVibrate(pattern);
        }

        return notification;
    }

    /**
     * 创建通知
     *
     * @param chanString 通知栏标题
     * @param content    通知栏内容，progress 为 0 时为进度值
     * @param iconId     设置通知的图标
     * @param progress   为 0 时显示进度条
     */
    private NotificationCompat.Builder getNotificationCompat(String chanString, String content, int iconId, int progress) {

        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //初始化builder，同时要设置所属channelId
            notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID + value);
        } else {
            notification = new NotificationCompat.Builder(getApplicationContext());
            notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        // Progress 0 turns the notification into a percent bar, so content must hold an integer or
        // Integer.parseInt throws NumberFormatException. Example: content "45" shows "45%" with
        // the bar at 45 of 100. Sound and vibration are cleared for this kind of notification.
        if (progress == 0) {
            notification.setContentText(content + "%");
            notification.setProgress(100, Integer.parseInt(content), false);
            notification.setSound(null);
            notification.setDefaults(8);
            notification.setVibrate(null);

        } else {
            // Any other progress value shows content as plain text and applies the custom sound
            // and defaults.
            notification.setContentText(content);
            if (sound != null) {
                notification.setSound(sound);
            }

            if (defaults != 0) {
                notification.setDefaults(defaults);
            }
        }
        notification.setContentTitle(chanString);//通知栏标题

        notification.setSmallIcon(iconId);//小图标
        // Overrides the priority set in the else branch above. On O and above, the channel
        // importance governs instead.
        notification.setPriority(priority);//优先级
        notification.setOnlyAlertOnce(onlyAlertOnce);//设置只响一次
        notification.setOngoing(ongoing);//设置通知是否持久（一旦用户点击Clear…按钮，通知就会被清除）

        if (remoteViews != null) {
            notification.setContent(remoteViews);
        }
        if (intent != null) {
            notification.setContentIntent(intent);
        }
        if (ticker != null && ticker.length() > 0) {
            notification.setTicker(ticker);
        }
        if (when != 0) {
            notification.setWhen(when);
        }
        // Auto-cancel removes the notification when the user taps it.
        notification.setAutoCancel(true);

        return notification;
    }

    /**
     * 获得创建的通知
     *
     * @param chanString 通知栏标题
     * @param content    通知栏内容
     * @param iconId     设置通知的图标
     * @param progress   为 0 时显示进度条
     */
    public Notification getNotification(String chanString, String content, int iconId, int progress) {
        Notification currentNotification;
        // O and above take the platform builder path, where progress has no effect; below O the
        // compat builder honours it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentNotification = this.getChannelNotification(chanString, content, iconId).build();
        } else {
            currentNotification = this.getNotificationCompat(chanString, content, iconId, progress).build();
        }


        // Example: setFlags(a, b) leaves flags equal to the built flags | a | b.
        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++) {
                currentNotification.flags |= flags[i];
            }
        }
        return currentNotification;
    }

    /**
     * 发送一个通知
     *
     * @param calssId    通知 id
     * @param chanString 通知栏标题
     * @param content    通知栏内容
     * @param iconId     设置通知的图标
     * @param progress   为 0 时显示进度条
     */
    public void sendNotification(int calssId, String chanString, String content, int iconId, int progress) {

        Notification currentNotification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentNotification = this.getChannelNotification(chanString, content, iconId).build();
        } else {
            currentNotification = this.getNotificationCompat(chanString, content, iconId, progress).build();
        }


        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++) {
                currentNotification.flags |= flags[i];
            }
        }

        // Posting again with the same calssId replaces the earlier notification.
        getManager().notify(calssId, currentNotification);
    }

    /**
     * 创建一个通知，设置prorority 用 NotificationCompat
     *
     * @param calssId    通知 id
     * @param chanString 通知栏标题
     * @param content    通知栏内容
     * @param iconId     设置通知的图标
     * @param progress   为 0 时显示进度条
     */
    public void sendNotificationCompat(int calssId, String chanString, String content, int iconId, int progress) {

        // Always uses the compat builder, so the progress-bar path works on every version; on O
        // and above it still posts to the channel id from the constructor.
        Notification currentNotification = this.getNotificationCompat(chanString, content, iconId, progress).build();

        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++) {
                currentNotification.flags |= flags[i];
            }
        }

        getManager().notify(calssId, currentNotification);
    }


    /**
     * 设置当下拉清单时要显示的内容页面
     *
     * @param remoteViews
     * @return this
     */
    public NotificationUtils setContent(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        return this;
    }

    /**
     * 设置点击要实现的操作
     *
     * @param intent
     * @return this
     */
    public NotificationUtils setContentIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * 设置默认通知效果
     *
     * @param defaults
     * @return this
     */
    public NotificationUtils setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }


    /**
     * 设置Flag
     *
     * @param flags
     * @return this
     */
    public NotificationUtils setFlags(int... flags) {
        // Calling with no arguments stores an empty array, which adds no flags.
        this.flags = flags;
        return this;
    }

    /**
     * 设置通知是否持久（静态布尔值，一旦用户点击”Clear…”操作，通知就会被清除）
     *
     * @param ongoing
     * @return this
     */
    public NotificationUtils setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    /**
     * 设置只响一次
     *
     * @param onlyAlertOnce
     * @return this
     */
    public NotificationUtils setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    /**
     * 设置优先级（–2~2）
     *
     * @param priority
     * @return this
     */
    public NotificationUtils setPriority(int priority) {
        // Passed to setPriority on both builders; on the compat path it is applied after the pre-O
        // default.
        this.priority = priority;
        return this;
    }

    /**
     * 设置提示音
     *
     * @param sound
     * @return this
     */
    public NotificationUtils setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    /**
     * 设置状态栏提示
     *
     * @param ticker
     * @return this
     */
    public NotificationUtils setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    /**
     * 设置震动
     *
     * @param pattern
     * @return this
     */
    public NotificationUtils setVibrate(long[] pattern) {
        // Only the platform builder reads this field, and a null pattern means it skips
        // setVibrate.
        this.pattern = pattern;
        return this;
    }

    /**
     * 设置通知触发的时间
     *
     * @param when
     * @return this
     */
    public NotificationUtils setWhen(long when) {
        // Milliseconds since the epoch, as Notification.when expects; 0 keeps the builder's own
        // time.
        this.when = when;
        return this;
    }
}
