package com.raltaro.wisdomcity.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouch的点击监听-Longlistener
 */

public interface OnItemLongClickListener {
    /**
     * Item 长按.
     * @param vh   长按的viewHolder
     * @param position  viewHolder在的位置
     * @param view  与viewHolder不相同，不需要针对此view进行操作
     */
    void onItemLongClick(RecyclerView.ViewHolder vh, int position, View view);
}
