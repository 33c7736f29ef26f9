/*
 * Bundles the phone, community and room codes, room number, device code, an option and a floor
 * into one mutable elevator request. Every accessor is a plain pass-through to its public field.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusElevatorBean implements Serializable {

    public String  phone;
    public String  communityCode;
    /**
     * roomCode and roomNumber are separate fields, and setting one never updates the other.
     */
    public String  roomCode;
    public String  roomNumber;
    public String  deviceCode;
    /**
     * option and floor are both strings, so a floor such as "12" is stored and returned as text
     * with no numeric check or range limit.
     */
    public String  option;
    public String  floor;

    public String getCommunityCode() {
        return communityCode;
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

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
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

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
