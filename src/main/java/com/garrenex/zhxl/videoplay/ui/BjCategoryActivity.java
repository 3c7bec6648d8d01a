/*
 * Loads a checking role's alarm overview for one time window. onCreate fixes the window once, sets
 * up both lists and the sort toggle, then calls init. init sends two independent posts: the
 * per-type counts fill mCategories, the six count labels and the sum, and loadList fills mList
 * with the first 20 alarms in mSortType order. Swipe refresh reruns both posts, while the sort
 * toggle reruns only loadList. The category adapter and its click listener both read mCategories,
 * so a clicked row position indexes that list directly.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.garrenex.zhxl.videoplay.adapter.CallPliceAdapter;
import com.garrenex.zhxl.videoplay.adapter.CallPliceList1Adapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.CalendarUtil;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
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
 * Alarm overview of a checking role (opened by CallFlashActivity): today's alarm count of each
 * event type (TODAYEVENTTYPECOUNT) as numbers and as a list whose rows open that type's alarms
 * (CallMoreActivity), and today's alarms by camera (BJEVENTLISTPAGE), newest or oldest first.
 */
public class BjCategoryActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @BindView(R.id.lll)
    LinearLayout mLll;

    /**
     * Sent with every request and passed to the screens opened from here; a missing extra is sent
     * as the text "null" because of the "" + concatenation.
     */
    private String mPhone;
    /**
     * Always either "desc" or "asc"; flipped by the sort row and sent as sortType.
     */
    private String mSortType = "desc";
    /**
     * Both bounds are set once in onCreate; refresh does not recompute them.
     */
    private String mStartTime;
    private String mEndTime;
    private CallPliceAdapter mCategoryAdapter;
    private CallPliceList1Adapter mListAdapter;
    private final List<DialogListItem.BodyBean.ChannelListBean> mCategories = new ArrayList<>();
    private final List<NewModuleResponse.BodyBean.ItemListBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bj_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPhone = getIntent().getStringExtra("phone");
        // The start comes from CalendarUtil's default start calendar and the end from
        // getCurDayEndTime of the current time, both in this text format; they are only forwarded
        // to CallMoreActivity as startTime and endTime.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStartTime = f.format(CalendarUtil.getDefaultStartCalendar().getTime());
        mEndTime = f.format(new Date(CalendarUtil.getCurDayEndTime(System.currentTimeMillis())));
        mCategoryAdapter = new CallPliceAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(BjCategoryActivity.this, CallMoreActivity.class);
                // The type name serves as both the title and the event_type filter of the opened
                // screen; className identifies this screen as the caller.
                intent.putExtra("title", mCategories.get(pos).getName());
                intent.putExtra("event_type", mCategories.get(pos).getName());
                intent.putExtra("type", "other");
                intent.putExtra("startTime", mStartTime);
                intent.putExtra("endTime", mEndTime);
                intent.putExtra("phone", mPhone);
                intent.putExtra("className", "BjCategoryActivity");
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv1.setLayoutManager(manager);
        // The alarm list adapter gets the layout manager; no scroll or load-more listener is
        // attached here, so only the first page from loadList is shown.
        mListAdapter = new CallPliceList1Adapter(this, manager);
        mRv1.setAdapter(mListAdapter);
        mLlSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the order, points the arrow up (180) for ascending and down (0) for
                // descending, then reloads only the alarm list; the counts stay as they are.
                mSortType = "desc".equals(mSortType) ? "asc" : "desc";
                mIvSort.setRotation("desc".equals(mSortType) ? 0 : 180);
                loadList();
            }
        });
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                init();
            }
        });
        init();
    }

    private void init() {
        // Only the counts callback dismisses this dialog; loadList's callback does not touch it.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + mPhone);
        HttpUtil.post(this, ServerAddress.TODAYEVENTTYPECOUNT, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                if (response.getStatus() == 200) {
                    // The labels are filled in the order of the server's type list. Types past the
                    // sixth appear only in the list and the sum, and when there are fewer than six
                    // types, the unused labels keep their earlier text.
                    TextView[] counts = {mTv1, mTv2, mTv3, mTv4, mTv5, mTv6};
                    // Cleared before refilling so that a refresh does not duplicate rows.
                    mCategories.clear();
                    int sum = 0;
                    List<NewModuleResponse.BodyBean.ItemListBean> types = response.getBody().getItemList();
                    for (int i = 0; i < types.size(); i++) {
                        // The count arrives as text; a value that is not an integer makes parseInt
                        // throw here.
                        int count = Integer.parseInt(types.get(i).getCount());
                        // Example: counts "3", "5" and "2" give a sum of 10, shown in mTvSum.
                        sum += count;
                        DialogListItem.BodyBean.ChannelListBean bean = new DialogListItem.BodyBean.ChannelListBean(types.get(i).getNAME(), count);
                        // Every category bean gets the same fixed key and icon for the adapter to
                        // show.
                        bean.setKey("今日报警");
                        bean.setPic(R.drawable.ic_item_video);
                        mCategories.add(bean);
                        if (i < counts.length) {
                            counts[i].setText(types.get(i).getNAME() + " " + count);
                        }
                    }
                    mTvSum.setText("" + sum);
                    mCategoryAdapter.setData(mCategories);
                    mCategoryAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(BjCategoryActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                Toast.makeText(BjCategoryActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Sent straight after the counts request without waiting for it, so the two responses can
        // arrive in either order.
        loadList();
    }

    private void loadList() {
        Map<String, String> map = new HashMap<>();
        // Always page 1 with 20 rows; this screen has no paging.
        map.put("currentPage", "1");
        map.put("showCount", "20");
        map.put("phone", "" + mPhone);
        map.put("sortType", mSortType);
        HttpUtil.post(this, ServerAddress.BJEVENTLISTPAGE, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                if (response.getStatus() == 200) {
                    // The list is replaced, not appended, so toggles and refreshes show a fresh
                    // result. A non-200 response leaves the previous list, and no onError override
                    // exists here, so only ResultCallback's default handling runs.
                    mList.clear();
                    mList.addAll(response.getBody().getBjEventList());
                    mListAdapter.setData(mList);
                    // An empty result shows the no-data view and hides the list container;
                    // otherwise the reverse.
                    mLLNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    mLll.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Back closes the screen; the camera icon opens MainActivity with the same phone.
     */
    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_camera) {
            startActivity(new Intent(this, MainActivity.class).putExtra("phone", mPhone));
        }
    }
}
