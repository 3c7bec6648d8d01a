// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which no registry
// serves. Baidu's positioning service is not rebuilt: this client takes its fixes from Android's
// LocationManager (GPS when the option opens it, and the network provider), in WGS84 as the
// device gives them, and hands them to the registered listeners on the main thread. A scan span
// below 1000 ms gives one fix; no permission or no provider gives a fix of type 167.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new BDLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        stop();
        started = true;
        List<String> providers = new ArrayList<>();
        if (option.isOpenGps()) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            Location last = null;
            for (String p : providers) {
                if (locationManager.isProviderEnabled(p)) {
                    locationManager.requestLocationUpdates(p, Math.max(option.getScanSpan(), 0), 0,
                            fixListener, Looper.getMainLooper());
                    Location l = locationManager.getLastKnownLocation(p);
                    if (l != null && (last == null || l.getTime() > last.getTime())) {
                        last = l;
                    }
                }
            }
            if (last != null) {
                final Location fix = last;
                handler.post(() -> {
                    if (started) {
                        deliver(new BDLocation(fix));
                    }
                });
            } else if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    && !(option.isOpenGps() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                fail();
            }
        } catch (SecurityException e) {
            fail();
        }
    }

    private void fail() {
        handler.post(() -> deliver(new BDLocation(BDLocation.TypeServerError)));
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(fixListener);
    }

    /** A scan span below 1000 ms once the listeners have had the fix (they may set it again) ends it. */
    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        if (option.getScanSpan() < 1000) {
            stop();
        }
    }

    /** The fixes come from LocationManager in this process, so no foreground service is started. */
    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }
}
