/*
 * Shows one text field with two buttons, and the listener reads the typed text through getContent.
 * The left button closes the dialog when no listener is set. The right button does nothing without
 * a listener.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;

/** One-line input dialog (the name of a new contact group). */
public class EditTextDialog extends Dialog {
    private final EditText editText;
    private IOnClickListener listener;

    public EditTextDialog(Context context) {
        super(context, R.style.NormalDialog);
        setContentView(R.layout.hst_dialog_edit_text);
        editText = findViewById(R.id.edit_text_dialog_input);
        findViewById(R.id.edit_text_dialog_left).setOnClickListener(v -> {
            if (listener != null) {
                listener.leftButtonClick(this);
            } else {
                dismiss();
            }
        });
        findViewById(R.id.edit_text_dialog_right).setOnClickListener(v -> {
            if (listener != null) {
                listener.rightButtonClick(this);
            }
        });
    }

    /**
     * Trims spaces at both ends, so "  Team A " gives "Team A", and a field of spaces only gives
     * "".
     */
    public String getContent() {
        return editText.getText().toString().trim();
    }

    public void setOnClickListener(IOnClickListener listener) {
        this.listener = listener;
    }

    public interface IOnClickListener {
        void leftButtonClick(EditTextDialog dialog);

        void rightButtonClick(EditTextDialog dialog);
    }
}
