/*
 * Connects an AddActivityRecordsActivity to the views of its layout: the constructor looks up each
 * view by id under a root view, stores it in the matching activity field, and routes clicks on the
 * location text and the submit layout to the activity's onViewClicked. unbind later clears every
 * field and both listeners. Lookups go through Utils.findRequiredView and findRequiredViewAsType,
 * so the layout must hold every listed id with the expected view type. The two clickable views are
 * also kept in this object's own fields so their listeners can still be removed after the activity
 * fields are cleared.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.DateEidtView;

public class AddActivityRecordsActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
	 */
	private AddActivityRecordsActivity target;

	@UiThread
	public AddActivityRecordsActivity_ViewBinding(AddActivityRecordsActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddActivityRecordsActivity_ViewBinding(final AddActivityRecordsActivity target, View source) {
		this.target = target;

		target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
		target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
		target.etActivityNameValue = Utils.findRequiredViewAsType(source, R.id.etActivityNameValue, "field 'etActivityNameValue'", EditText.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
		target.dateEidtViewStartTime = Utils.findRequiredViewAsType(source, R.id.dateEidtViewStartTime, "field 'dateEidtViewStartTime'", DateEidtView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
		target.dateEidtViewEndTime = Utils.findRequiredViewAsType(source, R.id.dateEidtViewEndTime, "field 'dateEidtViewEndTime'", DateEidtView.class);
		target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tvLocationTitle, "field 'tvLocationTitle'", TextView.class);
		target.etEventAddress = Utils.findRequiredViewAsType(source, R.id.etEventAddress, "field 'etEventAddress'", EditText.class);
		// The location view is both stored and made clickable, so it is looked up as a plain View
		// first and cast afterwards, keeping the uncast reference for the listener.
		View view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
		target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
		tvLocationClickView = view;
		// DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
		// quick double tap calls onViewClicked once; both click targets share that one method,
		// which must tell them apart by the view passed in.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
		target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
		target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.etRemarkValue, "field 'etRemarkValue'", EditText.class);
		// The local view variable is reused for the submit layout; its earlier value is already
		// saved in tvLocationClickView.
		view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
		target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
		rlSubmitClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tvOrg, "field 'tvOrg'", TextView.class);
		target.etOrg = Utils.findRequiredViewAsType(source, R.id.etOrg, "field 'etOrg'", EditText.class);
		target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
		target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
		target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
		target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.etPeopleNum, "field 'etPeopleNum'", EditText.class);
		target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
		target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tvPolice, "field 'tvPolice'", TextView.class);
		target.tvpoliceValue = Utils.findRequiredViewAsType(source, R.id.tvpoliceValue, "field 'tvpoliceValue'", TextView.class);
		target.rlPolice = Utils.findRequiredViewAsType(source, R.id.rlPolice, "field 'rlPolice'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddActivityRecordsActivity target = this.target;
		// A second unbind on the same object throws, because the first one set target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields so that any later call is caught by the check above.
		this.target = null;

		target.commonNavigationBar = null;
		target.tvActivityName = null;
		target.etActivityNameValue = null;
		target.tvName = null;
		target.tvStart = null;
		target.dateEidtViewStartTime = null;
		target.tvEnd = null;
		target.dateEidtViewEndTime = null;
		target.tvLocationTitle = null;
		target.etEventAddress = null;
		target.tvLocation = null;
		target.tvPhone = null;
		target.etPhone = null;
		target.tvRecord = null;
		target.etRemarkValue = null;
		target.rlSubmit = null;
		target.tvOrg = null;
		target.etOrg = null;
		target.tvContact = null;
		target.etContact = null;
		target.tvPeopleNum = null;
		target.etPeopleNum = null;
		target.tvPeople = null;
		target.tvPolice = null;
		target.tvpoliceValue = null;
		target.rlPolice = null;

		// Listeners are removed through the saved views, not the activity fields, which were set
		// to null just above.
		tvLocationClickView.setOnClickListener(null);
		tvLocationClickView = null;
		rlSubmitClickView.setOnClickListener(null);
		rlSubmitClickView = null;
	}

	/**
	 * Kept only so unbind can remove the click listeners.
	 */
	private View tvLocationClickView;
	private View rlSubmitClickView;
}
