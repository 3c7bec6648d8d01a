/*
 * Shows the signed-in user's paged list of event applications, with keyword search,
 * pull-to-refresh, endless scrolling and cancellation of an entry. Every reload, whether from
 * resume, swipe, search tap or a successful cancel, goes through refresh(), which resets the
 * shared PageInfo and calls getData(). Scrolling near the end calls loadMore(), which requests the
 * next page. Both kinds of request return through the same handler, which uses
 * pageInfo.isFirstStart() to decide between replacing the rows and appending them. Cancelling
 * first stores the row's event id in deleteId, then confirms in a dialog, and only then sends the
 * delete request, whose success triggers a full reload.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.raltaro.wisdomcity.adapter.activityRecords.ActivityRecordsListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.entity.common.PageInfo;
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
 * Fields are shared between the view callbacks and the network handlers; pageInfo holds the paging
 * position, and listAll is the list the adapter is built on and the one click positions are read
 * from.
 */
public class ActivityRecordsListActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;
    private CommonSearchView commonSearchView;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ActivityRecordsListAdapter adapter;
    /**
     * Updated on every keystroke but only sent on the next request, so typing alone never reloads
     * the list.
     */
    private String keyWord = "";
    /**
     * Holds only the most recently parsed page, replaced on each successful response.
     */
    private List<ActivityRecordsBean> list = new ArrayList<>();
    private List<ActivityRecordsBean> listAll = new ArrayList<>();

    private CustomDialog.Builder builderDelete;

    private PageInfo pageInfo = new PageInfo();

    /**
     * Set by the row's delete button before the confirm dialog is shown, and read when the user
     * confirms; a second tap on another row overwrites it.
     */
    private String deleteId = "";

    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("活动申请列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        commonSearchView = findViewById(R.id.commonSearchView);
        // Only onTextChanged does work; it copies the field's full current text into keyWord.
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                keyWord = String.valueOf(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The search button starts again from the first page using the current keyWord.
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });


        noDataView = findViewById(R.id.noDataView);

        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        Drawable verticalDrawable = ContextCompat.getDrawable(this, R.drawable.divide_gray_two);
        dividerItemDecoration.setDrawable(verticalDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter must exist before initLoadMore() calls getLoadMoreModule() on it, so these
        // three calls keep this order.
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // Shows the spinner straight away; the response handlers turn it off. The first load
        // itself is sent from onResume().
        mSwipeRefreshLayout.setRefreshing(true);

        initDeleteView();

    }


    /**
     * The builder is made once here, and a new dialog is created from it on each delete tap.
     * Confirming dismisses the dialog and cancels the event whose id is in deleteId.
     */
    private void initDeleteView() {
        builderDelete = new CustomDialog.Builder(this);
        builderDelete.setMessage("确认撤销么？");
        builderDelete.setTitle("提示");
        builderDelete.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteData(deleteId);
                    }
                });
        builderDelete.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Reloads from the first page every time the screen comes back to the foreground, so a change
     * made on the detail screen is shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    /**
     * Row taps open the detail screen with the row's event id and state. Taps on the rlDelete
     * child only arm the confirm dialog; other child views are ignored.
     */
    private void initAdapter() {
        adapter = new ActivityRecordsListAdapter(listAll);
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);

        adapter.setShowDelete(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ActivityRecordsListActivity.this, ActivityRecordsDetailActivity.class);
                // Both values are read from listAll at the adapter position, so listAll must hold
                // the same rows, in the same order, as the adapter.
                intent.putExtra("id", listAll.get(position).getEventId());
                intent.putExtra("state", listAll.get(position).getState());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.rlDelete) {
                    deleteId = listAll.get(position).getEventId();
                    builderDelete.create().show();
                }
            }
        });

    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A swipe uses the same path as the search button, keeping the current keyword.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }

    /**
     * Loads the next page on its own when the user scrolls to the end, but not when the first page
     * doesn't fill the screen.
     */
    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    /**
     * Load-more is switched off so that a scroll-triggered request can't run during the reload;
     * every response handler switches it back on. After reset() the next request asks for the
     * first page, and the success handler treats it as such.
     */
    private void refresh() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }


    /**
     * Doesn't advance the page here: pageInfo.nextPage() runs only after a non-empty page arrives,
     * so a failed page is asked for again on retry.
     */
    private void loadMore() {
        getData();
    }

    private void getData() {


        // The filter is sent as colon-separated key:value pairs joined by "$", with the keyword
        // last. For example, user id 7 and keyword "park" give "applyUserId:7$" then the start and
        // limit pairs, ending in "$keyWord:park".
        String mobileParm = "applyUserId:" + PublicVariable.USER_INFO.getUserId() + "$" +
                CODE.CODE_START + ":" + pageInfo.start + "$" +
                CODE.CODE_LIMIT + ":" + pageInfo.limit + "$" +
                "keyWord:" + keyWord;


        Map<String, Object> param = new HashMap<>();
        param.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        param.put(CODE.CODE_MOBILE_PARM, mobileParm);

        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, param,
                new APIHelper.CommonCallback(handler), null);
    }


    /**
     * Parses the "data" array into a page of beans. It stops the spinner, re-enables load-more,
     * then replaces or appends rows according to whether this was the first page. The wait dialog
     * is hidden whether parsing succeeds or not.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String responseString, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                list = gson.fromJson(data, new TypeToken<List<ActivityRecordsBean>>() {
                }.getType());
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // An empty or null "data" clears the adapter on the first page; on a later page
                // it ends load-more and keeps the rows already shown.
                if (list == null || list.size() == 0) {
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    // On the first page, listAll is rebuilt from the new page so that click
                    // positions match the fresh rows.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                    }
                    // a page with fewer than 20 items is the last one
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Only a non-empty page moves the paging position forward.
                    pageInfo.nextPage();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                hideWaitDialog();
            }
        }


        // Both the failure and the error callbacks first run the base handling, then undo the
        // loading UI the same way the parse-failure path does.
        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag,
                                     String responseString, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, responseString, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }

        @Override
        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            super.onRequestError(requestId, response, e, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };


    /**
     * Reads the boolean "success". When it is true, the list reloads from the first page so the
     * cancelled entry disappears. Otherwise the server's "message" is shown. Failures and errors
     * fall back to the base handler.
     */
    private APIHelper.UIActivityHandler handlerDelete = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String responseString, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                boolean b = jsonObject.getBoolean("success");
                if (b) {
                    refresh();
                } else {
                    Tips.show(jsonObject.getString("message"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

    };


    /**
     * Uses the same sort code as the list query, with a single pair as the filter; for example, id
     * "42" gives "eventId:42".
     */
    private void deleteData(String id) {
        String params = "eventId:" + id;
        Map<String, Object> param = new HashMap<>();
        param.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        param.put(CODE.CODE_MOBILE_PARM, params);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_DELETE_CODE, param,
                new APIHelper.CommonCallback(handlerDelete), null);
    }
}
