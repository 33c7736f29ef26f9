/*
 * Serializable holder that pairs a numeric code and a message with an alarm ring string; it has no
 * logic beyond public fields and their accessors, and unset fields stay 0 or null.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

public class CodeAlarmBean implements Serializable {

    public int code;
    public String alarmRing;
    public String msg;

    public CodeAlarmBean() {
    }

    public String getAlarmRing() {
        return alarmRing;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setAlarmRing(String alarmRing) {
        this.alarmRing = alarmRing;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
