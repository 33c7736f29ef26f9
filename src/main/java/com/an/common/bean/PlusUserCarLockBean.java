/*
 * Carries the request to lock or report a car lost: which plate, in which community, for which
 * phone, and the lock action code. The accessors pass values straight through to the public
 * fields.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 车挂失入参
 */

public class PlusUserCarLockBean implements Serializable {
    public String carNumber; //车列表中的车牌号
    public String communityCode;
    public int isLock;       //1解锁，2挂失
    public String phone;

    public String getCarNumber() {
        return carNumber;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getPhone() {
        return phone;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    /**
     * Nothing limits the value to 1 or 2, and an unset field stays 0 because int fields default to
     * zero.
     */
    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
