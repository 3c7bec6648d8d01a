/*
 * Provides a RelativeLayout whose touch interception can be switched on at runtime. When it is on,
 * the layout takes touch events before any child sees them.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterruptibleRelativeLayout extends RelativeLayout {
    /**
     * 控制布局是否拦截事件,
     * 默认false,表示不拦截
     */
    private boolean interruptEvent = false;

    public InterruptibleRelativeLayout(Context context) {
        super(context);
    }

    public InterruptibleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterruptibleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies from the next touch event checked by onInterceptTouchEvent.
     */
    public void setInterruptEvent(boolean interrupted) {
        interruptEvent = interrupted;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from the children and sends it to this layout's
        // own onTouchEvent.
        return interruptEvent;
    }
}
