/*
 * Drives a one-shot echo-delay measurement and a meeting-wide mute flag on the shared AudioModel.
 * The constructor turns AEC on in the audio policy. detectEcho does nothing when a wired or
 * Bluetooth headset is connected; otherwise it saves the music-stream volume and lowers the stream
 * to a fixed share of its maximum. The inner callback then handles the native detection events: it
 * uploads a measured delay, and on the end-of-playback event it restores the volume saved by
 * detectEcho, so detectEcho has to run before that event. The native audio device is released once
 * two terminating events have been seen.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioManager;

import com.drabefen.fastmeetingcloud.domain.AudioEchoInfo;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.util.MD5Utils;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.AudioDeviceNotify;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

public class AudioController {
    private static final String TAG = "AudioEcho";
    // 回声侦测音频文件名
    private static final String detectFileName = "54.pcm";
    // 侦测音量占最大音量的比例
    private static final double detectVolume = 0.3;

    Context context = null;

    AudioEchoCallBack audioEchoCallBack = null;
    /**
     * Music-stream level saved by detectEcho and written back when the callback reports the end of
     * detection playback.
     */
    int volume = 0;
    /**
     * Static, so every controller instance and the static mute helpers share one flag.
     */
    private static boolean isMute = false;//会议全员静音

    AudioModel audioModel = AudioModel.getInstance();

    public AudioController(Context context) {
        this.context = context;
        // 始终需要开启AEC
        AudioParam param = new AudioParam();
        param.setNullInt();
        param.aec = 1;
        audioModel.setAudioParamPolicy(param);
    }

    public static boolean isMute() {
        return isMute;
    }

    public static void setIsMute(boolean isMute) {
        AudioController.isMute = isMute;
    }

    /**
     * Flips the shared flag and pushes a new current audio parameter with AEC kept on; muting sets
     * play volume 0, and unmuting sets it to 50 rather than to any earlier value.
     */
    public static void changeMuteState() {
        isMute = !isMute;
        AudioParam param = new AudioParam();
        if (isMute) {
            param.aec = 1;
            param.playVolume = 0;
            AudioModel.getInstance().setCurAudioParam(param);
        } else {
            param.aec = 1;
            param.playVolume = 50;
            AudioModel.getInstance().setCurAudioParam(param);
        }
    }

    public void detectEcho() {
        if (context == null) {
            return;
        }
        try {
            AudioManager liveManger = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // 以下情况不侦测回声
            // 此时耳机已插入
            if (liveManger.isWiredHeadsetOn()) {
                return;
            }

            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // All three conditions must hold to skip detection; a null adapter means there is no
            // Bluetooth, and detection goes ahead.
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() &&
                    mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) ==
                            BluetoothHeadset.STATE_CONNECTED) {
                // 此时蓝牙耳机也已插入
                return;
            }

            // 保存当前音量，侦测结束后恢复
            volume = liveManger.getStreamVolume(AudioManager.STREAM_MUSIC);
            // For a stream maximum of 15, (int)(15 * 0.3) truncates 4.5 to level 4.
            int value = (int) (liveManger.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * detectVolume);
            // 设置侦测音量
            liveManger.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        } catch (Exception e) {
            // An audio-service failure is only logged, and whatever volume was set by then stays
            // in place.
            Logger.info(TAG, e.getMessage());
        }
    }

    /**
     * The sign is the upper-case MD5 of the app key, version and the same millisecond timestamp
     * that is sent, so the signed and sent timestamps must stay identical.
     */
    private void uploadAudioEcho(int echodelay) {
        AudioEchoInfo audioEchoInfo = new AudioEchoInfo();
        long createtime = System.currentTimeMillis();
        String sign = MD5Utils.caclMd5(audioEchoInfo.getAppkey() +
                audioEchoInfo.getAppkey() + audioEchoInfo.getVersion() + createtime).toUpperCase();
        audioEchoInfo.setSign(sign);
        audioEchoInfo.setEchoDelay("" + echodelay);
        audioEchoInfo.setTimestamp(createtime);
        new AnalysisRequest().uploadAudioEcho(audioEchoInfo);
    }

    /**
     * Receives native detection events: type 0 is a failed detection, type 1 carries the measured
     * delay in milliseconds, type 2 marks the end of detection playback, and other types are
     * ignored.
     */
    class AudioEchoCallBack implements AudioDeviceNotify {
        boolean canDestroyObj = false;

        @Override
        public void handleDelayDetectCallBack(int callbackType, int data) {
            switch (callbackType) {
                case 0: {
                    // 侦测失败
                    Logger.info(TAG, "detect failed");
                    destroyObj();
                    break;
                }
                case 1: {
                    // 上传回声侦测数据
                    uploadAudioEcho(data);
                    Logger.info(TAG, "delay " + data + "ms");
                    destroyObj();
                    break;
                }
                case 2: {
                    Logger.info(TAG, "detect hst_file end");
                    // 恢复初始音量
                    AudioManager liveManger = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    liveManger.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    // After the saved volume is written back, conference audio is set to unmuted
                    // in the shared data container.
                    ConfDataContainer.getInstance().setAudioMute(false);
                    destroyObj();
                    break;
                }
                default:
                    break;
            }
        }

        private void destroyObj() {
            // 第一次调用只做标记，第二次调用才释放音频设备
            if (canDestroyObj) {
                // The flag is never cleared, so every call after the first reaches release.
                AudioDevice.getInstance().release();
            } else {
                canDestroyObj = true;
            }
        }
    }
}
