/*
 * Receives the station tapped in the picker dialog and writes its title into the activity's
 * station field, its value into adminOrgId and its title into adminOrgName, which submitData
 * requires and sends; the two check callbacks do nothing.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import com.raltaro.wisdomcity.dialog.ConfirmListDialogListener;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;

import java.util.List;

class PoliceConfirmListener implements ConfirmListDialogListener{
    final AddActivityRecordsActivity activity;

    PoliceConfirmListener(AddActivityRecordsActivity activityRecordsActivity) {
        activity=activityRecordsActivity;
    }

    @Override
    public void onCheckSelect(List<GridSelectBean> list) {

    }

    @Override
    public void onItemClickListener(GridSelectBean item, int position) {
        activity.tvpoliceValue.setText(item.getTitle());
        activity.adminOrgId = item.getValue();
        activity.adminOrgName = item.getTitle();
    }

    @Override
    public void onCheckSingle(GridSelectBean gridSelectBean, int position) {

    }
}
