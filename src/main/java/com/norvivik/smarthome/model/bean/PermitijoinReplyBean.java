/*
 * Holds just msg_id and code; toString prints both, so the sample values give
 * PermitijoinReplyBean{msg_id=2401605, code=0}.
 */
package com.norvivik.smarthome.model.bean;

public class PermitijoinReplyBean {

    /**
     * msg_id : 2401605
     * code : 0
     */

    public int msg_id;
    public int code;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "PermitijoinReplyBean{" +
                "msg_id=" + msg_id +
                ", code=" + code +
                '}';
    }
}
