package com.garrenex.zhxl.videoplay.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid module's paged list adapter
 * ({@link com.caldedex.android.daliandong.common.LoadMoreRecyclerViewAdapter}) with this package's
 * item listeners, which its adapters hand to their view holders.
 */
public abstract class LoadMoreRecyclerViewAdapter extends com.caldedex.android.daliandong.common.LoadMoreRecyclerViewAdapter {
    public interface OnItemClickListener extends BaseRecyclerViewAdapter.OnItemClickListener {
    }

    public interface OnLongItemClickListener extends BaseRecyclerViewAdapter.OnLongItemClickListener {
    }

    /**
     * Subclasses hand these to their view holders.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnLongItemClickListener mOnLongItemClickListener;

    public LoadMoreRecyclerViewAdapter(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        // Wraps the base listener in this package's interface. Passing null clears it.
        mOnItemClickListener = onItemClickListener == null ? null : onItemClickListener::onItemClick;
    }
}
