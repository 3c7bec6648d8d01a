/*
 * Runs a whole patrol recording: starting it, feeding GPS fixes, checking near items, uploading
 * the track, and finishing and saving the patrol. setUp swaps RxJava's computation scheduler for a
 * TestScheduler, so timed work runs only when the test moves the clock; tearDown restores the
 * default schedulers. fix feeds one location through the shadow location manager and idles the
 * looper so listeners receive it. The track is read back from PatrolTrackBackend and the saved
 * patrol from DaliandongPatrol.
 */
package com.caldedex.android.daliandong.functions.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.GridSessionSteps;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.patrol.record.PatrolRecordTileActivity;
import com.caldedex.android.daliandong.functions.patrol.service.SingASongService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.DaliandongPatrol;
import stubs.server.PatrolTrackBackend;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class PatrolRecordTest {

    /**
     * Any Rx timer on the computation scheduler waits until the test calls triggerActions or
     * advanceTimeBy on this clock.
     */
    private final TestScheduler clock = new TestScheduler();
    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        GridSessionSteps.reset();
        GridSessionSteps.allowDevice();
        // The handler is installed before any screen opens, so the patrol code picks up the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    /** The location manager the module's location client uses (set up with its first context). */
    static ShadowLocationManager gps() {
        // The location manager is taken from the app context and enabled for GPS so that simulated
        // fixes are delivered.
        ShadowLocationManager gps = shadowOf((LocationManager) ContextHelper.getAppContext()
                .getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return gps;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Each fix carries a 5 m accuracy and current wall and elapsed-realtime times.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps.simulateLocation(l);
        GridSessionSteps.idle();
    }

    /** A patrol fed two fixes checks the item within 50 m, uploads its track and is saved at the end. */
    @Test
    public void patrolChecksTheNearItemAndUploadsTheTrack() {
        MainTileActivity main = GridSessionSteps.signIn();
        gps = gps();
        PatrolRecordTileActivity patrol = GridSessionSteps.tile(main, "巡查登记", PatrolRecordTileActivity.class);
        patrol.onWindowFocusChanged(true);
        RecyclerView items = patrol.findViewById(R.id.listView);
        Await.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);

        GridSessionSteps.click(patrol, R.id.tv_start);
        // Starting the patrol starts SingASongService, checked by the class name of the started
        // service.
        assertEquals(SingASongService.class.getName(), shadowOf(patrol).getNextStartedService().getComponent().getClassName());
        // triggerActions runs the work due now without moving the clock.
        clock.triggerActions();
        // The two fixes differ by 0.0003° of latitude (about 33 m) and 0.0001° of longitude (about
        // 9 m at this latitude), roughly 34 m apart. That is why the saved distance must exceed
        // 30.
        fix(38.9103, 121.6101);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        fix(38.9106, 121.6102);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);

        // Only the first item is within 50 m of the fixes, so only its box gets checked.
        Await.until(() -> ((CheckBox) GridSessionSteps.row(items, 0).findViewById(R.id.cb)).isChecked());
        assertFalse(((CheckBox) GridSessionSteps.row(items, 1).findViewById(R.id.cb)).isChecked());
        // reduce keeps the last upload at the second fix; its lastlatitude must be the first fix's
        // latitude.
        Await.until(() -> PatrolTrackBackend.track().stream().anyMatch(p -> p.get("latitude").getAsDouble() == 38.9106));
        JsonObject last = PatrolTrackBackend.track().stream()
                .filter(p -> p.get("latitude").getAsDouble() == 38.9106).reduce((a, b) -> b).get();
        assertEquals(38.9103, last.get("lastlatitude").getAsDouble(), 1e-9);
        assertEquals("U1", last.get("userId").getAsString());

        GridSessionSteps.click(patrol, R.id.tv_finish);
        // The start button being enabled again marks the finish as done.
        Await.until(() -> patrol.findViewById(R.id.tv_start).isEnabled());
        List<JsonObject> saved = DaliandongPatrol.patrols();
        // The newest saved patrol stores isNormal "0" for the checked first item and "1" for the
        // unchecked second.
        JsonObject done = saved.get(saved.size() - 1);
        assertTrue(done.get("distance").getAsDouble() > 30);
        assertEquals("0", done.getAsJsonArray("items").get(0).getAsJsonObject().get("isNormal").getAsString());
        assertEquals("1", done.getAsJsonArray("items").get(1).getAsJsonObject().get("isNormal").getAsString());

        int points = PatrolTrackBackend.track().size();
        // Moving the clock 30 s after finishing must add no track points, showing the upload timer
        // has stopped.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals("no uploads once the patrol is finished", points, PatrolTrackBackend.track().size());
    }
}
