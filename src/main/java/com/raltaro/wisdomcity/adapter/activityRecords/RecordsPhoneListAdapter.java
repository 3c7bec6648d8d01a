/*
 * Lists each police station's organisation name and phone number in one row layout, with the
 * load-more module used for paging.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** The police stations' phone book: station and phone number (a tap dials, see its screen). */
public class RecordsPhoneListAdapter extends BaseQuickAdapter<PoliceEntity, BaseViewHolder> implements LoadMoreModule {
    private boolean showDelete;

    public RecordsPhoneListAdapter(List<PoliceEntity> data) {
        // Every row uses this single layout, and the base adapter keeps the given list as its
        // data.
        super(R.layout.item_list_records_phone, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PoliceEntity bean) {
        holder.setText(R.id.tvName, bean.getOrgName());
        holder.setText(R.id.tvPhone, bean.getPhone());
    }

    /**
     * Stores the flag and rebinds every visible row through notifyDataSetChanged.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }
}
