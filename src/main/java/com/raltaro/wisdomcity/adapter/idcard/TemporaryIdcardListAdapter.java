/*
 * Lists temporary ID card applications using a single registered layout. Each row shows the
 * application cause and date, plus a status tag whose text and colour depend on the state
 * constant. The same state decides whether the delete and pay buttons are visible. The delete
 * button can only appear for STATE_C while showDelete is on, and the pay button only for STATE_E
 * while showPay is on; every other state hides both. Taps on those two buttons are registered as
 * child clicks, so the host's item-child click listener receives them along with the row position.
 * The two flag setters redraw every row so visibility follows the new flags.
 */
package com.raltaro.wisdomcity.adapter.idcard;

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
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * describe: TemporaryIdcardAdapter
 * 临时身份证办理
 * category: adapter
 */
public class TemporaryIdcardListAdapter extends BaseMultiItemQuickAdapter<TemporaryIdcardBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener, OnItemChildClickListener {

    /**
     * This flag is only honoured for rows in STATE_C.
     */
    private boolean showDelete;
    /**
     * This flag is only honoured for rows in STATE_E.
     */
    private boolean showPay;

    public TemporaryIdcardListAdapter(List<TemporaryIdcardBean> data) {
        super(data);
        // Only item type 0 is mapped to a layout, so every bean must report item type 0 for its
        // row to use this layout.
        addItemType(0, R.layout.item_list_temporary_idcard);
        // Registering these ids makes taps on the delete and pay areas go to the item-child click
        // listener rather than the whole-row click.
        addChildClickViewIds(R.id.rlDelete);
        addChildClickViewIds(R.id.rlPay);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TemporaryIdcardBean bean) {
        holder.setText(R.id.tvContent, bean.getApplyCause());
        holder.setText(R.id.tvDate, bean.getApplyDate());
        TextView textView = holder.getView(R.id.tvTag);
        // The branches compare the bean's state against five constants. A state that matches none
        // of them leaves the tag's text and colour as they were from whatever row last used this
        // recycled holder.
        if (STATE.STATE_B.equals(bean.getState())) {//已退回
            textView.setText("已退回");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_state_red));
        } else if (STATE.STATE_C.equals(bean.getState())) {//待审核
            textView.setText("待审核");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_state_yellow));
        } else if (STATE.STATE_F.equals(bean.getState())) {//已完成
            textView.setText("已完成");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_state_cyan));
        } else if (STATE.STATE_E.equals(bean.getState())) {//已接收
            textView.setText("已接收");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_state_green));
        } else if (STATE.STATE_W.equals(bean.getState())) {//已制证
            textView.setText("已制证");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_state_blue));
        }
        // Here is a worked case: with showDelete true and showPay false, a STATE_C row shows
        // delete and hides pay, and a STATE_E row hides both. An unmatched state again leaves both
        // buttons as the recycled holder had them.
        if (STATE.STATE_B.equals(bean.getState())) {//已退回 隐藏
            holder.getView(R.id.rlPay).setVisibility(View.GONE);
            holder.getView(R.id.rlDelete).setVisibility(View.GONE);
        } else if (STATE.STATE_C.equals(bean.getState())) {//待审核
            // The flag is read at bind time, which is why setShowDelete must rebind the rows.
            if (isShowDelete()) { //显示
                holder.getView(R.id.rlDelete).setVisibility(View.VISIBLE);
            } else {  //隐藏
                holder.getView(R.id.rlDelete).setVisibility(View.GONE);
            }
            holder.getView(R.id.rlPay).setVisibility(View.GONE);
        } else if (STATE.STATE_F.equals(bean.getState())) {//已完成 隐藏
            holder.getView(R.id.rlPay).setVisibility(View.GONE);
            holder.getView(R.id.rlDelete).setVisibility(View.GONE);
        } else if (STATE.STATE_E.equals(bean.getState())) {//已接收
            // As with delete, showPay is checked during each bind; only STATE_E rows react to it.
            if (isShowPay()) { //显示
                holder.getView(R.id.rlPay).setVisibility(View.VISIBLE);
            } else {  //隐藏
                holder.getView(R.id.rlPay).setVisibility(View.GONE);
            }
            holder.getView(R.id.rlDelete).setVisibility(View.GONE);
        } else if (STATE.STATE_W.equals(bean.getState())) {//已制证 隐藏
            holder.getView(R.id.rlPay).setVisibility(View.GONE);
            holder.getView(R.id.rlDelete).setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // Rebinding every row makes convert re-apply the delete visibility. Without it, rows
        // already on screen would keep their old button state until they were scrolled and
        // rebound.
        notifyDataSetChanged();
    }

    public boolean isShowPay() {
        return showPay;
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
        // This triggers the same full rebind as setShowDelete, so pay buttons on visible STATE_E
        // rows update immediately.
        notifyDataSetChanged();
    }
}
