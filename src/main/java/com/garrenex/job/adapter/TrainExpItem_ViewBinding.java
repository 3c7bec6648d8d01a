/*
 * Performs the ButterKnife lookup for TrainExpItem. The constructor assigns its two text views and
 * its certificate image view from the given root, and unbind sets all three back to null.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class TrainExpItem_ViewBinding implements Unbinder {
    private TrainExpItem target;

    @UiThread
    public TrainExpItem_ViewBinding(TrainExpItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, naming the field
        // in the message.
        target.trainNameTv = Utils.findRequiredViewAsType(source, R.id.trainNameTv, "field 'trainNameTv'", TextView.class);
        target.trainTimeTv = Utils.findRequiredViewAsType(source, R.id.trainTimeTv, "field 'trainTimeTv'", TextView.class);
        target.cerPhotoImg = Utils.findRequiredViewAsType(source, R.id.cerPhotoImg, "field 'cerPhotoImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TrainExpItem target = this.target;
        // Unbinding twice throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trainNameTv = null;
        target.trainTimeTv = null;
        target.cerPhotoImg = null;
    }
}
