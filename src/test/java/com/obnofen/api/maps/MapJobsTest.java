/*
 * Robolectric tests exercise a map SDK through its public and internal classes. They cover earth
 * distance and area, Parcel round trips of LatLng lists and map requests, and markers, circles and
 * polylines on a map. They also cover location fixes, arrow color bytes, the traffic setting, auth
 * text and network type detection. Tests that need a live map build a bare Activity and call
 * MapView.onCreate before using KMapView; startedMap wraps that sequence. The field and infoViews
 * helpers reach private state by reflection. Two tests reset process-wide singletons so earlier
 * tests cannot decide their result.
 */
package com.obnofen.api.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;

import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.Marker;
import com.obnofen.api.maps.model.MarkerOptions;
import com.obnofen.api.maps.model.Polyline;
import com.obnofen.api.maps.model.PolylineOptions;
import com.obnofen.internal.driver.broadcastReceiver.NetWorkMonitorReceiver;
import com.obnofen.internal.mapcore.KHttpData;
import com.obnofen.internal.mapcore.KInt;
import com.obnofen.internal.mapcore.KRECOLOR;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.mapcore.MapOverLayShapeNavigateArrow;
import com.obnofen.internal.maps.KLocationSource;
import com.obnofen.internal.maps.KMap;
import com.obnofen.internal.maps.KMapInitializer;
import com.obnofen.internal.maps.KMapView;
import com.obnofen.internal.maps.model.KCircleOptions;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KMarkerOptions;
import com.obnofen.internal.services.rtic.RTICThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/** The map SDK jobs its callers use: distance, LatLng lists through an Intent, a map view with markers. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * 2π·6378137/360 gives the 111319.49 m per degree used here, checked within 0.5 m; the area of
     * a 1° by 1° box at the equator is about 1.239e10 m², checked within 2e5 m².
     */
    @Test
    public void lineDistanceAndAreaAreMetresOnTheEarth() {
        // One degree of latitude on the equatorial radius 6378137 m is 111319.49 m.
        assertEquals(111319.49, MapUtils.calculateLineDistance(new LatLng(0, 0), new LatLng(1, 0)), 0.5);
        // A patrol point at the inspector's own position is 0 m away (the 50 m "patrolled" rule).
        assertEquals(0f, MapUtils.calculateLineDistance(new LatLng(38.91, 121.6), new LatLng(38.91, 121.6)), 0f);
        // The two points span a rectangle; its sides are measured along the first point's meridian and parallel.
        assertEquals(111319.49 * 111319.49, MapUtils.calculateArea(new LatLng(0, 0), new LatLng(1, 1)), 2e5);
    }

    @Test
    public void latLngListSurvivesAnIntentParcel() {
        // One point has a negative latitude and a different hemisphere, so signs also survive the
        // round trip.
        ArrayList<LatLng> patrols = new ArrayList<>();
        patrols.add(new LatLng(38.914, 121.614));
        patrols.add(new LatLng(-33.5, 151.25));
        Intent intent = new Intent().putParcelableArrayListExtra("patrols", patrols);

        // Writing and reading back a Parcel is what an Intent goes through between components;
        // setDataPosition(0) is needed to read from the start.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras are unparcelled on first access with this loader, which must be able to load
        // LatLng.
        received.setExtrasClassLoader(LatLng.class.getClassLoader());

        ArrayList<LatLng> back = received.getParcelableArrayListExtra("patrols");
        // List equality compares elements with LatLng.equals, so positions must come back by
        // value.
        assertEquals(patrols, back);
    }

    @Test
    public void mapRequestWithItsAreaSurvivesAParcel() {
        KHttpData request = new KHttpData();
        // Type, level and all four rect edges are set so the equality below checks each of them
        // after the trip.
        request.m_data_type = KHttpData.REQ_OVERLAY_TILE;
        request.m_iLevel = 15;
        request.m_Rect.iLeft = 100;
        request.m_Rect.iTop = 200;
        request.m_Rect.iRight = 300;
        request.m_Rect.iBottom = 400;

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        KHttpData received = KHttpData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(request, received);
    }

    @Test
    public void mapViewInAnActivityAddsAndRemovesMarkers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view's lifecycle calls mirror the activity's: onCreate and onResume before use,
        // onPause and onDestroy after.
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView);
        mapView.onCreate(null);
        mapView.onResume();

        Map map = mapView.getMap();
        assertNotNull(map.getUiSettings());
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(38.914, 121.614)).title("巡查点"));
        assertEquals(38.914, marker.getPosition().latitude, 1e-4);
        assertEquals(121.614, marker.getPosition().longitude, 1e-4);

        marker.remove();
        // A removed marker reports no position.
        assertNull(marker.getPosition());
        mapView.onPause();
        mapView.onDestroy();
    }

    @Test
    public void markerRemovedWhileItDrops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MapView(activity).onCreate(null); // starts the engine
        // Remove follows the drop request at once, while its animation would still run; the test
        // passes if nothing throws.
        new KMapView(activity).getMap().addMarker(new KMarkerOptions()
                .position(new KLatLng(38.914, 121.614)).setAnimatesDrop(true)).remove(); // cancels the drop
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static List<?> infoViews(KMap map) throws Exception {
        Method m = KMap.class.getDeclaredMethod("getInfoViews");
        m.setAccessible(true);
        return (List<?>) m.invoke(map);
    }

    private static KMap startedMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MapView(activity).onCreate(null); // starts the engine
        return new KMapView(activity).getMap();
    }

    @Test
    public void markersAddedTogetherCanBeRemoved() throws Exception {
        KMap map = startedMap();
        ArrayList<KMarkerOptions> options = new ArrayList<>();
        options.add(new KMarkerOptions().position(new KLatLng(38.914, 121.614)));
        // Removing the only marker of a batch must also drop its entry from the map's info views.
        map.addMarkers(options, false).get(0).remove();
        assertTrue(infoViews(map).isEmpty());
    }

    @Test
    public void clearTakesShapesOffTheEngine() throws Exception {
        KMap map = startedMap();
        Object circle = map.addCircle(new KCircleOptions().center(new KLatLng(38.914, 121.614)).radius(50));
        map.clear();
        // Walks map, then mapGLSurfaceView, then renderer to the engine's removal queue, which
        // must hold the circle after clear.
        assertTrue(((Collection<?>) field(field(field(map, "mapGLSurfaceView"), "renderer"), "m_qRemoveOverlay")).contains(circle));
    }

    @Test
    public void clearReleasesMarkerViews() throws Exception {
        KMap map = startedMap();
        map.addMarker(new KMarkerOptions().position(new KLatLng(38.914, 121.614)));
        // Adding one marker gives one InfoView, read before clear empties the list.
        KMap.InfoView view = (KMap.InfoView) infoViews(map).get(0);
        map.clear();
        assertNull(view.marker); // released: no icon timer left running
    }

    @Test
    public void coarseFirstFixLeavesTheRecentreForAFinerOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MapView(activity).onCreate(null);
        KMapView view = new KMapView(activity);
        // A one-slot array lets the anonymous source hand back the listener given to activate; the
        // fixes below need it set.
        KLocationSource.OnLocationChangedListener[] target = new KLocationSource.OnLocationChangedListener[1];
        view.getMap().setLocationSource(new KLocationSource() {
            public void activate(OnLocationChangedListener l) { target[0] = l; }
            public void deactivate() { }
        });
        // An 800 m fix, above 500, leaves m_bNeedLocaleOnce true so the map still waits to
        // recentre; the 20 m fix that follows sets it false.
        for (float accuracy : new float[] {800, 20}) {
            Location fix = new Location("gps");
            fix.setLatitude(38.914);
            fix.setLongitude(121.614);
            fix.setAccuracy(accuracy);
            target[0].onLocationChanged(fix);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(accuracy > 500, field(view.widgetView, "m_bNeedLocaleOnce"));
        }
    }

    @Test
    public void arrowColorsComeBackFromItsBytes() throws Exception {
        MapOverLayShapeNavigateArrow arrow = new MapOverLayShapeNavigateArrow(), back = new MapOverLayShapeNavigateArrow();
        arrow.m_v_points = new Vector<>();
        arrow.m_topColor = new KRECOLOR(255, 0, 0);
        arrow.m_sideColor = new KRECOLOR(0, 0, 255);
        // The receiving arrow gets empty colors so Derialize has objects to fill.
        back.m_topColor = new KRECOLOR();
        back.m_sideColor = new KRECOLOR();
        Method out = arrow.getClass().getDeclaredMethod("Serialize", byte[].class, KInt.class);
        Method in = arrow.getClass().getDeclaredMethod("Derialize", byte[].class, KInt.class);
        out.setAccessible(true);
        in.setAccessible(true);
        // Serialize writes into a 61-byte buffer from offset 0 and returns it; Derialize reads it
        // back from offset 0 into back.
        in.invoke(back, out.invoke(arrow, new byte[61], new KInt(0)), new KInt(0));
        assertEquals(255, back.m_topColor.r);
        assertEquals(255, back.m_sideColor.b);
    }

    @Test
    public void trafficThreadTakesTheEnginesSetting() throws Exception {
        // Clearing the static m_this makes GetInstance build a new instance, which reads the
        // setting now.
        Field instance = RTICThread.class.getDeclaredField("m_this");
        instance.setAccessible(true);
        instance.set(null, null);
        // The stand-in engine answers zeros: traffic off.
        assertFalse(RTICThread.GetInstance().GetRTICUse());
    }

    @Test
    public void polylineTellsWhetherItsNameIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        mapView.onCreate(null);
        Polyline line = mapView.getMap().addPolyline(new PolylineOptions().setLineName("巡查路线")
                .setLineNameVisible(true).add(new LatLng(38.914, 121.614), new LatLng(38.92, 121.62)));
        assertTrue(line.getLineNameVisible());
        line.setLineNameVisible(false);
        assertFalse(line.getLineNameVisible());
        mapView.onDestroy();
    }

    @Test
    public void authInfoInChineseReachesTheEngine() {
        // Three UTF-8 bytes a character: the buffer must hold the encoded text, not two bytes a char.
        MapCore.setAuthInfo("用户已同意隐私政策");
    }

    @Test
    public void wifiOnlyDeviceStartsTheMapAndIsSeenOnWifi() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A wifi-only tablet has no mobile network type at all.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry makes the shadow report no such network type.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The engine starts once per process: make this map view the first one, as on a fresh start.
        Field started = KMapInitializer.class.getDeclaredField("isInitialized");
        started.setAccessible(true);
        // The flag lives on the singleton instance, so it is cleared there with setBoolean.
        started.setBoolean(KMapInitializer.getInstance(), false);

        MapView mapView = new MapView(activity);
        assertNotNull(mapView.getMap().getUiSettings());
        // The receiver is called directly with the connectivity action and stores the detected
        // type in the static NetType.
        new NetWorkMonitorReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(NetWorkMonitorReceiver.NET_TYPE.wifi, NetWorkMonitorReceiver.NetType);
    }
}
