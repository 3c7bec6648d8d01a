/*
 * Renders one note in a list: its content, its last-modified time behind a fixed label, and modify
 * and delete buttons that report the row's position to listeners set from outside. The listeners
 * are read only when a button is clicked, so they may be set before or after handleData. While a
 * listener is unset, its button does nothing.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.NoteListBean;

public class NoteListItem implements AdapterItem<NoteListBean.PagerBean.ResultBean> {
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.modifyTv)
    TextView modifyTv;
    @BindView(R.id.deleteTv)
    TextView deleteTv;

    /**
     * Both fields are shared by every click handler that handleData installs on this item.
     */
    private OnModifyClickListener mModifyClickListener;
    private OnDeleteClickListener mDeleteClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_note;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    public void setModifyClickListener(OnModifyClickListener modifyClickListener) {
        mModifyClickListener = modifyClickListener;
    }

    public void setDeleteClickListener(OnDeleteClickListener clickListener) {
        mDeleteClickListener = clickListener;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(NoteListBean.PagerBean.ResultBean resultBean, int position) {
        contentTv.setText(resultBean.getContent());
        dateTv.setText("日期：" + resultBean.getModifyTime());
        // Each call replaces the previous handler, and the lambda keeps this call's position. If
        // the row is bound at 3 and then at 7, a click reports 7.
        modifyTv.setOnClickListener(v -> {
            if (null != mModifyClickListener) {
                mModifyClickListener.onItemClick(v, position);
            }
        });
        deleteTv.setOnClickListener(v -> {
            if (null != mDeleteClickListener) {
                mDeleteClickListener.onItemClick(v, position);
            }
        });
    }

    public interface OnModifyClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnDeleteClickListener {
        void onItemClick(View view, int position);
    }
}
