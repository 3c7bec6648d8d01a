package com.welbelio.fence;

/**
 * 地理围栏与定位共用的常量与状态
 */
public class GeoFenceConstant {
    /**
     * 当前可见的 GPS 卫星数（DataConverter 统计，写入定位质量报告）
     */
    public static int GPSCount = 0;

    /**
     * 在围栏内连续停留多久（毫秒）算作“停留”
     */
    public static final long STAY_TIME = 10 * 60 * 1000L;
}
