/*
 * Base adapter that only stores an optional click listener and an optional long-click listener for
 * subclasses to call with a view and position; nothing here ever invokes them. The recycle and
 * detach overrides only delegate to RecyclerView.Adapter, so they add no behaviour of their own.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both listeners stay null until their setter is called, so any subclass that fires them must
     * null-check first.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnLongItemClickListener mOnLongItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickLitener(OnLongItemClickListener onLongItemClickListener) {
        this.mOnLongItemClickListener = onLongItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int postion);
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
