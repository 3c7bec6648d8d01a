/*
 * Adds one trailing footer row to a list adapter, plus a scroll listener that asks for the next
 * page. Subclasses give the real row count, and getItemCount and getItemViewType add the footer
 * after it. The listener from getOnRecyclerScrollChangeListener must be added to the RecyclerView.
 * The caller then reports the end of each load through setLoadMoreComplete and whether more pages
 * exist through setHasMore.
 */
package com.caldedex.android.daliandong.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a footer row (view type 10000) that asks for the next page when the list is
 * scrolled to its end while more pages are to come.
 */
public abstract class LoadMoreRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 10000;

    private final RecyclerView.LayoutManager layoutManager;
    private boolean hasMore = true;
    /**
     * Set when a load is requested and cleared only by setLoadMoreComplete, so scrolling cannot
     * request another page while one is pending.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreRecyclerViewAdapter(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected abstract int getActualItemCount();

    @Override
    public int getItemCount() {
        // The footer is counted even when hasMore is false: with 10 real rows the count is 11 and
        // the footer sits at position 10.
        return getActualItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getActualItemCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Refreshes every row, footer included, after the flag changes.
        notifyDataSetChanged();
    }

    public void setLoadMoreComplete() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public RecyclerView.OnScrollListener getOnRecyclerScrollChangeListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int last = RecyclerView.NO_POSITION;
                if (layoutManager instanceof GridLayoutManager) {
                    last = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // Fires only on a downward scroll with more pages, no load pending and a listener
                // set, once the footer is visible: with 10 rows, last must reach 10.
                if (dy > 0 && hasMore && !loading && last >= getItemCount() - 1 && onLoadMoreListener != null) {
                    loading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        };
    }
}
