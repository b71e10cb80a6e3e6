/*
 * Callbacks a screen implements to receive every BLE event that BleService fans out to registered
 * presenters.
 */
package com.mirozo.app.fight.serviceNew;

import android.bluetooth.BluetoothDevice;

public interface IBlePresenter {
    /** 是否查询到蓝牙 */
    void bleScanResult(BluetoothDevice device);
    /** 是否连接成功 */
    void bleConnectResult(BluetoothDevice bleDevice);
    /** 蓝牙返回信息 */
    void onGetBleMsg(byte[] msg);
    /** 蓝牙连接断开 */
    void bleDisConnect();
    /** 蓝牙初始化结果返回 */
    void bleInitResult(int code);
    /** 蓝牙重连开始 */
    void bleReconnectStart();
}
