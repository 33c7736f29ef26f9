/*
 * Static settings: storage path templates per user, the choice between the LAN TCP link and the
 * cloud MQTT link for a gateway, network and Wi-Fi queries, and throttles per key that reject
 * repeated taps. Every throttle goes through one synchronized map of last-accepted times.
 */
package com.norvivik.smarthome.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局配置：本地文件路径（按用户名 %s 区分）、局域网/云端通道选择、网络状态和防重复点击。
 */
public class Config {
    /** 根目录，%s 为用户名 */
    public static final String SdRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/smarthome/%s/";
    /**
     * Each path keeps the %s from SdRootPath, so callers fill it in with String.format before use.
     */
    public static final String PictureSavePath = SdRootPath + "picture/";
    public static final String VideoSavePath = SdRootPath + "video/";
    public static final String VideoThumbnailPath = SdRootPath + "thumbnail/";
    public static final String VideoAlarmSavePath = SdRootPath + "alarm/";
    public static final String DOWNLOAD_VIDEO_PATH = SdRootPath + "download/";
    /**
     * Has no %s, so it is shared by every user.
     */
    public static final String CACHE_IMG_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/smarthome/cache";

    /**
     * 是否走云端（MQTT）发送给该网关：局域网 TCP 没连上且 MQTT 已连接时为 true。
     * gwid 为 gwno + gwtype。
     */
    public static boolean isWifiConnected(Context context, String gwid) {
        // A live TCP link to the gateway wins, and then the result is false even when MQTT is up.
        // A null gwid skips this check, so only the MQTT state decides. context is not read.
        if (gwid != null && TaskCenter.sharedCenter().isConnected(gwid)) {
            return false;
        }
        return MqttUtil.getInstance().isConnected();
    }

    /** 手机有可用网络（局域网或广域网至少一种） */
    public static boolean isOneConnected(Context context) {
        return isNetConnected(context);
    }

    /** 已连接的活动网络，没有时为 null */
    private static NetworkInfo connectedNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isNetConnected(Context context) {
        return connectedNetwork(context) != null;
    }

    /** 当前连着 Wi-Fi（或有线局域网），局域网广播搜索网关只在这时进行 */
    public static boolean isWifiConnecteds(Context context) {
        NetworkInfo info = connectedNetwork(context);
        // Ethernet counts too, so LAN gateway search also runs on a wired connection.
        return info != null
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    /** 当前 Wi-Fi 名称（去掉引号），取不到时为空串 */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "";
        }
        WifiInfo info = wm.getConnectionInfo();
        // UNKNOWN_SSID is what the platform returns when it cannot read the name, and it is
        // reported as an empty string.
        if (info == null || info.getSSID() == null || info.getSSID().equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        // The platform wraps SSIDs in double quotes, e.g. "\"MyNet\"" becomes MyNet.
        return info.getSSID().replace("\"", "");
    }

    /** 当前家庭 id */
    public static String getRealHomeId() {
        // Reads a static value held by HomePageFragment.
        return HomePageFragment.getHomeId();
    }

    /** 多网关版首页（HomePageFragment2）未启用 */
    public static boolean isAllIntel() {
        return false;
    }

    /**
     * Keys carry a prefix for their family plus the caller's key, so each family and each key is
     * throttled separately. Entries stay for the life of the process.
     */
    private static final Map<String, Long> lastClicks = new HashMap<>();

    /** 距同一 key 上次通过的时间超过 interval 毫秒才返回 true */
    private static synchronized boolean pass(String key, long interval) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(key);
        // A rejected call keeps the old time. E.g. with a 500 ms interval and taps at 0, 300 and
        // 600 ms, the second tap is rejected and the third passes.
        if (last != null && now - last < interval) {
            return false;
        }
        lastClicks.put(key, now);
        return true;
    }

    public static boolean notDoubleChick() {
        // All callers share one key here, kept apart from the keyed overload below.
        return pass("click", 500);
    }

    public static boolean notDoubleChick(String key) {
        return pass("click:" + key, 500);
    }

    public static boolean notShowDoubleChick(String key) {
        return pass("show:" + key, 1000);
    }

    public static boolean notRecoredDoubleChick(int key) {
        return pass("record:" + key, 1000);
    }

    public static boolean notRgbwDoubleChick() {
        return pass("rgbw", 300);
    }

    public static boolean notIntelDoubleChick() {
        return pass("intel", 1000);
    }

    public static boolean notMqttDoubleChick() {
        return pass("mqtt", 1000);
    }
}
