/*
 * Builds the home screen: an image banner, a notice marquee, a fixed nine-entry top menu, a fixed
 * four-entry lower menu, a server-driven menu grid and a weather panel. onInitView binds the views
 * and fills the two fixed menus from parallel title, code and description lists plus HomeFactory
 * image arrays. onInitData requests the menu list and starts the marquee, and onResume requests
 * weather on every resume. Both requests go through APIHelper with a CommonCallback wrapping a
 * UIFragmentHandler, whose onRequestSuccess parses the JSON "data" field with Gson and writes into
 * views bound earlier, so those views must exist before any response arrives.
 */
package com.raltaro.zhps.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sunfusheng.marqueeview.MarqueeView;
import com.raltaro.zhps.R;
import com.raltaro.zhps.adapter.GlideImageLoader;
import com.raltaro.zhps.adapter.common.HomeHorAdapter;
import com.raltaro.zhps.adapter.common.HomeHorMenuAdapter;
import com.raltaro.zhps.adapter.common.HomeTopHorAdapter1;
import com.raltaro.zhps.adapter.common.MenuHorAdapter;
import com.raltaro.zhps.base.BaseFragment;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.entity.common.Home;
import com.raltaro.zhps.entity.common.HomeFactory;
import com.raltaro.zhps.entity.common.MenuBean;
import com.raltaro.zhps.entity.common.MulMenuBean;
import com.raltaro.zhps.entity.weather.WeatherBean;
import com.raltaro.zhps.ui.activity.SSPActivity;
import com.raltaro.zhps.ui.activity.common.WebviewActivity;
import com.raltaro.zhps.ui.activity.ssp.SSPListActivity;
import com.raltaro.zhps.utils.APIHelper;
import com.raltaro.zhps.utils.PublicVariable;
import com.raltaro.zhps.utils.Tips;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeTopHorAdapter1.OnItemClickListener, HomeHorAdapter.OnItemClickListener, MenuHorAdapter.OnItemClickListener {

    /**
     * Titles of the top menu, in display order; index i pairs with LIST_TITLE_TOP_MENU_CODE at i
     * and with HomeFactory.imageUrlsTopMenu at i, so all three must keep the same order and at
     * least nine entries.
     */
    public static final List<String> LIST_TITLE_TOP_MENU = Arrays.asList(
            "交管123",
            "区政周结",
            "临时身份证",
            "随手拍",
            "活动备案",
            "企业诉求",
            "投诉建议",
            "双报到",
            "在线党费"
    );

    /**
     * Resource codes matched to LIST_TITLE_TOP_MENU by index; entry 3, "ssp", is the one whose
     * click handler opens a screen.
     */
    public static final List<String> LIST_TITLE_TOP_MENU_CODE = Arrays.asList(
            "jg",
            "qzzj",
            "lssfz",
            "ssp",
            "hdba",
            "qysq",
            "tsjy",
            "sbd",
            "zxdf"
    );

    /**
     * Lower menu titles; each index lines up with the code, description and
     * HomeFactory.imageUrlsMoreMenu entry at the same index.
     */
    public static final List<String> LIST_TITLE_MORE_MENU = Arrays.asList(
            "找人才",
            "找工作",
            "律师咨询",
            "便民导航"
    );

    /**
     * Codes for the lower menu, read by index in initMoreMenu, so the list must be at least as
     * long as LIST_TITLE_MORE_MENU.
     */
    public static final List<String> LIST_TITLE_MORE_MENU_CODE = Arrays.asList(
            "wxal",
            "shcs",
            "flyz",
            "rycx"
    );

    /**
     * Subtitle text for each lower menu entry, copied into both MenuBean.des and the Home item's
     * description.
     */
    public static final List<String> LIST_TITLE_MORE_MENU_DES = Arrays.asList(
            "千万企业的选择",
            "千万人才的选择",
            "专业律师为您服务",
            "方便兴隆居民生活"
    );

    /**
     * Four titles kept parallel by index to LIST_TITLE_YB_CODE and LIST_TITLE_YB_DES.
     */
    public static final List<String> LIST_TITLE_YB = Arrays.asList(
            "会议室",
            "假期值班",
            "公章证照",
            "报刊订阅"

    );

    /**
     * Codes for the entries in LIST_TITLE_YB, same order and length.
     */
    public static final List<String> LIST_TITLE_YB_CODE = Arrays.asList(
            "hys",
            "jqzb",
            "gzzz",
            "bkdy"
    );

    /**
     * Descriptions for the entries in LIST_TITLE_YB, same order and length.
     */
    public static final List<String> LIST_TITLE_YB_DES = Arrays.asList(
            "申请会议室的使用权限",
            "节假日值班事宜反馈",
            "公章证照使用申请和审批",
            "反馈具体的报刊信息"
    );

    /**
     * Adapter for the server-driven grid; created afresh on every successful menu response.
     */
    private MenuHorAdapter homeHorAdapter;

    /**
     * Adapter for the fixed four-entry lower menu built in initMoreMenu.
     */
    private HomeHorMenuAdapter homeHorAdapter1;
    private LinearLayout llOne;//随手拍
    private LinearLayout llTwo;//我要反映
    private LinearLayout llMessage;//更多消息
    private LinearLayout llNotice;//关闭公告
    /**
     * Two-column grid whose contents come from the menu request, not from the constant lists.
     */
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewTopMenu;//顶部菜单
    private RecyclerView recyclerViewMoreMenu;//下部菜单
    /**
     * Receives this fragment as click listener, but onClick has no case for it.
     */
    private TextView tvNotice;

    //天气布局
    private TextView tvTemperature;//温度
    /**
     * Icon chosen by weather code in handlerWeather; it keeps its previous image when the code
     * matches none of the listed values.
     */
    private ImageView ivWeather;//天气标识符
    private TextView tvDayWeather;//今日天气

    //轮播图
    private Banner banner;

    //走马灯
    private MarqueeView marqueeView;//走马灯

    //待办和已处理
    private TextView tabUnreadBacklog;//待办事宜
    private TextView tabUnread;//已处理

    /**
     * Layout inflated by BaseFragment; every findViewById in onInitView looks up ids inside it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    private List<Home> homeList = new ArrayList<>();
    /**
     * Display items for the top menu, built from dataBeanListTopMenu in the same order, so adapter
     * position i is LIST_TITLE_TOP_MENU index i.
     */
    private List<Home> homeListTopMenu = new ArrayList<>();

    private HomeTopHorAdapter1 homeTopHorAdapter1;
    /**
     * Intermediate MenuBean list for the top menu; it is only appended to, so running initTopMenu
     * twice on the same instance would double the entries.
     */
    private List<MenuBean> dataBeanListTopMenu = new ArrayList<>();
    /**
     * Display items for the lower menu, built in initMoreMenu in the same order as the constant
     * lists.
     */
    private List<Home> homeListMoreMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListMoreMenu = new ArrayList<>();

    /**
     * Replaced by each parsed menu response; the grid click handler indexes this list by adapter
     * position, so it must be the same list the current adapter was built from.
     */
    private List<MulMenuBean> dataBeanList = new ArrayList<>();//获取Json中list内容


    //图片资源
    private ArrayList<Integer> images = new ArrayList<>();
    /**
     * Drawable ids shown by the banner, filled in onInitView.
     */
    private ArrayList<String> list_path = new ArrayList<>();

    private String menuName;
    private String sortCode;

    /**
     * Handles clicks for every view that registered this fragment: llOne opens SSPActivity and
     * llTwo opens SSPListActivity; llNotice, tvNotice and llMessage reach the default branch and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llOne:
                startActivity(new Intent(getActivity(), SSPActivity.class));
                break;
            case R.id.llTwo:
                startActivity(new Intent(getActivity(), SSPListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Binds every view and sets up the static parts of the screen; it must run before onInitData
     * and onResume, because the network handlers write straight into the fields set here.
     */
    @Override
    public void onInitView(View baseView) {
        recyclerView = baseView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);//固定大小
        // With nested scrolling off, this grid does not take part in nested scroll dispatch, so
        // its parent container handles the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns stacked vertically; items fill the shorter column first, so unequal item
        // heights do not leave gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Two local drawables give the banner a fixed two-slide rotation without any network
        // image.
        images.add(R.drawable.icon_banner);
        images.add(R.drawable.icon_banner2);

        banner = baseView.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // Each slide stays for 3000 ms before the banner advances.
        banner.setDelayTime(3000);
        banner.setBannerStyle(1);
        // start() comes after the image loader, images, delay and style are set, so the banner
        // begins with its full configuration.
        banner.start();

        llOne = baseView.findViewById(R.id.llOne);
        llTwo = baseView.findViewById(R.id.llTwo);
        llMessage = baseView.findViewById(R.id.llMessage);

        llNotice = baseView.findViewById(R.id.llNotice);
        tvNotice = baseView.findViewById(R.id.tvNotice);

        // All five views share this fragment as listener, and onClick tells them apart by view id.
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llNotice.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        llMessage.setOnClickListener(this);

        marqueeView = baseView.findViewById(R.id.marqueeView);

        tabUnreadBacklog = baseView.findViewById(R.id.tabUnreadBacklog);
        tabUnread = baseView.findViewById(R.id.tabUnread);

        // Order matters only in that each helper finds its own views; the weather views must be
        // bound here because onResume's weather request writes into them.
        initWeatherView(baseView);

        initTopMenu(baseView);

        initMoreMenu(baseView);
    }

    //初始化天气试图
    private void initWeatherView(View baseView) {
        tvTemperature = baseView.findViewById(R.id.tvTemperature);
        ivWeather = baseView.findViewById(R.id.ivWeather);
        tvDayWeather = baseView.findViewById(R.id.tvDayWeather);
    }

    //初始化首页顶部菜单
    private void initTopMenu(View baseView) {
        recyclerViewTopMenu = baseView.findViewById(R.id.recyclerViewTopMenu);
        // Loops over the title list, so the code list must have at least nine entries or get(i)
        // throws.
        for (int i = 0; i < LIST_TITLE_TOP_MENU.size(); i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setText(LIST_TITLE_TOP_MENU.get(i));
            menuBean.setResourceCode(LIST_TITLE_TOP_MENU_CODE.get(i));
            dataBeanListTopMenu.add(menuBean);
        }

        for (int i = 0; i < dataBeanListTopMenu.size(); i++) {
            // Reads the image by position; an array shorter than nine entries would throw
            // ArrayIndexOutOfBoundsException at i equal to its length.
            int imageUrl = HomeFactory.imageUrlsTopMenu[i];
            String title = dataBeanListTopMenu.get(i).getText();
            String url = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            String desc = "";
            Home home = new Home(imageUrl, title, url, desc);
            homeListTopMenu.add(home);
        }

        // Five columns: the nine entries lay out as one row of five and a second row of four.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewTopMenu.setLayoutManager(staggeredGridLayoutManager1);
        homeTopHorAdapter1 = new HomeTopHorAdapter1(getContext(), homeListTopMenu);
        recyclerViewTopMenu.setAdapter(homeTopHorAdapter1);//将数据与适配器关联
        // Positions match the order of LIST_TITLE_TOP_MENU; reordering that list without changing
        // this switch would send a different entry to SSPListActivity.
        homeTopHorAdapter1.setmItemClickListener(new HomeTopHorAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 1:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 2:
                        Tips.show("此菜单暂未开通!");
                        break;
                    // Position 3 is the "ssp" entry, the only top menu item that opens a screen;
                    // every other position shows the same not-yet-open tip.
                    case 3:
                        startActivity(new Intent(getActivity(), SSPListActivity.class));
                        break;
                    case 4:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 5:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 6:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 7:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 8:
                        Tips.show("此菜单暂未开通!");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //初始化下部菜单
    private void initMoreMenu(View baseView) {
        recyclerViewMoreMenu = baseView.findViewById(R.id.recyclerViewMoreMenu);
        for (int i = 0; i < LIST_TITLE_MORE_MENU.size(); i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setText(LIST_TITLE_MORE_MENU.get(i));
            menuBean.setResourceCode(LIST_TITLE_MORE_MENU_CODE.get(i));
            menuBean.setDes(LIST_TITLE_MORE_MENU_DES.get(i));
            dataBeanListMoreMenu.add(menuBean);
        }

        for (int i = 0; i < dataBeanListMoreMenu.size(); i++) {
            // Indexed by position, so HomeFactory.imageUrlsMoreMenu needs at least four entries.
            int imageUrl = HomeFactory.imageUrlsMoreMenu[i];
            String title = dataBeanListMoreMenu.get(i).getText();
            String url = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            String desc = dataBeanListMoreMenu.get(i).getDes();
            Home home = new Home(imageUrl, title, url, desc);
            homeListMoreMenu.add(home);
        }

        // Two columns give the four entries two rows of two.
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMoreMenu.setLayoutManager(staggeredGridLayoutManager2);
        homeHorAdapter1 = new HomeHorMenuAdapter(getContext(), homeListMoreMenu);
        recyclerViewMoreMenu.setAdapter(homeHorAdapter1);//将数据与适配器关联
        // All four positions show the not-yet-open tip; to enable one, add the action to its case
        // here.
        homeHorAdapter1.setmItemClickListener(new HomeHorMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 1:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 2:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 3:
                        Tips.show("此菜单暂未开通!");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Starts the menu request and the notice marquee; the weather request is left to onResume so
     * it also runs on every return to this screen.
     */
    @Override
    public void onInitData() {
        //获取菜单数据
        getMenuData();
        initMessage();

    }

    /**
     * Calls super first, then asks for fresh weather every time the fragment becomes visible
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWeatherData();
    }

    /**
     * Fulfils the three OnItemClickListener interfaces this class implements; the adapters in this
     * file use anonymous listeners instead, so clicks routed here do nothing.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Feeds the marquee one fixed line of text; the item click listener has an empty body, so
     * tapping the line does nothing.
     */
    private void initMessage() {
        List<String> info = new ArrayList<>();
        info.add("最新的公告内容");

        marqueeView.startWithList(info);

        //设置动画
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
            }
        });
    }

    /**
     * 获取菜单数据
     */
    private void getMenuData() {
        // Passed to APIHelper.getJson together with request id 0; the response is routed back
        // through handler.
        final String cmd = "1";
        // The menu request sends no parameters, so the map stays empty.
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The call returns without waiting; the result reaches handler.onRequestSuccess through
        // the CommonCallback.
        new APIHelper().getJson(0, cmd, APIConstant.API_Menu, params, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Requests current weather for PublicVariable's coordinates with "from", "lat", "lng" and
     * "needday" parameters; the result reaches handlerWeather.
     */
    private void getWeatherData() {
        //获取天气数据，无定位时使用默认坐标
        final String cmd = "1";
        // Only latitude is tested: when no location has been stored yet, both coordinates get a
        // fixed default, and that default is written into the shared PublicVariable fields, so
        // later readers of those fields see it too.
        if (PublicVariable.latitude == null) {
            PublicVariable.latitude = "41.173921";
            PublicVariable.longitude = "122.020759";
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("from", "autonavi");
        params.put("lat",PublicVariable.latitude);
        params.put("lng",PublicVariable.longitude);
        // needday is sent as the Integer 1, not as a string.
        params.put("needday",1);
        new APIHelper().getJson(0, cmd,APIConstant.API_QUERY_WEATHER,params, new APIHelper.CommonCallback(handlerWeather), null);
    }

    //获取菜单数据的回调
    private APIHelper.UIFragmentHandler handler = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
            try {
                // A result that is not a JSON object, or has no "data" key, throws JSONException
                // here, and nothing below it in the try block runs.
                JSONObject ObjectData = new JSONObject(result);
                // getString turns the "data" value into text even when it is a JSON array, which
                // lets Gson parse that text on the next lines.
                String newsLinks = ObjectData.getString("data");
                Gson gson = new Gson();
                // An anonymous TypeToken subclass keeps the generic List<MulMenuBean> type at
                // runtime, so Gson builds MulMenuBean elements rather than plain maps.
                java.lang.reflect.Type type = new TypeToken<List<MulMenuBean>>() {
                }.getType();
                //通过Gson将返回的json解析成菜单列表
                dataBeanList = gson.fromJson(newsLinks, type);

                // Gson returns null when "data" holds JSON null; the grid then keeps whatever
                // adapter it had.
                if (dataBeanList != null) {
                    homeHorAdapter = new MenuHorAdapter(getContext(), dataBeanList);
                    recyclerView.setAdapter(homeHorAdapter);//将数据与适配器关联
                    homeHorAdapter.setmItemClickListener(HomeFragment.this);
                    homeHorAdapter.setmItemClickListener(new MenuHorAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Each grid item opens WebviewActivity with the tapped entry's
                            // extAttr.uri passed as the "webUrl" extra; position indexes
                            // dataBeanList, the same list this adapter was built from.
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("webUrl", dataBeanList.get(position).getExtAttr().getUri());
                            startActivity(intent);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs after success or a JSONException alike, so the wait dialog never stays open
                // after a response is handled.
                hideWaitDialog();
            }
        }
    };


    //获取天气状况
    private APIHelper.UIFragmentHandler handlerWeather = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
            try {
                JSONObject ObjectData = new JSONObject(result);
                String newsLinks = ObjectData.getString("data");
                Gson gson = new Gson();
                // The type token targets a single WeatherBean object, not a list, so "data" is
                // expected to hold one object.
                java.lang.reflect.Type type = new TypeToken<WeatherBean>() {
                }.getType();
                //通过Gson将返回的json解析成天气数据
                WeatherBean weatherBean = gson.fromJson(newsLinks, type);

                // The bean and its nested data.now.detail and data.now.city objects are all
                // checked; if any is missing the weather views keep what they already showed.
                if (weatherBean != null && weatherBean.getData() != null && weatherBean.getData().getNow() != null
                        && weatherBean.getData().getNow().getDetail() != null && weatherBean.getData().getNow().getCity() != null) {
                    // Joins the current weather text and the current temperature with one space
                    // and adds a degree sign; for weather "W" and temperature "7" it shows "W 7°".
                    tvTemperature.setText(weatherBean.getData().getNow().getDetail().getWeather()+" "+weatherBean.getData().getNow().getDetail().getTemperature()+"°");
                    // Shows the city forecast as weather, two spaces, then day and night
                    // temperatures; day "12" and night "3" give "W  12°/3°".
                    tvDayWeather.setText(weatherBean.getData().getNow().getCity().getWeather()+"  "+weatherBean.getData().getNow().getCity().getDay_air_temperature()+"°/"+weatherBean.getData().getNow().getCity().getNight_air_temperature()+"°");
                    // Icons are chosen by exact string match on weather_code; "1" would match none
                    // of these branches, only "01" does, and any unmatched code leaves the icon
                    // unchanged.
                    if ("00".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_00);
                    }
                    if ("01".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_01);
                    }
                    if ("02".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_02);
                    }
                    if ("03".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_03);
                    }
                    if ("04".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_04);
                    }
                    if ("05".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_05);
                    }
                    if ("06".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_06);
                    }
                    if ("07".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_07);
                    }
                    if ("08".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_08);
                    }
                    if ("09".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_09);
                    }
                    if ("10".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_10);
                    }
                    if ("11".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_11);
                    }
                    if ("12".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_12);
                    }
                    if ("13".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_13);
                    }
                    if ("14".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_14);
                    }
                    if ("15".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_15);
                    }
                    if ("16".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_16);
                    }
                    if ("17".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_17);
                    }
                    if ("18".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_18);
                    }
                    if ("19".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_19);
                    }
                    if ("20".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_20);
                    }
                    if ("21".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_21);
                    }
                    if ("22".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_22);
                    }
                    if ("23".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_23);
                    }
                    if ("24".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_24);
                    }
                    if ("25".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_25);
                    }
                    if ("26".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_26);
                    }
                    if ("27".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_27);
                    }
                    if ("28".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_28);
                    }
                    if ("29".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_29);
                    }
                    if ("30".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_30);
                    }
                    if ("31".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_31);
                    }
                    if ("32".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_32);
                    }
                    if ("49".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_49);
                    }
                    if ("53".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_53);
                    }
                    if ("54".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_54);
                    }
                    if ("55".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_55);
                    }
                    if ("56".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_56);
                    }
                    if ("57".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_57);
                    }
                    if ("58".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_58);
                    }
                    if ("99".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_99);
                    }
                    // The three-digit codes are compared the same way as the two-digit ones; they
                    // need exact strings such as "301".
                    if ("301".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_301);
                    }
                    if ("302".equals(weatherBean.getData().getNow().getDetail().getWeather_code())) {
                        ivWeather.setImageResource(R.drawable.weather_302);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Closes the wait dialog whether parsing succeeded or threw a JSONException.
                hideWaitDialog();
            }
        }
    };

    /**
     * Opens a WeChat mini program: it creates an IWXAPI for the given appId, builds a launch
     * request for the given mini program id with the release type, and sends it; the result of
     * sendReq is ignored.
     */
    private void launchWXMiniProgram(String appId,String WXUserName) {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(getContext(),appId); // appId 是在微信开放平台注册应用的appId
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WXUserName; // 小程序原始id
        // The release type opens the published build of the mini program, not a development or
        // preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        mWXApi.sendReq(req);
    }
}
