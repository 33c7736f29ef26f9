/*
 * Holds a monitor result as seven strings, each with a plain getter and setter: vrHouseCode,
 * message, result, aes_url, and the estate, building and device names.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusMonitorResultBean implements Serializable {

    public String vrHouseCode;
    public String message;
    /**
     * result and message are independent strings, and the class neither derives one from the other
     * nor checks their content.
     */
    public String result;
    /**
     * aes_url is stored and returned unchanged, and no decoding happens in this class.
     */
    public String aes_url;
    public String estateName;
    public String buildingName;
    public String deviceName;

    public String getVrHouseCode() {
        return vrHouseCode;
    }

    public void setVrHouseCode(String vrHouseCode) {
        this.vrHouseCode = vrHouseCode;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAes_url() {
        return aes_url;
    }

    public void setAes_url(String aes_url) {
        this.aes_url = aes_url;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
