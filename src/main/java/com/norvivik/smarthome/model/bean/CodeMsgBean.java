/*
 * Base for the three result beans here that add no fields; code starts at 0 and msg at null until
 * set.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * 只带 code 与 msg 的 HTTP 回应。
 */
public class CodeMsgBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
