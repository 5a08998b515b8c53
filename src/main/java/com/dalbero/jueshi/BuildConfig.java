package com.dalbero.jueshi;

public final class BuildConfig {
  public static final String VERSION_NAME = "0.9.6";
  public static final String UPDATE_URL = "https://releases.example/version.json";
}
