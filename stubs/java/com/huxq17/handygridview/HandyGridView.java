// Stand-in for HandyGridView (com.huxq17.handygridview), which no registry serves: a GridView
// whose items can be dragged to another cell in TOUCH mode. Touching an item picks it up
// (onItemCaptured), it follows the finger, and lifting drops it: the adapter (an
// OnItemMovedListener) moves its data from the start to the drop cell and onItemReleased reports
// the drop position. Fixed cells are neither picked up nor dropped on. The drawer draws at the
// finger while an item is held.
package com.huxq17.handygridview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.huxq17.handygridview.listener.IDrawer;
import com.huxq17.handygridview.listener.OnItemCapturedListener;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

public class HandyGridView extends GridView {
    public enum MODE {
        TOUCH, LONG_PRESS, NONE
    }

    private MODE mode = MODE.LONG_PRESS;
    private boolean autoOptimize = true;
    /**
     * Stored but never read: this stub does not scroll the grid while a held item nears its edge,
     * whereas the library scrolls it at this speed.
     */
    private int scrollSpeed;
    private OnItemCapturedListener capturedListener;
    private IDrawer drawer;
    private boolean drawAboveChildren;
    private int capturedPosition = INVALID_POSITION;
    private View capturedView;
    private float downX;
    private float downY;
    private int touchX;
    private int touchY;

    public HandyGridView(Context context) {
        super(context);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public boolean isTouchMode() {
        return mode == MODE.TOUCH;
    }

    public boolean isNoneMode() {
        return mode == MODE.NONE;
    }

    public void setAutoOptimize(boolean autoOptimize) {
        this.autoOptimize = autoOptimize;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setOnItemCapturedListener(OnItemCapturedListener listener) {
        this.capturedListener = listener;
    }

    public void setDrawer(IDrawer drawer, boolean drawAboveChildren) {
        this.drawer = drawer;
        this.drawAboveChildren = drawAboveChildren;
        invalidate();
    }

    private OnItemMovedListener movedListener() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof OnItemMovedListener ? (OnItemMovedListener) adapter : null;
    }

    private boolean isFixed(int position) {
        OnItemMovedListener l = movedListener();
        return l != null && l.isFixed(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only TOUCH mode drags here; in LONG_PRESS, the default, and in NONE the touch goes to
        // plain GridView handling, whereas the library picks an item up on long press in
        // LONG_PRESS mode.
        if (mode != MODE.TOUCH) {
            return super.onTouchEvent(ev);
        }
        touchX = (int) ev.getX();
        touchY = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int position = pointToPosition(touchX, touchY);
                if (position == INVALID_POSITION || isFixed(position)) {
                    return super.onTouchEvent(ev);
                }
                capturedPosition = position;
                capturedView = getChildAt(position - getFirstVisiblePosition());
                downX = ev.getX();
                downY = ev.getY();
                if (capturedListener != null) {
                    capturedListener.onItemCaptured(capturedView, position);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (capturedView != null) {
                    capturedView.setTranslationX(ev.getX() - downX);
                    capturedView.setTranslationY(ev.getY() - downY);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (capturedView != null) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP ? pointToPosition(touchX, touchY) : INVALID_POSITION);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void release(int target) {
        View view = capturedView;
        int start = capturedPosition;
        capturedView = null;
        capturedPosition = INVALID_POSITION;
        view.setTranslationX(0);
        view.setTranslationY(0);
        if (target == INVALID_POSITION || isFixed(target)) {
            target = start;
        }
        OnItemMovedListener l = movedListener();
        // The adapter's data moves once, on drop, and only between the start and drop cells; the
        // library reorders the cells while the finger passes over them.
        if (target != start && l != null) {
            l.onItemMoved(start, target);
            if (getAdapter() instanceof BaseAdapter) {
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            }
        }
        if (capturedListener != null) {
            capturedListener.onItemReleased(view, target);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!drawAboveChildren) {
            drawTips(canvas);
        }
        super.dispatchDraw(canvas);
        if (drawAboveChildren) {
            drawTips(canvas);
        }
    }

    private void drawTips(Canvas canvas) {
        if (drawer != null && capturedView != null) {
            int save = canvas.save();
            drawer.onDraw(canvas, touchX, touchY);
            canvas.restoreToCount(save);
        }
    }
}
