/*
 * Shows patrol record items through CommAdapter with a single RecordItem row type. Each row
 * displays the item's title, its type icons and a checkbox that mirrors the item's selected flag.
 * No click or check listener is attached here, so the checkbox only shows the model's state.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.utils.PatrolDateIconUtil;

import java.util.List;

public class PatrolRecordListAdapter<T extends PatrolItemTypeHolder> extends CommAdapter<T> {

    public PatrolRecordListAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    public AdapterItem createAdapterItem(Object itemType) {
        return new RecordItem();
    }


    /**
     * Typed on T, so handleData receives the adapter's own element type without a cast.
     */
    class RecordItem implements AdapterItem<T> {
        @BindView(R.id.ll_types)
        LinearLayout typesLayout;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.cb)
        CheckBox checkbox;

        @Override
        public int getLayoutResId() {
            return R.layout.layout_patrol_record_list_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void setViews() {

        }

        @Override
        public void handleData(T model, int position) {
            titleTv.setText(model.getTitle());
            PatrolDateIconUtil.addCircleIcon(model, typesLayout);
            // The checked state is set on every bind, so a reused row does not keep showing the
            // previous item's selection.
            checkbox.setChecked(model.isSelected());
        }
    }

}
