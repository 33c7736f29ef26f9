/*
 * Wraps a list whose element type declares no fields, so each entry holds no data of its own and
 * only the list's presence and size carry information.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceListGetReplyBean implements Serializable {
    private List<DeviceListGetReplyBean.DevlistBean> devlist;

    public List<DeviceListGetReplyBean.DevlistBean> getDevlist() {
        return devlist;
    }

    public void setDevlist(List<DeviceListGetReplyBean.DevlistBean> devlist) {
        this.devlist = devlist;
    }

    public static class DevlistBean implements Serializable {

    }
}
