/*
 * Maps items to types and types to rows, and gets or replaces the data list.
 */
package com.garrenex.job.adapter;

import androidx.annotation.NonNull;

import java.util.List;

public interface IAdapter<T> {

    Object getItemType(T t);

    AdapterItem createAdapterItem(Object type);

    List<T> getData();

    void setData(@NonNull List<T> data);

}
