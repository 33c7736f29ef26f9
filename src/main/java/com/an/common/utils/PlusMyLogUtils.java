/*
 * Logging and user-feedback helpers used across the app. It writes debug logs under one tag, shows
 * short toasts, and opens this app's page in system settings so the user can grant permissions by
 * hand.
 */
package com.an.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志与提示工具类
 */
public class PlusMyLogUtils {
    public static final String TAG = "AjjyPlus";

    /** 输出日志 */
    public static void ShowMsg(String msg) {
        // String.valueOf lets a null message log as "null" instead of throwing from Log.d.
        Log.d(TAG, String.valueOf(msg));
    }

    /** 弹出提示 */
    public static void ToastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 打开本应用的系统设置页（开启权限） */
    public static void getAppSetPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Pass an Activity context: the intent adds no new-task flag, which starting from a
        // non-Activity context requires.
        context.startActivity(intent);
    }
}
