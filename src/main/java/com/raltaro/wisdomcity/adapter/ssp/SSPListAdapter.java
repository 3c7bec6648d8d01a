/*
 * Fills each item_list_ssp row from an SSPBean: content, address and creation date as text, and
 * the thumbnail loaded with Glide. It also styles a status tag by matching the item's tkState
 * against three STATE constants, picking the tag's label, text colour and background from that
 * match. The list supports load-more, and the adapter registers itself as the item-click listener
 * type.
 */
package com.raltaro.wisdomcity.adapter.ssp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SSPListAdapter extends BaseMultiItemQuickAdapter<SSPBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {


    public SSPListAdapter(List<SSPBean> data) {
        super(data);
        addItemType(0, R.layout.item_list_ssp);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SSPBean item) {

        baseViewHolder.setText(R.id.tvContent, item.getTkContent());
        baseViewHolder.setText(R.id.tvAddress, item.getSspAddr());
        baseViewHolder.setText(R.id.tvDate, item.getCreDate());
        // Glide loads the minFilePath URL or path into the row's iv image, using the adapter's
        // context.
        Glide.with(getContext()).load(item.getMinFilePath()).into((ImageView) baseViewHolder.getView(R.id.iv));
        TextView tvTag = baseViewHolder.getView(R.id.tvTag);
        // The constant is on the left of equals, so a null tkState falls through without an
        // exception. If the state matches none of the three constants, the tag is not touched at
        // all and keeps whatever the recycled view last showed.
        if (STATE.STATE_N.equals(item.getTkState())) {
            tvTag.setText("未处理");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_n));
            tvTag.setBackground(getContext().getResources().getDrawable(R.drawable.bg_state_n));
            // Padding is set after setBackground because a new background drawable can replace the
            // view's padding with its own. The values are raw pixels, not dp.
            tvTag.setPadding(6, 4, 6, 4);
        } else if (STATE.STATE_C.equals(item.getTkState())) {
            tvTag.setText("进行中");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_c));
            tvTag.setBackground(getContext().getResources().getDrawable(R.drawable.bg_state_c));
            tvTag.setPadding(6, 4, 6, 4);
        } else if (STATE.STATE_F.equals(item.getTkState())) {
            tvTag.setText("已完成");
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color_state_f));
            tvTag.setBackground(getContext().getResources().getDrawable(R.drawable.bg_state_f));
            tvTag.setPadding(6, 4, 6, 4);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

    }
}
