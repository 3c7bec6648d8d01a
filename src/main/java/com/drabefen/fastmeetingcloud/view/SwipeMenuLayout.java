/*
 * Lays its visible children side by side in one row. The first is measured to the full width and
 * the rest at their natural width, and the widths of the rest add up to menuWidth. A horizontal
 * drag past the touch slop is intercepted and then moves scrollX between 0 and menuWidth; on
 * release the row snaps open or shut at the halfway point and the listener hears the new state.
 * menuWidth comes from onMeasure, so swiping relies on a measure pass having run.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.callback.OnMenuStateChangeListener;

/**
 * List row whose first child is the content and whose other children are menu buttons hidden at
 * its right; swiping left reveals them, swiping right or quickClose() hides them.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int menuWidth;
    private OnMenuStateChangeListener menuStateChangeListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every pass, so menuWidth counts only the menu children that are visible now.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children get an UNSPECIFIED width so they measure to their content; the content
            // child is forced to exactly the row width, which places the menus just off the right
            // edge.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Every child is stretched to the row height, whatever height it measured.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops a scrolling parent list from taking over the horizontal drag once this
                    // row has claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers x and raises scrollX; e.g. scrollX 30, lastX 200
                // and x 180 give 50, which is then clamped to the range 0 to menuWidth.
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Halfway rule: with menuWidth 160, scrollX 81 opens fully to 160, while 80 closes
                // to 0.
                boolean open = getScrollX() > menuWidth / 2;
                scrollTo(open ? menuWidth : 0, 0);
                // Only drags that crossed the slop notify the listener; a plain tap that reaches
                // onTouchEvent does not.
                if (dragging && menuStateChangeListener != null) {
                    menuStateChangeListener.onStateChange(open);
                }
                dragging = false;
                return true;
            default:
                // Returning true for DOWN and other actions keeps this view receiving the rest of
                // the gesture.
                return true;
        }
    }

    public void quickClose() {
        // An already closed row neither scrolls nor notifies, so the listener is not told false
        // twice.
        if (getScrollX() != 0) {
            scrollTo(0, 0);
            if (menuStateChangeListener != null) {
                menuStateChangeListener.onStateChange(false);
            }
        }
    }
}
