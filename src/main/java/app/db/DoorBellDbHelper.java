/*
 * Wraps one SQLite database at schema version 7. The write helpers (execSql, insert, insertAll,
 * update) each open the writable database, run one operation, print any exception, close the
 * database and return a sentinel instead of throwing. query works differently: it leaves the
 * database open and records it in lastDatabase, so the returned cursor can still be read.
 * onUpgrade reuses onCreate, so the two must stay in step.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DoorBellDbHelper extends SQLiteOpenHelper {

    /**
     * Reset to null at the start of each query call and set once getWritableDatabase succeeds, so
     * it stays null if opening failed.
     */
    public SQLiteDatabase lastDatabase; //最近一次查询所用的数据库

    public DoorBellDbHelper(Context context) {
        super(context, "ajbdoorbell_ver.db", null, 7);
    }

    /**
     * Failures are only printed, so a caller cannot tell whether the statement ran.
     */
    public void execSql(String sql){
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(null != db){
                db.close();
            }
        }
    }

    /**
     * Returns null if opening the database or the raw query throws. No arguments are bound, so any
     * values must already be written into the SQL string.
     */
    public Cursor query(String sql){
        Cursor res = null;
        lastDatabase = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            lastDatabase =db;
            res = db.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * All drops and creates share one transaction: if any statement throws,
     * setTransactionSuccessful is skipped and endTransaction rolls all of them back. Dropping
     * first lets onUpgrade rebuild the tables from nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("DROP TABLE IF EXISTS tb_house");
            db.execSQL("DROP TABLE IF EXISTS tb_user");
            db.execSQL("DROP TABLE IF EXISTS tb_config");
            db.execSQL("DROP TABLE IF EXISTS tb_call");
            db.execSQL("DROP TABLE IF EXISTS tb_auto_test_history");
            db.execSQL("DROP TABLE IF EXISTS tb_config_domain");
            db.execSQL("DROP TABLE IF EXISTS tb_server_config");
            db.execSQL("DROP TABLE IF EXISTS tb_debug_info");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_house (House_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,House_No  TEXT(50) NOT NULL,House_Seq  INTEGER NOT NULL,House_Comment  TEXT(100))");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_user (User_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,User_Name  TEXT(50) NOT NULL,User_Pwd  TEXT(50) NOT NULL,User_IsAuto_Login  INTEGER,User_Comment  TEXT(100))");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_config (Config_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,Enable_DebugMode  INTEGER NOT NULL,Enable_DoorBell  INTEGER NOT NULL,Config_DebugMode_Url TEXT(200))");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_debug_info (Debug_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,Debug_Mode  INTEGER NOT NULL,Debug_Count  INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_auto_test_history (Auto_Test_History_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,Debug_Id  INTEGER NOT NULL,Auto_Test_History_Datetime  DATETIME DEFAULT (datetime(CURRENT_TIMESTAMP,'localtime')))");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_call (Call_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,Is_Call_In  INTEGER NOT NULL,Call_Comment  TEXT(100))");
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_config_domain (Domain_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,Domain_Ip  TEXT(100) NOT NULL,Domain_Comment  TEXT(100))");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Ignores both version numbers and rebuilds through onCreate, so any version change discards
     * all stored rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }

    /**
     * Returns the new row ID, or -1 when SQLite reports a failed insert or an exception is caught.
     */
    public long insert(String table, ContentValues contentValues) {
        long result = -1;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            result = db.insert(table, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(null != db){
                db.close();
            }
        }
        return result;
    }

    /**
     * Counts the inserts that did not return -1; rows that fail that way are skipped and the rest
     * still commit. If an exception is thrown instead, the transaction rolls back, but the count
     * reached so far is still returned. For example, an array of 5 that throws on the third insert
     * returns 2.
     */
    public int insertAll(String table, ContentValues[] contentValues){
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            for (int i = 0; i < contentValues.length; i++) {
                if (db.insert(table, null, contentValues[i]) != -1) {
                    result++;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.endTransaction();
                db.close();
            }
        }
        return  result;
    }

    /**
     * Returns the number of rows changed, or -1 if an exception was caught.
     */
    public int update(String table, ContentValues contentValues,String whereClause,String[] whereArgs) {
        int result = -1;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            result = db.update(table, contentValues, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(null != db){
                db.close();
            }
        }
        return result;
    }
}
