/*
 * Two regex checks: a password must be 6 to 16 of the allowed characters and include at least one
 * digit and one letter, so "abc123" passes and "abcdef" fails. An email needs at least one dot
 * after the @.
 */
package com.norvivik.smarthome.common.util;

/**
 * 常用格式校验。
 */
public class ZhengZe {
    /** 6-16 位，须同时含字母和数字 */
    public static boolean isPassword(String s) {
        return s != null && s.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z!@#$%^&*_.-]{6,16}$");
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
