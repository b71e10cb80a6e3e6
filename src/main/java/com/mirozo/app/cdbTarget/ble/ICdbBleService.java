/*
 * Declares the callbacks that CdbBleService passes to every registered listener: the init result,
 * each newly accepted scan result, a connection, a disconnection, every incoming message and the
 * start of a reconnect.
 */
package com.mirozo.app.cdbTarget.ble;

import android.bluetooth.BluetoothDevice;

import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;

public interface ICdbBleService {


    /**
     * 蓝牙初始化结果
     * @param result 初始化结果
     */
    void bleInitResult(int result);

    /**
     * 蓝牙扫描回调
     *
     * @param bean 扫描到的蓝牙设备
     */
    void bleScanResult(CdbScanResultBean bean);

    /**
     * 蓝牙连接成功
     *
     * @param bluetoothDevice BluetoothDevice
     */
    void bleConnectResult(BluetoothDevice bluetoothDevice);

    /**
     * 蓝牙断开连接
     */
    void bleDisConnect();


    /**
     * 收到串口数据
     *
     * @param msg byte[]数组
     */
    void onGetBleMsg(byte[] msg);

    /**
     * 重连蓝牙启动
     */
   void bleReconnectStart();
}
