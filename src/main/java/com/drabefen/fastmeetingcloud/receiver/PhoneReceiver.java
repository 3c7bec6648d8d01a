/*
 * Turns every broadcast it receives with a non-null context and intent into a BaseDto event with
 * code 106 on the default EventBus, without reading the intent's action or extras.
 */
package com.drabefen.fastmeetingcloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent || null == context) {
            return;
        }

        EventBus.getDefault().post(new BaseDto(106));
    }
}
