/*
 * RecyclerView adapter that shows data rows plus one trailing footer. It asks for more data when
 * scrolling stops with the footer fully in view. Loads fire only after the listener from
 * getOnScrollChangeListener is added to the RecyclerView, setHasMore(true) is called and an
 * OnLoadMoreListener is set. A load sets mLoading, which shows the footer text and blocks further
 * loads until stopLoadMore clears it.
 */
package com.garrenex.job.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<T> {
    public static final int ITEM_TYPE_ITEM = 0;
    public static final int ITEM_TYPE_FOOTER = 10000;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * True from the moment a load fires until stopLoadMore. It drives footer visibility and blocks
     * repeat loads.
     */
    private boolean mLoading;
    /**
     * Starts false, so nothing loads until setHasMore(true) is called.
     */
    private boolean mHasMore;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Must be the manager the RecyclerView uses, because the scroll check reads visible positions
     * from it.
     */
    private final RecyclerView.LayoutManager mLayoutManager;

    private OnScrollChangeListener mOnScrollChangeListener = new OnScrollChangeListener();

    /**
     * Data 与Item绑定
     */
    class VH extends RecyclerView.ViewHolder {
        /**
         * Data row holder. It inflates the AdapterItem's layout unattached, then runs bindViews
         * before setViews.
         */
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adapterItem) {
            super(LayoutInflater.from(parent.getContext()).inflate(adapterItem.getLayoutResId(), parent, false));
            mAdapterItem = adapterItem;
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }


    }

    class FooterVH extends RecyclerView.ViewHolder {
        @BindView(com.raltaro.zhps.R.id.tv_loadmore)
        TextView tvLoadmore;

        public FooterVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The text shows only while a load runs; otherwise it is GONE and takes no space.
         */
        public void updateFooter() {
            tvLoadmore.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }

    public LoadMoreAdapter(RecyclerView.LayoutManager layoutManager, @Nullable List datas) {
        // A null list becomes empty; any other list is kept by reference.
        mDatas = datas == null ? new ArrayList<>() : datas;
        mLayoutManager = layoutManager;

    }


    @Override
    public Object getItemType(T t) {
        // This adapter never calls getItemType itself.
        return -1;
    }

    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(@NonNull List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 data items give a count of 6, so position 5 is the footer and positions 0 to
        // 4 are rows. With no data, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM) {
            // createAdapterItem receives the int 0 here, not an item's type, so every data row is
            // built from the same call.
            return new VH(parent, createAdapterItem(viewType));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View loadmoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            return new FooterVH(loadmoreView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows get a click listener and data. The footer only refreshes its text visibility.
        if (holder instanceof LoadMoreAdapter.VH) {
            //自己简单实现一个点击事件
            ((VH) holder).itemView.setOnClickListener(v -> {
                // The listener is checked at click time; the position is fixed at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            ((VH) holder).mAdapterItem.handleData(mDatas.get(position), position);

        } else if (holder instanceof LoadMoreAdapter.FooterVH) {
            ((FooterVH) holder).updateFooter();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, present even when there is no data.
        return mDatas.size() + 1;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public OnScrollChangeListener getOnScrollChangeListener() {
        return mOnScrollChangeListener;
    }

    public void stopLoadMore() {
        mLoading = false;
        // Rebinds the footer to hide its text. The next idle stop at the bottom can then trigger
        // another load.
        notifyItemChanged(getItemCount() - 1);
    }

    public class OnScrollChangeListener extends RecyclerView.OnScrollListener {
        OnScrollChangeListener() {}

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.e("jdoe", " onScrollStateChanged : newState = " + newState);
            // Checks only when scrolling settles, more data exists, a listener is set and no load
            // is running.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isHasMore() && mOnLoadMoreListener != null && !mLoading) {
                boolean isBottom = false;
                int lastPosotion = 0;
                if (mLayoutManager instanceof LinearLayoutManager) {
                    // Bottom means the last fully visible position is the footer.
                    // GridLayoutManager, as a LinearLayoutManager subclass, also takes this
                    // branch. RecyclerView.NO_POSITION (-1) maps to a row type, so nothing loads.
                    int lastVisiblePosition = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
                    // When the footer is fully visible, it is also the last partly visible
                    // position, so this is the footer position refreshed below.
                    lastPosotion = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();

                    Log.e("jdoe", " onScrollStateChanged : lastVisiblePosition = " + lastVisiblePosition);
                    Log.e("jdoe", " onScrollStateChanged : lastPosotion = " + lastPosotion);
                    Log.e("jdoe", " onScrollStateChanged : getItemViewType(lastVisiblePosition) = " + getItemViewType(lastVisiblePosition));

                    isBottom = ITEM_TYPE_FOOTER == getItemViewType(lastVisiblePosition);
                } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                    // There is one last fully visible position per span. The list is at the bottom
                    // if any of them is the footer.
                    int[] last = ((StaggeredGridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPositions(null);
                    for (int i : last) {
                        if (getItemViewType(i) == ITEM_TYPE_FOOTER) {
                            isBottom = true;
                            lastPosotion = i;
                            break;
                        }
                    }
                }
                // mLoading is set before the footer is rebound so the footer shows its text. The
                // listener is called last and must eventually lead to stopLoadMore.
                if (isBottom) {
                    mLoading = true;
                    notifyItemChanged(lastPosotion);
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        }
    }


    //item点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called once per trigger. No further call comes until stopLoadMore clears mLoading.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
