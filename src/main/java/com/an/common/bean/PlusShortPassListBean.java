/*
 * Holds the query inputs for listing mini visitor grants: community code, QR flag, phone and room
 * code. Fields are public and mirrored by plain accessors that neither check nor convert.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 访客mini授权列表
 */
public class PlusShortPassListBean implements Serializable{
    public String communityCode;//小区编码
    public String isQRCode;    //是否是二维码 1：是，0：否
    public String phone;       //手机号码
    public String roomCode;    //房屋代码

    public String getCommunityCode() {
        return communityCode;
    }

    public String getIsQRCode() {
        return isQRCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    /**
     * Any string is accepted, including null; the 1 or 0 meaning noted on the field is not
     * enforced.
     */
    public void setIsQRCode(String isQRCode) {
        this.isQRCode = isQRCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
