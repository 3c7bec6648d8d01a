/*
 * Shows a strip of cameras, each with the same video icon and the camera's name. The name is
 * tinted red when the camera's CODE is among the playing codes passed to setData, and grey
 * otherwise. setData replaces both lists and redraws the whole strip. Item clicks go through the
 * base adapter's mOnItemClickListener, which each view holder receives.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewing-history strip of VideoPlayFragment: one cell a camera; the cameras playing in a pane
 * right now (their codes in playingIds) are shown in red, the others grey.
 */
public class ImageGrid1Adapter extends BaseRecyclerViewAdapter {
    private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
    private List<String> playingIds = new ArrayList<>();
    private Context context;

    public ImageGrid1Adapter(Context context) {
        this.context = context;
    }

    /**
     * The contents are copied into the adapter's own lists, so later changes to the caller's lists
     * do not show until setData is called again; neither argument may be null, since addAll would
     * throw.
     */
    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> mlist, List<String> playing) {
        list.clear();
        list.addAll(mlist);
        playingIds.clear();
        playingIds.addAll(playing);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item111, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Appending "" turns a null name into the text "null" rather than throwing.
        myViewHolder.mTv.setText(list.get(position).getNAME() + "");
        myViewHolder.mIv.setImageResource(R.drawable.ic_item_video);
        // Both colours are set on every bind because view holders are reused, and a recycled red
        // row must turn grey again.
        if (playingIds.contains(list.get(position).getCODE())) {
            myViewHolder.mTv.setTextColor(Color.parseColor("#CB3C3C"));
        } else {
            myViewHolder.mTv.setTextColor(Color.parseColor("#888888"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        ImageView mIv;
        TextView mTv;

        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener, null);
            mIv = view.findViewById(R.id.iv11);
            mTv = view.findViewById(R.id.tv11);
        }
    }
}
