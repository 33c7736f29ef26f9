/*
 * Maps numeric codes to display resources: device type codes to mipmap icons, alarm codes to alarm
 * icons, device type codes to an optional fixed name, and event codes plus an event value to
 * localized text. Each method is a standalone switch with a fallback for unlisted codes, so any
 * code yields a result. The Integer parameters are unboxed by the switch, so a null code throws
 * NullPointerException. getEventType also parses eventValue for some event codes, so that value
 * must match the format each case expects.
 */
package com.norvivik.smarthome.common.util;

import android.content.Context;

import com.norvivik.smarthome.R;

public class MatchUtil {
    /**
     * Several codes share one icon: 16, 20 and 39 give socket; 10 and 31 give lan_icon_curtain; 5
     * and 33 give ic_infrared; 40 and 43 give ic_lan_omnidirectional; 44 and 102 give
     * ic_aircondtion_flag; 45, 55 and 107 give ic_add_radiant_floor; 35, 36, 64–67, 75 and 108
     * give gateway. Codes with no case, such as 9 or 12, fall to lan_icon_led_one, the same icon
     * as 7.
     */
    public static int getTypeResourceAll(Integer type) {
        int mtype = R.mipmap.lan_icon_led_one;
        switch (type) {
            case 3:
                mtype = R.mipmap.ic_alarm;
                break;
            case 4:
                mtype = R.mipmap.ic_magnetism;
                break;
            case 5:
                mtype = R.mipmap.ic_infrared;
                break;
            case 6:
                mtype = R.mipmap.ic_emergency;
                break;
            case 7:
                mtype = R.mipmap.lan_icon_led_one;
                break;
            case 8:
                mtype = R.mipmap.ic_ajb_temperature;
                break;

            case 10:
                mtype = R.mipmap.lan_icon_curtain;
                break;

            case 11:
                mtype = R.mipmap.lan_icon_led_two;
                break;
            case 15:
                mtype = R.mipmap.lan_icon_led_three;
                break;
            case 16:
                mtype = R.mipmap.socket;
                break;
            case 17:
                mtype = R.mipmap.ic_gas;
                break;
            case 18:
                mtype = R.mipmap.ic_smoke;
                break;
            case 20:
                mtype = R.mipmap.socket;
                break;
            case 21:
                mtype = R.mipmap.ic_device_air;
                break;

            case 26:
                mtype = R.mipmap.ic_wireless_lock;
                break;
            case 28:
            case 94:
                mtype = R.mipmap.ic_scene_panel;
                break;
            case 30:
                mtype = R.mipmap.ic_elextric_main;
                break;
            case 31:
                mtype = R.mipmap.lan_icon_curtain;
                break;
            case 33:
                mtype = R.mipmap.ic_infrared;
                break;
            case 34://声波智能设备	二端智能开关	光渐变灯	智能调光装置
                mtype = R.mipmap.lan_icon_led_dimmer;
                break;
            case 35:
            case 36:
            case 108:
                mtype = R.mipmap.gateway;
                break;
            case 37:
            case 101://--------------新风
                mtype = R.mipmap.ic_newwind_panel;
                break;
            case 38:
                mtype = R.mipmap.ic_water_sensor;
                break;
            case 39:
                mtype = R.mipmap.socket;
                break;
            case 40:
                mtype = R.mipmap.ic_lan_omnidirectional;
                break;
            case 43:
                mtype = R.mipmap.ic_lan_omnidirectional;
                break;
            case 44:
                mtype = R.mipmap.ic_aircondtion_flag;
                break;
            case 45:
                mtype = R.mipmap.ic_add_radiant_floor;
                break;
            case 46:
                mtype = R.mipmap.ic_newwind_system;
                break;
            // 48, 93 and 111 fall through to the shared lan_icon_led_four.
            case 48:
            case 93:
            case 111:
                mtype = R.mipmap.lan_icon_led_four;
                break;
            case 51:
                mtype = R.mipmap.ic_ajb_curtain_motor;
                break;
            case 55:
            case 107:
                mtype = R.mipmap.ic_add_radiant_floor;
                break;
            case 58:
                mtype = R.mipmap.ic_air_box;
                break;
            case 64:
            case 65:
            case 66:
            case 67:
                mtype = R.mipmap.gateway;
                break;

            // Case order inside the switch has no effect: 75 listed before 74 still matches only
            // its own value.
            case 75:
                mtype = R.mipmap.gateway;
                break;
            case 74:
                mtype = R.mipmap.ic_wifi_repeater;
                break;
            case 77:
                mtype = R.mipmap.ic_super_panel;
                break;
            case 78:
                mtype = R.mipmap.ic_ajb_onekey_interrupt;
                break;
            case 79:
                mtype = R.mipmap.ic_ajb_three_scene;
                break;
            case 80:
                mtype = R.mipmap.ic_ajb_onekey_valwe;
                break;
            case 82:
                mtype = R.mipmap.light_scene_panel;
                break;
            case 83:
                mtype = R.mipmap.ic_group_panel33;
                break;
            case 84:
                mtype = R.mipmap.ic_group_panel42;
                break;

            case 85:
                mtype = R.mipmap.ic_group_panel12;
                break;
            case 86:
                mtype = R.mipmap.ic_group_panel22;
                break;
            case 87:
                mtype = R.mipmap.ic_group_panel31;
                break;
            // 88 to 91 all fall through to ic_duplex_panel.
            case 88:
            case 89:
            case 90:
            case 91:
                mtype = R.mipmap.ic_duplex_panel;
                break;
            case 92:
                mtype = R.mipmap.ic_add_lamp_group;
                break;
            case 95:
                mtype = R.mipmap.ic_exist_sensor;
                break;
            case 97:
                mtype = R.mipmap.ic_add_lamp_group_s;
                break;
            // 100, 106, 109 and 110 share ic_temprarture_controller.
            case 100:
            case 106:
            case 109:
            case 110:
                mtype = R.mipmap.ic_temprarture_controller;
                break;
            case 102:
                mtype = R.mipmap.ic_aircondtion_flag;
                break;
            // Codes 500 to 506 form their own block, each with a distinct ic_infrared_ icon.
            case 500:
                mtype = R.mipmap.ic_infrared_tv;
                break;
            case 501:
                mtype = R.mipmap.ic_infrared_stb;
                break;
            case 502:
                mtype = R.mipmap.ic_infrared_netbox;
                break;
            case 503:
                mtype = R.mipmap.ic_infrared_air_condition;
                break;
            case 504:
                mtype = R.mipmap.ic_infrared_projector;
                break;
            case 505:
                mtype = R.mipmap.ic_infrared_amplifier;
                break;
            case 506:
                mtype = R.mipmap.ic_infrared_dvd;
                break;


            default:
                mtype = R.mipmap.lan_icon_led_one;
                break;
        }
        return mtype;
    }


