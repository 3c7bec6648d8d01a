/*
 * Shows a paged list of points for the "phone" intent extra, with pull-to-refresh and load-more.
 * mPage tracks the page: page 1 replaces the list, later pages append to it, and the whole
 * accumulated list is handed to the adapter each time. Each request posts currentPage, showCount
 * and phone to ServerAddress.ONLINEPOINTLISTPAGE. The callbacks update the progress dialog, the
 * refresh spinner, the no-data view and the adapter's hasMore flag. ButterKnife binds the views in
 * onCreate, before initView uses them.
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

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.PointListAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLivePointListActivity extends BaseActivity {
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R2.id.ll_no_data)
    LinearLayout mLLNoData;

    private PointListAdapter adapter;
    private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
    /**
     * One-based page counter. Load-more raises it, refresh resets it to 1, and a failed later-page
     * request lowers it.
     */
    private int mPage = 1;
    /**
     * Sent as showCount, and used as the full-page threshold that decides hasMore for the first
     * page.
     */
    private int mMinPageSize = 10;
    private int totalPage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_list_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData(mPage);
    }

    @OnClick({R2.id.back})
    void onClick(View view) {
        if (view.getId() == R.id.back) { //返回
            finish();
        }
    }

    private void initView() {
        mTvTitle.setText("在线点位");
        // Swiping is disabled, so the refresh listener below does not fire from a user pull while
        // this stays false.
        mSrl.setEnabled(false);
        mSrl.setColorSchemeResources(R.color.color_1296DB);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData(mPage);
            }
        });
        mSrl.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OnLivePointListActivity.this);
        mRv.setLayoutManager(linearLayoutManager);
        adapter = new PointListAdapter(this, linearLayoutManager);
        mRv.setAdapter(adapter);
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the next page is asked for; it is rolled
                // back if that request fails.
                mPage++;
                initData(mPage);
            }

        });
    }

    /**
     * The parameter shadows the field, so the callbacks read the page that was requested. For
     * example, initData(1) from a refresh takes the first-page branches even if the field changes
     * before the reply.
     */
    public void initData(int mPage) {
        showProgressDialog("");
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as decimal strings, e.g. page 2 becomes "2".
        params.put("currentPage", "" + mPage);
        params.put("showCount", "" + mMinPageSize);
        params.put("phone", getIntent().getStringExtra("phone"));
        HttpUtil.post(OnLivePointListActivity.this, ServerAddress.ONLINEPOINTLISTPAGE, params, new ResultCallback<NewModuleResponse>() {
            //请求成功
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                // Only status 200 counts as success. Any other status shows the response's
                // exception text.
                if (response.getStatus() == 200) {
                    mRv.setVisibility(View.VISIBLE);
                    int size = response.getBody().getJkalarmmapingList().size();
                    totalPage = response.getBody().getTotalPage();
                    if (mPage == 1) { //第一页
                        list.clear();
                        mLLNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                        // On the first page, more pages are assumed only if a full page came back:
                        // 10 items sets hasMore true, 7 sets it false.
                        adapter.setHasMore(size >= mMinPageSize);
                    } else {//其他页
                        adapter.setLoadMoreComplete();
                        // On later pages, any non-empty result keeps load-more on. A last page of
                        // exactly 10 therefore leads to one more request, which returns 0 items
                        // and switches it off.
                        adapter.setHasMore(size > 0);
                    }
                    // Runs after the page-1 clear, so page 1 replaces the list while later pages
                    // append.
                    list.addAll(response.getBody().getJkalarmmapingList());
                    adapter.setData(list);
                } else { //请求失败
                    // On a non-200 status for page 1 the list is hidden and the no-data view
                    // shown; a later successful load makes the list visible again.
                    if (mPage == 1) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                    // The "" + concatenation turns a null exception into the text "null" instead
                    // of failing.
                    Toast.makeText(OnLivePointListActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            //链接失败
            @Override
            public void onError(int responseCode) {
                super.onError(responseCode);
                if (mPage == 1) {
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                mSrl.setRefreshing(false);
                dissmissProgressDialog();
                adapter.setLoadMoreComplete();
                // The check uses the requested page, but the decrement has to go through
                // OnLivePointListActivity.this to reach the field. Example: load-more raises the
                // field to 3, the request fails, the field drops back to 2, and the next load-more
                // asks for 3 again.
                if (mPage > 1) {
                    OnLivePointListActivity.this.mPage--;
                }
                Toast.makeText(OnLivePointListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {

            }
        });

    }
}
