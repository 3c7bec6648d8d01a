/*
 * Binds the detail screen's widgets from a root view into an SSPDetailActivity. The audio, video,
 * rating-icon and evaluation views are only looked up and stored, while rlDelete is the only view
 * given a click listener, which calls the activity's no-argument onViewClicked(). unbind() nulls
 * the same fields, detaches that listener and throws if it is called again.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.view.View;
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

public class SSPDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there treats that as "already cleared".
   */
  private SSPDetailActivity target;

  /**
   * Kept apart from target.rlDelete so the listener can still be removed after the activity field
   * is nulled.
   */
  private View rlDeleteClickView;

  @UiThread
  public SSPDetailActivity_ViewBinding(SSPDetailActivity target) {
    // Uses the window's decor view as the search root, covering the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSPDetailActivity_ViewBinding(final SSPDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; these plain View fields need no cast, unlike
    // the typed lookups that follow.
    target.viewAudio = Utils.findRequiredView(source, R.id.viewAudio, "field 'viewAudio'");
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.viewVideo, "field 'viewVideo'");
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    // The five ivXX icons are bound for display only; none of them gets a listener here.
    target.ivXX1 = Utils.findRequiredViewAsType(source, R.id.ivXX1, "field 'ivXX1'", ImageView.class);
    target.ivXX2 = Utils.findRequiredViewAsType(source, R.id.ivXX2, "field 'ivXX2'", ImageView.class);
    target.ivXX3 = Utils.findRequiredViewAsType(source, R.id.ivXX3, "field 'ivXX3'", ImageView.class);
    target.ivXX4 = Utils.findRequiredViewAsType(source, R.id.ivXX4, "field 'ivXX4'", ImageView.class);
    target.ivXX5 = Utils.findRequiredViewAsType(source, R.id.ivXX5, "field 'ivXX5'", ImageView.class);
    target.viewStart = Utils.findRequiredView(source, R.id.viewStart, "field 'viewStart'");
    target.rlXX = Utils.findRequiredViewAsType(source, R.id.rlXX, "field 'rlXX'", RelativeLayout.class);
    target.viewEvaluateContent = Utils.findRequiredView(source, R.id.viewEvaluateContent, "field 'viewEvaluateContent'");
    target.llEvaluateContent = Utils.findRequiredViewAsType(source, R.id.llEvaluateContent, "field 'llEvaluateContent'", LinearLayout.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tvEvaluateContent, "field 'tvEvaluateContent'", TextView.class);
    target.tvCreUserPhone = Utils.findRequiredViewAsType(source, R.id.tvCreUserPhone, "field 'tvCreUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteClickView = view;
    // The debouncing listener ignores a repeated click that arrives before the first is handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the evaluation screen, there is one clickable view here, so the handler takes no
        // View argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SSPDetailActivity target = this.target;
    // A second unbind() throws here instead of dereferencing the already-nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAudio = null;
    target.rlAudio = null;
    target.viewVideo = null;
    target.rlVideo = null;
    target.tvEvaluate = null;
    target.ivXX1 = null;
    target.ivXX2 = null;
    target.ivXX3 = null;
    target.ivXX4 = null;
    target.ivXX5 = null;
    target.viewStart = null;
    target.rlXX = null;
    target.viewEvaluateContent = null;
    target.llEvaluateContent = null;
    target.tvEvaluateContent = null;
    target.tvCreUserPhone = null;
    target.rlDelete = null;

    // Detaching the listener releases the activity reference it captured through the final target
    // parameter.
    rlDeleteClickView.setOnClickListener(null);
    rlDeleteClickView = null;
  }
}
