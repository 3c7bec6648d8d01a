/*
 * Wires a row's click and long-click to adapter-level listeners, passing the row's current adapter
 * position; either listener may be null, in which case that gesture is ignored.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OnItemClickViewHolder extends RecyclerView.ViewHolder {

    public OnItemClickViewHolder(View itemView , BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener , BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener){
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it follows moved
                // items; during layout changes it can be RecyclerView.NO_POSITION (-1), and that
                // value is passed on unchecked.
                int position = getAdapterPosition();
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getAdapterPosition();
                if (onLongItemClickListener!=null){
                    onLongItemClickListener.onLongItemClick(v,position);
                }
                // The long press is consumed when a long-click listener handles it, so no normal
                // click follows.
                return onLongItemClickListener != null;
            }
        });
    }
}
