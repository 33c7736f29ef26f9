/*
 * Describes one parking payment record: plate and card details, charge types, entry and exit doors
 * and images, park and ltd codes, operator, parking and fee times, and fee and discount amounts.
 * Every field is a String with a plain accessor.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCarPayBean implements Serializable {
    /**
     * allfee and editfee are text. Totals or differences between them need explicit parsing, and a
     * malformed value is not caught here.
     */
    public String allfee;
    public String carNo;
    public String cardId;
    public String cardSnId;
    public String cardType;
    public String chargeCarType;
    public String chargeType;
    public String doorName;
    public String editfee;
    /**
     * favMoney, favTime and favType are separate strings. This class applies nothing between them
     * or to the fee fields.
     */
    public String favMoney;
    public String favTime;
    public String favType;
    public String id;
    public String inDoorName;
    /**
     * inImgPath and outImgPath are plain path strings. Nothing here checks that the files exist.
     */
    public String inImgPath;
    public String leaveTime;
    public String ltdCode;
    public String operator;
    public String outImgPath;
    public String parkCode;
    public String parkName;
    /**
     * parkTime, pfeeTime, pet and pst are strings with no format fixed here.
     */
    public String parkTime;
    public String pet;
    public String pfeeTime;
    public String pst;

    public String getAllfee() {
        return allfee;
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

    public String getChargeCarType() {
        return chargeCarType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getEditfee() {
        return editfee;
    }

    public String getFavMoney() {
        return favMoney;
    }

    public String getFavTime() {
        return favTime;
    }

    public String getFavType() {
        return favType;
    }

    public String getId() {
        return id;
    }

    public String getInDoorName() {
        return inDoorName;
    }

    public String getInImgPath() {
        return inImgPath;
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

    public String getOutImgPath() {
        return outImgPath;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkTime() {
        return parkTime;
    }

    public String getPet() {
        return pet;
    }

    public String getPfeeTime() {
        return pfeeTime;
    }

    public String getPst() {
        return pst;
    }

    public void setAllfee(String allfee) {
        this.allfee = allfee;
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

    public void setChargeCarType(String chargeCarType) {
        this.chargeCarType = chargeCarType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setEditfee(String editfee) {
        this.editfee = editfee;
    }

    public void setFavMoney(String favMoney) {
        this.favMoney = favMoney;
    }

    public void setFavTime(String favTime) {
        this.favTime = favTime;
    }

    public void setFavType(String favType) {
        this.favType = favType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInDoorName(String inDoorName) {
        this.inDoorName = inDoorName;
    }

    public void setInImgPath(String inImgPath) {
        this.inImgPath = inImgPath;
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

    public void setOutImgPath(String outImgPath) {
        this.outImgPath = outImgPath;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkTime(String parkTime) {
        this.parkTime = parkTime;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public void setPfeeTime(String pfeeTime) {
        this.pfeeTime = pfeeTime;
    }

    public void setPst(String pst) {
        this.pst = pst;
    }
}
