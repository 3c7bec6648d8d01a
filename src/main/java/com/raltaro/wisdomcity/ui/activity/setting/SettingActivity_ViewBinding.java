/*
 * Connects SettingActivity's annotated fields to the views in its layout and sends clicks on seven
 * rows to the activity's onViewClicked. The constructor looks up each id under the source view and
 * assigns the activity's fields. It also keeps its own reference to every clickable row so unbind
 * can detach the listeners later. unbind is single-use: it clears the activity's fields and the
 * stored rows, and a second call throws. Every lookup is required, so a layout missing any of
 * these ids stops construction with an exception that names the field.
 */
package com.raltaro.wisdomcity.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is the only
   * marker that the binding has already been released.
   */
  private SettingActivity target;

  /**
   * Row views are kept here as well as in the activity's fields, so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View llBindAccountView;
  private View llChangePasswordView;
  private View llWriteOffLoginView;
  private View llChangePhoneView;
  private View llCleanCacheView;
  private View llAdviceView;
  private View llRecommendUsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. A missing id or a view of another class
    // throws, and the quoted text names the field in the error.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    View view;
    // Each clickable row is found once and then cast, so one View object serves as both the field
    // value and the holder of the listener.
    view = Utils.findRequiredView(source, R.id.llBindAccount, "field 'llBindAccount' and method 'onViewClicked'");
    target.llBindAccount = Utils.castView(view, R.id.llBindAccount, "field 'llBindAccount'", RelativeLayout.class);
    llBindAccountView = view;
    // Debounced listener: a tap that arrives while an earlier tap is still being handled is
    // ignored. All seven rows share onViewClicked, which must tell them apart by the id of the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePassword, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.llChangePassword, "field 'llChangePassword'", RelativeLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWriteOffLogin = Utils.findRequiredViewAsType(source, R.id.ivWriteOffLogin, "field 'ivWriteOffLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWriteOffLogin, "field 'llWriteOffLogin' and method 'onViewClicked'");
    target.llWriteOffLogin = Utils.castView(view, R.id.llWriteOffLogin, "field 'llWriteOffLogin'", RelativeLayout.class);
    llWriteOffLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBind = Utils.findRequiredViewAsType(source, R.id.ivBind, "field 'ivBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llChangePhone, "field 'llChangePhone' and method 'onViewClicked'");
    target.llChangePhone = Utils.castView(view, R.id.llChangePhone, "field 'llChangePhone'", RelativeLayout.class);
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCleanCache = Utils.findRequiredViewAsType(source, R.id.ivCleanCache, "field 'ivCleanCache'", ImageView.class);
    // This id is snake case (tv_current_cache), unlike the camel-case ids around it, so it has to
    // be kept exactly as written to match the layout.
    target.tvCurrentCache = Utils.findRequiredViewAsType(source, R.id.tv_current_cache, "field 'tvCurrentCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCleanCache, "field 'llCleanCache' and method 'onViewClicked'");
    target.llCleanCache = Utils.castView(view, R.id.llCleanCache, "field 'llCleanCache'", RelativeLayout.class);
    llCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChangePassword = Utils.findRequiredViewAsType(source, R.id.ivChangePassword, "field 'ivChangePassword'", ImageView.class);
    target.ivAdvice = Utils.findRequiredViewAsType(source, R.id.ivAdvice, "field 'ivAdvice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdvice, "field 'llAdvice' and method 'onViewClicked'");
    target.llAdvice = Utils.castView(view, R.id.llAdvice, "field 'llAdvice'", RelativeLayout.class);
    llAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRecommendUs = Utils.findRequiredViewAsType(source, R.id.ivRecommendUs, "field 'ivRecommendUs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llRecommendUs, "field 'llRecommendUs' and method 'onViewClicked'");
    target.llRecommendUs = Utils.castView(view, R.id.llRecommendUs, "field 'llRecommendUs'", RelativeLayout.class);
    llRecommendUsView = view;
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
    SettingActivity target = this.target;
    // The null check makes unbind usable once. Calling it again after a successful unbind throws
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops the activity's references into the view tree.
    target.commonNavigationBar = null;
    target.llBindAccount = null;
    target.llChangePassword = null;
    target.ivWriteOffLogin = null;
    target.llWriteOffLogin = null;
    target.ivBind = null;
    target.llChangePhone = null;
    target.ivCleanCache = null;
    target.tvCurrentCache = null;
    target.llCleanCache = null;
    target.ivChangePassword = null;
    target.ivAdvice = null;
    target.llAdvice = null;
    target.ivRecommendUs = null;
    target.llRecommendUs = null;

    // Each anonymous listener captures the activity. Clearing it stops the row views from keeping
    // the activity reachable after unbind.
    llBindAccountView.setOnClickListener(null);
    llBindAccountView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llWriteOffLoginView.setOnClickListener(null);
    llWriteOffLoginView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    llAdviceView.setOnClickListener(null);
    llAdviceView = null;
    llRecommendUsView.setOnClickListener(null);
    llRecommendUsView = null;
  }
}
