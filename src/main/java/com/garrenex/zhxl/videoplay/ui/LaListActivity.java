/*
 * Shows a paged list of alarm reports for one event type, narrowed by the keyword typed into the
 * search field. initList is the single request path: it runs on create, on pull-to-refresh, on
 * load-more, on each text change and on an EventBus "refreshList" event. Each call posts page
 * mPage with page size mMinPageSize, and the callback merges the rows into mRemainderList, which
 * the adapter shows. mPage is shared state that refresh, search and events reset to 1 and
 * load-more advances. Tapping a row opens a detail screen with that row's event info, the current
 * keyword and a default date range.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.CallPliceListAdapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.CalendarUtil;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.ClickTimeUtils;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按事件类型分页展示报警列表
 */
public class LaListActivity extends BaseActivity {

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

    private boolean mIsRefreshing = false;
    /**
     * Rows gathered across all loaded pages; setData passes this list to the adapter and item
     * clicks index into it by position, so it has to match what the adapter shows.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> mRemainderList = new ArrayList<>();
    private CallPliceListAdapter adapter;
    /**
     * One-based page number sent as "currentPage".
     */
    private int mPage = 1;
    /**
     * Sent as "showCount", and also used as the first-page threshold: a first page shorter than
     * this means no further pages.
     */
    private int mMinPageSize = 10;
    private String startTime = "";
    private String endTime = "";


