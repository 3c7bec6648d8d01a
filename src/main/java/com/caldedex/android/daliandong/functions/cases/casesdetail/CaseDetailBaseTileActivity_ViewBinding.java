/*
 * Connects CaseDetailBaseTileActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching activity field and attaches click listeners that all forward to the
 * activity's onClick, and unbind undoes that work. Views that need their listener removed later
 * are kept in private fields of this object, so unbind relies on a fully completed constructor.
 * Each lookup fails at once when a required view is missing or has the wrong type, so the layout
 * and these ids must stay in step.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class CaseDetailBaseTileActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already released.
     */
    private CaseDetailBaseTileActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the
     * activity's whole view tree.
     */
    @UiThread
    public CaseDetailBaseTileActivity_ViewBinding(CaseDetailBaseTileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are set in the order shown, so if a lookup throws part way, the earlier fields are
     * set and the later ones stay null.
     */
    @UiThread
    public CaseDetailBaseTileActivity_ViewBinding(CaseDetailBaseTileActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
        // text names the field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.propertyTv = Utils.findRequiredViewAsType(source, R.id.propertyTv, "field 'propertyTv'", TextView.class);
        target.primaryTv = Utils.findRequiredViewAsType(source, R.id.primaryTv, "field 'primaryTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
        target.childTv = Utils.findRequiredViewAsType(source, R.id.childTv, "field 'childTv'", TextView.class);
        target.loactionTv = Utils.findRequiredViewAsType(source, R.id.caseLoactionTv, "field 'loactionTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
        target.conditionDescEt = Utils.findRequiredViewAsType(source, R.id.conditionDescEt, "field 'conditionDescEt'", EditText.class);
        // For a view that is both a field and a click target, the plain lookup comes first and
        // then the cast, and the raw view is kept so unbind can remove its listener.
        View viewchecklefirst = Utils.findRequiredView(source, R.id.checkFirstLl, "field 'checkFirstLl' and method 'onClick'");
        target.checkFirstLl = Utils.castView(viewchecklefirst, R.id.checkFirstLl, "field 'checkFirstLl'", LinearLayout.class);
        checkFirstLlView = viewchecklefirst;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the view itself to
        // onClick, which branches on its id.
        viewchecklefirst.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkFirstRb = Utils.findRequiredViewAsType(source, R.id.checkFirstRb, "field 'checkFirstRb'", RadioButton.class);
        target.checkFirstTv = Utils.findRequiredViewAsType(source, R.id.checkFirstTv, "field 'checkFirstTv'", TextView.class);
        View viewchecklesecond = Utils.findRequiredView(source, R.id.checkSecondLl, "field 'checkSecondLl' and method 'onClick'");
        target.checkSecondLl = Utils.castView(viewchecklesecond, R.id.checkSecondLl, "field 'checkSecondLl'", LinearLayout.class);
        checkSecondLlView = viewchecklesecond;
        viewchecklesecond.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkSecondRb = Utils.findRequiredViewAsType(source, R.id.checkSecondRb, "field 'checkSecondRb'", RadioButton.class);
        target.checkSecondTv = Utils.findRequiredViewAsType(source, R.id.checkSecondTv, "field 'checkSecondTv'", TextView.class);
        target.gradedLl = Utils.findRequiredViewAsType(source, R.id.gradedLl, "field 'gradedLl'", LinearLayout.class);
        target.uploadVideoLl = Utils.findRequiredViewAsType(source, R.id.uploadVideoLl, "field 'uploadVideoLl'", LinearLayout.class);
        // signForTv is bound as a field only; its listener is set by the activity in onPageCreate,
        // so unbind here does not clear it.
        target.signForTv = Utils.findRequiredViewAsType(source, R.id.signForTv, "field 'signForTv'", TextView.class);
        target.photoListRecView = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoListRecView'", RecyclerView.class);
        target.thumbnailImg = Utils.findRequiredViewAsType(source, R.id.videoThumbnailImg, "field 'thumbnailImg'", ImageView.class);
        View viewuploadvideo = Utils.findRequiredView(source, R.id.uploadVideoTv, "field 'uplaodVideoTv' and method 'onClick'");
        target.uplaodVideoTv = Utils.castView(viewuploadvideo, R.id.uploadVideoTv, "field 'uplaodVideoTv'", TextView.class);
        uploadVideoTvView = viewuploadvideo;
        viewuploadvideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.videoPlayImg = Utils.findRequiredViewAsType(source, R.id.videoPlayImg, "field 'videoPlayImg'", ImageView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", FrameLayout.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", AppCompatRatingBar.class);
        // backImg and the views after it are click targets with no field in the activity, so only
        // the reference held here is kept.
        backImgView = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
        backImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        commitTvView = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
        commitTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        uploadPicTvView = Utils.findRequiredView(source, R.id.uploadPicTv, "method 'onClick'");
        uploadPicTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLocationTvView = Utils.findRequiredView(source, R.id.viewLocationTv, "method 'onClick'");
        viewLocationTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        progressTvView = Utils.findRequiredView(source, R.id.progressTv, "method 'onClick'");
        progressTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        cancelTvView = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
        cancelTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseDetailBaseTileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree.
        target.titleTv = null;
        target.propertyTv = null;
        target.primaryTv = null;
        target.secondTv = null;
        target.childTv = null;
        target.loactionTv = null;
        target.addressTv = null;
        target.describeTv = null;
        target.conditionDescEt = null;
        target.checkFirstLl = null;
        target.checkFirstRb = null;
        target.checkFirstTv = null;
        target.checkSecondLl = null;
        target.checkSecondRb = null;
        target.checkSecondTv = null;
        target.gradedLl = null;
        target.uploadVideoLl = null;
        target.signForTv = null;
        target.photoListRecView = null;
        target.thumbnailImg = null;
        target.uplaodVideoTv = null;
        target.videoPlayImg = null;
        target.videoLayout = null;
        target.rating_bar = null;

        // Removing the listeners stops each view from holding an anonymous listener, and through
        // it the activity.
        checkFirstLlView.setOnClickListener(null);
        checkFirstLlView = null;
        checkSecondLlView.setOnClickListener(null);
        checkSecondLlView = null;
        uploadVideoTvView.setOnClickListener(null);
        uploadVideoTvView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        uploadPicTvView.setOnClickListener(null);
        uploadPicTvView = null;
        viewLocationTvView.setOnClickListener(null);
        viewLocationTvView = null;
        progressTvView.setOnClickListener(null);
        progressTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }

    /**
     * Kept only so unbind can reach each view that has a listener; all are null after unbind.
     */
    private View checkFirstLlView;
    private View checkSecondLlView;
    private View uploadVideoTvView;
    private View backImgView;
    private View commitTvView;
    private View uploadPicTvView;
    private View viewLocationTvView;
    private View progressTvView;
    private View cancelTvView;
}
