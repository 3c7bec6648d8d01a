/*
 * Shows a paged list of temporarily stored cases and lets the user open or delete entries. Pages
 * of `count` rows are requested through `TempStoreListViewModel`. Each non-empty page arrives on a
 * LiveData and is appended to `tempCaseList`, which then feeds the adapter. Scrolling the outer
 * `NestedScrollView` to its exact bottom requests the next page. A confirmed delete goes through
 * the view model, and a successful delete clears the rows and reloads from page 0. Tapping a row
 * opens `SelfHandleDetailTileActivity` with that row passed as a serializable extra.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.CaseTempListItem;
import com.caldedex.android.daliandong.functions.cases.casesdetail.SelfHandleDetailTileActivity;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.raltaro.zhps.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:暂存列表
 */
public class TempStoreListTileActivity extends CasesBaseTileActivity<TempStoreListViewModel> {
    @BindView(R.id.caseRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    /**
     * Page size, sent as "count" and used to turn the page index into an item offset.
     */
    private int count = 10;
    /**
     * Zero-based page index; `loadMore` increments it and a successful delete resets it to 0.
     */
    private int start = 0;
    private CommAdapter<TempListBean.PagerBean.ResultBean> commAdapter;
    /**
     * Rows from every page loaded so far, in arrival order; the adapter is handed this same list
     * after each append.
     */
    private List<TempListBean.PagerBean.ResultBean> tempCaseList = new ArrayList<>();

    ///////////////////////////////////////////////////////////////////////////
    // Func
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected Class getViewModelClazz() {
        return TempStoreListViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return com.caldedex.android.daliandong.R.layout.activity_case_list;
    }

    @Override
    protected void initView() {
        ScreenUtil.showNavigationBar(getWindow());
        // Binding must come before `setupRevyclerView`, which uses the bound `recyclerView` and
        // `nestedScrollView` fields.
        ButterKnife.bind(this);
        setTitleText("暂存列表");
        setupRevyclerView();
        subscribe();
        // First request goes out with start 0 and count 10, so offset 0.
        mViewModel.getTempStoreList(buildParams());
        // On a true result the local rows are cleared and page 0 is fetched again, so offsets
        // restart and the deleted entry drops out; on false only a toast is shown.
        mViewModel.getTempDeleteLiveData().observe(this, aBoolean -> {
            if (aBoolean){
                ToastUtils.showLong("删除成功");
                //从第一页重新加载
                start = 0;
                tempCaseList.clear();
                mViewModel.getTempStoreList(buildParams());
            }else {
                ToastUtils.showLong("删除失败，请稍后重试");
            }
        });
    }

    private void subscribe() {
        mViewModel.getCaseListBeanLiveData().observe(this, new Observer<TempListBean>() {
            @Override
            public void onChanged(@Nullable TempListBean tempListBean) {
                // A non-empty page is appended. An empty page at index 0 means there are no
                // entries, so the blank layout replaces the list. An empty later page only toasts,
                // and `start` keeps its incremented value.
                if (tempListBean.getPager().getResult().size() != 0) {
                    Log.e("tester", " size : " + tempListBean.getPager().getResult().size());
                    //加载数据
                    tempCaseList.addAll(tempListBean.getPager().getResult());
                    commAdapter.setData(tempCaseList);
                    recyclerView.setVisibility(View.VISIBLE);
                    blankLayout.setVisibility(View.GONE);
                } else {
                    //暂无数据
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
    }

    private void setupRevyclerView() {
        // Adapter starts with null data; every row item wires its delete button to
        // `deleteWithIndex` with that row's position.
        commAdapter = new CommAdapter<TempListBean.PagerBean.ResultBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                CaseTempListItem item = new CaseTempListItem();
                item.setmDeleteClickListener((view, position) -> deleteWithIndex(position));
                return item;
            }
        };
        commAdapter.setmOnItemClickListener((view, position) -> {
            Intent intent = new Intent(TempStoreListTileActivity.this, SelfHandleDetailTileActivity.class);
            // The row is cast to `Serializable` for the "tempData" extra; if the bean were not
            // serializable this cast would throw `ClassCastException`.
            intent.putExtra("tempData", (Serializable) commAdapter.getData().get(position));
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commAdapter);
        recyclerView.setHasFixedSize(true);
        // With inner nested scrolling off, the outer `NestedScrollView` scrolls the whole content,
        // and its scroll offset drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom is reached when `scrollY` equals content height minus viewport height; for
            // example, 3000 - 1800 gives 1200. Only exact equality triggers a load.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // `checkParams` returns true unconditionally, so every bottom hit advances the page and
        // requests it.
        if (checkParams()) {
            start++;
            mViewModel.getTempStoreList(buildParams());
        }
    }

    private boolean checkParams() {
        return true;
    }

    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // Item offset, not page number: for example, page 2 with count 10 sends start 20.
        params.put("start", start * count);
        params.put("count", count);
        return params;
    }

    private void deleteWithIndex(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TempStoreListTileActivity.this);
        builder.setTitle("提示");
        builder.setMessage("是否删除该暂存?");
        //正面按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The id is looked up from the adapter's current data at confirmation time, using
                // the position captured when the delete button was pressed.
                mViewModel.deleteTemp(commAdapter.getData().get(position).getId());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @OnClick(R.id.backImg)
    public void onClick(View view) {
        if (view.getId() == com.caldedex.android.daliandong.R.id.backImg) {
            finish();
        }
    }
}
