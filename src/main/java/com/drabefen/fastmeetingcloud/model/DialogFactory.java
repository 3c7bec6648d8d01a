/*
 * Builds SingleButtonDialog instances whose message text comes from a string resource id, in a
 * caller-chosen layout.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.Context;

import com.drabefen.fastmeetingcloud.dialog.SingleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.StandardDialog;

public class DialogFactory {

    public static SingleButtonDialog createSingleButtonDialog(Context context, int stringId, StandardDialog.DialogLayout dialogLayout){
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context, dialogLayout);
        singleButtonDialog.setMsgText(stringId);
        return singleButtonDialog;
    }

    /**
     * Shorthand that fixes the layout to WRAP_HEIGHT.
     */
    public static SingleButtonDialog createMiddleSingleButtonDialog(Context context, int stringId){
        return DialogFactory.createSingleButtonDialog(context, stringId, StandardDialog.DialogLayout.WRAP_HEIGHT);
    }
}
