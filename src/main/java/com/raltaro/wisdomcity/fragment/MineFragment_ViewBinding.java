/*
 * Looks up views in a MineFragment's inflated layout, stores them in the fragment's fields, and
 * sends clicks on nineteen of those views to the fragment's single onViewClicked method. The
 * constructor does all the binding in one pass over the source view, and unbind reverses it.
 * Between the two calls, the binding keeps its own reference to the fragment and one reference per
 * clickable view. unbind needs all of these references, so it must run once, after the constructor
 * has finished.
 */
package com.raltaro.wisdomcity.fragment;

import android.view.View;
import android.widget.Button;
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

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and later call unbind to
 * release every view reference set up in the constructor.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind sets it to
   * null so that a second call fails.
   */
  private MineFragment target;

  /**
   * Each ...ClickView field remembers a view that got a click listener, so unbind can remove that
   * listener. Views bound only as fields have no entry here.
   */
  private View llLogoutClickView;
  private View llJkVideoClickView;
  private View llDBRWClickView;
  private View llWDPSClickView;
  private View llXJZClickView;
  private View llLDDBClickView;
  private View llBMYBClickView;
  private View tvEditInfoClickView;
  private View llOneClickView;
  private View llTwoClickView;
  private View llThreeClickView;
  private View llWGTClickView;
  private View llOAClickView;
  private View ivSettingClickView;
  private View llAuthInfoClickView;
  private View btnLoginClickView;
  private View llAboutClickView;
  private View llCompanyClickView;
  private View llOrgClickView;

  /**
   * Runs on the main thread, as the annotation requires, because it reads and changes views. A
   * missing id or a view of the wrong type throws IllegalStateException with the description
   * string in its message. Nothing is rolled back: fields assigned and listeners attached before
   * the failure stay in place.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the uncast View so the same instance can be cast
    // into the fragment's field and also kept for unbind.
    View view;
    // The description text only feeds the exception message. It names both the field and the
    // handler, so a failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it. If the layout
    // changes this widget's type, binding fails here rather than with a ClassCastException later.
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", RelativeLayout.class);
    llLogoutClickView = view;
    // These debouncing listeners share one flag. After one click is delivered, further clicks on
    // any of them are ignored until the main thread runs the step that re-enables them, so a quick
    // double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call the same method with the clicked view, so onViewClicked has
        // to tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJkVideo, "field 'llJkVideo' and method 'onViewClicked'");
    target.llJkVideo = Utils.castView(view, R.id.llJkVideo, "field 'llJkVideo'", RelativeLayout.class);
    llJkVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDBRW, "field 'llDBRW' and method 'onViewClicked'");
    target.llDBRW = Utils.castView(view, R.id.llDBRW, "field 'llDBRW'", RelativeLayout.class);
    llDBRWClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWDPS, "field 'llWDPS' and method 'onViewClicked'");
    target.llWDPS = Utils.castView(view, R.id.llWDPS, "field 'llWDPS'", RelativeLayout.class);
    llWDPSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXJZ, "field 'llXJZ' and method 'onViewClicked'");
    target.llXJZ = Utils.castView(view, R.id.llXJZ, "field 'llXJZ'", RelativeLayout.class);
    llXJZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLDDB, "field 'llLDDB' and method 'onViewClicked'");
    target.llLDDB = Utils.castView(view, R.id.llLDDB, "field 'llLDDB'", RelativeLayout.class);
    llLDDBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBMYB, "field 'llBMYB' and method 'onViewClicked'");
    target.llBMYB = Utils.castView(view, R.id.llBMYB, "field 'llBMYB'", RelativeLayout.class);
    llBMYBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the layouts above, this clickable view is a TextView. The cast type differs per id
    // and must match the layout.
    view = Utils.findRequiredView(source, R.id.tvEditInfo, "field 'tvEditInfo' and method 'onViewClicked'");
    target.tvEditInfo = Utils.castView(view, R.id.tvEditInfo, "field 'tvEditInfo'", TextView.class);
    tvEditInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener. They have no ClickView
    // entry, and unbind only nulls their field.
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    // Layout ids can be spelled differently from field names, as tv_setting is stored into
    // tvSetting, so renaming either side means updating this lookup.
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOne, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.llOne, "field 'llOne'", LinearLayout.class);
    llOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTwo, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    llTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llThree, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.llThree, "field 'llThree'", LinearLayout.class);
    llThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWGT, "field 'llWGT' and method 'onViewClicked'");
    target.llWGT = Utils.castView(view, R.id.llWGT, "field 'llWGT'", RelativeLayout.class);
    llWGTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOA, "field 'llOA' and method 'onViewClicked'");
    target.llOA = Utils.castView(view, R.id.llOA, "field 'llOA'", RelativeLayout.class);
    llOAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count text views tvDBRWNum through tvBMYBNum are bound as plain fields only. The rows
    // with the same prefix, such as llDBRW, carry the click listeners.
    target.llGov = Utils.findRequiredViewAsType(source, R.id.llGov, "field 'llGov'", LinearLayout.class);
    target.tvDBRWNum = Utils.findRequiredViewAsType(source, R.id.tvDBRWNum, "field 'tvDBRWNum'", TextView.class);
    target.tvWDPSNum = Utils.findRequiredViewAsType(source, R.id.tvWDPSNum, "field 'tvWDPSNum'", TextView.class);
    target.tvXJZNum = Utils.findRequiredViewAsType(source, R.id.tvXJZNum, "field 'tvXJZNum'", TextView.class);
    target.tvLDDBNum = Utils.findRequiredViewAsType(source, R.id.tvLDDBNum, "field 'tvLDDBNum'", TextView.class);
    target.tvBMYBNum = Utils.findRequiredViewAsType(source, R.id.tvBMYBNum, "field 'tvBMYBNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAuthInfo, "field 'llAuthInfo' and method 'onViewClicked'");
    target.llAuthInfo = Utils.castView(view, R.id.llAuthInfo, "field 'llAuthInfo'", RelativeLayout.class);
    llAuthInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthInfo = Utils.findRequiredViewAsType(source, R.id.tvAuthInfo, "field 'tvAuthInfo'", TextView.class);
    // The only binding with no cast: the field takes a plain View, so any widget type with this id
    // is accepted.
    target.viewAuthTop = Utils.findRequiredView(source, R.id.viewAuthTop, "field 'viewAuthTop'");
    target.llMineHead = Utils.findRequiredViewAsType(source, R.id.llMineHead, "field 'llMineHead'", LinearLayout.class);
    // btnLogin goes through the same onViewClicked path as the rows. It is cast to Button, so
    // binding fails if the layout uses another widget type.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoLoginHead = Utils.findRequiredViewAsType(source, R.id.llNoLoginHead, "field 'llNoLoginHead'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.ivAuthInfo = Utils.findRequiredViewAsType(source, R.id.ivAuthInfo, "field 'ivAuthInfo'", ImageView.class);
    target.ivWGT = Utils.findRequiredViewAsType(source, R.id.ivWGT, "field 'ivWGT'", ImageView.class);
    target.ivOA = Utils.findRequiredViewAsType(source, R.id.ivOA, "field 'ivOA'", ImageView.class);
    target.ivSPJK = Utils.findRequiredViewAsType(source, R.id.ivSPJK, "field 'ivSPJK'", ImageView.class);
    target.ivDBRW = Utils.findRequiredViewAsType(source, R.id.ivDBRW, "field 'ivDBRW'", ImageView.class);
    target.ivWDPS = Utils.findRequiredViewAsType(source, R.id.ivWDPS, "field 'ivWDPS'", ImageView.class);
    target.ivXJZ = Utils.findRequiredViewAsType(source, R.id.ivXJZ, "field 'ivXJZ'", ImageView.class);
    target.ivLDDB = Utils.findRequiredViewAsType(source, R.id.ivLDDB, "field 'ivLDDB'", ImageView.class);
    target.ivBMYB = Utils.findRequiredViewAsType(source, R.id.ivBMYB, "field 'ivBMYB'", ImageView.class);
    target.ivChangePassword = Utils.findRequiredViewAsType(source, R.id.ivChangePassword, "field 'ivChangePassword'", ImageView.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.llChangePassword, "field 'llChangePassword'", RelativeLayout.class);
    target.ivAboutUs = Utils.findRequiredViewAsType(source, R.id.ivAboutUs, "field 'ivAboutUs'", ImageView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    // The id ll_about differs from the field name llAbout. The description string uses the field
    // name, so error messages refer to the Java side.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", RelativeLayout.class);
    llAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogOut = Utils.findRequiredViewAsType(source, R.id.ivLogOut, "field 'ivLogOut'", ImageView.class);
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.llMyInfo, "field 'llMyInfo'", LinearLayout.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", ImageView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tvCompanyNum, "field 'tvCompanyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompany, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.llCompany, "field 'llCompany'", RelativeLayout.class);
    llCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrg = Utils.findRequiredViewAsType(source, R.id.ivOrg, "field 'ivOrg'", ImageView.class);
    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tvOrgNum, "field 'tvOrgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOrg, "field 'llOrg' and method 'onViewClicked'");
    target.llOrg = Utils.castView(view, R.id.llOrg, "field 'llOrg'", RelativeLayout.class);
    llOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. Once it returns, every fragment field this binding covers is
    // non-null.
    target.llCompanyOrg = Utils.findRequiredViewAsType(source, R.id.llCompanyOrg, "field 'llCompanyOrg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear this.target before nulling the fields. A
    // repeated call then sees null and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding its old view hierarchy. Any later
    // use of these fields throws NullPointerException instead of touching stale views, until the
    // fragment is bound again.
    target.llLogout = null;
    target.llJkVideo = null;
    target.llDBRW = null;
    target.llWDPS = null;
    target.llXJZ = null;
    target.llLDDB = null;
    target.llBMYB = null;
    target.tvEditInfo = null;
    target.ivAvator = null;
    target.tvPhone = null;
    target.tvUsername = null;
    target.tvSetting = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llWGT = null;
    target.llOA = null;
    target.ivSetting = null;
    target.llGov = null;
    target.tvDBRWNum = null;
    target.tvWDPSNum = null;
    target.tvXJZNum = null;
    target.tvLDDBNum = null;
    target.tvBMYBNum = null;
    target.llAuthInfo = null;
    target.tvAuthInfo = null;
    target.viewAuthTop = null;
    target.llMineHead = null;
    target.btnLogin = null;
    target.llNoLoginHead = null;
    target.tvDes = null;
    target.ivAuthInfo = null;
    target.ivWGT = null;
    target.ivOA = null;
    target.ivSPJK = null;
    target.ivDBRW = null;
    target.ivWDPS = null;
    target.ivXJZ = null;
    target.ivLDDB = null;
    target.ivBMYB = null;
    target.ivChangePassword = null;
    target.llChangePassword = null;
    target.ivAboutUs = null;
    target.tvAboutUs = null;
    target.llAbout = null;
    target.ivLogOut = null;
    target.llMyInfo = null;
    target.llSuggestion = null;
    target.llDownload = null;
    target.tvLogout = null;
    target.ivCompany = null;
    target.tvCompanyNum = null;
    target.llCompany = null;
    target.ivOrg = null;
    target.tvOrgNum = null;
    target.llOrg = null;
    target.llCompanyOrg = null;

    // Each listener captures the fragment through the final constructor parameter. Removing the
    // listeners drops the views' path back to the fragment, and nulling the ClickView fields
    // leaves this binding holding no views.
    llLogoutClickView.setOnClickListener(null);
    llLogoutClickView = null;
    llJkVideoClickView.setOnClickListener(null);
    llJkVideoClickView = null;
    llDBRWClickView.setOnClickListener(null);
    llDBRWClickView = null;
    llWDPSClickView.setOnClickListener(null);
    llWDPSClickView = null;
    llXJZClickView.setOnClickListener(null);
    llXJZClickView = null;
    llLDDBClickView.setOnClickListener(null);
    llLDDBClickView = null;
    llBMYBClickView.setOnClickListener(null);
    llBMYBClickView = null;
    tvEditInfoClickView.setOnClickListener(null);
    tvEditInfoClickView = null;
    llOneClickView.setOnClickListener(null);
    llOneClickView = null;
    llTwoClickView.setOnClickListener(null);
    llTwoClickView = null;
    llThreeClickView.setOnClickListener(null);
    llThreeClickView = null;
    llWGTClickView.setOnClickListener(null);
    llWGTClickView = null;
    llOAClickView.setOnClickListener(null);
    llOAClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    llAuthInfoClickView.setOnClickListener(null);
    llAuthInfoClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    llAboutClickView.setOnClickListener(null);
    llAboutClickView = null;
    llCompanyClickView.setOnClickListener(null);
    llCompanyClickView = null;
    llOrgClickView.setOnClickListener(null);
    llOrgClickView = null;
  }
}
