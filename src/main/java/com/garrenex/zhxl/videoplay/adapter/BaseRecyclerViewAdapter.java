/*
 * Base adapter that holds optional click and long-click listeners for subclasses to hand to their
 * view holders. It fixes the view-holder type to plain RecyclerView.ViewHolder, so subclasses cast
 * to their own holder in onBindViewHolder. The recycle and detach overrides only delegate to
 * RecyclerView's defaults.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 单击
     */
    protected OnItemClickListener mOnItemClickListener;
    /**
     * 长按
     */
    protected OnLongItemClickListener mOnLongItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickLitener(OnLongItemClickListener onLongItemClickLitener) {
        this.mOnLongItemClickListener = onLongItemClickLitener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int pos);
    }

    public interface OnLongItemClickListener{
        void onLongItemClick(View v, int pos);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

}
