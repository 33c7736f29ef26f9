/*
 * Event carrying a topic, a sequence number, a result code and a payload; each of the three
 * constructors ends in the four-argument one.
 */
package com.norvivik.smarthome.model.bean;

/**
 * EventBus 事件：cmd 为主题（如 "devices/property_get_reply"），msg_id 为请求序号，code 为返回码，obj 为携带的数据。
 */
public class AnyEventType {
    public String cmd;
    public int msg_id;
    public int code;
    public Object obj;

    /**
     * Overload choice: new AnyEventType("t", 1, 5) picks the int code constructor and leaves obj
     * null, while passing Integer.valueOf(5) picks this one, with code 0.
     */
    public AnyEventType(String cmd, int msg_id, Object obj) {
        this(cmd, msg_id, 0, obj);
    }

    public AnyEventType(String cmd, int msg_id, int code) {
        this(cmd, msg_id, code, null);
    }

    public AnyEventType(String cmd, int msg_id, int code, Object obj) {
        this.cmd = cmd;
        this.msg_id = msg_id;
        this.code = code;
        this.obj = obj;
    }

    public String getCmd() {
        return cmd;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        // String concatenation prints a null cmd or obj as the text null.
        return "AnyEventType{cmd='" + cmd + "', msg_id=" + msg_id + ", code=" + code + ", obj=" + obj + "}";
    }
}
