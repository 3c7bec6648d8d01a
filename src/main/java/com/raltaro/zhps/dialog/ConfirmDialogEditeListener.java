/*
 * Callback for a confirm dialog with an input field; both buttons return the entered text.
 */
package com.raltaro.zhps.dialog;

public interface ConfirmDialogEditeListener {
    void onYesClick(String editeData);
    void onNoClick(String editeData);
}
