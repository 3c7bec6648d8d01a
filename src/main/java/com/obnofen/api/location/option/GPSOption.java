/*
 * Holds a GPS request interval (2000 unless passed to the constructor) and an address flag; only
 * setNeedAdress returns this for chaining.
 */
package com.obnofen.api.location.option;

public class GPSOption {

    private long mInterval = 2000;
    private boolean isNeedAdress = false;

    public GPSOption(){
    }

    public GPSOption(long interval) {
        mInterval = interval;
    }

    public boolean isNeedAdress() {
        return isNeedAdress;
    }

    public GPSOption setNeedAdress(boolean needAdress) {
        isNeedAdress = needAdress;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }
}
