/*
 * A ViewPager whose paging can be switched off with setScanScroll, and whose touch handling
 * catches IllegalArgumentException from the base class and logs it instead of letting it
 * propagate.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.drabefen.log.Logger;

public class CustomViewPager extends ViewPager {
    /**
     * Paging is enabled by default.
     */
    private boolean isCanScroll = true;// 设置是否滚动

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When paging is disabled, the short-circuit skips the base call, so no touch is
            // intercepted. If the base class throws, the method returns the flag instead.
            return isCanScroll && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger.error("SystemError", e.getMessage());
            return isCanScroll;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // A disabled pager returns false and leaves the touch unconsumed. While paging is
            // enabled, an exception from the base class makes it return true, consuming the event.
            return isCanScroll && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger.error("SystemError", e.getMessage());
            return isCanScroll;
        }
    }
}
