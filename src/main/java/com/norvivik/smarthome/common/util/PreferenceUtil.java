/*
 * Stores and reads gateway and MQTT connection values in one SharedPreferences file, whose file
 * name is the same string used as the gateway-id key. Every setter and getter goes through
 * getPreference. Writes use apply. String getters fall back to "" and getUdpType falls back to 0
 * when nothing has been stored.
 */
package com.norvivik.smarthome.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    //udp
    public static final String UDP_WAN = "udp_wan";
    public static final String UDP_GWID = "udp_gwid";
    public static final String UDP_WNO = "udp_wno";
    public static final String UDP_TYPE ="udp_type";

    public static final String MQTT_ADD ="mqtt_add";
    public static final String MQTT_PASS ="mqtt_pass";
    
    /**
     * Returns null for a null context, and every accessor below dereferences the result at once,
     * so each one needs a non-null context. MODE_MULTI_PROCESS is OR-ed into the private mode
     * flag.
     */
    public static SharedPreferences getPreference(Context context) {
        return context != null ? context.getSharedPreferences(UDP_GWID, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS) : null;
    }

    public static void setUdpWan(Context context, String udpWan) {
        // apply() updates the in-memory values at once, so a following getter sees them, and
        // queues the disk write in the background without reporting failure.
        getPreference(context).edit().putString(UDP_WAN, udpWan).apply();
    }
    public static String getUdpWan(Context context) {
        return getPreference(context).getString(UDP_WAN, "");
    }

    public static void setUdpGwid(Context context, String udpGwid) {
        getPreference(context).edit().putString(UDP_GWID, udpGwid).apply();
    }
    public static String getUdpGwid(Context context) {
        return getPreference(context).getString(UDP_GWID, "");
    }

    public static void setUdpWno(Context context, String udpWno) {
        getPreference(context).edit().putString(UDP_WNO, udpWno).apply();
    }
    public static String getUdpWno(Context context) {
        return getPreference(context).getString(UDP_WNO, "");
    }

    public static void setUdpType(Context context, int udpType) {
        getPreference(context).edit().putInt(UDP_TYPE, udpType).apply();
    }

    public static int getUdpType(Context context) {
        // Yields 0 both when 0 was stored and when the key was never set.
        return getPreference(context).getInt(UDP_TYPE, 0);
    }

    public static void setMqttAdd(Context context, String mqttAdd) {
        getPreference(context).edit().putString(MQTT_ADD, mqttAdd).apply();
    }
    public static String getMqttAdd(Context context) {
        return getPreference(context).getString(MQTT_ADD, "");
    }

    public static void setMqttPass(Context context, String mqttPass) {
        getPreference(context).edit().putString(MQTT_PASS, mqttPass).apply();
    }
    public static String getMqttPass(Context context) {
        return getPreference(context).getString(MQTT_PASS, "");
    }
}
