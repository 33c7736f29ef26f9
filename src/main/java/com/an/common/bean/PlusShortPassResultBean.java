/*
 * Holds what comes back after a visitor access grant: the visitor's details, the community and
 * room, the door code with its grant ID, creation and expiry dates, a QR flag and a state value.
 * It has the same fourteen fields, with the same names and types, as QrCodePasswordBean, so values
 * can be moved between the two field by field. All state sits in public fields, each with a direct
 * getter and setter that neither checks nor converts.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 访客授权结果
 */
public class PlusShortPassResultBean implements Serializable{
    public String carNumber;              //车牌
    public String communityCode;          //小区编码
    public String createTime;             //创建日期
    public String communityName;          //小区名称
    /**
     * Kept as plain text; because the class is Serializable and the field is not transient, it is
     * written out with the rest whenever the object is serialized, as is identityCard.
     */
    public String doorCode;               //门禁密码
    public String doorPermitUuid;         //短密授权ID
    /**
     * Dates are stored as text without parsing, so comparing expiry against the current time is
     * left to whoever reads them.
     */
    public String expiryDate;             //过期日期
    public String identityCard;           //用户身份证
    /**
     * An int here but a String in PlusShortPassListBean; nothing checks that it is 0 or 1.
     */
    public int isQRCode;                      // 是否是二维码 1：是，0：否
    public String phone;                  //用户手机
    public String roomCode;               //房屋代码
    /**
     * Stored unchecked, so setState(5) is kept as 5 even though only 0 to 2 have a listed meaning.
     */
    public int state;                         // 0:进行中 1：过期  2:历史访问
    public String visitorName;            //用户名
    public String visitorPhone;           //手机号码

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
