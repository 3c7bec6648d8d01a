/*
 * Renders the articles of one news row, choosing a layout per article type. Type numbers 0, 1 and
 * 2, which the outer news adapter assigns through setType, are registered here against three
 * layouts. The convert method switches on the holder's view type. Types 0 and 2 load the thumbnail
 * into ivHead through GlideUtil.GlideWithPlaceHolder, and type 1 loads it into ivRight with plain
 * Glide. Each type also sets its title text.
 */
package com.raltaro.wisdomcity.adapter.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class WxNewsListChildAdapter extends BaseMultiItemQuickAdapter<WxPageNews.ContentBean, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {


    public WxNewsListChildAdapter() {
        // Each registered number must match a value set by the outer adapter; these three are 0, 1
        // and 2.
        addItemType(0, R.layout.item_list_news_wx_child);
        addItemType(1, R.layout.item_list_news_wx_child_2);
        addItemType(2, R.layout.item_list_news_wx_child_one);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WxPageNews.ContentBean contentBean) {
        // Each case touches only the view ids that exist in its own layout, so the branch must
        // follow the view type.
        switch (holder.getItemViewType()) {
            case 0:
                GlideUtil.GlideWithPlaceHolder(getContext(), contentBean.getThumbUrl()).into((ImageView) holder.getView(R.id.ivHead));
                holder.setText(R.id.tvTitle, contentBean.getTitle());
                break;
            case 1:
                // Only type 1 cells use plain Glide and ivRight, matching the right-hand thumbnail
                // in item_list_news_wx_child_2.
                Glide.with(getContext()).load(contentBean.getThumbUrl()).into((ImageView) holder.getView(R.id.ivRight));
                holder.setText(R.id.tvTitle, contentBean.getTitle());
                break;
            case 2:
                GlideUtil.GlideWithPlaceHolder(getContext(), contentBean.getThumbUrl()).into((ImageView) holder.getView(R.id.ivHead));
                holder.setText(R.id.tvTitle, contentBean.getTitle());
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
