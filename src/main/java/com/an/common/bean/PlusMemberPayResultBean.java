/*
 * Adds only a toString over the inherited order result fields.
 */
package com.an.common.bean;

/**
 * 会员缴费微信统一下单结果，字段直接填入微信 PayReq。
 * 字段与物业账单的下单结果相同，沿用 WeChatPayResultBean。
 */
public class PlusMemberPayResultBean extends WeChatPayResultBean {

    @Override
    public String toString() {
        // Fields are listed by hand, so a field added to WeChatPayResultBean is not printed until
        // it is added to this string as well.
        return "PlusMemberPayResultBean{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
