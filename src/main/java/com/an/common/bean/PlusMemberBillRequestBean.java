/*
 * Carries community code, room code, phone and community ID for a member bill request, as a
 * mutable serializable object. Its accessors read and write the public fields directly.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusMemberBillRequestBean implements Serializable {

    public String communityCode;
    public String roomCode;
    public String phone;
    /**
     * communityID is held apart from communityCode, so setting one leaves the other untouched.
     */
    public String communityID;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityID() {
        return communityID;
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

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
