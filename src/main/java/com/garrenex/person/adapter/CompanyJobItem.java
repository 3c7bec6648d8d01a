package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.R;
import com.garrenex.person.bean.RecruitPositionListBean;

/**
 * One job row in the company list. The views are bound once in bindViews and refilled on each
 * handleData.
 */
public class CompanyJobItem implements AdapterItem<RecruitPositionListBean.JobListBean> {

    @BindView(com.raltaro.zhps.R.layout.activity_notice_list)
    TextView positionTv;
    @BindView(com.raltaro.zhps.R.layout.activity_tile_login)
    TextView timeTv;
    @BindView(com.raltaro.zhps.R.layout.activity_photo_view)
    TextView salaryTv;
    @BindView(com.raltaro.zhps.R.layout.activity_main2)
    TextView locateTv;
    @BindView(com.raltaro.zhps.R.layout.activity_wx_news_list)
    TextView workExpTv;
    @BindView(R.layout.abc_action_mode_bar)
    TextView academicTv;
    @BindView(com.raltaro.zhps.R.layout.activity_lawyer_main2)
    TextView jobNatureTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_com_jobs;
    }

    @Override
    public void bindViews(View root) {
        // This fills the annotated fields from root, and it must run before setViews or handleData
        // touch them.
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
        // Appending "" turns the value into a String, so a null field shows as the text "null".
        salaryTv.setText(o.getSALARY_NAME()+"");
        workExpTv.setText(o.getGZJY_NAME()+"");
        academicTv.setText(o.getXL_NAME()+"");
        jobNatureTv.setText(o.getGZXZ_NAME()+"");
    }
}
