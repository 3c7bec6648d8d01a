/*
 * Holds a snapshot of the device's network surroundings: lists of cell and Wi-Fi entries plus a
 * network type string. Entries are added one at a time and nulls are skipped. The getters hand out
 * the live lists, so callers can change them directly. CellItem setters return the item for
 * chaining; WifiItem offers plain setters and a full constructor.
 */
package com.obnofen.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络信息
 */

public class NetInfo {
    //当前有效的基站
    private List<CellItem> mCellItems = new ArrayList<>();
    //手机扫描的wifi信息
    private List<WifiItem> mWifiItems = new ArrayList<WifiItem>();
    //手机联网状态
    private String netType = "";


    /**
     * Returns the internal list itself, so changes made through it bypass the null check in
     * addCellItem.
     */
    public List<CellItem> getCellItems() {
        return mCellItems;
    }

    /**
     * Null is dropped silently; duplicates are kept, and insertion order is preserved.
     */
    public void addCellItem(CellItem cellItem){
        if (cellItem != null){
            mCellItems.add(cellItem);
        }
    }

    public List<WifiItem> getWifiItems() {
        return mWifiItems;
    }

    public void addWifiItem(WifiItem wifiItem){
        if (wifiItem != null){
            mWifiItems.add(wifiItem);
        }
    }

    public String getNetType() {
        return netType;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setNetType(String netType) {
        this.netType = netType;
    }

    /**
     * 周围存在的wifi信息
     */
    public static class WifiItem{
        private String wlanName = "";
        private String wlanId = "";
        private int wlanRss = 0;

        public WifiItem() {
        }

        /**
         * Stores the arguments as given, nulls included.
         */
        public WifiItem(String wlanName, String wlanId, int wlanRss) {
            this.wlanName = wlanName;
            this.wlanId = wlanId;
            this.wlanRss = wlanRss;
        }

        public String getWlanName() {
            return wlanName;
        }

        public void setWlanName(String wlanName) {
            this.wlanName = wlanName;
        }

        public String getWlanId() {
            return wlanId;
        }

        public void setWlanId(String wlanId) {
            this.wlanId = wlanId;
        }

        public int getWlanRss() {
            return wlanRss;
        }

        public void setWlanRss(int wlanRss) {
            this.wlanRss = wlanRss;
        }
    }

    /**
     * 周围存在的基站信息
     */
    public static class CellItem{
        /**
         * All fields start at 0, so a value never set reads the same as an explicit 0.
         */
        private int mnc = 0;
        private int mcc = 0;
        private int lac = 0;
        private int cid = 0;
        private int sid = 0;
        private int rss = 0;

        public CellItem() {
        }

        public int getMnc() {
            return mnc;
        }

        /**
         * Each setter returns this, so a cell can be built in one expression, e.g. new
         * CellItem().setMcc(1).setLac(2).setCid(3).
         */
        public CellItem setMnc(int mnc) {
            this.mnc = mnc;
            return this;
        }

        public int getMcc() {
            return mcc;
        }

        public CellItem setMcc(int mcc) {
            this.mcc = mcc;
            return this;
        }

        public int getLac() {
            return lac;
        }

        public CellItem setLac(int lac) {
            this.lac = lac;
            return this;
        }

        public int getCid() {
            return cid;
        }

        public CellItem setCid(int cid) {
            this.cid = cid;
            return this;
        }

        public int getRss() {
            return rss;
        }

        public CellItem setRss(int rss) {
            this.rss = rss;
            return this;
        }

        public int getSid() {
            return sid;
        }

        public CellItem setSid(int sid) {
            this.sid = sid;
            return this;
        }
    }
}
