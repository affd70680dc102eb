package com.valrira.photomaker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valrira.photomaker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.9";
  public static final String SERVER_ENDPOINT = "http://203.0.113.1/";
  public static final boolean DEV_MODE = false;
}
