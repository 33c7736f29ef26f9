/*
 * Records the outcome of an elevator action: the phone, the community and room by both name and
 * code, the dateTime, device, option and floor, plus a uuid and a result string. Every value is a
 * string in a public field with a matching getter and setter, and none of these convert or
 * validate anything.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusElevatorResultBean implements Serializable {

    public String phone;
    public String communityName;
    public String roomName;
    public String communityCode;
    public String roomCode;
    /**
     * dateTime is plain text that the class never parses, so its format is whatever the setter was
     * given.
     */
    public String dateTime;
    public String deviceCode;
    public String option;
    public String floor;
    public String uuid;
    /**
     * result is free text rather than a flag, so an instance whose result was never set reads it
     * as null.
     */
    public String result;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getFloor() {
        return floor;
    }

    public String getOption() {
        return option;
    }

    public String getPhone() {
        return phone;
    }

    public String getResult() {
        return result;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
