package com.norvivik.smarthome.ui.util;

public class PhoneUtils {
    /** 中国大陆手机号：1 开头的 11 位数字，第二位 3-9 */
    public static boolean isChinaPhoneLegal(String s) {
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }
}
