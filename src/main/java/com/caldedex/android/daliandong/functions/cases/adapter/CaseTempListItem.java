/*
 * Shows one temporarily saved case, with its time, description and address, plus a delete control
 * that reports the row position. The delete listener is optional and set through
 * setmDeleteClickListener. The click lambda reads the field only when a click happens, so the
 * listener can be set before or after binding.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.TempListBean;

/**
 * 暂存案件
 */
public class CaseTempListItem implements AdapterItem<TempListBean.PagerBean.ResultBean> {
    @BindView(R.id.caseTimeTv)
    TextView timeTv;
    @BindView(R.id.caseDescTv)
    TextView descTv;
    @BindView(R.id.caseAddressTv)
    TextView adressTv;
    @BindView(R.id.caseDelTv)
    TextView deleteTv;
    /**
     * Null means delete clicks are ignored.
     */
    private OnDeleteClickListener mDeleteClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_case_temp;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TempListBean.PagerBean.ResultBean item, int position) {
        timeTv.setText(item.getCreateTime());
        descTv.setText(item.getDescription());
        adressTv.setText(item.getAddress());
        // Each handleData call replaces the click handler, so a click reports the position from
        // the latest bind of this row.
        deleteTv.setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onItemClick(v, position);
            }
        });
    }

    public void setmDeleteClickListener(CaseTempListItem.OnDeleteClickListener mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    /**
     * The callback receives the clicked delete view and the position captured when the row was
     * bound.
     */
    public interface OnDeleteClickListener {
        void onItemClick(View view, int position);
    }
}
