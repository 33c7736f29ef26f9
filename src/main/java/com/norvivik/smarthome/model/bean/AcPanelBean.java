/*
 * Serializable data holder: an AcPanelBean carries a list of entries, one per panel, each with int
 * climate settings, ids, names and a state value. Getters and setters only copy fields, with no
 * checks or range limits.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AcPanelBean extends MacDevTypeBean implements Serializable {
    /**
     * null until set. ListUtil.isEmpty covers both null and empty.
     */
    private List<CfgListBean> cfg_list;

    public List<CfgListBean> getCfg_list() {
        return cfg_list;
    }

    public void setCfg_list(List<CfgListBean> cfg_list) {
        this.cfg_list = cfg_list;
    }

    /**
     * A static nested class, so entries exist without an outer AcPanelBean. It extends the same
     * base type as the outer class.
     */
    public static class CfgListBean extends MacDevTypeBean implements Serializable {
        /**
         * int fields start at 0 and strings at null, so an entry that was never filled in reads as
         * all zeros.
         */
        private int on_off;
        private int temp;
        private int mode;
        private int wind_speed;
        private int wind_dir;
        private int humidity;
        /**
         * An int, while roomid below is a String.
         */
        private int panel_id;
        private String panel_name;
        private String room_name;
        private String roomid;
        /**
         * Not derived from on_off. The two are set independently.
         */
        private int state;

        public int getOn_off() {
            return on_off;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        public int getTemp() {
            return temp;
        }

        public void setTemp(int temp) {
            this.temp = temp;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getWind_speed() {
            return wind_speed;
        }

        public void setWind_speed(int wind_speed) {
            this.wind_speed = wind_speed;
        }

        public int getWind_dir() {
            return wind_dir;
        }

        public void setWind_dir(int wind_dir) {
            this.wind_dir = wind_dir;
        }

        public int getHumidity() {
            return humidity;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public int getPanel_id() {
            return panel_id;
        }

        public void setPanel_id(int panel_id) {
            this.panel_id = panel_id;
        }

        public String getPanel_name() {
            return panel_name;
        }

        public void setPanel_name(String panel_name) {
            this.panel_name = panel_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }
}
