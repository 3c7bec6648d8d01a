/*
 * Shows today's case counts for six report types, along with their total, a ring chart and a list
 * of per-type percentages, for the phone number passed in the launching intent. init sends two
 * independent POST requests. The count response fills the tiles and only then attaches their click
 * handlers. The percent response fills the chart and the RecyclerView adapter. Each tile tap sends
 * a role-check request, and the resulting role names decide whether LaListActivity opens or a
 * no-permission toast appears. Pulling to refresh calls init again, so both requests, the adapter
 * and the tile listeners are all rebuilt.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.chart.utils.BaseResponse;
import com.lihang.chart.utils.ChartCircleItem;
import com.lihang.chart.view.ChartCircle1View;
import com.garrenex.zhxl.videoplay.adapter.BjMainAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in the ButterKnife-bound views plus the chart item buffer and the adapter. No
 * counts or roles are kept in fields: the tiles read them back from the TextViews when tapped.
 */
public class LaMainActivity extends BaseActivity {

    /**
     * Ring chart that draws the entries in items. It is redrawn after each successful percent
     * response.
     */
    @BindView(R.id.chartCircle1View)
    ChartCircle1View mChartCircle1View;
    /**
     * Clickable container for the total tile. Its handler passes the fixed heading in mTv_0 as the
     * title and an empty content extra.
     */
    @BindView(R.id.ll0)
    RelativeLayout mLl0;
    /**
     * Tile for the first report type, at index 0 of the count list. Taps check for the general
     * leader role or the type-specific role literal.
     */
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    /**
     * Holds the summed total of the six type counts. It is the number, not the heading: the
     * heading is mTv_0.
     */
    @BindView(R.id.tv)
    TextView mTv0;
    /**
     * Count for type index 0. mTv1 through mTv6 show values at indices 0 to 5, one below their
     * digit.
     */
    @BindView(R.id.tv1)
    TextView mTv1;
    /**
     * Tile for type index 1, gated by the leader role or its own role literal.
     */
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    @BindView(R.id.ll5)
    LinearLayout mLl5;
    /**
     * Last tile, for type index 5. Like the others, it only responds to taps after the first
     * successful count response.
     */
    @BindView(R.id.ll6)
    LinearLayout mLl6;
    /**
     * Count text for type index 1. The following count fields continue the same offset-by-one
     * pattern up to mTv6 and index 5.
     */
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
    /**
     * Vertical list of per-type percentage rows. Its layout manager and adapter are recreated on
     * every init call.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Pull-to-refresh wrapper. Its spinner is stopped in every callback of both requests, so
     * whichever finishes first hides it.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSrl;
    /**
     * Heading for the total tile, set to a fixed literal rather than taken from the response. The
     * total tile's click handler reads it back as the list title.
     */
    @BindView(R.id.tv_0)
    TextView mTv_0;
    /**
     * Name of type index 0 from the response. mTv_1 through mTv_6 hold the names that the tiles
     * later send as both title and content.
     */
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv_2)
    TextView mTv_2;
    @BindView(R.id.tv_3)
    TextView mTv_3;
    @BindView(R.id.tv_4)
    TextView mTv_4;
    @BindView(R.id.tv_5)
    TextView mTv_5;
    @BindView(R.id.tv_6)
    TextView mTv_6;

    /**
     * Buffer handed to the chart. It is cleared and refilled on each percent response so the chart
     * never mixes entries from two refreshes.
     */
    ArrayList<ChartCircleItem> items = new ArrayList<>();
    /**
     * Adapter for mRv, replaced on every init call. The percent callback writes into whichever
     * instance is current when it runs.
     */
    private BjMainAdapter callMainListAdapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView and init dereference the bound
        // views straight away. Reversing the order would leave them null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        // Layout resource for this screen, returned through the BaseActivity hook.
        return R.layout.activity_la_main;
    }

    @Override
    protected void onResume() {
        // Nothing reloads here, so returning from LaListActivity keeps the previous numbers until
        // the user pulls to refresh.
        super.onResume();
    }

    @OnClick({R.id.back})
    void onClick(View v) {
        // Only the back view is wired to this handler. Other ids fall through the switch without
        // effect.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Runs the first load, then installs the swipe handler. Every later refresh goes through the
     * same init path, so the first load and a refresh behave identically.
     */
    private void initView() {
        init();
        // Spinner tint for the pull-to-refresh indicator.
        mSrl.setColorSchemeResources(R.color.color_1296DB);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the whole init: both requests, a new adapter and new tile
                // listeners that replace the old ones.
                init();
            }
        });
    }

    /**
     * Sends the count request, then sets up the list, then sends the percent request. The percent
     * request does not wait for the count response, so either response may arrive first.
     */
    private void init() {
        // One dialog covers both requests. It is dismissed by the count callback, or by an error
        // callback of either request.
        showProgressDialog("");
        Map<String, String> maps = new HashMap<>();
        // Every request in this screen sends the same phone value from the launching intent. If
        // the extra is missing, the map holds null under "phone".
        maps.put("phone", getIntent().getStringExtra("phone"));
        HttpUtil.post(this, ServerAddress.TODAY_REPORTTYPE_COUNT, maps, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // Both the dialog and the swipe spinner stop before the status check, so a failed
                // status does not leave them showing.
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                //如果成功
                if (response.getStatus() == 200) {
                    mTv_0.setText("今日立案");
                    // Adds up the values at indices 0 to 5, so the list must have at least six
                    // entries or get() throws. Entries past index 5 are left out. Example: values
                    // 3, 0, 5, 1, 2, 4 give a total of 15.
                    int i = response.getBody().getTodayReportTypeCount().get(0).getValue() + response.getBody().getTodayReportTypeCount().get(1).getValue() + response.getBody().getTodayReportTypeCount().get(2).getValue()
                            + response.getBody().getTodayReportTypeCount().get(3).getValue() + response.getBody().getTodayReportTypeCount().get(4).getValue() + response.getBody().getTodayReportTypeCount().get(5).getValue();
                    // Appending "" turns the int into text. Passing a bare int to setText would be
                    // taken as a string resource id instead.
                    mTv0.setText(i + "");
                    // For each index k from 0 to 5, the value goes to mTv(k+1) and the name to
                    // mTv_(k+1). The tile handlers later read those names back as extras.
                    mTv1.setText(response.getBody().getTodayReportTypeCount().get(0).getValue() + "");
                    mTv_1.setText(response.getBody().getTodayReportTypeCount().get(0).getName() + "");
                    mTv2.setText(response.getBody().getTodayReportTypeCount().get(1).getValue() + "");
                    mTv_2.setText(response.getBody().getTodayReportTypeCount().get(1).getName() + "");
                    mTv3.setText(response.getBody().getTodayReportTypeCount().get(2).getValue() + "");
                    mTv_3.setText(response.getBody().getTodayReportTypeCount().get(2).getName() + "");
                    mTv4.setText(response.getBody().getTodayReportTypeCount().get(3).getValue() + "");
                    mTv_4.setText(response.getBody().getTodayReportTypeCount().get(3).getName() + "");
                    mTv5.setText(response.getBody().getTodayReportTypeCount().get(4).getValue() + "");
                    mTv_5.setText(response.getBody().getTodayReportTypeCount().get(4).getName() + "");
                    mTv6.setText(response.getBody().getTodayReportTypeCount().get(5).getValue() + "");
                    mTv_6.setText(response.getBody().getTodayReportTypeCount().get(5).getName() + "");
                    // Tile listeners are set only inside a successful count response, so the tiles
                    // do nothing on tap until the first such response. Each refresh sets fresh
                    // listeners over the old ones.
                    mLl0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Roles are fetched again on every tap instead of being cached, so
                            // each tap costs a round trip and reflects the server's current role
                            // list.
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            // Same role-check endpoint for all seven tiles. Only the role literal
                            // in the second branch and the label passed as extras differ.
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    // Also stops the refresh spinner, which may already be
                                    // stopped. Calling setRefreshing(false) again has no further
                                    // effect.
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        // Copies role NAME values into a plain list so that
                                        // contains() can match them. A null NAME becomes the text
                                        // "null" through the concatenation.
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        // The leader role opens the list with the total tile's
                                        // heading as the title and an empty content extra. This is
                                        // unlike the type tiles, which pass their type name as
                                        // content.
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_0.getText().toString());
                                            intent.putExtra("content", "");
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_0.getText().toString());
                                            intent.putExtra("content", "");
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            // Reached when the role list has no matching name,
                                            // including when the server returns an empty role
                                            // list.
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Non-200 status: the server's exception text is shown. A
                                        // null exception appears as "null".
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    // Type index 0 tile. The leader role and the type-specific role produce
                    // identical intents, so the role only decides access, not what the list shows.
                    mLl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            // Title and content are both the type name read from
                                            // mTv_1 at tap time. The list screen therefore depends
                                            // on the name text set by the latest count response.
                                            intent.putExtra("title", mTv_1.getText().toString());
                                            intent.putExtra("content", mTv_1.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("人员聚集")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_1.getText().toString());
                                            intent.putExtra("content", mTv_1.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    // Type index 1 tile, reading mTv_2. Its own role literal is checked after the
                    // leader role.
                    mLl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        // The leader role is checked first in every tile, so it is
                                        // enough on its own whatever other roles are present.
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_2.getText().toString());
                                            intent.putExtra("content", mTv_2.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("烟火检测")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_2.getText().toString());
                                            intent.putExtra("content", mTv_2.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    // Type index 2 tile, reading mTv_3. Same request, flow and extras as the other
                    // type tiles.
                    mLl3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_3.getText().toString());
                                            intent.putExtra("content", mTv_3.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("烟雾检测")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_3.getText().toString());
                                            intent.putExtra("content", mTv_3.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    // Type index 3 tile, reading mTv_4.
                    mLl4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_4.getText().toString());
                                            intent.putExtra("content", mTv_4.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("违规停车")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_4.getText().toString());
                                            intent.putExtra("content", mTv_4.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    // Type index 4 tile, reading mTv_5.
                    mLl5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_5.getText().toString());
                                            intent.putExtra("content", mTv_5.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("火点检测")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_5.getText().toString());
                                            intent.putExtra("content", mTv_5.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    // Type index 5 tile, reading mTv_6. It is the last entry that both the total
                    // and the count tiles rely on.
                    mLl6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("phone", getIntent().getStringExtra("phone"));
                            HttpUtil.post(LaMainActivity.this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    //如果成功
                                    if (response.getStatus() == 200) {
                                        //区领导 （显示立案列表）
                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int i = 0; i < response.getBody().getRoleList().size(); i++) {
                                            list.add(response.getBody().getRoleList().get(i).getNAME() + "");
                                        }
                                        if (list.contains("区领导")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_6.getText().toString());
                                            intent.putExtra("content", mTv_6.getText().toString());
                                            // Forwards the same phone extra so the list screen can
                                            // run its own requests for the same user.
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else if (list.contains("温度报警")) {
                                            Intent intent = new Intent(LaMainActivity.this, LaListActivity.class);
                                            intent.putExtra("title", mTv_6.getText().toString());
                                            intent.putExtra("content", mTv_6.getText().toString());
                                            intent.putExtra("phone", getIntent().getStringExtra("phone"));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(LaMainActivity.this, "暂无权限查看此内容", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    super.onError(error);
                                    dissmissProgressDialog();
                                    mSrl.setRefreshing(false);
                                    Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });


                } else {
                    // Count request came back with a non-200 status. The tiles keep their old text
                    // and old listeners, or stay without listeners if no count response has
                    // succeeded yet.
                    Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                // Network failure on the count request. Views keep whatever values they last had.
                Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs synchronously right after the count request is queued, so the list is ready before
        // the percent response can fill it.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager1);
        // A fresh adapter replaces the old one on each refresh. The list stays empty until the
        // percent response calls setData.
        callMainListAdapter1 = new BjMainAdapter(this);
        mRv.setAdapter(callMainListAdapter1);
        // Notifies the new, still-empty adapter. Real rows only appear after the percent callback
        // below.
        callMainListAdapter1.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getIntent().getStringExtra("phone"));
        // Second request, independent of the first. Failure of one does not stop the other from
        // filling its part of the screen.
        HttpUtil.post(this, ServerAddress.TODAY_REPORTTYPE_PERCENT, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // On success this callback stops only the spinner. The progress dialog is left to
                // the count callback or to an error path.
                mSrl.setRefreshing(false);
                //如果成功
                if (response.getStatus() == 200) {
                    // Logs how many percent entries came back, under the tag "eventTypePercent".
                    Log.i("eventTypePercent", response.getBody().getTodayReportTypePercent().size() + "");
                    // Clearing before addAll replaces the chart data instead of appending to it.
                    // Without the clear, each refresh would add another full copy of the entries.
                    items.clear();
                    items.addAll(response.getBody().getTodayReportTypePercent());
                    // The chart gets the shared items buffer, and postInvalidate asks for a redraw
                    // from whatever thread this callback runs on.
                    mChartCircle1View.setItems(items);
                    mChartCircle1View.postInvalidate();

                    // The adapter gets the response list itself, not the items copy. The chart and
                    // the list show the same entries but hold separate references.
                    callMainListAdapter1.setData(response.getBody().getTodayReportTypePercent());
                    callMainListAdapter1.notifyDataSetChanged();
                } else {
                    // Non-200 status on the percent request: the server's exception text is shown,
                    // and the chart and list keep their previous data.
                    Toast.makeText(LaMainActivity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                // Unlike the success branch, this error path also dismisses the shared progress
                // dialog, which covers the case where the count request is still pending.
                dissmissProgressDialog();
                mSrl.setRefreshing(false);
                Toast.makeText(LaMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
