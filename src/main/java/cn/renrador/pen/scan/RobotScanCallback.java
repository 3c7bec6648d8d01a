package cn.renrador.pen.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * Bluetooth LE scan for smart pens: getScanCallback() is the callback to hand to the scanner, and
 * each device found is reported to onResult.
 */
public abstract class RobotScanCallback {

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Every device found is reported with isRobotDevice true; no filtering is done here.
            onResult(result.getDevice(), result.getRssi(), true);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                // Batch results go through the single-result path, so each device reaches onResult
                // the same way. That path does not read callbackType.
                onScanResult(0, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            onFailed(errorCode);
        }
    };

    /**
     * Typed as Object, so callers must cast it to ScanCallback before handing it to the scanner.
     */
    public Object getScanCallback() {
        return scanCallback;
    }

    public abstract void onResult(BluetoothDevice bluetoothDevice, int rssi, boolean isRobotDevice);

    public abstract void onFailed(int errorCode);
}
