/*
 * Finds an address for the place being reported. onCreate builds a Location from position() and,
 * when the platform has a geocoder, resolves it on a worker thread; the first match is posted back
 * to show(), which fills the fields. The address text box stays editable. The confirm button
 * returns its trimmed text together with the street held in the street field.
 */
package com.raltaro.wisdomcity.ui.activity.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Picks the place of a report or event: the device's position (the app's last fix in
 * PublicVariable, else the system's last known location) is turned into an address by the
 * system geocoder; the user may correct it. Returns "address" and "street" (the address's
 * sub-locality) with RESULT_OK.
 */
public class MapLocationActivity extends BaseActivity {
    private EditText etAddress;
    private TextView tvStreet;
    /**
     * Starts empty, so confirming before the geocoder answers, or when it finds nothing, returns
     * "" as the street.
     */
    private String street = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("选择位置");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        etAddress = findViewById(R.id.etAddress);
        tvStreet = findViewById(R.id.tvStreet);
        findViewById(R.id.btnSure).setOnClickListener(this);
        // A null position, or a device without a geocoder, skips the lookup and leaves the address
        // for the user to type.
        Location here = position();
        if (here != null && Geocoder.isPresent()) {
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.CHINA);
            // getFromLocation blocks on network I/O, so it runs on its own thread. Asking for one
            // result means only the closest match is used.
            new Thread(() -> {
                try {
                    List<Address> found = geocoder.getFromLocation(here.getLatitude(), here.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        // The views may only be touched on the main thread, so the result is
                        // handed back through runOnUiThread.
                        runOnUiThread(() -> show(found.get(0)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    private void show(Address a) {
        StringBuilder line = new StringBuilder();
        // The address lines are joined with no separator, from index 0 up to and including
        // getMaxAddressLineIndex.
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            line.append(a.getAddressLine(i));
        }
        street = a.getSubLocality() == null ? "" : a.getSubLocality();
        // The lookup only fills an empty box, so text the user typed before the result arrived is
        // not overwritten.
        if (TextUtils.isEmpty(etAddress.getText())) {
            etAddress.setText(line);
        }
        tvStreet.setText(street);
    }

    /**
     * Prefers the app's stored fix. Double.parseDouble throws NullPointerException for a null
     * value and NumberFormatException for unparsable text, and both are RuntimeExceptions, so
     * either case falls back to the system's last known location.
     */
    @SuppressLint("MissingPermission")
    private Location position() {
        try {
            Location l = new Location("app");
            l.setLatitude(Double.parseDouble(PublicVariable.latitude));
            l.setLongitude(Double.parseDouble(PublicVariable.longitude));
            return l;
        } catch (RuntimeException noFix) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                // Tries each enabled provider in the order the system lists them and returns the
                // first non-null last-known fix. Missing location permission or no cached fix
                // gives null.
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null) return l;
                }
            } catch (SecurityException denied) {
                return null;
            }
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSure) {
            Intent data = new Intent();
            data.putExtra("address", etAddress.getText().toString().trim());
            data.putExtra("street", street);
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onClick(v);
        }
    }
}
