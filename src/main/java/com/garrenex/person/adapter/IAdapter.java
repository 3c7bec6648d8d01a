package com.garrenex.person.adapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Shared contract for the list adapters: data access plus a factory that makes one AdapterItem per
 * view type.
 */
public interface IAdapter<T> {

    /**
     * 获得数据列表
     * @return list 数据列表
     */
    List<T> getData();

    /**
     * 设置数据
     * @param datas 数据列表
     */
    void setData(@NonNull List<T> datas);

    /**
     * get Adapter Item
     * @param type 条目类型
     * @return adapter Item
     */
    AdapterItem createAdapterItem(Object type);

    /**
     * 获取条目类型
     */
    Object getItemType(T model);

}
