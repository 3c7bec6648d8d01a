/*
 * Fills one list row with a qualification record: a validity period as text, and a certificate
 * picture that opens larger when tapped. The adapter calls getLayoutResId to inflate the row, then
 * bindViews once to attach the views, then handleData for each record shown; setViews does
 * nothing. Only the first certificate in the record's list is shown or opened.
 */
package com.garrenex.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.bean.EnterprisequaListBean;
import com.garrenex.person.utils.ViewLargerImgUtils;
import com.squareup.picasso.Picasso;
import com.raltaro.zhps.R;

public class QualificationAdapterItem implements AdapterItem<EnterprisequaListBean> {

    @BindView(R.id.comCerValTimeTv)
    TextView comCerValTimeTv;
    @BindView(R.id.cerPhotoLl)
    LinearLayout cerPhotoLl;
    @BindView(R.id.cerPhotoImg)
    ImageView cerPhotoImg;

    /**
     * Taken from the root in bindViews and used later by the click handler, so handleData must not
     * run before bindViews.
     */
    private Context mContext;

    @Override
    public int getLayoutResId() {
        return com.garrenex.person.R.layout.item_qualification;
    }

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(EnterprisequaListBean bean, int position) {
        EnterprisequaListBean item = bean;
        // Joins the start and end times with " - ", so start A and end B show as "A - B";
        // String.format prints a null field as "null".
        comCerValTimeTv.setText(String.format("%s - %s", item.getSTART_TIME(),item.getEND_TIME()));
        // Without any certificate entries the picture falls back to the default drawable and the
        // click listener is removed, so a reused view does not show the previous item's image.
        if (bean.getZsList()!=null && bean.getZsList().size()>0) {
            // A first certificate entry with a null or empty picture address loads the default
            // drawable rather than an empty path.
            if (TextUtils.isEmpty(bean.getZsList().get(0).getZS_PIC())) {
                Picasso.get().load(com.garrenex.person.R.drawable.aio_image_default_round).placeholder(com.garrenex.person.R.drawable.aio_image_default_round).into(cerPhotoImg);
            } else {
                Picasso.get().load(bean.getZsList().get(0).getZS_PIC()).placeholder(com.garrenex.person.R.drawable.aio_image_default_round).into(cerPhotoImg);
            }

            // The listener reads the first entry's address when tapped, not when bound, and passes
            // it on even if it is empty.
            cerPhotoLl.setOnClickListener(view -> ViewLargerImgUtils.showLargerImg(mContext, bean.getZsList().get(0).getZS_PIC()));
        } else {
            Picasso.get().load(com.garrenex.person.R.drawable.aio_image_default_round).into(cerPhotoImg);
            cerPhotoLl.setOnClickListener(null);
        }

    }
}
