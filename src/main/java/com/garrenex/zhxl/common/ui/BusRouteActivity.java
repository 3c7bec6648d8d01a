/*
 * Shows one public-transit route from an AMap bus search result on a map, with a swipeable pager
 * of alternative paths and a bottom sheet listing the steps of the selected path. start packs the
 * result and chosen index into an Intent. onCreate then binds the views, reads the extras and
 * sizes the sheet, builds the pager and step list, and configures the map. Each time a page is
 * selected or the map finishes loading, drawBusRoutes replaces the overlay, and the zoom padding
 * follows the sheet's last slide offset so the route stays visible above the sheet. The activity
 * forwards its lifecycle calls to the MapView.
 */
package com.garrenex.zhxl.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.R2;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.common.adapter.BusPathAdapter;
import com.garrenex.zhxl.common.overlay.AMapUtil;
import com.garrenex.zhxl.common.overlay.BusRouteOverlay;
import com.garrenex.zhxl.common.utils.AnchorBottomSheetBehavior;
import com.caldedex.android.daliandong.utils.UiHelper;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BusRouteActivity extends BaseActivity {
    //    view
    @BindView(R2.id.route_plan_map)
    MapView mMapView;
    @BindView(R2.id.bus_paths_bottom_sheet)
    NestedScrollView mNestScrollView;
    @BindView(R2.id.bus_paths_viewpage)
    ViewPager mViewPager;
    @BindView(R2.id.bus_segment_list)
    RecyclerView mStepsList;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.piv)
    PageIndicatorView mPageIndicatorView;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;

    //    parameter
    private Context mContext;
    /**
     * Map controller taken from mMapView in initMap; drawBusRoutes clears it on every redraw.
     */
    private AMap mAmap;
    private BusRouteResult mRouteResult;
    /**
     * Overlay for the path currently drawn; replaced on each drawBusRoutes call and used by the
     * sheet callback to re-zoom.
     */
    private BusRouteOverlay mCurrentOverlay;
    private PathsAdapter mPathAdapter;
    private List<BusStep> mListData = new ArrayList<>();
    /**
     * Screen height in pixels once initView runs; the initial value is replaced there.
     */
    private int mHeight = 150;
    /**
     * Latest slide offset reported by the bottom sheet, fed into getSheetPadding.
     */
    private float mOffset = 0;
    /**
     * Collapsed sheet height in pixels, reset in initView to 120dp converted for the device
     * density.
     */
    private int mSheetHeight = 120;
    /**
     * Pixel distance from the screen top to the toolbar's bottom, used as the sheet's top offset.
     */
    private int mToolbarOffset = 240;
    private AnchorBottomSheetBehavior mBehavior;
    private String location = "";
    private int mode;
    private String lat0 = "", lat1 = "", lon0 = "", lon1 = "";

    /**
     * The extra keys written here ("result", "position", "location", "mode") must match the ones
     * initView and initSheet read back.
     */
    public static void start(Context mContext, BusRouteResult mResult, int position, String mLocation, int mode) {
        Intent intent = new Intent(mContext, BusRouteActivity.class);
        intent.putExtra("result", mResult);
        intent.putExtra("position", position);
        intent.putExtra("location", mLocation);
        intent.putExtra("mode",mode);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // AMap's MapView must receive onCreate with the saved state before getMap is used in
        // initMap.
        mMapView.onCreate(savedInstanceState);
        mContext = BusRouteActivity.this;
        // Order matters: initView loads mRouteResult and the sizes, initSheet needs that result
        // and sets the pager's current item, and initMap's load listener reads that item.
        initView();
        initSheet();
        initMap();
    }

    @OnClick({R2.id.iv_back})
    void onClick(View mView) {
        // The binding registers the handler with an R2 id, but the clicked view's runtime id is
        // compared with the R id.
        if (mView.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initView() {
        if (getIntent().hasExtra("result")) {
            mRouteResult = getIntent().getParcelableExtra("result");
        } else {
            finish();
        }
        lat0 = getIntent().getStringExtra("lat0");
        lat1 = getIntent().getStringExtra("lat1");
        lon0 = getIntent().getStringExtra("lon0");
        lon1 = getIntent().getStringExtra("lon1");
        mode = getIntent().getIntExtra("mode", 0);
        mTvLocation.setText(getIntent().getStringExtra("location"));
        DisplayMetrics mMetrics = new DisplayMetrics();
        mHeight = getResources().getDisplayMetrics().heightPixels;
        mSheetHeight = UiHelper.dp2px(120, BusRouteActivity.this);
        // Measures the toolbar ahead of layout, so this works while the view tree has not yet been
        // laid out.
        mToolbarOffset = getToolbarBottom();
        // The steps list fills the space below the toolbar and above the collapsed sheet; for
        // example, height 2000, toolbar 240 and sheet 360 give 1400 px.
        mStepsList.getLayoutParams().height = mHeight - mToolbarOffset - mSheetHeight;
        mBehavior = AnchorBottomSheetBehavior.from(mNestScrollView);
        // Keeps the expanded sheet from sliding under the toolbar.
        mBehavior.setTopOffset(mToolbarOffset);
        // start hidden
        mBehavior.setState(AnchorBottomSheetBehavior.STATE_HIDDEN);
        // Re-fits the route when the sheet settles fully expanded or hidden, so the padding
        // matches its new position; the dragging and collapsed states leave the camera alone.
        mBehavior.addBottomSheetCallback(new AnchorBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int mNewState) {
                switch (mNewState) {
                    case AnchorBottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case AnchorBottomSheetBehavior.STATE_EXPANDED:
                        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
                        break;
                    case AnchorBottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case AnchorBottomSheetBehavior.STATE_HIDDEN:
                        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float mSlideOffset) {
                mOffset = mSlideOffset;
            }
        });
    }

    private void initSheet() {
        int mPosition = getIntent().getIntExtra("position", 0);
        List<View> mViewList = new ArrayList<>();
        // One pre-inflated page per path holds its title and description; the list keeps the order
        // of getPaths, so page index equals path index.
        for (BusPath mBusPath : mRouteResult.getPaths()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_page_item, null);
            TextView mTitle = view.findViewById(R.id.bus_path_title);
            TextView mContent = view.findViewById(R.id.path_content);
            mTitle.setText(AMapUtil.getBusPathTitle(mBusPath));
            mContent.setText(AMapUtil.getBusPathDes(mBusPath));
            mViewList.add(view);
        }
        mPathAdapter = new PathsAdapter(mViewList);
        mViewPager.setAdapter(mPathAdapter);
        // Selects the initial path before the listener is attached, so this call does not draw;
        // the map-loaded callback draws that path instead.
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the map and swaps the step list to the newly selected path's steps.
                drawBusRoutes(mRouteResult, mRouteResult.getPaths().get(position));
                mStepsList.setAdapter(new BusPathAdapter(mContext, mRouteResult.getPaths().get(position).getSteps()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mPageIndicatorView.setViewPager(mViewPager);
        mPageIndicatorView.setCount(mViewList.size());
        // The initial step list shows the path chosen by the caller's "position" extra.
        mListData = mRouteResult.getPaths().get(mPosition).getSteps();
        LinearLayoutManager manager = new LinearLayoutManager(BusRouteActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mStepsList.setLayoutManager(manager);
        mStepsList.setAdapter(new BusPathAdapter(mContext, mListData));
    }

    private void initMap() {
        mAmap = mMapView.getMap();
        MyLocationStyle mMyLocationStyle = new MyLocationStyle();
        mMyLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点
        mAmap.setTrafficEnabled(true);//显示实时路况
        mAmap.getUiSettings().setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        mAmap.setMyLocationStyle(mMyLocationStyle);
        mAmap.setMyLocationEnabled(true);
        // Drawing waits for the map to finish loading, then shows the path of the pager's current
        // page.
        mAmap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                drawBusRoutes(mRouteResult, mRouteResult.getPaths().get(mViewPager.getCurrentItem()));
            }
        });
    }

    private void drawBusRoutes(BusRouteResult mRouteResult, BusPath busPath) {
        // Clearing removes the previous path's overlay and markers before the new one is added.
        mAmap.clear();
        mCurrentOverlay = new BusRouteOverlay(mContext, mAmap, busPath, mRouteResult.getStartPos(), mRouteResult.getTargetPos());
        mCurrentOverlay.setNodeIconVisibility(false);
        mCurrentOverlay.removeFromMap();
        mCurrentOverlay.addToMap();
        // Fits the camera to the route, leaving room at the bottom equal to the sheet's current
        // height.
        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
    }

    private int getToolbarBottom() {
        // A measure spec of 0 is UNSPECIFIED, so the toolbar reports its natural height; the
        // status bar height is added because the toolbar sits beneath it.
        mToolbar.measure(0, 0);
        return mToolbar.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.status_bar_height);
    }

    private int getSheetPadding() {
        // Interpolates between the collapsed sheet height and the full space below the toolbar by
        // the slide offset. Example: sheet 360, height 2000, toolbar 240 and offset 0.5 give 360 +
        // 1400 × 0.5 = 1060 px; offset 0 gives 360 and offset 1 gives 1760.
        return (int) (mSheetHeight + (mHeight - mSheetHeight - mToolbarOffset) * mOffset);
    }

    /**
     * Serves the prebuilt page views directly; the views stay in the list and are re-added rather
     * than recreated.
     */
    class PathsAdapter extends PagerAdapter {
        private List<View> mViewList;

        public PathsAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View mView, @NonNull Object mObject) {
            // Pages are keyed by the view itself, so identity comparison matches the object
            // returned by instantiateItem.
            return mView == mObject;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup mContainer, int mPosition) {
            // Adds the stored view to the pager and returns that same view as the page key.
            mContainer.addView(mViewList.get(mPosition));
            return mViewList.get(mPosition);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup mContainer, int mPosition, @NonNull Object mObject) {
            mContainer.removeView(mViewList.get(mPosition));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is torn down along with the activity, since AMap expects each lifecycle call
        // to be forwarded.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
