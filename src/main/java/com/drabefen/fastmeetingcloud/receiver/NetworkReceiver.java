/*
 * Turns connectivity broadcasts into EventBus events so that screens can react to network changes.
 */
package com.drabefen.fastmeetingcloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.manager.util.NetUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the network type (event 104: -1 none, 0 mobile, 1 Wifi) whenever connectivity changes.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores null intents and any other action the receiver may be registered for.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The type is read fresh from NetUtils rather than from the intent's extras, so it
        // reflects the state at handling time.
        EventBus.getDefault().post(new BaseDto(104, NetUtils.getNetType()));
    }
}
