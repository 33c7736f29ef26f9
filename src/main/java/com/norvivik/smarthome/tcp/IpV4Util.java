/*
 * Checks whether an IPv4 string starts with the first three octets of the phone's current Wi-Fi
 * address.
 */
package com.norvivik.smarthome.tcp;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * 判断某个 IPv4 地址是否与手机在同一局域网（同一 /24 网段）。
 */
public class IpV4Util {
    public static boolean isConnectLAN(Context context, String ip) {
        if (ip == null) {
            return false;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getConnectionInfo() == null) {
            return false;
        }
        int own = wm.getConnectionInfo().getIpAddress();
        String ownIp = (own & 0xff) + "." + (own >> 8 & 0xff) + "." + (own >> 16 & 0xff) + ".";
        return ip.startsWith(ownIp);
    }
}
