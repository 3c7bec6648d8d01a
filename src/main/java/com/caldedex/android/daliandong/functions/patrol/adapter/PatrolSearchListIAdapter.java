/*
 * Renders one row of the patrol search results, showing the start time, end time, distance and
 * frequency of a PatrolBean.PatrolResultBean. Unlike the other row types here, it is a standalone
 * AdapterItem and is not nested in an adapter class.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.PatrolBean;

public class PatrolSearchListIAdapter implements AdapterItem {
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.tv_dintance)
    TextView dintance;
    @BindView(R.id.tv_frequency)
    TextView frequency;

    @Override
    public int getLayoutResId() {
        return R.layout.item_patrol_list;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(Object m, int position) {
        if (m instanceof PatrolBean.PatrolResultBean) {
            PatrolBean.PatrolResultBean model = (PatrolBean.PatrolResultBean) m;
            startTime.setText(model.getSTARTTIME());
            endTime.setText(model.getENDTIME());
            // Distance is shown with a metre unit suffix; for example, a value of 120 displays as
            // "120 (米)".
            dintance.setText(model.getDISTANCE() + " (米)");
            frequency.setText(model.getFREQUENCY());
        }
    }
}
