/*
 * Looks up eleven views inside a given root view, ten text views and one image view, and stores
 * each in the matching field of a PersonageJobItem. The constructor does every lookup at once, so
 * the item can use its fields as soon as the binding object exists. unbind sets those same fields
 * back to null and works only once per binding object, because it clears the stored target first.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class PersonageJobItem_ViewBinding implements Unbinder {
  /**
   * Holds the item whose fields were filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private PersonageJobItem target;

  @UiThread
  public PersonageJobItem_ViewBinding(PersonageJobItem target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with this id or the view is not of the given
    // class; the quoted text names the field in that error.
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
    target.locateTv = Utils.findRequiredViewAsType(source, R.id.locateTv, "field 'locateTv'", TextView.class);
    target.workExpTv = Utils.findRequiredViewAsType(source, R.id.workExpTv, "field 'workExpTv'", TextView.class);
    target.academicTv = Utils.findRequiredViewAsType(source, R.id.academicTv, "field 'academicTv'", TextView.class);
    target.jobNatureTv = Utils.findRequiredViewAsType(source, R.id.jobNatureTv, "field 'jobNatureTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.companyTv, "field 'companyTv'", TextView.class);
    target.comLogoImg = Utils.findRequiredViewAsType(source, R.id.comLogoImg, "field 'comLogoImg'", ImageView.class);
    target.jobDetailTv = Utils.findRequiredViewAsType(source, R.id.jobDetailTv, "field 'jobDetailTv'", TextView.class);
    target.deliverTv = Utils.findRequiredViewAsType(source, R.id.deliverTv, "field 'deliverTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonageJobItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTv = null;
    target.timeTv = null;
    target.salaryTv = null;
    target.locateTv = null;
    target.workExpTv = null;
    target.academicTv = null;
    target.jobNatureTv = null;
    target.companyTv = null;
    target.comLogoImg = null;
    target.jobDetailTv = null;
    target.deliverTv = null;
  }
}
