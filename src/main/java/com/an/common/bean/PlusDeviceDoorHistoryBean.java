/*
 * One remote door opening record: the phone, the door station position, the time as text and a
 * success flag.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 远程一键开门记录
 */
public class PlusDeviceDoorHistoryBean implements Serializable {

    public String phone;    //开门手机号
    public String position;    //门口机位置
    public String time;    //开门时间
    /**
     * Being a boolean, it defaults to false, so a record built without a value reads as a failed
     * opening; its getter uses the isX form.
     */
    public boolean status;    //是否开门成功

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public boolean isStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
