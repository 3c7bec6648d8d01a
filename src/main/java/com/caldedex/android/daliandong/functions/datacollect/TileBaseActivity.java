/*
 * Base of screens that call ContextHelper.init and then set the layout from getLayoutResId. These
 * screens share one progress dialog through showDialog and hideDialog.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caldedex.android.daliandong.ContextHelper;

/**
 * Base of the data-collection screens: the content layout, a progress dialog and the window dim.
 */
public abstract class TileBaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.init(this);
        setContentView(getLayoutResId());
    }

    public void showDialog(String message) {
        // Made on first use and reused afterwards. The user cannot cancel it, so every showDialog
        // needs a matching hideDialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // The message is updated even while finishing, but the dialog is only shown on an activity
        // that is not finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window's opacity from 0 to 1: 1 is opaque and 0.5 half transparent.
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }
}
