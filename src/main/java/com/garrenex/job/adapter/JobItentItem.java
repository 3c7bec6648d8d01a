/*
 * Row for one job intention. It binds a title view and an info view, shows the job name, and
 * passes four descriptive names to formatText for the info line.
 */
package com.garrenex.job.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.utils.FormatTextUtils;
import com.raltaro.zhps.R;

public class JobItentItem implements AdapterItem<ResumeIntentionListBean.ResumeintentionListBean> {

    @BindView(R.id.jobNameTv)
    TextView jobNameTv;

    @BindView(R.id.jobInfoTv)
    TextView jobInfoTv;

    @Override
    public int getLayoutResId() {
        return com.garrenex.job.R.layout.item_job_intent;
    }

    @Override
    public void bindViews(View view) {
        // Sets jobNameTv and jobInfoTv from the row view; this must happen before handleData.
        ButterKnife.bind(this, view);
    }

    /**
     * Nothing needs setting up once per row.
     */
    @Override
    public void setViews() {


    }

    @Override
    public void handleData(ResumeIntentionListBean.ResumeintentionListBean resumeintentionListBean, int position) {
        // The job name is set as is; only the four info values below are guarded against null.
        jobNameTv.setText(resumeintentionListBean.getJOB());
        // Each of the four names becomes an empty string when null or empty, so formatText always
        // gets four strings in a fixed order.
        FormatTextUtils.formatText(jobInfoTv,TextUtils.isEmpty(resumeintentionListBean.getHYXZ_NAME()) ? "" : resumeintentionListBean.getHYXZ_NAME(),
                TextUtils.isEmpty(resumeintentionListBean.getGZDD_NAME()) ? "" : resumeintentionListBean.getGZDD_NAME(),
                TextUtils.isEmpty(resumeintentionListBean.getSALARY_NAME()) ? "" : resumeintentionListBean.getSALARY_NAME(),
                TextUtils.isEmpty(resumeintentionListBean.getGZXZ_NAME()) ? "" : resumeintentionListBean.getGZXZ_NAME());
    }


}
