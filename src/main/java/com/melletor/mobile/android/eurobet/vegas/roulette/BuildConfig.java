package com.melletor.mobile.android.eurobet.vegas.roulette;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.melletor.mobile.android.eurobet.vegas.roulette";
  public static final String BUILD_TYPE = "produzione";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.5.0";
}
