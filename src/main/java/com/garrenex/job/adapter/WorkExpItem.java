/*
 * Shows one work-experience entry once bindViews has attached the four text views through
 * ButterKnife. handleData writes the company name and a start–end period. It also writes a summary
 * line built by FormatTextUtils from job title, industry and salary, and the work content.
 */
package com.garrenex.job.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.job.utils.FormatTextUtils;
import com.raltaro.zhps.R;

public class WorkExpItem implements AdapterItem<ResumeWorkListBean.ResumeworkListBean> {
    @BindView(R.id.comNameTv)
    TextView comNameTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.workInfoTv)
    TextView workInfoTv;
    @BindView(R.id.dutyTv)
    TextView dutyTv;

    @Override
    public int getLayoutResId() {
        return com.garrenex.job.R.layout.item_work_exp;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ResumeWorkListBean.ResumeworkListBean resumeworkListBean, int position) {
        comNameTv.setText(resumeworkListBean.getCOMPANY_NAME());
        // The times are joined as "start - end", and a null time appears as the text "null".
        workTimeTv.setText(String.format("%s - %s", resumeworkListBean.getSTART_TIME(), resumeworkListBean.getEND_TIME()));

        // Null or empty fields become empty strings first, so FormatTextUtils never gets null for
        // any of them. Note the argument order it receives is job, industry, salary, not the order
        // these locals are declared in.
        String industry = TextUtils.isEmpty(resumeworkListBean.getHYXZ_NAME()) ? "" : resumeworkListBean.getHYXZ_NAME();
        String job = TextUtils.isEmpty(resumeworkListBean.getZW()) ? "" : resumeworkListBean.getZW();
        String salary = TextUtils.isEmpty(resumeworkListBean.getSALARY()) ? "" : resumeworkListBean.getSALARY();
        FormatTextUtils.formatText(workInfoTv, job, industry, salary);

        dutyTv.setText(resumeworkListBean.getWORK_CONTENT());
    }

}
