/*
 * Info logging where String.valueOf turns a null message into "null" before Log.i.
 */
package com.norvivik.smarthome.media;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
