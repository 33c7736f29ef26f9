/*
 * Holds a reply with msg_id, subject and code and a list of DuplexlistBean entries. Each entry
 * carries duplex_id, gwno, gwtype and an info object, whose enable value and duplex list name
 * member devices by dev_type, index and mac. Every class in the tree implements Serializable, so
 * an instance can be written with Java serialization when its lists are serializable too. No
 * method does more than return or store a field.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DuplexListGetBean implements Serializable {

    public int msg_id;
    public String subject;
    public int code;
    /**
     * Null until set, as are subject and each nested list; getDuplex_list then returns null.
     */
    public List<DuplexlistBean> duplex_list;

    public int getMsg_id() {
        return msg_id;
    }

    public String getSubject() {
        return subject;
    }

    public int getCode() {
        return code;
    }

    public List<DuplexlistBean> getDuplex_list() {
        return duplex_list;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDuplex_list(List<DuplexlistBean> duplex_list) {
        this.duplex_list = duplex_list;
    }

    public static class DuplexlistBean implements Serializable {

        public int duplex_id;
        /**
         * Null until set, so check getInfo() before calling getInfo().getDuplex() to avoid a
         * NullPointerException.
         */
        public DuplexInfoBean info;
        public String gwno;
        public int gwtype;

        public int getDuplex_id() {
            return duplex_id;
        }

        public DuplexInfoBean getInfo() {
            return info;
        }

        public String getGwno() {
            return gwno;
        }

        public int getGwtype() {
            return gwtype;
        }

        public void setDuplex_id(int duplex_id) {
            this.duplex_id = duplex_id;
        }

        public void setInfo(DuplexInfoBean info) {
            this.info = info;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public static class DuplexInfoBean implements Serializable {

            /**
             * An int, not a boolean, so it can hold values other than 0 and 1, and no check here
             * limits it.
             */
            public int enable;
            public List<DuplexBean> duplex;

            public int getEnable() {
                return enable;
            }

            public List<DuplexBean> getDuplex() {
                return duplex;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public void setDuplex(List<DuplexBean> duplex) {
                this.duplex = duplex;
            }

            /**
             * One member device with dev_type, index and mac fields; check defaults to false and
             * is stored alongside them.
             */
            public static class DuplexBean implements Serializable {
                public boolean check;
                public int dev_type;
                public int index;
                public String mac;

                public boolean isCheck() {
                    return check;
                }

                public int getDev_type() {
                    return dev_type;
                }

                public int getIndex() {
                    return index;
                }

                public String getMac() {
                    return mac;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public void setDev_type(int dev_type) {
                    this.dev_type = dev_type;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }
            }
        }
    }
}
