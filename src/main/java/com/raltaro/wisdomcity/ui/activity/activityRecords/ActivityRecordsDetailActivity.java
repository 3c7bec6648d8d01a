package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.os.Bundle;
import android.view.View;

/**
 * One of my event filings: the detail of {@link ActivityApprovalDetailActivity} (same extras "id"
 * and "state"), read-only: the reviewer's action bars are hidden.
 */
public class ActivityRecordsDetailActivity extends ActivityApprovalDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must run first to set up these fields. Hiding both bars leaves no
        // review actions.
        super.onCreate(savedInstanceState);
        commonNavigationBar.tv_title.setText("活动备案详情");
        llBottome.setVisibility(View.GONE);
        llBottomeTwo.setVisibility(View.GONE);
    }
}
