/*
 * Request body for refreshing tokens. It pairs the Base64-encoded phone number with the current
 * refresh token in plain public fields, and does no encoding or validation itself.
 */
package com.an.common.bean;

/**
 * 刷新token请求入参:手机号码(Base64编码)和刷新口令。
 */
public class RefreshTokenBean {
    public String phone;        //手机号码,Base64编码
    public String refreshToken; //刷新口令

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
