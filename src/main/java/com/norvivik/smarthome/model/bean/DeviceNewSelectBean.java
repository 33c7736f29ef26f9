package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceNewSelectBean implements Serializable {
    private String name;
    private String mac;
    private boolean check;
    private int dev_type;
    private String gwno;
    private int gwtype;
    private String gwid;
    private int state;
    private int msg_id;
    private List<EndpointsBean> endpoints;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getDev_type() {
        return dev_type;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public String getGwno() {
        return gwno;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public String getGwid() {
        return gwid;
    }

    public void setGwid(String gwid) {
        this.gwid = gwid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public List<EndpointsBean> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<EndpointsBean> endpoints) {
        this.endpoints = endpoints;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class EndpointsBean implements Serializable {
        private int index;
        private String name;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
