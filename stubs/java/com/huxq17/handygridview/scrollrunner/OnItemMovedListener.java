// Stand-in for HandyGridView (com.huxq17.handygridview): implemented by the adapter, which moves
// its data when a dragged item is dropped on another cell; fixed cells are never moved.
package com.huxq17.handygridview.scrollrunner;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
