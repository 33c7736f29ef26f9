/*
 * Static helpers that keep small app settings in SQLite tables through DoorBellDbHelper, and that
 * handle device chores: storage folders, network checks, DNS lookups, hex ids and opening the
 * incoming-call screen. Most readers and writers open a new helper, query or rewrite one table,
 * then close the cursor and the helper, so no connection is held between calls. The settings
 * tables tb_config, tb_call, tb_config_domain and tb_house are written by deleting every row and
 * inserting new ones, and are read back from their first or last row. Auto-test sessions live in
 * tb_debug_info, where the newest row by Debug_Id is the current session; setAutoTestMode inserts
 * that row, and the count, history and disable calls then target it. getCallIn and setCallIn share
 * the class lock.
 */
package com.welbefen.call.utlis;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import app.db.DoorBellDbHelper;
import core.app.lib.util.LogUtil;
import app.config3.PrefsStore;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.UUID;

//工具类
public class CommonUtils {
    /** 对讲服务器地址的设置项（Java系统属性），tb_config 无记录时使用，未设置时用代码中的地址 */
    public static final String CALL_SERVER_PROPERTY = "ajjyplus.callserver";

    /**
     * 清空历史数据--通过调用方法都能清除
     */
    public static void clearAutoTestHistory(Context context) {
        // Deletes all rows from both tables, then resets their entries in sqlite_sequence, the
        // table SQLite uses for AUTOINCREMENT counters. Setting seq to 0 makes the next inserted
        // row get id 1. Without the reset, new ids would continue after the largest deleted id.
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);

        //删除所有数据
        dbHelper.execSql("delete from tb_debug_info");
        dbHelper.execSql("delete from tb_auto_test_history");

