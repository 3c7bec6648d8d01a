/*
 * Contract for an adapter that holds a typed data list and creates an AdapterItem for each item
 * type.
 */
package com.caldedex.android.daliandong.common;

import androidx.annotation.NonNull;

import java.util.List;

public interface IAdapter<T> {
        void setData(@NonNull List<T> data);// 设置数据
        List<T> getData();// 获取所有数据
        Object getItemType(T t);
        AdapterItem createAdapterItem(Object itemType);
}
