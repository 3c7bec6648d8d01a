/*
 * Shows a paged list of points fetched from the server, with pull-to-refresh reloading page 1 and
 * scrolling to the end loading the next page. mPage tracks the last requested page, and list
 * gathers items across pages and is passed whole to the adapter after each reply. initData posts
 * currentPage, showCount and the intent's phone extra. A page-1 reply replaces the list and later
 * replies append to it. A failed request past page 1 moves mPage back by one.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.PointListAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointListActivity extends BaseActivity {
    /**
     * Cleared only when a page-1 reply arrives, not when the request is sent, so old items stay
     * visible during a refresh.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
    private int mPage = 1;
    /**
     * Sent as showCount and also used as the full-page threshold that decides hasMore after page
     * 1.
     */
    private int mMinPageSize = 10;
    private PointListAdapter adapter;
    private int totalPage;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initData(mPage);
    }

    @Override
    protected int getLayoutResId() {
        return com.garrenex.zhxl.videoplay.R.layout.activity_list_1;
    }

    @OnClick(R.id.back)
    void onClick(View view) {
        int id = view.getId();
        if (id == com.garrenex.zhxl.videoplay.R.id.back) {
            finish();
        }
    }

    private void initView() {
        mTvTitle.setText("建成点位");
        mSrl.setColorSchemeResources(com.garrenex.zhxl.videoplay.R.color.color_1296DB);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply clear the list instead of appending to it.
                mPage = 1;
                initData(mPage);
            }
        });
        mSrl.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new PointListAdapter(this, manager);
        mRv.setAdapter(adapter);
        // Lets the adapter observe this list's scrolling, so it can call the load-more listener
        // registered below.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPage advances before the request; a failed request rolls it back.
                mPage += 1;
                initData(mPage);
            }

        });
    }

    /**
     * The parameter shadows the field: the callbacks read the page that was requested, and only
     * the rollback in onError writes the field. Example: if page 3 fails, the field goes back to
     * 2, so the next load-more asks for page 3 again.
     */
    public void initData(final int mPage) {
        showProgressDialog("");
        String url = ServerAddress.JCPOINTLISTPAGE;
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + mPage);
        map.put("showCount", "" + mMinPageSize);
        // getStringExtra yields null when the caller gave no phone extra, and that null is put
        // into the map.
        map.put("phone", getIntent().getStringExtra("phone"));
        HttpUtil.post(PointListActivity.this, url, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                if (response.getStatus() == 200) {
                    mRv.setVisibility(View.VISIBLE);
                    int listSize = response.getBody().getJkalarmmapingList().size();
                    totalPage = response.getBody().getTotalPage();
                    // On page 1, more pages are assumed only when the page came back full. With
                    // showCount 10, 10 items set hasMore true and 7 items set it false.
                    if (mPage == 1) {
                        list.clear();
                        mLLNoData.setVisibility( listSize == 0 ? View.VISIBLE : View.GONE );
                        adapter.setHasMore( listSize >= mMinPageSize );
                    } else {
                        // After page 1, any non-empty page keeps load-more on. With exactly 20
                        // items, page 3 returns 0 and only then does hasMore become false.
                        adapter.setLoadMoreComplete();
                        adapter.setHasMore( listSize > 0 );
                    }
                    // The same list instance is handed to the adapter each time, holding all pages
                    // loaded so far.
                    list.addAll(response.getBody().getJkalarmmapingList());
                    adapter.setData(list);
                } else {
                    // On a non-200 status the list is hidden; a later successful load shows it
                    // again.
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    Toast.makeText(PointListActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int statusCode) {
                super.onError(statusCode);
                // Any network failure hides the list and shows the no-data view, whatever the page
                // and even if earlier pages are on screen.
                mSrl.setRefreshing(false);
                mLLNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                dissmissProgressDialog();
                adapter.setLoadMoreComplete();
                // Only pages past the first were advanced by onLoadMore, so page 1 is never
                // decremented.
                if (mPage > 1) {
                    PointListActivity.this.mPage--;
                }
                Toast.makeText(PointListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
    }
}
