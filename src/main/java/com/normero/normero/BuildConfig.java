package com.normero.normero;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.normero.star";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yr_official";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.0.3.2";
  public static final String CHANNEL = "YR";
  public static final int SITE_TYPE = 0;
}
