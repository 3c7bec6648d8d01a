/*
 * Base for popup windows whose subclasses supply three setup hooks taking loose arguments (values,
 * views, listeners) and call initWindow to size the window and make it focusable, touchable and
 * dismissable by touches outside it.
 */
package com.drabefen.fastmeetingcloud.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

public abstract class BasePopWindow extends PopupWindow {

    /**
     * 初始化PopWindow风格
     *
     * @param w 宽
     * @param h 长
     * @param animStyle 动画
     */
    protected void initWindow(int w, int h, int animStyle) {
        setWidth(w);
        setHeight(h);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Values below -1 skip the call and keep the current animation; -1 selects the platform
        // default style.
        if (animStyle >= -1) {
            setAnimationStyle(animStyle);
        }
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
    }

    /**
     * 初始变量
     */
    protected abstract void initValues(Object... values);

    /**
     * 初始化组件
     */
    protected abstract void initViews(Object... values);

    /**
     * 初始化监听器
     */
    protected abstract void initListeners(Object... values);
}