        //重置自增长序列为0
        ContentValues autoincrementvalues = new ContentValues();
        autoincrementvalues.put("seq", 0);
        dbHelper.update("sqlite_sequence", autoincrementvalues, "name = ?", new String[]{"tb_debug_info"});
        dbHelper.update("sqlite_sequence", autoincrementvalues, "name = ?", new String[]{"tb_auto_test_history"});
    }

    /**
     * 功能描述：在SD卡上创建目录
     *
     * @param dirName 目录名
     */
    public static File createDirInSdDir(String dirName) throws IOException {
        // When external storage is not mounted, getSDPath returns null, and an IOException is
        // thrown.
        String sdPath = getSDPath();
        if (sdPath == null) {
            throw new IOException("External storage not mounted.");
        }
        return makeDir(new File(sdPath), dirName);
    }

    /**
     * 自动测试历史总列表
     */
    public static Cursor getAutoTestHistory(Context context) {

        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        // Returns one row per Debug_Id. Total is the sum of Debug_Id over that session's history
        // rows, which equals the id times the row count: session 3 with four history rows gives
        // Total 12. The datetime column is a bare column in a grouped query, so SQLite takes it
        // from one row of the group. The returned cursor stays open and the caller must close it.
        String sql = "select sum(Debug_Id) as Total, AUTO_TEST_HISTORY_DATETIME , Debug_Id from tb_auto_test_history GROUP BY (Debug_Id) order by Auto_Test_History_Datetime asc";
        return dbHelper.query(sql);
    }

    /**
     * 自动测试历史子列表
     */
    public static Cursor getAutoTestHistoryList(Context context, int DebugId) {

        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        // Lists every history row of one session, newest first. DebugId is an int and is joined
        // straight into the SQL text. The caller must close the cursor.
        String sql = "select * from tb_auto_test_history where Debug_Id = " + DebugId + " order by Auto_Test_History_Datetime desc ";
        return dbHelper.query(sql);
    }

    /**
     * 功能描述：判断指定的目录是否存在，如果不存在则创建该目录
     */
    public static File makeDir(File dir, String name) throws IOException {
        File dirFile = new File(dir, name);
        // An existing path is returned unchanged. Otherwise mkdirs also creates any missing parent
        // folders, and its false result on failure is turned into an IOException.
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                throw new IOException("Unable to make dir.");
            }
        }
        return dirFile;
    }

    public static boolean getAutoTestMode(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        // Rows come newest first, so the isFirst check reads Debug_Mode only from the current
        // session and skips the other rows. No rows, or a null cursor, leaves the result false.
        String sql = "select * from tb_debug_info order by Debug_Id desc";
        Cursor cursor =
                dbHelper.query(sql);
        boolean debugMode = false;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    int ret;
                    ret = cursor.getInt(cursor.getColumnIndex("Debug_Mode"));

                    // Only the value 1 means on; 0 or any other value means off.
                    if (ret == 1) {
                        debugMode = true;
                    } else {
                        debugMode = false;
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        return debugMode;
    }

    public static int getAutoTestCount(Context context) {

        return 0;
    }

    public static synchronized boolean getCallIn(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        // Reads every row and keeps the last value. setCallIn leaves one row, and no rows at all
        // gives false. The method is synchronized on the class, the same lock setCallIn takes, so
        // a read cannot fall between setCallIn's delete and its insert.
        String sql = "select * from tb_call order by Call_Id";
        Cursor cursor =
                dbHelper.query(sql);
        int ret = 0;


        if (cursor != null) {
            while (cursor.moveToNext()) {
                ret = cursor.getInt(cursor.getColumnIndex("Is_Call_In"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();
        return ret == 0 ? false : true;
    }

    public static int getConnectedType(Context context) {
        // Returns the ConnectivityManager TYPE_ constant of the active network. It returns -1 when
        // the context is null, when there is no active network, or when that network is not
        // available.
        if (context != null) {

            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {

                return mNetworkInfo.getType();
            }
        }

        return -1;
    }

    public static boolean getDebugMode(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        String sql = "select * from tb_config";
        Cursor cursor =
                dbHelper.query(sql);
        boolean debugMode = false;

        if (cursor != null) {
            // Unlike most readers here, this loops over all rows and the last row wins.
            // setDebugMode leaves a single row, so in practice that row decides.
            while (cursor.moveToNext()) {
                int ret = cursor.getInt(cursor.getColumnIndex("Enable_DebugMode"));

                if (ret == 1) {
                    debugMode = true;
                } else {
                    debugMode = false;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        return debugMode;
    }

    public static String getDebugServer(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        String sql = "select * from tb_config";
        Cursor cursor =
                dbHelper.query(sql);
        // Used only when tb_config has no rows: the setting, else the code's address. Otherwise the
        // first row's column value is returned, even if it is null.
        String debugModeUrl = System.getProperty(CALL_SERVER_PROPERTY, "http://guard.example:2222");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    debugModeUrl = cursor.getString(cursor.getColumnIndex("Config_DebugMode_Url"));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        return debugModeUrl;
    }

    public static boolean getDisableService(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        String sql = "select * from tb_config";
        Cursor cursor =
                dbHelper.query(sql);
        boolean debugMode = false;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    int ret;
                    // True when Enable_DoorBell is 1, which is the value setDisableService(true)
                    // writes.
                    ret = cursor.getInt(cursor.getColumnIndex("Enable_DoorBell"));

                    if (ret == 1) {
                        debugMode = true;
                    } else {
                        debugMode = false;
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        return debugMode;
    }

    public static String getDomainIP(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        String sql = "select * from tb_config_domain order by Domain_Id";
        Cursor cursor =
                dbHelper.query(sql);
        String domainIP = "";

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The last row by Domain_Id wins; setDomainIP keeps only one row. An empty string
                // is returned as null, and an empty table also leaves the empty string.
                domainIP = cursor.getString(cursor.getColumnIndex("Domain_Ip"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        if (domainIP.equals("")) {
            return null;
        }

        return domainIP;
    }

    /**
     * Resolves the fixed domain name and keeps the last address in the result. Any failure leaves
     * the hard-coded default, including a failed lookup or the NetworkOnMainThreadException
     * Android throws for network access on the main thread.
     */
    public static String getDomainServerIP() {
        String DEFAULT_HOST = "203.0.113.2";

        String DEFAULT_DOMAIN = "guard.example";

        String server = DEFAULT_DOMAIN;
        String host = DEFAULT_HOST;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(server);
            for (int i = 0; i < addresses.length; i++) {
                host = addresses[i].getHostAddress();
            }

        } catch (Exception e) {
        }

        return host;
    }

    public static String getHouseNo(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        String sql = "select * from tb_house order by House_Id";
        Cursor cursor =
                dbHelper.query(sql);
        String houseNo = "";

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // House rows are sorted by House_Id, and only the first row's House_No is
                // returned; an empty value becomes null. getSeqNo reads House_Seq from that same
                // first row.
                if (cursor.isFirst()) {
                    houseNo = cursor.getString(cursor.getColumnIndex("House_No"));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        if (houseNo.equals("")) {
            return null;
        }

        return houseNo;
    }

    public static String getSDPath() {
        String sdDir = "";
        // Returns null when external storage is not mounted; createDirInSdDir depends on this to
        // throw.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        } else {
            sdDir = null;
        }
        return sdDir;
    }

    public static int getSeqNo(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        String sql = "select * from tb_house order by House_Id";
        Cursor cursor =
                dbHelper.query(sql);
        int seqNo = 0;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    // If tb_house is empty or the cursor is null, the result stays 0.
                    seqNo = cursor.getInt(cursor.getColumnIndex("House_Seq"));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        return seqNo;
    }

    /**
     * Works like getDomainServerIP, but falls back to a different hard-coded address.
     */
    public static String getServerIP() {
        String DEFAULT_HOST = "203.0.113.32";
        String DEFAULT_DOMAIN = "guard.example";

        String server = DEFAULT_DOMAIN;
        String host = DEFAULT_HOST;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(server);
            for (int i = 0; i < addresses.length; i++) {
                host = addresses[i].getHostAddress();
            }

        } catch (Exception e) {
        }

        return host;
    }

    public static String getUUID() {
        // randomUUID gives 36 characters with hyphens at positions 8, 13, 18 and 23. The
        // substrings skip those positions and leave 32 hex digits, so
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        String uuidStr = UUID.randomUUID().toString();

        StringBuilder strBuf = new StringBuilder();
        strBuf.append(uuidStr.substring(0, 8));
        strBuf.append(uuidStr.substring(9, 13));
        strBuf.append(uuidStr.substring(14, 18));
        strBuf.append(uuidStr.substring(19, 23));
        strBuf.append(uuidStr.substring(24));

        return strBuf.toString();
    }


    public static boolean isNetworkConnected(Context context) {
        //获取手机所有连接管理对象（包括对wi—fi,net等连接的管理）
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo info = conn.getActiveNetworkInfo(); //获取网络数据
            // Requires both isConnected and the CONNECTED state. A null manager or no active
            // network gives false.
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean setAutoTestCount(Context context, int autoTestCountNew) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        long ret = -1;
        int retCount = 0;
        int debugId = 0;
        // Reads the id and count of the newest session (the first row in descending order) and
        // writes count + 1 back to that id. With no rows, the update targets Debug_Id 0, which
        // matches no row. It returns true unless update returns -1, and false when the cursor is
        // null.
        String sql = "select * from tb_debug_info order by Debug_Id desc";
        Cursor cursor =
                dbHelper.query(sql);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    debugId = cursor.getInt(cursor.getColumnIndex("Debug_Id"));
                    retCount = cursor.getInt(cursor.getColumnIndex("Debug_Count"));
                }
            }

            ContentValues values = new ContentValues();

            values.put("Debug_Count", retCount + 1);
            ret = dbHelper.update("tb_debug_info", values,
                    "Debug_Id=?",
                    new String[]{"" + debugId});

            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
            if (ret != -1) {
                return true;
            }
        }

        return false;
    }

    public static boolean setAutoTestHistory(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        long ret = -1;
        int debugId = 0;
        // Inserts a history row tagged with the newest session's Debug_Id, or 0 if tb_debug_info
        // is empty. It returns true unless insert returns -1, and false when the cursor is null.
        String sql = "select * from tb_debug_info order by Debug_Id desc";
        Cursor cursor =
                dbHelper.query(sql);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    debugId = cursor.getInt(cursor.getColumnIndex("Debug_Id"));
                }
            }

            ContentValues values = new ContentValues();

            values.put("Debug_Id", debugId);
            ret = dbHelper.insert("tb_auto_test_history", values);

            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
            if (ret != -1) {
                return true;
            }
        }

        return false;
    }

    public static boolean setAutoTestMode(Context context) {
        // Starts a new session. The inserted row, with mode 1 and count 0, becomes the newest by
        // Debug_Id, so getAutoTestMode, setAutoTestCount, setAutoTestHistory and
        // setAutoTestModeDisable then act on it.
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);

        ContentValues values = new ContentValues();

        values.put("Debug_Mode", 1);
        values.put("Debug_Count", 0);
        long ret = dbHelper.insert("tb_debug_info", values);
        dbHelper.close();
        if (ret != -1) {
            return true;
        }

        return false;
    }

    public static boolean setAutoTestModeDisable(Context context) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        long ret = 1;
        int debugId = 0;
        // Sets Debug_Mode to 0 on the newest session only. The row is kept, so its history rows
        // still point at an existing Debug_Id, and older sessions are not touched.
        String sql = "select * from tb_debug_info order by Debug_Id desc";
        Cursor cursor =
                dbHelper.query(sql);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    debugId = cursor.getInt(cursor.getColumnIndex("Debug_Id"));
                }
            }

            ContentValues values = new ContentValues();

            values.put("Debug_Mode", 0);
            ret = dbHelper.update("tb_debug_info", values,
                    "Debug_Id=?",
                    new String[]{"" + debugId});
            cursor.close();
            dbHelper.close();
            if (ret != -1) {
                return true;
            }
        }

        return false;
    }

    public static boolean setCallIn(Context context, boolean isCallIn) {
        long sum;

        // Runs the delete and the insert under the class lock that getCallIn also uses, so a
        // reader holding that lock sees either the old row or the new one. The success check runs
        // after the lock is released.
        synchronized (CommonUtils.class) {
            DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);

            //删除所有数据
            dbHelper.execSql("delete from tb_call");

            ContentValues values = new ContentValues();

            if (isCallIn) {
                values.put("Is_Call_In", 1);
            } else {
                values.put("Is_Call_In", 0);
            }
            sum = dbHelper.insert("tb_call", values);
            dbHelper.close();
        }

        if (sum != -1) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean setDebugMode(Context context, boolean enable, String debugUrl) {

        // Only enabling changes the log level; disabling leaves it as it is.
        if (enable) {
            LogUtil.setLogLevel(6);
        }

        // Passes false for enableDoorBell. The four-argument form rewrites tb_config, so any
        // earlier Enable_DoorBell value of 1 is reset to 0.
        return setDebugMode(context, false, enable, debugUrl);
    }

    public static boolean setDisableService(Context context, boolean disable) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);
        long ret = 1;
        int configId = 0;
        String sql = "select * from tb_config";
        Cursor cursor =
                dbHelper.query(sql);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Keeps the Config_Id of the last row and updates that row. If tb_config is empty,
                // configId stays 0, the update matches no row, and the method still returns true
                // unless update returns -1. Passing true writes 1 into Enable_DoorBell.
                configId = cursor.getInt(cursor.getColumnIndex("Config_Id"));
            }

            ContentValues values = new ContentValues();

            if (disable) {
                values.put("Enable_DoorBell", 1);
            } else {
                values.put("Enable_DoorBell", 0);
            }
            ret = dbHelper.update("tb_config", values,
                    "Config_Id=?",
                    new String[]{"" + configId});

            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
            if (ret != -1) {
                return true;
            }
        }

        return false;
    }

    public static boolean setDomainIP(Context context, String domainIP) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);

        //删除所有数据
        dbHelper.execSql("delete from tb_config_domain");

        long sum;
        ContentValues values = new ContentValues();
        values.put("Domain_Ip", domainIP);
        sum = dbHelper.insert("tb_config_domain", values);
        dbHelper.close();

        if (sum != -1) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean setHouseNo(Context context, String[] houseNoSeqArray) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);

        //删除所有数据
        dbHelper.execSql("delete from tb_house");

        // Each entry has the form "houseNo,seq": "1201,3" gives House_No "1201" and House_Seq 3. A
        // missing comma throws ArrayIndexOutOfBoundsException and a non-numeric seq throws
        // NumberFormatException. Both escape after the delete has already emptied tb_house.
        ContentValues[] valuesArray = new ContentValues[houseNoSeqArray.length];

        for (int i = 0; i < houseNoSeqArray.length; i++) {
            ContentValues values = new ContentValues();

            String[] split = houseNoSeqArray[i].split(",");

            values.put("House_No", split[0]);
            values.put("House_Seq", Integer.parseInt(split[1]));

            valuesArray[i] = values;
        }

        int sum = dbHelper.insertAll("tb_house", valuesArray);
        dbHelper.close();

        // Returns true only when the count from insertAll equals the number of entries passed in.
        if (sum == houseNoSeqArray.length) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean setDebugMode(Context context, boolean enableDoorBell, boolean enableDebugMode, String debugUrl) {
        DoorBellDbHelper dbHelper = new DoorBellDbHelper(context);

        //删除所有数据
        dbHelper.execSql("delete from tb_config");

        long sum;
        ContentValues values = new ContentValues();

        if (enableDebugMode) {
            values.put("Enable_DebugMode", 1);
            values.put("Config_DebugMode_Url", debugUrl);
        } else {
            values.put("Enable_DebugMode", 0);
            values.put("Config_DebugMode_Url", debugUrl);
        }

        if (enableDoorBell) {
            values.put("Enable_DoorBell", 1);
        } else {
            values.put("Enable_DoorBell", 0);
        }

        sum = dbHelper.insert("tb_config", values);
        dbHelper.close();

        if (sum != -1) {
            return true;
        } else {
            return false;
        }

    }

    public static String[] getUUID(int count) {
        String[] uuidArray = null;

        // A count below 1, negatives included, returns null rather than an empty array.
        if (count < 1) {
            return uuidArray;
        }

        uuidArray = new String[count];

        for (int i = 0; i < count; i++) {
            uuidArray[i] = getUUID();
        }

        return uuidArray;
    }

    /**
     * called取消接听
     */
    public static void callCancel(Context context) {
        Intent intent = new Intent();
        // Sends a broadcast that has only the "called.cancel" action, with no extras and no target
        // component.
        intent.setAction("called.cancel");
        context.sendBroadcast(intent);
    }

    public static void wakeUpAndUnlock(Context context, String host, int port, int udpPort, int ssrc) {

       // Records the incoming call in tb_call first, then pauses 100 ms before the screen is
       // launched. An interrupt during the pause is only printed, and the launch still goes ahead.
       CommonUtils.setCallIn(context, true);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("com.welbefen.call.action.CALLING");
        // An explicit component, so the intent reaches this package's CalledActivity. The extras
        // carry the host, both ports and the ssrc.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.welbefen.called.CalledActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 使用startActivity(intent)跳转必须要有此句
        intent.addCategory(context.getPackageName());
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("HOST_IP", host);
        intent.putExtra("PORT", port);
        intent.putExtra("UDP_PORT", udpPort);
        intent.putExtra("ssrc", ssrc);
        // Saves the same incoming-call flag in preferences as well as in tb_call.
        PrefsStore prefsStore = new PrefsStore(context);
        // 来电状态保存
        prefsStore.saveBoolean("isCallIn", true);
        // From Android 10 (Q), apps in the background are restricted from starting activities. In
        // that case the same intent, with its action and component changed, goes as a broadcast to
        // AjbCallReceiver; setClassName sets the same component as the line before it. Otherwise
        // CalledActivity is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && OpenPushNoticeUtils.isBackground(context)) {
            intent.setAction("com.welbefen.call.action.CALLING.Receiver");
            intent.setComponent(new ComponentName(context.getPackageName(), "com.welbefen.called.AjbCallReceiver"));
            intent.setClassName(context, "com.welbefen.called.AjbCallReceiver");
            context.sendBroadcast(intent);
        } else {
            context.startActivity(intent);

        }
    }
}
