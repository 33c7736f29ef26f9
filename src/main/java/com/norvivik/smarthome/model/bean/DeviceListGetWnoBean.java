/*
 * Pairs a DeviceListGetBean with the gwno and gwtype given alongside it.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceListGetWnoBean implements Serializable {
    private String gwno;
    private DeviceListGetBean deviceListGetBean;
    /**
     * A String here, while DeviceNewSelectBean and the scene link beans keep gwtype as an int, so
     * moving a value between them needs conversion.
     */
    private String gwtype;

    public String getGwno() {
        return gwno;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public DeviceListGetBean getDeviceListGetBean() {
        return deviceListGetBean;
    }

    public void setDeviceListGetBean(DeviceListGetBean deviceListGetBean) {
        this.deviceListGetBean = deviceListGetBean;
    }

    public String getGwtype() {
        return gwtype;
    }

    public void setGwtype(String gwtype) {
        this.gwtype = gwtype;
    }

}
