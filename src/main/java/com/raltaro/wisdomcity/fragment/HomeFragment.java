/*
 * Runs the app's home screen. When the view is created it binds views, requests banner and notice
 * data, asks a weather search for live conditions in one fixed city, and builds the top and
 * more-menu grids plus two prompt dialogs. The top menu is backed by a greenDAO table: onResume
 * shows the cached rows, or, when the table is empty, calls getUserMenu, whose handler caps the
 * server list at eight entries, shows it and rewrites the table. Each network call goes through
 * APIHelper with its own UIFragmentHandler, which parses a JSON body and reads its "data" field.
 * Most menu, search, scan and message actions check isLoggedIn first and otherwise open the login
 * screen.
 */
package com.raltaro.wisdomcity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.GlideImageLoader;
import com.raltaro.wisdomcity.adapter.common.HomeHorAdapter;
import com.raltaro.wisdomcity.adapter.common.HomeHorMenuAdapter;
import com.raltaro.wisdomcity.adapter.common.HomeTopHorAdapter1;
import com.raltaro.wisdomcity.adapter.common.MenuHorAdapter;
import com.raltaro.wisdomcity.adapter.moreMenu.MyMenuTBAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.banner.BannerBean;
import com.raltaro.wisdomcity.entity.common.Home;
import com.raltaro.wisdomcity.entity.common.HomeFactory;
import com.raltaro.wisdomcity.entity.common.MenuBean;
import com.raltaro.wisdomcity.entity.jpush.UnReadBean;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.greendao.MenuEntityDao;
import com.raltaro.wisdomcity.ui.activity.SSPActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsHomeActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.message.MessageListActivity;
import com.raltaro.wisdomcity.ui.activity.more.MoreMenuActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.activity.notice.NoticeListActivity;
import com.raltaro.wisdomcity.ui.activity.search.SearchMenuListActivity;
import com.raltaro.wisdomcity.ui.activity.service.ExpandActivity;
import com.raltaro.wisdomcity.ui.activity.setting.BindAccountActivity;
import com.raltaro.wisdomcity.ui.activity.setting.BindPartyAccountActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.BadgeHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yxing.ScanCodeActivity;
import com.yxing.ScanCodeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own banner click listener and live-weather listener, and holds all home-screen
 * state; the adapter item-click interfaces it implements share one empty onItemClick.
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment implements HomeTopHorAdapter1.OnItemClickListener, HomeHorAdapter.OnItemClickListener, MenuHorAdapter.OnItemClickListener, OnBannerListener, WeatherSearch.OnWeatherSearchListener {

    /**
     * Compared with the result code in onWeatherLiveSearched; the weather views update only when
     * the two are equal.
     */
    private static final int CODE_WEATHER = 1000;
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    /**
     * Single-column list built by initMoreMenu from the two title and code lists below.
     */
    private RecyclerView recyclerViewMoreMenu;
    /**
     * Four-column grid of the user's top menu, filled from myMenuList.
     */
    private RecyclerView recyclerViewMy;
    /**
     * Parallel to LIST_TITLE_MORE_MENU_CODE: entry i of each list is paired in initMoreMenu, so
     * both lists must keep the same length.
     */
    public static final List<String> LIST_TITLE_MORE_MENU = Arrays.asList("便民导航");

    /**
     * Codes stored as the resource code of each more-menu entry, matched by index with the titles.
     */
    public static final List<String> LIST_TITLE_MORE_MENU_CODE = Arrays.asList("bmdh");

    private RelativeLayout rlWeather;
    private RelativeLayout rlMore;

    private Banner banner;
    /**
     * Rows shown by homeHorAdapter1, built once in initMoreMenu.
     */
    private List<Home> homeListMoreMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListMoreMenu = new ArrayList<>();
    /**
     * Local fallback banner images, shown when the server returns no banner items; onInitView adds
     * one drawable.
     */
    private ArrayList<Integer> images = new ArrayList<>();
    /**
     * Notice items from the banner response whose group code is the notice type, in marquee order.
     */
    private List<BannerBean> noticeList;
    /**
     * Banner items in the same order as the image URLs handed to the banner, so a click position
     * indexes this list directly; null until the banner response arrives.
     */
    private List<BannerBean> bannerBeanList;
    private MyMenuTBAdapter myMenuAdapter;
    /**
     * Current top-menu rows. Each refresh assigns a new list from the database or the server, and
     * the grid's click listener reads it by position, so it must match what the adapter shows.
     */
    private List<MenuEntity> myMenuList = new ArrayList<>();
    private HomeHorMenuAdapter homeHorAdapter1;
    /**
     * Shown to a logged-in user who taps a card-based menu item without both a card ID and a phone
     * number; its confirm button opens AuthInfoActivity.
     */
    private Dialog dialogTips;
    private View viewTips;
    private TextView tvCancel, tvSure;
    private ImageView ivGB;
    /**
     * Second prompt dialog, built by initJcWeiXinTipsView; its confirm button opens
     * BindAccountActivity.
     */
    private Dialog dialogTipsJcWeixin;
    private View viewTipsJcWeixin;
    private TextView tvCancelJcWeixin, tvSureJcWeixin;
    private ImageView ivGBJcWeixin;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.vTypeC)
    TextView vTypeC;
    /**
     * Unread-count badge attached to vTypeC; handlerLogout sets its number or turns it off.
     */
    private BadgeHelper badgeHelperC;

    //天气
    private TextView tvCity, tvWind, tvWeatherCondition, tvTemperature, tvHumidity, tvDayWeather, tvAlert, tvMinimumDegrees;
    private ImageView ivWeather;
    private MarqueeView marqueeView;
    private TextView tvUpdate, tvNotice;
    private RecyclerView rcvWeatherList;
    /**
     * Live-weather query, built in initWeatherData and handed to mweathersearch.
     */
    private WeatherSearchQuery mquery;
    /**
     * Link of the first article from the news response. It stays empty until that response
     * arrives, and the news row click passes it to the web view.
     */
    private String newsUrl = "";
    private WeatherSearch mweathersearch;
    /**
     * Last live result received; onWeatherLiveSearched reads every weather field from it.
     */
    private LocalWeatherLive weatherlive;
    private List<LocalDayWeatherForecast> data;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Taken from the application singleton when the fragment is constructed; it caches the
     * top-menu rows across launches.
     */
    private MenuEntityDao menuEntityDao = P2P.getInstance().getDaoSession().getMenuEntityDao();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onInitView(View view) {
        // Must run before any @BindView field is used, since the badge setup below already needs
        // vTypeC.
        ButterKnife.bind(this, view);
        // Configured once here; later unread responses only change its number or disable it.
        badgeHelperC = new BadgeHelper(getActivity())
                .setBadgeType(1)
                .setBadgeOverlap(false);
        badgeHelperC.bindToTargetView(vTypeC);
        // Fallback image is added before the banner request, so it is ready if that response holds
        // no banner items.
        images.add(R.mipmap.banner_home1);

        banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        // Pages advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setBannerStyle(1);
        banner.setOnBannerListener(this);
        // Called after the loader and click listener are set, because the response handler calls
        // banner.start().
        getAppBannerData();

        marqueeView = view.findViewById(R.id.marqueeView);

        // Weather views must be bound before the search starts, since the asynchronous callback
        // writes to them. Both dialogs are built here, before any menu tap can show dialogTips.
        initWeatherView(view);
        initWeatherData();
        initTopMenu(view);
        initMoreMenu(view);
        initTipsView();
        initJcWeiXinTipsView();
    }

    private void initWeatherView(View view) {
        rlWeather = view.findViewById(R.id.rlWeather);
        tvTemperature = view.findViewById(R.id.tvTemperature);
        ivWeather = view.findViewById(R.id.ivWeather);
        tvDayWeather = view.findViewById(R.id.tvDayWeather);
        tvAlert = view.findViewById(R.id.tvAlert);
    }

    private void initWeatherData() {
        //构造检索对象
        mquery = new WeatherSearchQuery("盘锦市", WeatherSearchQuery.WEATHER_TYPE_LIVE);
        mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        //实时天气查询异步调用接口
        mweathersearch.searchWeatherAsyn();
    }

    private void initTopMenu(View view) {
        recyclerViewMy = view.findViewById(R.id.recyclerViewTopMenu);
        // Four columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMy.setLayoutManager(layoutManager);
        recyclerViewMy.setHasFixedSize(true);
        recyclerViewMy.setNestedScrollingEnabled(false); //为了解决Recyclerview和ScrollView嵌套滑动问题

        // Cached rows from the last server response seed the grid. With an empty table the list
        // stays empty until onResume fetches the menu.
        QueryBuilder queryBuilder = menuEntityDao.queryBuilder();
        if (queryBuilder != null && queryBuilder.list().size() > 0) {
            myMenuList = queryBuilder.list();
        }
        myMenuAdapter = new MyMenuTBAdapter(getActivity(), myMenuList);
        recyclerViewMy.setAdapter(myMenuAdapter);
        myMenuAdapter.setmItemClickListener(new MyMenuTBAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the fragment's current myMenuList, which the refresh paths replace and
                // then push to the adapter with setHomeList.
                MenuEntity menuEntity = myMenuList.get(position);
                if (menuEntity != null) {
                    //判断是自定义还是系统内置
                    if (CODE.CUSTOM_TYPE_YES.equals(menuEntity.getIsLink())) {
                        //自定义的都需要登录
                        if (isLoggedIn()) {
                            // A null or empty URL makes the tap do nothing.
                            if (menuEntity.getMuUrl() != null && !"".equals(menuEntity.getMuUrl())) {
                                // A URL containing the CODE_ALIPAY marker goes to
                                // gotoAlipayMiniApp as a view intent; any other URL opens in the
                                // web view with the user's three ref IDs.
                                if (menuEntity.getMuUrl().contains(CODE.CODE_ALIPAY)) {
                                    gotoAlipayMiniApp(menuEntity.getMuUrl());
                                } else {
                                    // The party menu needs a linked party account; without one it
                                    // opens BindPartyAccountActivity.
                                    if (CODE.MOBILE_MENU_PARTY.equals(menuEntity.getMuCode())) {
                                        if (PublicVariable.USER_INFO.getRefPartyUser() != null && !"".equals(PublicVariable.USER_INFO.getRefPartyUser())) {
                                            Utils.jumpWebView(getActivity(), menuEntity.getMuUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                                        } else {
                                            Intent intent = new Intent(getActivity(), BindPartyAccountActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Utils.jumpWebView(getActivity(), menuEntity.getMuUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                                    }
                                }
                            }
                        } else {
                            gotoLogin();
                        }
                    } else {
                        //SSP一卡通
                        if (CODE.MOBILE_MENU_SSP.equals(menuEntity.getMuCode())) {
                            if (isLoggedIn()) {
                                // Needs both a card ID and a phone number; if either is null or
                                // empty, dialogTips is shown. The IDCARD and ACT_RECORDS branches
                                // use the same check.
                                if (PublicVariable.USER_INFO.getCardId() == null || PublicVariable.USER_INFO.getCardId().isEmpty()
                                        || PublicVariable.USER_INFO.getPhone() == null || PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                    dialogTips.show();
                                } else {
                                    startActivity(new Intent(getActivity(), SspHomeActivity.class));
                                }
                            } else {
                                gotoLogin();
                            }
                        } else if (CODE.MOBILE_MENU_JG123.equals(menuEntity.getMuCode())) {//叫官
                            //启动三方APP
                            Utils.doStartApplicationWithPackageName(getActivity(), CODE.APP_PACKAGE_JIAOGUAN, menuEntity.getMuName());
                        } else if (CODE.MOBILE_MENU_IDCARD.equals(menuEntity.getMuCode())) {
                            if (isLoggedIn()) {
                                if (PublicVariable.USER_INFO.getCardId() == null || PublicVariable.USER_INFO.getCardId().isEmpty()
                                        || PublicVariable.USER_INFO.getPhone() == null || PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                    dialogTips.show();
                                } else {
                                    startActivity(new Intent(getActivity(), IdcardHomeActivity.class));
                                }
                            } else {
                                gotoLogin();
                            }
                        } else if (CODE.MOBILE_MENU_ACT_RECORDS.equals(menuEntity.getMuCode())) {
                            if (isLoggedIn()) {
                                if (PublicVariable.USER_INFO.getCardId() == null || PublicVariable.USER_INFO.getCardId().isEmpty()
                                        || PublicVariable.USER_INFO.getPhone() == null || PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                    dialogTips.show();
                                } else {
                                    startActivity(new Intent(getActivity(), ActivityRecordsHomeActivity.class));
                                }
                            } else {
                                gotoLogin();
                            }
                        } else if (CODE.MOBILE_MENU_LST.equals(menuEntity.getMuCode())) {
                            //启动三方APP
                            Utils.doStartApplicationWithPackageName(getActivity(), CODE.APP_PACKAGE_LST, menuEntity.getMuName());
                        } else if (CODE.MOBILE_MENU_SPJK.equals(menuEntity.getMuCode())) {
                            // Only a logged-out tap has an effect here; it opens the login screen.
                            if (!isLoggedIn()) {
                                gotoLogin();
                            }
                        } else if (CODE.MOBILE_MENU_WGT.equals(menuEntity.getMuCode())) {
                            if (isLoggedIn()) {
                                // A new view model is created on each tap. The observer is bound
                                // to the host activity's lifecycle, so the host must be an
                                // AppCompatActivity. A false result logs out UserCenter, if
                                // present, and opens the login tile screen; true opens the main
                                // tile screen.
                                LoginViewModel loginViewModel = new LoginViewModel();
                                //是否有cookie
                                loginViewModel.checkCookie();
                                loginViewModel.getCheckCookieLiveData().observe((AppCompatActivity) getActivity(), aBoolean -> {
                                    if (!aBoolean) {
                                        if (UserCenter.get() != null) {
                                            UserCenter.get().logout();
                                        }
                                        Intent intent = new Intent(getActivity(), LoginTileTileActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), MainTileActivity.class);
                                        getActivity().startActivity(intent);
                                    }
                                });
                            } else {
                                gotoLogin();
                            }
                        } else if (CODE.MOBILE_MENU_TRAVEL.equals(menuEntity.getMuCode())) {
                            // Opens the travel screen without a login check.
                            Intent intent = new Intent(getActivity(), TravelWayActivity.class);
                            startActivity(intent);
                        } else if (CODE.CUSTOM_TYPE_MORE.equals(menuEntity.getMuCode())) {
                            //更多
                            if (isLoggedIn()) {
                                Intent intent = new Intent(getActivity(), MoreMenuActivity.class);
                                startActivity(intent);
                            } else {
                                gotoLogin();
                            }
                        }
                    }
                }
            }
        });
    }

    private void gotoLogin() {
        startActivity(new Intent(getActivity(), LoginUserActivity.class));
    }

    /**
     * Requests the menu list by sort code CODE_APP_Com_MENU; handlerUserMenu handles the response.
     */
    public void getUserMenu() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_Com_MENU);
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerUserMenu), null);
    }

    /**
     * If no installed activity can handle the URL, the exception is caught and only logged, so the
     * user sees nothing.
     */
    private void gotoAlipayMiniApp(String url) {
        Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(aliPayIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the server menu into at most eight grid entries, shows them, and rewrites the cached
     * table to match.
     */
    private APIHelper.UIFragmentHandler handlerUserMenu = new APIHelper.UIFragmentHandler(this) {
        /**
         * 当后台返回成功时调用，每次请求必须重载
         */
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resBody, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(resBody);
                String data = json.getString("data");
                Gson gson = new Gson();
                if (myMenuList != null) {
                    myMenuList.clear();
                }
                // Assigns the parsed list, which may be null, for example when "data" is the JSON
                // null; the check below skips everything in that case.
                myMenuList = gson.fromJson(data, new TypeToken<List<MenuEntity>>() {
                }.getType());
                //判断是否超过8个菜单
                if (myMenuList != null && myMenuList.size() > 0) {

                    // Synthetic "more" entry; both its icon URL and its code hold
                    // CUSTOM_TYPE_MORE, and the grid's click handler routes that code to
                    // MoreMenuActivity.
                    MenuEntity menuMore = new MenuEntity();
                    menuMore.setMuName("更多");
                    menuMore.setIconUrl(CODE.CUSTOM_TYPE_MORE);
                    menuMore.setMuCode(CODE.CUSTOM_TYPE_MORE);

                    // Worked example: 10 server entries keep the first 7, and adding "more" makes
                    // 8. With 5 entries nothing is cut and the grid shows 6.
                    if (myMenuList.size() > 7) {
                        myMenuList = myMenuList.subList(0, 7);

                        myMenuList.add(menuMore);
                    } else {
                        myMenuList.add(menuMore);
                    }

                    // The adapter normally exists from initTopMenu; this branch creates it if it
                    // does not.
                    if (myMenuAdapter == null) {
                        myMenuAdapter = new MyMenuTBAdapter(getActivity(), myMenuList);
                        recyclerViewMy.setAdapter(myMenuAdapter);
                    } else {
                        myMenuAdapter.setHomeList(myMenuList);
                    }

                    //置空数据库
                    QueryBuilder queryBuilder = menuEntityDao.queryBuilder();
                    if (queryBuilder != null && queryBuilder.list().size() > 0) {
                        menuEntityDao.deleteAll();
                    }
                    for (int i = 0; i < myMenuList.size(); i++) {
                        MenuEntity menuEntity = myMenuList.get(i);
                        menuEntityDao.insert(menuEntity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onInitData() {
        // Only the news feed starts here; banner and weather requests start in onInitView.
        getWxNews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // readMessage needs USER_INFO for the user ID. Running on every resume keeps the unread
        // badge current.
        if (PublicVariable.USER_INFO != null) {
            readMessage();
        }

        if (isLoggedIn()) {
            // A user with a non-empty refGovUser gets the govVersion title suffix; everyone else,
            // including logged-out users, gets citVersion.
            if (PublicVariable.USER_INFO.getRefGovUser() != null && !"".equals(PublicVariable.USER_INFO.getRefGovUser())) {
                tvAppName.setText(getString(R.string.app_name) + getString(R.string.govVersion));
            } else {
                tvAppName.setText(getString(R.string.app_name) + getString(R.string.citVersion));
            }
        } else {
            tvAppName.setText(getString(R.string.app_name) + getString(R.string.citVersion));
            // Logged out while the "config" preferences still hold login=true: every resume opens
            // the login screen until the user logs in.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
            boolean login = sharedPreferences.getBoolean("login", false);
            if (login) {
                gotoLogin();
            }
        }
        // Cache first. The network is asked only when the table is empty, so once rows are cached
        // this method does not refetch the menu.
        QueryBuilder queryBuilder = menuEntityDao.queryBuilder();
        if (queryBuilder != null && queryBuilder.list().size() > 0) {
            if (myMenuList != null) {
                myMenuList.clear();
            }
            myMenuList = queryBuilder.list();
            if (myMenuAdapter == null) {
                myMenuAdapter = new MyMenuTBAdapter(getActivity(), myMenuList);
                recyclerViewMy.setAdapter(myMenuAdapter);
            } else {
                myMenuAdapter.setHomeList(myMenuList);
            }
        } else {
            getUserMenu();
        }
    }

    /**
     * Banner images and notices come from one request; each item's group code decides which list
     * it joins in handlerAppBanner.
     */
    private void getAppBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_BANNER);
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerAppBanner), null);
    }

    /**
     * 获取 最新公众号文章
     */
    private void getWxNews() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", "0");
        params.put("count", "4");
        params.put("dataSource", "GZH");
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_PAGES_NEWS_WX, params, new APIHelper.CommonCallback(handlerWxNews), null);
    }

    /**
     * Splits the response into notices and banner items, starts the banner with server images or
     * the local fallback, and fills the marquee.
     */
    private APIHelper.UIFragmentHandler handlerAppBanner = new APIHelper.UIFragmentHandler(this) {
        //当后台返回成功时调用，每次请求必须重载
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String resBody, Map<String, Object> params) {
            try {
                //请求到解析的主流程
                JSONObject json = new JSONObject(resBody);
                String data = json.getString("data");

                bannerBeanList = new ArrayList<>();
                noticeList = new ArrayList<>();
                Gson gson = new Gson();
                List<BannerBean> listData = gson.fromJson(data, new TypeToken<List<BannerBean>>() {
                }.getType());
                List<String> imageUrls = new ArrayList<>();
                List<String> noticelist = new ArrayList<>();
                // Items whose group code matches neither the notice type nor the banner type are
                // dropped.
                if (listData != null && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (CODE.CODE_TYPE_NOTICE.equals(listData.get(i).getGroupCode())) {
                            noticelist.add(listData.get(i).getNeTitle());
                            noticeList.add(listData.get(i));
                        } else if (CODE.CODE_TYPE_BANNER.equals(listData.get(i).getGroupCode())) {
                            imageUrls.add(listData.get(i).getImagePath());
                            bannerBeanList.add(listData.get(i));
                        }
                    }
                    // Falls back to the local images when no item is a banner, including when
                    // every item is a notice.
                    if (imageUrls.size() > 0) {
                        banner.setImages(imageUrls);
                        banner.start();
                    } else {
                        banner.setImages(images);
                        banner.start();
                    }
                } else {
                    banner.setImages(images);
                    banner.start();
                }
                // The second call sets the enter and exit animations. A tap on any notice opens
                // NoticeListActivity, whatever its position.
                if (noticelist.size() > 0) {
                    marqueeView.startWithList(noticelist);
                    marqueeView.startWithList(noticelist, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    marqueeView.setOnItemClickListener((position, textView) -> {

                        Intent intent = new Intent(getActivity(), NoticeListActivity.class);
                        startActivity(intent);
                    });
                } else {
                    //公告显示
                    noticelist.add(getActivity().getString(R.string.new_notice));
                    marqueeView.startWithList(noticelist);
                    marqueeView.startWithList(noticelist, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs even when parsing fails, so the wait dialog is always hidden once a success
                // callback arrives.
                hideWaitDialog();
            }
        }
    };
    private WxPageNews wxNews = null;
    /**
     * Replaced by the parsed response; it may become null when "data" is null.
     */
    private List<WxPageNews> wxNewsList = new ArrayList<>();
    private APIHelper.UIFragmentHandler handlerWxNews = new APIHelper.UIFragmentHandler(this) {
        //当后台返回成功时调用，每次请求必须重载
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String resBody, Map<String, Object> params) {
            try {
                //请求到解析的主流程
                JSONObject json = new JSONObject(resBody);
                String data = json.getString("data");
                Gson gson = new Gson();
                wxNewsList = gson.fromJson(data, new TypeToken<List<WxPageNews>>() {
                }.getType());
                // Only the first content entry of the first item fills the news row; the
                // thumbnail, title, digest, time and newsUrl all come from it.
                if (wxNewsList != null && wxNewsList.size() > 0) {
                    WxPageNews wxPageNews = wxNewsList.get(0);
                    List<WxPageNews.ContentBean> contentList = wxPageNews.getContent();
                    if (contentList != null && contentList.size() > 0) {
                        // getContext() must be non-null here, so the fragment has to be attached
                        // when the response arrives.
                        Glide.with(getContext()).load(contentList.get(0).getThumbUrl()).into(ivLeft);
                        tvTitle.setText(contentList.get(0).getTitle());
                        tvContent.setText(contentList.get(0).getDigest());
                        tvTime.setText(contentList.get(0).getMediaUpdateTime());
                        newsUrl = contentList.get(0).getUrl();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Shows one fixed placeholder notice in the marquee with a click listener that does nothing.
     */
    private void initMessage() {
        List<String> info = new ArrayList<>();
        info.add("暂无公告内容，敬请期待...");

        marqueeView.startWithList(info);
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
            }
        });
    }

    /**
     * Builds an API object for the given app ID and sends a launch request for the named mini
     * program, with program type 0.
     */
    private void launchWXMiniProgram(String appId, String userName) {

        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.miniprogramType = 0;
        wxApi.sendReq(req);
    }

    /**
     * Handles the search field, search bar, scan, message, news row and "more news" taps bound
     * through ButterKnife.
     */
    @OnClick({R.id.ivScan, R.id.ivMessage, R.id.ll_search, R.id.et_content, R.id.rlNews, R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search field and its container share one branch: both open menu search when
            // logged in.
            case R.id.et_content:
            case R.id.ll_search:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), SearchMenuListActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ivMessage:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ivScan:
                if (isLoggedIn()) {
                    // Opens the scanner with style 1002 and sound off.
                    ScanCodeConfig.create(getActivity()).setStyle(1002).setPlayAudio(false).buidler()
                            .start(ScanCodeActivity.class);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rlNews:
                // Opens without a login check; before the news response arrives, newsUrl is still
                // empty.
                Intent newsIntent = new Intent(getContext(), WebviewNavActivity.class);
                newsIntent.putExtra("webUrl", newsUrl);
                newsIntent.putExtra("title", "新闻");
                getContext().startActivity(newsIntent);
                break;
            case R.id.tvMore:
                Intent moreIntent = new Intent(getActivity(), WxNewsListActivity.class);
                // Opens the article list with type CUSTOM_TYPE_GZH, the same source that getWxNews
                // requests.
                moreIntent.putExtra("type", CODE.CUSTOM_TYPE_GZH);
                startActivity(moreIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only llOne and llTwo are handled; any other view ID does nothing.
        switch (view.getId()) {
            case R.id.llOne:
                startActivity(new Intent(getActivity(), SSPActivity.class));
                break;
            case R.id.llTwo:
                startActivity(new Intent(getActivity(), SspHomeActivity.class));
                break;
        }
    }

    private void initMoreMenu(View view) {
        // Both the section and its list are made visible, so the more-menu always shows.
        recyclerViewMoreMenu = view.findViewById(R.id.recyclerViewMoreMenu);
        rlMore = view.findViewById(R.id.rlMore);
        rlMore.setVisibility(View.VISIBLE);
        recyclerViewMoreMenu.setVisibility(View.VISIBLE);
        recyclerViewMoreMenu.setHasFixedSize(true);
        recyclerViewMoreMenu.setNestedScrollingEnabled(false); //为了解决Recyclerview和ScrollView嵌套滑动问题

        // Pairs each title with the code at the same index into a MenuBean.
        for (int i = 0; i < LIST_TITLE_MORE_MENU.size(); i++) {
            MenuBean dataBean = new MenuBean();
            dataBean.setText(LIST_TITLE_MORE_MENU.get(i));
            dataBean.setResourceCode(LIST_TITLE_MORE_MENU_CODE.get(i));
            dataBeanListMoreMenu.add(dataBean);
        }
        for (int i = 0; i < dataBeanListMoreMenu.size(); i++) {
            // Indexes the icon array by menu position, so HomeFactory.imageUrlsMoreMenu_zhps needs
            // at least as many entries as there are titles.
            int imageUrl = HomeFactory.imageUrlsMoreMenu_zhps[i];

            String title = dataBeanListMoreMenu.get(i).getText();
            String author = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";//头像站位
            String code = dataBeanListMoreMenu.get(i).getResourceCode();
            Home home = new Home(imageUrl, title, author, code);
            homeListMoreMenu.add(home);

        }

        // One column, scrolling vertically, with 10 dp item spacing.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMoreMenu.setLayoutManager(layoutManager);
        recyclerViewMoreMenu.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getActivity(), 10), false));

        homeHorAdapter1 = new HomeHorMenuAdapter(getContext(), homeListMoreMenu);
        recyclerViewMoreMenu.setAdapter(homeHorAdapter1);
        homeHorAdapter1.setmItemClickListener(new HomeHorMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the first entry has an action: it opens ExpandActivity with a fixed title
                // and a fixed ID; taps at other positions do nothing.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), ExpandActivity.class);
                    intent.putExtra("title", "便民导航");
                    intent.putExtra("id", "5de78a1e6acf4cc5a8ba0e689f466a76");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            // For the APP type, toUrl is treated as a package name to launch; an empty value does
            // nothing.
            if (CODE.CODE_TYPE_APP.equals(bannerBeanList.get(position).getToType())) {
                if (bannerBeanList.get(position).getToUrl() != null && !"".equals(bannerBeanList.get(position).getToUrl())) {
                    doStartApplicationWithPackageName((bannerBeanList.get(position).getToUrl()));
                }
            } else if (bannerBeanList.get(position).getToUrl() != null && !"".equals(bannerBeanList.get(position).getToUrl())) {
                if (isLoggedIn()) {
                    Utils.jumpWebView(getActivity(), bannerBeanList.get(position).getToUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                } else {
                    Utils.jumpWebView(getActivity(), bannerBeanList.get(position).getToUrl());
                }
            }
        } else {
            // No server banner items means the local fallback image was clicked, so the
            // APP_PACKAGE_LST package is launched.
            doStartApplicationWithPackageName(CODE.APP_PACKAGE_LST);
        }


    }

    @Override
    public void onItemClick(int position) {

    }

    private void initTipsView() {
        // Built once and reused; it cannot be cancelled by back or outside touch, and the
        // transparent window background leaves only the inflated layout visible. Confirm opens
        // AuthInfoActivity and closes it; cancel and the close icon only close it.
        dialogTips = new Dialog(getContext());
        viewTips = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_tips, null);
        TextView tvTitle = viewTips.findViewById(R.id.tvTitle);
        tvSure = viewTips.findViewById(R.id.tvSure);
        tvCancel = viewTips.findViewById(R.id.tvCancel);
        ivGB = viewTips.findViewById(R.id.ivGB);

        dialogTips.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTips.setContentView(viewTips);
        dialogTips.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AuthInfoActivity.class));
                dialogTips.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTips.dismiss();
            }
        });
        ivGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTips.dismiss();
            }
        });
    }


    private void initJcWeiXinTipsView() {
        // Same structure as initTipsView, except that confirm opens BindAccountActivity.
        dialogTipsJcWeixin = new Dialog(getContext());
        viewTipsJcWeixin = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jc_weixin_tips, null);
        tvSureJcWeixin = viewTipsJcWeixin.findViewById(R.id.tvSure);
        tvCancelJcWeixin = viewTipsJcWeixin.findViewById(R.id.tvCancel);
        ivGBJcWeixin = viewTipsJcWeixin.findViewById(R.id.ivGB);

        dialogTipsJcWeixin.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTipsJcWeixin.setContentView(viewTipsJcWeixin);
        dialogTipsJcWeixin.setCancelable(false);
        tvSureJcWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BindAccountActivity.class));
                dialogTipsJcWeixin.dismiss();
            }
        });
        tvCancelJcWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTipsJcWeixin.dismiss();
            }
        });
        ivGBJcWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTipsJcWeixin.dismiss();
            }
        });
    }

    private void doStartApplicationWithPackageName(String packageName) {
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageManager packageManager = getActivity().getPackageManager();
        if (checkPackInfo(packageName)) {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            startActivity(intent);
        } else {
            Tips.show("没有安装辽事通APP");
        }
    }

    //检查包是否存在
    private boolean checkPackInfo(String packageName) {
        // Returns true only when the package lookup succeeds; NameNotFoundException is logged and
        // yields false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        if (rCode == CODE_WEATHER) {

            // Both the result and its live part must be non-null, so the visibility check below
            // always takes the VISIBLE branch.
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                weatherlive = localWeatherLiveResult.getLiveResult();
                if (weatherlive != null) {
                    rlWeather.setVisibility(View.VISIBLE);
                } else {
                    rlWeather.setVisibility(View.GONE);
                }
                // Example: temperature "5", direction "北" and power "3" give "5°" and "北风3级".
                tvTemperature.setText(weatherlive.getTemperature() + "°");
                tvDayWeather.setText(weatherlive.getWeather());
                tvAlert.setText(weatherlive.getWindDirection() + "风" + weatherlive.getWindPower() + "级");


                // Each condition is tested on its own; since the strings are distinct, at most one
                // matches. For example "小雨" selects weather_07. A condition not listed keeps the
                // icon already set.
                String dayWeather = weatherlive.getWeather();
                if ("晴".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_00);
                }
                if ("多云".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_01);
                }
                if ("阴".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_02);
                }
                if ("阵雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_03);
                }
                if ("雷阵雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_04);
                }
                if ("雷阵雨伴有冰雹".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_05);
                }
                if ("雨夹雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_06);
                }
                if ("小雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_07);
                }
                if ("中雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_08);
                }
                if ("大雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_09);
                }
                if ("暴雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_10);
                }
                if ("大暴雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_11);
                }
                if ("特大暴雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_12);
                }
                if ("阵雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_13);
                }
                if ("小雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_14);
                }
                if ("中雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_15);
                }
                if ("大雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_16);
                }
                if ("暴雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_17);
                }
                if ("雾".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_18);
                }
                if ("冻雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_19);
                }
                if ("沙尘暴".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_20);
                }
                if ("小雨-中雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_21);
                }
                if ("中雨-大雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_22);
                }
                if ("大雨-暴雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_23);
                }
                if ("暴雨-大暴雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_24);
                }
                if ("大暴雨-特大暴雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_25);
                }
                if ("小雪-中雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_26);
                }
                if ("中雪-大雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_27);
                }
                if ("大雪-暴雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_28);
                }
                if ("浮尘".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_29);
                }
                if ("扬沙".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_30);
                }
                if ("强沙尘暴".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_31);
                }
                if ("霾".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_53);
                }

                if ("雨".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_301);
                }

                if ("雪".equals(dayWeather)) {
                    ivWeather.setImageResource(R.drawable.weather_302);
                }
            } else {
                // A null result is only logged; the weather views keep their current state.
                Log.d("实时天气", "onWeatherLiveSearched: ------------------实时天气------------------" + localWeatherLiveResult);


            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    /**
     * Despite its name, this handler handles the unread-count response from readMessage and
     * updates the badge.
     */
    private APIHelper.UIFragmentHandler handlerLogout = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resBody, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(resBody);
                // When success is false, the badge is left as it was.
                boolean success = json.getBoolean("success");
                if (success) {
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    List<UnReadBean> list = gson.fromJson(data, new TypeToken<List<UnReadBean>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        UnReadBean unReadBean = list.get(0);
                        // Only the first element counts: a positive number is shown on the badge,
                        // and zero or less disables it.
                        int unReadNum = unReadBean.getUnReadNum();
                        if (unReadNum > 0) {
                            badgeHelperC.setBadgeNumber(unReadNum);
                        } else {
                            badgeHelperC.setBadgeEnable(false);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Logged in means USER_INFO exists and has a non-null, non-empty user ID.
     */
    private boolean isLoggedIn(){
        return PublicVariable.USER_INFO != null && PublicVariable.USER_INFO.getUserId() != null && !"".equals(PublicVariable.USER_INFO.getUserId());
    }
    /**
     * Caller must ensure USER_INFO is non-null; onResume checks this. The user ID is sent as
     * "userId:<id>" under CODE_MOBILE_PARM with the unread-count sort code.
     */
    private void readMessage() {
        String param = "userId:" + PublicVariable.USER_INFO.getUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_UN_READ_NUM);
        params.put(CODE.CODE_MOBILE_PARM, param);
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerLogout), null);
    }
}
