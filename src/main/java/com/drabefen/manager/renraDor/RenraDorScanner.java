/*
 * Finds nearby pen devices over Bluetooth LE and keeps them in one list that is pushed to a
 * listener. A caller first runs checkPermission, which may open system dialogs and return early,
 * then calls startScan once it gets CAN_SCAN_BLUETOOTH. Scan hits arrive in the inner callback,
 * which appends unseen addresses and notifies the listener. startScan also prunes disconnected
 * entries and re-adds the model's connected device. The callback, the scan methods and getDevices
 * share one device list, and the listener gets that same list rather than a copy.
 */
package com.drabefen.manager.renraDor;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresPermission;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.renrador.pen.model.RobotDevice;
import cn.renrador.pen.scan.RobotScanCallback;

import com.drabefen.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 老画笔扫描蓝牙设备类
 */
public class RenraDorScanner {
    private static final String TAG = "RenraDorScanner";

    /**
     * 表示当前 Android 版本、手机低于最小老画笔支持的 Android 版本
     */
    public static final int NOT_SUPPORT_SDK = -2;
    /**
     * 表示手机蓝牙功能不可用，例如手机硬件上没有蓝牙功能
     */
    public static final int NOT_SUPPORT_BLUETOOTH = -1;
    /**
     * 蓝牙功能可以使用
     */
    public static final int CAN_SCAN_BLUETOOTH = 1;
    /**
     * 当前申请了蓝牙以及定位权限
     */
    public static final int REQUEST_BLUETOOTH_ADMIN = 2;
    /**
     * 当前请求开启蓝牙
     */
    public static final int REQUEST_OPEN_BLUETOOTH = 6;

    /**
     * 存放扫描到的老画笔设备
     */
    private ArrayList<RenraDorDevice> robotDevices = new ArrayList<>();

    /**
     * The same callback instance is used to start and to stop, so stopScan can end a scan that an
     * earlier startScan began.
     */
    private RenraDorScanCallback robotScanCallback = new RenraDorScanCallback();

    private BluetoothAdapter bluetoothAdapter;

    private IScanResultListener scanResultListener;

    public RenraDorScanner() {
        // Null when the phone has no Bluetooth adapter; the methods below check for that instead
        // of failing.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 判断手机蓝牙是否可用且已开启
     */
    public boolean isBluetoothEnable() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * 系统权限申请
     *
     * @return int
     */
    public int checkPermission(Activity activity) {
        // Checks run in a fixed order and the first one that fails decides the result: SDK,
        // adapter, enabled state, then permissions. When a dialog is launched the method returns
        // at once, so the caller must call it again after the activity result arrives. For
        // example, once the user turns Bluetooth on, a second call moves on to the permission
        // check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return NOT_SUPPORT_SDK;
        } else if (bluetoothAdapter == null) {
            return NOT_SUPPORT_BLUETOOTH;
        }

        // 请求开启蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The answer reaches the activity's onActivityResult with request code
            // REQUEST_OPEN_BLUETOOTH.
            activity.startActivityForResult(enableBtIntent, REQUEST_OPEN_BLUETOOTH);

            return REQUEST_OPEN_BLUETOOTH;
        }

        // Both permissions must already be granted; if only one is granted, the request below
        // still asks for both.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return CAN_SCAN_BLUETOOTH;
        }

        // 动态请求蓝牙和位置权限
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                .BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);

        // The permission result reaches the activity with request code 0.
        return REQUEST_BLUETOOTH_ADMIN;
    }

    /**
     * 开始扫描蓝牙设备
     */
    @RequiresPermission("android.permission.BLUETOOTH_ADMIN")
    public void startScan() {
        // Stops any running scan first but keeps the list, so a repeated startScan does not
        // register the callback twice.
        stopScan(false);
        removeDisconnectedDeviceAndNotify();
        Object scanCallback = robotScanCallback.getScanCallback();
        if (isBluetoothEnable() && scanCallback != null) {
            // From LOLLIPOP the LE scanner is used, and on JELLY_BEAN_MR2 the older adapter call;
            // below that nothing starts and nothing is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bluetoothAdapter.getBluetoothLeScanner().startScan((ScanCallback) scanCallback);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bluetoothAdapter.startLeScan((BluetoothAdapter.LeScanCallback) scanCallback);
            }
        } else {
            Logger.error(TAG, "startScan fail, isBluetoothEnable: " + isBluetoothEnable());
        }
    }

    /***
     * 将已经处于断开连接状态的设备从列表中移除
     */
    private void removeDisconnectedDeviceAndNotify() {
        // Scan results are added as STATE_DISCONNECTED, so unless their state has changed, each
        // new scan drops them and they must be found again.
        Iterator<RenraDorDevice> iterator = robotDevices.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getConnectState() == BluetoothGatt.STATE_DISCONNECTED) {
                iterator.remove();
            }
        }

        RobotDevice connectedDevice = RenraDorModel.getInstance().getConnectedDevice();
        // Re-adds the model's connected device when pruning or an earlier clear removed it, so the
        // current pen stays in the list.
        if (connectedDevice != null && getDevice(connectedDevice.getAddress()) == null) {
            robotDevices.add(new RenraDorDevice(connectedDevice.getName(), connectedDevice.getAddress(),
                    6));
        }

        if (scanResultListener != null) {
            scanResultListener.updateRobotDevices(robotDevices);
        }
    }

    /**
     * 停止扫描蓝牙设备
     *
     * @param clearData 是否清空列表数据
     */
    @RequiresPermission("android.permission.BLUETOOTH_ADMIN")
    public void stopScan(boolean clearData) {
        // The list is cleared even when the scan cannot be stopped, and the listener is not told.
        if (clearData) {
            robotDevices.clear();
        }

        Object scanCallback = robotScanCallback.getScanCallback();
        if (isBluetoothEnable() && scanCallback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan((ScanCallback) scanCallback);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback) scanCallback);
            }
        } else {
            Logger.error(TAG, "stopScan fail, isBluetoothEnable: " + isBluetoothEnable());
        }
    }

    /**
     * Linear search by exact, case-sensitive address; returns null when nothing matches.
     */
    public RenraDorDevice getDevice(String address) {
        for (int i = 0; i < robotDevices.size(); i++) {
            if (robotDevices.get(i).getAddress().equals(address)) {
                return robotDevices.get(i);
            }
        }

        return null;
    }

    /**
     * Returns the live list, so caller edits affect later scans.
     */
    public ArrayList<RenraDorDevice> getDevices() {
        return robotDevices;
    }

    public void setScanResultListener(IScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    private class RenraDorScanCallback extends RobotScanCallback {
        @Override
        public void onResult(BluetoothDevice bluetoothDevice, int rssi, boolean isRobotDevice) {
            // Keeps one entry per address: a device already listed is ignored and the listener is
            // not called again.
            for (int i = 0; i < robotDevices.size(); i++) {
                if (robotDevices.get(i).getAddress().equals(bluetoothDevice.getAddress())) {
                    return;
                }
            }

            robotDevices.add(new RenraDorDevice(bluetoothDevice.getName(),
                    bluetoothDevice.getAddress(),
                    BluetoothGatt.STATE_DISCONNECTED));
            if (scanResultListener != null) {
                scanResultListener.updateRobotDevices(robotDevices);
            }
        }

        @Override
        public void onFailed(int errorCode) {

        }
    }

    public interface IScanResultListener {
        void updateRobotDevices(ArrayList<RenraDorDevice> devices);
    }
}
