/*
 * Constants shared across the SDK: a debug switch, GPS timings in milliseconds, server address and
 * ports, and metadata keys for the API and secret keys.
 */
package com.obnofen.api.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * LocationSDK内部定义的一些常量
 */
public interface SDKConstant {
    /**
     * 调试开关
     */
    boolean DEBUG_MODE = false;

    //轮询获取gps定位结果的时间间隔，默认为1秒
    long GPS_FETCH_INTERVAL = 1000l;
    //gps定位等待时间
    long GPS_WAIT_TIME = 30000;

    /**
     * final fixes only the reference; the list itself is mutable and shared by every user of this
     * interface.
     */
    List<Boolean> GPS_LIST = new ArrayList<Boolean>();

    //上传geo数据的端口
    String GEO_PORT = "9876";
    //上传经纬度的端口
    String LON_LNG_PORT = "9878";
    String STUDY_SELF_PROT = "9877";

    String SERVER_URL = "http://lbs-server.example";

    String TAG_API_KEY = "com.obnofen.api.v2.apikey";
    //存储http请求密钥的key，标志字段
    String TAG_SECRET_KEY = "com.obnofen.api.v2.secretkey";
}
