/*
 * Scan back end used by BleScanCompat: Impl_18 wraps the legacy LeScanCallback API and Impl_21
 * the BluetoothLeScanner API; both report found devices to the listener.
 */
package com.mirozo.app.ble;

import android.bluetooth.BluetoothAdapter;

interface Impl {

    void startLeScan(BluetoothAdapter adapter);

    void stopLeScan(BluetoothAdapter adapter);

    void setListener(BleScanCompat.ScanCallback callback);
}
