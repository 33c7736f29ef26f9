/*
 * Generates string tokens from one shared instance. makeToken hashes the current time plus a
 * random number with MD5 and Base64-encodes the digest; makeTokenNumber returns the current time
 * in milliseconds as text.
 */
package com.an.common.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 *用于生成token，要保证足够的安全性，不能凭着表单中的token来推算下一次的token值
 * MD5 摘要后以Base64编码
 */
public class TokenProccessor {
    // 设计成单例模式
    public static final TokenProccessor instance = new TokenProccessor();
    public static TokenProccessor getInstance() {
        return instance;
    }
    /**
     * 生成token
     * 使用当前时间与一个随机数，再计算出一个MD5值
     * @return
     *      token
     */
    public String makeToken() {
        // The random value is added to the timestamp as a number before it becomes text, so 1000 +
        // 5 gives "1005".
        String token = (System.currentTimeMillis() + new SecureRandom().nextInt(999999999)) + "";
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            byte md5[] = md.digest(token.getBytes());
            // A 16-byte MD5 digest encodes to 24 characters, and NO_WRAP leaves out line breaks.
            return Base64.encodeToString(md5, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String makeTokenNumber() {
        return ""+System.currentTimeMillis();
    }

    public String testToken() {
        return "20200101";
    }

}
