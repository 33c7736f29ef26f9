/*
 * Holds community code, room code, phone, community ID and uuid for confirming a member order. All
 * five are public strings with matching pass-through accessors.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusMemberOrderSureBean implements Serializable {

    public String communityCode;
    public String roomCode;
    public String phone;
    public String communityID;
    /**
     * Apart from uuid, the fields match those of PlusMemberBillRequestBean. uuid stays null until
     * setUuid is called.
     */
    public String uuid;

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

    public String getUuid() {
        return uuid;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
