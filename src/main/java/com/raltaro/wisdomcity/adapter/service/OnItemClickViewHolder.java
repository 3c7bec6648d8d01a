/*
 * Row view holder that forwards taps and long presses on its item view to listeners from
 * BaseRecyclerViewAdapter, passing the item view and the holder's current adapter position; either
 * listener may be null.
 */
package com.raltaro.wisdomcity.adapter.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OnItemClickViewHolder extends RecyclerView.ViewHolder {
    public OnItemClickViewHolder(final View itemView, final BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener,
                                 final BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the position reflects moves since binding; it can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed.
                int position = getAdapterPosition();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemView, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getAdapterPosition();

                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(itemView, position);
                }

                // The long press is consumed when a long-click listener handles it, so no normal
                // click follows.
                return onLongItemClickListener != null;
            }
        });
    }
}
