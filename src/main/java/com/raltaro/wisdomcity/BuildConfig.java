package com.raltaro.wisdomcity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.raltaro.zhps";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zhps";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "4.0.18";
  // Fields from product flavor: zhps
  public static final String SERVER_HOST = "https://server.example";
  public static final String SERVER_PROJECT = "psdn";
  public static final String SERVER_WSS = "wss://socket.example:5001/wss";
}
