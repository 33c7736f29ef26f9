/*
 * Plain mutable holder with a string id, an int port, two more string fields, an int field and a
 * raw byte payload. Each field is public and also has a getter and setter. Nothing is validated or
 * defaulted, so the ints start at 0 and the references start at null.
 */
package com.norvivik.smarthome.model.bean;

public class ReportBean {



    public String id;
    /**
     * port
     */
    public int port;
    /**
     * gwno
     */
    public String gwno;
    /**
     * gjson
     */
    public String gjson;

    /**
     * gtype
     */
    public int gtype;


    /**
     * data
     */
    public byte[] data;

    public byte[] getData() {
        return data;
    }

    public String getGjson() {
        return gjson;
    }

    public int getGtype() {
        return gtype;
    }

    public String getGwno() {
        return gwno;
    }

    public String getId() {
        return id;
    }

    public int getPort() {
        return port;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array show through
     * getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setGjson(String gjson) {
        this.gjson = gjson;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