    /**
     * Maps alarm codes 0–5, 8, 9, 10 and 14 to icons, and every other code, including 6, 7 and
     * 11–13, returns ic_alarm_custom. mtype needs no initial value because the default branch
     * assigns it on every remaining path, which Java's definite-assignment check accepts.
     */
    public static int getTypeResourceAlarm(Integer type) {
        int mtype;
        switch (type) {
            case 0:
                mtype = R.mipmap.ic_alarm_fang;
                break;
            case 1:
                mtype = R.mipmap.ic_alarm_botton;
                break;
            case 2:
                mtype = R.mipmap.ic_alarm_hong;
                break;
            case 3:
                mtype = R.mipmap.ic_alarm_low;
                break;
            case 4:
                mtype = R.mipmap.ic_alarm_high;
                break;
            case 5:
                mtype = R.mipmap.lan_icon_led_two;
                break;
            case 8:
                mtype = R.mipmap.ic_alarm_door;
                break;
            case 9:
                mtype = R.mipmap.ic_alarm_gas;
                break;
            case 10:
                mtype = R.mipmap.ic_alarm_smoke;
                break;
            case 14:
                mtype = R.mipmap.ic_alarm_probe;
                break;
            default:
                mtype = R.mipmap.ic_alarm_custom;
                break;
        }
        return mtype;
    }

