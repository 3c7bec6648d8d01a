/*
 * Links the activity's annotated view fields and its click handler to views found by id, and
 * undoes that link again. The one-argument constructor searches from the window's root view. The
 * two-argument constructor finds each required view, casts it and assigns it to the activity. For
 * the ten clickable views it also keeps its own reference and sends their clicks, through a
 * debouncing listener, to target.onClick. unbind clears the activity's view fields and removes
 * those listeners, and calling it a second time throws.
 */
package com.garrenex.job.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class PersonageResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its sign that the bindings are already
   * cleared.
   */
  private PersonageResumeActivity target;

  /**
   * The ten View fields below keep each clickable view so that unbind can remove its listener. For
   * backLl this is the only reference, because the activity has no field for it.
   */
  private View view7f0904de;

  private View view7f090489;

  private View view7f090516;

  private View view7f0904bd;

  private View view7f0904d2;

  private View view7f0904ed;

  private View view7f0904ba;

  private View view7f0904e8;

  private View view7f0904c4;

  private View view7f0902d3;

  @UiThread
  public PersonageResumeActivity_ViewBinding(PersonageResumeActivity target) {
    // Searches from the decor view, so every id in the content layout is reachable. The content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup in this constructor is required, so a missing id or a view of the wrong class
   * stops binding with an error that names the field or method in its description string.
   */
  @UiThread
  public PersonageResumeActivity_ViewBinding(final PersonageResumeActivity target, View source) {
    this.target = target;

    View view;
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoImg, "field 'photoImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.basicInfoTv = Utils.findRequiredViewAsType(source, R.id.basicInfoTv, "field 'basicInfoTv'", TextView.class);
    target.basicInfoTv3 = Utils.findRequiredViewAsType(source, R.id.basicInfoTv3, "field 'basicInfoTv3'", TextView.class);
    target.wordTimeValTv = Utils.findRequiredViewAsType(source, R.id.wordTimeValTv, "field 'wordTimeValTv'", TextView.class);
    target.educationValTv = Utils.findRequiredViewAsType(source, R.id.educationValTv, "field 'educationValTv'", TextView.class);
    target.phoneValTv = Utils.findRequiredViewAsType(source, R.id.phoneValTv, "field 'phoneValTv'", TextView.class);
    target.emailValTv = Utils.findRequiredViewAsType(source, R.id.emailValTv, "field 'emailValTv'", TextView.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluateTv, "field 'evaluateTv'", TextView.class);
    target.applyIntentRcv = Utils.findRequiredViewAsType(source, R.id.applyIntentRcv, "field 'applyIntentRcv'", RecyclerView.class);
    target.workExpRcv = Utils.findRequiredViewAsType(source, R.id.workExpRcv, "field 'workExpRcv'", RecyclerView.class);
    target.educationExpRcv = Utils.findRequiredViewAsType(source, R.id.educationExpRcv, "field 'educationExpRcv'", RecyclerView.class);
    target.trainExpRcv = Utils.findRequiredViewAsType(source, R.id.trainExpRcv, "field 'trainExpRcv'", RecyclerView.class);
    // Views that are both a field and a click source are found once, then cast, stored and given a
    // listener. This pattern repeats for each of the nine clickable fields.
    view = Utils.findRequiredView(source, R.id.invitedTv, "field 'invitedTv' and method 'onClick'");
    target.invitedTv = Utils.castView(view, R.id.invitedTv, "field 'invitedTv'", TextView.class);
    view7f0904de = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click was accepted
    // just before it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noFitTv, "field 'noFitTv' and method 'onClick'");
    target.noFitTv = Utils.castView(view, R.id.noFitTv, "field 'noFitTv'", TextView.class);
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'onClick'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id here, and only the id is used to look the view up.
    view = Utils.findRequiredView(source, R.id.baseInfoEditTv, "field 'baseEditTv' and method 'onClick'");
    target.baseEditTv = Utils.castView(view, R.id.baseInfoEditTv, "field 'baseEditTv'", TextView.class);
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIntEditTv, "field 'appIntEditTv' and method 'onClick'");
    target.appIntEditTv = Utils.castView(view, R.id.appIntEditTv, "field 'appIntEditTv'", TextView.class);
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workExpEditTv, "field 'workExpEditTv' and method 'onClick'");
    target.workExpEditTv = Utils.castView(view, R.id.workExpEditTv, "field 'workExpEditTv'", TextView.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eduExpEditTv, "field 'eduExpEditTv' and method 'onClick'");
    target.eduExpEditTv = Utils.castView(view, R.id.eduExpEditTv, "field 'eduExpEditTv'", TextView.class);
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trainExpEditTv, "field 'trainExpEditTv' and method 'onClick'");
    target.trainExpEditTv = Utils.castView(view, R.id.trainExpEditTv, "field 'trainExpEditTv'", TextView.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfEvalEditTv, "field 'selfEvalEditTv' and method 'onClick'");
    target.selfEvalEditTv = Utils.castView(view, R.id.selfEvalEditTv, "field 'selfEvalEditTv'", TextView.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    target.switchLl = Utils.findRequiredViewAsType(source, R.id.switchLl, "field 'switchLl'", LinearLayout.class);
    target.resumeSwitch = Utils.findRequiredViewAsType(source, R.id.resumeSwitch, "field 'resumeSwitch'", Switch.class);
    // No cast is needed, because the field is declared as a plain View.
    target.switchLine = Utils.findRequiredView(source, R.id.switchLine, "field 'switchLine'");
    // Bound only for its click, so no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.backLl, "method 'onClick'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonageResumeActivity target = this.target;
    // The second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto views after unbind.
    target.photoImg = null;
    target.nameTv = null;
    target.basicInfoTv = null;
    target.basicInfoTv3 = null;
    target.wordTimeValTv = null;
    target.educationValTv = null;
    target.phoneValTv = null;
    target.emailValTv = null;
    target.evaluateTv = null;
    target.applyIntentRcv = null;
    target.workExpRcv = null;
    target.educationExpRcv = null;
    target.trainExpRcv = null;
    target.invitedTv = null;
    target.noFitTv = null;
    target.collectTv = null;
    target.baseEditTv = null;
    target.appIntEditTv = null;
    target.workExpEditTv = null;
    target.eduExpEditTv = null;
    target.trainExpEditTv = null;
    target.selfEvalEditTv = null;
    target.bottomLl = null;
    target.switchLl = null;
    target.resumeSwitch = null;
    target.switchLine = null;

    // Removing each listener drops the view's link back to target through the anonymous listener,
    // and then the stored reference is cleared.
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
  }
}
