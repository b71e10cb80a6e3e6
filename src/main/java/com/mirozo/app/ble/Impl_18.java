/*
 * Adapts the legacy BluetoothAdapter.LeScanCallback scan API to the Impl interface. It registers
 * itself as the scan callback and passes each found device to the listener. The RSSI and raw scan
 * record are dropped.
 */
package com.mirozo.app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class Impl_18 implements Impl, BluetoothAdapter.LeScanCallback {

    private BleScanCompat.ScanCallback callback;

    @Override
    public void startLeScan(BluetoothAdapter adapter) {
        if (adapter != null) {
            adapter.startLeScan(this);
        }
    }

    @Override
    public void stopLeScan(BluetoothAdapter adapter) {
        if (adapter != null) {
            adapter.stopLeScan(this);
        }
    }

    @Override
    public void setListener(BleScanCompat.ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (callback != null) {
            callback.onLeScan(device, null);
        }
    }

}
