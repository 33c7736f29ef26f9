/*
 * Serializable holder for a community code, a phone number and a room code, with plain getters and
 * setters that store values unchecked, so any field may be null until set.
 */
package com.an.common.bean;

import java.io.Serializable;

public class DefaultHouseBean implements Serializable {

    /**
     * communityCode : 小区编码
     * phone : 准三元信息phone
     * roomCode : 房间编码
     */

    public String communityCode;
    public String phone;
    public String roomCode;

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
