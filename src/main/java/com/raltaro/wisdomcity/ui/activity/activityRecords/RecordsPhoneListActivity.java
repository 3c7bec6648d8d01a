/*
 * Shows a searchable, paged list of phone-number entries and dials the tapped entry's number.
 * onCreate wires the search box, swipe-to-refresh and load-more, then calls refresh(). Both
 * refresh() and loadMore() go through getData(), which sends the page cursor and keyword to
 * APIHelper. The reply comes back to handlerPolice, which parses it into PoliceEntity rows,
 * updates the adapter and listAll, and advances pageInfo. The success, failure and error paths
 * each clear the spinner and turn load-more back on.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.graphics.Color;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.activityRecords.RecordsPhoneListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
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

public class RecordsPhoneListActivity extends BaseActivity {
    private CommonNavigationBar commonNavigationBar;
    private CommonSearchView commonSearchView;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecordsPhoneListAdapter adapter;
    /**
     * Holds the text as last typed. It is read only when a request is built, so typing alone never
     * reloads the list.
     */
    private String keyWord = "";

    /**
     * Page cursor shared by refresh() and loadMore(). It is reset before a refresh and advanced
     * only after a non-empty page arrives, so a failed or empty load leaves the next request on
     * the same page.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Holds just the most recently parsed page and is replaced on every successful reply.
     */
    private List<PoliceEntity> list = new ArrayList<>();
    /**
     * Backing list handed to the adapter in initAdapter(). Item clicks index into it, so it must
     * stay in step with the rows shown.
     */
    private List<PoliceEntity> listAll = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_phone_list);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("咨询电话");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The back icon sends its clicks to this activity's own click listener.
        commonNavigationBar.iv_left.setOnClickListener(this);

        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the text on every change but sends no request; a search runs only when
                // rlSerach is tapped.
                keyWord = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(decoration);


        // initAdapter() must run before initLoadMore() and refresh(), because both read the
        // adapter's load-more module.
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // Setting the spinner from code does not fire the refresh listener. The explicit refresh()
        // call starts the first load, and the handler callbacks clear the spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initAdapter() {
        adapter = new RecordsPhoneListAdapter(listAll);
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setShowDelete(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position is looked up in listAll, which is valid only while listAll
                // matches the adapter's rows.
                Utils.callPhoneNoPermission(RecordsPhoneListActivity.this,listAll.get(position).getPhone());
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
        // Auto load-more fires when the list is scrolled near its end.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page too short to fill the screen does not trigger a further load
        // by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void refresh() {
        // Load-more is switched off so a scroll cannot fire loadMore() while the cursor is being
        // reset. Every handler callback switches it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        getData();
    }

    private void getData() {
        // Builds key:value pairs joined by "$". For example, with keyWord "abc" the string ends in
        // "$keyWord:abc"; with no text typed it ends in "keyWord:".
        String mobileParmStr = CODE.CODE_START + ":" + pageInfo.start + "$"
                + CODE.CODE_LIMIT + ":" + pageInfo.limit + "$"
                + "keyWord:" + keyWord;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_POLICE_DATA);
        params.put(CODE.CODE_MOBILE_PARM, mobileParmStr);
        // Replies arrive in handlerPolice through CommonCallback.
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params,
                new APIHelper.CommonCallback(handlerPolice), null);
    }

    /**
     * Created as the activity is constructed, before onCreate, and bound to this activity. Its
     * callbacks drive every list update.
     */
    private APIHelper.UIActivityHandler handlerPolice = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {

            try {
                JSONObject jsonObject = new JSONObject(body);

                // getString throws JSONException when "data" is missing, which the catch below
                // handles.
                String policeData = jsonObject.getString("data");

                Gson gson = new Gson();
                list = gson.fromJson(policeData, new TypeToken<List<PoliceEntity>>() {
                }.getType());

                // The spinner is cleared and load-more re-enabled before the branches, so both the
                // empty and the filled outcomes leave them in the same state.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);


                // On the first page, a null or empty result replaces the shown rows and shows the
                // no-data view. pageInfo is not advanced, so the next load asks for the same page again.
                if (list == null || list.size() == 0) {
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);

                        noDataView.setVisibility(View.VISIBLE);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    noDataView.setVisibility(View.GONE);
                    // The first page replaces both the rows and listAll. Later pages append through
                    // the adapter, whose data list is listAll, keeping positions aligned.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                    }
                    // a page shorter than 20 entries is the last one
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advancing happens only here, after rows were shown, so the next loadMore()
                    // asks for the following page.
                    pageInfo.nextPage();
                }
            } catch (JSONException exception) {
                // A malformed reply is handled like a failed request: the spinner stops and
                // load-more shows its failed state so the user can retry the same page.
                exception.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                // Runs after every success reply, parsed or not, so a wait dialog never stays up
                // after a reply.
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            // The shared handling in the superclass runs first. The list then stops refreshing and
            // shows the retryable failed load-more state.
            super.onRequestFailure(statusCode, response, tag, body, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            // Only this failure path shows the network-error tip; onRequestError below does not.
            Tips.show(getResources().getString(R.string.netRequestError));
        }

        @Override
        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            // Matches onRequestFailure but shows no tip. pageInfo is left alone, so a retry
            // requests the same page.
            super.onRequestError(requestId, response, e, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }

    };
}
