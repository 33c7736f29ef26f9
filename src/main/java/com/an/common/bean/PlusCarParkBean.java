/*
 * Describes one parking entry record: plate, card ids and type, door name, image file path, entry,
 * leave and access times, park and ltd codes, operator and status. Every field is a String with a
 * plain accessor, so this class does no parsing.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCarParkBean implements Serializable {
    public String accTime;
    public String carNo;
    public String cardId;
    public String cardSnId;
    public String cardType;
    public String doorName;
    public String filePath;
    public String id;
    /**
     * inTime and leaveTime are text. A duration between them needs both values parsed, and
     * leaveTime may be null when it is unset.
     */
    public String inTime;
    public String leaveTime;
    public String ltdCode;
    public String operator;
    public String parkCode;
    public String parkName;
    /**
     * status is a String, so checks on it compare text, and null is a possible value.
     */
    public String status;

    public String getAccTime() {
        return accTime;
    }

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

    public String getDoorName() {
        return doorName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getInTime() {
        return inTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getLtdCode() {
        return ltdCode;
    }

    public String getOperator() {
        return operator;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getStatus() {
        return status;
    }

    public void setAccTime(String accTime) {
        this.accTime = accTime;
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

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setLtdCode(String ltdCode) {
        this.ltdCode = ltdCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
