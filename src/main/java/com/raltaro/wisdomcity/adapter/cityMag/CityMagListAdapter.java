/*
 * Binds SSPBean items to the rows of a list that supports load-more, filling a title, a date and a
 * state tag from each item. The adapter also takes on the library's item click and child click
 * listener roles, though both handlers have empty bodies.
 */
package com.raltaro.wisdomcity.adapter.cityMag;

import android.view.View;
import android.widget.TextView;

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

public class CityMagListAdapter extends BaseMultiItemQuickAdapter<SSPBean, BaseViewHolder>
        implements LoadMoreModule, OnItemClickListener, OnItemChildClickListener {

    public CityMagListAdapter(List<SSPBean> data) {
        super(data);
        // Only item type 0 is registered, so the base adapter uses item_list_city_mag for rows
        // whose bean reports that type.
        addItemType(0, R.layout.item_list_city_mag);
    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SSPBean item) {
        // The base adapter calls this for each row it binds, and each setText call finds its view
        // by id in that row's layout.
        holder.setText(R.id.tvTitle, item.getTkTitle());
        holder.setText(R.id.tvDate, item.getCreDate());
        // The state value is shown as plain text in the tag view.
        holder.setText(R.id.tvTag, item.getTkState());
        TextView tvTag = holder.getView(R.id.tvTag);
    }
}
