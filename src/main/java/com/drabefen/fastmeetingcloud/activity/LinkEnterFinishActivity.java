/*
 * A base screen that closes itself when the enter-meeting broadcast arrives. Subclasses inherit a
 * receiver that is registered for the whole life of the Activity, between onCreate and onDestroy.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.util.Constant;

/**
 * Screen of the login flow that closes itself when a link or another app starts a meeting
 * (LoadingActivity sends BROADCAST_INTENT_ENTER_MEETING).
 */
public abstract class LinkEnterFinishActivity extends BaseActivity {
    /**
     * Any broadcast matching the filter finishes the screen; the intent's content is not read.
     */
    private final BroadcastReceiver enterMeetingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy pairs the two calls one to one.
        // Subclasses must keep calling super in both methods.
        registerReceiver(enterMeetingReceiver, new IntentFilter(Constant.BROADCAST_INTENT_ENTER_MEETING));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, while the Activity is still a valid context.
        unregisterReceiver(enterMeetingReceiver);
        super.onDestroy();
    }
}
