/*
 * Wraps a code, a message and one IpcDataBean payload, with pass-through accessors. It is not
 * Serializable.
 */
package com.norvivik.smarthome.model.bean;

public class IpcVoiceBean {
    public int code;
    public String msg;
    public IpcDataBean datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public IpcDataBean getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDatas(IpcDataBean datas) {
        this.datas = datas;
    }
}
