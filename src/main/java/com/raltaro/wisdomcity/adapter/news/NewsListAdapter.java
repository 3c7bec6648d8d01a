/*
 * Binds each WxPageNews to the item_list_news layout with load-more support. Each row shows the
 * update time and the thumbnail, title and digest of the first content entry only.
 */
package com.raltaro.wisdomcity.adapter.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.news.WxPageNews;

import org.jetbrains.annotations.NotNull;

public class NewsListAdapter extends BaseQuickAdapter<WxPageNews, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {

    public NewsListAdapter() {
        super(R.layout.item_list_news);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WxPageNews wxPageNews) {
        holder.setText(R.id.tvTime, wxPageNews.getMediaUpdateTime());
        // The content list must hold at least one entry, because every field shown comes from
        // get(0).
        Glide.with(getContext()).load(wxPageNews.getContent().get(0).getThumbUrl()).into((ImageView) holder.getView(R.id.ivLeft));
        holder.setText(R.id.tvTitle, wxPageNews.getContent().get(0).getTitle());
        holder.setText(R.id.tvContent, wxPageNews.getContent().get(0).getDigest());

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
