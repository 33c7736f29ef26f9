/*
 * Holds the app's shared integer codes as compile-time constants: app event ids, device property
 * codes, alarm and notice event codes, preset scene numbers, error codes, and one string key. The
 * groups reuse the same small numbers, so a value only has meaning next to the group it is
 * compared with. Each field is static final with a constant value, so callers get the number
 * copied in when they compile. Changing a value means recompiling every class that uses it.
 */
package com.norvivik.smarthome.config;

public class Constants {

    public static final String TAG_UserInfo = "userdata";

    /**
     * This group takes 10101 to 10107, but not in the order declared: the room ones are 10101 to
     * 10104, then update 10105, request 10106 and unbind 10107. A new id must pick a number
     * outside these seven.
     */
    public static final int EVENT_DATA_REQUST = 10106;

    public static final int EVENT_DATA_UPDATE = 10105;

    public static final int EVENT_MQTT_UNBIND_REPLY = 10107;

    public static final int EVENT_ROOM_DEVICE_ADD = 10101;

    public static final int EVENT_ROOM_DEVICE_REDUCE = 10102;

    public static final int EVENT_ROOM_DEVICE_UPDATE = 10103;

    public static final int EVENT_ROOM_UPDATE = 10104;

    /**
     * This is 0, the same as E_PROPERTY_OPEN_CLOSE_RW and E_EVENT_TAMPER. Duplicate case labels
     * don't compile, so these can't share one switch.
     */
    public static final int EVENT_DATA_CODE = 0;

    /**
     * Property codes run from 0 to 52 with no gaps, then 57 to 65. The two E_3CS constants at the
     * end take 55 and 56. No constant in this class uses 53 or 54.
     */
    public static final int E_PROPERTY_OPEN_CLOSE_RW = 0;

    public static final int E_PROPERTY_OPEN_CLOSE_R = 1;

    public static final int E_PROPERTY_LIGHT_RW = 2;

    public static final int E_PROPERTY_LIGHT_R = 3;

    public static final int E_PROPERTY_LOCATION_RW = 4;

    public static final int E_PROPERTY_ELECTRIC_R = 5;

    public static final int E_PROPERTY_TEMPERATURE_R = 6;

    public static final int E_PROPERTY_HUMIDITY_R = 7;

    public static final int E_PROPERTY_PM2_5_R = 8;

    public static final int E_PROPERTY_PM1_R = 9;

    public static final int E_PROPERTY_PM10_R = 10;

    public static final int E_PROPERTY_VOC_R = 11;

    public static final int E_PROPERTY_FORMALDEHYDE_R = 12;

    public static final int E_PROPERTY_CARBON_DOXIDE_R = 13;

    public static final int E_PROPERTY_COOLING_RW = 14;

    public static final int E_PROPERTY_HEATING_RW = 15;

    public static final int E_PROPERTY_SYSTEM_MODE_RW = 16;

    public static final int E_PROPERTY_FAN_MODE_RW = 17;

    public static final int E_PROPERTY_SCENCEPANE_SG_W = 18;

    public static final int E_PROPERTY_LIGHT_SCENCEPANE_RW = 19;

    public static final int E_PROPERTY_INFRARED_LEARNING = 20;// 红外学习

    /**
     * Beginning and ending infrared learning use the separate codes 20 and 21, and 32 is a third
     * code with its own name for stopping it.
     */
    public static final int E_PROPERTY_ESC_INFRARED_LEARNING = 21;// 红外学习将2.0 4.0
                                                                  // 的playert分开

    public static final int E_PROPERTY_INFRARED_SEND = 22;

    public static final int E_PROPERTY_DEL_INFRARED_LEARNING = 23;

    public static final int E_PROPERTY_VERSION_R = 24;

    public static final int E_PROPERTY_VOLTAGE_R = 25;

    public static final int E_PROPERTY_CURRENT_R = 26;

    public static final int E_PROPERTY_POWER_R = 27;

    public static final int E_PROPERTY_ENERGY_USED_R = 28;

    public static final int E_PROPERTY_LOCAL_TIME_R = 29;// 设备时间同步

    public static final int E_PROPERTY_START_UP_ONOFF_W = 30;// 启动开关

