/*
 * Describes one member bill record with thirteen string fields, covering amount, bill date and
 * title, community code and ID, creation time, order type, out trade number, pay state, phone,
 * room code, snapshot and uuid. Each field is public and mirrored by a getter and setter that do
 * no conversion. Values that look numeric, such as amount, or look like states, such as payState,
 * therefore stay as text exactly as they were set.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusMemberBillResultBean implements Serializable {

    /**
     * amount is a String, so a value like "12.50" comes back as that text. Any arithmetic needs
     * parsing by the caller, and that parsing fails on null or non-numeric input.
     */
    public String amount;
    public String billDate;
    public String billTitle;
    public String communityCode;
    public String communityID;
    public String createTime;
    public String orderType;
    public String outTradeNo;
    /**
     * payState is free text with no constants defined here, so comparisons depend on the exact
     * string stored.
     */
    public String payState;
    public String phone;
    public String roomCode;
    /**
     * snapshot is opaque to this class and is passed through without inspection.
     */
    public String snapshot;
    public String uuid;

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityID() {
        return communityID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayState() {
        return payState;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
