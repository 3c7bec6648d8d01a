/*
 * Writes CmccLocation fixes into the SDK's two location tables and reads the latest one back on
 * Robolectric's application. GPSDataManager is a singleton, so its static instance is cleared
 * first to bind it to this test's application. PositionDBManger is built directly and is opened
 * before use and closed at the end.
 */
package com.obnofen.api.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obnofen.api.location.CmccLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The SDK's stores of the last fix: the GPS table and the position table. */
@RunWith(RobolectricTestRunner.class)
public class LocationStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fix with a fixed longitude; only latitude, accuracy, address, city code and time
     * change between calls.
     */
    private static CmccLocation fix(double lat, float accuracy, String address, String cityCode, long time) {
        CmccLocation location = new CmccLocation();
        location.setLatitude(lat);
        location.setLongitude(121.614);
        location.setAccuracy(accuracy);
        location.setAddress(address);
        location.setCityCode(cityCode);
        location.setTime(time);
        return location;
    }

    @Test
    public void gpsStoreReturnsTheLatestFixWithItsOwnAccuracyAndAddress() {
        // Clearing _INSTANCE drops a store bound to another test's application context.
        ReflectionHelpers.setStaticField(GPSDataManager.class, "_INSTANCE", null);
        GPSDataManager store = GPSDataManager.getInstance(app);
        store.addGpsData(fix(38.914, 30f, "大连市中山路1号", "0411", 1000));
        // The later fix, time 2000, must be returned with its own accuracy 8 and address, not
        // values from the first row.
        store.addGpsData(fix(40.667, 8f, "营口市渤海大街2号", "0417", 2000));

        CmccLocation last = store.getLocation();
        assertEquals(40.667, last.getLatitude(), 0);
        assertEquals(8f, last.getAccuracy(), 0);
        assertEquals("营口市渤海大街2号", last.getAddress());
    }

    @Test
    public void positionStoreKeepsWorkingWhileACallerHoldsItsDatabase() {
        PositionDBManger store = new PositionDBManger(app);
        store.openDatabase();
        store.addLocationData(fix(38.914, 30f, "大连市中山路1号", "0411", 1000));

        assertEquals(38.914, store.getLocation().getLatitude(), 0);
        store.clearTable();
        store.closeDatabase();
    }
}
