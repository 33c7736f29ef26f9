/*
 * Holds a code, message text, subject, a String msg_id, two int counters and an array of file
 * names, exposed through public fields and pass-through accessors. It is not Serializable.
 */
package com.norvivik.smarthome.model.bean;

public class IpcRecordBean {

    public int code;
    public String msg;
    public String subject;
    /**
     * msg_id is a String here, while InfraredGetBean and LocalListGetBean type it as int, so
     * moving values between them needs conversion.
     */
    public String msg_id;
    public int allnum;
    public int offset;
    /**
     * Null until set. getFiles returns this same array and setFiles stores the caller's array, so
     * writing an element through either reference changes what the bean holds.
     */
    public String[] files;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubject() {
        return subject;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getAllnum() {
        return allnum;
    }

    public int getOffset() {
        return offset;
    }

    public String[] getFiles() {
        return files;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }
}
