/*
 * Holds an alarm record reply: a code and a message id, the int fields lastpack and pack_seq, and
 * a linked list of record entries. Each nested DevicelistBean entry carries device identity (name,
 * mac, device type, gateway number, name and type), a room name and id, alarm fields (type, time,
 * id, event type, value), a time string, state, property type, index and a cover icon name. Only
 * the nested class implements Serializable; the outer reply does not.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class DeviceAlarmRecoderBean {
    public int code;
    public int msg_id;
    public int lastpack;
    public int pack_seq;

    /**
     * Null until it is set; the getter returns this same list, so a caller that appends to it
     * changes the bean.
     */
    public LinkedList<DevicelistBean> recoderlist;


    public int getCode() {
        return code;
    }

    public int getLastpack() {
        return lastpack;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getPack_seq() {
        return pack_seq;
    }

    public LinkedList<DevicelistBean> getRecoderlist() {
        return recoderlist;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLastpack(int lastpack) {
        this.lastpack = lastpack;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setPack_seq(int pack_seq) {
        this.pack_seq = pack_seq;
    }

    public void setRecoderlist(LinkedList<DevicelistBean> recoderlist) {
        this.recoderlist = recoderlist;
    }

    /**
     * Fields are declared between the accessors rather than grouped at the top; all are public and
     * default to null or 0.
     */
    public static class DevicelistBean implements Serializable {

        /**
         * The no-argument constructor lets reflection-based mappers such as Gson create an entry
         * before filling its fields.
         */
        public DevicelistBean() {

        }
        public String name;            //设备名称
        public String alarmtype;
        public String gwno;           //网关号
        public int index;  //接口序号
        /**
         * An int code with no mapping defined here; 0 is also the value when it is unset.
         */
        public int event_type;
        /**
         * alarmtime and time are two separate strings that are stored and returned independently;
         * nothing here keeps them in step.
         */
        public String alarmtime;
        public int getEvent_type() {
            return event_type;
        }

        public void setEvent_type(int event_type) {
            this.event_type = event_type;
        }

        public String time;           //时间
        /**
         * A plain int with no range check; this class does not define what it means.
         */
        public int value;
        public String alarmid;



        public String rooname;//房间名
        public String rooid;  //房间号(roomid)
        public String gwname;


        public String getAlarmid() {
            return alarmid;
        }

        public void setAlarmid(String alarmid) {
            this.alarmid = alarmid;
        }

        public String getAlarmtime() {
            return alarmtime;
        }

        public void setAlarmtime(String alarmtime) {
            this.alarmtime = alarmtime;
        }

        public String getAlarmtype() {
            return alarmtype;
        }

        public void setAlarmtype(String alarmtype) {
            this.alarmtype = alarmtype;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;

        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public void setCoverIcon(String coverIcon) {
            this.coverIcon = coverIcon;
        }

        public String coverIcon;//封面图标的名称



        public String getGwname() {
            return gwname;
        }

        public void setGwname(String gwname) {
            this.gwname = gwname;
        }

        /**
         * Stored as an int here, while BindWanBean keeps gwtype as a String, so a value moved
         * between the two needs converting.
         */
        public int gwtype;      // 网关类型
        public String mac;          //设备MAC
        public int dev_type;          //设备类别
        public int state;              //设备状态
        public int property_type;     //属性类型




        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGwno() {
            return this.gwno;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public int getIndex() {
            return this.index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getMac() {
            return this.mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }



        public int getProperty_type() {
            return this.property_type;
        }

        public void setProperty_type(int property_type) {
            this.property_type = property_type;
        }


        public int getState() {
            return this.state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTime() {
            return this.time;
        }

        public void setTime(String time) {
            this.time = time;
        }


        public int getGwtype() {
            return gwtype;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public String getRooname() {
            return rooname;
        }

        public void setRooname(String rooname) {
            this.rooname = rooname;
        }

        public int getDev_type() {
            return dev_type;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public String getRooid() {
            return rooid;
        }

        public void setRooid(String rooid) {
            this.rooid = rooid;
        }
    }
}
