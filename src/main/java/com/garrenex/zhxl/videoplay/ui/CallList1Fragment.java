/*
 * Shows a paged list of events of one type for a phone, with pull to refresh; category 0 loads
 * today's events and category 1 the history. Pages are appended to mRemainderList, which feeds the
 * adapter and is also what item clicks index into. Pull to refresh and the EventBus messages
 * "refreshList" and "refreshMsgList" restart at page 1, while the adapter's load-more callback
 * moves to the next page. The response callback decides whether more pages remain and whether to
 * show the no-data view.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.CallPliceListAdapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.ClickTimeUtils;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallList1Fragment extends Fragment {

    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R2.id.ll_no_data)
    LinearLayout mLLNoData;

    /**
     * Page count reported by the server; compared with mPage to stop appending.
     */
    private int totalPage;
    private boolean mIsRefreshing = false;
    /**
     * Accumulated items across loaded pages; item clicks index into it by adapter position, so it
     * must stay the list handed to the adapter.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> mRemainderList = new ArrayList<>();
    /**
     * 1-based page number sent as currentPage.
     */
    private int mPage = 1;
    /**
     * Sent as showCount and also used as the threshold: a first page shorter than this means there
     * is no more data.
     */
    private int mMinPageSize = 10;
    private CallPliceListAdapter adapter;
    /**
     * These belong to each instance; onCreateView reloads them from the arguments.
     */
    private String mType;
    private String mPhone;
    private int mCategory;   //0.当日的任务量 1.历史警情

    /**
     * Values go into the arguments bundle, which the system restores when it recreates the
     * fragment, unlike the fields set directly below.
     */
    public static Fragment newInstance(String type, int category, String phone) {
        Fragment fragment = new CallList1Fragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("phone", phone);
        args.putInt("category", category);
        fragment.setArguments(args);
        ((CallList1Fragment) fragment).mType = type;
        ((CallList1Fragment) fragment).mCategory = category;
        ((CallList1Fragment) fragment).mPhone = phone;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() returns null for an instance built without newInstance, so this line then
        // throws.
        mType = getArguments().getString("type");
        mPhone = getArguments().getString("phone");
        mCategory = getArguments().getInt("category");
        View v = inflater.inflate(R.layout.fragment_call_list, container, false);
        ButterKnife.bind(this, v);
        init();
        // Runs after init because the callback uses the adapter and the bound views.
        initData();
        return v;
    }

    private void init() {
        ClickTimeUtils.saveRole(getActivity(), mPhone);
        ClickTimeUtils.saveParamWeek(getActivity());
        ClickTimeUtils.saveParamHour(getActivity());

        // 上拉加载更多以及下拉刷新的监听器
        mSrl.setColorSchemeResources(R.color.color_1296DB);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared here and again when the page-1 response arrives.
                mRemainderList.clear();//清空数据集合
                mPage = 1;
                initData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);
        adapter = new CallPliceListAdapter(getActivity(), linearLayoutManager);
        mRv.setAdapter(adapter);
        // The adapter's own scroll listener detects the end of the list and fires onLoadMore.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.notifyDataSetChanged();
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so the response is handled as a later page
                // and appended.
                mPage++;
                initData();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked item's event info and times go to CallDetailActivity; the "" + wraps
                // turn null times or type into "null".
                startActivity(new Intent(getActivity(), CallDetailActivity.class)
                        .putExtra("list", mRemainderList.get(i).getCurrentEventInfo())
                        .putExtra("keyword", "")
                        .putExtra("startDate_Query", "" + mRemainderList.get(i).getStart_time())
                        .putExtra("endDate_Query", "" + mRemainderList.get(i).getEnd_time())
                        .putExtra("sortType", "desc")
                        .putExtra("phone", "" + mPhone)
                        .putExtra("event_type", "" + mRemainderList.get(i).getCurrentEventInfo().getEvent_type()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every resume, and registering the same subscriber twice makes EventBus
        // throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered until destroyed, so messages that arrive while it is
        // paused still trigger reloads.
        EventBus.getDefault().unregister(this);
    }

    private ChangeEvent changeEvent;

    /**
     * MAIN thread mode lets initData and the view updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(ChangeEvent changeEvent) {
        // Empty messages are ignored; both known messages do the same thing and reset to page 1,
        // and the list is cleared when that page's response arrives.
        if (!TextUtils.isEmpty(changeEvent.getMsg())) {
            this.changeEvent = changeEvent;
            if (changeEvent != null && "refreshList".equals(this.changeEvent.getMsg())) {
                mPage = 1;
                initData();
            }
            if (changeEvent != null && "refreshMsgList".equals(this.changeEvent.getMsg())) {
                mPage = 1;
                initData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (changeEvent != null && "refreshList".equals(this.changeEvent.getMsg())) {
        }
    }

    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + mPage);
        params.put("showCount", "" + mMinPageSize);
        String url = "";
        // Removes every "报警" from the type, so for example "A报警" is sent as "A"; a null type
        // throws here.
        params.put("event_type", mType.replace("报警", ""));
        params.put("phone", mPhone);
        // Any other category leaves url empty.
        if (mCategory == 1) {
            url = ServerAddress.EVENTLIST_BYEVENTTYPE_HISTORY;
        } else if (mCategory == 0) {
            url = ServerAddress.EVENTLIST_BYEVENTTYPE_TODAY;
        }

        HttpUtil.post(this, url, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse module) {
                // The refresh spinner stops whatever the status turns out to be.
                mSrl.setRefreshing(false);
                if (module.getStatus() == 200) {
                    totalPage = module.getBody().getTotalPage();
                    // hasMore is set back to true on each success and then turned off below if the
                    // data has run out.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        mRemainderList.clear();//清空数据集合
                        // Example: a first page with 7 items, fewer than 10, turns load-more off
                        // at once.
                        if (module.getBody().getEventDataList().size() < mMinPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        // On later pages this signals the adapter that the pending load-more has
                        // finished.
                        adapter.setLoadMoreComplete();
                    }
                    Log.i("ssssss", mPage + "" + "   " + totalPage);
                    // Example: asking for page 3 when totalPage is 2 appends nothing and turns
                    // load-more off, as does an empty page.
                    if (module.getBody().getEventDataList().size() > 0 && mPage <= totalPage) {
                        mRemainderList.addAll(module.getBody().getEventDataList());
                    } else {
                        adapter.setHasMore(false);
                    }
                    // The no-data view appears only when page 1 comes back empty; an empty later
                    // page keeps the items already loaded.
                    if (mPage == 1 && mRemainderList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    mRv.setVisibility(View.VISIBLE);
                    // The whole accumulated list is passed on each time, not just the new page.
                    adapter.setData(mRemainderList);
                } else {
                    // After a failed status or a network error the list is hidden until a later
                    // request succeeds.
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "" + module.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                mLLNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                // The spinner is stopped here as well, because onDataReceived does not run on a
                // network error.
                mSrl.setRefreshing(false);
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
