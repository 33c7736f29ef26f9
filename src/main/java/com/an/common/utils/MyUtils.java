/*
 * Writes network request logs to Logcat at info level under the fixed tag RetrofitLog.
 */
package com.an.common.utils;

import android.util.Log;

/**
 * 网络请求日志
 */
public class MyUtils {
    public static void logInformation(String message) {
        Log.i("RetrofitLog", message);
    }
}
