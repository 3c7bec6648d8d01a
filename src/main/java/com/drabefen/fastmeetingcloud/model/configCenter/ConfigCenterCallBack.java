/*
 * Relays the native entrance-configuration callbacks to an Android Handler as a Message whose what
 * is the caller's code and whose data carries a success flag plus either the failure number or the
 * server type and address. Both callbacks lock on the instance and return at once when the handler
 * is null. By default the handler is dropped after the first delivery, so only one result reaches
 * it.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drabefen.log.Logger;
import com.drabefen.nativeapi.interfaces.EntranceConfigNotify;

public class ConfigCenterCallBack implements EntranceConfigNotify {
    Handler handler = null;
    int handlerWhat = 0;
    boolean releaseAfterCallback = true;
    /**
     * Bundle supplied by the caller; only the failure path sends it (adding its keys to it), and
     * creates one if none was given.
     */
    private Bundle bundle = null;

    public static final String CONFIG_CENTER_ADDRESS = "address";
    public static final String CONFIG_CENTER_RESULT = "isSuccess";
    public static final String RESULT_NUMBER = "result";
    public static final String SERVER_TYPE = "server";


    public ConfigCenterCallBack(Handler han, int hand_what, boolean relAfterCallback, Bundle buC) {
        this.handler = han;
        this.handlerWhat = hand_what;
        this.releaseAfterCallback = relAfterCallback;
        this.bundle = buC;
    }

    /**
     * Shorthand for one-shot delivery with no caller bundle; the three-argument form below is the
     * same but keeps the given bundle.
     */
    public ConfigCenterCallBack(Handler han, int hand_what) {
        this(han, hand_what, true, null);
    }

    public ConfigCenterCallBack(Handler han, int hand_what, Bundle buC) {
        this(han, hand_what, true, buC);
    }

    @Override
    public void onEntranceConfigFailed(int num) {
        synchronized (this) {
            Message msg = null;
            if (handler == null)
                return;
            Logger.info("ConfigCenter", "onEntranceConfigFailed result: " + num);
            msg = new Message();
            msg.what = this.handlerWhat;
            if (bundle == null)
                bundle = new Bundle();
            bundle.putBoolean(CONFIG_CENTER_RESULT, false);
            bundle.putInt(RESULT_NUMBER, num);
            msg.setData(bundle);
            handler.sendMessage(msg);
            // Clearing the handler makes every later callback stop at the null check, which is
            // what makes delivery one-shot.
            if (releaseAfterCallback)
                handler = null;
        }
    }

    @Override
    public void onEntranceConfigRep(String server_type, String address) {
        synchronized (this) {
            Message msg = null;
            if (handler == null)
                return;
            Logger.info("ConfigCenter", "onEntranceConfigRep platformType: " + server_type + ". address: " + address);
            msg = new Message();
            msg.what = this.handlerWhat;
            // Success builds a fresh Bundle, so extras in the caller-supplied bundle are not sent
            // with a success message.
            Bundle bu = new Bundle();
            bu.putString(CONFIG_CENTER_ADDRESS, address);
            bu.putString(SERVER_TYPE, server_type);

            bu.putBoolean(CONFIG_CENTER_RESULT, true);
            msg.setData(bu);
            handler.sendMessage(msg);
            if (releaseAfterCallback) {
                handler = null;
            }
        }
    }

}
