package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmsResultBean implements Serializable {
    private int code;
    private String msg;
    private String datas;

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

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

}
