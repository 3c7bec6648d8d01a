/*
 * Shows a paged, pull-to-refresh list of news items, requested by offset and filtered by a data
 * source and weekday taken from the launching intent. onCreate wires the list, refresh and
 * load-more hooks, then starts a first refresh. refresh() resets the paging state and loadMore()
 * keeps it, and both send the same request through getData(). The reply arrives in the shared
 * handler, which replaces or appends to the adapter depending on whether the first page is
 * awaited, advances pageInfo, and settles the refresh spinner and load-more state. pageInfo, list
 * and listAll are shared between the request side and the reply side.
 */
package com.raltaro.wisdomcity.ui.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.news.WxNewsListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.common.PageInfoWxNews;
import com.raltaro.wisdomcity.entity.news.WxNews;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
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

public class WxNewsListActivity extends BaseActivity {

    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private WxNewsListAdapter adapter;
    /**
     * Paging cursor: its start value is sent as the offset. refresh() resets it, and it is
     * advanced only after a non-empty page.
     */
    private PageInfoWxNews pageInfo = new PageInfoWxNews();
    private WxNews wxNews = null;

    private List<WxPageNews> list = new ArrayList<>();
    /**
     * All items shown so far, in adapter order. It is cleared and refilled on a first page and
     * appended to on later pages.
     */
    private List<WxPageNews> listAll = new ArrayList<>();

    /**
     * Defaults used when the intent carries no "type" or "weekday" extra; they are sent as
     * dataSource and weekday.
     */
    private String type = "GZH";
    private String weekday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_news_list);
        ButterKnife.bind(this);

        commonNavigationBar.tv_title.setText("头条新闻");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // The extras must be read before refresh() below, because getData() sends type and weekday
        // with every request.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("weekday") != null) {
            weekday = getIntent().getStringExtra("weekday");
        }
        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // the first load is started by calling refresh() directly.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onInitData() {
        super.onInitData();

    }

    private void initAdapter(){
        adapter = new WxNewsListAdapter();
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRefreshLayout() {
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initLoadMore(){
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded items do not fill the list, so a short first
        // page does not request the next one at once.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void refresh(){
        // Load-more stays off until the reply re-enables it, so scrolling cannot start a
        // later-page request while the first page is being fetched.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore(){
        getData();
    }

    private void getData(){
        Map<String, Object> params = new HashMap<>();
        params.put("offset", pageInfo.start);
        params.put("count", 5);
        params.put("weekday", weekday);
        params.put("dataSource", type);
        APIHelper apiHelper = new APIHelper();
        // The reply comes back on handler below together with params, which the stale-reply check
        // reads the offset from.
        apiHelper.getJson(0, "1", APIConstant.API_PAGES_NEWS_WX, params, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String txt, Map<String, Object> params) {
            // A refresh and a load-more can both be in flight: a reply for another offset than
            // the one now awaited (a load-more sent before a refresh) is stale and dropped.
            if (!Integer.valueOf(pageInfo.start).equals(params.get("offset"))) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(txt);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                // Gson yields null for a JSON null data value, which falls into the empty branch
                // below just like an empty array.
                list = gson.fromJson(data, new TypeToken<List<WxPageNews>>() {
                }.getType());
                swipeLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (list != null && (list.size() != 0)) {
                    noDataView.setVisibility(View.GONE);
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                        listAll.addAll(list);
                    }
                    // A page shorter than PAGE_SIZE is taken as the last one and shows the end
                    // footer; a full page lets the next scroll load more.
                    if (list.size() < PageInfoWxNews.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The offset advances only after items were added, so an empty or failed page
                    // is requested again at the same offset.
                    pageInfo.nextPage();
                } else {
                    // An empty first page clears the adapter and shows the empty view; an empty
                    // later page just ends paging.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            } catch (JSONException e) {
                // A missing or non-JSON data field lands here and is shown as a failed load-more,
                // which the user can retry at the same offset.
                e.printStackTrace();
                swipeLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                // The wait dialog is hidden whether parsing succeeded or threw.
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String txt, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, txt, params);
            // A network failure leaves pageInfo untouched, so a retry asks for the same offset
            // again.
            Tips.show(getResources().getString(R.string.netRequestError));
            swipeLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };
}
