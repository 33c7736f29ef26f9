/*
 * Describes a message carrying a list of infrared entries, each with its own list of keys, as
 * three nested classes of public fields and pass-through accessors. The outer object and each
 * entry both have gwno, gtype, mac and dev_type, so the same values can sit at both levels, and
 * nothing here keeps them in step. All three classes implement Serializable, so the
 * outer-entry-key graph can go through Java serialization together.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ints default to 0, and subject, gwno, mac and infrared_list default to null, so a reader must
 * null-check infrared_list before iterating.
 */
public class InfraredGetBean implements Serializable {

    public int dev_type;
    public String gwno;
    public int gtype;
    public String mac;
    public int msg_id;
    public String subject;
    public List<InfraredListBean> infrared_list;

    public int getDev_type() {
        return dev_type;
    }

    public String getGwno() {
        return gwno;
    }

    public int getGtype() {
        return gtype;
    }

    public String getMac() {
        return mac;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the live list, so changes made through the result alter this object.
     */
    public List<InfraredListBean> getInfrared_list() {
        return infrared_list;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setInfrared_list(List<InfraredListBean> infrared_list) {
        this.infrared_list = infrared_list;
    }

    /**
     * Each entry holds room, state and identity values for one item. infrared_id and key_id are
     * plain ints defaulting to 0, with no relation between them enforced.
     */
    public static class InfraredListBean implements Serializable {

        public String roomname;
        public int state;
        public int property_type;
        public String mac;
        public String gwno;
        public int gtype;
        public String roomid;
        public String name;
        public int infrared_id;
        public int key_id;
        public int dev_type;
        /**
         * setKey_list stores this by reference, so the entry and its caller share one list.
         */
        public List<KeyListBean> key_list;

        public String getRoomname() {
            return roomname;
        }

        public int getState() {
            return state;
        }

        public int getProperty_type() {
            return property_type;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public int getGtype() {
            return gtype;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getGwno() {
            return gwno;
        }

        public int getInfrared_id() {
            return infrared_id;
        }

        public int getKey_id() {
            return key_id;
        }

        public int getDev_type() {
            return dev_type;
        }

        public List<KeyListBean> getKey_list() {
            return key_list;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setGtype(int gtype) {
            this.gtype = gtype;
        }

        public void setInfrared_id(int infrared_id) {
            this.infrared_id = infrared_id;
        }

        public void setKey_id(int key_id) {
            this.key_id = key_id;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public void setProperty_type(int property_type) {
            this.property_type = property_type;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setKey_list(List<KeyListBean> key_list) {
            this.key_list = key_list;
        }

        /**
         * The check flag uses an isCheck/setCheck pair, so accessor-based binding names the
         * property check, matching the field. devname and key_name default to null.
         */
        public static class KeyListBean implements Serializable {

            public String key_name;
            /**
             * index and key_id are independent ints; nothing requires them to agree.
             */
            public int index;
            public int key_id;
            public boolean check;
            public String devname;


            public int getKey_id() {
                return key_id;
            }

            public void setKey_id(int key_id) {
                this.key_id = key_id;
            }

            public String getDevname() {
                return devname;
            }

            public void  setDevname(String devname){
                this.devname = devname;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getKey_name() {
                return key_name;
            }

            public int getIndex() {
                return index;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
