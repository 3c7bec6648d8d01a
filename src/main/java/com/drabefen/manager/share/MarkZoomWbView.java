package com.drabefen.manager.share;

import android.content.Context;

/**
 * Whiteboard view of the whiteboard and mark screens; maxZoom is the largest zoom factor they ask
 * for (the board view does not zoom).
 */
public class MarkZoomWbView extends WhiteBoardView {

    public MarkZoomWbView(Context context, int maxZoom) {
        super(context);
    }
}
