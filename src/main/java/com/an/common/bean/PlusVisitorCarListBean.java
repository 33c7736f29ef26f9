/*
 * Holds one entry of the visitor car grant list: the grant ID, plate, community code, visitor name
 * and phone, and the action, start and end times. Every field is a String exposed both publicly
 * and through plain accessors, so no format, range or ordering is checked here.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 访客车辆授权列表入参
 */
public class PlusVisitorCarListBean implements Serializable {
    public String actionTime; //操作时间
    public String carNumber;   //车牌号码
    public String communityCode;//小区编码
    /**
     * Nothing here checks that endTime falls after startTime; both are free text.
     */
    public String endTime;    //结束时间
    public String guestName;  //访客名称
    /**
     * A String ID, unlike the int id of PlusUserCarBean, so the two cannot be compared without
     * conversion.
     */
    public String id;        //授权的ID
    public String phone;   //手机号码
    public String startTime;  //有效开始时间

    public String getActionTime() {
        return actionTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
