/*
 * Holds the phone, community code, room code, position and device code that together make up a
 * door-open request. Every field is public, and its getter and setter only read or write it, so
 * callers can mix direct field access with the accessors.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * Fields start as null, and nothing checks that a device code or position was set before the
 * object is used.
 */
public class PlusDeviceDoorOpenBean implements Serializable {

    public String phone;
    public String communityCode;
    public String roomCode;
    public String position;
    public String deviceCode;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
