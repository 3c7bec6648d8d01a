/*
 * Lists notices as a paged, pull-to-refresh list and opens the detail screen for a tapped one.
 * Each page is fetched by sort code and filtered down to items whose group code is the notice
 * type. The filtered page is placed in list, added to or replacing the adapter contents, and
 * mirrored in listAll so click positions map back to items. refresh() resets pageInfo and
 * loadMore() keeps it; both send the same request through getData(), and the shared handler
 * advances the page and settles the refresh and load-more state. onResume calls refresh(), so the
 * list reloads from the first page each time the screen comes back to the front.
 */
package com.raltaro.wisdomcity.ui.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.notice.NoticeAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.banner.BannerBean;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告列表
 *
 */
public class NoticeListActivity extends BaseActivity {
    private CommonNavigationBar commonNavigationBar;
    private NoDataView noDataView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Dialog dialog;
    private NoticeAdapter adapter;
    /**
     * Paging cursor whose start and limit go into the request string; it is reset by refresh() and
     * advanced after each kept page.
     */
    private PageInfo pageInfo = new PageInfo();
    private List<BannerBean> list = new ArrayList<>();
    /**
     * Mirror of the adapter's items in the same order, used to find the tapped notice by position.
     */
    private List<BannerBean> listAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("公告列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, manager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divide_gray_one);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // This only shows the spinner; the first request is sent by refresh() in onResume, which
        // runs after onCreate.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example back from NoticeDetailActivity, so
        // pages loaded earlier are replaced by a fresh first page.
        refresh();
    }

    private void initAdapter(){
        adapter = new NoticeAdapter();
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                // Passes the item's neId as the "id" extra that NoticeDetailActivity reads in
                // onInitData.
                intent.putExtra("id", listAll.get(position).getNeId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();

    }

    private void initLoadMore(){
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded items do not fill the list.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                dialog.show();
                break;

        }
    }

    private void refresh(){
        // Load-more stays off until the reply re-enables it, so no later-page request starts while
        // the first page is being fetched.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore(){
        getData();
    }

    private void getData(){
        // Paging goes into one string parameter of the form CODE_START:start$CODE_LIMIT:limit;
        // with start 0 and limit 10 it reads CODE_START + ":0$" + CODE_LIMIT + ":10".
        String mobile_parm = CODE.CODE_START + ":" + pageInfo.start + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit;
        Map<String, Object> params = new HashMap<>();
        // The request asks for the banner sort code; notices are picked out of that result by
        // group code in the handler.
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_BANNER);
        params.put(CODE.CODE_MOBILE_PARM, mobile_parm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, params, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String txt, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(txt);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                List<BannerBean> beanList = gson.fromJson(data, new TypeToken<List<BannerBean>>() {
                }.getType());
                // list is reused for every reply, so it is emptied before the filtered items of
                // this page are added.
                list.clear();
                if (beanList!= null && beanList.size()>0){
                    for (int i= 0; i < beanList.size(); i++){
                        // Only items whose group code equals CODE_TYPE_NOTICE are kept, so a
                        // returned page of 10 items holding 3 notices adds 3 rows.
                        if (CODE.CODE_TYPE_NOTICE.equals(beanList.get(i).getGroupCode())){
                            list.add(beanList.get(i));
                        }
                    }
                }

                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // A later page enters this branch even when filtering left it empty, so paging can
                // go on past pages without notices; only an empty first page reaches the else
                // branch.
                if (list != null && (list.size() != 0 || !pageInfo.isFirstStart())) {
                    noDataView.setVisibility(View.GONE);
                    // The first page replaces the adapter contents and listAll; later pages append
                    // to both.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                        listAll.addAll(list);
                    }
                    // The short-page test counts the items returned, not the items left after
                    // filtering, so a full page with only some notices in it keeps paging.
                    if (beanList == null || beanList.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The offset moves on after any page that is kept, even one with no notices.
                    pageInfo.nextPage();
                } else {
                    // When filtering leaves nothing on the first page, the adapter is given the
                    // empty list and the empty view is shown.
                    adapter.setList(list);
                    noDataView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // A missing or malformed data field lands here; the finally block below still
                // hides the wait dialog.
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String txt, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, txt, params);
            // A network failure leaves pageInfo untouched, so a retry of the failed load-more asks
            // for the same page.
            Tips.show(getResources().getString(R.string.netRequestError));
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };
}