    /**
     * Has three kinds of result: null for each listed code except 46, 77 and 79; a fixed Chinese
     * literal, not a string resource, for 46, 77 and 79; and an empty string for any unlisted
     * code. Callers must tell null from "", since 48 gives null and 47 gives "", so they should
     * check for null before calling string methods on the result.
     */
    public static String getDevResourceName(Integer type) {
        String mtype = "";
        switch (type) {
            case 3:
                mtype = null;
                break;
            case 4:
                mtype = null;
                break;
            case 5:
                mtype = null;
                break;
            case 6:
                mtype = null;
                break;
            case 7:
                mtype = null;
                break;
            case 8:
                mtype = null;
                break;

            case 10:
                mtype = null;
                break;

            case 11:
                mtype = null;
                break;
            case 15:
                mtype = null;
                break;
            case 16:
                mtype = null;
                break;
            case 17:
                mtype = null;
                break;
            case 18:
                mtype = null;
                break;
            case 20:
                mtype = null;
                break;
            case 21:
                mtype = null;
                break;
            case 31:
                mtype = null;
                break;
            case 33:
                mtype = null;
                break;
            case 34://声波智能设备	二端智能开关	光渐变灯	智能调光装置
                mtype = null;
                break;
            case 38:
                mtype = null;
                break;
            case 39:
                mtype = null;
                break;
            case 40:
                mtype = null;
                break;
            case 43:
                mtype = null;
                break;
            case 46:
                mtype = "新风系统";
                break;


            // Grouped cases fall through to one null: 48, 51, 74 and 111 here, then 28, 93 and 94,
            // then 78 and 80, and 500 to 506 below.
            case 48:
            case 51:
            case 74:
            case 111:
                mtype = null;
                break;
            case 28:
            case 93:
            case 94:
                mtype = null;
                break;
            case 77:
                mtype = "超级面板设备";
                break;
            case 78:
            case 80:
                mtype = null;
                break;
            case 79:
                mtype = "三位情景面板";
                break;


            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
                mtype = null;
                break;
            // Reached by any code not listed above, giving an empty string rather than null.
            default:
                mtype = "";
                break;
        }
        return mtype;
    }


