/*
 * Groups DevicePropertyBean.DevicelistBean entries under a gwno and a gtype string, holding them
 * in two separate fields: a List and a LinkedList.
 */
package com.norvivik.smarthome.model.bean;

import java.util.LinkedList;
import java.util.List;

public class DevicelistGwnoBean {
    public String gwno;
    public String gtype;
    /**
     * The two list fields are independent references: setting or changing one does not update the
     * other, and either may be null while the other is set.
     */
    public List<DevicePropertyBean.DevicelistBean> devicelistBeanList;
    public LinkedList<DevicePropertyBean.DevicelistBean> devicelistBeanLinkedList;

    public LinkedList<DevicePropertyBean.DevicelistBean> getDevicelistBeanLinkedList() {
        return devicelistBeanLinkedList;
    }

    public List<DevicePropertyBean.DevicelistBean> getDevicelistBeanList() {
        return devicelistBeanList;
    }

    public String getGtype() {
        return gtype;
    }

    public String getGwno() {
        return gwno;
    }

    public void setDevicelistBeanLinkedList(LinkedList<DevicePropertyBean.DevicelistBean> devicelistBeanLinkedList) {
        this.devicelistBeanLinkedList = devicelistBeanLinkedList;
    }

    public void setDevicelistBeanList(List<DevicePropertyBean.DevicelistBean> devicelistBeanList) {
        this.devicelistBeanList = devicelistBeanList;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

}
