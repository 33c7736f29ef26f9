/*
 * Carries four string values (phone, community code, room code and type) as a mutable request
 * object. Each field is public and also has a plain getter and setter with no checks, so null or
 * empty values pass through unchanged.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusDeployRequestBean implements Serializable {

    public String phone;
    public String communityCode;
    public String roomCode;
    public String type;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getType() {
        return type;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
