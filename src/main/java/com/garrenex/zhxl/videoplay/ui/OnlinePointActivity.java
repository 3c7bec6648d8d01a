/*
 * Shows camera points on a map and opens a live video stream for the point the user picks. Once
 * the map has loaded, setUpMap asks the server for the point list tied to the "phone" intent
 * extra, draws one labelled marker per record and fits the camera around them. Tapping a marker
 * fetches the same list again, finds the record at that marker's position and hands its index code
 * to openLive, which requests a preview address and starts RtspPlayActivity with it. Two popups
 * offer other routes: a list of fixed place names, each paired with a fixed code, and a layer
 * strip that replaces the markers with fixed coordinate sets. The MapView receives each of the
 * activity's lifecycle calls.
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
import android.view.WindowManager;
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

/**
 * 在线点位
 */
public class OnlinePointActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {
    public static final int PERMISSON_REQUESTCODE = 171;
    @BindView(R2.id.map_view)
    MapView mMapView;
    @BindView(R2.id.iv_point)
    ImageView mIvPoint;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.iv_sxt)
    ImageView mIvSxt;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.iv_switching)
    ImageView mIvSwitching;
    @BindView(R2.id.ll_text)
    LinearLayout mLlText;
    @BindView(R2.id.tv_tc)
    TextView mTvTc;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    /**
     * Adapter for the layer strip in the second popup. A new instance is made on every
     * initPopupwindow1 call, and the position tapped in it decides which marker set is drawn.
     */
    private ImageGrid2Adapter mGridAdapter;
    /**
     * Backing list for the layer strip. It is cleared and refilled with four entries each time
     * that popup is built, so adapter positions 0 to 3 index straight into it when an item is
     * tapped.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> mList = new ArrayList<>();
    /**
     * Map controller taken from mMapView in onCreate. Every marker, camera and listener call in
     * this class goes through it, so it is null until onCreate has run.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * Place-list popup. It is created only on the first initPopupwindow call and then kept; later
     * calls only reapply its settings and listeners.
     */
    private PopupWindow mPwMenu;
    /**
     * Layer popup. It is created whenever it is null, and the close icon sets it back to null, so
     * the next open builds a new window around a freshly inflated layout.
     */
    private PopupWindow mPwMenu1;
    /**
     * Place entries shown in the first popup. The adapter is handed this same list, so
     * list.get(position) in the click handler reads the entry the tapped row shows.
     */
    private List<OnlineLive> list = new ArrayList<>();
    private OnlineLiveAdapter adapter;
    /**
     * Layer picker, built anew on each ll_select tap so it always shows the freshly refilled
     * mList1.
     */
    private OptionsPickerView mOpvXb;
    /**
     * Options for the layer picker. It is cleared before its two entries are added, so repeated
     * taps never grow it.
     */
    private List<String> mList1 = new ArrayList<>();
    private int count;


    /**
     * Forwards creation to the MapView before calling getMap, because the map view has to receive
     * onCreate with the saved state before its map is used. Loading the markers is not started
     * here but deferred to the map-loaded callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; everything after this reads mMapView or mTvTitle, so the
        // binding has to come first.
        ButterKnife.bind(this);

        mMapView.onCreate(savedInstanceState);
        // 初始化地图
        mAMap = mMapView.getMap();
        // The anonymous listener registered here is the one the map calls, not the activity's own
        // onMapLoaded. Waiting for it means setUpMap, and the bounds-based camera move it ends
        // with, run only once the map view has a size to fit those bounds into.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //地图类型标准
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);

                setUpMap();
            }
        });

        // Screen title text, set once here.
        mTvTitle.setText("在线点位");


    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Prepares the map and loads the server's points: registers this activity for marker taps,
        // turns on the traffic layer, then posts a request whose callback draws the markers.
        // Because this runs from the map-loaded callback, taps reach onMarkerClick only after the
        // map has finished loading.
        mUiSettings = mAMap.getUiSettings();//获取地图UI设置
        mAMap.setOnMarkerClickListener(this);
        mAMap.setTrafficEnabled(true);//显示实时交通状况


        // The progress dialog opened here is closed in both callback paths, the data reply and the
        // network error.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        // The request asks for page 1 with 100 entries per page, so only the first 100 records the
        // server returns are drawn. onMarkerClick sends the same three parameters, so both see the
        // same page of records.
        map.put("currentPage", "1");
        map.put("showCount", "100");
        // The phone number comes from the launching intent; when the extra is absent,
        // getStringExtra yields null and that null is what goes into the parameter map.
        map.put("phone", getIntent().getStringExtra("phone"));
        // The post returns at once; the outcome is handled later in one of the two callback
        // methods below.
        HttpUtil.post(this, ServerAddress.JCPOINTLISTPAGE, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                // Any status other than 200 skips drawing and shows the response's exception text
                // instead.
                if (response.getStatus() == 200) {
                    // Collects each point as its marker is added, so the camera can be fitted
                    // around all of them after the loop.
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    for (int i = 0; i < response.getBody().getJkalarmmapingList().size(); i++) {
                        // The server sends latitude and longitude as strings, so each is parsed to
                        // a double before building the LatLng. The marker keeps this parsed
                        // position, and that position is what onMarkerClick later compares with
                        // the records.
                        LatLng mLatLng = new LatLng(Double.parseDouble(response.getBody().getJkalarmmapingList().get(i).getLatitude()), Double.parseDouble(response.getBody().getJkalarmmapingList().get(i).getLongitude()));
                        // The icon is rendered from the view getMyView builds with the install
                        // place as its label, and the same text is set as the marker title.
                        mAMap.addMarker(new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromView(getMyView(response.getBody().getJkalarmmapingList().get(i).getInstallPlace()))).title(response.getBody().getJkalarmmapingList().get(i).getInstallPlace()));
                        builder.include(mLatLng);

                    }

                    // Moves the camera in one step, without animation, so the rectangle covering
                    // every drawn point fits inside the map with 160 pixels of padding on each
                    // side.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 160));

                } else {
                    // Concatenating with an empty string turns a null exception into the text
                    // "null" rather than passing null to makeText.
                    Toast.makeText(OnlinePointActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int statuCode) {
                // Runs the base handler first, then closes the dialog and shows a fixed
                // network-failure message; no markers are drawn on this path.
                super.onError(statuCode);
                dissmissProgressDialog();
                Toast.makeText(OnlinePointActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Builds the view a marker icon is rendered from: inflates item_map without a parent, sets the
     * blue point drawable and writes the given text as the label. A new view is inflated on every
     * call, so each marker gets its own, and BitmapDescriptorFactory.fromView turns it into the
     * bitmap the map draws.
     */
    protected View getMyView(String string) {
        View view = getLayoutInflater().inflate(R.layout.item_map, null);
        TextView textView = view.findViewById(R.id.tv_name);
        ImageView imageView = view.findViewById(R.id.iv_map);
        imageView.setImageResource(R.drawable.ic_point_blue);
        textView.setText(string);

        return view;

    }


    /**
     * Handles a marker tap by asking the server for the same point list setUpMap used and
     * searching it for records whose coordinates equal the tapped marker's position, then opening
     * the stream of each match. The marker's title is not consulted, so markers drawn from the
     * layer popup open a stream only when their fixed coordinates equal a server record. Returning
     * true marks the tap as consumed, so the map does not run its default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // The dialog shown here is dismissed in the callback below before the records are
        // searched.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("showCount", "100");
        map.put("phone", getIntent().getStringExtra("phone"));
        HttpUtil.post(this, ServerAddress.JCPOINTLISTPAGE, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                // On a non-200 status nothing is opened and the exception text is shown instead.
                if (response.getStatus() == 200) {
                    for (int i = 0; i < response.getBody().getJkalarmmapingList().size(); i++) {

                        // A marker is matched to a record by parsing the server's latitude and
                        // longitude strings and comparing them numerically with the marker's
                        // position, so "41.1684" and "41.16840" both match 41.1684. Several
                        // records at the same position would each trigger openLive.
                        if (sameCoordinate(marker.getPosition().latitude, response.getBody().getJkalarmmapingList().get(i).getLatitude()) && sameCoordinate(marker.getPosition().longitude, response.getBody().getJkalarmmapingList().get(i).getLongitude())) {
                            // When the matched record carries this one index code, a different
                            // fixed code is sent to openLive instead; every other matched record
                            // passes its own index code unchanged.
                            if ("684cf7c24b2b4516bd6256fa53a90733".equals(response.getBody().getJkalarmmapingList().get(i).getIndexCode())) {
                                String code = "267ec831cd1743fc8cbde0b3dd738f76";
                                openLive(code);

                            } else {
                                String code = response.getBody().getJkalarmmapingList().get(i).getIndexCode();
                                openLive(code);

                            }
                        }
                    }


                } else {
                    Toast.makeText(OnlinePointActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int statuCode) {
                super.onError(statuCode);
                dissmissProgressDialog();
                Toast.makeText(OnlinePointActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Returned right away, before the request completes, since the lookup runs later in the
        // callback.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_point;
    }

    /**
     * Turns a camera index code into a playback screen: posts the code to the preview address
     * endpoint and, on a 200 reply with a non-empty address, starts RtspPlayActivity carrying it.
     * It is called from the marker tap path and from the place-list popup, and each call issues
     * its own request, so a marker matching several records starts several requests.
     */
    private void openLive(String code) {
        // The intent is created before the request so the callback only has to attach the address
        // and start it.
        Intent intent = new Intent(this, RtspPlayActivity.class);
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        HttpUtil.post(this, ServerAddress.PREVIEW_URL, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem response) {
                dissmissProgressDialog();
                // A non-200 status falls through without a toast and without starting the player.
                if (response.getStatus() == 200) {
                    // TextUtils.isEmpty treats a null address and an empty one alike; both show
                    // the missing-address toast instead of starting the player.
                    if (TextUtils.isEmpty(response.getBody().getPREVIEW_URL())) {
                        Toast.makeText(OnlinePointActivity.this, "视频播放地址不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        // The player screen receives the address under the key "extra_url".
                        intent.putExtra("extra_url", response.getBody().getPREVIEW_URL());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(int statuCode) {
                // Runs the base handler, then shows the fixed network-failure toast; the intent is
                // never started on this path.
                super.onError(statuCode);
                Toast.makeText(OnlinePointActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Dispatches the bound clicks by view id: back closes the screen, iv_switching swaps the map
     * for the text panel, iv_point opens the place list, iv_sxt opens the layer strip and
     * ll_select opens the layer picker.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_sxt, R2.id.iv_point, R2.id.iv_switching, R2.id.ll_select})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();

        } else if (v.getId() == R.id.iv_switching) {
            // If the map is visible it is hidden and the text panel shown; in any other state the
            // map is shown and the panel hidden, so each tap swaps which of the two is on screen.
            if (mMapView.getVisibility() == View.VISIBLE) {
                mMapView.setVisibility(View.GONE);
                mLlText.setVisibility(View.VISIBLE);
            } else {
                mMapView.setVisibility(View.VISIBLE);
                mLlText.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.iv_point) {
            // The place list is rebuilt before showing, and the popup opens directly below the
            // arrow icon.
            initPopupwindow();
            mPwMenu.showAsDropDown(mIvPoint);


            //popupwindow显示后切换箭头
            if (mPwMenu != null && mPwMenu.isShowing()) {
                mIvPoint.setImageResource(R.drawable.ic_down_arrow);
            }


        } else if (v.getId() == R.id.iv_sxt) {
            initPopupwindow1();
            // Anchored to the map view, so the layer strip drops down from the map's bottom edge.
            mPwMenu1.showAsDropDown(mMapView);


        } else if (v.getId() == R.id.ll_select) {
            // The options are reset on every tap, so the picker always offers exactly these two
            // entries in this order.
            mList1.clear();
            mList1.add("高空瞭望");
            mList1.add("水利");
            // Builds a single-list picker with a title, black cancel and submit buttons, 20-size
            // text and the first row preselected, so confirming without scrolling picks the first
            // option.
            mOpvXb = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the index of the chosen row in mList1, and that row's text is
                    // written to mTvContent; the other index parameters are not read.
                    mTvContent.setText(mList1.get(options1));

                }
            })
                    .setTitleText("选择图层")
                    .setContentTextSize(20)
                    .setSelectOptions(0)
                    .setCancelColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
                    .isCenterLabel(false)
                    .build();

            // Hands the picker its list and shows it with the tapped view as anchor.
            mOpvXb.setPicker(mList1);
            mOpvXb.show(v);


        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Builds the place-list popup. On the first call it wraps a freshly inflated pop_recycler_map
     * layout in a full-width window 200 dp tall; on every call it then applies a transparent
     * background, outside touch, focus, the slide animation and a dismiss listener that restores
     * the up arrow, and fills a RecyclerView in the inflated layout with the fixed place list.
     */
    public void initPopupwindow() {
        View view1 = getLayoutInflater().inflate(R.layout.pop_recycler_map, null);
        if (mPwMenu == null) {
            mPwMenu = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, UiHelper.dp2px(200), false);
        }
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it, which fires the dismiss listener set below.
        mPwMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPwMenu.setOutsideTouchable(true);
        // Focus is turned on after construction although the constructor was given false, so the
        // window takes key events, such as back, while it is shown.
        mPwMenu.setFocusable(true);
        mPwMenu.setAnimationStyle(R.style.timepopwindow_anim_style);
        // Restores the up arrow whenever the popup closes, whether by an outside touch, the back
        // key or an item tap.
        mPwMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvPoint.setImageResource(R.drawable.ic_up_arrow);
            }
        });


        // Cleared first because this method runs on every iv_point tap; without it the same places
        // would be appended again each time.
        list.clear();
        RecyclerView rv = (RecyclerView) view1.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new OnlineLiveAdapter(this);
        // Each entry holds a place name, two empty fields and the same viewing-limit caption; the
        // name is also the key the click handler below compares against.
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
        list.add(new OnlineLive("中华东路", "", "", "限时观看5分钟"));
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

        // The adapter gets the field list itself, then the layout manager and adapter are attached
        // and a refresh is requested so the rows draw from it.
        adapter.setData(list);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Closes the popup and resets the arrow, then compares the tapped entry's place name with
        // each fixed name in turn and opens the stream for the code paired with the first equal
        // one. Names are compared exactly with equals, so a name with no branch opens nothing.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mPwMenu.dismiss();
                mIvPoint.setImageResource(R.drawable.ic_up_arrow);
                // Selection goes by the name stored in the entry, not by its position, so
                // reordering the list leaves each name paired with the same code.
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
                } else if (list.get(position).getPlace().equals("中华东路")) {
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
     * Builds the layer-strip popup. When no window is held (first call, or after the close icon
     * cleared it) it wraps a freshly inflated pop_recycler11 layout in a full-width window 180 dp
     * tall; then it fills a horizontal RecyclerView with four layer entries, checks the first and
     * wires the close icon and item taps.
     */
    public void initPopupwindow1() {

        View view1 = getLayoutInflater().inflate(R.layout.pop_recycler11, null);
        if (mPwMenu1 == null) {
            mPwMenu1 = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, UiHelper.dp2px(180), false);
        }
        mPwMenu1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPwMenu1.setOutsideTouchable(true);
        mPwMenu1.setFocusable(true);
        mPwMenu1.setAnimationStyle(R.style.timepopwindow_anim_style);


        // Cleared first so repeated opens keep exactly four entries.
        mList.clear();
        RecyclerView rv = (RecyclerView) view1.findViewById(R.id.rv);
        ImageView iv_del = (ImageView) view1.findViewById(R.id.iv_del11);
        // Horizontal layout, so the four entries sit side by side in one scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGridAdapter = new ImageGrid2Adapter(this);
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("高空瞭望", R.drawable.aio_image_default_round));
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("水利防汛", R.drawable.aio_image_default_round));
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("河堤防汛", R.drawable.aio_image_default_round));
        mList.add(new NewModuleResponse.BodyBean.ItemListBean("公安天网", R.drawable.aio_image_default_round));
        mGridAdapter.setData(mList);
        // Adds spacing of 10 between items. The RecyclerView comes from the layout inflated in
        // this call, so decorations are added to a new view each time rather than stacking on one.
        rv.addItemDecoration(new HorizontalItemDecoration(10));
        rv.setLayoutManager(manager);
        rv.setAdapter(mGridAdapter);
        mGridAdapter.notifyDataSetChanged();
        // Marks position 0 as checked, matching the first layer entry.
        mGridAdapter.setDefaultCheckedItemPosition(0);

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the window and drops the reference, so the next iv_sxt tap creates a
                // new popup instead of reusing this one.
                mPwMenu1.dismiss();
                mPwMenu1 = null;

            }
        });

        // A tap writes the layer's name to mTvTc, moves the check mark, then clears the map and
        // redraws it from fixed coordinates: position 0 draws the ten points of the first set,
        // position 1 the twenty-nine of the second, and any other position (2 or 3 with the four
        // entries) draws both sets together. Each branch then refits the camera to the points it
        // drew.
        mGridAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Adding an empty string makes a null name show as "null" rather than passing null
                // to setText.
                mTvTc.setText(mList.get(position).getNAME()+"");
                mGridAdapter.check(position);

                if (position == 0) {
                    // Clearing first removes the markers from the server load or from an earlier
                    // layer tap, so sets do not pile up on top of each other.
                    mAMap.clear(true);
                    // The ten points of the first set. The bounds builder below repeats these same
                    // numbers as literals, so a point moved here has to be moved there too.
                    LatLng mLatLng = new LatLng(41.142267, 122.117472);
                    LatLng m2LatLng = new LatLng(41.122518, 122.107946);
                    LatLng m3LatLng = new LatLng(41.118886, 122.100312);
                    LatLng m4LatLng = new LatLng(41.101197, 122.077024);
                    LatLng m5LatLng = new LatLng(41.124924, 122.069024);
                    LatLng m6LatLng = new LatLng(41.12298, 122.07171);
                    LatLng m7LatLng = new LatLng(41.134095, 122.072071);
                    LatLng m8LatLng = new LatLng(41.141417, 122.072127);
                    LatLng m9LatLng = new LatLng(41.171072, 122.083078);
                    LatLng m10LatLng = new LatLng(41.181949, 122.021226);



                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));
                    // Each marker's icon label and title carry the same place name; a tap on it
                    // still goes through onMarkerClick, which matches by position only.
                    mAMap.addMarker(new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromView(getMyView("海园壹品"))).title("海园壹品"));
                    mAMap.addMarker(new MarkerOptions().position(m2LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("盛锦花都"))).title("盛锦花都"));
                    mAMap.addMarker(new MarkerOptions().position(m3LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("桔子广场"))).title("桔子广场"));
                    mAMap.addMarker(new MarkerOptions().position(m4LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("万达华府"))).title("万达华府"));
                    mAMap.addMarker(new MarkerOptions().position(m5LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("金玛正和"))).title("金玛正和"));
                    mAMap.addMarker(new MarkerOptions().position(m6LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("金融大厦"))).title("金融大厦"));
                    mAMap.addMarker(new MarkerOptions().position(m7LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("馨悦小区"))).title("馨悦小区"));
                    mAMap.addMarker(new MarkerOptions().position(m8LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("新宇宾馆"))).title("新宇宾馆"));
                    mAMap.addMarker(new MarkerOptions().position(m9LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("辽河佳苑"))).title("辽河佳苑"));
                    mAMap.addMarker(new MarkerOptions().position(m10LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("辽河堤坝"))).title("辽河堤坝"));


                    // Built from literal copies of the coordinates above rather than from the
                    // LatLng variables. For this set it spans latitude 41.101197 to 41.181949 and
                    // longitude 122.021226 to 122.117472.
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(new LatLng(41.142267, 122.117472));
                    builder.include(new LatLng(41.122518, 122.107946));
                    builder.include(new LatLng(41.118886, 122.100312));
                    builder.include(new LatLng(41.101197, 122.077024));
                    builder.include(new LatLng(41.124924, 122.069024));
                    builder.include(new LatLng(41.12298, 122.07171));
                    builder.include(new LatLng(41.134095, 122.072071));
                    builder.include(new LatLng(41.141417, 122.072127));
                    builder.include(new LatLng(41.171072, 122.083078));
                    builder.include(new LatLng(41.181949, 122.021226));


                    // Same one-step fit with 160 pixels of padding as in setUpMap.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 160));
                } else if (position == 1) {
                    // Replaces whatever is on the map with the second set of twenty-nine points.
                    mAMap.clear(true);
                    // Twenty-nine points for the second set, again repeated literally in the
                    // bounds builder further down.
                    LatLng mLatLng = new LatLng(41.174214, 122.022135);
                    LatLng m2LatLng = new LatLng(41.174247, 122.025525);
                    LatLng m3LatLng = new LatLng(41.173601, 122.018401);
                    LatLng m4LatLng = new LatLng(41.172244, 122.011406);
                    LatLng m5LatLng = new LatLng(41.170209, 122.009346);
                    LatLng m6LatLng = new LatLng(41.169175, 122.006385);
                    LatLng m7LatLng = new LatLng(41.170467, 122.008531);
                    LatLng m8LatLng = new LatLng(41.1684, 122.007973);
                    LatLng m9LatLng = new LatLng(41.167689, 122.006729);
                    LatLng m10LatLng = new LatLng(41.166558, 121.993124);
                    LatLng m11LatLng = new LatLng(41.164523, 121.988017);
                    LatLng m12LatLng = new LatLng(41.159289, 121.983898);
                    LatLng m13LatLng = new LatLng(41.157318, 121.983683);
                    LatLng m14LatLng = new LatLng(41.167632, 122.093999);
                    LatLng m15LatLng = new LatLng(41.148698, 122.080759);
                    LatLng m16LatLng = new LatLng(41.135641, 122.07591);
                    LatLng m17LatLng = new LatLng(41.140199, 122.071962);
                    LatLng m18LatLng = new LatLng(41.135997, 122.071747);
                    LatLng m19LatLng = new LatLng(41.13548, 122.068357);
                    LatLng m20LatLng = new LatLng(41.140165, 122.062893);
                    LatLng m21LatLng = new LatLng(41.132828, 122.099693);
                    LatLng m22LatLng = new LatLng(41.132877, 122.105594);
                    LatLng m23LatLng = new LatLng(41.126105, 122.150033);
                    LatLng m24LatLng = new LatLng(41.121773, 122.028067);
                    LatLng m25LatLng = new LatLng(41.157318, 121.983683);
                    LatLng m26LatLng = new LatLng(41.136012, 121.955476);
                    LatLng m27LatLng = new LatLng(41.137757, 121.947322);
                    LatLng m28LatLng = new LatLng(41.12667, 121.909642);
                    LatLng m29LatLng = new LatLng(41.08364, 121.905468);

                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));


                    // Markers are added in the order of the variables, each labelled and titled
                    // with its place name.
                    mAMap.addMarker(new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromView(getMyView("李家站"))).title("李家站"));

                    mAMap.addMarker(new MarkerOptions().position(m2LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("李家站2"))).title("李家站2"));

                    mAMap.addMarker(new MarkerOptions().position(m3LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("中华路东"))).title("中华路东"));
                    mAMap.addMarker(new MarkerOptions().position(m4LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("李家路口1"))).title("李家路口1"));
                    mAMap.addMarker(new MarkerOptions().position(m5LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("李家路口"))).title("李家路口"));
                    mAMap.addMarker(new MarkerOptions().position(m6LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("开发区"))).title("开发区"));
                    mAMap.addMarker(new MarkerOptions().position(m7LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("开发区站"))).title("开发区站"));
                    mAMap.addMarker(new MarkerOptions().position(m8LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站*"))).title("吴屯站*"));

                    mAMap.addMarker(new MarkerOptions().position(m9LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站"))).title("吴屯站"));

                    mAMap.addMarker(new MarkerOptions().position(m10LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("外环路东"))).title("外环路东"));

                    mAMap.addMarker(new MarkerOptions().position(m11LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("外环路桥"))).title("外环路桥"));

                    mAMap.addMarker(new MarkerOptions().position(m12LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("丰产沟站"))).title("丰产沟站"));

                    mAMap.addMarker(new MarkerOptions().position(m13LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站外"))).title("阚圈站外"));

                    mAMap.addMarker(new MarkerOptions().position(m14LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("新工街与林丰路交汇处"))).title("新工街与林丰路交汇处"));

                    mAMap.addMarker(new MarkerOptions().position(m15LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("林丰路军民街"))).title("林丰路军民街"));

                    mAMap.addMarker(new MarkerOptions().position(m16LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("北区泵站排水口"))).title("北区泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m17LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("乐园小区北"))).title("乐园小区北"));

                    mAMap.addMarker(new MarkerOptions().position(m18LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("双兴泵站排水口"))).title("双兴泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(m19LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("中兴泵站排水口"))).title("中兴泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m20LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("油气泵站排水口"))).title("油气泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m21LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("渤海泵站排水口"))).title("渤海泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m22LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("兴隆台区与青年路桥"))).title("兴隆台区与青年路桥"));

                    mAMap.addMarker(new MarkerOptions().position(m23LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("兴于快速路"))).title("兴于快速路"));

                    mAMap.addMarker(new MarkerOptions().position(m24LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("中华路与兴隆台街交汇处"))).title("中华路与兴隆台街交汇处"));

                    mAMap.addMarker(new MarkerOptions().position(m25LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站"))).title("阚圈站"));
                    mAMap.addMarker(new MarkerOptions().position(m26LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站1号闸"))).title("于岗子排涝站1号闸"));

                    mAMap.addMarker(new MarkerOptions().position(m27LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站2号闸"))).title("于岗子排涝站2号闸"));
                    mAMap.addMarker(new MarkerOptions().position(m28LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("红旗桥"))).title("红旗桥"));

                    mAMap.addMarker(new MarkerOptions().position(m29LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("绕阳河"))).title("绕阳河"));


                    // The fitted box covers all twenty-nine points: its west edge is the smallest
                    // longitude, 121.905468 from m29LatLng, its east edge the largest, 122.150033
                    // from m23LatLng, and its latitudes run from 41.08364 up to 41.174247.
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(new LatLng(41.174214, 122.022135));
                    builder.include(new LatLng(41.174247, 122.025525));
                    builder.include(new LatLng(41.173601, 122.018401));
                    builder.include(new LatLng(41.172244, 122.011406));
                    builder.include(new LatLng(41.170209, 122.009346));
                    builder.include(new LatLng(41.169175, 122.006385));
                    builder.include(new LatLng(41.170467, 122.008531));
                    builder.include(new LatLng(41.1684, 122.007973));
                    builder.include(new LatLng(41.167689, 122.006729));
                    builder.include(new LatLng(41.166558, 121.993124));
                    builder.include(new LatLng(41.164523, 121.988017));
                    builder.include(new LatLng(41.159289, 121.983898));
                    builder.include(new LatLng(41.157318, 121.983683));
                    builder.include(new LatLng(41.167632, 122.093999));
                    builder.include(new LatLng(41.148698, 122.080759));
                    builder.include(new LatLng(41.135641, 122.07591));
                    builder.include(new LatLng(41.140199, 122.071962));
                    builder.include(new LatLng(41.135997, 122.071747));
                    builder.include(new LatLng(41.13548, 122.068357));
                    builder.include(new LatLng(41.140165, 122.062893));
                    builder.include(new LatLng(41.132828, 122.099693));
                    builder.include(new LatLng(41.132877, 122.105594));
                    builder.include(new LatLng(41.126105, 122.150033));
                    builder.include(new LatLng(41.121773, 122.028067));
                    builder.include(new LatLng(41.157318, 121.983683));
                    builder.include(new LatLng(41.136012, 121.955476));
                    builder.include(new LatLng(41.137757, 121.947322));
                    builder.include(new LatLng(41.12667, 121.909642));
                    builder.include(new LatLng(41.08364, 121.905468));


                    // Fits the camera to the second set with the same 160 pixels of padding.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 160));
                } else {
                    // Any position other than 0 or 1 draws both sets, thirty-nine markers in all,
                    // after clearing the map.
                    mAMap.clear(true);
                    // The first set, with the same values as in the position 0 branch.
                    LatLng mLatLng = new LatLng(41.142267, 122.117472);
                    LatLng m2LatLng = new LatLng(41.122518, 122.107946);
                    LatLng m3LatLng = new LatLng(41.118886, 122.100312);
                    LatLng m4LatLng = new LatLng(41.101197, 122.077024);
                    LatLng m5LatLng = new LatLng(41.124924, 122.069024);
                    LatLng m6LatLng = new LatLng(41.12298, 122.07171);
                    LatLng m7LatLng = new LatLng(41.134095, 122.072071);
                    LatLng m8LatLng = new LatLng(41.141417, 122.072127);
                    LatLng m9LatLng = new LatLng(41.171072, 122.083078);
                    LatLng m10LatLng = new LatLng(41.181949, 122.021226);


                    // The second set's first ten points take a trailing 1 in their names because
                    // mLatLng through m10LatLng are already used by the first set in this scope;
                    // from m11LatLng on the names are free and used unchanged.
                    LatLng mLatLng1 = new LatLng(41.174214, 122.022135);
                    LatLng m2LatLng1 = new LatLng(41.174247, 122.025525);
                    LatLng m3LatLng1 = new LatLng(41.173601, 122.018401);
                    LatLng m4LatLng1 = new LatLng(41.172244, 122.011406);
                    LatLng m5LatLng1 = new LatLng(41.170209, 122.009346);
                    LatLng m6LatLng1 = new LatLng(41.169175, 122.006385);
                    LatLng m7LatLng1 = new LatLng(41.170467, 122.008531);
                    LatLng m8LatLng1 = new LatLng(41.1684, 122.007973);
                    LatLng m9LatLng1 = new LatLng(41.167689, 122.006729);
                    LatLng m10LatLng1 = new LatLng(41.166558, 121.993124);
                    LatLng m11LatLng = new LatLng(41.164523, 121.988017);
                    LatLng m12LatLng = new LatLng(41.159289, 121.983898);
                    LatLng m13LatLng = new LatLng(41.157318, 121.983683);
                    LatLng m14LatLng = new LatLng(41.167632, 122.093999);
                    LatLng m15LatLng = new LatLng(41.148698, 122.080759);
                    LatLng m16LatLng = new LatLng(41.135641, 122.07591);
                    LatLng m17LatLng = new LatLng(41.140199, 122.071962);
                    LatLng m18LatLng = new LatLng(41.135997, 122.071747);
                    LatLng m19LatLng = new LatLng(41.13548, 122.068357);
                    LatLng m20LatLng = new LatLng(41.140165, 122.062893);
                    LatLng m21LatLng = new LatLng(41.132828, 122.099693);
                    LatLng m22LatLng = new LatLng(41.132877, 122.105594);
                    LatLng m23LatLng = new LatLng(41.126105, 122.150033);
                    LatLng m24LatLng = new LatLng(41.121773, 122.028067);
                    LatLng m25LatLng = new LatLng(41.157318, 121.983683);
                    LatLng m26LatLng = new LatLng(41.136012, 121.955476);
                    LatLng m27LatLng = new LatLng(41.137757, 121.947322);
                    LatLng m28LatLng = new LatLng(41.12667, 121.909642);
                    LatLng m29LatLng = new LatLng(41.08364, 121.905468);


                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera));
                    // Markers for the first set, labelled as in the position 0 branch.
                    mAMap.addMarker(new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromView(getMyView("海园壹品"))).title("海园壹品"));
                    mAMap.addMarker(new MarkerOptions().position(m2LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("盛锦花都"))).title("盛锦花都"));
                    mAMap.addMarker(new MarkerOptions().position(m3LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("桔子广场"))).title("桔子广场"));
                    mAMap.addMarker(new MarkerOptions().position(m4LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("万达华府"))).title("万达华府"));
                    mAMap.addMarker(new MarkerOptions().position(m5LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("金玛正和"))).title("金玛正和"));
                    mAMap.addMarker(new MarkerOptions().position(m6LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("金融大厦"))).title("金融大厦"));
                    mAMap.addMarker(new MarkerOptions().position(m7LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("馨悦小区"))).title("馨悦小区"));
                    mAMap.addMarker(new MarkerOptions().position(m8LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("新宇宾馆"))).title("新宇宾馆"));
                    mAMap.addMarker(new MarkerOptions().position(m9LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("辽河佳苑"))).title("辽河佳苑"));
                    mAMap.addMarker(new MarkerOptions().position(m10LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("辽河堤坝"))).title("辽河堤坝"));


                    // Markers for the second set, labelled as in the position 1 branch.
                    mAMap.addMarker(new MarkerOptions().position(mLatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("李家站"))).title("李家站"));

                    mAMap.addMarker(new MarkerOptions().position(m2LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("李家站2"))).title("李家站2"));

                    mAMap.addMarker(new MarkerOptions().position(m3LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("中华路东"))).title("中华路东"));
                    mAMap.addMarker(new MarkerOptions().position(m4LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("李家路口1"))).title("李家路口1"));
                    mAMap.addMarker(new MarkerOptions().position(m5LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("李家路口"))).title("李家路口"));
                    mAMap.addMarker(new MarkerOptions().position(m6LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("开发区"))).title("开发区"));
                    mAMap.addMarker(new MarkerOptions().position(m7LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("开发区站"))).title("开发区站"));
                    mAMap.addMarker(new MarkerOptions().position(m8LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站*"))).title("吴屯站*"));

                    mAMap.addMarker(new MarkerOptions().position(m9LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("吴屯站"))).title("吴屯站"));

                    mAMap.addMarker(new MarkerOptions().position(m10LatLng1).icon(BitmapDescriptorFactory.fromView(getMyView("外环路东"))).title("外环路东"));

                    mAMap.addMarker(new MarkerOptions().position(m11LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("外环路桥"))).title("外环路桥"));

                    mAMap.addMarker(new MarkerOptions().position(m12LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("丰产沟站"))).title("丰产沟站"));

                    mAMap.addMarker(new MarkerOptions().position(m13LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站外"))).title("阚圈站外"));

                    mAMap.addMarker(new MarkerOptions().position(m14LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("新工街与林丰路交汇处"))).title("新工街与林丰路交汇处"));

                    mAMap.addMarker(new MarkerOptions().position(m15LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("林丰路军民街"))).title("林丰路军民街"));

                    mAMap.addMarker(new MarkerOptions().position(m16LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("北区泵站排水口"))).title("北区泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m17LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("乐园小区北"))).title("乐园小区北"));

                    mAMap.addMarker(new MarkerOptions().position(m18LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("双兴泵站排水口"))).title("双兴泵站排水口"));
                    mAMap.addMarker(new MarkerOptions().position(m19LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("中兴泵站排水口"))).title("中兴泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m20LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("油气泵站排水口"))).title("油气泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m21LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("渤海泵站排水口"))).title("渤海泵站排水口"));

                    mAMap.addMarker(new MarkerOptions().position(m22LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("兴隆台区与青年路桥"))).title("兴隆台区与青年路桥"));

                    mAMap.addMarker(new MarkerOptions().position(m23LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("兴于快速路"))).title("兴于快速路"));

                    mAMap.addMarker(new MarkerOptions().position(m24LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("中华路与兴隆台街交汇处"))).title("中华路与兴隆台街交汇处"));

                    mAMap.addMarker(new MarkerOptions().position(m25LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("阚圈站"))).title("阚圈站"));
                    mAMap.addMarker(new MarkerOptions().position(m26LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站1号闸"))).title("于岗子排涝站1号闸"));

                    mAMap.addMarker(new MarkerOptions().position(m27LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("于岗子排涝站2号闸"))).title("于岗子排涝站2号闸"));
                    mAMap.addMarker(new MarkerOptions().position(m28LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("红旗桥"))).title("红旗桥"));

                    mAMap.addMarker(new MarkerOptions().position(m29LatLng).icon(BitmapDescriptorFactory.fromView(getMyView("绕阳河"))).title("绕阳河"));


                    // Combined bounds, first set then second. Traced through both lists, the box
                    // runs from latitude 41.08364 to 41.181949 (the north edge now comes from the
                    // first set) and from longitude 121.905468 to 122.150033.
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(new LatLng(41.142267, 122.117472));
                    builder.include(new LatLng(41.122518, 122.107946));
                    builder.include(new LatLng(41.118886, 122.100312));
                    builder.include(new LatLng(41.101197, 122.077024));
                    builder.include(new LatLng(41.124924, 122.069024));
                    builder.include(new LatLng(41.12298, 122.07171));
                    builder.include(new LatLng(41.134095, 122.072071));
                    builder.include(new LatLng(41.141417, 122.072127));
                    builder.include(new LatLng(41.171072, 122.083078));
                    builder.include(new LatLng(41.181949, 122.021226));

                    // The second set's twenty-nine points, in the same order as its markers.
                    builder.include(new LatLng(41.174214, 122.022135));
                    builder.include(new LatLng(41.174247, 122.025525));
                    builder.include(new LatLng(41.173601, 122.018401));
                    builder.include(new LatLng(41.172244, 122.011406));
                    builder.include(new LatLng(41.170209, 122.009346));
                    builder.include(new LatLng(41.169175, 122.006385));
                    builder.include(new LatLng(41.170467, 122.008531));
                    builder.include(new LatLng(41.1684, 122.007973));
                    builder.include(new LatLng(41.167689, 122.006729));
                    builder.include(new LatLng(41.166558, 121.993124));
                    builder.include(new LatLng(41.164523, 121.988017));
                    builder.include(new LatLng(41.159289, 121.983898));
                    builder.include(new LatLng(41.157318, 121.983683));
                    builder.include(new LatLng(41.167632, 122.093999));
                    builder.include(new LatLng(41.148698, 122.080759));
                    builder.include(new LatLng(41.135641, 122.07591));
                    builder.include(new LatLng(41.140199, 122.071962));
                    builder.include(new LatLng(41.135997, 122.071747));
                    builder.include(new LatLng(41.13548, 122.068357));
                    builder.include(new LatLng(41.140165, 122.062893));
                    builder.include(new LatLng(41.132828, 122.099693));
                    builder.include(new LatLng(41.132877, 122.105594));
                    builder.include(new LatLng(41.126105, 122.150033));
                    builder.include(new LatLng(41.121773, 122.028067));
                    builder.include(new LatLng(41.157318, 121.983683));
                    builder.include(new LatLng(41.136012, 121.955476));
                    builder.include(new LatLng(41.137757, 121.947322));
                    builder.include(new LatLng(41.12667, 121.909642));
                    builder.include(new LatLng(41.08364, 121.905468));


                    // One-step fit around all thirty-nine points with 160 pixels of padding.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 160));

                }
            }
        });

    }




    /**
     * Compares a map coordinate with a coordinate text from the server. A null text, or one that
     * does not parse as a number, yields false instead of an exception, and surrounding spaces are
     * trimmed before parsing. The parsed value must equal the marker value exactly: " 41.1684 "
     * matches 41.1684, while "41.16841" or "abc" does not.
     */
    private static boolean sameCoordinate(double value, String text) {
        if (text == null) {
            return false;
        }
        try {
            return Double.parseDouble(text.trim()) == value;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes resume on to the MapView, which relies on the activity forwarding each lifecycle
        // call to run its rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes pause on to the MapView after the activity's own pause.
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the same bundle that a later onCreate passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Satisfies the OnMapLoadedListener interface the class declares. The registration in onCreate
     * passes a separate anonymous listener, and that listener is what calls setUpMap, so setUpMap
     * does not depend on this body.
     */
    @Override
    public void onMapLoaded() {

    }
}
