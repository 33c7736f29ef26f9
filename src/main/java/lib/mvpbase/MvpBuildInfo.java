/*
 * Compile-time build constants for the MVP base library module: a release build with no flavor and
 * the same version code and name as the app.
 */
package lib.mvpbase;

public final class MvpBuildInfo {
    public static final boolean debug = false;
    public static final String applicationId = "com.zallelin.libmvpbase";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1006008;
    public static final String versionName = "1.6.8";
    /**
     * Holds the same value as applicationId in this class.
     */
    @Deprecated
    public static final String legacyApplicationId = "com.zallelin.libmvpbase";
}
