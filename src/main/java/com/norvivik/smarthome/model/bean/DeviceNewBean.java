package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceNewBean implements Serializable {
    private boolean mac;
    private String dev_type;
    private String msg_id;
    private String name;
    private List<EndpointsBean> endpoints;
    private String state;

    public boolean isMac() {
        return mac;
    }

    public void setMac(boolean mac) {
        this.mac = mac;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class EndpointsBean implements Serializable {
        private String index;
        private String name;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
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
