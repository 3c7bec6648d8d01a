/*
 * Shows one training-experience entry. bindViews attaches the name, period and certificate views
 * through ButterKnife and keeps the row's context. handleData then writes the training name, a
 * start–end period and a certificate image loaded with Picasso. Only the first certificate in the
 * entry's list is ever shown.
 */
package com.garrenex.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.job.bean.ResumeTrainListBean;
import com.squareup.picasso.Picasso;
import com.raltaro.zhps.R;

public class TrainExpItem implements AdapterItem<ResumeTrainListBean.ResumetrainingListBean> {
    private Context context;

    @BindView(R.id.trainNameTv)
    TextView trainNameTv;
    @BindView(R.id.trainTimeTv)
    TextView trainTimeTv;
    @BindView(R.id.cerPhotoImg)
    ImageView cerPhotoImg;

    @Override
    public int getLayoutResId() {
        return com.garrenex.job.R.layout.item_train_exp;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
        context = root.getContext();
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ResumeTrainListBean.ResumetrainingListBean resumetrainingListBean, int position) {
        trainNameTv.setText(resumetrainingListBean.getNAME());
        // The period is the two times joined by " - ", so a start of 2019.03 and an end of 2019.06
        // give "2019.03 - 2019.06". String.format prints a null time as the text "null".
        trainTimeTv.setText(String.format("%s - %s", resumetrainingListBean.getSTART_TIME(), resumetrainingListBean.getEND_TIME()));
        // A null or empty certificate list shows the default round image, so a reused row does
        // not keep the previous entry's picture.
        if (resumetrainingListBean.getZsList() != null && resumetrainingListBean.getZsList().size() > 0) {
            // An entry whose first certificate has a null or empty picture value also falls back
            // to the default round drawable.
            if (TextUtils.isEmpty(resumetrainingListBean.getZsList().get(0).getZS_PIC())) {
                Picasso.get().load(com.garrenex.job.R.drawable.aio_image_default_round).into(cerPhotoImg);
            } else {
                Picasso.get().load(resumetrainingListBean.getZsList().get(0).getZS_PIC()).into(cerPhotoImg);
            }
        } else {
            Picasso.get().load(com.garrenex.job.R.drawable.aio_image_default_round).into(cerPhotoImg);
        }

    }

}
