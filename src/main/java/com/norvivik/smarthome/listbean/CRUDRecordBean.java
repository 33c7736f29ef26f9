/*
 * List cell for one reported device event, ordered newest first when sorted. Binding looks up a
 * display name in the local database by mac and falls back to the record's own name. It then shows
 * the report time and an event description that MatchUtil builds from event_type and value.
 * compareTo parses the time strings so that a sorted list runs from latest to earliest.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

public class CRUDRecordBean extends Cell implements Comparable<CRUDRecordBean> {
    /**
     * alarmtime : 17:18:2`1
     * alarmtype : 03
     * dev_type : 01
     * event_type : 01
     * gwtype : 1
     * index : 1
     * name : 主卧开关
     * property_type : 3
     * rooid : 1
     * rooname : 主卧
     * state : 1
     * time : 2017-12-22 17:18:2`1
     * value : 1
     */

    public String alarmid;
    public String alarmtime;
    public String alarmtype;
    public int dev_type;
    public int event_type;
    public String gwno;
    public int gwtype;
    public int index;
    /**
     * Key for the device lookup in onBindViewHolder. A name found in the database takes priority
     * over name.
     */
    public String mac;
    public String name;
    public int property_type;
    public String rooid;
    public String rooname;
    public int state;
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form, because compareTo parses it with that pattern. It is
     * also displayed exactly as stored.
     */
    public String time;
    /**
     * Passed to MatchUtil as text, so 1 becomes "1".
     */
    public int value;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getAlarmid() {
        return alarmid;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public String getAlarmtype() {
        return alarmtype;
    }

    public int getDev_type() {
        return dev_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getGwno() {
        return gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public int getIndex() {
        return index;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getProperty_type() {
        return property_type;
    }

    public String getRooid() {
        return rooid;
    }

    public String getRooname() {
        return rooname;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }

    public void setAlarmid(String alarmid) {
        this.alarmid = alarmid;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public void setAlarmtype(String alarmtype) {
        this.alarmtype = alarmtype;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty_type(int property_type) {
        this.property_type = property_type;
    }

    public void setRooid(String rooid) {
        this.rooid = rooid;
    }

    public void setRooname(String rooname) {
        this.rooname = rooname;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // This database lookup runs again on every bind.
        DevicePropertyBean.DevicelistBean device = MyDbHelper.qureyDeviceNamebymac(mac);
        String deviceName;
        // If no device matches the mac, the record's own name is shown instead.
        if (device == null) {
            deviceName = name;
        } else {
            deviceName = device.getName();
        }
        holder.setText(R.id.tv_event_update_name, deviceName);//设备名称
        holder.setText(R.id.tv_event_time, time);//设备上报的时间
        //事件触发类型
        holder.setText(R.id.tv_event_update_show, MatchUtil.getEventType(
                holder.getContext(), event_type, value + ""));
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVBaseViewHolder holder = new RVBaseViewHolder(R.layout.item_message_event_update, parent);
        return holder;
    }

    @Override
    public int compareTo(CRUDRecordBean messageUpdateBean) {
        // The order is reversed: when the other record's time is later, the result is 1, so this
        // record sorts after it, and equal times give 0. Example: this record at 10:00:00 and the
        // other at 11:00:00 on the same day returns 1.
        String otherTime = messageUpdateBean.getTime();

        long thisTime = TimeUtil.getTime(time, "yyyy-MM-dd HH:mm:ss");
        long thatTime = TimeUtil.getTime(otherTime, "yyyy-MM-dd HH:mm:ss");
        // Comparing the longs explicitly avoids casting their difference to int, which could
        // overflow.
        return thatTime == thisTime ? 0 : (thatTime > thisTime ? 1 : -1);
    }
}
