/*
 * Shows one job, loaded by its "jobId" extra, and lets the user send a resume for it. initView
 * gets JobDetailsViewModel and registers three observers before it requests the job, so the first
 * reply has a receiver. The job observer fills the job fields and then requests the company by the
 * job's ENTERPRISE_ID, so the two requests run one after the other. The deliver button sends the
 * job id and the stored user id, and the result appears as a toast.
 */
package com.garrenex.person.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.garrenex.person.R;
import com.garrenex.person.bean.JobInfoBean;
import com.garrenex.person.model.JobDetailsViewModel;
import com.garrenex.zhxl.videoplay.utils.SPUtil;

/**
 * 职位详情: a job (extra "jobId") with its company, and "投递简历", which sends the user's resume
 * for it. With "isPreview" (a company looking at its own job) there is nothing to apply for.
 */
public class JobDetailsActivity extends HrBaseActivity {
    private JobDetailsViewModel mViewModel;
    private TextView jobNameTv, salaryTv, jobInfoTv, comNameTv, jobDescTv, deliverTv;

    /**
     * Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, which is added
     * only in that case.
     */
    public static void toStart(Context context, String jobId, boolean isPreview) {
        Intent intent = new Intent(context, JobDetailsActivity.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("isPreview", isPreview);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_job_details;
    }

    @Override
    public String setTitle() {
        return "职位详情";
    }

    @Override
    public void initView() {
        jobNameTv = findViewById(R.id.jobNameTv);
        salaryTv = findViewById(R.id.salaryTv);
        jobInfoTv = findViewById(R.id.jobInfoTv);
        comNameTv = findViewById(R.id.comNameTv);
        jobDescTv = findViewById(R.id.jobDescTv);
        deliverTv = findViewById(R.id.deliverTv);
        deliverTv.setVisibility(getIntent().getBooleanExtra("isPreview", false) ? View.GONE : View.VISIBLE);

        // ViewModelProvider returns the same model for this activity across configuration changes,
        // so its LiveData and any values already in them survive a rotation.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(JobDetailsViewModel.class);
        // A null bean, or one without JOB, gives a toast and leaves the fields empty; in that case
        // the company is never requested.
        mViewModel.getJobInfoBeanLiveData().observe(this, jobInfoBean -> {
            if (jobInfoBean == null || jobInfoBean.getJOB() == null) {
                Toast.makeText(this, "获取职位详情失败", Toast.LENGTH_SHORT).show();
                return;
            }
            JobInfoBean.JOBBean job = jobInfoBean.getJOB();
            jobNameTv.setText(job.getNAME());
            salaryTv.setText(job.getSALARY_NAME());
            // The four values are joined with " | "; a null value appears as the text "null".
            jobInfoTv.setText(job.getGZDD() + " | " + job.getGZJY_NAME() + " | " + job.getXL_NAME() + " | " + job.getGZXZ_NAME());
            jobDescTv.setText(job.getDESCRIPTION());
            // Each job reply starts a new company request.
            mViewModel.getEnterpriseInfoById(job.getENTERPRISE_ID());
        });
        mViewModel.getEnterpInfoBeanLiveData().observe(this, info -> {
            // A missing company leaves the name empty and shows no message.
            if (info != null && info.getEnterprise() != null) {
                comNameTv.setText(info.getEnterprise().getNAME());
            }
        });
        mViewModel.getDeliverResultLiveData().observe(this, ok ->
                Toast.makeText(this, ok ? "投递成功" : "投递失败", Toast.LENGTH_SHORT).show());
        // the user's id as the app keeps it ("garrenex" preferences)
        deliverTv.setOnClickListener(v -> mViewModel.deliverResume(getIntent().getStringExtra("jobId"),
                SPUtil.getString(this, "userId")));
        // Requested last, after all observers are registered.
        mViewModel.getJobInfoById(getIntent().getStringExtra("jobId"));
    }
}
