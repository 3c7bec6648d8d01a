/*
 * Shows one event category for a user: a header with name and running total, a per-camera list,
 * and a second list of per-camera rows grouped by week. onCreate binds views, registers on
 * EventBus and fills the header from intent extras. init then sends two POST requests, and their
 * callbacks overwrite the header, refill the camera list and build a new grouped adapter. Tapping
 * a grouped row fetches that record by ID and, on success, opens CallDetailActivity with the
 * record and a query time window. A ChangeEvent carrying "refreshList" or "refreshMsgList" reruns
 * init, and onDestroy removes the EventBus subscription.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.GroupRecyclerAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnChildClickListener;
import com.garrenex.zhxl.videoplay.adapter.WgtcAdapter;
import com.garrenex.zhxl.videoplay.entity.Member;
import com.garrenex.zhxl.videoplay.entity.MemberViewHolder;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.entity.Team;
import com.garrenex.zhxl.videoplay.entity.TeamViewHolder;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.ClickTimeUtils;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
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

public class CallWgtc1Activity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv1)
    TextView mTv1;
    @BindView(R2.id.tv2)
    TextView mTv2;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.rv1)
    RecyclerView mRv1;
    /**
     * Adapter for mRv, created once in initView; later init runs only swap its data.
     */
    private WgtcAdapter adapter;
    /**
     * Read from the intent in initView. If the extra is absent, the ""+phone concatenations below
     * send the text "null".
     */
    private String phone;

    /**
     * Backing list for adapter. It is cleared before each refill, so a refresh replaces the rows
     * instead of appending.
     */
    private List<DialogListItem.BodyBean.ChannelListBean> mRemainderList1 = new ArrayList<>();
    private List<DialogListItem.BodyBean.ChannelListBean> mRemainderList2 = new ArrayList<>();
    private WgtcAdapter adapter1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wgtc_01;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which writes to mTvTitle, mTv1, mTv2, mRv and mRv1 straight
        // away.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps onCreate from
        // failing on a repeat registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        // These intent values show only until the count response arrives and overwrites mTv1 and
        // mTv2. A missing "sum" extra shows as "累计：null".
        phone = getIntent().getStringExtra("phone");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTv1.setText(getIntent().getStringExtra("content"));
        mTv2.setText("累计：" + getIntent().getStringExtra("sum"));
        adapter = new WgtcAdapter(this, "01");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        mRv.setNestedScrollingEnabled(false);
        init();
    }

    /**
     * Runs on start and again on each refresh event, so every step must be repeatable. The layout
     * manager is reset, the camera list is cleared before refill, and the grouped adapter is
     * rebuilt from scratch.
     */
    private void init() {
        ClickTimeUtils.saveRole(this, phone);
        ClickTimeUtils.saveParamWeek(this);
        ClickTimeUtils.saveParamHour(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        mRv1.setLayoutManager(layoutManager1);
        mRv1.setNestedScrollingEnabled(false);
        // The two requests below each show a progress dialog, and each callback dismisses one.
        // They run independently, so neither list waits for the other.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("phone", ""+phone);
        HttpUtil.post(CallWgtc1Activity.this, ServerAddress.WGTC_COUNT, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem response) {
                dissmissProgressDialog();
                // Only status 200 counts as success. Any other status shows the response's
                // exception text as a toast and leaves the current data in place.
                if (response.getStatus() == 200) {
                    mTv1.setText("" + response.getBody().getWgtcEventName());
                    mTv2.setText("累计：" + response.getBody().getWgtcEventTotalCount());
                    mRemainderList1.clear();
                    mRemainderList1.addAll(response.getBody().getWgtcCameraList());

                    adapter.setData(mRemainderList1);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CallWgtc1Activity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int statusCode) {
                // On a transport failure the dialog is dismissed and a network-failure toast is
                // shown; the views keep whatever they showed before.
                super.onError(statusCode);
                dissmissProgressDialog();
                Toast.makeText(CallWgtc1Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        showProgressDialog("");
        Map<String, String> map1 = new HashMap<>();
        // Asks only for page 1 with up to 60 week groups; nothing here requests later pages.
        map1.put("currentPage", "1");
        map1.put("showCount", "60");
        map1.put("phone", ""+phone);
        HttpUtil.post(CallWgtc1Activity.this, ServerAddress.WGTC_LIST_PAGE, map1, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem response) {
                dissmissProgressDialog();
                if (response.getStatus() == 200) {

                    // A new list of week groups is built for every response and handed to a new
                    // adapter below.
                    List<Team> list1 = new ArrayList<>();
                    list1.clear();
                    for (int i = 0; i < response.getBody().getWgtcList().size(); i++) {
                        List<Member> list2 = new ArrayList<>();
                        list2.clear();
                        // Group header text. For example, weekth 3 with week start S and end E
                        // gives "第3周  S-E", with two spaces before the range.
                        String weekth = "第" + response.getBody().getWgtcList().get(i).getWeekth() + "周" + "  " + response.getBody().getWgtcList().get(i).getWeekStart() + "-" + response.getBody().getWgtcList().get(i).getWeekEnd();
                        for (int j = 0; j < response.getBody().getWgtcList().get(i).getDataList().size(); j++) {
                            // Name and code are prefixed with "" so null becomes the text "null".
                            // The start and end times come from the enclosing week, not the row,
                            // while the image, happen time and ID come from the row's record. That
                            // record must therefore be non-null, or this line throws.
                            Member member = new Member(""+response.getBody().getWgtcList().get(i).getDataList().get(j).getCamera_name(),
                                    response.getBody().getWgtcList().get(i).getDataList().get(j).getCount(),
                                    ""+response.getBody().getWgtcList().get(i).getDataList().get(j).getCamera_code(),
                                    "第" + response.getBody().getWgtcList().get(i).getDataList().get(j).getWeekth() + "周",
                                    response.getBody().getWgtcList().get(i).getWeekStart(),
                                    response.getBody().getWgtcList().get(i).getWeekEnd(),
                                    response.getBody().getWgtcList().get(i).getDataList().get(j).getRecord().getImage_url(),
                                    response.getBody().getWgtcList().get(i).getDataList().get(j).getRecord().getHappen_time(),
                                    response.getBody().getWgtcList().get(i).getDataList().get(j).getChecked_count(),
                                    response.getBody().getWgtcList().get(i).getDataList().get(j).getChecked_percent(),
                                    response.getBody().getWgtcList().get(i).getDataList().get(j).getRecord().getID());
                            list2.add(member);
                        }
                        Team team = new Team(weekth, list2);
                        list1.add(team);
                    }


                    // Group rows inflate item_team_title and child rows inflate
                    // item_call_list_msg2. Each group's child count is its members list size, and
                    // binding looks rows up by group index and child index.
                    GroupRecyclerAdapter<Team, TeamViewHolder, MemberViewHolder> recyclerAdapter =
                            new GroupRecyclerAdapter<Team, TeamViewHolder, MemberViewHolder>(list1) {
                                @Override
                                protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                                    return new TeamViewHolder(LayoutInflater.from(CallWgtc1Activity.this).inflate(R.layout.item_team_title, parent,false));
                                }

                                @Override
                                protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                                    return new MemberViewHolder(LayoutInflater.from(CallWgtc1Activity.this).inflate(R.layout.item_call_list_msg2, parent,false));
                                }

                                @Override
                                protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                                    holder.update(getGroup(groupPosition));
                                }

                                @Override
                                protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                                    holder.update(getGroup(groupPosition).members.get(childPosition));
                                }

                                @Override
                                protected int getChildCount(Team team) {
                                    return team.members.size();
                                }

                                @Override
                                public long getItemId(int position) {
                                    return position;
                                }
                            };

                    // RecyclerView refuses to change stable-id mode once the adapter has
                    // observers, so this must come before setAdapter.
                    recyclerAdapter.setHasStableIds(true);
                    mRv1.setAdapter(recyclerAdapter);
                    recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
                        @Override
                        public void onChildClick(View view, int position, int child) {
                            Team team = recyclerAdapter.getGroup(position);
                            // A row without a record ID only shows a toast, and no request is
                            // sent.
                            if (TextUtils.isEmpty(team.members.get(child).ID)) {
                                Toast.makeText(CallWgtc1Activity.this, "报警信息为空", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            showProgressDialog("");
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("ID", team.members.get(child).ID);
                            HttpUtil.post(this, ServerAddress.JKAIVIDEO_BYID, map2, new ResultCallback<NewModuleResponse>() {
                                @Override
                                public void onDataReceived(NewModuleResponse response) {
                                    dissmissProgressDialog();
                                    if (response.getStatus() == 200) {
                                        Intent intent = new Intent(CallWgtc1Activity.this, CallDetailActivity.class);
                                        intent.putExtra("list", response.getBody().getJkaivideo());
                                        intent.putExtra("typeNum", "car");
                                        intent.putExtra("keyword", "");
                                        // A 19-character time containing a space is treated as a
                                        // full date-time and passed through unchanged. Anything
                                        // else is treated as a bare day, so day D becomes "D
                                        // 00:00:00" to "D 23:59:59". Both times must be non-null
                                        // here.
                                        if (team.members.get(child).startTime.length()==19&&team.members.get(child).endTime.length()==19
                                                &&team.members.get(child).startTime.contains(" ")&&team.members.get(child).endTime.contains(" ")){
                                            intent.putExtra("startDate_Query", team.members.get(child).startTime);
                                            intent.putExtra("endDate_Query", team.members.get(child).endTime);
                                        }else {
                                            intent.putExtra("startDate_Query", team.members.get(child).startTime + " 00:00:00");
                                            intent.putExtra("endDate_Query", team.members.get(child).endTime + " 23:59:59");
                                        }
                                        intent.putExtra("sortType", "desc");
                                        intent.putExtra("phone", ""+phone);
                                        // The event type comes from the fetched record, not from
                                        // the tapped row.
                                        intent.putExtra("event_type", ""+response.getBody().getJkaivideo().getEvent_type());
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(CallWgtc1Activity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int statusCode) {
                                    super.onError(statusCode);
                                    dissmissProgressDialog();
                                    Toast.makeText(CallWgtc1Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } else {
                    Toast.makeText(CallWgtc1Activity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int statusCode) {
                super.onError(statusCode);
                dissmissProgressDialog();
                Toast.makeText(CallWgtc1Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so refresh events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because init touches views and shows dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(ChangeEvent event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            // Both messages trigger a full reload, and each reload sends both requests again.
            if ("refreshList".equals(event.getMsg())) {
                init();
            }
            if ("refreshMsgList".equals(event.getMsg())) {
                init();
            }
        }
    }

    @OnClick(R2.id.back)
    void onClick(View view) {
        // Only the back view is bound to this handler, so the id check is the only branch that
        // ever runs.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
