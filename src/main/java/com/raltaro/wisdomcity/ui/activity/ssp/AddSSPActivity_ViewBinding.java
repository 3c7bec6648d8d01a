/*
 * Binds AddSSPActivity's fields to its layout and sends clicks on eight views to the activity's
 * single onViewClicked. These are the record and video labels, their two delete icons, the street
 * and class rows, the location label and the submit row. Four more views, the street-type and
 * class-type labels and two edit texts, are only assigned and get no listener. The constructor
 * stores each clickable view in its own field so unbind can clear its listener afterwards. unbind
 * nulls the target first, so calling it twice throws.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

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

public class AddSSPActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. A null value here means unbind has already run.
   */
  private AddSSPActivity target;

  /**
   * Private copies of the clickable views, kept apart from the activity's fields so their
   * listeners can still be removed once those fields are nulled.
   */
  private View tvRecordView;
  private View tvVideoView;
  private View ivDeleteVideoView;
  private View ivDeleteRecordView;
  private View llStreetView;
  private View llClassView;
  private View rlSubmitView;
  private View tvLocationView;

  @UiThread
  public AddSSPActivity_ViewBinding(AddSSPActivity target) {
    // Searches from the decor view, so setContentView must come before this call or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSSPActivity_ViewBinding(final AddSSPActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception when the id is missing from the layout,
    // which makes a renamed layout id easy to trace.
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    // All eight listeners forward to the same onViewClicked, which has to switch on the view id.
    // Rapid repeat taps are debounced before they get there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteVideo, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.ivDeleteVideo, "field 'ivDeleteVideo'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteRecord, "field 'ivDeleteRecord' and method 'onViewClicked'");
    target.ivDeleteRecord = Utils.castView(view, R.id.ivDeleteRecord, "field 'ivDeleteRecord'", ImageView.class);
    ivDeleteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStreet, "field 'llStreet' and method 'onViewClicked'");
    target.llStreet = Utils.castView(view, R.id.llStreet, "field 'llStreet'", LinearLayout.class);
    llStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClass, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.llClass, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels that display the chosen street and class types. They are looked up only, with no
    // click handling, unlike the llStreet and llClass rows that contain them.
    target.tvStreetType = Utils.findRequiredViewAsType(source, R.id.tvStreetType, "field 'tvStreetType'", TextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tvClassType, "field 'tvClassType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts are bound without listeners. The activity reads their text itself.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEventAddress = Utils.findRequiredViewAsType(source, R.id.etEventAddress, "field 'etEventAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSSPActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every field the constructor set on the activity, including those that never had a
    // listener.
    target.tvRecord = null;
    target.tvVideo = null;
    target.ivDeleteVideo = null;
    target.ivDeleteRecord = null;
    target.llStreet = null;
    target.llClass = null;
    target.tvStreetType = null;
    target.tvClassType = null;
    target.rlSubmit = null;
    target.etContent = null;
    target.tvLocation = null;
    target.etEventAddress = null;

    // Removing the listeners breaks the link from each view to the captured activity. The stored
    // reference is then dropped so this binding holds no views.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    ivDeleteRecordView.setOnClickListener(null);
    ivDeleteRecordView = null;
    llStreetView.setOnClickListener(null);
    llStreetView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
