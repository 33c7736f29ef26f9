/*
 * Carries one complaint submission: the community and room it concerns, a contact phone, and the
 * complaint text. All are plain strings with public fields and accessors that do no checking.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusAddComplaintBean implements Serializable {
    public String communityCode;
    /**
     * The accessors follow this field's spelling, as in getComplainContent, so any name-based
     * mapping has to use that form.
     */
    public String complainContent;
    public String phone;
    public String roomCode;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getComplainContent() {
        return complainContent;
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

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
