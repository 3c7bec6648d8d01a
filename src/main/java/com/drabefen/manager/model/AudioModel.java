/*
 * Holds the conference's audio settings and turns requests to open or close a microphone into
 * audio-state messages. setCurAudioParam merges incoming parameters with an optional policy, tells
 * the listener, pushes the result to ConfDataContainer and then re-applies the mute flag.
 * broadcastAudio checks permissions through BaseUser and UserModel, then sends one of three states
 * (None, Wait, Done) through meetingRoomConfState. That state object must be set with
 * setMeetingRoomConfState first, or the requests are dropped without error. startDetectAudioEcho
 * copies an asset to disk and starts echo detection on the copy.
 */
package com.drabefen.manager.model;

import android.content.Context;

import com.drabefen.log.Logger;
import com.drabefen.manager.util.IoUtils;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.State;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.AudioDeviceNotify;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AudioModel {

    private final static String TAG = "AudioModel";

    /**
     * Created lazily by getInstance; releaseObj sets it back to null, so the next getInstance
     * builds a model with default fields.
     */
    private static AudioModel instance;

    /**
     * When set, each field acts as an override and -1 means "take the incoming value"; when null,
     * setCurAudioParam replaces the whole current object.
     */
    private AudioParam audioParamPolicy = null;

    /**
     * Starts as a default AudioParam; with no policy it is replaced by the caller's own object,
     * since the reference is stored without a copy.
     */
    private AudioParam curAudioParam = new AudioParam();

    private MeetingRoomConfState meetingRoomConfState;

    /** 本次是否设置禁口 */
    private volatile boolean disableAudio = false;

    private int lastCapVolum = -1;

    private OnAudioParamChangeListener onAudioParamChangeListener;

    public void setOnAudioParamChangeListener(OnAudioParamChangeListener onAudioParamChangeListener) {
        this.onAudioParamChangeListener = onAudioParamChangeListener;
    }

    public static AudioModel getInstance() {
        if (instance == null) {
            instance = new AudioModel();
        }
        return instance;
    }

    public boolean isDisableAudio() {
        return disableAudio;
    }

    public void setDisableAudio(boolean disableAudio) {
        this.disableAudio = disableAudio;
    }

    static void releaseObj() {
        if (instance != null) {
            instance = null;
        }
    }

    public void setAudioParamPolicy(AudioParam audioParamPolicy) {
        this.audioParamPolicy = audioParamPolicy;
    }

    /**
     * With a policy, fields are merged into the existing object one by one: policy.agc = -1 and
     * newParam.agc = 1 gives 1, while policy.agc = 0 gives 0 whatever newParam holds.
     * capVolumeAutoAdjust is always taken from newParam, because the policy has no override for
     * it. A null newParam leaves everything unchanged and sends no notification.
     */
    public void setCurAudioParam(AudioParam newParam) {
        if (curAudioParam == null) {
            return;
        }
        if (newParam == null) {
            return;
        }
        if (audioParamPolicy != null) {
            curAudioParam.encoderID = (audioParamPolicy.encoderID == -1) ?
                    newParam.encoderID : audioParamPolicy.encoderID;
            curAudioParam.agc = (audioParamPolicy.agc == -1) ?
                    newParam.agc : audioParamPolicy.agc;
            curAudioParam.ans = (audioParamPolicy.ans == -1) ?
                    newParam.ans : audioParamPolicy.ans;
            curAudioParam.aec = (audioParamPolicy.aec == -1) ?
                    newParam.aec : audioParamPolicy.aec;
            curAudioParam.vad = (audioParamPolicy.vad == -1) ?
                    newParam.vad : audioParamPolicy.vad;
            curAudioParam.fec = (audioParamPolicy.fec == -1) ?
                    newParam.fec : audioParamPolicy.fec;
            curAudioParam.audioEngine = (audioParamPolicy.audioEngine == -1) ?
                    newParam.audioEngine : audioParamPolicy.audioEngine;
            curAudioParam.capDevIndex = (audioParamPolicy.capDevIndex == -1) ?
                    newParam.capDevIndex : audioParamPolicy.capDevIndex;
            curAudioParam.playDevIndex = (audioParamPolicy.playDevIndex == -1) ?
                    newParam.playDevIndex : audioParamPolicy.playDevIndex;
            curAudioParam.capVolume = (audioParamPolicy.capVolume == -1) ?
                    newParam.capVolume : audioParamPolicy.capVolume;
            curAudioParam.playVolume = (audioParamPolicy.playVolume == -1) ?
                    newParam.playVolume : audioParamPolicy.playVolume;
            curAudioParam.capVolumeAutoAdjust = newParam.capVolumeAutoAdjust;
        } else {
            curAudioParam = newParam;
        }
        // The listener sees the merged value before it reaches ConfDataContainer.
        if (onAudioParamChangeListener != null) {
            onAudioParamChangeListener.audioParamChange(curAudioParam);
        }

        ConfDataContainer.getInstance().applyAudioParam(curAudioParam);
        // Mute is set after applyAudioParam on every change, so the stored disableAudio flag is
        // re-asserted each time the parameters change.
        if (disableAudio) {
            ConfDataContainer.getInstance().setAudioMute(true);
        } else {
            ConfDataContainer.getInstance().setAudioMute(false);
        }
    }

    public AudioParam getCurAudioParam() {
        return curAudioParam;
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * baseUser must not be null, because it is dereferenced in the log call before any check.
     * Returns false only when a permission check fails.
     */
    public boolean broadcastAudio(BaseUser baseUser) {
        Logger.info(TAG, "broadcastAudio" + baseUser.isLocalUser());
        if (baseUser.isLocalUser()) {
            return broadcastLocalUserAudio(baseUser);
        } else {
            return broadcastRemoteUserAudio(baseUser);
        }
    }

    private boolean broadcastLocalUserAudio(BaseUser baseUser) {
        if (!baseUser.checkAudioPermission()) {
            Logger.warn(TAG, "local user is listener do not have right, user = " + baseUser.getNickName());
            return false;
        }
        // For an attender with no speech state, this requests Wait, which queues the user; an
        // attender in any other state is sent to None. Other roles toggle between Done and None.
        // The method still returns true when meetingRoomConfState is unset and nothing is sent.
        if (baseUser.isAttender()) {
            /* 如果是发言人 */
            Logger.info(TAG, "ATTENDER");
            if (baseUser.isSpeechNone()) {
                /* 如果麦克风既没有打开，也不在排麦队列中 */
                Logger.info(TAG, "isSpeechNone");
                startAudioBroadcastWait(baseUser);
            } else {
                stopAudioBroadcastNone(baseUser);
            }
        } else {
            /** 观众发言（在有权限的情况下）；与其他角色不同，正常（直接打开）或者排麦（直接取消排麦队列）*/
            switchAudioWithAudioDone(baseUser);
        }
        return true;
    }

    private boolean broadcastRemoteUserAudio(BaseUser baseUser) {
        if (!baseUser.checkAudioPermission()) {
            Logger.warn(TAG, "remote user is listener do not have right, user = "
                    + baseUser.getNickName());
            return false;
        }
        // Changing a remote user's audio also needs control permission on the local user, checked
        // after the remote user's own audio permission.
        if (!UserModel.getInstance().getLocalUser().checkControlRemotePermission()) {
            return false;
        }

        switchAudioWithAudioDone(baseUser);
        return true;
    }

    /**
     * A user in Wait is treated like None here and moves straight to Done.
     */
    private void switchAudioWithAudioDone(BaseUser baseUser) {
        /** 观众/主持人操作远程用户发言时，会在正常（直接打开）或者排麦（直接取消排麦队列） */
        if (baseUser.isSpeechDone()) {
            stopAudioBroadcastNone(baseUser);
        } else {
            startAudioBroadcastDone(baseUser);
        }
    }

    public void stopLocalUserAudioBroadcast() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Sends None only when the local user is not already in None, so it sends nothing
        // redundant.
        if (!localUser.isSpeechNone()) {
            stopAudioBroadcastNone(localUser);
        }
    }

    public void startLocalUserAudioBroadcast() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // The current speech state is not checked, so this sends Wait whenever the local user has
        // audio permission.
        if (localUser.checkAudioPermission()) {
            Logger.info(TAG, "Broadcast localUser wait");
            startAudioBroadcastWait(localUser);
        }
    }

    private void stopAudioBroadcastNone(BaseUser baseUser) {
        if (meetingRoomConfState != null) {
            // Every state request in this class passes 0 as the second argument; only the state
            // value differs.
            meetingRoomConfState.userAudioState(baseUser.getUserID(), (byte) 0, State.State_None.getValue());
        }
    }


    /**
     * 开麦排麦
     * @param baseUser 需要开麦的用户
     */
    private void startAudioBroadcastWait(BaseUser baseUser) {
        if (meetingRoomConfState != null) {
            Logger.info(TAG, "userAudioState wait");
            meetingRoomConfState.userAudioState(baseUser.getUserID(), (byte) 0, State.State_Wait.getValue());
        }
    }

    /**
     * 直接开麦
     * @param baseUser 需要开麦的用户
     */
    private void startAudioBroadcastDone(BaseUser baseUser) {
        if (meetingRoomConfState != null) {
            meetingRoomConfState.userAudioState(baseUser.getUserID(), (byte) 0, State.State_Done.getValue());
        }
    }

    /**
     * The asset called name is copied to path/name, overwriting any existing file. If the
     * directory cannot be created, the method returns without calling notify. Any exception is
     * printed and swallowed, and both streams are closed in finally.
     */
    public void startDetectAudioEcho( Context context, String path, String name,  AudioDeviceNotify notify) {
        //read file from assets, copy to disk, named by "name"
        File file = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File dir = new File (path);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return;
                }
            }
            file = new File(dir, name);
            is = context.getResources().getAssets().open(name);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            while (true) {
                // read returns -1 at end of stream; only the len bytes actually read are written
                // from the 2048-byte buffer.
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }
            // When the native start fails (-1), notify receives two callbacks in order, (0, 0) and
            // then (2, 0).
            if (AudioDevice.getInstance().startEchoDetect(file.getAbsolutePath(), notify)
                    == -1) {
                notify.handleDelayDetectCallBack(0, 0);
                notify.handleDelayDetectCallBack(2, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeIo(is);
            IoUtils.closeIo(fos);
        }

    }

    /**
     * Called from setCurAudioParam on the caller's thread, with the merged current parameters.
     */
    public interface OnAudioParamChangeListener {

        /**
         * 音频参数更新
         * @param curAudioParam 当前音频参数
         */
        void audioParamChange(AudioParam curAudioParam);

    }

}
