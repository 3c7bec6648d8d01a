/*
 * Shows a paged, pull-to-refresh list of SSPBean rows fetched from one API call and opens a detail
 * screen for a tapped row. onInitView wires the RecyclerView, adapter, swipe layout and load-more
 * module, then starts the first refresh. A pull and automatic load-more both end in getData, which
 * sends the user id and the paging window held in pageInfo. The shared handler parses the reply,
 * replaces or appends rows depending on whether pageInfo is at its first start, and advances
 * pageInfo after each non-empty page, while listAll collects every row shown so far.
 */
package com.raltaro.wisdomcity.ui.activity.cityMag;

import android.content.Intent;
import android.graphics.Color;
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
import com.raltaro.wisdomcity.adapter.cityMag.CityMagListAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.ui.activity.ssp.SSPDetailActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智慧城管 所有的列表
 */
public class CityMagListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CityMagListAdapter adapter;
    private NoDataView noDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds only the latest parsed page; it is reassigned on every reply and can become null when
     * the reply's "data" is JSON null.
     */
    private List<SSPBean> list = new ArrayList<>();
    /**
     * Every row on screen, in adapter order: cleared on a first-page reply and appended to on
     * later pages.
     */
    private List<SSPBean> listAll = new ArrayList<>();
    /**
     * Paging cursor shared by getData, which reads start and limit, and the handler, which checks
     * isFirstStart and calls nextPage.
     */
    private PageInfo pageInfo = new PageInfo();

    public static Fragment newInstance() {
        return new CityMagListFragment();
    }

    @Override
    public void onInitView(View containerView) {
        super.onInitView(containerView);
        noDataView = containerView.findViewById(R.id.noDataView);
        recyclerView = containerView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = containerView.findViewById(R.id.swipeLayout);
        // The divider takes the layout manager's orientation, so it is drawn between the vertical
        // rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置下划线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(dividerItemDecoration);
        initAdapter();
        initRefreshLayout();
        initLoadMore();

        // The spinner is shown by hand because refresh is called directly here, not through a user
        // pull; the handler turns it off once a reply is parsed.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }


    private void initAdapter() {
        // The adapter keeps its own list; listAll mirrors it, so positions in click callbacks
        // index listAll directly.
        adapter = new CityMagListAdapter(new ArrayList<SSPBean>());
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), SSPDetailActivity.class);
                // The detail screen receives the row only by its tkId, under the extra key "tkId".
                intent.putExtra("tkId", listAll.get(position).getTkId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        //设置刷新时动画的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A user pull restarts from the first page through the same path as the initial
                // load.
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
        //设置自动加载更多
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        //不满一页时不触发加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Load-more is switched off before the cursor is rewound, so a scroll to the bottom cannot
        // send a second request while the refresh is in flight; the handler switches it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests whatever window pageInfo holds now; the cursor moves only after a non-empty
        // reply, so an empty or failed reply leaves the same window for the next call.
        getData();
    }

    /**
     * 获取数据
     **/
    private void getData() {
        // With start 0 and limit 20, for example, this gives "userId:<id>$" + CODE_START + ":0$" +
        // CODE_LIMIT + ":20". USER_INFO must already be set.
        String mobileParm = "userId:" + PublicVariable.USER_INFO.getUserId() + "$" + CODE.CODE_START + ":" + pageInfo.start + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP);
        params.put(CODE.CODE_MOBILE_PARM, mobileParm);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, params, new APIHelper.CommonCallback(handler), null);
    }


    private APIHelper.UIFragmentHandler handler = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json, Map<String, Object> params) {
            try {
                // getString throws JSONException when "data" is absent, which skips every UI
                // update below except hiding the wait dialog.
                JSONObject jsonObject = new JSONObject(json);
                String dataJson = jsonObject.getString("data");

                Gson gson = new Gson();
                // The TypeToken carries the generic type List<SSPBean>, so Gson builds SSPBean
                // elements rather than plain maps.
                list = gson.fromJson(dataJson, new TypeToken<List<SSPBean>>() {
                }.getType());
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (list != null && list.size() != 0) {
                    noDataView.setVisibility(View.GONE);
                    // Just after refresh's reset, this is the first page, so its rows replace the
                    // old ones; otherwise they are appended.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                        listAll.addAll(list);
                    }
                    // A page under 20 rows is taken as the last one.
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        //不足一页，没有更多数据
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //如果还有更多数据
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Moves on only after rows were added, so the next getData asks for the
                    // following window.
                    pageInfo.nextPage();
                } else {
                    //如果一开始就没有获取到数据，就显示无数据的提示界面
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
                // Runs even on a parse failure, so the wait dialog is still hidden.
                hideWaitDialog();
            }
        }
    };


    @Override
    protected int getLayoutId() {
        // The layout must contain the noDataView, recycler_view and swipeLayout ids that
        // onInitView looks up.
        return R.layout.fragment_city_mag_list_tab;
    }
}
