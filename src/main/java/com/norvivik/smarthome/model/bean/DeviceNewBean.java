/*
 * Device entry with a msg_id, name and state on top of the inherited mac, dev_type and endpoint
 * list. Its EndpointsBean adds nothing to EndpointBean, so each endpoint carries only an index and
 * a name.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceNewBean extends EndpointsDevBean<DeviceNewBean.EndpointsBean> implements Serializable {
    private int msg_id;
    private String name;
    private int state;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class EndpointsBean extends EndpointBean implements Serializable {

    }
}
