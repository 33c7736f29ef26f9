/*
 * Describes one door device by building number, cell number, device code, IP address, position and
 * an online value. All are stored as strings in public fields with plain accessors.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusDeviceOnlineDoorBean implements Serializable {

    public String buildingNo;
    public String cellNo;
    public String deviceCode;
    public String ip;
    public String position;
    /**
     * online is kept as text, not as a boolean. The class neither parses nor validates it, so any
     * string, or null, is returned exactly as stored.
     */
    public String online;

    public String getBuildingNo() {
        return buildingNo;
    }

    public String getCellNo() {
        return cellNo;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getIp() {
        return ip;
    }

    public String getOnline() {
        return online;
    }

    public String getPosition() {
        return position;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
