/*
 * Gives every RecyclerView item the same fixed inset: the horizontal margin on left and right, the
 * vertical margin on top and bottom.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalMargin;
    private final int mVerticalMargin;

    public MarginDecoration(int mHorizontalMargin, int mVerticalMargin) {
        this.mHorizontalMargin = mHorizontalMargin;
        this.mVerticalMargin = mVerticalMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their own margin, so with 8 the gap between two items is 16.
        outRect.set(mHorizontalMargin,mVerticalMargin,mHorizontalMargin,mVerticalMargin);
    }
}
