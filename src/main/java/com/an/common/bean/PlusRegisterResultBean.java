/*
 * Registration response holding one plain-text phone number, exposed as a public field plus getter
 * and setter.
 */
package com.an.common.bean;

/**
 * 注册接口的返回:注册成功的手机号码(明文)。
 */
public class PlusRegisterResultBean {
    public String phone; //手机号码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
