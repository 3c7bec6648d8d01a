/*
 * Asks for a password in a dialog that cannot be cancelled. OK and Cancel each close the dialog
 * first and then call the callback. OK hands over the typed text. setError shows a message under
 * the field.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/** Asks for the room password while joining. */
public class InputPasswordDialog extends Dialog {
    private final EditText passwordEdit;
    private final TextView errorView;
    private ButtonCallback buttonCallback;

    public InputPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.hst_dialog_input_password);
        setCancelable(false);
        passwordEdit = findViewById(R.id.input_password_edit);
        errorView = findViewById(R.id.input_password_error);
        findViewById(R.id.input_password_ok).setOnClickListener(v -> {
            dismiss();
            if (buttonCallback != null) {
                // The text is passed as typed, with no trimming, so spaces at either end are part
                // of the password.
                buttonCallback.okOnClick(passwordEdit.getText().toString());
            }
        });
        findViewById(R.id.input_password_cancel).setOnClickListener(v -> {
            dismiss();
            if (buttonCallback != null) {
                buttonCallback.cancelOnClick();
            }
        });
    }

    public void addButtonCallback(ButtonCallback callback) {
        this.buttonCallback = callback;
    }

    public void setError(String error) {
        errorView.setText(error);
        // Makes the error line visible, since the message is set on a view that may start out
        // hidden.
        errorView.setVisibility(TextView.VISIBLE);
    }

    public interface ButtonCallback {
        void okOnClick(String password);

        void cancelOnClick();
    }
}