    public static final int E_PROPERTY_DEFENCE_UNDEFENCE = 31;// 设防撤防状态

    public static final int E_PROPERTY_STOP_INFRARED_LEARNING = 32;

    public static final int E_PROPERTY_AIR_CONDITIONER_CTRL_W = 33;// 空调开关控制

    public static final int E_PROPERTY_REFRESH_DEVICE_NUM_W = 34;// 刷新485子设备个数信息寄存器

    public static final int E_PROPERTY_REFRESH_DEVICE_STATUS_W = 35;// 刷新485子设备状态信息寄存器

    public static final int E_PROPERTY_OPEN_CLOSE_W = 36;// 窗帘开关控制

    public static final int E_PROPERTY_BODY_EXIST_SENSOR = 37;// 人体存在传感器 检测状态

    public static final int E_PROPERTY_DIMMER_SLOW_ONOFF_RW = 38;// 背光灯调光渐灭

    public static final int E_PROPERTY_DIMMER_SPEED_SET_RW = 39;// 背光灯调光速度

    public static final int E_PROPERTY_DIMMER_SLOW_ONOFF_SPEED_W = 40;// 背光灯调光渐灭时间
                                                                      // 设置速度

    public static final int E_PROPERTY_DIMMER_SCENE_SET_RW = 41;// 图形面板场景大类属性（背光灯控制属性）

    public static final int E_PROPERTY_DIMMER_SHORTCUT_KEY_SET_W = 42;// 图形面板快捷键（背光灯控制属性）

    public static final int E_PROPERTY_DIMMER_SHORTCUT_KEY_W = 43;// 图形面板快捷键（背光灯控制属性）

    public static final int E_PROPERTY_ATTRIBUTE_TIME_W = 44;// 定向属性控制时间

    public static final int E_PROPERTY_XFMB_MODE_RW = 45;// 新风面板模式控制

    public static final int E_PROPERTY_XFMB_LEVEL_RW = 46;// 新风面板风量控制

    public static final int E_SMART_LOCK_USER_INFO = 47;// 智能门锁用户信息

    public static final int E_PROPERTY_UP_DOWN_STOP_RW = 48;

    public static final int E_PROPERTY_AIR_DRING_RW = 49;// 新风烘干类型

    public static final int E_PROPERTY_DRING_RW = 50;// 烘干机烘干

    public static final int E_PROPERTY_DISINFECT_RW = 51;// 烘干消毒

    public static final int E_PROPERTY_SCENE_RW = 52;// 情景模式切换

    /**
     * The property numbering jumps here from 52 to 57.
     */
    public static final int E_PRO_SET_ADD_RW = 57;// 设置空气盒子地址

    public static final int E_PRO_OCUPY_BODY_MOVE_AMP_R = 58;// 占位4
    // 人体存在传感器运动幅度的值（0~255）

    public static final int E_PRO_OCUPY_SCENE_RW = 59;// 占位5

    public static final int E_PRO_OCUPY_SENSITIVIT_RW = 60;// 占位6 敏 感度

    public static final int E_PRO_OCUPY_INDICATION_RW = 61;// 占位7指示灯控制

    public static final int E_PRO_OCUPY_INDICATION_MODE_RW = 62;// 指示灯模式

    public static final int E_PROPERTY_REFRESH_485_DEVICE_STATUS_RW = 63;// 刷新

    public static final int E_PROPERTY_HEADING_ENABLE_R = 64;// 地暖启用

    public static final int E_PROPERTY_AIR_CTRL_W = 65;// 空调节能模式

    /**
     * Event codes are declared out of numeric order: smoke is 10 and comes first, 16 sits among
     * the low ones, and 17 to 22 come later. The low band runs 0 to 22 and a second band 128 to
     * 136. No two event codes share a value.
     */
    public static final int E_EVENT_SMOKE_ALAME = 10; // 烟雾报警事件

    /**
     * This and E_EVENT_PRYING_RESISTANT_ALARM have the same label but the different values 0 and
     * 18, so code meant to handle both must test for both.
     */
    public static final int E_EVENT_TAMPER = 0; // 防拆报警

    public static final int E_EVENT_EMERGENCY = 1; // 紧急按钮

