/*
 * Connects a VideoPlayFragment to its inflated layout. The constructor looks up each view by
 * resource id and stores it in a field of the fragment. Clickable views also get a debounced
 * listener that forwards the tap to the fragment's single onClick method. Those clickable views
 * are kept in this object's own fields so unbind can detach their listeners later. A lookup that
 * finds no view, or finds a view of the wrong type, throws during construction, so the layout must
 * contain every id used here. The calls go in order: construct once, then unbind once; a second
 * unbind throws, and afterwards the fragment's view fields are null.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class VideoPlayFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, which sets it to
     * null and uses that null as the already-unbound marker.
     */
    private VideoPlayFragment target;

    /**
     * Each of these holds a view that received a click listener in the constructor, kept so unbind
     * can clear that listener. The anonymous listeners capture the fragment, so a view still
     * holding one would keep the fragment reachable. ll11View, ll7View, ll8View and ll9View have
     * no matching fragment field, so these are the only references this binding keeps to those
     * four views.
     */
    private View sv1View;
    private View sv2View;
    private View sv3View;
    private View sv4View;
    private View ll3View;
    private View ll4View;
    private View ll5View;
    private View ll6View;
    private View rv1View;
    private View ivAdd1View;
    private View rv2View;
    private View ivAdd2View;
    private View rv3View;
    private View ivAdd3View;
    private View rv4View;
    private View ivAdd4View;
    private View ivDel1View;
    private View ivDel2View;
    private View ivDel3View;
    private View ivDel4View;
    private View ivCollect1View;
    private View ivCollect2View;
    private View ivCollect3View;
    private View ivCollect4View;
    private View ivList1View;
    private View ivList0View;
    private View llBottomView;
    private View llTopView;
    private View ivStopView;
    private View ivCollect00View;
    private View ivAllScreenView;
    private View ll11View;
    private View ll7View;
    private View ll8View;
    private View ll9View;

    /**
     * Annotated to run on the main thread because it touches views. Every lookup searches beneath
     * source, so source must be the root that contains all the ids below, not a subtree missing
     * some of them.
     */
    @UiThread
    public VideoPlayFragment_ViewBinding(final VideoPlayFragment target, View source) {
        this.target = target;

        // The typed lookups throw IllegalStateException naming the quoted field if the id is
        // absent under source or the found view is not of the given class. A layout change that
        // drops or retypes a view therefore fails here rather than as a later NullPointerException
        // in the fragment.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_nav, "field 'mToolbar'", Toolbar.class);
        // Reused for every view that gets both a field and a listener: the view is found, cast
        // into the fragment's field, stored in this object, and then given its listener.
        View view;
        // The description names both the field and the method, so a missing-id error says what
        // needed the view. The cast comes before setOnClickListener, so a wrong type throws before
        // this view gets a listener, and the constructor exits with all later views unbound.
        view = Utils.findRequiredView(source, R.id.sv1, "field 'mSv1' and method 'onClick'");
        // castView uses the id only to name the view in its error message; the view it checks and
        // returns is the one just found.
        target.mSv1 = Utils.castView(view, R.id.sv1, "field 'mSv1'", TextureView.class);
        sv1View = view;
        // The debouncing base class drops a click that arrives before its re-enable post has run
        // on the main thread. The enabled flag is shared by every DebouncingOnClickListener
        // instance, so two near-simultaneous taps on different bound views yield a single onClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onClick with the tapped view. That method
                // therefore has to tell the sources apart by the view it receives, for example by
                // its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv2, "field 'mSv2' and method 'onClick'");
        target.mSv2 = Utils.castView(view, R.id.sv2, "field 'mSv2'", TextureView.class);
        sv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv3, "field 'mSv3' and method 'onClick'");
        target.mSv3 = Utils.castView(view, R.id.sv3, "field 'mSv3'", TextureView.class);
        sv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv4, "field 'mSv4' and method 'onClick'");
        target.mSv4 = Utils.castView(view, R.id.sv4, "field 'mSv4'", TextureView.class);
        sv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound without a listener get only a fragment field. None of them is recorded in
        // this object, so unbind has only the fragment's reference to clear for them.
        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
        target.mLlVideoGrid = Utils.findRequiredViewAsType(source, R.id.ll_video_grid, "field 'mLlVideoGrid'", LinearLayout.class);
        target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll3, "field 'mLl3' and method 'onClick'");
        target.mLl3 = Utils.castView(view, R.id.ll3, "field 'mLl3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onClick'");
        target.mLl4 = Utils.castView(view, R.id.ll4, "field 'mLl4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll5, "field 'mLl5' and method 'onClick'");
        target.mLl5 = Utils.castView(view, R.id.ll5, "field 'mLl5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll6, "field 'mLl6' and method 'onClick'");
        target.mLl6 = Utils.castView(view, R.id.ll6, "field 'mLl6'", LinearLayout.class);
        ll6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // mIv1 to mIv4 and mTv1 to mTv4 are plain typed lookups. The clickable views that follow
        // come in alternating pairs, a RelativeLayout then an ImageView (rv1 then iv_add1, and so
        // on), and each gets the same forwarding listener.
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
        target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv1, "field 'mRv1' and method 'onClick'");
        target.mRv1 = Utils.castView(view, R.id.rv1, "field 'mRv1'", RelativeLayout.class);
        rv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add1, "field 'mIvAdd1' and method 'onClick'");
        target.mIvAdd1 = Utils.castView(view, R.id.iv_add1, "field 'mIvAdd1'", ImageView.class);
        ivAdd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv2, "field 'mRv2' and method 'onClick'");
        target.mRv2 = Utils.castView(view, R.id.rv2, "field 'mRv2'", RelativeLayout.class);
        rv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add2, "field 'mIvAdd2' and method 'onClick'");
        target.mIvAdd2 = Utils.castView(view, R.id.iv_add2, "field 'mIvAdd2'", ImageView.class);
        ivAdd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv3, "field 'mRv3' and method 'onClick'");
        target.mRv3 = Utils.castView(view, R.id.rv3, "field 'mRv3'", RelativeLayout.class);
        rv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add3, "field 'mIvAdd3' and method 'onClick'");
        target.mIvAdd3 = Utils.castView(view, R.id.iv_add3, "field 'mIvAdd3'", ImageView.class);
        ivAdd3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv4, "field 'mRv4' and method 'onClick'");
        target.mRv4 = Utils.castView(view, R.id.rv4, "field 'mRv4'", RelativeLayout.class);
        rv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add4, "field 'mIvAdd4' and method 'onClick'");
        target.mIvAdd4 = Utils.castView(view, R.id.iv_add4, "field 'mIvAdd4'", ImageView.class);
        ivAdd4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // None of the four ProgressBars gets a listener. If any of them is a different widget type
        // in the layout, the type check throws before view1 is looked up.
        target.mPbLoading1 = Utils.findRequiredViewAsType(source, R.id.pb_loading1, "field 'mPbLoading1'", ProgressBar.class);
        target.mPbLoading2 = Utils.findRequiredViewAsType(source, R.id.pb_loading2, "field 'mPbLoading2'", ProgressBar.class);
        target.mPbLoading3 = Utils.findRequiredViewAsType(source, R.id.pb_loading3, "field 'mPbLoading3'", ProgressBar.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        // These use the untyped lookup, so any View subclass under the id is accepted and no cast
        // can fail; only a missing id throws.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        view = Utils.findRequiredView(source, R.id.iv_del1, "field 'mIvDel1' and method 'onClick'");
        target.mIvDel1 = Utils.castView(view, R.id.iv_del1, "field 'mIvDel1'", ImageView.class);
        ivDel1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del2, "field 'mIvDel2' and method 'onClick'");
        target.mIvDel2 = Utils.castView(view, R.id.iv_del2, "field 'mIvDel2'", ImageView.class);
        ivDel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del3, "field 'mIvDel3' and method 'onClick'");
        target.mIvDel3 = Utils.castView(view, R.id.iv_del3, "field 'mIvDel3'", ImageView.class);
        ivDel3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del4, "field 'mIvDel4' and method 'onClick'");
        target.mIvDel4 = Utils.castView(view, R.id.iv_del4, "field 'mIvDel4'", ImageView.class);
        ivDel4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLl0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'mLl0'", LinearLayout.class);
        // The field name mIvCollection1 differs from the id iv_collect1. Error messages quote the
        // field name, so search by the field name when an error mentions it.
        view = Utils.findRequiredView(source, R.id.iv_collect1, "field 'mIvCollection1' and method 'onClick'");
        target.mIvCollection1 = Utils.castView(view, R.id.iv_collect1, "field 'mIvCollection1'", ImageView.class);
        ivCollect1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect2, "field 'mIvCollection2' and method 'onClick'");
        target.mIvCollection2 = Utils.castView(view, R.id.iv_collect2, "field 'mIvCollection2'", ImageView.class);
        ivCollect2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect3, "field 'mIvCollection3' and method 'onClick'");
        target.mIvCollection3 = Utils.castView(view, R.id.iv_collect3, "field 'mIvCollection3'", ImageView.class);
        ivCollect3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect4, "field 'mIvCollection4' and method 'onClick'");
        target.mIvCollection4 = Utils.castView(view, R.id.iv_collect4, "field 'mIvCollection4'", ImageView.class);
        ivCollect4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBackLl1 = Utils.findRequiredViewAsType(source, R.id.backll1, "field 'mBackLl1'", LinearLayout.class);
        target.mBackLl2 = Utils.findRequiredViewAsType(source, R.id.backll2, "field 'mBackLl2'", LinearLayout.class);
        target.mBackLl3 = Utils.findRequiredViewAsType(source, R.id.backll3, "field 'mBackLl3'", LinearLayout.class);
        target.mBackLl4 = Utils.findRequiredViewAsType(source, R.id.backll4, "field 'mBackLl4'", LinearLayout.class);
        // Twelve image views are bound by id with no listener. The fragment must declare
        // mIvDirection1 through mIvDirection12 with a type that can hold an ImageView.
        target.mIvDirection1 = Utils.findRequiredViewAsType(source, R.id.iv_direction1, "field 'mIvDirection1'", ImageView.class);
        target.mIvDirection2 = Utils.findRequiredViewAsType(source, R.id.iv_direction2, "field 'mIvDirection2'", ImageView.class);
        target.mIvDirection3 = Utils.findRequiredViewAsType(source, R.id.iv_direction3, "field 'mIvDirection3'", ImageView.class);
        target.mIvDirection4 = Utils.findRequiredViewAsType(source, R.id.iv_direction4, "field 'mIvDirection4'", ImageView.class);
        target.mIvDirection5 = Utils.findRequiredViewAsType(source, R.id.iv_direction5, "field 'mIvDirection5'", ImageView.class);
        target.mIvDirection6 = Utils.findRequiredViewAsType(source, R.id.iv_direction6, "field 'mIvDirection6'", ImageView.class);
        target.mIvDirection7 = Utils.findRequiredViewAsType(source, R.id.iv_direction7, "field 'mIvDirection7'", ImageView.class);
        target.mIvDirection8 = Utils.findRequiredViewAsType(source, R.id.iv_direction8, "field 'mIvDirection8'", ImageView.class);
        target.mIvDirection9 = Utils.findRequiredViewAsType(source, R.id.iv_direction9, "field 'mIvDirection9'", ImageView.class);
        target.mIvDirection10 = Utils.findRequiredViewAsType(source, R.id.iv_direction10, "field 'mIvDirection10'", ImageView.class);
        target.mIvDirection11 = Utils.findRequiredViewAsType(source, R.id.iv_direction11, "field 'mIvDirection11'", ImageView.class);
        target.mIvDirection12 = Utils.findRequiredViewAsType(source, R.id.iv_direction12, "field 'mIvDirection12'", ImageView.class);
        // Id iv_list1 feeds field mIvList, while id iv_list0 feeds mIvList0, so for the first of
        // the two the id number has no counterpart in the field name.
        view = Utils.findRequiredView(source, R.id.iv_list1, "field 'mIvList' and method 'onClick'");
        target.mIvList = Utils.castView(view, R.id.iv_list1, "field 'mIvList'", ImageView.class);
        ivList1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list0, "field 'mIvList0' and method 'onClick'");
        target.mIvList0 = Utils.castView(view, R.id.iv_list0, "field 'mIvList0'", ImageView.class);
        ivList0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Layout containers are click sources here too. A tap consumed by a clickable child inside
        // the layout does not reach this listener; it fires only for taps the layout itself
        // receives.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onClick'");
        target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClick'");
        target.mLlTop = Utils.castView(view, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        llTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTvName and mTvAll are only looked up, placed between clickable views. Their position
        // matters only for which error is thrown first when several ids are missing, since lookups
        // stop at the first failure.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_stop, "field 'mIvStop' and method 'onClick'");
        target.mIvStop = Utils.castView(view, R.id.iv_stop, "field 'mIvStop'", ImageView.class);
        ivStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        // mIvSound00 is looked up without a listener, unlike its neighbour mIvCollect00, which is
        // bound with both a field and onClick.
        target.mIvSound00 = Utils.findRequiredViewAsType(source, R.id.iv_sound00, "field 'mIvSound00'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect00, "field 'mIvCollect00' and method 'onClick'");
        target.mIvCollect00 = Utils.castView(view, R.id.iv_collect00, "field 'mIvCollect00'", ImageView.class);
        ivCollect00View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all_screen, "field 'mIvAllScreen' and method 'onClick'");
        target.mIvAllScreen = Utils.castView(view, R.id.iv_all_screen, "field 'mIvAllScreen'", ImageView.class);
        ivAllScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four ids get a listener but no fragment field, and the description mentions only
        // the method. The view is kept in this object just so unbind can remove its listener, and
        // the fragment receives it as the argument to onClick.
        view = Utils.findRequiredView(source, R.id.ll11, "method 'onClick'");
        ll11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll7, "method 'onClick'");
        ll7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll8, "method 'onClick'");
        ll8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll9, "method 'onClick'");
        ll9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Read after all views are bound, using the context of source so the dimension resolves
        // for the current display density and configuration.
        Context context = source.getContext();
        // getDimensionPixelSize converts the dimension to whole pixels, rounding, and keeps a
        // nonzero size at least 1. For example, if the resource holds 5dp, a screen with density
        // 3.0 gives 15. This value is not reset by unbind.
        target.mImageSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
    }

    /**
     * Overrides must call this. It detaches the binding in three steps: guard against a repeat
     * call, null the fragment's view fields, then remove the listeners through this object's own
     * copies.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the rest of the method still
        // reaches the fragment.
        VideoPlayFragment target = this.target;
        // A second call finds the field already null and throws, so callers must unbind exactly
        // once per construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field assigned in the constructor is nulled, so the fragment holds no view
        // references once its view hierarchy is discarded. mImageSpacing is a number, not a view,
        // and keeps its value.
        target.mToolbar = null;
        target.mSv1 = null;
        target.mSv2 = null;
        target.mSv3 = null;
        target.mSv4 = null;
        target.mLl1 = null;
        target.mLlVideoGrid = null;
        target.mFl = null;
        target.mLl2 = null;
        target.mLl3 = null;
        target.mLl4 = null;
        target.mLl5 = null;
        target.mLl6 = null;
        target.mRv = null;
        target.mIv1 = null;
        target.mIv2 = null;
        target.mIv3 = null;
        target.mIv4 = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mRv1 = null;
        target.mIvAdd1 = null;
        target.mRv2 = null;
        target.mIvAdd2 = null;
        target.mRv3 = null;
        target.mIvAdd3 = null;
        target.mRv4 = null;
        target.mIvAdd4 = null;
        target.mPbLoading1 = null;
        target.mPbLoading2 = null;
        target.mPbLoading3 = null;
        target.mPbLoading = null;
        // The untyped view1 to view4 fields are cleared like the typed ones; they had no
        // listeners, so nothing else refers to them here.
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.mIvDel1 = null;
        target.mIvDel2 = null;
        target.mIvDel3 = null;
        target.mIvDel4 = null;
        target.mLl0 = null;
        target.mIvCollection1 = null;
        target.mIvCollection2 = null;
        target.mIvCollection3 = null;
        target.mIvCollection4 = null;
        target.mBackLl1 = null;
        target.mBackLl2 = null;
        target.mBackLl3 = null;
        target.mBackLl4 = null;
        target.mIvDirection1 = null;
        target.mIvDirection2 = null;
        target.mIvDirection3 = null;
        target.mIvDirection4 = null;
        target.mIvDirection5 = null;
        target.mIvDirection6 = null;
        target.mIvDirection7 = null;
        target.mIvDirection8 = null;
        target.mIvDirection9 = null;
        target.mIvDirection10 = null;
        target.mIvDirection11 = null;
        target.mIvDirection12 = null;
        target.mIvList = null;
        target.mIvList0 = null;
        target.mLlBottom = null;
        target.mLlTop = null;
        target.mTvName = null;
        target.mIvStop = null;
        target.mTvAll = null;
        target.mIvSound00 = null;
        target.mIvCollect00 = null;
        target.mIvAllScreen = null;

        // Listeners are removed through this object's copies because the fragment's fields are
        // already null at this point, and four of the views never had a fragment field at all.
        // Each removal drops the anonymous listener that captured the fragment, and then the copy
        // itself is dropped.
        sv1View.setOnClickListener(null);
        sv1View = null;
        sv2View.setOnClickListener(null);
        sv2View = null;
        sv3View.setOnClickListener(null);
        sv3View = null;
        sv4View.setOnClickListener(null);
        sv4View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        ll5View.setOnClickListener(null);
        ll5View = null;
        ll6View.setOnClickListener(null);
        ll6View = null;
        rv1View.setOnClickListener(null);
        rv1View = null;
        ivAdd1View.setOnClickListener(null);
        ivAdd1View = null;
        rv2View.setOnClickListener(null);
        rv2View = null;
        ivAdd2View.setOnClickListener(null);
        ivAdd2View = null;
        rv3View.setOnClickListener(null);
        rv3View = null;
        ivAdd3View.setOnClickListener(null);
        ivAdd3View = null;
        rv4View.setOnClickListener(null);
        rv4View = null;
        ivAdd4View.setOnClickListener(null);
        ivAdd4View = null;
        ivDel1View.setOnClickListener(null);
        ivDel1View = null;
        ivDel2View.setOnClickListener(null);
        ivDel2View = null;
        ivDel3View.setOnClickListener(null);
        ivDel3View = null;
        ivDel4View.setOnClickListener(null);
        ivDel4View = null;
        ivCollect1View.setOnClickListener(null);
        ivCollect1View = null;
        ivCollect2View.setOnClickListener(null);
        ivCollect2View = null;
        ivCollect3View.setOnClickListener(null);
        ivCollect3View = null;
        ivCollect4View.setOnClickListener(null);
        ivCollect4View = null;
        ivList1View.setOnClickListener(null);
        ivList1View = null;
        ivList0View.setOnClickListener(null);
        ivList0View = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
        llTopView.setOnClickListener(null);
        llTopView = null;
        ivStopView.setOnClickListener(null);
        ivStopView = null;
        ivCollect00View.setOnClickListener(null);
        ivCollect00View = null;
        ivAllScreenView.setOnClickListener(null);
        ivAllScreenView = null;
        ll11View.setOnClickListener(null);
        ll11View = null;
        ll7View.setOnClickListener(null);
        ll7View = null;
        ll8View.setOnClickListener(null);
        ll8View = null;
        // After this the binding holds neither views nor the fragment and has no way to be reused;
        // a new view hierarchy needs a new instance built by the constructor.
        ll9View.setOnClickListener(null);
        ll9View = null;
    }
}
