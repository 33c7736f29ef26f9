/*
 * Thin static wrappers over SharedPreferences that take the preference file name on every call, so
 * callers choose the file for each key. Reads open the file in private mode and fall back to a
 * default. Writes, clean and remove each open an editor and apply it, so the change is visible in
 * memory at once and saved to disk in the background.
 */
package com.an.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    /**
     * A missing key reads as false.
     */
    public static boolean readBoolean(Context context, String fileName, String field) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getBoolean(field, false);
    }

    public static boolean readBoolean(Context context, String fileName, String field, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getBoolean(field, defaultValue);
    }

    /**
     * apply was added in API level 9, hence the annotation; it does not report whether the disk
     * write succeeded.
     */
    @TargetApi(9)
    public static void write(Context context, String fileName, String field, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(field, value);
        editor.apply();
    }

    /**
     * A missing key reads as 0.
     */
    public static int readInt(Context context, String fileName, String field) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getInt(field, 0);
    }

    public static int readInt(Context context, String fileName, String field, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getInt(field, defaultValue);
    }

    @TargetApi(9)
    public static void write(Context context, String fileName, String field, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putInt(field, value);
        editor.apply();
    }

    /**
     * Defaults to 0; PlusUnlockCodeManager relies on 0 meaning that no expiry is set.
     */
    public static long readLong(Context context, String fileName, String field) {
        return readLong(context, fileName, field, 0);
    }

    public static long readLong(Context context, String fileName, String field, long defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // getLong throws ClassCastException if the key holds another type, for example an int
        // stored through write(int).
        return prefs.getLong(field, defaultValue);
    }

    @TargetApi(9)
    public static void write(Context context, String fileName, String field, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putLong(field, value);
        editor.apply();
    }

    /**
     * A missing key returns null, unlike the other one-default readers, which return 0 or false.
     */
    public static String readString(Context context, String fileName, String field) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getString(field, null);
    }

    public static String readString(Context context, String fileName, String field, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getString(field, defaultValue);
    }

    @TargetApi(9)
    public static void write(Context context, String fileName, String field, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(field, value);
        editor.apply();
    }

    @TargetApi(9)
    public static void clean(Context context, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    @TargetApi(9)
    public static void remove(Context context, String fileName, String field) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.remove(field);
        editor.apply();
    }
}
