/*
 * Holds member order details (codes, amount, text fields, ID lists, order date and payment status)
 * in a lazily created process-wide instance. getInstance builds that object once from the first
 * Context it receives and returns the same object afterwards. setJsonData serializes its argument
 * with Gson into the static jsonData string, getJsonData reads it back, and cleanJsonData resets
 * it to an empty string.
 */
package com.an.common.bean;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;

public class PlusMemberResultBean implements Serializable {

    /**
     * This is the shared object returned by getInstance, and it stays null until the first call.
     */
    public static PlusMemberResultBean mInstance;
    /**
     * The field is transient, so both Java serialization and Gson's default settings skip it, and
     * the context never appears in the JSON that setJsonData produces.
     */
    public transient Context ctx;
    public String phone;
    public String communityCode;
    public String roomCode;
    public String amount;
    public String freeText;
    public String holderType;
    public String way;
    public String functionConfigName;
    public String feeRuleName;
    public String memberText;
    public String memberIDs;
    public String freeIDs;
    public String createOrderDate;
    public boolean paymentStatus;
    // JSON snapshot of the bean last passed to setJsonData, shared by all instances
    public static String jsonData = "";

    /**
     * The constructor keeps the application context instead of the one passed in, so holding it in
     * the static instance does not keep an Activity alive. A null context throws
     * NullPointerException here.
     */
    public PlusMemberResultBean(Context context) {
        this.ctx = context.getApplicationContext();
    }

    /**
     * Creation is double-checked. The outer null test skips locking once the instance exists, and
     * the inner test stops two threads that both passed the outer test from each creating an
     * object. Only the first caller's context is used, and later context arguments are ignored.
     */
    public static PlusMemberResultBean getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PlusMemberResultBean.class) {
                if (mInstance == null) {
                    mInstance = new PlusMemberResultBean(context);
                }
            }
        }
        return mInstance;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public void setCreateOrderDate(String createOrderDate) {
        this.createOrderDate = createOrderDate;
    }

    public String getCreateOrderDate() {
        return createOrderDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getFeeRuleName() {
        return feeRuleName;
    }

    public String getFreeIDs() {
        return freeIDs;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getFunctionConfigName() {
        return functionConfigName;
    }

    public String getHolderType() {
        return holderType;
    }

    public String getMemberIDs() {
        return memberIDs;
    }

    public String getMemberText() {
        return memberText;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getWay() {
        return way;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setFeeRuleName(String feeRuleName) {
        this.feeRuleName = feeRuleName;
    }

    public void setFreeIDs(String freeIDs) {
        this.freeIDs = freeIDs;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public void setFunctionConfigName(String functionConfigName) {
        this.functionConfigName = functionConfigName;
    }

    public void setHolderType(String holderType) {
        this.holderType = holderType;
    }

    public void setMemberIDs(String memberIDs) {
        this.memberIDs = memberIDs;
    }

    public void setMemberText(String memberText) {
        this.memberText = memberText;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setWay(String way) {
        this.way = way;
    }

    /**
     * Serializes the given bean, not this one, with Gson defaults, which leave out static and
     * transient fields and omit null strings. For example, a bean with only phone set to "123"
     * yields {"phone":"123","paymentStatus":false}.
     */
    public void setJsonData(PlusMemberResultBean bean) {
        jsonData = new Gson().toJson(bean);
    }

    /**
     * Reads the static field, so the result reflects the last setJsonData or cleanJsonData call
     * made through any instance.
     */
    public String getJsonData() {
        return jsonData;
    }

    /**
     * Resets the shared string to empty rather than null, so getJsonData returns "" after this
     * call.
     */
    public void cleanJsonData() {
        jsonData = "";
    }
}
