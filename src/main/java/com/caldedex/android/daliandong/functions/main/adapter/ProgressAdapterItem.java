/*
 * Shows one ProgressListBean as a row with a title, a done/total ratio, a bar coloured per item
 * and a percentage, or a no-task message when the total is zero. handleData rebuilds the bar's
 * progress layer on every call, so each row carries its own colour.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;
import com.caldedex.android.daliandong.utils.DensityUtil;
import com.caldedex.android.daliandong.utils.ValueUtils;

public class ProgressAdapterItem implements AdapterItem<ProgressListBean> {
    private Activity mActivity;

    @BindView(R.id.dayProgressTv)
    TextView progressTitleTv;
    @BindView(R.id.ratioTv)
    TextView ratioTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressPercentTv)
    TextView percentTv;
    @BindView(R.id.noTaskTv)
    TextView noTaskTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_progress_recycler_view;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    public ProgressAdapterItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void handleData(ProgressListBean data, int position) {
        progressTitleTv.setText(data.getTitle());

        // A zero total hides the ratio, bar and percentage, so setMax and ValueUtils.getPercent
        // are never called with a zero total.
        if (data.getTotal() == 0) {
            ratioTv.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            percentTv.setVisibility(View.GONE);
            noTaskTv.setVisibility(View.VISIBLE);
        } else {
            // Swaps the bar's progress layer for a new ClipDrawable that wraps a rounded shape in
            // the item's colour. The bar sets the clip level from progress over max, so that share
            // of the width is filled from the start edge.
            LayerDrawable bar = (LayerDrawable) progressBar.getProgressDrawable();
            GradientDrawable progressBg = new GradientDrawable();
            progressBg.setCornerRadius(DensityUtil.dp2px(5));
            progressBg.setColor(data.getColor());
            ClipDrawable d = new ClipDrawable(progressBg, Gravity.START, ClipDrawable.HORIZONTAL);
            bar.setDrawableByLayerId(android.R.id.progress, d);
            ratioTv.setText(data.getDone() + "/" + data.getTotal());
            // With done 3 and total 4, the ratio reads 3/4, max is 4 and progress is 3, so three
            // quarters of the bar is filled.
            progressBar.setMax(data.getTotal());
            progressBar.setProgress(data.getDone());
            percentTv.setText(ValueUtils.getPercent(data.getDone(), data.getTotal()));

            // Both branches set all four visibilities, so the state from an earlier call on this
            // item never carries over.
            ratioTv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            percentTv.setVisibility(View.VISIBLE);
            noTaskTv.setVisibility(View.GONE);
        }
    }
}
