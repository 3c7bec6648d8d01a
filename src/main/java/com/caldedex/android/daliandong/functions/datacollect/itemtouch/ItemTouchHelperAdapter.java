/*
 * Receives a dragged row's old and new positions so the data can be reordered.
 */
package com.caldedex.android.daliandong.functions.datacollect.itemtouch;

public interface ItemTouchHelperAdapter {
    //数据交换
    void onItemMove(int fromPosition,int toPosition);
}
