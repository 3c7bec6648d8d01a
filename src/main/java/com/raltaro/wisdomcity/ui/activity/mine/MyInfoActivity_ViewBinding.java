/*
 * Looks up every view MyInfoActivity needs from a root view and stores each in the activity's
 * fields. It also wires four of them (avatar image, submit layout, street row and community row)
 * to the activity's single onViewClicked(View) handler. The constructor must run after the layout
 * has been set, because each lookup throws if the id is absent or the view has the wrong type.
 * unbind() reverses this by nulling the activity's view fields and detaching the four click
 * listeners, and it may run only once per binding.
 */
package com.raltaro.wisdomcity.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * The four *View fields keep the clickable views so that unbind() can remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View ivAvatorView;

  private View rlSubmitView;

  private View llStreetView;

  private View llCommunityView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found;
    // call it only after setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, and
    // the quoted text names the field in the message. A layout change that drops or retypes a view
    // therefore fails here at bind time rather than later as a null.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tvAvator, "field 'tvAvator'", TextView.class);
    // Clickable views are fetched once as a plain View, so the same object is cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onViewClicked'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
    ivAvatorView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The clicked view is passed through
    // so the activity can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // The submit row follows the same three steps as the avatar: cast it into the field, keep it
    // for unbind, and route its clicks to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvStreetType = Utils.findRequiredViewAsType(source, R.id.tvStreetType, "field 'tvStreetType'", TextView.class);
    // The street and community rows share the same handler; only their ids separate them inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.llStreet, "field 'llStreet' and method 'onViewClicked'");
    target.llStreet = Utils.castView(view, R.id.llStreet, "field 'llStreet'", LinearLayout.class);
    llStreetView = view;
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
    llCommunityView = view;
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
    // The target is read into a local and the field is cleared before any other work, so a second
    // call throws at once.
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null views.
    target.commonNavigationBar = null;
    target.tvAvator = null;
    target.ivAvator = null;
    target.tvUsername = null;
    target.etUsername = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.rlSubmit = null;
    target.llSex = null;
    target.tvSexValue = null;
    target.tvStreet = null;
    target.tvStreetType = null;
    target.llStreet = null;
    target.tvCommunity = null;
    target.tvCommunityType = null;
    target.llCommunity = null;

    // Listeners are removed from the kept views, because the anonymous listeners hold a reference
    // to the activity.
    ivAvatorView.setOnClickListener(null);
    ivAvatorView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    llStreetView.setOnClickListener(null);
    llStreetView = null;
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
  }
}
