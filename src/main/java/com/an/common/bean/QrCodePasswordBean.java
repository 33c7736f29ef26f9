/*
 * Holds the result returned for a mini grant password: the visitor's details, the community and
 * room, the door code with its grant ID, creation and expiry dates, a QR flag and a state. Its
 * fourteen fields match PlusShortPassResultBean in name and type, so one can be filled from the
 * other field by field. The accessors read and write the public fields directly without checks.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * mini授权密码的返回结果
 */
public class QrCodePasswordBean implements Serializable {
    public String carNumber;
    public String communityCode;
    public String communityName;
    public String createTime;
    /**
     * The door code sits in plain text in a non-transient field, so it is included whenever the
     * object is serialized, as is identityCard.
     */
    public String doorCode;
    /**
     * Held as a String, so no UUID format is enforced on it.
     */
    public String doorPermitUuid;
    /**
     * Stored as text and never parsed here, like createTime.
     */
    public String expiryDate;
    public String identityCard;
    /**
     * Uses the coding noted on the matching field of PlusShortPassResultBean, 1 for a QR code and
     * 0 otherwise; the int is kept unchecked.
     */
    public int isQRCode;
    public String phone;
    public String roomCode;
    /**
     * Same coding as the state of PlusShortPassResultBean, where 0 is in progress, 1 expired and 2
     * a past visit; any other int is kept as given.
     */
    public int state;
    public String visitorName;
    public String visitorPhone;

    public String getCarNumber() {
        return carNumber;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public String getDoorPermitUuid() {
        return doorPermitUuid;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public int getIsQRCode() {
        return isQRCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public int getState() {
        return state;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public void setDoorPermitUuid(String doorPermitUuid) {
        this.doorPermitUuid = doorPermitUuid;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIsQRCode(int isQRCode) {
        this.isQRCode = isQRCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }
}
