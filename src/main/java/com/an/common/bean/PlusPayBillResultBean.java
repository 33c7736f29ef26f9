/*
 * Groups a room code and a float total with an int array of pay methods and a list of
 * PlusPayBillBean entries for that room.
 */
package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

public class PlusPayBillResultBean implements Serializable{

    public String roomCode;
    public float total;
    public int[] payMethod;
    /**
     * The getters return the stored array and list themselves, so changes a caller makes through
     * them show up in this object. total is never recalculated from billDetails.
     */
    public List<PlusPayBillBean> billDetails;

    public List<PlusPayBillBean> getBillDetails() {
        return billDetails;
    }

    public int[] getPayMethod() {
        return payMethod;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public float getTotal() {
        return total;
    }

    public void setBillDetails(List<PlusPayBillBean> billDetails) {
        this.billDetails = billDetails;
    }

    public void setPayMethod(int[] payMethod) {
        this.payMethod = payMethod;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
