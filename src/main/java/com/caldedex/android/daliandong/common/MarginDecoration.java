/*
 * Gives every RecyclerView item the same fixed spacing: the horizontal margin on the left and
 * right, and the vertical margin on the top and bottom.
 */
package com.caldedex.android.daliandong.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int mVerticalMargin;
    private final int mHorizontalMargin;

    public MarginDecoration(int horizontalMargin, int verticalMargin) {
        mHorizontalMargin = horizontalMargin;
        mVerticalMargin = verticalMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between neighbours. With a vertical margin of 8, two stacked items end up
        // 16 apart, while the list's first and last edges get only 8.
        outRect.set(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
    }
}
