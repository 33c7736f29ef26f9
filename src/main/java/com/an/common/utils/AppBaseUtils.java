/*
 * Gathers app-level helpers: double-press exit, version lookup, process name from /proc, network
 * state, receiver registration, and broadcasts for user and push events. The broadcast methods
 * read the static context for their category, so an AppBaseUtils instance must have been
 * constructed with a context before any of them is called. Otherwise getPackageName throws.
 */
package com.an.common.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * App信息相关的工具类
 */

public class AppBaseUtils {

    /**
     * Shared by every static method; it is set only through the constructor.
     */
    public static Context context;

    public AppBaseUtils(Context context){
        // The first non-null context passed in wins, and later constructions leave it unchanged.
        if(this.context ==null){
            this.context = context;
        }
    }

    /**
     * 退出当前应用
     *
     * @param activity
     */
    public static long exitTime = 0L;

    public static void exitAfterTwice(
            Activity activity) {
        // exitTime starts at 0, so the first press always shows the toast. If the first press is
        // at t=10000 ms, a second at 11500 (1500 ms apart) exits, while one at 12500 shows the
        // toast again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) // System.currentTimeMillis()无论何时调用，肯定大于2000
        {
            PlusMyLogUtils.ToastMsg(activity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            activity.finish();
            System.exit(0);
        }
    }
    /**
     * @param context
     * @return
     * @Title: getVersionCode
     * @Description: 得到应用的版本号
     * @return: int
     */
    public static String getAppVersionCode(Context context) {
        // Falls back to "0" when the package lookup throws.
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return version +"";
    }

    /**
     *
     * @param context
     * @return
     * @Title: getVersionName
     * @Description: 获取到版本名称
     * @return: String
     */
    public static String getAppVersionName(Context context) {
        // Returns null when the package lookup throws.
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return version;
    }





    /**
     * 根据进程号获取进程名
     *
     * @param pid
     * @return 进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process arguments separated by NUL characters. trim strips
            // trailing NULs, since it removes every character at or below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading fails, so callers must handle null.
        return null;
    }


    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isAvailable());
    }

    /**
     * 注册只接收本应用广播的接收者（Android 13 起动态注册须标明是否导出）
     */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older Android versions need no export flag, so the plain overload is used.
            context.registerReceiver(receiver, filter);
        }
    }

    /*
    发送账号在其他地方登陆的出去广播
     */
    public static void loginOutAction(String string) {
        // All three user broadcasts share this action and differ only in the "type" extra. The
        // category is the app's package name, so only receivers whose filter lists that category
        // match.
        Intent intent = new Intent("com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver");
        Bundle bundle = new Bundle();
        bundle.putString("type", "AjjyPlusLoginActivity");
        bundle.putString("info", string);
        intent.putExtras(bundle);
        intent.addCategory(AppBaseUtils.context.getPackageName());
        // Sends through the static context, not through a parameter.
        context.sendBroadcast(intent);
    }
    /*
    token过期，出去广播
     */
    public static void tokenOutTimeAction() {
        Intent intent = new Intent("com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver");
        Bundle bundle = new Bundle();
        bundle.putString("type", "TokenOutTimeAction");
        intent.putExtras(bundle);
        intent.addCategory(AppBaseUtils.context.getPackageName());
        context.sendBroadcast(intent);
    }
    /*
    发送用户修改信息的广播
     */
    public static void settingUserAction() {
        Intent intent = new Intent("com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver");//创建Intent对象
        Bundle bundle = new Bundle();
        bundle.putString("type", "AjjyPlusSettingActivity");
        intent.putExtras(bundle);
        intent.addCategory(AppBaseUtils.context.getPackageName());
        context.sendBroadcast(intent);
    }
    /**
     * 唯一表示关闭推送功能
     * @param _context
     */
    public static void turnOffPush(Context _context){
        // The category comes from the static context while the sending uses _context, so both must
        // be non-null.
        Intent intent = new Intent("com.welbefen.ajjyplusproject.alipush.PlusAliPusStatusReceiver");//创建Intent对象
        Bundle bundle = new Bundle();
        bundle.putString("type", "turnOffPush");
        intent.putExtras(bundle);
        intent.addCategory(AppBaseUtils.context.getPackageName());
        _context.sendBroadcast(intent);

    }
    /**
     * 唯一表示开启推送功能
     * @param _context
     */
    public static void turnOnPush(Context _context){
        Intent intent = new Intent("com.welbefen.ajjyplusproject.alipush.PlusAliPusStatusReceiver");//创建Intent对象
        Bundle bundle = new Bundle();
        bundle.putString("type", "turnOnPush");
        intent.putExtras(bundle);
        intent.addCategory(AppBaseUtils.context.getPackageName());
        _context.sendBroadcast(intent);

    }

    /**
     * 暂停阿里推送相关功能
     * @param context
     */
    public static void stopAliPushAction(Context context) {
        // Uses the same action as the two push toggles; only the "type" value "StopAliPush" tells
        // the receiver what to do.
        Intent intent = new Intent("com.welbefen.ajjyplusproject.alipush.PlusAliPusStatusReceiver");//创建Intent对象
        Bundle bundle = new Bundle();
        bundle.putString("type", "StopAliPush");
        intent.putExtras(bundle);
        intent.addCategory(AppBaseUtils.context.getPackageName());
        context.sendBroadcast(intent);
    }


}
