/*
 * Shows, page by page, TemporaryIdcardBean records requested for the current user, with keyword
 * search, pull-to-refresh and automatic load more. refresh resets pageInfo and turns load more
 * off, then getData sends the request. loadMore calls getData with the cursor left by the last
 * successful page. The handler parses the data array, either replaces or appends rows, shows or
 * hides the no-data view, sets the paging end state and advances pageInfo. listAll is the
 * adapter's backing list, and item taps read the cardId to open from it.
 */
package com.raltaro.wisdomcity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.raltaro.wisdomcity.adapter.schoolQuery.QueryHousListAdapter;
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

public class QueryHousTabFragment extends BaseFragment {
    private NoDataView noDataView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private QueryHousListAdapter adapter;
    private CommonSearchView commonSearchView;
    /**
     * Holds the search text as typed. It is sent only when refresh runs, so typing alone never
     * re-queries.
     */
    private String keyWord = "";
    /**
     * Holds only the most recently parsed page and is replaced on each successful parse.
     */
    private List<TemporaryIdcardBean> list = new ArrayList<>();
    /**
     * Handed to the adapter as its data list. Item clicks index it directly, so it must match the
     * rows shown.
     */
    private List<TemporaryIdcardBean> listAll = new ArrayList<>();
    /**
     * Paging cursor: start and limit go into every request. refresh resets it, and the handler
     * advances it only after a non-empty page.
     */
    private PageInfo pageInfo = new PageInfo();

    public QueryHousTabFragment(){}

    /**
     * Creates a new instance of this fragment.
     */
    public static QueryHousTabFragment newInstance() {
        return new QueryHousTabFragment();
    }

    public void onInitView(View view){
        super.onInitView(view);

        noDataView = view.findViewById(R.id.noDataView);
        recyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(itemDecoration);

        // initAdapter must run before initLoadMore, which reads the adapter's load-more module,
        // and before refresh, whose response writes to the adapter.
        initAdapter();
        initRefreshLayout();

        initLoadMore();

        // setRefreshing(true) shows the spinner but does not fire onRefresh, so the first request
        // is started directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        commonSearchView = view.findViewById(R.id.commonSearchView);
        commonSearchView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each change overwrites keyWord with the whole current text.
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
                // A search tap restarts from the first page with the current keyWord.
                refresh();
            }
        });

    }

    private void initAdapter() {
        adapter = new QueryHousListAdapter(listAll);
        adapter.setAnimationEnable(true);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), TemporaryIdcardDetailActivity.class);
                // position indexes listAll, the same list the adapter renders, so the cardId
                // matches the tapped row.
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
        // Load more fires automatically as the list end comes into view. It does not fire while
        // the rows fail to fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 访问网络,刷新数据
     */
    public void refresh() {
        // Load more stays off until the response re-enables it, so a scroll cannot send a second
        // request while the reset page is pending.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        // No cursor change here: nextPage is called only in the handler, after a non-empty page
        // arrives.
        getData();
    }

    private void getData() {
        // Parameters are packed into one string of key:value pairs joined by '$', e.g.
        // applyUserId:<id>$<start key>:<start>$<limit key>:<limit>$keyWord:<text>. The keyword is
        // inserted as typed.
        String inputParam = "applyUserId" + ":" + PublicVariable.USER_INFO.getUserId() + "$" + CODE.CODE_START + ":" + pageInfo.start + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit+ "$"+"keyWord"+":"+keyWord;
        Map<String, Object> data = new HashMap<>();
        data.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        data.put(CODE.CODE_MOBILE_PARM, inputParam);
        // The reply reaches handler through APIHelper.CommonCallback.
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, data, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Bound to this fragment through UIFragmentHandler. Only the success path is overridden here.
     */
    private APIHelper.UIFragmentHandler handler = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {

            try {
                // A result without a "data" field, or one that is not a JSON object, throws
                // JSONException and goes to the catch block. Otherwise data holds the array text
                // that Gson turns into beans.
                JSONObject json = new JSONObject(result);
                String data = json.getString("data");
                Gson gson = new Gson();
                list = gson.fromJson(data, new TypeToken<List<TemporaryIdcardBean>>() {
                }.getType());
                // Every parsed reply stops the spinner and re-enables load more, undoing the
                // disable from refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // An empty first page shows the no-data view; an empty later page ends load more
                // and keeps the rows already shown.
                if (list == null || list.size() == 0) {
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    // The first page replaces both the adapter rows and listAll; later pages are
                    // appended through the adapter, whose data list is listAll.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Fewer than 20 rows is taken as the last page.
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // An empty page never advances the cursor.
                    pageInfo.nextPage();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // pageInfo was not advanced, so the retry that loadMoreFail offers requests the
                // same page.
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                // Runs even when parsing fails.
                hideWaitDialog();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_query_hous_tab;
    }
}
