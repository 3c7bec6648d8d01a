/*
 * RecyclerView adapter that shows each data item through an AdapterItem picked by the item's type.
 * getItemViewType numbers each type by the order it first appears, and onCreateViewHolder maps
 * that number back to the type for createAdapterItem. A number must therefore be handed out before
 * its holder is made, which RecyclerView's call order gives. Each holder keeps its own
 * AdapterItem, and handleData refills it on every bind.
 */
package com.garrenex.job.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply createAdapterItem; the type passed to it is the one getItemType gives the row.
 */
public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommAdapter.VH> implements IAdapter<T> {
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;


    /**
     * Holder that owns one AdapterItem. It inflates the item's layout without attaching it to the
     * parent, then runs bindViews before setViews so that setup sees the bound views.
     */
    static class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adapterItem) {
            super(LayoutInflater.from(parent.getContext()).inflate(adapterItem.getLayoutResId(), parent, false));
            mAdapterItem = adapterItem;
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }

    public CommAdapter(@Nullable List<T> datas) {
        // A null list becomes an empty ArrayList; any other list is kept by reference, not copied.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(@NonNull List<T> data) {
        // Keeps the caller's list as is and redraws all rows. mItemTypes is not reset, so
        // view-type numbers stay stable.
        mDatas = data;
        notifyDataSetChanged();
    }


    @Override
    public Object getItemType(T t) {
        // By default every item gets the type -1, so all rows share view type 0.
        return -1;
    }


    // The item types seen so far; a type's index here is its view type.
    private List<Object> mItemTypes = new ArrayList<>();

    /**
     * Example: types A, B, A at positions 0 to 2 give view types 0, 1, 0 and leave mItemTypes as
     * [A, B].
     */
    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(mDatas.get(position));
        if (!mItemTypes.contains(type)) {
            mItemTypes.add(type);
        }
        return mItemTypes.indexOf(type);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into mItemTypes, so createAdapterItem gets the type object, not the
        // number.
        return new VH(parent, createAdapterItem(mItemTypes.get(viewType)));
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        //自己简单实现一个点击事件
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still fires. The
            // position is the value captured at this bind.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }

        });

        // Holders are recycled, so handleData has to set every view it shows for the new item.
        holder.mAdapterItem.handleData(mDatas.get(position), position);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    //item点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
