/*
 * Carries phone, community code and room code as a minimal member request. Each is a public string
 * whose getter and setter pass values through unchanged, including null.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusMemberRequestBean implements Serializable {

    public String phone;
    public String communityCode;
    public String roomCode;

    public String getCommunityCode() {
        return communityCode;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
