/*
 * Holds an int code, an int msg_id and a subject string for one reply, as public fields with
 * matching accessors and no validation; unlike several sibling beans it does not implement
 * Serializable.
 */
package com.norvivik.smarthome.model.bean;

public class CodeTcpBean {
    public int code;
    public int msg_id;
    public String subject;

    public CodeTcpBean() {
    }

    public int getCode() {
        return code;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
