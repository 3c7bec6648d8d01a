/*
 * Shows a list of image URLs, one image per item, using the image_list_item layout. setData copies
 * the strings into the adapter's own list. Each row holder gets the current click listener when it
 * is created, and its image view is bound through ButterKnife.
 */
package com.garrenex.law.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.law.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseRecyclerViewAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * The contents are replaced without notifying the view, so a notify call is needed afterwards.
     * A null argument throws in addAll.
     */
    public void setData(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
        return new MyViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null or empty entry shows the default image and skips loading.
        if (TextUtils.isEmpty(list.get(position))) {
            myViewHolder.mIv.setImageResource(R.drawable.aio_image_default_round);
        } else {
            // NO_CACHE makes Picasso skip the disk cache, so every bind fetches from the network
            // again. Images are resized to 200x200 and center-cropped, with the default image
            // shown while loading and on error.
            Picasso.get().load(list.get(position))
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round)
                    .into(myViewHolder.mIv);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.iv)
        ImageView mIv;

        public MyViewHolder(View v, OnItemClickListener itemClickListener) {
            super(v, itemClickListener, null);
            // The bind runs after the super constructor, so mIv is set before onBindViewHolder
            // uses it.
            ButterKnife.bind(this, v);
        }
    }
}
