/*
 * Item-click listener for adapter views that passes a click to onNoRepeatItemClick only when the
 * same row view has had no accepted click within the interval, 1000 ms unless the constructor sets
 * it; extra clicks are dropped silently.
 */
package com.drabefen.fastmeetingcloud.callback;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * 限制重复点击事件
 */

public abstract class NoRepeatItemClickListener implements AdapterView.OnItemClickListener {

    private static final long DEFAULT_REPEAT_TIME = 1000;
    private long intervalTime = DEFAULT_REPEAT_TIME;
    /**
     * 记录每个View上次点击的时间
     */
    private HashMap<Object, Long> objects = new HashMap<>();

    public NoRepeatItemClickListener() {

    }
    public NoRepeatItemClickListener(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public abstract void onNoRepeatItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //记录点击的时间
        Long lastClickTime = objects.get(view);
        long currentClickTime = System.currentTimeMillis();

        // Keyed by the row View, so a row view reused for another position keeps the timer of its
        // earlier row.
        if (lastClickTime == null || (currentClickTime - lastClickTime) > intervalTime) {
            objects.put(view, currentClickTime);
            onNoRepeatItemClick(parent, view, position, id);
        }
    }
}
