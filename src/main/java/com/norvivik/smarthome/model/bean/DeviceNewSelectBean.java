/*
 * Selectable device entry with gateway fields gwno, gwid and an int gwtype, plus name, state,
 * msg_id and type, on top of the inherited mac, dev_type and endpoints. It declares its own check
 * flag rather than extending CheckBean, and isCheck and getCheck both read that one field.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceNewSelectBean extends EndpointsDevBean<DeviceNewSelectBean.EndpointsBean> implements Serializable {
    private String name;
    private boolean check;
    private String gwno;
    private int gwtype;
    private String gwid;
    private int state;
    private int msg_id;
    /**
     * Separate from the inherited dev_type int; nothing ties the two together.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getGwno() {
        return gwno;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public String getGwid() {
        return gwid;
    }

    public void setGwid(String gwid) {
        this.gwid = gwid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Adds nothing to EndpointBean, so endpoints have only an index and a name.
     */
    public static class EndpointsBean extends EndpointBean implements Serializable {

    }
}
