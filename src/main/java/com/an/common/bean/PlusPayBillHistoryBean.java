/*
 * Carries a start time, end time, phone, community code and room code for a bill history query,
 * with public fields and pass-through accessors.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusPayBillHistoryBean implements Serializable {

    /**
     * startTime and endTime are plain strings, and the class neither parses them nor checks that
     * the start comes before the end.
     */
    public String startTime;
    public String endTime;
    public String phone;
    public String communityCode;
    public String roomCode;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
