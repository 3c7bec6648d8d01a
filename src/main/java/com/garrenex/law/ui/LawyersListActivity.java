/*
 * Shows a paged list of lawyers and lets the user open a lawyer's details or join that lawyer's
 * video meeting room. initView builds the adapter and its listeners. onResume resets to page 1 and
 * calls initData, which posts the page request and merges the reply into communityList; the
 * adapter shows that list and the click handlers index into it by position. Joining a room asks
 * for a free meeting account, marks it busy, enters the room and sets flag, id_2 and
 * hst_user_name. A later onResume that finds enough time has passed frees the account and opens
 * ConversationTipActivity.
 */
package com.garrenex.law.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.garrenex.law.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.law.adapter.LawyersListAdapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.utils.DateUtil;
import com.garrenex.law.utils.FloatPermissionManager;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.law.utils.SPUtil;
import com.garrenex.law.utils.ServerAddress;
import com.garrenex.law.utils.VerificationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawyersListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private LawyersListAdapter adapter;
    /**
     * Holds every page loaded so far: page 1 replaces it and later pages append to it, and adapter
     * positions index into it.
     */
    private List<NewModuleBean.BodyBean.ChannelListBean> communityList = new ArrayList<>();
    private int mPage = 1;
    /**
     * Sent as showCount and also compared with each page's size to decide whether more pages may
     * exist.
     */
    private int mPageSize = 10;
    /**
     * True only between entering a meeting room and the onResume that handles the return from it.
     */
    private boolean flag = false;
    /**
     * ID of the lawyer whose room was last entered; it is passed on to ConversationTipActivity.
     */
    private String id_2 = "";
    /**
     * Meeting account name that is marked busy on entry and set back to free in onResume.
     */
    private String hst_user_name = "";
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lawyers_list;
    }

    private void initView() {
        // Resets the persisted click marker and time so a value left from an earlier visit cannot
        // trigger the post-meeting step in the first onResume.
        flag = false;
        SPUtil.setBoolean("click", false);
        SPUtil.setString("clickTime", String.valueOf(System.currentTimeMillis()));
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // No data is requested here; the first page loads in onResume, which runs right after
        // onCreate.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new LawyersListAdapter(this, linearLayoutManager);
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
        mRv.setFocusableInTouchMode(false);
        mRv.requestFocus();
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading, so after page 1 the next request sends
                // currentPage 2; onResume sets it back to 1.
                mPage++;
                initData();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(LawyersListActivity.this, LawyersDetailsActivity.class);
                // The tapped row's ID and the caller's userId extra are forwarded to the details
                // screen.
                intent.putExtra("id", communityList.get(position).getID());
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                startActivity(intent);
            }
        });
        adapter.setListener(new LawyersListAdapter.onConversationClickListener() {
            @Override
            public void conversationClick(final int position) {
                // Continues only when DateUtil.isFastClick returns true; otherwise a toast asks
                // the user not to tap repeatedly.
                if (DateUtil.isFastClick()) {
                    // A lawyer without a room ID cannot be joined, so the else branch only shows a
                    // toast saying the room ID does not exist.
                    if (!TextUtils.isEmpty(communityList.get(position).getHST_ROOM_ID()) && communityList.get(position).getHST_ROOM_ID() != null) {
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("ID", communityList.get(position).getID());
                        // Counts the consultation on the server. It is sent alongside the account
                        // request below without waiting, and its reply only matters for an error
                        // toast.
                        HttpUtil.post(this, ServerAddress.UPDATE_LAWYERS_CONSULT_COUNT, map2, new ResultCallback<NewModuleBean>() {
                            @Override
                            public void onDataReceived(NewModuleBean data) {
                                dissmissProgressDialog();
                                if (data.getStatus() != 200) {
                                    Toast.makeText(LawyersListActivity.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int code) {
                                super.onError(code);
                                dissmissProgressDialog();
                                Toast.makeText(LawyersListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        showProgressDialog("正在加入该律师的会议室");
                        // Asks for a free meeting account; only when have_free is true and the
                        // room is entered is the account marked busy.
                        HttpUtil.post(this, ServerAddress.FREE_HST_USER, null, new ResultCallback<NewModuleBean>() {
                            @Override
                            public void onDataReceived(NewModuleBean data) {
                                dissmissProgressDialog();
                                // A 200 status with have_free false means no meeting account is
                                // available, so the body's message is shown instead.
                                if (data.getStatus() == 200) {
                                    if (data.getBody().isHave_free()) {
                                        id_2 = communityList.get(position).getID();
                                        hst_user_name = data.getBody().getLawyerhstuser().getUSER_NAME();
                                        // On API levels below 24 the room is entered even if
                                        // applyFloatWindow returns false. The account is marked
                                        // busy only here, where flag is set for onResume to free it.
                                        if (FloatPermissionManager.getInstance().applyFloatWindow(LawyersListActivity.this) || Build.VERSION.SDK_INT < 24) {
                                            // The busy-status post is fire-and-forget: its
                                            // callbacks do nothing beyond the base onError.
                                            Map<String, String> map = new HashMap<>();
                                            map.put("USER_NAME", hst_user_name);
                                            map.put("STATUS", "busy");
                                            HttpUtil.post(this, ServerAddress.LAWYER_HST_USER, map, new ResultCallback<NewModuleBean>() {
                                                @Override
                                                public void onDataReceived(NewModuleBean data) {
                                                }

                                                @Override
                                                public void onError(int code) {
                                                    super.onError(code);
                                                }
                                            });
                                            // Permissions are requested before enterRoom. flag and
                                            // the saved click time are set before the room opens
                                            // so that onResume can measure how long the user was
                                            // away.
                                            HstLoginManager.getInstance().hstRequestPermissions(LawyersListActivity.this);
                                            flag = true;
                                            SPUtil.setBoolean("click", true);
                                            SPUtil.setString("clickTime", String.valueOf(System.currentTimeMillis()));
                                            // Logs the same server, port, account and room values
                                            // that enterRoom receives.
                                            Log.i("loginEnterRoom", "203.0.113.10" + " " + "1089" + " " + data.getBody().getLawyerhstuser().getUSER_NAME() + " " + communityList.get(position).getHST_ROOM_ID());
                                            // Enters the lawyer's room with the free account's
                                            // name and password; the server address and port are
                                            // fixed in code.
                                            HstLoginManager.getInstance().enterRoom(LawyersListActivity.this, "203.0.113.10", "1089", data.getBody().getLawyerhstuser().getUSER_NAME(), data.getBody().getLawyerhstuser().getPASSWORD(), "" + communityList.get(position).getHST_ROOM_ID());
                                        }
                                    } else {
                                        Toast.makeText(LawyersListActivity.this, "" + data.getBody().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(LawyersListActivity.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int code) {
                                super.onError(code);
                                dissmissProgressDialog();
                                Toast.makeText(LawyersListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(LawyersListActivity.this, "会议室ID不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LawyersListActivity.this, "请勿多次点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts one page request built from mPage, mPageSize and the intent's userId, id and title
     * extras, then merges the reply into communityList and the adapter.
     */
    private void initData() {
        showProgressDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + mPage);
        map.put("showCount", "" + mPageSize);
        // Optional filters: userId and id are sent only when they are non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            map.put("APPUSER_ID", getIntent().getStringExtra("userId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            map.put("FW_TYPE", getIntent().getStringExtra("id"));
        }
        // The title extra also selects the mode: the saved-lawyers title sends IS_COLLECTION Y,
        // and any other title sends N.
        if (getIntent().getSerializableExtra("title").equals("我的律师收藏")) {
            map.put("IS_COLLECTION", "Y");
        } else {
            map.put("IS_COLLECTION", "N");
        }
        HttpUtil.post(this, ServerAddress.LAWYER_LIST_PAGE, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean data) {
                dissmissProgressDialog();
                // hasMore starts true for each reply and is lowered below only for a short
                // non-empty page. With mPageSize 10, 7 items set it false, 10 keep it true, and 0
                // items leave it true.
                adapter.setHasMore(true);
                if (data.getStatus() == 200) {
                    // Page 1 replaces the list, which keeps onResume's reload from duplicating
                    // rows; later pages first end the adapter's loading state.
                    if (mPage == 1) {
                        communityList.clear();
                        if (data.getBody().getLawyerList().size() < mPageSize && data.getBody().getLawyerList().size() > 0) {
                            adapter.setHasMore(false);
                        } else if (data.getBody().getLawyerList().size() == mPageSize) {
                            adapter.setHasMore(true);
                        }
                    } else {
                        adapter.setLoadMoreComplete();
                        if (data.getBody().getLawyerList().size() < mPageSize && data.getBody().getLawyerList().size() > 0) {
                            adapter.setHasMore(false);
                        } else if (data.getBody().getLawyerList().size() == mPageSize) {
                            adapter.setHasMore(true);
                        }
                    }
                    communityList.addAll(data.getBody().getLawyerList());
                    // The adapter receives the whole accumulated list each time, together with the
                    // title and userId extras.
                    adapter.setData(communityList, getIntent().getStringExtra("title"), getIntent().getStringExtra("userId"));
                    // The empty view appears only when page 1 brought nothing; an empty later page
                    // keeps the existing rows visible.
                    if (mPage == 1 && communityList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a non-200 status nothing is merged, and the same visibility rule runs
                    // against the rows already held.
                    if (mPage == 1 && communityList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                dissmissProgressDialog();
                Toast.makeText(LawyersListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        // Only iv_back is bound to this method, so the switch has a single case, which closes the
        // screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, which also refreshes the list after returning from
        // details or a meeting.
        mPage = 1;
        initData();
        // The persisted click marker is set true only after a room is entered, and initView sets
        // it back to false.
        if (SPUtil.getBoolean("click")) {
            Log.i("timeDiff", VerificationUtil.getTimeDiff(SPUtil.getString("clickTime"), String.valueOf(System.currentTimeMillis())) + "" + "  " + SPUtil.getString("clickTime") + "" + "  " + String.valueOf(System.currentTimeMillis()));
            // The post-meeting step also needs a saved click time whose difference from now, as
            // computed by VerificationUtil.getTimeDiff, exceeds 10. It further needs flag set in
            // this instance and a recorded lawyer ID.
            if (!TextUtils.isEmpty(SPUtil.getString("clickTime")) && VerificationUtil.getTimeDiff(SPUtil.getString("clickTime"), String.valueOf(System.currentTimeMillis())) > 10 && flag && !TextUtils.isEmpty(id_2)) {
                // The account is freed only when a name was recorded; the tip screen opens either
                // way.
                if (!TextUtils.isEmpty(hst_user_name)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("USER_NAME", hst_user_name);
                    map.put("STATUS", "free");
                    HttpUtil.post(this, ServerAddress.LAWYER_HST_USER, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean data) {
                        }

                        @Override
                        public void onError(int code) {
                            super.onError(code);
                        }
                    });
                }
                Intent intent = new Intent(LawyersListActivity.this, ConversationTipActivity.class);
                intent.putExtra("id", "" + id_2);
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                startActivity(intent);
                // Clearing flag stops later resumes from repeating the free request and the tip
                // screen, since the persisted marker itself stays true.
                flag = false;
            }
        }
    }
}
