/*
 * Row for one education entry. It binds three text views from its layout and fills them with the
 * school name, a start-to-end time span, and degree and major text.
 */
package com.garrenex.job.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.utils.FormatTextUtils;
import com.raltaro.zhps.R;

public class EducationExpItem implements AdapterItem<ResumeEducationListBean.ResumeeducationListBean> {

    @BindView(R.id.schoolNameTv)
    TextView schoolNameTv;

    @BindView(R.id.schoolTimeTv)
    TextView schoolTimeTv;

    @BindView(R.id.majorInfoTv)
    TextView majorInfoTv;


    @Override
    public int getLayoutResId() {
        return com.garrenex.job.R.layout.item_education_exp;
    }

    @Override
    public void bindViews(View view) {
        // Fills the @BindView fields from the inflated row; handleData relies on this having run
        // first.
        ButterKnife.bind(this, view);
    }

    /**
     * No one-time setup is needed for this row.
     */
    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ResumeEducationListBean.ResumeeducationListBean educationListBean, int position) {
        schoolNameTv.setText(educationListBean.getSCHOOL_NAME());
        // Example: start 2015.09 and end 2019.06 show as "2015.09 - 2019.06". A null time is
        // printed as the text null.
        schoolTimeTv.setText(String.format("%s - %s",educationListBean.getSTART_TIME(),educationListBean.getEND_TIME()));
        // TextUtils.isEmpty is true for null or empty text, so formatText always receives non-null
        // strings for degree and major.
        FormatTextUtils.formatText(majorInfoTv,TextUtils.isEmpty(educationListBean.getXL_NAME()) ? "" : educationListBean.getXL_NAME(),
                TextUtils.isEmpty(educationListBean.getZY()) ? "" : educationListBean.getZY());
    }


}
