/*
 * Request body with a single phone field; the bean stores the text as given and does no encoding
 * itself.
 */
package com.an.common.bean;

/**
 * 只有手机号码(Base64编码)的请求入参:获取图形验证码,也用作其它只传手机号码的请求体。
 */
public class CaptchaCodeBean {
    public String phone; //手机号码,Base64编码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
