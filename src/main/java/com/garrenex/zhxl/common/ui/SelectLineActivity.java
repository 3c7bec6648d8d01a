/*
 * Lets the user pick a start and end point and lists public-transit routes between them. On
 * creation it binds views, reads the city from the launching intent and starts a single location
 * fix that may fill the start with the device position. Start and end coordinates are held as
 * strings in lat0/lon0 and lat1/lon1. They are set by that fix, by results from
 * SelectLocationActivity, or swapped by the change button. Each search tab highlights itself and
 * sends an asynchronous bus route query with its mode. onBusRouteSearched fills the list from the
 * returned paths, and tapping a row opens BusRouteActivity for that path.
 */
package com.garrenex.zhxl.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;
import com.garrenex.zhxl.common.entity.Travel;
import com.garrenex.zhxl.common.overlay.AMapServicesUtil;
import com.garrenex.zhxl.common.overlay.AMapUtil;
import com.garrenex.law.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择线路页面
 */
public class SelectLineActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate; they are null before that call, so
     * initView must run after it.
     */
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_start)
    TextView mTvStart;
    @BindView(R2.id.tv_end)
    TextView mTvEnd;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.ll_no_data)
    LinearLayout mLLNoData;
    @BindView(R2.id.tv_walk)
    TextView mTvWalk;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_recy)
    TextView mTvRecy;
    /**
     * Scratch values used only by the start/end swap in onClick.
     */
    private String temp = "", temp1 = "", temp2 = "";
    /**
     * Coordinates are kept as decimal strings and parsed with Double.parseDouble only when a
     * search is sent.
     */
    private String lat0 = "", lon0 = "";  //起点经纬度
    private String lat1 = "", lon1 = "";  //终点经纬度
    private BusRouteResult mRouteResult;
    private PathsAdapter mPathAdapter;
    private String location; //城市
    /**
     * Query mode of the last search tab pressed, read when a row is tapped and passed on to
     * BusRouteActivity.
     */
    private int mode;
    /**
     * Default text color of the walk tab, captured in initView before any tab is recoloured; used
     * to reset the tabs that are not selected.
     */
    private int mColor;
    private List<Travel> mListTj = new ArrayList<>();
    /**
     * Created in initView and released in onDestroy.
     */
    private AMapLocationClient locationClient = null;//定位发起端

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initView reads mTvWalk, mTvLocation and mRv.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initView.
        locationClient.onDestroy();
    }

    /**
     * 返回默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Once-location is set, so the client delivers a single fix to the listener installed in
        // initView; the timeout value is in milliseconds.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for the location client as a
        // whole, not only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位
        return mOption;
    }

    private void initView() {
        // Read before any tab is recoloured, so it holds the color given by the layout.
        mColor = mTvWalk.getCurrentTextColor();
        // City name from the launching intent; shown in the header and passed as "city" to
        // SelectLocationActivity and to BusRouteActivity.
        location = getIntent().getStringExtra("location");
        mTvLocation.setText(location);
        LinearLayoutManager hotBrandManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(hotBrandManager);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mRv.setNestedScrollingEnabled(false);
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // A missing or empty "type" extra means the start comes from the device;
                        // otherwise the fix is ignored and the start must be picked by the user.
                        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                            mTvStart.setText("我的位置");
                            lat0 = String.valueOf(location.getLatitude());
                            lon0 = String.valueOf(location.getLongitude());
                            Log.e("ok",location.getAddress());
                        }
                    } else {
                        //定位失败
                        Log.e("errorInfo", location.getErrorInfo());
                    }
                } else {
                    Log.e("no", "定位失败");
                }
            }
        });
        // Starts the fix; its result arrives later through the listener above.
        locationClient.startLocation();//启动定位

    }

    @OnClick({R2.id.iv_back, R2.id.tv_walk, R2.id.iv_change, R2.id.tv_search, R2.id.tv_time, R2.id.ll_start, R2.id.tv_recy, R2.id.ll_end, R2.id.tv_title})
    void onClick(View v) {
        // Every id listed in the annotation is routed here; ids with no branch below do nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_change) {
            // Swaps coordinates and labels together. For example, start (a, b) "Home" and end (c,
            // d) "Office" become start (c, d) "Office" and end (a, b) "Home".
            temp1 = lat0;
            temp2 = lon0;
            lat0 = lat1;
            lon0 = lon1;
            lat1 = temp1;
            lon1 = temp2;
            temp = mTvStart.getText().toString();
            mTvStart.setText(mTvEnd.getText() + "");
            mTvEnd.setText(temp + "");
            Log.i("Latchange", lat0 + "  " + lat1 + "  " + lon0 + "   " + lon1 + "  " + mTvStart.getText() + "   " + mTvEnd.getText());
        } else if (v.getId() == R.id.tv_search) {
            // The check looks only at the label texts, not at lat0 through lon1.
            if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空");
                return;
            }
            // Marks the chosen tab with color_cf2525 and resets the other two to mColor.
            mTvWalk.setTextColor(ContextCompat.getColor(this, R.color.color_cf2525));
            mTvTime.setTextColor(mColor);
            mTvRecy.setTextColor(mColor);
            // The search button sends the same query as the walk tab, with mode 3.
            int mode = 3;
            loadData(mode);
            // The field is set after the query is sent; row taps read it later, once results have
            // filled the list.
            this.mode = 3;//标识为步行
        } else if (v.getId() == R.id.tv_walk) {
            if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空");
                return;
            }
            mTvWalk.setTextColor(ContextCompat.getColor(this, R.color.color_cf2525));
            mTvTime.setTextColor(mColor);
            mTvRecy.setTextColor(mColor);
            int mode = 3;
            loadData(mode);
            this.mode = 3;//标识为步行
        } else if (v.getId() == R.id.tv_time) {
            if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空");
                return;
            }
            mTvTime.setTextColor(ContextCompat.getColor(this, R.color.color_cf2525));
            mTvWalk.setTextColor(mColor);
            mTvRecy.setTextColor(mColor);
            // The time tab sends mode 0 and the transfer tab sends mode 2. Each stores its mode in
            // the field the same way as the walk tab.
            int mode = 0;
            loadData(mode);
            this.mode = 0;//标识为时间最短
        } else if (v.getId() == R.id.tv_recy) {
            if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空");
                return;
            }
            mTvRecy.setTextColor(ContextCompat.getColor(this, R.color.color_cf2525));
            mTvWalk.setTextColor(mColor);
            mTvTime.setTextColor(mColor);
            int mode = 2;
            loadData(mode);
            this.mode = 2;//标识为少换乘
        } else if (v.getId() == R.id.ll_start) {
            // Both pickers use request code 100. The "location" extra tells the picker which end
            // it sets, and the returned "type" extra decides in onActivityResult which label and
            // coordinates change.
            Intent intent = new Intent(this, SelectLocationActivity.class);
            intent.putExtra("location", "start");
            intent.putExtra("city", location);
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.ll_end) {
            Intent intent = new Intent(this, SelectLocationActivity.class);
            intent.putExtra("location", "end");
            intent.putExtra("city", location);
            startActivityForResult(intent, 100);
        }
    }

    private void loadData(int mode) {
        Log.i("latlon", lat0 + "   " + lon0 + "  " + lat1 + "   " + lon1);
        // The old list stays hidden until a result with paths arrives.
        mRv.setVisibility(View.GONE);
        // Each of lat0 through lon1 must hold a number string at this point, or parseDouble
        // throws.
        LatLng l1 = new LatLng(Double.parseDouble(lat0), Double.parseDouble(lon0));
        LatLng l2 = new LatLng(Double.parseDouble(lat1), Double.parseDouble(lon1));
        // A new RouteSearch is created for each query, with this activity as its listener.
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        //构造起终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(AMapServicesUtil.convertToLatLonPoint(l1),
                AMapServicesUtil.convertToLatLonPoint(l2));
        //构造buslineQuery
        RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, mode, "0427", 0);//第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
        // Returns at once; the result comes back through onBusRouteSearched.
        routeSearch.calculateBusRouteAsyn(busRouteQuery);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100 is read; a cancelled picker leaves both points as they
        // were.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Type "0" updates the start from the lat0/lon0 extras and type "1" updates the end
            // from lat1/lon1; any other type changes no point.
            if (data.getStringExtra("type").equals("0")) {
                mTvStart.setText(data.getStringExtra("name") + "");
                lat0 = data.getStringExtra("lat0");
                lon0 = data.getStringExtra("lon0");
            } else if (data.getStringExtra("type").equals("1")) {
                mTvEnd.setText(data.getStringExtra("name") + "");
                lat1 = data.getStringExtra("lat1");
                lon1 = data.getStringExtra("lon1");
            }
            Log.i("latcLon", lat0 + "  " + lat1 + "  " + lon0 + "   " + lon1);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
        // A null result or null path list changes nothing, leaving the list hidden as loadData
        // left it.
        if (busRouteResult != null && busRouteResult.getPaths() != null) {
            if (busRouteResult.getPaths().size() > 0) {
                mRouteResult = busRouteResult;
                // One Travel is built per BusPath in the same order, so a row position is also the
                // index of its path in mRouteResult. That is why pos can be passed straight to
                // BusRouteActivity.
                List<Travel> datas = new ArrayList<>();
                for (BusPath path : mRouteResult.getPaths()) {
                    Travel travel = new Travel();
                    travel.setStationName(AMapUtil.getBusPathTitle(path));
                    travel.setArrive(AMapUtil.getBusPathDestion(path));
                    datas.add(travel);
                }
                // Each result gets a new adapter that replaces the previous one.
                mPathAdapter = new PathsAdapter();
                mPathAdapter.setData(datas);
                mRv.setAdapter(mPathAdapter);
                mPathAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        BusRouteActivity.start(SelectLineActivity.this, mRouteResult, pos, location, mode);
                    }
                });
                mRv.setVisibility(View.VISIBLE);
                mLLNoData.setVisibility(View.GONE);
            } else {
                // With an empty path list, both the list and the no-data view stay hidden and a
                // snackbar shows instead.
                mRv.setVisibility(View.GONE);
                mLLNoData.setVisibility(View.GONE);
                SnackBarUtils.showSnackBar(mRv, "找不到这两个站点间线路");
            }
        }
    }

    /**
     * Shows one row per Travel, with the title from getStationName and the content from getArrive;
     * row clicks go to the listener set on BaseRecyclerViewAdapter.
     */
    class PathsAdapter extends BaseRecyclerViewAdapter {
        class MyViewHolder extends OnItemClickViewHolder {
            @BindView(R2.id.bus_path_title)
            TextView tvCar;
            @BindView(R2.id.path_content)
            TextView tvContent;

            public MyViewHolder(View itemView, OnItemClickListener onItemClickListener) {
                super(itemView, onItemClickListener, null);
                // Binds tvCar and tvContent by id within this row's view.
                ButterKnife.bind(this, itemView);
            }
        }

        private List<Travel> mList = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_search_main_line, viewGroup, false);
            return new PathsAdapter.MyViewHolder(v, mOnItemClickListener);
        }

        /**
         * The clear empties the old list, which is then replaced by the caller's list itself
         * rather than a copy.
         */
        public void setData(List<Travel> datas) {
            mList.clear();
            mList = datas;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvCar.setText(mList.get(i).getStationName());
            holder.tvContent.setText(mList.get(i).getArrive());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mList == null ? 0 : mList.size();
        }

    }

    /**
     * This activity sends only bus queries, so the drive, walk and ride callbacks have no work to
     * do.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
