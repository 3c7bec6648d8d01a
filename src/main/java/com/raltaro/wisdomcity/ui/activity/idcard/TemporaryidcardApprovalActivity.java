/*
 * Shows a paged, searchable list of temporary ID card records for the signed-in user, loaded from
 * the server. Search, swipe-to-refresh, onResume and a successful delete all go through refresh(),
 * which resets pageInfo and disables load-more before getData() runs. Scrolling to the end calls
 * loadMore(), which fetches from the start already held in pageInfo. The list handler parses the
 * reply, either replaces or appends the rows in both the adapter and listAll, decides whether more
 * pages remain, and then advances pageInfo. A delete is a server call whose success triggers a
 * full reload.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.idcard.TemporaryIdcardListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.CommonSearchView;
import com.raltaro.wisdomcity.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 临时身份证列表页面
 */
public class TemporaryidcardApprovalActivity extends BaseActivity {


    private CommonNavigationBar commonNavigationBar;
    private CommonSearchView commonSearchView;
    private NoDataView noDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Updated on every keystroke but only sent with the next request, so typed text has no effect
     * until a refresh or load-more runs.
     */
    private String keyWord = "";

    private TemporaryIdcardListAdapter adapter;
    /**
     * Holds only the most recently parsed page and is reassigned by each response; it can be null,
     * which the handler checks.
     */
    private List<TemporaryIdcardBean> list = new ArrayList<>();

    /**
     * Cleared on a first-page response and appended to on later pages, so its indices stay in step
     * with the adapter rows.
     */
    private List<TemporaryIdcardBean> listAll = new ArrayList<>();
    /**
     * Supplies start and limit for each request. refresh() resets it, a non-empty page advances
     * it, and isFirstStart() tells the handler whether to replace or append rows.
     */
    private PageInfo pageInfo = new PageInfo();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporaryidcard_approval;
    }


    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only stores the text; nothing is requested until the search button is tapped.
                keyWord = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching restarts from the first page with the current keyWord.
                refresh();
            }
        });
        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                mLinearLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(divider);
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // The list handler turns the spinner off again on both success and failure.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one each time the screen comes back to the front, for example after
        // the detail screen closes.
        refresh();
    }

    private void initAdapter() {
        // The adapter keeps its own list; listAll mirrors it, and the click handlers index into listAll.
        adapter = new TemporaryIdcardListAdapter(new ArrayList<TemporaryIdcardBean>());
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(TemporaryidcardApprovalActivity.this, IdcardApprovalDetailActivity.class);
                // position is the adapter position, which indexes listAll because both are filled
                // in the same order.
                intent.putExtra("cardId", listAll.get(position).getCardId());
                intent.putExtra("state", listAll.get(position).getState());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Only the delete button is handled. No row is removed locally; the list reloads
                // once the server confirms the delete.
                if (id == R.id.rlDelete) {
                    deleteData(listAll.get(position).getCardId());
                }
            }
        });
    }



    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }


    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Loading starts automatically near the end of the list, but not when the first page does
        // not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void refresh() {
        // Stops a scroll-triggered loadMore from running while the reset request is in flight;
        // both handler callbacks turn it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // After the reset, isFirstStart() is true, so the reply replaces the rows instead of
        // appending to them.
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        // pageInfo is not reset here; it already points past the last page that loaded.
        getData();
    }


    private void getData() {
        // Builds "$"-separated key:value pairs. For example, with keyWord "abc" the string ends
        // with "$keyWord:abc", preceded by the userId, start and limit pairs.
        String mobileParm = "userId:" + PublicVariable.USER_INFO.getRefGovUser()
                + "$"
                + CODE.CODE_START + ":" + pageInfo.start
                + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit
                + "$keyWord:" + keyWord;
        Map<String, Object> requestData = new HashMap<>();
        // The same sort code is sent with the delete request below.
        requestData.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        requestData.put(CODE.CODE_MOBILE_PARM, mobileParm);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE,
                requestData, new APIHelper.CommonCallback(handler), null);
    }

    private void deleteData(String id) {
        // The delete request carries only the card id; no paging or keyword is sent.
        String mobileParm = "cardId:" + id;
        Map<String, Object> requestData = new HashMap<>();
        requestData.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        requestData.put(CODE.CODE_MOBILE_PARM, mobileParm);
        new APIHelper().getJson(0, "1", APIConstant.API_DELETE_CODE,
                requestData, new APIHelper.CommonCallback(handlerDelete), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String bodyJson, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(bodyJson);
                // The "data" field is read as a JSON string and then parsed by Gson into a list of
                // beans.
                String date = jsonObject.getString("data");

                Gson gson = new Gson();
                list = gson.fromJson(date, new TypeToken<List<TemporaryIdcardBean>>() {
                }.getType());
                mSwipeRefreshLayout.setRefreshing(false);
                // Re-enables load-more, which refresh() turned off.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (null != list && list.size() != 0) {
                    noDataView.setVisibility(View.GONE);
                    // On the first page, the old rows from an earlier search or refresh are
                    // dropped, both in the adapter and in listAll.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                        listAll.addAll(list);
                    }
                    // A page shorter than 20 is taken as the last.
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advances only after a non-empty page, so the next loadMore asks for the
                    // following page.
                    pageInfo.nextPage();
                } else {
                    // An empty or null first page clears the list and shows the no-data view; an
                    // empty later page ends loading and keeps the rows.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not parsing threw.
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String bodyJson, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, bodyJson, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // pageInfo is not advanced on failure, so a retry asks for the same page again.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };


    private APIHelper.UIActivityHandler handlerDelete = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String bodyJson, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(bodyJson);
                // On true, refresh() reloads page one so the deleted row disappears; on false, the
                // server's message is shown.
                Boolean success = jsonObject.getBoolean("success");
                if (success) {
                    refresh();
                } else {
                    String message = jsonObject.getString("message");
                    Tips.show(message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

}
