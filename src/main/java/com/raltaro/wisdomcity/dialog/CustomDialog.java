/*
 * Wraps android.app.AlertDialog.Builder: each chainable setter forwards to it, and create() builds
 * the AlertDialog. The caller must still call show() on the result.
 */
package com.raltaro.wisdomcity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A confirmation dialog: title, message, and a confirm and a cancel button. */
public class CustomDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
            // Not cancelable, so the back key and taps outside do not close the dialog; only its
            // buttons do, and an AlertDialog button closes the dialog after its listener runs.
            builder.setCancelable(false);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Builds the dialog but does not show it.
         */
        public AlertDialog create() {
            return builder.create();
        }
    }
}
