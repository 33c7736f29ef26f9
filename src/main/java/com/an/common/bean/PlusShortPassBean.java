/*
 * Gathers the inputs for granting a visitor access: community and room codes, a phone number, the
 * visitor's name, a day value and an int QR code flag. The accessors read and write the public
 * fields directly with no checks, and Serializable lets the object be passed whole.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 访客授权输入参数
 */
public class PlusShortPassBean implements Serializable{
    public String communityCode;
    public String day;
    /**
     * Held as an int, while PlusShortPassListBean keeps the same flag as a String, so moving the
     * value between the two needs a conversion.
     */
    public int isQRCode;
    public String phone;
    public String roomCode;
    public String visitorName;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getDay() {
        return day;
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

    public String getVisitorName() {
        return visitorName;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setDay(String day) {
        this.day = day;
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

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }
}
