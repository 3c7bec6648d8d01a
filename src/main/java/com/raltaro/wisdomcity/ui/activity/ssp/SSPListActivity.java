/*
 * Shows the user's 随手拍 entries in a paged RecyclerView with swipe-to-refresh and scroll-triggered
 * load-more. Both refresh and loadMore go through getData, which sends the user id and the current
 * page window to the paged query API. The shared handler then either replaces the list (first
 * page) or appends to it, and advances pageInfo. pageInfo, listAll and the adapter's own list are
 * shared state: listAll must mirror the adapter's rows because item clicks index into it. Refresh
 * must reset pageInfo before requesting, or the first-page branch in the handler would not run.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.ssp.SSPListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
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
 * 随手拍列表页面
 */
public class SSPListActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;
    private RecyclerView recyclerView;
    private SSPListAdapter adapter;
    /**
     * Holds only the page most recently received; the handler reassigns it on every successful
     * response.
     */
    private List<SSPBean> list = new ArrayList<>();
    /**
     * Every row currently shown, in adapter order; onItemClick reads tkId from here by position.
     */
    private List<SSPBean> listAll = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NoDataView noDataView;
    private PageInfo pageInfo = new PageInfo();//分页

    @Override
    public void onInitView() {
        super.onInitView();

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("随手拍列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);

        //获得swipeRefreshLayout实例
        mSwipeRefreshLayout =  findViewById(R.id.swipeLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(SSPListActivity.this, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // initAdapter must run before initLoadMore, which registers on the adapter's load-more
        // module and would fail on a null adapter.
        initAdapter();

        initRefreshLayout();

        initLoadMore();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from the first page each time the activity becomes visible, so returning from
        // the add or detail screen shows current data; this relies on mSwipeRefreshLayout having
        // been set in onInitView.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    //初始化recyclerView
    private void initAdapter() {
        //recyclerView设置adapter
        adapter = new SSPListAdapter(new ArrayList<SSPBean>());
        // 适配器持有自己的列表，listAll和适配器的数据要同步修改，否则onItemClick里的position会对不上。
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        //recyclerView点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent  = new Intent(SSPListActivity.this, SSPDetailActivity.class);
                // The position comes from the adapter, so it is only valid while listAll holds the
                // same rows in the same order.
                intent.putExtra("tkId", listAll.get(position).getTkId());
                startActivity(intent);
            }
        });

        //childData点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });

    }

    //初始化刷新组件
    private void initRefreshLayout() {
        //设置刷新时动画的颜色，可以设置4个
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_s_p_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Opens the add screen; clicks on iv_left and iv_right both arrive here and are
                // told apart by view id.
                startActivity(new Intent(SSPListActivity.this, AddSSPActivity.class));
                break;
        }
    }

    private void initLoadMore() {

        //加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        //开启自动加载更多
        adapter.getLoadMoreModule().setAutoLoadMore(true);

        //开启该时是当不满一页时，是否会继续加载。
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    /**
     * 刷新
     */
    private void refresh() {
        // Load-more is switched off while the page window resets, so a scroll-triggered loadMore
        // cannot request with a half-reset pageInfo; the handler turns it back on when the
        // response arrives.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        getData();
    }

    private void getData() {
        // Fields are joined by '$' as key:value pairs. For example, user 7 with start 0 and limit
        // L gives "userId:7$" + CODE_START + ":0$" + CODE_LIMIT + ":L".
        String mobileParm = "userId:" + PublicVariable.USER_INFO.getUserId() + "$"
                + CODE.CODE_START + ":" + pageInfo.start + "$"
                + CODE.CODE_LIMIT + ":" + pageInfo.limit;

        HashMap<String, Object> parm = new HashMap<>();
        parm.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP);
        parm.put(CODE.CODE_MOBILE_PARM, mobileParm);

        APIHelper httpHelper = new APIHelper();
        httpHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, parm, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(SSPListActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                // The response body is a JSON object whose "data" string holds the page's array of
                // entries, which Gson turns into SSPBean objects.
                JSONObject root = new JSONObject(body);
                String data = root.getString("data");
                Gson gson = new Gson();

                list = gson.fromJson(data, new TypeToken<List<SSPBean>>(){}.getType());

                //停止刷新动画
                mSwipeRefreshLayout.setRefreshing(false);

                //数据请求成功, 释放
                adapter.getLoadMoreModule().setEnableLoadMore(true);

                // An empty page on the first request shows the no-data view; an empty page after
                // that only marks the end of loading.
                if (list == null || list.size() == 0) {
                    if (pageInfo.isFirstStart()){
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    // isFirstStart tells a refresh (replace everything) from a load-more (append).
                    // listAll is updated in step with the adapter in both branches.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        //刷新一般会删除一些原有的数据，所以listAll需要先清空，再添加
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                        listAll.addAll(list);
                    }

                    //维护分页状态，如果还有下一页，需要调用以下方法
                    if (list.size() < PageInfo.PAGE_SIZE){
                        adapter.getLoadMoreModule().loadMoreEnd();//加载结束，完成（不再触发加载更多）
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();//加载完成，继续等待下一次触发加载更多
                    }
                    // The window moves forward only after a non-empty page, so the next loadMore
                    // asks for the following rows.
                    pageInfo.nextPage();//记录下一页
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The wait dialog is hidden whether parsing succeeded or threw.
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, body, params);
            //停止刷新动画
            mSwipeRefreshLayout.setRefreshing(false);
            //请求结束, 释放
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // Marks the load-more footer as failed so the user can retry, and stops the spinner so
            // a failed refresh does not stay spinning.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };

}
