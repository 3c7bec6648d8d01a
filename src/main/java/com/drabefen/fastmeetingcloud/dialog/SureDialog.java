/*
 * Builds a two-button confirmation dialog from the hst_dialog_sure layout. Cancel only closes it.
 * Ok closes it and then passes the dialog to the registered ClickListener, if one was set.
 * setCancelBtnVisibility can hide the cancel button to leave a single-button notice.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/** "Are you sure?" dialog: the ok button calls the ClickListener, cancel only closes it. */
public class SureDialog extends Dialog {
    private final TextView cancelButton;
    /**
     * Null until setClickListener is called; until then ok only closes the dialog.
     */
    private ClickListener clickListener;

    public SureDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.hst_dialog_sure);
        cancelButton = findViewById(R.id.sure_dialog_cancel);
        TextView okButton = findViewById(R.id.sure_dialog_ok);
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> {
            // Dismissing before the callback means a listener that opens another dialog or leaves
            // the screen does so after this one is gone.
            dismiss();
            if (clickListener != null) {
                clickListener.onSureClick(this);
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCancelBtnVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    public interface ClickListener {
        void onSureClick(Dialog dialog);
    }
}
