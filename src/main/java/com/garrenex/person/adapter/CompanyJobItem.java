/*
 * Shows one job entry in a row. ButterKnife fills the seven TextView fields from the row view, and
 * handleData copies the entry's name, creation time, location, salary, experience, education and
 * job-nature names into them.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.R;
import com.garrenex.person.bean.RecruitPositionListBean;

public class CompanyJobItem implements AdapterItem<RecruitPositionListBean.JobListBean> {

    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.salaryTv)
    TextView salaryTv;
    @BindView(R.id.locateTv)
    TextView locateTv;
    @BindView(R.id.workExpTv)
    TextView workExpTv;
    @BindView(R.id.academicTv)
    TextView academicTv;
    @BindView(R.id.jobNatureTv)
    TextView jobNatureTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_com_jobs;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this,root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(RecruitPositionListBean.JobListBean o, int position) {
        positionTv.setText(o.getNAME());
        timeTv.setText(o.getCREATE_TIME());
        locateTv.setText(o.getGZDD());
        // Adding an empty string turns a null value into the text "null" instead of passing null
        // to setText.
        salaryTv.setText(o.getSALARY_NAME()+"");
        workExpTv.setText(o.getGZJY_NAME()+"");
        academicTv.setText(o.getXL_NAME()+"");
        jobNatureTv.setText(o.getGZXZ_NAME()+"");
    }
}
