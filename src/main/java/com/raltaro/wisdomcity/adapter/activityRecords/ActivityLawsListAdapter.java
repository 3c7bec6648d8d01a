/*
 * Binds each ActivityLawsEntity to item_list_laws, showing the rule name and file type; load-more
 * comes from LoadMoreModule. Type 0 is the only layout registered, so every entity has to report
 * item type 0 for BaseMultiItemQuickAdapter to find a layout for it.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityLawsEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** Rules and laws on event filings: the document's name and file type (a tap downloads it, see its screen). */
public class ActivityLawsListAdapter extends BaseMultiItemQuickAdapter<ActivityLawsEntity, BaseViewHolder> implements LoadMoreModule {
    private boolean showDelete;

    public ActivityLawsListAdapter(List<ActivityLawsEntity> data) {
        super(data);
        addItemType(0, R.layout.item_list_laws);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ActivityLawsEntity bean) {
        holder.setText(R.id.tvName, bean.getRuleName());
        holder.setText(R.id.tvType, bean.getFileType());
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }
}
