package com.dalbero.jueshi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.dalbero.jueshi";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "0.9.6";
  public static final String UPDATE_URL = "https://releases.example/version.json";
}
