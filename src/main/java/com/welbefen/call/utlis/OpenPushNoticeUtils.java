/*
 * Static helpers for incoming-call notifications: they register notification channels with a
 * bundled ringtone, build notifications that open a call screen through a full-screen intent, post
 * a service's foreground notification, and open the system notification settings. A typical flow
 * registers a channel with createNotificationChannel or createExAlarmChannel, builds a
 * PendingIntent, then calls createNoticeActivity or createForeground with the same channel ID. On
 * API 26 and up, a notification posted to a channel that was never registered is not shown. The
 * other helpers report a channel's importance, run an app-op check through reflection, and read
 * ActivityManager snapshots to tell whether the process or a given activity is in front.
 */
package com.welbefen.call.utlis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.welbefen.ajjyplusaarmain.R;

import java.util.List;

public class OpenPushNoticeUtils {

    /**
     * 要操作的通知栏通知
     */
    public final static int notificationMusicId = 1;

    /**
     * notificationMusicId, notificationCallId, notificationId and ALARM_Id all hold 1, so posting
     * under any of them replaces whatever notification the app last showed under another.
     */
    public final static int notificationCallId = 1;

    public final static int notificationId = 1;

    public final static int ALARM_Id = 1;

    /**
     * 要操作的通知栏通知的渠道信息,若存在多个渠道信息,则获取当前要操作的渠道的信息
     */
    public final static String CHANNEL_MUSIC_ID = "PlusMusic";

    /**
     * Channel IDs are matched as exact strings, so changing one creates a new channel rather than
     * updating the old one.
     */
    public final static String CHANNEL_ID = "ajjyPlus";

    public final static String ALARM_CHANNEL_ID = "ajjyPlusExAlarm";

    public final static String CAll_CHANNEL_ID = "140793";

    public final static String AlAMR_CHANNEL_ID = "140529";

    /**
     * Every createPendingIntent call shares this request code. With FLAG_UPDATE_CURRENT, a later
     * call for the same activity class reuses the existing PendingIntent and overwrites its
     * extras, so only the latest pushType, content and extras survive.
     */
    public static int requestCode = 1;

    /**
     * Builds an activity PendingIntent that carries pushType, content and extras as string extras.
     * NEW_TASK together with CLEAR_TASK makes the target the root of a fresh task and drops any
     * activities already in that task.
     */
    @SuppressLint("InlinedApi")
    public static PendingIntent createPendingIntent(Context mContext, Class cls, String pushType, String content, String extras){
        Intent fullScreenIntent = new Intent(mContext, cls);
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fullScreenIntent.putExtra("pushType", pushType);
        fullScreenIntent.putExtra("content", content);
        fullScreenIntent.putExtra("extras", extras);
        return PendingIntent.getActivity(mContext, requestCode,
                fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Posts a call-category notification whose full-screen intent lets the system launch the call
     * screen directly when the device is locked or another app is in front. The screen is woken
     * through testPowerManager before posting. The sound set on the builder only applies below API
     * 26; from 26 on, the channel named by foregroundAlphaId decides the sound.
     */
    public static void createNoticeActivity(Context mContext, String foregroundAlphaId,
                                            int smallIcon, String title, String message, PendingIntent fullScreenPendingIntent,
                                            int priority, int id, boolean isSound){

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, foregroundAlphaId);
        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.plus_call_in);
        mBuilder.setSmallIcon(smallIcon)  //设置通知小ICON
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(priority)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setSound(soundUri)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_CALL)
                .setAutoCancel(true);

        testPowerManager(mContext);