    @Override
    protected int getLayoutResId() {
        return com.garrenex.zhxl.videoplay.R.layout.activity_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before init, which reads and configures the bound views.
        ButterKnife.bind(this);
        init();
        // The first load uses whatever text the field holds at this point.
        initList(mEtSearch.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, hence the check; unregistering happens only in
        // onDestroy, so events still arrive while paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus传递值
     *
     * @param index
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(ChangeEvent index) {
        // Only the "refreshList" message reloads; the list is not cleared here but when the page-1
        // response arrives.
        if (!TextUtils.isEmpty(index.getMsg())) {
            if ("refreshList".equals(index.getMsg())) {
                mPage = 1;
                initList(mEtSearch.getText().toString());
            }
        }
    }

    @OnClick({R.id.back, R.id.iv_search})
    void onClick(View view) {
        if (view.getId() == com.garrenex.zhxl.videoplay.R.id.back) {
            finish();
        } else if (view.getId() == com.garrenex.zhxl.videoplay.R.id.iv_search) {//手动搜索
            Intent intent = new Intent(this, CallSearchActivity.class);
            intent.putExtra("title", "报警搜索");
            intent.putExtra("phone", getIntent().getStringExtra("phone"));
            startActivity(intent);
        }
    }

    /**
     * Set from the latest successful response and compared with mPage to decide whether a page's
     * rows are appended.
     */
    private int totalPage;

    private void init() {
        // The "" + prefix makes a missing title show as the text "null" instead of failing.
        mTvTitle.setText("" + getIntent().getStringExtra("title"));
        mEtSearch.setVisibility(View.VISIBLE);
        mIvSearch.setVisibility(View.GONE);
        ClickTimeUtils.saveRole(this, getIntent().getStringExtra("phone"));
        ClickTimeUtils.saveParamWeek(this);
        ClickTimeUtils.saveParamHour(this);

        mSrl.setColorSchemeResources(com.garrenex.zhxl.videoplay.R.color.color_1296DB);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mRemainderList.clear();
                // Both the list and the page are reset so the response is treated as a fresh first
                // page.
                mPage = 1;
                initList(mEtSearch.getText().toString());
            }
        });
        LinearLayoutManager mLayoutManager_history = new LinearLayoutManager(this);
        mRv.setLayoutManager(mLayoutManager_history);
        adapter = new CallPliceListAdapter(this, mLayoutManager_history);
        mRv.setAdapter(adapter);
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed request rolls it back.
                mPage = mPage + 1;//请求参数
                Log.i("tototototo", totalPage + "  " + mPage);
                initList(mEtSearch.getText().toString());
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change fires a new request with no debounce. A response is applied
                // only if the field still holds the keyword it was requested for.
                mPage = 1;
                adapter.notifyDataSetChanged();
                mRemainderList.clear();
                initList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //跳转详情页
                Intent intent = new Intent(LaListActivity.this, CallDetailActivity.class);
                // The adapter position indexes mRemainderList directly.
                intent.putExtra("list", mRemainderList.get(position).getCurrentEventInfo());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String line1 = sdf.format(CalendarUtil.getDefaultStartCalendar().getTime());
                // The range runs from CalendarUtil's default start to the end of the current day,
                // and both ends use the same "yyyy-MM-dd HH:mm:ss" pattern.
                String line2 = sdf.format(new Date(CalendarUtil.getCurDayEndTime(System.currentTimeMillis())));
                // Both branches pass the same dates; only the keyword differs, being the typed
                // text or "".
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    intent.putExtra("keyword", "" + mEtSearch.getText().toString());
                    intent.putExtra("startDate_Query", "" + line1);
                    intent.putExtra("endDate_Query", "" + line2);
                } else {
                    intent.putExtra("keyword", "");
                    intent.putExtra("startDate_Query", "" + line1);
                    intent.putExtra("endDate_Query", "" + line2);
                }
                intent.putExtra("sortType", "desc");
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                intent.putExtra("status", "立案");
                // The extra "status00" flag is added only when the screen title matches this exact
                // text.
                if ("今日立案".equals(mTvTitle.getText().toString())) {
                    intent.putExtra("status00", "全部立案");
                }
                intent.putExtra("event_type", "" + mRemainderList.get(position).getCurrentEventInfo().getEvent_type());
                startActivity(intent);
            }
        });
    }

    /**
     * 请求列表
     */
    public void initList(String keyword) {
        // A progress dialog is shown for each request and dismissed in both callbacks.
        showProgressDialog("");

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + mPage);
        params.put("showCount", "" + mMinPageSize);
        params.put("keyword", keyword);
        params.put("phone", getIntent().getStringExtra("phone"));
        // The event type is the "content" extra with "报警" removed, so "X报警" is sent as "X".
        params.put("event_type", getIntent().getStringExtra("content").replace("报警", ""));

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = sdf.format(date);
        HttpUtil.post(this, ServerAddress.TODAY_REPORTLISTPAGE, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse results) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                // The dialog and refresh spinner are cleared before this check so that a dropped
                // response still stops them.
                if (!keyword.equals(mEtSearch.getText().toString())) {
                    return;
                }
                if (results.getStatus() == 200) {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    endTime = sdf.format(date);
                    totalPage = results.getBody().getTotalPage();//总页数
                    // hasMore is reset to true on each success, and the checks below clear it when
                    // nothing more is expected.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        mRemainderList.clear();
                        // For example, 7 rows with a page size of 10 means the first page is also
                        // the last.
                        if (results.getBody().getReportList().size() < mMinPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        adapter.setLoadMoreComplete();//加载更多完成
                    }
                    Log.i("ssssss", mPage + "   " + totalPage);
                    // Rows are appended only when the page is non-empty and within totalPage; with
                    // totalPage 3, a response for page 4 appends nothing and stops load-more.
                    if (results.getBody().getReportList().size() > 0 && mPage <= totalPage) {
                        mRemainderList.addAll(results.getBody().getReportList());
                    } else {
                        adapter.setHasMore(false);
                    }

                    // The empty view appears only when the first page has no rows; an empty later
                    // page leaves the rows already loaded visible.
                    if (mPage == 1 && mRemainderList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    mRv.setVisibility(View.VISIBLE);
                    // The adapter receives the same accumulated list on every success.
                    adapter.setData(mRemainderList);
                } else {
                    // After an error mRv is hidden until a later successful response shows it
                    // again.
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    Toast.makeText(LaListActivity.this, "" + results.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                mLLNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSrl.setRefreshing(false);
                dissmissProgressDialog();
                adapter.setLoadMoreComplete();
                // The rollback applies only past the first page, so mPage never drops below 1.
                if (mPage > 1) {
                    mPage--;
                }
                Toast.makeText(LaListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
