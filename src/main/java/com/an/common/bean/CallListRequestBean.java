/*
 * Serializable holder pairing a community code with a phone number, kept in public fields and also
 * exposed through plain getters and setters.
 */
package com.an.common.bean;

import java.io.Serializable;

public class CallListRequestBean implements Serializable {

    public String communityCode;
    public String phone;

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
}
