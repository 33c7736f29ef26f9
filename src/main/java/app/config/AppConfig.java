/*
 * Compile-time build constants: a debug switch, application id, build type, flavor, and the
 * version code with its name.
 */
package app.config;

/**
 * <p>描述：配置信息</p>
 */
public final class AppConfig {
    /**
     * As a static final primitive constant it is inlined into the code that reads it, so changing
     * it needs that code recompiled.
     */
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.example.propertyapp";

    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.example.propertyapp";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1006008;

    public static final String VERSION_NAME = "1.6.8";
}
