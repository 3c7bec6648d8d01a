/*
 * Renders one selectable option as a single text row. bindViews attaches contentTv through
 * ButterKnife, and handleData, which needs that binding done first, writes the entry's name into
 * it.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.SelectListBean;
import com.raltaro.zhps.R;

public class SelectAdapterItem implements AdapterItem<SelectListBean.ItemListBean> {

    @BindView(R.id.contentTv)
    TextView contentTv;

    @Override
    public int getLayoutResId() {
        return com.garrenex.job.R.layout.item_string;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(SelectListBean.ItemListBean itemListBean, int position) {
        contentTv.setText(itemListBean.getNAME());
    }
}
