/*
 * Collects a title, the items and a listener through chainable setters. show() then builds a fresh
 * Dialog on every call, with the title and a ListView backed by DialogAdapter. A tap closes that
 * dialog and passes the tapped item and its position to the listener. setList must run before
 * show, because the adapter and the click handler both read the list.
 */
package com.raltaro.wisdomcity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;

import java.util.List;

/** A titled list to pick one item from; the pick goes to the listener and closes the dialog. */
public class ConfirmListDialog {
    private final Activity activity;
    /**
     * Starts empty, so a dialog shown without setTitleStr has a blank title.
     */
    private String titleStr = "";
    private List<GridSelectBean> list;
    private ConfirmListDialogListener listener;

    public ConfirmListDialog(Activity activity) {
        this.activity = activity;
    }

    public ConfirmListDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public ConfirmListDialog setList(List<GridSelectBean> list) {
        this.list = list;
        return this;
    }

    public ConfirmListDialog setConfirmListDialogListener(ConfirmListDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_list, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(titleStr);
        ListView listView = view.findViewById(R.id.dialog_list);
        listView.setAdapter(new DialogAdapter(activity, R.layout.item_dialog_list, list, true, 0));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // The dialog closes before the listener runs, so the listener sees it already
            // dismissed.
            dialog.dismiss();
            if (listener != null) {
                // The same list feeds the adapter, so position indexes the row that was tapped.
                listener.onItemClickListener(list.get(position), position);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Returned so the caller can dismiss it or add listeners of its own.
        return dialog;
    }
}
