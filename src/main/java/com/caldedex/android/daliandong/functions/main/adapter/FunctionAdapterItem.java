/*
 * Shows one ReportItemBean as a cell, with an icon loaded from the bean's shortcut-icon value and
 * its description as the label. bindViews must run before handleData, because handleData needs
 * both the Context captured there and the views that ButterKnife fills in.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;

public class FunctionAdapterItem implements AdapterItem<ReportItemBean> {
    /**
     * Taken from the root view in bindViews. It stays null until then, and Glide needs it.
     */
    private Context mContext;
    @BindView(R.id.functionImg)
    ImageView funcImg;
    @BindView(R.id.functionNameTv)
    TextView funcNameTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_function_recycler_view;
    }

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ReportItemBean functionSquareBean, int position) {
        // Glide shows the round launcher icon as a placeholder until the image has loaded.
        Glide.with(mContext)
                .load(functionSquareBean.getShortcutIcon())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(funcImg);
        funcNameTv.setText(functionSquareBean.getDescription());
    }
}
