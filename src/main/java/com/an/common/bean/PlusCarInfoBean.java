/*
 * Describes one vehicle and its card: plate, car and card types, card ids, park and ltd codes,
 * owner name, phone, identity card, address, validity dates and balance. Every field is a String,
 * including the dates, the balance and the lock value, so this class does no parsing, arithmetic
 * or range checking. Public fields and matching accessors reach the same storage.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCarInfoBean implements Serializable {
    public String actionTime;
    public String address;
    /**
     * balance is text. Any comparison or arithmetic needs an explicit parse, and a malformed or
     * null value is not caught here.
     */
    public String balance;
    public String carNo;
    public String carType;
    public String cardId;
    public String cardSnId;
    public String cardType;
    public String chargingCar;
    /**
     * createDate, endDate, startDate and actionTime are all strings with no format fixed by this
     * class. Ordering them as text only works if every value uses the same layout.
     */
    public String createDate;
    public String endDate;
    public String id;
    public String identityCard;
    /**
     * isLock is a String, not a boolean, so code testing it has to compare text, and null is a
     * possible value.
     */
    public String isLock;
    public String ltdCode;
    public String macCode;
    public String name;
    public String operate;
    public String parkCode;
    public String parkName;
    public String phone;
    public String pstatus;
    public String startDate;
    public String typeCode;
    public String valId;

    /**
     * The getters and setters below only read or write the matching public field, so assigning a
     * field directly has the same effect as calling its setter.
     */
    public String getActionTime() {
        return actionTime;
    }

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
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

    public String getChargingCar() {
        return chargingCar;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getLtdCode() {
        return ltdCode;
    }

    public String getMacCode() {
        return macCode;
    }

    public String getName() {
        return name;
    }

    public String getOperate() {
        return operate;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPstatus() {
        return pstatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getValId() {
        return valId;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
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

    public void setChargingCar(String chargingCar) {
        this.chargingCar = chargingCar;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setLtdCode(String ltdCode) {
        this.ltdCode = ltdCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPstatus(String pstatus) {
        this.pstatus = pstatus;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setValId(String valId) {
        this.valId = valId;
    }
}
