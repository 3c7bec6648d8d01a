/*
 * Shows one job entry in a row with its company logo, and offers two actions. bindViews keeps the
 * row's context and binds the views, and setViews attaches the click handlers once per holder.
 * handleData fills the views and stores the current entry, which the detail click reads when
 * tapped. The deliver click launches another installed app by package name, or shows a toast when
 * that app is missing.
 */
package com.garrenex.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.MyApplication;
import com.garrenex.person.R;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.ui.JobDetailsActivity;
import com.squareup.picasso.Picasso;

public class PersonageJobItem implements AdapterItem<RecruitPositionListBean.JobListBean> {

    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.companyTv)
    TextView companyTv;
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
    @BindView(R.id.comLogoImg)
    ImageView comLogoImg;
    @BindView(R.id.deliverTv)
    TextView deliverTv;
    @BindView(R.id.jobDetailTv)
    TextView jobDetailTv;

    /**
     * Taken from the row view in bindViews and used to open the detail screen.
     */
    private Context context;
    private int curPosition;
    /**
     * Replaced on every bind, so the detail handler set once in setViews opens the entry shown
     * now, not the one shown when the holder was created.
     */
    private RecruitPositionListBean.JobListBean jobListBean;

    @Override
    public int getLayoutResId() {
        return R.layout.item_personage_job;
    }

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
        jobDetailTv.setOnClickListener(v -> JobDetailsActivity.toStart(context,jobListBean.getID(),false));
        deliverTv.setOnClickListener(v -> {
            if (checkPackInfo("com.caldedex.android.pjhr")){
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity.
                Intent intent = MyApplication.applicationContext.getPackageManager().getLaunchIntentForPackage("com.caldedex.android.pjhr");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.applicationContext.startActivity(intent);
            }else {
                Toast.makeText(MyApplication.applicationContext,"尚未安装兴隆HR,请安装后再使用该功能",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void handleData(RecruitPositionListBean.JobListBean jobListBean, int position) {
        this.curPosition = position;
        this.jobListBean = jobListBean;
        positionTv.setText(jobListBean.getNAME());
        timeTv.setText(jobListBean.getCREATE_TIME());
        companyTv.setText(jobListBean.getENTERPRISE_NAME());
        // A null or empty logo URL falls back to the default round drawable. Any other URL loads
        // with that drawable as the placeholder.
        if (TextUtils.isEmpty(jobListBean.getENTERPRISE_LOGO())){
            Picasso.get().load(R.drawable.aio_image_default_round).placeholder(R.drawable.aio_image_default_round).into(comLogoImg);
        } else {
            Picasso.get().load(jobListBean.getENTERPRISE_LOGO()).placeholder(R.drawable.aio_image_default_round).into(comLogoImg);
        }

        locateTv.setText(jobListBean.getGZDD());
        // These values go to setText as they are, and job nature comes from getGZXZ rather than a
        // _NAME getter.
        salaryTv.setText(jobListBean.getSALARY_NAME());
        workExpTv.setText(jobListBean.getGZJY_NAME());
        academicTv.setText(jobListBean.getXL_NAME());
        jobNatureTv.setText(jobListBean.getGZXZ());
    }

    /**
     * 检测此程序是否安装
     * 参数为包名
     */
    private boolean checkPackInfo(String packName) {
        // getPackageInfo throws NameNotFoundException when the package is absent. The catch leaves
        // packageInfo null, so the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.applicationContext.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
