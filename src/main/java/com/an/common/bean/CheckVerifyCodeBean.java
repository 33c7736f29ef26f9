/*
 * Request body pairing a phone number and an SMS verification code; both are plain strings stored
 * as given, and the bean itself encodes nothing.
 */
package com.an.common.bean;

/**
 * 校验短信验证码请求入参:手机号码(Base64编码)和短信验证码。
 */
public class CheckVerifyCodeBean {
    public String phone;      //手机号码,Base64编码
    public String verifyCode; //短信验证码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
