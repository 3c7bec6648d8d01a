/*
 * A generic adapter that hands layout and binding of each row to an AdapterItem, which the
 * subclass supplies through createAdapterItem. getItemViewType maps each object returned by
 * getItemType to a small integer, its index in mItemTypes. onCreateViewHolder maps that integer
 * back to the object, so a type is always recorded before a holder is made for it. With the
 * default getItemType every item has the type -1 and shares one view type.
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

public abstract class ProgressAdapter<T> extends RecyclerView.Adapter<ProgressAdapter.VH> implements IAdapter<T> {

    public ProgressAdapter(@Nullable List<T> items) {
        // A null argument becomes an empty list; a non-null list is kept by reference.
        mDatas = (null == items) ? new ArrayList<T>() : items;
    }

    protected List<T> mDatas;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int positon);
    }


    static class VH extends RecyclerView.ViewHolder {
        AdapterItem mAdapterItem;

        public VH(ViewGroup parent, AdapterItem adapterItem) {
            // The AdapterItem's layout is inflated without attaching to the parent. The item then
            // finds its views and sets them up once, before any handleData call.
            super(LayoutInflater.from(parent.getContext()).inflate(adapterItem.getLayoutResId(), parent, false));
            mAdapterItem = adapterItem;
            mAdapterItem.bindViews(itemView);
            mAdapterItem.setViews();
        }
    }

    @Override
    public List<T> getData() {
        return mDatas;
    }

    @Override
    public void setData(@NonNull List<T> list) {
        // The caller's list is stored as is, so later edits to it appear after the next notify.
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItemType(T t) {
        return -1;
    }

    // The item types seen so far; a type's index here is its view type.
    private List<Object> mItemTypes = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Types are compared with equals and never removed. For example, items of types "A", "B",
        // "A" get view types 0, 1, 0.
        Object type = getItemType(mDatas.get(position));
        if (!mItemTypes.contains(type)) {
            mItemTypes.add(type);
        }
        return mItemTypes.indexOf(type);
    }

    @NonNull
    @Override
    public ProgressAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into mItemTypes, filled in by getItemViewType.
        return new ProgressAdapter.VH(parent, createAdapterItem(mItemTypes.get(viewType)));
    }


    @Override
    public void onBindViewHolder(@NonNull ProgressAdapter.VH holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != mOnItemClickListener) {
                    // The listener gets the position captured when this row was bound.
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });
        // A holder marked this way is not put back in the pool for reuse by other positions.
        holder.setIsRecyclable(false);
        //handle data at last before populating ui data.
        holder.mAdapterItem.handleData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
