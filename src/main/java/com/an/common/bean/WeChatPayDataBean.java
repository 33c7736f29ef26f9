/*
 * Body of the property-bill WeChat order and payment-status requests: the bill id plus the encoded
 * phone, both stored exactly as set.
 */
package com.an.common.bean;

/**
 * 物业账单微信下单/支付状态查询请求：id 为账单id，phone 为 Base64(NO_WRAP) 编码后的手机号。
 */
public class WeChatPayDataBean {

    public String id;    //账单id
    public String phone;    //手机号(Base64)

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
