/*
 * Generic RecyclerView adapter that leaves each row's layout and binding to AdapterItem objects
 * that a subclass creates per item type. getItemViewType maps each model's type object to a small
 * integer by registering it in mItemTypes. onCreateViewHolder turns that integer back into the
 * type and asks createAdapterItem for a fresh AdapterItem, which VH inflates and prepares once.
 * onBindViewHolder then feeds the model and position to that holder's AdapterItem and attaches the
 * optional row click listener.
 */
package com.caldedex.android.daliandong.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共的adapter
 *
 * @param <T> bean数据源
 */
public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommAdapter.VH> implements IAdapter<T> {

    /**
     * 数据源
     */
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommAdapter(@Nullable List<T> datas) {
        // A null list becomes an empty ArrayList so getItemCount and get never meet null; a
        // non-null list is kept as the same reference.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(@NonNull List<T> datas) {
        // Replaces the list reference outright and redraws every row with no item-level diffing.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Default type is -1 for every item; createAdapterItem receives the type this returns.
     */
    @Override
    public Object getItemType(T t) {
        return -1;
    }

    /**
     * The item types seen so far; a type's index here is its view type.
     */
    private List<Object> mItemTypes = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Types are compared with equals; e.g. items typed "A", "B", "A" get view types 0, 1, 0,
        // and with the default -1 for everything the only view type is 0.
        Object type = getItemType(mDatas.get(position));
        if (!mItemTypes.contains(type)) {
            mItemTypes.add(type);
        }
        return mItemTypes.indexOf(type);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is an index into mItemTypes, valid because RecyclerView calls getItemViewType,
        // which registers the type, before it creates a holder for it.
        return new VH(parent, this.createAdapterItem(mItemTypes.get(viewType)));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        // The listener is replaced on every bind so a recycled holder reports the position it is
        // bound to now, not the one it was created for.
        holder.itemView.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });

        holder.mAdapterItem.handleData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    static class VH extends RecyclerView.ViewHolder {

        AdapterItem mAdapterItem;

        /**
         * Order matters: the layout must be inflated before bindViews can find child views, and
         * setViews runs once per holder while handleData runs on every bind.
         */
        public VH(ViewGroup parent, AdapterItem adapterItem) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(adapterItem.getLayoutResId(), parent, false));
            this.mAdapterItem = adapterItem;
            this.mAdapterItem.bindViews(itemView);
            this.mAdapterItem.setViews();

        }
    }

}
