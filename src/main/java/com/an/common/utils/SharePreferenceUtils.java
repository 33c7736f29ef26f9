/*
 * Stores and reads typed values in the single preference file AjjyPlusData, choosing the
 * SharedPreferences method by the runtime type of the value or of the default. Writes go through
 * getEditor and commit, which saves to disk synchronously and blocks the calling thread until it
 * is done.
 */
package com.an.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的工具类封装
 */
public class SharePreferenceUtils {

    public static final String FILE_NAME = "AjjyPlusData";

    /**
     * 使用SharedPreferences实现存储功能
     * @param context
     * @param key
     * @param value
     */
    public static void put(Context context, String key, Object value) {
        // 拿到编辑器
        SharedPreferences.Editor editor = getEditor(context);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text, so they come back only as a String; a
            // null value throws here.
            editor.putString(key, value.toString());
        }

        editor.commit();
    }

    /**
     * The default's type chooses the getter, so it must match the stored type: a Long saved
     * earlier and read with an Integer default throws ClassCastException. A null default or an
     * unsupported type returns null.
     */
    public static Object get(Context context, String key, Object defValue) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }

        return null;
    }
    /**
     * 移除一个键值对
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清空所有
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.clear();
        editor.commit();

    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    // 获取SharedPreferences.Editor对象
    public static SharedPreferences.Editor getEditor(Context context) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // 获取到编辑器
        return sp.edit();
    }

}
