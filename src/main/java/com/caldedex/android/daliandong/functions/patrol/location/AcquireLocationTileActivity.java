/*
 * Shows a single marker on a map and, when editable, lets the user move it and return the point.
 * Callers start it with actionStart, which packs the options as extras and starts the screen for a
 * result. They read the answer with parseResultLatitude and parseResultLongitude. The lat and lng
 * fields hold the point currently marked: show sets them and the commit button returns them. The
 * MapView is driven through the base activity's create, resume, pause and destroy hooks.
 */
package com.caldedex.android.daliandong.functions.patrol.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.obnofen.api.maps.CameraUpdateFactory;
import com.obnofen.api.maps.MapView;
import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.MarkerOptions;

/**
 * A point on the map: shown at the given place and zoom; when editable, a tap on the map moves it
 * and "确定" hands it back (request code 0) as latitude and longitude.
 */
public class AcquireLocationTileActivity extends BaseTileActivity<ViewModel> {

    private static final String EXTRA_EDITABLE = "editable";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_LNG = "lng";
    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_ZOOM = "zoom";
    private static final String EXTRA_MODE = "mode";
    private static final String RESULT_LAT = "latitude";
    private static final String RESULT_LNG = "longitude";

    private MapView mapView;
    private TextView locationTv;
    private double lat;
    private double lng;

    /**
     * Starts with request code 0, which the caller's onActivityResult has to match.
     */
    public static void actionStart(Activity activity, boolean editable, String title, double lng, double lat,
                                   float zoom, int mode) {
        Intent intent = new Intent(activity, AcquireLocationTileActivity.class);
        intent.putExtra(EXTRA_EDITABLE, editable);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_LNG, lng);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_ZOOM, zoom);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, 0);
    }

    public static double parseResultLatitude(Intent data) {
        // A null Intent or a missing extra yields 0.
        return data == null ? 0 : data.getDoubleExtra(RESULT_LAT, 0);
    }

    public static double parseResultLongitude(Intent data) {
        return data == null ? 0 : data.getDoubleExtra(RESULT_LNG, 0);
    }

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acquire_location;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        boolean editable = intent.getBooleanExtra(EXTRA_EDITABLE, false);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // Missing extras fall back to 0, 0 and zoom 12; a missing title shows the default "选择坐标".
        lng = intent.getDoubleExtra(EXTRA_LNG, 0);
        lat = intent.getDoubleExtra(EXTRA_LAT, 0);
        float zoom = intent.getFloatExtra(EXTRA_ZOOM, 12);

        ((TextView) findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "选择坐标" : title);
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        locationTv = findViewById(R.id.locationTv);
        View commitTv = findViewById(R.id.commitTv);
        // Without editable the commit button is hidden and no map click listener is set, so the
        // screen only displays the point.
        commitTv.setVisibility(editable ? View.VISIBLE : View.GONE);
        commitTv.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(RESULT_LAT, lat);
            result.putExtra(RESULT_LNG, lng);
            setResult(RESULT_OK, result);
            finish();
        });

        mapView = findViewById(R.id.mapView);
        // The MapView needs onCreate with the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);
        if (editable) {
            mapView.getMap().setOnMapClickListener(latLng -> show(latLng.latitude, latLng.longitude));
        }
        // Marks the starting point, then moves the camera onto it at the requested zoom.
        show(lat, lng);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
    }

    private void show(double latitude, double longitude) {
        lat = latitude;
        lng = longitude;
        locationTv.setText("经度：" + longitude + "  纬度：" + latitude);
        // Clearing first keeps exactly one marker, so each tap replaces the previous one.
        mapView.getMap().clear();
        mapView.getMap().addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
    }

    @Override
    protected void onPageResume() {
        mapView.onResume();
    }

    @Override
    protected void onPagePause() {
        mapView.onPause();
    }

    @Override
    protected void onPageDestroy() {
        mapView.onDestroy();
    }
}
