/*
 * Shows a paged alarm list. initList posts BJEVENTLISTPAGE with mPage, the page size, the phone,
 * the search text and an optional event type; page 1 replaces mList and later pages append to it.
 * Load-more increments mPage before loading, refresh and search reset it to 1, and a failed
 * request rolls it back. A row click opens CallMoreActivity for the row's current event camera
 * with the window fixed in onCreate. CallListMainActivity reuses all of this behaviour.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.CallPliceList1Adapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.CalendarUtil;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Alarm list ("title" extra): today's alarms grouped by camera, searchable by keyword, paged; the
 * "content" extra limits it to one event type. A row opens the camera's alarms (CallMoreActivity).
 */
public class CallPliceActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;

    private static final int PAGE_SIZE = 10;
    private final List<NewModuleResponse.BodyBean.ItemListBean> mList = new ArrayList<>();
    private CallPliceList1Adapter adapter;
    /**
     * The page number starts at 1; it is only incremented by load-more.
     */
    private int mPage = 1;
    private String mPhone;
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPhone = getIntent().getStringExtra("phone");
        mTvTitle.setText(getIntent().getStringExtra("title") + "");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStartTime = f.format(CalendarUtil.getDefaultStartCalendar().getTime());
        mEndTime = f.format(new Date(CalendarUtil.getCurDayEndTime(System.currentTimeMillis())));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new CallPliceList1Adapter(this, manager);
        mRv.setAdapter(adapter);
        // The adapter's scroll listener detects the end of the list and triggers onLoadMore.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onError undoes it if the request fails.
                mPage++;
                initList();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The click uses the row's current event info rather than the row itself.
                NewModuleResponse.BodyBean.ItemListBean bean = mList.get(pos).getCurrentEventInfo();
                Intent intent = new Intent(CallPliceActivity.this, CallMoreActivity.class);
                intent.putExtra("title", "" + bean.getCamera_address());
                // "ID" carries the camera code, not the alarm ID.
                intent.putExtra("ID", bean.getCamera_code());
                intent.putExtra("event_type", bean.getEvent_type());
                intent.putExtra("type", "other");
                intent.putExtra("startTime", mStartTime);
                intent.putExtra("endTime", mEndTime);
                intent.putExtra("phone", mPhone);
                startActivity(intent);
            }
        });
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the response replaces the list.
                mPage = 1;
                initList();
            }
        });
        initList();
    }

    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_search) {
            // A search uses the current text and resets to page 1, so its results replace the
            // list.
            mPage = 1;
            initList();
        }
    }

    private void initList() {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", mPage + "");
        map.put("showCount", PAGE_SIZE + "");
        map.put("phone", "" + mPhone);
        // The keyword is sent even when empty.
        map.put("keyword", mEtSearch.getText().toString());
        String content = getIntent().getStringExtra("content");
        // Without a "content" extra, the event_type parameter is left out entirely.
        if (!TextUtils.isEmpty(content)) {
            map.put("event_type", content);
        }
        HttpUtil.post(this, ServerAddress.BJEVENTLISTPAGE, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                // Called on success and on error to release the adapter's loading state, so a
                // later load-more can fire.
                adapter.setLoadMoreComplete();
                if (response.getStatus() == 200) {
                    // Only the first page clears the list; later pages append to it.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(response.getBody().getBjEventList());
                    // More pages remain while mPage < totalPage. Example: page 2 of 3 gives true,
                    // and page 3 of 3 gives false.
                    adapter.setHasMore(mPage < response.getBody().getTotalPage());
                    adapter.setData(mList);
                    mLLNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(CallPliceActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                adapter.setLoadMoreComplete();
                // Rolls back the increment so the next load-more retries the same page; page 1
                // stays at 1.
                if (mPage > 1) {
                    mPage--;
                }
                Toast.makeText(CallPliceActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
