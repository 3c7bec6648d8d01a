/*
 * Connects EditStreetActivity to its layout. The constructor finds each annotated view under a
 * root view, assigns it to the matching activity field, and wires four clickable views to the
 * activity's single onViewClicked. ButterKnife.bind(activity) in onCreate builds this object, so
 * the fields are set before the activity uses them. The clickable views are also kept here so that
 * unbind can detach their listeners and clear every field; a second unbind throws.
 */
package com.raltaro.wisdomcity.ui.activity.authInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class EditStreetActivity_ViewBinding implements Unbinder {
  private EditStreetActivity target;

  /**
   * These four fields hold the community row, cancel button, submit button and street row. They
   * are kept only so that unbind can remove the listeners set on them.
   */
  private View view7f090511;

  private View view7f090783;

  private View view7f09079b;

  private View view7f090535;

  /**
   * Uses the window's decor view as the search root. The layout must already be set, which is why
   * onCreate calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public EditStreetActivity_ViewBinding(EditStreetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStreetActivity_ViewBinding(final EditStreetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into the message. A layout that no longer matches the fields
    // therefore fails at bind time.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvStreetType = Utils.findRequiredViewAsType(source, R.id.tvStreetType, "field 'tvStreetType'", TextView.class);
    // Clickable views are found as plain Views first, so the untyped reference can be kept for
    // unbind and given a listener before it is cast for the field.
    view = Utils.findRequiredView(source, R.id.llStreet, "field 'llStreet' and method 'onViewClicked'");
    target.llStreet = Utils.castView(view, R.id.llStreet, "field 'llStreet'", LinearLayout.class);
    view7f090535 = view;
    // The debouncing base class ignores further taps until the main thread has moved on from the
    // last one. It then forwards to onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    view7f09079b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.etSex, "field 'etSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    view7f090783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCommunityType = Utils.findRequiredViewAsType(source, R.id.tvCommunityType, "field 'tvCommunityType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStreetActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the activity no longer refers to any view after unbinding.
    target.commonNavigationBar = null;
    target.tvStreet = null;
    target.tvStreetType = null;
    target.llStreet = null;
    target.rlSubmit = null;
    target.tvUsername = null;
    target.etUsername = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvSex = null;
    target.etSex = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.rlCancel = null;
    target.tvCommunity = null;
    target.tvCommunityType = null;
    target.llCommunity = null;

    // Each listener captures the activity as target, so the listeners are detached before the kept
    // views are dropped.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
    view7f090783.setOnClickListener(null);
    view7f090783 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
