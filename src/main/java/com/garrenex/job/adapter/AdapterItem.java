/*
 * Describes one list row: its layout, view binding, one-time setup and per-item filling.
 */
package com.garrenex.job.adapter;

import android.view.View;

public interface AdapterItem<T> {

    int getLayoutResId();

    void bindViews(View view);
    void setViews();
    void handleData(T bean, int position);

}
