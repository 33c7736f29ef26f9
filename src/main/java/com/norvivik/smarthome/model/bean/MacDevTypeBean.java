/*
 * Root of the device beans here: EndpointsDevBean, and through it the device-list and scene device
 * beans, inherit mac and dev_type, which start as null and 0.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * 以 mac 与 dev_type 标识的设备。
 */
public class MacDevTypeBean implements Serializable {
    private String mac;
    private int dev_type;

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
}
