/*
 * Flat holder of room fields: home and room ids, a name and type, an index, operation text and
 * date, and a device mac and type. Every field is a String with a plain getter and setter, so
 * nothing is parsed, trimmed or validated here, and each field stays null until it is set.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AddRoomBean implements Serializable {
    private String homeid;
    private String id;
    private String roomname;
    private String roomtype;
    /**
     * Kept as text, so a string comparison puts "10" before "9"; callers that need numeric order
     * must parse it first.
     */
    private String nindex;
    private String operation;
    /**
     * Stored as the given text, with no date format enforced.
     */
    private String operationdate;
    private String mac;
    private String type;

    public String getHomeid() {
        return homeid;
    }

    public void setHomeid(String homeid) {
        this.homeid = homeid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public String getNindex() {
        return nindex;
    }

    public void setNindex(String nindex) {
        this.nindex = nindex;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationdate() {
        return operationdate;
    }

    public void setOperationdate(String operationdate) {
        this.operationdate = operationdate;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
