/*
 * Shows a paged list of alarm records fetched from a server. The endpoint, time range, camera
 * code, phone and event type all come from the starting intent's extras. onCreate binds the views,
 * registers with EventBus and calls init, which wires the swipe refresh, the adapter's load-more
 * and item clicks, and then requests page one. initList posts a request for page mPage. Its
 * callback merges the result into mRemainderList, which is the list handed to the adapter and read
 * by item clicks. Refresh, load-more, search-text changes and the two EventBus messages all drive
 * the same mPage and initList pair.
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

import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.CallPliceList2Adapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.CalendarUtil;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.ClickTimeUtils;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 历史警情更多界面
 * */
public class CallMoreActivity extends BaseActivity {

    /**
     * Hidden in init along with mIvSearch. The text watcher attached to this field still reloads
     * page one whenever its text changes.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;
    private CallPliceList2Adapter adapter;
    private boolean mIsRefreshing = false;
    //剩余的历史报警数据
    private List<NewModuleResponse.BodyBean.ItemListBean> mRemainderList = new ArrayList<>();

    /**
     * One-based page index. Load-more raises it, refresh and events reset it to 1, and a failed
     * request lowers it again when it is above 1.
     */
    private int mPage = 1;//当前页
    /**
     * Sent as showCount. If the first page returns fewer rows than this, load-more is turned off.
     */
    private int mMinPageSize = 10;//10条数据一页
    /**
     * Total page count reported by the last successful response. Pages with a higher index are not
     * appended.
     */
    private int totalPage;//总页数

    /**
     * initList fills these with the local clock time when a request is sent and when a successful
     * reply arrives. The query range itself comes from the intent's startTime and endTime extras.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * initList chooses this endpoint by the type extra. If the type is neither car nor other, the
     * value is left as it was before.
     */
    private String url = "";

