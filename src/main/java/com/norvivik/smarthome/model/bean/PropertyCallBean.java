/*
 * Holds the fields of one property message, dev_type, mac, index, property_type, value, subject
 * and msg_id, as public fields with accessors that only read or assign them.
 */
package com.norvivik.smarthome.model.bean;

public class PropertyCallBean {

    /**
     * dev_type : 101
     * value : 25
     * index : 1
     * property_type : 0
     * subject : 70
     * msg_id : 2356128
     */

    public int dev_type;
    public int value;
    public int index;
    public int property_type;
    /**
     * mac is absent from the sample above and reads null until set, while every int field reads 0,
     * so a bean built in code with only value set still has index 0 and dev_type 0.
     */
    public String mac;
    public String subject;
    public int msg_id;

    public int getDev_type() {
        return dev_type;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getProperty_type() {
        return property_type;
    }

    public void setProperty_type(int property_type) {
        this.property_type = property_type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }
}
