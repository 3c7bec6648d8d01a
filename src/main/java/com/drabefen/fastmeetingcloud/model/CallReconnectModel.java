/*
 * Pauses meeting audio during a phone call and brings it back when the call ends. It listens on
 * EventBus from construction until onDestroy. Event type 106 only triggers a fresh read of the
 * call state from TelephonyManager, and that state then selects mute or restore.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.presenter.AudioController;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.log.Logger;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallReconnectModel {

    private static final String TAG = "CallReconnectModel";

    public CallReconnectModel() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneCallStateChangedEvent(BaseDto baseDto) {
        if (baseDto.getType() == 106) {
            onPhoneStateChanged();
        }
    }

    /**
     * Ringing and off-hook are handled alike, so audio stays muted for the whole call; any unknown
     * state is ignored.
     */
    private void onPhoneStateChanged() {
        int callState = getCallState();
        Logger.info(TAG, "call state : " + callState);
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE: //挂断
                onPhoneCallFinished();
                break;
            case TelephonyManager.CALL_STATE_RINGING: //响铃
            case TelephonyManager.CALL_STATE_OFFHOOK: //摘机
                onPhoneRinging();
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to CALL_STATE_IDLE when the telephony service is missing, which leads to the
     * restore path.
     */
    private int getCallState() {
        TelephonyManager tm = (TelephonyManager) HstApplication.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getCallState() : TelephonyManager.CALL_STATE_IDLE;
    }

    private void onPhoneRinging() {
        ConfDataContainer.getInstance().setAudioMute(true);
        ConfDataContainer.getInstance().setAudioPlayState(false);
    }

    /**
     * Unmutes and restarts audio, then posts event 119 once recovery has been started.
     */
    private void onPhoneCallFinished() {
        ConfDataContainer.getInstance().setAudioMute(false);
        restartAudioPlay();
        EventBus.getDefault().post(new BaseDto(119));
    }

    /**
     * Playback resumes only if AudioController is not muted, while capture is restarted in every
     * case.
     */
    private void restartAudioPlay() {
        if (!AudioController.isMute()) {
            Logger.info(TAG, "AudioRecover, restart audio play");
            ConfDataContainer.getInstance().setAudioPlayState(true);
        }
        Logger.info(TAG, "AudioRecover, restart audio capture");
        ConfDataContainer.getInstance().startAudioCapture();
    }
}
