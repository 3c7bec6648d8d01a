/*
 * Adapts a list of T to a RecyclerView and adds one footer row after the data to show a loading
 * text. Data rows hand their layout and binding to an AdapterItem, and the footer is bound from
 * mLoading. The caller must add the scroll listener from getOnScrollChangeListener to the
 * RecyclerView. When scrolling stops with the footer fully visible, more data is flagged, a
 * listener is set and nothing is loading, the listener sets mLoading, refreshes the footer and
 * calls onLoadMore. The caller ends that cycle with stopLoadMore.
 */
package com.garrenex.person.adapter;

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

import com.garrenex.person.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<T> {
    public static final int ITEM_TYPE_ITEM = 0;// 普通条目
    public static final int ITEM_TYPE_FOOTER = 10000; // 脚部
    /**
     * The scroll listener queries this manager, not the RecyclerView, so it must be the manager
     * the RecyclerView uses for the footer check to see real positions.
     */
    private final RecyclerView.LayoutManager mLayoutManager; // 布局管理器

    protected List<T> mDatas;// 数据源
    /**
     * Changed only through setHasMore. setData leaves it as it is.
     */
    private boolean mHasMore;// 是否有更多
    /**
     * True from the moment a load is triggered until stopLoadMore. It blocks further triggers and
     * makes the footer text visible.
     */
    private boolean mLoading;// 底部加载更多提示
    private OnLoadMoreListener mOnLoadMoreListener;// 加载监听
    private OnItemClickListener mOnItemClickListener;// 点击监听
    private OnScrollChangeListener mOnScrollChangeListener = new OnScrollChangeListener();


    public LoadMoreAdapter(RecyclerView.LayoutManager layoutManager, @Nullable List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.mLayoutManager = layoutManager;
    }

    /**
     * 获取数据条目类型
     */
    @Override
    public Object getItemType(T model) {
        return -1;
    }

    @Override
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(@NonNull List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position because getItemCount adds one. For example, 10
        // data rows give a count of 11 and put the footer at position 10. getItemType is not
        // consulted here, so all data rows share one view type.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM) {
            // createAdapterItem receives the int ITEM_TYPE_ITEM, not a value from getItemType.
            return new VH(parent, createAdapterItem(viewType)); // 创建ViewHolder对象
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loadmore, parent, false);
            return new FooterVH(rootView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LoadMoreAdapter.VH) {
            VH vh = (VH) holder;
            // 绑定操作触发
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position); // 回调监听
                }
            });
            // Only data rows reach here, so position is below mDatas.size(). The click lambda
            // keeps the position from this bind.
            vh.mAdapterItem.handleData(mDatas.get(position), position);// 数据
        } else if (holder instanceof LoadMoreAdapter.FooterVH) {
            FooterVH vh = (FooterVH) holder;
            vh.updateFooter();// 更新加载状态
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still yields one row.
        return mDatas.size() + 1;
    }

    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public OnScrollChangeListener getOnScrollChangeListener() {
        return mOnScrollChangeListener;
    }

    public void stopLoadMore() {
        mLoading = false;
        // Rebinds the footer so updateFooter hides the loading text.
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Item条目点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 加载更多接口回调
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 条目的ViewHolder实现类
     */
    class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adapterItem) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(adapterItem.getLayoutResId(), parent, false));
            this.mAdapterItem = adapterItem;

            // 绑定item view 控件数据
            this.mAdapterItem.bindViews(itemView);
            // 设置item 初始方法
            this.mAdapterItem.setViews();
        }
    }

    /**
     * 更多加载的ViewHolder实现类
     */
    class FooterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public FooterVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateFooter() {
            // GONE hides the text so it takes no space while no load is running.
            tvLoadmore.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 刷新监听
     */
    public class OnScrollChangeListener extends RecyclerView.OnScrollListener {
        OnScrollChangeListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            /*
               RecyclerView.SCROLL_STATE_IDLE（空闲状态）
               RecyclerView.SCROLL_STATE_DRAGGING（拖动状态）
               RecyclerView.SCROLL_STATE_SETTLING（滚动到某个位置中间状态）
             */
            Log.e("mating", " onScrollStateChanged : newState = " + newState);
            // Checking mLoading here keeps a second idle event from calling onLoadMore again
            // before stopLoadMore.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && isHasMore()
                    && mOnLoadMoreListener != null
                    && !mLoading) { // 停止滚动后，还有数据，于是加载更多

                boolean isVisibleLastItem = false;
                int lastPosition = 0;
                // 分别处理不同的 Layout
                if (mLayoutManager instanceof LinearLayoutManager) { // 线性布局
                    // 获得最后完全可见条目的索引
                    int lastVisiblePosition = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
                    lastPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    Log.e("mating", " onScrollStateChanged : lastVisiblePosition = " + lastVisiblePosition);
                    Log.e("mating", " onScrollStateChanged : lastPosotion = " + lastPosition);
                    // If no row is fully visible, the position is RecyclerView.NO_POSITION (-1).
                    // That never equals getItemCount() - 1, so it counts as a data row and nothing
                    // loads.
                    int itemViewType = getItemViewType(lastVisiblePosition);
                    Log.e("mating", " onScrollStateChanged : getItemViewType(lastVisiblePosition) = " + itemViewType);
                    if (ITEM_TYPE_FOOTER == itemViewType) { // 判断条目是否是脚部
                        isVisibleLastItem = true;
                    }
                } else if (mLayoutManager instanceof StaggeredGridLayoutManager) { // 流式布局
                    // A staggered grid reports one last fully visible position per span. The
                    // footer counts as visible if any span reports it.
                    for (int pos : ((StaggeredGridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPositions(null)) {
                        if (getItemViewType(pos) == ITEM_TYPE_FOOTER) {
                            isVisibleLastItem = true;
                            lastPosition = pos;
                            break;
                        }
                    }
                }

                if (isVisibleLastItem) {
                    mLoading = true;
                    // In the linear case lastPosition is the last partly visible row. Here that is
                    // the footer, because the footer is fully visible and comes last.
                    notifyItemChanged(lastPosition);
                    mOnLoadMoreListener.onLoadMore();// 触发加载更多操作
                }

            }
        }
    }

}
