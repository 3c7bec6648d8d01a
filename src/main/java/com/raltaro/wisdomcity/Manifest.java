package com.raltaro.wisdomcity;

public final class Manifest {
  public static final class permission {
    /**
     * The permission name is prefixed with the application id com.raltaro.zhps.
     */
    public static final String JPUSH_MESSAGE="com.raltaro.zhps.permission.JPUSH_MESSAGE";
  }
}
