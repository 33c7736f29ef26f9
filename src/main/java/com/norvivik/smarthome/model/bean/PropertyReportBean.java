/*
 * Holds a report for one device, named by dev_type and mac, with a msg_id and a list of
 * EndpointsBean. Its endpoint class differs from the one in MqttRespBean by starting level and
 * curtain at -1 rather than 0.
 */
package com.norvivik.smarthome.model.bean;

import java.util.List;

public class PropertyReportBean {
    /**
     * dev_type : 101
     * endpoints : [{"index":1,"onoff":1},{"index":2,"onoff":0}]
     * msg_id : 805
     */

    public int dev_type;
    public String mac;
    public int msg_id;
    /**
     * Null until assigned; getEndpoints returns this list, not a copy.
     */
    public List<EndpointsBean> endpoints;

    public int getDev_type() {
        return dev_type;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public static class EndpointsBean {
        /**
         * index : 1
         * onoff : 1
         */

        public int index;
        public int onoff;
        /**
         * Field initializers run in every constructor, so new EndpointsBean() gives level -1 and
         * curtain -1 but index 0 and onoff 0; a setter call replaces the -1.
         */
        public int level = -1;//默认是-1
        public int curtain = -1;//默认是-1

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getOnoff() {
            return onoff;
        }

        public void setOnoff(int onoff) {
            this.onoff = onoff;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCurtain() {
            return curtain;
        }

        public void setCurtain(int curtain) {
            this.curtain = curtain;
        }
    }
}
