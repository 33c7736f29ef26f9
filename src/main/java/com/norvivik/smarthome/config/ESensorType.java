/*
 * Lists device type codes as int constants on an interface. Each field is implicitly public static
 * final, and a class that implements the interface can use the names with no prefix. Codes 0 to 67
 * come in order. The higher codes are declared out of numeric order in groups near 74 to 111, 500
 * to 506 and 520 to 522. No value is used twice, so any of them can be case labels together in one
 * switch.
 */
package com.norvivik.smarthome.config;

public interface ESensorType {

    public static final int E_NULL_DEVICE = 0; // 空设备

    /**
     * Cameras have three separate codes here, 1, 50 and 62, so a test for any camera has to list
     * all three.
     */
    public static final int E_CONTROLLER_IPC = 1; // IPC

    public static final int E_ZigbeeCoordinator = 2; // Zigbee协调器

    public static final int E_AcoustoOpticAlarm = 3; // 声光报警器

    public static final int E_MAGNETIC_DOOR = 4; // 门磁

    public static final int E_INFRARED_DETECTOR = 5; // 红外探测器

    /**
     * E_EMERGENCY_PANEL at 53 has the same label but its own value, and the two are not treated as
     * one.
     */
    public static final int E_EMERGENCY_BUTTON = 6; // 紧急按钮

    /**
     * The one-, two-, three- and four-way light controls are 7, 11, 15 and 48. The number of ways
     * can't be worked out from the code.
     */
    public static final int E_LIGHT_CONTROL = 7; // 灯光控制器

    public static final int E_HUMITURE_DETECTOR = 8; // 温湿度探测器

    public static final int E_SCENCE_CONTROL = 9; // 场景控制器

    public static final int E_ELECTRIC_CURTAIN = 10; // 电动窗帘

    public static final int E_LIGHT_CONTROL_TWO = 11; // 两路灯控

    public static final int E_AIR_QUALITY = 12; // 空气质量监测

    public static final int E_TOWWAY_CURTAINCONTROL = 13; // 二路窗帘控

    /**
     * Infrared repeaters are split over 14, 40, 43 and 61, and the learned sub-types take 500 to
     * 506.
     */
    public static final int E_INFRARED_REPEATER = 14; // 红外转发器

    public static final int E_LIGHT_CONTROL_THREE = 15; // 三路灯控

    public static final int E_SOCKET_ONE = 16; // 四风单路插座

    public static final int E_GAS = 17; // 燃气

    public static final int E_SMOKE_DETECTOR = 18; // 烟雾探测器

    public static final int E_SOLAR_SENSOR = 19; // 太阳能传感器

    public static final int E_SMART_POWER_PLUG = 20; // 智能功放

    public static final int E_AC_CONTROL = 21; // 空调控制器

    public static final int E_AC_FAN = 22; // 空调风机

    public static final int E_WIRALESS_ADAPTER = 23; // 无线适配器

    public static final int E_TV_IR_REPEATER = 24; // TV转发器

    public static final int E_DVD_IR_REPEATER = 25; // DVD转发器

    public static final int E_WIRELESS_LOCK = 26; // 无线门锁

    public static final int E_FOURWIRELESS_REPEATER = 27; // 无线四拖转发器

    public static final int E_SCENCE_PANEL = 28; // 三组场景面板

    public static final int E_SMART_CODELOCK = 29; // 电子门锁

    public static final int E_ELECTRIC_LAUNDRYRACK = 30; // 电动晾衣架

    public static final int E_ELECTRIC_CURTAIN_TWO = 31; // 二代电动窗帘

    public static final int E_LIGHT_CONTROL_STAIRS = 32; // 楼梯灯光控制器

    public static final int E_LOWPOWER_INFRARED_DETECTOR = 33; // 低功耗红外探测器

    public static final int E_LIGHT_DIMMER_CONTROL = 34; // ppc照明3.5调光器

    /**
     * Gateway types are spread across 35, 36, 64, 65, 66, 75 and 108, with no range that holds
     * them all.
     */
    public static final int E_CONTROLLER_AUDIO_GATEWAY = 35; // 智能网关有音频

