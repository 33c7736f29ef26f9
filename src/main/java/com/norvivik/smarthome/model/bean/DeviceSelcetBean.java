/*
 * Carries msg_id and subject plus two device lists, sel_devlist and dissel_devlist, each entry
 * naming a device by devtype and mac; the class only stores and returns these values.
 */
package com.norvivik.smarthome.model.bean;

import java.util.List;

public class DeviceSelcetBean {

    public int msg_id;
    public String subject;
    /**
     * Both lists are null until set, and nothing here checks that a mac appears in only one of
     * them.
     */
    public List<SelDevlistBean> sel_devlist;
    public List<DisselDevlistBean> dissel_devlist;

    public int getMsg_id() {
        return msg_id;
    }

    public String getSubject() {
        return subject;
    }

    public List<SelDevlistBean> getSel_devlist() {
        return sel_devlist;
    }

    public List<DisselDevlistBean> getDissel_devlist() {
        return dissel_devlist;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSel_devlist(List<SelDevlistBean> sel_devlist) {
        this.sel_devlist = sel_devlist;
    }

    public void setDissel_devlist(List<DisselDevlistBean> dissel_devlist) {
        this.dissel_devlist = dissel_devlist;
    }

    /**
     * SelDevlistBean and DisselDevlistBean have identical fields but are separate types, so moving
     * an entry from one list to the other means rebuilding it field by field.
     */
    public static class SelDevlistBean {

        public int devtype;
        public String mac;

        public int getDevtype() {
            return devtype;
        }

        public String getMac() {
            return mac;
        }

        public void setDevtype(int devtype) {
            this.devtype = devtype;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }

    public static class DisselDevlistBean {

        public int devtype;
        public String mac;

        public int getDevtype() {
            return devtype;
        }

        public String getMac() {
            return mac;
        }

        public void setDevtype(int devtype) {
            this.devtype = devtype;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
