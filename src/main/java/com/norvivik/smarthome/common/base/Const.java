/*
 * Shared compile-time constants: connection addresses, string keys for passing or storing data,
 * and integer request and callback codes. Nothing is computed; Java inlines each constant into the
 * classes that use it, so changing a value requires recompiling those callers.
 */
package com.norvivik.smarthome.common.base;

public class Const {

    /**
     * Network address in tcp URI form, port included.
     */
    public static final String serverUri = "tcp://203.0.113.10:1883";

    //    全局常量定义
    public static final String HOST_IP = "https://api.backend.example/api/h/1.0/";
    public static final String HTTPTYLE = "debug";

    /**
     * The string keys from here on are plain identifiers; reader and writer must use the same
     * constant, since a differently spelled key finds nothing.
     */
    public static final String USERINFO = "userinfo";

    public static final String USENAME = "useName";
    public static final String USERTYPE = "userType";

    public static final String HOMEBEAN = "homebean";
    public static final String HOME_ID = "home_id";
    public static final String ACCOUNT = "account";
    /**
     * Unlike most neighbours this value starts with a capital; key lookups are case-sensitive, so
     * the exact value matters.
     */
    public static final String ACCOUNTMANAGEBEAN = "AccountManageBean";

    public static final String DUPLEXLISTBEAN = "duplexListBean";
    public static final String DEVICEBEAN = "deviceBean";
    public static final String DEVICESHOW = "deviceShow";
    //智能场景
    public static final String INTELSCENEBEAN = "intelSceneBean";
    public static final String INTELSCENELISTBEAN = "intelSceneListBean";
    public static final String INTELSCENETIMEBEAN = "intelSceneTimeBean";

    //情景
    public static final String SETSCENE = "sceneSet";
    public static final String SETSCENEONE = "sceneSetOne";
    public static final String SENDMSGFAIL = "message_fail";


//    情景链表
    public static final String SCENELINKLISTBEAN = "SceneLinkListBean";


    //情景列表
    public static final String SCENELISTGETBEAN = "sceneListGetBean";


    public static final String QURYWANOFHOMEBEAN = "qurywanofhomebean";


    public static final String ISFIRST = "isfirst";
    public static final String PHONE = "phone";
    public static final String PASS = "pass";
    public static final String REMARK = "remark";


    //是否修改
    public static final String ISMODIFY = "ismodify";
    public static final String ADDFAMILYSENCORDBEAN = "addFamilySencordBean";

    public static final String SETTYPE = "type";

    //ajjyId
    public static final String AJJYID = "ajjyid";

    public static final String PERSONALURL = "personalUrl";


    //token
    public static final String TOCKET = "tocket";


    public static final String USERID = "userId";


    /**
     * Int code set apart from the 10 to 16 range used by the request and account codes below.
     */
    public static final int PHOTO_GRAPH = 20;

    public static final String SMSTYPE = "smsType";
    public static final String SMSBEAN = "smsbean";
    public static final String SHOW = "show";


    /* 修改备注、密码、家庭的回调标记 */


    public static final int SET_COMMON_DATA_REMARK = 100;

    /**
     * Remark, password and family callbacks form their own block at 100, 101 and 102.
     */
    public static final int SET_COMMON_DATA_PASS = 101;
    public static final int SET_COMMON_DATA_FAM = 102;
    public static final int ADD_RGBW_GROUP = 180;
    public static final int ADD_ELECTRIC_CFG = 181;
    public static final int VOICE_CFG = 170;
    public static final int VOICE_PLAY = 171;
    public static final String PIDS = "";
    //    请求权限
    public static final int REQ_PERM_EXTERNAL_STORAGE = 10;

    /**
     * Request codes here run from 10 to 13; Android requires request codes passed through
     * FragmentActivity to fit in 16 bits.
     */
    public static final int REQ_QR_CODE = 11;

    public static final int REQ_PERM_CAMERA = 12;

    /*扫描二维码相册界面*/
    public static final int REQUEST_CODE_SCAN_GALLERY = 13;

    /*界面名字设置*/
    public static final int REGISTER_DATA = 9;

    /**
     * Screen codes count down by one from 9 at REGISTER_DATA to 0 at ADD_DATA.
     */
    public static final int SET_PASSWORD_DATA = 8;

    public static final int SET_ADRESS_DATA = 7;

    public static final int SET_NAME_DATA = 6;

    public static final int ROOM_NAME_DATA = 5;

    public static final int ADD_ROOM_DATA = 4;

    public static final int FAMILY_ROOM = 3;

    public static final int FAMILY_NAME = 2;

