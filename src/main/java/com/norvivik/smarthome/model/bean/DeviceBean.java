/*
 * Pairs a mac with a type, both Strings, unlike MacDevTypeBean, which keeps its device type as an
 * int.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceBean implements Serializable {
    private String mac;
    private String type;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
