/*
 * Connects WorkFragment's annotated fields to views found by id under a root view, and attaches
 * click listeners on seven layouts that forward to onViewClicked. The constructor does all lookups
 * and wiring at once, so the fragment can use its fields only after it returns. unbind reverses
 * this by nulling each field and detaching each listener, and it can succeed only once per
 * instance.
 */
package com.raltaro.zhps.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.zhps.R;
import com.raltaro.zhps.view.ScrollRecycleView;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private WorkFragment target;

  /**
   * Kept separately from the fragment's fields so unbind can still detach each listener after
   * those fields are nulled.
   */
  private View llOneClickView;
  private View llTwoClickView;
  private View llThreeClickView;
  private View llFourClickView;
  private View llWorkPersonClickView;
  private View llWorkCompanyClickView;
  private View llWorkDepartmentClickView;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.llOne, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.llOne, "field 'llOne'", LinearLayout.class);
    llOneClickView = view;
    // Butter Knife's debouncing listener drops repeated taps that come in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTwo, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    llTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llThree, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.llThree, "field 'llThree'", LinearLayout.class);
    llThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFour, "field 'llFour' and method 'onViewClicked'");
    target.llFour = Utils.castView(view, R.id.llFour, "field 'llFour'", LinearLayout.class);
    llFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View, so no cast is needed, unlike the LinearLayout fields.
    target.vWorkPerson = Utils.findRequiredView(source, R.id.vWorkPerson, "field 'vWorkPerson'");
    view = Utils.findRequiredView(source, R.id.llWorkPerson, "field 'llWorkPerson' and method 'onViewClicked'");
    target.llWorkPerson = Utils.castView(view, R.id.llWorkPerson, "field 'llWorkPerson'", LinearLayout.class);
    llWorkPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vWorkCompany = Utils.findRequiredView(source, R.id.vWorkCompany, "field 'vWorkCompany'");
    view = Utils.findRequiredView(source, R.id.llWorkCompany, "field 'llWorkCompany' and method 'onViewClicked'");
    target.llWorkCompany = Utils.castView(view, R.id.llWorkCompany, "field 'llWorkCompany'", LinearLayout.class);
    llWorkCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vWorkDepartment = Utils.findRequiredView(source, R.id.vWorkDepartment, "field 'vWorkDepartment'");
    view = Utils.findRequiredView(source, R.id.llWorkDepartment, "field 'llWorkDepartment' and method 'onViewClicked'");
    target.llWorkDepartment = Utils.castView(view, R.id.llWorkDepartment, "field 'llWorkDepartment'", LinearLayout.class);
    llWorkDepartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Checks the found view against the given class and throws if it does not match.
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.recyclerViewMoreMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewMoreMenu, "field 'recyclerViewMoreMenu'", ScrollRecycleView.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind call ends here with an exception instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
    target.vWorkPerson = null;
    target.llWorkPerson = null;
    target.vWorkCompany = null;
    target.llWorkCompany = null;
    target.vWorkDepartment = null;
    target.llWorkDepartment = null;
    target.tvPeople = null;
    target.tvCompany = null;
    target.tvDepartment = null;
    target.recyclerViewMoreMenu = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // fragment as target.
    llOneClickView.setOnClickListener(null);
    llOneClickView = null;
    llTwoClickView.setOnClickListener(null);
    llTwoClickView = null;
    llThreeClickView.setOnClickListener(null);
    llThreeClickView = null;
    llFourClickView.setOnClickListener(null);
    llFourClickView = null;
    llWorkPersonClickView.setOnClickListener(null);
    llWorkPersonClickView = null;
    llWorkCompanyClickView.setOnClickListener(null);
    llWorkCompanyClickView = null;
    llWorkDepartmentClickView.setOnClickListener(null);
    llWorkDepartmentClickView = null;
  }
}
