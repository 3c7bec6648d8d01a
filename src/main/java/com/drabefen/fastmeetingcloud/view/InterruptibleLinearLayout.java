/*
 * Provides a LinearLayout whose touch interception can be switched on at runtime. When it is on,
 * the layout takes touch events before any child sees them.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InterruptibleLinearLayout extends LinearLayout {
    /**
     * 控制布局是否拦截事件,
     * 默认false,表示不拦截
     */
    private boolean interruptEvent = false;

    public InterruptibleLinearLayout(Context context) {
        super(context);
    }

    public InterruptibleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterruptibleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
