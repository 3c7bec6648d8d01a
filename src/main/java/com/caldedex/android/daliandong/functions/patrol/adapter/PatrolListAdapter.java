/*
 * Lists patrol items through CommAdapter, using one PatrolItem row type for every item. Each row
 * shows the item's title, longitude, latitude and type icons, and stores its position on its three
 * buttons. A button click reads that position back, looks up the item in mDatas and reports both
 * to the OnButtonClickListener given at construction.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.utils.PatrolDateIconUtil;

import java.util.List;

public class PatrolListAdapter<T extends PatrolItemTypeHolder> extends CommAdapter<T> {
    /**
     * Caller-supplied callbacks for the row buttons. It may be null, which is checked on every
     * click; when it is null, clicks do nothing.
     */
    private OnButtonClickListener clickListener;

    public PatrolListAdapter(@Nullable List<T> data,OnButtonClickListener listener) {
        super(data);
        this.clickListener = listener;
    }

    @Override
    public AdapterItem createAdapterItem(Object itemType) {
        return new PatrolItem();
    }

    /**
     * Each callback receives the position taken from the clicked button's tag and the item at that
     * position in mDatas.
     */
    public interface OnButtonClickListener {
        void onModifyType(int position, PatrolItemTypeHolder model);

        void onDeletePatrol(int position, PatrolItemTypeHolder model);

        void onViewLocation(int position, PatrolItemTypeHolder model);
    }

    /**
     * An inner rather than static class, so onClick can reach the adapter's clickListener and
     * mDatas.
     */
    class PatrolItem implements AdapterItem<PatrolItemTypeHolder> {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_lng)
        TextView lngTv;
        @BindView(R.id.tv_lat)
        TextView latTv;
        @BindView(R.id.tv_type_layout)
        LinearLayout typeLayout;
        @BindView(R.id.tv_modify_type)
        TextView modifyTypeBtn;
        @BindView(R.id.tv_delete)
        TextView deleteBtn;
        @BindView(R.id.tv_view_location)
        TextView modifyLocationTv;

        @Override
        public int getLayoutResId() {
            return R.layout.layout_patrol_list_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void setViews() {

        }

        @Override
        public void handleData(PatrolItemTypeHolder model, int position) {
            titleTv.setText(model.getTitle());

            lngTv.setText(model.getItemLng());
            latTv.setText(model.getItemLat());

            // The buttons are re-tagged on every bind, so the tag stays correct when a holder is
            // reused for another row.
            modifyTypeBtn.setTag(position);
            deleteBtn.setTag(position);
            modifyLocationTv.setTag(position);

            // PatrolDateIconUtil fills typeLayout from the model's type data.
            PatrolDateIconUtil.addCircleIcon(model,typeLayout);

            // 该按钮暂时隐藏
            modifyTypeBtn.setVisibility(View.INVISIBLE);
        }

        @OnClick({R.id.tv_modify_type, R.id.tv_delete, R.id.tv_view_location})
        void onClick(View v) {
            // If the tag is missing or not an Integer, position stays 0. For example, a delete tap
            // on the row bound at position 3 carries tag 3, so onDeletePatrol receives 3 and
            // mDatas.get(3).
            int position = 0;
            Object tag = v.getTag();
            if(tag != null && tag instanceof Integer) {
                position = (int) tag;
            }
            int i = v.getId();
            if (i == R.id.tv_modify_type) {
                // 修改类型
                if (clickListener != null) {
                    clickListener.onModifyType(position, mDatas.get(position));
                }

            } else if (i == R.id.tv_delete) {
                // 删除
                if (clickListener != null) {
                    clickListener.onDeletePatrol(position, mDatas.get(position));
                }

            } else if (i == R.id.tv_view_location) {
                // 查看位置
                if (clickListener != null) {
                    clickListener.onViewLocation(position, mDatas.get(position));
                }

            }
        }

    }

}
