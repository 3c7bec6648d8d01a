/*
 * Shows a map with a pin fixed at the screen center and reports the name of the nearest place
 * under it as the picked point. After the map loads, setUpMap starts a single high-accuracy
 * location fix that moves the camera to the user, and addMarkerInScreenCenter places the pin. Each
 * time the camera stops, the pin jumps and a one-item place search runs within 1000 m of the new
 * center. The first title found replaces the placeholder text, and the OK button returns that text
 * to the caller under the "point" extra.
 */
package com.garrenex.zhxl.common.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.caldedex.android.daliandong.utils.UiHelper;

import java.util.List;

public class SelectMapPointActivity extends BaseActivity implements AMapLocationListener,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    private final String TAG = SelectMapPointActivity.class.getSimpleName();
    @BindView(R2.id.map_view)
    MapView mMapView;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;
    @BindView(R2.id.location)
    TextView mLocation;
    //声明mAMapLocationOption对象
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    /**
     * Null until the map has loaded; startJumpAnimation checks for this.
     */
    private Marker mLocationMarker;
    private AMap mAMap;
    private UiSettings mUiSettings;

    private PoiSearch mPoiSearch;
    /**
     * Shared by every camera-stop search: empty keyword, first page only.
     */
    private PoiSearch.Query mQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // MapView must get onCreate with the saved state before getMap; the lifecycle methods
        // below forward resume, pause, save and destroy the same way.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Registered before the map loads, so a camera stop can reach onCameraChangeFinish before
        // the pin exists.
        mAMap.setOnCameraChangeListener(this);
        //设置地图加载完成监听事件
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                // The pin needs the loaded map's camera target and screen projection, so it waits
                // for this callback.
                setUpMap();
                addMarkerInScreenCenter();
            }
        });

        mLocation.setText(getIntent().getStringExtra("city")+"");

        mQuery = new PoiSearch.Query("", "", "0427");//第一个参数表示关键字，第二个参数表示poi类型，第三个参数表示区域编码
        // With a page size of 1, each search returns at most one item.
        mQuery.setPageSize(1);
        mQuery.setPageNum(0);// 设置查第一页
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        mTvEdit.setVisibility(View.GONE);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        mAMap.setMyLocationStyle(myLocationStyle);

        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);// 设置logo位置
        mUiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
        mUiSettings.setZoomControlsEnabled(false);// 缩放按钮

        // The client is created only after the map has loaded, which is why onDestroy checks it
        // for null.
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    // 添加一个事先定义好Marker在屏幕中，固定在View上，作为中心点Marker
    // 在地图移动中，动态改变它的经纬度属性，类似淘宝地图选址。
    private void addMarkerInScreenCenter() {
        // The camera target at this moment gives the screen pixel where the pin is placed.
        LatLng latLng = mAMap.getCameraPosition().target;
        Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
        // 在屏幕中心放一个固定marker
        mLocationMarker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_purple_pin)));
        // Positioning by pixels keeps the pin on that screen spot while the map pans under it, so
        // it marks the current center.
        mLocationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // A z index of 1.0 draws it above markers with a lower index.
        mLocationMarker.setZIndex(1.0f);

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Stopping covers a one-shot fix that is still pending when the screen closes.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation != null) {
            // A failed fix leaves the camera where it is.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                // Moving the camera to zoom level 15 ends in onCameraChangeFinish, which looks up
                // the place at the user's position.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15));
            }
        }
    }

    @OnClick({R2.id.iv_back, R2.id.tv_ok})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_ok) {
            Intent intent = new Intent(SelectMapPointActivity.this, SelectLocationActivity.class);
            // While a search is pending the view shows the placeholder, and then no "point" extra
            // is sent, so the caller reads null for it.
            if (!mTvLocation.getText().toString().equals("定位中...")) {
                intent.putExtra("point", mTvLocation.getText().toString());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if (i == R.id.iv_back) {
            finish();
        }
    }

    // 地图移动监控
    // 中心点Marker获取成功后 启动这个Marker跳动动画 在获取poi更新数据
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // 启动中心点Marker跳动动画
        startJumpAnimation();

        LatLng target = cameraPosition.target;
        LatLonPoint lp = new LatLonPoint(target.latitude, target.longitude);
        // The placeholder also tells onClick that no place name is available yet.
        mTvLocation.setText("定位中...");

        mPoiSearch = new PoiSearch(this, mQuery);
        mPoiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器

        // Searches a 1000-metre circle around the new center; the true flag asks for distance
        // sorting, so the single returned item is the nearest.
        mPoiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));

        // Quick successive camera stops each start a search, and whichever response arrives last
        // sets the text.
        mPoiSearch.searchPOIAsyn();// 开始搜索
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {

        //结果在这里 拿到poi返回的
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            // On an error code or an empty page the placeholder text stays.
            List<PoiItem> mPoiItems = poiResult.getPois();//取得第一页的poiitem数据，页数从数字0开始

            //这里只取第一个
            if (mPoiItems != null && !mPoiItems.isEmpty()) {
                PoiItem poiItem = mPoiItems.get(0);

                mTvLocation.setText(poiItem.getTitle());
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {
        if (mLocationMarker != null) {

            // The jump target is 125 dp above the pin on screen, converted back to map
            // coordinates.
            final LatLng latLng = mLocationMarker.getPosition();
            Point startPoint = mAMap.getProjection().toScreenLocation(latLng);
            startPoint.y -= UiHelper.dp2px(125, this);
            LatLng endLatLng = mAMap.getProjection().fromScreenLocation(startPoint);
            Animation animation = new TranslateAnimation(endLatLng);
            // The fraction rises from 0 to 0.5 at mid-time and falls back to 0, so the pin rises
            // half of the 125 dp, about 62 dp, and lands where it started; input 0.25 gives 0.5 -
            // 2 x 0.0625 = 0.375, and input 0.75 gives 0.5 - sqrt(0.1875), about 0.067.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 可以更改此计算公式跳跃高度等参数
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }

                }
            });
            // 整个移动所需要的时间
            animation.setDuration(600);
            // 设置动画
            mLocationMarker.setAnimation(animation);
            // 开始动画
            mLocationMarker.startAnimation();
        } else {
            // Reached when the camera stops before the map has loaded and placed the pin.
            Log.e(TAG, "screenMarker is null");
        }
    }
}
