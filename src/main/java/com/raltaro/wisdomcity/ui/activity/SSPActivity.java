package com.raltaro.wisdomcity.ui.activity;

import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;

/** The issue-report entry under its older name: the same screen as {@link SspHomeActivity}. */
public class SSPActivity extends SspHomeActivity {
}
