// Stand-in for the Baidu location SDK (com.baidu.location): one fix, or a failure type.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    /** Fix from the GPS. */
    public static final int TypeGpsLocation = 61;
    /** Fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be had (no permission or no provider). */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(int locType) {
        this(locType, 0, 0, 0);
    }

    BDLocation(Location fix) {
        this(LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation,
                fix.getLatitude(), fix.getLongitude(), fix.getAccuracy());
    }

    private BDLocation(int locType, double latitude, double longitude, float radius) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** No reverse geocoding here: the address is unknown. */
    public String getAddress() {
        return null;
    }
}
