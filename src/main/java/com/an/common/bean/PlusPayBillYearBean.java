/*
 * Holds one month's record in a yearly payment calendar: the bill month, the amounts split by kind
 * of fee, how and when the bill was paid, and the transaction serial number. Fields are public and
 * are also reached through plain getters and setters, so both routes share the same state. Nothing
 * here validates the values or computes a total, and Serializable lets the record be passed or
 * stored whole.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 缴费年历实体
 */
public class PlusPayBillYearBean implements Serializable {
    /**
     * Amounts are floats with about seven significant digits, so for example 123456.78 is held as
     * 123456.78125; sums of these fields carry the same rounding.
     */
    public float accountPay;                  //自用账户支付
    public String billTime;                   //账单月份
    public String id;
    public float managePay;                 //物业管理费
    public float otherPay;                  //其他费用
    public float parkPay;                     //车位费
    public String payExplain;               //支付说明
    public int payMenthod;                  //支付方式  0线下缴费 1自用账户  2微信  3支付宝
    public String payTime;                    //支付时间
    public float publicPay;                 // 公摊费
    public String serialNo;                   //交易订单号

    public float getAccountPay() {
        return accountPay;
    }

    public String getBillTime() {
        return billTime;
    }

    public String getId() {
        return id;
    }

    public float getManagePay() {
        return managePay;
    }

    public float getOtherPay() {
        return otherPay;
    }

    public float getParkPay() {
        return parkPay;
    }

    public String getPayExplain() {
        return payExplain;
    }

    public int getPayMenthod() {
        return payMenthod;
    }

    public String getPayTime() {
        return payTime;
    }

    public float getPublicPay() {
        return publicPay;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setAccountPay(float accountPay) {
        this.accountPay = accountPay;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManagePay(float managePay) {
        this.managePay = managePay;
    }

    public void setOtherPay(float otherPay) {
        this.otherPay = otherPay;
    }

    public void setParkPay(float parkPay) {
        this.parkPay = parkPay;
    }

    public void setPayExplain(String payExplain) {
        this.payExplain = payExplain;
    }

    /**
     * Any int is kept as given; nothing limits it to the four payment codes listed on the field.
     */
    public void setPayMenthod(int payMenthod) {
        this.payMenthod = payMenthod;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPublicPay(float publicPay) {
        this.publicPay = publicPay;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
