/*
 * Carries the three strings phone, roomCode14 and qr as a small serializable value with plain
 * accessors. No field is checked for length or format.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusExtensionLoginBean implements Serializable {

    public String phone;
    public String roomCode14;
    public String qr;

    public String getPhone() {
        return phone;
    }

    public String getQr() {
        return qr;
    }

    public String getRoomCode14() {
        return roomCode14;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public void setRoomCode14(String roomCode14) {
        this.roomCode14 = roomCode14;
    }
}
