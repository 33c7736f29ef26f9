/*
 * Wraps Logger with a fixed default tag and a rolling sequence prefix: while mDebug is set, the
 * tagged d and i prepend getLogPrefix() and hand the result to Logger.s, and the untagged e and i
 * also send the unprefixed text to Logger.s.
 */
package com.norvivik.smarthome.common.util;

public class LogUtil {

	//debug 标识
	public static final boolean mDebug = true;
	public static final String TAG = "takeout";
	public static int logId = 0;

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
		Logger.s(TAG, msg);
	}

	/**
	 * 生成log前缀
	 */
	public static String getLogPrefix() {
		// Pre-increment then wrap, so logId runs 1 to 999: after 999 the next call yields "(1). "
		// rather than "(1000). ".
		if (++logId >= 1000) {
			logId = 1;
		}
		return "(" + logId + "). ";
	}

	public static void i(String msg) {
		i(TAG, msg);
		Logger.s(TAG, msg);
	}

	public static void v(String msg) {
		v(TAG, msg);
	}

	public static void w(String msg) {
		w(TAG, msg);
	}

	public static void d(String tag,String msg) {
		if (mDebug) {
			String prefixedMsg=getLogPrefix()+msg;
			Logger.s(tag, prefixedMsg);
		}
	}

	public static void v(String tag,String msg) {
		if (mDebug) {
			msg=getLogPrefix()+msg;
		}
	}

	public static void w(String tag,String msg) {
		if (mDebug) {
			msg=getLogPrefix()+msg;
		}
	}

	public static void e(String tag,String msg) {
		if (mDebug) {
			msg=getLogPrefix()+msg;
		}
	}

	public static void i(String tag,String msg) {
		if (mDebug) {
			String prefixedMsg=getLogPrefix()+msg;
			Logger.s(tag, prefixedMsg);
		}
	}
}
