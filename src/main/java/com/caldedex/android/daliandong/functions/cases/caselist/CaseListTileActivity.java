/*
 * Shows one paged list of cases, chosen by the "title" intent extra, and opens a matching detail
 * screen when a row is tapped. initView binds the views, builds the adapter, registers one
 * LiveData observer for the chosen title and asks CaseListViewModel for the first page of five
 * rows. Later pages come from loadMore, which runs when the outer NestedScrollView reaches its
 * bottom, or when it cannot scroll and the last page was full. The observer appends each non-empty
 * page to that title's row list and hands the whole accumulated list to the adapter. start, count
 * and the three row lists are the shared state that buildParams, checkParams and loadedCount read.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.CaseListItem;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ArrangeDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.CheckDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.HandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReHandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.VerifyDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.CaseListViewModel;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseListTileActivity extends CasesBaseTileActivity<CaseListViewModel> {

    @BindView(R.id.caseRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private CommAdapter commAdapter;

    private RecyclerView mPopRecyclerView;

    /**
     * count is the page size and start is the zero-based page index; buildParams turns them into a
     * row offset, so page 2 asks for rows 10 to 14.
     */
    private int count = 5, start = 0;

    /**
     * Set once in initView, and every switch in this class branches on it; a value other than the
     * six handled ones leaves the screen untitled, unobserved and never fetched.
     */
    private String titleStr;

    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;

    /**
     * Accumulated rows for the 重新处理 and 核查 titles; only one observer is registered per screen, so
     * this list never mixes rows from both.
     */
    private List<CaseListBean.PagerBean.ResultBean> caseList = new ArrayList<>();

    /**
     * Accumulated rows for the 核实 title.
     */
    private List<VerifyListBean.ListBean> verifyList = new ArrayList<>();

    /**
     * Accumulated rows shared by 下派, 处理 and 待办案件, which all deliver HandleListBean results.
     */
    private List<HandleListBean.ResultBean> handleList = new ArrayList<>();

    private List<CaseListBean.PagerBean.ResultBean> resultBeans = new ArrayList<>();
    private List<VerifyListBean.ListBean> verListBeans = new ArrayList<>();
    private List<HandleListBean.ResultBean> hanResultBeans = new ArrayList<>();

    @Override
    protected Class getViewModelClazz() {
        return CaseListViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_list;
    }

    @Override
    protected void initView() {
        ScreenUtil.showNavigationBar(getWindow());
        // Binding must come before setupRecyclerView, which uses recyclerView and
        // nestedScrollView, and both fields stay null until bound.
        ButterKnife.bind(this);

        // The intent must carry a "title" extra, because a switch on a null String throws
        // NullPointerException.
        titleStr = getIntent().getStringExtra("title");

        switch (titleStr) {
            case "重新处理":
                setTitleText("重新处理列表");
                break;
            case "下派":
                setTitleText("下派列表");
                break;
            case "核实":
                setTitleText("核实列表");
                break;
            case "核查":
                setTitleText("核查列表");
                break;
            case "处理":
                setTitleText("处理列表");
                break;
            case "待办案件":
                setTitleText("待办案件列表");
                break;
            default:
                break;
        }

        // The adapter is built first because every observer and the click listener call
        // commAdapter; the observer is registered before the first request goes out with start
        // still 0.
        setupRecyclerView();
        subcsribe();
        getListData();
    }

    private void subcsribe() {
        // Registers exactly one observer, tied to this activity's lifecycle, on the LiveData that
        // matches the title.
        switch (titleStr) {
            case "重新处理":
                mViewModel.getReHandleListBeanLiveData().observe(CaseListTileActivity.this, new Observer<CaseListBean>() {
                    @Override
                    public void onChanged(@Nullable CaseListBean caseListBean) {
                        // A non-empty page is appended and the full accumulated list is set again,
                        // so earlier pages stay visible; every observer below repeats this same
                        // branch pattern.
                        if (caseListBean.getPager().getResult().size() != 0) {
                            Log.e("mating", " size : " + caseListBean.getPager().getResult().size());
                            caseList.addAll(caseListBean.getPager().getResult());
                            commAdapter.setData(caseList);
                            recyclerView.setVisibility(View.VISIBLE);
                            blankLayout.setVisibility(View.GONE);
                        } else {
                            // An empty first page clears the adapter and shows the blank layout.
                            // An empty later page keeps the rows already shown and only toasts,
                            // and the row count then stays at or below start * count, which stops
                            // further paging.
                            if (start == 0) {
                                recyclerView.setVisibility(View.GONE);
                                commAdapter.setData(new ArrayList<>());
                                blankLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showLong("没有查询到结果！");
                            }
                        }

                    }
                });
                break;
            case "下派":
                mViewModel.getSuperiorFactionLiveData().observe(CaseListTileActivity.this, new Observer<HandleListBean>() {
                    @Override
                    public void onChanged(@Nullable HandleListBean handleListBean) {
                        if (handleListBean.getResult().size() != 0) {
                            Log.e("mating", " size : " + handleListBean.getResult().size());
                            handleList.addAll(handleListBean.getResult());
                            commAdapter.setData(handleList);
                            recyclerView.setVisibility(View.VISIBLE);
                            blankLayout.setVisibility(View.GONE);
                        } else {
                            if (start == 0) {
                                recyclerView.setVisibility(View.GONE);
                                commAdapter.setData(new ArrayList<>());
                                blankLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showLong("没有查询到结果！");
                            }
                        }
                    }
                });
                break;
            case "核实":
                mViewModel.getVerifyBeanLiveData().observe(CaseListTileActivity.this, new Observer<VerifyListBean>() {
                    @Override
                    public void onChanged(@Nullable VerifyListBean caseListBean) {
                        if (caseListBean.getList().size() != 0) {
                            Log.e("mating", " size : " + caseListBean.getList().size());
                            verifyList.addAll(caseListBean.getList());
                            commAdapter.setData(verifyList);
                            recyclerView.setVisibility(View.VISIBLE);
                            blankLayout.setVisibility(View.GONE);
                        } else {
                            if (start == 0) {
                                recyclerView.setVisibility(View.GONE);
                                commAdapter.setData(new ArrayList<>());
                                blankLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showLong("没有查询到结果！");
                            }
                        }
                    }
                });
                break;
            case "核查":
                mViewModel.getCheckBeanLiveData().observe(CaseListTileActivity.this, new Observer<CaseListBean>() {
                    @Override
                    public void onChanged(@Nullable CaseListBean caseListBean) {
                        if (caseListBean.getPager().getResult().size() != 0) {
                            Log.e("mating", " size : " + caseListBean.getPager().getResult().size());
                            caseList.addAll(caseListBean.getPager().getResult());
                            commAdapter.setData(caseList);
                            commAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            blankLayout.setVisibility(View.GONE);
                        } else {
                            if (start == 0) {
                                recyclerView.setVisibility(View.GONE);
                                commAdapter.setData(new ArrayList<>());
                                blankLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showLong("没有查询到结果！");
                            }
                        }
                    }
                });
                break;
            // 处理 falls through to 待办案件, so both titles observe the same handle LiveData.
            case "处理":

            case "待办案件":
                mViewModel.getHandleBeanLiveData().observe(CaseListTileActivity.this, new Observer<HandleListBean>() {
                    @Override
                    public void onChanged(@Nullable HandleListBean handleListBean) {
                        if (handleListBean.getResult().size() != 0) {
                            Log.e("mating", " size : " + handleListBean.getResult().size());
                            handleList.addAll(handleListBean.getResult());
                            commAdapter.setData(handleList);
                            recyclerView.setVisibility(View.VISIBLE);
                            blankLayout.setVisibility(View.GONE);
                        } else {
                            if (start == 0) {
                                recyclerView.setVisibility(View.GONE);
                                commAdapter.setData(new ArrayList<>());
                                blankLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showLong("没有查询到结果！");
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    private void setupRecyclerView() {
        // Created with no data; createAdapterItem ignores its tag, so CaseListItem draws every row
        // whatever the title.
        commAdapter = new CommAdapter<Object>(null) {
            @Override
            public AdapterItem createAdapterItem(Object tag) {
                return new CaseListItem();
            }
        };

        // Each cast assumes the adapter holds the row type of the current title, which holds
        // because the adapter only ever receives that title's list or an empty one. Each row's
        // getStatus travels as work_flow_id beside getId as detail_id.
        commAdapter.setmOnItemClickListener((view, position) -> {
            switch (titleStr) {
                case "重新处理":
                    //重新处理详情
                    Intent intent = new Intent(CaseListTileActivity.this, ReHandleDetailTileActivity.class);
                    intent.putExtra("detail_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
                    intent.putExtra("work_flow_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    intent.putExtra("title", "重新处理详情");
                    startActivity(intent);
                    break;
                case "下派":
                    //下派流程
                    Intent intent5 = new Intent(CaseListTileActivity.this, ArrangeDetailTileActivity.class);
                    intent5.putExtra("title", "下派详情");
                    intent5.putExtra("detail_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getId());
                    intent5.putExtra("work_flow_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    startActivity(intent5);
                    break;
                case "核实":
                    //核实流程
                    Intent intent1 = new Intent(CaseListTileActivity.this, VerifyDetailTileActivity.class);
                    intent1.putExtra("detail_id", ((VerifyListBean.ListBean) commAdapter.getData().get(position)).getId());
                    intent1.putExtra("work_flow_id", ((VerifyListBean.ListBean) commAdapter.getData().get(position)).getStatus());
                    intent1.putExtra("title", "核实详情");
                    startActivity(intent1);
                    break;
                case "核查":
                    //核查流程
                    Intent intent4 = new Intent(CaseListTileActivity.this, CheckDetailTileActivity.class);
                    intent4.putExtra("detail_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
                    intent4.putExtra("work_flow_id", ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    intent4.putExtra("title", "核查详情");
                    startActivity(intent4);
                    break;
                case "处理":

                case "待办案件":
                    //处理流程
                    Intent intent2 = new Intent(CaseListTileActivity.this, HandleDetailTileActivity.class);
                    intent2.putExtra("detail_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getId());
                    intent2.putExtra("work_flow_id", ((HandleListBean.ResultBean) commAdapter.getData().get(position)).getStatus());
                    intent2.putExtra("title", "处理详情");
                    startActivity(intent2);
                    break;
                default:
                    break;
            }

        });

        //用于RecycleView的嵌套滑动
        recyclerView.setHasFixedSize(true);
        // With the RecyclerView refusing to scroll, paging depends only on the outer view's scroll
        // position, which the two listeners below check.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //滚动交给外层NestedScrollView
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commAdapter);

        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopRecyclerView.setLayoutParams(layoutParams);

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires when the scroll offset equals content height minus viewport height, that is,
            // exactly at the bottom. With 1000px content in a 600px viewport, that is scrollY 400.
            // Reaching the bottom again before that page arrives does not request it twice.
            if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                loadMore();
            }
        });

        // A full page too short to fill the viewport cannot be scrolled, so the next page is
        // fetched here.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Example: at start 0, with 5 rows loaded (5 >= 5) and no room to scroll down, page 1
            // is requested. If page 0 had come back with 3 rows, 3 < 5 and nothing is requested.
            // This listener runs on every layout, so it keeps fetching full pages until the
            // content can scroll.
            if (!nestedScrollView.canScrollVertically(1) && loadedCount() >= (start + 1) * count) {
                loadMore();
            }
        });


    }


    /**
     * Advances the page index before fetching, so buildParams sends the next offset. checkParams
     * allows it only once the current page has arrived with rows, so an empty page ends paging.
     */
    private void loadMore() {
        if (checkParams()) {
            start = start + 1;
            getListData();
        }
    }

    /**
     * The map's "start" is a row offset, while the field start is a page index; for example, start
     * 3 with count 5 sends start 15 and count 5.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("start", start * count);
        map.put("count", count);
        return map;
    }

    private void getListData() {
        // Sends the request for the current title; results come back through the observer
        // registered in subcsribe, not as a return value.
        switch (titleStr) {
            case "重新处理":
                //重新处理列表
                mViewModel.getReHandleList(buildParams());
                break;
            case "下派":
                //下派列表
                mViewModel.getSuperiorFactionList(buildParams());
                break;
            case "核实":
                //核实列表
                mViewModel.getVerifyList(buildParams());
                break;
            case "核查":
                //核查列表
                mViewModel.getCheckList(buildParams());
                break;
            case "处理":

            case "待办案件":
                //处理列表
                mViewModel.getHandleList(buildParams());
                break;
            default:
                break;
        }
    }

    /**
     * Wired to backImg by the binding class; finishing the activity is the only action.
     */
    @OnClick({R.id.backImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Example: with start 1 and 8 rows loaded, 8 > 5, so the next page is allowed. Once page 2
     * comes back empty, 8 > 10 fails and paging stops.
     */
    private boolean checkParams() {
        return loadedCount() > start * count;
    }

    /**
     * Sums all three lists, but only the list for the current title ever grows, so this is that
     * list's length.
     */
    private int loadedCount() {
        return caseList.size() + verifyList.size() + handleList.size();
    }
}
