/*
 * Gives each screen of the module its content view and one reusable progress dialog. onCreate sets
 * the layout named by getLayoutResId before a subclass's own onCreate code continues, so view
 * binding done after super.onCreate finds the views. showProgressDialog and dissmissProgressDialog
 * share mProgDialog.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the video module's screens: shows the layout the subclass names in getLayoutResId and
 * offers the shared progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showProgressDialog call and reused after that; null until then.
     */
    protected ProgressDialog mProgDialog;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    public void showProgressDialog(String hint) {
        if (mProgDialog == null) {
            mProgDialog = new ProgressDialog(this);
        }
        // When the dialog is already up, only its message changes, so overlapping requests share
        // one dialog instead of stacking several.
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(hint);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(hint);
            mProgDialog.show();
        }
    }

    public void dissmissProgressDialog() {
        // The null check covers a dismiss that comes before any show.
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }
}
