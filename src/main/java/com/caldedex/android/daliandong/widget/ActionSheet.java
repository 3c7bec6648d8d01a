/*
 * A builder for a list menu with a cancel button. Callers chain the setters to collect titles, the
 * cancel label, the outside-touch rule and a listener, then call showMenu, which turns the
 * collected state into an AlertDialog.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of choices from the bottom of the screen with a cancel button.
 */
public class ActionSheet {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private final Activity activity;
    /**
     * Titles in the order they were added. A title's position here is the index later passed to
     * onItemClick.
     */
    private final List<String> items = new ArrayList<>();
    private String cancelTitle;
    /**
     * Defaults to true, so a tap outside the menu closes it unless the caller turns this off.
     */
    private boolean cancelableOutside = true;
    private OnItemClickListener listener;

    public ActionSheet(Activity activity) {
        this.activity = activity;
    }

    public ActionSheet setCancelButtonTitle(String title) {
        this.cancelTitle = title;
        return this;
    }

    /**
     * Appends to any titles added before, so calling it twice builds one longer menu.
     */
    public ActionSheet addItems(String... titles) {
        for (String t : titles) {
            items.add(t);
        }
        return this;
    }

    public ActionSheet setCancelableOnTouchMenuOutside(boolean cancelable) {
        this.cancelableOutside = cancelable;
        return this;
    }

    public ActionSheet setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds a new dialog on each call from the current items. Items added after one showMenu
     * appear the next time.
     */
    public void showMenu() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), (d, which) -> {
                    // With no listener, picking an item only closes the dialog.
                    if (listener != null) {
                        listener.onItemClick(which);
                    }
                })
                .setNegativeButton(cancelTitle, null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        dialog.show();
    }
}
