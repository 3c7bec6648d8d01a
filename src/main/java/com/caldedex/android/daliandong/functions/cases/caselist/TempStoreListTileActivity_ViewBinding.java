/*
 * Wires `TempStoreListTileActivity` to its layout. It fills the activity's three view fields by
 * resource id and routes back-image clicks to the activity's `onClick`. `unbind` nulls those
 * fields and removes the click listener. A second `unbind` throws, because `target` is cleared on
 * the first call.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class TempStoreListTileActivity_ViewBinding implements Unbinder {
    private TempStoreListTileActivity target;

    /**
     * Back-image view, kept so `unbind` can detach its click listener.
     */
    private View view7f0c002e;

    @UiThread
    public TempStoreListTileActivity_ViewBinding(TempStoreListTileActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempStoreListTileActivity_ViewBinding(final TempStoreListTileActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if a view id is absent from the layout, so a
        // missing view fails at bind time rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.caseRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
        view7f0c002e = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to
        // `target.onClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TempStoreListTileActivity target = this.target;
        // Clearing `target` first makes a repeated unbind fail fast instead of touching nulled
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nestedScrollView = null;
        target.blankLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0c002e.setOnClickListener(null);
        view7f0c002e = null;
    }
}
