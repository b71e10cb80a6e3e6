/*
 * Callbacks an RBleService listener gets for init, found devices, connection and disconnection.
 */
package com.mirozo.app.referee.me.tool;

import android.bluetooth.BluetoothDevice;

public interface IBleConnectActivity {
    /*
      *初始化结果
      */
    void bleInitResult(int msg);

    /**
     * 蓝牙获取到的结果
     */
    void bleScanResult(BluetoothDevice device);

    void bleConnectResult(BluetoothDevice bluetoothDevice);

    void bleDisConnect();
}
