/*
 * Two static helpers: a process-wide one-second throttle, and a reformatter that turns a date
 * string from one pattern into another.
 */
package com.norvivik.smarthome.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    private static long lastCheck;

    /** 1 秒内只放行一次 */
    public static synchronized boolean doubleCheck() {
        long now = System.currentTimeMillis();
        // lastCheck starts at 0, so the first call passes. A rejected call leaves lastCheck alone,
        // so the window counts from the last accepted call.
        if (now - lastCheck < 1000) {
            return false;
        }
        lastCheck = now;
        return true;
    }

    /** 把 from 格式的时间串转成 to 格式，解析失败时原样返回 */
    public static String formatDateString(String s, String from, String to) {
        try {
            // A null input or pattern raises NullPointerException, which also returns s unchanged.
            return new SimpleDateFormat(to, Locale.getDefault()).format(new SimpleDateFormat(from, Locale.getDefault()).parse(s));
        } catch (ParseException | NullPointerException e) {
            return s;
        }
    }
}
