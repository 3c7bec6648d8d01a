/*
 * Paged list of hand-shot records with pull-to-refresh and automatic load-more. refresh resets
 * pageInfo and turns off load-more, then getData requests a page. The handler either replaces the
 * adapter data (first page) or appends to it, keeps listAll in step, ends paging when a page is
 * short, and advances pageInfo. onResume calls refresh, so coming back from the detail or add
 * screen reloads from the first page. Tapping a row opens SSPDetailActivity with that row's tkId;
 * the right bar button opens SSPActivity.
 */
package com.raltaro.zhps.ui.activity.ssp;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.zhps.R;
import com.raltaro.zhps.adapter.ssp.SSPListAdapter;
import com.raltaro.zhps.base.BaseActivity;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.constants.CODE;
import com.raltaro.zhps.entity.common.PageInfo;
import com.raltaro.zhps.entity.ssp.SSPBean;
import com.raltaro.zhps.ui.activity.SSPActivity;
import com.raltaro.zhps.utils.APIHelper;
import com.raltaro.zhps.utils.PublicVariable;
import com.raltaro.zhps.view.CommonNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SSPListActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private SSPListAdapter adapter;
    /**
     * Holds only the most recently parsed page.
     */
    private List<SSPBean> list = new ArrayList<>();
    /**
     * Mirrors the adapter's rows in the same order, which lets the item-click index be used
     * directly here. It is cleared and refilled on the first page and appended to afterwards.
     */
    private List<SSPBean> listAll = new ArrayList<>();
    /**
     * Reset by refresh and advanced after each non-null response; isFirstStart decides between
     * replacing and appending.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("随手拍列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        commonNavigationBar.iv_right.setImageResource(R.drawable.icon_add);
        commonNavigationBar.iv_right.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        //创建和安装刷新布局
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        //创建一个线性的布局模式
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, mLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_ten));
        recyclerView.addItemDecoration(itemDecoration);

        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // Shows the spinner until the first response clears it; the data request itself comes from
        // refresh in onResume.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list always restarts from page one.
        refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initAdapter() {
        // Starts empty; rows arrive through setList or addData in the handler.
        adapter = new SSPListAdapter(new ArrayList<SSPBean>());
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Intent intent_detail = new Intent(SSPListActivity.this, SSPDetailActivity.class);
                // Index i is valid in listAll because listAll grows in step with the adapter's
                // data.
                intent_detail.putExtra("tkId", listAll.get(i).getTkId());
                startActivity(intent_detail);
            }
        });

        // Registered but has no action.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    private void initRefreshLayout() {
        // Sets the color of the refresh spinner.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, SSPActivity.class));
                break;
        }
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Requests the next page automatically when the list is scrolled to its end.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Stops load-more from firing when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 刷新
     */
    private void refresh() {
        adapter.getLoadMoreModule().setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        // Resetting makes isFirstStart true, so the handler replaces the rows instead of appending
        // them.
        pageInfo.reset();
        getData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Uses pageInfo as the previous response left it, which is already advanced to the next
        // page.
        getData();
    }

    private void getData() {
        showWaitDialog();
        // Same "key:value$" format as the detail screen, sending userId plus pageInfo's start and
        // limit.
        String parm = "userId:" + PublicVariable.USER_INFO.getUserId()
                + "$" + CODE.CODE_START + ":" + pageInfo.start
                + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit;
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP);
        queryMap.put(CODE.CODE_MOBILE_PARM, parm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, queryMap,
                new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json,
                                        Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String data = jsonObject.getString("data");

                Gson gson = new Gson();
                list = gson.fromJson(data, new TypeToken<List<SSPBean>>() {
                }.getType());

                // Clears the spinner and turns load-more back on before the page is applied, so a
                // null list still re-enables both.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (list != null) {
                    // A refresh swaps in the new page; later pages are appended to both the
                    // adapter and listAll.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                        listAll.addAll(list);
                    }
                    // The threshold of 20 is fixed here and does not read pageInfo.limit. A page
                    // of 20 calls loadMoreComplete so another page can load; a page of 7 calls
                    // loadMoreEnd.
                    if (list.size() < 20) { //返回条目数不足一页，停止加载
                        adapter.getLoadMoreModule().loadMoreEnd(); //最后一页
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    //更新页码
                    pageInfo.nextPage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String json,
                                        Map<String, Object> params) {
            // On failure the spinner stops and load-more is re-enabled. loadMoreFail puts the
            // load-more module in its failed state, and pageInfo is not advanced.
            super.onRequestFailure(statusCode, response, tag, json, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };

    @Override
    protected int getLayoutId() {
        // Layout for the list screen.
        return R.layout.activity_s_s_p_list;
    }
}
