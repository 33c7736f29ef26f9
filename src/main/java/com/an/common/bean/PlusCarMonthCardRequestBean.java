/*
 * Carries the plate, community, ltd code, park code and phone for a monthly-card request. These
 * are the same kinds of values as PlusCarMonthCardBean, but with camelCase names, so the two
 * cannot be swapped by name.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCarMonthCardRequestBean implements Serializable {


    /**
     * carNo : string
     * communityCode : string
     * ltdCode : string
     * parkCode : string
     * phone : string
     */

    public String carNo;
    public String communityCode;
    public String ltdCode;
    public String parkCode;
    /**
     * All fields are public Strings with plain accessors, so an unset field stays null and is not
     * checked before use.
     */
    public String phone;

    public String getCarNo() {
        return carNo;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getLtdCode() {
        return ltdCode;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setLtdCode(String ltdCode) {
        this.ltdCode = ltdCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
