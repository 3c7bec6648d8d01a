/*
 * Wires the views of LawyersDetailsActivity's layout into the activity's fields and routes four
 * clickable views to its single onClick method. The constructor looks up each view under the given
 * root and casts it to the field's type. For clickable views it also keeps the View in a private
 * field. unbind must run at most once after construction: it nulls the activity's fields and
 * detaches the listeners through those kept references.
 */
package com.garrenex.law.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.law.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class LawyersDetailsActivity_ViewBinding implements Unbinder {
    private LawyersDetailsActivity target;

    private View view7f0b0043;
    private View view7f0b03d4;
    private View view7f0b022c;
    private View view7f0b03d9;

    @UiThread
    public LawyersDetailsActivity_ViewBinding(LawyersDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawyersDetailsActivity_ViewBinding(final LawyersDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove this listener later; the same pattern repeats for each
        // clickable view below.
        view7f0b0043 = view;
        // All four listeners forward to target.onClick, which has to tell the views apart by their
        // ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view7f0b03d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only stored, not made clickable, so unbind clears their fields but has
        // no listener to remove.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'mTvLx'", TextView.class);
        target.mTvNian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'mTvNian'", TextView.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        target.mTvRzls = Utils.findRequiredViewAsType(source, R.id.tv_rzls, "field 'mTvRzls'", TextView.class);
        target.mTvLsfw = Utils.findRequiredViewAsType(source, R.id.tv_lsfw, "field 'mTvLsfw'", HtmlTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zx, "field 'mLlZx' and method 'onClick'");
        target.mLlZx = Utils.castView(view, R.id.ll_zx, "field 'mLlZx'", Button.class);
        view7f0b022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view gets a click handler but no activity field, so only its listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.tv_coversation, "method 'onClick'");
        view7f0b03d9 = view;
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
        LawyersDetailsActivity target = this.target;
        // target is nulled before anything else, so a second unbind call fails here rather than
        // touching an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mTvCollect = null;
        target.mIvAvatar = null;
        target.mTvIntro = null;
        target.mTvName = null;
        target.mTvLx = null;
        target.mTvNian = null;
        target.mTvSum = null;
        target.mRvImage = null;
        target.mTvRzls = null;
        target.mTvLsfw = null;
        target.mLlZx = null;

        // Removing the listeners drops the references to the activity that the views held through
        // the anonymous listener classes.
        view7f0b0043.setOnClickListener(null);
        view7f0b0043 = null;
        view7f0b03d4.setOnClickListener(null);
        view7f0b03d4 = null;
        view7f0b022c.setOnClickListener(null);
        view7f0b022c = null;
        view7f0b03d9.setOnClickListener(null);
        view7f0b03d9 = null;
    }
}
