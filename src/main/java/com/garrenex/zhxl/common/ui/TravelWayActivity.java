package com.garrenex.zhxl.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;

/**
 * 交通出行: the travel home the host's travel tile opens (no extras). It locates the user once and
 * leads to route planning (SelectLineActivity, with the city label) and to the line search
 * (SearchLineListActivity, with the city label and the user's coordinates).
 */
public class TravelWayActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    private TextView mTvLocation;
    private AMapLocationClient mLocationClient;
    /**
     * The user's position; 0 until a location fix arrives.
     */
    private double lat = 0;
    /**
     * These stay 0 if the fix fails or the user taps "line" before the fix arrives.
     * SearchLineListActivity then receives 0, 0.
     */
    private double lon = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_travel_way;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvLocation = findViewById(R.id.tv_location);
        // The city the route and POI searches are made in (SelectLocationActivity searches "盘锦").
        mTvLocation.setText("盘锦");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_route).setOnClickListener(this);
        findViewById(R.id.ll_line).setOnClickListener(this);

        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client delivers one fix and stops, so later movement does not update lat and lon.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A failed fix is only logged and keeps the previous coordinates. A null location changes
        // nothing.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        } else if (location != null) {
            Log.e("errorInfo", location.getErrorInfo());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_route) {
            Intent intent = new Intent(this, SelectLineActivity.class);
            // Route planning gets only the city label, never the coordinates.
            intent.putExtra("location", mTvLocation.getText().toString());
            startActivity(intent);
        } else if (id == R.id.ll_line) {
            Intent intent = new Intent(this, SearchLineListActivity.class);
            intent.putExtra("location", mTvLocation.getText().toString());
            intent.putExtra("lat", lat);
            intent.putExtra("lon", lon);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released here. Because it locates only once, it has nothing else to stop.
        mLocationClient.onDestroy();
    }
}