    /**
     * Builds the display text for an event. Most codes map straight to one string resource, while
     * 19, 129, 130 and 135 pick a string by the first character of eventValue. Codes 20 and 136
     * parse eventValue as a decimal integer whose high part selects the string and whose low 8
     * bits may be appended as "ID" plus the number. eventValue is read only in those six cases,
     * where it must be non-null, and for 20 and 136 numeric, or startsWith or Integer.parseInt
     * throws.
     */
    public static String getEventType(Context context, int eventType, String eventValue) {
        String type = "";
        switch (eventType) {
            case 0:
                type = context.getResources().getString(R.string.intelligence_scene_fang);
                break;
            case 1:
                type = context.getResources().getString(R.string.intelligence_scene_button);
                break;
            case 2:
                type = context.getResources().getString(R.string.intelligence_scene_hong);
                break;
            case 3:
                type = context.getResources().getString(R.string.intelligence_scene_low);
                break;

            case 15:
                type = context.getResources().getString(R.string.intelligence_scene_water);
                break;
            case 16:
                type = context.getResources().getString(R.string.intelligence_scene_alarm_no);
                break;

            case 8://	门磁	人体红外	燃气传感器	烟雾传感器
                type = context.getResources().getString(R.string.intelligence_scene_door_bao);
                break;
            case 9:
                type = context.getResources().getString(R.string.intelligence_scene_gas);
                break;
            case 10:
                type = context.getResources().getString(R.string.intelligence_scene_smoke);
                break;
            case 18://	防盗报警	阻流报警
                type = context.getResources().getString(R.string.intelligence_scene_alarm_reststant);
                break;
            case 19://	感应器故障	报警	充电
                // Only the first character counts: "2" to "6" select error_2 to error_6, so "25"
                // gives error_2, while "", "1" or "7" give error_1.
                type = eventValue.startsWith("2") ? context.getResources().getString(R.string.intelligence_scene_alarm_tey_error_2) :
                        eventValue.startsWith("3") ? context.getResources().getString(R.string.intelligence_scene_alarm_tey_error_3) :
                                eventValue.startsWith("4") ? context.getResources().getString(R.string.intelligence_scene_alarm_tey_error_4) :
                                        eventValue.startsWith("5") ? context.getResources().getString(R.string.intelligence_scene_alarm_tey_error_5) :
                                                eventValue.startsWith("6") ? context.getResources().getString(R.string.intelligence_scene_alarm_tey_error_6) :
                                                        context.getResources().getString(R.string.intelligence_scene_alarm_tey_error_1);
                break;
            case 20://	非法用户	用户无操作	密码错误
                // Shifting right by 8 keeps the bits above the low byte, and subtracting that part
                // shifted back leaves the low 8 bits as the user ID. For "513", 513 >> 8 = 2 and
                // 513 − 512 = 1, so the text is huack_2 followed by "ID1". A non-numeric or null
                // eventValue throws NumberFormatException.
                int Index_huack = Integer.parseInt(eventValue) >> 8;
                int user_id = Integer.parseInt(eventValue) - (Index_huack << 8);
                // A high part of 1 selects huack_1 and 2 selects huack_2, while every other value,
                // 0 and 3 upward included, falls to huack_3. All three get the ID suffix.
                type = Index_huack == 0x01 ? context.getResources().getString(R.string.intelligence_scene_alarm_huack_1) + "ID" + user_id : Index_huack == 0x02 ? context.getResources().getString(R.string.intelligence_scene_alarm_huack_2) + "ID" + user_id : context.getResources().getString(R.string.intelligence_scene_alarm_huack_3) + "ID" + user_id;
                break;
            case 21:
                type = context.getResources().getString(R.string.intelligence_scene_alarm_open);
                break;
            case 22:
                type = context.getResources().getString(R.string.intelligence_scene_alarm_no_close);
                break;

            case 129:
                // Any value starting with "0" gives door_close, and any other value, including an
                // empty string, gives door_open. Cases 130 and 135 use the same first-character
                // test.
                type = eventValue.startsWith("0") ? context.getResources().getString(R.string.intelligence_scene_door_close) :
                        context.getResources().getString(R.string.intelligence_scene_door_open);
                break;
            case 130:
                type = eventValue.startsWith("0") ? context.getResources().getString(R.string.intelligence_scene_off_line) :
                        context.getResources().getString(R.string.intelligence_scene_on_line);
                break;
            case 131:
                type = context.getResources().getString(R.string.intelligence_scene_config_failed);
                break;
            case 132:
                type = context.getResources().getString(R.string.intelligence_scene_door_lock);
                break;
            case 133:
                type = context.getResources().getString(R.string.intelligence_scene_ctrl);
                break;
            case 134:
                type = context.getResources().getString(R.string.intelligence_scene_events);
                break;
            case 128:
                type = context.getResources().getString(R.string.intelligence_scene_trigger);
                break;

            case 135:// 	推出检测	推进检测
                type = eventValue.startsWith("0") ? context.getResources().getString(R.string.intelligence_scene_alarm_out) :
                        context.getResources().getString(R.string.intelligence_scene_alarm_in);
                break;
            case 136:// 	布防
                // Uses the same high/low split as case 20, with eventValue parsed twice. For
                // "1029", 1029 >> 8 = 4 and 1029 − 1024 = 5, so the text is door_5 followed by
                // "ID5".
                int Index = Integer.parseInt(eventValue) >> 8;
                int user_id1 = Integer.parseInt(eventValue) - (Index << 8);
                // Index 0 gives door_1 with no ID, and 1 to 6 give door_2 to door_7 with the ID.
                // Any other index gives door_8, also with no ID appended.
                type = Index == 0x00 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_1) : Index == 0x01 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_2) + "ID" + user_id1 :
                        Index == 0x02 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_3) + "ID" + user_id1 : Index == 0x03 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_4) + "ID" + user_id1 :
                                Index == 0x04 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_5) + "ID" + user_id1 : Index == 0x05 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_6) + "ID" + user_id1 :
                                        Index == 0x06 ? context.getResources().getString(R.string.intelligence_scene_alarm_door_7) + "ID" + user_id1 : context.getResources().getString(R.string.intelligence_scene_alarm_door_8);
                break;
            // Unlisted codes, such as 4 to 7, 11 to 14, 17 or 137, leave type as the empty string
            // set above.
            default:
                break;
        }
        return type;
    }

}
