/*
 * Alarm event types, each pairing a numeric id with a Chinese display label.
 */
package com.norvivik.smarthome.common.enums;

/**
 * 功能: 设备类型
 */
public enum DeviceTypeEnum {

    E_EVENT_TAMPER(0,"防拆报警"),
    E_EVENT_EMERGENCY(1,"紧急报警"),
    E_EVENT_INFARED(2,"红外感应报警"),
    E_EVENT_LOW_BATTERY(3,"低电量报警"),
    E_EVENT_TEMPERATURE_HIGH(4,"高温报警"),
    E_EVENT_TEMPERATURE_LOW(5,"低温报警"),
    E_EVENT_HUMIDITY_HIGH(6,"湿度过高"),
    E_EVENT_HUMIDITY_LOW(7,"湿度过低"),
    E_EVENT_MAGNETIC_DOOR_ALARM(8,"门磁报警"),
    E_EVENT_GAS_ALARM(9,"瓦斯报警"),
    E_EVENT_SMOKE_ALAME(10,"烟感报警"),
    E_EVENT_GLASS(11,"玻璃报警"),
    E_EVENT_MEDICAL(12,"医疗报警"),
    E_EVENT_FIRE(13,"火灾报警"),
    E_EVENT_PROBE(14,"探头报警"),
    E_EVENT_WATER(15,"水浸报警"),
    /**
     * Ids match ordinals 0 to 15, then this entry jumps: ordinal 16, id 200.
     */
    E_EVENT_MOVE(200,"移动侦测报警");

    /**
     * Public, non-final fields: assigning one changes that constant for the whole process.
     */
    public String name;
    public int id;

    private DeviceTypeEnum(int id, String name) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    
}
