/*
 * Callback for a plain two-button confirm dialog that returns no data.
 */
package com.raltaro.zhps.dialog;

public interface ConfirmDialogListener {
    void onYesClick();
    void onNoClick();
}
