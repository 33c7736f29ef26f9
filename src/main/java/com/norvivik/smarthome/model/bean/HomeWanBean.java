/*
 * Plain holder of one record's gateway, state and zone values, with a getter and setter per public
 * field and nothing between them.
 */
package com.norvivik.smarthome.model.bean;

/**
 * Unlike HomeResultBean, it does not implement Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException. gwtype, state and zoneoffset default to 0 and the strings to null.
 */
public class HomeWanBean {

    public String gwname;
    public String gwno;
    public int gwtype;
    public String id;
    public int state;
    public String zonename;
    public int zoneoffset;

    public String getGwname() {
        return gwname;
    }

    public String getGwno() {
        return gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getZonename() {
        return zonename;
    }

    public int getZoneoffset() {
        return zoneoffset;
    }

    public void setGwname(String gwname) {
        this.gwname = gwname;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public void setZoneoffset(int zoneoffset) {
        this.zoneoffset = zoneoffset;
    }
}
