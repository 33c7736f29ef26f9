/*
 * Compile-time build constants for the app module: a release build with no flavor, versionCode
 * 1006008 and versionName 1.6.8.
 */
package app.buildinfo;

public final class AppBuildInfo {
    public static final boolean debug = false;
    public static final String applicationId = "com.an.common.unit";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1006008;
    public static final String versionName = "1.6.8";
    /**
     * Holds the same value as applicationId.
     */
    @Deprecated
    public static final String legacyApplicationId = "com.an.common.unit";
}
