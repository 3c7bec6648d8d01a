/*
 * Connects a VenuesOfFormActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also gives ten views click listeners that all call
 * target.onClick with the clicked view. unbind reverses this by clearing the fields and listeners,
 * and it may be called only once. The activity's onClick has to tell the views apart by id,
 * because it gets no other hint.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * Binds the venue form's fields and routes its clicks to onClick.
 */
public class VenuesOfFormActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private VenuesOfFormActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * own fields are cleared.
   */
  private View view_iv_back;
  private View view_tv_save;
  private View view_et_jyxz;
  private View view_isSafeTv;
  private View view_isLeaseTv;
  private View view_isBusinessTv;
  private View view_grid_item_delete;
  private View view_addImg;
  private View view_tv_bigcls;
  private View view_tv_smallcls;

  @UiThread
  public VenuesOfFormActivity_ViewBinding(final VenuesOfFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the class asked
    // for. The error names the field from the given text, so a layout change shows up at bind time
    // rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'mIvSave'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.uploadImg = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'uploadImg'", ImageView.class);
    target.mEtCsdz = Utils.findRequiredViewAsType(source, R.id.et_csdz, "field 'mEtCsdz'", EditText.class);
    target.mEtCsmc = Utils.findRequiredViewAsType(source, R.id.et_csmc, "field 'mEtCsmc'", EditText.class);
    target.mEtCsfzr = Utils.findRequiredViewAsType(source, R.id.et_csfzr, "field 'mEtCsfzr'", EditText.class);
    // Held as a TextView, while the other et_ fields here are EditTexts; et_jyxz also gets a click
    // listener below.
    target.mEtJyxz = Utils.findRequiredViewAsType(source, R.id.et_jyxz, "field 'mEtJyxz'", TextView.class);
    target.zzStatusEd = Utils.findRequiredViewAsType(source, R.id.et_zzqk, "field 'zzStatusEd'", EditText.class);
    target.mEtLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'mEtLxdh'", EditText.class);
    target.isSafeTv = Utils.findRequiredViewAsType(source, R.id.isSafeTv, "field 'isSafeTv'", TextView.class);
    target.supDepEt = Utils.findRequiredViewAsType(source, R.id.et_zyjg_depart, "field 'supDepEt'", EditText.class);
    target.supDepLeaderEt = Utils.findRequiredViewAsType(source, R.id.et_zyjg_leader, "field 'supDepLeaderEt'", EditText.class);
    target.supDepManEt = Utils.findRequiredViewAsType(source, R.id.et_zyjg_jgry, "field 'supDepManEt'", EditText.class);
    target.supDepEt1 = Utils.findRequiredViewAsType(source, R.id.et_zyjg_depart1, "field 'supDepEt1'", EditText.class);
    target.supDepLeaderEt1 = Utils.findRequiredViewAsType(source, R.id.et_zyjg_leader1, "field 'supDepLeaderEt1'", EditText.class);
    target.supDepManEt1 = Utils.findRequiredViewAsType(source, R.id.et_zyjg_jgry1, "field 'supDepManEt1'", EditText.class);
    target.isLeaseTv = Utils.findRequiredViewAsType(source, R.id.isLeaseTv, "field 'isLeaseTv'", TextView.class);
    target.isBusinessTv = Utils.findRequiredViewAsType(source, R.id.isBusinessTv, "field 'isBusinessTv'", TextView.class);
    target.mEtBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'mEtBz'", EditText.class);
    target.bigClsTv = Utils.findRequiredViewAsType(source, R.id.tv_bigcls, "field 'bigClsTv'", TextView.class);
    target.smallClsTv = Utils.findRequiredViewAsType(source, R.id.tv_smallcls, "field 'smallClsTv'", TextView.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'communityTv'", TextView.class);
    target.gridNameTv = Utils.findRequiredViewAsType(source, R.id.tv_grid_name, "field 'gridNameTv'", TextView.class);
    target.gridTelTv = Utils.findRequiredViewAsType(source, R.id.tv_grid_tel, "field 'gridTelTv'", TextView.class);
    target.gridManTv = Utils.findRequiredViewAsType(source, R.id.tv_grid_man, "field 'gridManTv'", TextView.class);
    // fl_image is looked up as a FrameLayout; turning it into another layout type makes this
    // lookup fail.
    target.imageFl = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'imageFl'", FrameLayout.class);
    // iv_back serves twice: it is stored in ivBack above and is also routed to onClick here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // With DebouncingOnClickListener, once a click is handled, further clicks are ignored until
    // clicks are enabled again from the main thread shortly after. A quick double tap therefore
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks are taken from tv_save, an id different from iv_save, which is held in mIvSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jyxz, "method 'onClick'");
    view_et_jyxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // isSafeTv, isLeaseTv and isBusinessTv are both stored as fields and made clickable, as
    // et_jyxz is.
    view = Utils.findRequiredView(source, R.id.isSafeTv, "method 'onClick'");
    view_isSafeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isLeaseTv, "method 'onClick'");
    view_isLeaseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isBusinessTv, "method 'onClick'");
    view_isBusinessTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // grid_item_delete and addImg are only wired for clicks; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.grid_item_delete, "method 'onClick'");
    view_grid_item_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImg, "method 'onClick'");
    view_addImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bigcls and tv_smallcls are stored as bigClsTv and smallClsTv above and are also routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_bigcls, "method 'onClick'");
    view_tv_bigcls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smallcls, "method 'onClick'");
    view_tv_smallcls = view;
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
    VenuesOfFormActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Drops the activity's references to its views.
    target.ivBack = null;
    target.mIvSave = null;
    target.titleTv = null;
    target.uploadImg = null;
    target.mEtCsdz = null;
    target.mEtCsmc = null;
    target.mEtCsfzr = null;
    target.mEtJyxz = null;
    target.zzStatusEd = null;
    target.mEtLxdh = null;
    target.isSafeTv = null;
    target.supDepEt = null;
    target.supDepLeaderEt = null;
    target.supDepManEt = null;
    target.supDepEt1 = null;
    target.supDepLeaderEt1 = null;
    target.supDepManEt1 = null;
    target.isLeaseTv = null;
    target.isBusinessTv = null;
    target.mEtBz = null;
    target.bigClsTv = null;
    target.smallClsTv = null;
    target.communityTv = null;
    target.gridNameTv = null;
    target.gridTelTv = null;
    target.gridManTv = null;
    target.imageFl = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target. Nulling the view_ fields afterwards leaves this binding holding no views either.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    view_tv_save.setOnClickListener(null);
    view_tv_save = null;

    view_et_jyxz.setOnClickListener(null);
    view_et_jyxz = null;

    view_isSafeTv.setOnClickListener(null);
    view_isSafeTv = null;

    view_isLeaseTv.setOnClickListener(null);
    view_isLeaseTv = null;

    view_isBusinessTv.setOnClickListener(null);
    view_isBusinessTv = null;

    view_grid_item_delete.setOnClickListener(null);
    view_grid_item_delete = null;

    view_addImg.setOnClickListener(null);
    view_addImg = null;

    view_tv_bigcls.setOnClickListener(null);
    view_tv_bigcls = null;

    view_tv_smallcls.setOnClickListener(null);
    view_tv_smallcls = null;
  }
}

