/*
 * Result of placing a WeChat order for a property bill. Each field is copied one-to-one into the
 * WeChat PayReq. It is Serializable, so it can travel inside an Intent or Bundle to the payment
 * screen.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 物业账单微信统一下单结果，字段直接填入微信 PayReq。
 */
public class WeChatPayResultBean implements Serializable {

    /**
     * All values, including timestamp, are kept as strings, so they pass to PayReq without number
     * conversion.
     */
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a reserved word in Java, so the field carries this name. With a plain Gson
     * mapping, the JSON key must also be packageValue.
     */
    public String packageValue;
    public String noncestr;
    public String timestamp;
    /**
     * The server computes this signature over the other fields, so the fields must reach PayReq
     * unaltered for the signature to match.
     */
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
