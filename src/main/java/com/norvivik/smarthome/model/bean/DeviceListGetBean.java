/*
 * Device list in which each entry ties a device to a room. Each DevlistBean extends
 * EndpointsDevBean, so besides its own room, state, name, version, model, manufacturers and devid
 * it also carries the inherited mac, dev_type and endpoint list. Each endpoint is a selectable
 * entry with its own name, index, on/off text, hide value and room.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceListGetBean implements Serializable {
    /**
     * Null until set; the list is stored by reference.
     */
    private List<DevlistBean> devlist;

    public List<DevlistBean> getDevlist() {
        return devlist;
    }

    public void setDevlist(List<DevlistBean> devlist) {
        this.devlist = devlist;
    }

    public static class DevlistBean extends EndpointsDevBean<DeviceListGetBean.DevlistBean.EndpointsBean> implements Serializable {
        /**
         * The device's room. Endpoints hold their own roomid and roomname, and nothing here keeps
         * the two in step, so an endpoint's room can differ from its device's.
         */
        private String roomid;
        private String roomname;
        private int state;
        private String name;
        private String version;
        private String model;
        private String manufacturers;
        /**
         * An int id, whereas roomid and mac are Strings.
         */
        private int devid;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

        public int getDevid() {
            return devid;
        }

        public void setDevid(int devid) {
            this.devid = devid;
        }

        /**
         * Extends CheckBean, so each endpoint has its own selection flag, separate from any
         * device-level state.
         */
        public static class EndpointsBean extends CheckBean implements Serializable {
            private String devname;
            private int index;
            /**
             * Text here, whereas the scene action endpoint stores onoff as an int and converts
             * text through its String setter.
             */
            private String onoff;
            /**
             * An int that is 0 when the value is never set.
             */
            private int hide;
            private String roomname;
            private String roomid;

            public String getDevname() {
                return devname;
            }

            public void setDevname(String devname) {
                this.devname = devname;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getOnoff() {
                return onoff;
            }

            public void setOnoff(String onoff) {
                this.onoff = onoff;
            }

            public int getHide() {
                return hide;
            }

            public void setHide(int hide) {
                this.hide = hide;
            }

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public String getRoomid() {
                return roomid;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }

        }
    }
}
