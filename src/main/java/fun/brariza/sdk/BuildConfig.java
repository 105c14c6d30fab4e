package fun.brariza.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fun.brariza.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "csj";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
