/*
 * Request body shared by registration and password change. It carries the Base64 phone, the SMS
 * code obtained earlier through the verify-code request, and the MD5 password. All three are
 * stored unchanged, so the caller encodes them first.
 */
package com.an.common.bean;

/**
 * 注册/修改密码请求入参:手机号码(Base64编码)、短信验证码、密码(MD5)。
 */
public class SetPasswordBean {
    public String phone;      //手机号码,Base64编码
    public String verifyCode; //短信验证码
    public String password;   //密码,MD5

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
