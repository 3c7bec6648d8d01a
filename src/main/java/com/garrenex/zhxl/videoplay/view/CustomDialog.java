package com.garrenex.zhxl.videoplay.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog of the video screens (folder and preset forms); the caller sets its layout.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        // Uses the context's default dialog theme.
        super(context);
    }
}
