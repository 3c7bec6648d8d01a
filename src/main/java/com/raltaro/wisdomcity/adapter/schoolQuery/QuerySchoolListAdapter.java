/*
 * Lists TemporaryIdcardBean records in a RecyclerView with a two-line row, the bean's apply cause
 * as the title and its apply date as the description. The multi-item base adapter holds the list
 * given to the constructor, and LoadMoreModule lets it attach paged loading.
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

public class QuerySchoolListAdapter extends BaseMultiItemQuickAdapter<TemporaryIdcardBean, BaseViewHolder>implements LoadMoreModule , OnItemClickListener, OnItemChildClickListener {
    public QuerySchoolListAdapter(List<TemporaryIdcardBean> data) {
        super(data);

        // This is the sole layout registered, so items must report item type 0 to be drawn with
        // it.
        addItemType(0, R.layout.item_list_query_school);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TemporaryIdcardBean item) {
        holder.setText(R.id.tvTitle, item.getApplyCause());
        holder.setText(R.id.tvDes, item.getApplyDate());
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
