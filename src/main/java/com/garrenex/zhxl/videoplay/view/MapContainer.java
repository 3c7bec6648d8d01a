package com.garrenex.zhxl.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a map inside a scrolling screen: while a finger is on the map the parent may not take the
 * gesture, so the map pans instead of the page scrolling.
 */
public class MapContainer extends FrameLayout {

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean up = ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL;
        if (getParent() != null) {
            // Stops the parent from taking down and move events. Up or cancel releases it, so the
            // page can scroll again.
            getParent().requestDisallowInterceptTouchEvent(!up);
        }
        // Never intercepts, so the map always gets the touch.
        return false;
    }
}
