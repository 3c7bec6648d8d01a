/*
 * Shows the user's own menu as a four-column grid and the full menu catalogue as a one-column
 * list, both loaded from the server when onInitData calls getUserMenu and getAllMenu. Each
 * user-menu response replaces myMenuList, rebuilds the grid adapter and stores a shortened copy
 * plus a "more" entry in the local greenDAO menu table. A tap in either list is routed by its
 * isLink flag, its URL and its menu code to a web view, an external app, a native screen or a
 * profile prompt dialog. The edit button opens MagMyMenuActivity. Its returned selection is joined
 * into a comma list of menu ids and submitted, and a successful save fetches the user menu again.
 */
package com.raltaro.wisdomcity.ui.activity.more;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.garrenex.zhxl.videoplay.ui.CallFlashActivity;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.moreMenu.MoreMenuAdapter;
import com.raltaro.wisdomcity.adapter.moreMenu.MyMenuTBAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.greendao.MenuEntityDao;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsHomeActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.activity.setting.BindPartyAccountActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import static com.raltaro.wisdomcity.constants.CODE.*;

/**
 * Implements the catalogue adapter's listener, so taps in the catalogue list arrive at
 * onItemClick(parentPosition, childPosition) below.
 */
public class MoreMenuActivity extends BaseActivity implements MoreMenuAdapter.OnAddClickListener {
    private CommonNavigationBar commonNavigationBar;
    private RecyclerView recyclerViewMy;
    private RecyclerView recyclerViewMore;
    private MoreMenuAdapter moreMenuAdapter;
    private MyMenuTBAdapter myMenuAdapter;
    /**
     * Replaced as a whole by each non-null user-menu response. The grid's click listener reads
     * this field at tap time, and it is reassigned together with the grid adapter.
     */
    private List<MenuEntity> myMenuList = new ArrayList<>();
    /**
     * Holds the catalogue from the all-menu response. The catalogue adapter is attached only after
     * a non-empty list has been stored here, and onItemClick indexes this list with the adapter's
     * positions.
     */
    private List<MoreMenuBean> menuAllList;
    /**
     * Holds the selection returned by MagMyMenuActivity. Its ids are joined and sent to the server
     * in onActivityResult.
     */
    private List<MoreMenuBean.AddListBean> newMenuList = new ArrayList<>();
    /**
     * Built once in initTipsView during onCreate and reused. It is shown whenever a menu entry
     * needs a user name and phone that the current user lacks.
     */
    private Dialog dialogTips;
    private View viewTips;
    private TextView tvSure,tvCancel;
    private ImageView ivGB;