    @Override
    protected int getLayoutResId() {
        return com.garrenex.zhxl.videoplay.R.layout.activity_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice. onResume repeats the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, studentEventBus no longer receives events.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(ChangeEvent event) {
        // Events with a null or empty message are ignored.
        if (TextUtils.isEmpty(event.getMsg())) {
            return;
        }
        // Both messages reload from page one. The old rows are cleared in the response callback,
        // because mPage is 1 at that point.
        if ("refreshList".equals(event.getMsg())) {
            //刷新数据
            mPage = 1;
            initList();
        }
        if ("refreshMsgList".equals(event.getMsg())) {
            //刷新数据
            mPage = 1;
            initList();
        }
    }
    @OnClick({R2.id.back, R2.id.iv_search})
    void onClick( View view) {
        // The annotation uses R2 ids while this comparison uses the R class of the videoplay
        // package. Both must refer to the same back and iv_search views.
        if (view.getId() == com.garrenex.zhxl.videoplay.R.id.back) {
            finish();
        } else if (view.getId() == com.garrenex.zhxl.videoplay.R.id.iv_search) {
            Intent intent = new Intent(this, CallSearchActivity.class);
            intent.putExtra("title", "报警搜索");
            intent.putExtra("phone", getIntent().getStringExtra("phone"));
            startActivity(intent);
        }
    }

    private void init() {

        // String concatenation turns a missing title extra into the text "null" rather than
        // failing.
        mTvTitle.setText(getIntent().getStringExtra("title") + "");
        mEtSearch.setVisibility(View.GONE);
        mIvSearch.setVisibility(View.GONE);
        mSrl.setColorSchemeResources(com.garrenex.zhxl.videoplay.R.color.color_1296DB);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows immediately, and restarts at page one.
                mRemainderList.clear();
                mPage = 1;
                initList();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        adapter = new CallPliceList2Adapter(this, linearLayoutManager);
        mRv.setAdapter(adapter);
        // The adapter supplies this scroll listener, which is what triggers onLoadMore near the
        // end of the list.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.notifyDataSetChanged();

        ClickTimeUtils.saveRole(this, getIntent().getStringExtra("phone"));
        ClickTimeUtils.saveParamWeek(this);//一周前时间
        ClickTimeUtils.saveParamHour(this);

        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. onError undoes the advance if
                // the request fails.
                mPage++;
                Log.i("tototototo", totalPage + "  " + mPage);
                    initList();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any text change resets to page one and clears the accumulated rows before
                // reloading.
                mPage = 1;
                adapter.notifyDataSetChanged();
                mRemainderList.clear();
                initList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opening from the category screen passes the clicked row's event_type and tags
                // the detail screen with the same className.
                if (getIntent().getStringExtra("className") != null && "BjCategoryActivity".equals(getIntent().getStringExtra("className"))) {
                    Intent intent = new Intent(CallMoreActivity.this, CallDetailActivity.class);
                    // position indexes mRemainderList, the same list last passed to
                    // adapter.setData, so the two stay aligned.
                    intent.putExtra("list", (Serializable) mRemainderList.get(position));
                    intent.putExtra("keyword", "");
                    intent.putExtra("startDate_Query", getIntent().getStringExtra("startTime"));
                    intent.putExtra("endDate_Query", getIntent().getStringExtra("endTime"));
                    intent.putExtra("event_type", mRemainderList.get(position).getEvent_type() + "");
                    intent.putExtra("sortType", "desc");
                    intent.putExtra("phone", getIntent().getStringExtra("phone"));
                    intent.putExtra("className", "BjCategoryActivity");
                    intent.putExtra("status11", "more");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CallMoreActivity.this, CallDetailActivity.class);
                    intent.putExtra("list", (Serializable) mRemainderList.get(position));
                    // A car type sends a fixed event_type, while other sends the row's own type.
                    // Any other type value adds no date range, keyword or event_type to the
                    // intent.
                    if ("car".equals(getIntent().getStringExtra("type"))) {
                        intent.putExtra("startDate_Query", getIntent().getStringExtra("startTime"));
                        intent.putExtra("endDate_Query", getIntent().getStringExtra("endTime"));
                        intent.putExtra("keyword", "");
                        intent.putExtra("typeNum", "car");
                        intent.putExtra("event_type", "违规停车");
                    } else if ("other".equals(getIntent().getStringExtra("type"))) {
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        f.format(CalendarUtil.getDefaultStartCalendar().getTime());
                        f.format(new Date(CalendarUtil.getCurDayEndTime(System.currentTimeMillis())));
                        intent.putExtra("keyword", "");
                        intent.putExtra("startDate_Query", getIntent().getStringExtra("startTime"));
                        intent.putExtra("endDate_Query", getIntent().getStringExtra("endTime"));
                        intent.putExtra("typeNum", "other");
                        intent.putExtra("event_type", mRemainderList.get(position).getEvent_type() + "");
                    }
                    intent.putExtra("sortType", "desc");
                    intent.putExtra("phone", getIntent().getStringExtra("phone"));
                    intent.putExtra("status11", "more");
                    startActivity(intent);
                }
            }
        });
        initList();
    }

    public void initList() {
        // The progress dialog is dismissed in both onDataReceived and onError.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        // For example, mPage 3 with showCount 10 requests the third block of ten rows.
        map.put("currentPage", mPage + "");
        map.put("showCount", mMinPageSize + "");
        map.put("camera_code", getIntent().getStringExtra("ID"));
        map.put("phone", getIntent().getStringExtra("phone"));
        map.put("event_type", getIntent().getStringExtra("event_type"));
        Date date = new Date();
        startTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
        // The type extra chooses both the names of the date parameters and the endpoint they are
        // sent to.
        if ("car".equals(getIntent().getStringExtra("type"))) {
            map.put("weekStart", getIntent().getStringExtra("startTime"));
            map.put("weekEnd", getIntent().getStringExtra("endTime"));
            url = ServerAddress.EVENTDATALISTPAGE;
        } else if ("other".equals(getIntent().getStringExtra("type"))) {
            map.put("start_time", getIntent().getStringExtra("startTime"));
            map.put("end_time", getIntent().getStringExtra("endTime"));
            url = ServerAddress.EVENTDATA_BYTIMELISTPAGE;
        }
        HttpUtil.post(this, url, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse result) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                // Only status 200 is treated as success. Any other status shows the empty panel
                // and the response's exception text.
                if (result.getStatus() == 200) {
                    Date date = new Date();
                    endTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
                    totalPage = result.getBody().getTotalPage();
                    // Load-more is enabled by default and then turned off by the checks below.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        mRemainderList.clear();
                        // For example, a first page of 7 rows with mMinPageSize 10 means there is
                        // no second page, so load-more is disabled.
                        if (result.getBody().getEventDataList().size() < mMinPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        // For pages after the first, this ends the adapter's load-more state
                        // before the new rows are added.
                        adapter.setLoadMoreComplete();
                    }

                    Log.i("ssssss", mPage + "   " + totalPage);
                    // For example, with totalPage 3, a reply for mPage 4 is not appended and
                    // load-more stops. An empty page also stops it.
                    if (result.getBody().getEventDataList().size() > 0 && mPage <= totalPage) {
                        mRemainderList.addAll(result.getBody().getEventDataList());
                    } else {
                        adapter.setHasMore(false);
                    }
                    // The no-data panel is shown only when page one is empty. An empty later page
                    // keeps the rows already shown.
                    if (mPage == 1 && mRemainderList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    mRv.setVisibility(View.VISIBLE);
                    // The whole accumulated list is passed to the adapter, not just the new page.
                    adapter.setData(mRemainderList);
                } else {
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    Toast.makeText(CallMoreActivity.this, "" + result.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                // A failure hides the list and shows the no-data panel, even when rows from
                // earlier pages were loaded.
                super.onError(errorCode);
                mLLNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSrl.setRefreshing(false);
                dissmissProgressDialog();
                adapter.setLoadMoreComplete();
                // For example, if loading page 3 fails, mPage falls back to 2, so the next
                // load-more asks for page 3 again. Page 1 is never lowered below 1.
                if (mPage > 1) {
                    mPage--;
                }
                Toast.makeText(CallMoreActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
