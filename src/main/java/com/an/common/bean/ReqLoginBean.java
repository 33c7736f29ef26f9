/*
 * Login request body. The phone must already be Base64-encoded and the password already MD5-hashed
 * before the setters are called, because the bean stores the values as given.
 */
package com.an.common.bean;

/**
 * 登录请求入参:手机号码(Base64编码)和密码(MD5)。
 */
public class ReqLoginBean {
    public String phone;    //手机号码,Base64编码
    public String password; //密码,MD5

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