        String callbackService = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(callbackService);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyMgr = mContext.getSystemService(NotificationManager.class);
        }
        // Cancelling first removes earlier notifications, so a repeated call replaces the previous
        // alert instead of stacking; the new one is then posted under id.
        if (mNotifyMgr != null) {
            //取消其他通知
            mNotifyMgr.cancelAll();
            mNotifyMgr.notify(id, mBuilder.build());
        }

    }

    /**
     * On API 26 and up, registers a channel with the importance from initImportance, public
     * lock-screen visibility, lights, vibration, and the bundled incoming-call ringtone used as a
     * notification sound. Below 26 it does nothing, since channels do not exist there. Once a
     * channel ID is registered, calling again does not change its sound or vibration.
     */
    public static void createNotificationChannel(Context mContext, String foregroundAlphaId, String name,
                                                 String description, boolean isSound){
        int importance = initImportance(isSound);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel = new NotificationChannel(foregroundAlphaId, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setImportance(importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            Uri onDefaultUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.plus_call_in);
            notificationChannel.setSound(onDefaultUri, new AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Same setup as createNotificationChannel except for the ringtone resource. Because a
     * registered channel keeps its sound, the other tone needs a different channel ID.
     */
    public static void createExAlarmChannel(Context mContext, String foregroundAlphaId, String name,
                                                 String description, boolean isSound){
        int importance = initImportance(isSound);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel = new NotificationChannel(foregroundAlphaId, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setImportance(importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            Uri onDefaultUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.plus_to_beep_call);
            notificationChannel.setSound(onDefaultUri, new AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Posts the service's foreground notification with the stock incoming-call icon. The value
     * from initImportance is passed on as the notification priority, which only affects display
     * below API 26.
     */
    public static void createForeground(Context mContext, String foregroundAlphaId, boolean isSound,
                                        String title, String message, int id, PendingIntent pendingIntent, Service service){
        int priority = initImportance(isSound);
        createNoticeForeGround(mContext, foregroundAlphaId, android.R.drawable.sym_call_incoming,
                title, message, pendingIntent, priority, id, isSound, service);
    }

    /**
     * With isSound true the notification acts as a call alert, with a full-screen intent,
     * ringtone, public visibility and call category. With isSound false the intent opens only when
     * the notification is tapped. A null pendingIntent is skipped in both cases. The result goes
     * to service.startForeground, which promotes that service under id.
     */
    public static void createNoticeForeGround(Context mContext, String foregroundAlphaId,
                                              int smallIcon, String title, String message, PendingIntent pendingIntent,
                                              int priority, int id, boolean isSound, Service service){

        Notification notification = null;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, foregroundAlphaId);
        mBuilder.setSmallIcon(smallIcon)  //设置通知小ICON
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(priority)
                .setAutoCancel(true);

            if (isSound){
                Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.plus_call_in);
                if (pendingIntent != null) {
                    mBuilder.setFullScreenIntent(pendingIntent, true);
                }
                mBuilder.setSound(soundUri)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setCategory(Notification.CATEGORY_CALL);
            }else {
                if (pendingIntent != null) {
                    mBuilder.setContentIntent(pendingIntent);
                }
            }

            notification = mBuilder.build();



        service.startForeground(id, notification);

    }

    /**
     * Returns IMPORTANCE_HIGH on API 26 and up whatever isSound is, and IMPORTANCE_MIN below 26.
     * For example, isSound false on API 30 still yields HIGH.
     */
    public static int initImportance(boolean isSound){
        int importance = NotificationManager.IMPORTANCE_MIN;
        if (isSound){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH;}
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH;}
        }
        return importance;
    }

    /**
     * 功能: 获取通知栏通知渠道的开关情况
     * 传入参数: 应用程序上下文
     * 输出参数：通知渠道的开关渠道
     */
    public static int getNotificationChannel(Context mContext, String foregroundAlphaId){

        // -1 is returned below API 26 or when no channel has that ID. Otherwise the result is the
        // channel's importance, where IMPORTANCE_NONE (0) means the user turned the channel off.
        int status = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            NotificationChannel channel = notificationManager.getNotificationChannel(foregroundAlphaId);
            if (channel != null) {
                status = channel.getImportance();
            }
        }

        return status;
    }


    /**
     * On API 26 and up, registers a fixed high-importance channel with ID "1", a red light and a
     * custom vibration pattern. Below 26 it does nothing.
     */
    public static void baseNoticeType(Context mContext){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String callbackService = Context.NOTIFICATION_SERVICE;
            NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(callbackService);
            NotificationChannel notificationChannel = new NotificationChannel("1", "notification channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds: a 100 ms wait, 200 ms
            // of vibration, a 300 ms pause, and so on through the array.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotifyMgr.createNotificationChannel(notificationChannel);

        }

    }

    /**
     * On API 26 and up, opens the settings page for one channel; an exception from that launch is
     * not caught. Below 26 it tries the app notification page, putting the package and uid under
     * both the platform-style keys and the app_package/app_uid keys. If that launch throws, it
     * falls back to the app details page.
     */
    public static void goSetNotice(Context mContext, String foregroundAlphaId){
        // 判断安卓版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, foregroundAlphaId);
            mContext.startActivity(intent);
        } else {
            try {
                Intent localIntent = new Intent();
                //直接跳转到应用通知设置的代码：
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                localIntent.putExtra("android.intent.extra.CHANNEL_ID", mContext.getApplicationInfo().uid);
                localIntent.putExtra("app_package", mContext.getPackageName());
                localIntent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                mContext.startActivity(localIntent);
            } catch (Exception e) {
                e.printStackTrace();

                try {
                    Intent localIntent = new Intent();
                    //跳转到应用详情设置
                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(localIntent);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow through reflection with a fixed op code, this app's uid
     * and its package. It returns true only for MODE_ALLOWED. Any failure, such as the method
     * being missing or inaccessible, yields false.
     */
    public static boolean isAllowed(Context mContext){
        AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        boolean result = false;
        try {
            int mode = (Integer) mAppOps.getClass().getMethod("checkOpNoThrow", new Class[] {Integer.TYPE, Integer.TYPE, String.class})
                    .invoke(mAppOps, 10021, android.os.Process.myUid(), mContext.getPackageName());
            result = (mode == AppOpsManager.MODE_ALLOWED);
        }catch (Exception e){

        }
        return result;
    }

    /**
     * Finds this app's process by package name in the running-process list and returns true when
     * its importance is anything other than IMPORTANCE_FOREGROUND, such as visible or cached. If
     * the process is not listed or there is no ActivityManager, it returns false, so callers treat
     * the app as in front.
     */
    public static boolean isBackground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am
                    .getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    return appProcess.importance != android.app.ActivityManager
                            .RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Checks whether the given activity itself is the top activity of the most recent task.
     */
    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }


    /**
     * Compares the top activity of the most recent task with cls by fully qualified name. Since
     * API 21, getRunningTasks only returns the caller's own tasks, so this only answers about this
     * app.
     */
    public static boolean isActivityTop(Class cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getClassName().equals(cls.getName());
    }


    /**
     * Disables the keyguard through the KeyguardLock API, then turns the screen on at full
     * brightness. The wake lock is acquired with a 5000 ms timeout, so it drops by itself after
     * five seconds without a release call. ON_AFTER_RELEASE then keeps the screen on for the
     * normal user-activity timeout. Keyguard failures are caught and printed.
     */
    public static void testPowerManager(Context context) {
        // 解锁屏幕  ----->start
        try {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (mKeyguardManager != null) {
                KeyguardManager.KeyguardLock lock =
                        mKeyguardManager.newKeyguardLock("unLock");
                lock.disableKeyguard();

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // 解锁屏幕  ----->end


        //点亮屏幕（此方法需要android.permission.WAKE_LOCK权限）
        @SuppressLint("InvalidWakeLockTag")
        PowerManager pm= (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        @SuppressLint("InvalidWakeLockTag")
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
        wakeLock.acquire(5000);
    }


    /**
     * 判断签名为className的Activity是否在前台显示
     */
    public static boolean isForeground(Activity context, String className) {
        // A null activity or an empty class name returns false without querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is fetched; a null or empty list counts as no match.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }
}
