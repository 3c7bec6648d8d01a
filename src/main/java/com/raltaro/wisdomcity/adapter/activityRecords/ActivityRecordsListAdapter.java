/*
 * Binds each ActivityRecordsBean to item_list_activity_records: the event name, a "start 至 end"
 * date range, and a state tag worded and coloured by showState. The row's delete button appears
 * only when showDelete is on and the state is STATE_C. Taps on it go to the adapter's child-click
 * listener, and setShowDelete rebinds every row so the button appears or hides at once.
 */
package com.raltaro.wisdomcity.adapter.activityRecords;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * My event filings: name, dates, state tag; the delete button (child view rlDelete) shows on
 * filings still waiting for review when showDelete is on.
 */
public class ActivityRecordsListAdapter extends BaseMultiItemQuickAdapter<ActivityRecordsBean, BaseViewHolder> implements LoadMoreModule {
    private boolean showDelete;

    public ActivityRecordsListAdapter(List<ActivityRecordsBean> data) {
        super(data);
        addItemType(0, R.layout.item_list_activity_records);
        // Registers rlDelete so its taps reach the child-click listener rather than the item
        // click.
        addChildClickViewIds(R.id.rlDelete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ActivityRecordsBean bean) {
        holder.setText(R.id.tvContent, bean.getEventName());
        // A null date shows as the text "null", since the dates are joined by string
        // concatenation.
        holder.setText(R.id.tvDate, bean.getStartDate() + " 至 " + bean.getEndDate());
        showState(holder.getView(R.id.tvTag), bean.getState());
        // Visibility is set on every bind because rows are recycled; GONE rather than INVISIBLE so
        // the hidden button takes no space.
        holder.getView(R.id.rlDelete).setVisibility(showDelete && STATE.STATE_C.equals(bean.getState()) ? View.VISIBLE : View.GONE);
    }

    /** The state words and colours of the filing screens. */
    static void showState(TextView tag, String state) {
        // An unknown or null state keeps empty text and yellow. Calling equals on the constants
        // means a null state does not throw.
        int color = R.color.color_state_yellow;
        String text = "";
        if (STATE.STATE_B.equals(state)) {
            text = "已驳回";
            color = R.color.color_state_red;
        } else if (STATE.STATE_C.equals(state)) {
            text = "待审核";
        } else if (STATE.STATE_E.equals(state)) {
            text = "已接收";
            color = R.color.color_state_green;
        } else if (STATE.STATE_R.equals(state)) {
            text = "不予安全许可";
            color = R.color.color_state_red;
        } else if (STATE.STATE_F.equals(state)) {
            text = "予以安全许可";
            color = R.color.color_state_green;
        }
        tag.setText(text);
        tag.setTextColor(tag.getResources().getColor(color));
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // notifyDataSetChanged rebinds all rows, which is what re-evaluates the delete button
        // visibility in convert.
        notifyDataSetChanged();
    }
}
