/*
 * Contract for one list row: a layout id to inflate, one-time binding and setup, then data binding
 * per position.
 */
package com.garrenex.person.adapter;

import android.view.View;

public interface AdapterItem<T> {

    /**
     * 获得当前条目的布局layout id
     */
    int getLayoutResId();

    /**
     * 绑定元素
     */
    void bindViews(View root);

    /**
     * 初始化控件的选项
     */
    void setViews();

    /**
     * 处理数据
     */
    void handleData(T t, int position);

}