    /**
     * Field initializers run when the activity object is constructed, so P2P's DAO session must
     * already exist by then.
     */
    private MenuEntityDao menuEntityDao = P2P.getInstance().getDaoSession().getMenuEntityDao();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends a push request addressed to the current user's id through the send-push API. Only the
     * success flag of the reply is parsed, in handlerBindJPush.
     */
    public void pushMessageTest(){
        Map<String, Object> map = new HashMap<>();
        map.put("maPush.alert", "测试");
        map.put("maPush.title", "测试");
        map.put("extras.toType", "web");
        map.put("extras.toUrl", "https://portal.example/#/xldn/pushTaskDetails?tkId=DzSIjcJhKV");
            // USER_INFO is read directly, so it must already be filled in before this runs.
            map.put("userIds", PublicVariable.USER_INFO.getUserId());
        new APIHelper().getJson(0, "1", APIConstant.API_SEND_JPUSH_BY_ID, map, new APIHelper.CommonCallback(handlerBindJPush), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("我的应用");
        commonNavigationBar.tv_right.setText("编辑");
        commonNavigationBar.tv_right.setOnClickListener(this);
        recyclerViewMy = findViewById(R.id.recyclerViewMy);
        // Four spans gives the user-menu grid four icons per row. The catalogue below uses one
        // span, which makes it a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMy.setLayoutManager(layoutManager);
        recyclerViewMore = findViewById(R.id.recyclerViewMore);
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMore.setLayoutManager(layoutManager2);
        // Created and wired to this listener now but attached to recyclerViewMore only in
        // handlerAllMenu, after data arrives. Until then the catalogue list shows nothing.
        moreMenuAdapter = new MoreMenuAdapter();
        moreMenuAdapter.setOnAddClickListener(this);
        // Must run in onCreate, because both click paths call dialogTips.show() without checking
        // that it exists.
        initTipsView();
    }

    /**
     * Fires both requests back to back. Each handler touches only its own list and RecyclerView,
     * so their replies may arrive in either order.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        getUserMenu();
        getAllMenu();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the title bar's right text (the edit button) is handled here. Every other click,
        // including iv_left, is left to super.onClick.
        if (view.getId() == R.id.tv_right){
            // Uses request code 1001, but onActivityResult checks only resultCode. Any OK result
            // that carries a "data" extra is therefore treated as a menu selection.
            startActivityForResult(new Intent(MoreMenuActivity.this, MagMyMenuActivity.class), 1001);
        }
    }

    private APIHelper.UIActivityHandler handlerBindJPush = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                // getBoolean throws JSONException when "success" is missing or not boolean, and
                // that is caught below and only printed.
                Boolean success = json.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parses the user's menu. The "data" value is taken as text and handed to Gson as a JSON array
     * of MenuEntity.
     */
    private APIHelper.UIActivityHandler handlerUserMenu = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String dictList = json.getString("data");
                Gson gson = new Gson();
                // On a null or empty result nothing else runs. The grid keeps any earlier adapter
                // and the local menu table is left unchanged.
                myMenuList = gson.fromJson(dictList, new TypeToken<List<MenuEntity>>(){}.getType());
                if (myMenuList != null && myMenuList.size()>0){
                    myMenuAdapter = new MyMenuTBAdapter(MoreMenuActivity.this,myMenuList);
                    recyclerViewMy.setAdapter(myMenuAdapter);
                    myMenuAdapter.setmItemClickListener(new MyMenuTBAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Looks the tapped item up in myMenuList at tap time. The position
                            // comes from the adapter built from that same list.
                            MenuEntity menuBean = myMenuList.get(position);
                            if (menuBean != null){
                                // Link entries go to a URL. A null or empty URL makes the tap do
                                // nothing at all.
                                if (CODE.CUSTOM_TYPE_YES.equals(menuBean.getIsLink())){
                                    if (menuBean.getMuUrl() != null && !"".equals(menuBean.getMuUrl())){
                                        // The Alipay check comes first, so an Alipay URL opens
                                        // externally even when the menu code is the party code.
                                        if (menuBean.getMuUrl().contains(CODE.CODE_ALIPAY)){
                                            gotoAlipayMiniApp(menuBean.getMuUrl());
                                        }else if (MOBILE_MENU_PARTY.equals(menuBean.getMuCode())){
                                            // The party menu needs a linked party account. With
                                            // none, the user is sent to bind one instead of to the
                                            // URL.
                                            if (PublicVariable.USER_INFO.getRefPartyUser() == null || "".equals(PublicVariable.USER_INFO.getRefPartyUser())){
                                                Intent intent = new Intent(MoreMenuActivity.this, BindPartyAccountActivity.class);
                                                startActivity(intent);
                                            }else {
                                                // jumpWebView is given all three linked account
                                                // references (gov, ep, party) together with the URL.
                                                Utils.jumpWebView(MoreMenuActivity.this, menuBean.getMuUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                                            }
                                        }else {
                                            Utils.jumpWebView(MoreMenuActivity.this, menuBean.getMuUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                                        }
                                    }
                                }else {
                                    // Non-link entries are dispatched by muCode. Any code not
                                    // matched below shows the placeholder toast.
                                    if (MOBILE_MENU_SSP.equals(menuBean.getMuCode())){
                                        // SSP needs both user name and phone to be non-null and
                                        // non-empty. Otherwise the tips dialog offers to open
                                        // AuthInfoActivity.
                                        if(PublicVariable.USER_INFO.getUserName()!=null&&!PublicVariable.USER_INFO.getUserName().isEmpty()
                                                &&PublicVariable.USER_INFO.getPhone()!=null&&!PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                            startActivity(new Intent(MoreMenuActivity.this, SspHomeActivity.class));
                                        }else {
                                            dialogTips.show();
                                        }
                                    }else if (MOBILE_MENU_JG123.equals(menuBean.getMuCode())){
                                        // Launches another installed app by its package constant
                                        // and passes the menu name along to the helper.
                                        Utils.doStartApplicationWithPackageName(MoreMenuActivity.this, APP_PACKAGE_JIAOGUAN,menuBean.getMuName());
                                    }else if (MOBILE_MENU_IDCARD.equals(menuBean.getMuCode())){
                                        startActivity(new Intent(MoreMenuActivity.this, IdcardHomeActivity.class));
                                    }else if (MOBILE_MENU_ACT_RECORDS.equals(menuBean.getMuCode())){
                                        startActivity(new Intent(MoreMenuActivity.this, ActivityRecordsHomeActivity.class));
                                    }else if (MOBILE_MENU_SPJK.equals(menuBean.getMuCode())){
                                        // Only users with getGovEnabled() equal to CUSTOM_TYPE_YES
                                        // may open it. The catalogue path in onItemClick checks
                                        // the same.
                                        if (CODE.CUSTOM_TYPE_YES.equals(PublicVariable.USER_INFO.getGovEnabled())){
                                            Intent intent = new Intent(MoreMenuActivity.this, CallFlashActivity.class);
                                            intent.putExtra("phone", PublicVariable.USER_INFO.getPhone());
                                            startActivity(intent);
                                        }else {
                                            Tips.show("暂无权限");
                                        }
                                    }else if (MOBILE_MENU_WGT.equals(menuBean.getMuCode())){
                                        // A fresh view model is made for each tap. checkCookie is
                                        // started before observing, and LiveData delivers its
                                        // latest value to an observer once that observer becomes
                                        // active, so the result is not lost.
                                        LoginViewModel vm = new LoginViewModel();
                                        vm.checkCookie();
                                        vm.getCheckCookieLiveData().observe(getActivity(), isValid -> {
                                            // An invalid cookie logs out the UserCenter session,
                                            // if one exists, and opens the login screen. A valid
                                            // one goes straight to MainTileActivity.
                                            if (!isValid) {
                                                if (UserCenter.get() != null){
                                                    UserCenter.get().logout();
                                                }
                                                Intent loginIntent = new Intent(MoreMenuActivity.this, LoginTileTileActivity.class);
                                                getActivity().startActivity(loginIntent);
                                            }else{
                                                Intent intent = new Intent(MoreMenuActivity.this, MainTileActivity.class);
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                    }else if (MOBILE_MENU_LST.equals(menuBean.getMuCode())){
                                        Utils.doStartApplicationWithPackageName(MoreMenuActivity.this, APP_PACKAGE_LST,menuBean.getMuName());
                                    }else if (MOBILE_MENU_TRAVEL.equals(menuBean.getMuCode())){
                                        Intent intent = new Intent(MoreMenuActivity.this, TravelWayActivity.class);
                                        startActivity(intent);
                                    }else if (MOBILE_MENU_PARTY_NEWS.equals(menuBean.getMuCode())){
                                        Intent intent = new Intent(MoreMenuActivity.this, WxNewsListActivity.class);
                                        // Passes the fixed extra "weekday" = "4" to the news list.
                                        intent.putExtra("weekday", "4");
                                        startActivity(intent);
                                    }else{
                                        Tips.show("将请期待!");
                                    }
                                }
                            }
                        }
                    });
                    //保存到本地数据库
                    if(myMenuList!=null&&myMenuList.size()>0){
                        List<MenuEntity> menuList = new ArrayList<>();
                        // Uses CUSTOM_TYPE_MORE as both icon URL and code, so readers of the table
                        // can tell this entry apart from server menus.
                        MenuEntity menuEntity = new MenuEntity();
                        menuEntity.setMuName("更多");
                        menuEntity.setIconUrl(CUSTOM_TYPE_MORE);
                        menuEntity.setMuCode(CUSTOM_TYPE_MORE);
                        menuList.addAll(myMenuList);
                        if(myMenuList.size()>7){
                            // subList returns a view backed by menuList. The add on the next line
                            // therefore goes through that view, and menuList is left holding
                            // exactly eight entries.
                            menuList= menuList.subList(0, 7);
                            menuList.add(menuEntity);
                        }else{
                            menuList.add(menuEntity);
                        }
                        // Clears every existing row first, so after the inserts below the table
                        // holds only the latest truncated list.
                        QueryBuilder queryBuilderDao = menuEntityDao.queryBuilder();
                        if (queryBuilderDao != null && queryBuilderDao.list().size()>0){
                            menuEntityDao.deleteAll();
                        }

                        // Inserts rows in list order, so the "更多" entry is always stored last.
                        for(int i = 0;i<menuList.size();i++){
                            MenuEntity menu = menuList.get(i);
                            menuEntityDao.insert(menu);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parses the catalogue as a list of MoreMenuBean groups, each with an addList of entries. A
     * null or empty result leaves the adapter's earlier data in place.
     */
    private APIHelper.UIActivityHandler handlerAllMenu = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String dictList = json.getString("data");
                Gson gson = new Gson();
                menuAllList = gson.fromJson(dictList, new TypeToken<List<MoreMenuBean>>(){}.getType());
                if (menuAllList != null && menuAllList.size()>0){
                    moreMenuAdapter.setList(menuAllList);
                    recyclerViewMore.setAdapter(moreMenuAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Requests the user's menu by sort code. The mobile parameter is "userId:" plus the id, so
     * user id 42 gives "userId:42". The reply goes to handlerUserMenu.
     */
    public void getUserMenu(){
        String parm = "userId:"+PublicVariable.USER_INFO.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_USER_MENU);
        map.put(CODE.CODE_MOBILE_PARM, parm);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handlerUserMenu), null);
    }
    /**
     * Same request shape as getUserMenu but with the all-menus sort code and the paged endpoint.
     * The reply goes to handlerAllMenu.
     */
    public void getAllMenu(){
        String parm = "userId:"+PublicVariable.USER_INFO.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_MENUS);
        map.put(CODE.CODE_MOBILE_PARM, parm);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, map, new APIHelper.CommonCallback(handlerAllMenu), null);
    }
    /**
     * After a successful save the user menu is fetched again, so both the grid and the local table
     * reflect the new selection.
     */
    private APIHelper.UIActivityHandler handlerSubmitMenuData = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject jsonObj = new JSONObject(body);
                String data = jsonObj.getString("data");
                String message = jsonObj.getString("message");
                // getString and getBoolean throw when a key is missing. In that case the catch
                // below skips the re-fetch.
                Boolean success = jsonObj.getBoolean("success");
                if (success){
                    getUserMenu();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Builds "<userId>$$<comma-separated menu ids>" for the save procedure. For example, user 42
     * with ids "3,8" sends "42$$3,8".
     */
    private void submitMenuData(String bdArrytAccName){
        String sql = PublicVariable.USER_INFO.getUserId()+"$$"+bdArrytAccName;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_PK_PRO_NAME, CODE.CODE_SAVE_USER_MENU);
        map.put("submitValue", sql);
        new APIHelper().getJson(0, "1", APIConstant.API_SUBMIT_VALUE, map, new APIHelper.CommonCallback(handlerSubmitMenuData), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled edit changes nothing. An OK result is expected
        // to carry a non-null Intent.
        if (resultCode == RESULT_OK) {
            Intent secondIntent = new Intent();
            // Unchecked cast of the Serializable extra. The editor screen must put a List of
            // AddListBean under "data".
            newMenuList = (List<MoreMenuBean.AddListBean>) data.getSerializableExtra("data");
            // An empty or missing selection submits nothing, so the server's saved menu stays as
            // it was.
            if (newMenuList != null && newMenuList.size()>0){
                String bdArrytAccName = "";
                // Joins the ids with commas and no separator before the first. For example, ids 3,
                // 8 and 12 give "3,8,12".
                for (int i=0;i<newMenuList.size();i++){
                    if (bdArrytAccName.equals("")){
                        bdArrytAccName = newMenuList.get(i).getMuId();
                    }else {
                        bdArrytAccName = bdArrytAccName+","+newMenuList.get(i).getMuId();
                    }
                }
                submitMenuData(bdArrytAccName);
            }
        }

    }
    /**
     * Builds the profile prompt dialog. Because it is not cancelable, back or an outside touch
     * cannot close it; only tvSure, tvCancel or ivGB do.
     */
    private void initTipsView(){
        dialogTips = new Dialog(this);
        viewTips = LayoutInflater.from(this).inflate(R.layout.dialog_user_tips,null);
        TextView tvTitle = viewTips.findViewById(R.id.tvTitle);
        tvSure = viewTips.findViewById(R.id.tvSure);
        tvCancel = viewTips.findViewById(R.id.tvCancel);
        ivGB = viewTips.findViewById(R.id.ivGB);
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        dialogTips.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTips.setContentView(viewTips);
        dialogTips.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the identity or profile screen first, then dismisses the prompt.
                startActivity(new Intent(MoreMenuActivity.this, AuthInfoActivity.class));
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

    private void gotoAlipayMiniApp(String url){
        // Relies on some installed app handling the URL. With no handler, the
        // ActivityNotFoundException is caught and the tap does nothing.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int parentPosition, int childPosition) {
        // The parent position picks the catalogue group and the child position picks the entry
        // inside that group's addList.
        MoreMenuBean.AddListBean menuBean = menuAllList.get(parentPosition).getAddList().get(childPosition);
        // A null entry is ignored and the tap does nothing.
        if (menuBean != null){
            // Same routing as the grid's item click, except here IDCARD and ACT_RECORDS also need
            // a user name and phone.
            if (CODE.CUSTOM_TYPE_YES.equals(menuBean.getIsLink())){
                if (menuBean.getMuUrl() != null && !"".equals(menuBean.getMuUrl())){
                    if (menuBean.getMuUrl().contains(CODE.CODE_ALIPAY)){
                        gotoAlipayMiniApp(menuBean.getMuUrl());
                    }else if (MOBILE_MENU_PARTY.equals(menuBean.getMuCode())) {
                        if (PublicVariable.USER_INFO.getRefPartyUser() == null || "".equals(PublicVariable.USER_INFO.getRefPartyUser())) {
                            Intent intent = new Intent(MoreMenuActivity.this, BindPartyAccountActivity.class);
                            startActivity(intent);
                        } else {
                            Utils.jumpWebView(MoreMenuActivity.this, menuBean.getMuUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                        }
                    }else {
                        Utils.jumpWebView(MoreMenuActivity.this, menuBean.getMuUrl(), PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(), PublicVariable.USER_INFO.getRefPartyUser());
                    }
                }
            }else {
                // Codes here mirror the grid's routing. Any code not listed ends in the
                // placeholder toast.
                if (MOBILE_MENU_SSP.equals(menuBean.getMuCode())){
                    if(PublicVariable.USER_INFO.getUserName()!=null&&!PublicVariable.USER_INFO.getUserName().isEmpty()
                            &&PublicVariable.USER_INFO.getPhone()!=null&&!PublicVariable.USER_INFO.getPhone().isEmpty()) {
                        startActivity(new Intent(MoreMenuActivity.this, SspHomeActivity.class));
                    }else {
                        dialogTips.show();
                    }
                }else if (MOBILE_MENU_JG123.equals(menuBean.getMuCode())){
                    Utils.doStartApplicationWithPackageName(MoreMenuActivity.this, APP_PACKAGE_JIAOGUAN,menuBean.getMuName());
                }else if (MOBILE_MENU_IDCARD.equals(menuBean.getMuCode())){
                    if(PublicVariable.USER_INFO.getUserName()!=null&&!PublicVariable.USER_INFO.getUserName().isEmpty()
                            &&PublicVariable.USER_INFO.getPhone()!=null&&!PublicVariable.USER_INFO.getPhone().isEmpty()) {
                        startActivity(new Intent(MoreMenuActivity.this, IdcardHomeActivity.class));
                    }else {
                        dialogTips.show();
                    }
                }else if (MOBILE_MENU_LST.equals(menuBean.getMuCode())) {
                    Utils.doStartApplicationWithPackageName(MoreMenuActivity.this, APP_PACKAGE_LST, menuBean.getMuName());
                }else if (MOBILE_MENU_SPJK.equals(menuBean.getMuCode())){
                    // Video access is allowed only when getGovEnabled() equals CUSTOM_TYPE_YES.
                    // Otherwise a no-permission toast is shown.
                    if (CODE.CUSTOM_TYPE_YES.equals(PublicVariable.USER_INFO.getGovEnabled())){
                        Intent intent = new Intent(MoreMenuActivity.this, CallFlashActivity.class);
                        intent.putExtra("phone", PublicVariable.USER_INFO.getPhone());
                        startActivity(intent);
                    }else {
                        Tips.show("暂无权限");
                    }
                }else if (MOBILE_MENU_WGT.equals(menuBean.getMuCode())){
                    LoginViewModel vm = new LoginViewModel();
                    vm.checkCookie();
                    // Here the observer's lifecycle owner is this activity, so the callback stops
                    // once the activity is destroyed.
                    vm.getCheckCookieLiveData().observe(this, isValid -> {
                        if (!isValid) {
                            if (UserCenter.get() != null){
                                UserCenter.get().logout();
                            }
                            Intent intent = new Intent(MoreMenuActivity.this, LoginTileTileActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(MoreMenuActivity.this, MainTileActivity.class);
                            startActivity(intent);
                        }
                    });
                }else if (MOBILE_MENU_ACT_RECORDS.equals(menuBean.getMuCode())){
                    if(PublicVariable.USER_INFO.getUserName()!=null&&!PublicVariable.USER_INFO.getUserName().isEmpty()
                            &&PublicVariable.USER_INFO.getPhone()!=null&&!PublicVariable.USER_INFO.getPhone().isEmpty()) {
                        startActivity(new Intent(MoreMenuActivity.this, ActivityRecordsHomeActivity.class));
                    }else {
                        dialogTips.show();
                    }
                }else if (MOBILE_MENU_TRAVEL.equals(menuBean.getMuCode())){
                    Intent intent = new Intent(MoreMenuActivity.this, TravelWayActivity.class);
                    startActivity(intent);
                }else if (MOBILE_MENU_PARTY_NEWS.equals(menuBean.getMuCode())){
                    Intent intent = new Intent(MoreMenuActivity.this, WxNewsListActivity.class);
                    // Sends the same fixed "weekday" extra as the grid path.
                    intent.putExtra("weekday", "4");
                    startActivity(intent);
                }else{
                    Tips.show("将请期待!");
                }
            }
        }
    }

    /**
     * Launches the given package's launcher intent when checkPackInfo reports it installed.
     * Otherwise it shows a fixed not-installed message, whatever package was passed.
     */
    private void doStartApplicationWithPackageName(String packagename) {
        boolean isInstalled = false;
        PackageManager packageManager = getPackageManager();
        isInstalled = checkPackInfo(packagename);

        if (isInstalled == true) {
            // 通过包名获取要跳转的app的启动页
            Intent intent = packageManager.getLaunchIntentForPackage(packagename);
            startActivity(intent);
        } else {

            Tips.show("没有安装辽事通APP");
        }
    }

    /**
     * 检查包是否存在
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for basic package info. A missing package throws
            // NameNotFoundException, which is caught, leaving packageInfo null.
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns true only when the lookup produced a PackageInfo.
        return packageInfo == null ? false : true;
    }
}
