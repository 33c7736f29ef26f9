package app.config2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.guardapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1006008;
  public static final String VERSION_NAME = "1.6.8";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.example.guardapp";
}
