/*
 * Attaches tap and long-press listeners to a row's whole item view. Each event reports the
 * holder's adapter position at the moment it happens, not the position it had when created. Either
 * listener may be null, and that gesture is then ignored.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder 辅助类，实现ViewHolder中的点击和长按回调
 */
public class OnItemClickViewHolder extends RecyclerView.ViewHolder {
	
	public OnItemClickViewHolder(View itemView, final BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener, final BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
		super(itemView);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Read at tap time, so the position follows moves and removals. It can be
                // NO_POSITION (-1) while adapter updates are pending.
                int position = OnItemClickViewHolder.super.getAdapterPosition();

				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(v, position);
				}
			}
		});
		itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
                int position = OnItemClickViewHolder.super.getAdapterPosition();
				if (onLongItemClickListener != null) {
					onLongItemClickListener.onLongItemClick(v, position);
				}
				// The long press is consumed when a long-click listener handles it, so no normal
				// click follows.
				return onLongItemClickListener != null;
			}
		});
	}
}
