/*
 * Backs a RecyclerView list of SSPBean rows that can load more pages. Item type 0 maps to the
 * item_list_ssp layout, and the class implements the library's item-click and child-click listener
 * interfaces itself.
 */
package com.raltaro.wisdomcity.adapter.ssp;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyReserveListAdapter extends BaseMultiItemQuickAdapter<SSPBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener, OnItemChildClickListener {


    /**
     * The given list becomes the adapter's data. Only type 0 gets a layout here, so every SSPBean
     * shown must report item type 0.
     */
    public MyReserveListAdapter(List<SSPBean> data) {
        super(data);
        addItemType(0, R.layout.item_list_ssp);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SSPBean item) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

    }
}
