/*
 * Request body for a member fee order holding the phone and bill uuid as given; the bean itself
 * does no Base64 encoding.
 */
package com.an.common.bean;

/**
 * 会员缴费微信下单请求：phone 为 Base64(NO_WRAP) 编码后的手机号，uuid 为账单 uuid。
 */
public class PlusMemberPayQuestBean {

    public String phone;    //手机号(Base64)
    public String uuid;    //账单uuid

    public String getPhone() {
        return phone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
