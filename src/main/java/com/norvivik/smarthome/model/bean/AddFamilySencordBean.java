/*
 * Request data pairing one home name with a list of rooms, where each room carries only a name;
 * both levels are plain mutable holders and nothing here checks their values.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AddFamilySencordBean implements Serializable {
    private String homename;
    /**
     * Null until setRooms is called; the list reference is stored as passed, so later changes the
     * caller makes to that list show here.
     */
    private List<AddFamilySencordBean.RoomsBean> rooms;

    public String getHomename() {
        return homename;
    }

    public void setHomename(String homename) {
        this.homename = homename;
    }

    public List<AddFamilySencordBean.RoomsBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<AddFamilySencordBean.RoomsBean> rooms) {
        this.rooms = rooms;
    }

    public static class RoomsBean implements Serializable {
        private String roomname;

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

    }
}
