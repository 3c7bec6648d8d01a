/*
 * Shows one UserSelectBean.DataBean as a row with its name and a checkbox that reflects whether it
 * is done. The views are bound in bindViews, which must run before handleData.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;

public class ProgressDetailItem implements AdapterItem<UserSelectBean.DataBean> {
    @BindView(R.id.ll_types)
    LinearLayout typesLayout;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.cb)
    CheckBox checkbox;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_progress_detail_item;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(UserSelectBean.DataBean data, int position) {
        titleTv.setText(data.getNAME());
        // Any DONE above zero, such as 1 or 2, checks the box. Zero or a negative value leaves it
        // unchecked.
        checkbox.setChecked(data.getDONE() > 0);
    }
}
