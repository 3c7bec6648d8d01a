/*
 * Binds the activity's etSearch field to the view with id etSearch under the given source view,
 * which defaults to the window's decor view. findRequiredViewAsType fails if that view is missing
 * or has another type. unbind clears the field and the stored target, and calling it a second time
 * throws IllegalStateException.
 */
package com.raltaro.wisdomcity.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

public class SearchMenuListActivity_ViewBinding implements Unbinder {
  private SearchMenuListActivity target;

  @UiThread
  public SearchMenuListActivity_ViewBinding(SearchMenuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMenuListActivity_ViewBinding(SearchMenuListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMenuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
