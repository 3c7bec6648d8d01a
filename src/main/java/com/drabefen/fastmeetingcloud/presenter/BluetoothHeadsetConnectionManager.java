/*
 * Keeps Bluetooth headset audio on SCO while a headset is connected, and returns audio to normal
 * mode with the speaker on when the headset goes away. Two broadcast receivers drive this. A
 * connection change either schedules startBluetoothSco five seconds later or calls
 * stopBluetoothSco, and the SCO-state receiver moves AudioManager into communication mode once SCO
 * audio reports connected. The audioManager field is shared by these paths and cleared by
 * stopBluetoothSco. Pen-state callbacks and the Bluetooth-off path share one flag, so the
 * disconnect toast is shown once; unregisterReceiver undoes what the constructor set up.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.renraDor.RenraDorModel;

import org.greenrobot.eventbus.EventBus;

public class BluetoothHeadsetConnectionManager implements RenraDorModel.IPenStateChangedListener {

    private static final String TAG = "BluetoothHeadsetConnectionManager";

    /**
     * Used to register and unregister both receivers and to fetch the audio service;
     * unregisterReceiver must run on this same context.
     */
    private Context context;

    private BluetoothConnectionReceiver bluetoothConnectionReceiver;

    private BluetoothSCOStateReceiver bluetoothSCOStateReceiver;

    /**
     * Set by startBluetoothSco or by the SCO receiver, and set back to null by stopBluetoothSco,
     * so a non-null value means this manager has changed audio routing that still needs to be
     * restored.
     */
    private AudioManager audioManager;

    private Handler handler;

    /**
     * Kept as a single instance so that removeCallbacks in unregisterReceiver matches, and
     * cancels, a start that is still pending.
     */
    private Runnable startBluetoothScoRunnable;

    /**
     * Shared by the Bluetooth-turning-off branch and onPenStateChanged, so the disconnect toast
     * appears once per switch-off; it is reset when Bluetooth turns on again.
     */
    private boolean hasShowedDisconnectToast = false;

    public BluetoothHeadsetConnectionManager(Context context) {
        this.context = context;
        // Tries SCO at once in case a headset is already connected when the manager is built; if
        // not, the call returns early without side effects.
        startBluetoothSco();
        registerBluetoothConnectionReceiver();
        registerBluetoothSCOStateReceiver();

        handler = new Handler(Looper.getMainLooper());
        startBluetoothScoRunnable = this::startBluetoothSco;

        // Registers for pen state changes; removed again in unregisterReceiver.
        RenraDorModel.getInstance().addPenStateChangedListener(this);
    }

    /**
     * 注销蓝牙连接状态和 SCO 状态的监听，并停止 SCO
     */
    public void unregisterReceiver() {
        // Call this only once: the receiver fields stay assigned after unregistering, and the
        // platform throws IllegalArgumentException for a receiver that is not registered.
        if (bluetoothConnectionReceiver != null) {
            context.unregisterReceiver(bluetoothConnectionReceiver);
        }

        if (bluetoothSCOStateReceiver != null) {
            context.unregisterReceiver(bluetoothSCOStateReceiver);
        }

        stopBluetoothSco();

        // Drops a delayed start still waiting from a recent connect, so SCO is not reopened after
        // teardown.
        handler.removeCallbacks(startBluetoothScoRunnable);

        RenraDorModel.getInstance().removePenStateChangedListener(this);
    }

    private void registerBluetoothConnectionReceiver() {
        bluetoothConnectionReceiver = new BluetoothConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Connection-state changes report links to remote devices, while adapter state changes
        // report the local radio turning on or off.
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(bluetoothConnectionReceiver, intentFilter);
    }

    private void registerBluetoothSCOStateReceiver() {
        bluetoothSCOStateReceiver = new BluetoothSCOStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        context.registerReceiver(bluetoothSCOStateReceiver, intentFilter);
    }

    /**
     * <p>Start Bluetooth headset Sco.</p>
     * 蓝牙已打开且耳机已连接时，主动开启 SCO
     */
    public void startBluetoothSco() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // If there is no adapter, or Bluetooth is off, there is nothing to route and
            // audioManager stays untouched.
            if (null == bluetoothAdapter || !bluetoothAdapter.isEnabled()) {
                return;
            }

            // Only the HEADSET profile counts, so a device connected only for media playback does
            // not start SCO.
            int state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            if (state != BluetoothProfile.STATE_CONNECTED) {
                return;
            }

            // audioManager is assigned only after both checks pass, so stopBluetoothSco has
            // nothing to undo when no headset was present.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Skips a start request when SCO is already on.
            if (null != audioManager && !audioManager.isBluetoothScoOn()) {
                audioManager.startBluetoothSco();
            }

        } catch (Exception e) {
            // Any exception is logged and swallowed, so the constructor and the delayed runnable
            // never propagate it.
            Logger.info(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    private class BluetoothConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // 蓝牙连接或断开状态发生改变
                int connectState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                Logger.info(TAG, "Bluetooth Connect State： " + connectState);
                switch (connectState) {
                    case BluetoothAdapter.STATE_CONNECTING:// 开始连接的状态
                        break;

                    case BluetoothAdapter.STATE_CONNECTED:// 已连接上
                        // 延迟 5 秒后开启 SCO
                        handler.postDelayed(startBluetoothScoRunnable, 5000);
                        break;

                    case BluetoothAdapter.STATE_DISCONNECTING:// 开始断开连接的状态
                        // Audio is restored as soon as disconnecting begins; the later
                        // DISCONNECTED call does nothing because audioManager is already null.
                        stopBluetoothSco();
                        break;

                    case BluetoothAdapter.STATE_DISCONNECTED: // 已断开连接
                        stopBluetoothSco();
                        break;

                    default:
                        break;
                }

            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // 本地蓝牙状态发生改变
                int connectState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                Logger.info(TAG, "Bluetooth Turn State： " + connectState);
                switch (connectState) {
                    case BluetoothAdapter.STATE_OFF:
                        // Posts BaseDto code 115; if the model still has a connected device, it
                        // disconnects it and reports state 0 with that device's address.
                        EventBus.getDefault().post(new BaseDto(115));
                        if (RenraDorModel.getInstance().getConnectedDevice() != null) {
                            // The address is read before disconnectDevice and then passed to
                            // notifyRenraDorStateChanged.
                            String address = RenraDorModel.getInstance().getConnectedDevice().getAddress();
                            RenraDorModel.getInstance().disConnectDevice();
                            RenraDorModel.getInstance().notifyRenraDorStateChanged(0, address);
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // TURNING_OFF arrives before OFF, so SCO is stopped early and the toast is
                        // shown at most once; OFF posts code 115 again.
                        stopBluetoothSco();
                        EventBus.getDefault().post(new BaseDto(115));
                        if (RenraDorModel.getInstance().getConnectedDevice() != null) {
                            if (!hasShowedDisconnectToast) {
                                hasShowedDisconnectToast = true;
                                ToastUtils.shortToast(R.string.hst_bluetooth_disconnect);
                            }
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                    case BluetoothAdapter.STATE_TURNING_ON:
                        // Re-arms the one-time disconnect toast for the next time Bluetooth is
                        // switched off.
                        hasShowedDisconnectToast = false;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private class BluetoothSCOStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the extra is missing; every state other than CONNECTED is
            // ignored.
            int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            Logger.info(TAG, "Bluetooth STO State： " + scoState);

            if (AudioManager.SCO_AUDIO_STATE_CONNECTED == scoState) {
                // 耳机已经连接，关闭外放，切换为通信模式并开启 SCO
                try {
                    // If the field is null (never set by startBluetoothSco, or cleared by stop),
                    // the service is fetched here and routing is skipped when SCO is already on.
                    // If the field is set, routing is applied without that check.
                    if (audioManager == null) {
                        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                        if (null == audioManager || audioManager.isBluetoothScoOn()) {
                            return;
                        }
                    }

                    // Turns the speaker off and sets communication mode before marking SCO on, so
                    // that call audio goes to the headset.
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

                    audioManager.setBluetoothScoOn(true);

                } catch (Exception e) {
                    Logger.info(TAG, "Close SpeakerPhoneOn Fail , because try Exception:" + e.getMessage());
                }
            }
        }
    }

    private void stopBluetoothSco() {
        // Setting the field to null at the end turns repeated calls into no-ops, so routing is
        // restored only once per start.
        if (null != audioManager) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();

            // 恢复为正常模式并打开外放
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            audioManager = null;
        }
    }

    @Override
    public void onPenStateChanged(int penState, String penMac) {
        switch (penState) {
            case 0:
                // Pen state 0 is the same value that the Bluetooth-off path reports. The toast
                // appears only when local Bluetooth is disabled, so a pen dropping while Bluetooth
                // is on stays silent.
                if (!hasShowedDisconnectToast) {
                    // 仅在本地蓝牙已关闭时给出一次蓝牙断开的提示
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (null != bluetoothAdapter && !bluetoothAdapter.isEnabled()) {
                        ToastUtils.shortToast(R.string.hst_bluetooth_disconnect);
                        hasShowedDisconnectToast = true;
                    }
                }
                break;

            default:
                break;
        }
    }

}
