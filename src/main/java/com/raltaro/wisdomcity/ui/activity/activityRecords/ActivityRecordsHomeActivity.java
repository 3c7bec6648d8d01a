/*
 * Builds the event-filing hub and sends each tile to its own screen. This activity is the click
 * listener for the back arrow and for all five tiles, and onClick picks the screen to start from
 * the id of the view that was tapped.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * Event filing (活动备案) hub: file an event, my filings, review filings, rules and documents,
 * police-station phone book.
 */
public class ActivityRecordsHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_home);
        CommonNavigationBar commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("活动备案");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        // All five tiles share one listener, so a new tile needs its id both in this array and as
        // a branch in onClick; otherwise taps on it fall through to super.
        for (int id : new int[]{R.id.rlAdd, R.id.rlList, R.id.rlApproval, R.id.rlLaws, R.id.rlPhone}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlAdd) {
            startActivity(new Intent(this, AddActivityRecordsActivity.class));
        } else if (id == R.id.rlList) {
            startActivity(new Intent(this, ActivityRecordsListActivity.class));
        } else if (id == R.id.rlApproval) {
            startActivity(new Intent(this, ActivityRecordsApplovalActivity.class));
        } else if (id == R.id.rlLaws) {
            startActivity(new Intent(this, LawsListActivity.class));
        } else if (id == R.id.rlPhone) {
            startActivity(new Intent(this, RecordsPhoneListActivity.class));
        } else {
            super.onClick(v);
        }
    }
}
