/*
 * Hashes a password string to the 32-character lowercase hex MD5 form the server expects. Empty
 * input deliberately produces "" rather than the hash of an empty string.
 */
package com.an.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类,登录、注册、修改密码时密码以MD5传给服务器
 */
public class MD5CipherUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 字符串(UTF-8)的MD5,32位小写十六进制;null或空字符串返回空字符串,调用者据此判断未输入
     */
    public static String md5(String text) {
        // Returning "" here, instead of the MD5 of "", lets callers detect a blank password field
        // by an empty result.
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            // MD5 yields 16 bytes, so 32 hex characters.
            char[] hex = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The mask removes sign extension: byte 0xa3 (negative in Java) gives high nibble
                // 0xa and low nibble 0x3, so "a3".
                hex[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // 每个Java平台都必须提供MD5
            throw new IllegalStateException(e);
        }
    }
}
