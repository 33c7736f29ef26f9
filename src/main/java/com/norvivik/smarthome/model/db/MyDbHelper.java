/*
 * Caches a smart-home app's data in one SQLite file: homes, gateway discovery records, devices,
 * gateways, scenes, linkage scenes and camera video download records. The helper instance only
 * creates or upgrades the schema, while all data access is static and goes through the handle
 * returned by MyApp.getDbs(). Writers first query for an existing row by a key column set, then
 * update it or insert a new one. Readers map cursor columns by position, or by name for download
 * rows, back into beans, and Gson turns nested objects to and from JSON text columns. Static state
 * links the two sides: the constructor must run before delTable or addIpcVideo, which use
 * _context, and delTable receives the handle kept by onCreate.
 */
package com.norvivik.smarthome.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.listener.OnDataCallback;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DeviceListGetBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Schema owner for the cached tables; every method after onUpgrade is static and does not use this
 * instance, only the shared static fields and MyApp.getDbs().
 */
public class MyDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * and recreates every cached table it lists, so all stored rows are lost on each bump.
     */
    public static final int VERSION = 2;
    public static final String DBNAME = "smarthome.db";
    public static final String IM_CHAT = "tb_chat";

    public static final String HOME_MESSAGE = "home_message";//家
    public static final String UDP_MESSAGE = "udp_message";
    public static final String ALLEQUIT_MESSAGE = "allequit_message";//家的所有设备
    public static final String GATEWAY_MESSAGE = "gateway_message";
    public static final String SCENE_MESSAGE = "scene_message";//所有场景
    public static final String SCENE_ILTELLIGENCE_MESSAGE = "intelligence_message";//所有智能场景
    public static final String IPC_VIDEO_DOWNLOAD = "ipc_download";
    /**
     * Assigned in this class only in onCreate, which SQLiteOpenHelper calls only when the database
     * file is first created. It is the handle every catch block passes to delTable, so on runs
     * where the file already existed it holds whatever was last assigned to it.
     */
    public static SQLiteDatabase sqLiteDatabase;
    /**
     * Application context kept for static code: delTable deletes the database file through it and
     * addIpcVideo reads the saved user name with it. Being static, it is overwritten by each new
     * helper, and it is null until a helper has been constructed.
     */
    public static Context _context;

    public MyDbHelper(Context context) {
        super(context, DBNAME, null, VERSION);
        // getApplicationContext is stored instead of the passed context so the static field does
        // not keep an Activity or other short-lived context alive.
        _context = context.getApplicationContext();
    }

    // 创建数据库
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created before the handle is published, so code that later uses
        // sqLiteDatabase sees the full schema.
        createTable(db);
        sqLiteDatabase = db;
    }

    // 更新的版本号比之前大，就删除之前的数据库，创建新表
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, going from version 1 to 2 drops all seven tables in the array and recreates
        // them empty, so cached homes, devices, scenes and download records must be fetched or
        // recorded again.
        if (newVersion > oldVersion) {
            for (String table : new String[]{HOME_MESSAGE, IPC_VIDEO_DOWNLOAD, UDP_MESSAGE, ALLEQUIT_MESSAGE,
                    GATEWAY_MESSAGE, SCENE_MESSAGE, SCENE_ILTELLIGENCE_MESSAGE}) {
                // "if exists" keeps the loop from failing on a table that the older schema never
                // had.
                db.execSQL("drop table if exists " + table);
            }
            createTable(db);
        }
    }

    //新建表的sql
    private void createTable(SQLiteDatabase db) {
        // Home rows are matched on homeid by insertOrUpdateHome and on masterid by the home
        // queries; rooms holds the room list as Gson JSON text.
        db.execSQL("create table " + HOME_MESSAGE + "(id integer primary key autoincrement,masterid text,homename text,homeid text" +
                ",rooms text)");
        // Download rows have no primary key column; they are found and updated by url, file,
        // save_file_name, status or user_name instead, and the readers fetch them with SELECT *
        // and look columns up by name.
        db.execSQL("create table " + IPC_VIDEO_DOWNLOAD + "(type text,url text,save_file_name text,status integer,local_url text,create_time text," +
                "user_name text,gw_type gw_type,gwno gwno,video_create_time text,file file,size integer,brokenlySize integer,count integer,brokenly integer)");
        // Writers treat gwid as the row key. Several columns declared integer receive Gson JSON
        // text from insertOrUpdateUdp, and parseUdp turns them back with Integer.parseInt, so they
        // must hold plain digits.
        db.execSQL("create table " + UDP_MESSAGE + "(id integer primary key autoincrement,msg_id integer,gwid text,type integer,ip_wlan0 text" +
                ",home_id text,ipc_name text,activation integer,activation_code text" +
                ",manufacturers text,model text,coordinator text,defence text,version text,MotionDecLevel integer,X_angle integer,Y_angle integer" +
                ",alarmvoiceswitch integer,ipcrecording integer,ipcvideoswitch integer,motionswitch integer,defencedelaytime integer,zoneoffset integer" +
                ",osd text,zonename text,defenceswitch integer,isSpare integer,port text)");
        // Devices are keyed by mac alone in both batch upserts; endpoints is a JSON array of
        // endpoint beans.
        db.execSQL("create table " + ALLEQUIT_MESSAGE + "(id integer primary key autoincrement,dev_type text,endpoints text" +
                ",gwno text,gwtype text,mac text,roomid text,roomname text" +
                ",state text,home_id text,version text,manufacturers text,model text" +
                ",name text,devid text)");
        // Gateways are keyed by the triple gwno, gwtype and homeId, so the same gateway can have
        // one row per home; coordinator holds a JSON object.
        db.execSQL("create table " + GATEWAY_MESSAGE + "(id integer primary key autoincrement,bssid text,encrypttype text,gwname text" +
                ",gwno text,password text,gwtype text" +
                ",homeId text,ssid text,gwmodule text,gwfactory text,iversion text,ipwlan0 text" +
                ",ipeth0 text,coordinator text,zonename text)");
        // Scenes are keyed by gwno, gwtype and scene_uuid; devices holds the scene's device list
        // as JSON.
        db.execSQL("create table " + SCENE_MESSAGE + "(id integer primary key autoincrement,scene_name text,scene_uuid text" +
                ",scene_type text,gwno text,devices text,gwtype text" +
                ",ishomedisplay text,senceico text,senceicoclr text)");
        // Linkage scenes are keyed by link_event_id alone; filter, trg_condition and trg_action
        // each hold one JSON object.
        db.execSQL("create table " + SCENE_ILTELLIGENCE_MESSAGE + "(id integer primary key autoincrement,link_name text,link_event_id text" +
                ",enable text,cond_union text,gwno text,gwtype text" +
                ",filter text,trg_condition text,trg_action text)");
    }

    /**
     * Recovery path used by most catch blocks: it deletes the whole database file through _context
     * and then, when a handle is given, runs the same create statements on that handle. The SQL
     * repeats createTable's text, so any schema change must be made in both places. With a null
     * handle only the file deletion happens.
     */
    public static void delTable(SQLiteDatabase db) {
        _context.deleteDatabase(DBNAME);
        if (db == null) return;
        db.execSQL("create table " + HOME_MESSAGE + "(id integer primary key autoincrement,masterid text,homename text,homeid text" +
                ",rooms text)");
        db.execSQL("create table " + IPC_VIDEO_DOWNLOAD + "(type text,url text,save_file_name text,status integer,local_url text,create_time text," +
                "user_name text,gw_type gw_type,gwno gwno,video_create_time text,file file,size integer,brokenlySize integer,count integer,brokenly integer)");
        db.execSQL("create table " + UDP_MESSAGE + "(id integer primary key autoincrement,msg_id integer,gwid text,type integer,ip_wlan0 text" +
                ",home_id text,ipc_name text,activation integer,activation_code text" +
                ",manufacturers text,model text,coordinator text,defence text,version text,MotionDecLevel integer,X_angle integer,Y_angle integer" +
                ",alarmvoiceswitch integer,ipcrecording integer,ipcvideoswitch integer,motionswitch integer,defencedelaytime integer,zoneoffset integer" +
                ",osd text,zonename text,defenceswitch integer,isSpare integer,port text)");
        db.execSQL("create table " + ALLEQUIT_MESSAGE + "(id integer primary key autoincrement,dev_type text,endpoints text" +
                ",gwno text,gwtype text,mac text,roomid text,roomname text" +
                ",state text,home_id text,version text,manufacturers text,model text" +
                ",name text,devid text)");
        db.execSQL("create table " + GATEWAY_MESSAGE + "(id integer primary key autoincrement,bssid text,encrypttype text,gwname text" +
                ",gwno text,password text,gwtype text" +
                ",homeId text,ssid text,gwmodule text,gwfactory text,iversion text,ipwlan0 text" +
                ",ipeth0 text,coordinator text,zonename text)");
        db.execSQL("create table " + SCENE_MESSAGE + "(id integer primary key autoincrement,scene_name text,scene_uuid text" +
                ",scene_type text,gwno text,devices text,gwtype text" +
                ",ishomedisplay text,senceico text,senceicoclr text)");
        db.execSQL("create table " + SCENE_ILTELLIGENCE_MESSAGE + "(id integer primary key autoincrement,link_name text,link_event_id text" +
                ",enable text,cond_union text,gwno text,gwtype text" +
                ",filter text,trg_condition text,trg_action text)");
    }

    /**
     * Upserts one discovery record keyed by gwid and returns true when a row changed. It returns
     * false for a null bean or gwid, and also when a write throws SQLiteException, since delTable
     * is called and result stays 0.
     */
    public static boolean insertOrUpdateUdp(UdpReceiveBean t) {
        long result = 0;
        if (t == null || t.getGwid() == null)
            return false;
        // The query only tests whether a row for this gwid exists; the selected column is never
        // read.
        Cursor cursor = MyApp.getDbs().query(UDP_MESSAGE, new String[]{"ip_wlan0"},
                "gwid=?", new String[]{"" + t.getGwid()}, null, null, null, null);

        ContentValues values = new ContentValues();
        values.put("msg_id", t.getMsg_id());
        values.put("gwid", t.getGwid());
        values.put("type", t.getType());
        // The ip_wlan0 column holds a single address: the eth0 one when StringUtils.isEmpty
        // yields true for the wlan0 value, otherwise the wlan0 one.
        if (StringUtils.isEmpty(t.getIp_wlan0())) {
            values.put("ip_wlan0", t.getIp_eth0());
        } else {
            values.put("ip_wlan0", t.getIp_wlan0());
        }
        values.put("version", t.getVersion());
        values.put("home_id", t.getHome_id());
        values.put("ipc_name", t.getIpc_name());
        values.put("activation", t.getActivation());
        values.put("activation_code", t.getActivation_code());
        values.put("model", t.getModel());
        values.put("manufacturers", t.getManufacturers());
        // Gson writes numbers as their digits and Strings in quotes: a value 3 is stored as the
        // text 3, while a String abc is stored as "abc" with the quote marks, which is why
        // parseUdp reads osd and zonename back through Gson rather than directly.
        values.put("defence", new Gson().toJson(t.getDefence()));
        values.put("coordinator", new Gson().toJson(t.getCoordinator()));
        values.put("MotionDecLevel", new Gson().toJson(t.getMotionDecLevel()));
        values.put("X_angle", new Gson().toJson(t.getX_angle()));
        values.put("Y_angle", new Gson().toJson(t.getY_angle()));
        values.put("alarmvoiceswitch", new Gson().toJson(t.getAlarmvoiceswitch()));
        values.put("defenceswitch", new Gson().toJson(t.getDefenceswitch()));
        values.put("ipcrecording", new Gson().toJson(t.getIpcrecording()));
        values.put("ipcvideoswitch", new Gson().toJson(t.getIpcvideoswitch()));
        values.put("motionswitch", new Gson().toJson(t.getMotionswitch()));
        values.put("defencedelaytime", new Gson().toJson(t.getDefencedelaytime()));
        values.put("zoneoffset", new Gson().toJson(t.getZoneoffset()));
        values.put("osd", new Gson().toJson(t.getOsd()));
        values.put("zonename", new Gson().toJson(t.getZonename()));
        values.put("isSpare", new Gson().toJson(t.getIsSpare()));
        // A port of 0 is stored as 8000, while any other value, such as 554, is stored unchanged.
        values.put("port", t.getPort() == 0 ? 8000 : t.getPort());

        // update returns the number of rows changed and insert returns the new row id or -1, so
        // result > 0 covers both success cases with one check.
        if (cursor != null && cursor.getCount() > 0) {
            try {
                result = MyApp.getDbs().update(UDP_MESSAGE, values, "gwid= ?",
                        new String[]{"" + t.getGwid()});
            }catch (SQLiteException e){
                delTable(sqLiteDatabase);
            }
        } else {
            try {
                result = MyApp.getDbs().insert(UDP_MESSAGE, null, values);
            }catch (SQLiteException e){
                delTable(sqLiteDatabase);
            }
        }
        // The cursor stays open across the write and is closed only after it.
        cursor.close();
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }

    }

    /**
     * Upserts a gateway keyed by gwno, gwtype and homeId. Only a null bean or homeId is rejected
     * up front. Android's query rejects null selection arguments with IllegalArgumentException, so
     * gwno and gwtype must be non-null too.
     */
    public static boolean insertOrUpdateGateway(BindWanBean bindWanBean) {
        if (bindWanBean == null || bindWanBean.getHomeId() == null)
            return false;
        Cursor cursor = MyApp.getDbs().query(GATEWAY_MESSAGE, new String[]{"homeId"},
                "gwno=? and gwtype=? and homeId=?", new String[]{bindWanBean.getGwno(),
                        bindWanBean.getGwtype(), bindWanBean.getHomeId()}, null, null, null, null);
        //创建ContentValues对象
        ContentValues values = new ContentValues();

        //向该对象中插入数据
        values.put("bssid", bindWanBean.getBssid());
        values.put("encrypttype", bindWanBean.getEncrypttype());
        values.put("gwname", bindWanBean.getGwname());
        values.put("gwtype", bindWanBean.getGwtype());
        values.put("password", bindWanBean.getPassword());
        values.put("homeId", bindWanBean.getHomeId());
        values.put("gwno", bindWanBean.getGwno());
        values.put("ssid", bindWanBean.getSsid());
        values.put("zonename", bindWanBean.getZonename());
        values.put("gwfactory", bindWanBean.getGwfactory());
        values.put("ipwlan0", bindWanBean.getIpwlan0());
        values.put("ipeth0", bindWanBean.getIpeth0());
        // The coordinator bean is stored as JSON; parseDevicesGateway decodes it only when the
        // column is not NULL.
        values.put("coordinator", new Gson().toJson(bindWanBean.getCoordinator()));
        values.put("gwmodule", bindWanBean.getGwmodule());
        //判断是否已经存在 存在更新 不存在插入db
        long result = 0;
        // No SQLiteException handling here, unlike insertOrUpdateUdp, so a failing write
        // propagates to the caller instead of triggering delTable.
        if (cursor != null && cursor.getCount() > 0) {
            result = MyApp.getDbs().update(GATEWAY_MESSAGE, values, "gwno=? and gwtype=? and homeId = ?",
                    new String[]{bindWanBean.getGwno(), bindWanBean.getGwtype(), "" + bindWanBean.getHomeId()});
        } else {
            result = MyApp.getDbs().insert(GATEWAY_MESSAGE, null, values);

        }
        cursor.close();
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets one named column on the gateway rows matching the key triple, for example
     * updateGatewayMsg("gwname", "Hall", gwno, gwtype, homeId). columnName is placed into the SQL
     * as given, so it must be an existing gateway column or the update throws. Returns true when
     * at least one row changed.
     */
    public static boolean updateGatewayMsg(String columnName, String code, String gwno, String gwtype, String homeId) {
        //创建ContentValues对象
        ContentValues values = new ContentValues();
        //向该对象中插入数据
        values.put(columnName, code);
        if (MyApp.getDbs().update(GATEWAY_MESSAGE, values, "gwno=? and gwtype=? and homeId = ?",
                new String[]{gwno, gwtype, "" + homeId}) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存家庭
     *
     * @param resultListBean
     * @return
     */
    public static boolean insertOrUpdateHome(HomeResultBean.DatasBean.ResultListBean resultListBean) {
        // The home's id is the match key; a bean without one is rejected before any query runs.
        if (resultListBean == null || resultListBean.getId() == null)
            return false;
        // Prefixing "" turns the id into a String for the selection argument.
        Cursor cursor = MyApp.getDbs().query(HOME_MESSAGE, new String[]{"homeid"},
                "homeid=?", new String[]{"" + resultListBean.getId()}, null, null, null, null);

        ContentValues values = new ContentValues();
        values.put("masterid", resultListBean.getMasterid());
        values.put("homename", resultListBean.getHomename());
        values.put("homeid", resultListBean.getId());
        // The room list goes in as a JSON array; parseHomeMessage and parseHomeidMessage decode it
        // with a TypeToken for the list type.
        values.put("rooms", new Gson().toJson(resultListBean.getRooms()));
        //判断是否已经存在 存在更新 不存在插入db
        long result = 0;
        if (cursor != null && cursor.getCount() > 0) {
            result = MyApp.getDbs().update(HOME_MESSAGE, values, "homeid= ?",
                    new String[]{"" + resultListBean.getId()});
        } else {
            result = MyApp.getDbs().insert(HOME_MESSAGE, null, values);
        }
        cursor.close();
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }
    }

    public static boolean insertOrUpdateALLEquit(List<DevicePropertyBean.DevicelistBean> deviceslist, String homeid) {
        // Passing null for both room values makes the full overload keep each device's own roomid
        // and roomname.
        return insertOrUpdateALLEquit(deviceslist, homeid, null, null);
    }

    /**
     * 保存所有设备
     *
     * @param deviceslist
     * @return
     */
    public static boolean insertOrUpdateALLEquit(List<DevicePropertyBean.DevicelistBean> deviceslist, String homeid, String roomname, String roomid) {
        long result = 0;
        ContentValues values;
        for (int i = 0; i < deviceslist.size(); i++) {
            // Only mac is matched, so a device already stored under another home or gateway is
            // updated in place and moved to this homeid rather than duplicated.
            Cursor cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE, new String[]{"mac"},
                    "mac=?", new String[]{deviceslist.get(i).getMac()}, null, null, null, null);
            values = new ContentValues();
            DevicePropertyBean.DevicelistBean devicelistBean = deviceslist.get(i);
            values.put("dev_type", devicelistBean.getDev_type());
            values.put("endpoints", new Gson().toJson(devicelistBean.getEndpoints()));
            values.put("gwno", devicelistBean.getGwno());
            values.put("gwtype", devicelistBean.getGwtype());
            values.put("mac", devicelistBean.getMac());
            // A non-null roomid or roomname argument replaces the bean's own value for every
            // device in the batch, so one call can assign a whole list to a single room.
            if(roomid==null){
                values.put("roomid", devicelistBean.getRoomid());
            }else {
                values.put("roomid", roomid);
            }
            if(roomname==null){
                values.put("roomname", devicelistBean.getRoomname());
            }else {
                values.put("roomname", roomname);
            }
            values.put("state", devicelistBean.getState());
            values.put("home_id", homeid);
            values.put("name", devicelistBean.getName());
            values.put("version", devicelistBean.getVersion());
            values.put("model", devicelistBean.getModel());
            values.put("devid", devicelistBean.getDevid());
            //判断是否已经存在 存在更新 不存在插入db
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    result = MyApp.getDbs().update(ALLEQUIT_MESSAGE, values, "mac = ?",
                            new String[]{devicelistBean.getMac()});
                }catch (SQLiteException e){
                    delTable(sqLiteDatabase);
                }
            } else {
                try {
                    result = MyApp.getDbs().insert(ALLEQUIT_MESSAGE, null, values);
                }catch (SQLiteException e){
                    delTable(sqLiteDatabase);
                }
            }
            // Each iteration opens its own existence-check cursor, so it is closed inside the
            // loop.
            cursor.close();
        }
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存所有设备
     *
     * @param deviceslist
     * @return
     */
    public static boolean insertOrUpdateALLEquit(List<DeviceListGetBean.DevlistBean> deviceslist, String homeid, String gwno, int gwtype) {
        long result = 0;
        ContentValues values;
        for (int i = 0; i < deviceslist.size(); i++) {
            Cursor cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE, new String[]{"mac"},
                    "mac=?", new String[]{deviceslist.get(i).getMac()}, null, null, null, null);
            values = new ContentValues();
            DeviceListGetBean.DevlistBean devlistBean = deviceslist.get(i);
            values.put("dev_type", devlistBean.getDev_type());
            values.put("endpoints", new Gson().toJson(devlistBean.getEndpoints()));
            values.put("gwno", gwno);
            // The int goes into a text-affinity column, where SQLite stores it as text, for
            // example 2 becomes "2"; readers later parse it back with Integer.parseInt.
            values.put("gwtype", gwtype);
            values.put("mac", devlistBean.getMac());
            values.put("roomid", devlistBean.getRoomid());
            values.put("roomname", devlistBean.getRoomname());
            values.put("state", devlistBean.getState());
            values.put("home_id", homeid);
            values.put("name", devlistBean.getName());
            //判断是否已经存在 存在更新 不存在插入db
            if (cursor != null && cursor.getCount() > 0) {
                result = MyApp.getDbs().update(ALLEQUIT_MESSAGE, values, "mac = ?",
                        new String[]{devlistBean.getMac()});
            } else {
                result = MyApp.getDbs().insert(ALLEQUIT_MESSAGE, null, values);
            }
            cursor.close();
        }
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存场景
     *
     * @param scenelistBean
     * @return
     */
    public static boolean insertOrUpdateScene(SceneListGetBean.ScenelistBean scenelistBean) {
        // Rejects a scene without a uuid; gwno must also be non-null, because null selection
        // arguments are not accepted by query.
        if (scenelistBean == null || scenelistBean.getScene_uuid() == null)
            return false;
        Cursor cursor = MyApp.getDbs().query(SCENE_MESSAGE, new String[]{"scene_uuid"},
                "gwno=? and gwtype=? and scene_uuid=?", new String[]{scenelistBean.getGwno(),
                        String.valueOf(scenelistBean.getGwtype()), scenelistBean.getScene_uuid()},
                null, null, null, null);

        ContentValues values = new ContentValues();
        values.put("scene_uuid", scenelistBean.getScene_uuid());
        values.put("scene_type", scenelistBean.getScene_type());
        values.put("gwno", scenelistBean.getGwno());
        values.put("gwtype", scenelistBean.getGwtype());
        // The scene's device list is stored as JSON and restored by parseDevicesScene and
        // parseDevicesSceneByid.
        values.put("devices", new Gson().toJson(scenelistBean.getDevices()));
        values.put("ishomedisplay", scenelistBean.getIshomedisplay());
        values.put("senceico", scenelistBean.getScene_picture());
        values.put("senceicoclr", scenelistBean.getScene_colour());
        values.put("scene_name", scenelistBean.getScene_name());
        //判断是否已经存在 存在更新 不存在插入db
        long result = 0;
        if (cursor != null && cursor.getCount() > 0) {
            result = MyApp.getDbs().update(SCENE_MESSAGE, values, "gwno=? and gwtype=? and scene_uuid = ?",
                    new String[]{scenelistBean.getGwno(), String.valueOf(scenelistBean.getGwtype()), scenelistBean.getScene_uuid()});
        } else {
            result = MyApp.getDbs().insert(SCENE_MESSAGE, null, values);
        }
        cursor.close();
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存智能场景
     *
     * @param linkListBean
     * @return
     */
    public static boolean insertOrUpdateIntelScene(SceneSmartListGetBean.SceneLinkListBean linkListBean) {
        // Linkage scenes are matched on link_event_id alone, so the same id reported under another
        // gateway overwrites the stored row's gwno and gwtype.
        if (linkListBean == null || linkListBean.getLink_event_id() == null)
            return false;
        Cursor cursor = MyApp.getDbs().query(SCENE_ILTELLIGENCE_MESSAGE, new String[]{"link_event_id"},
                "link_event_id=?", new String[]{linkListBean.getLink_event_id()},
                null, null, null, null);

        ContentValues values = new ContentValues();
        values.put("link_event_id", linkListBean.getLink_event_id());
        values.put("link_name", linkListBean.getLink_name());
        values.put("gwno", linkListBean.getGwno());
        values.put("gwtype", linkListBean.getGwtype());
        values.put("enable", linkListBean.getEnable());
        values.put("cond_union", linkListBean.getCond_union());
        // These three nested beans are stored as JSON objects; the parsers decode each into its
        // single bean type, not a list.
        values.put("filter", new Gson().toJson(linkListBean.getFilter()));
        values.put("trg_condition", new Gson().toJson(linkListBean.getTrg_condition()));
        values.put("trg_action", new Gson().toJson(linkListBean.getTrg_action()));
        //判断是否已经存在 存在更新 不存在插入db
        long result = 0;
        if (cursor != null && cursor.getCount() > 0) {
            result = MyApp.getDbs().update(SCENE_ILTELLIGENCE_MESSAGE, values, "link_event_id = ?",
                    new String[]{linkListBean.getLink_event_id()});
        } else {
            result = MyApp.getDbs().insert(SCENE_ILTELLIGENCE_MESSAGE, null, values);
        }
        cursor.close();
        if (result > 0) {//大于0, 操作成功
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询指定mac名字
     *
     * @param mac
     * @return
     */
    public static DevicePropertyBean.DevicelistBean qureyDeviceNamebymac(String mac) {
        // If the query throws SQLiteException the database is rebuilt through delTable, cursor
        // stays null, and the method returns null. Otherwise it returns a bean built from the last
        // row with this mac, or null when there is none.
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE,
                    new String[]{"id", "dev_type", "endpoints", "gwno", "gwtype", "mac", "roomid", "roomname", "state", "name", "version", "model", "manufacturers"},
                    "mac=?", new String[]{mac},
                    null, null, null, null);
        } catch (SQLiteException e) {
            delTable(sqLiteDatabase);
        }

        if (cursor == null) return null;
        try {
            return parseDevicesName(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes every home of the master id; the returned empty string does not depend on how many
     * rows were removed.
     */
    public static String delAllHomeByid(String masterid) {
        MyApp.getDbs().delete(HOME_MESSAGE, "masterid=?", new String[]{masterid});
        return "";
    }

    public static String delAllScene(String gwno, String gwtype) {
        // Removes all scenes for one gateway, for example before a fresh scene list from that
        // gateway is stored again.
        MyApp.getDbs().delete(SCENE_MESSAGE, "gwno=? and gwtype=?", new String[]{gwno, gwtype});
        return "";
    }

    public static String delSceneByid(String scene_uuid) {
        MyApp.getDbs().delete(SCENE_MESSAGE, "scene_uuid=?", new String[]{scene_uuid});
        return "";
    }

    public static String delIntelSceneByid(String link_event_id) {
        MyApp.getDbs().delete(SCENE_ILTELLIGENCE_MESSAGE, "link_event_id=?", new String[]{link_event_id});
        return "";
    }

    /**
     * Rows are matched only on gwno and gwtype, so the gateway is removed from every home it was
     * stored under.
     */
    public static String delGatewayByid(String masterid, String gwno, String gwtype) {
        MyApp.getDbs().delete(GATEWAY_MESSAGE, "gwno=? and gwtype=?", new String[]{gwno, gwtype});
        return "";
    }

    /**
     * Returns one bean per stored home of this master id, or null, not an empty list, when there
     * are none.
     */
    public static List<HomeResultBean.DatasBean.ResultListBean> getHomeByid(String masterid) {
        Cursor cursor = MyApp.getDbs().query(HOME_MESSAGE, new String[]{"id", "masterid", "homename", "homeid", "rooms"},
                "masterid=?", new String[]{masterid},
                null, null, null, null);

        try {
            return parseHomeMessage(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the home with this homeid, built from the last matching row, or null when none is
     * stored.
     */
    public static HomeResultBean.DatasBean.ResultListBean getHomeByHomeid(String homeid) {
        Cursor cursor = MyApp.getDbs().query(HOME_MESSAGE, new String[]{"id", "masterid", "homename", "homeid", "rooms"},
                "homeid=?", new String[]{homeid},
                null, null, null, null);

        try {
            return parseHomeidMessage(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * type is bound as a String, but the column has integer affinity, so SQLite converts "1" to 1
     * before comparing and the match still works. The projection order must stay aligned with the
     * fixed indexes in parseUdp, 0 through 25.
     */
    public static UdpReceiveBean getUdpByid(String gwid, String type) {//根据gwid和type
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(UDP_MESSAGE,
                    new String[]{"ip_wlan0", "gwid", "type", "version", "home_id", "ipc_name", "activation",
                            "activation_code", "model", "manufacturers", "coordinator", "defence", "MotionDecLevel", "X_angle",
                            "Y_angle", "alarmvoiceswitch", "ipcrecording", "ipcvideoswitch", "motionswitch", "defencedelaytime", "zoneoffset",
                            "osd", "zonename", "defenceswitch", "isSpare", "port"},
                    "gwid=? and type=?", new String[]{gwid, type},
                    null, null, null, null);
        }catch (SQLiteException e){
            delTable(sqLiteDatabase);
        }

        // A null cursor means the query failed and delTable already ran; callers get null just as
        // for no match.
        if (cursor == null) return null;
        try {
            return parseUdp(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * All device queries from here use the same 15-column projection, whose order matches the
     * indexes hard-coded in parseDevices.
     */
    public static ArrayList<DevicePropertyBean.DevicelistBean> qureyAllDevicebyHomeid(String homeid) {
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE,
                    new String[]{"id", "dev_type", "endpoints", "gwno", "gwtype", "mac", "roomid", "roomname", "state", "name", "version", "model", "manufacturers",
                            "home_id", "devid"},
                    "home_id=?", new String[]{homeid},
                    null, null, null, null);
        }catch (SQLiteException e){
            delTable(sqLiteDatabase);
        }

        if (cursor == null) return null;
        try {
            return parseDevices(cursor);
        } finally {
            cursor.close();
        }
    }

    public static ArrayList<DevicePropertyBean.DevicelistBean> qureyALLEquitbyGwno(String gwno) {
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE,
                    new String[]{"id", "dev_type", "endpoints", "gwno", "gwtype", "mac", "roomid", "roomname", "state", "name", "version", "model", "manufacturers",
                            "home_id", "devid"},
                    "gwno=?", new String[]{gwno},
                    null, null, null, null);
        }catch (SQLiteException e){
            delTable(sqLiteDatabase);
        }
        if (cursor == null) return null;
        try {
            return parseDevices(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Room ids are matched together with the home id, so the same roomid in two homes returns only
     * this home's devices.
     */
    public static ArrayList<DevicePropertyBean.DevicelistBean> qureyAllDevicebyRooid(String roomid, String homeid) {
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE,
                    new String[]{"id", "dev_type", "endpoints", "gwno", "gwtype", "mac", "roomid", "roomname", "state", "name", "version", "model", "manufacturers",
                            "home_id", "devid"},
                    "roomid=? and home_id=?", new String[]{roomid, homeid},
                    null, null, null, null);
        }catch (SQLiteException e){
            delTable(sqLiteDatabase);
        }

        if (cursor == null) return null;
        try {
            return parseDevices(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the named column of the matching gateway, for example getipBygwno(gwno, gwtype,
     * "ipwlan0"). Since the same gateway may be stored under several homes, the loop keeps the
     * last row's value. It returns null when MyApp.getDbs() is null, when no row matches, or when
     * the column is NULL.
     */
    public static String getipBygwno(String gwno, String gwtype, String columname) {
        Cursor cursor = null;
        if (MyApp.getDbs() == null) return null;

        cursor = MyApp.getDbs().query(GATEWAY_MESSAGE,
                new String[]{columname},
                "gwno=? and gwtype=?", new String[]{gwno, gwtype},
                null, null, null, null);
        String value = null;
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    /**
     * Unfiltered read of every stored device; the result is null rather than an empty list when
     * the table is empty.
     */
    public static ArrayList<DevicePropertyBean.DevicelistBean> qureyAllDevice() {
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE,
                    new String[]{"id", "dev_type", "endpoints", "gwno", "gwtype", "mac", "roomid", "roomname", "state", "name", "version", "model", "manufacturers",
                            "home_id", "devid"},
                    null, null,
                    null, null, null, null);
        }catch (SQLiteException e){
            delTable(sqLiteDatabase);
        }

        if (cursor == null) return null;
        try {
            return parseDevices(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The 15 projected columns are read by parseDevicesGateway at fixed indexes, so their order
     * here must not change without changing that parser.
     */
    public static ArrayList<BindWanBean> qureyGatewayByid(String homeId) {
        if (MyApp.getDbs() == null) return null;
        Cursor cursor = MyApp.getDbs().query(GATEWAY_MESSAGE,
                new String[]{"bssid", "encrypttype", "gwname", "gwno", "gwtype", "homeId", "ssid", "zonename", "gwmodule", "gwfactory", "iversion", "ipwlan0", "ipeth0", "coordinator", "password"},
                "homeId=?", new String[]{homeId},
                null, null, null, null);
        try {
            return parseDevicesGateway(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * gwtype is passed as text, matching how insertOrUpdateScene stores and binds it.
     */
    public static ArrayList<SceneListGetBean.ScenelistBean> qureySceneByid(String gwno, String gwtype) {
        Cursor cursor = MyApp.getDbs().query(SCENE_MESSAGE,
                new String[]{"scene_uuid", "scene_type", "gwno", "gwtype", "devices", "ishomedisplay", "senceico", "senceicoclr", "scene_name"},
                "gwno=? and gwtype=?", new String[]{gwno, gwtype},
                null, null, null, null);
        try {
            return parseDevicesScene(cursor);
        } finally {
            cursor.close();
        }
    }

    public static ArrayList<SceneSmartListGetBean.SceneLinkListBean> qureyIntelSceneByid(String gwno) {
        Cursor cursor = MyApp.getDbs().query(SCENE_ILTELLIGENCE_MESSAGE,
                new String[]{"link_event_id", "link_name", "gwno", "gwtype", "enable", "cond_union", "filter", "trg_condition", "trg_action"},
                "gwno=?", new String[]{gwno},
                null, null, null, null);
        try {
            return parseIntelScene(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the linkage scene with this event id, or null when none is stored.
     */
    public static SceneSmartListGetBean.SceneLinkListBean qureyIntelSceneByEventid(String link_event_id) {
        Cursor cursor = MyApp.getDbs().query(SCENE_ILTELLIGENCE_MESSAGE,
                new String[]{"link_event_id", "link_name", "gwno", "gwtype", "enable", "cond_union", "filter", "trg_condition", "trg_action"},
                "link_event_id=?", new String[]{link_event_id},
                null, null, null, null);
        try {
            return parseIntelSceneByid(cursor);
        } finally {
            cursor.close();
        }
    }

    public static SceneListGetBean.ScenelistBean qureySceneByuuid(String scene_uuid) {
        Cursor cursor = MyApp.getDbs().query(SCENE_MESSAGE,
                new String[]{"scene_uuid", "scene_type", "gwno", "gwtype", "devices", "ishomedisplay", "senceico", "senceicoclr", "scene_name"},
                "scene_uuid=?", new String[]{scene_uuid},
                null, null, null, null);
        try {
            return parseDevicesSceneByid(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the uuid of the last scene with exactly this name, or null; names are not unique in
     * the table, so scenes with the same name under different gateways are indistinguishable here.
     */
    public static String qureySceneIdByName(String scene_name) {
        Cursor cursor = MyApp.getDbs().query(SCENE_MESSAGE,
                new String[]{"scene_uuid", "scene_type", "gwno", "gwtype", "devices", "ishomedisplay", "senceico", "senceicoclr", "scene_name"},
                "scene_name=?", new String[]{scene_name},
                null, null, null, null);
        try {
            return parseSceneId(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the stored display flag text, or "0" when the scene is missing or the column is
     * NULL.
     */
    public static String qureyDisplayById(String gwno, String gwtype, String scene_uuid) {//根据网关和场景uuid查询
        Cursor cursor = MyApp.getDbs().query(SCENE_MESSAGE,
                new String[]{"ishomedisplay"},
                "gwno=? and gwtype=? and scene_uuid=?", new String[]{gwno, gwtype, scene_uuid},
                null, null, null, null);
        try {
            return parseDisplayById(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a single bean from the cursor of getUdpByid, reading columns by position. With
     * several rows the same bean is overwritten, so the last row wins. Every integer column must
     * hold digits: a NULL value or a quoted JSON string makes Integer.parseInt throw
     * NumberFormatException. It returns null for an empty cursor.
     */
    public static UdpReceiveBean parseUdp(Cursor cursor) {
        if (cursor.getCount() > 0) {
            UdpReceiveBean udpReceiveBean = new UdpReceiveBean();
            while (cursor.moveToNext()) {
                String ip_wlan0 = cursor.getString(0);//ip
                String gwid = cursor.getString(1);//gwid
                String type = cursor.getString(2);//type
                String version = cursor.getString(3);//version
                String home_id = cursor.getString(4);//home_id
                String ipc_name = cursor.getString(5);//ipc_name
                String activation = cursor.getString(6);//activation
                String activation_code = cursor.getString(7);//activation_code
                String modle = cursor.getString(8);//model
                String manufacturers = cursor.getString(9);//manufacturers
                String coordinator = cursor.getString(10);//coordinator
                String defence = cursor.getString(11);//defence
                String MotionDecLevel = cursor.getString(12);//MotionDecLevel
                String X_angle = cursor.getString(13);//X_angle
                String Y_angle = cursor.getString(14);//Y_angle
                String alarmvoiceswitch = cursor.getString(15);//alarmvoiceswitch
                String ipcrecording = cursor.getString(16);//ipcrecording
                String ipcvideoswitch = cursor.getString(17);//ipcvideoswitch
                String motionswitch = cursor.getString(18);//motionswitch
                String defencedelaytime = cursor.getString(19);//defencedelaytime
                String zoneoffset = cursor.getString(20);//zoneoffset
                String osd = cursor.getString(21);//osd
                String zonename = cursor.getString(22);//zonename
                String defenceswitch = cursor.getString(23);//defenceswitch
                String isSpare = cursor.getString(24);//isSpare
                String port = cursor.getString(25);

                // A coordinator stored from a null object holds the JSON text null, which Gson
                // turns back into a null bean.
                UdpReceiveBean.CoordinatorBean  coordinatorBean= new Gson().fromJson(coordinator, new TypeToken<UdpReceiveBean.CoordinatorBean>() {
                }.getType());
                udpReceiveBean.setIp_wlan0(ip_wlan0);
                udpReceiveBean.setGwid(gwid);
                udpReceiveBean.setType(Integer.parseInt(type));
                udpReceiveBean.setVersion(version);
                udpReceiveBean.setHome_id(home_id);
                udpReceiveBean.setIpc_name(ipc_name);
                udpReceiveBean.setActivation(Integer.parseInt(activation));
                udpReceiveBean.setActivation_code(activation_code);
                udpReceiveBean.setModel(modle);
                udpReceiveBean.setManufacturers(manufacturers);
                udpReceiveBean.setDefence(Integer.parseInt(defence));
                udpReceiveBean.setCoordinator(coordinatorBean);
                udpReceiveBean.setMotionDecLevel(Integer.parseInt(MotionDecLevel));
                udpReceiveBean.setX_angle(Integer.parseInt(X_angle));
                udpReceiveBean.setY_angle(Integer.parseInt(Y_angle));
                udpReceiveBean.setAlarmvoiceswitch(Integer.parseInt(alarmvoiceswitch));
                udpReceiveBean.setIpcrecording(Integer.parseInt(ipcrecording));
                udpReceiveBean.setIpcvideoswitch(Integer.parseInt(ipcvideoswitch));
                udpReceiveBean.setMotionswitch(Integer.parseInt(motionswitch));
                udpReceiveBean.setDefencedelaytime(Integer.parseInt(defencedelaytime));
                udpReceiveBean.setZoneoffset(Integer.parseInt(zoneoffset));
                // Gson removes the quotes that toJson added on write, so the stored "abc" becomes
                // the plain String abc again.
                udpReceiveBean.setOsd(new Gson().fromJson(osd, String.class));
                udpReceiveBean.setZonename(new Gson().fromJson(zonename, String.class));
                udpReceiveBean.setDefenceswitch(Integer.parseInt(defenceswitch));
                udpReceiveBean.setIsSpare(Integer.parseInt(isSpare));
                udpReceiveBean.setPort(Integer.parseInt(port));
            }
            return udpReceiveBean;
        }
        return null;
    }

    /**
     * Returns null for an empty cursor; otherwise one bean whose fields come from the last row.
     * Column 0, the autoincrement id, is read and discarded, and the bean's id is set from the
     * homeid column instead.
     */
    public static HomeResultBean.DatasBean.ResultListBean parseHomeidMessage(Cursor cursor) {
        HomeResultBean.DatasBean.ResultListBean resultListBean = null;
        if (cursor.getCount() > 0) {
            resultListBean = new HomeResultBean.DatasBean.ResultListBean();
            while (cursor.moveToNext()) {
                cursor.getString(0);
                String masterid = cursor.getString(1);
                String homename = cursor.getString(2);
                String homeId = cursor.getString(3);
                String rooms = cursor.getString(4);
                List<HomeResultBean.DatasBean.ResultListBean.RoomsBean> resultListBeans = new Gson().fromJson(rooms, new TypeToken<List<HomeResultBean.DatasBean.ResultListBean.RoomsBean>>() {
                }.getType());
                resultListBean.setId(homeId);
                resultListBean.setRooms(resultListBeans);
                resultListBean.setHomename(homename);
                resultListBean.setMasterid(masterid);
            }
            return resultListBean;
        }
        return resultListBean;
    }

    /**
     * Builds one bean per row in cursor order; an empty cursor gives null, so callers must check
     * for null rather than for an empty list.
     */
    public static List<HomeResultBean.DatasBean.ResultListBean> parseHomeMessage(Cursor cursor) {
        List<HomeResultBean.DatasBean.ResultListBean> resultListBeans;
        if (cursor.getCount() > 0) {
            resultListBeans = new ArrayList<HomeResultBean.DatasBean.ResultListBean>();

            while (cursor.moveToNext()) {
                cursor.getString(0);
                String masterid = cursor.getString(1);
                String homename = cursor.getString(2);
                String homeId = cursor.getString(3);
                String rooms = cursor.getString(4);

                List<HomeResultBean.DatasBean.ResultListBean.RoomsBean> roomsBeans = new Gson().fromJson(rooms, new TypeToken<List<HomeResultBean.DatasBean.ResultListBean.RoomsBean>>() {
                }.getType());
                HomeResultBean.DatasBean.ResultListBean resultListBean = new HomeResultBean.DatasBean.ResultListBean();
                resultListBean.setId(homeId);
                resultListBean.setRooms(roomsBeans);
                resultListBean.setHomename(homename);
                resultListBean.setMasterid(masterid);
                resultListBeans.add(resultListBean);
            }

            return resultListBeans;
        }
        return null;
    }

    /**
     * Expects the 15-column device projection: indexes 13 and 14 are home_id and devid. dev_type,
     * gwtype, state and devid are parsed with Integer.parseInt, so each must hold digits. A device
     * row whose devid was never written, as the DeviceListGetBean overload leaves it on insert,
     * makes the parse throw. An empty cursor returns null.
     */
    public static ArrayList<DevicePropertyBean.DevicelistBean> parseDevices(Cursor cursor) {
        if (cursor.getCount() > 0) {
            ArrayList<DevicePropertyBean.DevicelistBean> alldeviceBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                cursor.getString(0); //id
                String dev_type = cursor.getString(1);//devtyp

                String endpoints = cursor.getString(2);//endpoints
                String gwno = cursor.getString(3);//gwno
                String gwtype = cursor.getString(4);//gwtype
                String macs = cursor.getString(5);//macs
                String roomid = cursor.getString(6);//roomid
                String roomname = cursor.getString(7);//roomname
                String state = cursor.getString(8);//state
                String name = cursor.getString(9);//name
                String version = cursor.getString(10);
                String model = cursor.getString(11);
                String manufacturers = cursor.getString(12);//manufacturers
                String home_id = cursor.getString(13);//home_id
                String devid = cursor.getString(14);//devid

                DevicePropertyBean.DevicelistBean equitbean = new DevicePropertyBean.DevicelistBean();


                // The endpoints JSON array is decoded with a TypeToken so Gson produces a typed
                // List of endpoint beans rather than generic maps.
                List<DevicePropertyBean.EndpointsBean> endpointsBeans = new Gson().fromJson(endpoints, new TypeToken<List<DevicePropertyBean.EndpointsBean>>() {
                }.getType());
                equitbean.setDev_type(Integer.parseInt(dev_type));
                equitbean.setEndpoints(endpointsBeans);
                equitbean.setGwno(gwno);
                equitbean.setGwtype(Integer.parseInt(gwtype));
                equitbean.setMac(macs);
                equitbean.setRoomid(roomid);
                equitbean.setRoomname(roomname);
                equitbean.setState(Integer.parseInt(state));
                equitbean.setName(name);
                equitbean.setVersion(version);
                equitbean.setModel(model);
                equitbean.setManufacturers(manufacturers);
                equitbean.setHome_id(home_id);
                equitbean.setDevid(Integer.parseInt(devid));

                alldeviceBeans.add(equitbean);
            }

            return alldeviceBeans;
        }
        return null;
    }

    /**
     * One gateway bean per row, following the index order of the qureyGatewayByid projection.
     * encrypttype must be digits for Integer.parseInt, and an empty cursor returns null.
     */
    public static ArrayList<BindWanBean> parseDevicesGateway(Cursor cursor) {
        if (cursor.getCount() > 0) {
            ArrayList<BindWanBean> gatewayBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                String bssid = cursor.getString(0);//bssid 底座
                String encrypttype = cursor.getString(1);//encrypttype
                String gwname = cursor.getString(2);//gwname
                String gwno = cursor.getString(3);// 底座id
                String gwtype = cursor.getString(4);// 底座类型
                String gwhomeId = cursor.getString(5);//家id
                String ssid = cursor.getString(6);//ssid
                String zonename = cursor.getString(7);//zonename
                String gwmodule = cursor.getString(8);//gwmodule
                String gwfactory = cursor.getString(9);//gwfactory
                String iversion = cursor.getString(10);//iversion
                String ipwlan0 = cursor.getString(11);//ipwlan0
                String ipeth0 = cursor.getString(12);//ip
                String coordinator = cursor.getString(13);//coordinator
                String password = cursor.getString(14);//password

                BindWanBean bindWanBean = new BindWanBean();

                bindWanBean.setBssid(bssid);
                bindWanBean.setGwno(gwno);
                bindWanBean.setGwtype(gwtype);
                bindWanBean.setHomeId(gwhomeId);
                bindWanBean.setGwname(gwname);
                bindWanBean.setSsid(ssid);
                bindWanBean.setZonename(zonename);
                bindWanBean.setEncrypttype(Integer.parseInt(encrypttype));
                bindWanBean.setGwmodule(gwmodule);
                bindWanBean.setGwfactory(gwfactory);
                bindWanBean.setIversion(iversion);
                bindWanBean.setIpwlan0(ipwlan0);
                bindWanBean.setPassword(password);

                // The NULL check skips Gson for gateways stored without a coordinator column,
                // leaving the bean's coordinator unset.
                if (coordinator != null) {
                    BindWanBean.CoordinatorBean coBean = new Gson().fromJson(coordinator, BindWanBean.CoordinatorBean.class);
                    bindWanBean.setCoordinator(coBean);
                }

                gatewayBeans.add(bindWanBean);
            }
            return gatewayBeans;
        }
        return null;
    }

    /**
     * One linkage bean per row. enable and cond_union are read with getInt, so SQLite converts the
     * stored text, for example "1" becomes 1. gwtype is parsed with Integer.parseInt and must be
     * digits. An empty cursor returns null.
     */
    public static ArrayList<SceneSmartListGetBean.SceneLinkListBean> parseIntelScene(Cursor cursor) {
        if (cursor.getCount() > 0) {
            ArrayList<SceneSmartListGetBean.SceneLinkListBean> scenelistBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                String link_event_id = cursor.getString(0);//link_event_id
                String link_name = cursor.getString(1); //link_name
                String gwno = cursor.getString(2);//gwno
                String gwtype = cursor.getString(3);//gwtype
                int enable = cursor.getInt(4);//enable

                int cond_union = cursor.getInt(5);//cond_union
                String filter = cursor.getString(6);//
                String trg_condition = cursor.getString(7);//
                String trg_action = cursor.getString(8);

                SceneSmartListGetBean.SceneLinkListBean scenelistBean = new SceneSmartListGetBean.SceneLinkListBean();
                scenelistBean.setLink_event_id(link_event_id);
                scenelistBean.setLink_name(link_name);
                scenelistBean.setGwno(gwno);
                scenelistBean.setGwtype(Integer.parseInt(gwtype));
                scenelistBean.setEnable(enable);
                scenelistBean.setCond_union(cond_union);

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean filterBeans = new Gson().fromJson(filter, new TypeToken<SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean>() {
                }.getType());
                scenelistBean.setFilter(filterBeans);

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trgConditionBean = new Gson().fromJson(trg_condition, new TypeToken<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean>() {
                }.getType());

                scenelistBean.setTrg_condition(trgConditionBean);

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean triggerBeans = new Gson().fromJson(trg_action, new TypeToken<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean>() {
                }.getType());
                scenelistBean.setTrg_action(triggerBeans);

                scenelistBeans.add(scenelistBean);
            }
            return scenelistBeans;
        }
        return null;
    }

    /**
     * Same column mapping as parseIntelScene but fills a single bean, so with several rows the
     * last one wins; an empty cursor returns null.
     */
    public static SceneSmartListGetBean.SceneLinkListBean parseIntelSceneByid(Cursor cursor) {
        if (cursor.getCount() > 0) {
            SceneSmartListGetBean.SceneLinkListBean scenelistBean = new SceneSmartListGetBean.SceneLinkListBean();
            while (cursor.moveToNext()) {
                String link_event_id = cursor.getString(0);//link_event_id
                String link_name = cursor.getString(1); //link_name
                String gwno = cursor.getString(2);//gwno
                String gwtype = cursor.getString(3);//gwtype
                int enable = cursor.getInt(4);//enable

                int cond_union = cursor.getInt(5);//cond_union
                String filter = cursor.getString(6);//filter
                String trg_condition = cursor.getString(7);//trg_condition
                String trg_action = cursor.getString(8);//trg_action

                scenelistBean.setLink_event_id(link_event_id);
                scenelistBean.setLink_name(link_name);
                scenelistBean.setGwno(gwno);
                scenelistBean.setGwtype(Integer.parseInt(gwtype));
                scenelistBean.setEnable(enable);
                scenelistBean.setCond_union(cond_union);

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean filterBeans = new Gson().fromJson(filter, new TypeToken<SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean>() {
                }.getType());
                scenelistBean.setFilter(filterBeans);

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean conditionBeans = new Gson().fromJson(trg_condition, new TypeToken<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean>() {
                }.getType());
                scenelistBean.setTrg_condition(conditionBeans);

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean triggerBeans = new Gson().fromJson(trg_action, new TypeToken<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean>() {
                }.getType());
                scenelistBean.setTrg_action(triggerBeans);
            }
            return scenelistBean;
        }
        return null;
    }

    /**
     * One scene bean per row; scene_type and gwtype must be digit text for Integer.parseInt, and
     * an empty cursor returns null.
     */
    public static ArrayList<SceneListGetBean.ScenelistBean> parseDevicesScene(Cursor cursor) {
        if (cursor.getCount() > 0) {
            ArrayList<SceneListGetBean.ScenelistBean> scenelistBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                String scene_uuid = cursor.getString(0);//scene_uuid
                String scene_type = cursor.getString(1); //scene_type
                String gwno = cursor.getString(2);//gwno
                String gwtype = cursor.getString(3);//gwtype
                String devices = cursor.getString(4);//
                String ishomedisplay = cursor.getString(5);
                String senceico = cursor.getString(6);
                String senceicoclr = cursor.getString(7);
                String scene_name = cursor.getString(8);
                SceneListGetBean.ScenelistBean scenelistBean = new SceneListGetBean.ScenelistBean();
                scenelistBean.setScene_uuid(scene_uuid);
                scenelistBean.setScene_type(Integer.parseInt(scene_type));
                scenelistBean.setGwno(gwno);
                scenelistBean.setGwtype(Integer.parseInt(gwtype));
                scenelistBean.setIshomedisplay(ishomedisplay);
                scenelistBean.setScene_picture(senceico);
                scenelistBean.setScene_colour(senceicoclr);
                scenelistBean.setScene_name(scene_name);

                // Restores the device list that insertOrUpdateScene wrote with Gson, using a
                // TypeToken for the list element type.
                List<SceneListGetBean.ScenelistBean.DevicelistBean> devicesBeans = new Gson().fromJson(devices, new TypeToken<List<SceneListGetBean.ScenelistBean.DevicelistBean>>() {
                }.getType());
                scenelistBean.setDevices(devicesBeans);

                scenelistBeans.add(scenelistBean);
            }
            return scenelistBeans;
        }
        return null;
    }

    /**
     * 根据uuid 返回场景数据
     *
     * @param cursor
     * @return
     */
    public static SceneListGetBean.ScenelistBean parseDevicesSceneByid(Cursor cursor) {
        // Fills one bean from the scene cursor; if several rows share the uuid, the last one's
        // values remain.
        if (cursor.getCount() > 0) {
            SceneListGetBean.ScenelistBean scenelistBeans = new SceneListGetBean.ScenelistBean();
            while (cursor.moveToNext()) {
                String scene_uuid = cursor.getString(0);//scene_uuid
                String scene_type = cursor.getString(1); //scene_type
                String gwno = cursor.getString(2);//gwno
                String gwtype = cursor.getString(3);//gwtype
                String devices = cursor.getString(4);//devices
                String ishomedisplay = cursor.getString(5);//ishomedisplay
                String senceico = cursor.getString(6);//senceico
                String senceicoclr = cursor.getString(7);//senceicoclr
                String scene_name = cursor.getString(8);//scene_name

                scenelistBeans.setScene_uuid(scene_uuid);
                scenelistBeans.setScene_type(Integer.parseInt(scene_type));
                scenelistBeans.setGwno(gwno);
                scenelistBeans.setGwtype(Integer.parseInt(gwtype));
                scenelistBeans.setIshomedisplay(ishomedisplay);
                scenelistBeans.setScene_picture(senceico);
                scenelistBeans.setScene_colour(senceicoclr);
                scenelistBeans.setScene_name(scene_name);

                List<SceneListGetBean.ScenelistBean.DevicelistBean> devicesBeans = new Gson().fromJson(devices, new TypeToken<List<SceneListGetBean.ScenelistBean.DevicelistBean>>() {
                }.getType());
                scenelistBeans.setDevices(devicesBeans);
            }
            return scenelistBeans;
        }
        return null;
    }

    /**
     * Only column 0 is kept; the other reads have no effect on the result. It returns the uuid
     * from the last row, or null when the cursor is empty.
     */
    public static String parseSceneId(Cursor cursor) {
        String scene_uuid = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                scene_uuid = cursor.getString(0);//scene_uuid
                String scene_type = cursor.getString(1); //scene_type
                String gwno = cursor.getString(2);//gwno
                String gwtype = cursor.getString(3);//gwtype
                String devices = cursor.getString(4);//devices
                String ishomedisplay = cursor.getString(5);//ishomedisplay
                String senceico = cursor.getString(6);//senceico
                String senceicoclr = cursor.getString(7);//senceicoclr
                String scene_name = cursor.getString(8);//scene_name
            }
        }
        return scene_uuid;
    }

    /**
     * 根据id 返回1,0描述
     *
     * @param cursor
     * @return
     */
    public static String parseDisplayById(Cursor cursor) {
        // The "0" default covers both an empty cursor and a NULL value in the last row.
        String display = "0";
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                display = cursor.getString(0);//ishomedisplay
            }
        }
        return display == null ? "0" : display;
    }

    /**
     * Same as the one-argument gateway lookup but also matches gwtype, so two gateways sharing a
     * gwno with different types are kept apart.
     */
    public static ArrayList<DevicePropertyBean.DevicelistBean> qureyALLEquitbyGwno(String gwno, String gwtype) {
        Cursor cursor = null;
        try {
            cursor = MyApp.getDbs().query(ALLEQUIT_MESSAGE,
                    new String[]{"id", "dev_type", "endpoints", "gwno", "gwtype", "mac", "roomid", "roomname", "state", "name", "version", "model", "manufacturers",
                            "home_id", "devid"},
                    "gwno=? and gwtype=?", new String[]{gwno, gwtype},
                    null, null, null, null);
        }catch (SQLiteException e){
            delTable(sqLiteDatabase);
        }

        if (cursor == null) return null;
        try {
            return parseDevices(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the 13-column projection of qureyDeviceNamebymac into one bean; with several rows for
     * the mac the last row wins, and home_id and devid are never set.
     */
    public static DevicePropertyBean.DevicelistBean parseDevicesName(Cursor cursor) {
        if (cursor.getCount() > 0) {
            DevicePropertyBean.DevicelistBean allEquitBean1 = new DevicePropertyBean.DevicelistBean();

            while (cursor.moveToNext()) {
                cursor.getString(0); //id
                String dev_type = cursor.getString(1);//devtyp
                String endpoints = cursor.getString(2);//endpoints
                String gwno = cursor.getString(3);//gwno
                String gwtype = cursor.getString(4);//gwtype
                String macs = cursor.getString(5);//macs
                String roomid = cursor.getString(6);//roomid
                String roomname = cursor.getString(7);//roomname
                String state = cursor.getString(8);//state
                String name = cursor.getString(9);//name
                String version = cursor.getString(10);

                String model = cursor.getString(11);
                String manufacturers = cursor.getString(12);

                allEquitBean1.setDev_type(Integer.parseInt(dev_type));
                List<DevicePropertyBean.EndpointsBean> endpointsBeans = new Gson().fromJson(endpoints, new TypeToken<List<DevicePropertyBean.EndpointsBean>>() {
                }.getType());
                allEquitBean1.setEndpoints(endpointsBeans);
                allEquitBean1.setGwno(gwno);
                allEquitBean1.setGwtype(Integer.parseInt(gwtype));
                allEquitBean1.setMac(macs);
                allEquitBean1.setRoomid(roomid);
                allEquitBean1.setRoomname(roomname);
                allEquitBean1.setState(Integer.parseInt(state));
                allEquitBean1.setName(name);
                allEquitBean1.setVersion(version);
                allEquitBean1.setModel(model);
                allEquitBean1.setManufacturers(manufacturers);
            }

            return allEquitBean1;
        }
        return null;
    }

    /**
     * Records a new pending download and returns the insert's row id, or -1 on failure. filename
     * is split on "&" and needs at least five parts. Part 0 names the saved file, part 2 becomes
     * create_time, part 3 size, which must be digits, and part 4 count. There is no duplicate
     * check, so two calls with the same values insert two rows.
     */
    public static long addIpcVideo(QuryWanofHomeBean.DatasBean equit, String url, String filename, String gw_type, String gwno) {
        long result = 0;
        ContentValues values;
        String[] fileSp = filename.split("&");
        // A null url is stored as an empty string, so later lookups by url compare against ""
        // rather than NULL.
        if (url == null) {
            url = "";
        }

        String saveFileName;
        String ipc_name = equit != null ? equit.getIpc_name() : null;
        // Example: ipc_name cam and filename rec01&x&t1&2048&3 give save_file_name
        // cam$_$rec01.mp4; without an ipc_name it is $_$rec01.mp4.
        saveFileName = (ipc_name == null ? "" : ipc_name);
        saveFileName += "$_$" + fileSp[0] + ".mp4";

        values = new ContentValues();

        // The directory is Config.DOWNLOAD_VIDEO_PATH formatted with the saved user name, which
        // defaults to "" when none is stored; it is created when missing, and its absolute path is
        // stored as local_url.
        String useName = SharedPreUtil.getString(_context, "useName", "");
        File urlFile = new File(String.format(Config.DOWNLOAD_VIDEO_PATH, useName));
        if (!urlFile.exists()) {
            urlFile.mkdirs();
        }
        // New records start with status 0 and brokenly 0; brokenlySize and video_create_time stay
        // NULL until the update methods set them.
        values.put("type", "1");
        values.put("url", url);
        values.put("status", 0);
        String localPath = urlFile.getAbsolutePath();
        values.put("gw_type", gw_type);
        values.put("gwno", gwno);
        values.put("user_name", useName);
        values.put("local_url", localPath);
        values.put("file", filename);
        values.put("save_file_name", saveFileName);
        values.put("create_time", fileSp[2]);
        values.put("size", Integer.parseInt(fileSp[3]));
        values.put("brokenly", 0);
        values.put("count", fileSp[4]);
        result = MyApp.getDbs().insert(IPC_VIDEO_DOWNLOAD, null, values);

        return result;
    }

    /**
     * Returns the first row whose save_file_name equals filename, or null.
     */
    public static IpcDownloadBean getIpcDownloadByFileName(String filename) {
        // SELECT * is safe against column order because every value below is fetched through
        // getColumnIndex by name.
        Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + " WHERE save_file_name = ?", new String[]{filename});
        List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<IpcDownloadBean>();
        IpcDownloadBean ipcDownloadBean1 = null;

        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex("status")); //status
            int size = cursor.getInt(cursor.getColumnIndex("size")); //size
            int count = cursor.getInt(cursor.getColumnIndex("count")); //count
            int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
            int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));


            String type = cursor.getString(cursor.getColumnIndex("type")); //type
            String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
            String url = cursor.getString(cursor.getColumnIndex("url")); //url
            String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
            String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
            String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
            String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
            String file = cursor.getString(cursor.getColumnIndex("file")); //file
            String gw_type = cursor.getString(cursor.getColumnIndex("gw_type")); //gw_type
            String gwno = cursor.getString(cursor.getColumnIndex("gwno")); //gwno

            ipcDownloadBean1 = new IpcDownloadBean(status,
                    size, brokenly, type, url, local_url, create_time, video_create_time, file, save_file_name);

            ipcDownloadBean1.setGw_type(gw_type);
            ipcDownloadBean1.setGwno(gwno);
            ipcDownloadBean1.setCount(count);
            ipcDownloadBean1.setUser_name(user_name);
            ipcDownloadBean1.setBrokenlySize(brokenlySize);


            ipcDownloadBeen.add(ipcDownloadBean1);
        }
        // The variable is reset so the result depends only on the search below; with no rows the
        // method returns null.
        ipcDownloadBean1 = null;
        for (IpcDownloadBean ipcDownloadBean : ipcDownloadBeen) {
            // The SQL already filtered on save_file_name, so this loop returns the first row in
            // cursor order.
            if (ipcDownloadBean.getSave_file_name().equals(filename)) {
                ipcDownloadBean1 = ipcDownloadBean;
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return ipcDownloadBean1;

    }

    /**
     * Finds a download record by url while ignoring the query string. The part from the last "?"
     * on is cut off; for a/b.mp4?t=1 the base is a/b.mp4. A LIKE "%base%" query fetches rows
     * containing the base anywhere, and the startsWith check keeps the first whose stored url
     * begins with it. A stored a/b.mp4?t=2 therefore matches.
     */
    public static IpcDownloadBean getIpcDownloadByUrl(String url) {
        // 去掉url中 ? 之后的参数部分
        String splitUrl = url;
        int lastIndexOf = url.lastIndexOf("?");
        int beginIndex = lastIndexOf != -1 ? lastIndexOf : -1;
        if (beginIndex != -1) {
            splitUrl = url.substring(0, beginIndex);
        }

        // SQLite LIKE ignores ASCII case and treats % and _ in the base as wildcards, so it can
        // return extra rows; the case-sensitive startsWith below narrows them.
        Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + " where url like ?", new String[]{"%" + splitUrl + "%"});
        List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<IpcDownloadBean>();

        IpcDownloadBean ipcDownloadBean1 = null;


        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex("status")); //status
            int size = cursor.getInt(cursor.getColumnIndex("size")); //size
            int count = cursor.getInt(cursor.getColumnIndex("count")); //count
            int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
            int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));


            String type = cursor.getString(cursor.getColumnIndex("type")); //type
            String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
            String url1 = cursor.getString(cursor.getColumnIndex("url")); //url
            String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
            String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
            String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
            String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
            String file = cursor.getString(cursor.getColumnIndex("file")); //file
            String gw_type = cursor.getString(cursor.getColumnIndex("gw_type")); //gw_type
            String gwno = cursor.getString(cursor.getColumnIndex("gwno")); //gwno

            ipcDownloadBean1 = new IpcDownloadBean(status,
                    size, brokenly, type, url1, local_url, create_time, video_create_time, file, save_file_name);

            ipcDownloadBean1.setGw_type(gw_type);
            ipcDownloadBean1.setGwno(gwno);
            ipcDownloadBean1.setCount(count);
            ipcDownloadBean1.setUser_name(user_name);
            ipcDownloadBean1.setBrokenlySize(brokenlySize);

            ipcDownloadBeen.add(ipcDownloadBean1);
        }
        ipcDownloadBean1 = null;
        if (ipcDownloadBeen != null && ipcDownloadBeen.size() > 0) {
            for (IpcDownloadBean ipcDownloadBean : ipcDownloadBeen) {
                if (ipcDownloadBean.getUrl().startsWith(splitUrl)) {
                    ipcDownloadBean1 = ipcDownloadBean;
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return ipcDownloadBean1;

    }

    /**
     * Synchronous read of every download record; an empty table gives an empty list, not null.
     */
    public static List<IpcDownloadBean> getAllIpcDownloadList() {
        Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + ";", null);

        List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<IpcDownloadBean>();
        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex("status")); //status
            int size = cursor.getInt(cursor.getColumnIndex("size")); //size
            int count = cursor.getInt(cursor.getColumnIndex("count")); //count
            int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
            int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));
            String type = cursor.getString(cursor.getColumnIndex("type")); //type
            String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
            String url = cursor.getString(cursor.getColumnIndex("url")); //url
            String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
            String gw_type = cursor.getString(cursor.getColumnIndex("gw_type")); //gw_type
            String gwno = cursor.getString(cursor.getColumnIndex("gwno")); //gwno
            String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
            String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
            String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
            String file = cursor.getString(cursor.getColumnIndex("file")); //file

            IpcDownloadBean ipcDownloadBean = new IpcDownloadBean(status,
                    size, brokenly, type, url, local_url, create_time, video_create_time, file, save_file_name);
            ipcDownloadBean.setCount(count);
            ipcDownloadBean.setUser_name(user_name);
            ipcDownloadBean.setBrokenlySize(brokenlySize);
            ipcDownloadBean.setGw_type(gw_type);
            ipcDownloadBean.setGwno(gwno);
            ipcDownloadBeen.add(ipcDownloadBean);
        }
        if (cursor != null) {
            cursor.close();
        }
        return ipcDownloadBeen;
    }

    /**
     * Same read as the synchronous overload, but run inside a Runnable passed to ExecutorManager.
     * The callback receives the complete list before the cursor is closed, and nothing is returned
     * to the caller. A null callback means the rows are read and discarded.
     */
    public static void getAllIpcDownloadList(OnDataCallback<IpcDownloadBean> onDataCallback) {
        ExecutorManager.getInstance().request(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + ";", null);

                List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<IpcDownloadBean>();
                while (cursor.moveToNext()) {
                    int status = cursor.getInt(cursor.getColumnIndex("status")); //status
                    int size = cursor.getInt(cursor.getColumnIndex("size")); //size
                    int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
                    int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));
                    String type = cursor.getString(cursor.getColumnIndex("type")); //type
                    String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
                    String url = cursor.getString(cursor.getColumnIndex("url")); //url
                    String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
                    String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
                    String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
                    String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
                    String file = cursor.getString(cursor.getColumnIndex("file")); //file

                    IpcDownloadBean ipcDownloadBean = new IpcDownloadBean(status,
                            size, brokenly, type, url, local_url, create_time, video_create_time, file, save_file_name);
                    ipcDownloadBean.setCount(count);
                    ipcDownloadBean.setBrokenlySize(brokenlySize);
                    ipcDownloadBean.setUser_name(user_name);
                    ipcDownloadBeen.add(ipcDownloadBean);
                }
                if (onDataCallback != null) {
                    onDataCallback.onListCallback(ipcDownloadBeen);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        });

    }

    /**
     * Loads only the records whose user_name equals useName and hands them to the callback from
     * the Runnable; the user name must be effectively final to be captured there.
     */
    public static void getUserIpcDownloadListById(OnDataCallback<IpcDownloadBean> onDataCallback, String useName) {
        ExecutorManager.getInstance().request(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + " WHERE user_name = ?", new String[]{useName});

                List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<>();
                while (cursor.moveToNext()) {
                    int status = cursor.getInt(cursor.getColumnIndex("status")); //status
                    int size = cursor.getInt(cursor.getColumnIndex("size")); //size
                    int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
                    int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));
                    String type = cursor.getString(cursor.getColumnIndex("type")); //type
                    String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
                    String url = cursor.getString(cursor.getColumnIndex("url")); //url
                    String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
                    String gw_type = cursor.getString(cursor.getColumnIndex("gw_type")); //gw_type
                    String gwno = cursor.getString(cursor.getColumnIndex("gwno")); //gwno
                    String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
                    String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
                    String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
                    String file = cursor.getString(cursor.getColumnIndex("file")); //file

                    IpcDownloadBean ipcDownloadBean = new IpcDownloadBean(status,
                            size, brokenly, type, url, local_url, create_time, video_create_time, file, save_file_name);
                    ipcDownloadBean.setCount(count);
                    ipcDownloadBean.setBrokenlySize(brokenlySize);
                    ipcDownloadBean.setUser_name(user_name);
                    ipcDownloadBean.setGw_type(gw_type);
                    ipcDownloadBean.setGwno(gwno);
                    ipcDownloadBeen.add(ipcDownloadBean);
                }
                if (onDataCallback != null) {
                    onDataCallback.onListCallback(ipcDownloadBeen);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        });

    }

    /**
     * Returns the first record with the given status text. The column has integer affinity, so "0"
     * matches a stored 0 in SQL. The Java check then compares String.valueOf(status) with s, so
     * for s "00" SQL finds rows with status 0 but none pass, and null is returned.
     */
    public static IpcDownloadBean getIpcDownloadByStatus(String s) {
        Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + " WHERE status = ?", new String[]{s});

        List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<IpcDownloadBean>();
        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex("status")); //status
            int size = cursor.getInt(cursor.getColumnIndex("size")); //size
            int count = cursor.getInt(cursor.getColumnIndex("count")); //count
            int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
            int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));


            String type = cursor.getString(cursor.getColumnIndex("type")); //type
            String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
            String url = cursor.getString(cursor.getColumnIndex("url")); //url
            String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
            String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
            String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
            String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
            String file = cursor.getString(cursor.getColumnIndex("file")); //file
            String gw_type = cursor.getString(cursor.getColumnIndex("gw_type")); //gw_type
            String gwno = cursor.getString(cursor.getColumnIndex("gwno")); //gwno
            IpcDownloadBean ipcDownloadBean = new IpcDownloadBean(status,
                    size, brokenly, type, url, local_url, create_time, video_create_time, file, save_file_name);

            ipcDownloadBean.setGw_type(gw_type);
            ipcDownloadBean.setGwno(gwno);
            ipcDownloadBean.setCount(count);
            ipcDownloadBean.setUser_name(user_name);
            ipcDownloadBean.setBrokenlySize(brokenlySize);


            ipcDownloadBeen.add(ipcDownloadBean);
        }
        IpcDownloadBean ipcDownloadBean1 = null;
        for (IpcDownloadBean ipcDownloadBean : ipcDownloadBeen) {
            if (String.valueOf(ipcDownloadBean.getStatus()).equals(s)) {
                ipcDownloadBean1 = ipcDownloadBean;
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return ipcDownloadBean1;
    }

    /**
     * Returns the first record whose file column equals filename exactly, or null; file holds the
     * full ampersand-separated string given to addIpcVideo.
     */
    public static IpcDownloadBean getIpcDownloadByFile(String filename) {
        Cursor cursor = MyApp.getDbs().rawQuery("SELECT * FROM " + IPC_VIDEO_DOWNLOAD + " WHERE  file = ?", new String[]{filename});
        List<IpcDownloadBean> ipcDownloadBeen = new LinkedList<IpcDownloadBean>();
        IpcDownloadBean ipcDownloadBean1 = null;

        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex("status")); //status
            int size = cursor.getInt(cursor.getColumnIndex("size")); //size
            int count = cursor.getInt(cursor.getColumnIndex("count")); //count
            int brokenly = cursor.getInt(cursor.getColumnIndex("brokenly"));
            int brokenlySize = cursor.getInt(cursor.getColumnIndex("brokenlySize"));


            String type = cursor.getString(cursor.getColumnIndex("type")); //type
            String user_name = cursor.getString(cursor.getColumnIndex("user_name")); //user_name
            String url = cursor.getString(cursor.getColumnIndex("url")); //url
            String local_url = cursor.getString(cursor.getColumnIndex("local_url")); //local_url
            String create_time = cursor.getString(cursor.getColumnIndex("create_time")); //create_time
            String video_create_time = cursor.getString(cursor.getColumnIndex("video_create_time")); //video_create_time
            String save_file_name = cursor.getString(cursor.getColumnIndex("save_file_name")); //save_file_name
            String file = cursor.getString(cursor.getColumnIndex("file")); //file
            String gw_type = cursor.getString(cursor.getColumnIndex("gw_type")); //gw_type
            String gwno = cursor.getString(cursor.getColumnIndex("gwno")); //gwno

            ipcDownloadBean1 = new IpcDownloadBean(status,
                    size, brokenly, type, url, local_url, create_time, video_create_time, file, save_file_name);

            ipcDownloadBean1.setGwno(gwno);
            ipcDownloadBean1.setGw_type(gw_type);
            ipcDownloadBean1.setCount(count);
            ipcDownloadBean1.setUser_name(user_name);
            ipcDownloadBean1.setBrokenlySize(brokenlySize);


            ipcDownloadBeen.add(ipcDownloadBean1);
        }
        ipcDownloadBean1 = null;
        for (IpcDownloadBean ipcDownloadBean : ipcDownloadBeen) {
            if (ipcDownloadBean.getFile().equals(filename)) {
                ipcDownloadBean1 = ipcDownloadBean;
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return ipcDownloadBean1;
    }

    /**
     * Rows are matched by the file string, so this is the way to change a record's url without
     * knowing the old one; it returns the number of rows changed.
     */
    public static int updateIpcDownloadUrlByFile(String filename, String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        int update = MyApp.getDbs().update(IPC_VIDEO_DOWNLOAD, values, "file=?", new String[]{filename});
        return update;
    }

    /**
     * Matches url exactly, unlike the LIKE lookup in getIpcDownloadByUrl. A state of 4 also stamps
     * video_create_time with the current time in yyyy-MM-dd HH:mm:ss form, and other states leave
     * it as it was.
     */
    public static int updateIpcDownloadStatusByUrl(String url, int state) {
        ContentValues values = new ContentValues();
        values.put("status", state);
        if (state == 4) {
            values.put("video_create_time", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));

        }
        int update = MyApp.getDbs().update(IPC_VIDEO_DOWNLOAD, values, "url=?", new String[]{url});
        return update;
    }

    /**
     * Overwrites brokenly on every row whose url is exactly equal and returns how many rows
     * changed, 0 when none match.
     */
    public static int updateIpcDownloadBrokenlyByUrl(String url, long brolken) {
        ContentValues values = new ContentValues();
        values.put("brokenly", brolken);
        int update = MyApp.getDbs().update(IPC_VIDEO_DOWNLOAD, values, "url=?", new String[]{url});
        return update;
    }

    /**
     * Overwrites the size column, which addIpcVideo first filled from the filename's fourth part.
     */
    public static int updateIpcDownloadSizeByUrl(String url, long size) {
        ContentValues values = new ContentValues();
        values.put("size", size);
        int update = MyApp.getDbs().update(IPC_VIDEO_DOWNLOAD, values, "url=?", new String[]{url});
        return update;
    }

    /**
     * Writes status, brokenly and brokenlySize in one update, with the same state-4 timestamp rule
     * as the two-argument version; it returns the count of rows changed.
     */
    public static int updateIpcDownloadStatusByUrl(String u, int state, long bro, long size) {
        ContentValues values = new ContentValues();
        values.put("status", state);
        values.put("brokenly", bro);
        values.put("brokenlySize", size);
        if (state == 4) {
            values.put("video_create_time", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));

        }
        int update = MyApp.getDbs().update(IPC_VIDEO_DOWNLOAD, values, "url=?", new String[]{u});
        return update;
    }

    public static int deleteIpcRecordByUrl(String url) {
        // The argument is matched against the file column, so callers must pass the
        // ampersand-separated file value stored by addIpcVideo; the count of removed rows is
        // returned.
        int count = MyApp.getDbs().delete(IPC_VIDEO_DOWNLOAD, "file = ?",
                new String[]{url});
        return count;
    }

    /**
     * Thin pass-through to SQLiteDatabase.delete: cmd names the table, strname is the where clause
     * with ? placeholders filled from arg, and a null strname deletes every row of the table.
     */
    public static int commentDeletedb(String cmd, String strname, String[] arg) {
        SQLiteDatabase dbs = MyApp.getDbs();
        int deletecount = dbs.delete(cmd, strname, arg);
        return deletecount;
    }
}
