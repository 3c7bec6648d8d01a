package com.drabefen.manager.share;

import android.content.Context;

/**
 * Whiteboard view of the whiteboard and mark screens; maxZoom is the largest zoom factor allowed.
 */
public class MarkZoomWbView extends WhiteBoardView {

    private final int maxZoom;

    public MarkZoomWbView(Context context, int maxZoom) {
        super(context);
        this.maxZoom = maxZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }
}
