/*
 * Makes StandardDialog show one button by hiding the left button and labelling the right one OK.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;

/** StandardDialog with the ok button only. */
public class SingleButtonDialog extends StandardDialog {
    public SingleButtonDialog(Context context, DialogLayout dialogLayout) {
        super(context, dialogLayout);
    }

    @Override
    protected void initViews() {
        // This override runs from StandardDialog's constructor, after the parent has found the
        // buttons, so leftButton is already set here.
        super.initViews();
        leftButton.setVisibility(View.GONE);
        setOkButtonText(R.string.hst_ok);
    }
}
