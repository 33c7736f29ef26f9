/*
 * Models a reply carrying gwno, topic, code, msg_id, subject, devcnt and gtype, plus a PayloadBean
 * and a devicelist whose DevlistBean entries each hold a list of EndpointsBean, so data nests
 * reply to device to endpoint. Every level is public fields with accessors that store and return
 * references unchanged. The three nested types implement Serializable while MqttRespBean does not,
 * so a payload, device or endpoint can be serialized alone but the whole reply cannot.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通用mqtt块接收解析
 */

public class MqttRespBean {

    public String gwno;
    public String topic;
    /**
     * code, msg_id and subject exist both here and in PayloadBean as separate fields with nothing
     * copying one to the other; in the sample both msg_id values are 1168 only because both were
     * given that way, so a reader must pick which level to use.
     */
    public int code;

    public String getGwno() {
        return gwno;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * msg_id : 1168
     * subject : 70
     * code : 0
     * payload : {"msg_id":1168,"code":0,"subject":"70"}
     * devcnt : 2
     * gtype : 1
     */

    public int msg_id;
    public String subject;
    public PayloadBean payload;
    /**
     * devcnt is its own field, not computed from devicelist; setting either leaves the other as it
     * was, so nothing here keeps devcnt equal to devicelist.size().
     */
    public int devcnt;
    public int gtype;
    /**
     * Null until assigned; getDevicelist returns the list itself, so changes made through it show
     * in this bean.
     */
    public List<DevlistBean> devicelist;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public int getDevcnt() {
        return devcnt;
    }

    public void setDevcnt(int devcnt) {
        this.devcnt = devcnt;
    }

    public int getGtype() {
        return gtype;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public List<DevlistBean> getDevicelist() {
        return devicelist;
    }

    public void setDevicelist(List<DevlistBean> devicelist) {
        this.devicelist = devicelist;
    }

    public static class PayloadBean implements Serializable {
        public int msg_id;
        public int code;
        public String subject;

        public int getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(int msg_id) {
            this.msg_id = msg_id;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public static class DevlistBean implements Serializable{
        /**
         * dev_type : 101
         * state : 1
         * endpoints : [{"index":1,"scene_num":0,"onoff":0,"curtain":-1},{"index":2,"scene_num":0,"onoff":0,"curtain":-1}]
         */

        public int dev_type;
        public int state;
        /**
         * mac does not appear in the sample above and reads null when never set.
         */
        public String mac;
        public List<EndpointsBean> endpoints;

        public int getDev_type() {
            return dev_type;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public List<EndpointsBean> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(List<EndpointsBean> endpoints) {
            this.endpoints = endpoints;
        }

        public static class EndpointsBean implements Serializable{
            /**
             * index : 1
             * scene_num : 0
             * onoff : 0
             * curtain : -1
             */

            public int index;
            public int scene_num;
            public int onoff;
            /**
             * curtain has no initializer here, so an endpoint built in code reads 0 until set,
             * whereas PropertyReportBean.EndpointsBean starts curtain at -1; the sample's -1 has
             * to be assigned explicitly.
             */
            public int curtain;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getScene_num() {
                return scene_num;
            }

            public void setScene_num(int scene_num) {
                this.scene_num = scene_num;
            }

            public int getOnoff() {
                return onoff;
            }

            public void setOnoff(int onoff) {
                this.onoff = onoff;
            }

            public int getCurtain() {
                return curtain;
            }

            public void setCurtain(int curtain) {
                this.curtain = curtain;
            }
        }
    }
}
