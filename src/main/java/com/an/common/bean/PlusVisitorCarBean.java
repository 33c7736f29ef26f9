/*
 * Carries a visitor car record, used both as input and as response: plate, community code, visitor
 * name and phone, and a start given as separate date and time strings. The accessors read and
 * write the public fields directly, with no checks.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 访客车辆输入响应参数
 */
public class PlusVisitorCarBean implements Serializable {
    public String carNumber;    //车牌号
    public String communityCode; //小区编码
    /**
     * Date and time are separate strings with no format enforced, so a full start moment only
     * exists once a caller combines them.
     */
    public String date;       //开始日期
    public String guestName;    //访客名称
    public String phone;    //访客电话
    public String time;    //开始时间

    public String getCarNumber() {
        return carNumber;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getDate() {
        return date;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
