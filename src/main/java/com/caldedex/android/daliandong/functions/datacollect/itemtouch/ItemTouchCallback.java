/*
 * Lets RecyclerView rows be reordered by a long-press vertical drag, with no swiping. Each move is
 * passed to an ItemTouchHelperAdapter, which swaps the data.
 */
package com.caldedex.android.daliandong.functions.datacollect.itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter mAdapter;

    public ItemTouchCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,@NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//允许上下的拖动
        // Swipe flags are 0, so the helper starts no swipe and onSwiped has nothing to do.
        return makeMovementFlags(dragFlags,0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,@NonNull RecyclerView.ViewHolder viewHolder,@NonNull RecyclerView.ViewHolder viewHolder1) {
        // Passes the dragged and target adapter positions; returning true tells the helper the
        // move was applied.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(),viewHolder1.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder,int direction) {}

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

}
