/*
 * Lists menu entries of type MoreMenuBean.AddListBean as horizontal menu items. Each item shows
 * the entry's name and an icon that Picasso downloads from the entry's icon URL.
 */
package com.raltaro.wisdomcity.adapter.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchMenuListAdapter extends BaseMultiItemQuickAdapter<MoreMenuBean.AddListBean, BaseViewHolder>implements LoadMoreModule , OnItemClickListener {
    public SearchMenuListAdapter(List<MoreMenuBean.AddListBean> data) {
        super(data);

        // Type 0 is the only registered layout, so entries must report item type 0.
        addItemType(0, R.layout.item_menu_hor);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MoreMenuBean.AddListBean item) {
        holder.setText(R.id.tvNavTitle,item.getMuName());
        // Picasso loads the image asynchronously and ties the request to the ImageView, so a
        // recycled view switches to the newest URL instead of keeping a stale icon.
        Picasso.get()
                .load(item.getIconUrl())
                .into((ImageView) holder.getView(R.id.ivNavImage));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
