/*
 * Spaces RecyclerView items by splitting each gap into two halves on the items next to it. The
 * first item gets only a right half and the last only a left half, so there is no outer margin.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.ContextAllHelper;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HorizontalItemDecoration(int space) {
        // The argument is in dp and is stored in px; e.g. 10 at density 3.0 becomes 30, so each
        // half is 15.
        this.space = dip2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // This check comes first, so a single item gets only a right half.
        if (position == 0) {
            //分割线，一半由相邻item给，另一半在这里添加
            outRect.right = space / 2;
            outRect.left = 0;
        } else if (position == (count - 1)) {
            outRect.left = space / 2;
            outRect.right = 0;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }

    /**
     * 根据手机分辨率把dp转成px
     */
    public int dip2px(float dpValue) {
        float scale = ContextAllHelper.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 8.
        return (int) (dpValue * scale + 0.5f);
    }

}
