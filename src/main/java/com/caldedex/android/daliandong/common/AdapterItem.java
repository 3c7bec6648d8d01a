package com.caldedex.android.daliandong.common;

import android.view.View;

/**
 * Per-view-type item contract; CommAdapter's VH calls getLayoutResId, then bindViews, then
 * setViews once when created, and handleData on every bind.
 */
public interface AdapterItem<T> {
    /**
     * 布局文件id
     */
    int getLayoutResId();

    /**
     * View初始化完实例化view
     *
     * @param root 根布局
     */
    void bindViews(View root);

    /**
     * 设置显示数据
     *
     * @param model    实例数据类型
     * @param position 当前位置
     */
    void handleData(T model, int position);

    /**
     * view与数据相关联
     */
    void setViews();
}
