package com.welbefen.call.api;

import android.content.Context;

import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;

import java.util.Map;

public class AjbDoorBell {
    public static final String TAG = "AjbDoorBell";
    public static void connectServer(Context context, String user) {
        // This overload passes user as both arguments to handlePushMsg.
        KeepAliveService.handlePushMsg(context, user, user);
    }

    /**
     * @param debug 是否调试模式
     */
    public static void init(Context context, boolean debug, String pushAppID) {
        // Must run before connecting, since it stores the debug flag and push app ID with the
        // context.
        CommonUtils.setDebugMode(context, debug, pushAppID);
    }

    public static void connectServer(Context context, String user, String pass) {
        KeepAliveService.connectServer(context, user, pass);
    }

    public static void connectServer(Context context, Map<String, String> user) {
        KeepAliveService.connectServer(context, user);
    }

}
