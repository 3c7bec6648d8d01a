/*
 * Binds each BannerBean notice into one row of the item_notice layout, filling the title, body
 * text and publish date text views; implementing LoadMoreModule lets the base adapter attach paged
 * loading.
 */
package com.raltaro.wisdomcity.adapter.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.banner.BannerBean;

import org.jetbrains.annotations.NotNull;

public class NoticeAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder>implements LoadMoreModule {
    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BannerBean item) {
        // Each setText overwrites what the recycled holder showed for an earlier row, so every
        // text field is set on every bind.
        helper.setText(R.id.tvTitle,item.getNeTitle());
        helper.setText(R.id.tvContent,item.getNeText());
        helper.setText(R.id.tvTime,item.getPubDate());

        ImageView ivNew = helper.getView(R.id.ivNew);
        ImageView ivHead = helper.getView(R.id.ivHead);
    }
}
