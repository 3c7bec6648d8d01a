package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltaro.wisdomcity.listener.OnItemLongClickListener;

/**
 * The photo grid of a detail screen: the same grid as {@link GridImageAdapter} (small picture =
 * the media's real path) without the remove mark; a long press hands the cell to a listener
 * (e.g. to drag it).
 */
public class MyGridImageAdapter extends GridImageAdapter {
    private OnItemLongClickListener itemLongClickListener;

    public interface onAddPicClickListener extends GridImageAdapter.onAddPicClickListener {
    }

    public MyGridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        super(context, addPicClickListener);
        deletable = false;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.itemLongClickListener = l;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The add cell has its own view type, so its holders never get this long-press listener.
        if (getItemViewType(position) == TYPE_PICTURE) {
            holder.itemView.setOnLongClickListener((View v) -> {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
                }
                // Consumes the long press even when no listener is set.
                return true;
            });
        }
    }
}
