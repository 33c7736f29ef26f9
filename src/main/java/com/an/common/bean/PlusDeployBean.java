/*
 * One arm or disarm record with its time, room name and type, all kept as strings.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 布防撤防记录。type: "1" 在家布防, "2" 休息布防, "3" 外出布防, "4" 撤防。
 */
public class PlusDeployBean implements Serializable {

    public String dateTime;    //操作时间
    public String roomName;    //房间名
    /**
     * The type is a string code, so compare it with "1" to "4" as strings, not as numbers.
     */
    public String type;    //布防类型

    public String getDateTime() {
        return dateTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getType() {
        return type;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