    public static final int FAMILY_MANAGE = 1;

    public static final int ADD_DATA = 0;

    /**
     * Account and settings codes continue after the request codes at 14, 15 and 16.
     */
    public static final int UPDATEACCOUNT = 15;
    public static final int ADDSUB = 14;

//    设置
    public static final int SETPASSWORD = 16;
    /**
     * Scene callback codes run from 150 at SCENE_DATA_CHANGE_ADD to 159 at
     * SCENE_DATA_CHANGE_PANEL_CFG, with 160 and 161 following for the duplex and infrared changes.
     */
    public static final int SCENE_DATA_CHANGE_SCENE_SLOT = 157;
//    情景设备回调
    public static final int SCENE_DATA_CHANGE_SCENE_DEVICE = 156;
//  情景时间设置
  public static final int SCENE_DATA_CHANGE_SCENE_TIME = 155;

//  情景回调
    public static final int SCENE_DATA_CHANGE_SCENE = 154;
//  情景设备回调
    public static final int SCENE_DATA_CHANGE_DEVICE = 153;

//    情景配置回调
    public static final int SCENE_DATA_CHANGE_CFG = 152;

//    情景名字回调
    public static final int SCENE_DATA_CHANGE_NAME = 151;

//    情景添加回调
    public static final int SCENE_DATA_CHANGE_ADD = 150;

    public static final int INFRAREDE_DATA_CHANGE_ID = 161;

//    双向修改回调--
    public static final int DUPLEX_DATA_CHANGE_GET = 160;
//    面板配置回调
    public static final int SCENE_DATA_CHANGE_PANEL_CFG = 159;
//    智能场景--联动情景配置回调
    public static final int SCENE_DATA_CHANGE_INTEL_CFG = 158;
    public static final String VersionUp = "VersionUp";
    /**
     * 时区选择
     */
    public static final int TIMEZONE = 111;

    public static final int FAMILY_MANAGE_SETTING = 111;

    public static final int WIFI_CFG = 110;

    // APPBUS接收UDP数据包
    public static final String UDP_MESSAGE = "udp_message";
    // UDP接收数据
    public static final String UDPRECEIVEBEANLIST = "udpReceiveBeanList";

    public static final String HOME_MESSAGE = "home_message";

    public static final String ALLEQUIT_MESSAGE = "allequit_message";

    // APPBUS接收GATEWAY信息列表
    public static final String GATEWAY_MESSAGE = "gateway_message";

    //    家庭管理的消息
    public static final String FAMILY_MANAGE_MESSAGE = "family_manage_mesage";

    //    家庭管理设置的消息
    public static final String FAMILY_MANAGE_SETTING_MESSAGE = "family_manage_setting_mesage";

    //    添加家庭名称的消息
    public static final String FAMILY_NAME_MESSAGE = "family_name_mesage";

    //    家庭房间的消息
    public static final String FAMILY_ROOM_MESSAGE = "family_room_mesage";

    //    添加家庭名称回调消息
    public static final String FAMILY_NAME_MESSAGE_RETURN = "family_name_mesage_return";

    //    家庭房间回调消息
    public static final String FAMILY_ROOM_MESSAGE_RETURN = "family_room_mesage_return";

    //    添加房间回调消息
    public static final String ADD_ROOM_MESSAGE = "add_room_mesage";

    //    添加房间设置名字消息
    public static final String ROOM_NAME_MESSAGE_RETURN = "room_name_mesage_return";

    //    注册的回调
    public static final String REGISTER_MESSAGE_RETURN = "set_password_mesage_return";

    //    设置密码的回调
    public static final String SET_PASSWORD_MESSAGE_RETURN = "set_password_mesage_return";

    //    设备名字的回调
    public static final String SET_NAME_MESSAGE_RETURN = "set_name_mesage_return";

    //    设置地址的回调
    public static final String SET_ADRESS_MESSAGE_RETURN = "set_adress_mesage_return";

    //    APPBUS接收选择界面 添加设备或创建情景 消息
    public static final String ADD_DATA_MESSAGE = "add_data_message";

    //    设置密码的消息
    public static final String SETPASSWORD_MESSAGE = "setpassword_message";

    /**
     * These two keys use their own names as values.
     */
    public static final String baseAppUri = "baseAppUri";
    public static final String isProject = "isProject";
    public static final String MQTTMSG = "mqttmsg";//  mqtt连接状态的回调

    public static final String MQTTMSGTIME = "mqttMsgTime";//  mqtt连接时间戳

    /**
     * The value is spelled differently from the constant name, so code must use this constant
     * rather than a retyped string.
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "intent_extra_key_or_scan";

}
