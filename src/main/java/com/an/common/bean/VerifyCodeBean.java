/*
 * Request body that asks the server for an SMS code. It carries the Base64 phone, the picture code
 * the user typed and the purpose of the request.
 */
package com.an.common.bean;

/**
 * 获取短信验证码请求入参:手机号码(Base64编码)、图形验证码、类型(register/forgetPassword)。
 */
public class VerifyCodeBean {
    public String phone; //手机号码,Base64编码
    public String code;  //输入的图形验证码
    /**
     * A free-form string; nothing here restricts it to the two values listed, so a typo reaches
     * the server unchanged.
     */
    public String type;  //register注册,forgetPassword忘记密码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
