/*
 * Shows one select-list entry as a single line of text by putting its NAME into the row's text
 * view; bindViews must attach the views before handleData runs for each entry.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.bean.SelectListBean;
import com.raltaro.zhps.R;

public class SelectAdapterItem implements AdapterItem<SelectListBean.ItemListBean> {

    @BindView(R.id.contentTv)
    TextView contentTv;

    @Override
    public int getLayoutResId() {
        return com.garrenex.person.R.layout.item_string;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(SelectListBean.ItemListBean selectListBean, int i) {

        contentTv.setText(selectListBean.getNAME());
    }
}
