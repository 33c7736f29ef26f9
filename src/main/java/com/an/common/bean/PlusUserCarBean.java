/*
 * Describes one car in a user's car list: the plate number, numeric community and holder IDs, the
 * holder's phone, a numeric id and a state value. It is a plain serializable holder whose
 * accessors read and write the public fields directly.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 车列表
 */
public class PlusUserCarBean implements Serializable {
    public String carNumber; //车牌号
    /**
     * Communities are identified here by an int ID, while PlusUserCarLockBean and the visitor
     * beans use a String communityCode, so the two keys are not interchangeable.
     */
    public int communityId;  //小区ID
    public int holderId;   // 租户ID
    public String holderPhone;
    public int id;   // 车位ID
    /**
     * Only the raw int is kept; no values are defined for it here, and it stays 0 until set.
     */
    public int state;  // 状态

    public String getCarNumber() {
        return carNumber;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getHolderId() {
        return holderId;
    }

    public String getHolderPhone() {
        return holderPhone;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setHolderId(int holderId) {
        this.holderId = holderId;
    }

    public void setHolderPhone(String holderPhone) {
        this.holderPhone = holderPhone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
