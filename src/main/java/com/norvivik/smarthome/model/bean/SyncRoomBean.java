/*
 * Serializable payload of two AddRoomBean lists, one for home rooms and one for room-device
 * relations, so one element type describes both sides.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SyncRoomBean implements Serializable {
    private List<AddRoomBean> homeroomArray;
    /**
     * Both lists stay null until set, so callers must check before iterating.
     */
    private List<AddRoomBean> roomdeviceRel;

    public List<AddRoomBean> getHomeroomArray() {
        return homeroomArray;
    }

    public void setHomeroomArray(List<AddRoomBean> homeroomArray) {
        this.homeroomArray = homeroomArray;
    }

    public List<AddRoomBean> getRoomdeviceRel() {
        return roomdeviceRel;
    }

    public void setRoomdeviceRel(List<AddRoomBean> roomdeviceRel) {
        this.roomdeviceRel = roomdeviceRel;
    }

}
