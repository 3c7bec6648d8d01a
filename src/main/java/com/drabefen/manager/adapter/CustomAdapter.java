/*
 * Adapter whose count and items come from the current list, with a null list counting as empty,
 * and whose rows come from a LayoutView callback. updateData swaps the list without notifying, so
 * the caller must then call notifyDataSetChanged; updateDataAndNotifyDataChanged does both.
 */
package com.drabefen.manager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items; the rows are built by the LayoutView that is set on it
 * (subclasses may build them in getView instead).
 */
public class CustomAdapter<T> extends BaseAdapter {

    private List<T> data;
    /**
     * Assigned the same list as data at every assignment, for subclasses to read.
     */
    protected List<T> mObjects;
    private LayoutView layoutView;

    public CustomAdapter(List<T> data) {
        this.data = data;
        this.mObjects = data;
    }

    public void setLayoutView(LayoutView layoutView) {
        this.layoutView = layoutView;
    }

    public List<T> getAdapterData() {
        return data;
    }

    public void updateData(List<T> data) {
        this.data = data;
        this.mObjects = data;
    }

    public void updateDataAndNotifyDataChanged(List<T> data) {
        this.data = data;
        this.mObjects = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A LayoutView must be set before rows are requested, unless a subclass overrides getView.
        return layoutView.setView(position, convertView, parent);
    }

    public interface LayoutView {
        <V> View setView(int position, View convertView, ViewGroup parent);
    }
}
