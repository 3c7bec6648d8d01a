/*
 * Mutable bean for one upload record: device and network descriptors, a timestamp, a position, and
 * the Wi-Fi and cell lists seen at that moment. Every field has a plain getter and setter with no
 * checks.
 */
package com.obnofen.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条待上传的采集数据：设备与网络信息、时间、位置，以及当时扫描到的 Wi-Fi 与基站
 */
public class UploadDataBean {
    private String UserAgent;
    private String Network;
    private String Version;
    private String Imei;
    private String Imsi;
    private long Time;
    /**
     * Latitude, longitude and altitude default to 0.0 until set, so an unset position reads as a
     * coordinate rather than as null.
     */
    private double Latitude;
    private double Longitude;
    private double Altitude;
    /**
     * Both lists start empty rather than null, so callers can add to them directly. The getters
     * return the live list, so additions change this bean.
     */
    private List<NetInfo.WifiItem> Wlans = new ArrayList<NetInfo.WifiItem>();
    private List<NetInfo.CellItem> Cellinfos = new ArrayList<NetInfo.CellItem>();

    public String getUserAgent() {
        return UserAgent;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public String getNetwork() {
        return Network;
    }

    public void setNetwork(String network) {
        Network = network;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public String getImsi() {
        return Imsi;
    }

    public void setImsi(String imsi) {
        Imsi = imsi;
    }

    public long getTime() {
        return Time;
    }

    public void setTime(long time) {
        Time = time;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getAltitude() {
        return Altitude;
    }

    public void setAltitude(double altitude) {
        Altitude = altitude;
    }

    public List<NetInfo.WifiItem> getWlans() {
        return Wlans;
    }

    /**
     * Stores the reference as given; passing null makes getWlans return null from then on.
     */
    public void setWlans(List<NetInfo.WifiItem> wlans) {
        Wlans = wlans;
    }

    public List<NetInfo.CellItem> getCellinfos() {
        return Cellinfos;
    }

    /**
     * Stores the reference as given; passing null makes getCellinfos return null.
     */
    public void setCellinfos(List<NetInfo.CellItem> cellinfos) {
        Cellinfos = cellinfos;
    }
}
