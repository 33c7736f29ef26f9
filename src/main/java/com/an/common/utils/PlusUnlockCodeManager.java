/*
 * Stores an unlock code in the user_SP_FILE_NAME preferences, hex-encoded under UNLOCK_CODE, with
 * an optional expiry time under CODE_EXPIRES. getCacheCode respects the expiry, while
 * setBlueOpenCode and getBlueOpenCode write and read the same key without touching the expiry.
 */
package com.an.common.utils;

import android.content.Context;

public class PlusUnlockCodeManager {
    public static final String TAG = "UnlockCodeManager";

    public static final int NET_ERR = 3;

    public static void setCode(Context context, String code) {
        // An expiry of 0 means the code never expires, because getCacheCode checks the expiry only
        // when it is positive.
        setCode(context,code,0L);
    }

    /**
     * expiresDate is compared with System.currentTimeMillis, so it is in epoch milliseconds. A
     * null Long fails when it is unboxed for write.
     */
    public static void setCode(Context context, String code, Long expiresDate) {
        if (code == null) {
            code = "";
        }
        PreferenceHelper.write(context, "user_SP_FILE_NAME", "CODE_EXPIRES", expiresDate);
        PreferenceHelper.write(context, "user_SP_FILE_NAME", "UNLOCK_CODE", PlusHex.encodeHexStr(code.getBytes()));
    }

    public static String getCacheCode(Context context) {
        long date = PreferenceHelper.readLong(context, "user_SP_FILE_NAME", "CODE_EXPIRES");
        if (date > 0L) {
            long now = System.currentTimeMillis();
            // Example: stored 1000 and now 1500 gives -500, so an empty string is returned.
            if (date - now < 0L) {
                return "";
            }
        }

        byte[] codeBytes=PlusHex.hexString2Bytes(PreferenceHelper.readString(context, "user_SP_FILE_NAME", "UNLOCK_CODE"));
        if (codeBytes!=null){
            return new String(codeBytes);
        }else{
            return "";
        }
    }

    /**
     * Leaves CODE_EXPIRES as it was, so an expiry set earlier still applies when getCacheCode
     * reads this code. A null code throws.
     */
    public static void setBlueOpenCode(Context context,String code){
        PreferenceHelper.write(context, "user_SP_FILE_NAME", "UNLOCK_CODE", PlusHex.encodeHexStr(code.getBytes()));
    }

    public static String getBlueOpenCode(Context context){
        String hexCode=PreferenceHelper.readString(context, "user_SP_FILE_NAME", "UNLOCK_CODE");
        if (hexCode!=null){
            byte[] codeBytes=PlusHex.hexString2Bytes(hexCode);
            if (codeBytes!=null){
                PlusMyLogUtils.ShowMsg("获取本地蓝牙码成功...");
                return new String(codeBytes);
            }
        }
        return "";
    }
}
