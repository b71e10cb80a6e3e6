/*
 * Pairs a discovered Android BluetoothDevice with an int device type, both assigned in the
 * constructor.
 */
package com.mirozo.app.cdbTarget.bean;

import android.bluetooth.BluetoothDevice;

public class CdbScanResultBean {
    public BluetoothDevice device;
    public int deviceType;

    public CdbScanResultBean(BluetoothDevice device, int deviceType) {
        this.device = device;
        this.deviceType = deviceType;
    }
}
