/*
 * Groups six string values for one extension device entry: dateTime, device code, IP address,
 * position, type and uuid. The getters and setters only read and write the public fields.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusExtensionBean implements Serializable {

    public String dateTime;
    public String deviceCode;
    public String ip;
    public String position;
    public String type;
    /**
     * uuid is stored as given and never generated here, so a new instance holds null until setUuid
     * is called.
     */
    public String uuid;

    public String getDateTime() {
        return dateTime;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getIp() {
        return ip;
    }

    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
