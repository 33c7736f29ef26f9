package com.an.common.bean;

import java.io.Serializable;

/**
 * 停车场查询结果外层实体：{status, msg, data}。
 * status 为 false 时界面提示 msg，data 只在 status 为 true 时读取。
 */
public class PlusCarBean<T> implements Serializable {

    public boolean status;    //查询是否成功
    public String msg;    //提示信息
    public T data;    //查询数据

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
