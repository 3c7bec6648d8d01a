package com.raltaro.wisdomcity.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for photo grids placed inside a scrolling form: the grid does not scroll itself,
 * so it takes the height of all its rows and the form scrolls.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false turns off the grid's own vertical scrolling, so drags reach the
        // enclosing scrolling form instead.
        return false;
    }
}
