/*
 * Shows one photo loaded from a path string with Glide, plus a delete control that reports the
 * row's position to an optional listener. bindViews both injects the views and records the Context
 * of the root view. handleData uses that Context for Glide, so it depends on bindViews having run
 * first.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;

public class PhotoListItem implements AdapterItem<String> {
    @BindView(R.id.deletePhotoTv)
    TextView deletePhotoTv;
    @BindView(R.id.photoTv)
    ImageView photoImg;
    /**
     * Context taken from the row's root view in bindViews and null before that.
     */
    private Context mContext;

    private OnDeleteClickListener onDeleteClickListener;

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_photo_list;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
        mContext = root.getContext();
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(String path, int position) {
        // Glide loads the path into photoImg; the load is tied to the row's context.
        Glide.with(mContext).load(path).into(photoImg);
        // The handler is reset on each bind, so it captures that bind's position. With no listener
        // set, clicks do nothing.
        deletePhotoTv.setOnClickListener(v -> {
            if (null != onDeleteClickListener) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
    }

    /**
     * 设置删除事件监听器
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }
}