    public static final int E_CONTROLLER_NOAUDIO_GATEWAY = 36; // 智能网关无音频

    public static final int E_VENTILATION_SYSTEM = 37; // 新风系统

    public static final int E_WATER_SENSOR = 38; // 水浸传感器

    public static final int E_FIVE_PLUG = 39; // 五孔插座

    public static final int E_INFRARED_REPEATER_LEARNING = 40; // 红外转发器学习功能

    public static final int E_CO_DETECTOR = 41; // CO探测器

    public static final int E_PM_CONCERTRATION = 42; // PM浓度传感器

    public static final int E_INFRARED_REPEATER_OMNIDIRECTIONAL = 43; // 红外转发器全向版本

    public static final int E_CENTRAL_AIR_CONDITIONING = 44; // 中央空调

    public static final int E_RADIANT_FLOOR_HEATING = 45; // 地暖

    public static final int E_VENTILATION = 46; // 新风系统2.0

    public static final int E_BACKGROUND_MUSIC = 47; // 背景音乐

    public static final int E_LIGHT_CONTROL_FOUR = 48; // 四路灯控

    public static final int E_MOVING_SCENE = 49; // 移动场景面板

    public static final int E_PTZ_IPC = 50; // IPC 2.0//支持云台功能

    public static final int E_CURTAIN_MOTOR = 51; // 电机窗帘控制器

    public static final int E_INFRARED_PANEL = 52; // 四键图形化红外遥控器

    public static final int E_EMERGENCY_PANEL = 53; // 紧急按钮

    public static final int E_INDOOR_TERMINAL = 54; // 室内终端

    public static final int E_RADIANT_FLOOR_HEATING1 = 55; // 渐变升降地暖设备

    public static final int E_SCENE_CONTROL = 56; // 图形化场景控制器

    public static final int E_PASSIVE_SWITCH = 57; // 无源场景开关

    public static final int E_AIR_BOX = 58; // 空气盒子

    public static final int E_WINDOW_PUSH_PANEL = 59; // 窗帘推窗器 推窗器场景控制器

    public static final int E_WINDOW_PUSH_TWO_PANEL = 60; // 窗帘推窗器 推窗器场景控制器

    public static final int E_INFRARED_REPEATER_BATH_HEATER = 61; // 红外转发器（风暖）

    public static final int E_NO_CONTROLLER_IPC = 62; // 无协调器ipc

    public static final int E_CELL_INFRARED_PANEL = 63; // 小区图形化红外遥控器

    public static final int E_CONTROLLER_ANDROID_GATEWAY = 64; // (Android)智能网关无音频

    public static final int E_CONTROLLER_LINUX_GATEWAY = 65; // (Linux)智能网关无音频

    public static final int E_CONTROLLER_G6_GATEWAY = 66; // (G6)智能网关无音频

    public static final int E_ANDROID_UI = 67; // (安卓平板)

    /**
     * After 67 the codes jump to 74. 68 to 73 and 76 are not used in this interface.
     */
    public static final int E_REPEATER = 74; // 转发器

    public static final int E_86_GATEWAY = 75; // 智能美观网关

    public static final int E_SUPERPAD = 77; // 归约平板

    public static final int E_ONEKEY_POWER = 78; // 一键总电控制面板

    public static final int E_THREE_SCENE = 79; // 三键场景面板

    /**
     * The 80 to 95 group is declared as 82 to 85, 88, 80, 81, 89 to 92, 97, 93, 86, 94, 95, 87.
     * Before adding a code here, check every value, not just the neighbours.
     */
    public static final int E_LIGHT_CONTROL_SCENE_MIX_PANEL = 82;// 六键全功能商业灯光控制面板(灯光+场景控制)

    public static final int E_SCENE_SIX_GROUP_PANEL33 = 83;// 六键双控商业灯光面板(灯光+窗帘)

    public static final int E_SCENE_SIX_GROUP_PANEL42 = 84;// 六键双控商业灯光面板(灯光＋空调)

