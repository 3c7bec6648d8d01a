/*
 * Wires the views of a person-editing form layout into fields of a FormOfPersonEditActivity and
 * routes clicks from many rows and buttons to that activity's single onClick method. The
 * constructor looks up every view by resource id inside a root view. It stores most of them in
 * target fields and keeps the clickable ones in this object's own fields so their listeners can be
 * removed later. Every listener is a ButterKnife DebouncingOnClickListener that forwards the
 * clicked view to target.onClick, so the activity tells sources apart by the view it receives.
 * unbind works once after binding: it nulls the target's view fields, detaches all listeners and
 * drops the activity reference.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widget.CustomInsetsLinearLayout;
import com.caldedex.android.daliandong.widget.FixedScrollView;

public class FormOfPersonEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in and whose onClick receives clicks; set by the
   * constructor and cleared by unbind, which treats a null value as proof of an earlier unbind.
   */
  private FormOfPersonEditActivity target;

  /**
   * Each View field below holds a clickable view found in the constructor, kept so unbind can set
   * its listener back to null; without these fields, views bound only for a click would leave no
   * reference here to clear.
   */
  private View ivSaveView;

  private View ivBackView;

  private View llNeighborhoodsView;

  private View llFloorView;

  private View llUnitView;

  private View tvLdrkView;

  private View tvCzfwView;

  private View tvSelectView;

  private View llScrzView;

  private View llSwsjView;

  /**
   * From here down the fields hold rows that get a click listener but are never stored on the
   * target, so this object is the only place in the class that keeps them.
   */
  private View llSexView;

  private View llBirthView;

  private View llWhcdView;

  private View llMzView;

  private View llZzmmView;

  private View llHyzkView;

  private View llHysjView;

  private View llSfdzView;

  private View llSfcjView;

  private View llSfdbhView;

  private View llSfghView;

  private View llZdgzdxView;

  private View llSfqcView;

  private View llSfzxView;

  private View llBxwxView;

  private View llBxsxView;

  private View llHklxView;

  private View llXmsfryView;

  private View llSqjzryView;

  private View llJszahzView;

  private View llXdryView;

  private View llAzbwryView;

  /**
   * Binds against the window's decor view, so lookups search the whole window content; the content
   * view must already be set, or the first required lookup fails with an IllegalStateException.
   */
  @UiThread
  public FormOfPersonEditActivity_ViewBinding(FormOfPersonEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in source to target in a fixed sequence and stops at the first missing or
   * wrongly typed view by throwing, so no half-built binding is returned; it touches views and
   * registers listeners, hence the UI-thread requirement.
   */
  @UiThread
  public FormOfPersonEditActivity_ViewBinding(final FormOfPersonEditActivity target, View source) {
    this.target = target;

    // Scratch variable for each view that is clicked, whether or not it is also stored; it is
    // reassigned before every use, so each listener and each held field gets its own view.
    View view;
    // The quoted text only feeds the exception message: if R.id.root is absent or is not a
    // CustomInsetsLinearLayout, the lookup throws IllegalStateException naming field 'mRoot'.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CustomInsetsLinearLayout.class);
    // Found once as a plain View so the same instance can be cast for the field, held for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onClick'");
    // castView throws if the view found under iv_save is not an ImageView, before any listener is
    // attached to it.
    target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
    ivSaveView = view;
    // The debouncing listener disables clicks for every such listener, calls doClick, and
    // re-enables them from a task posted to the view, so a second tap that arrives before that
    // task runs is ignored and a double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which is how the shared onClick can tell save apart from
        // the other click sources.
        target.onClick(p0);
      }
    });
    target.mFsv = Utils.findRequiredViewAsType(source, R.id.fsv, "field 'mFsv'", FixedScrollView.class);
    // The back button is bound the same way as save and shares the same debouncing, so a tap on
    // back that lands before the re-enable task from a save tap has run is dropped.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields from here: looked up and type-checked only, with no listener; unbind nulls each
    // of them.
    target.mEtRel = Utils.findRequiredViewAsType(source, R.id.et_rel, "field 'mEtRel'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'mEtName'", EditText.class);
    target.mEtOldName = Utils.findRequiredViewAsType(source, R.id.et_old_name, "field 'mEtOldName'", EditText.class);
    target.mTvXb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'mTvXb'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvWhcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'mTvWhcd'", TextView.class);
    target.mTvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'mTvMz'", TextView.class);
    target.mTvZzmm = Utils.findRequiredViewAsType(source, R.id.tv_zzmm, "field 'mTvZzmm'", TextView.class);
    target.mEtJg = Utils.findRequiredViewAsType(source, R.id.et_jg, "field 'mEtJg'", EditText.class);
    target.mEtHjd = Utils.findRequiredViewAsType(source, R.id.et_hjd, "field 'mEtHjd'", EditText.class);
    target.mEtMoblie = Utils.findRequiredViewAsType(source, R.id.et_moblie, "field 'mEtMoblie'", EditText.class);
    target.mTvHyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'mTvHyzk'", TextView.class);
    target.mTvHysj = Utils.findRequiredViewAsType(source, R.id.tv_hysj, "field 'mTvHysj'", TextView.class);
    target.mEtShzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'mEtShzh'", EditText.class);
    target.mEtGzdw = Utils.findRequiredViewAsType(source, R.id.et_gzdw, "field 'mEtGzdw'", EditText.class);
    target.mTvSfdz = Utils.findRequiredViewAsType(source, R.id.tv_sfdz, "field 'mTvSfdz'", TextView.class);
    target.mTvSfcj = Utils.findRequiredViewAsType(source, R.id.tv_sfcj, "field 'mTvSfcj'", TextView.class);
    target.mTvSfdbh = Utils.findRequiredViewAsType(source, R.id.tv_sfdbh, "field 'mTvSfdbh'", TextView.class);
    target.mTvSfgh = Utils.findRequiredViewAsType(source, R.id.tv_sfgh, "field 'mTvSfgh'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtResult1 = Utils.findRequiredViewAsType(source, R.id.et_result1, "field 'mEtResult1'", EditText.class);
    target.mTvSfqc = Utils.findRequiredViewAsType(source, R.id.tv_sfqc, "field 'mTvSfqc'", TextView.class);
    target.mEtResult2 = Utils.findRequiredViewAsType(source, R.id.et_result2, "field 'mEtResult2'", EditText.class);
    target.mTvSfzx = Utils.findRequiredViewAsType(source, R.id.tv_sfzx, "field 'mTvSfzx'", TextView.class);
    target.mEtResult3 = Utils.findRequiredViewAsType(source, R.id.et_result3, "field 'mEtResult3'", EditText.class);
    target.mTvBxwx = Utils.findRequiredViewAsType(source, R.id.tv_bxwx, "field 'mTvBxwx'", TextView.class);
    target.mTvBxsx = Utils.findRequiredViewAsType(source, R.id.tv_bxsx, "field 'mTvBxsx'", TextView.class);
    target.mEtCyqk = Utils.findRequiredViewAsType(source, R.id.et_cyqk, "field 'mEtCyqk'", EditText.class);
    target.mEtJjly = Utils.findRequiredViewAsType(source, R.id.et_jjly, "field 'mEtJjly'", EditText.class);
    target.mEtYlbx = Utils.findRequiredViewAsType(source, R.id.et_ylbz, "field 'mEtYlbx'", EditText.class);
    target.mEtZjxy = Utils.findRequiredViewAsType(source, R.id.et_zjxy, "field 'mEtZjxy'", EditText.class);
    target.mTvHklx = Utils.findRequiredViewAsType(source, R.id.tv_hklx, "field 'mTvHklx'", TextView.class);
    target.mEtBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'mEtBz'", EditText.class);
    target.mTvXmsfry = Utils.findRequiredViewAsType(source, R.id.tv_xmsfry, "field 'mTvXmsfry'", TextView.class);
    target.mTvSqjzry = Utils.findRequiredViewAsType(source, R.id.tv_sqjzry, "field 'mTvSqjzry'", TextView.class);
    target.mTvJszahz = Utils.findRequiredViewAsType(source, R.id.tv_jszahz, "field 'mTvJszahz'", TextView.class);
    target.mTvXdry = Utils.findRequiredViewAsType(source, R.id.tv_xdry, "field 'mTvXdry'", TextView.class);
    target.mTvAzbwry = Utils.findRequiredViewAsType(source, R.id.tv_azbwry, "field 'mTvAzbwry'", TextView.class);
    target.mTvZdgzdx = Utils.findRequiredViewAsType(source, R.id.tv_zdgzdx, "field 'mTvZdgzdx'", TextView.class);
    target.mTvNeighborhoods = Utils.findRequiredViewAsType(source, R.id.tv_neighborhoods, "field 'mTvNeighborhoods'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    // The et_room view is requested as a TextView, so any TextView subclass at that id, an
    // EditText included, passes the type check.
    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'mEtRoom'", TextView.class);
    target.mTvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoomNum'", TextView.class);
    target.mLLRoom = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'mLLRoom'", LinearLayout.class);
    // The description names both the field and the method, so a failure message shows the view was
    // needed for both roles.
    view = Utils.findRequiredView(source, R.id.ll_neighborhoods, "field 'mLLNeighborboods' and method 'onClick'");
    target.mLLNeighborboods = Utils.castView(view, R.id.ll_neighborhoods, "field 'mLLNeighborboods'", LinearLayout.class);
    llNeighborhoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Floor and unit rows follow the same pattern as the neighborhoods row: cast to a field, held
    // for unbind, listener attached.
    view = Utils.findRequiredView(source, R.id.ll_floor, "field 'mLLFloor' and method 'onClick'");
    target.mLLFloor = Utils.castView(view, R.id.ll_floor, "field 'mLLFloor'", LinearLayout.class);
    llFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "field 'mLLUnit' and method 'onClick'");
    target.mLLUnit = Utils.castView(view, R.id.ll_unit, "field 'mLLUnit'", LinearLayout.class);
    llUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five rows are stored without listeners, unlike the ll_ rows bound just above; clicks
    // inside them reach onClick only through views bound with a listener.
    target.mLLLdrk = Utils.findRequiredViewAsType(source, R.id.ll_ldrk, "field 'mLLLdrk'", LinearLayout.class);
    target.mLLCzfw = Utils.findRequiredViewAsType(source, R.id.ll_czfw, "field 'mLLCzfw'", LinearLayout.class);
    target.mLLZhxm = Utils.findRequiredViewAsType(source, R.id.ll_zhxm, "field 'mLLZhxm'", LinearLayout.class);
    target.mLLZhsfzh = Utils.findRequiredViewAsType(source, R.id.ll_zhsfzh, "field 'mLLZhsfzh'", LinearLayout.class);
    target.mLLZhdh = Utils.findRequiredViewAsType(source, R.id.ll_zhdh, "field 'mLLZhdh'", LinearLayout.class);
    // tv_ldrk and tv_czfw are clickable text views, bound both to target fields and to onClick.
    view = Utils.findRequiredView(source, R.id.tv_ldrk, "field 'mTvLdrk' and method 'onClick'");
    target.mTvLdrk = Utils.castView(view, R.id.tv_ldrk, "field 'mTvLdrk'", TextView.class);
    tvLdrkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_czfw, "field 'mTvCzfw' and method 'onClick'");
    target.mTvCzfw = Utils.castView(view, R.id.tv_czfw, "field 'mTvCzfw'", TextView.class);
    tvCzfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are read as EditText; changing the widget type at one of these ids in the layout fails
    // here with an exception rather than later in the activity.
    target.mEtZhxm = Utils.findRequiredViewAsType(source, R.id.et_zhxm, "field 'mEtZhxm'", EditText.class);
    target.mEtZhsfzh = Utils.findRequiredViewAsType(source, R.id.et_zhsfzh, "field 'mEtZhsfzh'", EditText.class);
    target.mEtZhdh = Utils.findRequiredViewAsType(source, R.id.et_zhdh, "field 'mEtZhdh'", EditText.class);
    // tv_select goes to the same onClick as every other source, so the activity must tell it apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_scrz row is both a field and a click source, while its tv_scrz text below is a field
    // only.
    view = Utils.findRequiredView(source, R.id.ll_scrz, "field 'mLLScrz' and method 'onClick'");
    target.mLLScrz = Utils.castView(view, R.id.ll_scrz, "field 'mLLScrz'", LinearLayout.class);
    llScrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of lookups only affects which absent view is reported first; binding stops at the
    // first failure, so later views are never reached.
    target.mTvScrz = Utils.findRequiredViewAsType(source, R.id.tv_scrz, "field 'mTvScrz'", TextView.class);
    // The ll_swsj row and its tv_swsj text are bound in the same row-then-text order as the
    // ll_scrz pair above.
    view = Utils.findRequiredView(source, R.id.ll_swsj, "field 'mLLSwsj' and method 'onClick'");
    target.mLLSwsj = Utils.castView(view, R.id.ll_swsj, "field 'mLLSwsj'", LinearLayout.class);
    llSwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSwsj = Utils.findRequiredViewAsType(source, R.id.tv_swsj, "field 'mTvSwsj'", TextView.class);
    // From here each row is fetched only for its click; with no field on the target, the local
    // variable and the held field are its only references in this class.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onClick'");
    llBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whcd, "method 'onClick'");
    llWhcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mz, "method 'onClick'");
    llMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zzmm, "method 'onClick'");
    llZzmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only pattern; every one of these rows calls the same target.onClick with the row
    // view as argument.
    view = Utils.findRequiredView(source, R.id.ll_hyzk, "method 'onClick'");
    llHyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hysj, "method 'onClick'");
    llHysjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfdz, "method 'onClick'");
    llSfdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfcj, "method 'onClick'");
    llSfcjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfdbh, "method 'onClick'");
    llSfdbhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfgh, "method 'onClick'");
    llSfghView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdgzdx, "method 'onClick'");
    llZdgzdxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfqc, "method 'onClick'");
    llSfqcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfzx, "method 'onClick'");
    llSfzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bxwx, "method 'onClick'");
    llBxwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bxsx, "method 'onClick'");
    llBxsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hklx, "method 'onClick'");
    llHklxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xmsfry, "method 'onClick'");
    llXmsfryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sqjzry, "method 'onClick'");
    llSqjzryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jszahz, "method 'onClick'");
    llJszahzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xdry, "method 'onClick'");
    llXdryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; if it throws, the listeners already attached above stay on their views while
    // the exception propagates to the caller.
    view = Utils.findRequiredView(source, R.id.ll_azbwry, "method 'onClick'");
    llAzbwryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears bindings in three steps: the target reference, then the target's view fields, then the
   * listeners on held views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the field can be cleared first while this method still has
    // the activity to write to.
    FormOfPersonEditActivity target = this.target;
    // Guard for a repeated unbind: the second call finds null and throws IllegalStateException
    // with "Bindings already cleared." before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned on the target are nulled here; rows bound for clicks
    // alone have no target field and are handled in the listener block below.
    target.mRoot = null;
    target.mIvSave = null;
    target.mFsv = null;
    target.ivBack = null;
    target.mEtRel = null;
    target.mEtName = null;
    target.mEtOldName = null;
    target.mTvXb = null;
    target.mTvBirthday = null;
    target.mTvWhcd = null;
    target.mTvMz = null;
    target.mTvZzmm = null;
    target.mEtJg = null;
    target.mEtHjd = null;
    target.mEtMoblie = null;
    target.mTvHyzk = null;
    target.mTvHysj = null;
    target.mEtShzh = null;
    target.mEtGzdw = null;
    target.mTvSfdz = null;
    target.mTvSfcj = null;
    target.mTvSfdbh = null;
    target.mTvSfgh = null;
    target.mEtAddress = null;
    target.mEtResult1 = null;
    target.mTvSfqc = null;
    target.mEtResult2 = null;
    target.mTvSfzx = null;
    target.mEtResult3 = null;
    target.mTvBxwx = null;
    target.mTvBxsx = null;
    target.mEtCyqk = null;
    target.mEtJjly = null;
    target.mEtYlbx = null;
    target.mEtZjxy = null;
    target.mTvHklx = null;
    target.mEtBz = null;
    target.mTvXmsfry = null;
    target.mTvSqjzry = null;
    target.mTvJszahz = null;
    target.mTvXdry = null;
    target.mTvAzbwry = null;
    target.mTvZdgzdx = null;
    target.mTvNeighborhoods = null;
    target.mTvFloor = null;
    target.mTvUnit = null;
    target.mEtRoom = null;
    target.mTvRoomNum = null;
    target.mLLRoom = null;
    target.mLLNeighborboods = null;
    target.mLLFloor = null;
    target.mLLUnit = null;
    target.mLLLdrk = null;
    target.mLLCzfw = null;
    target.mLLZhxm = null;
    target.mLLZhsfzh = null;
    target.mLLZhdh = null;
    target.mTvLdrk = null;
    target.mTvCzfw = null;
    target.mEtZhxm = null;
    target.mEtZhsfzh = null;
    target.mEtZhdh = null;
    target.mTvSelect = null;
    target.mLLScrz = null;
    target.mTvScrz = null;
    target.mLLSwsj = null;
    target.mTvSwsj = null;

    // Removing each listener drops the anonymous listener, which captures the target activity, so
    // the view no longer reaches it; the held field is then nulled as well.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNeighborhoodsView.setOnClickListener(null);
    llNeighborhoodsView = null;
    llFloorView.setOnClickListener(null);
    llFloorView = null;
    llUnitView.setOnClickListener(null);
    llUnitView = null;
    tvLdrkView.setOnClickListener(null);
    tvLdrkView = null;
    tvCzfwView.setOnClickListener(null);
    tvCzfwView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    llScrzView.setOnClickListener(null);
    llScrzView = null;
    llSwsjView.setOnClickListener(null);
    llSwsjView = null;
    // The ll_sex row onward are the click-only rows; this block is the only place their listeners
    // are removed.
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthView.setOnClickListener(null);
    llBirthView = null;
    llWhcdView.setOnClickListener(null);
    llWhcdView = null;
    llMzView.setOnClickListener(null);
    llMzView = null;
    llZzmmView.setOnClickListener(null);
    llZzmmView = null;
    llHyzkView.setOnClickListener(null);
    llHyzkView = null;
    llHysjView.setOnClickListener(null);
    llHysjView = null;
    llSfdzView.setOnClickListener(null);
    llSfdzView = null;
    llSfcjView.setOnClickListener(null);
    llSfcjView = null;
    llSfdbhView.setOnClickListener(null);
    llSfdbhView = null;
    llSfghView.setOnClickListener(null);
    llSfghView = null;
    llZdgzdxView.setOnClickListener(null);
    llZdgzdxView = null;
    llSfqcView.setOnClickListener(null);
    llSfqcView = null;
    llSfzxView.setOnClickListener(null);
    llSfzxView = null;
    llBxwxView.setOnClickListener(null);
    llBxwxView = null;
    llBxsxView.setOnClickListener(null);
    llBxsxView = null;
    llHklxView.setOnClickListener(null);
    llHklxView = null;
    llXmsfryView.setOnClickListener(null);
    llXmsfryView = null;
    llSqjzryView.setOnClickListener(null);
    llSqjzryView = null;
    llJszahzView.setOnClickListener(null);
    llJszahzView = null;
    llXdryView.setOnClickListener(null);
    llXdryView = null;
    // Final pair; after it every held View field in this object is null and the activity is no
    // longer referenced from here.
    llAzbwryView.setOnClickListener(null);
    llAzbwryView = null;
  }
}
