/*
 * Tests patrol item management, the patrol history search and the patrol map against the
 * DaliandongPatrol server records. Each test signs in and opens a tile by its label. Dialogs are
 * driven through ShadowDialog.getLatestDialog. Screens started for a result are built by hand, and
 * their result is passed back with receiveResult. stored looks an item up in the server's records
 * by name, so tests can check what was saved or deleted.
 */
package com.caldedex.android.daliandong.functions.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSessionSteps;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.functions.patrol.location.MapTileActivity;
import com.caldedex.android.daliandong.functions.patrol.manager.PatrolManagerTileActivity;
import com.caldedex.android.daliandong.functions.patrol.manager.PatrolSearchTileActivity;
import com.caldedex.android.daliandong.functions.patrol.record.PatrolRecordTileActivity;
import com.caldedex.android.daliandong.widget.SelectableListDialog;
import com.google.gson.JsonObject;
import com.obnofen.api.maps.Map;
import com.obnofen.api.maps.MapView;
import com.obnofen.api.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.DaliandongPatrol;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class PatrolItemsTest {

    @Before
    public void setUp() {
        GridSessionSteps.reset();
        GridSessionSteps.allowDevice();
    }

    /**
     * Scans the server's rows by inspectoritemname and returns the first match, or null when none
     * matches; the deletion check relies on that null.
     */
    private static JsonObject stored(String name) {
        for (JsonObject row : DaliandongPatrol.patrolItems()) {
            if (name.equals(row.get("inspectoritemname").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** An item picked from the catalogue is added at the point tapped on the map, then deleted. */
    @Test
    public void addAnItemAtAPointAndDeleteIt() {
        MainTileActivity main = GridSessionSteps.signIn();
        PatrolManagerTileActivity manager = GridSessionSteps.tile(main, "巡查项管理", PatrolManagerTileActivity.class);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // The server starts with two patrol items.
        Await.until(() -> list.getAdapter().getItemCount() == 2);

        GridSessionSteps.click(manager, R.id.addPatrolTv);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog catalogue = ShadowDialog.getLatestDialog();
        // The third catalogue row is picked, and confirming opens the location picker for that
        // item.
        GridSessionSteps.row(catalogue.findViewById(R.id.rv), 2).performClick();
        catalogue.findViewById(R.id.btn_confirm).performClick();
        GridSessionSteps.idle();

        // The picker was only started for a result, so it is built from the peeked intent.
        Intent toMap = shadowOf(manager).peekNextStartedActivityForResult().intent;
        AcquireLocationTileActivity picker = Robolectric.buildActivity(AcquireLocationTileActivity.class, toMap).setup().get();
        Map map = ((MapView) picker.findViewById(R.id.mapView)).getMap();
        // A map tap cannot be simulated, so the map's click listener is read from its private
        // field and called directly with the point.
        ReflectionHelpers.<Map.OnMapClickListener>getField(map, "mOnMapClickListener").onMapClick(new LatLng(38.92, 121.62));
        GridSessionSteps.click(picker, R.id.commitTv);
        // The picker's result intent is delivered back to the manager, which then saves the item,
        // making three.
        shadowOf(manager).receiveResult(toMap, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        JsonObject added = stored("农贸市场");
        // The stored coordinates must equal the tapped point within 1e-9, and the new row shows
        // the latitude as text.
        assertEquals(38.92, added.get("itemLat").getAsDouble(), 1e-9);
        assertEquals(121.62, added.get("itemLng").getAsDouble(), 1e-9);
        assertEquals("38.92", ((TextView) GridSessionSteps.row(list, 2).findViewById(R.id.tv_lat)).getText().toString());

        // Deleting the third row returns the list to two items and removes the record from the
        // server.
        GridSessionSteps.row(list, 2).findViewById(R.id.tv_delete).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, stored("农贸市场"));
    }

    /** Confirming the catalogue without a pick takes its first item, as the other pick lists do. */
    @Test
    public void confirmingTheCatalogueUnpickedTakesTheFirstItem() {
        MainTileActivity main = GridSessionSteps.signIn();
        PatrolManagerTileActivity manager = GridSessionSteps.tile(main, "巡查项管理", PatrolManagerTileActivity.class);
        GridSessionSteps.click(manager, R.id.addPatrolTv);
        // The dialog is awaited by type, so an earlier dialog cannot be taken for the catalogue.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof SelectableListDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        GridSessionSteps.idle();
        // With no row picked, the started picker's title is the first catalogue item's name.
        assertEquals("兴隆广场", shadowOf(manager).peekNextStartedActivityForResult().intent.getStringExtra("title"));
    }

    /** Taps the date and sets it in the picker that opens. */
    private static void pickDate(PatrolSearchTileActivity search, int year, int month, int day) {
        // Tapping the date field opens a DatePickerDialog. Its month argument is zero-based, so 0
        // means the first month.
        GridSessionSteps.click(search, R.id.dateEt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridSessionSteps.idle();
    }

    /** The patrols of a day picked in the date picker show their times, distance and number of items; a day without any shows the blank page. */
    @Test
    public void patrolHistoryOfADay() {
        MainTileActivity main = GridSessionSteps.signIn();
        PatrolSearchTileActivity search = GridSessionSteps.tile(main, "巡查情况查询", PatrolSearchTileActivity.class);
        pickDate(search, 2026, 0, 5);
        GridSessionSteps.click(search, R.id.searchTv);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The chosen day has one patrol on the server, with 1200 in its distance text and 2 in its
        // item count.
        Await.until(() -> list.getAdapter().getItemCount() == 1
                && ((TextView) GridSessionSteps.row(list, 0).findViewById(R.id.tv_dintance)).getText().toString().contains("1200"));
        assertTrue(((TextView) GridSessionSteps.row(list, 0).findViewById(R.id.tv_frequency)).getText().toString().contains("2"));

        // The next day has no patrols, so the list empties and the blank layout is shown instead.
        pickDate(search, 2026, 0, 6);
        GridSessionSteps.click(search, R.id.searchTv);
        GridSessionSteps.idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.blankLayout).getVisibility());
    }

    /** The map of the patrol shows its points by name from the current place. */
    @Test
    public void patrolPointsOnTheMap() {
        MainTileActivity main = GridSessionSteps.signIn();
        PatrolRecordTileActivity patrol = GridSessionSteps.tile(main, "巡查登记", PatrolRecordTileActivity.class);
        // The screen is given window focus by hand before its two items are awaited.
        patrol.onWindowFocusChanged(true);
        RecyclerView items = patrol.findViewById(R.id.listView);
        Await.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        // PatrolRecordTest.gps enables location and the GPS provider, then the current place is
        // fed in as a fix.
        ShadowLocationManager gps = PatrolRecordTest.gps();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.915);
        here.setLongitude(121.615);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);
        // The edit image opens the map screen, which receives the current latitude as an extra.
        GridSessionSteps.click(patrol, R.id.editImg);
        GridSessionSteps.idle();
        MapTileActivity map = GridSessionSteps.open(patrol, MapTileActivity.class);
        // Item names are listed one per line, in the order of the two items.
        assertEquals("兴隆广场\n文化公园", ((TextView) map.findViewById(R.id.namesTv)).getText().toString());
        assertEquals(38.915, map.getIntent().getDoubleExtra("lat", 0), 1e-9);
    }
}
