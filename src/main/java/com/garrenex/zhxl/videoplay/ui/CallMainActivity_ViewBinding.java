/*
 * Binds views from CallMainActivity's layout to the activity's fields, and routes clicks on eleven
 * views to the activity's single onClick method. The constructor looks up every view once under
 * the given root, stores it on the target, and keeps each clickable view in its own field.
 * unbind() later uses those fields to detach the listeners and to null the target's view fields.
 * The constructor must run before the activity touches any bound field. unbind() may run only
 * once, because a second call throws.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.chart.view.ChartLineView;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.view.Rund;

public class CallMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind(), and that null is the check
     * that rejects a second unbind().
     */
    private CallMainActivity target;

    /**
     * Each clickable view is kept here only so that unbind() can remove its listener. The ll1 to
     * ll6 views are also stored on the target as mLl1 to mLl6, while the rest are kept only in
     * these fields.
     */
    private View ll1Click;
    private View ll2Click;
    private View ll3Click;
    private View ll4Click;
    private View ll5Click;
    private View ll6Click;
    private View backClick;
    private View tvExitClick;
    private View ivSettingClick;
    private View ll10Click;
    private View ll20Click;

    @UiThread
    public CallMainActivity_ViewBinding(CallMainActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // window and not just one sub-tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallMainActivity_ViewBinding(final CallMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type. The quoted text only names the field in that error message.
        target.mRund1 = Utils.findRequiredViewAsType(source, R.id.rund1, "field 'mRund1'", Rund.class);
        target.mRund2 = Utils.findRequiredViewAsType(source, R.id.rund2, "field 'mRund2'", Rund.class);
        target.mRund3 = Utils.findRequiredViewAsType(source, R.id.rund3, "field 'mRund3'", Rund.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv_1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mTv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv_2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv_3'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        target.mTv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv_4'", TextView.class);
        target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
        target.mTv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv_5'", TextView.class);
        target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
        target.mTv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv_6'", TextView.class);
        // The same found view serves three uses: it is cast to LinearLayout for mLl1, kept in
        // ll1Click for unbind(), and given the click listener. The same pattern repeats for ll2 to
        // ll6.
        view = Utils.findRequiredView(source, R.id.ll1, "field 'mLl1' and method 'onClick'");
        target.mLl1 = Utils.castView(view, R.id.ll1, "field 'mLl1'", LinearLayout.class);
        ll1Click = view;
        // Every listener in this constructor forwards the clicked view to the same target.onClick.
        // That method must therefore tell the views apart by id. DebouncingOnClickListener drops
        // rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll2, "field 'mLl2' and method 'onClick'");
        target.mLl2 = Utils.castView(view, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        ll2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll3, "field 'mLl3' and method 'onClick'");
        target.mLl3 = Utils.castView(view, R.id.ll3, "field 'mLl3'", LinearLayout.class);
        ll3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onClick'");
        target.mLl4 = Utils.castView(view, R.id.ll4, "field 'mLl4'", LinearLayout.class);
        ll4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll5, "field 'mLl5' and method 'onClick'");
        target.mLl5 = Utils.castView(view, R.id.ll5, "field 'mLl5'", LinearLayout.class);
        ll5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll6, "field 'mLl6' and method 'onClick'");
        target.mLl6 = Utils.castView(view, R.id.ll6, "field 'mLl6'", LinearLayout.class);
        ll6Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
        target.mChartLineView = Utils.findRequiredViewAsType(source, R.id.chartLine1View, "field 'mChartLineView'", ChartLineView.class);
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        // back, tv_exit, iv_setting, ll10 and ll20 are found only to receive a click listener. No
        // field on the target is assigned for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        tvExitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        ivSettingClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll10, "method 'onClick'");
        ll10Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll20, "method 'onClick'");
        ll20Click = view;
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
        // Read into a local first, because the field is cleared on the next lines before the
        // target's fields are reset.
        CallMainActivity target = this.target;
        if (target == null) {
            // Reached when unbind() is called a second time on the same instance.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the target's view fields lets the activity drop its references to the view
        // tree. Any later use of these fields by the activity sees null.
        target.mRund1 = null;
        target.mRund2 = null;
        target.mRund3 = null;
        target.mTv1 = null;
        target.mTv_1 = null;
        target.mTv2 = null;
        target.mTv_2 = null;
        target.mTv3 = null;
        target.mTv_3 = null;
        target.mTv4 = null;
        target.mTv_4 = null;
        target.mTv5 = null;
        target.mTv_5 = null;
        target.mTv6 = null;
        target.mTv_6 = null;
        target.mLl1 = null;
        target.mLl2 = null;
        target.mLl3 = null;
        target.mLl4 = null;
        target.mLl5 = null;
        target.mLl6 = null;
        target.mSrl = null;
        target.mChartLineView = null;
        target.mRv2 = null;

        // Detaching each listener stops it from calling target.onClick after unbinding. The stored
        // view is nulled right after, so this block must run only once, which the null check above
        // guarantees.
        ll1Click.setOnClickListener(null);
        ll1Click = null;
        ll2Click.setOnClickListener(null);
        ll2Click = null;
        ll3Click.setOnClickListener(null);
        ll3Click = null;
        ll4Click.setOnClickListener(null);
        ll4Click = null;
        ll5Click.setOnClickListener(null);
        ll5Click = null;
        ll6Click.setOnClickListener(null);
        ll6Click = null;
        backClick.setOnClickListener(null);
        backClick = null;
        tvExitClick.setOnClickListener(null);
        tvExitClick = null;
        ivSettingClick.setOnClickListener(null);
        ivSettingClick = null;
        ll10Click.setOnClickListener(null);
        ll10Click = null;
        ll20Click.setOnClickListener(null);
        ll20Click = null;
    }
}
