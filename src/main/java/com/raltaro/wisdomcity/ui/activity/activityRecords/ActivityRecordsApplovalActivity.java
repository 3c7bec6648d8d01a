/*
 * Shows a paged, searchable list of activity applications fetched from the server, with
 * pull-to-refresh, automatic load-more and a detail screen for a tapped row. refresh() resets
 * paging and turns off load-more, then getData() builds the request from pageInfo and the current
 * keyword. The shared handler parses the "data" array and, depending on whether pageInfo is at its
 * first page, either replaces or appends rows. On success it moves to the next page, and in every
 * callback it turns load-more back on. onResume calls refresh, so each return to the screen
 * reloads from the first page.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.raltaro.wisdomcity.adapter.activityRecords.RecordsApprovalListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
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

public class ActivityRecordsApplovalActivity extends BaseActivity {
    private CommonNavigationBar commonNavigationBar;
    private CommonSearchView commonSearchView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NoDataView noDataView;
    private RecordsApprovalListAdapter adapter;

    /**
     * Updated on every keystroke but only sent when a request is made; typing alone starts no
     * search.
     */
    private String keyWord = "";
    /**
     * Holds only the most recent page parsed from a response; reassigned on each success.
     */
    private List<ActivityRecordsBean> list = new ArrayList<>();
    /**
     * Rows that item clicks index into; filled from a first page and cleared when a first page
     * comes back empty.
     */
    private List<ActivityRecordsBean> listAll = new ArrayList<>();
    /**
     * Supplies start and limit for each request; isFirstStart decides whether a response replaces
     * or appends rows.
     */
    private PageInfo pageInfo = new PageInfo();

    // api
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        // Runs for both a first page and later pages. A body whose "data" is missing or is not a
        // string throws JSONException; the load then ends as failed.
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultJson, Map<String, Object> params) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(resultJson);
                String jsonList = jsonObject.getString("data");
                Gson gson = new Gson();
                list = gson.fromJson(jsonList,
                        new TypeToken<List<ActivityRecordsBean>>() {
                        }.getType());
                // Stops the spinner and turns load-more back on before branching, because
                // refresh() turned it off for the first-page request.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (null != list && list.size() != 0) {
                    //数据显示
                    noDataView.setVisibility(View.GONE);
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A page shorter than PageInfo.PAGE_SIZE ends loading; one exactly PAGE_SIZE
                    // long counts as possibly not last, so a final full page costs one more
                    // request, which returns empty and reaches the loadMoreEnd branch below.
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Prepared for the next loading pages
                    pageInfo.nextPage();
                } else if (pageInfo.isFirstStart()) {
                    //无数据显示
                    adapter.setList(list);
                    // An empty first page empties the list and shows the no-data view instead of
                    // rows.
                    listAll.clear();
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page keeps the rows already shown and only marks that there
                    // is nothing more to load.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that can't be parsed shows the load-more failure state, so scrolling to
                // the end can retry.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String resultJson, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, resultJson, params);
            // A failed request stops the spinner and shows the load-more retry state, without
            // touching the rows or the page position.
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }

        @Override
        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            super.onRequestError(requestId, response, e, params);
            // Transport errors are handled the same way as server failures.
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };

    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        // 标题栏
        commonNavigationBar.tv_title.setText("活动申请列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        // 搜索
        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The whole current text replaces the keyword, so clearing the box sends an empty
                // keyword on the next request.
                keyWord = String.valueOf(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching restarts from the first page with whatever keyword was last typed.
                refresh();
            }
        });
        // 布局
        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // item 分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, mLinearLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(divider);
        // 初始化
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // Shows the spinner straight away; the request itself is started by refresh() in onResume.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the detail screen, so
        // the list is reloaded each time.
        refresh();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    private void initAdapter() {
        // The adapter is created around listAll, the same list the item click handler reads from.
        adapter = new RecordsApprovalListAdapter(listAll);
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ActivityRecordsApplovalActivity.this, ActivityApprovalDetailActivity.class);
                // position indexes listAll; the detail screen receives the event id and state
                // under the keys "id" and "state".
                intent.putExtra("id", listAll.get(position).getEventId());
                intent.putExtra("state", listAll.get(position).getState());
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

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // With auto load-more on, scrolling near the end calls loadMore without a tap.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With false here, a first page that doesn't fill the screen triggers no automatic
        // load-more.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void refresh() {
        // Turning load-more off keeps a scroll-triggered request from running at the same time as
        // the first-page request; each handler callback turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Reset before the request, so its start is the first page and isFirstStart is still true
        // when the response is handled.
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        // Uses pageInfo as the last successful response left it; after a failure the same page is
        // requested again.
        getData();
    }

    // 活动审核列表
    private void getData() {
        // Pairs are written as key:value and joined by "$"; an empty keyword still sends the key,
        // so the string ends in "keyWord:".
        String mobileParm = "userId:" + PublicVariable.USER_INFO.getRefGovUser()
                + "$"
                + CODE.CODE_START + ":" + pageInfo.start
                + "$"
                + CODE.CODE_LIMIT + ":" + pageInfo.limit
                + "$keyWord:" + keyWord;
        HashMap<String, Object> datas = new HashMap<>();
        datas.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        datas.put(CODE.CODE_MOBILE_PARM, mobileParm);
        // Every request, first page or later, reports back to the same handler, which tells them
        // apart by pageInfo.isFirstStart.
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, datas, new APIHelper.CommonCallback(handler), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }
}
