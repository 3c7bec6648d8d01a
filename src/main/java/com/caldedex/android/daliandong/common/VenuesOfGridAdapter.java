/*
 * Lists SmallPlaceWgy venues as name and address rows, followed by a load-more footer, on top of
 * LoadMoreRecyclerViewAdapter. onItemMove lets rows be reordered in place. The isClickable flag
 * decides between showing the select label and passing long presses to the onItemClickListener.
 * getActualItemCount reports only the venue rows.
 */
package com.caldedex.android.daliandong.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.datacollect.itemtouch.ItemTouchHelperAdapter;
import com.caldedex.android.daliandong.network.vo.SmallPlaceWgy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VenuesOfGridAdapter extends LoadMoreRecyclerViewAdapter implements ItemTouchHelperAdapter {
    private List<SmallPlaceWgy> list = new ArrayList<>();
    private onItemClickListener listener;
    private Context context;
    /**
     * Defaults to false, meaning the select label is shown and long presses are ignored. Changing
     * it does not redraw, so it takes effect as rows are bound again.
     */
    private boolean isClickable;

    public VenuesOfGridAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }

    /**
     * The caller's elements are copied into the owned list, and a null list throws.
     */
    public void setData(List<SmallPlaceWgy> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //交换list中数组的位置
        Collections.swap(list, fromPosition, toPosition);
        //通知列表项移动
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<SmallPlaceWgy> getData() {
        // Returns the live list, so reordering done here is visible to the caller.
        return list;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a venue row and every other type gets the footer. The row receives the
        // click listener held by the base class.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_tile_venues_03, parent, false), mOnItemClickListener);
        } else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.tile_loadmore, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            SmallPlaceWgy bean = list.get(position);
            // Concatenation with an empty string shows a null name as the text "null".
            myHolder.mTvName.setText("" + bean.getNAME());
            myHolder.mTvAddress.setText("详细地址：" + bean.getADDRESS());
            // The select label is hidden while rows are clickable and shown otherwise.
            myHolder.selectTv.setVisibility(isClickable ? View.GONE : View.VISIBLE);
            // A long press on a clickable row hands its position to the listener.
            myHolder.itemView.setOnLongClickListener(v -> {
                if (isClickable && listener != null) {
                    // The position is read at press time, so a row moved by onItemMove reports
                    // where it is now.
                    listener.itemClick(holder.getAdapterPosition());
                }
                // Returning true consumes the long press only when it was actually delivered to
                // the listener.
                return isClickable && listener != null;
            });
        } else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;
            // The footer text shows only while the base class reports more data.
            viewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_select)
        TextView selectTv;

        public MyViewHolder(View v, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            // Passes the base class's click listener, with null as the third argument.
            super(v, listener, null);
            ButterKnife.bind(this, v);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a long-pressed row while rows are clickable.
     */
    public interface onItemClickListener {
        void itemClick(int position);
    }
}
