/*
 * Places a marker for each patrol point passed in "patrols" and one for the user's position from
 * "lat" and "lng", then centres the camera on the user at zoom 14. Names from "names" are matched
 * to points by index and listed one per line in namesTv. The MapView follows the base activity's
 * page lifecycle hooks.
 */
package com.caldedex.android.daliandong.functions.patrol.location;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import android.widget.TextView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.obnofen.api.maps.CameraUpdateFactory;
import com.obnofen.api.maps.MapView;
import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * The patrol points ("patrols", named by "names") and the user's place ("lat", "lng") on the map.
 */
public class MapTileActivity extends BaseTileActivity<ViewModel> {

    private MapView mapView;

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_tile;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("巡查点");
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        mapView = findViewById(R.id.mapView);
        // The MapView must be created with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);
        ArrayList<LatLng> patrols = getIntent().getParcelableArrayListExtra("patrols");
        ArrayList<String> names = getIntent().getStringArrayListExtra("names");
        StringBuilder text = new StringBuilder();
        if (patrols != null) {
            for (int i = 0; i < patrols.size(); i++) {
                mapView.getMap().addMarker(new MarkerOptions().position(patrols.get(i)));
                // Extra names beyond the points list are ignored and missing names are skipped.
                // With 3 points and 2 names, for example, the text has 2 lines.
                if (names != null && i < names.size()) {
                    text.append(names.get(i)).append('\n');
                }
            }
        }
        ((TextView) findViewById(R.id.namesTv)).setText(text.toString().trim());
        // Missing position extras default to 0, 0, and the camera then centres there.
        LatLng me = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        mapView.getMap().addMarker(new MarkerOptions().position(me));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(me, 14));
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
