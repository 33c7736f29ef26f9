/*
 * Describes one bill entry with plain accessors. It has an id, bill time and explanation as
 * strings, plus five float amounts for management, public, parking, other and account charges.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusPayBillBean implements Serializable {

    public String id;
    public String billTime;
    /**
     * The float fields default to 0.0f, so a charge whose setter was never called reads as 0
     * rather than as missing.
     */
    public float managePay;
    public float publicPay;
    public float parkPay;
    public float otherPay;
    /**
     * accountPay is stored on its own, and nothing here sums the other amounts into it. A
     * managePay of 10 and a parkPay of 5 do not make accountPay 15 unless a caller sets it.
     */
    public float accountPay;
    public String payExplain;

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

    public float getPublicPay() {
        return publicPay;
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

    public void setPublicPay(float publicPay) {
        this.publicPay = publicPay;
    }
}
