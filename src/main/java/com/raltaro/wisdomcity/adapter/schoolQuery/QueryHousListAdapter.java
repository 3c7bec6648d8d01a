/*
 * Shows TemporaryIdcardBean records as rows in a RecyclerView, using the multi-item base adapter
 * with one layout for item type 0 and copying the bean's apply cause and apply date into that
 * layout's text views. The list passed to the constructor becomes the adapter's data, and
 * LoadMoreModule lets the base adapter add paged loading.
 */
package com.raltaro.wisdomcity.adapter.schoolQuery;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QueryHousListAdapter extends BaseMultiItemQuickAdapter<TemporaryIdcardBean, BaseViewHolder>implements LoadMoreModule , OnItemClickListener, OnItemChildClickListener {
    public QueryHousListAdapter(List<TemporaryIdcardBean> data) {
        super(data);

        // Only type 0 is registered, so each bean is expected to report item type 0 for this
        // layout to be used.
        addItemType(0, R.layout.item_list_query_hous);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TemporaryIdcardBean item) {
        holder.setText(R.id.tvXiaoQu, item.getApplyCause());
        holder.setText(R.id.tvSchool, item.getApplyDate());
        holder.setText(R.id.tvLocation, item.getApplyDate());
        holder.setText(R.id.tvSchoolDes, item.getApplyDate());
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
