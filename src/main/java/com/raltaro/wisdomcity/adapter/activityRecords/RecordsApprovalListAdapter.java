/*
 * Binds each event filing to one row of a multi-item adapter that has a single layout, registered
 * as type 0. Each row shows the event name, the organiser, the date span and a state tag whose
 * look comes from ActivityRecordsListAdapter.showState. The load-more module lets the list grow
 * page by page.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** Event filings to review (police side): name, organiser, dates, state tag. */
public class RecordsApprovalListAdapter extends BaseMultiItemQuickAdapter<ActivityRecordsBean, BaseViewHolder> implements LoadMoreModule {

    public RecordsApprovalListAdapter(List<ActivityRecordsBean> data) {
        super(data);
        // This is the only layout registered, so a bean's item type must be 0 for its row to have
        // a layout.
        addItemType(0, R.layout.item_list_records_approval);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ActivityRecordsBean bean) {
        holder.setText(R.id.tvContent, bean.getEventName());
        holder.setText(R.id.tvOrg, bean.getHostOrgName());
        // The row reads "start 至 end", built by plain string concatenation, so a null date appears
        // as the text "null".
        holder.setText(R.id.tvDate, bean.getStartDate() + " 至 " + bean.getEndDate());
        ActivityRecordsListAdapter.showState(holder.getView(R.id.tvTag), bean.getState());
    }
}
