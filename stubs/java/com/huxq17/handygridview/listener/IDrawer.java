// Stand-in for HandyGridView (com.huxq17.handygridview): extra drawing at the dragged item.
package com.huxq17.handygridview.listener;

import android.graphics.Canvas;

public interface IDrawer {
    void onDraw(Canvas canvas, int captureX, int captureY);
}
