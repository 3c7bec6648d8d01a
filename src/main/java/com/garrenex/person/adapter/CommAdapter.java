/*
 * Adapts a list of T to a RecyclerView and hands each row's layout and binding to an AdapterItem.
 * getItemViewType asks the subclass's getItemType for a row's type and turns it into an int index.
 * onCreateViewHolder maps that index back and passes the type to createAdapterItem, and the VH
 * constructor inflates and prepares that item once. onBindViewHolder then passes the row's data to
 * the holder's item.
 */
package com.garrenex.person.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each ViewHolder owns its own AdapterItem from createAdapterItem, made for the type getItemType
 * gives its row.
 */
public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommAdapter.VH> implements IAdapter<T> {


    protected List<T> mDatas;// 数据源
    private OnItemClickListener mOnItemClickListener;

    /**
     * 构造方法
     *
     * @param datas 数据源
     */
    public CommAdapter(@Nullable List<T> datas) {
        // A null argument becomes an empty list, so the adapter shows zero rows instead of failing
        // in getItemCount.
        mDatas = datas == null ? new ArrayList<>() : datas;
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
        // The given list is stored, not copied, so later edits to it appear only after another
        // notify call.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 表示当前条目的类型，在返回AdapterItem实例时需要根据条目类型返回
     */
    @Override
    public Object getItemType(T model) {
        return -1;
    }

    // The item types seen so far; a type's index here is its view type.
    private List<Object> mItemTypes = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(mDatas.get(position));
        if (!mItemTypes.contains(type)) {
            mItemTypes.add(type);
        }
        // Types are matched with equals and never removed, so indices stay stable across setData.
        // For example, types A, B, A give view types 0, 1, 0, and onCreateViewHolder turns 1 back
        // into B.
        return mItemTypes.indexOf(type);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(parent, createAdapterItem(mItemTypes.get(viewType))); // 创建ViewHolder对象
    }

    /**
     * The click lambda captures the position from this bind, so a click reports the position the
     * row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // 绑定操作触发
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position); // 回调监听
            }
        });
        holder.mAdapterItem.handleData(mDatas.get(position), position);// 数据处理
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Item条目点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 条目的ViewHolder实现类
     */
    static class VH extends RecyclerView.ViewHolder {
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

}
