/*
 * Callback contract for a selectable list dialog, covering item clicks, multi-selection results
 * and single picks with their position.
 */
package com.raltaro.wisdomcity.dialog;

import com.raltaro.wisdomcity.entity.common.GridSelectBean;

import java.util.List;

public interface ConfirmListDialogListener {

    void onItemClickListener(GridSelectBean data, int pos);

    void onCheckSelect(List<GridSelectBean> data);

    void onCheckSingle(GridSelectBean data, int pos);


}
