/*
 * Adapts the android.bluetooth.le scanner to the Impl interface, using itself as the ScanCallback.
 * Each single result goes to the listener with its device and full ScanResult. Batch results and
 * failures are only logged.
 */
package com.mirozo.app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

class Impl_21 extends ScanCallback implements Impl {

    private BleScanCompat.ScanCallback callback;

    @Override
    public void startLeScan(BluetoothAdapter adapter) {
        // getBluetoothLeScanner returns null while the adapter is off, so the scan is silently
        // skipped in that case.
        if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            // Uses the default scan settings with no filters, so every advertising device is
            // reported.
            adapter.getBluetoothLeScanner().startScan(this);
        }
    }

    @Override
    public void stopLeScan(BluetoothAdapter adapter) {
        if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(this);
        }
    }

    @Override
    public void setListener(BleScanCompat.ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (this.callback != null) {
            this.callback.onLeScan(result.getDevice(), result);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Batch results arrive only in batch-report mode and are not forwarded to the listener.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getDevice() != null && TextUtils.isEmpty(results.get(i).getDevice().getName())) {
                Log.d("Impl_21", "onBatchScanResults:" + results.get(i).getDevice().getName());
            }
        }
        super.onBatchScanResults(results);
    }

    @Override
    public void onScanFailed(int errorCode) {
        // The error code is only logged; the listener is not told that the scan failed.
        Log.d("Impl_21", "onScanFailed:" + errorCode);
        super.onScanFailed(errorCode);
    }
}
