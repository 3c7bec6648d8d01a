/*
 * Binds one home-screen function tile: an icon loaded with Glide, a name, and an unread-count
 * badge. bindViews must run before handleData because it stores the context and binds the views
 * that handleData fills. The badge shows only when the count is non-empty and not "0".
 */
package com.caldedex.android.daliandong.functions.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;

/**
 * 首页功能模块
 */
public class FuncAdapterItem implements AdapterItem<FuncItemBean> {

    @BindView(R.id.functionImg)
    ImageView funcImg;
    @BindView(R.id.functionNameTv)
    TextView funcNameTv;
    @BindView(R.id.countCardView)
    CardView countCardView;
    @BindView(R.id.countTv)
    TextView countTv;

    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.item_function_recycler_view;
    }

    @Override
    public void bindViews(View root) {
        // Kept for Glide in handleData.
        mContext = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(FuncItemBean methodBean, int position) {
        Glide.with(mContext).load(methodBean.getImgPath()).into(funcImg);
        funcNameTv.setText(methodBean.getFuncName());
        countTv.setText(methodBean.getFuncUnreadCount());
        // For example, "3" shows the badge, while "" or "0" hides it with INVISIBLE, which keeps
        // its layout space.
        if (StringUtils.isEmpty(methodBean.getFuncUnreadCount()) || methodBean.getFuncUnreadCount().equals("0")){
            countCardView.setVisibility(View.INVISIBLE);
        }else {
            countCardView.setVisibility(View.VISIBLE);
        }
    }
}
