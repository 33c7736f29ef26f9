/*
 * Pairs a device code and position with a boolean status for one face-registration item. status is
 * false until setStatus is called, and its getter follows the isX naming used for booleans.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusFaceRegisterItemBean implements Serializable {

    public String deviceCode;
    public String position;
    public boolean status;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getPosition() {
        return position;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
