package com.garrenex.zhxl.videoplay.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paged list adapter: the data rows (view type 0) are followed by one load-more footer (view type
 * 1). When the list is scrolled to its last row while more pages exist, the OnLoadMoreListener is
 * asked once for the next page; setLoadMoreComplete allows the next request.
 */
public abstract class LoadMoreRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView.LayoutManager mLayoutManager;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mHasMore = false;
    private boolean mLoading = false;

    public LoadMoreRecyclerViewAdapter(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    protected abstract int getActualItemCount();

    @Override
    public int getItemCount() {
        return getActualItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getActualItemCount() ? 0 : 10000;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setLoadMoreComplete() {
        mLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public RecyclerView.OnScrollListener getOnRecyclerScrollChangeListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!(mLayoutManager instanceof LinearLayoutManager) || mLoading || !mHasMore) {
                    return;
                }
                int last = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                if (last >= getItemCount() - 1 && mOnLoadMoreListener != null) {
                    mLoading = true;
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        };
    }
}
