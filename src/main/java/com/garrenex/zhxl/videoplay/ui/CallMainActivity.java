/*
 * Fills the alarm dashboard. init sends two posts with the same phone map: the count list fills
 * six numbers and three rings, and the event-type percentages feed BjMainAdapter in mRv2. Only the
 * count-list callback dismisses the progress dialog and stops the swipe spinner. Swipe refresh
 * calls init again. onClick routes each tile to its screen and passes the phone along; the
 * illegal-parking tile also passes the total count currently shown in mTv2.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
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

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.BjMainAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.Rund;
import com.lihang.chart.view.ChartLineView;

import java.util.HashMap;
import java.util.Map;

/**
 * Alarm dashboard: today's and total alarms, today's cases, cameras online/offline and monitoring
 * points (GETJKAIVIDEO_COUNTLIST), the online share as rings, and the share of each event type
 * (GETEVENTTYPEPERCENT). The tiles open the alarm list, cases, point lists and illegal parking.
 */
public class CallMainActivity extends BaseActivity {
    @BindView(R.id.rund1)
    Rund mRund1;
    @BindView(R.id.rund2)
    Rund mRund2;
    @BindView(R.id.rund3)
    Rund mRund3;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv_2)
    TextView mTv_2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv_3)
    TextView mTv_3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv_4)
    TextView mTv_4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv_5)
    TextView mTv_5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv_6)
    TextView mTv_6;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    @BindView(R.id.ll5)
    LinearLayout mLl5;
    @BindView(R.id.ll6)
    LinearLayout mLl6;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.chartLine1View)
    ChartLineView mChartLineView;
    @BindView(R.id.rv2)
    RecyclerView mRv2;

    /**
     * Read from the intent and forwarded to every request and every screen opened from here.
     */
    private String mPhone;
    private BjMainAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPhone = getIntent().getStringExtra("phone");
        mAdapter = new BjMainAdapter(this);
        mRv2.setLayoutManager(new LinearLayoutManager(this));
        mRv2.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                init();
            }
        });
        init();
    }

    private void init() {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + mPhone);
        HttpUtil.post(this, ServerAddress.GETJKAIVIDEO_COUNTLIST, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                if (response.getStatus() == 200) {
                    NewModuleResponse.BodyBean body = response.getBody();
                    mTv1.setText("" + body.getTodyBjEventCount());
                    mTv2.setText("" + body.getBjEventCount());
                    mTv3.setText("" + body.getTodyReportCount());
                    mTv4.setText("" + body.getOnLineCount());
                    mTv5.setText("" + body.getDownLineNum());
                    mTv6.setText("" + body.getJcPointCount());
                    // The online share is an integer percentage that truncates, with a guard for
                    // zero cameras. Example: 7 online and 3 offline give 700 / 10 = 70, and 2
                    // online of 3 give 66.
                    int online = body.getOnLineCount() + body.getDownLineNum() == 0 ? 0
                            : body.getOnLineCount() * 100 / (body.getOnLineCount() + body.getDownLineNum());
                    mRund1.setProgress(online);
                    // The second ring is the complement of the first, so the two always add up to
                    // 100.
                    mRund2.setProgress(100 - online);
                    // Today's share of all alarms, guarded against a zero total. Example: 12 of 48
                    // gives 25.
                    mRund3.setProgress(body.getBjEventCount() == 0 ? 0 : body.getTodyBjEventCount() * 100 / body.getBjEventCount());
                } else {
                    Toast.makeText(CallMainActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                Toast.makeText(CallMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Reuses the same map and runs independently of the first request; it does not touch the
        // dialog or the spinner, and errors get only ResultCallback's default handling.
        HttpUtil.post(this, ServerAddress.GETEVENTTYPEPERCENT, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                // A null percentage list is ignored, and the earlier rows stay.
                if (response.getStatus() == 200 && response.getBody().getEventTypePercent() != null) {
                    mAdapter.setData(response.getBody().getEventTypePercent());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    void onClick(View view) {
        int id = view.getId();
        // Both back and exit close the dashboard.
        if (id == R.id.back || id == R.id.tv_exit) {
            finish();
        } else if (id == R.id.iv_setting) {
            startActivity(new Intent(this, CallSettingActivity.class));
        } else if (id == R.id.ll1 || id == R.id.ll2) {
            startActivity(new Intent(this, CallPliceActivity.class).putExtra("title", "报警信息").putExtra("phone", mPhone));
        } else if (id == R.id.ll3) {
            startActivity(new Intent(this, LaMainActivity.class).putExtra("phone", mPhone));
        } else if (id == R.id.ll4 || id == R.id.ll5) {
            startActivity(new Intent(this, OnLivePointListActivity.class).putExtra("phone", mPhone));
        } else if (id == R.id.ll6) {
            startActivity(new Intent(this, PointListActivity.class).putExtra("phone", mPhone));
        } else if (id == R.id.ll10) {
            // "sum" is mTv2's text at the moment of the click, so before the first response it is
            // whatever the layout shows.
            startActivity(new Intent(this, CallWgtc1Activity.class).putExtra("title", "违规停车").putExtra("content", "违规停车")
                    .putExtra("sum", mTv2.getText().toString()).putExtra("phone", mPhone));
        } else if (id == R.id.ll20) {
            startActivity(new Intent(this, BjCategoryActivity.class).putExtra("phone", mPhone));
        }
    }
}
