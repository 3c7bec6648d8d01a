/*
 * Click listener that passes a click to onNoRepeatClick only when the same view has had no
 * accepted click in the last second, logging and dropping the rest.
 */
package com.drabefen.fastmeetingcloud.callback;

import android.view.View;

import com.drabefen.log.Logger;

import java.util.HashMap;

/**
 * 限制重复点击事件
 */

public abstract class NoRepeatClickListener implements View.OnClickListener {

    private static final long DEFAULT_REPEAT_TIME = 1000;
    private static final String TAG = "NoRepeatClickListener";
    /**
     * 记录每个View上次点击的时间
     */
    private HashMap<Object, Long> objects = new HashMap<>();

    @Override
    public void onClick(View v) {

        //记录点击的时间
        Long lastClickTime = objects.get(v);
        long currentClickTime = System.currentTimeMillis();

        // Strictly greater, and dropped clicks don't reset the timer: clicks at 0, 600 and 1100 ms
        // pass the first and third.
        if (lastClickTime == null || (currentClickTime - lastClickTime) > DEFAULT_REPEAT_TIME) {
            objects.put(v, currentClickTime);
            onNoRepeatClick(v);
        } else {
            Logger.info(TAG, "repeat click v = " + v + " in " + DEFAULT_REPEAT_TIME + " ms");
        }
    }

    /**
     * 响应不重复的点击事件
     *
     * @param v View
     */
    protected abstract void onNoRepeatClick(View v);

}
