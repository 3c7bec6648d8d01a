/*
 * Shows a fixed set of camera points on an AMap map and opens a live stream for the point the user
 * taps, either as a map marker or as a row in a drop-down list. When the map finishes loading,
 * setUpMap draws the ten 高空瞭望 points and fits the camera to them. A second popup of four layer
 * tiles clears the map and redraws a different set: the 高空瞭望 points for tile 0, the 29 water
 * points for tile 1, or both sets together for tiles 2 and 3. Marker taps and list taps both end
 * in openLive, which posts the point's camera code to the preview endpoint and, when the reply
 * carries a non-empty address, starts RtspPlayActivity with it. The MapView receives the
 * activity's create, resume, pause, save-state and destroy callbacks, and a toggle swaps the map
 * for a text panel.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bigkoo.pickerview.OptionsPickerView;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.ImageGrid2Adapter;
import com.garrenex.zhxl.videoplay.adapter.OnlineLiveAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.entity.OnlineLive;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HorizontalItemDecoration;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.utils.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 在线直播页面
 */
public class OnlineLiveActivity extends BaseActivity implements
        AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {

    public static final int PERMISSON_REQUESTCODE = 0x0AB;
    /**
     * The place popup fills its own local RecyclerView, which has the same name but comes from the
     * popup layout. This bound field is not the one that popup fills.
     */
    @BindView(R2.id.rv)
    RecyclerView mRv;
    /**
     * A new adapter is built on every initPopupwindow call and given list. Its item listener turns
     * a tapped row back into a camera code.
     */
    private OnlineLiveAdapter adapter;
    /**
     * Rows of the place popup. initPopupwindow clears it and refills it with the same 37 entries,
     * so repeated opens never grow it. The item listener reads it by adapter position.
     */
    private List<OnlineLive> list = new ArrayList<>();
    /**
     * Shares its screen area with mLlText. Each click on iv_switching leaves one of the two
     * VISIBLE and the other GONE.
     */
    @BindView(R2.id.mapView1)
    MapView mMapView;
    /**
     * Anchor for the place popup and also its open/closed indicator. It shows ic_down_arrow while
     * the popup is up and ic_up_arrow once the popup is dismissed.
     */
    @BindView(R2.id.iv_point)
    ImageView mIvPoint;
    /**
     * Filled once in onCreate from the launching intent's title extra.
     */
    @BindView(R2.id.title)
    TextView mTvTitle;
    /**
     * Shows the name of the layer tile last tapped in the layer popup.
     */
    @BindView(R2.id.tv_zhxl)
    TextView mTvTc;
    /**
     * Opens the layer popup through onClick.
     */
    @BindView(R2.id.iv_sxt)
    ImageView mIvSxt;
    @BindView(R2.id.ll_text)
    LinearLayout mLlText;
    @BindView(R2.id.iv_switching)
    ImageView mIvSwitching;
    /**
     * The place popup window. It is created on the first initPopupwindow call and reused on later
     * calls, which only re-apply its settings.
     */
    private PopupWindow mPwMenu;
    /**
     * Adapter for the four layer tiles. It is rebuilt on every initPopupwindow1 call and tracks
     * which tile is checked.
     */
    private ImageGrid2Adapter mGridAdapter;
    /**
     * The four layer tiles. A tile's index in this list is what the tile listener branches on: 0,
     * 1, or any other value.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> mList = new ArrayList<>();


    /**
     * One ButterKnife handler for five views, dispatched on the view id. Each click runs exactly
     * one branch, and none of them shares state with another except through the popup fields.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_switching, R2.id.iv_point, R2.id.iv_sxt, R2.id.ll_select})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_switching) {
            // Plain visibility toggle. If the map is showing, it is hidden and the text panel
            // appears; otherwise the reverse happens. Nothing else about the map changes, so
            // markers and camera survive the switch.
            if (mMapView.getVisibility() == View.VISIBLE) {
                mMapView.setVisibility(View.GONE);
                mLlText.setVisibility(View.VISIBLE);
            } else {
                mMapView.setVisibility(View.VISIBLE);
                mLlText.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_point) {
            // initPopupwindow must run before showAsDropDown. On the first click it is what
            // creates mPwMenu, which is null until then.
            initPopupwindow();
            mPwMenu.showAsDropDown(mIvPoint);
            // The arrow flips to down only once the popup is actually showing. The dismiss
            // listener installed in initPopupwindow flips it back up.
            if (mPwMenu != null && mPwMenu.isShowing()) {
                mIvPoint.setImageResource(R.drawable.ic_down_arrow);
            }
        } else if (view.getId() == R.id.iv_sxt) {
            // Creates the layer popup if mPwMenu1 is null, which includes after its close icon has
            // nulled it. The popup is then shown anchored below the map view.
            initPopupwindow1();
            mPwMenu1.showAsDropDown(mMapView);

        } else if (view.getId() == R.id.ll_select) {
            // Clearing first keeps the picker at exactly two options, however often the button is
            // tapped.
            mList1.clear();
            mList1.add("高空瞭望");
            mList1.add("水利");
            // A new picker is built on each tap. Picking only rewrites mTvContent; the map markers
            // change only through the layer popup's tiles.
            mOpvXb = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes mList1. For example, choosing the second wheel entry gives
                    // options1 = 1 and writes 水利 into mTvContent.
                    mTvContent.setText(mList1.get(options1));
                }
            }).setTitleText("选择图层").setContentTextSize(20).setSelectOptions(0)
                    .setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                    .isCenterLabel(false).build();
            // A single list is passed, so the picker shows one wheel, and setSelectOptions(0)
            // above starts it on 高空瞭望.
            mOpvXb.setPicker(mList1);
            mOpvXb.show(view);
        }

    }

    /**
     * Map controller obtained from mMapView in onCreate. All marker adds, clears and camera moves
     * in this activity go through it.
     */
    private AMap mAMap;
    /**
     * The layer popup window. Its close icon sets it back to null, which makes the next
     * initPopupwindow1 call build a fresh PopupWindow around a newly inflated layout.
     */
    private PopupWindow mPwMenu1;

    private UiSettings mUiSettings;
    /**
     * Rebuilt on every tap of ll_select rather than kept between taps.
     */
    private OptionsPickerView mOpvXb;
    /**
     * Options for the picker, refilled with the same two entries on each tap.
     */
    private List<String> mList1 = new ArrayList<>();
    private int count;
    /**
     * Target of the picker's selection callback.
     */
    @BindView(R2.id.tv_content)
    TextView mTvContent;


    /**
     * Order matters here. ButterKnife.bind fills mMapView, the MapView then receives onCreate with
     * the saved state before getMap is used, and the load listener is registered right after
     * getMap so that setUpMap runs when loading completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView and the other @BindView fields stay null until this call, so it has to come
        // before any use of them.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Markers and the bounds-based camera move wait for this callback. By then the map view
        // has been laid out and has the size that newLatLngBounds needs to fit a box with padding.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Sets the standard base map before setUpMap draws markers on it.
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                setUpMap();

            }
        });
        // If the extra is missing, getStringExtra returns null, and TextView.setText shows null as
        // empty text.
        mTvTitle.setText(getIntent().getStringExtra("title"));

    }

    /**
     * MapView does not follow the activity lifecycle by itself. This override passes resume on so
     * the map resumes rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Passes pause on so the map stops rendering while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Lets the map store its own state in the same bundle that onCreate later hands back to
     * mMapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Passes destroy on so the map releases its resources when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Draws the default layer, which is the same ten 高空瞭望 points that tile 0 redraws, and then
     * fits the camera around them. It is called once, from the map-loaded callback registered in
     * onCreate.
     */
    private void setUpMap() {
        mUiSettings = mAMap.getUiSettings();
        mAMap.setOnMarkerClickListener(this);//设置Marker点击监听
        mAMap.setTrafficEnabled(true);//显示实时路况图层，aMap是地图控制器对象。

        // Latitude comes first, then longitude. These ten positions are repeated verbatim in the
        // tile 0 branch and in the combined branch of initPopupwindow1, so a moved point must be
        // edited in all three places.
        LatLng latLng1 = new LatLng(41.142267, 122.117472);
        LatLng latLng2 = new LatLng(41.122518, 122.107946);
        LatLng latLng3 = new LatLng(41.118886, 122.100312);
        LatLng latLng4 = new LatLng(41.101197, 122.077024);
        LatLng latLng5 = new LatLng(41.124924, 122.069024);
        LatLng latLng6 = new LatLng(41.122980, 122.071710);
        LatLng latLng7 = new LatLng(41.134095, 122.072071);
        LatLng latLng8 = new LatLng(41.141417, 122.072127);
        LatLng latLng9 = new LatLng(41.171072, 122.083078);
        LatLng latLng10 = new LatLng(41.181949, 122.021226);

        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));
        // Each icon is a getMyView layout rendered to a bitmap. Each title is the key that
        // onMarkerClick matches on, so it must stay character-for-character identical to the name
        // used there.
        mAMap.addMarker(new MarkerOptions().position(latLng1)
                .icon(BitmapDescriptorFactory.fromView(getMyView("海园壹品")))
                .title("海园壹品"));
        mAMap.addMarker(new MarkerOptions().position(latLng2)
                .icon(BitmapDescriptorFactory.fromView(getMyView("盛锦花都")))
                .title("盛锦花都"));
        mAMap.addMarker(new MarkerOptions().position(latLng3)
                .icon(BitmapDescriptorFactory.fromView(getMyView("桔子广场")))
                .title("桔子广场"));
        mAMap.addMarker(new MarkerOptions().position(latLng4)
                .icon(BitmapDescriptorFactory.fromView(getMyView("万达华府")))
                .title("万达华府"));
        mAMap.addMarker(new MarkerOptions().position(latLng5)
                .icon(BitmapDescriptorFactory.fromView(getMyView("金玛正和")))
                .title("金玛正和"));
        mAMap.addMarker(new MarkerOptions().position(latLng6)
                .icon(BitmapDescriptorFactory.fromView(getMyView("金融大厦")))
                .title("金融大厦"));
        mAMap.addMarker(new MarkerOptions().position(latLng7)
                .icon(BitmapDescriptorFactory.fromView(getMyView("馨悦小区")))
                .title("馨悦小区"));
        mAMap.addMarker(new MarkerOptions().position(latLng8)
                .icon(BitmapDescriptorFactory.fromView(getMyView("新宇宾馆")))
                .title("新宇宾馆"));
        mAMap.addMarker(new MarkerOptions().position(latLng9)
                .icon(BitmapDescriptorFactory.fromView(getMyView("辽河佳苑")))
                .title("辽河佳苑"));
        mAMap.addMarker(new MarkerOptions().position(latLng10)
                .icon(BitmapDescriptorFactory.fromView(getMyView("辽河堤坝")))
                .title("辽河堤坝"));

        // Worked example: the southernmost point is latLng4 at 41.101197 and the northernmost is
        // latLng10 at 41.181949. Longitudes run from 122.021226 (latLng10) to 122.117472
        // (latLng1). The fitted box therefore spans about 0.081 degrees of latitude by 0.096
        // degrees of longitude.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boundsBuilder.include(latLng1);
        boundsBuilder.include(latLng2);
        boundsBuilder.include(latLng3);
        boundsBuilder.include(latLng4);
        boundsBuilder.include(latLng5);
        boundsBuilder.include(latLng6);
        boundsBuilder.include(latLng7);
        boundsBuilder.include(latLng8);
        boundsBuilder.include(latLng9);
        boundsBuilder.include(latLng10);
        // The second argument is padding in pixels, so the outermost markers sit at least 160 px
        // inside the map edges after the move. moveCamera jumps to the view without animating.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 160));
    }

    /**
     * Inflates a fresh item_map view on each call, sets its dot and name, and returns it for
     * BitmapDescriptorFactory.fromView, which renders it into the marker bitmap. Every marker
     * therefore needs its own call. The view is inflated without a parent and is never attached to
     * the window.
     */
    protected View getMyView(String title) {
        View mView = getLayoutInflater().inflate(R.layout.item_map, null);
        TextView mTvName = mView.findViewById(R.id.tv_name);
        ImageView mIvMap = mView.findViewById(R.id.iv_map);
        // 高空瞭望点位用蓝色图标，其余用红色
        if ("辽河堤坝".equals(title) || "辽河佳苑".equals(title) || "新宇宾馆".equals(title) || "馨悦小区".equals(title)
                || "盛锦花都".equals(title)|| "桔子广场".equals(title)|| "万达华府".equals(title)|| "海园壹品".equals(title)|| "金玛正和".equals(title)|| "金融大厦".equals(title)) {
            // For example, 海园壹品 matches the list and gets ic_point_blue, while 李家站 from tile 1
            // matches none of the ten names and falls to ic_point_red.
            mIvMap.setImageResource(R.drawable.ic_point_blue);
        }else {
            mIvMap.setImageResource(R.drawable.ic_point_red);
        }
        // The name is set last. It is still in place before fromView renders the view, because the
        // rendering happens only after this method returns.
        mTvName.setText(title);
        return mView;
    }

    /**
     * The listener registered in onCreate is an anonymous class, so it is that class, not this
     * empty override, that runs setUpMap.
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * Maps the tapped marker's title to its camera code and hands the code to openLive. The 39
     * names cover every title that setUpMap and the tile handlers add, so any marker on the map
     * resolves to a code. Matching uses exact string equality, so 吴屯站* and 吴屯站, or 李家路口1 and 李家路口,
     * are distinct keys.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker added in this activity is given a title, so getTitle returns a non-null
        // string for all of them.
        if (marker.getTitle().equals("海园壹品")) {
            openLive("eee860554c654b51845938298c4bfabb");
        } else if (marker.getTitle().equals("盛锦花都")) {
            openLive("743f02fab500407b9c575151d45c7acf");
        } else if (marker.getTitle().equals("桔子广场")) {
            openLive("5c4258a845f74f66a09b577148bee475");
        } else if (marker.getTitle().equals("万达华府")) {
            openLive("3e552db0a37346b69381e5de4e695355");
        } else if (marker.getTitle().equals("金玛正和")) {
            openLive("80520fea74504d6d8cba9ecbc73715a1");
        } else if (marker.getTitle().equals("金融大厦")) {
            openLive("ee975cd95d36481ba734d532bb86afe6");
        } else if (marker.getTitle().equals("馨悦小区")) {
            openLive("468c885f63f64cdba19459501d0831a9");
        } else if (marker.getTitle().equals("新宇宾馆")) {
            openLive("b8a7dd4e313348efabce45030ce3e432");
        } else if (marker.getTitle().equals("辽河佳苑")) {
            openLive("174333d199424b10a675af8bd1843489");
        } else if (marker.getTitle().equals("辽河堤坝")) {
            openLive("06c52d5aa2a0498faaa507987b43ce57");
        } else if (marker.getTitle().equals("李家站")) {
            openLive("fd685851a3f84781a048a72555ea506a");
        } else if (marker.getTitle().equals("李家站2")) {
            openLive("f7bea6bba307480ab90bb22862c89d4d");
        } else if (marker.getTitle().equals("中华路东")) {
            openLive("364e826f27854bf8bc65a739aa04813e");
        } else if (marker.getTitle().equals("李家路口1")) {
            openLive("cb7b4cffecf34706a34b536e413cdaeb");
        } else if (marker.getTitle().equals("李家路口")) {
            openLive("26f3d006d8c44414b7a4cf3eb2a7da53");
        } else if (marker.getTitle().equals("开发区")) {
            openLive("4ef5c3bf26eb4d94b17fbe8e59c9918d");
        } else if (marker.getTitle().equals("开发区站")) {
            openLive("cdc5c6497dc0495bbab20a4b11abd3ff");
        } else if (marker.getTitle().equals("吴屯站*")) {
            openLive("4dc1b67e595e458bab6c0b7539690009");
        } else if (marker.getTitle().equals("吴屯站")) {
            openLive("be36ffebef514ef1b340498cc4f083b2");
        } else if (marker.getTitle().equals("外环路东")) {
            openLive("1cbcce011ce84a8b86939eb81a3b57df");
        } else if (marker.getTitle().equals("外环路桥")) {
            openLive("8b46fbb4f29741428b6df7a9155dc489");
        } else if (marker.getTitle().equals("丰产沟站")) {
            openLive("abe92dde10034c518c80ac754744984f");
        } else if (marker.getTitle().equals("阚圈站外")) {
            openLive("dbe974569d18460f8ab996b0cbb236d9");
        } else if (marker.getTitle().equals("新工街与林丰路交汇处")) {
            openLive("a19d0463c05a4321aee2beb5fb070d9b");
        } else if (marker.getTitle().equals("林丰路军民街")) {
            openLive("fc7fc8e5f13f4349a2ddf82d155c0b99");
        } else if (marker.getTitle().equals("北区泵站排水口")) {
            openLive("8527866d99814c79aaab297eb54c7907");
        } else if (marker.getTitle().equals("乐园小区北")) {
            openLive("606fbd4339df4750bdb6b078920dc8f5");
        } else if (marker.getTitle().equals("双兴泵站排水口")) {
            openLive("468624023f2c4b98bec759cba3ec2e05");
        } else if (marker.getTitle().equals("中兴泵站排水口")) {
            openLive("f39c46d0209c4e60b21e9c8f79f07935");
        } else if (marker.getTitle().equals("油气泵站排水口")) {
            openLive("f22b53650ac14125b953981221dfa5dc");
        } else if (marker.getTitle().equals("渤海泵站排水口")) {
            openLive("958ae11ce1304b9f8d7360df90402308");
        } else if (marker.getTitle().equals("兴隆台区与青年路桥")) {
            openLive("bd96bff75d914892a04ed862bdd4c9ad");
        } else if (marker.getTitle().equals("兴于快速路")) {
            openLive("2a8faf6b1dc547f78c9b611479295cb8");
        } else if (marker.getTitle().equals("中华路与兴隆台街交汇处")) {
            openLive("47a84222c0334549895253f5bb8cdf7e");
        } else if (marker.getTitle().equals("阚圈站")) {
            openLive("5ba320787427419f983ffe75f4ceb5da");
        } else if (marker.getTitle().equals("于岗子排涝站1号闸")) {
            openLive("a86ece5791924edb92b722dadfd62c1c");
        } else if (marker.getTitle().equals("于岗子排涝站2号闸")) {
            openLive("8a65ad490d2d42a1bff6aef6da4a7113");
        } else if (marker.getTitle().equals("红旗桥")) {
            openLive("771bff8520ae4f0d80d05e456df16ec3");
        } else if (marker.getTitle().equals("绕阳河")) {
            openLive("449a8d1014374b58b272b29ab03c1aa8");
        }
        // Returning true, even for an unmatched title, consumes the tap, so the map's default
        // marker handling does not run.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_live;
    }

    /**
     * Asynchronous: the method returns right after posting the camera code, and the player can
     * start only later, from the callback. Both onMarkerClick and the place list's row handler
     * call it with codes from their own name tables.
     */
    private void openLive(String cameraCode) {
        Intent intent = new Intent(OnlineLiveActivity.this, RtspPlayActivity.class);
        // The request body has a single field, code, holding the camera code.
        final Map<String, String> map = new HashMap<>();
        map.put("code", cameraCode);
        // The activity itself is passed as the context, and each callback below uses it for toasts
        // and for starting the player.
        HttpUtil.post(OnlineLiveActivity.this, ServerAddress.PREVIEW_URL, map,
                new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem response) {
                        // Runs first on every data response, so the progress dialog closes whether
                        // or not a stream is launched.
                        dissmissProgressDialog();
                        // Only status 200 is acted on. Any other status ends after the dialog
                        // closes and shows nothing further.
                        if (response.getStatus() == 200) {
                            // TextUtils.isEmpty treats both null and the empty string as missing,
                            // so either case shows a toast instead of launching the player.
                            if (TextUtils.isEmpty(response.getBody().getPREVIEW_URL())) {
                                Toast.makeText(OnlineLiveActivity.this, "视频播放地址不存在", Toast.LENGTH_SHORT).show();
                            } else {
                                // The stream address travels under the key extra_url, and it is
                                // added to the intent that was built before the request went out.
                                intent.putExtra("extra_url", response.getBody().getPREVIEW_URL());
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                        Toast.makeText(OnlineLiveActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Passes touches straight to the superclass and returns its result, so the activity's default
     * touch handling is unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Prepares the place drop-down. It applies the popup settings, fills list with 37 places,
     * wires a fresh adapter, and installs the row handler. onClick shows the popup right after
     * this call.
     */
    public void initPopupwindow() {
        View mView = getLayoutInflater().inflate(R.layout.pop_recycler_map, null);
        // The window is built only while mPwMenu is null, at full width and 200 dp tall. Later
        // calls keep the existing window and only re-apply the settings below.
        if (mPwMenu == null) {
            mPwMenu = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, UiHelper.dp2px(200));
        }
        // A transparent background together with setOutsideTouchable lets a tap outside the window
        // dismiss it. setFocusable lets the back key close it and sends key input to the popup.
        mPwMenu.setBackgroundDrawable(new ColorDrawable(0));
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setFocusable(true);
        mPwMenu.setAnimationStyle(R.style.timepopwindow_anim_style);
        // This listener runs however the popup closes, including outside taps, the back key and a
        // row tap. The arrow therefore always returns to ic_up_arrow.
        mPwMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvPoint.setImageResource(R.drawable.ic_up_arrow);
            }
        });
        // Cleared before refilling, so each call leaves exactly 37 rows instead of appending
        // another 37.
        list.clear();
        RecyclerView mRv = mView.findViewById(R.id.rv);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        // A new adapter replaces the previous one on every call, and the click listener is
        // attached to this new instance below.
        adapter = new OnlineLiveAdapter(this);
        // Row order sets the adapter positions that the listener passes to list.get. Rows can be
        // reordered freely as long as each name still matches a branch in the listener.
        list.add(new OnlineLive("海园壹品", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("盛锦花都", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("桔子广场", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("万达华府", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("金玛正和", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("金融大厦", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("馨悦小区", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("新宇宾馆", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("辽河佳苑", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("辽河堤坝", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("李家站", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("李家站2", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("中华路东", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("李家路口1", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("李家路口", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("开发区", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("开发区站", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("吴屯站*", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("吴屯站", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("外环路东", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("外环路桥", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("丰产沟站", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("阚圈站外", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("新工街与林丰路交汇处", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("林丰路军民街", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("北区泵站排水口", "", "", "限时观看5分钟"));

        list.add(new OnlineLive("乐园小区北", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("双兴泵站排水口", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("中兴泵站排水口", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("油气泵站排水口", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("渤海泵站排水口", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("兴隆台区与青年路桥", "", "", "限时观看5分钟"));

        list.add(new OnlineLive("兴于快速路", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("阚圈站", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("于岗子排涝站1号闸", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("红旗桥", "", "", "限时观看5分钟"));
        list.add(new OnlineLive("绕阳河", "", "", "限时观看5分钟"));
        // The data goes in before the adapter is attached, and notifyDataSetChanged then asks the
        // list to redraw every row.
        adapter.setData(list);
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        //设置监听
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes the window first. The dismiss listener also sets the up arrow, so the
                // next line sets the same image a second time.
                mPwMenu.dismiss();
                mIvPoint.setImageResource(R.drawable.ic_up_arrow);
                // This is the same name-to-code table as onMarkerClick. A camera code changed in
                // one place must be changed in the other, or the list and the map would open
                // different streams for the same place.
                if (list.get(position).getPlace().equals("海园壹品")) {
                    openLive("eee860554c654b51845938298c4bfabb");
                } else if (list.get(position).getPlace().equals("盛锦花都")) {
                    openLive("743f02fab500407b9c575151d45c7acf");
                } else if (list.get(position).getPlace().equals("桔子广场")) {
                    openLive("5c4258a845f74f66a09b577148bee475");
                } else if (list.get(position).getPlace().equals("万达华府")) {
                    openLive("3e552db0a37346b69381e5de4e695355");
                } else if (list.get(position).getPlace().equals("金玛正和")) {
                    openLive("80520fea74504d6d8cba9ecbc73715a1");
                } else if (list.get(position).getPlace().equals("金融大厦")) {
                    openLive("ee975cd95d36481ba734d532bb86afe6");
                } else if (list.get(position).getPlace().equals("馨悦小区")) {
                    openLive("468c885f63f64cdba19459501d0831a9");
                } else if (list.get(position).getPlace().equals("新宇宾馆")) {
                    openLive("b8a7dd4e313348efabce45030ce3e432");
                } else if (list.get(position).getPlace().equals("辽河佳苑")) {
                    openLive("174333d199424b10a675af8bd1843489");
                } else if (list.get(position).getPlace().equals("辽河堤坝")) {
                    openLive("06c52d5aa2a0498faaa507987b43ce57");
                } else if (list.get(position).getPlace().equals("李家站")) {
                    openLive("fd685851a3f84781a048a72555ea506a");
                } else if (list.get(position).getPlace().equals("李家站2")) {
                    openLive("f7bea6bba307480ab90bb22862c89d4d");
                } else if (list.get(position).getPlace().equals("中华路东")) {
                    openLive("364e826f27854bf8bc65a739aa04813e");
                } else if (list.get(position).getPlace().equals("李家路口1")) {
                    openLive("cb7b4cffecf34706a34b536e413cdaeb");
                } else if (list.get(position).getPlace().equals("李家路口")) {
                    openLive("26f3d006d8c44414b7a4cf3eb2a7da53");
                } else if (list.get(position).getPlace().equals("开发区")) {
                    openLive("4ef5c3bf26eb4d94b17fbe8e59c9918d");
                } else if (list.get(position).getPlace().equals("开发区站")) {
                    openLive("cdc5c6497dc0495bbab20a4b11abd3ff");
                } else if (list.get(position).getPlace().equals("吴屯站*")) {
                    openLive("4dc1b67e595e458bab6c0b7539690009");
                } else if (list.get(position).getPlace().equals("吴屯站")) {
                    openLive("be36ffebef514ef1b340498cc4f083b2");
                } else if (list.get(position).getPlace().equals("外环路东")) {
                    openLive("1cbcce011ce84a8b86939eb81a3b57df");
                } else if (list.get(position).getPlace().equals("外环路桥")) {
                    openLive("8b46fbb4f29741428b6df7a9155dc489");
                } else if (list.get(position).getPlace().equals("丰产沟站")) {
                    openLive("abe92dde10034c518c80ac754744984f");
                } else if (list.get(position).getPlace().equals("阚圈站外")) {
                    openLive("dbe974569d18460f8ab996b0cbb236d9");
                } else if (list.get(position).getPlace().equals("新工街与林丰路交汇处")) {
                    openLive("a19d0463c05a4321aee2beb5fb070d9b");
                } else if (list.get(position).getPlace().equals("林丰路军民街")) {
                    openLive("fc7fc8e5f13f4349a2ddf82d155c0b99");
                } else if (list.get(position).getPlace().equals("北区泵站排水口")) {
                    openLive("8527866d99814c79aaab297eb54c7907");
                } else if (list.get(position).getPlace().equals("乐园小区北")) {
                    openLive("606fbd4339df4750bdb6b078920dc8f5");
                } else if (list.get(position).getPlace().equals("双兴泵站排水口")) {
                    openLive("468624023f2c4b98bec759cba3ec2e05");
                } else if (list.get(position).getPlace().equals("中兴泵站排水口")) {
                    openLive("f39c46d0209c4e60b21e9c8f79f07935");
                } else if (list.get(position).getPlace().equals("油气泵站排水口")) {
                    openLive("f22b53650ac14125b953981221dfa5dc");
                } else if (list.get(position).getPlace().equals("渤海泵站排水口")) {
                    openLive("958ae11ce1304b9f8d7360df90402308");
                } else if (list.get(position).getPlace().equals("兴隆台区与青年路桥")) {
                    openLive("bd96bff75d914892a04ed862bdd4c9ad");
                } else if (list.get(position).getPlace().equals("兴于快速路")) {
                    openLive("2a8faf6b1dc547f78c9b611479295cb8");
                } else if (list.get(position).getPlace().equals("中华路与兴隆台街交汇处")) {
                    openLive("47a84222c0334549895253f5bb8cdf7e");
                } else if (list.get(position).getPlace().equals("阚圈站")) {
                    openLive("5ba320787427419f983ffe75f4ceb5da");
                } else if (list.get(position).getPlace().equals("于岗子排涝站1号闸")) {
                    openLive("a86ece5791924edb92b722dadfd62c1c");
                } else if (list.get(position).getPlace().equals("于岗子排涝站2号闸")) {
                    openLive("8a65ad490d2d42a1bff6aef6da4a7113");
                } else if (list.get(position).getPlace().equals("红旗桥")) {
                    openLive("771bff8520ae4f0d80d05e456df16ec3");
                } else if (list.get(position).getPlace().equals("绕阳河")) {
                    openLive("449a8d1014374b58b272b29ab03c1aa8");
                }
            }
        });

    }

    /**
     * Builds the layer chooser: a 180 dp horizontal strip of four tiles, whose taps clear and
     * redraw the map markers, plus a close icon.
     */
    public void initPopupwindow1() {
        View mView = getLayoutInflater().inflate(R.layout.pop_recycler11, null);
        // As with the place popup, the window is created only while mPwMenu1 is null. The close
        // icon below is what resets the field to null.
        if (mPwMenu1 == null) {
            mPwMenu1 = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, UiHelper.dp2px(180));
        }
        mPwMenu1.setBackgroundDrawable(new ColorDrawable(0));
        mPwMenu1.setOutsideTouchable(true);
        mPwMenu1.setFocusable(true);
        mPwMenu1.setAnimationStyle(R.style.timepopwindow_anim_style);
        // Cleared first so the strip always holds exactly four tiles.
        mList.clear();
        RecyclerView mRv1 = mView.findViewById(R.id.rv);
        ImageView mImageView = mView.findViewById(R.id.iv_del11);
        // The layout manager scrolls horizontally, so the tiles sit side by side in one row.
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGridAdapter = new ImageGrid2Adapter(this);
        // Tile order fixes the branch taken in the listener. 高空瞭望 is 0, 水利防汛 is 1, and 河堤防汛 (2)
        // and 公安天网 (3) both fall to the else branch. Inserting a tile ahead of these would shift
        // which set each tile draws.
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("高空瞭望", R.drawable.aio_image_default_round));
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("水利防汛", R.drawable.aio_image_default_round));
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("河堤防汛", R.drawable.aio_image_default_round));
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("公安天网", R.drawable.aio_image_default_round));
        mGridAdapter.setData(mList);
        mRv1.addItemDecoration(new HorizontalItemDecoration(10));
        mRv1.setLayoutManager(mManager);
        mRv1.setAdapter(mGridAdapter);
        mGridAdapter.notifyDataSetChanged();
        //默认选中第一项
        mGridAdapter.setDefaultCheckedItemPosition(0);

        // Dismissing the window and then nulling mPwMenu1 makes the next iv_sxt click create a new
        // window, because initPopupwindow1 builds one only while the field is null.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPwMenu1.dismiss();
                mPwMenu1 = null;
            }
        });
        //设置监听
        mGridAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Concatenating with an empty string makes the tile name a String for setText.
                mTvTc.setText(mList.get(position).getNAME() + "");
                // Moves the adapter's checked mark to the tapped tile before the map is redrawn.
                mGridAdapter.check(position);
                // Three cases. Tile 0 draws the 10 blue 高空瞭望 markers, tile 1 draws the 29 red
                // water markers, and any other tile draws all 39. Each case then fits the camera
                // to exactly the points it drew.
                if (position == 0) {
                    // Every branch starts with this clear, so switching tiles replaces the markers
                    // instead of stacking one set on top of another.
                    mAMap.clear(true);
                    // Copies of the ten setUpMap coordinates. Tapping tile 0 therefore restores
                    // the same view the page opened with.
                    LatLng latLng1 = new LatLng(41.142267, 122.117472);
                    LatLng latLng2 = new LatLng(41.122518, 122.107946);
                    LatLng latLng3 = new LatLng(41.118886, 122.100312);
                    LatLng latLng4 = new LatLng(41.101197, 122.077024);
                    LatLng latLng5 = new LatLng(41.124924, 122.069024);
                    LatLng latLng6 = new LatLng(41.122980, 122.071710);
                    LatLng latLng7 = new LatLng(41.134095, 122.072071);
                    LatLng latLng8 = new LatLng(41.141417, 122.072127);
                    LatLng latLng9 = new LatLng(41.171072, 122.083078);
                    LatLng latLng10 = new LatLng(41.181949, 122.021226);

                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));
                    mAMap.addMarker(new MarkerOptions().position(latLng1)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("海园壹品")))
                            .title("海园壹品"));
                    mAMap.addMarker(new MarkerOptions().position(latLng2)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("盛锦花都")))
                            .title("盛锦花都"));
                    mAMap.addMarker(new MarkerOptions().position(latLng3)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("桔子广场")))
                            .title("桔子广场"));
                    mAMap.addMarker(new MarkerOptions().position(latLng4)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("万达华府")))
                            .title("万达华府"));
                    mAMap.addMarker(new MarkerOptions().position(latLng5)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("金玛正和")))
                            .title("金玛正和"));
                    mAMap.addMarker(new MarkerOptions().position(latLng6)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("金融大厦")))
                            .title("金融大厦"));
                    mAMap.addMarker(new MarkerOptions().position(latLng7)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("馨悦小区")))
                            .title("馨悦小区"));
                    mAMap.addMarker(new MarkerOptions().position(latLng8)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("新宇宾馆")))
                            .title("新宇宾馆"));
                    mAMap.addMarker(new MarkerOptions().position(latLng9)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("辽河佳苑")))
                            .title("辽河佳苑"));
                    mAMap.addMarker(new MarkerOptions().position(latLng10)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("辽河堤坝")))
                            .title("辽河堤坝"));

                    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                    boundsBuilder.include(latLng1);
                    boundsBuilder.include(latLng2);
                    boundsBuilder.include(latLng3);
                    boundsBuilder.include(latLng4);
                    boundsBuilder.include(latLng5);
                    boundsBuilder.include(latLng6);
                    boundsBuilder.include(latLng7);
                    boundsBuilder.include(latLng8);
                    boundsBuilder.include(latLng9);
                    boundsBuilder.include(latLng10);
                    // Same box and 160 px padding as setUpMap, so the camera lands exactly where
                    // it did at load.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 160));
                } else if (position == 1) {
                    // Tile 1: 29 water points, each drawn red by getMyView because none of their
                    // titles is in its blue list.
                    mAMap.clear(true);

                    // Variable numbers do not follow marker order: 55–57 and 51–53 come first,
                    // then 6–28. Here latLng6 to latLng12 hold water points, unlike the same names
                    // in the tile 0 branch.
                    LatLng latLng55 = new LatLng(41.174214, 122.022135);
                    LatLng latLng56 = new LatLng(41.174247, 122.025525);
                    LatLng latLng57 = new LatLng(41.173601, 122.018401);

                    LatLng latLng51 = new LatLng(41.172244, 122.011406);
                    LatLng latLng52 = new LatLng(41.170209, 122.009346);
                    LatLng latLng53 = new LatLng(41.169175, 122.006385);

                    LatLng latLng6 = new LatLng(41.170467, 122.008531);
                    LatLng latLng7 = new LatLng(41.168400, 122.007973);
                    LatLng latLng8 = new LatLng(41.167689, 122.006729);
                    LatLng latLng9 = new LatLng(41.166558, 121.993124);
                    LatLng latLng10 = new LatLng(41.164523, 121.988017);
                    LatLng latLng11 = new LatLng(41.159289, 121.983898);
                    LatLng latLng12 = new LatLng(41.157318, 121.983683);

                    LatLng latLng13 = new LatLng(41.167632, 122.093999);
                    LatLng latLng14 = new LatLng(41.148698, 122.080759);
                    LatLng latLng15 = new LatLng(41.135641, 122.075910);

                    LatLng latLng16 = new LatLng(41.140199, 122.071962);
                    LatLng latLng17 = new LatLng(41.135997, 122.071747);
                    LatLng latLng18 = new LatLng(41.135480, 122.068357);

                    LatLng latLng19 = new LatLng(41.140165, 122.062893);
                    LatLng latLng20 = new LatLng(41.132828, 122.099693);
                    LatLng latLng21 = new LatLng(41.132877, 122.105594);
                    LatLng latLng22 = new LatLng(41.126105, 122.150033);
                    LatLng latLng23 = new LatLng(41.121773, 122.028067);
                    // These coordinates are identical to latLng12, so the 阚圈站 marker is drawn on
                    // the same spot as 阚圈站外.
                    LatLng latLng24 = new LatLng(41.157318, 121.983683);

                    LatLng latLng25 = new LatLng(41.136012, 121.955476);
                    LatLng latLng26 = new LatLng(41.137757, 121.947322);

                    LatLng latLng27 = new LatLng(41.126670, 121.909642);
                    LatLng latLng28 = new LatLng(41.083640, 121.905468);

                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));
                    // Titles again double as the lookup keys in onMarkerClick and in the place
                    // list handler, so any rename must be made there too.
                    mAMap.addMarker(new MarkerOptions().position(latLng55)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家站")))
                            .title("李家站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng56)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家站2")))
                            .title("李家站2"));
                    mAMap.addMarker(new MarkerOptions().position(latLng57)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("中华路东")))
                            .title("中华路东"));
                    mAMap.addMarker(new MarkerOptions().position(latLng51)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家路口1")))
                            .title("李家路口1"));
                    mAMap.addMarker(new MarkerOptions().position(latLng52)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家路口")))
                            .title("李家路口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng53)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("开发区")))
                            .title("开发区"));
                    mAMap.addMarker(new MarkerOptions().position(latLng6)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("开发区站")))
                            .title("开发区站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng7)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站*")))
                            .title("吴屯站*"));
                    mAMap.addMarker(new MarkerOptions().position(latLng8)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站")))
                            .title("吴屯站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng9)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("外环路东")))
                            .title("外环路东"));
                    mAMap.addMarker(new MarkerOptions().position(latLng10)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("外环路桥")))
                            .title("外环路桥"));
                    mAMap.addMarker(new MarkerOptions().position(latLng11)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("丰产沟站")))
                            .title("丰产沟站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng12)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站外")))
                            .title("阚圈站外"));

                    mAMap.addMarker(new MarkerOptions().position(latLng13)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("新工街与林丰路交汇处")))
                            .title("新工街与林丰路交汇处"));
                    mAMap.addMarker(new MarkerOptions().position(latLng14)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("林丰路军民街")))
                            .title("林丰路军民街"));

                    mAMap.addMarker(new MarkerOptions().position(latLng15)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("北区泵站排水口")))
                            .title("北区泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng16)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("乐园小区北")))
                            .title("乐园小区北"));
                    mAMap.addMarker(new MarkerOptions().position(latLng17)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("双兴泵站排水口")))
                            .title("双兴泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(latLng18)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("中兴泵站排水口")))
                            .title("中兴泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng19)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("油气泵站排水口")))
                            .title("油气泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng20)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("渤海泵站排水口")))
                            .title("渤海泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng21)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("兴隆台区与青年路桥")))
                            .title("兴隆台区与青年路桥"));

                    mAMap.addMarker(new MarkerOptions().position(latLng22)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("兴于快速路")))
                            .title("兴于快速路"));

                    mAMap.addMarker(new MarkerOptions().position(latLng23)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("中华路与兴隆台街交汇处")))
                            .title("中华路与兴隆台街交汇处"));
                    // Sits exactly on top of 阚圈站外 because both use 41.157318, 121.983683. Which of
                    // the two receives a tap depends on the map's drawing order.
                    mAMap.addMarker(new MarkerOptions().position(latLng24)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站")))
                            .title("阚圈站"));

                    mAMap.addMarker(new MarkerOptions().position(latLng25)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站1号闸")))
                            .title("于岗子排涝站1号闸"));
                    mAMap.addMarker(new MarkerOptions().position(latLng26)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站2号闸")))
                            .title("于岗子排涝站2号闸"));

                    mAMap.addMarker(new MarkerOptions().position(latLng27)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("红旗桥")))
                            .title("红旗桥"));
                    mAMap.addMarker(new MarkerOptions().position(latLng28)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("绕阳河")))
                            .title("绕阳河"));

                    // Worked example: latitudes run from 41.083640 (latLng28, 绕阳河) to 41.174247
                    // (latLng56, 李家站2), and longitudes from 121.905468 (latLng28) to 122.150033
                    // (latLng22, 兴于快速路). That gives a box of about 0.091 by 0.245 degrees, much
                    // wider than the tile 0 box.
                    LatLngBounds.Builder boundsBuilder1 = LatLngBounds.builder();
                    boundsBuilder1.include(latLng55);
                    boundsBuilder1.include(latLng56);
                    boundsBuilder1.include(latLng57);
                    boundsBuilder1.include(latLng51);
                    boundsBuilder1.include(latLng52);
                    boundsBuilder1.include(latLng53);
                    boundsBuilder1.include(latLng6);
                    boundsBuilder1.include(latLng7);
                    boundsBuilder1.include(latLng8);
                    boundsBuilder1.include(latLng9);
                    boundsBuilder1.include(latLng10);
                    boundsBuilder1.include(latLng11);
                    boundsBuilder1.include(latLng12);
                    boundsBuilder1.include(latLng13);

                    boundsBuilder1.include(latLng14);
                    boundsBuilder1.include(latLng15);
                    boundsBuilder1.include(latLng16);
                    boundsBuilder1.include(latLng17);
                    boundsBuilder1.include(latLng18);
                    boundsBuilder1.include(latLng19);
                    boundsBuilder1.include(latLng20);
                    boundsBuilder1.include(latLng21);
                    boundsBuilder1.include(latLng22);
                    boundsBuilder1.include(latLng23);
                    boundsBuilder1.include(latLng24);
                    boundsBuilder1.include(latLng25);
                    boundsBuilder1.include(latLng26);
                    boundsBuilder1.include(latLng27);
                    boundsBuilder1.include(latLng28);
                    // Same 160 px padding as the other branches, applied to the wider box.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder1.build(), 160));
                }else {
                    // Tiles 2 and 3: both sets at once, 10 + 29 = 39 markers. The water points are
                    // renamed latLng61 to latLng121 here because latLng6 to latLng10 in this same
                    // scope already hold 高空瞭望 points.
                    mAMap.clear(true);
                    LatLng latLng1 = new LatLng(41.142267, 122.117472);
                    LatLng latLng2 = new LatLng(41.122518, 122.107946);
                    LatLng latLng3 = new LatLng(41.118886, 122.100312);
                    LatLng latLng4 = new LatLng(41.101197, 122.077024);
                    LatLng latLng5 = new LatLng(41.124924, 122.069024);
                    LatLng latLng6 = new LatLng(41.122980, 122.071710);
                    LatLng latLng7 = new LatLng(41.134095, 122.072071);
                    LatLng latLng8 = new LatLng(41.141417, 122.072127);
                    LatLng latLng9 = new LatLng(41.171072, 122.083078);
                    LatLng latLng10 = new LatLng(41.181949, 122.021226);

                    // These values mirror the tile 1 branch one for one; a point moved there has
                    // to be moved here as well.
                    LatLng latLng55 = new LatLng(41.174214, 122.022135);
                    LatLng latLng56 = new LatLng(41.174247, 122.025525);
                    LatLng latLng57 = new LatLng(41.173601, 122.018401);

                    LatLng latLng51 = new LatLng(41.172244, 122.011406);
                    LatLng latLng52 = new LatLng(41.170209, 122.009346);
                    LatLng latLng53 = new LatLng(41.169175, 122.006385);

                    LatLng latLng61 = new LatLng(41.170467, 122.008531);
                    LatLng latLng71 = new LatLng(41.168400, 122.007973);
                    LatLng latLng81 = new LatLng(41.167689, 122.006729);
                    LatLng latLng91 = new LatLng(41.166558, 121.993124);
                    LatLng latLng101 = new LatLng(41.164523, 121.988017);
                    LatLng latLng111 = new LatLng(41.159289, 121.983898);
                    LatLng latLng121 = new LatLng(41.157318, 121.983683);
                    LatLng latLng13 = new LatLng(41.167632, 122.093999);
                    LatLng latLng14 = new LatLng(41.148698, 122.080759);
                    LatLng latLng15 = new LatLng(41.135641, 122.075910);

                    LatLng latLng16 = new LatLng(41.140199, 122.071962);
                    LatLng latLng17 = new LatLng(41.135997, 122.071747);
                    LatLng latLng18 = new LatLng(41.135480, 122.068357);

                    LatLng latLng19 = new LatLng(41.140165, 122.062893);
                    LatLng latLng20 = new LatLng(41.132828, 122.099693);
                    LatLng latLng21 = new LatLng(41.132877, 122.105594);
                    LatLng latLng22 = new LatLng(41.126105, 122.150033);
                    LatLng latLng23 = new LatLng(41.121773, 122.028067);
                    LatLng latLng24 = new LatLng(41.157318, 121.983683);

                    LatLng latLng25 = new LatLng(41.136012, 121.955476);
                    LatLng latLng26 = new LatLng(41.137757, 121.947322);

                    LatLng latLng27 = new LatLng(41.126670, 121.909642);
                    LatLng latLng28 = new LatLng(41.083640, 121.905468);

                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));
                    // The first ten markers come out blue and the remaining 29 red, following the
                    // title list in getMyView.
                    mAMap.addMarker(new MarkerOptions().position(latLng1)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("海园壹品")))
                            .title("海园壹品"));
                    mAMap.addMarker(new MarkerOptions().position(latLng2)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("盛锦花都")))
                            .title("盛锦花都"));
                    mAMap.addMarker(new MarkerOptions().position(latLng3)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("桔子广场")))
                            .title("桔子广场"));
                    mAMap.addMarker(new MarkerOptions().position(latLng4)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("万达华府")))
                            .title("万达华府"));
                    mAMap.addMarker(new MarkerOptions().position(latLng5)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("金玛正和")))
                            .title("金玛正和"));
                    mAMap.addMarker(new MarkerOptions().position(latLng6)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("金融大厦")))
                            .title("金融大厦"));
                    mAMap.addMarker(new MarkerOptions().position(latLng7)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("馨悦小区")))
                            .title("馨悦小区"));
                    mAMap.addMarker(new MarkerOptions().position(latLng8)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("新宇宾馆")))
                            .title("新宇宾馆"));
                    mAMap.addMarker(new MarkerOptions().position(latLng9)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("辽河佳苑")))
                            .title("辽河佳苑"));
                    mAMap.addMarker(new MarkerOptions().position(latLng10)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("辽河堤坝")))
                            .title("辽河堤坝"));

                    // From here on, the markers repeat the tile 1 titles and positions, with the
                    // renamed variables standing in for latLng6 to latLng12.
                    mAMap.addMarker(new MarkerOptions().position(latLng55)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家站")))
                            .title("李家站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng56)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家站2")))
                            .title("李家站2"));
                    mAMap.addMarker(new MarkerOptions().position(latLng57)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("中华路东")))
                            .title("中华路东"));
                    mAMap.addMarker(new MarkerOptions().position(latLng51)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家路口1")))
                            .title("李家路口1"));
                    mAMap.addMarker(new MarkerOptions().position(latLng52)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("李家路口")))
                            .title("李家路口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng53)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("开发区")))
                            .title("开发区"));
                    mAMap.addMarker(new MarkerOptions().position(latLng61)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("开发区站")))
                            .title("开发区站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng71)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站*")))
                            .title("吴屯站*"));
                    mAMap.addMarker(new MarkerOptions().position(latLng81)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站")))
                            .title("吴屯站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng91)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("外环路东")))
                            .title("外环路东"));
                    mAMap.addMarker(new MarkerOptions().position(latLng101)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("外环路桥")))
                            .title("外环路桥"));
                    mAMap.addMarker(new MarkerOptions().position(latLng111)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("丰产沟站")))
                            .title("丰产沟站"));
                    mAMap.addMarker(new MarkerOptions().position(latLng121)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站外")))
                            .title("阚圈站外"));
                    mAMap.addMarker(new MarkerOptions().position(latLng13)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("新工街与林丰路交汇处")))
                            .title("新工街与林丰路交汇处"));
                    mAMap.addMarker(new MarkerOptions().position(latLng14)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("林丰路军民街")))
                            .title("林丰路军民街"));

                    mAMap.addMarker(new MarkerOptions().position(latLng15)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("北区泵站排水口")))
                            .title("北区泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng16)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("乐园小区北")))
                            .title("乐园小区北"));
                    mAMap.addMarker(new MarkerOptions().position(latLng17)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("双兴泵站排水口")))
                            .title("双兴泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(latLng18)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("中兴泵站排水口")))
                            .title("中兴泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng19)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("油气泵站排水口")))
                            .title("油气泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng20)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("渤海泵站排水口")))
                            .title("渤海泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(latLng21)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("兴隆台区与青年路桥")))
                            .title("兴隆台区与青年路桥"));

                    mAMap.addMarker(new MarkerOptions().position(latLng22)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("兴于快速路")))
                            .title("兴于快速路"));

                    mAMap.addMarker(new MarkerOptions().position(latLng23)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("中华路与兴隆台街交汇处")))
                            .title("中华路与兴隆台街交汇处"));
                    mAMap.addMarker(new MarkerOptions().position(latLng24)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站")))
                            .title("阚圈站"));

                    mAMap.addMarker(new MarkerOptions().position(latLng25)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站1号闸")))
                            .title("于岗子排涝站1号闸"));
                    mAMap.addMarker(new MarkerOptions().position(latLng26)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站2号闸")))
                            .title("于岗子排涝站2号闸"));

                    mAMap.addMarker(new MarkerOptions().position(latLng27)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("红旗桥")))
                            .title("红旗桥"));
                    mAMap.addMarker(new MarkerOptions().position(latLng28)
                            .icon(BitmapDescriptorFactory.fromView(getMyView("绕阳河")))
                            .title("绕阳河"));

                    // Worked example: the union spans latitudes 41.083640 to 41.181949 and
                    // longitudes 121.905468 to 122.150033. The tile 0 box lies inside the tile 1
                    // box everywhere except the north, so adding those ten points only raises the
                    // north edge from 41.174247 to 41.181949 (latLng10).
                    LatLngBounds.Builder boundsBuilder1 = LatLngBounds.builder();
                    boundsBuilder1.include(latLng1);
                    boundsBuilder1.include(latLng2);
                    boundsBuilder1.include(latLng3);
                    boundsBuilder1.include(latLng4);
                    boundsBuilder1.include(latLng5);
                    boundsBuilder1.include(latLng6);
                    boundsBuilder1.include(latLng7);
                    boundsBuilder1.include(latLng8);
                    boundsBuilder1.include(latLng9);
                    boundsBuilder1.include(latLng10);

                    boundsBuilder1.include(latLng55);
                    boundsBuilder1.include(latLng56);
                    boundsBuilder1.include(latLng57);
                    boundsBuilder1.include(latLng51);
                    boundsBuilder1.include(latLng52);
                    boundsBuilder1.include(latLng53);
                    boundsBuilder1.include(latLng61);
                    boundsBuilder1.include(latLng71);
                    boundsBuilder1.include(latLng81);
                    boundsBuilder1.include(latLng91);
                    boundsBuilder1.include(latLng101);
                    boundsBuilder1.include(latLng111);
                    boundsBuilder1.include(latLng121);
                    boundsBuilder1.include(latLng13);
                    boundsBuilder1.include(latLng14);
                    boundsBuilder1.include(latLng15);
                    boundsBuilder1.include(latLng16);
                    boundsBuilder1.include(latLng17);
                    boundsBuilder1.include(latLng18);
                    boundsBuilder1.include(latLng19);
                    boundsBuilder1.include(latLng20);
                    boundsBuilder1.include(latLng21);
                    boundsBuilder1.include(latLng22);
                    boundsBuilder1.include(latLng23);
                    boundsBuilder1.include(latLng24);
                    boundsBuilder1.include(latLng25);
                    boundsBuilder1.include(latLng26);
                    boundsBuilder1.include(latLng27);
                    boundsBuilder1.include(latLng28);
                    // Fits the camera to all 39 points with the same 160 px padding used by the
                    // other branches.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder1.build(), 160));
                }
            }
        });
    }

}
