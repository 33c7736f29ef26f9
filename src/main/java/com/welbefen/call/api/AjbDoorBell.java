/*
 * Static entry points for the door bell feature. Setup is forwarded to CommonUtils and server
 * connection to KeepAliveService.
 */
package com.welbefen.call.api;

import android.content.Context;

import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;

import java.util.Map;

public class AjbDoorBell {
    public static final String TAG = "AjbDoorBell";
    public static void connectServer(Context context, String houseNo) {
        // This overload passes houseNo as both arguments to handlePushMsg.
        KeepAliveService.handlePushMsg(context, houseNo, houseNo);
    }

    /**
     * @param debug 是否调试模式
     */
    public static void init(Context context, boolean debug, String pushAppID) {
        CommonUtils.setDebugMode(context, debug, pushAppID);
    }

    /**
     * The connectServer overloads differ only in how the house is identified: a house number with
     * an address, or a key-value map. Each one forwards its arguments unchanged.
     */
    public static void connectServer(Context context, String houseNo, String address) {
        KeepAliveService.connectServer(context, houseNo, address);
    }

    public static void connectServer(Context context, Map<String, String> map) {
        KeepAliveService.connectServer(context, map);
    }

}
