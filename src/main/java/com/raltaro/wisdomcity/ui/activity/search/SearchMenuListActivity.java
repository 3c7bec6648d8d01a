/*
 * Lists menu entries that match a keyword, fetched page by page from a query-by-code API, and
 * opens whichever entry is tapped. refresh resets pageInfo and loadMore leaves it as it is, and
 * both send their request through getData. getData records its parameter string in sentParam
 * before sending. The handler parses the reply's "data" array, fills the adapter and listAll
 * together, and advances pageInfo only after a non-empty page. Taps read listAll by position and
 * then either open the entry's URL or dispatch on its menu code to a screen, an external app or
 * the identity tips dialog.
 */
package com.raltaro.wisdomcity.ui.activity.search;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.garrenex.zhxl.videoplay.ui.CallFlashActivity;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.search.SearchMenuListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsListActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.AddSSPActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.CommonSearchView;
import com.raltaro.wisdomcity.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：搜索菜单
 */
public class SearchMenuListActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;
    private CommonSearchView commonSearchView;
    private NoDataView noDataView;

    private RecyclerView recyclerView;
    private SearchMenuListAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * list holds only the most recently parsed page and is replaced on every reply. listAll
     * gathers every page shown since the last first page, and item taps index into it.
     */
    private List<MoreMenuBean.AddListBean> list = new ArrayList<>();
    private List<MoreMenuBean.AddListBean> listAll = new ArrayList<>();
    /**
     * Its start and limit go into each request. refresh resets it and the handler calls nextPage
     * after each non-empty page. isFirstStart decides whether a reply replaces the rows or is
     * appended to them.
     */
    private PageInfo pageInfo = new PageInfo();

    /**
     * Built once in initTipsView. It is shown when a tapped entry needs an identity card number
     * and phone that the current user does not have.
     */
    private Dialog dialogTips;
    private View viewTips;
    private TextView tvTitle, tvSure, tvCancel;
    private ImageView ivGB;
    /**
     * Updated on every keystroke but sent only when getData runs: after a search tap, a pull, a
     * load-more or onResume.
     */
    private String keyWord = "";
    /** The mobileParm of the request last sent: the only one whose reply is awaited. */
    private String sentParam = "";
    @BindView(R.id.etSearch)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_menu_list);
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        noDataView = findViewById(R.id.noDataView);
        commonSearchView = findViewById(R.id.commonSearchView);
        commonNavigationBar.tv_title.setText("搜索菜单");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(divider);
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // Starts the spinner at once. The first load comes from refresh in onResume, and the
        // handler stops the spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        initTipsView();
        // The watcher only copies the text into keyWord and sends no request.
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyWord = String.valueOf(s);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // A tap on the search area starts the search again from the first page with the current
        // keyWord.
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

    }

    private void initTipsView() {
        dialogTips = new Dialog(this);
        viewTips = LayoutInflater.from(this).inflate(R.layout.dialog_user_tips, null);
        tvTitle = viewTips.findViewById(R.id.tvTitle);
        tvSure = viewTips.findViewById(R.id.tvSure);
        tvCancel = viewTips.findViewById(R.id.tvCancel);
        ivGB = viewTips.findViewById(R.id.ivGB);
        // A transparent window background leaves only the inflated layout visible.
        dialogTips.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTips.setContentView(viewTips);
        // Back presses and outside taps do not close the dialog, so only its three buttons dismiss
        // it.
        dialogTips.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AuthInfoActivity so the user can supply the missing details, then closes
                // the dialog.
                Intent intent = new Intent(SearchMenuListActivity.this, AuthInfoActivity.class);
                startActivity(intent);
                dialogTips.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTips.dismiss();
            }
        });
        ivGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTips.dismiss();
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because of this, returning from any screen opened here reloads the first page with the
        // current keyword.
        refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initAdapter() {
        // The adapter keeps its own list; listAll is kept in step with it by hand.
        adapter = new SearchMenuListAdapter(new ArrayList<MoreMenuBean.AddListBean>());
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes listAll, so listAll must hold the same rows in the same
                // order as the adapter.
                MoreMenuBean.AddListBean entity = listAll.get(position);
                if (entity == null)
                    return;
                // Linked entries with a URL containing CODE_ALIPAY go to gotoAlipayMiniApp. Other
                // non-empty URLs open in a web view with the user's three reference ids. A null or
                // empty URL does nothing.
                if (CODE.CUSTOM_TYPE_YES.equals(entity.getIsLink())) {
                    if (entity.getMuUrl() != null && !"".equals(entity.getMuUrl())) {
                        if (entity.getMuUrl().contains(CODE.CODE_ALIPAY)) {
                            gotoAlipayMiniApp(entity.getMuUrl());
                        } else {
                            Utils.jumpWebView(SearchMenuListActivity.this, entity.getMuUrl(),
                                    PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO.getRefEpUser(),PublicVariable.USER_INFO.getRefPartyUser());
                        }
                    }
                } else {
                    // Entries without links are dispatched by muCode. The card-checked entries
                    // need both card id and phone to be non-null and non-empty, or else the tips
                    // dialog opens. Codes that match no branch only show a tip.
                    if (CODE.MOBILE_MENU_SSP.equals(entity.getMuCode())) {//社区矫正
                        if (PublicVariable.USER_INFO.getCardId() != null &&
                                !PublicVariable.USER_INFO.getCardId().isEmpty() && PublicVariable.USER_INFO.getPhone() != null && !PublicVariable.USER_INFO.getPhone().isEmpty()) {
                            Intent intent = new Intent(SearchMenuListActivity.this, SspHomeActivity.class);
                            startActivity(intent);
                        } else {
                            dialogTips.show();
                        }
                    } else if (CODE.MOBILE_MENU_JG123.equals(entity.getMuCode())) {//交管12123
                        // Launches another installed app by package name and passes the entry's
                        // name along.
                        Utils.doStartApplicationWithPackageName(SearchMenuListActivity.this, CODE.APP_PACKAGE_JIAOGUAN, entity.getMuName());
                    } else if (CODE.MOBILE_MENU_IDCARD.equals(entity.getMuCode())) {//居民身份证
                        if (PublicVariable.USER_INFO.getCardId() != null &&
                                !PublicVariable.USER_INFO.getCardId().isEmpty() && PublicVariable.USER_INFO.getPhone() != null && !PublicVariable.USER_INFO.getPhone().isEmpty()) {
                            Intent intent = new Intent(SearchMenuListActivity.this, IdcardHomeActivity.class);
                            startActivity(intent);
                        } else {
                            dialogTips.show();
                        }
                    } else if (CODE.MOBILE_MENU_LST.equals(entity.getMuCode())) {//莱山通
                        Utils.doStartApplicationWithPackageName(SearchMenuListActivity.this, CODE.APP_PACKAGE_LST, entity.getMuName());
                    } else if (CODE.MOBILE_MENU_SPJK.equals(entity.getMuCode())) {//视频监控
                        // Video monitoring opens only when govEnabled equals CUSTOM_TYPE_YES. The
                        // user's phone goes along as the "phone" extra.
                        if (CODE.CUSTOM_TYPE_YES.equals(PublicVariable.USER_INFO.getGovEnabled())) {
                            startActivity(new Intent(SearchMenuListActivity.this, CallFlashActivity.class).putExtra("phone", PublicVariable.USER_INFO.getPhone()));
                        } else {
                            Tips.show("暂无权限");
                        }
                    } else if (CODE.MOBILE_MENU_WGT.equals(entity.getMuCode())) {//网格通
                        // Each tap creates a new view model and adds an observer tied to this
                        // activity's lifecycle. A false cookie check logs out any current
                        // UserCenter user and opens login; a true one opens the main tile screen.
                        LoginViewModel loginViewModel = new LoginViewModel();
                        loginViewModel.checkCookie();
                        loginViewModel.getCheckCookieLiveData().observe(SearchMenuListActivity.this, aBoolean -> {
                            if (!aBoolean) {
                                //不能登录
                                if (UserCenter.get() != null) {
                                    UserCenter.get().logout();
                                }

                                Intent intent = new Intent(SearchMenuListActivity.this, LoginTileTileActivity.class);
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(SearchMenuListActivity.this, MainTileActivity.class);
                                startActivity(intent);

                            }
                        });
                    } else if (CODE.MOBILE_MENU_ACT_RECORDS.equals(entity.getMuCode())) {//活动记录
                        if (PublicVariable.USER_INFO.getCardId() != null &&
                                !PublicVariable.USER_INFO.getCardId().isEmpty() && PublicVariable.USER_INFO.getPhone() != null && !PublicVariable.USER_INFO.getPhone().isEmpty()) {
                            Intent intent = new Intent(SearchMenuListActivity.this, ActivityRecordsListActivity.class);
                            startActivity(intent);
                        } else {
                            dialogTips.show();
                        }
                    } else if (CODE.MOBILE_MENU_TRAVEL.equals(entity.getMuCode())) {//最新路况
                        Intent intent = new Intent(SearchMenuListActivity.this, TravelWayActivity.class);
                        startActivity(intent);
                    } else if (CODE.MOBILE_MENU_PARTY_NEWS.equals(entity.getMuCode())) {//必学资讯
                        Intent intent = new Intent(SearchMenuListActivity.this, WxNewsListActivity.class);
                        intent.putExtra("weekday", "4");
                        startActivity(intent);
                    } else {
                        Tips.show("将请期待!");
                    }
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.rgb(47, 223, 189));
        // Pulling down runs the same refresh as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(SearchMenuListActivity.this::refresh);
    }

    @Override
    public void onInitData() {
        super.onInitData();

    }

    @Override
    public void onClick(View v) {
        // Only the back icon and iv_right are handled; clicks on any other id are ignored.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, AddSSPActivity.class));
                break;
        }
    }

    // 上拉加载
    private void initLoadMore() {
        // With auto load enabled, loadMore runs when the list is scrolled to its end.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page
        // triggers no extra request.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more stays disabled until the reply arrives, so a scroll cannot request a page from
        // the reset pageInfo at the same time. Both handler callbacks turn it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // The reset has to come before getData so the request asks for the first page and the
        // reply replaces the rows.
        pageInfo.reset();
        getData();
    }

    /**
     * 获取更多数据
     */
    private void loadMore() {
        // pageInfo is not touched here. The page requested is the one the last successful reply
        // moved it to.
        getData();

    }

    /**
     * 按关键字查询菜单列表
     */
    private void getData() {
        // Parameters travel as one string in the form "userId:<id>$keyWord:<text>$startPage:<start>$endPage:<limit>",
        // for example "userId:42$keyWord:bus$startPage:0$endPage:20".
        String param = "userId:" + PublicVariable.USER_INFO.getUserId() + "$keyWord:" + keyWord
                + "$" + CODE.CODE_START + ":" + pageInfo.start + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit;
        // This is set before sending, so only the reply whose mobileParm matches it is applied.
        sentParam = param;
        Map<String, Object> data = new HashMap<>();
        // The sort code selects the menu list query on the shared query-by-code endpoint.
        data.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_MENU_LIST);
        data.put(CODE.CODE_MOBILE_PARM, param);
        // The page comes from pageInfo, which also decides whether a response replaces or extends
        // the list.
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, data, new APIHelper.CommonCallback(handler), null);

    }

    /**
     * Receives the replies to every getData request. Successful replies are applied only if their
     * parameter string matches sentParam.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response,
                                     Object tag, String body, Map<String, Object> params) {
            // A search or refresh sent while an earlier request is in flight makes that earlier
            // reply stale: it is dropped.
            if (!sentParam.equals(params.get(CODE.CODE_MOBILE_PARM))) {
                return;
            }
            try {

                // If the body is not a JSON object with a "data" field, a JSONException is thrown.
                // It is printed and the rows stay as they were.
                JSONObject obj = new JSONObject(body);
                String resultsStr = obj.getString("data");
                Gson gson = new Gson();
                // A JSON null in "data" gives a null list, which the empty check below handles.
                list = gson.fromJson(resultsStr, new TypeToken<List<MoreMenuBean.AddListBean>>() {
                }.getType());
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);

                // An empty or missing first page clears the rows and shows the empty view, but
                // listAll keeps its old entries; an empty later page ends loading. pageInfo does not
                // advance.
                if (list == null || list.size() == 0) {
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    return;
                }
                noDataView.setVisibility(View.GONE);
                // A first page replaces the rows in both the adapter and listAll, and later pages
                // are appended to both, so their positions stay aligned.
                if (pageInfo.isFirstStart()) {
                    adapter.setList(list);
                    listAll.clear();
                    listAll.addAll(list);
                } else {
                    adapter.addData(list);
                    listAll.addAll(list);
                }
                // A page with fewer rows than PAGE_SIZE is treated as the last one and ends
                // loading. For example, 7 rows when PAGE_SIZE is 10 ends it, while a full page
                // lets the next scroll ask for more.
                if (list.size() < PageInfo.PAGE_SIZE)
                    adapter.getLoadMoreModule().loadMoreEnd();
                else
                    adapter.getLoadMoreModule().loadMoreComplete();
                // Advances only after rows arrive, so the next loadMore asks for the following
                // page.
                pageInfo.nextPage();

            } catch (
                    JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs whether parsing succeeds, returns early or throws.
                hideWaitDialog();
            }

        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            // pageInfo is not changed here, so a retried load-more asks for the same page again.
            super.onRequestFailure(statusCode, response, tag, body, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // Puts the load-more footer into its failed state.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };

    /**
     * 说明：跳转webview
     */
    private void jumpWebView(String url, String userId) {
        if (userId == null || "".equals(userId)) {
            Tips.show("暂无权限");
            return;
        }
        Intent mIntent = new Intent(this, WebviewActivity.class);
        mIntent.putExtra("webUrl", url + "&userId=" + userId);
        startActivity(mIntent);
    }

    /**
     * 说明：跳转支付宝小程序
     */
    private void gotoAlipayMiniApp(String url) {
        // Hands the URL to any app that can view it; with none, the ActivityNotFoundException is
        // caught and the tap does nothing.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
