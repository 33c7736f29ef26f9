/*
 * Writes a message to the Android log at warn level under the caller's tag.
 */
package core.app.common.util;

import android.util.Log;

/**
 * 通话界面的日志。
 */
public class LogUtil {

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
