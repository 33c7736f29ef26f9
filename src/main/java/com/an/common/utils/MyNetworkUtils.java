/*
 * Reports whether the device currently has a connected active network. A null context or a missing
 * ConnectivityManager counts as no network.
 */
package com.an.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class MyNetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetWorkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The application context is used so an Activity passed in is not retained by the system
        // service.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields null, which counts as offline. A network that is connecting but
        // not yet connected also counts as offline.
        return info != null && info.isConnected();
    }
}
