package com.an.common.bean;

/**
 * 只有手机号码(Base64编码)的请求入参,注销账号时使用。
 */
public class PlusAPhoneBean {
    public String phone; //手机号码,Base64编码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
