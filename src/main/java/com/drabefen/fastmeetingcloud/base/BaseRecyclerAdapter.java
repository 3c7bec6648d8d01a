/*
 * Base RecyclerView adapter for rows of T that keeps the rows in a list shared with the caller,
 * plus a separate list of selected items. Subclasses bind rows and read the selection flag, click
 * listener and count listener set here. updateData replaces every row and redraws the whole list,
 * while addDataToLast appends and announces only the inserted range.
 */
package com.drabefen.fastmeetingcloud.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> dataList;      // 数据集
    /**
     * Starts empty; getSelectedInfoList hands out this same list, so items callers add or remove
     * there are exactly what isSelectedUser sees.
     */
    protected List<T> selectedInfoList;
    protected Boolean needSelectState = false;
    protected OnItemClickListener onItemClickListener;
    protected OnSelectUserCountChangeListener onSelectUserCountChangeListener;

    /**
     * View-type codes for subclasses to return and switch on; this class itself never reads them.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_BODY = 1;
    public static final int TYPE_FOOT = 2;
    public static final int TYPE_GRID_THREE = 3;

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        // The reference is kept, not copied, so updateData and addDataToLast also change the
        // caller's list.
        this.dataList = dataList;
        this.selectedInfoList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getSelectedInfoList() {
        return selectedInfoList;
    }

    public void cleanSelectedInfoList() {
        selectedInfoList.clear();
    }

    /**
     * 更新数据
     */
    public void updateData(List<T> newDataList) {
        dataList.clear();
        dataList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addDataToLast(List<T> newDataList) {
        // The new items are inserted after the last old one, so they start at the old size.
        int start = dataList.size();
        dataList.addAll(newDataList);
        notifyItemRangeInserted(start, newDataList.size());
    }

    /**
     * 是否已经是选中用户
     *
     * @param userInfo 用户信息
     * @return 是否是目标用户
     */
    public boolean isSelectedUser(T userInfo) {
        if (selectedInfoList.size() <= 0) {
            return false;
        }
        // Matching uses equals on T; for example, with selected [a, b], asking for b finds index 1
        // and returns true.
        return selectedInfoList.indexOf(userInfo) >= 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSelectUserCountChangeListener(OnSelectUserCountChangeListener onSelectUserCountChangeListener) {
        this.onSelectUserCountChangeListener = onSelectUserCountChangeListener;
    }

    public void needSelect(Boolean needSelectState) {
        this.needSelectState = needSelectState;
    }

    public interface OnSelectUserCountChangeListener {
        void onCountChange(int count);
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