    public static final int E_SCENE_THREE_GROUP_PANEL12 = 85;// 三键插座场景控制面板

    public static final int E_ONE_DUPLEX_PANEL = 88;// 一联单控场景面板

    public static final int E_ONEKEY_VALWE = 80;// 一键阀控制器

    public static final int E_SCENE_SIX_PURE_PANEL = 81;// 六键纯灯光控制面板(只有灯光功能)

    public static final int E_TWO_DUPLEX_PANEL = 89;// 二联单控场景面板

    public static final int E_THREE_DUPLEX_PANEL = 90;// 三联单控场景面板

    public static final int E_FOUR_DUPLEX_PANEL = 91;// 四联单控场景面板

    public static final int E_DIMMER_PANEL = 92;// 多路灯控面板

    /**
     * 97 is declared between 92 and 93, and 96 is not used.
     */
    public static final int E_DIMMER_PANEL_GROUP = 97;// 多路灯控组

    public static final int E_LIGHT_CONTROL_FOUR_VERTICAL = 93;// 四功场景控制面板

    public static final int E_TWO_PLUS_TWO_PANEL = 86;// 二开二插5孔面板

    public static final int E_SCENE_PANEL_VERTICAL = 94;// 六功场景面板,,竖直

    public static final int E_BODY_EXIST_SENSOR = 95;// 呼吣照明一体人体存感应面板

    public static final int E_THREE_PLUS_ONE_PANEL = 87;// 三开一插2USB插座面板

    /**
     * This range is 100, 101, 102, then 106, 111, 108, 107, 110, 109 further down. 103 to 105 are
     * not used.
     */
    public static final int E_TEMPEARATURE_CONTROLLER31 = 100;// （新）三功地暖

    public static final int E_VENTILATION_SYSTEM_NEW = 101;// 三速智能恒压需风

    public static final int E_CENTRAL_AIR_CONDITIONING_NEW = 102;// 中央空调控制器（三控）

    /**
     * The learned sub-types are declared as 501, 505, 506, 503, 500, 504, 502. They fill 500 to
     * 506 with none left over.
     */
    public static final int E_INFRARED_REPEATER_LEARNING_STB = 501;// 红外转发器学习数字机顶盒(3.5)设备号

    public static final int E_INFRARED_REPEATER_LEARNING_AMPLIFIER = 505;// 红外转发器学习功放设备号

    public static final int E_INFRARED_REPEATER_LEARNING_DVD = 506;// 红外转发器学习DVD设备号

    public static final int E_INFRARED_REPEATER_LEARNING_AIRCONDITIONING = 503;// 红外转发器学习空调设备号

    public static final int E_INFRARED_REPEATER_LEARNING_TV = 500;// 红外转发器学习电视设备号

    public static final int E_INFRARED_REPEATER_LEARNING_PROJECTOR = 504;// 红外转发器学习投影仪设备号

    public static final int E_INFRARED_REPEATER_LEARNING_NETBOX = 502;// 红外转发器学习网络盒子(3.5)设备号

    public static final int E_TEMPEARATURE_CONTROLLER21 = 106;// 新版温控器(两线)

    public static final int E_GATEWAY_GDQ_FOUR = 111;// （新）功地

    public static final int E_CONTROLLER_G6_GATEWAY_W = 108;// (G6)智能网关无音频 无线版本

    public static final int E_RADIANT_FLOOR_HEATING_NEW = 107;// 新版地暖

    public static final int E_TEMPEARATURE_CONTROLLER21_1 = 110;// （新）两功7键地暖

    /**
     * This has the same label as E_TEMPEARATURE_CONTROLLER31 but the value 109 rather than 100.
     */
    public static final int E_TEMPEARATURE_CONTROLLER31_1 = 109;// （新）三功地暖

    /**
     * The sub-panel types 520 to 522 are the highest codes in the interface.
     */
    public static final int E_CENTRAL_AIR_CONDITIONING_PANEL = 520;

    public static final int E_WARM_AIR_SUBPANEL = 521;

    public static final int E_VENTILATION_SUBPANEL = 522;// (智能恒压需风 子面板类型)

}
