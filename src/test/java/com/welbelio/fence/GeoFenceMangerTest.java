/*
 * Tests for GeoFenceManger, covering round, polygon, keyword, nearby and district fences, with the
 * last three coming from the location server. One listener records each callback's error code and
 * custom id into two parallel lists in call order. Fences built on the device are checked after
 * the main looper is idled; fences that need the server are awaited until the expected number of
 * callbacks has arrived. Each location passed to onLocationChanged updates fence status, and
 * broadcasts are counted on the application as a difference from a count taken beforehand.
 */
package com.welbelio.fence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Parcel;

import com.obnofen.api.fence.DPoint;
import com.obnofen.api.fence.DistrictItem;
import com.obnofen.api.fence.GeoFence;
import com.obnofen.api.location.CmccLocation;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandIn;
import testsupport.Await;

/**
 * Geofences: creating round and polygon fences, keyword, nearby and district fences from the location
 * server (its stand-in), their error codes, and enter/leave broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceMangerTest {
    private Application app;
    private GeoFenceManger manager;
    /**
     * Index i in codes and in customIds comes from the same callback.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<String> customIds = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Starts the location server once, before any test in the class, for the keyword, nearby
        // and district fences.
        StandIn.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = new GeoFenceManger(app);
        // The fence list passed to the callback is ignored; the tests read fences through
        // getAllGeoFence instead.
        manager.setGeoFenceListener((fences, errorCode, customId) -> {
            codes.add(errorCode);
            customIds.add(customId);
        });
    }

    /**
     * Builds a location with only latitude, longitude and time set; each test passes increasing
     * times.
     */
    private static CmccLocation fix(double lat, double lon, long time) {
        CmccLocation location = new CmccLocation();
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        return location;
    }

    private int broadcasts() {
        // The count is cumulative on the application, so tests take a "before" value and assert on
        // the difference.
        return shadowOf(app).getBroadcastIntents().size();
    }

    @Test
    public void roundFenceBroadcastsOnEnteringAndLeavingOnly() {
        manager.setActivateAction(3); // in + out: one fence per action
        manager.addRoundGeoFence(new DPoint(38.914, 121.614), 500f, "office");
        // Idling lets queued main-looper work run before the callback lists are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0), codes);
        assertEquals("office", customIds.get(0));
        // With action 3, a single add call yields two fences.
        assertEquals(2, manager.getAllGeoFence().size());

        // The singleton handler is used later to test one fence directly, bypassing the manager.
        GeoFenceHandler handler = GeoFenceHandler.instance();
        int before = broadcasts();
        // 0.0005° of latitude is about 55 m and 0.0005° of longitude at 38.9° is about 39 m,
        // giving roughly 68 m, well inside 500 m.
        manager.onLocationChanged(fix(38.9145, 121.6145, 1000)); // ~70 m from the centre: enter
        assertEquals(before + 1, broadcasts());
        manager.onLocationChanged(fix(38.914, 121.614, 2000));   // still inside: nothing new
        assertEquals(before + 1, broadcasts());
        manager.onLocationChanged(fix(38.95, 121.614, 3000));    // 4 km away: leave
        assertEquals(before + 2, broadcasts());
        assertEquals(GeoFence.STATUS_OUT, manager.getAllGeoFence().get(0).getStatus());

        // A disabled fence is not checked at all.
        GeoFence in = manager.getAllGeoFence().get(0);
        // Disabled, the fence's status stays OUT even for a location at its centre.
        manager.setGeoFenceAble(in.getFenceId(), false);
        handler.handleNormalGeoFence(fix(38.914, 121.614, 4000), in);
        assertEquals(GeoFence.STATUS_OUT, in.getStatus());
    }

    @Test
    public void eachFenceBroadcastsItsOwnCustomId() {
        manager.addRoundGeoFence(new DPoint(38.914, 121.614), 500f, "office");
        // The two centres are 0.036° of latitude apart, about 4 km, so a location at one centre is
        // far outside the other's 500 m.
        manager.addRoundGeoFence(new DPoint(38.95, 121.614), 500f, "depot");
        shadowOf(Looper.getMainLooper()).idle();
        int before = broadcasts();
        manager.onLocationChanged(fix(38.914, 121.614, 1000)); // inside the first fence only
        assertEquals(before + 1, broadcasts());
        // The first broadcast after "before" belongs to the fence that was entered, and its
        // "customId" extra names that fence.
        assertEquals("office", shadowOf(app).getBroadcastIntents().get(before).getStringExtra("customId"));
    }

    @Test
    public void polygonFenceUsesThePolygonNotADistance() {
        // A square of 0.02° a side, roughly 2.2 km north to south and 1.7 km east to west.
        List<DPoint> square = Arrays.asList(new DPoint(38.90, 121.60), new DPoint(38.90, 121.62),
                new DPoint(38.92, 121.62), new DPoint(38.92, 121.60));
        manager.addPolygonGeoFence(square, "yard");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0), codes);
        GeoFence fence = manager.getAllGeoFence().get(0);
        assertEquals(1, fence.getType());

        int before = broadcasts();
        manager.onLocationChanged(fix(38.925, 121.61, 1000)); // just north of the square
        assertEquals(GeoFence.STATUS_OUT, fence.getStatus());
        manager.onLocationChanged(fix(38.91, 121.61, 2000));  // inside
        assertEquals(GeoFence.STATUS_IN, fence.getStatus());
        // Only entering the square broadcasts; the first location, north of the square, left it
        // OUT without a new broadcast.
        assertEquals(before + 1, broadcasts());
    }

    @Test
    public void invalidFencesReportTheirErrorCodesAndAddNothing() {
        manager.addRoundGeoFence(new DPoint(38.914, 121.614), 0f, "zero");   // radius 0
        manager.addRoundGeoFence(new DPoint(Double.NaN, 121.614), 100f, "nan"); // no latitude
        manager.addPolygonGeoFence(new ArrayList<>(), "empty");              // no points
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, codes.size());
        // The codes are looked up by custom id, so the test does not depend on the order in which
        // the failures are reported.
        assertEquals(Integer.valueOf(5), codes.get(customIds.indexOf("zero")));
        assertEquals(Integer.valueOf(16), codes.get(customIds.indexOf("nan")));
        assertEquals(Integer.valueOf(16), codes.get(customIds.indexOf("empty")));
        assertEquals(0, manager.getAllGeoFence().size());
    }

    @Test
    public void zeroRadiusAfterAnotherFenceReportsOnlyItsError() {
        manager.addRoundGeoFence(new DPoint(38.914, 121.614), 500f, "office");
        manager.addRoundGeoFence(new DPoint(38.95, 121.614), 0f, "zero");
        shadowOf(Looper.getMainLooper()).idle();
        // Callbacks come in call order: the valid fence first, then the zero-radius error, and
        // only the valid fence is stored.
        assertEquals(Arrays.asList(0, 5), codes);
        assertEquals(Arrays.asList("office", "zero"), customIds);
        assertEquals(1, manager.getAllGeoFence().size());
    }

    @Test
    public void keywordThenNearbyFencesEachReportUnderTheirOwnId() {
        manager.addKeywordGeoFence("医院", "090000", "盘锦市", 2, "hospitals");
        // The server answers asynchronously, so the test polls until the first callback arrives.
        Await.until(() -> codes.size() == 1);
        assertEquals("hospitals", customIds.get(0));
        assertEquals(2, manager.getAllGeoFence().size()); // three in the city, a page of two

        manager.addNearbyGeoFence("医院", "090000", new DPoint(41.124, 122.07), 1000f, 10, "near");
        Await.until(() -> codes.size() == 2);
        assertEquals(Arrays.asList(0, 0), codes);
        assertEquals("near", customIds.get(1));
        List<GeoFence> near = manager.getAllGeoFence();
        // Nearby fences are appended after the keyword fences, so indexes 2 and 3 are the new
        // ones.
        assertEquals(4, near.size()); // the keyword fences stay; the city's third hospital is 7 km away
        assertEquals("盘锦市中心医院", near.get(2).getPoiItem().getPoiName());
        assertEquals("near", near.get(2).getCustomId());
        // About 55 m north and 42 m east of the hospital, roughly 70 m, which is inside its 1000
        // m.
        manager.onLocationChanged(fix(41.1245, 122.0705, 1000)); // 70 m from it, inside its 1000 m
        assertEquals(GeoFence.STATUS_IN, near.get(2).getStatus());
    }

    @Test
    public void districtItemKeepsItsBoundaryThroughAParcel() {
        DistrictItem item = new DistrictItem().setDistrictName("兴隆台区")
                .setPolyline(Arrays.asList(new DPoint(41.1, 122.0), new DPoint(41.2, 122.1)));
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts from the first value written.
        parcel.setDataPosition(0);
        DistrictItem back = DistrictItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, back.getPolyline().size());
        assertEquals(122.1, back.getPolyline().get(1).getLongitude(), 1e-9);
    }

    @Test
    public void districtFenceFollowsTheDistrictBoundary() {
        manager.addDistrictGeoFence("兴隆台区", "district");
        Await.until(() -> codes.size() == 1);
        assertEquals(Arrays.asList(0), codes);
        assertEquals("district", customIds.get(0));
        // A district add stores a round fence at the centre first (index 0), then the boundary
        // polygon (index 1).
        GeoFence boundary = manager.getAllGeoFence().get(1); // after the round fence at its centre
        assertEquals(1, boundary.getType());
        assertEquals("district", boundary.getCustomId());
        manager.onLocationChanged(fix(41.15, 122.11, 1000)); // inside the boundary, 5 km from the centre
        assertEquals(GeoFence.STATUS_IN, boundary.getStatus());

        manager.addDistrictGeoFence("无此区", "none"); // no such district: code 1
        Await.until(() -> codes.size() == 2);
        // The failed district adds a second callback, so its code and id sit at index 1.
        assertEquals(Integer.valueOf(1), codes.get(1));
        assertEquals("none", customIds.get(1));
    }
}
