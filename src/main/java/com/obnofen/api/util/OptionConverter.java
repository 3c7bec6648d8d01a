/*
 * Copies settings field by field from one option type into a target object supplied by the caller
 * and returns that same target, so the caller decides whether to pass a new or an existing
 * instance. Each target gets only the fields its setters accept: the GPS option takes interval and
 * the address flag, the network option takes the HTTP, Wi-Fi, mock, mode, cache, sensor and
 * interval settings, and the client option maps onto LocationOption, including purpose and the
 * GPS-first and once flags.
 */
package com.obnofen.api.util;

import com.obnofen.api.location.CmccLocationClientOption;
import com.obnofen.api.location.option.GPSOption;
import com.obnofen.api.location.option.LocationOption;
import com.obnofen.api.location.option.NetOption;

public class OptionConverter {

    /**
     * Only interval and the address flag are copied; every other field of gpsOption keeps its
     * earlier value.
     */
    public static final GPSOption locationOptionToGpsOption(LocationOption option,GPSOption gpsOption){
        gpsOption.setInterval(option.getInterval());
        gpsOption.setNeedAdress(option.isNeedAddress());
        return gpsOption;
    }

    /**
     * Purpose, waiting-for-GPS and once-locate settings are not carried into the network option.
     */
    public static final NetOption locationOptionToNetOption(LocationOption option,NetOption netOption){
        netOption.setHttpTimeOut(option.getHttpTimeOut());
        netOption.setLocationProtocol(option.getLocationProtocol());
        netOption.setNeedAddress(option.isNeedAddress());
        netOption.setWifiScan(option.isWifiScan());
        netOption.setMockEnable(option.isMockEnable());
        netOption.setLocationMode(option.getLocationMode());
        netOption.setLocationCacheEnable(option.isLocationCacheEnable());
        netOption.setSensorEnable(option.isSensorEnable());
        netOption.setOnceLocationLatest(option.isOnceLocationLatest());
        netOption.setInterval(option.getInterval());
        return netOption;
    }

    public static final LocationOption cmccOptionToLocaionOption(CmccLocationClientOption option,LocationOption locationOption){

        locationOption.setHttpTimeOut(option.getHttpTimeOut());
        locationOption.setLocationProtocol(option.getLocationProtocol());
        locationOption.setNeedAddress(option.isNeedAddress());
        locationOption.setMockEnable(option.isMockEnable());
        locationOption.setWifiScan(option.isWifiScan());
        locationOption.setInterval(option.getInterval());
        locationOption.setLocationPurpose(option.getLocationPurpose());
        locationOption.setLocationMode(option.getLocationMode());
        // The client's GPS-first flag becomes the waiting-for-GPS setting, and isOnceLocation
        // feeds setOnceLocate.
        locationOption.setWaitingGps(option.isGpsFirst());
        locationOption.setOnceLocate(option.isOnceLocation());
        locationOption.setLocationCacheEnable(option.isLocationCacheEnable());
        locationOption.setSensorEnable(option.isSensorEnable());
        locationOption.setOnceLocationLatest(option.isOnceLocationLatest());
        return locationOption;
    }

}
