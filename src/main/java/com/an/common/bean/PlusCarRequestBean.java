/*
 * Carries the filters for a car query: plate, card ids and type, community, name, phone, status, a
 * time range and paging.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCarRequestBean implements Serializable {
    public String carNo;
    public String cardId;
    public String cardSnId;
    public String cardType;
    public String communityCode;
    public String endTime;
    public String name;
    /**
     * page and pageSize are Strings, unlike the int paging in PlusAlarmListSearchBean. A number
     * like 1 has to be set as the text "1", and null means unset.
     */
    public String page;
    public String pageSize;
    public String phone;
    /**
     * startTime and endTime are text with no format or order check, so an end before the start is
     * not rejected here.
     */
    public String startTime;
    public String status;

    public String getCarNo() {
        return carNo;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardSnId() {
        return cardSnId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardSnId(String cardSnId) {
        this.cardSnId = cardSnId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
