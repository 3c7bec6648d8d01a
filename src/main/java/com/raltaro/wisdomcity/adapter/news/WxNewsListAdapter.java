/*
 * Lists WxPageNews rows, and each row holds a nested vertical RecyclerView of its articles. For
 * each row, convert sets the time, installs a layout manager and a one-time divider, and creates a
 * fresh WxNewsListChildAdapter. It then marks each ContentBean with a type (2 for a lone article,
 * 0 for the first of several, 1 for the rest) so the child adapter picks the matching layout.
 * Tapping an article opens WebviewNavActivity with its URL. The recyclerView and adapter fields
 * hold only the most recently bound row.
 */
package com.raltaro.wisdomcity.adapter.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WxNewsListAdapter extends BaseQuickAdapter<WxPageNews, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {

    private RecyclerView recyclerView;
    private WxNewsListChildAdapter adapter;

    public WxNewsListAdapter() {
        super(R.layout.item_list_news_wx);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WxPageNews wxPageNews) {

        holder.setText(R.id.tvTime, wxPageNews.getMediaUpdateTime());

        // This field is overwritten on every bind, so it points at the last bound row's nested
        // list.
        recyclerView = holder.getView(R.id.recyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Recycled holders already carry the divider; add it only once
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerLine = new DividerItemDecoration(getContext(), mLayoutManager.getOrientation());
            Drawable drawableLine = ContextCompat.getDrawable(getContext(), R.drawable.divide_gray_one_min);
            dividerLine.setDrawable(drawableLine);
            recyclerView.addItemDecoration(dividerLine);
        }
        // A new layout manager on every bind replaces the one left over from the recycled row.
        recyclerView.setLayoutManager(mLayoutManager);

        // The child adapter is set before the content check below, so a row with null or empty
        // content shows an empty nested list.
        adapter = new WxNewsListChildAdapter();
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);


        if (wxPageNews.getContent() != null) {
            List<WxPageNews.ContentBean> childList = wxPageNews.getContent();
            if (childList != null && childList.size() > 0) {
                // A single article uses its own layout; otherwise the first is the header and the rest are rows
                for (int i = 0; i < childList.size(); i++) {
                    // For example, three articles get types 0, 1 and 1, and a single article gets
                    // type 2.
                    if (childList.size() == 1) {
                        childList.get(i).setType(2);
                    } else {
                        if (i == 0) {
                            childList.get(i).setType(0);
                        } else {
                            childList.get(i).setType(1);
                        }
                    }
                }

                // The types must be set before setList, because the child adapter picks each
                // layout from them.
                adapter.setList(childList);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        Intent startIntent = new Intent(getContext(), WebviewNavActivity.class);
                        // The position indexes this row's captured childList, so the URL belongs
                        // to the tapped article in the same row.
                        startIntent.putExtra("webUrl", childList.get(position).getUrl());
                        startIntent.putExtra("title", "新闻");
                        getContext().startActivity(startIntent);
                    }
                });

            }
        }


    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