    public static final int E_EVENT_INFARED = 2; // 红外报警

    public static final int E_EVENT_LOW_BATTERY = 3;// 电池电量低

    /**
     * This shares the label of E_EVENT_EMERGENCY but has a different value, 16 against 1.
     */
    public static final int E_EVENT_EMERGENCY_NO_ALARM = 16; // 紧急按钮

    public static final int E_EVENT_TEMPERATURE_HIGH = 4; // 温度高

    public static final int E_EVENT_TEMPERATURE_LOW = 5; // 温度低

    public static final int E_EVENT_HUMIDITY_HIGH = 6; // 湿度高

    public static final int E_EVENT_HUMIDITY_LOW = 7; // 湿度低

    public static final int E_EVENT_MAGNETIC_DOOR_ALARM = 8; // 门磁报警

    public static final int E_EVENT_GAS_ALARM = 9; // 燃气报警

    public static final int E_EVENT_GLASS = 11;// 玻璃破碎事件

    public static final int E_EVENT_MEDICAL = 12;// 医疗

    public static final int E_EVENT_FIRE = 13;// 火警

    public static final int E_EVENT_PROBE = 14;// 探头状态事件

    public static final int E_EVENT_WATER = 15;// 水浸

    public static final int E_EVENT_AC_ALARM_MASK = 17; // 紧急按钮报警屏蔽

    public static final int E_EVENT_HIJACK_ALARM = 20; // 胁迫报警

    public static final int E_EVENT_PRYING_RESISTANT_ALARM = 18; // 防拆报警

    public static final int E_EVENT_TRY_ERROR_ALARM = 19; // 防密码尝试报警

    public static final int E_EVENT_SMART_LOCK_OPEN_ALARM = 21; // 智能门锁开锁告警

    public static final int E_EVENT_SMART_LOCK_NOT_CLOSE = 22; // 智能门锁门未关告警

    /**
     * In the upper band, 129 is declared before 128. The band then runs in order up to 136.
     */
    public static final int E_EVENT_OPEN_CLOSE_DOOR = 129; // 门磁开合门信息

    public static final int E_EVENT_SCENCE_TRIGGER = 128; // 情景触发事件

    public static final int E_EVENT_DEV_ON_OFF_LINE = 130; // 设备上下线

    public static final int E_EVENT_DEV_CONTROL_FAILED = 131; // 控制失败

    public static final int E_EVENT_DOOR_LOCK = 132;// 门锁通知信息

    public static final int E_EVENT_SCENE_CTRL = 133;// 场景触发

    public static final int E_EVENT_INFARED_EVENTS = 134;// 红外

    public static final int E_EVENT_IN_OUT = 135;

    public static final int E_EVENT_SMART_LOCK_STATE = 136;

    /**
     * The scenes take 0 to 9 in a row, so a check from SCENE_GOHOME to SCENE_CUSTOM covers every
     * one.
     */
    public static final int SCENE_GOHOME = 0;

    public static final int SCENE_OUT = 1;

    public static final int SCENE_READ = 2;

    public static final int SCENE_DINNER = 3;

    public static final int SCENE_GAME = 4;

    public static final int SCENE_VISIT = 5;

    public static final int SCENE_SLEEP = 6;

    public static final int SCENE_GETOUT = 7;

    public static final int SCENE_TV = 8;

    public static final int SCENE_CUSTOM = 9;

    /** homeid错误 */
    public static final int ERR_HOMEID = 99999;

    /**
     * 999999 has one more nine than ERR_HOMEID's 99999, and the two values are different.
     */
    public static final int ERR_HOMEID_1 = 999999;

    /** JSON格式非法错误 */
    public static final int ERR_JSON_INVLAID = 5001;
    /** 场景模式非法错误 */
    public static final int ERR_SCENE_OUTRANGE = 5004;

    /**
     * 56 and 55 are declared last and out of order, yet they fall in the property numbering. With
     * them, every property code from 0 to 65 is used once except 53 and 54.
     */
    public static final int E_3CS_PROPERTY_ROOM_RW = 56;

    public static final int E_3CS_PROPERTY_GLOABLE_RW = 55;

}
