/*
 * Holds a defence-settings reply: a result code, message id and subject, four timing ints for
 * arriving home, leaving home, rest and alarm, and a list of per-device entries, each with out,
 * rest and home values, a name, a mac and a device type. Both classes implement Serializable and
 * Cloneable. clone uses Object.clone, a shallow copy, so a cloned DefenceGetReply shares cfg_list
 * and its entries with the original; independent entries need each CfgListBean cloned into a new
 * list.
 */
package com.norvivik.smarthome.model.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class DefenceGetReply implements Serializable, Cloneable{

    public int code;
    public int gohome_defence_time;
    public int alarm_time;
    public int rest_defence_time;
    public int leavehome_defence_time;
    public int msg_id;
    public String subject;
    /**
     * Null until it is set; the shallow clone copies only this reference, not the list or its
     * entries.
     */
    public List<CfgListBean> cfg_list;

    public DefenceGetReply() {
    }

    public int getAlarm_time() {
        return alarm_time;
    }

    public List<CfgListBean> getCfg_list() {
        return cfg_list;
    }

    public int getCode() {
        return code;
    }

    public int getGohome_defence_time() {
        return gohome_defence_time;
    }

    public int getLeavehome_defence_time() {
        return leavehome_defence_time;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getRest_defence_time() {
        return rest_defence_time;
    }

    public String getSubject() {
        return subject;
    }

    public void setAlarm_time(int alarm_time) {
        this.alarm_time = alarm_time;
    }

    public void setCfg_list(List<CfgListBean> cfg_list) {
        this.cfg_list = cfg_list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGohome_defence_time(int gohome_defence_time) {
        this.gohome_defence_time = gohome_defence_time;
    }

    public void setLeavehome_defence_time(int leavehome_defence_time) {
        this.leavehome_defence_time = leavehome_defence_time;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setRest_defence_time(int rest_defence_time) {
        this.rest_defence_time = rest_defence_time;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
    /**
     * super.clone copies every field as is: the ints are duplicated, while the subject and
     * cfg_list references are shared. CloneNotSupportedException is declared but cannot be thrown,
     * because the class implements Cloneable.
     */
    @NonNull
    @Override
    public DefenceGetReply clone() throws CloneNotSupportedException {
        return (DefenceGetReply) super.clone();
    }

    public static class CfgListBean implements Serializable,Cloneable {

        public int out;
        public int rest;
        public int home;
        public String name;
        public String mac;
        public int dev_type;

        public CfgListBean() {
        }

        public int getDev_type() {
            return dev_type;
        }

        public int getHome() {
            return home;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public int getOut() {
            return out;
        }

        public int getRest() {
            return rest;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public void setRest(int rest) {
            this.rest = rest;
        }
        /**
         * A copy of one entry is complete, since every field is an int or an immutable String, so
         * a cloned entry can be changed without touching the original.
         */
        @NonNull
        @Override
        public CfgListBean clone() throws CloneNotSupportedException {
            return (CfgListBean) super.clone();
        }
    }
}
