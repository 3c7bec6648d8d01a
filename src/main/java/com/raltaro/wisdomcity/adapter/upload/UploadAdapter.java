/*
 * Binds AppBean items into the item_list_app_info layout, with a single layout for every row.
 */
package com.raltaro.wisdomcity.adapter.upload;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.AppBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UploadAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {


    public UploadAdapter() {
        super(R.layout.item_list_app_info);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, AppBean item) {

    }

    /**
     * The title and content texts are filled only in this payload overload. The two-argument
     * convert above leaves the row as inflated.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, AppBean item, @NotNull List<?> payloads) {
        baseViewHolder.setText(R.id.tvTitle, item.getDetailName());
        baseViewHolder.setText(R.id.tvContent, item.getRemark());
    }
}
