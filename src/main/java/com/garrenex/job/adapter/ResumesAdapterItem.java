/*
 * Fills one row of a résumé list. bindViews attaches the row's views through ButterKnife, and
 * handleData is then called for each entry. handleData writes the expected job and salary, loads a
 * photo with Picasso, and shows or hides three basic-info labels. It depends on bindViews having
 * run first, because the view fields stay null until the binding fills them.
 */
package com.garrenex.job.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.ResumesBean;
import com.squareup.picasso.Picasso;
import com.raltaro.zhps.R;

public class ResumesAdapterItem implements AdapterItem<ResumesBean.ResumeListBean> {

    private Context context;

    @BindView(R.id.positionTv)
    TextView positionTv;//期望职位
    @BindView(R.id.salaryTv)
    TextView salaryTv;//期望薪资
    @BindView(R.id.photoImg)
    ImageView photoImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.basicInfoTv)
    TextView basicInfoTv;
    @BindView(R.id.basicInfoTv1)
    TextView basicInfoTv1;
    @BindView(R.id.basicInfoTv2)
    TextView basicInfoTv2;

    @Override
    public int getLayoutResId() {
        return com.garrenex.job.R.layout.item_resume_list;
    }

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleData(ResumesBean.ResumeListBean mResumeListBean, int position) {
        positionTv.setText("期望职位：" + mResumeListBean.getJOB());
        salaryTv.setText("期望薪资：" + mResumeListBean.getSALARY_NAME());
        // A null or empty value from getPHONE loads the default round drawable. Otherwise that
        // value is handed to Picasso as the image path, with the same drawable shown until it
        // loads. Both branches set the image, so a reused row never keeps the previous entry's
        // photo.
        if (TextUtils.isEmpty(mResumeListBean.getPHONE())) {
            Picasso.get().load(com.garrenex.job.R.drawable.aio_image_default_round)
                    .placeholder(com.garrenex.job.R.drawable.aio_image_default_round).into(photoImg);
        } else {
            Picasso.get().load(mResumeListBean.getPHONE())
                    .placeholder(com.garrenex.job.R.drawable.aio_image_default_round).into(photoImg);
        }

        nameTv.setText(mResumeListBean.getREAL_NAME());

        // Each of the three info labels is hidden with GONE when its value is null or empty.
        // Otherwise it is set back to VISIBLE, which is needed because a row reused after an entry
        // with, say, no age would otherwise stay hidden.
        if (TextUtils.isEmpty(mResumeListBean.getAGE())) {
            basicInfoTv.setVisibility(View.GONE);
        } else {
            basicInfoTv.setVisibility(View.VISIBLE);
            basicInfoTv.setText(mResumeListBean.getAGE() + "");
        }

        if (TextUtils.isEmpty(mResumeListBean.getGZJY_NAME())) {
            basicInfoTv1.setVisibility(View.GONE);
        } else {
            basicInfoTv1.setVisibility(View.VISIBLE);
            basicInfoTv1.setText(mResumeListBean.getGZJY_NAME() + "");
        }

        if (TextUtils.isEmpty(mResumeListBean.getXL_NAME())) {
            basicInfoTv2.setVisibility(View.GONE);
        } else {
            basicInfoTv2.setVisibility(View.VISIBLE);
            basicInfoTv2.setText(mResumeListBean.getXL_NAME() + "");
        }

    }

}
