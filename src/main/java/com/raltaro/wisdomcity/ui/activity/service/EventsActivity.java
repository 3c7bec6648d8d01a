package com.raltaro.wisdomcity.ui.activity.service;

import android.os.Bundle;

import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;

/** A service channel's page: the web page of {@link WebviewNavActivity} for the extras "title" and "url". */
public class EventsActivity extends WebviewNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Copies "url" into the "webUrl" extra that the parent page uses. This happens before
        // super.onCreate so the extra is in place when the parent sets up.
        getIntent().putExtra("webUrl", getIntent().getStringExtra("url"));
        super.onCreate(savedInstanceState);
    }
}
