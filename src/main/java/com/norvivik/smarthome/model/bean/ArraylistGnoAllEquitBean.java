/*
 * Pairs one gateway number with a linked list of device entries, with no logic of its own; the
 * list is stored and returned by reference, so changes made through the getter show in the bean.
 */
package com.norvivik.smarthome.model.bean;

import java.util.LinkedList;

public class ArraylistGnoAllEquitBean {
    public LinkedList<DevicePropertyBean.DevicelistBean> beanList;
    public String gwno;

    public ArraylistGnoAllEquitBean() {
    }

    public LinkedList<DevicePropertyBean.DevicelistBean> getBeanList() {
        return beanList;
    }

    public String getGwno() {
        return gwno;
    }

    public void setBeanList(LinkedList<DevicePropertyBean.DevicelistBean> beanList) {
        this.beanList = beanList;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }
}
