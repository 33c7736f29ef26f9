/*
 * The two database file names are mutable statics that can be reassigned at runtime, while the
 * database name and table name are final.
 */
package app.storage;

public class DbConstants {

    public static String faceDbFileName = "ajbRegFaceDB5.db";
    public static final String faceDbName = "ajbhomeface5";
    public static String deviceDbFileName = "ajbDeviceListDB.db";
    public static final String deviceTableName = "ajbDeviceListTB";

}
