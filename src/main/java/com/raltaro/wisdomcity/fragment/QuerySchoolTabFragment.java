/*
 * Shows, in a three-column grid, TemporaryIdcardBean records requested for the current user, with
 * keyword search, pull-to-refresh and automatic load more. refresh resets pageInfo and turns load
 * more off before getData sends the request, and loadMore sends it again with the cursor left by
 * the last success. The handler parses the data array and either replaces or appends rows. It then
 * shows or hides the no-data view, sets the paging end state and advances pageInfo. listAll backs
 * the adapter and supplies the cardId passed to the detail activity on a tap.
 */
package com.raltaro.wisdomcity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.schoolQuery.QuerySchoolListAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.ui.activity.idcard.TemporaryIdcardDetailActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonSearchView;
import com.raltaro.wisdomcity.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QuerySchoolTabFragment extends BaseFragment {
    private NoDataView noDataView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private QuerySchoolListAdapter adapter;
    private CommonSearchView commonSearchView;
    /**
     * Search text as typed. It reaches the server only when refresh runs.
     */
    private String keyWord = "";
    /**
     * Only the last parsed page. It is reassigned on each successful parse.
     */
    private List<TemporaryIdcardBean> list = new ArrayList<>();
    /**
     * The adapter's data list. Clicks index into it, so it must hold exactly the rows shown.
     */
    private List<TemporaryIdcardBean> listAll = new ArrayList<>();
    /**
     * Cursor whose start and limit go into each request. refresh resets it, and the handler
     * advances it after a non-empty page only.
     */
    private PageInfo pageInfo = new PageInfo();

    public QuerySchoolTabFragment(){}

    /**
     * Creates a new instance of this fragment.
     */
    public static QuerySchoolTabFragment newInstance() {
        return new QuerySchoolTabFragment();
    }

    public void onInitView(View view){
        super.onInitView(view);

        noDataView = view.findViewById(R.id.noDataView);
        recyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);

        // Staggered grid of three vertical columns. setHasFixedSize tells RecyclerView that item
        // changes do not resize the view itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter must exist before initLoadMore reads its load-more module and before
        // refresh's reply writes to it.
        initAdapter();
        initRefreshLayout();

        initLoadMore();

        // Setting the spinner by hand does not invoke onRefresh, so the first load is started
        // directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        commonSearchView = view.findViewById(R.id.commonSearchView);
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The whole current text replaces keyWord on each edit.
                keyWord = String.valueOf(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //搜索监听
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search always reloads from the first page.
                refresh();
            }
        });

    }

    private void initAdapter() {
        adapter = new QuerySchoolListAdapter(listAll);
        adapter.setAnimationEnable(true);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), TemporaryIdcardDetailActivity.class);
                // position counts rows in listAll, the adapter's own list.
                intent.putExtra("cardId", listAll.get(position).getCardId());
                startActivity(intent);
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
        // Auto load triggers near the list end, but not while the rows do not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 访问网络,刷新数据
     */
    public void refresh() {
        // Load more is off until a reply arrives, so no next-page request can overlap the reset
        // one.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        // Reuses the current cursor. The handler advances it after each non-empty page.
        getData();
    }

    private void getData() {
        // One '$'-joined string of key:value pairs carries user id, start, limit and keyword, e.g.
        // applyUserId:<id>$<start key>:<start>$<limit key>:<limit>$keyWord:<text>.
        String inputParam = "applyUserId" + ":" + PublicVariable.USER_INFO.getUserId() + "$" + CODE.CODE_START + ":" + pageInfo.start + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit+ "$"+"keyWord"+":"+keyWord;
        Map<String, Object> data = new HashMap<>();
        data.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        data.put(CODE.CODE_MOBILE_PARM, inputParam);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, data, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * UIFragmentHandler tied to this fragment. Only the success callback is implemented.
     */
    private APIHelper.UIFragmentHandler handler = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {

            try {
                // A result that is not a JSON object, or has no "data" field, throws JSONException
                // and is handled in the catch block.
                JSONObject json = new JSONObject(result);
                String data = json.getString("data");
                Gson gson = new Gson();
                list = gson.fromJson(data, new TypeToken<List<TemporaryIdcardBean>>() {
                }.getType());
                // The spinner stops and load more is re-enabled for any parsed reply.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // An empty first page shows the no-data view; an empty later page ends paging and
                // keeps the loaded rows. listAll is kept.
                if (list == null || list.size() == 0) {
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    // The first page replaces the rows and listAll; later pages are appended
                    // through the adapter, whose data list is listAll.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A page under 20 rows ends paging.
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Called only after a non-empty page, so an empty or failed page is asked for
                    // again.
                    pageInfo.nextPage();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // The cursor is unchanged, so a retry after loadMoreFail requests the same page.
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                // The wait dialog is closed whether parsing succeeds or not.
                hideWaitDialog();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_query_hous_tab;
    }
}
