package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A plain dialog whose content the caller sets.
 */
public class CustomDialog extends Dialog {

    /**
     * Adds nothing to Dialog; the context's default dialog theme applies.
     */
    public CustomDialog(@NonNull Context context) {
        super(context);
    }
}
