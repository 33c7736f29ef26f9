/*
 * Holds a request for a visit between two houses: the phone, community and room codes, and a
 * departure and a destination house number. Each is exposed through a public field and matching
 * accessors.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusElevatorVisitsReqBean implements Serializable {

    public String phone;
    public String communityCode;
    public String roomCode;
    /**
     * The departure and destination numbers are independent strings, and nothing stops them being
     * equal, empty or null.
     */
    public String departureHouseNo;
    public String destinationHouseNo;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getDepartureHouseNo() {
        return departureHouseNo;
    }

    public String getDestinationHouseNo() {
        return destinationHouseNo;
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

    public void setDepartureHouseNo(String departureHouseNo) {
        this.departureHouseNo = departureHouseNo;
    }

    public void setDestinationHouseNo(String destinationHouseNo) {
        this.destinationHouseNo = destinationHouseNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
