/*
 * Groups the community code, house code, phone and user name into one serializable bean with
 * public fields and plain accessors. Nothing is validated, so any field left unset stays null.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusBaseRequestBean implements Serializable {
    public String communityCode;
    public String houseCode;
    public String phone;
    public String userName;

    public String getCommunityCode() {
        return communityCode;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
