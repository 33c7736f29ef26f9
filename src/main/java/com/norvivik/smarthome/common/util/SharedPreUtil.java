/*
 * Wraps a SharedPreferences file named "config" with typed save and get pairs, looking the file up
 * again from the given context on each call. Saves use commit, which writes synchronously. setObj
 * and getObj store any object through Java serialization as an uppercase hex string, using
 * StringUtil.bytesToHexString to write and StringUtil.stringToBytes to read. The two-argument
 * getString uses the context kept by init instead, so init must have run before it is called.
 */
package com.norvivik.smarthome.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreUtil {
    public static final String CONFIG_FILE_NAME = "config";

    /**
     * Set by the first init call only; later calls keep that first application context.
     */
    public static Context _sContext;

    public static void init(Context c) {
        if(null == _sContext) {
            _sContext = c.getApplicationContext();
        }
    }


    public static void saveBoolean(Context context, String key, Boolean value) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences.edit();

        editor.putBoolean(key, value);
        // commit blocks until the write reaches disk and returns a success flag, which is not
        // checked here.
        editor.commit();
    }


    public static boolean getBoolean(Context context, String key, boolean s) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        return mySharePreferences.getBoolean(key, s);
    }


    public static void saveString(Context context, String key, String value) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences.edit();

        editor.putString(key, value);
        editor.commit();
    }


    public static String getString(Context context, String key, String s) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        return mySharePreferences.getString(key, s);
    }


    public static void saveInt(Context context, String key, int value) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences.edit();

        editor.putInt(key, value);
        editor.commit();
    }


    public static int getInt(Context context, String key, int s) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        return mySharePreferences.getInt(key, s);
    }


    public static void saveLong(Context context, String key, Long value) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences.edit();

        // The Long is unboxed by putLong, so a null value throws NullPointerException.
        editor.putLong(key, value);
        editor.commit();
    }


    public static Long getLong(Context context, String key, Long s) {
        SharedPreferences mySharePreferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        // The default s is unboxed as well, so it must not be null.
        return mySharePreferences.getLong(key, s);
    }


    /**
     * Reads the hex text saved by setObj and deserializes it. An absent or empty entry, hex that
     * stringToBytes rejects, or any stream or class error all end in null.
     */
    public static Object getObj(Context context, String key) {
        try {
            String temp = getString(context, key, "");
            if (!TextUtils.isEmpty(temp)) {
                byte[] redBytes = StringUtil.stringToBytes(temp);
                ByteArrayInputStream bais = new ByteArrayInputStream(redBytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * obj must be Serializable. Otherwise writeObject throws, the exception is swallowed and
     * nothing is stored under key.
     */
    public static void setObj(Context context, String key, Object obj) {
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建字节对象输出流write
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 现将对象obj转换成字节数组写入baos中
            oos.writeObject(obj);
            // 再把字节数组转换成十六进制字符串写入到本地
            saveString(context, key, StringUtil.bytesToHexString(baos.toByteArray()));
        } catch (Exception e) {
        }
    }


    /**
     * Uses _sContext, which is null until init has been called.
     */
    public static String getString(String key, String s) {
        SharedPreferences mySharePreferences = _sContext.getSharedPreferences(
                CONFIG_FILE_NAME, Activity.MODE_PRIVATE);
        return mySharePreferences.getString(key, s);
    }
}
