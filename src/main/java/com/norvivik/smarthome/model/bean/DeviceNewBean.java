package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceNewBean implements Serializable {
    private String mac;
    private int dev_type;
    private int msg_id;
    private String name;
    private List<EndpointsBean> endpoints;
    private int state;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDev_type() {
        return dev_type;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EndpointsBean> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<EndpointsBean> endpoints) {
        this.endpoints = endpoints;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
