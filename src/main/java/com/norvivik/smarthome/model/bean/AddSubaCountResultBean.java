package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * addSubaCount（HTTP 3）的回应，code 200 为成功。
 */
public class AddSubaCountResultBean implements Serializable {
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
