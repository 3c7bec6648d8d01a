/*
 * Keeps one shared pen connection: connectDevice closes any earlier link, opens a Bluetooth LE
 * GATT client for the given address and returns at once. The GATT callback posts each connect or
 * disconnect to the main thread, where it sets or clears connectedDevice and tells every state
 * listener. disConnectDevice closes the client and, if a pen was connected, reports it as
 * disconnected. State and position listeners sit in lists, while the battery listener is a single
 * slot.
 */
package com.drabefen.manager.renraDor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.drabefen.manager.application.BaseApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.renrador.pen.model.RobotDevice;

/**
 * The smart pen connection: connects one pen over Bluetooth LE, keeps it as the connected device
 * and tells the listeners about its state (STATE_CONNECTED / 0 disconnected), battery and pen
 * positions.
 */
public class RenraDorModel {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 6;

    /**
     * Created eagerly at class load, so every caller shares one GATT client, one connected device
     * and one set of listeners.
     */
    private static final RenraDorModel instance = new RenraDorModel();

    /**
     * Iteration runs over a snapshot, so a listener may remove itself during
     * notifyRenraDorStateChanged without a ConcurrentModificationException.
     */
    private final List<IPenStateChangedListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<IPenPositionChangedListener> positionListeners = new CopyOnWriteArrayList<>();
    private IPenBatteryChangerListener batteryListener;
    private RobotDevice connectedDevice;
    private BluetoothGatt gatt;
    /** GATT calls back on a binder thread; the listeners are screens, so they hear it on the main thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RenraDorModel getInstance() {
        return instance;
    }

    /** Starts connecting the pen; false when Bluetooth cannot reach it. */
    public synchronized boolean connectDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress only accepts the form "XX:XX:XX:XX:XX:XX" with upper-case hex
        // digits, so a lower-case address is rejected here.
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // Only one connection is open at a time; if a pen was connected, listeners hear
        // STATE_DISCONNECTED for it before the new attempt begins.
        disConnectDevice();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        gatt = device.connectGatt(BaseApplication.getContext(), false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
                mainHandler.post(() -> {
                    // Intermediate states such as connecting or disconnecting are ignored;
                    // listeners only hear the two end states.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        connectedDevice = new RobotDevice(device.getName(), address);
                        notifyRenraDorStateChanged(STATE_CONNECTED, address);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        connectedDevice = null;
                        notifyRenraDorStateChanged(STATE_DISCONNECTED, address);
                    }
                });
            }
        });
        // True only means the attempt started; whether the pen connected arrives later through the
        // callback.
        return gatt != null;
    }

    public synchronized void disConnectDevice() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        // Cleared before notifying, so a listener that calls getConnectedDevice already sees null.
        RobotDevice device = connectedDevice;
        connectedDevice = null;
        if (device != null) {
            notifyRenraDorStateChanged(STATE_DISCONNECTED, device.getAddress());
        }
    }

    public RobotDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Does nothing when no pen is connected.
     */
    public void editDeviceName(String name) {
        if (connectedDevice != null) {
            connectedDevice.setName(name);
        }
    }

    /**
     * Runs the listeners on the caller's thread, which is the main thread for callback events but
     * whatever thread called disConnectDevice otherwise.
     */
    public void notifyRenraDorStateChanged(int state, String info) {
        for (IPenStateChangedListener listener : stateListeners) {
            listener.onPenStateChanged(state, info);
        }
    }

    public void addPenStateChangedListener(IPenStateChangedListener listener) {
        // Adding the same listener twice is ignored, so each one hears an event once; contains
        // compares with equals.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removePenStateChangedListener(IPenStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    /** Sets the one battery listener (null removes it). */
    public void addPenBatteryChangeListener(IPenBatteryChangerListener listener) {
        // Replaces any earlier listener rather than adding to it.
        batteryListener = listener;
    }

    public void addPenPositionChangedListener(IPenPositionChangedListener listener) {
        if (!positionListeners.contains(listener)) {
            positionListeners.add(listener);
        }
    }

    public void removePenPositionChangedListener(IPenPositionChangedListener listener) {
        positionListeners.remove(listener);
    }

    public interface IPenStateChangedListener {
        void onPenStateChanged(int state, String info);
    }

    public interface IPenPositionChangedListener {
        void onPenPositionChanged(int x, int y, int width, int height, byte state);
    }

    public interface IPenBatteryChangerListener {
        void onBatteryChange(int progress);
    }
}
