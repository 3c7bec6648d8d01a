/*
 * Abstract RecyclerView adapter base that stores optional item click and long-click callbacks for
 * subclasses. OnItemClickViewHolder takes these listeners and calls them with the clicked view and
 * its adapter position. Both listeners may stay null, and each setter only replaces the stored
 * reference.
 */
package com.raltaro.wisdomcity.adapter.service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener mOnItemClickListener;

    protected OnLongItemClickListener mOnLongItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnLongItemClickListener{
        void onLongItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces any earlier long-click callback; passing null turns off long-press handling in
     * OnItemClickViewHolder.
     */
    public void setOnLongItemClickLitener(OnLongItemClickListener onLongItemClickListener){
        this.mOnLongItemClickListener = onLongItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
