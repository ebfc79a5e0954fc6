package com.calterio.shipping;

/**
* Auto-generated file. Do not modify!
*/
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calterio.shipping";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pre";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final boolean ENV_DEBUG = false;
  public static final boolean SHOW_LOG = false;
  public static final String APP_VERSION = "1_0_0";
}
