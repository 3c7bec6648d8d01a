/*
 * Connects the activity's layout to the activity: nine switches, sw1 to sw9, are stored in the
 * activity's fields, and those switches plus a back view get click listeners that call the
 * activity's single onClick. The constructor looks up each view by id under the source view, casts
 * each switch into its field and attaches a debouncing listener. It also keeps each view in a
 * local field so that unbind can later remove that view's listener. unbind works once: it clears
 * the target, the activity's switch fields and every listener, and a second call throws.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind's guard uses that null to detect a second call.
     */
    private CallSettingActivity target;

    /**
     * Each of these fields holds a view found in the constructor so that unbind can detach its
     * listener. They are not read anywhere else.
     */
    private View sw1View;
    private View sw4View;
    private View sw2View;
    private View sw3View;
    private View sw5View;
    private View sw6View;
    private View sw7View;
    private View sw8View;
    private View sw9View;
    private View backView;

    @UiThread
    public CallSettingActivity_ViewBinding(CallSettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set. Otherwise findRequiredView finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallSettingActivity_ViewBinding(final CallSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source, and the description
        // string names the field and method in that error. castView throws if the view is not a
        // Switch.
        view = Utils.findRequiredView(source, R.id.sw1, "field 'mSw1' and method 'onClick'");
        target.mSw1 = Utils.castView(view, R.id.sw1, "field 'mSw1'", Switch.class);
        sw1View = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its shared
        // enable flag is reset, so rapid taps across any of these views forward at most one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten views forward to the same target.onClick, so the activity has to tell
                // them apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw4, "field 'mSw4' and method 'onClick'");
        target.mSw4 = Utils.castView(view, R.id.sw4, "field 'mSw4'", Switch.class);
        sw4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw2, "field 'mSw2' and method 'onClick'");
        target.mSw2 = Utils.castView(view, R.id.sw2, "field 'mSw2'", Switch.class);
        sw2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw3, "field 'mSw3' and method 'onClick'");
        target.mSw3 = Utils.castView(view, R.id.sw3, "field 'mSw3'", Switch.class);
        sw3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw5, "field 'mSw5' and method 'onClick'");
        target.mSw5 = Utils.castView(view, R.id.sw5, "field 'mSw5'", Switch.class);
        sw5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw6, "field 'mSw6' and method 'onClick'");
        target.mSw6 = Utils.castView(view, R.id.sw6, "field 'mSw6'", Switch.class);
        sw6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw7, "field 'mSw7' and method 'onClick'");
        target.mSw7 = Utils.castView(view, R.id.sw7, "field 'mSw7'", Switch.class);
        sw7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw8, "field 'mSw8' and method 'onClick'");
        target.mSw8 = Utils.castView(view, R.id.sw8, "field 'mSw8'", Switch.class);
        sw8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw9, "field 'mSw9' and method 'onClick'");
        target.mSw9 = Utils.castView(view, R.id.sw9, "field 'mSw9'", Switch.class);
        sw9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        // The back view is bound only for its click. No activity field receives it, so it is not
        // cast or cleared on the activity side.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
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
        CallSettingActivity target = this.target;
        // Calling unbind twice is an error, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's switch fields are nulled so it no longer holds references to these views
        // after unbinding.
        target.mSw1 = null;
        target.mSw4 = null;
        target.mSw2 = null;
        target.mSw3 = null;
        target.mSw5 = null;
        target.mSw6 = null;
        target.mSw7 = null;
        target.mSw8 = null;
        target.mSw9 = null;

        // Each listener is removed before its view reference is dropped. The anonymous listener
        // captures the target, so a view that outlives the binding would otherwise keep the
        // activity reachable.
        sw1View.setOnClickListener(null);
        sw1View = null;
        sw4View.setOnClickListener(null);
        sw4View = null;
        sw2View.setOnClickListener(null);
        sw2View = null;
        sw3View.setOnClickListener(null);
        sw3View = null;
        sw5View.setOnClickListener(null);
        sw5View = null;
        sw6View.setOnClickListener(null);
        sw6View = null;
        sw7View.setOnClickListener(null);
        sw7View = null;
        sw8View.setOnClickListener(null);
        sw8View = null;
        sw9View.setOnClickListener(null);
        sw9View = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
