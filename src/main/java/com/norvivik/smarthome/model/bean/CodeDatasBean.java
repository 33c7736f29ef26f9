package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * 带 code 与 datas 的 HTTP 回应；D 为 datas 的类型。
 */
public class CodeDatasBean<D> implements Serializable {
    private int code;
    private D datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public D getDatas() {
        return datas;
    }

    public void setDatas(D datas) {
        this.datas = datas;
    }
}
