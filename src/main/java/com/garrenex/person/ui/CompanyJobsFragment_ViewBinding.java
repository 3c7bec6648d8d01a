/*
 * Looks up the fragment's recycler view by id in the given source view and stores it in
 * target.recyclerView. unbind sets that field back to null and may run only once; a second call
 * throws IllegalStateException.
 */
package com.garrenex.person.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

/**
 * Binds views by id onto CompanyJobsFragment's fields and clears them again on unbind.
 */
public class CompanyJobsFragment_ViewBinding implements Unbinder {
  private CompanyJobsFragment target;

  @UiThread
  public CompanyJobsFragment_ViewBinding(CompanyJobsFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or the view is not a RecyclerView, so the
    // source must be the fragment's inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyJobsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
